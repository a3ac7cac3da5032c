/*
 * Loads a detail page for a HomeDetailView: the detail record, a tutor's course list, the
 * StarLableDto for a course, paged comments, and follow and play-record actions. Each method
 * writes a new RetrofitHelper into the shared field, builds the request Flowable, starts it with
 * startObservable and registers the subscriber with addSubscription. Results go to one view method
 * per request. Every error is printed and its message passed to the same showErrorMessage, so the
 * view cannot tell which request failed. The detail, comment-info, comment and follow requests
 * read the token from Hawk under "authentication"; getTutorCourse and playRecord send none.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.CommentDto;
import com.example.newmidou.bean.HomeDetail;
import com.example.newmidou.bean.StarLableDto;
import com.example.newmidou.bean.TutorCourse;
import com.example.newmidou.ui.main.View.HomeDetailView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class HomeDetailPresenter extends BasePresenter<HomeDetailView> {
    private RetrofitHelper mRetrofitHelper;
    public void getHomeDetail(int id) {
        mRetrofitHelper=new RetrofitHelper();
        // The token is read on every call rather than cached, so the latest stored value is used.
        Flowable<HomeDetail> flowable=mRetrofitHelper.getHomeDetail(Hawk.get("authentication"),id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<HomeDetail>() {
            @Override
            public void onNext(HomeDetail homeDetail) {
                // With no view set, the detail is dropped and is not requested again.
                if (mView!=null){
                    mView.showHomeDetail(homeDetail);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * No token is sent; userKey is the only user value in this request.
     */
    public void getTutorCourse(int pageNum, int pageSize, int userKey) {
        mRetrofitHelper=new RetrofitHelper();
        Flowable<TutorCourse> flowable=mRetrofitHelper.getTutorCourse(pageNum,pageSize,userKey);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<TutorCourse>() {
            @Override
            public void onNext(TutorCourse tutorCourse) {
                if (mView!=null){
                    mView.showTutor(tutorCourse);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getCommentInfo(int userId, int courseId) {
        mRetrofitHelper=new RetrofitHelper();
        // userId and courseId are forwarded as they are. The reply goes to showStarLable, separate
        // from the paged comments that getComment delivers.
        Flowable<StarLableDto> flowable=mRetrofitHelper.getCommentInfo(Hawk.get("authentication"),userId,courseId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<StarLableDto>() {
            @Override
            public void onNext(StarLableDto starLableDto) {
                if (mView!=null){
                    mView.showStarLable(starLableDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getComment(int userId, int pageNum, int pageSize, int courseId, int grade) {
        mRetrofitHelper=new RetrofitHelper();
        // grade is forwarded together with the paging values. The presenter keeps no page state,
        // so the caller must track pageNum for each grade.
        Flowable<CommentDto> flowable=mRetrofitHelper.getComment(Hawk.get("authentication"),userId,pageNum,pageSize,courseId,grade);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<CommentDto>() {
            @Override
            public void onNext(CommentDto commentDto) {
                if (mView!=null){
                    mView.showComment(commentDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * type fills the helper slot where DynamicListPresenter.setFollow passes a userId, and follow
     * fills the slot where it passes its type. follow is also echoed to showFollow as the second
     * argument, where DynamicListPresenter passes a list position.
     */
    public void setFollow(int type, int follow) {
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel> flowable=mRetrofitHelper.setFollow(Hawk.get("authentication"),type,follow);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView!=null){
                    mView.showFollow(basemodel,follow);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * id is a boxed Long and is forwarded unchanged, null included; no token is attached.
     */
    public void playRecord(Long id) {
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel> flowable=mRetrofitHelper.playRecord(id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView!=null){
                    mView.showplayRecord(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
