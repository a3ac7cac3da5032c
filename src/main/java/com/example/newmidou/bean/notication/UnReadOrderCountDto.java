/*
 * Holds the unread-count reply as four separate counters for system, order, dynamic and news
 * messages. No total is kept, so a badge sum must add the four getters; an absent counter reads 0.
 * For example, counts of 2, 0, 3 and 1 sum to 6.
 */
package com.example.newmidou.bean.notication;

/** Reply of api/user/getUnReadMessageCount.json. */
public class UnReadOrderCountDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int unreadSystemMessageCount;
        private int unreadOrderMessageCount;
        private int unreadDynamicMessageCount;
        private int unreadNewsMessageCount;

        public int getUnreadSystemMessageCount() {
            return unreadSystemMessageCount;
        }

        public int getUnreadOrderMessageCount() {
            return unreadOrderMessageCount;
        }

        public int getUnreadDynamicMessageCount() {
            return unreadDynamicMessageCount;
        }

        public int getUnreadNewsMessageCount() {
            return unreadNewsMessageCount;
        }
    }
}
