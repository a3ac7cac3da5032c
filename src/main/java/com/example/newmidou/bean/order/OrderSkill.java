/*
 * Holds the skill-order list reply: one DataDTO per order with its id, order number, status, item
 * text, images, service type, total fee and recommend flag.
 */
package com.example.newmidou.bean.order;

import java.util.List;

/** Reply of api/user/getOrderMasterList.json: skill orders. */
public class OrderSkill {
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
         * id and status are boxed Integer and null when absent, whereas serviceType and
         * isRecommend are int and read 0, so a 0 in those two cannot be told apart from a missing
         * key.
         */
        private Integer id;
        private String orderSn;
        private Integer status;
        private String title;
        private String detailDescription;
        private String topImage;
        /**
         * detailPics holds all the pictures in one string; the split rule is not set here.
         */
        private String detailPics;
        private int serviceType;
        private double totalFee;
        private int isRecommend;

        public Integer getId() {
            return id;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getDetailDescription() {
            return detailDescription;
        }

        public String getTopImage() {
            return topImage;
        }

        public String getDetailPics() {
            return detailPics;
        }

        public int getServiceType() {
            return serviceType;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public int getIsRecommend() {
            return isRecommend;
        }
    }
}
