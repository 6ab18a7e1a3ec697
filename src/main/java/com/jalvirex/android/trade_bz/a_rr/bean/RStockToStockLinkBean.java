/*
 * Carries four String fields, each tagged with a @JsonKey string equal to the field name, with
 * plain getters and setters. writeToParcel writes the base class data and then
 * fin_enrepaid_balance, real_compact_balance, stock_code and stock_name in that order. The
 * protected Parcel constructor reads the same four strings back in that order, and CREATOR
 * rebuilds instances through it.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 直接还券联动信息
 */
public class RStockToStockLinkBean extends BaseBean {
    /**
     * Both balance fields are plain text; nothing here compares them or computes a remainder from
     * them.
     */
    @JsonKey("fin_enrepaid_balance")
    private String fin_enrepaid_balance;
    @JsonKey("real_compact_balance")
    private String real_compact_balance;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    /**
     * All four fields start null until their setters are called.
     */
    public RStockToStockLinkBean() {
    }

    public String getFin_enrepaid_balance() {
        return fin_enrepaid_balance;
    }

    public void setFin_enrepaid_balance(String fin_enrepaid_balance) {
        this.fin_enrepaid_balance = fin_enrepaid_balance;
    }

    public String getReal_compact_balance() {
        return real_compact_balance;
    }

    public void setReal_compact_balance(String real_compact_balance) {
        this.real_compact_balance = real_compact_balance;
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
     * The base class data is written before the four strings, which is the order super(in)
     * consumes on the read side; null fields are accepted by writeString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(fin_enrepaid_balance);
        dest.writeString(real_compact_balance);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
    }

    /**
     * Each readString takes the next value in sequence. Example: writing stock_code before
     * real_compact_balance but reading as here would give real_compact_balance the stock code
     * text.
     */
    protected RStockToStockLinkBean(Parcel in) {
        super(in);
        fin_enrepaid_balance = in.readString();
        real_compact_balance = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR; newArray returns an array of
     * nulls of the requested length.
     */
    public static final Creator<RStockToStockLinkBean> CREATOR = new Creator<RStockToStockLinkBean>() {
        @Override
        public RStockToStockLinkBean createFromParcel(Parcel source) {
            return new RStockToStockLinkBean(source);
        }

        @Override
        public RStockToStockLinkBean[] newArray(int size) {
            return new RStockToStockLinkBean[size];
        }
    };
}
