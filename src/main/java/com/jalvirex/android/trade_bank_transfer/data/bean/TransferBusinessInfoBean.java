/*
 * One record from a reply with two flag fields, kept as strings exactly as received, exposed
 * through plain getters and setters.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class TransferBusinessInfoBean {
    private String bank_password_flag;
    private String fund_password_flag;

    public String getBank_password_flag() {
        return bank_password_flag;
    }

    public void setBank_password_flag(String bank_password_flag) {
        this.bank_password_flag = bank_password_flag;
    }

    public String getFund_password_flag() {
        return fund_password_flag;
    }

    public void setFund_password_flag(String fund_password_flag) {
        this.fund_password_flag = fund_password_flag;
    }
}
