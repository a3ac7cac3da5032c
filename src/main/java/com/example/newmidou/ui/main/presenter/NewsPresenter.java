/*
 * Requests the personal center info and hands the MineUser result to NewsView.showUserAuthDto, or
 * the error message to showErrorMessage. A new RetrofitHelper is created per call, and the
 * subscription is registered through the inherited addSubscription.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.main.View.NewsView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class NewsPresenter extends BasePresenter<NewsView> {
    private RetrofitHelper mRetrofitHelper;

    public NewsPresenter(){

    }

    /**
     * 请求个人中心信息
     */
    public void getPersonalCenterInfo(){
        // The null checks drop results that arrive while no view is attached, and onComplete adds
        // nothing after the result.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<MineUser> flowable = mRetrofitHelper.getPersonalCenterInfo();
        ResourceSubscriber<MineUser> subscriber = new ResourceSubscriber<MineUser>() {
            @Override
            public void onNext(MineUser mineUser) {
                if (mView != null){
                    mView.showUserAuthDto(mineUser);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }
}
