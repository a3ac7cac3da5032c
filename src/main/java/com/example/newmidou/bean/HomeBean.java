/*
 * Wraps the home page's masters in two layers: data wraps a masterAuth list. Each entry holds an
 * entry id, its owner's userId, display fields, an order count and pricing. All fields are
 * read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getHomeInformation.json: the masters shown on the home page. */
public class HomeBean {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<MasterAuthDTO> masterAuth;

        public List<MasterAuthDTO> getMasterAuth() {
            return masterAuth;
        }

        public static class MasterAuthDTO {
            /**
             * id and userId are separate values: id identifies the entry and userId its owner.
             * Using one in place of the other would look up the wrong record.
             */
            private int id;
            private int userId;
            private String title;
            private String topImage;
            private String detailDescription;
            private int orderCount;
            private int chargeStatus;
            /**
             * timesPrice is a double, so it is kept in binary floating point rather than as an
             * exact decimal.
             */
            private double timesPrice;
            /**
             * serviceType is an int here but a String in MasterAuth, so the two cannot be compared
             * without converting one of them.
             */
            private int serviceType;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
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
        }
    }
}
