/*
 * List child item that carries an arbitrary server result object, together with its layout type,
 * list type, empty-state flag and empty tip text. The layout type defaults to 98 and is returned
 * as the adapter item type. The item can be parcelled. Only a Serializable result survives the
 * trip, and the constructor reads fields in the same order writeToParcel writes them.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class QuoteCustomItemBean implements IQuoteListItemEntity {
    /***
     * 条目类型（同一类型显示同一套布局）
     */
    private int itemLayoutType = 98;

    /*** 是否为空*/
    private boolean isEmpty = false;

    /*** 提示文字*/
    private String emptyTip = "";

    /*** 子列表类型*/
    private int listServerType;

    /**
     * Untyped payload; callers must know its actual class and cast it when reading.
     */
    private Object resultBean;

    public QuoteCustomItemBean() {
        this.itemLayoutType = 98;
    }

    /**
     * Overrides the 98 default layout, for example when the same payload should use a different
     * row layout.
     */
    public QuoteCustomItemBean(int itemLayoutType) {
        this.itemLayoutType = itemLayoutType;
    }

    protected QuoteCustomItemBean(Parcel in) {
        this.itemLayoutType = in.readInt();
        this.listServerType = in.readInt();
        this.isEmpty = in.readByte() != 0;
        // Reads the result back with readSerializable, which gives null when null was written.
        this.resultBean = in.readSerializable();
        this.emptyTip = in.readString();
    }

    /**
     * Wraps a result while keeping the default layout type 98.
     */
    public QuoteCustomItemBean(Object resultBean) {
        this.resultBean = resultBean;
        this.itemLayoutType = 98;
    }

    /***
     * 设置布局
     *
     * @param itemLayoutType
     */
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
     * 获取 服务端返回的数据
     *
     * @return
     */
    public Object getResultBean() {
        return resultBean;
    }

    /**
     * 设置 服务端返回的数据
     *
     * @param resultBean
     */
    public void setResultBean(Object resultBean) {
        this.resultBean = resultBean;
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
     * @return
     */
    public QuoteCustomItemBean setListServerType(int listServerType) {
        this.listServerType = listServerType;
        return this;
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

    /**
     * Lets Android rebuild items of this class from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<QuoteCustomItemBean> CREATOR = new Parcelable.Creator<QuoteCustomItemBean>() {
        @Override
        public QuoteCustomItemBean createFromParcel(Parcel source) {
            return new QuoteCustomItemBean(source);
        }

        @Override
        public QuoteCustomItemBean[] newArray(int size) {
            return new QuoteCustomItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemLayoutType);
        dest.writeInt(this.listServerType);
        dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
        // A non-Serializable result is replaced by null. After a round trip getResultBean then
        // returns null while the other fields are kept.
        if (resultBean instanceof Serializable) {
            dest.writeSerializable((Serializable) this.resultBean);
        } else {
            dest.writeSerializable(null);
        }
        dest.writeString(this.emptyTip);
    }
}
