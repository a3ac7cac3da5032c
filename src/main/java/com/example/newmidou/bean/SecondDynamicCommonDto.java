/*
 * Holds one decoded comment thread: data keeps a total count and one top comment, and that top
 * comment keeps its own author, text and time plus the list of replies under it. Each reply is a
 * flat record with its own id, author id, userNickname, userAvatar, content and time. All levels
 * are read-only, so showing a new reply means fetching the thread again or keeping a separate
 * list.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/info/getSecondDynamicCommon.json: a comment with its replies. */
public class SecondDynamicCommonDto {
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
         * Read as given and not tied to any list size, so it can differ from
         * getGetSecondDynamicCommonDtos().size(), for example when only part of the replies came
         * back.
         */
        private int total;
        /**
         * Null when nothing fills it; the reply list is reached only through this object, so check
         * it first.
         */
        private GetSecondDynamicCommonListDTO getSecondDynamicCommonList;

        public int getTotal() {
            return total;
        }

        public GetSecondDynamicCommonListDTO getGetSecondDynamicCommonList() {
            return getSecondDynamicCommonList;
        }

        public static class GetSecondDynamicCommonListDTO {
            private int userId;
            private String nickname;
            private String avatar;
            private String content;
            /**
             * A long; the replies below use a long as well, so top comment and reply times compare
             * directly.
             */
            private long createTime;
            /**
             * Null rather than empty when the comment has no replies in the reply, so guard before
             * looping.
             */
            private List<GetSecondDynamicCommonDtosDTO> getSecondDynamicCommonDtos;

            public int getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public List<GetSecondDynamicCommonDtosDTO> getGetSecondDynamicCommonDtos() {
                return getSecondDynamicCommonDtos;
            }

            /**
             * Reply fields are named userNickname and userAvatar, not nickname and avatar as on
             * the top comment, so shared display code has to read each through its own getters.
             */
            public static class GetSecondDynamicCommonDtosDTO {
                /**
                 * Only replies carry an id of their own; the top comment here has just its
                 * author's userId.
                 */
                private int id;
                private int userId;
                private String userNickname;
                private String userAvatar;
                private String content;
                private long createTime;

                public int getId() {
                    return id;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserNickname() {
                    return userNickname;
                }

                public String getUserAvatar() {
                    return userAvatar;
                }

                public String getContent() {
                    return content;
                }

                public long getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
