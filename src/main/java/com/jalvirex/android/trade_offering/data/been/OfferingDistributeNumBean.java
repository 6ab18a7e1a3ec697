/*
 * Holds one distributed-number record as seven string fields and implements Parcelable so it can
 * be written to and read from an Android Parcel. writeToParcel emits the fields in declaration
 * order, and the protected Parcel constructor reads them back in that same order. The matching
 * order is the only link between the two methods, so any field change must land in both at the
 * same position.
 */
package com.jalvirex.android.trade_offering.data.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the calendar bean beside it, this class has no client-side state. Every field comes from
 * the data, and all values, including business_price and occur_amount, stay strings.
 */
public class OfferingDistributeNumBean implements Parcelable {

    /**
     * business_price : 1
     * exchange_type : 1
     * init_date : 2018-06-06
     * occur_amount : 100
     * stock_account : A000000000
     * stock_code : 900945
     * stock_name : 开能B股
     */

    private String business_price;
    private String exchange_type;
    private String init_date;
    private String occur_amount;
    private String stock_account;
    private String stock_code;
    private String stock_name;

    /**
     * Getters return stored values unchanged, which is null for any field never set.
     */
    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getOccur_amount() {
        return occur_amount;
    }

    public void setOccur_amount(String occur_amount) {
        this.occur_amount = occur_amount;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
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
    public int describeContents() {
        // Returns 0 because the class writes only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is business_price, exchange_type, init_date, occur_amount, stock_account,
        // stock_code and stock_name, and the constructor below must read in that order.
        dest.writeString(this.business_price);
        dest.writeString(this.exchange_type);
        dest.writeString(this.init_date);
        dest.writeString(this.occur_amount);
        dest.writeString(this.stock_account);
        dest.writeString(this.stock_code);
        dest.writeString(this.stock_name);
    }

    /**
     * Declared because the Parcel constructor would otherwise remove Java's implicit no-arg
     * constructor.
     */
    public OfferingDistributeNumBean() {
    }

    protected OfferingDistributeNumBean(Parcel in) {
        this.business_price = in.readString();
        this.exchange_type = in.readString();
        this.init_date = in.readString();
        this.occur_amount = in.readString();
        this.stock_account = in.readString();
        this.stock_code = in.readString();
        this.stock_name = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<OfferingDistributeNumBean> CREATOR = new Parcelable.Creator<OfferingDistributeNumBean>() {
        @Override
        public OfferingDistributeNumBean createFromParcel(Parcel source) {
            return new OfferingDistributeNumBean(source);
        }

        @Override
        public OfferingDistributeNumBean[] newArray(int size) {
            return new OfferingDistributeNumBean[size];
        }
    };
}
