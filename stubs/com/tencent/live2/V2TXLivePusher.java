// Stand-in for Tencent LiteAV live (com.tencent.live2): the live pusher (camera, microphone, push to a url).
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Made by impl.V2TXLivePusherImpl. Start calls return 0 on success.
 */
public interface V2TXLivePusher {

    void setRenderView(TXCloudVideoView view);

    int startCamera(boolean frontCamera);

    int stopCamera();

    int startMicrophone();

    int startPush(String url);

    int stopPush();

    /**
     * 1 while pushing, else 0.
     */
    int isPushing();

    int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality);

    void setObserver(V2TXLivePusherObserver observer);
}
