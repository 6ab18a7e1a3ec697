/*
 * Carries one new-share number-allocation record: the batch and starting number of the allocated
 * range, the accounts, the exchange type, the confirmable quantity, and the issue and allocation
 * codes and names. Fields are Strings filled from their @JsonKey names, plus a sub_title with no
 * key. The class implements both Serializable and Parcelable. On the Parcel path, writeToParcel
 * writes all fifteen fields as strings in a fixed order and the Parcel constructor reads them back
 * in that same order, so both lists must change together.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

import java.io.Serializable;

/**
 *
 * 新股
 *
 *
 */
public class InquiryRemind implements Serializable, Parcelable {
    //配号批次
    @JsonKey("bottom")
    private String bottom;
    //交易类型
    @JsonKey("exchange_type")
    private String exchange_type;
    //交易类型名称
    @JsonKey("exchange_type_name")
    private String exchange_type_name;
    //资金账号
    @JsonKey("fund_account")
    private String fund_account;
    //股东代码
    @JsonKey("stock_account")
    private String stock_account;
    //配号起始号码
    @JsonKey("header")
    private String header;
    //申购可配数量
    @JsonKey("confirm_amount")
    private String confirm_amount;
    //发行公告
    @JsonKey("returnbusin_state")
    private String returnbusin_state;
    //发行公告（返回值）
    @JsonKey("returnbusin_state_name")
    private String returnbusin_state_name;
    //新股申购代码
    @JsonKey("issue_code")
    private String issue_code;
    //新股申购名称
    @JsonKey("issue_name")
    private String issue_name;
    //新股配号代码
    @JsonKey("stock_code")
    private String stock_code;
    //新股配号名称
    @JsonKey("stock_name")
    private String stock_name;
    private String sub_title;
    @JsonKey("ipoask_type")
    private String ipoask_type;


    /**
     * Leaves every field null; the protected Parcel constructor is the other way to build an
     * instance.
     */
    public InquiryRemind() {
    }

    public String getIpoask_type() {
        return ipoask_type;
    }

    public void setIpoask_type(String ipoask_type) {
        this.ipoask_type = ipoask_type;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getIssue_name() {
        return issue_name;
    }

    public void setIssue_name(String issue_name) {
        this.issue_name = issue_name;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getConfirm_amount() {
        return confirm_amount;
    }

    public void setConfirm_amount(String confirm_amount) {
        this.confirm_amount = confirm_amount;
    }

    public String getReturnbusin_state() {
        return returnbusin_state;
    }

    public void setReturnbusin_state(String returnbusin_state) {
        this.returnbusin_state = returnbusin_state;
    }

    public String getReturnbusin_state_name() {
        return returnbusin_state_name;
    }

    public void setReturnbusin_state_name(String returnbusin_state_name) {
        this.returnbusin_state_name = returnbusin_state_name;
    }

    public String getIssue_code() {
        return issue_code;
    }

    public void setIssue_code(String issue_code) {
        this.issue_code = issue_code;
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

    /**
     * Android rebuilds an instance through createFromParcel, which hands the Parcel to the
     * protected constructor; newArray returns an array whose slots are all null.
     */
    public static final Creator<InquiryRemind> CREATOR = new Creator<InquiryRemind>() {
        @Override
        public InquiryRemind createFromParcel(Parcel in) {
            return new InquiryRemind(in);
        }

        @Override
        public InquiryRemind[] newArray(int size) {
            return new InquiryRemind[size];
        }
    };

    /**
     * Reads fifteen strings in write order. ipoask_type comes before sub_title here even though
     * the fields are declared the other way round; swapping those two reads would silently
     * exchange their values, since both are plain strings.
     */
    protected InquiryRemind(Parcel in) {
        bottom = in.readString();
        exchange_type = in.readString();
        exchange_type_name = in.readString();
        fund_account = in.readString();
        stock_account = in.readString();
        header = in.readString();
        confirm_amount = in.readString();
        returnbusin_state = in.readString();
        returnbusin_state_name = in.readString();
        issue_code = in.readString();
        issue_name = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
        ipoask_type = in.readString();
        sub_title = in.readString();
    }

    /**
     * Zero because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no parent data, since this class extends no bean base class, so the Parcel begins
     * directly with bottom; a null field is written as a null string and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bottom);
        dest.writeString(exchange_type);
        dest.writeString(exchange_type_name);
        dest.writeString(fund_account);
        dest.writeString(stock_account);
        dest.writeString(header);
        dest.writeString(confirm_amount);
        dest.writeString(returnbusin_state);
        dest.writeString(returnbusin_state_name);
        dest.writeString(issue_code);
        dest.writeString(issue_name);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
        dest.writeString(ipoask_type);
        dest.writeString(sub_title);
    }

}
