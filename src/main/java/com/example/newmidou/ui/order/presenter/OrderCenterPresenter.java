/*
 * Backs the order center screen: getMyOrderList fetches one page of the user's orders as an
 * OrderListDto, and getDeleteOrder deletes one order by id. Results go to the attached
 * OrderCenterView through showOrderList or showDeleteOrder, and errors go through
 * showErrorMessage. Every callback first checks that mView is not null. Each call puts a new
 * RetrofitHelper into the shared field before issuing its request.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.OrderListDto;
import com.example.newmidou.ui.order.view.OrderCenterView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class OrderCenterPresenter extends BasePresenter<OrderCenterView> {

    private RetrofitHelper mRetrofitHelper;

    public void getMyOrderList(int page, int pageSize) {
        mRetrofitHelper = new RetrofitHelper();
        // Unlike the order list in OrderAllPresenter, this request takes only paging arguments,
        // with no type or status filter.
        Flowable<OrderListDto> flowable = mRetrofitHelper.getMyOrderList(page, pageSize);
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<OrderListDto>() {
            @Override
            public void onNext(OrderListDto data) {
                if(OrderCenterPresenter.this.mView != null) {
                    OrderCenterPresenter.this.mView.showOrderList(data);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(OrderCenterPresenter.this.mView != null) {
                    OrderCenterPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        }));
    }

    public void getDeleteOrder(int orderId, int position) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getDeleteOrder(orderId);
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if(OrderCenterPresenter.this.mView != null) {
                    // position plays no part in the request and is returned untouched, e.g.
                    // deleting the order at row 3 reports back with position 3.
                    OrderCenterPresenter.this.mView.showDeleteOrder(data, position);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(OrderCenterPresenter.this.mView != null) {
                    OrderCenterPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
