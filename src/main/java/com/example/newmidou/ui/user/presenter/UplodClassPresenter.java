/*
 * Submits a new tutorial or edits an existing one, each as a single request built from the stored
 * "authentication" token and the course fields, with the outcome sent to UplodClassView. Both
 * methods follow the same path: a new RetrofitHelper, a Flowable of Basemodel, and a subscriber
 * registered with addSubscription. Save and edit report success to different view methods but
 * share showErrorMessage for failures.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.user.view.UplodClassView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class UplodClassPresenter extends BasePresenter<UplodClassView> {
    private RetrofitHelper mRetrofitHelper;
    /**
     * 上传教程
     */
    public void getsaveTutorCourse(int id, String title, String descr, String Imgurl) {
        mRetrofitHelper = new RetrofitHelper();
        // The save call sends a single id, whereas the edit below sends both courseId and tutorId,
        // in that order, ahead of the same three text fields.
        Flowable<Basemodel> save = mRetrofitHelper.getsaveTutorCourse(
                Hawk.get("authentication"),
                id,
                title,
                descr,
                Imgurl);

        addSubscription(mRetrofitHelper.startObservable(save, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // Skipped when the view is detached, so a response that arrives after the view is
                // gone is discarded.
                if (mView != null) {
                    mView.showUplod(basemodel);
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
     * 编辑教程
     */
    public void getEditTutorCourse(int courseId,int tutorId, String title, String descr, String Imgurl) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> edit = mRetrofitHelper.getEditTutorCourse(
                Hawk.get("authentication"),
                courseId,
                tutorId,
                title,
                descr,
                Imgurl);

        addSubscription(mRetrofitHelper.startObservable(edit, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // Edits report through showEdit rather than showUplod, so the view can handle
                    // the two outcomes separately.
                    mView.showEdit(basemodel);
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
