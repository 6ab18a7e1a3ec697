/*
 * Holds nine string fields of one record and lets it travel between Android components either as a
 * Parcel or through Java serialization. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, because a Parcel carries values by position, not by name. The
 * getters and setters only read and replace single fields.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TodayRongBean implements Parcelable, Serializable {
    /**
     * Android calls createFromParcel when unmarshalling, which hands the Parcel to the Parcel
     * constructor. It calls newArray to size a typed array of empty slots.
     */
    public static final Creator<TodayRongBean> CREATOR = new Creator<TodayRongBean>() {
        @Override
        public TodayRongBean createFromParcel(Parcel source) {
            return new TodayRongBean(source);
        }

        @Override
        public TodayRongBean[] newArray(int size) {
            return new TodayRongBean[size];
        }
    };
    private String market;
    private String ttl_val;
    private String secu_val;
    private String cury_type;
    private String link_relative_ratio;
    private String fin_buy_val;

    private String trd_dt;
    private String change;
    private String day;

    public TodayRongBean() {
    }

    /**
     * Reads the same nine strings in the same sequence that writeToParcel writes them. Inserting
     * or reordering a field on only one side shifts every later value into the wrong field. A null
     * written by writeString comes back as null here.
     */
    public TodayRongBean(Parcel in) {
        market = in.readString();
        ttl_val = in.readString();
        secu_val = in.readString();
        cury_type = in.readString();
        link_relative_ratio = in.readString();
        fin_buy_val = in.readString();
        trd_dt = in.readString();
        change = in.readString();
        day = in.readString();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int describeContents() {
        // Zero means the record carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout shared with the Parcel constructor. The flags argument is
        // not consulted, because every field is a plain string.
        dest.writeString(market);
        dest.writeString(ttl_val);
        dest.writeString(secu_val);
        dest.writeString(cury_type);
        dest.writeString(link_relative_ratio);
        dest.writeString(fin_buy_val);
        dest.writeString(trd_dt);
        dest.writeString(change);
        dest.writeString(day);
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getTtl_val() {
        return ttl_val;
    }

    public void setTtl_val(String ttl_val) {
        this.ttl_val = ttl_val;
    }

    public String getSecu_val() {
        return secu_val;
    }

    public void setSecu_val(String secu_val) {
        this.secu_val = secu_val;
    }

    public String getCury_type() {
        return cury_type;
    }

    public void setCury_type(String cury_type) {
        this.cury_type = cury_type;
    }

    public String getLink_relative_ratio() {
        return link_relative_ratio;
    }

    public void setLink_relative_ratio(String link_relative_ratio) {
        this.link_relative_ratio = link_relative_ratio;
    }

    public String getFin_buy_val() {
        return fin_buy_val;
    }

    public void setFin_buy_val(String fin_buy_val) {
        this.fin_buy_val = fin_buy_val;
    }

    public String getTrd_dt() {
        return trd_dt;
    }

    public void setTrd_dt(String trd_dt) {
        this.trd_dt = trd_dt;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
