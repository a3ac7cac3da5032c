/*
 * Drives the collection screen. It loads one page of the user's collected items and sends follow,
 * collect and praise requests. Every method follows the same path: create a RetrofitHelper, call
 * it with the token Hawk stores under "authentication", run the Flowable through startObservable,
 * and register the subscription with addSubscription. Results go to a matching CollectionView
 * method. Errors print their stack trace and pass the message to showErrorMessage, and every
 * callback checks mView for null. The position arguments are never sent to the server; they are
 * passed back so the view can update that row.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.CollectInfoDto;
import com.example.newmidou.ui.user.view.CollectionView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class CollectionPresenter extends BasePresenter<CollectionView> {
    /**
     * Reassigned at the start of each method, so it only holds the helper of the latest call.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * page and size are forwarded unchanged; the shown code does not check their range.
     */
    public void getMyCollectInfoList(int page, int size) {
        mRetrofitHelper = new RetrofitHelper();
        // If nothing is stored under "authentication", Hawk.get returns null and that null is what
        // gets passed on.
        Flowable<CollectInfoDto> basemodelFlowable = mRetrofitHelper.getMyCollectInfoList(Hawk.get("authentication"), page, size);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<CollectInfoDto>() {
            @Override
            public void onNext(CollectInfoDto baseModel) {
                if (mView != null) {
                    mView.showCollectList(baseModel);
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
     * followId and type go to the server; position goes only to showFollow, to point at the list
     * row.
     */
    public void setFollow(int followId, int type, int position) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.setFollow(Hawk.get("authentication"), followId, type);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    mView.showFollow(baseModel, position);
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
     * Same pattern as setFollow: articleId and type are sent, and position returns with the result
     * in showCollect.
     */
    public void collectArticle(int articleId, int type, int position) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.collectArticle(Hawk.get("authentication"), articleId, type);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    mView.showCollect(baseModel, position);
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
     * position comes first here, but only objectId, targetType and type are sent, in that order.
     * Swapping the ints still compiles and sends wrong values.
     */
    public void setPraise(int position, int objectId, int targetType, int type) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.setPraise(Hawk.get("authentication"), objectId, targetType, type);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    // The result and the untouched position go to showParise.
                    mView.showParise(baseModel, position);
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
