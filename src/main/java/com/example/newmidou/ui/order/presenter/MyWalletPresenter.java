/*
 * Requests the user's balance and delivers the BalanceDto to MyWalletView through showBanlance, or
 * the error message through showErrorMessage.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.ui.order.view.MyWalletView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MyWalletPresenter  extends BasePresenter<MyWalletView> {

    private RetrofitHelper mRetrofitHelper;
    /**
     * 查询余额
     */
    public void getBalance() {
        mRetrofitHelper = new RetrofitHelper();
        // The value stored in Hawk under the key "authentication" is read at call time and passed
        // as the request argument; if nothing is stored, Hawk.get returns null and that null is
        // passed on.
        Flowable<BalanceDto> flowable = mRetrofitHelper.getBalance(Hawk.get("authentication"));
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BalanceDto>() {
            @Override
            public void onNext(BalanceDto data) {
                // A null mView means no view is attached, and the balance is then discarded.
                if(MyWalletPresenter.this.mView != null) {
                    MyWalletPresenter.this.mView.showBanlance(data);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(MyWalletPresenter.this.mView != null) {
                    MyWalletPresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        }));
    }

}
