/*
 * Handles an order list and a per-order status update: getMyOrderList fetches a page of orders
 * filtered by type and order status, and getWhetherToRefund sends a status for one order. Their
 * results reach OrderSkillView through showOrderList and showCommit, and failures go through
 * showErrorMessage. Every callback checks mView for null first. Each call replaces mRetrofitHelper
 * with a new instance before building its request.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderSkill;
import com.example.newmidou.ui.order.view.OrderSkillView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class OrderSkillPresenter  extends BasePresenter<OrderSkillView> {

    private RetrofitHelper mRetrofitHelper;

    public void getMyOrderList(int page, int pageSize, int type, int orderStatus) {
        mRetrofitHelper = new RetrofitHelper();
        // Same call and arguments as OrderAllPresenter.getMyOrderList; only the view that receives
        // the OrderSkill differs.
        Flowable<OrderSkill> flowable = mRetrofitHelper.getOrderMasterList(page, pageSize, type, orderStatus);
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<OrderSkill>() {
            @Override
            public void onNext(OrderSkill data) {
                if(OrderSkillPresenter.this.mView != null) {
                    OrderSkillPresenter.this.mView.showOrderList(data);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(OrderSkillPresenter.this.mView != null) {
                    OrderSkillPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public void getWhetherToRefund(Long orderId, int status) {
        mRetrofitHelper = new RetrofitHelper();
        // status is forwarded as given, and the reply goes to showCommit; this method does not
        // reload the list, so any refresh is up to the view.
        Flowable<Basemodel> flowable = mRetrofitHelper.getWhetherToRefund(orderId, status);
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if(OrderSkillPresenter.this.mView != null) {
                    OrderSkillPresenter.this.mView.showCommit(data);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(OrderSkillPresenter.this.mView != null) {
                    OrderSkillPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
