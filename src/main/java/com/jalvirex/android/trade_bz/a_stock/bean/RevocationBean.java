/*
 * Holds one order row from an order query reply, with each value kept as the raw string found
 * under its @JsonKey name, and carries it across a Parcel. The base class state is written and
 * read first, then the eleven fields follow in one fixed order that writeToParcel and the Parcel
 * constructor must share. CREATOR is the entry point the platform uses to rebuild the bean. No
 * field is parsed or checked here, so prices, amounts and the order number reach callers as text.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 可撤委托（cancel_flag 为 "0" 的不可撤）
 */
public class RevocationBean extends BaseBean {
    @JsonKey("cancel_flag")
    private String cancel_flag;
    @JsonKey("stock_name")
    private String stock_name;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("entrust_name")
    private String entrust_name;
    @JsonKey("entrust_price")
    private String entrust_price;
    @JsonKey("entrust_amount")
    private String entrust_amount;
    @JsonKey("business_amount")
    private String business_amount;
    @JsonKey("entrust_time")
    private String entrust_time;
    @JsonKey("entrust_no")
    private String entrust_no;
    @JsonKey("exchange_type")
    private String exchange_type;
    @JsonKey("entrust_state_name")
    private String entrust_state_name;

    /**
     * Leaves every field null until a setter fills it.
     */
    public RevocationBean() {
    }

    public String getCancel_flag() {
        return cancel_flag;
    }

    public void setCancel_flag(String cancel_flag) {
        this.cancel_flag = cancel_flag;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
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

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(String entrust_time) {
        this.entrust_time = entrust_time;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getEntrust_state_name() {
        return entrust_state_name;
    }

    public void setEntrust_state_name(String entrust_state_name) {
        this.entrust_state_name = entrust_state_name;
    }

    /**
     * Writes the base class state first, then the eleven strings in declaration order. A null
     * field is written as a null string and reads back as null. Adding a field means adding it
     * here and in the Parcel constructor at the same position; otherwise every later field shifts
     * by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cancel_flag);
        dest.writeString(stock_name);
        dest.writeString(stock_code);
        dest.writeString(entrust_name);
        dest.writeString(entrust_price);
        dest.writeString(entrust_amount);
        dest.writeString(business_amount);
        dest.writeString(entrust_time);
        dest.writeString(entrust_no);
        dest.writeString(exchange_type);
        dest.writeString(entrust_state_name);
    }

    /**
     * Rebuilds the bean from a Parcel made by writeToParcel. super(in) must consume the base state
     * before any field is read, and the fields must then be read in exactly the write order. For
     * example, if exchange_type were read before entrust_no, the two values would swap without any
     * error, because both are strings.
     */
    protected RevocationBean(Parcel in) {
        super(in);
        cancel_flag = in.readString();
        stock_name = in.readString();
        stock_code = in.readString();
        entrust_name = in.readString();
        entrust_price = in.readString();
        entrust_amount = in.readString();
        business_amount = in.readString();
        entrust_time = in.readString();
        entrust_no = in.readString();
        exchange_type = in.readString();
        entrust_state_name = in.readString();
    }

    /**
     * Used by the platform to recreate beans from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<RevocationBean> CREATOR = new Creator<RevocationBean>() {
        @Override
        public RevocationBean createFromParcel(Parcel source) {
            return new RevocationBean(source);
        }

        @Override
        public RevocationBean[] newArray(int size) {
            return new RevocationBean[size];
        }
    };
}
