/*
 * Holds seven private String fields with plain getters and setters that store and return values
 * unchanged, null included. Fields named as amounts are kept as text, and each field with a _nor
 * suffix sits beside a field of the same base name without any link between them.
 */
package com.jalvirex.android.trade_credit.data.bean;

public class TransferLinkBean {
    private String enable_amount;
    private String seat_no;
    private String exchange_type;
    /**
     * Stored apart from enable_amount; nothing here derives one from the other or checks which is
     * larger.
     */
    private String real_enable_amount;
    /**
     * stock_account_nor and seat_no_nor sit beside stock_account and seat_no as separate values;
     * setting one member of a pair leaves the other unchanged.
     */
    private String stock_account_nor;
    private String seat_no_nor;

    public String getReal_enable_amount() {
        return real_enable_amount;
    }

    public void setReal_enable_amount(String real_enable_amount) {
        this.real_enable_amount = real_enable_amount;
    }

    public String getStock_account_nor() {
        return stock_account_nor;
    }

    public void setStock_account_nor(String stock_account_nor) {
        this.stock_account_nor = stock_account_nor;
    }

    public String getSeat_no_nor() {
        return seat_no_nor;
    }

    public void setSeat_no_nor(String seat_no_nor) {
        this.seat_no_nor = seat_no_nor;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    /**
     * Declared after the accessors above, which Java allows; it behaves like the other fields and
     * stays null until set.
     */
    private String stock_account;

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }
}
