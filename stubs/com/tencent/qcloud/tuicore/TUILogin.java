// Stand-in for TUICore (com.tencent.qcloud.tuicore): logs in to the IM stand-in and reads the logged-in user.
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * Login goes to V2TIMManager; the getters read its logged-in user and that user's profile (null
 * when nobody is logged in or the field was never set).
 */
public final class TUILogin {

    private TUILogin() {
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static String getUserId() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static String getNickName() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().getLoginUserInfo();
        return info == null ? null : info.getNickName();
    }

    public static String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.getInstance().getLoginUserInfo();
        return info == null ? null : info.getFaceUrl();
    }
}
