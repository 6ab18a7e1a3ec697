/*
 * Holds one per-stock result of a new-bond subscription order: the entrusted amount, the stock
 * code, and an error number and message. Fields are filled from JSON under the JsonKey names. The
 * class is a Parcelable, so the object can be passed between components, and the Parcel
 * constructor reads the fields back in the same order writeToParcel writes them.
 */
package com.jalvirex.android.trade_bz.newbond.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 新债列表的bean类
 */

public class NewBondBean implements Parcelable {

    /**
     * Rebuilds instances on the receiving side of a Parcel. newArray only allocates an array of
     * the given size, filled with nulls.
     */
    public static final Creator<NewBondBean> CREATOR = new Creator<NewBondBean>() {
        @Override
        public NewBondBean createFromParcel(Parcel on) {
            return new NewBondBean(on);
        }

        @Override
        public NewBondBean[] newArray(int size) {
            return new NewBondBean[size];
        }
    };
    @JsonKey("entrust_amount")
    private String mEntrust_amount;
    @JsonKey("error_info")
    private String mError_info;
    @JsonKey("stock_code")
    private String mStock_code;
    @JsonKey("error_no")
    private String mError_no;


    public String getEntrust_amount() {
        return mEntrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        mEntrust_amount = entrust_amount;
    }

    public String getError_info() {
        return mError_info;
    }

    public void setError_info(String error_info) {
        mError_info = error_info;
    }

    public String getError_no() {
        return mError_no;
    }

    public void setError_no(String error_no) {
        mError_no = error_no;
    }

    public String getStock_code() {
        return mStock_code;
    }

    public void setStock_code(String stock_code) {
        mStock_code = stock_code;
    }

    public NewBondBean() {
        super();
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them. Adding or reordering
     * a field must change both methods together, or values land in the wrong fields.
     */
    protected NewBondBean(Parcel in) {
        mEntrust_amount = in.readString();
        mError_info = in.readString();
        mStock_code = in.readString();
        mError_no = in.readString();
    }

    @Override
    public int describeContents() {
        // Only strings are written and no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mEntrust_amount);
        parcel.writeString(mError_info);
        parcel.writeString(mStock_code);
        parcel.writeString(mError_no);
    }
}
