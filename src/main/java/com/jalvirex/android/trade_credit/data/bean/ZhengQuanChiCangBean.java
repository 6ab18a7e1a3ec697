/*
 * Holds one position row as ten strings and implements Parcelable so it can be passed between
 * Android components: writeToParcel writes the fields in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR is the factory Android calls to rebuild
 * instances or arrays.
 */
package com.jalvirex.android.trade_credit.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class ZhengQuanChiCangBean implements Parcelable {
    private String cost_amount;
    private String cost_price;
    private String enable_amount;
    private String exchange_type;
    private String float_yk;
    private String float_yk_per;
    private String last_price;
    private String market_value;
    private String stock_code;
    private String stock_name;

    public String getCost_amount() {
        return cost_amount;
    }

    public void setCost_amount(String cost_amount) {
        this.cost_amount = cost_amount;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getFloat_yk() {
        return float_yk;
    }

    public void setFloat_yk(String float_yk) {
        this.float_yk = float_yk;
    }

    public String getFloat_yk_per() {
        return float_yk_per;
    }

    public void setFloat_yk_per(String float_yk_per) {
        this.float_yk_per = float_yk_per;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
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
     * Leaves all ten fields null, for callers that fill the bean through setters.
     */
    public ZhengQuanChiCangBean() {
    }

    /**
     * A new field needs a read here and a write in writeToParcel at the same position; a mismatch
     * shifts later values, e.g. dropping the cost_price read would put the written cost_price into
     * enable_amount, and so on down the list.
     */
    protected ZhengQuanChiCangBean(Parcel in) {
        // 与 writeToParcel 的写入顺序一致
        this.cost_amount = in.readString();
        this.cost_price = in.readString();
        this.enable_amount = in.readString();
        this.exchange_type = in.readString();
        this.float_yk = in.readString();
        this.float_yk_per = in.readString();
        this.last_price = in.readString();
        this.market_value = in.readString();
        this.stock_code = in.readString();
        this.stock_name = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors, which holds because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the round trip unchanged.
        dest.writeString(this.cost_amount);
        dest.writeString(this.cost_price);
        dest.writeString(this.enable_amount);
        dest.writeString(this.exchange_type);
        dest.writeString(this.float_yk);
        dest.writeString(this.float_yk_per);
        dest.writeString(this.last_price);
        dest.writeString(this.market_value);
        dest.writeString(this.stock_code);
        dest.writeString(this.stock_name);
    }

    /**
     * Android finds the factory through a public static field named CREATOR; renaming or removing
     * it makes unparcelling fail at run time.
     */
    public static final Parcelable.Creator<ZhengQuanChiCangBean> CREATOR = new Parcelable.Creator<ZhengQuanChiCangBean>() {
        @Override
        public ZhengQuanChiCangBean createFromParcel(Parcel source) {
            return new ZhengQuanChiCangBean(source);
        }

        @Override
        public ZhengQuanChiCangBean[] newArray(int size) {
            // Only allocates; each slot is null until filled.
            return new ZhengQuanChiCangBean[size];
        }
    };
}
