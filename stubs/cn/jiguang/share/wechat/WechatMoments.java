// Stand-in for JShare (cn.jiguang.share.wechat): the name of the WechatMoments platform.
package cn.jiguang.share.wechat;

/**
 * Name is what JShareInterface takes and Platform.getName() gives for this platform.
 */
public final class WechatMoments {

    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
