/*
 * Holds the reply to opening a live room: data keeps two room ids, the push stream address, title,
 * share address, the anchor's nickname and avatar and the category name. There are no setters, so
 * the values stay as the reply gave them.
 */
package com.example.newmidou.bean.live;

/** Reply of api/home/openChatRoom.json: the room the anchor opened. */
public class ChatRoom {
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
         * Two room ids of different types: roomId is an int and chatRoomId is a string, so calls
         * that take a room have to be given the one they expect.
         */
        private int roomId;
        private String chatRoomId;
        /**
         * The address the anchor's stream is sent to, returned exactly as received.
         */
        private String pushStreamUrl;
        private String title;
        private String shareUrl;
        private String nickname;
        private String avatar;
        private String classifyName;

        public int getRoomId() {
            return roomId;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getPushStreamUrl() {
            return pushStreamUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getClassifyName() {
            return classifyName;
        }
    }
}
