/*
 * Wraps the invitation reply: a code, a share address, a count, a total amount, and a list of
 * invitees each with a name, phone and amount. The money fields are BigDecimal, so they stay
 * exact. Everything is read-only.
 */
package com.example.newmidou.bean;

import java.math.BigDecimal;
import java.util.List;

/** Reply of api/user/getInvitationCodeDetails.json: the invitation code and who used it. */
public class InviteDto {
    private String message;
    private DataDTO data;

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String code;
        private String shareUrl;
        private int count;
        /**
         * For BigDecimal, use compareTo to compare amounts, since equals also compares scale: 1.0
         * and 1.00 are not equal, but compareTo returns 0.
         */
        private BigDecimal amount;
        /**
         * The list is null unless filled, even when count is above zero, so check it before
         * iterating.
         */
        private List<InvitationCodeList> invitationCodeList;

        public String getCode() {
            return code;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getCount() {
            return count;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public List<InvitationCodeList> getInvitationCodeList() {
            return invitationCodeList;
        }

        public static class InvitationCodeList {
            private String userName;
            /**
             * phone is a String, so leading zeros and a plus sign are kept as sent.
             */
            private String phone;
            private BigDecimal amount;

            public String getUserName() {
                return userName;
            }

            public String getPhone() {
                return phone;
            }

            public BigDecimal getAmount() {
                return amount;
            }
        }
    }
}
