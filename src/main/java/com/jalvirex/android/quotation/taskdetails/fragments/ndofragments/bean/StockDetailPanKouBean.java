/*
 * Holds order-book panel data for one stock as a map of string keys to string values, along with
 * the base identity fields, and parcels both.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 盘口bean
 */
public class StockDetailPanKouBean extends BasicStockBean {
    /**
     * Created eagerly so the Parcel constructor can fill it in place through readMap. getDataMap
     * returns null only if setDataMap was given null.
     */
    private Map<String, String> dataMap = new HashMap<>();

    public static final Parcelable.Creator<StockDetailPanKouBean> CREATOR = new Parcelable.Creator<StockDetailPanKouBean>() {
        @Override
        public StockDetailPanKouBean createFromParcel(Parcel source) {
            return new StockDetailPanKouBean(source);
        }

        @Override
        public StockDetailPanKouBean[] newArray(int size) {
            return new StockDetailPanKouBean[size];
        }
    };

    public StockDetailPanKouBean() {
    }

    public StockDetailPanKouBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        // Puts entries into the existing map rather than replacing it. The HashMap class loader is
        // passed for resolving value classes, and string values need no custom class.
        in.readMap(dataMap, HashMap.class.getClassLoader());

    }

    /**
     * Returns the live map, so a caller's changes alter what writeToParcel later sends.
     */
    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);
        dest.writeMap(dataMap);
    }
}
