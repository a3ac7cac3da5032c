/*
 * Loads the game classification data for one id and hands it to
 * MasterAuthListView.showGameClassify2, reporting failures through showErrorMessage. The request
 * is built by a new RetrofitHelper and subscribed with a ResourceSubscriber, and the subscription
 * is registered via the inherited addSubscription.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.ui.main.View.MasterAuthListView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MasterAuthListPresenter extends BasePresenter<MasterAuthListView> {
    private RetrofitHelper mRetrofitHelper;

    public MasterAuthListPresenter(){

    }

    /**
     * The id is passed straight to getGameClassify; onComplete does nothing, so the view hears
     * only about each result or the error.
     */
    public void loadHomeGameClassify2(int id){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<GameClassifyDto2> flowable = mRetrofitHelper.getGameClassify(id);
        ResourceSubscriber<GameClassifyDto2> subscriber = new ResourceSubscriber<GameClassifyDto2>() {
            @Override
            public void onNext(GameClassifyDto2 gameClassifyDto2) {
                if (mView != null){
                    mView.showGameClassify2(gameClassifyDto2);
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
