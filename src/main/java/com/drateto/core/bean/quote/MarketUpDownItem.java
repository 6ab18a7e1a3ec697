/*
 * Groups two parallel sets of six string counters, one prefixed t and one prefixed y, plus a list
 * of integers, and parcels them all. writeToParcel and the parcel constructor handle the twelve
 * strings in the same fixed order and then the list, so the two methods must change together.
 */
package com.drateto.core.bean.quote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MarketUpDownItem implements Parcelable {
    public String tTime;
    public String tUp;
    public String tDown;
    public String tEqual;
    public String tLimitUp;
    public String tLimitDown;

    public String yTime;
    public String yUp;
    public String yDown;
    public String yEqual;
    public String yLimitUp;
    public String yLimitDown;
    public List<Integer> list;

    public MarketUpDownItem() {
    }

    protected MarketUpDownItem(Parcel in) {
        tTime = in.readString();
        tUp = in.readString();
        tDown = in.readString();
        tEqual = in.readString();
        tLimitUp = in.readString();
        tLimitDown = in.readString();
        yTime = in.readString();
        yUp = in.readString();
        yDown = in.readString();
        yEqual = in.readString();
        yLimitUp = in.readString();
        yLimitDown = in.readString();
        // A fresh list is allocated before readList appends to it, so list is never null after
        // unparceling, even when the written list was null.
        list = new ArrayList<>();
        in.readList(list, Integer.class.getClassLoader());
    }

    public static final Creator<MarketUpDownItem> CREATOR = new Creator<MarketUpDownItem>() {
        @Override
        public MarketUpDownItem createFromParcel(Parcel in) {
            return new MarketUpDownItem(in);
        }

        @Override
        public MarketUpDownItem[] newArray(int size) {
            return new MarketUpDownItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tTime);
        dest.writeString(tUp);
        dest.writeString(tDown);
        dest.writeString(tEqual);
        dest.writeString(tLimitUp);
        dest.writeString(tLimitDown);
        dest.writeString(yTime);
        dest.writeString(yUp);
        dest.writeString(yDown);
        dest.writeString(yEqual);
        dest.writeString(yLimitUp);
        dest.writeString(yLimitDown);
        // Each element must be an Integer; writeList stores it as a generic parcel value, and
        // readList restores it with Integer's class loader.
        dest.writeList(list);
    }
}
