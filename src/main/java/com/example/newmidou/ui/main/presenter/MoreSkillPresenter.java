/*
 * Fetches one page of a master skill list filtered by game and type, then passes the SkillBean to
 * MoreSkillView.showSkill or the error message to showErrorMessage. The request runs through a new
 * RetrofitHelper, and the subscription is registered with the inherited addSubscription.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.main.View.MoreSkillView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MoreSkillPresenter extends BasePresenter<MoreSkillView> {

    private RetrofitHelper mRetrofitHelper;

    public MoreSkillPresenter(){

    }

    /**
     * 获取大神技能列表
     * @param gameId
     * @param type
     */
    public void getMasterList(int gameId, int page,int pageSize,int type){
        // No paging state is kept here; page and pageSize are forwarded unchanged, so page 2 with
        // pageSize 10 reaches the helper as exactly those two numbers.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<SkillBean> flowable = mRetrofitHelper.getMasterList(gameId, page,pageSize,type);
        ResourceSubscriber<SkillBean> subscriber = new ResourceSubscriber<SkillBean>() {
            @Override
            public void onNext(SkillBean skillBean) {
                if (mView != null){
                    mView.showSkill(skillBean);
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
