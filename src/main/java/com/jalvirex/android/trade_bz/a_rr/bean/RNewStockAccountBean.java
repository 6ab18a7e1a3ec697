/*
 * Holds one exchange type and stock account pair as two String fields, and lets that pair cross
 * Android component or process boundaries through a Parcel. writeToParcel writes the base class
 * data first and then the two strings. The protected Parcel constructor reads them back in that
 * same order. CREATOR is the static hook the platform calls to run that constructor.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 信用账户的股东账号
 */
public class RNewStockAccountBean extends BaseBean {
    @JsonKey("exchange_type")
    private String exchange_type;
    @JsonKey("stock_account")
    private String stock_account;

    /**
     * Both fields start null and stay null until their setters are called.
     */
    public RNewStockAccountBean() {
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(exchange_type);
        dest.writeString(stock_account);
    }

    protected RNewStockAccountBean(Parcel in) {
        super(in);
        exchange_type = in.readString();
        stock_account = in.readString();
    }

    public static final Creator<RNewStockAccountBean> CREATOR = new Creator<RNewStockAccountBean>() {
        @Override
        public RNewStockAccountBean createFromParcel(Parcel source) {
            return new RNewStockAccountBean(source);
        }

        @Override
        public RNewStockAccountBean[] newArray(int size) {
            return new RNewStockAccountBean[size];
        }
    };
}
