// Stand-in for Tencent LiteAV live (com.tencent.live2): the live player (plays a pull url).
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Made by impl.V2TXLivePlayerImpl. startPlay returns 0 on success.
 */
public interface V2TXLivePlayer {

    void setRenderView(TXCloudVideoView view);

    void setObserver(V2TXLivePlayerObserver observer);

    int startPlay(String url);

    int stopPlay();
}
