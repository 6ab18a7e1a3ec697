/*
 * Holds a price, a volume and a percentage as floats for one entry of a price list, and can be
 * passed as a Parcelable or Serializable. writeToParcel writes price, volume, percentage in that
 * order. The parcel constructor reads them back in the same order, and CREATOR calls that
 * constructor.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SharePriceListBean implements Serializable,Parcelable {


    /**
     * 现价
     */
    private float mPrice;
    /**
     * 成交量
     */
    private float mVolume;
    /**
     * 百分比
     */
    private float mPercentage;

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float mPrice) {
        this.mPrice = mPrice;
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float mVolume) {
        this.mVolume = mVolume;
    }

    public float getPercentage() {
        return mPercentage;
    }

    public void setPercentage(float mPercentage) {
        this.mPercentage = mPercentage;
    }

    /**
     * Reads by position, so it must keep the order used in writeToParcel.
     */
    public SharePriceListBean(Parcel in) {
        mPrice = in.readFloat();
        mVolume = in.readFloat();
        mPercentage = in.readFloat();
    }
    public SharePriceListBean(){

    }
    @Override
    public int describeContents() {
        // 0 tells callers that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(mPrice);
        parcel.writeFloat(mVolume);
        parcel.writeFloat(mPercentage);
    }

    /**
     * Android uses this to rebuild entries and to create typed arrays when parceled lists are
     * restored.
     */
    public static final Creator<SharePriceListBean> CREATOR = new Creator<SharePriceListBean>() {
        @Override
        public SharePriceListBean createFromParcel(Parcel source) {
            return new SharePriceListBean(source);
        }

        @Override
        public SharePriceListBean[] newArray(int size) {
            return new SharePriceListBean[size];
        }
    };
}
