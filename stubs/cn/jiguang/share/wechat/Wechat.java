// Stand-in for JShare (cn.jiguang.share.wechat): the name of the Wechat platform.
package cn.jiguang.share.wechat;

/**
 * Name is what JShareInterface takes and Platform.getName() gives for this platform.
 */
public final class Wechat {

    public static final String Name = "Wechat";

    private Wechat() {
    }
}
