/*
 * Presenter for the pay-password flow, which makes two server calls. getPaySmsCode asks for a code
 * to be sent to the phone, and getPay then submits the code the user received along with the new
 * password. Both read the stored authentication value from Hawk, run the request through
 * RetrofitHelper and hand the resulting subscription to the base presenter. Each reply goes to the
 * view unless the view has detached.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.view.VerifyPayView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Requests the SMS code for setting the pay password, then sends that code with the new password.
 */
public class VerifyPayPresenter extends BasePresenter<VerifyPayView> {
    private RetrofitHelper mRetrofitHelper;

    public void getPaySmsCode(String phone, int type, int platform) {
        // A fresh helper replaces the field on each call, so the field holds only the helper of
        // the latest request.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getPaySmsCode(Hawk.get("authentication"), phone, type, platform);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // The reply body is passed on whole, so the view decides whether it means success.
                if (mView != null) {
                    mView.commitSuccess(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // On failure the view gets only the throwable's message, which may be null.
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

    public void getPay(String smsCode, String payPassword) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getPaypassword(Hawk.get("authentication"), smsCode, payPassword);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showPay(basemodel);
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
