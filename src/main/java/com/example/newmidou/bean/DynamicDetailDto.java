/*
 * Wraps one dynamic's detail reply in two layers: data wraps getDynamicDetailsDto, which holds the
 * fields. Several of those fields are boxed (createTime, dynamicType, isFollow, isPraise), so they
 * can be null, unlike the int counts. praiseCount, isFollow and isPraise have setters, letting a
 * caller update a held detail in place after acting on it. No other field can be changed.
 */
package com.example.newmidou.bean;

/** Reply of api/info/getDynamicDetails.json: one dynamic. */
public class DynamicDetailDto {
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
         * The inner object's name mirrors the reply key, hence the getter getGetDynamicDetailsDto.
         */
        private GetDynamicDetailsDtoDTO getDynamicDetailsDto;

        public GetDynamicDetailsDtoDTO getGetDynamicDetailsDto() {
            return getDynamicDetailsDto;
        }

        public static class GetDynamicDetailsDtoDTO {
            private int userId;
            private String nickname;
            private String avatar;
            /**
             * createTime is a Long. Compare two of them with equals, because == compares
             * references and only values from -128 to 127 are cached.
             */
            private Long createTime;
            private String address;
            private String content;
            private Integer dynamicType;
            private String url;
            private String thumbnail;
            private int praiseCount;
            private int commentCount;
            /**
             * isFollow and isPraise are boxed Integers, so unboxing them where they are null
             * throws NullPointerException.
             */
            private Integer isFollow;
            private Integer isPraise;

            public int getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public String getAddress() {
                return address;
            }

            public String getContent() {
                return content;
            }

            public Integer getDynamicType() {
                return dynamicType;
            }

            public String getUrl() {
                return url;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            /**
             * This changes only this held object. The count and isPraise are not linked here, so
             * update both together when toggling, for example 3 to 4 with isPraise set.
             */
            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public Integer getIsFollow() {
                return isFollow;
            }

            /**
             * This takes an Integer, so null can be stored and will throw later if unboxed.
             */
            public void setIsFollow(Integer isFollow) {
                this.isFollow = isFollow;
            }

            public Integer getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(Integer isPraise) {
                this.isPraise = isPraise;
            }
        }
    }
}
