/*
 * Header row of one expandable section in a quote list, shown by a multi-type adapter. headType is
 * the adapter item type and defaults to 900. The child items live in the inherited mSubItems list
 * and are replaced as a whole by setListItemBeans. The header can be parcelled. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together or every later field is read wrongly.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.quotation.views.adapter.entity.AbstractExpandableItem;
import com.jalvirex.android.quotation.views.adapter.entity.MultiItemEntity;

import java.util.ArrayList;

/***
 * 行情列表条目头
 */
public abstract class BaseQuoteListHeadBean extends AbstractExpandableItem<IQuoteListItemEntity> implements MultiItemEntity, Parcelable {

    /*** 条目类型（同一类型显示同一套布局）*/
    private int headType = 900;

    /***
     * 是否为空
     * 用于子列表为空时显示
     */
    private boolean isEmpty = false;

    /***
     * 是否默认展开收缩
     */
    private boolean isDefExpand = true;

    /***
     * 子列表类型
     */
    private int listServerType;

    /**
     * listServerType stays 0 with this constructor.
     */
    public BaseQuoteListHeadBean(int headType) {
        this.headType = headType;
    }

    public BaseQuoteListHeadBean(int headType, int listServerType) {
        this.headType = headType;
        this.listServerType = listServerType;
    }

    protected BaseQuoteListHeadBean(Parcel in) {
        this.headType = in.readInt();
        this.listServerType = in.readInt();
        this.isEmpty = in.readByte() != 0;
        this.mExpandable = in.readByte() != 0;
        // A fresh list is created before readList, because readList appends into an existing list.
        this.mSubItems = new ArrayList<>();
        in.readList(mSubItems, IQuoteListItemEntity.class.getClassLoader());
        this.isDefExpand = in.readByte() != 0;
    }

    /***
     * 获取子列表bean
     *
     * @return
     */
    public ArrayList<IQuoteListItemEntity> getListItemBeans() {
        // Returns the live child list, not a copy, so changes made through it alter this header's
        // section.
        return (ArrayList<IQuoteListItemEntity>) mSubItems;
    }

    /***
     * 设置子列表bean
     *
     * @param listItemBeans
     */
    public void setListItemBeans(ArrayList listItemBeans) {
        // Creates the child list on first use, then copies the given elements into it. Later
        // changes to the argument list do not reach this header. A null argument makes addAll
        // throw.
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.clear();
        mSubItems.addAll(listItemBeans);
    }

    /***
     * 添加子列表bean
     *
     * @param listItemBeans
     */
    public void addListItemBean(IQuoteListItemEntity listItemBeans) {
        // Non-deprecated entry point that delegates to the deprecated addSubItem override.
        addSubItem(listItemBeans);
    }

    @Override
    public int getItemType() {
        return headType;
    }

    @Deprecated
    @Override
    public void addSubItem(IQuoteListItemEntity subItem) {
        // Only delegates to the parent. The deprecation steers callers to setListItemBeans or
        // addListItemBean.
        super.addSubItem(subItem);
    }

    @Deprecated
    @Override
    public void addSubItem(int index, IQuoteListItemEntity subItem) {
        super.addSubItem(index, subItem);
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public boolean isDefExpand() {
        return isDefExpand;
    }

    public void setDefExpand(boolean expend) {
        isDefExpand = expend;
    }

    /**
     * Level 0 marks headers as top-level entries, with their child items below them.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor: headType,
        // listServerType, isEmpty, mExpandable, sub items, isDefExpand.
        dest.writeInt(this.headType);
        dest.writeInt(this.listServerType);
        dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mExpandable ? (byte) 1 : (byte) 0);
        dest.writeList(this.mSubItems);
        dest.writeByte(this.isDefExpand ? (byte) 1 : (byte) 0);
    }

    public int getListServerType() {
        return listServerType;
    }

    public void setListServerType(int listServerType) {
        this.listServerType = listServerType;
    }

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }
}
