/*
 * Holds one money-fund same-day order as eight strings, each filled from the JSON key named in its
 * @JsonKey. The object also travels between components as a Parcelable built on BaseBean.
 * writeToParcel and the Parcel constructor must stay in step: BaseBean's part goes first, then the
 * eight strings in one fixed order.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_today_entrust;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 场内货币基金当日委托
 */
public class FundTodayEntrustBean extends BaseBean {
    /**
     * Amounts, prices, times and states are all kept as the server's strings; nothing here parses
     * or checks them, so a caller doing arithmetic must handle empty or non-numeric text.
     */
    @JsonKey("entrust_amount")
    private String entrust_amount;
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
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    public FundTodayEntrustBean() {
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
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
        // BaseBean's data is written first so it leads the parcel; the strings then follow in the
        // exact order the Parcel constructor reads them, and swapping any two would shift later
        // values into the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeString(entrust_amount);
        dest.writeString(entrust_no);
        dest.writeString(entrust_price);
        dest.writeString(entrust_state_name);
        dest.writeString(entrust_time);
        dest.writeString(entrust_type_name);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
    }

    /**
     * Reads back exactly what writeToParcel wrote: super(in) consumes BaseBean's part, then the
     * eight strings follow in write order. Parcel's writeString and readString carry null, so a
     * null field comes back as null.
     */
    protected FundTodayEntrustBean(Parcel in) {
        super(in);
        entrust_amount = in.readString();
        entrust_no = in.readString();
        entrust_price = in.readString();
        entrust_state_name = in.readString();
        entrust_time = in.readString();
        entrust_type_name = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR: createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<FundTodayEntrustBean> CREATOR = new Creator<FundTodayEntrustBean>() {
        @Override
        public FundTodayEntrustBean createFromParcel(Parcel source) {
            return new FundTodayEntrustBean(source);
        }

        @Override
        public FundTodayEntrustBean[] newArray(int size) {
            return new FundTodayEntrustBean[size];
        }
    };
}
