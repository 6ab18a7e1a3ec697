/*
 * Mutable holder for one record of convertible-bond inquiry and subscription data, with every
 * value kept as a raw String. QueryApi names it as the list element for the recent-inquiry,
 * inquiry-confirm, today and recent purchase, purchase-history and history-confirm queries, so one
 * shape serves all of them. No field is parsed, checked or derived from another. Fields start as
 * null and stay null until their setter runs. Callers must therefore guard against null and bad
 * text before doing any number or date work.
 */
package com.jalvirex.android.trade_stock_transfer.data.bean;

public class InquiryBean {
    /**
     * Dates are stored as given, with no format check. Nothing here keeps start_date on or before
     * end_date.
     */
    private String start_date           ;//开始日期
    private String end_date             ;//结束日期

    /**
     * Nothing keeps low_amount at or below high_amount. Compare them only after parsing both
     * strings yourself.
     */
    private String high_amount          ;//总板块最高额度
    private String low_amount           ;//总板块最低额度

    /**
     * down_price and up_price form a bound pair with no ordering enforced. issue_amount is not
     * tied to either of them.
     */
    private String down_price           ;//转规模下限
    private String up_price             ;//转规模上限
    private String issue_amount         ;//发行总量

    /**
     * inquiry_price and inquiry_amount are separate strings. Any total such as price times amount
     * has to be computed by the caller.
     */
    private String inquiry_price        ;//自报价格
    private String inquiry_amount       ;//自报数量
    private String stock_account        ;//股东账号
    private String exchange_type        ;//交易市场
    /**
     * returnbusin_state and returnbusin_state_name are set independently, so changing one never
     * updates the other.
     */
    private String returnbusin_state    ;//业务回报标志
    private String returnbusin_state_name;//业务回报标志名称
    /**
     * finalist_flag is neither read nor checked anywhere in this class; only its own accessors
     * touch it.
     */
    private String finalist_flag        ;
    private String issue_name           ;//转债名称
    private String type_flag            ;//区分询价确认  1询售历史   2询价历史
    private String stock_code;

    /**
     * confirm_amount has no link to inquiry_amount or report_amount. Any comparison between them
     * is left to callers.
     */
    private String confirm_amount       ;//分配数量

    /**
     * business_time is kept apart from business_date, so a full trade timestamp needs both fields.
     */
    private String business_amount2     ;//成交数量
    private String business_price       ;//成交价格
    private String business_time        ;//成交时间

    private String report_amount        ;//申报数量
    private String report_price         ;//申报价格
    /**
     * report_state and report_state_name are another independent code and label pair. Keep them in
     * step when you set them.
     */
    private String report_state         ;//申报状态
    private String report_state_name    ;//申报状态名称
    private String report_time          ;//申报时间
    /**
     * issue_code sits apart from issue_name and stock_code. No accessor maps one to another.
     */
    private String issue_code           ;//转债代码
    private String business_date        ;//成交日期


    /**
     * Each accessor pair below only reads or writes its own field, with no copying, trimming or
     * side effect. The names keep the snake_case field names, so renaming a field means renaming
     * its pair too.
     */
    public String getType_flag() {
        return type_flag            ;
    }

    /**
     * Accepts any string, not only 1 or 2, and null clears the flag. Nothing in this class
     * branches on its value.
     */
    public void setType_flag(String type_flag) {
        this.type_flag = type_flag  ;
    }

    public String getDown_price() {
        return down_price           ;
    }

    public void setDown_price(String down_price) {
        this.down_price = down_price;
    }

    public String getEnd_date() {
        return end_date             ;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date    ;
    }

    public String getHigh_amount() {
        return high_amount          ;
    }

    public void setHigh_amount(String high_amount) {
        this.high_amount = high_amount;
    }

    public String getIssue_amount() {
        return issue_amount         ;
    }

    public void setIssue_amount(String issue_amount) {
        this.issue_amount = issue_amount;
    }

    public String getIssue_code() {
        return issue_code           ;
    }

    public void setIssue_code(String issue_code) {
        this.issue_code = issue_code;
    }

    public String getIssue_name() {
        return issue_name           ;
    }

    public void setIssue_name(String issue_name) {
        this.issue_name = issue_name;
    }

    public String getLow_amount() {
        return low_amount           ;
    }

    public void setLow_amount(String low_amount) {
        this.low_amount = low_amount;
    }

    public String getStart_date() {
        return start_date           ;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStock_code() {
        return stock_code           ;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getUp_price() {
        return up_price             ;
    }

    public void setUp_price(String up_price) {
        this.up_price = up_price    ;
    }

    public String getInquiry_price() {
        return inquiry_price        ;
    }

    public void setInquiry_price(String inquiry_price) {
        this.inquiry_price = inquiry_price;
    }

    public String getInquiry_amount() {
        return inquiry_amount       ;
    }

    public void setInquiry_amount(String inquiry_amount) {
        this.inquiry_amount = inquiry_amount;
    }

    /**
     * business_amount2 is returned exactly as stored, under the same odd name the field has.
     */
    public String getBusiness_amount2() {
        return business_amount2     ;
    }

    public void setBusiness_amount2(String business_amount2) {
        this.business_amount2 = business_amount2;
    }

    public String getStock_account() {
        return stock_account        ;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getBusiness_price() {
        return business_price       ;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getBusiness_time() {
        return business_time        ;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getConfirm_amount() {
        return confirm_amount       ;
    }

    public void setConfirm_amount(String confirm_amount) {
        this.confirm_amount = confirm_amount;
    }

    public String getReturnbusin_state() {
        return returnbusin_state    ;
    }

    public void setReturnbusin_state(String returnbusin_state) {
        this.returnbusin_state = returnbusin_state;
    }

    public String getExchange_type() {
        return exchange_type        ;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getReturnbusin_state_name() {
        return returnbusin_state_name;
    }

    public void setReturnbusin_state_name(String returnbusin_state_name) {
        this.returnbusin_state_name = returnbusin_state_name;
    }

    public String getFinalist_flag() {
        return finalist_flag        ;
    }

    public void setFinalist_flag(String finalist_flag) {
        this.finalist_flag = finalist_flag;
    }

    public String getReport_amount() {
        return report_amount        ;
    }

    public void setReport_amount(String report_amount) {
        this.report_amount = report_amount;
    }

    public String getReport_price() {
        return report_price         ;
    }

    public void setReport_price(String report_price) {
        this.report_price = report_price;
    }

    public String getReport_state() {
        return report_state         ;
    }

    public void setReport_state(String report_state) {
        this.report_state = report_state;
    }

    public String getReport_state_name() {
        return report_state_name    ;
    }

    public void setReport_state_name(String report_state_name) {
        this.report_state_name = report_state_name;
    }

    public String getReport_time() {
        return report_time          ;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getBusiness_date() {
        return business_date        ;
    }

    public void setBusiness_date(String business_date) {
        this.business_date = business_date;
    }
}
