// Stand-in for Tencent LiteAV live (com.tencent.live2): hears the pusher's errors, on the main thread.
package com.tencent.live2;

import android.os.Bundle;

/**
 * Override what is needed.
 */
public abstract class V2TXLivePusherObserver {

    /**
     * Hook; nothing to do by default.
     */
    public void onError(int code, String msg, Bundle extraInfo) {
    }
}
