/*
 * Carries one row of an LOF order or fill query as seventeen string fields, each bound to the JSON
 * key in its @JsonKey annotation. It is Parcelable through BaseBean. writeToParcel writes the
 * parent part and then every field in a fixed order, and the Parcel constructor reads them back in
 * exactly that order, so the two lists must change together. Getters and setters only store and
 * return values without parsing, so amounts, prices, dates and times stay as the text received.
 */
package com.jalvirex.android.trade_bz.a_fund.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * LOF委托/成交查询记录
 */
public class LOFEntrustQueryBean extends BaseBean {
    /**
     * Every field is a String and may be null. Numeric values such as amounts and prices are never
     * converted here, so callers must parse them themselves.
     */
    @JsonKey("business_amount")
    private String business_amount;
    @JsonKey("business_balance")
    private String business_balance;
    @JsonKey("business_name")
    private String business_name;
    @JsonKey("business_price")
    private String business_price;
    @JsonKey("business_time")
    private String business_time;
    @JsonKey("entrust_amount")
    private String entrust_amount;
    @JsonKey("entrust_name")
    private String entrust_name;
    /**
     * Because entrust_no is text, its exact form, including any leading zeros, is kept.
     */
    @JsonKey("entrust_no")
    private String entrust_no;
    @JsonKey("entrust_price")
    private String entrust_price;
    @JsonKey("entrust_state_name")
    private String entrust_state_name;
    /**
     * entrust_status and entrust_state_name are separate keys that are both kept; neither is
     * derived from the other here.
     */
    @JsonKey("entrust_status")
    private String entrust_status;
    @JsonKey("entrust_time")
    private String entrust_time;
    @JsonKey("entrust_type_name")
    private String entrust_type_name;
    @JsonKey("init_date")
    private String init_date;
    @JsonKey("real_status_name")
    private String real_status_name;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    public LOFEntrustQueryBean() {
    }

    /**
     * All accessors are plain reads and writes of one field. Setting null is allowed, and null is
     * carried across a Parcel as a null string.
     */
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

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public String getEntrust_name() {
        return entrust_name;
    }

    public void setEntrust_name(String entrust_name) {
        this.entrust_name = entrust_name;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public void setEntrust_price(String entrust_price) {
        this.entrust_price = entrust_price;
    }

    public String getEntrust_state_name() {
        return entrust_state_name;
    }

    public void setEntrust_state_name(String entrust_state_name) {
        this.entrust_state_name = entrust_state_name;
    }

    public String getEntrust_status() {
        return entrust_status;
    }

    public void setEntrust_status(String entrust_status) {
        this.entrust_status = entrust_status;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(String entrust_time) {
        this.entrust_time = entrust_time;
    }

    public String getEntrust_type_name() {
        return entrust_type_name;
    }

    public void setEntrust_type_name(String entrust_type_name) {
        this.entrust_type_name = entrust_type_name;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getReal_status_name() {
        return real_status_name;
    }

    public void setReal_status_name(String real_status_name) {
        this.real_status_name = real_status_name;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout: parent data first, then the seventeen fields from
        // business_amount to stock_name. For example, moving stock_code before stock_name here
        // without the same change in the constructor would swap those two values on the receiving
        // side.
        super.writeToParcel(dest, flags);
        dest.writeString(business_amount);
        dest.writeString(business_balance);
        dest.writeString(business_name);
        dest.writeString(business_price);
        dest.writeString(business_time);
        dest.writeString(entrust_amount);
        dest.writeString(entrust_name);
        dest.writeString(entrust_no);
        dest.writeString(entrust_price);
        dest.writeString(entrust_state_name);
        dest.writeString(entrust_status);
        dest.writeString(entrust_time);
        dest.writeString(entrust_type_name);
        dest.writeString(init_date);
        dest.writeString(real_status_name);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
    }

    protected LOFEntrustQueryBean(Parcel in) {
        // super(in) must come first so the parent's data is read before these fields.
        super(in);
        business_amount = in.readString();
        business_balance = in.readString();
        business_name = in.readString();
        business_price = in.readString();
        business_time = in.readString();
        entrust_amount = in.readString();
        entrust_name = in.readString();
        entrust_no = in.readString();
        entrust_price = in.readString();
        entrust_state_name = in.readString();
        entrust_status = in.readString();
        entrust_time = in.readString();
        entrust_type_name = in.readString();
        init_date = in.readString();
        real_status_name = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single beans and arrays of them; for example, newArray(5)
     * returns five null slots to be filled.
     */
    public static final Creator<LOFEntrustQueryBean> CREATOR = new Creator<LOFEntrustQueryBean>() {
        @Override
        public LOFEntrustQueryBean createFromParcel(Parcel source) {
            return new LOFEntrustQueryBean(source);
        }

        @Override
        public LOFEntrustQueryBean[] newArray(int size) {
            return new LOFEntrustQueryBean[size];
        }
    };
}
