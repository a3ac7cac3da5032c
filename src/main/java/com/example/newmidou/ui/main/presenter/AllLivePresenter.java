/*
 * Loads live-room data for an AllLiveView: pages of chat rooms, playback records, and the users of
 * one room. Each request builds a Flowable from RetrofitHelper, starts it with startObservable and
 * a ResourceSubscriber, and registers it through addSubscription. Results go to one view method
 * per request, and every failure goes to showErrorMessage. chatRoomList and getRoomPlaybackList
 * store a new helper in the shared field, while getRoomUserList only reads it, so one of the first
 * two must run before getRoomUserList.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.ui.main.View.AllLiveView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class AllLivePresenter extends BasePresenter<AllLiveView>  {
    /**
     * Reassigning this field does not affect requests already started, since their Flowable was
     * handed to startObservable at once.
     */
    private RetrofitHelper mRetrofitHelper;
    public void chatRoomList(int pageNum, int pageSize, int chatRoomType) {
        mRetrofitHelper =new RetrofitHelper();
        Flowable<ChatRoomList> flowable=mRetrofitHelper.chatRoomList(pageNum,pageSize,chatRoomType);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<ChatRoomList>() {
            @Override
            public void onNext(ChatRoomList chatRoomList) {
                // A null mView drops the reply instead of throwing.
                if (mView!=null){
                    mView.showAllList(chatRoomList);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView!=null){
                    // getMessage returns null for throwables built without a message, so
                    // showErrorMessage can receive null.
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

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

    // Reuses the helper created by an earlier request.
    public void getRoomUserList(int position,int roomId) {
        // If this runs before chatRoomList or getRoomPlaybackList, the field is still null and
        // this line throws NullPointerException. position is never sent; it is captured only so it
        // can be handed back to showRoomlist with the reply.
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
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
