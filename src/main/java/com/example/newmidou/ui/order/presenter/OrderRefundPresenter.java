/*
 * Submits a refund request for one order with its reason, remark and image string. The server's
 * Basemodel reply is reported through showOrderRefund, or the failure message through
 * showErrorMessage, on the attached OrderRefundView.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.order.view.OrderRefundView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class OrderRefundPresenter  extends BasePresenter<OrderRefundView> {

    private RetrofitHelper mRetrofitHelper;

    public void getApplyRefund(Long orderId, String refundReason, String refundRemark, String refundImage) {
        mRetrofitHelper = new RetrofitHelper();
        // All four arguments go to getApplyRefund unchanged; this method does no checking for
        // empty reasons or missing images.
        Flowable<Basemodel> flowable = mRetrofitHelper.getApplyRefund(orderId, refundReason, refundRemark, refundImage);
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                // The reply is dropped when no view is attached.
                if(OrderRefundPresenter.this.mView != null) {
                    OrderRefundPresenter.this.mView.showOrderRefund(data);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(OrderRefundPresenter.this.mView != null) {
                    OrderRefundPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
