/*
 * Connects the six notification checkboxes of NotifiSettActivity to their views by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws, naming the field, if the id is missing or the view is not a CheckBox. unbind works only
 * once: it sets target to null first, so a second call throws IllegalStateException.
 */
package com.example.newmidou.ui.setting.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.newmidou.R;

public class NotifiSettActivity_ViewBinding implements Unbinder {
  private NotifiSettActivity target;

  public NotifiSettActivity_ViewBinding(NotifiSettActivity target) {
    // The decor view holds the whole content, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public NotifiSettActivity_ViewBinding(NotifiSettActivity target, View source) {
    this.target = target;

    target.mCbNewMsg = Utils.findRequiredViewAsType(source, R.id.cb_newMsg, "field 'mCbNewMsg'", CheckBox.class);
    target.mCbVoice = Utils.findRequiredViewAsType(source, R.id.cb_voice, "field 'mCbVoice'", CheckBox.class);
    target.mCbVibration = Utils.findRequiredViewAsType(source, R.id.cb_vibration, "field 'mCbVibration'", CheckBox.class);
    target.mCbChatNotic = Utils.findRequiredViewAsType(source, R.id.cb_chat_notic, "field 'mCbChatNotic'", CheckBox.class);
    target.mCbIsService = Utils.findRequiredViewAsType(source, R.id.cb_isService, "field 'mCbIsService'", CheckBox.class);
    target.mCbIsReceivePushOrder = Utils.findRequiredViewAsType(source, R.id.cb_receive_push_order, "field 'mCbIsReceivePushOrder'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NotifiSettActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbNewMsg = null;
    target.mCbVoice = null;
    target.mCbVibration = null;
    target.mCbChatNotic = null;
    target.mCbIsService = null;
    target.mCbIsReceivePushOrder = null;
  }
}
