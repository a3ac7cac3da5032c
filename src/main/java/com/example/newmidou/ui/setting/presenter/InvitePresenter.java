/*
 * Loads invitation data and requests withdrawals for the invite screen. getInvitationCodeInfo
 * fetches an InviteDto using the stored authentication value and hands it to the view, and
 * getTiXian sends an amount and reports the Basemodel reply through showTixian. Both build their
 * request on a new RetrofitHelper, register the subscription and route errors to showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.InviteDto;
import com.example.newmidou.ui.setting.view.InviteView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class InvitePresenter extends BasePresenter<InviteView> {
    
    private RetrofitHelper mRetrofitHelper;
    /**
     * The view method has the same name as this presenter method but receives the loaded
     * InviteDto.
     */
    public void getInvitationCodeInfo(){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<InviteDto> flowable= mRetrofitHelper.getInvitationCodeInfo(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<InviteDto>() {
            @Override
            public void onNext(InviteDto basemodel) {
                if(mView!=null){
                    mView.getInvitationCodeInfo(basemodel);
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
    public void getTiXian(double amount) {
        mRetrofitHelper = new RetrofitHelper();
        // The amount goes out as given, with no authentication value attached and no range check
        // here.
        Flowable<Basemodel> flowable= mRetrofitHelper.getTiXian(amount);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if(mView!=null){
                    mView.showTixian(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // The message may be null; the view gets it unchanged.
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
