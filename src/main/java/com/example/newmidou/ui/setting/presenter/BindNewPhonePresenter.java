/*
 * Drives the two network steps of binding a new phone number. One call asks the server for a
 * verification code for the old and new numbers, and the other submits the new number with the
 * code and receives a TokenDto. Both read the stored authentication value from Hawk and build the
 * request on a fresh RetrofitHelper. Both register the subscription with the presenter and hand
 * the result, or the error message, to the attached view.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TokenDto;
import com.example.newmidou.ui.setting.view.BindNewPhoneView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class BindNewPhonePresenter extends BasePresenter<BindNewPhoneView> {

    /**
     * Replaced by a new helper on every request, so it only ever holds the helper of the latest
     * call.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getChangeNewPhoneCode(String oldPhone, String newPhone) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getChangeNewPhoneCode(Hawk.get("authentication"), oldPhone, newPhone);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // A response that arrives while no view is attached is dropped.
                if (mView != null) {
                    mView.showCode(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The message passed on may be null for exceptions created without one.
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

    public void getverifyChangePhone(String phone, String code) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<TokenDto> flowable = mRetrofitHelper.getverifyChangeNewPhone(Hawk.get("authentication"), phone, code);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<TokenDto>() {
            @Override
            public void onNext(TokenDto basemodel) {
                if (mView != null) {
                    mView.showPhone(basemodel);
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
