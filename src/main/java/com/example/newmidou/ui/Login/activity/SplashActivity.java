/*
 * Startup screen that decides where the app goes next. init drops a launch that only brought an
 * existing task forward, then lunchBanner waits 3 seconds and opens GuideActivity on a first run,
 * or calls startActivity after 100 ms. startActivity either opens MainActivity directly or first
 * restores the IM login from stored values. The skip button, both countdown timers and the delayed
 * runnables all end in startActivity, and they cancel each other as shown below; onDestroy clears
 * whatever is still pending.
 */
package com.example.newmidou.ui.Login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.signature.GenerateTestUserSig;
import com.example.newmidou.ui.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.BasePresenter;
import com.norsarix.library.base.BaseView;
import com.norsarix.library.widget.BGButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.yanzhenjie.kalle.Kalle;

public class SplashActivity extends MBaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.content_viewstub)
    ViewStub mContentViewstub;
    @BindView(R.id.btn_jump)
    BGButton mBtnJump;

    private boolean isInflate = false;

    private Handler mHandler = new Handler();

    private ImageView bannerImage;
    /**
     * Fades bannerImage from transparent to opaque over 2000 ms and makes it visible.
     */
    Runnable mViewCome = new Runnable() {

        @Override
        public void run() {

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(2000);
            bannerImage.setAnimation(alphaAnimation);
            alphaAnimation.startNow();
            bannerImage.setVisibility(View.VISIBLE);
        }
    };

    /**
     * A 4-second countdown that ticks each second and labels the skip button with the whole
     * seconds left. For example, 3400 ms left shows 跳过(3s) because the division truncates.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (mBtnJump == null) {
                return;
            }
            mBtnJump.setText("跳过(" + (millisUntilFinished / 1000) + "s)");
        }

        @Override
        public void onFinish() {
            // onDestroy sets mCountDownTimer to null, so it is checked before being cancelled here
            // to keep it from also calling startActivity.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            startActivity();
        }
    };
    /**
     * An 8-second fallback: if it finishes, it stops the 4-second countdown and navigates itself.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(8000, 1000) {
        @Override
        public void onFinish() {
            countDownTimer.cancel();
            startActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    };

    public void startActivity() {
        // Without a stored login, MainActivity opens at once. With one, the IM login is restored
        // from userId and userSig. MainActivity opens only if that succeeds; on a failure the error
        // is shown and LoginActivity opens, so the user signs in again.
        if (!Hawk.get("is_login", false)) {
            MainActivity.open(mContext);
            finish();
        } else {
            GenerateTestUserSig.genTestUserSig("" + Hawk.get("userId"));
            Log.i("olj", Hawk.get("userId") + "__________");
            // Builds the id from the stored userId the same way LoginActivity does, so the
            // restored login uses the same IM account.
            TUILogin.login("" + Hawk.get("userId"), Hawk.get("userSig"), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    MainActivity.open(mContext);
                    finish();
                }

                @Override
                public void onError(int i, String s) {
                    Log.i("olj",i+s);
                    showToast(s);
                    LoginActivity.open(mContext);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the fallback timer, any Kalle request tagged "banner" and the handler's delayed
        // runnables, so nothing navigates after the screen is gone.
        super.onDestroy();
        mCountDownTimer.cancel();
        mCountDownTimer = null;
        Kalle.cancel("banner");
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A launch that only brought an existing task to the front carries
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT. This instance finishes at once, so the running app is
        // shown instead of starting over.
        if (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        lunchBanner();
    }

    @Override
    protected void initListener() {
        // Skipping leaves mCountDownTimer running; its onFinish can still call startActivity
        // later.
        mBtnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown and the pending delayed launch so neither can navigate a
                // second time.
                countDownTimer.cancel();
                mHandler.removeCallbacksAndMessages(null);
                startActivity();
            }
        });
    }

    private void lunchBanner() {
        // first_in defaults to true when nothing is stored, and this screen never writes it.
        if (Hawk.get("first_in", true)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GuideActivity.open(mContext);
                    finish();
                }
            }, 3000);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity();
                }
            }, 100);
        }
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMessage(String title, String message, boolean canCancel) {

    }
}
