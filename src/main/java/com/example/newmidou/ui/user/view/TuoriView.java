package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Tutorialist;
import com.norsarix.library.base.BaseView;

/**
 * A user's tutorials and the results of delete and like; position names the list row.
 */
public interface TuoriView extends BaseView {
    void showTutorialist(Tutorialist tutorialist);
    void showDelete(Basemodel basemodel, int position);
    void showParise(Basemodel basemodel, int position);
}
