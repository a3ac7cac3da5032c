/*
 * Loads one order's details and sends two refund actions for it: raising an arbitration request or
 * cancelling the refund. Each action is keyed only by the order id. Every method builds a fresh
 * RetrofitHelper, starts the request and registers its subscriber with addSubscription. Results go
 * to showOrderDetail, showRefundAritication or showRefundorder, and errors are printed and then
 * sent to showErrorMessage. None of these requests pass the stored authentication value.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.order.view.RefundDetailView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class RefundDetailPresenter extends BasePresenter<RefundDetailView> {
    /**
     * Only the helper built by the most recent call is kept here.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * 订单详情
     * @param orderid
     */
    public void getMyOrderDetail(Long orderid){
        mRetrofitHelper=new RetrofitHelper();
        // orderid is a boxed Long and is handed on as is, so a null id reaches the helper
        // unchanged.
        Flowable<OrderDetail> flowable = mRetrofitHelper.getMyOrderDetail(orderid);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<OrderDetail>() {
            @Override
            public void onNext(OrderDetail orderDetail) {
                // The view can be gone by the time the response arrives, so each callback checks
                // it first.
                if (mView != null) {
                    mView.showOrderDetail(orderDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }
            }

            // Nothing to do on completion; the single result was already delivered in onNext.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 发起仲裁
     */
    public void getRefundArbitration(Long orderId){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel> flowable=mRetrofitHelper.getRefundArbitration(orderId);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // The Basemodel is passed on without inspection; judging whether the
                    // arbitration was accepted is left to the view.
                    mView.showRefundAritication(basemodel);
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
        }));
    }
    /**
     * 取消退款
     * @param orderId
     */
    public void cancelRefund(Long orderId){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel> flowable=mRetrofitHelper.cancelRefund(orderId);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodelBean) {
                if(mView != null) {
                    // As with arbitration, the raw reply goes to the view, which decides how to
                    // present the outcome.
                    mView.showRefundorder(basemodelBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
