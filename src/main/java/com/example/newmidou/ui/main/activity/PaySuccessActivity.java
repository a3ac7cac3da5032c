/*
 * Shows a payment-result screen under the base title bar. Both the home button and the back key
 * finish every activity except MainActivity, then send MainActivity to its home page when its
 * static instance is set. The loading callbacks do nothing, and error messages appear as toasts.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.ui.MainActivity;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.BasePresenter;
import com.norsarix.library.base.BaseView;
import com.norsarix.library.utils.AppManager;

public class PaySuccessActivity extends MBaseActivity<BasePresenter> implements BaseView {

    /**
     * Starts the screen with no extras, so onGetBundle has nothing to read.
     */
    public static void open(MBaseActivity activity){
        activity.startActivity(null,PaySuccessActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("支付结果");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }


    @OnClick(R.id.btn_home)
    public void onViewClicked() {
        // Closing the other activities first leaves MainActivity as the one visible screen;
        // gotoHome is skipped when the static reference is null.
        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
        if (MainActivity.mainActivity!=null) MainActivity.mainActivity.gotoHome();
    }

    /**
     * This variant ignores all three arguments and shows nothing.
     */
    @Override
    public void showErrorMessage(String message, String title, boolean b) {
    }

    /**
     * super is not called, so back never just pops this screen; it follows the same path as the
     * home button.
     */
    @Override
    public void onBackPressed() {
        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
        if (MainActivity.mainActivity!=null) MainActivity.mainActivity.gotoHome();
    }
}
