/*
 * Loads pages of playback orders and deletes an order, passing results to OrderLiveView. Neither
 * request reads a stored authentication value here. Each builds a new RetrofitHelper and registers
 * a ResourceSubscriber through addSubscription. Results or error messages are forwarded only while
 * mView is non-null.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.RecordOrder;
import com.example.newmidou.ui.user.view.OrderLiveView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class OrderLivePresenter extends BasePresenter<OrderLiveView>{
    private RetrofitHelper mRetrofitHelper;

    public void getOrderPlaybackList(int pageNo,int pageSize){
        mRetrofitHelper=new RetrofitHelper();
        // Only pageNo and pageSize are sent, unchecked; zero or negative values reach the helper
        // as given.
        Flowable<RecordOrder> orderPlaybackList = mRetrofitHelper.getOrderPlaybackList(pageNo, pageSize);
        addSubscription(mRetrofitHelper.startObservable(orderPlaybackList, new ResourceSubscriber<RecordOrder>() {
            @Override
            public void onNext(RecordOrder basemodel) {
                if(mView!=null){
                    // The RecordOrder page is handed over whole; this presenter keeps no list of
                    // its own.
                    mView.showOrderList(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * orderId is the only value sent; postion is captured by the subscriber and returned, so
     * getDeleteOrder(12, 0) ends in showDeleteOrder(result, 0).
     */
    public void getDeleteOrder(int orderId,int postion){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel> deleteOrder = mRetrofitHelper.getDeleteOrder(orderId);
        addSubscription(mRetrofitHelper.startObservable(deleteOrder, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if(mView!=null){
                    mView.showDeleteOrder(basemodel,postion);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed delete reports only the message, without the position.
                t.printStackTrace();
                if(mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
