/*
 * A record for one account row of a response, holding seven string fields, balances included,
 * behind getters and setters. It can move between components as a Parcelable, field by field
 * through writeToParcel and the Parcel constructor, or through Java serialization. The two Parcel
 * methods must write and read the same fields in the same order.
 */
package com.jalvirex.android.trade_cash_sweep.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 应答 results 中的一条记录，字段名即应答的字段名。
 */
public class AccountBean implements Parcelable, Serializable {
    private String bank_name;
    /**
     * Balances are kept as the strings received, so callers parse them before any arithmetic; a
     * null field stays null through a Parcel round trip.
     */
    private String current_balance;
    private String enable_balance;
    private String fund_account;
    private String main_flag;
    private String money_type;
    private String money_type_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCurrent_balance() {
        return current_balance;
    }

    public void setCurrent_balance(String current_balance) {
        this.current_balance = current_balance;
    }

    public String getEnable_balance() {
        return enable_balance;
    }

    public void setEnable_balance(String enable_balance) {
        this.enable_balance = enable_balance;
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

    /**
     * Leaves every field null until the setters fill them.
     */
    public AccountBean() {
    }

    /**
     * Called only from CREATOR.createFromParcel here; it is protected so that subclasses can chain
     * to it.
     */
    protected AccountBean(Parcel in) {
        // 与 writeToParcel 的写入顺序一致
        this.bank_name = in.readString();
        this.current_balance = in.readString();
        this.enable_balance = in.readString();
        this.fund_account = in.readString();
        this.main_flag = in.readString();
        this.money_type = in.readString();
        this.money_type_name = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors, which holds since only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven writes here match the seven reads in the Parcel constructor one to one; a new
        // field must go at the same position in both, or every later field would be read into the
        // wrong slot.
        dest.writeString(this.bank_name);
        dest.writeString(this.current_balance);
        dest.writeString(this.enable_balance);
        dest.writeString(this.fund_account);
        dest.writeString(this.main_flag);
        dest.writeString(this.money_type);
        dest.writeString(this.money_type_name);
    }

    /**
     * Parcelable needs this public static field named CREATOR; the platform finds it by that name
     * when reading an AccountBean back.
     */
    public static final Parcelable.Creator<AccountBean> CREATOR = new Parcelable.Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel source) {
            return new AccountBean(source);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };
}
