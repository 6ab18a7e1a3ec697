/*
 * Holds a funds query result as eight text values covering asset and market values, available and
 * fetchable balances, and income figures. Each field is bound by @JsonKey to a key equal to its
 * name and is exposed unchanged by its getter and setter. writeToParcel and the Parcel constructor
 * copy the fields in declaration order, and CREATOR uses that constructor to rebuild the bean.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 资金查询结果
 */
public class MoneySelectBean extends BaseBean {
    /**
     * Balances and values are stored as text, so no rounding or sign handling happens in this
     * class; a negative figure such as "-35.20" stays exactly as set.
     */
    @JsonKey("assert_val")
    private String assert_val;
    @JsonKey("daily_income_balance")
    private String daily_income_balance;
    @JsonKey("enable_balance")
    private String enable_balance;
    @JsonKey("fetch_balance")
    private String fetch_balance;
    @JsonKey("income_balance")
    private String income_balance;
    @JsonKey("market_val")
    private String market_val;
    @JsonKey("prod_market_value")
    private String prod_market_value;
    @JsonKey("total_income_balance")
    private String total_income_balance;

    public MoneySelectBean() {
    }

    public String getAssert_val() {
        return assert_val;
    }

    public void setAssert_val(String assert_val) {
        this.assert_val = assert_val;
    }

    public String getDaily_income_balance() {
        return daily_income_balance;
    }

    public void setDaily_income_balance(String daily_income_balance) {
        this.daily_income_balance = daily_income_balance;
    }

    public String getEnable_balance() {
        return enable_balance;
    }

    public void setEnable_balance(String enable_balance) {
        this.enable_balance = enable_balance;
    }

    public String getFetch_balance() {
        return fetch_balance;
    }

    public void setFetch_balance(String fetch_balance) {
        this.fetch_balance = fetch_balance;
    }

    public String getIncome_balance() {
        return income_balance;
    }

    public void setIncome_balance(String income_balance) {
        this.income_balance = income_balance;
    }

    public String getMarket_val() {
        return market_val;
    }

    public void setMarket_val(String market_val) {
        this.market_val = market_val;
    }

    public String getProd_market_value() {
        return prod_market_value;
    }

    public void setProd_market_value(String prod_market_value) {
        this.prod_market_value = prod_market_value;
    }

    public String getTotal_income_balance() {
        return total_income_balance;
    }

    public void setTotal_income_balance(String total_income_balance) {
        this.total_income_balance = total_income_balance;
    }

    /**
     * Eight strings follow the base part in declaration order. The constructor reads them back in
     * the same order, and null values pass through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(assert_val);
        dest.writeString(daily_income_balance);
        dest.writeString(enable_balance);
        dest.writeString(fetch_balance);
        dest.writeString(income_balance);
        dest.writeString(market_val);
        dest.writeString(prod_market_value);
        dest.writeString(total_income_balance);
    }

    protected MoneySelectBean(Parcel in) {
        super(in);
        assert_val = in.readString();
        daily_income_balance = in.readString();
        enable_balance = in.readString();
        fetch_balance = in.readString();
        income_balance = in.readString();
        market_val = in.readString();
        prod_market_value = in.readString();
        total_income_balance = in.readString();
    }

    /**
     * Runtime factory for unparcelling; array slots start as null.
     */
    public static final Creator<MoneySelectBean> CREATOR = new Creator<MoneySelectBean>() {
        @Override
        public MoneySelectBean createFromParcel(Parcel source) {
            return new MoneySelectBean(source);
        }

        @Override
        public MoneySelectBean[] newArray(int size) {
            return new MoneySelectBean[size];
        }
    };
}
