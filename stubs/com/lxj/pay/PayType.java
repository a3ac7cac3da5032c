// Stand-in for the pay library (com.lxj.pay): which service a payment went through.
package com.lxj.pay;

public enum PayType {
    WXPAY,
    ALIPAY
}
