/*
 * Carries one order record of thirteen String fields, each tagged with a @JsonKey string equal to
 * the field name, with plain getters and setters. Amounts, prices, the entrust_bs value, the date
 * and the time are kept as text, and nothing here converts or checks them. writeToParcel writes
 * the base class data and then the thirteen fields in declaration order. The protected Parcel
 * constructor reads them back in the same order, and CREATOR uses that constructor to rebuild
 * instances.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 信用历史委托
 */
public class RSelectHistoryEntrustBean extends BaseBean {
    @JsonKey("business_amount")
    private String business_amount;
    @JsonKey("business_price")
    private String business_price;
    @JsonKey("entrust_amount")
    private String entrust_amount;
    /**
     * entrust_bs is stored and returned as given; this class gives its values no meaning and maps
     * none of them.
     */
    @JsonKey("entrust_bs")
    private String entrust_bs;
    /**
     * entrust_date and entrust_time are two separate strings in adjacent-but-one parcel slots, and
     * nothing here combines them.
     */
    @JsonKey("entrust_date")
    private String entrust_date;
    @JsonKey("entrust_no")
    private String entrust_no;
    @JsonKey("entrust_price")
    private String entrust_price;
    @JsonKey("entrust_state_name")
    private String entrust_state_name;
    @JsonKey("entrust_time")
    private String entrust_time;
    @JsonKey("entrust_type_name")
    private String entrust_type_name;
    @JsonKey("stock_account")
    private String stock_account;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    /**
     * All thirteen fields start null until their setters are called.
     */
    public RSelectHistoryEntrustBean() {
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

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public String getEntrust_date() {
        return entrust_date;
    }

    public void setEntrust_date(String entrust_date) {
        this.entrust_date = entrust_date;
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

    /**
     * super.writeToParcel comes first so the base class data precedes these strings, which is the
     * order super(in) expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null, so any field never set is carried across as null.
        dest.writeString(business_amount);
        dest.writeString(business_price);
        dest.writeString(entrust_amount);
        // Example: with entrust_bs in the fourth slot, inserting a new string before it here but
        // not in the constructor would move every later value one field down, so entrust_date
        // would receive the entrust_bs text.
        dest.writeString(entrust_bs);
        dest.writeString(entrust_date);
        dest.writeString(entrust_no);
        dest.writeString(entrust_price);
        dest.writeString(entrust_state_name);
        dest.writeString(entrust_time);
        dest.writeString(entrust_type_name);
        dest.writeString(stock_account);
        dest.writeString(stock_code);
        // stock_name is the thirteenth and last string written; the constructor must end with the
        // same field.
        dest.writeString(stock_name);
    }

    /**
     * A Parcel keeps only a read position, so each readString takes the next value; these lines
     * must stay in exactly the order of writeToParcel.
     */
    protected RSelectHistoryEntrustBean(Parcel in) {
        super(in);
        business_amount = in.readString();
        business_price = in.readString();
        entrust_amount = in.readString();
        entrust_bs = in.readString();
        entrust_date = in.readString();
        entrust_no = in.readString();
        entrust_price = in.readString();
        entrust_state_name = in.readString();
        entrust_time = in.readString();
        entrust_type_name = in.readString();
        stock_account = in.readString();
        stock_code = in.readString();
        // The last read matches the last write, leaving the read position just past this object's
        // data.
        stock_name = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object;
     * createFromParcel simply calls the protected constructor.
     */
    public static final Creator<RSelectHistoryEntrustBean> CREATOR = new Creator<RSelectHistoryEntrustBean>() {
        @Override
        public RSelectHistoryEntrustBean createFromParcel(Parcel source) {
            return new RSelectHistoryEntrustBean(source);
        }

        @Override
        public RSelectHistoryEntrustBean[] newArray(int size) {
            // The array comes back with every slot null, ready for the platform to fill.
            return new RSelectHistoryEntrustBean[size];
        }
    };
}
