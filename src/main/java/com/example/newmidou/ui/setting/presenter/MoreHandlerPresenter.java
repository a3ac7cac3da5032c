/*
 * Fetches two kinds of settings data: a system article chosen by articleType, and version
 * information for a device selected by type and bundleId. Each method builds its request on a new
 * RetrofitHelper without any stored authentication value and registers the subscription with the
 * presenter. It passes the DTO to showSystem or showDevice, or the exception message to
 * showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.DeviceVersionDto;
import com.example.newmidou.ui.setting.view.MoreHandlerView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MoreHandlerPresenter extends BasePresenter<MoreHandlerView> {
    /**
     * Reassigned on every call, so only the latest request's helper is kept here.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getSystemArticle(int articleType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<ArticleDto> flowable = mRetrofitHelper.getSystemArticle(articleType);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<ArticleDto>() {
            @Override
            public void onNext(ArticleDto basemodel) {
                if (mView != null) {
                    mView.showSystem(basemodel);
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
     * Both int parameters are passed straight through without checks.
     */
    public void getDevice(int type,int bundleId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DeviceVersionDto> flowable = mRetrofitHelper.getDevice(type,bundleId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DeviceVersionDto>() {
            @Override
            public void onNext(DeviceVersionDto basemodel) {
                if (mView != null) {
                    // Called once per emitted item; nothing is shown if the view is gone.
                    mView.showDevice(basemodel);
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
