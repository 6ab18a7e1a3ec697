/*
 * Common parent of the trade response beans: it stores nothing, writes nothing to a Parcel and
 * reports no special contents, so subclasses supply all the data.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 交易应答bean的基类：可放进Bundle（Parcelable/Serializable）。本类没有字段，子类先调super再读写自己的字段。
 */
public abstract class BaseBean implements Parcelable, Serializable {

    public BaseBean() {
    }

    protected BaseBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
