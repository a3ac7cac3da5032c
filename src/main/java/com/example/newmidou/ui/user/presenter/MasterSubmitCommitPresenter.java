/*
 * Submits a person's profile fields (name, sex, ID card, phone, address, brief, grade,
 * certificates) for a student id, submits the same fields again under an extra id, and looks up a
 * record by user id, handing each decoded result to the MasterSubmitCommit view. Each public
 * method builds a fresh RetrofitHelper and passes the value Hawk stores under authentication as
 * the first argument. It then registers a ResourceSubscriber through addSubscription. Results
 * reach the view only from onNext, and failures only as a message through showErrorMessage; both
 * are skipped while mView is null.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.MasterAuth;
import com.example.newmidou.ui.user.view.MasterSubmitCommit;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MasterSubmitCommitPresenter extends BasePresenter<MasterSubmitCommit> {
    private RetrofitHelper mRetrofitHelper;
    /**
     * The fields go to the helper unchanged and in this order; several are Strings, so a swapped
     * argument would still compile and send the wrong data. certificates travels as one String.
     */
    public void getAuditMaster(long studentId,String masterRealname,int masterSex,String masterIdCard,
                               String masterPhone,String masterAddresss,String masterBrief,int masterGrade,String certificates){
        mRetrofitHelper=new RetrofitHelper();
        // Hawk.get returns null when nothing is stored under authentication, and that null is
        // passed on as the first argument.
        Flowable<Basemodel> auditMaster = mRetrofitHelper.getAuditMaster(Hawk.get("authentication"),studentId,masterRealname,masterSex,masterIdCard,masterPhone,masterAddresss,masterBrief,masterGrade,certificates);
        addSubscription(mRetrofitHelper.startObservable(auditMaster, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // onNext runs once per emitted item; if mView is null at that moment the result is
                // dropped.
                if(mView!=null){
                    mView.showAuditMaster(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace goes to standard error, while the view gets only getMessage,
                // which is null for exceptions built without a message.
                t.printStackTrace();
                if(mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            // Nothing happens on completion, so a stream that completes without an item leaves the
            // view unchanged.
            @Override
            public void onComplete() {

            }
        }));

    }

    /**
     * Same field list as getAuditMaster with id placed ahead of studentId; both are longs, so
     * swapping them would compile.
     */
    public void getUpdataMaster(long id,long studentId,String masterRealname,int masterSex,String masterIdCard,
                               String masterPhone,String masterAddresss,String masterBrief,int masterGrade,String certificates){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel> updataMaster = mRetrofitHelper.getUpdataMaster(Hawk.get("authentication"),id,studentId,masterRealname,masterSex,masterIdCard,masterPhone,masterAddresss,masterBrief,masterGrade,certificates);
        addSubscription(mRetrofitHelper.startObservable(updataMaster, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if(mView!=null){
                    mView.showUpdataMaster(basemodel);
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

    public void getMasterAuth(long userId){
        mRetrofitHelper=new RetrofitHelper();
        // Only userId follows the stored value, and the result is a MasterAuth delivered through
        // showMasterAuth instead of a Basemodel.
        Flowable<MasterAuth> masterAuth = mRetrofitHelper.getMasterAuth(Hawk.get("authentication"),userId);
        addSubscription(mRetrofitHelper.startObservable(masterAuth, new ResourceSubscriber<MasterAuth>() {
            @Override
            public void onNext(MasterAuth basemodel) {
                if(mView!=null){
                    mView.showMasterAuth(basemodel);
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
}
