/*
 * Holds the user's order-push setting as a single int, nested under data next to the reply
 * message; there are no setters.
 */
package com.example.newmidou.bean;

/** Reply of api/user/getAcceptDispatch.json: whether order pushes are accepted (1). */
public class ReceivePushOrderDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * An int, so it reads 0 when the reply leaves it out, which is not 1 and so counts as not
         * accepting.
         */
        private int acceptDispatch;

        public int getAcceptDispatch() {
            return acceptDispatch;
        }
    }
}
