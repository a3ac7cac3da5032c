// Stand-in for Tencent LiteAV live (com.tencent.live2.impl): a player that keeps its state and draws nothing.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * startPlay marks the url as playing and tells the observer onVideoLoading, then onVideoPlaying
 * (first play), on the main thread, unless stopped first. No stream is fetched or drawn. An empty
 * url is refused with -2 and reported to onError.
 */
public class V2TXLivePlayerImpl implements V2TXLivePlayer {

    private static final int ERR_INVALID_PARAMETER = -2;

    private TXCloudVideoView renderView;
    private V2TXLivePlayerObserver observer;
    private boolean playing;
    private String url;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setRenderView(TXCloudVideoView view) {
        renderView = view;
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int startPlay(String url) {
        V2TXLivePlayerObserver target = observer;
        Handler main = new Handler(Looper.getMainLooper());
        if (url == null || url.isEmpty()) {
            if (target != null) {
                main.post(() -> target.onError(this, ERR_INVALID_PARAMETER, "The play url is empty.", new Bundle()));
            }
            return ERR_INVALID_PARAMETER;
        }
        this.url = url;
        playing = true;
        if (target != null) {
            main.post(() -> {
                if (playing && url.equals(this.url)) {
                    target.onVideoLoading(this, new Bundle());
                    target.onVideoPlaying(this, true, new Bundle());
                }
            });
        }
        return 0;
    }

    @Override
    public int stopPlay() {
        playing = false;
        url = null;
        return 0;
    }
}
