/*
 * Fetches pages of a student list and changes a follow relation for one user id, delivering
 * results to MyStudentView. Both requests carry the value Hawk stores under authentication and run
 * through a new RetrofitHelper. Each is registered with addSubscription. Results and error
 * messages reach the view only while mView is non-null.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.user.StudentList;
import com.example.newmidou.ui.user.view.MyStudentView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MyStudentPresenter extends BasePresenter<MyStudentView> {
    private RetrofitHelper mRetrofitHelper;

    public void getMyApprenticeList(int page, int size) {
        mRetrofitHelper = new RetrofitHelper();
        // page and size follow the stored value unchanged; nothing here rejects zero or negative
        // values.
        Flowable<StudentList> getMyApprenticeList = mRetrofitHelper.getMyApprenticeList(Hawk.get("authentication"), page, size);
        addSubscription(mRetrofitHelper.startObservable(getMyApprenticeList, new ResourceSubscriber<StudentList>() {
            @Override
            public void onNext(StudentList basemodel) {
                if (mView != null) {
                    // The StudentList is passed on as one object; this presenter keeps no pages.
                    mView.showStudent(basemodel);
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
     * isCancel is passed unchanged as the third helper argument, so its meaning is whatever the
     * request expects. index stays local and comes back with the result: setFollow(4, 99, 1) sends
     * user 99 with 1 and ends in showBase(result, 4).
     */
    public void setFollow(int index, int userId, int isCancel) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> setFollow = mRetrofitHelper.setFollow(Hawk.get("authentication"), userId, isCancel);
        addSubscription(mRetrofitHelper.startObservable(setFollow, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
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
