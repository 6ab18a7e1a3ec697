/*
 * Holds one ex-dividend, ex-rights record: the date plus share-grant, rights-issue, rights-price
 * and dividend values. Its only constructor reads those five fields from a Parcel, and
 * writeToParcel writes them in the same order, so CREATOR can rebuild an instance from a written
 * one.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

/**
 * 分红配股实体
 */

public class ExDividendExRightBean extends BasicStockBean {
    // 除权除息日
    private String exDividendDate;
    // 送股比例
    private double donateShares;
    // 配股比例
    private int rationedShares;
    // 配股价
    private double sharePrice;
    // 派息比例
    private double dividend;

    /**
     * Read order mirrors writeToParcel exactly; fields of BasicStockBean are neither read nor
     * written here, so they keep their defaults after unparcelling.
     */
    protected ExDividendExRightBean(Parcel in) {
        exDividendDate = in.readString();
        donateShares = in.readDouble();
        rationedShares = in.readInt();
        sharePrice = in.readDouble();
        dividend = in.readDouble();
    }

    public String getExDividendDate() {
        return exDividendDate;
    }

    public void setExDividendDate(String exDividendDate) {
        this.exDividendDate = exDividendDate;
    }

    public double getDonateShares() {
        return donateShares;
    }

    public void setDonateShares(double donateShares) {
        this.donateShares = donateShares;
    }

    public int getRationedShares() {
        return rationedShares;
    }

    public void setRationedShares(int rationedShares) {
        this.rationedShares = rationedShares;
    }

    public double getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(double sharePrice) {
        this.sharePrice = sharePrice;
    }

    public double getDividend() {
        return dividend;
    }

    public void setDividend(double dividend) {
        this.dividend = dividend;
    }

    /**
     * Android uses this static field to rebuild instances and arrays of this type from a Parcel.
     */
    public static final Parcelable.Creator<ExDividendExRightBean> CREATOR = new Parcelable.Creator<ExDividendExRightBean>() {
        @Override
        public ExDividendExRightBean createFromParcel(Parcel in) {
            return new ExDividendExRightBean(in);
        }

        @Override
        public ExDividendExRightBean[] newArray(int size) {
            return new ExDividendExRightBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence string, double, int, double, double must stay in step with the constructor;
        // changing the type of one field, for example rationedShares from int to double, needs the
        // same change in both places.
        dest.writeString(exDividendDate);
        dest.writeDouble(donateShares);
        dest.writeInt(rationedShares);
        dest.writeDouble(sharePrice);
        dest.writeDouble(dividend);
    }
}
