/*
 * Carries an option underlying contract's expiry month and day alongside the base stock identity
 * and price-change figures, and parcels them. writeToParcel and the Parcel constructor move the
 * same fields in the same order: name, code, market, type, lastClosePrice, changeRate,
 * changeValue, then month and day.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

/**
 * 期权标的合约-时间Bean
 */
public class NDOTargetContractTimeBean extends BasicStockBean {

    /**
     * Both start as empty strings, so a bean built with the no-arg constructor returns "" rather
     * than null until a setter runs.
     */
    protected String month = "";
    protected String day = "";
    public static final Parcelable.Creator<NDOTargetContractTimeBean> CREATOR = new Parcelable.Creator<NDOTargetContractTimeBean>() {
        @Override
        public NDOTargetContractTimeBean createFromParcel(Parcel in) {
            return new NDOTargetContractTimeBean(in);
        }

        @Override
        public NDOTargetContractTimeBean[] newArray(int size) {
            return new NDOTargetContractTimeBean[size];
        }
    };

    public NDOTargetContractTimeBean() {
    }

    /**
     * Protected, so outside this package and subclasses only CREATOR builds instances from
     * parcels.
     */
    protected NDOTargetContractTimeBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();

        this.lastClosePrice = in.readDouble();
        this.changeRate = in.readDouble();
        this.changeValue = in.readDouble();

        month = in.readString();
        day = in.readString();
    }

    public String getMonth() {
        return month;
    }

    /**
     * Accepts null, which replaces the empty default and is then written to the parcel as null.
     */
    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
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

        dest.writeDouble(lastClosePrice);
        dest.writeDouble(changeRate);
        dest.writeDouble(changeValue);

        dest.writeString(month);
        dest.writeString(day);
    }
}
