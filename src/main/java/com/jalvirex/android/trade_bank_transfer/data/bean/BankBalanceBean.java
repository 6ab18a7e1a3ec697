/*
 * One balance record from a reply; fundeffect is kept as a string, exactly as received.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class BankBalanceBean {
    private String fundeffect;

    public String getFundeffect() {
        return fundeffect;
    }

    public void setFundeffect(String fundeffect) {
        this.fundeffect = fundeffect;
    }
}
