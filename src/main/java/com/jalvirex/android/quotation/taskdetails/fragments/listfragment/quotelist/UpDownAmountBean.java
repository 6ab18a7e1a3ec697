/*
 * Holds eight integer counts, a total plus seven buckets, and carries them across Android Parcel
 * boundaries. Values go in through the setters. writeToParcel writes them, and the protected
 * Parcel constructor reads them back through CREATOR. Fields carry no tags in the parcel, so both
 * sides depend on handling the fields in the same order.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcel;
import android.os.Parcelable;

public class UpDownAmountBean implements Parcelable {

    /**
     * Stored as given: neither a setter nor the Parcel path checks that it equals the sum of the
     * seven bucket counts.
     */
    private int totalNum;
    // 大涨数量大于9.9
    private int z9Num;
    // 涨停数量 9.9-4.9
    private int z5to9Num;
    // 涨停数量 4.9-0
    private int z0to5Num;
    // 平盘数量
    private int pNum;
    // 跌停数量 4.9-0
    private int d0to5Num;
    // 跌停数量 9.9-4.9
    private int d5toN9um;
    // 大跌数量 -9.9
    private int d9Num;

    /**
     * Leaves every count at zero until the setters are called.
     */
    public UpDownAmountBean() {
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getZ9Num() {
        return z9Num;
    }

    public void setZ9Num(int z9Num) {
        this.z9Num = z9Num;
    }

    public int getZ5to9Num() {
        return z5to9Num;
    }

    public void setZ5to9Num(int z5to9Num) {
        this.z5to9Num = z5to9Num;
    }

    public int getZ0to5Num() {
        return z0to5Num;
    }

    public void setZ0to5Num(int z0to5Num) {
        this.z0to5Num = z0to5Num;
    }

    public int getpNum() {
        return pNum;
    }

    public void setpNum(int pNum) {
        this.pNum = pNum;
    }

    public int getD0to5Num() {
        return d0to5Num;
    }

    public void setD0to5Num(int d0to5Num) {
        this.d0to5Num = d0to5Num;
    }

    public int getD5toN9um() {
        return d5toN9um;
    }

    public void setD5toN9um(int d5toN9um) {
        this.d5toN9um = d5toN9um;
    }

    public int getD9Num() {
        return d9Num;
    }

    public void setD9Num(int d9Num) {
        this.d9Num = d9Num;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain ints are written, so no special contents such as file
        // descriptors need flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalNum);
        dest.writeInt(this.z9Num);
        dest.writeInt(this.z5to9Num);
        dest.writeInt(this.z0to5Num);
        dest.writeInt(this.pNum);
        dest.writeInt(this.d0to5Num);
        dest.writeInt(this.d5toN9um);
        dest.writeInt(this.d9Num);
    }

    /**
     * Reads the ints back in exactly the order writeToParcel wrote them. Code outside the class
     * and its subclasses reaches it through CREATOR.
     */
    protected UpDownAmountBean(Parcel in) {
        this.totalNum = in.readInt();
        this.z9Num = in.readInt();
        this.z5to9Num = in.readInt();
        this.z0to5Num = in.readInt();
        this.pNum = in.readInt();
        this.d0to5Num = in.readInt();
        this.d5toN9um = in.readInt();
        this.d9Num = in.readInt();
    }

    /**
     * Parcel readers look up this public static field by the name CREATOR to rebuild the bean.
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<UpDownAmountBean> CREATOR = new Parcelable.Creator<UpDownAmountBean>() {
        @Override
        public UpDownAmountBean createFromParcel(Parcel source) {
            return new UpDownAmountBean(source);
        }

        @Override
        public UpDownAmountBean[] newArray(int size) {
            return new UpDownAmountBean[size];
        }
    };
}
