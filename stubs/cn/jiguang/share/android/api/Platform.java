// Stand-in for JShare (cn.jiguang.share.android.api): the platform a result comes from.
package cn.jiguang.share.android.api;

/**
 * Named as the platform classes' Name constants, e.g. "Wechat".
 */
public class Platform {

    /**
     * Share type of a web page (title, text, url and picture).
     */
    public static final int SHARE_WEBPAGE = 3;

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Platform{" + name + "}";
    }
}
