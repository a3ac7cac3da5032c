// Stand-in for JShare (cn.jiguang.share.qqmodel): the name of the QQ platform.
package cn.jiguang.share.qqmodel;

/**
 * Name is what JShareInterface takes and Platform.getName() gives for this platform.
 */
public final class QQ {

    public static final String Name = "QQ";

    private QQ() {
    }
}
