/*
 * Holds quota figures for the HGT and SGT groups (a total amount, a remaining amount and two
 * status strings each) so they can be passed between Android components as a Parcelable.
 * writeToParcel flattens the eight fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Outside of parcelling, the bean is filled
 * and read through plain getters and setters with no validation.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * H股额度数据实体类
 */
public class GGTQuotaBean implements Parcelable {
    private double dHGTInitAmount;     // 沪港通-总额度
    private double dHGTRemainAmount;    // 沪港通-剩余额度
    private String chaHGTStatus;    // 沪港通-总额度使用提示
    private String chaHGTMarketStatus;    // 沪港通-市场交易状态
    private double dSGTInitAmount;     //    深港通-总额度
    private double dSGTRemainAmount;    //   深港通-剩余额度
    private String chaSGTStatus;      //    深港通-总额度使用提示
    private String chaSGTMarketStatus;      //    深港通-市场交易状态

    /**
     * No-argument constructor for building the bean through setters; doubles start at 0.0 and
     * strings at null until set.
     */
    public GGTQuotaBean(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (two doubles, two strings, then
     * the same for SGT); changing one side without the other would shift every later value, e.g.
     * readString landing on bytes written by writeDouble.
     */
    protected GGTQuotaBean(Parcel in) {
        dHGTInitAmount = in.readDouble();
        dHGTRemainAmount = in.readDouble();
        chaHGTStatus = in.readString();
        chaHGTMarketStatus = in.readString();
        dSGTInitAmount = in.readDouble();
        dSGTRemainAmount = in.readDouble();
        chaSGTStatus = in.readString();
        chaSGTMarketStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the parcel layout and must stay in step with the Parcel constructor
        // above; null strings are written as-is and come back as null.
        dest.writeDouble(dHGTInitAmount);
        dest.writeDouble(dHGTRemainAmount);
        dest.writeString(chaHGTStatus);
        dest.writeString(chaHGTMarketStatus);
        dest.writeDouble(dSGTInitAmount);
        dest.writeDouble(dSGTRemainAmount);
        dest.writeString(chaSGTStatus);
        dest.writeString(chaSGTMarketStatus);
    }

    @Override
    public int describeContents() {
        return 2;
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; the framework uses
     * it to rebuild single beans and arrays of them.
     */
    public static final Creator<GGTQuotaBean> CREATOR = new Creator<GGTQuotaBean>() {
        @Override
        public GGTQuotaBean createFromParcel(Parcel in) {
            return new GGTQuotaBean(in);
        }

        @Override
        public GGTQuotaBean[] newArray(int size) {
            return new GGTQuotaBean[size];
        }
    };

    public double getdHGTInitAmount() {
        return dHGTInitAmount;
    }

    public void setdHGTInitAmount(double dHGTInitAmount) {
        this.dHGTInitAmount = dHGTInitAmount;
    }

    public double getdHGTRemainAmount() {
        return dHGTRemainAmount;
    }

    public void setdHGTRemainAmount(double dHGTRemainAmount) {
        this.dHGTRemainAmount = dHGTRemainAmount;
    }

    public String getChaHGTStatus() {
        return chaHGTStatus;
    }

    public void setChaHGTStatus(String chaHGTStatus) {
        this.chaHGTStatus = chaHGTStatus;
    }

    public String getChaHGTMarketStatus() {
        return chaHGTMarketStatus;
    }

    public void setChaHGTMarketStatus(String chaHGTMarketStatus) {
        this.chaHGTMarketStatus = chaHGTMarketStatus;
    }

    public double getdSGTInitAmount() {
        return dSGTInitAmount;
    }

    public void setdSGTInitAmount(double dSGTInitAmount) {
        this.dSGTInitAmount = dSGTInitAmount;
    }

    public double getdSGTRemainAmount() {
        return dSGTRemainAmount;
    }

    public void setdSGTRemainAmount(double dSGTRemainAmount) {
        this.dSGTRemainAmount = dSGTRemainAmount;
    }

    public String getChaSGTStatus() {
        return chaSGTStatus;
    }

    public void setChaSGTStatus(String chaSGTStatus) {
        this.chaSGTStatus = chaSGTStatus;
    }

    public String getChaSGTMarketStatus() {
        return chaSGTMarketStatus;
    }

    public void setChaSGTMarketStatus(String chaSGTMarketStatus) {
        this.chaSGTMarketStatus = chaSGTMarketStatus;
    }
}
