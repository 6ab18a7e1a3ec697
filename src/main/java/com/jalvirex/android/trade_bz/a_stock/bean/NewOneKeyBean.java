package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 一键申购的新股
 */
public class NewOneKeyBean extends BaseBean {

    public NewOneKeyBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected NewOneKeyBean(Parcel in) {
        super(in);
    }

    public static final Creator<NewOneKeyBean> CREATOR = new Creator<NewOneKeyBean>() {
        @Override
        public NewOneKeyBean createFromParcel(Parcel source) {
            return new NewOneKeyBean(source);
        }

        @Override
        public NewOneKeyBean[] newArray(int size) {
            return new NewOneKeyBean[size];
        }
    };
}
