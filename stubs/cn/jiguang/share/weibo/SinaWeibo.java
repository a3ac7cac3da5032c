// Stand-in for JShare (cn.jiguang.share.weibo): the name of the SinaWeibo platform.
package cn.jiguang.share.weibo;

/**
 * Name is what JShareInterface takes and Platform.getName() gives for this platform.
 */
public final class SinaWeibo {

    public static final String Name = "SinaWeibo";

    private SinaWeibo() {
    }
}
