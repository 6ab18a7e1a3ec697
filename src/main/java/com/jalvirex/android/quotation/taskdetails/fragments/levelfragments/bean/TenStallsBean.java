/*
 * Pairs a buy price and volume with a sell price and volume under one int position, and carries
 * them through a Parcel or Java serialization. The parcel form is the position as an int, then buy
 * price, buy volume, sell price and sell volume as floats. The Parcel constructor reads it back in
 * that order, and CREATOR uses that constructor.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TenStallsBean implements Parcelable,Serializable{
    private int position;
    private float buyPrice;
    private float buyVolume;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public float getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(float buyPrice) {
        this.buyPrice = buyPrice;
    }

    public float getBuyVolume() {
        return buyVolume;
    }

    public void setBuyVolume(float buyVolume) {
        this.buyVolume = buyVolume;
    }

    public float getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(float sellPrice) {
        this.sellPrice = sellPrice;
    }

    public float getSellVolume() {
        return sellVolume;
    }

    public void setSellVolume(float sellVolume) {
        this.sellVolume = sellVolume;
    }

    /**
     * These sell fields are declared after the getters but are ordinary fields defaulting to 0,
     * and they are written last in the parcel.
     */
    private float sellPrice;
    private float sellVolume;

    public TenStallsBean() {
    }

    /**
     * Must read in the same order writeToParcel writes. Position is an int, so reading a float
     * first would misalign every following value.
     */
    public TenStallsBean(Parcel parcel) {
        position = parcel.readInt();
        buyPrice = parcel.readFloat();
        buyVolume = parcel.readFloat();
        sellPrice = parcel.readFloat();
        sellVolume = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        // Returns 2 as the contents bitmask for any caller that checks it.
        return 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The int position goes first and the four floats follow, buy before sell, matching the
        // Parcel constructor.
        dest.writeInt(position);
        dest.writeFloat(buyPrice);
        dest.writeFloat(buyVolume);
        dest.writeFloat(sellPrice);
        dest.writeFloat(sellVolume);
    }


    public static final Creator<TenStallsBean> CREATOR = new Creator<TenStallsBean>() {
        @Override
        public TenStallsBean createFromParcel(Parcel source) {
            return new TenStallsBean(source);
        }

        @Override
        public TenStallsBean[] newArray(int size) {
            return new TenStallsBean[size];
        }
    };
}
