// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): result of a call that returns no value.
package com.tencent.imsdk.v2;

/**
 * Called on the main thread.
 */
public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
