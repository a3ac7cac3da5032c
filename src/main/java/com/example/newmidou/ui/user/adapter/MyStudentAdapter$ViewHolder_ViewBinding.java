/*
 * Fills the six view fields of a MyStudentAdapter.ViewHolder from an inflated row and clears them
 * again on unbind. Each lookup goes by resource id and checks the view's type. unbind may run only
 * once, and afterwards the holder no longer references the views.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;
import com.norsarix.library.utils.CircleImageView;

public class MyStudentAdapter$ViewHolder_ViewBinding implements Unbinder {

    private MyStudentAdapter.ViewHolder target;

    public MyStudentAdapter$ViewHolder_ViewBinding(MyStudentAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has another type, and the message
        // names the field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", TextView.class);
        target.itemFansOrFollowSex = Utils.findRequiredViewAsType(source, R.id.item_fans_or_follow_sex, "field 'itemFansOrFollowSex'", ImageView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
        target.ivId = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'ivId'", TextView.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        MyStudentAdapter.ViewHolder target = this.target;
        // Clearing target first makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.ivName = null;
        target.itemFansOrFollowSex = null;
        target.btnFollow = null;
        target.ivId = null;
        target.ivInfo = null;
    }
}
