// Stand-in for JShare (cn.jiguang.share.android.api): hears how a sign-in step ended, on the main thread.
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

/**
 * action: 1 authorize (data is an AccessTokenInfo), 7 remove authorization (no data), 8 user info
 * (data is a UserInfo).
 */
public interface AuthListener {

    void onComplete(Platform platform, int action, BaseResponseInfo data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
