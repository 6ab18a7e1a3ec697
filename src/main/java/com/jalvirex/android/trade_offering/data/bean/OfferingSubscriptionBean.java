/*
 * Mutable record of nine string fields named after the reply fields, covering a date, prices,
 * matched quantity and amount, and balances. Accessors pass values through unchanged. All numeric
 * text must be parsed by the caller, and unset fields read as null.
 */
package com.jalvirex.android.trade_offering.data.bean;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class OfferingSubscriptionBean {
    private String business_date;
    private String business_price;
    private String fundbal;
    /**
     * matchamt and matchqty are independent strings; nothing here checks that an amount equals
     * quantity times business_price, for example 500 × 10.00 = 5000.00.
     */
    private String matchamt;
    private String matchqty;
    /**
     * occur_balance, fundbal and stkbal are separate texts with no link enforced between them, so
     * a display that derives one from another must do its own parsing.
     */
    private String occur_balance;
    private String stkbal;
    private String stock_code;
    private String stock_name;

    public String getBusiness_date() {
        return business_date;
    }

    public void setBusiness_date(String business_date) {
        this.business_date = business_date;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getFundbal() {
        return fundbal;
    }

    public void setFundbal(String fundbal) {
        this.fundbal = fundbal;
    }

    public String getMatchamt() {
        return matchamt;
    }

    public void setMatchamt(String matchamt) {
        this.matchamt = matchamt;
    }

    public String getMatchqty() {
        return matchqty;
    }

    public void setMatchqty(String matchqty) {
        this.matchqty = matchqty;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public void setOccur_balance(String occur_balance) {
        this.occur_balance = occur_balance;
    }

    public String getStkbal() {
        return stkbal;
    }

    public void setStkbal(String stkbal) {
        this.stkbal = stkbal;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }
}
