/*
 * Handles verifying the current phone number before it is changed. One request sends a code to the
 * given phone, and the other checks the phone and code and returns a TokenDto. Each call reads the
 * stored authentication value via Hawk, creates a new RetrofitHelper and registers the
 * subscription. Success goes to showCode or showPhone, and failure goes to showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TokenDto;
import com.example.newmidou.ui.setting.view.CheckOldPhoneView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class CheckOldPhonePresenter extends BasePresenter<CheckOldPhoneView> {
    private RetrofitHelper mRetrofitHelper;
    /**
     * Results reach the view only through onNext; onComplete does nothing, so a stream that ends
     * without an item leaves the view untouched.
     */
    public void getChangePhoneCode(String phone) {

        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getChangePhoneCode(Hawk.get("authentication"), phone);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showCode(basemodel);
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

    public void getverifyChangePhone(String phone, String code) {
        mRetrofitHelper = new RetrofitHelper();
        // Uses getverifyChangePhone, whereas the new-number presenter calls
        // getverifyChangeNewPhone with the same parameters.
        Flowable<TokenDto> flowable = mRetrofitHelper.getverifyChangePhone(Hawk.get("authentication"), phone, code);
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
