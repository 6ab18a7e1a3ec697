/*
 * Holds one stock report entry as nine public string fields and carries it across Android
 * component or process boundaries as a Parcelable. The string constants alongside hold a key name
 * for each field.
 */
package com.drateto.core;

import android.os.Parcel;
import android.os.Parcelable;

public class StockReportItem implements Parcelable {
    public String PUBDATE_;
    public String ID_;
    public String ReportTitle;
    public String REPORTLEVEL_;
    public String ComName;
    public String STOCKNAME_;
    public String OVERPAGE_;
    public String COUNT_;
    public String ISPDF_;

    /**
     * Key names for the fields above. OVERPAGE and COUNT map to the mixed-case keys "OverPage" and
     * "Cnt" rather than to their constant names, so any code matching on these keys has to use
     * that exact casing.
     */
    public static final String PUBDATE = "PUBDATE";
    public static final String ID = "ID";
    public static final String REPORTTITLE = "REPORTTITLE";
    public static final String REPORTLEVEL = "REPORTLEVEL";
    public static final String COMNAME = "COMNAME";
    public static final String STOCKNAME = "STOCKNAME";
    public static final String OVERPAGE = "OverPage";
    public static final String COUNT = "Cnt";
    public static final String ISPDF = "ISPDF";
    public StockReportItem(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering or adding a field on
     * one side only would shift every later value into the wrong field.
     */
    public StockReportItem(Parcel in) {
        PUBDATE_ = in.readString();
        ID_ = in.readString();
        ReportTitle = in.readString();
        REPORTLEVEL_ = in.readString();
        ComName = in.readString();
        STOCKNAME_ = in.readString();
        OVERPAGE_ = in.readString();
        COUNT_ = in.readString();
        ISPDF_ = in.readString();
    }

    public static final Creator<StockReportItem> CREATOR = new Creator<StockReportItem>() {
        @Override
        public StockReportItem createFromParcel(Parcel in) {
            return new StockReportItem(in);
        }

        @Override
        public StockReportItem[] newArray(int size) {
            return new StockReportItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PUBDATE_);
        dest.writeString(ID_);
        dest.writeString(ReportTitle);
        dest.writeString(REPORTLEVEL_);
        dest.writeString(ComName);
        dest.writeString(STOCKNAME_);
        dest.writeString(OVERPAGE_);
        dest.writeString(COUNT_);
        dest.writeString(ISPDF_);
    }


}
