/*
 * Holds the six string fields of an LOF entrust result, each tagged with its JSON key, and makes
 * the result passable between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the six strings in the same order, entrust_no through entrust_time. CREATOR
 * wraps that constructor, so the two methods must change together.
 */
package com.jalvirex.android.trade_bz.a_fund.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * lof委托实体类
 */
public class LOFEntrustResultBean implements Parcelable {
    @JsonKey("entrust_no")
    private String entrust_no;

    @JsonKey("init_date")
    private String init_date;

    @JsonKey("seat_no")
    private String seat_no;

    @JsonKey("report_no")
    private String report_no;

    @JsonKey("batch_no")
    private String batch_no;

    @JsonKey("entrust_time")
    private String entrust_time;

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public String getReport_no() {
        return report_no;
    }

    public void setReport_no(String report_no) {
        this.report_no = report_no;
    }

    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(String entrust_time) {
        this.entrust_time = entrust_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six fields in declaration order. Null fields are written as null strings and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.entrust_no);
        dest.writeString(this.init_date);
        dest.writeString(this.seat_no);
        dest.writeString(this.report_no);
        dest.writeString(this.batch_no);
        dest.writeString(this.entrust_time);
    }

    public LOFEntrustResultBean() {
    }

    /**
     * Reads the six strings back in exactly writeToParcel's order; a field written but not read
     * here would shift every later value into the wrong field.
     */
    protected LOFEntrustResultBean(Parcel in) {
        this.entrust_no = in.readString();
        this.init_date = in.readString();
        this.seat_no = in.readString();
        this.report_no = in.readString();
        this.batch_no = in.readString();
        this.entrust_time = in.readString();
    }

    /**
     * The framework finds this field by the exact name CREATOR; newArray returns a null-filled
     * array of the given size.
     */
    public static final Parcelable.Creator<LOFEntrustResultBean> CREATOR = new Parcelable.Creator<LOFEntrustResultBean>() {
        @Override
        public LOFEntrustResultBean createFromParcel(Parcel source) {
            return new LOFEntrustResultBean(source);
        }

        @Override
        public LOFEntrustResultBean[] newArray(int size) {
            return new LOFEntrustResultBean[size];
        }
    };
}
