/*
 * Represents one calendar date with a trade flag and a description, all kept as strings, and
 * carries it through an Android Parcel. toString gives a single-line debug form.
 */
package com.drateto.core;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeDate implements Parcelable {

    public String date;
    public String isTrade;
    public String description;

    public TradeDate() {
    }

    /**
     * Read order must mirror writeToParcel (date, isTrade, description), because a Parcel holds
     * values by position and not by name.
     */
    protected TradeDate(Parcel in) {
        date = in.readString();
        isTrade = in.readString();
        description = in.readString();
    }

    public static final Creator<TradeDate> CREATOR = new Creator<TradeDate>() {
        @Override
        public TradeDate createFromParcel(Parcel in) {
            return new TradeDate(in);
        }

        @Override
        public TradeDate[] newArray(int size) {
            return new TradeDate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TradeDate{" +
                "date='" + date + '\'' +
                ", isTrade='" + isTrade + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(isTrade);
        dest.writeString(description);
    }
}
