/*
 * Holds one historical order entry as ten text fields: ordered and filled amounts and prices,
 * date, time, a state code and names. Each field is tied by @JsonKey to a key equal to its own
 * name, and getters and setters expose it unchanged. The Parcel methods and CREATOR carry the
 * whole record between Android components in one fixed field order.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 历史委托
 */
public class HistoryEntrustBean extends BaseBean {
    /**
     * The business_* fields sit beside entrust_* fields for amount and price, and all of them are
     * plain text. Comparing a filled amount of "300" with an ordered "500", for example, needs
     * numeric parsing by the caller.
     */
    @JsonKey("business_amount")
    private String business_amount;
    @JsonKey("business_price")
    private String business_price;
    @JsonKey("entrust_amount")
    private String entrust_amount;
    @JsonKey("entrust_date")
    private String entrust_date;
    @JsonKey("entrust_name")
    private String entrust_name;
    @JsonKey("entrust_price")
    private String entrust_price;
    /**
     * entrust_state and entrust_state_name are stored independently. Nothing here keeps the code
     * and its display name in step, so setting one leaves the other unchanged.
     */
    @JsonKey("entrust_state")
    private String entrust_state;
    @JsonKey("entrust_state_name")
    private String entrust_state_name;
    @JsonKey("entrust_time")
    private String entrust_time;
    @JsonKey("stock_name")
    private String stock_name;

    public HistoryEntrustBean() {
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public String getEntrust_date() {
        return entrust_date;
    }

    public void setEntrust_date(String entrust_date) {
        this.entrust_date = entrust_date;
    }

    public String getEntrust_name() {
        return entrust_name;
    }

    public void setEntrust_name(String entrust_name) {
        this.entrust_name = entrust_name;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public void setEntrust_price(String entrust_price) {
        this.entrust_price = entrust_price;
    }

    public String getEntrust_state() {
        return entrust_state;
    }

    public void setEntrust_state(String entrust_state) {
        this.entrust_state = entrust_state;
    }

    public String getEntrust_state_name() {
        return entrust_state_name;
    }

    public void setEntrust_state_name(String entrust_state_name) {
        this.entrust_state_name = entrust_state_name;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(String entrust_time) {
        this.entrust_time = entrust_time;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    /**
     * Writes the base data, then all ten strings in declaration order; null fields are allowed
     * because writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(business_amount);
        dest.writeString(business_price);
        dest.writeString(entrust_amount);
        dest.writeString(entrust_date);
        dest.writeString(entrust_name);
        dest.writeString(entrust_price);
        dest.writeString(entrust_state);
        dest.writeString(entrust_state_name);
        dest.writeString(entrust_time);
        dest.writeString(stock_name);
    }

    /**
     * Reads back in the exact order writeToParcel wrote. A new field must be added at the same
     * position in both methods, or every later field shifts by one.
     */
    protected HistoryEntrustBean(Parcel in) {
        super(in);
        business_amount = in.readString();
        business_price = in.readString();
        entrust_amount = in.readString();
        entrust_date = in.readString();
        entrust_name = in.readString();
        entrust_price = in.readString();
        entrust_state = in.readString();
        entrust_state_name = in.readString();
        entrust_time = in.readString();
        stock_name = in.readString();
    }

    /**
     * The runtime uses this to recreate instances and arrays; arrays come back filled with nulls.
     */
    public static final Creator<HistoryEntrustBean> CREATOR = new Creator<HistoryEntrustBean>() {
        @Override
        public HistoryEntrustBean createFromParcel(Parcel source) {
            return new HistoryEntrustBean(source);
        }

        @Override
        public HistoryEntrustBean[] newArray(int size) {
            return new HistoryEntrustBean[size];
        }
    };
}
