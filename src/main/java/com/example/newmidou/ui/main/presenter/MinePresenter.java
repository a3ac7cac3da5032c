/*
 * Requests two pieces of profile data for the mine screen, personal center info and the visitor
 * count, both typed as MineUser, and routes them to separate view callbacks. Each call creates its
 * own RetrofitHelper and subscriber and registers the subscription with the inherited
 * addSubscription, so the two requests are independent and may finish in either order. Errors from
 * either request go to the same showErrorMessage.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.main.View.Mineview;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MinePresenter extends BasePresenter<Mineview> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * The result goes to showUserInfo; results arriving while mView is null are discarded, and on
     * error only the throwable's message reaches the view.
     */
    public void getPersonalCenterInfo(){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<MineUser> flowable = mRetrofitHelper.getPersonalCenterInfo();
        ResourceSubscriber<MineUser> subscriber = new ResourceSubscriber<MineUser>() {

            @Override
            public void onNext(MineUser mineUser) {
                if (mView != null){
                    mView.showUserInfo(mineUser);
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
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));
    }

    /**
     * 获取访客数量
     */
    public void getVisitorCount(){
        // The response type matches getPersonalCenterInfo, but this result is delivered to
        // showVisit, so the view tells the two apart by which callback fires.
        mRetrofitHelper=new RetrofitHelper();
        Flowable<MineUser>flowable=mRetrofitHelper.getVisitorCount();
        ResourceSubscriber<MineUser> subscriber=new ResourceSubscriber<MineUser>() {
            @Override
            public void onNext(MineUser mineUser) {
                if (mView!=null){
                    mView.showVisit(mineUser);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));
    }
}
