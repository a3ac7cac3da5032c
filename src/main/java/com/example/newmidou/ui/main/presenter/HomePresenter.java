/*
 * Feeds a HomeView with the home page's data: banner (carousel) data, the game classification
 * list, paged home information, live chat room pages, playback records and a room's user list.
 * Every request follows one pattern: create a new RetrofitHelper in the shared field, build the
 * Flowable, start it with startObservable and track the subscriber through addSubscription. Each
 * success lands in its own view method, while every failure prints the stack trace and forwards
 * the message to showErrorMessage. Unlike AllLivePresenter, every method here creates its own
 * helper, so the requests can be called in any order.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.HomeBananer;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.ui.main.View.HomeView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

    public class HomePresenter extends BasePresenter<HomeView> {

        /**
         * Each request overwrites this field; a request already started keeps running even after
         * the field points to a newer helper.
         */
        private RetrofitHelper mRetrofitHelper;

        /**
         * 获取轮播图
         */
        public void loadHomeBananer(int type) {
            mRetrofitHelper = new RetrofitHelper();
            // type is forwarded to getBananer unchanged, with no default or check applied.
            Flowable<HomeBananer> flowable = mRetrofitHelper.getBananer(type);
            addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<HomeBananer>() {
                @Override
                public void onNext(HomeBananer e) {
                    if (mView != null) {
                        mView.showAdList(e);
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
         * 陪玩游戏
         */
        public void loadHomeGameClassify2(int type) {
            mRetrofitHelper = new RetrofitHelper();
            // The helper method is getGameClassify, but the reply is delivered through
            // showGameClassify2 as a GameClassifyDto2.
            Flowable<GameClassifyDto2> flowable = mRetrofitHelper.getGameClassify(type);
            addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<GameClassifyDto2>() {
                @Override
                public void onNext(GameClassifyDto2 homeclassify) {
                    if (mView != null) {
                        mView.showGameClassify2(homeclassify);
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
     * Pages are requested by pageNum and pageSize only. The presenter keeps no page counter, so
     * the caller advances pageNum for each further page.
     */
    public void getHomeInformation(int pageNum, int pageSize) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<HomeBean> flowable = mRetrofitHelper.getHomeInformation(pageNum,pageSize);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<HomeBean>() {
            @Override
            public void onNext(HomeBean homeBean) {
                if (mView != null) {
                    mView.showHome(homeBean);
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
     * This sends the same request as AllLivePresenter.chatRoomList, but the page goes to
     * showLiveList rather than showAllList.
     */
    public void chatRoomList(int pageNum, int pageSize, int chatRoomType) {
        mRetrofitHelper =new RetrofitHelper();
        Flowable<ChatRoomList> flowable=mRetrofitHelper.chatRoomList(pageNum,pageSize,chatRoomType);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<ChatRoomList>() {
            @Override
            public void onNext(ChatRoomList chatRoomList) {
                if (mView!=null){
                    // If no view is set when the page arrives, the page is dropped without error.
                    mView.showLiveList(chatRoomList);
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
     * id and pid are boxed Longs, may be null, and are forwarded as they are; the reply goes to
     * showRecord.
     */
    public void getRoomPlaybackList(int pageNum, int pageSize, Long id, Long pid, int roomCategory) {
        mRetrofitHelper =new RetrofitHelper();
        Flowable<RecordList> flowable=mRetrofitHelper.getRoomPlaybackList(pageNum,pageSize,id,pid,roomCategory);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<RecordList>() {
            @Override
            public void onNext(RecordList recordList) {
                if (mView!=null){
                    mView.showRecord(recordList);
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

    // Creates its own helper, like the other requests.
    public void getRoomUserList(int position,int roomId) {
        mRetrofitHelper =new RetrofitHelper();
        // roomId is the only value sent. position stays in the closure so showRoomlist can match
        // the reply to the caller's list entry.
        Flowable<RoomUserList> flowable=mRetrofitHelper.getRoomUserList(roomId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<RoomUserList>() {
            @Override
            public void onNext(RoomUserList roomUserList) {
                if (mView!=null){
                    mView.showRoomlist(position,roomUserList);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    // getMessage returns null for throwables built without a message, so
                    // showErrorMessage can receive null here.
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
