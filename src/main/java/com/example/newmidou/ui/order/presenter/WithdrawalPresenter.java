/*
 * Backs a withdrawal screen. getBalance fetches the current balance with the stored
 * "authentication" value so the screen can show it. withDraw submits an amount together with the
 * entered password. Each response is sent to WithdrawalView, and any error is printed and its
 * message shown through showErrorMessage.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.order.view.WithdrawalView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {

    /**
     * Reassigned to a new helper at the start of each request.
     */
    private RetrofitHelper mRetrofitHelper;
    public void getBalance(){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<BalanceDto> flowable=mRetrofitHelper.getBalance(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<BalanceDto>() {
            @Override
            public void onNext(BalanceDto balanceDto) {
                if(mView != null) {
                    mView.showBanlance(balanceDto);
                }
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Skipped when the view is detached, so a late failure is only printed.
                if(mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 提现
     */
    public void withDraw(double money,String password){
        mRetrofitHelper=new RetrofitHelper();
        // No check on the amount or password happens here; both go straight to the request, and
        // the server's Basemodel reply is passed to showWithDraw.
        Flowable<Basemodel> flowable=mRetrofitHelper.withDraw(money,password);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodelBean) {
                if(mView != null) {
                    mView.showWithDraw(basemodelBean);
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

}
