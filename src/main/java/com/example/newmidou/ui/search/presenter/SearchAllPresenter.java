/*
 * Runs the three search requests for the search screen and hands each result to its view. Every
 * method creates a fresh RetrofitHelper, gets a Flowable for its request, and subscribes a
 * ResourceSubscriber through startObservable. The returned subscription is registered with
 * addSubscription. Results go to showMoreSkill, showSearch or showNewsList, and any error is
 * printed and its message passed to showErrorMessage.
 */
package com.example.newmidou.ui.search.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.SearchHome;
import com.example.newmidou.bean.SearchRecommed;
import com.example.newmidou.ui.search.view.SearchAllView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class SearchAllPresenter extends BasePresenter<SearchAllView> {
    /**
     * Replaced on every request, so it only refers to the helper of the latest call.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getSearchRecommed(int page) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<SearchRecommed> allHome = mRetrofitHelper.getSearchRecommed(page);

        ResourceSubscriber<SearchRecommed> resourceSubscriber = new ResourceSubscriber<SearchRecommed>() {
            @Override
            public void onNext(SearchRecommed homeBean) {
                // The view can be null when the response arrives; the result is then dropped
                // rather than delivered.
                if (mView != null) {
                    mView.showMoreSkill(homeBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // onError ends the stream, so a failed request reports one error message and no
                // result.
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        };
        // addSubscription hands the subscription to the base presenter so it is tracked with the
        // presenter's other requests.
        addSubscription(mRetrofitHelper.startObservable(allHome, resourceSubscriber));
    }

    /**
     * serviceType and newsType are passed unchanged to getSearchHome; no values are checked or
     * mapped here.
     */
    public void loadSearch(String searchName, int serviceType, int newsType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<SearchHome> allHome = mRetrofitHelper.getSearchHome(searchName, serviceType, newsType);

        ResourceSubscriber<SearchHome> resourceSubscriber = new ResourceSubscriber<SearchHome>() {
            @Override
            public void onNext(SearchHome homeBean) {
                if (mView != null) {
                    mView.showSearch(homeBean);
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
        };
        addSubscription(mRetrofitHelper.startObservable(allHome, resourceSubscriber));
    }

    /**
     * Fetches one page of news matching keyWord; pageIndex and pageSize go straight into the
     * request.
     */
    public void getInformationLike(String keyWord, int pageIndex, int pageSize) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<NewsListDto> allHome = mRetrofitHelper.getInformationLike(keyWord, pageIndex, pageSize);

        ResourceSubscriber<NewsListDto> resourceSubscriber = new ResourceSubscriber<NewsListDto>() {
            @Override
            public void onNext(NewsListDto homeBean) {
                if (mView != null) {
                    mView.showNewsList(homeBean);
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
        };
        addSubscription(mRetrofitHelper.startObservable(allHome, resourceSubscriber));
    }
}
