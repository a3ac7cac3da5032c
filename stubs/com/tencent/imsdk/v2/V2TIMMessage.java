// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): a sent message.
package com.tencent.imsdk.v2;

/**
 * Handed to the sender's callback once the message went out.
 */
public class V2TIMMessage {

    public static final int V2TIM_PRIORITY_HIGH = 1;

    private final String msgID;
    private final String groupID;

    V2TIMMessage(String msgID, String groupID) {
        this.msgID = msgID;
        this.groupID = groupID;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID='" + msgID + "', groupID='" + groupID + "'}";
    }
}
