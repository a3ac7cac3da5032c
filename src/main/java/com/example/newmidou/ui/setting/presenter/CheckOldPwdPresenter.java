/*
 * Submits a password change: getUpdateOldPassword sends the old and new passwords with the stored
 * authentication value, then reports the server reply to commitSuccess or the exception message to
 * showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.view.CheckOldPwdView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class CheckOldPwdPresenter extends BasePresenter<CheckOldPwdView> {
    private RetrofitHelper mRetrofitHelper;
    public void getUpdateOldPassword(String oldPassword, String newPassword) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getUpdateOldPassword(Hawk.get("authentication"), oldPassword, newPassword);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // Skipped when no view is attached, so the reply is discarded rather than causing
                // a null dereference.
                if (mView != null) {
                    mView.commitSuccess(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before the view is told.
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
