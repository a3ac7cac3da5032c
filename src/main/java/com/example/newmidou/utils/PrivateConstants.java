/*
 * Gathers compile-time settings for several push channels, the mobile push service and an app id
 * into public static final fields. Because the fields are String or primitive constants, Java
 * inlines their values into the classes that read them, so changing one means recompiling every
 * class that uses it. Each push channel pairs its string credentials with a long BUZID value.
 */
package com.example.newmidou.utils;

public class PrivateConstants {

    /* vivo推送
     * 注册应用之后，应用信息中获取appId、appKey、appSecret */
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";
    /* 接入地区与vivo服务端上申请证书时的 一致 */
    public static final long VIVO_PUSH_BUZID = 0;

    /* OPPO推送
     * 创建应用之后，应用信息中获取appId、appKey、appSecret */
    public static final String OPPO_PUSH_APPID = "";
    public static final String OPPO_PUSH_APPKEY = "";
    public static final String OPPO_PUSH_APPSECRET = "";
    /* 接入地区与oppo服务端上申请证书时的 一致 */
    public static final long OPPO_PUSH_BUZID = 0;

    /* 华为推送
     * 注册开发者帐号、创建项目和应用之后，应用信息中获取appId*/
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    /**
     * This channel defines only an app id and a BUZID, with no app key or secret, unlike the
     * channels above.
     */
    public static final long HW_PUSH_BUZID = 0;

    /* 小米推送
     * 注册帐号、创建应用之后，应用信息中获取appId、appKey、appSecret*/
    public static final String XM_PUSH_APPID = "";
    public static final String XM_PUSH_APPKEY = "";
    public static final long XM_PUSH_BUZID = 0;

    /* 魅族推送
     *注册帐号、创建应用之后，应用信息中获取appId、appKey、appSecret*/
    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
    public static final long MZ_PUSH_BUZID = 0;

    /* Google FCM推送
     * 使用firebase项目注册获得配置信息*/
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    //Bugly产品
    public static final String BUGLY_APPID = "";

    /* 腾讯移动推送
     * 注册账号之后，选择您的应用，App Key栏下点击生成密钥便可获得accessId及accessKey后复制粘贴即可*/
    public final static long TPNS_ACCESS_ID = 0L;
    public final static String TPNS_ACCESS_KEY = "YOUR_TPNS_ACCESS_KEY";
    public final static String TPNS_SERVER_SUFFIX = "";
}
