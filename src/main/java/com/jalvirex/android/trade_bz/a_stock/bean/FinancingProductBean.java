/*
 * Holds one held-product row from a query of financial products sold on consignment. Each field is
 * a String filled from the JSON key named in its @JsonKey annotation, and each getter and setter
 * only stores or returns that string, with no parsing, trimming or checks. Prices, shares, ratios,
 * dates and flags therefore stay as text, so callers must parse them and handle null for any key
 * the response left out.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.annotation.SuppressLint;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 *
 * 持有代销金融产品查询
 *
 *
 */
@SuppressLint("ParcelCreator")
public class FinancingProductBean extends BaseBean {
    //成本价
    @JsonKey("cost_price")
    private String cost_price;
    //收益发生余额
    @JsonKey("income_balance")
    private String income_balance;
    //币种
    @JsonKey("money_type")
    private String money_type;
    //产品名称
    @JsonKey("product_name")
    private String product_name;
    //当前份额
    @JsonKey("current_amount")
    private String current_amount;
    //可卖份额
    @JsonKey("enable_amount")
    private String enable_amount;
    //产品代码
    @JsonKey("prod_code")
    private String prod_code;
    //预期收益率
    @JsonKey("prodpre_ratio")
    private String prodpre_ratio;
    //是否能卖
    @JsonKey("redemption_sign")
    private String redemption_sign;
    //最新市值
    @JsonKey("secum_market_value")
    private String secum_market_value;
    //购买日期
    @JsonKey("buy_date")
    private String buy_date;
    //产品状态
    @JsonKey("prod_status")
    private String prod_status;
    //产品份额净值
    @JsonKey("nav")
    private String nav;
    //期限  月份数
    @JsonKey("prod_term")
    private String prod_term;
    //产品名称
    @JsonKey("prod_name")
    private String prod_name;

    /**
     * Returned exactly as received; for example a cost price of "1.0250" keeps its trailing zero
     * because nothing here converts it to a number.
     */
    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getIncome_balance() {
        return income_balance;
    }

    public void setIncome_balance(String income_balance) {
        this.income_balance = income_balance;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    /**
     * Reads product_name only; prod_name is a separate field under its own key with the same
     * label, and setting one never updates the other.
     */
    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getCurrent_amount() {
        return current_amount;
    }

    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    /**
     * Sellable shares are kept apart from current_amount, and this class does not check that the
     * sellable amount stays at or below the current amount.
     */
    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getProd_code() {
        return prod_code;
    }

    public void setProd_code(String prod_code) {
        this.prod_code = prod_code;
    }

    public String getProdpre_ratio() {
        return prodpre_ratio;
    }

    public void setProdpre_ratio(String prodpre_ratio) {
        this.prodpre_ratio = prodpre_ratio;
    }

    /**
     * Returns the raw flag text; which values mean the product can be sold is decided by whoever
     * reads it, not here.
     */
    public String getRedemption_sign() {
        return redemption_sign;
    }

    public void setRedemption_sign(String redemption_sign) {
        this.redemption_sign = redemption_sign;
    }

    public String getSecum_market_value() {
        return secum_market_value;
    }

    public void setSecum_market_value(String secum_market_value) {
        this.secum_market_value = secum_market_value;
    }

    public String getBuy_date() {
        return buy_date;
    }

    public void setBuy_date(String buy_date) {
        this.buy_date = buy_date;
    }

    public String getProd_status() {
        return prod_status;
    }

    public void setProd_status(String prod_status) {
        this.prod_status = prod_status;
    }

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    /**
     * The term is a count of months held as text, so a caller must parse it before doing any date
     * arithmetic.
     */
    public String getProd_term() {
        return prod_term;
    }

    public void setProd_term(String prod_term) {
        this.prod_term = prod_term;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }
}
