/*
 * Callbacks for the home screen: home data, banner ads, game classification, live-room and
 * playback pages, and a room's user list with an item position; the live, playback and room-list
 * callbacks mirror AllLiveView's.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.HomeBananer;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.norsarix.library.base.BaseView;

public interface HomeView extends BaseView {
    void showHome(HomeBean homeBean);
    void showAdList(HomeBananer bananerDto);
    void showGameClassify2(GameClassifyDto2 classifyDto);
    void showLiveList(ChatRoomList list);
    void showRecord(RecordList list);
    void showRoomlist(int position, RoomUserList list);
}
