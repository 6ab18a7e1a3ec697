/*
 * Carries one cancellable order row from the order query, all as strings under the server's field
 * names. Of these, entrust_no and exchange_type are what a cancel request sends back, so both must
 * be kept exactly as the reply gave them.
 */
package com.jalvirex.android.trade_stock_transfer.data.bean;

/**
 * 股转可撤委托（301704）返回的一行，撤单（301705）时回传 entrust_no 与 exchange_type。
 */
public class STRevocationBean {

    private String stock_code;    // 证券代码
    private String stock_name;    // 证券名称
    private String exchange_type;    // 交易市场
    /**
     * Order number that, together with exchange_type, identifies this order in a cancel request.
     */
    private String entrust_no;    // 委托编号
    private String entrust_bs;    // 买卖方向
    private String entrust_name;    // 委托类别名称
    private String entrust_amount;    // 委托数量
    private String entrust_price;    // 委托价格
    private String entrust_time;    // 委托时间
    private String entrust_state_name;    // 委托状态名称
    /**
     * business_amount and business_price describe what has been filled so far, kept apart from the
     * entrust_amount and entrust_price that were ordered.
     */
    private String business_amount;    // 成交数量
    private String business_price;    // 成交价格

    public String getStock_code() {
        return stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public String getEntrust_name() {
        return entrust_name;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public String getEntrust_state_name() {
        return entrust_state_name;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public String getBusiness_price() {
        return business_price;
    }
}
