/*
 * Holds one row of the two-way list: the row's text values (itemDatas), colours kept both as
 * strings and as ints, a hidden flag, and the stock fields inherited from BasicStockBean. It is a
 * Parcelable rebuilt through CREATOR. The block name, code, market, type and subType is written
 * both at the start and again at the end. The Parcel constructor reads both copies in the same
 * positions, so the later read assigns the same values a second time. Any change to writeToParcel
 * must be made in the same place in the constructor.
 */
package com.jalvirex.android.quotation.views.twowaylistview.twowaylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

import java.util.ArrayList;

public class TwoWayItemBean extends BasicStockBean {

    private ArrayList<String> itemDatas;
    private ArrayList<String> colors;
    private ArrayList<Integer> colorsInt;
    private boolean isHide=false;
    public TwoWayItemBean(){}

    /**
     * Field order here must match writeToParcel one for one, including the second
     * name/code/market/type/subType block at the end.
     */
    protected TwoWayItemBean(Parcel in) {
        name=in.readString();
        market=in.readString();
        code=in.readString();
        type=in.readInt();
        subType=in.readString();
        lastClosePrice=in.readDouble();
        changeRate=in.readDouble();
        changeValue=in.readDouble();
        itemDatas=in.createStringArrayList();
        colors=in.createStringArrayList();
        isHide=in.readByte()==0?false:true;
        // readList fills an existing list rather than creating one, so colorsInt has to be
        // allocated first. Integer's class loader is used to unparcel the boxed values.
        colorsInt=new ArrayList<Integer>();
        in.readList(colorsInt,Integer.class.getClassLoader());
        name=in.readString();
        code=in.readString();
        market=in.readString();
        type=in.readInt();
        subType=in.readString();

    }

    public static final Parcelable.Creator<TwoWayItemBean> CREATOR = new Parcelable.Creator<TwoWayItemBean>() {
        @Override
        public TwoWayItemBean createFromParcel(Parcel in) {
            return new TwoWayItemBean(in);
        }

        @Override
        public TwoWayItemBean[] newArray(int size) {
            return new TwoWayItemBean[size];
        }
    };

    /**
     * The second argument is stored in colorsInt, not in the string list colors, which stays null
     * after this constructor.
     */
    public TwoWayItemBean(ArrayList<String> itemDatas,ArrayList<Integer> colors){
        this.itemDatas=itemDatas;
        this.colorsInt=colors;
    }

    public ArrayList<String> getColors() {
        return colors;
    }

    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public ArrayList<String> getItemDatas() {
        return itemDatas;
    }

    public void setItemDatas(ArrayList<String> itemDatas) {
        this.itemDatas = itemDatas;
    }

    public ArrayList<Integer> getColorsInt() {
        return colorsInt;
    }

    public void setColorsInt(ArrayList<Integer> colorsInt) {
        this.colorsInt = colorsInt;
    }

    /**
     * Only the identity fields, itemDatas and isHide appear here; colours and prices are left out.
     */
    @Override
    public String toString() {
        return "TwoWayItemBean{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", market='" + market + '\'' +
                ", itemData=" + itemDatas +
                ", isHide="+isHide+
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(market);
        dest.writeString(code);
        dest.writeInt(type);
        dest.writeString(subType);
        dest.writeDouble(lastClosePrice);
        dest.writeDouble(changeRate);
        dest.writeDouble(changeValue);
        // A null string list is written as a null marker, so createStringArrayList on the reading
        // side gives null back rather than an empty list.
        dest.writeStringList(itemDatas);
        dest.writeStringList(colors);
        dest.writeByte(isHide?(byte) 1:(byte) 0);
        // The ints are written as a generic list, which the constructor reads back with readList
        // into the freshly allocated colorsInt.
        dest.writeList(colorsInt);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);
        dest.writeString(subType);
    }
}
