/*
 * Drives the forgot-password screen: getSmsCode requests a verification code, and getForget
 * submits the phone, code and new password. Each call builds a fresh RetrofitHelper, starts its
 * Flowable through startObservable and registers the subscriber with addSubscription. Results go
 * to the attached ForgetPasswordView: showSmsCode or showForget on success, showErrorMessage on
 * failure. Each callback skips the view when mView is null.
 */
package com.example.newmidou.ui.Login.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.Login.view.ForgetPasswordView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    /**
     * Reassigned at the start of every request, so it holds only the helper of the latest call;
     * the subscribers never read it.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getSmsCode(String phone, int type,int system) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> observable = mRetrofitHelper.getSmsCode(phone,type,system);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showSmsCode(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    // Throwable.getMessage may return null, and that null is passed to the view
                    // unchanged.
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }
    public void getForget(String phone,String captcha,String pwd) {
        mRetrofitHelper = new RetrofitHelper();
        // Hands the helper phone, pwd, captcha in that order, which differs from this method's
        // parameter order of phone, captcha, pwd.
        Flowable<Basemodel> observable = mRetrofitHelper.getForget(phone,pwd,captcha);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showForget(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
