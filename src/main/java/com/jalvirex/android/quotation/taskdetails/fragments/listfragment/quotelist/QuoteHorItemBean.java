/*
 * List child item that holds a row of QuoteListItemBean entries, with layout type 4 by default, a
 * list type, an empty-state flag and tip text. getItemType returns the layout type so the adapter
 * can choose the row view. The item can be parcelled. The data list is written as a typed list and
 * rebuilt with QuoteListItemBean.CREATOR, after the scalar fields and in the same order in which
 * the constructor reads them.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuoteHorItemBean implements IQuoteListItemEntity {
    /***
     * 条目类型（同一类型显示同一套布局）
     */
    private int itemLayoutType = 4;

    /***
     * 子列表类型
     */
    private int listServerType;

    /*** 是否为空*/
    private boolean isEmpty = false;

    /*** 提示文字*/
    private String emptyTip = "";

    /**
     * Stored by reference. The getter and setter neither copy the list nor check it for null.
     */
    private ArrayList<QuoteListItemBean> dataArray;

    public QuoteHorItemBean() {
        this.itemLayoutType = 4;
    }

    public QuoteHorItemBean(int itemLayoutType) {
        this.itemLayoutType = itemLayoutType;
    }

    protected QuoteHorItemBean(Parcel in) {
        this.itemLayoutType = in.readInt();
        this.listServerType = in.readInt();
        this.isEmpty = in.readByte() != 0;
        this.emptyTip = in.readString();
        // Rebuilds each element with QuoteListItemBean.CREATOR. A list written as null comes back
        // null, not empty.
        this.dataArray = in.createTypedArrayList(QuoteListItemBean.CREATOR);
    }

    public void setItemLayoutType(int itemLayoutType) {
        this.itemLayoutType = itemLayoutType;
    }

    /**
     * 获取条目类型
     *
     * @return
     */
    @Override
    public int getItemType() {
        return itemLayoutType;
    }

    /**
     * 获取列表类型
     *
     * @return
     */
    public int getListServierType() {
        return listServerType;
    }

    /***
     * 设置列表类型
     *
     * @param listServerType
     */
    public void setListServierType(int listServerType) {
        this.listServerType = listServerType;
    }

    /**
     * 是否为空白页
     *
     * @return
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    /***
     * 设置是否为空白页
     *
     * @param empty
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    /***
     * 获取空白提示文字
     *
     * @return
     */
    public String getEmptyTip() {
        return emptyTip;
    }

    /***
     * 设置空白提示文案
     *
     * @param emptyTip
     */
    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
    }

    public ArrayList<QuoteListItemBean> getDataArray() {
        return dataArray;
    }

    public void setDataArray(ArrayList<QuoteListItemBean> dataArray) {
        this.dataArray = dataArray;
    }

    /**
     * Lets Android rebuild items of this class from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<QuoteHorItemBean> CREATOR = new Parcelable.Creator<QuoteHorItemBean>() {
        @Override
        public QuoteHorItemBean createFromParcel(Parcel source) {
            return new QuoteHorItemBean(source);
        }

        @Override
        public QuoteHorItemBean[] newArray(int size) {
            return new QuoteHorItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is layoutType, listServerType, isEmpty, emptyTip, dataArray, and the Parcel
        // constructor must read it in that same order.
        dest.writeInt(this.itemLayoutType);
        dest.writeInt(this.listServerType);
        dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
        dest.writeString(this.emptyTip);
        dest.writeTypedList(this.dataArray);
    }
}
