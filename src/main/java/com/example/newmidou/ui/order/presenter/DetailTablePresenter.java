/*
 * Loads a page of wallet log entries for the given asset and status through RetrofitHelper. It
 * hands the resulting WalletList to the attached DetailsTableView, or hands over the error message
 * if the request fails. The subscription is registered with addSubscription from BasePresenter.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.order.WalletList;
import com.example.newmidou.ui.order.view.DetailsTableView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class DetailTablePresenter  extends BasePresenter<DetailsTableView> {

    private RetrofitHelper mRetrofitHelper;
    /**
     * 钱包列表
     * @param page
     * @param pageSize
     * @param assetsId
     * @param status
     */
    public void getWalletLogList(int page, int pageSize, int assetsId, int status) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<WalletList> flowable = mRetrofitHelper.getWalletLogList(page, pageSize, assetsId, status);
        // Both callbacks skip the view when mView is null, so a response that arrives with no view
        // attached is dropped.
        this.addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<WalletList>() {
            @Override
            public void onNext(WalletList data) {
                if(DetailTablePresenter.this.mView != null) {
                    DetailTablePresenter.this.mView.showWallet(data);
                }

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(DetailTablePresenter.this.mView != null) {
                    // getMessage() can be null for exceptions created without a message, so the
                    // view may receive null.
                    DetailTablePresenter.this.mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
