/*
 * Loads one page of user messages for a NoticationDymicView. getUserMessageList passes pageNumber,
 * pageSize and type straight to RetrofitHelper, wraps the resulting Flowable with startObservable
 * and registers the subscriber through addSubscription. Each emitted NotificationDto goes to
 * showNotication and any error's message goes to showErrorMessage; both are skipped when mView is
 * null.
 */
package com.example.newmidou.ui.message.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.ui.message.view.NoticationDymicView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class NotificationDymincPresenter extends BasePresenter<NoticationDymicView> {

    private RetrofitHelper mRetrofitHelper;

    /**
     * No range checks are made here, so paging values such as page 1 with size 10 reach the
     * request unchanged.
     */
    public void getUserMessageList(int pageNumber,int pageSize,int type) {
        Flowable<NotificationDto> flowable = (mRetrofitHelper = new RetrofitHelper()).getUserMessageList(pageNumber, pageSize, type);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<NotificationDto>() {
            @Override
            public void onNext(NotificationDto notificationDto) {
                if (mView != null) {
                    mView.showNotication(notificationDto);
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
