/*
 * Carries one date's order counts in four size tiers, each with a total, an In count and an Out
 * count, and moves them through an Android Parcel. writeToParcel writes the date, then the twelve
 * tier ints, then the inherited stock fields. The Parcel constructor reads them back in the same
 * sequence, and CREATOR hands that constructor to the framework. Parcel values carry no names, so
 * a field added to one method must go at the same position in the other, or every later read gets
 * the wrong value.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.money.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public class LargeOrderBean extends BasicStockBean {

    /**
     * Kept as the raw string it was set with; nothing here parses or checks it, and it is the
     * first value written to and read from the parcel.
     */
    private String date;

    /**
     * Tier totals, ordered from the largest tier to the smallest; the In and Out groups below
     * repeat this same tier order.
     */
    private int superDeal; // 巨单
    private int maxDeal;   // 大单
    private int middleDeal;// 中单
    private int smallDeal; // 小单

    /**
     * Per-tier In counts; nothing in this class ties them to the totals above.
     */
    private int superDealIn;
    private int maxDealIn;
    private int middleDealIn;
    private int smallDealIn;

    /**
     * Per-tier Out counts, set independently of the In counts and the totals.
     */
    private int superDealOut;
    private int maxDealOut;
    private int middleDealOut;
    private int smallDealOut;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public int getSuperDeal() {
        return superDeal;
    }

    public void setSuperDeal(int superDeal) {
        this.superDeal = superDeal;
    }

    public int getMaxDeal() {
        return maxDeal;
    }

    public void setMaxDeal(int maxDeal) {
        this.maxDeal = maxDeal;
    }

    public int getMiddleDeal() {
        return middleDeal;
    }

    public void setMiddleDeal(int middleDeal) {
        this.middleDeal = middleDeal;
    }

    public int getSmallDeal() {
        return smallDeal;
    }

    public void setSmallDeal(int smallDeal) {
        this.smallDeal = smallDeal;
    }

    public int getSuperDealIn() {
        return superDealIn;
    }

    public void setSuperDealIn(int superDealIn) {
        this.superDealIn = superDealIn;
    }

    public int getMaxDealIn() {
        return maxDealIn;
    }

    public void setMaxDealIn(int maxDealIn) {
        this.maxDealIn = maxDealIn;
    }

    public int getMiddleDealIn() {
        return middleDealIn;
    }

    public void setMiddleDealIn(int middleDealIn) {
        this.middleDealIn = middleDealIn;
    }

    public int getSmallDealIn() {
        return smallDealIn;
    }

    public void setSmallDealIn(int smallDealIn) {
        this.smallDealIn = smallDealIn;
    }

    public int getSuperDealOut() {
        return superDealOut;
    }

    public void setSuperDealOut(int superDealOut) {
        this.superDealOut = superDealOut;
    }

    public int getMaxDealOut() {
        return maxDealOut;
    }

    public void setMaxDealOut(int maxDealOut) {
        this.maxDealOut = maxDealOut;
    }

    public int getMiddleDealOut() {
        return middleDealOut;
    }

    public void setMiddleDealOut(int middleDealOut) {
        this.middleDealOut = middleDealOut;
    }

    public int getSmallDealOut() {
        return smallDealOut;
    }

    public void setSmallDealOut(int smallDealOut) {
        this.smallDealOut = smallDealOut;
    }


    /**
     * Returning zero tells the framework the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the write order here is the layout that LargeOrderBean(Parcel) must
     * mirror.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeInt(this.superDeal);
        dest.writeInt(this.maxDeal);
        dest.writeInt(this.middleDeal);
        dest.writeInt(this.smallDeal);
        dest.writeInt(this.superDealIn);
        dest.writeInt(this.maxDealIn);
        dest.writeInt(this.middleDealIn);
        dest.writeInt(this.smallDealIn);
        dest.writeInt(this.superDealOut);
        dest.writeInt(this.maxDealOut);
        dest.writeInt(this.middleDealOut);
        dest.writeInt(this.smallDealOut);
        // Inherited fields are written here directly, after this class's own fields, so the
        // constructor must read them at the same point, after the twelve ints.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeInt(this.type);
        dest.writeString(this.subType);
        dest.writeDouble(this.lastClosePrice);
        dest.writeDouble(this.changeRate);
        dest.writeDouble(this.changeValue);
    }

    /**
     * Leaves every count at 0 and date null until the setters are called.
     */
    public LargeOrderBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. The reads are typed, so swapping a string
     * and an int would misread everything after it.
     */
    protected LargeOrderBean(Parcel in) {
        this.date = in.readString();
        this.superDeal = in.readInt();
        this.maxDeal = in.readInt();
        this.middleDeal = in.readInt();
        this.smallDeal = in.readInt();
        this.superDealIn = in.readInt();
        this.maxDealIn = in.readInt();
        this.middleDealIn = in.readInt();
        this.smallDealIn = in.readInt();
        this.superDealOut = in.readInt();
        this.maxDealOut = in.readInt();
        this.middleDealOut = in.readInt();
        this.smallDealOut = in.readInt();
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        this.subType = in.readString();
        this.lastClosePrice = in.readDouble();
        this.changeRate = in.readDouble();
        this.changeValue = in.readDouble();
    }

    /**
     * The framework finds this public static field by the name CREATOR when rebuilding instances,
     * so it must keep that name; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<LargeOrderBean> CREATOR = new Parcelable.Creator<LargeOrderBean>() {
        @Override
        public LargeOrderBean createFromParcel(Parcel source) {
            return new LargeOrderBean(source);
        }

        @Override
        public LargeOrderBean[] newArray(int size) {
            return new LargeOrderBean[size];
        }
    };
}
