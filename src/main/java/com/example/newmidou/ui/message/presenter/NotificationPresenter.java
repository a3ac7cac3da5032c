/*
 * Drives a NotificationView through three independent network calls: paging the user message list,
 * deleting messages, and loading one system message's details. Every method follows the same path:
 * build a new RetrofitHelper, obtain a Flowable, wrap it with startObservable and register the
 * subscriber via addSubscription. Successful results go to showNotication, removeSucc or
 * showDetails. Any error prints its stack trace and goes to showErrorMessage, and every view call
 * is skipped while mView is null.
 */
package com.example.newmidou.ui.message.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.bean.notication.SystemDetailsDto;
import com.example.newmidou.ui.message.view.NotificationView;
import com.qiniu.android.utils.StringUtils;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class NotificationPresenter extends BasePresenter<NotificationView> {

    private RetrofitHelper mRetrofitHelper;

    public void getUserMessageList(int pageNumber, int pageSize, int type) {
        Flowable<NotificationDto> flowable = (mRetrofitHelper = new RetrofitHelper()).getUserMessageList(pageNumber, pageSize, type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<NotificationDto>() {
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

    /**
     * Joins the varargs values with commas into one request value, so "3" and "7" become "3,7".
     * pos is not sent; it is only passed back to removeSucc together with the response.
     */
    public void deleteUserMessage(Integer pos, String... parms) {
        String strParams = StringUtils.join(parms, ",");
        Flowable<Basemodel> flowable = (mRetrofitHelper = new RetrofitHelper()).deleteUserMessage(strParams);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // removeSucc is called for any emitted Basemodel, so the view must inspect it
                    // to learn whether the delete succeeded.
                    mView.removeSucc(pos, basemodel);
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


    /**
     * Fetches a single system message's details by id and passes the result to showDetails.
     */
    public void loadNotificationDetails(long id) {
        Flowable<SystemDetailsDto> flowable = (mRetrofitHelper = new RetrofitHelper()).getSystemMessageDetail(id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SystemDetailsDto>() {
            @Override
            public void onNext(SystemDetailsDto systemDetailsDto) {
                if (mView != null) {
                    mView.showDetails(systemDetailsDto);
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
