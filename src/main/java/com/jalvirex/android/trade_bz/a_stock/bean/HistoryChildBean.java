/*
 * Empty record type that declares no fields of its own. Parcelling therefore writes and reads only
 * the base part, which holds nothing, and CREATOR yields a fresh instance with no data. It is also
 * Serializable through BaseBean.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 历史持仓的单笔交易记录
 */
public class HistoryChildBean extends BaseBean {

    public HistoryChildBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected HistoryChildBean(Parcel in) {
        super(in);
    }

    public static final Creator<HistoryChildBean> CREATOR = new Creator<HistoryChildBean>() {
        @Override
        public HistoryChildBean createFromParcel(Parcel source) {
            return new HistoryChildBean(source);
        }

        @Override
        public HistoryChildBean[] newArray(int size) {
            return new HistoryChildBean[size];
        }
    };
}
