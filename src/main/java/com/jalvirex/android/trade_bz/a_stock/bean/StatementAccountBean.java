/*
 * Holds one statement row of an account query, with each value kept as the string found under its
 * @JsonKey name, and carries it across a Parcel. writeToParcel writes the base class state and
 * then the fourteen fields in declaration order. The protected Parcel constructor reads them back
 * in that same order, and CREATOR calls it when the platform unpacks the bean. Nothing is parsed,
 * summed or validated here, so amounts, balances and the date reach display code as text.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 对账单
 */
public class StatementAccountBean extends BaseBean {
    @JsonKey("business_date")
    private String business_date;
    @JsonKey("business_name")
    private String business_name;
    @JsonKey("business_price")
    private String business_price;
    /**
     * fare0, fare1 and fare2 are three separate strings, and nothing here ties them together. Any
     * total has to be computed by the reader after parsing, since the bean stores only text.
     */
    @JsonKey("fare0")
    private String fare0;
    @JsonKey("fare1")
    private String fare1;
    @JsonKey("fare2")
    private String fare2;
    /**
     * fundbal and stkbal are stored as given, and the bean does no arithmetic on them. Callers
     * that parse them must handle null and non-numeric text.
     */
    @JsonKey("fundbal")
    private String fundbal;
    @JsonKey("money_type_name")
    private String money_type_name;
    @JsonKey("occur_amount")
    private String occur_amount;
    @JsonKey("occur_balance")
    private String occur_balance;
    @JsonKey("remark")
    private String remark;
    @JsonKey("stkbal")
    private String stkbal;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    /**
     * Leaves every field null; the setters fill them one by one.
     */
    public StatementAccountBean() {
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

    public String getFare0() {
        return fare0;
    }

    public void setFare0(String fare0) {
        this.fare0 = fare0;
    }

    public String getFare1() {
        return fare1;
    }

    public void setFare1(String fare1) {
        this.fare1 = fare1;
    }

    public String getFare2() {
        return fare2;
    }

    public void setFare2(String fare2) {
        this.fare2 = fare2;
    }

    public String getFundbal() {
        return fundbal;
    }

    public void setFundbal(String fundbal) {
        this.fundbal = fundbal;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    public String getOccur_amount() {
        return occur_amount;
    }

    public void setOccur_amount(String occur_amount) {
        this.occur_amount = occur_amount;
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

    public String getStkbal() {
        return stkbal;
    }

    public void setStkbal(String stkbal) {
        this.stkbal = stkbal;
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
     * The order here is a contract with the Parcel constructor: base state first, then
     * business_date through stock_name. Reordering or inserting a line on only one side makes
     * every later field read the wrong value, for instance fare1 landing in fare0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(business_date);
        dest.writeString(business_name);
        dest.writeString(business_price);
        dest.writeString(fare0);
        dest.writeString(fare1);
        dest.writeString(fare2);
        dest.writeString(fundbal);
        dest.writeString(money_type_name);
        dest.writeString(occur_amount);
        dest.writeString(occur_balance);
        dest.writeString(remark);
        dest.writeString(stkbal);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
    }

    /**
     * Reads in exactly the write order. A null written for any field comes back as null, so a
     * partial row survives the round trip unchanged.
     */
    protected StatementAccountBean(Parcel in) {
        super(in);
        business_date = in.readString();
        business_name = in.readString();
        business_price = in.readString();
        fare0 = in.readString();
        fare1 = in.readString();
        fare2 = in.readString();
        fundbal = in.readString();
        money_type_name = in.readString();
        occur_amount = in.readString();
        occur_balance = in.readString();
        remark = in.readString();
        stkbal = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
    }

    /**
     * Lets the platform rebuild a bean from a Parcel, or allocate an empty typed array of the
     * given size.
     */
    public static final Creator<StatementAccountBean> CREATOR = new Creator<StatementAccountBean>() {
        @Override
        public StatementAccountBean createFromParcel(Parcel source) {
            return new StatementAccountBean(source);
        }

        @Override
        public StatementAccountBean[] newArray(int size) {
            return new StatementAccountBean[size];
        }
    };
}
