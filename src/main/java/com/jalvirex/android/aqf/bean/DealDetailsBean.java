/*
 * Carries a stock's trade-detail data. It holds summary values such as average buy and sell prices
 * and total volumes, several string fields, a TransactionDetailsBean list, and lists of per-trade
 * price, amount, time, hand amount, mark, up/down flag, added position and status. It extends
 * BasicStockBean, whose name, code, market and type fields it also writes. It implements
 * Parcelable through a private constructor and writeToParcel that must keep the same field order.
 * The list fields start as empty ArrayLists, so their getters do not return null unless a setter
 * replaces the list.
 */
package com.jalvirex.android.aqf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交明细返回的数据
 */

public class DealDetailsBean extends BasicStockBean {
    /**
     * The four average and total values are not written to the parcel, so a copy rebuilt from a
     * Parcel has them at 0.
     */
    private float avgBuyPrice;
    private float totalBuyVol;
    private float avgSellPrice;
    private float totalSellVol;
    private String wb;
    private String wc;
    private String inside;
    private String outside;
    private String price;
    private String mark;
    private String handAmount;
    private String minute;
    private double yesterdayPrice;
    private int pushType;
    private int refreshType;
    private List<TransactionDetailsBean> transactionDetailsBeans = new ArrayList<>();
    /**
     * Defaults to false; it is parcelled as text rather than as an int.
     */
    private boolean isHave = false;
    private List<Double> dealPriceList = new ArrayList<>();
    private List<Double> dealAmountList = new ArrayList<>();
    private List<String> dealTimeList = new ArrayList<>();
    private List<Long> dealHandAmountList = new ArrayList<>();
    private List<Integer> dealMarkList = new ArrayList<>();
    private List<Integer> upDownFlagList = new ArrayList<>();
    private List<Integer> addPositionList = new ArrayList<>();
    private List<Integer> shStatusList = new ArrayList<>();

    public float getAvgBuyPrice() {
        return avgBuyPrice;
    }

    public void setAvgBuyPrice(float avgBuyPrice) {
        this.avgBuyPrice = avgBuyPrice;
    }

    public float getTotalBuyVol() {
        return totalBuyVol;
    }

    public void setTotalBuyVol(float totalBuyVol) {
        this.totalBuyVol = totalBuyVol;
    }

    public float getAvgSellPrice() {
        return avgSellPrice;
    }

    public void setAvgSellPrice(float avgSellPrice) {
        this.avgSellPrice = avgSellPrice;
    }

    public float getTotalSellVol() {
        return totalSellVol;
    }

    public void setTotalSellVol(float totalSellVol) {
        this.totalSellVol = totalSellVol;
    }

