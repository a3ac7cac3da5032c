/*
 * Fetches the nested game classification for one gameId for the screening view. A new
 * RetrofitHelper supplies the Flowable, startObservable runs it with the subscriber, and the
 * result goes to addSubscription. Data goes to showGameClassify2 and failures go to
 * showErrorMessage, both only while mView is non-null.
 */
package com.example.newmidou.ui.News.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.ui.News.view.ScreenView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class ScreenPresenter extends BasePresenter<ScreenView> {

    /**
     * Public and replaced on every load, so outside code sees null before the first call and
     * afterwards only the latest call's helper.
     */
    public RetrofitHelper mRetrofitHelper;

    /**
     * 层级游戏分类
     */
    public void loadHomeGameClassify2(int gameId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<GameClassifyDto2> gameClassify = mRetrofitHelper.getGameClassify(gameId);
        addSubscription(mRetrofitHelper.startObservable(gameClassify, new ResourceSubscriber<GameClassifyDto2>() {
            @Override
            public void onNext(GameClassifyDto2 gameClassifyDto2) {
                if (mView != null) {
                    mView.showGameClassify2(gameClassifyDto2);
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
