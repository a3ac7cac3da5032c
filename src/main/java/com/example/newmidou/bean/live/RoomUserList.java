/*
 * Holds a room's state and member list from one reply: popularity, room status, an admin flag, two
 * boolean flags, and the users as RoomUserDTO entries with id, nickname and avatar.
 */
package com.example.newmidou.bean.live;

import java.util.List;

/** Reply of api/home/getRoomUserList.json: the room state and its users. */
public class RoomUserList {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int popularity;
        private int roomStatus;
        private int isAdmin;
        /**
         * mute and pullLlack are booleans read through is-getters; a missing key leaves them
         * false, so absence looks the same as an explicit false.
         */
        private boolean mute;
        private boolean pullLlack;
        /**
         * This is null when the reply has no roomUser key, so check it before iterating.
         */
        private List<RoomUserDTO> roomUser;

        public int getPopularity() {
            return popularity;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public boolean isMute() {
            return mute;
        }

        public boolean isPullLlack() {
            return pullLlack;
        }

        public List<RoomUserDTO> getRoomUser() {
            return roomUser;
        }

        public static class RoomUserDTO {
            private int userId;
            private String nickname;
            private String avatar;

            public int getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
