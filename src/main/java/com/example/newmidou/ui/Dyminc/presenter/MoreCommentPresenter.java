/*
 * Backs the screen listing replies under a comment, using the same request pattern as the detail
 * presenter. Each call creates a new RetrofitHelper, reads the Hawk "authentication" token and
 * registers a ResourceSubscriber through addSubscription. That subscriber forwards the body to
 * MoreCommentView only while mView is set. Here getOneDynamicCommon calls getSecondDynamicCommon
 * and yields a SecondDynamicCommonDto, unlike the method of the same name in
 * DymincDetailPresenter. Deleting and adding comments call the same helper methods as the detail
 * screen.
 */
package com.example.newmidou.ui.Dyminc.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.example.newmidou.ui.Dyminc.view.MoreCommentView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MoreCommentPresenter extends BasePresenter<MoreCommentView> {
    /**
     * Overwritten on each call; the callbacks never read it, so replacing it does not touch
     * earlier subscriptions.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Despite the shared name, this requests the second-level comment list for commentId, paged by
     * current and pagesize as given.
     */
    public void getOneDynamicCommon(int dynamicId, int commentId,int current,int pagesize) {

        mRetrofitHelper = new RetrofitHelper();
        Flowable<SecondDynamicCommonDto> demo = mRetrofitHelper.getSecondDynamicCommon( Hawk.get("authentication"),dynamicId,  commentId, current, pagesize);
        addSubscription(mRetrofitHelper.startObservable(demo, new ResourceSubscriber<SecondDynamicCommonDto>() {
            @Override
            public void onNext(SecondDynamicCommonDto demoModel) {
                // Skips delivery when the view has already been detached.
                if (mView!=null){
                    mView.showComment(demoModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Prints the failure and forwards only its message, which may be null.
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
     * Same call as in DymincDetailPresenter; the raw Basemodel goes to showDelete for the view to
     * interpret.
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
     * Arguments are forwarded unchanged, and the response reaches showAddComment only while the
     * view is attached.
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
}