    public String getWb() {
        return wb;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    public String getInside() {
        return inside;
    }

    public void setInside(String inside) {
        this.inside = inside;
    }

    public String getOutside() {
        return outside;
    }

    public void setOutside(String outside) {
        this.outside = outside;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getHandAmount() {
        return handAmount;
    }

    public void setHandAmount(String handAmount) {
        this.handAmount = handAmount;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setYesterdayPrice(double yesterdayPrice) {
        this.yesterdayPrice = yesterdayPrice;
    }

    public double getYesterdayPrice() {
        return yesterdayPrice;
    }

    /**
     * Returns the live list, so callers fill it in place; this list and the other per-trade lists
     * without setters can only be changed this way.
     */
    public List<Double> getDealPriceList() {
        return dealPriceList;
    }

    public List<Double> getDealAmountList() {
        return dealAmountList;
    }

    public List<String> getDealTimeList() {
        return dealTimeList;
    }

    public List<Long> getDealHandAmountList() {
        return dealHandAmountList;
    }

    public List<Integer> getDealMarkList() {
        return dealMarkList;
    }

    public List<Integer> getUpDownFlagList() {
        return upDownFlagList;
    }

    public void setUpDownFlagList(List<Integer> upDownFlagList) {
        this.upDownFlagList = upDownFlagList;
    }

    public boolean isHave() {
        return isHave;
    }

    public void setIsHave(boolean have) {
        isHave = have;
    }

    public List<Integer> getAddPositionList() {
        return addPositionList;
    }

    public void setAddPositionList(List<Integer> addPositionList) {
        this.addPositionList = addPositionList;
    }

    public List<Integer> getShStatusList() {
        return shStatusList;
    }

    public void setShStatusList(List<Integer> shStatusList) {
        this.shStatusList = shStatusList;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public List<TransactionDetailsBean> getTransactionDetailsBeans() {
        return transactionDetailsBeans;
    }

    public void setTransactionDetailsBeans(List<TransactionDetailsBean> transactionDetailsBeans) {
        this.transactionDetailsBeans = transactionDetailsBeans;
    }

    /**
     * Reads in the same order writeToParcel writes: two ints, seven lists, the inherited name,
     * code, market and type, yesterday's price, eight strings, the isHave flag, then two more
     * lists. readList appends into the already-created empty lists, so each ends up holding
     * exactly the parcelled elements.
     */
    private DealDetailsBean(Parcel in) {
        pushType = in.readInt();
        refreshType = in.readInt();
        // TransactionDetailsBean's class loader lets the parcel recreate those elements; the other
        // lists hold boxed numbers and strings, which the parcel rebuilds as built-in types.
        in.readList(transactionDetailsBeans, TransactionDetailsBean.class.getClassLoader());
        in.readList(dealPriceList, List.class.getClassLoader());
        in.readList(dealAmountList, List.class.getClassLoader());
        in.readList(dealTimeList, List.class.getClassLoader());
        in.readList(dealHandAmountList, List.class.getClassLoader());
        in.readList(dealMarkList, List.class.getClassLoader());
        in.readList(upDownFlagList, List.class.getClassLoader());
        name = in.readString();
        code = in.readString();
        market = in.readString();
        type = in.readInt();

        yesterdayPrice = in.readDouble();
        minute = in.readString();
        handAmount = in.readString();
        mark = in.readString();
        price = in.readString();
        wb = in.readString();
        wc = in.readString();
        inside = in.readString();
        outside = in.readString();
        // Boolean.parseBoolean turns the stored text back into the flag; anything other than a
        // case-insensitive "true" reads as false.
        isHave = Boolean.parseBoolean(in.readString());
        //最新成交点高亮
        in.readList(addPositionList, List.class.getClassLoader());
        in.readList(shStatusList, List.class.getClassLoader());
    }

    public DealDetailsBean() {
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract the private parcel constructor reads back; the average
        // and total fields are left out.
        dest.writeInt(pushType);
        dest.writeInt(refreshType);
        dest.writeList(transactionDetailsBeans);
        dest.writeList(dealPriceList);
        dest.writeList(dealAmountList);
        dest.writeList(dealTimeList);
        dest.writeList(dealHandAmountList);
        dest.writeList(dealMarkList);
        dest.writeList(upDownFlagList);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);

        dest.writeDouble(yesterdayPrice);
        dest.writeString(minute);
        dest.writeString(handAmount);
        dest.writeString(mark);
        dest.writeString(price);
        dest.writeString(wb);
        dest.writeString(wc);
        dest.writeString(inside);
        dest.writeString(outside);
        // String concatenation writes the flag as the text true or false, which the constructor
        // parses back.
        dest.writeString("" + isHave);
        //最新成交点高亮
        dest.writeList(addPositionList);
        dest.writeList(shStatusList);
    }

    /**
     * Used by Android to rebuild instances and arrays from a Parcel; it is the only way to reach
     * the private parcel constructor.
     */
    public  static final Parcelable.Creator<DealDetailsBean> CREATOR = new Parcelable.Creator<DealDetailsBean>(){

        @Override
        public DealDetailsBean createFromParcel(Parcel source) {
            return new DealDetailsBean(source);
        }

        @Override
        public DealDetailsBean[] newArray(int size) {
            return new DealDetailsBean[size];
        }
    };
}
