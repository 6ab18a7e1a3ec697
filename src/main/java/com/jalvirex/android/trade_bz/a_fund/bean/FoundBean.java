/*
 * Declares only abstract getters and setters for code, name and exchange type, so callers can
 * handle any subclass's suggestion through this one type.
 */
package com.jalvirex.android.trade_bz.a_fund.bean;

/**
 * 基金代码联想结果的公共部分（ETF、LOF 的联动bean各自保存字段并实现这些访问方法）
 */
public abstract class FoundBean {

    public abstract String getStock_code();

    public abstract void setStock_code(String stock_code);

    public abstract String getStock_name();

    public abstract void setStock_name(String stock_name);

    public abstract String getExchange_type();

    public abstract void setExchange_type(String exchange_type);
}
