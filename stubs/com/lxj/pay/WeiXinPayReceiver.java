// Stand-in for the pay library (com.lxj.pay): receives WeChat's pay result broadcast.
package com.lxj.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Register for the action "WEI_XI_PAY_CALLBACK"; the intent's string extra "data" (WeChat's result
 * code) goes to the WeiXinPayCallBack.
 */
public class WeiXinPayReceiver extends BroadcastReceiver {

    private static final String ACTION = "WEI_XI_PAY_CALLBACK";

    private WeiXinPayCallBack callBack;

    public void setWeiXinPayCallBack(WeiXinPayCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction()) && callBack != null) {
            callBack.onWXPay(intent.getStringExtra("data"));
        }
    }
}
