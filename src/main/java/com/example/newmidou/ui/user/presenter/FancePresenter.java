/*
 * Loads a paged user list and changes follow state for a FanceView. getFolloworFance sends the
 * Hawk "authentication" token with page, size and type, and hands the list to showFollow.
 * setFollow sends userId and followType and reports the result, with the caller's row position, to
 * showBase. Both register their subscription through addSubscription and send failures to
 * showErrorMessage.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.FanceList;
import com.example.newmidou.ui.user.view.FanceView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class FancePresenter extends BasePresenter<FanceView> {
    private RetrofitHelper mRetrofitHelper;
    /**
     * type is the first parameter here but the last argument in the helper call (page, size,
     * type); keep that order when editing either side.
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
     * position is not sent; it only comes back with the result so the view can update that row.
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
