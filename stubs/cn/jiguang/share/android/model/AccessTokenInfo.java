// Stand-in for JShare (cn.jiguang.share.android.model): the reply to an authorization.
package cn.jiguang.share.android.model;

/**
 * The access token the platform granted.
 */
public class AccessTokenInfo extends BaseResponseInfo {

    private final String token;

    public AccessTokenInfo(String token, String originData) {
        super(originData);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
