/*
 * Parcelable holder for one reverse-repo product row: date, market, price, code and name, all kept
 * as strings. writeToParcel and the Parcel constructor each handle the BaseBean parent first and
 * then the five fields in one fixed order. CREATOR rebuilds instances through that constructor.
 */
package com.jalvirex.android.trade_bz.gz.type;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;

/**
 * 国债逆回购品种（行情22000）
 */
public class GzTypeBean extends BaseBean {
    private String date;
    private String market;
    private String price;
    private String stockCode;
    private String stockName;

    public GzTypeBean() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first because the Parcel constructor calls super(in)
        // before reading its own fields; swapping this order would misalign every value read back.
        super.writeToParcel(dest, flags);
        // The write order here must match the reads in GzTypeBean(Parcel). A new field has to be
        // added at the same position in both places, or later fields come back shifted.
        dest.writeString(date);
        dest.writeString(market);
        dest.writeString(price);
        dest.writeString(stockCode);
        dest.writeString(stockName);
    }

    protected GzTypeBean(Parcel in) {
        super(in);
        date = in.readString();
        market = in.readString();
        price = in.readString();
        stockCode = in.readString();
        stockName = in.readString();
    }

    public static final Creator<GzTypeBean> CREATOR = new Creator<GzTypeBean>() {
        @Override
        public GzTypeBean createFromParcel(Parcel source) {
            return new GzTypeBean(source);
        }

        @Override
        public GzTypeBean[] newArray(int size) {
            return new GzTypeBean[size];
        }
    };
}
