/*
 * Callbacks for the all-live screen: a live-room page, a playback page, and a room's user list
 * with an item position.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.norsarix.library.base.BaseView;

public interface AllLiveView  extends BaseView {

    void showAllList(ChatRoomList list);


    void showRecord(RecordList list);
    void showRoomlist(int position, RoomUserList list);
}
