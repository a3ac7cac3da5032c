/*
 * Holds the wallet log reply: income and expenditure totals as BigDecimal, plus a list of
 * ResultDTO records, each with a title, signed price text, resulting balance and creation time
 * text.
 */
package com.example.newmidou.bean.order;

import java.math.BigDecimal;
import java.util.List;

/** Reply of api/user/getWalletLogList.json: wallet records. */
public class WalletList {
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
         * BigDecimal keeps decimal amounts exact. Compare values with compareTo, because equals
         * also compares scale: 1.0 and 1.00 are not equal under equals.
         */
        private BigDecimal income;
        private BigDecimal expenditure;
        private List<ResultDTO> result;

        public BigDecimal getIncome() {
            return income;
        }

        public BigDecimal getExpenditure() {
            return expenditure;
        }

        public List<ResultDTO> getResult() {
            return result;
        }

        public static class ResultDTO {
            private String detailTitle;
            /**
             * signedPrice and createTime are strings, passed through exactly as the reply formats
             * them with no parsing here.
             */
            private String signedPrice;
            private BigDecimal balance;
            private String createTime;

            public String getDetailTitle() {
                return detailTitle;
            }

            public String getSignedPrice() {
                return signedPrice;
            }

            public BigDecimal getBalance() {
                return balance;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
