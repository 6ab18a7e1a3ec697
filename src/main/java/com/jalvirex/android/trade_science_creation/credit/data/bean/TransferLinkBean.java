/*
 * Holds account, seat and available-amount values as text. Each private String field has a plain
 * getter and setter, none of which checks or converts values, so unset fields read as null.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class TransferLinkBean {



    /**
     * 信用可用
     */
    private String real_enable_amount;
    /**
     * 证券交易账户
     */
    private String stock_account_nor;
    /**
     * 普通证券交易席位号
     */
    private String seat_no_nor;

    /**
     * 市场代码
     */
    private String  exchange_type;
    /**
     * 席位号
     */
    private String  seat_no;

    /**
     * 可用数量
     */
    private String enable_amount;
    /**
     * 股东代码
     */
    private String stock_account;

    public String getReal_enable_amount() {
        return real_enable_amount;
    }

    /**
     * real_enable_amount and enable_amount are separate fields. Setting one does not update the
     * other, so the two may differ.
     */
    public void setReal_enable_amount(String real_enable_amount) {
        this.real_enable_amount = real_enable_amount;
    }

    public String getStock_account_nor() {
        return stock_account_nor;
    }

    /**
     * The _nor account and seat fields are independent of stock_account and seat_no, so a caller
     * that needs both sets must write all four.
     */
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

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }
}
