package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 担保品划转联动信息
 */
public class RCollaterLinkBean extends BaseBean {

    public RCollaterLinkBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RCollaterLinkBean(Parcel in) {
        super(in);
    }

    public static final Creator<RCollaterLinkBean> CREATOR = new Creator<RCollaterLinkBean>() {
        @Override
        public RCollaterLinkBean createFromParcel(Parcel source) {
            return new RCollaterLinkBean(source);
        }

        @Override
        public RCollaterLinkBean[] newArray(int size) {
            return new RCollaterLinkBean[size];
        }
    };
}
