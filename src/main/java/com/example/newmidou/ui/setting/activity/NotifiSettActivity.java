/*
 * Shows switches for message notifications and saves most choices in Hawk storage. The push-order
 * switch is the exception: its state comes from the presenter and goes back to it. On start, each
 * local switch is set from its Hawk key, and the presenter is asked for the push-order value,
 * which returns through showAcceptDispatch. Each local listener writes the new state back under
 * the key it was read from. The sound and vibration switches also pass both flags to the
 * application, so the two settings are applied together.
 */
package com.example.newmidou.ui.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.CheckBox;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.app.appApplication;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.ReceivePushOrderDto;
import com.example.newmidou.ui.setting.presenter.NotifisettPresenter;
import com.example.newmidou.ui.setting.view.NotifiSettView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

@CreatePresenter(presenter = NotifisettPresenter.class)
public class NotifiSettActivity extends MBaseActivity<NotifisettPresenter> implements NotifiSettView {

    @BindView(R.id.cb_newMsg)
    CheckBox mCbNewMsg;
    @BindView(R.id.cb_voice)
    CheckBox mCbVoice;
    @BindView(R.id.cb_vibration)
    CheckBox mCbVibration;
    @BindView(R.id.cb_chat_notic)
    CheckBox mCbChatNotic;
    @BindView(R.id.cb_isService)
    CheckBox mCbIsService;
    @BindView(R.id.cb_receive_push_order)
    CheckBox mCbIsReceivePushOrder;

    /**
     * Set in init. The vibration switch uses it to give a sample vibration.
     */
    private Vibrator vibrator = null;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, NotifiSettActivity.class);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_notifi_sett;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("消息通知设置");
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The default of true means a switch with no stored value shows as on, so a fresh install
        // starts with every local switch checked.
        if (Hawk.get("is_open_notifier", true)) {
            mCbNewMsg.setChecked(true);
        } else {
            mCbNewMsg.setChecked(false);
        }
        if (Hawk.get("is_open_sound", true)) {
            mCbVoice.setChecked(true);
        } else {
            mCbVoice.setChecked(false);

        }
        if (Hawk.get("is_open_vibrate", true)) {
            mCbVibration.setChecked(true);;
        } else {
            mCbVibration.setChecked(false);
        }
        if (Hawk.get("is_show_details", true)) {
            mCbChatNotic.setChecked(true);
        } else {
            mCbChatNotic.setChecked(false);
        }
        if (Hawk.get("is_show_details1", true)) {
            mCbIsService.setChecked(true);;
        } else {
            mCbIsService.setChecked(false);
        }
        // Asks for the push-order state. The reply arrives in showAcceptDispatch, or in
        // showErrorMessage on failure.
        getPresenter().getAcceptDispatch();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
    @Override
    protected void initListener() {
        mCbIsReceivePushOrder.setOnCheckedChangeListener((compoundButton, b) -> {
            // The presenter is sent 1 for on and 2 for off, not 1 and 0.
            getPresenter().changeAcceptDispatch(b ? 1 : 2);
        });
        mCbNewMsg.setOnCheckedChangeListener((compoundButton, b) -> {
            Hawk.put("is_open_notifier", b);
        });
        mCbVoice.setOnCheckedChangeListener((compoundButton, b) -> {
            // Sound is paired with the stored vibration flag so the application always gets both
            // values. The key must match the one the vibration switch writes.
            appApplication.setSoundAndVibrate(b, Hawk.get("is_open_vibrate", true));
            Hawk.put("is_open_sound", b);
        });
        mCbVibration.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                // Turning vibration on plays a 3500 ms (3.5 s) sample. Turning it off stops any
                // sample still running.
                vibrator.vibrate(3500);
            } else {
                vibrator.cancel();
            }
            // Pairs the new vibration state with the stored sound flag, using the same key the
            // sound switch writes.
            appApplication.setSoundAndVibrate(Hawk.get("is_open_sound", true), b);
            Hawk.put("is_open_vibrate", b);
        });
        mCbChatNotic.setOnCheckedChangeListener((compoundButton, b) -> {
            Hawk.put("is_show_details", b);
        });
        mCbIsService.setOnCheckedChangeListener((compoundButton, b) -> {
            Hawk.put("is_show_details1", b);
        });
    }

    @Override
    public void showChangeAcceptDispatch(Basemodel basemodel) {

    }

    @Override
    public void showAcceptDispatch(ReceivePushOrderDto dto) {
        // Only a message of exactly "ok" counts as success. Any other message is shown as a toast,
        // and the switch keeps its current state.
        if (dto.getMessage().equals("ok")) {
            // An acceptDispatch of 1 checks the switch. 2, or any other value, leaves it
            // unchecked, which matches the 1/2 encoding sent by changeAcceptDispatch.
            mCbIsReceivePushOrder.setChecked(dto.getData().getAcceptDispatch() == 1);
        } else {
            showToast(dto.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showErrorMessage(String message, String errCode, boolean dialog) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }
}
