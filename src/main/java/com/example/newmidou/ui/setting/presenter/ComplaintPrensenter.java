/*
 * Files a complaint about an order: getComplaint sends the complaint type, order id and message,
 * then passes the server reply to showComplaint or the error message to showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.view.ComplaintView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class ComplaintPrensenter extends BasePresenter<ComplaintView> {
    private RetrofitHelper mRetrofitHelper;

    public void getComplaint(int complaintType, long orderId, String complaintMsg) {
        mRetrofitHelper = new RetrofitHelper();
        // Unlike the phone and password presenters, this request reads no authentication value
        // from Hawk and carries only the three arguments.
        Flowable<Basemodel> flowable = mRetrofitHelper.getComplaint(complaintType, orderId, complaintMsg);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showComplaint(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed first; the message handed on may be null.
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
