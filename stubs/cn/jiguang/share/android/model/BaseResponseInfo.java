// Stand-in for JShare (cn.jiguang.share.android.model): a platform's reply, with its raw JSON.
package cn.jiguang.share.android.model;

/**
 * getOriginData is the platform's reply as JSON text.
 */
public class BaseResponseInfo {

    private final String originData;

    protected BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }
}
