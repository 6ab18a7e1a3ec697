/*
 * Holds one money movement row for the current day, with each value kept as the string under its
 * @JsonKey name, and carries it across a Parcel. The base class state goes first, then the ten
 * fields in declaration order. The protected Parcel constructor, which CREATOR calls, reads them
 * back in that order. No value is parsed here, so occur_balance and business_price reach the page
 * as text, and any sign handling or sum is left to the caller.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 当日资金流水
 */
public class TodayMoneyBean extends BaseBean {
    @JsonKey("business_date")
    private String business_date;
    @JsonKey("business_name")
    private String business_name;
    @JsonKey("business_price")
    private String business_price;
    /**
     * Stored as the raw code from the reply; no label is derived from it here.
     */
    @JsonKey("entrust_bs")
    private String entrust_bs;
    @JsonKey("exchange_type_name")
    private String exchange_type_name;
    @JsonKey("money_type_name")
    private String money_type_name;
    @JsonKey("occur_balance")
    private String occur_balance;
    @JsonKey("remark")
    private String remark;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    /**
     * Leaves all fields null until they are set.
     */
    public TodayMoneyBean() {
    }

    public String getBusiness_date() {
        return business_date;
    }

    public void setBusiness_date(String business_date) {
        this.business_date = business_date;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getEntrust_bs() {
        return entrust_bs;
    }

    public void setEntrust_bs(String entrust_bs) {
        this.entrust_bs = entrust_bs;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    public String getOccur_balance() {
        return occur_balance;
    }

    public void setOccur_balance(String occur_balance) {
        this.occur_balance = occur_balance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    /**
     * Any line added or moved here needs the same change in the Parcel constructor. Otherwise,
     * since all fields are strings, values shift without an error, for example remark turning up
     * in occur_balance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(business_date);
        dest.writeString(business_name);
        dest.writeString(business_price);
        dest.writeString(entrust_bs);
        dest.writeString(exchange_type_name);
        dest.writeString(money_type_name);
        dest.writeString(occur_balance);
        dest.writeString(remark);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
    }

    /**
     * super(in) has to run first so the base state is consumed before business_date is read. Each
     * later read then matches one writeString call.
     */
    protected TodayMoneyBean(Parcel in) {
        super(in);
        business_date = in.readString();
        business_name = in.readString();
        business_price = in.readString();
        entrust_bs = in.readString();
        exchange_type_name = in.readString();
        money_type_name = in.readString();
        occur_balance = in.readString();
        remark = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
    }

    /**
     * Used by the platform to rebuild beans from a Parcel and to allocate typed arrays filled with
     * null.
     */
    public static final Creator<TodayMoneyBean> CREATOR = new Creator<TodayMoneyBean>() {
        @Override
        public TodayMoneyBean createFromParcel(Parcel source) {
            return new TodayMoneyBean(source);
        }

        @Override
        public TodayMoneyBean[] newArray(int size) {
            return new TodayMoneyBean[size];
        }
    };
}
