/*
 * Publishes a new dynamic. getaddDynamic sends the content, title, media URLs, location and topic
 * with the Hawk "authentication" token through a new RetrofitHelper. It then reports the response
 * through showRelease, or the failure message through showErrorMessage.
 */
package com.example.newmidou.ui.Dyminc.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.Dyminc.view.ReleaseDymincView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class ReleaseDymincPresenter extends BasePresenter<ReleaseDymincView> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * No argument is checked here; whatever strings arrive, including empty or null ones, go
     * straight into the request.
     */
    public void getaddDynamic(int id, String content,String title,String imgUrl,
    String videoUrl,String location,String topic) {

        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> demo = mRetrofitHelper.getaddDynamic(Hawk.get("authentication"), id, content, title, imgUrl, videoUrl, location, topic);
        addSubscription(mRetrofitHelper.startObservable(demo, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel demoModel) {
                // The screen may be closed before the upload finishes, so the result is dropped
                // when mView is null.
                if (mView!=null){
                    mView.showRelease(demoModel);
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
