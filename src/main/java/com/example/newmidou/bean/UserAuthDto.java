/*
 * Holds the decoded list of a user's skills: data wraps the list of entries, and each entry keeps
 * its id, title, top image, description, charge status, price per time and service type. Every
 * field is read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/home/getUserAuthList.json: a user's skills. */
public class UserAuthDto {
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
         * Null rather than empty when the user has no skills in the reply.
         */
        private List<MasterAuthListDTO> masterAuthList;

        public List<MasterAuthListDTO> getMasterAuthList() {
            return masterAuthList;
        }

        public static class MasterAuthListDTO {
            private int id;
            private String title;
            private String topImage;
            private String detailDescription;
            private int chargeStatus;
            /**
             * A double, so prices can carry rounding error; round before display.
             */
            private double timesPrice;
            /**
             * An Integer, so it can be null, and unboxing it into an int throws
             * NullPointerException; the search bean keeps the same field as an int.
             */
            private Integer serviceType;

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

            public Integer getServiceType() {
                return serviceType;
            }
        }
    }
}
