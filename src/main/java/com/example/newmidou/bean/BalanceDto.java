/*
 * Wraps the wallet reply as a message plus one data object with three money amounts and an account
 * string. All fields are read-only here.
 */
package com.example.newmidou.bean;

import java.math.BigDecimal;

/** Reply of api/order/getBalance.json: the wallet balances. */
public class BalanceDto {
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
         * The amounts are BigDecimal, so decimal values stay exact: 0.10 plus 0.20 gives 0.30, not
         * 0.30000000000000004 as a double sum would.
         */
        private BigDecimal balance;
        private BigDecimal rechargeBalance;
        private BigDecimal withdrawBalance;
        private String alipayAccount;

        public BigDecimal getBalance() {
            return balance;
        }

        public BigDecimal getRechargeBalance() {
            return rechargeBalance;
        }

        public BigDecimal getWithdrawBalance() {
            return withdrawBalance;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }
    }
}
