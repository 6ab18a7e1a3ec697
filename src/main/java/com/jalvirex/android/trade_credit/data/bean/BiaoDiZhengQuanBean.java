/*
 * Holds one record of fifteen String fields named like the keys in the sample listing, with a
 * getter and setter for each and no other logic. Every value, ratios and status codes included, is
 * kept as text exactly as set, so parsing, defaulting and formatting fall to callers. Fields start
 * null and getters return them unchanged, so an unset value reaches the caller as null.
 */
package com.jalvirex.android.trade_credit.data.bean;

/**
 * No constructor is declared, so Java supplies the public no-argument one, and a new instance has
 * every field null until its setters run.
 */
public class BiaoDiZhengQuanBean {

    /**
     * fin_float_ratio : 00
     * remark : null
     * fin_status : 0
     * exchange_type : 1
     * stock_code : 510050
     * position_str : null
     * fin_std_ratio : null
     * slo_status : 0
     * slo_ratio : null
     * exchange_type_name : 沪A
     * slo_float_ratio : 00
     * slo_std_ratio : null
     * stock_type : 0
     * fin_ratio : 0.7000
     * stock_name : 50ETF
     */

    private String                                                          fin_float_ratio;
    /**
     * The sample shows null here, as it does for position_str and both std ratio fields, so
     * readers must null-check before use.
     */
    private String                                                          remark;
    private String                                                          fin_status;
    /**
     * Holds the code form, while exchange_type_name carries the display text for the same record;
     * nothing in the class keeps the two in step.
     */
    private String                                                          exchange_type;
    private String                                                          stock_code;
    private String                                                          position_str;
    private String                                                          fin_std_ratio;
    private String                                                          slo_status;
    private String                                                          slo_ratio;
    private String                                                          exchange_type_name;
    /**
     * The sample value 00 keeps its leading zero, which a conversion to a number would lose.
     */
    private String                                                          slo_float_ratio;
    private String                                                          slo_std_ratio;
    private String                                                          stock_type;
    /**
     * Kept as text such as 0.7000, so parse it before arithmetic or ordering: compared as strings,
     * 10.0000 sorts before 9.0000.
     */
    private String                                                          fin_ratio;
    private String                                                          stock_name;

    /**
     * No accessor here guards against null, unlike the getters in HeYueXinXiBean that turn null
     * into an empty string.
     */
    public String getFin_float_ratio() {
        return fin_float_ratio;
    }

    public void setFin_float_ratio(String fin_float_ratio) {
        this.fin_float_ratio = fin_float_ratio;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFin_status() {
        return fin_status;
    }

    public void setFin_status(String fin_status) {
        this.fin_status = fin_status;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getFin_std_ratio() {
        return fin_std_ratio;
    }

    public void setFin_std_ratio(String fin_std_ratio) {
        this.fin_std_ratio = fin_std_ratio;
    }

    public String getSlo_status() {
        return slo_status;
    }

    public void setSlo_status(String slo_status) {
        this.slo_status = slo_status;
    }

    public String getSlo_ratio() {
        return slo_ratio;
    }

    public void setSlo_ratio(String slo_ratio) {
        this.slo_ratio = slo_ratio;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getSlo_float_ratio() {
        return slo_float_ratio;
    }

    public void setSlo_float_ratio(String slo_float_ratio) {
        this.slo_float_ratio = slo_float_ratio;
    }

    public String getSlo_std_ratio() {
        return slo_std_ratio;
    }

    public void setSlo_std_ratio(String slo_std_ratio) {
        this.slo_std_ratio = slo_std_ratio;
    }

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public String getFin_ratio() {
        return fin_ratio;
    }

    public void setFin_ratio(String fin_ratio) {
        this.fin_ratio = fin_ratio;
    }

    public String getStock_name() {
        return stock_name;
    }

    /**
     * Setters store the reference as given, null included, with no trimming or validation.
     */
    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }
}
