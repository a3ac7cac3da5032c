/*
 * Loads the personal-center data for an AuthSkillView. getPersonalCenterInfo builds a
 * RetrofitHelper, starts the request through startObservable and registers the subscription with
 * the base presenter via addSubscription. The result goes to showUserAuthDto, and a failure's
 * message goes to showErrorMessage. Both callbacks check mView first, because the view may be gone
 * by the time the response arrives.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.user.view.AuthSkillView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class AuthSkill2Presenter extends BasePresenter<AuthSkillView> {
    private RetrofitHelper mRetrofitHelper;

    public void getPersonalCenterInfo() {
        // A new helper is created on every call and replaces the field.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<MineUser> basemodelFlowable = mRetrofitHelper.getPersonalCenterInfo();
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<MineUser>() {
            @Override
            public void onNext(MineUser baseModel) {
                if (mView != null) {
                    mView.showUserAuthDto(baseModel);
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
