/*
 * Holds one LOF record as 18 string fields tagged with their JSON keys, and carries it across
 * Android components as a Parcelable. Three accessor pairs override FoundBean, so code typed
 * against the superclass reads this class's stock code, stock name and exchange type. The parcel
 * order differs from the declaration order: writeToParcel starts at exchange_type and puts lof_url
 * and low_amount last. The Parcel constructor, reached through CREATOR, mirrors that order
 * exactly. Nothing parses the strings, so prices, limits and rates stay as raw text.
 */
package com.jalvirex.android.trade_bz.a_fund.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * Numeric-looking values such as price, up_limit, down_limit and price_step are stored unparsed.
 * Empty or malformed text is kept as it is, and callers must convert it before comparing or
 * computing.
 */
public class LOFLinkBean extends FoundBean implements Parcelable {
    /**
     * Declared first but serialized seventeenth, after stock_max_amount; moving it in only one of
     * the two parcel methods misassigns it and every value after it.
     */
    @JsonKey("lof_url")
    private String lof_url;

    /**
     * Declared second but written and read last in the parcel.
     */
    @JsonKey("low_amount")
    private String low_amount;

    @JsonKey("exchange_type")
    private String exchange_type;

    @JsonKey("stock_code")
    private String stock_code;

    @JsonKey("store_unit")
    private String store_unit;

    @JsonKey("point")
    private String point;

    @JsonKey("up_limit")
    private String up_limit;

    @JsonKey("price")
    private String price;

    @JsonKey("buy_unit")
    private String buy_unit;

    @JsonKey("full_rate")
    private String full_rate;

    @JsonKey("interest")
    private String interest;

    @JsonKey("enable_balance")
    private String enable_balance;

    @JsonKey("down_limit")
    private String down_limit;

    @JsonKey("stock_type")
    private String stock_type;

    @JsonKey("stock_account")
    private String stock_account;

    @JsonKey("price_step")
    private String price_step;

    @JsonKey("stock_name")
    private String stock_name;

    @JsonKey("stock_max_amount")
    private String stock_max_amount;

    public String getLof_url() {
        return lof_url;
    }

    public void setLof_url(String lof_url) {
        this.lof_url = lof_url;
    }

    public String getLow_amount() {
        return low_amount;
    }

    public void setLow_amount(String low_amount) {
        this.low_amount = low_amount;
    }

    /**
     * Overrides the superclass getter to return the exchange_type field declared here, which is
     * also the first value in the parcel.
     */
    @Override
    public String getExchange_type() {
        return exchange_type;
    }

    @Override
    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    /**
     * The stock code override likewise returns this class's own field, the second parcel value.
     */
    @Override
    public String getStock_code() {
        return stock_code;
    }

    @Override
    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStore_unit() {
        return store_unit;
    }

    public void setStore_unit(String store_unit) {
        this.store_unit = store_unit;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getUp_limit() {
        return up_limit;
    }

    public void setUp_limit(String up_limit) {
        this.up_limit = up_limit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuy_unit() {
        return buy_unit;
    }

    public void setBuy_unit(String buy_unit) {
        this.buy_unit = buy_unit;
    }

    public String getFull_rate() {
        return full_rate;
    }

    public void setFull_rate(String full_rate) {
        this.full_rate = full_rate;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getEnable_balance() {
        return enable_balance;
    }

    public void setEnable_balance(String enable_balance) {
        this.enable_balance = enable_balance;
    }

    public String getDown_limit() {
        return down_limit;
    }

    public void setDown_limit(String down_limit) {
        this.down_limit = down_limit;
    }

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getPrice_step() {
        return price_step;
    }

    public void setPrice_step(String price_step) {
        this.price_step = price_step;
    }

    /**
     * Returns the stock_name declared in this class, which sits fifteenth in the parcel order.
     */
    @Override
    public String getStock_name() {
        return stock_name;
    }

    @Override
    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getStock_max_amount() {
        return stock_max_amount;
    }

    public void setStock_max_amount(String stock_max_amount) {
        this.stock_max_amount = stock_max_amount;
    }


    /**
     * Returns 0 since the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is positional: the Parcel constructor reads these 18 Strings back in this
     * exact order. Any field added here must be read at the same position there, or later values
     * land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Starts with exchange_type rather than the first declared field, so the constructor's
        // first readString must fill exchange_type.
        dest.writeString(this.exchange_type);
        dest.writeString(this.stock_code);
        dest.writeString(this.store_unit);
        dest.writeString(this.point);
        dest.writeString(this.up_limit);
        dest.writeString(this.price);
        dest.writeString(this.buy_unit);
        dest.writeString(this.full_rate);
        dest.writeString(this.interest);
        dest.writeString(this.enable_balance);
        dest.writeString(this.down_limit);
        dest.writeString(this.stock_type);
        dest.writeString(this.stock_account);
        dest.writeString(this.price_step);
        dest.writeString(this.stock_name);
        dest.writeString(this.stock_max_amount);
        // lof_url and low_amount are appended after the other sixteen values, matching the last
        // two reads in the constructor.
        dest.writeString(this.lof_url);
        dest.writeString(this.low_amount);
    }

    /**
     * Creates an empty record with every field null; values come later through the setters.
     */
    public LOFLinkBean() {
    }

    /**
     * Used by CREATOR. It reads the 18 values in writeToParcel's order, and nothing checks the
     * count, so a mismatch shifts values silently.
     */
    protected LOFLinkBean(Parcel in) {

        this.exchange_type = in.readString();
        this.stock_code = in.readString();
        this.store_unit = in.readString();
        this.point = in.readString();
        this.up_limit = in.readString();
        this.price = in.readString();
        this.buy_unit = in.readString();
        this.full_rate = in.readString();
        this.interest = in.readString();
        this.enable_balance = in.readString();
        this.down_limit = in.readString();
        this.stock_type = in.readString();
        this.stock_account = in.readString();
        this.price_step = in.readString();
        this.stock_name = in.readString();
        this.stock_max_amount = in.readString();
        this.lof_url = in.readString();
        this.low_amount = in.readString();
    }

    /**
     * Unparceling finds this field by the name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<LOFLinkBean> CREATOR = new Parcelable.Creator<LOFLinkBean>() {
        @Override
        public LOFLinkBean createFromParcel(Parcel source) {
            return new LOFLinkBean(source);
        }

        @Override
        public LOFLinkBean[] newArray(int size) {
            return new LOFLinkBean[size];
        }
    };
}
