/*
 * Backs a screen of a user's dynamic posts. It loads them a page at a time, deletes one entry and
 * sends praise requests. Each method creates a RetrofitHelper, starts the call through
 * startObservable and registers the subscription with addSubscription. Results go to a
 * DymincListView method, and errors go to showErrorMessage after the stack trace is printed. The
 * list and praise calls send the Hawk token stored under "authentication"; the delete call sends
 * none.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicList;
import com.example.newmidou.ui.user.view.DymincListView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class DymincListPresenter extends BasePresenter<DymincListView> {
    private RetrofitHelper mRetrofitHelper;
    /**
     * userId is a String here and is passed through with page and size after the token.
     */
    public void getDynamicList(String userId, int page, int size) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DynamicList> basemodelFlowable = mRetrofitHelper.getDynamicList(Hawk.get("authentication"), userId, page, size);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<DynamicList>() {
            @Override
            public void onNext(DynamicList baseModel) {
                if (mView != null) {
                    mView.showDynamicList(baseModel);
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
     * Unlike the other two methods, no token is read from Hawk; only informationId and type are
     * sent. position comes back in showDelete.
     */
    public void getDeleteInformation(int informationId, int type, int position) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.getDeleteInformation(informationId, type);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    mView.showDelete(baseModel, position);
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
     * Same shape as the list call: objectId, targetType and type are sent, and position is only
     * returned to showParise.
     */
    public void setPraise(int position, int objectId, int targetType, int type) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.setPraise(Hawk.get("authentication"), objectId, targetType, type);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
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
