/*
 * Carries one ex-rights or ex-dividend event as eight strings: its date, issue and allotment
 * prices, dividend amount and the bonus, increase and allotment ratios. As a Parcelable it can be
 * passed between Android components through writeToParcel and the CREATOR.
 */
package com.drateto.core.parser;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 除权除息信息
 */
public class FQItem implements Parcelable {
    public String dateTime;//日期
    public String increasePrice;//增发价格
    public String allotmentPrice;//配股价格
    public String bonusAmount;//分红金额
    public String bonusProportion;//分红比例
    public String increaseProportion;//增股比例
    public String increaseVolume;//增股总数
    public String allotmentProportion;//配股比例


   /**
    * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a field
    * needs the same change in both.
    */
   protected FQItem(Parcel in) {
        dateTime = in.readString();
        increasePrice = in.readString();
        allotmentPrice = in.readString();
        bonusAmount = in.readString();
        bonusProportion = in.readString();
        increaseProportion = in.readString();
        increaseVolume = in.readString();
        allotmentProportion = in.readString();
    }

    public FQItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateTime);
        dest.writeString(increasePrice);
        dest.writeString(allotmentPrice);
        dest.writeString(bonusAmount);
        dest.writeString(bonusProportion);
        dest.writeString(increaseProportion);
        dest.writeString(increaseVolume);
        dest.writeString(allotmentProportion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: rebuilds items through the Parcel constructor and creates typed
     * arrays of the requested size.
     */
    public static final Creator<FQItem> CREATOR = new Creator<FQItem>() {
        @Override
        public FQItem createFromParcel(Parcel in) {
            return new FQItem(in);
        }

        @Override
        public FQItem[] newArray(int size) {
            return new FQItem[size];
        }
    };
}
