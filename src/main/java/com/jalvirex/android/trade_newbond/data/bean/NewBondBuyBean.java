/*
 * Holds one per-stock result of a batch subscription reply and can be put in a Parcel, so a list
 * of results can travel in Intent extras to another screen. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. Any field added later has to be
 * written in one and read in the other at the same place.
 */
package com.jalvirex.android.trade_newbond.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 申购委托（entrustcodes 批量申购）应答中的一条：每只证券各自的委托结果，error_no 为 "0" 表示成功。tag 是结果列表中的行类型，应答的记录默认为结果行 1。
 */
public class NewBondBuyBean implements Parcelable {
    /**
     * Defaults to 1 so records built from the reply count as result rows without any setter call;
     * other row kinds must call setTag.
     */
    private int tag = 1;
    private String entrust_amount;
    private String error_info;
    private String error_no;
    private String stock_name;
    private String stock_code;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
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

    /**
     * Needed by reflective builders and by callers that fill the fields through setters.
     */
    public NewBondBuyBean() {
    }

    protected NewBondBuyBean(Parcel in) {
        // 与 writeToParcel 的写入顺序一致
        this.tag = in.readInt();
        this.entrust_amount = in.readString();
        this.error_info = in.readString();
        this.error_no = in.readString();
        this.stock_name = in.readString();
        this.stock_code = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because the object writes only an int and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes tag first and the five strings after it; a null string is written as null and
        // read back as null, so absent reply fields survive the round trip.
        dest.writeInt(this.tag);
        dest.writeString(this.entrust_amount);
        dest.writeString(this.error_info);
        dest.writeString(this.error_no);
        dest.writeString(this.stock_name);
        dest.writeString(this.stock_code);
    }

    /**
     * Android looks up a public static field with this exact name to rebuild instances, so it must
     * not be renamed.
     */
    public static final Parcelable.Creator<NewBondBuyBean> CREATOR = new Parcelable.Creator<NewBondBuyBean>() {
        @Override
        public NewBondBuyBean createFromParcel(Parcel source) {
            return new NewBondBuyBean(source);
        }

        @Override
        public NewBondBuyBean[] newArray(int size) {
            // Gives a typed array of the requested size, filled with nulls.
            return new NewBondBuyBean[size];
        }
    };
}
