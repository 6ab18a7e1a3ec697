/*
 * Carries one line of a credit fund statement as seventeen String fields, each tagged with a
 * @JsonKey string equal to the field name, with plain getters and setters. Prices, amounts,
 * balances, fees, dates and times are kept as text, and nothing in this class computes with or
 * validates them. writeToParcel writes the base class data and then the seventeen fields in
 * declaration order. The protected Parcel constructor reads them back in that same order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 信用资金流水(对账单)
 */
public class RSelectDOSelectBean extends BaseBean {
    @JsonKey("business_balance")
    private String business_balance;
    @JsonKey("business_name")
    private String business_name;
    @JsonKey("business_no")
    private String business_no;
    @JsonKey("business_price")
    private String business_price;
    @JsonKey("exchange_type_name")
    private String exchange_type_name;
    /**
     * fare0, fare1 and fare2 are three independent strings that take three consecutive parcel
     * slots; adding or removing one shifts every later slot in both writeToParcel and the Parcel
     * constructor.
     */
    @JsonKey("fare0")
    private String fare0;
    @JsonKey("fare1")
    private String fare1;
    @JsonKey("fare2")
    private String fare2;
    /**
     * init_date and report_time are separate text fields, and nothing here joins them into one
     * timestamp.
     */
    @JsonKey("init_date")
    private String init_date;
    @JsonKey("occur_amount")
    private String occur_amount;
    @JsonKey("occur_balance")
    private String occur_balance;
    @JsonKey("post_amount")
    private String post_amount;
    @JsonKey("post_balance")
    private String post_balance;
    @JsonKey("report_time")
    private String report_time;
    @JsonKey("stock_account")
    private String stock_account;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    /**
     * All seventeen fields start null until their setters are called.
     */
    public RSelectDOSelectBean() {
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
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

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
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

    public String getPost_amount() {
        return post_amount;
    }

    public void setPost_amount(String post_amount) {
        this.post_amount = post_amount;
    }

    public String getPost_balance() {
        return post_balance;
    }

    public void setPost_balance(String post_balance) {
        this.post_balance = post_balance;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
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
     * The base class data is written first so that super(in) in the Parcel constructor consumes it
     * before this class reads its own strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null, so unset fields survive the round trip as null.
        dest.writeString(business_balance);
        dest.writeString(business_name);
        dest.writeString(business_no);
        dest.writeString(business_price);
        dest.writeString(exchange_type_name);
        // Example of the ordering rule: swapping fare0 and fare1 here without doing the same in
        // the constructor would give getFare0 the value written as fare1, and the reverse,
        // silently.
        dest.writeString(fare0);
        dest.writeString(fare1);
        dest.writeString(fare2);
        dest.writeString(init_date);
        dest.writeString(occur_amount);
        dest.writeString(occur_balance);
        dest.writeString(post_amount);
        dest.writeString(post_balance);
        dest.writeString(report_time);
        dest.writeString(stock_account);
        dest.writeString(stock_code);
        // stock_name is the seventeenth and last string written; the constructor's last read must
        // be stock_name too.
        dest.writeString(stock_name);
    }

    /**
     * Each readString returns the next string in sequence, with no field names in the Parcel, so
     * these assignments must mirror writeToParcel line for line.
     */
    protected RSelectDOSelectBean(Parcel in) {
        super(in);
        business_balance = in.readString();
        business_name = in.readString();
        business_no = in.readString();
        business_price = in.readString();
        exchange_type_name = in.readString();
        fare0 = in.readString();
        fare1 = in.readString();
        fare2 = in.readString();
        init_date = in.readString();
        occur_amount = in.readString();
        occur_balance = in.readString();
        post_amount = in.readString();
        post_balance = in.readString();
        report_time = in.readString();
        stock_account = in.readString();
        stock_code = in.readString();
        // The final read matches the final write; reading one string more or fewer would leave the
        // parcel position out of step with the base class layout.
        stock_name = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR; createFromParcel delegates
     * straight to the protected Parcel constructor.
     */
    public static final Creator<RSelectDOSelectBean> CREATOR = new Creator<RSelectDOSelectBean>() {
        @Override
        public RSelectDOSelectBean createFromParcel(Parcel source) {
            return new RSelectDOSelectBean(source);
        }

        @Override
        public RSelectDOSelectBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new RSelectDOSelectBean[size];
        }
    };
}
