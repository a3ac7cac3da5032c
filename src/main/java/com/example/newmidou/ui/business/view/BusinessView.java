/*
 * Callback that BusinessPresenter uses to deliver a loaded order's details.
 */
package com.example.newmidou.ui.business.view;

import com.example.newmidou.bean.order.OrderDetail;
import com.norsarix.library.base.BaseView;

public interface BusinessView extends BaseView {

    void showOrderDetail(OrderDetail orderDetail);

}
