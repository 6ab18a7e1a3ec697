/*
 * Holds one row with a left and a right trade entry, each with a mark string, a minute string, a
 * price, a volume and an icon id, and carries it through a Parcel or Java serialization.
 * writeToParcel writes the left group and then the right, each in the order mark, minute, price,
 * volume, icon. The parcel constructor reads in that same order, which differs from the order the
 * fields are declared. Unset icons stay -1, prices and volumes 0, and strings null.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.levelfragments.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DetailedDetailsListBean implements Parcelable, Serializable{
    private String minuteLeft;
    private float priceLeft;
    private float volumeLeft;


    public String getMarkLeft() {
        return markLeft;
    }

    public void setMarkLeft(String markLeft) {
        this.markLeft = markLeft;
    }

    public String getMarkRight() {
        return markRight;
    }

    public void setMarkRight(String markRight) {
        this.markRight = markRight;
    }
    private String markLeft;
    private String minuteRight;
    private float priceRight;
    private float volumeRight;
    private String markRight;
    /**
     * Defaults to -1 when setIconLeft is never called, and that value is carried through the
     * parcel unchanged.
     */
    private int iconLeft = -1;

    public int getIconLeft() {
        return iconLeft;
    }

    public void setIconLeft(int iconLeft) {
        this.iconLeft = iconLeft;
    }

    public int getIconRight() {
        return iconRight;
    }

    public void setIconRight(int iconRight) {
        this.iconRight = iconRight;
    }

    /**
     * Same -1 default as iconLeft, for the right-hand entry.
     */
    private int iconRight = -1;

    public DetailedDetailsListBean() {
    }

    /**
     * Reads must follow writeToParcel exactly: for each side the mark comes before the minute, and
     * the left side comes first. A mismatch would shift values, for example putting a minute
     * string into markLeft. Null strings written out come back as null.
     */
    public DetailedDetailsListBean(Parcel parcel) {
        markLeft = parcel.readString();
        minuteLeft = parcel.readString();
        priceLeft = parcel.readFloat();
        volumeLeft = parcel.readFloat();
        iconLeft = parcel.readInt();

        markRight = parcel.readString();
        minuteRight = parcel.readString();
        priceRight = parcel.readFloat();
        volumeRight = parcel.readFloat();
        iconRight = parcel.readInt();
    }

    public String getMinuteLeft() {
        return minuteLeft;
    }

    public void setMinuteLeft(String minuteLeft) {
        this.minuteLeft = minuteLeft;
    }

    public float getPriceLeft() {
        return priceLeft;
    }

    public void setPriceLeft(float priceLeft) {
        this.priceLeft = priceLeft;
    }

    public float getVolumeLeft() {
        return volumeLeft;
    }

    public void setVolumeLeft(float volumeLeft) {
        this.volumeLeft = volumeLeft;
    }

    public String getMinuteRight() {
        return minuteRight;
    }

    public void setMinuteRight(String minuteRight) {
        this.minuteRight = minuteRight;
    }

    public float getPriceRight() {
        return priceRight;
    }

    public void setPriceRight(float priceRight) {
        this.priceRight = priceRight;
    }

    public float getVolumeRight() {
        return volumeRight;
    }

    public void setVolumeRight(float volumeRight) {
        this.volumeRight = volumeRight;
    }

    @Override
    @SuppressLint("WrongConstant")
    public int describeContents() {
        // The returned bitmask is 2. The suppression stops lint from rejecting a value outside the
        // annotated constant set.
        return 2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Left group first, then right, each as mark, minute, price, volume, icon, matching the
        // parcel constructor.
        parcel.writeString(markLeft);
        parcel.writeString(minuteLeft);
        parcel.writeFloat(priceLeft);
        parcel.writeFloat(volumeLeft);
        parcel.writeInt(iconLeft);

        parcel.writeString(markRight);
        parcel.writeString(minuteRight);
        parcel.writeFloat(priceRight);
        parcel.writeFloat(volumeRight);
        parcel.writeInt(iconRight);
    }

    /**
     * Android uses this to rebuild rows from a parcel and to size typed arrays for parceled lists.
     */
    public static final Creator<DetailedDetailsListBean> CREATOR = new Creator<DetailedDetailsListBean>() {
        @Override
        public DetailedDetailsListBean createFromParcel(Parcel source) {
            return new DetailedDetailsListBean(source);
        }

        @Override
        public DetailedDetailsListBean[] newArray(int size) {
            return new DetailedDetailsListBean[size];
        }
    };
}
