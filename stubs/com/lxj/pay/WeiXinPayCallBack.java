// Stand-in for the pay library (com.lxj.pay): hears WeChat's pay result that WeiXinPayReceiver receives.
package com.lxj.pay;

/**
 * data is WeChat's result code as text ("0" paid, "-2" cancelled, else failed).
 */
public interface WeiXinPayCallBack {

    void onWXPay(String data);
}
