/*
 * Reads and changes the accept-dispatch setting. getAcceptDispatch loads the current state as a
 * ReceivePushOrderDto, and changeAcceptDispatch sends the isOpen flag and reports the Basemodel
 * reply. Both read the stored authentication value via Hawk, create a new RetrofitHelper, register
 * the subscription and send failures to showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.ReceivePushOrderDto;
import com.example.newmidou.ui.setting.view.NotifiSettView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class NotifisettPresenter extends BasePresenter<NotifiSettView> {
    private RetrofitHelper mRetrofitHelper;

    public void getAcceptDispatch() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<ReceivePushOrderDto> flowable = mRetrofitHelper.getAcceptDispatch(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<ReceivePushOrderDto>() {
            @Override
            public void onNext(ReceivePushOrderDto basemodel) {
                // Dropped when no view is attached.
                if (mView != null) {
                    mView.showAcceptDispatch(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed, then the possibly null message is passed to the
                // view.
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            // Nothing happens on completion, because the one reply was handled in onNext.
            @Override
            public void onComplete() {

            }
        }));

    }

    //接受推单
    public void changeAcceptDispatch(int isOpen) {
        // isOpen is passed unchanged, and no value range is enforced here.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.changeAcceptDispatch(Hawk.get("authentication"), isOpen);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showChangeAcceptDispatch(basemodel);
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
