/*
 * Holds the decoded list of the user's bought tutorials: the data field is the list itself, with
 * no extra wrapper object. Each order carries its own id, the id of the tutorial it bought, the
 * title, category name, price, a creation time kept as text, and an AuthUserDTO with the id,
 * nickname and avatar of the author. Every member is read-only here.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/user/getMyOrderList.json: bought tutorials. */
public class OrderListDto {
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
         * A Long, so it can be null, and unboxing a null into a long throws NullPointerException.
         */
        private Long id;
        private int tutorialsId;
        private String title;
        private String gameClassifyName;
        private double price;
        /**
         * Kept as text, so no date parsing happens here, and sorting on it sorts the characters,
         * not the times.
         */
        private String createTime;
        /**
         * Null when the reply leaves out the author, so check it before reading the nickname or
         * avatar.
         */
        private AuthUserDTO authUser;

        public Long getId() {
            return id;
        }

        public int getTutorialsId() {
            return tutorialsId;
        }

        public String getTitle() {
            return title;
        }

        public String getGameClassifyName() {
            return gameClassifyName;
        }

        public double getPrice() {
            return price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public AuthUserDTO getAuthUser() {
            return authUser;
        }

        public static class AuthUserDTO {
            private int id;
            private String nickname;
            private String avatar;

            public int getId() {
                return id;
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
