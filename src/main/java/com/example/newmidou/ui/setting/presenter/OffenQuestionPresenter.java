/*
 * Loads question articles: the list of all of them, and one article by its id. Neither request
 * reads the stored authentication value. Each builds a new RetrofitHelper, registers the
 * subscription with the presenter, and sends the DTO to showData or showDetails, or the exception
 * message to showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.ArticleDetailDto;
import com.example.newmidou.bean.QuestionDto;
import com.example.newmidou.ui.setting.view.OffenQuestionView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class OffenQuestionPresenter extends BasePresenter<OffenQuestionView> {
    /**
     * Overwritten on each request, so it holds only the most recent helper.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getQuestionArticleList() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<QuestionDto> flowable = mRetrofitHelper.getQuestionArticleList();
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<QuestionDto>() {
            @Override
            public void onNext(QuestionDto basemodel) {
                if (mView != null) {
                    mView.showData(basemodel);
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

    public void getQuestionArticleDetail(String articleId) {
        mRetrofitHelper = new RetrofitHelper();
        // articleId is a String here and is passed through unchanged.
        Flowable<ArticleDetailDto> flowable = mRetrofitHelper.getQuestionArticleDetail(articleId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<ArticleDetailDto>() {
            @Override
            public void onNext(ArticleDetailDto basemodel) {
                // The detail reaches the view only if one is attached when the reply arrives.
                if (mView != null) {
                    mView.showDetails(basemodel);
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
