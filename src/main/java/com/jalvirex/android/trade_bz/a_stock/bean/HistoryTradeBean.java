/*
 * Holds one executed trade, from history or the current day, as eight text fields for amount,
 * balance, price, date, time, order name, status name and security name. Fields map by @JsonKey to
 * keys equal to their names. writeToParcel and the Parcel constructor copy them in the same fixed
 * order so CREATOR can rebuild the object.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 历史/当日成交
 */
public class HistoryTradeBean extends BaseBean {
    @JsonKey("business_amount")
    private String business_amount;
    /**
     * Kept as text with no check against business_amount times business_price. For example, 200 at
     * 12.50 giving 2500.00 is not verified here.
     */
    @JsonKey("business_balance")
    private String business_balance;
    @JsonKey("business_date")
    private String business_date;
    @JsonKey("business_price")
    private String business_price;
    @JsonKey("business_time")
    private String business_time;
    @JsonKey("entrust_name")
    private String entrust_name;
    @JsonKey("real_status_name")
    private String real_status_name;
    @JsonKey("stock_name")
    private String stock_name;

    public HistoryTradeBean() {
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

    public String getBusiness_date() {
        return business_date;
    }

    public void setBusiness_date(String business_date) {
        this.business_date = business_date;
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

    public String getEntrust_name() {
        return entrust_name;
    }

    public void setEntrust_name(String entrust_name) {
        this.entrust_name = entrust_name;
    }

    public String getReal_status_name() {
        return real_status_name;
    }

    public void setReal_status_name(String real_status_name) {
        this.real_status_name = real_status_name;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    /**
     * Base part first, then the fields in declaration order; the constructor below mirrors this
     * one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(business_amount);
        dest.writeString(business_balance);
        dest.writeString(business_date);
        dest.writeString(business_price);
        dest.writeString(business_time);
        dest.writeString(entrust_name);
        dest.writeString(real_status_name);
        dest.writeString(stock_name);
    }

    /**
     * A value missing from this sequence would shift every later read, so keep this list aligned
     * with writeToParcel.
     */
    protected HistoryTradeBean(Parcel in) {
        super(in);
        business_amount = in.readString();
        business_balance = in.readString();
        business_date = in.readString();
        business_price = in.readString();
        business_time = in.readString();
        entrust_name = in.readString();
        real_status_name = in.readString();
        stock_name = in.readString();
    }

    /**
     * Runtime factory; newArray gives a null-filled array of the requested size.
     */
    public static final Creator<HistoryTradeBean> CREATOR = new Creator<HistoryTradeBean>() {
        @Override
        public HistoryTradeBean createFromParcel(Parcel source) {
            return new HistoryTradeBean(source);
        }

        @Override
        public HistoryTradeBean[] newArray(int size) {
            return new HistoryTradeBean[size];
        }
    };
}
