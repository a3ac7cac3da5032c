/*
 * Loads dynamic feed pages for a DynamicListView and sends praise and follow actions.
 * getDynamiclist, getFollowlist and getNearbylist all deliver to the same showDynamicList, so a
 * page carries no marker of which list it came from and the view must track that itself. The two
 * actions read the token from Hawk and echo the caller's list position back with the Basemodel
 * reply, so the view can update that one row. Every request builds a new RetrofitHelper in the
 * shared field, starts it via startObservable and registers it with addSubscription; failures are
 * printed and their message is shown.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.ui.main.View.DynamicListView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class DynamicListPresenter extends BasePresenter<DynamicListView> {
    /**
     * This field is replaced on every call and only the latest helper is kept, but each started
     * request keeps running whatever the field later holds.
     */
    private RetrofitHelper mRetrofitHelper;
    /**
     * Sends no token, unlike getFollowlist and getNearbylist, which take one as a parameter.
     */
    public void getDynamiclist(int page, int pageSize, int type) {
        mRetrofitHelper=new RetrofitHelper();
        Flowable<DynamicListDto> flowable=mRetrofitHelper.getDynamiclist(page,pageSize,type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DynamicListDto>() {
            @Override
            public void onNext(DynamicListDto dynamicListDto) {
                if (mView!=null){
                    mView.showDynamicList(dynamicListDto);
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
     * auth comes from the caller rather than from Hawk, so the caller chooses the token. Pages
     * land in showDynamicList exactly as getDynamiclist's pages do.
     */
    public void getFollowlist(String auth, int page, int pageSize) {
        mRetrofitHelper=new RetrofitHelper();
        Flowable<DynamicListDto> flowable=mRetrofitHelper.getFollowlist(auth,page,pageSize);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DynamicListDto>() {
            @Override
            public void onNext(DynamicListDto dynamicListDto) {
                if (mView!=null){
                    mView.showDynamicList(dynamicListDto);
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
     * lat and lon are forwarded as raw doubles with no range check, and type is passed through
     * unchanged.
     */
    public void getNearbylist(String auth, int page, int pageSize, double lat, double lon, int type) {
        mRetrofitHelper=new RetrofitHelper();
        Flowable<DynamicListDto> flowable=mRetrofitHelper.getNearbylist(auth,page,pageSize,lat,lon,type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DynamicListDto>() {
            @Override
            public void onNext(DynamicListDto dynamicListDto) {
                if (mView!=null){
                    mView.showDynamicList(dynamicListDto);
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
     * position is not sent to the server. The closure keeps it and returns it through showParise,
     * so the view knows which item the reply belongs to.
     */
    public void setPraise(int position, int userId, int dynamicId, int type) {
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel> flowable=mRetrofitHelper.setPraise(Hawk.get("authentication"),userId,dynamicId,type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView!=null){
                    mView.showParise(basemodel,position);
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
     * Follows the same pattern as setPraise: the token is read from Hawk at call time, and
     * position only travels back to the view through showFollow.
     */
    public void setFollow(int position, int userId, int type) {
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel> flowable=mRetrofitHelper.setFollow(Hawk.get("authentication"),userId,type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView!=null){
                    mView.showFollow(basemodel,position);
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
