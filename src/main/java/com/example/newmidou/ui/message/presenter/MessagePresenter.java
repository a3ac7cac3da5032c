/*
 * Fetches the unread-message count for a MessageView. Each call builds a new RetrofitHelper, wraps
 * its Flowable with startObservable and hands the subscriber to addSubscription. A result goes to
 * getUnReadMessageCount and a failure to showErrorMessage, each only while mView is non-null.
 */
package com.example.newmidou.ui.message.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.example.newmidou.ui.message.view.MessageView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MessagePresenter extends BasePresenter<MessageView> {

    /**
     * Replaced by a fresh instance on every request, so it only holds the helper of the most
     * recent call.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getUnReadMessageCount() {
        Flowable<UnReadOrderCountDto> flowable = (mRetrofitHelper = new RetrofitHelper()).getUnReadMessageCount();
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<UnReadOrderCountDto>() {
            @Override
            public void onNext(UnReadOrderCountDto unReadMessageCount) {
                if (mView != null) {
                    mView.getUnReadMessageCount(unReadMessageCount);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(throwable.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
