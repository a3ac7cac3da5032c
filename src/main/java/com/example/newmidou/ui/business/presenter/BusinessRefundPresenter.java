/*
 * Backs the refund screen with two independent requests that share mRetrofitHelper and mView:
 * getMyOrderDetail loads the order for display, and getWhetherToRefund sends the refund decision
 * and reports the server's Basemodel reply. Each result goes to its own view callback. Either
 * failure goes to showErrorMessage. Each call registers its own Disposable, so both can be pending
 * at once and no call order is required.
 */
package com.example.newmidou.ui.business.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.business.view.BusinessRefundView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

public class BusinessRefundPresenter extends BasePresenter<BusinessRefundView> {
    private RetrofitHelper mRetrofitHelper;


    public void getMyOrderDetail(Long userId) {
        mRetrofitHelper = new RetrofitHelper();
        // The argument is passed to the helper unchanged, under the name it has here.
        Flowable<OrderDetail> orderBean = mRetrofitHelper.getMyOrderDetail(userId);
        Disposable disposable = mRetrofitHelper.startObservable(orderBean, new ResourceSubscriber<OrderDetail>() {
            @Override
            public void onComplete() {


            }

            @Override
            public void onNext(OrderDetail orderDetail) {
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
        });
        addSubscription(disposable);
    }



    /**
     * orderId and type are forwarded as given, with no checks here. The reply is handed to
     * showCommit as is, so the view must read its message to decide whether the server accepted
     * the request.
     */
    public void getWhetherToRefund(Long orderId,int type) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> orderBean = mRetrofitHelper.getWhetherToRefund(orderId,type);
        Disposable disposable = mRetrofitHelper.startObservable(orderBean, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onComplete() {


            }

            @Override
            public void onNext(Basemodel orderDetail) {
                // The result is skipped if the view was detached while the request was pending.
                if (mView != null) {
                    mView.showCommit(orderDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }

            }
        });
        addSubscription(disposable);
    }
}
