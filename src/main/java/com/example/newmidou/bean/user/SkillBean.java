/*
 * Holds a category's master list reply: one DataDTO per offering with its auth id, title, top
 * image, description, order count, charge status, price per time and service type, plus a nested
 * UserInfoDTO that carries only the user id.
 */
package com.example.newmidou.bean.user;

import java.util.List;

/** Reply of api/home/getMasterList.json: masters of a category. */
public class SkillBean {
    private String message;
    private List<DataDTO> data;

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int authId;
        private String title;
        private String topImage;
        private String detailDescription;
        private int orderCount;
        private int chargeStatus;
        private double timesPrice;
        private int serviceType;
        /**
         * The user id sits one level down in userInfo, which is null if the reply omits it; in
         * that case getUserInfo().getUserId() throws NullPointerException.
         */
        private UserInfoDTO userInfo;

        public int getAuthId() {
            return authId;
        }

        public String getTitle() {
            return title;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getDetailDescription() {
            return detailDescription;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getChargeStatus() {
            return chargeStatus;
        }

        public double getTimesPrice() {
            return timesPrice;
        }

        public int getServiceType() {
            return serviceType;
        }

        public UserInfoDTO getUserInfo() {
            return userInfo;
        }

        public static class UserInfoDTO {
            private int userId;

            public int getUserId() {
                return userId;
            }
        }
    }
}
