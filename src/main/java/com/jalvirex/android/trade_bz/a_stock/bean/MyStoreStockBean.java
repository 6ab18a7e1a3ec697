/*
 * Holds one stock position as eleven text fields: cost and available amounts, cost and last price,
 * float_yk and float_yk_per, market value, exchange type, account, code and name. Each field maps
 * by @JsonKey to a key equal to its name, and getters and setters pass values through.
 * writeToParcel and the Parcel constructor copy all eleven fields in one fixed order for CREATOR.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 持仓
 */
public class MyStoreStockBean extends BaseBean {
    @JsonKey("cost_amount")
    private String cost_amount;
    @JsonKey("cost_price")
    private String cost_price;
    @JsonKey("enable_amount")
    private String enable_amount;
    @JsonKey("exchange_type")
    private String exchange_type;
    /**
     * float_yk and float_yk_per are separate strings. The class does not derive one from the
     * other, so both must be set.
     */
    @JsonKey("float_yk")
    private String float_yk;
    @JsonKey("float_yk_per")
    private String float_yk_per;
    @JsonKey("last_price")
    private String last_price;
    /**
     * market_value is not computed here from last_price and an amount. A last price of "8.00" on
     * 1000 shares shows "8000.00" only if that text was set.
     */
    @JsonKey("market_value")
    private String market_value;
    @JsonKey("stock_account")
    private String stock_account;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    public MyStoreStockBean() {
    }

    public String getCost_amount() {
        return cost_amount;
    }

    public void setCost_amount(String cost_amount) {
        this.cost_amount = cost_amount;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getFloat_yk() {
        return float_yk;
    }

    public void setFloat_yk(String float_yk) {
        this.float_yk = float_yk;
    }

    public String getFloat_yk_per() {
        return float_yk_per;
    }

    public void setFloat_yk_per(String float_yk_per) {
        this.float_yk_per = float_yk_per;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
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
     * Base part first, then the eleven strings in declaration order from cost_amount to
     * stock_name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(cost_amount);
        dest.writeString(cost_price);
        dest.writeString(enable_amount);
        dest.writeString(exchange_type);
        dest.writeString(float_yk);
        dest.writeString(float_yk_per);
        dest.writeString(last_price);
        dest.writeString(market_value);
        dest.writeString(stock_account);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
    }

    /**
     * Mirrors writeToParcel exactly; a field inserted on only one side would give every later
     * field the value of its neighbour.
     */
    protected MyStoreStockBean(Parcel in) {
        super(in);
        cost_amount = in.readString();
        cost_price = in.readString();
        enable_amount = in.readString();
        exchange_type = in.readString();
        float_yk = in.readString();
        float_yk_per = in.readString();
        last_price = in.readString();
        market_value = in.readString();
        stock_account = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
    }

    /**
     * Runtime factory for this bean; newArray yields a null-filled array.
     */
    public static final Creator<MyStoreStockBean> CREATOR = new Creator<MyStoreStockBean>() {
        @Override
        public MyStoreStockBean createFromParcel(Parcel source) {
            return new MyStoreStockBean(source);
        }

        @Override
        public MyStoreStockBean[] newArray(int size) {
            return new MyStoreStockBean[size];
        }
    };
}
