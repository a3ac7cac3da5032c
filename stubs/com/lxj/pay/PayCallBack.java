// Stand-in for the pay library (com.lxj.pay): hears how a payment ended, on the main thread.
package com.lxj.pay;

/**
 * One of the three is called per payment.
 */
public interface PayCallBack {

    void onPaySuccess(PayType type);

    void onPayFail(PayType type);

    void onPayCancel(PayType type);
}
