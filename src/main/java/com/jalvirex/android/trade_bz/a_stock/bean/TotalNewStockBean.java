/*
 * Holds one subscription quota row: the exchange type, maximum amount, price, stock account, stock
 * code and stock name, each kept as the string under its @JsonKey name. It carries the row across
 * a Parcel, writing the base class state first and then the six fields in declaration order. The
 * Parcel constructor, which CREATOR calls, reads them back in that order.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 新股申购额度（全部新股）
 */
public class TotalNewStockBean extends BaseBean {
    @JsonKey("exchange_type")
    private String exchange_type;
    /**
     * maxamount is unparsed text; a caller comparing an entered amount with it must parse it and
     * handle null.
     */
    @JsonKey("maxamount")
    private String maxamount;
    @JsonKey("price")
    private String price;
    @JsonKey("stock_account")
    private String stock_account;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    public TotalNewStockBean() {
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getMaxamount() {
        return maxamount;
    }

    public void setMaxamount(String maxamount) {
        this.maxamount = maxamount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
     * The write order must match the constructor's read order. Swapping stock_code and stock_name
     * on only one side would swap the two values after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(exchange_type);
        dest.writeString(maxamount);
        dest.writeString(price);
        dest.writeString(stock_account);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
    }

    protected TotalNewStockBean(Parcel in) {
        super(in);
        exchange_type = in.readString();
        maxamount = in.readString();
        price = in.readString();
        stock_account = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls.
     */
    public static final Creator<TotalNewStockBean> CREATOR = new Creator<TotalNewStockBean>() {
        @Override
        public TotalNewStockBean createFromParcel(Parcel source) {
            return new TotalNewStockBean(source);
        }

        @Override
        public TotalNewStockBean[] newArray(int size) {
            return new TotalNewStockBean[size];
        }
    };
}
