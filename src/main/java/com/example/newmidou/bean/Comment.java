/*
 * Wraps a reply of first-level comments: a message, then a data object holding a list of comments.
 * Each comment can carry one nested object that summarises its replies with a single reply's
 * author and text plus a total. The class is read-only, with getters that mirror the reply's key
 * names.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/info/getOneDynamicCommon.json: first-level comments of a dynamic or article. */
public class Comment {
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
         * The field takes its name from the reply key, which is why its getter reads
         * getGetOneDynamicCommon.
         */
        private List<GetOneDynamicCommonDTO> getOneDynamicCommon;

        public List<GetOneDynamicCommonDTO> getGetOneDynamicCommon() {
            return getOneDynamicCommon;
        }

        public static class GetOneDynamicCommonDTO {
            private int commonId;
            private int userId;
            private String nickname;
            private String avatar;
            private String content;
            /**
             * createTime is a long here, so a millisecond-sized value fits.
             */
            private long createTime;
            /**
             * This nested object is a single object, not a list. It holds the fields of one reply
             * together with a count of all replies.
             */
            private GetSecondCommontByCreateTimeDtoDTO getSecondCommontByCreateTimeDto;

            public int getCommonId() {
                return commonId;
            }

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

            public GetSecondCommontByCreateTimeDtoDTO getGetSecondCommontByCreateTimeDto() {
                return getSecondCommontByCreateTimeDto;
            }

            public static class GetSecondCommontByCreateTimeDtoDTO {
                private int userId;
                private String nickname;
                private String content;
                /**
                 * total is a primitive int and reads 0 when it is not filled.
                 */
                private int total;

                public int getUserId() {
                    return userId;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getContent() {
                    return content;
                }

                public int getTotal() {
                    return total;
                }
            }
        }
    }
}
