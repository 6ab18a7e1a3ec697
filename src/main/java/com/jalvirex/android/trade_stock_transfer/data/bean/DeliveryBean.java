/*
 * Read-only row of fourteen string fields with getters but no setters or constructor. Values come
 * only from reflection, such as a parser writing by field name, and unset ones read as null.
 */
package com.jalvirex.android.trade_stock_transfer.data.bean;

/**
 * 股转交割单查询（310735）返回的一行，数值均为字符串。
 */
public class DeliveryBean {

    /**
     * occur_date and business_time are separate text values; joining them into one timestamp is up
     * to the caller.
     */
    private String occur_date;    // 发生日期
    private String business_time;    // 成交时间
    private String stock_code;    // 证券代码
    private String stock_name;    // 证券名称
    private String business_name;    // 业务名称
    private String entrust_bs;    // 买卖方向
    /**
     * business_amount, business_price and business_balance are separate strings; nothing here
     * checks that, for example, 200 × 12.50 equals 2500.00.
     */
    private String business_amount;    // 成交数量
    private String business_price;    // 成交价格
    private String business_balance;    // 成交金额
    private String occur_balance;    // 发生金额
    private String post_amount;    // 股份余额
    private String post_balance;    // 资金余额
    private String money_type_name;    // 币种
    private String total_fee;    // 费用合计

    public String getOccur_date() {
        return occur_date;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public String getStock_code() {
        return stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public String getPost_amount() {
        return post_amount;
    }

    public String getPost_balance() {
        return post_balance;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public String getTotal_fee() {
        return total_fee;
    }
}
