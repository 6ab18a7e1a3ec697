/*
 * Carries one quote row as public string fields and moves it between Android components as a
 * Parcelable. Only code, name, lastPrice, preClosePrice and premium travel through the parcel. In
 * an unparceled copy, market, subtype, change, changeRate and upDownFlag are null.
 */
package com.drateto.core.bean.quote;

import android.os.Parcel;
import android.os.Parcelable;

public class ConvertibleBoundItem implements Parcelable {
    public String code;
    public String name;
    public String market;
    public String subtype;
    public String lastPrice;
    public String preClosePrice;
    public String premium;
    public String change;
    public String changeRate;
    public String upDownFlag;

    public ConvertibleBoundItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means changing both methods
     * together, or every later value shifts into the wrong field.
     */
    protected ConvertibleBoundItem(Parcel in) {
        code = in.readString();
        name = in.readString();
        lastPrice = in.readString();
        preClosePrice = in.readString();
        premium = in.readString();
    }

    /**
     * Android uses this to rebuild single instances, and arrays of them, from a parcel.
     */
    public static final Creator<ConvertibleBoundItem> CREATOR = new Creator<ConvertibleBoundItem>() {
        @Override
        public ConvertibleBoundItem createFromParcel(Parcel in) {
            return new ConvertibleBoundItem(in);
        }

        @Override
        public ConvertibleBoundItem[] newArray(int size) {
            return new ConvertibleBoundItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ConvertibleBoundItem{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", market='" + market + '\'' +
                ", subtype='" + subtype + '\'' +
                ", lastPrice='" + lastPrice + '\'' +
                ", preClosePrice='" + preClosePrice + '\'' +
                ", premium='" + premium + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(lastPrice);
        dest.writeString(preClosePrice);
        dest.writeString(premium);
    }
}
