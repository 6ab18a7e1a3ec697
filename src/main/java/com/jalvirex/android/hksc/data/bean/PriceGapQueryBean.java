/*
 * Holds one price-band record as private String fields with plain getters and setters. Limits and
 * step are text, null until set, and nothing here checks that down_limit is below up_limit or that
 * a price fits the step.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * The accessors follow a different order from the fields; each reads or writes only its own field.
 */
public class PriceGapQueryBean {
    /**
     * 市场
     */
    private String exchange_type;

    /**
     * 交易板块名称
     */
    private String exchange_type_name;

    /**
     * 股票分类名称
     */
    private String stock_type_name;

    /**
     * 涨停价格
     */
    private String up_limit;

    /**
     * 跌停价格
     */
    private String down_limit;

    /**
     * 档位
     */
    private String position_str;

    /**
     * 步距
     */
    private String step_price;

    /**
     * 生效日期
     */
    private String date;

    /**
     * Step as text; any rounding of a price to this step happens outside this class after parsing.
     */
    public String getStep_price() {
        return step_price;
    }

    public void setStep_price(String step_price) {
        this.step_price = step_price;
    }

    public String getUp_limit() {
        return up_limit;
    }

    public void setUp_limit(String up_limit) {
        this.up_limit = up_limit;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getStock_type_name() {
        return stock_type_name;
    }

    public void setStock_type_name(String stock_type_name) {
        this.stock_type_name = stock_type_name;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getDown_limit() {
        return down_limit;
    }

    public void setDown_limit(String down_limit) {
        this.down_limit = down_limit;
    }

    /**
     * Effective date text, stored and returned unparsed.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Here position_str carries the 档位 label, while the same field name in DeliveryOrderQueryBean
     * is labelled 定位串; the two classes share no code.
     */
    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }
}
