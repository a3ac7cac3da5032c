/*
 * Serves the article publishing screen. loadHomeGameClassify2 fetches the nested classification
 * data for one game, and getaddArticleInfo submits a finished article. Neither request reads an
 * authentication token. Both build a new RetrofitHelper, pass the Flowable and a subscriber to
 * startObservable and give the result to addSubscription. Replies go to showGameClassify or
 * releseSuccess and errors to showErrorMessage, each only while mView is non-null.
 */
package com.example.newmidou.ui.News.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.ui.News.view.ReleaseNewsView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class ReleaseNewsPresenter extends BasePresenter<ReleaseNewsView> {
    private RetrofitHelper mRetrofitHelper;

    public void loadHomeGameClassify2(int gameId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<GameClassifyDto2> gameClassify = mRetrofitHelper.getGameClassify(gameId);
        addSubscription(mRetrofitHelper.startObservable(gameClassify, new ResourceSubscriber<GameClassifyDto2>() {
            @Override
            public void onNext(GameClassifyDto2 gameClassifyDto2) {
                if (mView != null) {
                    mView.showGameClassify(gameClassifyDto2);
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

    /**
     * All twelve arguments, including x, y and score as doubles and tagId and authorId as strings,
     * go to the helper unchanged and in this order. Nothing is validated here, so a swapped
     * argument of the same type reaches the server as is.
     */
    public void getaddArticleInfo(int id, int nodeId, String title, String headImgUrl, String content, double x, double y, String tagId, String authorId, int type, int userId, double score) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getaddArticleInfo(id, nodeId, title, headImgUrl, content, x, y, tagId, authorId, type, userId, score);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.releseSuccess(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Failures reach the view only as message text. No retry is attempted, so the view
                // decides whether the user publishes again.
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
