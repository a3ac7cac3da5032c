// Stand-in for the pay library (com.lxj.pay): a pay service's result code, told to a PayCallBack.
package com.lxj.pay;

/**
 * WeChat codes: "0" paid, "-2" cancelled. Alipay codes: "9000" paid, "6001" cancelled. Any other
 * code, or none, is a failure.
 */
public class PayCallBackEvent {

    private final PayType type;
    private final String data;

    public PayCallBackEvent(PayType type, String data) {
        this.type = type;
        this.data = data;
    }

    public void payAction(PayCallBack callBack) {
        String paid = type == PayType.WXPAY ? "0" : "9000";
        String cancelled = type == PayType.WXPAY ? "-2" : "6001";
        if (paid.equals(data)) {
            callBack.onPaySuccess(type);
        } else if (cancelled.equals(data)) {
            callBack.onPayCancel(type);
        } else {
            callBack.onPayFail(type);
        }
    }
}
