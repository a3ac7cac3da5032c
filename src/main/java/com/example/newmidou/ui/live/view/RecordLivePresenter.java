/*
 * Requests a page of playback records and deletes a playback through RetrofitHelper, passing each
 * result to the attached RecordLiveView. Both methods follow the same steps: build a fresh
 * RetrofitHelper, get a Flowable for the call, wrap the handling in a ResourceSubscriber, and hand
 * the started subscription to addSubscription. Results and errors reach the view only while mView
 * is non-null. An error prints its stack trace and shows its message.
 */
package com.example.newmidou.ui.live.view;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.live.RecordList;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 主播回播列表
 */

public class RecordLivePresenter extends BasePresenter<RecordLiveView> {


    /**
     * Replaced by a new RetrofitHelper on every request, so it holds only the most recent one.
     */
    private RetrofitHelper mRetrofitHelper;


    public void getRoomPlaybackList(int pageSize, int pageNum, Long gameId, Long userId,int chargeStatus) {
        mRetrofitHelper = new RetrofitHelper();
        // The userId and gameId are boxed Longs, so callers may pass null for either.
        Flowable<RecordList> flowable = mRetrofitHelper.getRoomPlaybackList(pageSize, pageNum, gameId, userId,chargeStatus);
        ResourceSubscriber<RecordList> subscriber = new ResourceSubscriber<RecordList>() {
            @Override
            public void onNext(RecordList recordList) {
                // A response that arrives while no view is attached is dropped instead of
                // dereferencing null.
                if (mView != null) {
                    mView.showRecord(recordList);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }


    public void deletePlayback(long id,int position) {
        mRetrofitHelper = new RetrofitHelper();
        // The result alone does not say which item was deleted, so the position argument is
        // captured by the subscriber below.
        Flowable<Basemodel> flowable = mRetrofitHelper.deletePlayback(id);
        ResourceSubscriber<Basemodel> subscriber = new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel result) {
                if (mView != null) {
                    // Hands back the position passed to deletePlayback so the view can tell which
                    // item this result belongs to.
                    mView.showDelete(result,position);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }


}
