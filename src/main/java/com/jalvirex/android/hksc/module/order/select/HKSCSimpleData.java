/*
 * Pairs a display name with a submitted value and makes the pair Parcelable so it can travel in an
 * Intent or Bundle. writeToParcel writes name then value, and the Parcel constructor reads them
 * back in that same order.
 */
package com.jalvirex.android.hksc.module.order.select;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择列表中的一个选项：显示的名称和提交给柜台的取值。
 */
public class HKSCSimpleData implements Parcelable {
    private String name;
    private String value;

    public HKSCSimpleData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Read order must match writeToParcel; swapping these two lines would put the value into name
     * and the name into value.
     */
    protected HKSCSimpleData(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<HKSCSimpleData> CREATOR = new Parcelable.Creator<HKSCSimpleData>() {
        @Override
        public HKSCSimpleData createFromParcel(Parcel source) {
            return new HKSCSimpleData(source);
        }

        @Override
        public HKSCSimpleData[] newArray(int size) {
            return new HKSCSimpleData[size];
        }
    };
}
