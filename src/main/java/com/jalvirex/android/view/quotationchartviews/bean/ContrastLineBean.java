/*
 * Describes one series on the comparison chart: parallel float arrays of zdf and price values, a
 * string list, a display colour, a visibility flag and an index. It is Parcelable, carrying only
 * the two arrays, the list, the colour and the index, in a fixed order that the Parcel constructor
 * reads back. clone copies references, so a clone shares its arrays and list with the original.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

import java.util.ArrayList;

/**
 * 比较走势线条bean
 */

public class ContrastLineBean extends BasicStockBean {

    private ArrayList<String> datas = new ArrayList<>();
    private float[] zdf;
    private float[] price;
    private float yesterdayClose;
    private boolean isNeedShow = true;
    /**
     * Opaque ARGB default, applied when no colour has been set.
     */
    private int lineColor = 0xffeeeeee;
    private int effectiveIndex = 0;

    public ContrastLineBean() {
    }

    public float getYesterdayClose() {
        return yesterdayClose;
    }

    public void setYesterdayClose(float yesterdayClose) {
        this.yesterdayClose = yesterdayClose;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public boolean isNeedShow() {
        return isNeedShow;
    }

    public void setNeedShow(boolean needShow) {
        isNeedShow = needShow;
    }

    public float[] getZdf() {
        return zdf;
    }

    public void setZdf(float[] zdf) {
        this.zdf = zdf;
    }

    public float[] getPrice() {
        return price;
    }

    public void setPrice(float[] price) {
        this.price = price;
    }

    public ArrayList<String> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<String> datas) {
        this.datas = datas;
    }

    public int getEffectiveIndex() {
        return effectiveIndex;
    }

    public void setEffectiveIndex(int effectiveIndex) {
        this.effectiveIndex = effectiveIndex;
    }

    public static final Parcelable.Creator<ContrastLineBean> CREATOR = new Parcelable.Creator<ContrastLineBean>() {
        @Override
        public ContrastLineBean createFromParcel(Parcel source) {
            return new ContrastLineBean(source);
        }

        @Override
        public ContrastLineBean[] newArray(int size) {
            return new ContrastLineBean[size];
        }
    };

    /**
     * yesterdayClose and isNeedShow are not in the parcel, so an unparcelled instance has 0 and
     * true for them.
     */
    public ContrastLineBean(Parcel in) {
        // arrays are null until read, so they are created from the parcel
        this.zdf = in.createFloatArray();
        this.price = in.createFloatArray();
        // The list is created at field initialisation, so readStringList can append into it here.
        in.readStringList(this.getDatas());
        this.lineColor = in.readInt();
        this.effectiveIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeFloatArray accepts null and createFloatArray then returns null, so unset arrays
        // survive the round trip as null.
        dest.writeFloatArray(this.zdf);
        dest.writeFloatArray(this.price);
        dest.writeStringList(this.datas);
        dest.writeInt(this.lineColor);
        dest.writeInt(this.effectiveIndex);
    }

    @Override
    public ContrastLineBean clone() throws CloneNotSupportedException {
        // The setters reassign the same references, so the arrays and list stay shared with the
        // original; copy them before changing one side.
        ContrastLineBean beanClone = (ContrastLineBean) super.clone();
        beanClone.setZdf(zdf);
        beanClone.setPrice(price);
        beanClone.setDatas(datas);
        beanClone.setLineColor(lineColor);
        beanClone.setEffectiveIndex(effectiveIndex);
        return beanClone;
    }
}
