/*
 * Carries one quote board snapshot, a stock code plus two string lists, across a Parcel. After the
 * base class state, the code is written as a string and the two lists are written as string lists.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import java.util.ArrayList;

/**
 * 五档盘口：valueBuySale 依次为 卖五..卖一价、卖五..卖一量、买一..买五价、买一..买五量，priceColorsList 为各项文字颜色（空串不着色）
 */
public class StockBuySellDish extends BaseBean {
    private String stock_code;
    private ArrayList<String> priceColorsList;
    /**
     * Following the class comment, five prices and five volumes per side give twenty entries:
     * indexes 0-4 and 5-9 for the sell side, and 10-14 and 15-19 for the buy side.
     */
    private ArrayList<String> valueBuySale;

    public StockBuySellDish() {
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public ArrayList<String> getPriceColorsList() {
        return priceColorsList;
    }

    public void setPriceColorsList(ArrayList<String> priceColorsList) {
        this.priceColorsList = priceColorsList;
    }

    public ArrayList<String> getValueBuySale() {
        return valueBuySale;
    }

    public void setValueBuySale(ArrayList<String> valueBuySale) {
        this.valueBuySale = valueBuySale;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(stock_code);
        // A null list is written as null and read back as null, not as an empty list, so readers
        // must check for it.
        dest.writeStringList(priceColorsList);
        dest.writeStringList(valueBuySale);
    }

    protected StockBuySellDish(Parcel in) {
        super(in);
        stock_code = in.readString();
        priceColorsList = in.createStringArrayList();
        valueBuySale = in.createStringArrayList();
    }

    public static final Creator<StockBuySellDish> CREATOR = new Creator<StockBuySellDish>() {
        @Override
        public StockBuySellDish createFromParcel(Parcel source) {
            return new StockBuySellDish(source);
        }

        @Override
        public StockBuySellDish[] newArray(int size) {
            return new StockBuySellDish[size];
        }
    };
}
