package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 可撤委托
 */
public class RevocationBean extends BaseBean {
    @JsonKey("cancel_flag")
    private String cancel_flag;

    public RevocationBean() {
    }

    public String getCancel_flag() {
        return cancel_flag;
    }

    public void setCancel_flag(String cancel_flag) {
        this.cancel_flag = cancel_flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cancel_flag);
    }

    protected RevocationBean(Parcel in) {
        super(in);
        cancel_flag = in.readString();
    }

    public static final Creator<RevocationBean> CREATOR = new Creator<RevocationBean>() {
        @Override
        public RevocationBean createFromParcel(Parcel source) {
            return new RevocationBean(source);
        }

        @Override
        public RevocationBean[] newArray(int size) {
            return new RevocationBean[size];
        }
    };
}
