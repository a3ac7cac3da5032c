/*
 * Loads one system article for the guide screen. getSystemArticle builds a RetrofitHelper request
 * for the given article id, starts it through startObservable and registers it with
 * addSubscription. It then delivers the ArticleDto to GuideView.showSystem, or the error message
 * to showErrorMessage.
 */
package com.example.newmidou.ui.Login.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.ui.Login.view.GuideView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class GuidePresenter extends BasePresenter<GuideView> {

    private RetrofitHelper mRetrofitHelper;

    public void getSystemArticle(int article) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<ArticleDto> observable = mRetrofitHelper.getSystemArticle(article);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<ArticleDto>() {
            @Override
            public void onNext(ArticleDto articleDto) {
                // The view may be gone by the time the response arrives, so each callback checks
                // mView before using it.
                if (mView != null) {
                    mView.showSystem(articleDto);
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
