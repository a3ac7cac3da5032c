/*
 * Drives an order list screen with two requests: getMyOrderList fetches one page of orders
 * filtered by type and order status, and getDeleteOrder deletes a single order. Each request
 * creates a fresh RetrofitHelper and subscribes through startObservable. Success or failure is
 * reported to the attached OrderAllView, which is skipped when mView is null. The two calls share
 * no state other than the mRetrofitHelper field, which each call overwrites.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderSkill;
import com.example.newmidou.ui.order.view.OrderAllView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class OrderAllPresenter  extends BasePresenter<OrderAllView> {

    private RetrofitHelper mRetrofitHelper;

    public void getMyOrderList(int page, int pageSize, int type, int orderStatus) {
        mRetrofitHelper = new RetrofitHelper();
        // The list comes from getOrderMasterList, the same call OrderSkillPresenter makes with the
        // same four arguments.
        Flowable<OrderSkill> flowable = mRetrofitHelper.getOrderMasterList(page, pageSize, type, orderStatus);
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<OrderSkill>() {
            @Override
            public void onNext(OrderSkill data) {
                if(OrderAllPresenter.this.mView != null) {
                    OrderAllPresenter.this.mView.showOrderList(data);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(OrderAllPresenter.this.mView != null) {
                    OrderAllPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * position is not sent with the request; it is handed back unchanged to showDeleteOrder so the
     * view can tell which row the result belongs to.
     */
    public void getDeleteOrder(int orderId, int position) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getDeleteOrder(orderId);
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if(OrderAllPresenter.this.mView != null) {
                    OrderAllPresenter.this.mView.showDeleteOrder(data, position);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(OrderAllPresenter.this.mView != null) {
                    OrderAllPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
