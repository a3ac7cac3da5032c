/*
 * Requests one order's details through RetrofitHelper and passes the OrderDetail to the attached
 * BusinessView, or the exception message to showErrorMessage if the request fails. The Disposable
 * is handed to the base presenter's addSubscription so it is held with the presenter's other
 * subscriptions.
 */
package com.example.newmidou.ui.business.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.business.view.BusinessView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

public class BusinessPresenter extends BasePresenter<BusinessView> {
    /**
     * Reassigned to a new helper on every request; nothing reads it between calls.
     */
    private RetrofitHelper mRetrofitHelper;


    public void getMyOrderDetail(Long userId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<OrderDetail> orderBean = mRetrofitHelper.getMyOrderDetail(userId);
        Disposable disposable = mRetrofitHelper.startObservable(orderBean, new ResourceSubscriber<OrderDetail>() {
            @Override
            public void onComplete() {


            }

            @Override
            public void onNext(OrderDetail orderDetail) {
                // The view may be detached by the time the response arrives, so a null view drops
                // the result instead of throwing.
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
}
