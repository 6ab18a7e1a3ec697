/*
 * Holds three String values, two identifiers from the sample listing plus an error_info text, each
 * with a plain getter and setter.
 */
package com.jalvirex.android.trade_credit.data.bean;

public class EntrustResultBean {

    /**
     * entrust_no : 2739
     * compact_id : 8506511
     */

    private String entrust_no;
    private String compact_id;
    /**
     * Absent from the sample listing; it stays null unless it is set.
     */
    private String error_info;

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

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
