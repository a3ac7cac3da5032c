package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.RecordOrder;
import com.norsarix.library.base.BaseView;

/**
 * Bought playbacks and the result of deleting the order at position.
 */
public interface OrderLiveView extends BaseView {
    void showOrderList(RecordOrder recordOrder);
    void showDeleteOrder(Basemodel basemodel, int position);
}
