// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): the sender of a group message.
package com.tencent.imsdk.v2;

/**
 * The sender's profile as it was when the message was sent.
 */
public class V2TIMGroupMemberInfo {

    private final String userID;
    private final String nickName;
    private final String faceUrl;

    V2TIMGroupMemberInfo(String userID, String nickName, String faceUrl) {
        this.userID = userID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    @Override
    public String toString() {
        return "V2TIMGroupMemberInfo{userID='" + userID + "', nickName='" + nickName + "', faceUrl='" + faceUrl + "'}";
    }
}
