// Stand-in for JShare (cn.jiguang.share.android.api): hears how a share ended, on the main thread.
package cn.jiguang.share.android.api;

import java.util.HashMap;

/**
 * One of the three is called per share.
 */
public interface PlatActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
