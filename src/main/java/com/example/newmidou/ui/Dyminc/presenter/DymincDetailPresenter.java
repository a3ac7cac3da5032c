/*
 * Backs the dynamic detail screen. Each public method sends one request through a newly created
 * RetrofitHelper and attaches the token read from Hawk under "authentication". It wraps the
 * resulting Flowable in a ResourceSubscriber, whose onNext hands the response body to the matching
 * DymincDetailCView callback. Every subscription is passed to addSubscription from BasePresenter.
 * The methods are independent and can be called in any order; the only state they share is mView
 * and the mRetrofitHelper field, which each call overwrites.
 */
package com.example.newmidou.ui.Dyminc.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.DynamicDetailDto;
import com.example.newmidou.ui.Dyminc.view.DymincDetailCView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class DymincDetailPresenter extends BasePresenter<DymincDetailCView> {
    /**
     * Replaced on every request, so it only refers to the helper of the most recent call; no
     * callback below reads it.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Loads one dynamic by id. The token is read from Hawk at call time, so a token stored later
     * is used by the next call without recreating the presenter.
     */
    public void getDynamicDetails(int id) {

        mRetrofitHelper = new RetrofitHelper();
        Flowable<DynamicDetailDto> demo = mRetrofitHelper.getDynamicDetails(Hawk.get("authentication"), id);
        addSubscription(mRetrofitHelper.startObservable(demo, new ResourceSubscriber<DynamicDetailDto>() {
            @Override
            public void onNext(DynamicDetailDto demoModel) {
                // The view can be detached while a request is in flight, so each callback checks
                // mView first and otherwise drops the result.
                if (mView!=null){
                    mView.showDymincDetail(demoModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Failures are printed and only the message reaches the view; getMessage can be
                // null for exceptions created without one, so showErrorMessage must accept null.
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            // Left empty because every UI update already happens in onNext or onError.
            @Override
            public void onComplete() {

            }
        }));
    }
    /**
     * Fetches a page of comments for a dynamic; current and pagesize are passed through unchanged
     * and the result goes to showComment, not showDymincDetail.
     */
    public void getOneDynamicCommon(int dynamicId, int commentId,int current,int pagesize) {

        mRetrofitHelper = new RetrofitHelper();
        Flowable<Comment> demo = mRetrofitHelper.getOneDynamicCommon( Hawk.get("authentication"),dynamicId,  commentId, current, pagesize);
        addSubscription(mRetrofitHelper.startObservable(demo, new ResourceSubscriber<Comment>() {
            @Override
            public void onNext(Comment demoModel) {
                if (mView!=null){
                    mView.showComment(demoModel);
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
     * The response is passed to showDelete without being inspected here, so the view must read the
     * Basemodel itself to tell what the server reported.
     */
    public void deleteOneComment(int dynamicId, int commentId,int userId) {

        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> demo = mRetrofitHelper.deleteOneComment( Hawk.get("authentication"),dynamicId,  commentId, userId);
        addSubscription(mRetrofitHelper.startObservable(demo, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel demoModel) {
                if (mView!=null){
                    mView.showDelete(demoModel);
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
     * Posts a comment or reply; parentId, replyUserId and dynamicDispalyStatus are forwarded
     * exactly as given.
     */
    public void addCommentInfo(int dynamicId, int userId,String content,int parentId, int replyUserId, int dynamicDispalyStatus) {

        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> demo = mRetrofitHelper.addCommentInfo( Hawk.get("authentication"),dynamicId, userId,content, parentId, replyUserId, dynamicDispalyStatus);
        addSubscription(mRetrofitHelper.startObservable(demo, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel demoModel) {
                if (mView!=null){
                    mView.showAddComment(demoModel);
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
     * Same request pattern as above, with the response delivered to showParise.
     */
    public void setPraise(int id, int dynamicId,int type) {

        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> demo = mRetrofitHelper.setPraise( Hawk.get("authentication"),  id,  dynamicId,  type);
        addSubscription(mRetrofitHelper.startObservable(demo, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel demoModel) {
                if (mView!=null){
                    mView.showParise(demoModel);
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
     * Nothing here tracks requests already in flight, so two quick calls start two independent
     * follow requests.
     */
    public void setFollow(int id, int userId) {

        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> demo = mRetrofitHelper.setFollow( Hawk.get("authentication"),  id,  userId);
        addSubscription(mRetrofitHelper.startObservable(demo, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel demoModel) {
                if (mView!=null){
                    mView.showFollow(demoModel);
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
