/*
 * Loads an order's details for the refund-creation screen through RetrofitHelper and delivers them
 * to BusinessRefundCreatView.showOrderDetail. Failures go to showErrorMessage. The subscription is
 * registered through the base presenter's addSubscription.
 */
package com.example.newmidou.ui.business.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.business.view.BusinessRefundCreatView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

public class BusinessRefundCreatPresenter extends BasePresenter<BusinessRefundCreatView> {
    private RetrofitHelper mRetrofitHelper;


    public void getMyOrderDetail(Long userId) {
        // A fresh helper replaces the field each time this runs.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<OrderDetail> orderBean = mRetrofitHelper.getMyOrderDetail(userId);
        Disposable disposable = mRetrofitHelper.startObservable(orderBean, new ResourceSubscriber<OrderDetail>() {
            @Override
            public void onComplete() {


            }

            @Override
            public void onNext(OrderDetail orderDetail) {
                // A detached view (null mView) makes the result get dropped.
                if (mView != null) {
                    mView.showOrderDetail(orderDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed even when no view is attached to show the message.
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }

            }
        });
        addSubscription(disposable);
    }
}
