/*
 * One bank account record from a reply, with all eight fields kept as strings as received. It is
 * Parcelable, so it can be written into a Parcel and rebuilt from one. The Parcel constructor
 * reads the fields in the same order writeToParcel writes them, and the platform finds CREATOR to
 * rebuild instances.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class BankInfoBean implements Parcelable {
    private String bank_account;
    private String bank_code;
    private String bank_name;
    private String fetch_balance;
    private String fund_account;
    private String main_flag;
    private String money_type;
    private String money_type_name;

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getFetch_balance() {
        return fetch_balance;
    }

    public void setFetch_balance(String fetch_balance) {
        this.fetch_balance = fetch_balance;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getMain_flag() {
        return main_flag;
    }

    public void setMain_flag(String main_flag) {
        this.main_flag = main_flag;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    public BankInfoBean() {
    }

    protected BankInfoBean(Parcel in) {
        // 与 writeToParcel 的写入顺序一致
        this.bank_account = in.readString();
        this.bank_code = in.readString();
        this.bank_name = in.readString();
        this.fetch_balance = in.readString();
        this.fund_account = in.readString();
        this.main_flag = in.readString();
        this.money_type = in.readString();
        this.money_type_name = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added here and in the Parcel constructor at the same position; a
        // mismatch shifts every later field. writeString accepts null, and readString returns it
        // as null.
        dest.writeString(this.bank_account);
        dest.writeString(this.bank_code);
        dest.writeString(this.bank_name);
        dest.writeString(this.fetch_balance);
        dest.writeString(this.fund_account);
        dest.writeString(this.main_flag);
        dest.writeString(this.money_type);
        dest.writeString(this.money_type_name);
    }

    /**
     * The Parcelable mechanism finds this field only because it is public static final and named
     * CREATOR.
     */
    public static final Parcelable.Creator<BankInfoBean> CREATOR = new Parcelable.Creator<BankInfoBean>() {
        @Override
        public BankInfoBean createFromParcel(Parcel source) {
            return new BankInfoBean(source);
        }

        @Override
        public BankInfoBean[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new BankInfoBean[size];
        }
    };
}
