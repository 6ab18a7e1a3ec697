/*
 * Holds a new-issue subscription quota as three text fields, enable_amount, exchange_type and
 * stib_enable_quota, each mapped by @JsonKey to a key equal to its name. writeToParcel and the
 * Parcel constructor move them in that declaration order, and CREATOR rebuilds instances from it.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 新股申购额度
 */
public class NewSuscribeBean extends BaseBean {
    @JsonKey("enable_amount")
    private String enable_amount;
    @JsonKey("exchange_type")
    private String exchange_type;
    @JsonKey("stib_enable_quota")
    private String stib_enable_quota;

    public NewSuscribeBean() {
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getStib_enable_quota() {
        return stib_enable_quota;
    }

    public void setStib_enable_quota(String stib_enable_quota) {
        this.stib_enable_quota = stib_enable_quota;
    }

    /**
     * This order starts with enable_amount, unlike NewOneKeyBean, which starts with exchange_type;
     * each class reads back correctly only its own layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(enable_amount);
        dest.writeString(exchange_type);
        dest.writeString(stib_enable_quota);
    }

    /**
     * Reads the three strings in the order they were written; null values come back as null.
     */
    protected NewSuscribeBean(Parcel in) {
        super(in);
        enable_amount = in.readString();
        exchange_type = in.readString();
        stib_enable_quota = in.readString();
    }

    public static final Creator<NewSuscribeBean> CREATOR = new Creator<NewSuscribeBean>() {
        @Override
        public NewSuscribeBean createFromParcel(Parcel source) {
            return new NewSuscribeBean(source);
        }

        @Override
        public NewSuscribeBean[] newArray(int size) {
            return new NewSuscribeBean[size];
        }
    };
}
