/*
 * Carries one fill record of eleven String fields, each tagged with a @JsonKey string equal to the
 * field name, with plain getters and setters. writeToParcel writes the base class data and then
 * the eleven fields in declaration order. The protected Parcel constructor reads them back in that
 * order. RSelectTodayTradeBean extends this class and reuses both steps unchanged, so any change
 * to this layout applies to it as well.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 信用历史成交
 */
public class RSelectHistoryTradeBean extends BaseBean {
    /**
     * Amounts, balances and prices are held as text; nothing in this class parses or sums them.
     */
    @JsonKey("business_amount")
    private String business_amount;
    @JsonKey("business_balance")
    private String business_balance;
    @JsonKey("business_price")
    private String business_price;
    @JsonKey("entrust_date")
    private String entrust_date;
    @JsonKey("entrust_no")
    private String entrust_no;
    @JsonKey("entrust_time")
    private String entrust_time;
    @JsonKey("entrust_type_name")
    private String entrust_type_name;
    @JsonKey("report_no")
    private String report_no;
    @JsonKey("stock_account")
    private String stock_account;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    /**
     * All eleven fields start null; the subclass's no-argument constructor relies on this one, so
     * it starts empty the same way.
     */
    public RSelectHistoryTradeBean() {
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getEntrust_date() {
        return entrust_date;
    }

    public void setEntrust_date(String entrust_date) {
        this.entrust_date = entrust_date;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getEntrust_time() {
        return entrust_time;
    }

    public void setEntrust_time(String entrust_time) {
        this.entrust_time = entrust_time;
    }

    public String getEntrust_type_name() {
        return entrust_type_name;
    }

    public void setEntrust_type_name(String entrust_type_name) {
        this.entrust_type_name = entrust_type_name;
    }

    public String getReport_no() {
        return report_no;
    }

    public void setReport_no(String report_no) {
        this.report_no = report_no;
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
     * The base class data goes first, matching super(in) in the Parcel constructor; the subclass
     * inherits this method as it stands.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null, so unset fields come back as null after unparcelling.
        dest.writeString(business_amount);
        dest.writeString(business_balance);
        dest.writeString(business_price);
        dest.writeString(entrust_date);
        dest.writeString(entrust_no);
        dest.writeString(entrust_time);
        dest.writeString(entrust_type_name);
        // Example: report_no is the eighth slot; dropping this write but keeping its read would
        // give report_no the stock_account text, stock_account the stock_code text, and leave
        // stock_name short one string.
        dest.writeString(report_no);
        dest.writeString(stock_account);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
    }

    /**
     * Protected so RSelectTodayTradeBean can call it through super(in); each readString takes the
     * next value, so the order must mirror writeToParcel exactly.
     */
    protected RSelectHistoryTradeBean(Parcel in) {
        super(in);
        business_amount = in.readString();
        business_balance = in.readString();
        business_price = in.readString();
        entrust_date = in.readString();
        entrust_no = in.readString();
        entrust_time = in.readString();
        entrust_type_name = in.readString();
        report_no = in.readString();
        stock_account = in.readString();
        stock_code = in.readString();
        // stock_name is the eleventh and last value read, matching the final write.
        stock_name = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR; the subclass declares its own,
     * so this one builds only RSelectHistoryTradeBean objects.
     */
    public static final Creator<RSelectHistoryTradeBean> CREATOR = new Creator<RSelectHistoryTradeBean>() {
        @Override
        public RSelectHistoryTradeBean createFromParcel(Parcel source) {
            return new RSelectHistoryTradeBean(source);
        }

        @Override
        public RSelectHistoryTradeBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new RSelectHistoryTradeBean[size];
        }
    };
}
