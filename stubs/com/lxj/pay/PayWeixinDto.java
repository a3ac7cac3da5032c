// Stand-in for the pay library (com.lxj.pay): WeChat's pay request as the server sends it (read by Gson).
package com.lxj.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The fields of a WeChat app pay request.
 */
public class PayWeixinDto {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
}
