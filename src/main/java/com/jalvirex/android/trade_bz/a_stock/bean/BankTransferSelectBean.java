/*
 * Holds one bank–securities transfer record as six text fields and carries it between Android
 * components through Parcel or Java serialization. Setters fill it, and each @JsonKey value
 * repeats its field name. Getters read the values back. writeToParcel and the Parcel constructor
 * copy the fields in one fixed order, which CREATOR relies on when rebuilding an instance.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 银证转账流水
 */
public class BankTransferSelectBean extends BaseBean {
    /**
     * Every field is a String, so amounts, dates and times are kept exactly as text and any
     * arithmetic or formatting is left to callers.
     */
    @JsonKey("business_date")
    private String business_date;
    @JsonKey("business_time")
    private String business_time;
    @JsonKey("entrust_status_name")
    private String entrust_status_name;
    @JsonKey("tranamt")
    private String tranamt;
    @JsonKey("transfer_direction")
    private String transfer_direction;
    @JsonKey("transfer_direction_name")
    private String transfer_direction_name;

    /**
     * Leaves every field null until a setter runs; a null field still round-trips, since
     * writeString accepts null and readString returns it.
     */
    public BankTransferSelectBean() {
    }

    public String getBusiness_date() {
        return business_date;
    }

    public void setBusiness_date(String business_date) {
        this.business_date = business_date;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getEntrust_status_name() {
        return entrust_status_name;
    }

    public void setEntrust_status_name(String entrust_status_name) {
        this.entrust_status_name = entrust_status_name;
    }

    public String getTranamt() {
        return tranamt;
    }

    public void setTranamt(String tranamt) {
        this.tranamt = tranamt;
    }

    public String getTransfer_direction() {
        return transfer_direction;
    }

    public void setTransfer_direction(String transfer_direction) {
        this.transfer_direction = transfer_direction;
    }

    public String getTransfer_direction_name() {
        return transfer_direction_name;
    }

    public void setTransfer_direction_name(String transfer_direction_name) {
        this.transfer_direction_name = transfer_direction_name;
    }

    /**
     * Writes the base part first, then the six fields in declaration order. The Parcel constructor
     * below must read in exactly this order, because a Parcel stores values in sequence without
     * names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(business_date);
        dest.writeString(business_time);
        dest.writeString(entrust_status_name);
        dest.writeString(tranamt);
        dest.writeString(transfer_direction);
        dest.writeString(transfer_direction_name);
    }

    protected BankTransferSelectBean(Parcel in) {
        super(in);
        business_date = in.readString();
        business_time = in.readString();
        entrust_status_name = in.readString();
        tranamt = in.readString();
        transfer_direction = in.readString();
        transfer_direction_name = in.readString();
    }

    /**
     * The Android runtime uses this to rebuild instances; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<BankTransferSelectBean> CREATOR = new Creator<BankTransferSelectBean>() {
        @Override
        public BankTransferSelectBean createFromParcel(Parcel source) {
            return new BankTransferSelectBean(source);
        }

        @Override
        public BankTransferSelectBean[] newArray(int size) {
            return new BankTransferSelectBean[size];
        }
    };
}
