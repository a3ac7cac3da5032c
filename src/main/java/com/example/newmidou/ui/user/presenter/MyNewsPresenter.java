/*
 * Loads pages of a tutorial list, sends a praise action, and deletes an entry, handing each result
 * to MyNewsView. Each method creates a fresh RetrofitHelper and subscribes through
 * addSubscription. onNext results and onError messages reach the view only when mView is non-null.
 * The two single-item actions carry a list index that never goes to the server and comes back with
 * the result.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.MyTutorialsList;
import com.example.newmidou.ui.user.view.MyNewsView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MyNewsPresenter extends BasePresenter<MyNewsView> {
    private RetrofitHelper mRetrofitHelper;

    public void getMyTutorialsList(int pageIndex) {
        mRetrofitHelper = new RetrofitHelper();
        // pageIndex is the only paging value passed from here; no page size is given.
        Flowable<MyTutorialsList> getMyNewsList = mRetrofitHelper.getMyTutorialsList(Hawk.get("authentication"), pageIndex);
        addSubscription(mRetrofitHelper.startObservable(getMyNewsList, new ResourceSubscriber<MyTutorialsList>() {
            @Override
            public void onNext(MyTutorialsList basemodel) {
                if (mView != null) {
                    // Each page arrives as its own MyTutorialsList; combining pages is not done in
                    // this presenter.
                    mView.showMyNewsList(basemodel);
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

    // index is the list position passed back to the view
    public void setPraise(int index, int tutorialId, int type, int studentId) {
        mRetrofitHelper = new RetrofitHelper();
        // tutorialId, type and studentId follow the stored authentication value in that order;
        // type is passed through unchecked.
        Flowable<Basemodel> setPraise = mRetrofitHelper.setPraise(Hawk.get("authentication"), tutorialId, type, studentId);
        addSubscription(mRetrofitHelper.startObservable(setPraise, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showParise(basemodel, index);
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

    public void getDeleteInformation(int id, int type, int index) {
        mRetrofitHelper = new RetrofitHelper();
        // This delete passes no stored authentication value, unlike the two calls above; only id
        // and type are sent.
        Flowable<Basemodel> deleteInformation = mRetrofitHelper.getDeleteInformation(id, type);
        addSubscription(mRetrofitHelper.startObservable(deleteInformation, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    // For example, getDeleteInformation(7, 2, 5) sends id 7 and type 2, then calls
                    // showDelete(result, 5).
                    mView.showDelete(basemodel, index);
                }
            }

            @Override
            public void onError(Throwable t) {
                // On failure the index is not reported, only the error message.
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
