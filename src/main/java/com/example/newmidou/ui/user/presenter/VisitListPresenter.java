/*
 * Requests one page of a user's visit list with the stored "authentication" token. The result, or
 * the error message, goes to VisitListView through a subscriber registered with addSubscription.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.ui.user.view.VisitListView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class VisitListPresenter extends BasePresenter<VisitListView> {
    private RetrofitHelper mRetrofitHelper;

    public void getVisitList(int id , int page , int pageSize) {
        mRetrofitHelper = new RetrofitHelper();
        // The helper takes the token, page and pageSize first and the user id last, unlike this
        // method, which takes the id first. For example, getVisitList(7, 1, 20) asks for page 1
        // with 20 entries for id 7.
        Flowable<VisitList> List = mRetrofitHelper.getVisitList(Hawk.get("authentication"),page,pageSize,id);

        addSubscription(mRetrofitHelper.startObservable(List, new ResourceSubscriber<VisitList>() {
            @Override
            public void onNext(VisitList visitList) {
                if (mView != null) {
                    mView.showVisitList(visitList);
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
