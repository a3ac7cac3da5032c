/*
 * Wraps a master's own skill entry, used to fill an edit form. It holds a category id and name, a
 * service type, text fields, pricing and media. Every field is read-only, so an edited value has
 * to be kept somewhere other than this object.
 */
package com.example.newmidou.bean;

/** Reply of api/user/getMasterAuth.json: a master's own skill entry, for editing. */
public class MasterAuth {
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
         * classifyId is a boxed Integer and can be null. Unboxing it with no check throws
         * NullPointerException.
         */
        private Integer classifyId;
        private String gameClassify;
        /**
         * serviceType is a String here, while HomeBean's is an int.
         */
        private String serviceType;
        private String title;
        private String detailDescription;
        /**
         * timesPrice is a double, and chargeStatus is an int with no meaning defined here.
         */
        private double timesPrice;
        private int chargeStatus;
        private String topImage;
        /**
         * detailPics and video are single Strings, and no parsing of them happens in this class.
         */
        private String detailPics;
        private String video;

        public Integer getClassifyId() {
            return classifyId;
        }

        public String getGameClassify() {
            return gameClassify;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getTitle() {
            return title;
        }

        public String getDetailDescription() {
            return detailDescription;
        }

        public double getTimesPrice() {
            return timesPrice;
        }

        public int getChargeStatus() {
            return chargeStatus;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getDetailPics() {
            return detailPics;
        }

        public String getVideo() {
            return video;
        }
    }
}
