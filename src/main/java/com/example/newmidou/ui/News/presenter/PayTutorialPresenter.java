/*
 * Drives a tutorial payment screen. getBalance and getPayPassword fetch the account balance and
 * the pay-password record using the stored authentication token, and payOrder submits the purchase
 * with the entered password. Each call builds a new RetrofitHelper, passes the Flowable and a
 * subscriber to startObservable and hands the result to addSubscription. Replies go to
 * PayTutorialView and errors to showErrorMessage, both only while mView is non-null. The calls run
 * independently, so a view that wants the balance or password checked before paying must wait for
 * showBanlance and showPassWord itself.
 */
package com.example.newmidou.ui.News.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.ui.News.view.PayTutorialView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class PayTutorialPresenter extends BasePresenter<PayTutorialView> {

    /**
     * Replaced by each call, so it holds only the latest request's helper.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getBalance() {
        String authentication = Hawk.get("authentication");
        mRetrofitHelper = new RetrofitHelper();
        Flowable<BalanceDto> balance = mRetrofitHelper.getBalance(authentication);
        addSubscription(mRetrofitHelper.startObservable(balance, new ResourceSubscriber<BalanceDto>() {
            @Override
            public void onNext(BalanceDto balanceDto) {
                if (mView != null) {
                    mView.showBanlance(balanceDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Any error the Flowable signals ends here, and the view receives only its message
                // text, which may be null.
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        }));

    }

    public void getPayPassword() {
        String authentication = Hawk.get("authentication");
        mRetrofitHelper = new RetrofitHelper();
        Flowable<PayPassword> payPassword = mRetrofitHelper.getPayPassword(authentication);
        addSubscription(mRetrofitHelper.startObservable(payPassword, new ResourceSubscriber<PayPassword>() {
            @Override
            public void onNext(PayPassword payPassword) {
                if (mView != null) {
                    mView.showPassWord(payPassword);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * No authentication token is read here. userId, the entered payPassword and advertId are
     * forwarded as given, and the PayOrder reply goes to showPayOrder.
     */
    public void payOrder(long userId, String payPassword, int advertId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<PayOrder> flowable = mRetrofitHelper.tutorialsOrder(userId, payPassword, advertId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<PayOrder>() {
            @Override
            public void onNext(PayOrder orderBeen) {
                if (mView != null) {
                    mView.showPayOrder(orderBeen);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

}
