/*
 * Holds one record as a set of private String fields, each read and written through its own getter
 * and setter, with no constructor logic, validation or cross-field rules. Every value is kept as
 * text exactly as set, including the fields named as dates, balances, days and statuses, so
 * callers must do any parsing or arithmetic. The getters for date_clear and entrust_no turn a null
 * field into an empty string. Every other getter returns null when its field was never set or was
 * set to null. Setters only store and getters only read, so calls may come in any order.
 */
package com.jalvirex.android.trade_credit.data.bean;

public class HeYueZhanQiShenQingTongGuoHeYueBean {
    private String entrust_no;
    private String chkremark;
    /**
     * compact_type_name and compact_type are set separately and nothing ties the name to the code,
     * so both must be set for them to agree.
     */
    private String compact_type_name;
    /**
     * Held as text even though named as a count of days; no numeric format or range is enforced,
     * so "abc" or a negative number is stored unchanged.
     */
    private String deferdays;
    private String apply_date;
    private String compact_date;
    private String remark;
    private String sno;
    /**
     * business_balance, real_compact_balance, repaid_balance and repaid_interest are independent
     * strings; nothing here keeps them consistent with one another.
     */
    private String business_balance;
    /**
     * Like the type pair above, this name and compact_postpone_status are written by separate
     * setters and can disagree if only one is updated.
     */
    private String compact_postpone_status_name;
    private String compact_id;
    private String date_clear;
    private String compact_status;
    private String real_compact_balance;
    private String compact_type;
    private String repaid_interest;
    private String compact_postpone_status;
    private String debtsno;
    private String approval_date;
    private String stock_name;
    private String ret_end_date;
    private String open_date;
    private String stock_code;
    private String repaid_balance;
    private String position_str;
    private String business_amount;

    /**
     * Returns an empty string instead of null, so callers can call String methods on the result
     * without a null check; a fresh instance yields "" here while getApply_date on the same
     * instance yields null.
     */
    public String getDate_clear() {
        return date_clear==null?"":date_clear;
    }

    /**
     * Stores null as given; the null-to-empty mapping happens only on read, so the field itself
     * can still hold null.
     */
    public void setDate_clear(String date_clear) {
        this.date_clear = date_clear;
    }

    /**
     * Applies the same null-to-empty rule as getDate_clear, so a stored null and a stored empty
     * string read back the same and cannot be told apart through this getter.
     */
    public String getEntrust_no() {
        return entrust_no==null?"":entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    /**
     * Unlike the two getters above, returns the raw field, so an unset apply_date comes back as
     * null; the same holds for every getter below.
     */
    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public String getApproval_date() {
        return approval_date;
    }

    public void setApproval_date(String approval_date) {
        this.approval_date = approval_date;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public String getChkremark() {
        return chkremark;
    }

    public void setChkremark(String chkremark) {
        this.chkremark = chkremark;
    }

    public String getCompact_date() {
        return compact_date;
    }

    public void setCompact_date(String compact_date) {
        this.compact_date = compact_date;
    }

    public String getCompact_id() {
        return compact_id;
    }

    public void setCompact_id(String compact_id) {
        this.compact_id = compact_id;
    }

    public String getCompact_postpone_status() {
        return compact_postpone_status;
    }

    public void setCompact_postpone_status(String compact_postpone_status) {
        this.compact_postpone_status = compact_postpone_status;
    }

    public String getCompact_postpone_status_name() {
        return compact_postpone_status_name;
    }

    public void setCompact_postpone_status_name(String compact_postpone_status_name) {
        this.compact_postpone_status_name = compact_postpone_status_name;
    }

    public String getCompact_status() {
        return compact_status;
    }

    public void setCompact_status(String compact_status) {
        this.compact_status = compact_status;
    }

    public String getCompact_type() {
        return compact_type;
    }

    public void setCompact_type(String compact_type) {
        this.compact_type = compact_type;
    }

    public String getCompact_type_name() {
        return compact_type_name;
    }

    public void setCompact_type_name(String compact_type_name) {
        this.compact_type_name = compact_type_name;
    }

    public String getDebtsno() {
        return debtsno;
    }

    public void setDebtsno(String debtsno) {
        this.debtsno = debtsno;
    }

    public String getDeferdays() {
        return deferdays;
    }

    public void setDeferdays(String deferdays) {
        this.deferdays = deferdays;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getReal_compact_balance() {
        return real_compact_balance;
    }

    public void setReal_compact_balance(String real_compact_balance) {
        this.real_compact_balance = real_compact_balance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRepaid_balance() {
        return repaid_balance;
    }

    public void setRepaid_balance(String repaid_balance) {
        this.repaid_balance = repaid_balance;
    }

    public String getRepaid_interest() {
        return repaid_interest;
    }

    public void setRepaid_interest(String repaid_interest) {
        this.repaid_interest = repaid_interest;
    }

    public String getRet_end_date() {
        return ret_end_date;
    }

    public void setRet_end_date(String ret_end_date) {
        this.ret_end_date = ret_end_date;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }
}
