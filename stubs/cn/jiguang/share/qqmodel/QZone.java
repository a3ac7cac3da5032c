// Stand-in for JShare (cn.jiguang.share.qqmodel): the name of the QZone platform.
package cn.jiguang.share.qqmodel;

/**
 * Name is what JShareInterface takes and Platform.getName() gives for this platform.
 */
public final class QZone {

    public static final String Name = "QZone";

    private QZone() {
    }
}
