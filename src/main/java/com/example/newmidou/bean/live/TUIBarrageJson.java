/*
 * Mirrors the custom-message JSON of a barrage in three levels: an envelope with business id,
 * platform and version; a Data part with the text; and an ExtInfo part with the sender's id,
 * nickname and avatar URL. Unlike the reply beans it has setters, so a sender fills it before
 * serializing and a receiver reads it back after parsing.
 */
package com.example.newmidou.bean.live;

/** The JSON of a barrage sent as a group custom message. */
public class TUIBarrageJson {
    private String businessID;
    private String platform;
    private String version;
    private Data data;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    /**
     * platform has a setter but no getter, so it is written out but cannot be read back through
     * this class.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String message;
        /**
         * extInfo starts null; set it before reading sender fields through getExtInfo(), or any
         * call on the returned value throws NullPointerException.
         */
        private ExtInfo extInfo;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ExtInfo getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(ExtInfo extInfo) {
            this.extInfo = extInfo;
        }

        public static class ExtInfo {
            private String userID;
            private String nickName;
            private String avatarUrl;

            public String getUserID() {
                return userID;
            }

            public void setUserID(String userID) {
                this.userID = userID;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }
        }
    }
}
