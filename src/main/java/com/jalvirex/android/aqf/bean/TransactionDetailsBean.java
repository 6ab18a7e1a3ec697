/*
 * Holds one trade-detail row: minute, price, volume, buy/sell type, rise/fall flag and the
 * previous row's price. The row can be written to and read from an Android Parcel.
 */
package com.jalvirex.android.aqf.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionDetailsBean implements Parcelable {

    // 分钟
    private int minute;

    // 成交价
    private double price;

    // 成交量
    private int num;

    // BS成交类型
    private int flag;

    // 涨跌标识
    private int upDownFlag = -1;

    // 上一个数据的成交价
    private double lastPrice;

    /**
     * All fields start at 0 except upDownFlag, which starts at -1.
     */
    public TransactionDetailsBean() {
    }

    /**
     * Reads the five parcelled values in the same order and types that writeToParcel writes them.
     * upDownFlag is not among them, so a bean rebuilt from a parcel always has upDownFlag -1,
     * whatever the source held.
     */
    private TransactionDetailsBean(Parcel in) {
        this.minute = in.readInt();
        this.price = in.readDouble();
        this.num = in.readInt();
        this.flag = in.readInt();
        this.lastPrice = in.readDouble();
    }

    /**
     * The flags argument is unused. Adding a field here requires a matching read at the same
     * position in the private constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.minute);
        dest.writeDouble(this.price);
        dest.writeInt(this.num);
        dest.writeInt(this.flag);
        dest.writeDouble(this.lastPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionDetailsBean> CREATOR = new Creator<TransactionDetailsBean>() {
        @Override
        public TransactionDetailsBean createFromParcel(Parcel in) {
            return new TransactionDetailsBean(in);
        }

        @Override
        public TransactionDetailsBean[] newArray(int size) {
            return new TransactionDetailsBean[size];
        }
    };

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute_) {
        this.minute = minute_;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price_) {
        this.price = price_;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num_) {
        this.num = num_;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag_) {
        this.flag = flag_;
    }

    public int getUpDownFlag() {
        return upDownFlag;
    }

    /**
     * The value set here is not written by writeToParcel, so it lives only on this instance.
     */
    public void setUpDownFlag(int upDownFlag_) {
        this.upDownFlag = upDownFlag_;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice_) {
        this.lastPrice = lastPrice_;
    }
}
