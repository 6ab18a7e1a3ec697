/*
 * Holds one contract record as plain text. Every field is a private String with a public getter
 * and setter that keep the field's underscores, so apply_date is read by getApply_date and written
 * by setApply_date. No method parses, checks or computes anything. A field starts as null and
 * stays null until its setter runs, so reading a value that was never set gives null rather than
 * an empty string.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class HeYueZhanQiShenQingTongGuoHeYueBean {
    /**
     * 申请日期
     */
    private String apply_date;
    /**
     * 批复日期
     */
    private String approval_date;
    /**
     * 业务金额
     */
    private String business_amount;
    /**
     * 业务余额
     */
    private String business_balance;
    /**
     * 备注
     */
    private String chkremark;
    /**
     * 合同日期
     */
    private String compact_date;
    /**
     * 合约编号
     */
    private String compact_id;
    /**
     * 合约展期 状态
     */
    private String compact_postpone_status;
    /**
     * 合约展期 状态 名称
     */
    private String compact_postpone_status_name;
    /**
     * 合约状态
     */
    private String compact_status;
    /**
     * 合约类型
     */
    private String compact_type;
    /**
     * 合约类型名称
     */
    private String compact_type_name;
    /**
     * 债务编号
     */
    private String debtsno;
    /**
     * 展期期限
     */
    private String deferdays;
    /**
     * 初始日期
     */
    private String open_date;
    /**
     * 股份持仓
     */
    private String position_str;

    /**
     * 还款金额
     */
    private String real_compact_balance;

    /**
     * 备注
     */
    private String remark;
    /**
     * 已还金额
     */
    private String repaid_balance;
    /**
     * 到期日期
     */
    private String ret_end_date;
    /**
     * 交易流水号
     */
    private String sno;


    /**
     * 证券代码
     */
    private String stock_code;
    /**
     * 证券名称
     */
    private String stock_name;

    /**
     * 已还利息
     */
    private String repaid_interest;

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

    /**
     * Amounts are stored exactly as given: setBusiness_amount("1000.00") makes getBusiness_amount
     * return "1000.00" with no rounding or number check. Non-numeric text is accepted the same
     * way.
     */
    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    /**
     * business_balance is held apart from business_amount, repaid_balance and
     * real_compact_balance. Setting any one of them changes none of the others, so keeping them
     * consistent is up to the caller.
     */
    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public String getChkremark() {
        return chkremark;
    }

    /**
     * chkremark and remark have the same label in their field comments but are separate fields,
     * and writing one leaves the other unchanged.
     */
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

    /**
     * The postpone status and its name are set independently. Setting only compact_postpone_status
     * leaves compact_postpone_status_name null, and the two can disagree. The same holds for
     * compact_type and compact_type_name.
     */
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

    /**
     * deferdays is text, not a number. A caller that adds it to a date must parse it first and
     * handle null or non-numeric input itself.
     */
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

    /**
     * repaid_balance and repaid_interest are kept in separate fields and never summed here, so a
     * total repaid figure has to be worked out by the caller.
     */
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

    /**
     * ret_end_date is stored as given and is not compared with open_date or compact_date, so an
     * end date earlier than either is accepted without complaint.
     */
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
