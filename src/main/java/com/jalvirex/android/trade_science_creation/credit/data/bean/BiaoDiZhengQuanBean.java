/*
 * Holds one security record for the credit module as plain String fields, each with a getter and
 * setter and no other logic. Field names match the keys in the sample record below, so a
 * name-based JSON mapper can fill them directly; renaming a field would drop that key. Every value
 * stays text, including the ratios, so any arithmetic or comparison is left to whoever reads the
 * bean.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

/**
 * 标的证券bean
 */

public class BiaoDiZhengQuanBean {
    /**
     * exchange_type_name : 上海A股
     * position_str : 06148112030f1212
     * fin_ratio : 0.06
     * slo_status : 可融
     * exchange_type : 1
     * fin_status : 实时融
     * stock_code : 600408
     * fin_std_ratio : 0
     * stock_type : 12
     * slo_ratio :
     * slo_std_ratio : 0
     * slo_float_ratio : 0
     * fin_float_ratio : -0.01
     * stock_name : 安泰集团
     * remark : 实时融 融 限融
     */

    private String exchange_type_name;
    /**
     * Stored verbatim; nothing in this class reads, checks or builds it, so its format is whatever
     * the source supplied.
     */
    private String position_str;
    /**
     * Ratios arrive as decimal text such as 0.06 or -0.01 in the sample, so a caller must parse
     * them and must allow a negative value.
     */
    private String fin_ratio;//融资保证金比例
    private String slo_status;//融券状态
    private String exchange_type;//交易市场
    private String fin_status;//融资标识
    private String stock_code;//标的证券代码
    private String fin_std_ratio;//融资比例标准值
    private String stock_type;//产品类别
    /**
     * The sample leaves this one empty, so a caller parsing it must handle an empty string as well
     * as null.
     */
    private String slo_ratio;//融券保证金比例
    private String slo_std_ratio;//融券比例标准值
    private String slo_float_ratio;//融券比例浮动值
    private String fin_float_ratio;//融资比例浮动值
    private String stock_name;//标的证券名称
    private String remark;//备注

    /**
     * The accessors below do no trimming, parsing or validation; a field that was never set
     * returns null.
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

    /**
     * Last accessor pair; any new field needs its own pair, since the class exposes fields in no
     * other way.
     */
    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }
}
