/*
 * Holds one product description as nine string fields with plain getters and setters, and meets
 * JSONBean's abstract toString by listing every field. No constructor is declared, so Java
 * supplies a public no-arg one and every field starts as null.
 */
package com.jalvirex.investdtzq.beans;

public class MallInfoBean extends JSONBean {
    private String product_id;
    private String invest_description;
    /**
     * sale_month_price stays text, so "9.90" is kept exactly and is not turned into 9.9. Any
     * numeric use requires parsing by the caller.
     */
    private String sale_month_price;
    private String product_code;
    private String buy_description;
    private String product_name;
    private String service_type;
    /**
     * freeflag is a string rather than a boolean. Whatever value it receives is kept, and nothing
     * maps it to true or false.
     */
    private String freeflag;
    /**
     * product_sort is text, so if it is compared as a string, "10" orders before "9".
     */
    private String product_sort;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getInvest_description() {
        return invest_description;
    }

    public void setInvest_description(String invest_description) {
        this.invest_description = invest_description;
    }

    public String getSale_month_price() {
        return sale_month_price;
    }

    public void setSale_month_price(String sale_month_price) {
        this.sale_month_price = sale_month_price;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getBuy_description() {
        return buy_description;
    }

    public void setBuy_description(String buy_description) {
        this.buy_description = buy_description;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getFreeflag() {
        return freeflag;
    }

    public void setFreeflag(String freeflag) {
        this.freeflag = freeflag;
    }

    public String getProduct_sort() {
        return product_sort;
    }

    public void setProduct_sort(String product_sort) {
        this.product_sort = product_sort;
    }

    /**
     * Lists the nine fields in declaration order, each in single quotes. A null field shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "MallInfoBean{" +
                "product_id='" + product_id + '\'' +
                ", invest_description='" + invest_description + '\'' +
                ", sale_month_price='" + sale_month_price + '\'' +
                ", product_code='" + product_code + '\'' +
                ", buy_description='" + buy_description + '\'' +
                ", product_name='" + product_name + '\'' +
                ", service_type='" + service_type + '\'' +
                ", freeflag='" + freeflag + '\'' +
                ", product_sort='" + product_sort + '\'' +
                '}';
    }
}
