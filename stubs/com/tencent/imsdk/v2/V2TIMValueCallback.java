// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): result of a call that returns a value.
package com.tencent.imsdk.v2;

/**
 * Called on the main thread.
 */
public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
