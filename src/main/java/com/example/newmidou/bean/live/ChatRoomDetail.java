/*
 * Holds the details of one live room: besides the message it keeps a status string, and under data
 * the anchor's id, nickname and avatar, the room title, cover image, share address and whether the
 * viewer follows the anchor. All values are read-only.
 */
package com.example.newmidou.bean.live;

/** Reply of api/home/chatRoomDetail.json. */
public class ChatRoomDetail {
    private String message;
    /**
     * A status string beside the message, as in the login reply, so callers can test the outcome
     * without reading data.
     */
    private String status;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int userId;
        private String nickname;
        private String avatar;
        private String title;
        private String coverImage;
        private String shareUrl;
        /**
         * An int that reads 0 when the reply leaves it out, so 0 means unset here, not a real
         * follow state.
         */
        private int isFollow;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getIsFollow() {
            return isFollow;
        }
    }
}
