/*
 * Fetches a user's published tutorials, deletes one of them and sends a like, each as one network
 * request whose result or error goes to the attached TuoriView. Every method builds a fresh
 * RetrofitHelper, gets a Flowable from it and registers the subscriber through addSubscription.
 * Each request reports success through its own view method, but every failure goes to the shared
 * showErrorMessage, so that call alone does not say which request failed.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.ui.user.view.TuoriView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class TouriListPresenter extends BasePresenter<TuoriView> {
    /**
     * Each request method overwrites this field, so it only holds the helper of the latest call.
     * Replacing it does not cancel requests already started, because the subscribers never read
     * it.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * 已发布教程的列表
     */
    public void getTutorialist(String id) {
        mRetrofitHelper = new RetrofitHelper();
        // The token is read from Hawk under the key "authentication" on each call, so a changed
        // stored value is used by the next request.
        Flowable<Tutorialist> Tutorialist = mRetrofitHelper.getTutorialist(
                Hawk.get("authentication"),
                id);

        addSubscription(mRetrofitHelper.startObservable(Tutorialist, new ResourceSubscriber<Tutorialist>() {
            @Override
            public void onNext(Tutorialist tutorialist) {
                // The view may have been detached before the response arrives. In that case the
                // result is dropped rather than sent through a null reference.
                if (mView != null) {
                    mView.showTutorialist(tutorialist);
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
     * 删除自己教程
     */
    public void getDeleteInformation(int id,int userId ,int position) {
        mRetrofitHelper = new RetrofitHelper();
        // Unlike the other two requests here, no Hawk token is passed; only the tutorial id and
        // the user id go to the helper.
        Flowable<Basemodel> del = mRetrofitHelper.getDeleteInformation(id,userId);

        addSubscription(mRetrofitHelper.startObservable(del, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // position never goes to the server; it is passed back unchanged, so a delete
                    // started for row 3 reports back with 3.
                    mView.showDelete(basemodel,position);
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
     * 点赞
     */
    public void setPraise(int position,int articleId, int deviceId, int flag) {
        mRetrofitHelper = new RetrofitHelper();
        // The token comes first, then articleId, deviceId and flag in that order. As with the
        // delete, position is only echoed back to showParise.
        Flowable<Basemodel> praise = mRetrofitHelper.setPraise(
                Hawk.get("authentication"),
                articleId,
                 deviceId,
                 flag);

        addSubscription(mRetrofitHelper.startObservable(praise, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel integer) {
                if (mView != null) {
                    mView.showParise(integer,position);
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
