/*
 * Holds one market's new-issue subscription quota as three text fields: exchange_type,
 * enable_amount and stib_enable_quota. Fields map by @JsonKey to keys equal to their names. The
 * Parcel methods copy them in that order, which CREATOR relies on.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 普通账户今日新股申购额度（按市场，沪市另有科创板额度）
 */
public class NewOneKeyBean extends BaseBean {
    @JsonKey("exchange_type")
    private String exchange_type;
    /**
     * stib_enable_quota is independent of enable_amount here; nothing sums or compares the two.
     */
    @JsonKey("enable_amount")
    private String enable_amount;
    @JsonKey("stib_enable_quota")
    private String stib_enable_quota;

    public NewOneKeyBean() {
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getStib_enable_quota() {
        return stib_enable_quota;
    }

    public void setStib_enable_quota(String stib_enable_quota) {
        this.stib_enable_quota = stib_enable_quota;
    }

    /**
     * NewSuscribeBean holds the same three fields but parcels enable_amount first, so a Parcel
     * written by one class must not be read by the other's CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(exchange_type);
        dest.writeString(enable_amount);
        dest.writeString(stib_enable_quota);
    }

    protected NewOneKeyBean(Parcel in) {
        super(in);
        exchange_type = in.readString();
        enable_amount = in.readString();
        stib_enable_quota = in.readString();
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
