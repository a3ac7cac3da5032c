// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the bridge to the WeChat app.
package com.tencent.mm.sdk.openapi;

/**
 * Made by WXAPIFactory.createWXAPI.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();
}
