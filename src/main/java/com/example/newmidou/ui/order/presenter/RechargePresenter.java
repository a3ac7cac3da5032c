/*
 * Drives a recharge screen in two steps. getRechargePrice asks the server for the price of a given
 * amount and sends the stored "authentication" value. rechargeOrder places the recharge order for
 * a pay type, amount, goods id and count. Each answer goes to RechargeView, and failures are
 * printed and reported through showErrorMessage.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.RechargeDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.ui.order.view.RechargeView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class RechargePresenter extends BasePresenter<RechargeView> {
    /**
     * Overwritten with a fresh helper by each request method.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * 获取充值价格
     */
    public void getRechargePrice(int money){
        mRetrofitHelper=new RetrofitHelper();
        // The amount is an int here, while rechargeOrder takes it as a double.
        Flowable<RechargeDto> flowable=mRetrofitHelper.getRechargePrice(Hawk.get("authentication"),money);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<RechargeDto>() {
            @Override
            public void onNext(RechargeDto rechargeDto) {
                if(mView != null) {
                    mView.showPrice(rechargeDto);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }

            }

            // Completion carries no data, so nothing is done.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 充值
     */
    public void rechargeOrder(int payType,double money,int goodsId,int count){
        mRetrofitHelper=new RetrofitHelper();
        // Unlike getRechargePrice, no stored token is passed to this request.
        Flowable<PayOrder> flowable=mRetrofitHelper.rechargeOrder(payType, money, goodsId, count);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<PayOrder>() {
            @Override
            public void onNext(PayOrder orderDetail) {
                if(mView != null) {
                    // payType is captured from the method's parameter and echoed back, so the view
                    // can tell which payment type the returned order belongs to without keeping it
                    // itself; a call with payType 2 reaches showRecharge with 2.
                    mView.showRecharge(orderDetail,payType);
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
