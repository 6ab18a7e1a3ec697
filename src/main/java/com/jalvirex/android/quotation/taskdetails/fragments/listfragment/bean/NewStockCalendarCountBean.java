/*
 * Carries nine integer counters together with the stock fields inherited from BasicStockBean, and
 * makes the whole set Parcelable. writeToParcel writes the nine counters first, then name, code,
 * market, type and the three price doubles, and the Parcel constructor reads them back in the
 * identical sequence. CREATOR returns this subclass, so unparcelling keeps the counters rather
 * than producing a plain base bean. Only the inherited fields listed in writeToParcel survive a
 * trip through a Parcel.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public class NewStockCalendarCountBean extends BasicStockBean {
    /**
     * Each counter defaults to 0 when never set and is carried as one int in the parcel; the
     * declaration order here matches the first nine writes.
     */
    private int totalRefundment;
    private int totalList;
    private int totalNoList;
    private int totalIssueList;
    private int totalSubNewStockList;
    private int totalBndtdList;
    private int totalBndwfList;
    private int totalBndsSubscribeList;
    private int totalBndsSubNewList;

    public int getTotalBndtdList() {
        return totalBndtdList;
    }

    public void setTotalBndtdList(int totalBndtdList) {
        this.totalBndtdList = totalBndtdList;
    }

    public int getTotalBndwfList() {
        return totalBndwfList;
    }

    public void setTotalBndwfList(int totalBndwfList) {
        this.totalBndwfList = totalBndwfList;
    }

    public int getTotalBndsSubscribeList() {
        return totalBndsSubscribeList;
    }

    public void setTotalBndsSubscribeList(int totalBndsSubscribeList) {
        this.totalBndsSubscribeList = totalBndsSubscribeList;
    }

    public int getTotalBndsSubNewList() {
        return totalBndsSubNewList;
    }

    public void setTotalBndsSubNewList(int totalBndsSubNewList) {
        this.totalBndsSubNewList = totalBndsSubNewList;
    }

    public int getTotalRefundment() {
        return totalRefundment;
    }

    public void setTotalRefundment(int totalRefundment) {
        this.totalRefundment = totalRefundment;
    }

    public int getTotalList() {
        return totalList;
    }

    public void setTotalList(int totalList) {
        this.totalList = totalList;
    }

    public int getTotalNoList() {
        return totalNoList;
    }

    public void setTotalNoList(int totalNoList) {
        this.totalNoList = totalNoList;
    }

    public int getTotalIssueList() {
        return totalIssueList;
    }

    public void setTotalIssueList(int totalIssueList) {
        this.totalIssueList = totalIssueList;
    }

    public int getTotalSubNewStockList() {
        return totalSubNewStockList;
    }

    public void setTotalSubNewStockList(int totalSubNewStockList) {
        this.totalSubNewStockList = totalSubNewStockList;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel, only ints, strings and
     * doubles.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The counters go out first; the Parcel constructor reads the first nine ints into the
        // same fields, so inserting a new counter means adding it at the same position in both
        // methods.
        dest.writeInt(this.totalRefundment);
        dest.writeInt(this.totalList);
        dest.writeInt(this.totalNoList);
        dest.writeInt(this.totalIssueList);
        dest.writeInt(this.totalSubNewStockList);
        dest.writeInt(this.totalBndtdList);
        dest.writeInt(this.totalBndwfList);
        dest.writeInt(this.totalBndsSubscribeList);
        dest.writeInt(this.totalBndsSubNewList);
        // Inherited fields are written here directly rather than through a superclass call, so the
        // layout is fully defined in this method: three strings, one int, then lastClosePrice,
        // changeRate and changeValue as doubles.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeInt(this.type);
        dest.writeDouble(this.lastClosePrice);
        dest.writeDouble(this.changeRate);
        dest.writeDouble(this.changeValue);
    }

    /**
     * Used when the bean is built field by field with setters; the Parcel constructor is the other
     * entry point.
     */
    public NewStockCalendarCountBean() {
    }

    /**
     * Mirrors writeToParcel step for step; reading, say, type before market would give a
     * string-sized offset error for every field after it.
     */
    protected NewStockCalendarCountBean(Parcel in) {
        this.totalRefundment = in.readInt();
        this.totalList = in.readInt();
        this.totalNoList = in.readInt();
        this.totalIssueList = in.readInt();
        this.totalSubNewStockList = in.readInt();
        this.totalBndtdList = in.readInt();
        this.totalBndwfList = in.readInt();
        this.totalBndsSubscribeList = in.readInt();
        this.totalBndsSubNewList = in.readInt();
        // Inherited fields are restored after the counters, matching the write order, and null
        // strings come back as null.
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        this.lastClosePrice = in.readDouble();
        this.changeRate = in.readDouble();
        this.changeValue = in.readDouble();
    }

    /**
     * Typing the creator to this class lets Parcel.readParcelable and typed array reads rebuild
     * NewStockCalendarCountBean instances with both counters and stock fields.
     */
    public static final Parcelable.Creator<NewStockCalendarCountBean> CREATOR = new Parcelable.Creator<NewStockCalendarCountBean>() {
        @Override
        public NewStockCalendarCountBean createFromParcel(Parcel source) {
            return new NewStockCalendarCountBean(source);
        }

        @Override
        public NewStockCalendarCountBean[] newArray(int size) {
            return new NewStockCalendarCountBean[size];
        }
    };
}
