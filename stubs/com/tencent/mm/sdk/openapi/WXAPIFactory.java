// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): a bridge that cannot reach WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * No WeChat app can be reached here, so it counts as not installed: registering fails and no API
 * is supported.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }
        };
    }
}
