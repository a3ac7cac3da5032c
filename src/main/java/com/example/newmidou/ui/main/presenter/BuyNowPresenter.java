/*
 * Fetches the balance and the PayPassword data for a BuyNowView and submits a payment order.
 * getBalance and getPayPassword send the value stored in Hawk under "authentication", while
 * getpayOrder sends only its own arguments. Each call puts a new RetrofitHelper in the shared
 * field, starts the request with startObservable, tracks it with addSubscription, and reports the
 * reply or the error message to the view. The three requests are independent: nothing here orders
 * them or holds a payment back until the balance or password reply has arrived.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.ui.main.View.BuyNowView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class BuyNowPresenter extends BasePresenter<BuyNowView> {
    private RetrofitHelper mRetrofitHelper;
    public void getBalance() {
        mRetrofitHelper =new RetrofitHelper();
        // Hawk is read at call time, so whatever is stored under that key when getBalance runs is
        // what gets sent.
        Flowable<BalanceDto> flowable=mRetrofitHelper.getBalance(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BalanceDto>() {
            @Override
            public void onNext(BalanceDto balanceDto) {
                if (mView!=null){
                    mView.showBanlance(balanceDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getPayPassword() {
        mRetrofitHelper =new RetrofitHelper();
        // Uses the same token lookup as getBalance; the reply reaches the view only through
        // showPassWord.
        Flowable<PayPassword> flowable=mRetrofitHelper.getPayPassword(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<PayPassword>() {
            @Override
            public void onNext(PayPassword payPassword) {
                if (mView!=null){
                    mView.showPassWord(payPassword);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getpayOrder(int userKey,String payPassword,int payType,int id) {
        mRetrofitHelper =new RetrofitHelper();
        // userKey, payPassword, payType and id go out exactly as given; this method makes no null
        // or empty check on payPassword.
        Flowable<PayOrder> flowable=mRetrofitHelper.getpayOrder(userKey,payPassword,payType,id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<PayOrder>() {
            @Override
            public void onNext(PayOrder payOrder) {
                if (mView!=null){
                    mView.showPayOrder(payOrder);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
