/*
 * Holds three buy and three sell values as floats, each defaulting to 0, and can be passed as a
 * Parcelable or Serializable. writeToParcel writes buy1 to buy3 and then sell1 to sell3. The
 * parcel constructor reads them back in that same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DelegateQueueBean implements Parcelable, Serializable {
    private int mType = 0;


    private float sell1 = 0;
    private float sell2 = 0;
    private float sell3 = 0;

    public DelegateQueueBean() {
    }

    /**
     * Parcel values are read by position, so this order must match writeToParcel exactly. Swapping
     * two reads would put buy values into sell fields.
     */
    public DelegateQueueBean(Parcel in) {
        buy1 = in.readFloat();
        buy2 = in.readFloat();
        buy3 = in.readFloat();

        sell1 = in.readFloat();
        sell2 = in.readFloat();
        sell3 = in.readFloat();
    }

    /**
     * These fields are declared after the parcel constructor, but their initialisers still run
     * before its body, so the reads above overwrite these zeros.
     */
    private float buy1 = 0;
    private float buy2 = 0;
    private float buy3 = 0;

    public float getSell1() {
        return sell1;
    }

    public void setSell1(float sell1) {
        this.sell1 = sell1;
    }

    public float getSell2() {
        return sell2;
    }

    public void setSell2(float sell2) {
        this.sell2 = sell2;
    }

    public float getSell3() {
        return sell3;
    }

    public void setSell3(float sell3) {
        this.sell3 = sell3;
    }

    public float getBuy1() {
        return buy1;
    }

    public void setBuy1(float buy1) {
        this.buy1 = buy1;
    }

    public float getBuy2() {
        return buy2;
    }

    public void setBuy2(float buy2) {
        this.buy2 = buy2;
    }

    public float getBuy3() {
        return buy3;
    }

    public void setBuy3(float buy3) {
        this.buy3 = buy3;
    }

    @Override
    public int describeContents() {
        // 0 tells callers that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(buy1);
        dest.writeFloat(buy2);
        dest.writeFloat(buy3);

        dest.writeFloat(sell1);
        dest.writeFloat(sell2);
        dest.writeFloat(sell3);
    }


    /**
     * Android uses this to rebuild the bean from a parcel; newArray supplies typed arrays when
     * lists of these beans are unparceled.
     */
    public static final Creator<DelegateQueueBean> CREATOR = new Creator<DelegateQueueBean>() {
        @Override
        public DelegateQueueBean createFromParcel(Parcel source) {
            return new DelegateQueueBean(source);
        }

        @Override
        public DelegateQueueBean[] newArray(int size) {
            return new DelegateQueueBean[size];
        }
    };
}
