/*
 * Holds one trade record of a past holding as four strings, bound to the JSON keys amount,
 * balance, date and type. It is Parcelable, so lists of records can travel in an intent.
 * writeToParcel and the Parcel constructor must stay in step: each handles the BaseBean part
 * first, then the four fields in the same order.
 */
package com.jalvirex.android.trade_bz.a_ac.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 历史持仓的单笔交易记录
 */
public class ACHistoryHoldChildBean extends BaseBean {
    @JsonKey("amount")
    private String amount;
    @JsonKey("balance")
    private String balance;
    @JsonKey("date")
    private String date;
    @JsonKey("type")
    private String type;

    public ACHistoryHoldChildBean() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state is written first because the Parcel constructor calls super(in) before its
        // reads. Any change to field order here must be made there too, or values land in the
        // wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeString(amount);
        dest.writeString(balance);
        dest.writeString(date);
        dest.writeString(type);
    }

    protected ACHistoryHoldChildBean(Parcel in) {
        super(in);
        amount = in.readString();
        balance = in.readString();
        date = in.readString();
        type = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single beans and arrays of them from a Parcel; newArray only
     * allocates null slots.
     */
    public static final Creator<ACHistoryHoldChildBean> CREATOR = new Creator<ACHistoryHoldChildBean>() {
        @Override
        public ACHistoryHoldChildBean createFromParcel(Parcel source) {
            return new ACHistoryHoldChildBean(source);
        }

        @Override
        public ACHistoryHoldChildBean[] newArray(int size) {
            return new ACHistoryHoldChildBean[size];
        }
    };
}
