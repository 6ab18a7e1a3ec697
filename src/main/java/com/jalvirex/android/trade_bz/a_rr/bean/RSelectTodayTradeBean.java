/*
 * Reuses every field, accessor and parcel step of RSelectHistoryTradeBean unchanged, and its own
 * CREATOR makes an unparcelled object come back as RSelectTodayTradeBean rather than as the parent
 * type.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;

/**
 * 信用当日成交：字段与历史成交相同
 */
public class RSelectTodayTradeBean extends RSelectHistoryTradeBean {

    public RSelectTodayTradeBean() {
    }

    protected RSelectTodayTradeBean(Parcel in) {
        super(in);
    }

    public static final Creator<RSelectTodayTradeBean> CREATOR = new Creator<RSelectTodayTradeBean>() {
        @Override
        public RSelectTodayTradeBean createFromParcel(Parcel source) {
            return new RSelectTodayTradeBean(source);
        }

        @Override
        public RSelectTodayTradeBean[] newArray(int size) {
            return new RSelectTodayTradeBean[size];
        }
    };
}
