/*
 * Groups the alerts set on one stock under a key, forming the unit that the adapter shows as a
 * single row. Parceling carries the alert list and then the key, using writeTypedList and
 * createTypedArrayList with EarlyWarnBean.CREATOR.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.earlywarn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 预警组合bean
 */

public class EarlyWarnBeans extends BasicStockBean {
    /**
     * Starts empty so a new group returns a list; the adapter calls size() on it with no null
     * check, yet setEarlyWarnBeanList can still replace it with null.
     */
    private List<EarlyWarnBean> earlyWarnBeanList = new ArrayList<>();

    private String key;

    public EarlyWarnBeans() {
    }

    /**
     * Reads the alert list and then the key, the same order writeToParcel writes them.
     */
    protected EarlyWarnBeans(Parcel in) {
        earlyWarnBeanList = in.createTypedArrayList(EarlyWarnBean.CREATOR);
        key = in.readString();
    }

    public String getKey() {
        return key;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(earlyWarnBeanList);
        dest.writeString(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EarlyWarnBeans> CREATOR = new Parcelable.Creator<EarlyWarnBeans>() {
        @Override
        public EarlyWarnBeans createFromParcel(Parcel in) {
            return new EarlyWarnBeans(in);
        }

        @Override
        public EarlyWarnBeans[] newArray(int size) {
            return new EarlyWarnBeans[size];
        }
    };

    /**
     * Returns the stored list itself, so edits made through it change this group.
     */
    public List<EarlyWarnBean> getEarlyWarnBeanList() {
        return earlyWarnBeanList;
    }

    public void setEarlyWarnBeanList(List<EarlyWarnBean> earlyWarnBeanList) {
        this.earlyWarnBeanList = earlyWarnBeanList;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
