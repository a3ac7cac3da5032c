/*
 * Holds the message list reply: one DataDTO per message with its ids, title, content, creation
 * time, order status and merchant flag.
 */
package com.example.newmidou.bean.notication;

import java.util.List;

/** Reply of api/home/userMessageList.json. */
public class NotificationDto {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * id and targetId are boxed Long and stay null when their key is absent, so unboxing
         * either into a long throws NullPointerException; createTime, a primitive long, reads 0 in
         * the same case.
         */
        private Long id;
        private Long targetId;
        private String title;
        private String content;
        private long createTime;
        private int orderStatus;
        private int isMerchant;

        public Long getId() {
            return id;
        }

        public Long getTargetId() {
            return targetId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getIsMerchant() {
            return isMerchant;
        }
    }
}
