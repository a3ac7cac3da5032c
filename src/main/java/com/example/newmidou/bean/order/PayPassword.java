/*
 * Carries whether a pay password exists as one int in DataDTO. A missing key reads 0, which is
 * neither 1 nor 2, so test for the value you need rather than for its opposite.
 */
package com.example.newmidou.bean.order;

/** Reply of api/order/getPayPassword.json: payPassword 1 when set, 2 when not. */
public class PayPassword {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int payPassword;

        public int getPayPassword() {
            return payPassword;
        }
    }
}
