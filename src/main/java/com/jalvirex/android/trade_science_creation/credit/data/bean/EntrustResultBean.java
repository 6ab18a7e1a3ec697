/*
 * Carries the reply to an order request: an order number, a contract id and an error text, each a
 * String that stays null until set, with a plain getter and setter. The class itself does not tell
 * success from failure.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

/**
 * 委托结果bean
 */

public class EntrustResultBean {

    /**
     * entrust_no : 144047
     */

    private String entrust_no;//委托号
    private String compact_id;

    private String error_info;

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getCompact_id() {
        return compact_id;
    }

    public void setCompact_id(String compact_id) {
        this.compact_id = compact_id;
    }
}
