/*
 * Fetches the signed-in user's wallet balance and pay-password record for a buy-now screen. Each
 * call reads the stored "authentication" value from Hawk and passes it to the matching
 * RetrofitHelper request. Results go to the attached view through showBanlance or showPassWord.
 * Any failure is printed and its message sent to showErrorMessage. The two requests are
 * independent and can be called in any order.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.ui.main.View.BuyNowView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class PayOrderPresenter extends BasePresenter<BuyNowView> {
    /**
     * Each request method replaces this with a new helper, so it only ever holds the one built by
     * the latest call.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getBalance(){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<BalanceDto> flowable=mRetrofitHelper.getBalance(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<BalanceDto>() {
            @Override
            public void onNext(BalanceDto balanceDto) {
                // The response arrives later than the call, and the view may be detached by then,
                // so it is checked before use.
                if(mView != null) {
                    mView.showBanlance(balanceDto);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(mView != null) {
                    // e.getMessage() can be null, for example for an exception built without a
                    // message; the view receives it unchanged.
                    mView.showErrorMessage(e.getMessage());
                }

            }

            // Completion carries no data; all work is done in onNext.
            @Override
            public void onComplete() {

            }
        }));
    }

    public void getPayPassword(){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<PayPassword> flowable=mRetrofitHelper.getPayPassword(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<PayPassword>() {
            @Override
            public void onNext(PayPassword payPassword) {
                if(mView != null) {
                    // Same guard as for the balance: a detached view simply gets nothing.
                    mView.showPassWord(payPassword);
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
