/*
 * Issues the same two requests as FancePresenter, the paged list with type and the follow change,
 * but reports to a FollowView. The list goes to showFollow, the follow result and row position go
 * to showBase, and errors go to showErrorMessage. Each call builds a RetrofitHelper, reads the
 * Hawk "authentication" token and registers its subscription with addSubscription.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.FanceList;
import com.example.newmidou.ui.user.view.FollowView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class FollowPresenter extends BasePresenter<FollowView> {
    private RetrofitHelper mRetrofitHelper;
    /**
     * type is the first parameter but is passed last, after page and size, to the helper.
     */
    public void getFolloworFance(int type, int page, int size) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<FanceList> basemodelFlowable = mRetrofitHelper.getFolloworFance(Hawk.get("authentication"), page, size, type);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<FanceList>() {
            @Override
            public void onNext(FanceList baseModel) {
                if (mView != null) {
                    mView.showFollow(baseModel);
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
     * userId and followType are sent with the token; position is carried through to showBase only.
     */
    public void setFollow(int position, int userId, int followType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.setFollow(Hawk.get("authentication"), userId, followType);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    mView.showBase(baseModel, position);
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
