/*
 * Serves a single order's detail screen: getMyOrderDetail loads the OrderDetail for an id, and
 * getDeleteOrder deletes that order. Results go to the attached OrderDetaillView through
 * showOrderDetail or showDeleteOrder, and any failure goes to showErrorMessage with the
 * exception's message. The callbacks do nothing to the view when mView is null.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.order.view.OrderDetaillView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class OrderDetailPresenter  extends BasePresenter<OrderDetaillView> {

    private RetrofitHelper mRetrofitHelper;

    /**
     * orderId is a boxed Long here, unlike the primitive long taken by getDeleteOrder below.
     */
    public void getMyOrderDetail(Long orderId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<OrderDetail> flowable = mRetrofitHelper.getMyOrderDetail(orderId);
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<OrderDetail>() {
            @Override
            public void onNext(OrderDetail data) {
                if(OrderDetailPresenter.this.mView != null) {
                    OrderDetailPresenter.this.mView.showOrderDetail(data);
                }

            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before the view is told, so the error is logged even
                // when no view is attached.
                t.printStackTrace();
                if(OrderDetailPresenter.this.mView != null) {
                    OrderDetailPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * No position is passed because this screen shows one order; showDeleteOrder receives only the
     * server's Basemodel reply.
     */
    public void getDeleteOrder(long orderId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getDeleteOrder(orderId);
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if(OrderDetailPresenter.this.mView != null) {
                    OrderDetailPresenter.this.mView.showDeleteOrder(data);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(OrderDetailPresenter.this.mView != null) {
                    OrderDetailPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
