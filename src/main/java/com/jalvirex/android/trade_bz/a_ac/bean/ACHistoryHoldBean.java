/*
 * Holds one stock's entry in the account history-hold list, with its code, name, income, charge,
 * buy and sell totals and trade history as strings, each tagged with a @JsonKey of the same name,
 * plus a list of child records. It moves through Android parcels: writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds instances from that
 * stream.
 */
package com.jalvirex.android.trade_bz.a_ac.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

import java.util.ArrayList;

public class ACHistoryHoldBean extends BaseBean {
    @JsonKey("stock_code")
    private String stock_code;

    @JsonKey("stock_name")
    private String stock_name;

    @JsonKey("income_balance")
    private String income_balance;

    @JsonKey("trade_charge")
    private String trade_charge;

    @JsonKey("buy_sum")
    private String buy_sum;

    @JsonKey("sale_sum")
    private String sale_sum;

    @JsonKey("trade_history")
    private String trade_history;

    private ArrayList<ACHistoryHoldChildBean> historyChild;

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

    public String getIncome_balance() {
        return income_balance;
    }

    public void setIncome_balance(String income_balance) {
        this.income_balance = income_balance;
    }

    public String getTrade_charge() {
        return trade_charge;
    }

    public void setTrade_charge(String trade_charge) {
        this.trade_charge = trade_charge;
    }

    public String getBuy_sum() {
        return buy_sum;
    }

    public void setBuy_sum(String buy_sum) {
        this.buy_sum = buy_sum;
    }

    public String getSale_sum() {
        return sale_sum;
    }

    public void setSale_sum(String sale_sum) {
        this.sale_sum = sale_sum;
    }

    public String getTrade_history() {
        return trade_history;
    }

    public void setTrade_history(String trade_history) {
        this.trade_history = trade_history;
    }

    public ArrayList<ACHistoryHoldChildBean> getHistoryChild() {
        return historyChild;
    }

    public void setHistoryChild(ArrayList<ACHistoryHoldChildBean> historyChild) {
        this.historyChild = historyChild;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.stock_code);
        dest.writeString(this.stock_name);
        dest.writeString(this.income_balance);
        dest.writeString(this.trade_charge);
        dest.writeString(this.buy_sum);
        dest.writeString(this.sale_sum);
        dest.writeString(this.trade_history);
        dest.writeTypedList(this.historyChild);
    }

    /**
     * Leaves every field null.
     */
    public ACHistoryHoldBean() {
    }

    /**
     * Protected so a subclass can chain to it; super(in) must come first because the superclass
     * data sits at the front of the parcel.
     */
    protected ACHistoryHoldBean(Parcel in) {
        super(in);
        this.stock_code = in.readString();
        this.stock_name = in.readString();
        this.income_balance = in.readString();
        this.trade_charge = in.readString();
        this.buy_sum = in.readString();
        this.sale_sum = in.readString();
        this.trade_history = in.readString();
        // Rebuilds the children with ACHistoryHoldChildBean.CREATOR; a list written as null by
        // writeTypedList comes back as null, not as an empty list.
        this.historyChild = in.createTypedArrayList(ACHistoryHoldChildBean.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels an ACHistoryHoldBean
     * or an array of them.
     */
    public static final Parcelable.Creator<ACHistoryHoldBean> CREATOR = new Parcelable.Creator<ACHistoryHoldBean>() {
        @Override
        public ACHistoryHoldBean createFromParcel(Parcel source) {
            return new ACHistoryHoldBean(source);
        }

        @Override
        public ACHistoryHoldBean[] newArray(int size) {
            return new ACHistoryHoldBean[size];
        }
    };
}
