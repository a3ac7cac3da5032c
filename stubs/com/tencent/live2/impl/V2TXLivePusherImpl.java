// Stand-in for Tencent LiteAV live (com.tencent.live2.impl): a pusher that keeps its state and sends no media.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Keeps what a real pusher would be doing (camera on and which one, microphone on, pushing and to
 * which url) without a camera, encoder or network. An empty push url is refused with -2 and
 * reported to the observer's onError.
 */
public class V2TXLivePusherImpl implements V2TXLivePusher {

    private static final int ERR_INVALID_PARAMETER = -2;

    private final V2TXLiveDef.V2TXLiveMode mode;
    private TXCloudVideoView renderView;
    private V2TXLivePusherObserver observer;
    private V2TXLiveDef.V2TXLiveAudioQuality audioQuality = V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault;
    private boolean cameraOn;
    private boolean frontCamera;
    private boolean microphoneOn;
    private boolean pushing;
    private String url;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.mode = mode;
    }

    @Override
    public void setRenderView(TXCloudVideoView view) {
        renderView = view;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        cameraOn = true;
        this.frontCamera = frontCamera;
        return 0;
    }

    @Override
    public int stopCamera() {
        cameraOn = false;
        return 0;
    }

    @Override
    public int startMicrophone() {
        microphoneOn = true;
        return 0;
    }

    @Override
    public int startPush(String url) {
        if (url == null || url.isEmpty()) {
            V2TXLivePusherObserver target = observer;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(
                        () -> target.onError(ERR_INVALID_PARAMETER, "The push url is empty.", new Bundle()));
            }
            return ERR_INVALID_PARAMETER;
        }
        this.url = url;
        pushing = true;
        return 0;
    }

    @Override
    public int stopPush() {
        pushing = false;
        url = null;
        return 0;
    }

    @Override
    public int isPushing() {
        return pushing ? 1 : 0;
    }

    @Override
    public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        audioQuality = quality;
        return 0;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }
}
