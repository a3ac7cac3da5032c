/*
 * Holds the decoded list of recharge options, each pairing a numeric price with its display text;
 * all values are read-only.
 */
package com.example.newmidou.bean;

import java.util.List;

/** Reply of api/user/getRechargePrice.json: the recharge amounts on offer. */
public class RechargeDto {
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
         * The number to charge is kept apart from priceDesc, which is only text, so payment code
         * should read this field rather than parse the text.
         */
        private double price;
        private String priceDesc;

        public double getPrice() {
            return price;
        }

        public String getPriceDesc() {
            return priceDesc;
        }
    }
}
