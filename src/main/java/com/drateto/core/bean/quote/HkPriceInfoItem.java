/*
 * Holds a lower limit, an upper limit and a price difference as strings, and parcels all three.
 */
package com.drateto.core.bean.quote;

import android.os.Parcel;
import android.os.Parcelable;

public class HkPriceInfoItem implements Parcelable {
    public String lowLimit;
    public String upLimit;
    public String priceDifference;

    public HkPriceInfoItem() {

    }

    /**
     * Field order here must match writeToParcel: lowLimit, upLimit, priceDifference.
     */
    protected HkPriceInfoItem(Parcel in) {
        lowLimit = in.readString();
        upLimit = in.readString();
        priceDifference = in.readString();
    }

    public static final Creator<HkPriceInfoItem> CREATOR = new Creator<HkPriceInfoItem>() {
        @Override
        public HkPriceInfoItem createFromParcel(Parcel in) {
            return new HkPriceInfoItem(in);
        }

        @Override
        public HkPriceInfoItem[] newArray(int size) {
            return new HkPriceInfoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The output has no class-name prefix, only the braced field list.
        return "{" +
                "lowLimit='" + lowLimit + '\'' +
                ", upLimit='" + upLimit + '\'' +
                ", priceDifference='" + priceDifference + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and read back as null.
        dest.writeString(lowLimit);
        dest.writeString(upLimit);
        dest.writeString(priceDifference);
    }
}
