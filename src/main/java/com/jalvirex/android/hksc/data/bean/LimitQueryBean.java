/*
 * Holds one quota record as private String fields with plain getters and setters. Codes and their
 * display names sit in separate fields with no lookup between them, and quotas are text, null
 * until set, so any arithmetic or code mapping happens in the caller.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 个人额度查询字段
 */
public class LimitQueryBean {
    /**
     * 股票类型
     * 0-陆股通沪市
     * 1-港股通沪市
     * 2-陆股通深市
     * 3-港股通深市
     */
    private String exchange_type;
    /**
     * 股票类型名称
     */
    private String exchange_type_name;
    /**
     * 港股通额度
     */
    private String total_quota;
    /**
     * 剩余额度
     */
    private String surplus_quota;
    /**
     * 额度账户有效期
     */
    private String valid_date;
    /**
     * 港股交易状态
     */
    private String hkmarket_status;
    /**
     * 港股交易状态名称
     * 0、N：正常
     * 1、I:暂停
     * 2、X:订单不接受
     */
    private String hkmarket_status_name;
    /**
     * 产品状态
     */
    private String product_status;
    /**
     * 产品状态名称
     * 0、正常状态
     * 1、停用状态
     * 2、待删除状态
     */
    private String product_status_name;

    /**
     * Returns the stored name as given; it is not derived from product_status, so the two can
     * disagree if only one is set.
     */
    public String getProduct_status_name() {
        return product_status_name;
    }

    public void setProduct_status_name(String product_status_name) {
        this.product_status_name = product_status_name;
    }

    public String getProduct_status() {
        return product_status;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    /**
     * The code list is written on this name field rather than on hkmarket_status, and neither
     * setter checks values against it.
     */
    public String getHkmarket_status_name() {
        return hkmarket_status_name;
    }

    public void setHkmarket_status_name(String hkmarket_status_name) {
        this.hkmarket_status_name = hkmarket_status_name;
    }

    /**
     * Remaining quota as text; no check ties it to total_quota, so a total of "100" with a
     * remaining "120" would be stored unchanged.
     */
    public String getSurplus_quota() {
        return surplus_quota;
    }

    public void setSurplus_quota(String surplus_quota) {
        this.surplus_quota = surplus_quota;
    }

    /**
     * Returns the raw code; the field comment lists 0 to 3, but setExchange_type accepts any
     * string.
     */
    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getHkmarket_status() {
        return hkmarket_status;
    }

    public void setHkmarket_status(String hkmarket_status) {
        this.hkmarket_status = hkmarket_status;
    }

    public String getTotal_quota() {
        return total_quota;
    }

    public void setTotal_quota(String total_quota) {
        this.total_quota = total_quota;
    }
}
