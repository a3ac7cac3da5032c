/*
 * Receives RecordLivePresenter's playback page and delete result; showDelete gets back
 * deletePlayback's position.
 */
package com.example.newmidou.ui.live.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.live.RecordList;
import com.norsarix.library.base.BaseView;

public interface RecordLiveView extends BaseView {

    void showRecord(RecordList recordList);


    void showDelete(Basemodel result,int position);

}
