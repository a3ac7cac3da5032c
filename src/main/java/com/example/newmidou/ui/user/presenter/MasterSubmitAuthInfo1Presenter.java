/*
 * Requests a deposit order id for the master-auth submission. The Hawk "authentication" token and
 * five strings go to the helper, and the DepositOrderIdDto result goes to
 * showMasterSubmitAuthInfo. Failures print their trace and pass the message to showErrorMessage,
 * and the subscription is registered through addSubscription.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.DepositOrderIdDto;
import com.example.newmidou.ui.user.view.MasterSubmitAuthInfo;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MasterSubmitAuthInfo1Presenter extends BasePresenter<MasterSubmitAuthInfo> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * The five strings are forwarded after the token in the same order. Swapping two still
     * compiles and sends values under the wrong names.
     */
    public void getDepositOrderId(String game, String pro, String pri, String pr, String re) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DepositOrderIdDto> baseModel = mRetrofitHelper.getDepositOrderId(Hawk.get("authentication"), game, pro, pri, pr, re);
        addSubscription(mRetrofitHelper.startObservable(baseModel, new ResourceSubscriber<DepositOrderIdDto>() {
            @Override
            public void onNext(DepositOrderIdDto baseModel) {
                if (mView != null) {
                    mView.showMasterSubmitAuthInfo(baseModel);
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
