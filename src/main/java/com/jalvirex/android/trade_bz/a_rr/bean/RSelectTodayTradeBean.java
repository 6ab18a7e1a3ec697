package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 信用当日成交
 */
public class RSelectTodayTradeBean extends BaseBean {

    public RSelectTodayTradeBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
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
