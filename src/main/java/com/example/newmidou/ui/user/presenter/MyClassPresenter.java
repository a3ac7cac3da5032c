/*
 * Loads a page of courses for a user id and deletes a course, passing results to MyClassView. Both
 * methods build a new RetrofitHelper and register a ResourceSubscriber via addSubscription. The
 * emitted item goes to the view while mView is non-null, and errors go through showErrorMessage.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TutorCourse;
import com.example.newmidou.ui.user.view.MyClassView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MyClassPresenter extends BasePresenter<MyClassView> {
    private RetrofitHelper mRetrofitHelper;

    public void getTutorCourse(int page, int size, int userId){
        mRetrofitHelper=new RetrofitHelper();
        // Unlike getdeleteCourse, this request passes no stored authentication value; only page,
        // size and userId are sent, unchecked.
        Flowable<TutorCourse> tutorCourse = mRetrofitHelper.getTutorCourse(page, size, userId);
        addSubscription(mRetrofitHelper.startObservable(tutorCourse, new ResourceSubscriber<TutorCourse>() {
            @Override
            public void onNext(TutorCourse basemodel) {
                if(mView!=null){
                    // The whole TutorCourse page is passed on as one object; this presenter keeps
                    // no earlier pages.
                    mView.showTutor(basemodel);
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

    /**
     * position is never sent to the server; the subscriber captures it and returns it with the
     * result, so getdeleteCourse(42, 3) sends course 42 and ends in showDelete(result, 3).
     */
    public void getdeleteCourse(int courseId,int position){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel> get= mRetrofitHelper.getdeleteCourse(Hawk.get("authentication"),courseId);
        addSubscription(mRetrofitHelper.startObservable(get, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if(mView!=null){
                    mView.showDelete(basemodel,position);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed delete reports only the message, without position, so the view cannot
                // tell which row the error belongs to.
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
