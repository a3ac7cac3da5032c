/*
 * Sends user feedback text and an email together with the stored authentication value, then
 * reports the reply through commitSuccess or the exception message through showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.view.FeelBackView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class FeelBackPresenter extends BasePresenter<FeelBackView> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * Content and email are not checked here; whatever the caller passes is sent as is.
     */
    public void getFeedback(String content, String email) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getFeedback(Hawk.get("authentication"), content, email);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // A null view means the reply is silently dropped.
                if (mView != null) {
                    mView.commitSuccess(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            // Empty because the single reply is handled in onNext.
            @Override
            public void onComplete() {

            }
        }));

    }

}
