// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): receives group messages, on the main thread.
package com.tencent.imsdk.v2;

/**
 * Registered with V2TIMManager.addSimpleMsgListener; it hears the groups its user (the one logged
 * in when it was added) is a member of.
 */
public abstract class V2TIMSimpleMsgListener {

    /**
     * This stand-in sends no text messages, so this is never called.
     */
    public abstract void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender,
                                                String text);

    public abstract void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender,
                                                  byte[] customData);
}
