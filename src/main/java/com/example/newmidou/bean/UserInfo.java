/*
 * Holds one decoded profile reply: data wraps a userInfo record with the nickname, avatar, sex,
 * address, intro and follow state. There are no setters, so a follow change made on screen is not
 * stored here.
 */
package com.example.newmidou.bean;

/** Reply of api/user/getPersonalPageInfo.json: the user's profile. */
public class UserInfo {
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
         * Null when nothing fills it, so getData().getUserInfo() needs a check at each level.
         */
        private UserInfoDTO userInfo;

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        public static class UserInfoDTO {
            private String nickname;
            private String avatar;
            /**
             * An int that reads 0 when the reply leaves it out.
             */
            private int sex;
            private String address;
            private String intro;
            /** 1 when the signed-in viewer follows this user, else 2. */
            private int isFollow;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSex() {
                return sex;
            }

            public String getAddress() {
                return address;
            }

            public String getIntro() {
                return intro;
            }

            public int getIsFollow() {
                return isFollow;
            }
        }
    }
}
