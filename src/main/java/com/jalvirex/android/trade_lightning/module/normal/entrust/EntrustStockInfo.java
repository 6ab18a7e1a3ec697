/*
 * Holds, as raw text, the stock snapshot handed over by the quote page: code, name, market and
 * type, the current and clicked prices, the limit prices, the best bid and ask, and two board
 * flags. There are no setters or constructor, so the fields are written reflectively when the JSON
 * is parsed, and any key the JSON lacks reads back as null.
 */
package com.jalvirex.android.trade_lightning.module.normal.entrust;

/**
 * 行情页发起闪电买卖时带来的股票信息（启动参数 trade_business_data 的 JSON，字段名即 JSON 键名）。
 */
public class EntrustStockInfo {

    private String stock_code;    // 证券代码
    private String stock_name;    // 证券名称
    private String market;    // 市场
    private String stock_type;    // 证券类别
    private String nowprice;    // 现价
    /**
     * Distinct from nowprice: callers can prefill the order price with the price the user tapped
     * rather than the latest one.
     */
    private String price;    // 点击的价格
    private String up_limit;    // 涨停价
    private String down_limit;    // 跌停价
    private String buyprice1;    // 买一价
    private String sellprice1;    // 卖一价
    private String chaIsKCB;    // "K" 为科创板
    private String chaVentureFlag;    // 创业板/风险警示标志

    public String getStock_code() {
        return stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public String getMarket() {
        return market;
    }

    public String getStock_type() {
        return stock_type;
    }

    /**
     * Returned unparsed; converting the text to a number, and handling empty text, is left to the
     * caller.
     */
    public String getNowprice() {
        return nowprice;
    }

    public String getPrice() {
        return price;
    }

    public String getUp_limit() {
        return up_limit;
    }

    public String getDown_limit() {
        return down_limit;
    }

    public String getBuyprice1() {
        return buyprice1;
    }

    public String getSellprice1() {
        return sellprice1;
    }

    /**
     * Compared by callers as text; this getter returns the raw flag, or null when absent.
     */
    public String getChaIsKCB() {
        return chaIsKCB;
    }

    public String getChaVentureFlag() {
        return chaVentureFlag;
    }
}
