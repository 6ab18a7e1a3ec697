/*
 * Holds one column header of the two-way list: its id, display name, sort field, order, whether it
 * is shown, whether it can be sorted and its current sort rule. It also carries the stock fields
 * inherited from BasicStockBean. It crosses process or component boundaries as a Parcelable.
 * writeToParcel writes the fields and the Parcel constructor, reached through CREATOR, reads them
 * back in exactly the same order.
 */
package com.jalvirex.android.quotation.views.twowaylistview.twowaylist;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

@SuppressLint("ParcelCreator")
public class TwoWayHeadBean extends BasicStockBean {

    /**
     * 表示字段
     */
    private int headID;
    /**
     * 表示展示的header字段名
     */
    private String headName;
    /**
     * 排序使用到的字段
     */
    private int headField;

    /**
     * 表示字段顺序
     */
    private int sort;

    /**
     * 是否展示这个字段
     */
    private boolean needShow;

    /**
     * 是否可排序
     */
    private boolean canSort;

    /**
     * 当前的排序规则，默认为 -1
     */
    private String sortType = "-1";

    public TwoWayHeadBean() {
    }

    /**
     * headField and sort stay 0, and sortType keeps its default of "-1".
     */
    public TwoWayHeadBean(int headID, boolean needShow, boolean canSort, String headName) {
        this.headID = headID;
        this.needShow = needShow;
        this.canSort = canSort;
        this.headName = headName;
    }

    /**
     * Same as the four-argument constructor, but replaces the default "-1" sort rule with the
     * given one.
     */
    public TwoWayHeadBean(int headID, boolean needShow, boolean canSort, String sortType, String headName) {
        this.headID = headID;
        this.needShow = needShow;
        this.canSort = canSort;
        this.sortType = sortType;
        this.headName = headName;
    }

    /**
     * Reads in the exact order writeToParcel writes: header fields, the two booleans as bytes,
     * then seven inherited stock fields. Reordering one side without the other shifts every later
     * read onto the wrong value. Inherited fields not listed here are not restored and keep their
     * defaults.
     */
    protected TwoWayHeadBean(Parcel in) {
        headID = in.readInt();
        headName = in.readString();
        headField = in.readInt();
        sort = in.readInt();
        sortType = in.readString();
        // A boolean comes back as true for any nonzero byte, matching the 1/0 byte written for it.
        needShow = in.readByte() != 0;
        canSort = in.readByte() != 0;
        name = in.readString();
        code = in.readString();
        market = in.readString();
        type = in.readInt();
        lastClosePrice = in.readDouble();
        changeRate = in.readDouble();
        changeValue = in.readDouble();
    }

    /**
     * Android calls createFromParcel to rebuild an instance on the receiving side, and newArray
     * when it unparcels an array of this type.
     */
    public static final Parcelable.Creator<TwoWayHeadBean> CREATOR = new Parcelable.Creator<TwoWayHeadBean>() {
        @Override
        public TwoWayHeadBean createFromParcel(Parcel in) {
            return new TwoWayHeadBean(in);
        }

        @Override
        public TwoWayHeadBean[] newArray(int size) {
            return new TwoWayHeadBean[size];
        }
    };

    public int getHeadID() {
        return headID;
    }

    public void setHeadID(int headID) {
        this.headID = headID;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public int getHeadField() {
        return headField;
    }

    public void setHeadField(int headField) {
        this.headField = headField;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean getNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public boolean getCanSort() {
        return canSort;
    }

    public void setCanSort(boolean canSort) {
        this.canSort = canSort;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Header fields go first, and the inherited name, code, market, type, prices and change
        // values follow; the Parcel constructor must mirror this order.
        dest.writeInt(headID);
        dest.writeString(headName);
        dest.writeInt(headField);
        dest.writeInt(sort);
        dest.writeString(sortType);
        dest.writeByte((byte) (needShow ? 1 : 0));
        dest.writeByte((byte) (canSort ? 1 : 0));
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);
        dest.writeDouble(lastClosePrice);
        dest.writeDouble(changeRate);
        dest.writeDouble(changeValue);
    }

}
