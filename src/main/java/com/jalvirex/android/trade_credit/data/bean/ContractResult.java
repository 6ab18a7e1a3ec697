/*
 * Plain holder of three strings with getters and setters that store and return values unchanged;
 * an unset error_no stays null, so a success check on it must allow for null.
 */
package com.jalvirex.android.trade_credit.data.bean;

/**
 * 合约展期申请（303055）应答中的一条：每个合约各自的受理结果，error_no 为 "0" 表示成功。
 */
public class ContractResult {
    private String compact_id;
    private String error_no;
    private String error_info;

    public String getCompact_id() {
        return compact_id;
    }

    public void setCompact_id(String compact_id) {
        this.compact_id = compact_id;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
