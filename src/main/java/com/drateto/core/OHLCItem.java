/*
 * Holds one period of trading data as strings, covering open, high, low, close, volume, average
 * price, change figures and futures open interest, plus an after-hours flag and a nullable Float,
 * and passes it across Android Parcels. Writing and reading follow one fixed order that differs
 * from declaration order, so writeToParcel and the Parcel constructor must be edited together.
 */
package com.drateto.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易中OHLC的資料
 */
public class OHLCItem implements Parcelable {
    public static final String FP_VOLUME = "fp_volume";
    public static final String FP_AMOUNT = "fp_amount";
    public static final String DATETIME = "datetime";
    public static final String OPEN_PRICE = "openPrice";
    public static final String HIGH_PRICE = "highPrice";
    public static final String LOW_PRICE = "lowPrice";
    public static final String CLOSE_PRICE = "closePrice";
    public static final String TRADE_VOLUME = "tradeVolume";
    public static final String AVERAGE_PRICE = "averagePrice";
    public static final String CHANGE = "change";
    public static final String CHANGE_RATE = "changerate";
    public static final String REFERENCE_PRICE = "reference_price";
    public static final String TRANSACTION_PRICE = "transaction_price";
    public static final String IOPVPRE = "iopvPre";
    public static final String IOPV = "iopv";
    public static final String NONE = "none";
    public String datetime;
    public String openPrice;
    public String highPrice;
    public String lowPrice;
    public String closePrice;
    public String tradeVolume;
    public String averagePrice;
    public String change;
    public String changeRate;
    public String reference_price;
    public String transaction_price;
    public String time;
    public String iopvPre;
    public String iopv;
    /**
     * Defaults to false and travels as a single byte, 1 for true and 0 for false.
     */
    public boolean isAfterHours = false;
    // 期貨
    public String openInterest;
    public String fp_volume;
    public String fp_amount;
    /**
     * Boxed so it can be null; it is the only field sent with writeValue, which records a type tag
     * and so keeps null distinct from a number.
     */
    private Float md;

    public OHLCItem() {
    }

    public Float getMd() {
        return md;
    }

    public void setMd(Float md) {
        this.md = md;
    }

    /**
     * Reads openInterest and md right after iopv and before fp_volume and fp_amount, matching
     * writeToParcel rather than the field layout; the trailing byte becomes isAfterHours, where
     * any nonzero value means true.
     */
    protected OHLCItem(Parcel in) {
        datetime = in.readString();
        openPrice = in.readString();
        highPrice = in.readString();
        lowPrice = in.readString();
        closePrice = in.readString();
        tradeVolume = in.readString();
        averagePrice = in.readString();
        change = in.readString();
        changeRate = in.readString();
        reference_price = in.readString();
        transaction_price = in.readString();
        time = in.readString();
        iopvPre = in.readString();
        iopv = in.readString();
        openInterest = in.readString();
        // readValue with Float's class loader returns the boxed Float, or null when null was
        // written.
        md = (Float) in.readValue(Float.class.getClassLoader());
        fp_volume = in.readString();
        fp_amount = in.readString();
        isAfterHours = in.readByte() != 0;
    }

    /**
     * Typed Creator, so createFromParcel and newArray return OHLCItem values directly through
     * readFromParcel and makeArray.
     */
    public static final Creator<OHLCItem> CREATOR = new Creator<OHLCItem>() {
        public OHLCItem readFromParcel(Parcel in) {
            return new OHLCItem(in);
        }

        public OHLCItem[] makeArray(int size) {
            return new OHLCItem[size];
        }

        @Override
        public OHLCItem createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public OHLCItem[] newArray(int size) {
            return makeArray(size);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the last entry is a single byte, so a new field must go either before it
     * in both methods or after it in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(datetime);
        dest.writeString(openPrice);
        dest.writeString(highPrice);
        dest.writeString(lowPrice);
        dest.writeString(closePrice);
        dest.writeString(tradeVolume);
        dest.writeString(averagePrice);
        dest.writeString(change);
        dest.writeString(changeRate);
        dest.writeString(reference_price);
        dest.writeString(transaction_price);
        dest.writeString(time);
        dest.writeString(iopvPre);
        dest.writeString(iopv);
        dest.writeString(openInterest);
        dest.writeValue(md);
        dest.writeString(fp_volume);
        dest.writeString(fp_amount);
        dest.writeByte((byte) (isAfterHours ? 1 : 0));
    }
}
