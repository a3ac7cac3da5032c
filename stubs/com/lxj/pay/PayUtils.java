// Stand-in for the pay library (com.lxj.pay): starts WeChat or Alipay payments; neither service is here.
package com.lxj.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * No pay service can be reached, so every payment fails (onPayFail on the main thread). Only a
 * test may make the next payment succeed, with setNextResultForTest(true); app code never calls it.
 */
public class PayUtils {

    private static Boolean nextResultForTest;

    private final PayCallBack callBack;

    public PayUtils(Activity activity, PayCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * For tests only: the next payment of any PayUtils succeeds (true) or fails (false); later ones
     * fail again.
     */
    public static synchronized void setNextResultForTest(boolean success) {
        nextResultForTest = success;
    }

    private static synchronized boolean takeResult() {
        boolean success = nextResultForTest != null && nextResultForTest;
        nextResultForTest = null;
        return success;
    }

    public void payByWXPay(PayWeixinDto dto) {
        finish(PayType.WXPAY);
    }

    public void payByAliPay(String orderInfo) {
        finish(PayType.ALIPAY);
    }

    private void finish(PayType type) {
        boolean success = takeResult();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                callBack.onPaySuccess(type);
            } else {
                callBack.onPayFail(type);
            }
        });
    }
}
