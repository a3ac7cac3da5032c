/*
 * Fetches pages of a teacher list and changes a follow relation for one user id, reporting to
 * MyTeacherView. It follows the same request flow as the student-list presenter. There is a new
 * RetrofitHelper per call, the value Hawk stores under authentication goes first, and the
 * subscription is registered with addSubscription. Results and error messages reach the view only
 * while mView is non-null.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.user.TeacherList;
import com.example.newmidou.ui.user.view.MyTeacherView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MyTeacherPresenter extends BasePresenter<MyTeacherView> {
    private RetrofitHelper mRetrofitHelper;

    public void getMyMasterList(int pageNo, int pageSize) {
        mRetrofitHelper = new RetrofitHelper();
        // pageNo and pageSize go straight to the helper; nothing here checks them, so zero or
        // negative values are sent as given.
        Flowable<TeacherList> getMyMasterList = mRetrofitHelper.getMyMasterList(Hawk.get("authentication"), pageNo, pageSize);
        addSubscription(mRetrofitHelper.startObservable(getMyMasterList, new ResourceSubscriber<TeacherList>() {
            @Override
            public void onNext(TeacherList myTeacherList) {
                if (mView != null) {
                    // The TeacherList arrives as one page object; no earlier pages are kept here.
                    mView.showTeacher(myTeacherList);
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
     * Request and callbacks match the student presenter's setFollow; only the receiving view type
     * differs.
     */
    public void setFollow(int index, int userId, int isCancel) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> setFollow = mRetrofitHelper.setFollow(Hawk.get("authentication"), userId, isCancel);
        addSubscription(mRetrofitHelper.startObservable(setFollow, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // Example: setFollow(2, 15, 0) sends user 15 with 0, then calls
                    // showBase(result, 2).
                    mView.showBase(basemodel, index);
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
