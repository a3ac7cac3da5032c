package com.example.newmidou.bean.order;

/** Reply of the pay calls; data is the payment parameters as a JSON string (WeChat) or the order string (Alipay). */
public class PayOrder {
    private String message;
    private String data;

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
