/*
 * Loads a person's user info, a paged dynamic list, an auth record and a tutorial list, and
 * changes a follow relation, reporting to PersonInfoview. Each method makes a new RetrofitHelper
 * and subscribes through addSubscription. Results and error messages are forwarded only while
 * mView is non-null. The four lookups take String ids, while setFollow takes ints. Every request
 * except getUserInfo passes the value Hawk stores under authentication.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicList;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.bean.UserAuthDto;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.ui.user.view.PersonInfoview;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class PersonInfoPresenter extends BasePresenter<PersonInfoview> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * The four lookups are independent, so a view that calls several of them gets each result
     * through its own show method in whatever order responses arrive.
     */
    public void getUserInfo(String userId) {
        mRetrofitHelper = new RetrofitHelper();
        // The helper adds the stored token itself, so a visit is counted. userId is passed as a
        // String.
        Flowable<UserInfo> getUserInfo = mRetrofitHelper.getUserInfo(userId);
        addSubscription(mRetrofitHelper.startObservable(getUserInfo, new ResourceSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                if (mView != null) {
                    // UserInfo goes to showUserInfo as received; this presenter keeps no copy, so
                    // each call requests it again.
                    mView.showUserInfo(userInfo);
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

    public void getDynamicList(String mineStudentId,int page,int size) {
        mRetrofitHelper = new RetrofitHelper();
        // mineStudentId, page and size follow the stored authentication value in that order,
        // passed unchanged.
        Flowable<DynamicList> getDynamicList = mRetrofitHelper.getDynamicList(Hawk.get("authentication"),mineStudentId,page,size);
        addSubscription(mRetrofitHelper.startObservable(getDynamicList, new ResourceSubscriber<DynamicList>() {
            @Override
            public void onNext(DynamicList basemodel) {
                if (mView != null) {
                    // Each page arrives as its own DynamicList; appending pages is not done here.
                    mView.showDynamicList(basemodel);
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

    public void getUserAuth(String tutorId){
        mRetrofitHelper=new RetrofitHelper();
        // tutorId follows the stored authentication value; SkillPresenter makes the same
        // getUserAuth request for its own view.
        Flowable<UserAuthDto> dtoFlowable = mRetrofitHelper.getUserAuth(Hawk.get("authentication"), tutorId);
        addSubscription( mRetrofitHelper.startObservable(dtoFlowable, new ResourceSubscriber<UserAuthDto>() {
            @Override
            public void onNext(UserAuthDto basemodel) {
                if(mView!=null){
                    // The UserAuthDto is handed over as received, with no checks on its contents.
                    mView.showUserAuthDto(basemodel);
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

    public void getTutorialist(String studentId){
        mRetrofitHelper=new RetrofitHelper();
        // studentId goes to the helper as a String after the stored value, and the Tutorialist
        // result goes to showTutorialist.
        Flowable<Tutorialist> tutorialistFlowable = mRetrofitHelper.getTutorialist(Hawk.get("authentication"), studentId);
        addSubscription(mRetrofitHelper.startObservable(tutorialistFlowable, new ResourceSubscriber<Tutorialist>() {
            @Override
            public void onNext(Tutorialist tutorialist) {
                if(mView!=null){
                    mView.showTutorialist(tutorialist);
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

    public void setFollow(int index,int follUserId,int type){
        mRetrofitHelper=new RetrofitHelper();
        // follUserId and type follow the stored authentication value in that order.
        Flowable<Basemodel> follow = mRetrofitHelper.setFollow(Hawk.get("authentication"), follUserId, type);
        addSubscription( mRetrofitHelper.startObservable(follow, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // the result is not passed on to the view
            }

            @Override
            public void onError(Throwable t) {
                // A failure message is the only feedback the view gets from this follow request.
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
