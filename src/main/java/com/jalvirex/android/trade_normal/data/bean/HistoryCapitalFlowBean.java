/*
 * Carries one capital-flow row as plain strings, and is the row type for both the today and the
 * history capital-flow screens. It has getters only and no constructor arguments, so its private
 * fields stay null unless reflection fills them, such as a JSON parser writing by field name.
 */
package com.jalvirex.android.trade_normal.data.bean;

/**
 * 资金流水查询（301505）返回的一行
 */
public class HistoryCapitalFlowBean {

    private String serial_no;
    private String business_date;
    private String business_name;
    private String entrust_bs;
    private String money_type_name;
    /**
     * Amounts stay as the reply's text, so any sum or formatting must parse them first and cope
     * with null or non-numeric values.
     */
    private String occur_balance;
    private String post_balance;

    public String getSerial_no() {
        return serial_no;
    }

    public String getBusiness_date() {
        return business_date;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public String getPost_balance() {
        return post_balance;
    }
}

