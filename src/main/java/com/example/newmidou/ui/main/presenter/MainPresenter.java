/*
 * Fetches two things for the main screen, the unread message count and the device version info for
 * a given role and device type, and pushes each result to the attached MainView. Each method
 * builds a fresh RetrofitHelper and gets a Flowable from it. It then subscribes a
 * ResourceSubscriber that forwards onNext to a view callback and onError to showErrorMessage, and
 * registers the subscription through the inherited addSubscription. The two requests share only
 * the helper field, which holds the helper from the latest call.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.DeviceVersionDto;
import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.example.newmidou.ui.main.View.MainView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * Overwritten by both request methods before use, so a helper from an earlier call is never
     * reused.
     */
    private RetrofitHelper mRetrofitHelper;

    public MainPresenter(){

    }

    public void getUnReadMessageCount(){
        mRetrofitHelper = new RetrofitHelper();
        Flowable<UnReadOrderCountDto> flowable = mRetrofitHelper.getUnReadMessageCount();
        ResourceSubscriber<UnReadOrderCountDto> subscriber = new ResourceSubscriber<UnReadOrderCountDto>() {
            @Override
            public void onNext(UnReadOrderCountDto notificationDto) {
                // A result that arrives while no view is attached is dropped rather than
                // delivered.
                if (mView != null){
                    mView.getUnReadMessageCount(notificationDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }
    /**
     * Same flow as getUnReadMessageCount, but the result goes to checkVersion; role and deviceType
     * are passed to the helper unchanged.
     */
    public  void getDevice(int role,int deviceType){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<DeviceVersionDto> flowable=mRetrofitHelper.getDevice(role,deviceType);
        ResourceSubscriber<DeviceVersionDto> subscriber=new ResourceSubscriber<DeviceVersionDto>() {
            @Override
            public void onNext(DeviceVersionDto deviceVersionDto) {
                if (mView != null){
                    mView.checkVersion(deviceVersionDto);

                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null){
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));
    }
}
