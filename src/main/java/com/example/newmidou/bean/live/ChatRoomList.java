/*
 * Holds the live-room list reply: a message string and one DataDTO per room with its ids, pull
 * URL, title, images, online count and audit status. The classes expose only getters, so they are
 * read after the reply is mapped from JSON and are not built by hand.
 */
package com.example.newmidou.bean.live;

import java.util.List;

/** Reply of api/home/chatRoomList.json: the live rooms. */
public class ChatRoomList {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One room. The int fields read 0 when their key is absent, while the String fields stay null.
     */
    public static class DataDTO {
        private int id;
        private String chatRoomId;
        private String pullUrl;
        private String title;
        private String coverImage;
        private String avatar;
        private int onLineCount;
        private int auditStatus;

        public int getId() {
            return id;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getOnLineCount() {
            return onLineCount;
        }

        public int getAuditStatus() {
            return auditStatus;
        }
    }
}
