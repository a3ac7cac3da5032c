// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): the message part of the SDK.
package com.tencent.imsdk.v2;

/**
 * The code only fetches it (V2TIMManager.getMessageManager()); messages go through V2TIMManager.
 */
public final class V2TIMMessageManager {

    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private V2TIMMessageManager() {
    }
}
