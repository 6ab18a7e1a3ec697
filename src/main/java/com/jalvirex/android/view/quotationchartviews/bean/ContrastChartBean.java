/*
 * Holds the data for a comparison chart: a shared date axis, an insertion-ordered map of named
 * ContrastLineBean series and an overall price range, on top of the fields it inherits. It is
 * Parcelable, writing inherited fields first and its own after, with the reading constructor
 * consuming them in exactly that order. clone gives an independent date list but shares the line
 * map with the original.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 比较走势图表bean
 */

public class ContrastChartBean extends StockDetailChartBean implements Cloneable {

    private ArrayList<String> dates = new ArrayList<>();
    /**
     * LinkedHashMap keeps the order in which series were put, so iteration and parcelling follow
     * insertion order.
     */
    private LinkedHashMap<String, ContrastLineBean> lines = new LinkedHashMap<>();
    private float maxPrice;
    private float miniPrice;

    public ContrastChartBean() {
    }

    public ArrayList<String> getDates() {
        return dates;
    }

    public void setDates(ArrayList<String> dates) {
        this.dates = dates;
    }

    public LinkedHashMap<String, ContrastLineBean> getLines() {
        return lines;
    }

    public void setLines(LinkedHashMap<String, ContrastLineBean> lines) {
        this.lines = lines;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public float getMiniPrice() {
        return miniPrice;
    }

    public void setMiniPrice(float miniPrice) {
        this.miniPrice = miniPrice;
    }

    public static final Parcelable.Creator<ContrastChartBean> CREATOR = new Parcelable.Creator<ContrastChartBean>() {
        @Override
        public ContrastChartBean createFromParcel(Parcel source) {
            return new ContrastChartBean(source);
        }

        @Override
        public ContrastChartBean[] newArray(int size) {
            return new ContrastChartBean[size];
        }
    };

    /**
     * Reads must match writeToParcel field for field and type for type; inserting a field in only
     * one of the two shifts every later value.
     */
    public ContrastChartBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        this.nowPrice = in.readDouble();
        this.averagePrice = in.readFloat();
        this.date = in.readString();
        this.volume = in.readFloat();
        this.yesterday = in.readDouble();
        this.YMaxPrice = in.readFloat();
        this.YMinPrice = in.readFloat();
        this.YMaxTurnover = in.readFloat();
        this.YMinTurnover = in.readFloat();
        // readList and readStringList append into the existing lists, so those inherited lists
        // must already be non-null when this runs.
        in.readList(this.turnovers, List.class.getClassLoader());
        in.readStringList(this.leftScale);
        in.readStringList(this.rightScale);
        in.readStringList(this.bottomScale);
        in.readStringList(this.dates);
        // Map values are rebuilt through ContrastLineBean's CREATOR using that class's loader.
        in.readMap(this.lines, ContrastLineBean.class.getClassLoader());
        this.maxPrice = in.readFloat();
        this.miniPrice = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a read at the same position in the Parcel constructor.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeInt(this.type);
        dest.writeDouble(this.nowPrice);
        dest.writeFloat(this.averagePrice);
        dest.writeString(this.date);
        dest.writeFloat(this.volume);
        dest.writeDouble(this.yesterday);
        dest.writeFloat(this.YMaxPrice);
        dest.writeFloat(this.YMinPrice);
        dest.writeFloat(this.YMaxTurnover);
        dest.writeFloat(this.YMinTurnover);
        dest.writeList(this.turnovers);
        dest.writeStringList(this.leftScale);
        dest.writeStringList(this.rightScale);
        dest.writeStringList(this.bottomScale);
        dest.writeStringList(this.dates);
        dest.writeMap(lines);
        dest.writeFloat(this.maxPrice);
        dest.writeFloat(this.miniPrice);
    }

    @Override
    public ContrastChartBean clone() throws CloneNotSupportedException {
        // Dates are copied into a new list so the clone can change them independently of the
        // original.
        ContrastChartBean beanClone = (ContrastChartBean) super.clone();
        ArrayList<String> datesClone = new ArrayList<String>();
        datesClone.addAll(dates);
        beanClone.setDates(datesClone);
        // The same map instance is passed on, so adding, removing or changing a series through the
        // clone also affects the original.
        beanClone.setLines(lines);
        beanClone.setMaxPrice(maxPrice);
        beanClone.setMiniPrice(miniPrice);
        return beanClone;
    }
}
