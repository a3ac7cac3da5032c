// Stand-in for JShare (cn.jiguang.share.android.api): sign-in and share with an identity that settings give.
// Java system properties give the signed-in identity: jshare.openid (needed; without it authorize and
// getUserInfo report onCancel), jshare.unionid (defaults to the openid), jshare.name, jshare.image_url and
// jshare.gender (0 unknown, 1 male, 2 female; defaults to 0). The same identity answers on every platform.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.UserInfo;

/**
 * Keeps which platforms are authorized in this process. Every result reaches its listener on the
 * main thread; a share always completes.
 */
public final class JShareInterface {

    private static final int ACTION_AUTHORIZE = 1;
    private static final int ACTION_REMOVE_AUTHORIZE = 7;
    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private static final Set<String> authorized = new HashSet<>();

    private JShareInterface() {
    }

    public static void share(String platName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platName);
        onMain(() -> listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>()));
    }

    /**
     * Grants a new access token for the set identity, or reports onCancel when none is set.
     */
    public static void authorize(String platName, AuthListener listener) {
        Platform platform = new Platform(platName);
        String openid = System.getProperty("jshare.openid");
        if (openid == null || openid.isEmpty()) {
            onMain(() -> listener.onCancel(platform, ACTION_AUTHORIZE));
            return;
        }
        synchronized (authorized) {
            authorized.add(platName);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> origin = new LinkedHashMap<>();
        origin.put("access_token", token);
        origin.put("openid", openid);
        AccessTokenInfo info = new AccessTokenInfo(token, new Gson().toJson(origin));
        onMain(() -> listener.onComplete(platform, ACTION_AUTHORIZE, info));
    }

    /**
     * The set identity, or onCancel when none is set.
     */
    public static void getUserInfo(String platName, AuthListener listener) {
        Platform platform = new Platform(platName);
        String openid = System.getProperty("jshare.openid");
        if (openid == null || openid.isEmpty()) {
            onMain(() -> listener.onCancel(platform, ACTION_USER_INFO));
            return;
        }
        String unionid = System.getProperty("jshare.unionid", openid);
        String name = System.getProperty("jshare.name", "");
        String imageUrl = System.getProperty("jshare.image_url", "");
        int gender = Integer.parseInt(System.getProperty("jshare.gender", "0"));
        Map<String, Object> origin = new LinkedHashMap<>();
        origin.put("openid", openid);
        origin.put("unionid", unionid);
        origin.put("nickname", name);
        origin.put("headimgurl", imageUrl);
        origin.put("sex", gender);
        UserInfo info = new UserInfo(openid, name, imageUrl, gender, new Gson().toJson(origin));
        onMain(() -> listener.onComplete(platform, ACTION_USER_INFO, info));
    }

    public static boolean isAuthorize(String platName) {
        synchronized (authorized) {
            return authorized.contains(platName);
        }
    }

    public static void removeAuthorize(String platName, AuthListener listener) {
        synchronized (authorized) {
            authorized.remove(platName);
        }
        Platform platform = new Platform(platName);
        onMain(() -> listener.onComplete(platform, ACTION_REMOVE_AUTHORIZE, null));
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
