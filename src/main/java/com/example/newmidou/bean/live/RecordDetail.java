/*
 * Holds one skill's details from the reply: title, top image, description, charge status, price
 * per time, service type and order count, under a message string. The class has only getters, so
 * its values come only from the mapped reply.
 */
package com.example.newmidou.bean.live;

/** Reply of api/home/getSkillDetails.json. */
public class RecordDetail {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String title;
        private String topImage;
        private String detailDescription;
        private int chargeStatus;
        /**
         * The price is a double, so a decimal amount is held in binary floating point; format it
         * for display instead of printing the raw value.
         */
        private double timesPrice;
        private int serviceType;
        private int orderCount;

        public int getId() {
            return id;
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

        public int getChargeStatus() {
            return chargeStatus;
        }

        public double getTimesPrice() {
            return timesPrice;
        }

        public int getServiceType() {
            return serviceType;
        }

        public int getOrderCount() {
            return orderCount;
        }
    }
}
