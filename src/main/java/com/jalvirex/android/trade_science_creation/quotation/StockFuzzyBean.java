/*
 * Holds one stock match from a fuzzy search as strings and can travel through an Android Parcel.
 * HLHttpRepository fills name, code, now, market, stktype, limitUp, limitDown and suspendMark from
 * keyed JSON through JsonParseUtil. No key it builds matches isFromTrade or exchange_type, so
 * those two keep their defaults unless a caller uses their setters.
 */
package com.jalvirex.android.trade_science_creation.quotation;

import android.os.Parcel;
import android.os.Parcelable;

public class StockFuzzyBean implements Parcelable {
    private String name;
    private String code;
    private String now;
    private String market;
    private String stktype;
    private String chaIsKCB; //判断科创板的字段
    private String chaHQTradeStatus; //判断交易状态的字段

    private String chaVentureFlag; //注册制
    private String limitUp;
    private String limitDown;
    private String suspendMark;

    private boolean isFromTrade;

    private String exchange_type;

    public String getChaIsKCB() {
        return chaIsKCB;
    }

    public void setChaIsKCB(String chaIsKCB) {
        this.chaIsKCB = chaIsKCB;
    }

    public String getChaHQTradeStatus() {
        return chaHQTradeStatus;
    }

    public void setChaHQTradeStatus(String chaHQTradeStatus) {
        this.chaHQTradeStatus = chaHQTradeStatus;
    }

    public String getChaVentureFlag() {
        return chaVentureFlag;
    }

    public void setChaVentureFlag(String chaVentureFlag) {
        this.chaVentureFlag = chaVentureFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStktype() {
        return stktype;
    }

    public void setStktype(String stktype) {
        this.stktype = stktype;
    }

    public String getLimitUp() {
        return limitUp;
    }

    public void setLimitUp(String limitUp) {
        this.limitUp = limitUp;
    }

    public String getLimitDown() {
        return limitDown;
    }

    public void setLimitDown(String limitDown) {
        this.limitDown = limitDown;
    }

    public String getSuspendMark() {
        return suspendMark;
    }

    public void setSuspendMark(String suspendMark) {
        this.suspendMark = suspendMark;
    }

    public boolean isFromTrade() {
        return isFromTrade;
    }

    public void setFromTrade(boolean fromTrade) {
        isFromTrade = fromTrade;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // chaIsKCB, chaHQTradeStatus and chaVentureFlag are not written, so a bean rebuilt from a
        // Parcel has them null.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.now);
        dest.writeString(this.market);
        dest.writeString(this.stktype);
        dest.writeString(this.limitUp);
        dest.writeString(this.limitDown);
        dest.writeString(this.suspendMark);
        // The boolean goes out as a single byte, 1 or 0, because the reading side uses readByte.
        dest.writeByte(this.isFromTrade ? (byte) 1 : (byte) 0);
        dest.writeString(this.exchange_type);
    }

    /**
     * Leaves every field null and isFromTrade false.
     */
    public StockFuzzyBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, and turns any nonzero byte back into true.
     */
    protected StockFuzzyBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.now = in.readString();
        this.market = in.readString();
        this.stktype = in.readString();
        this.limitUp = in.readString();
        this.limitDown = in.readString();
        this.suspendMark = in.readString();
        this.isFromTrade = in.readByte() != 0;
        this.exchange_type = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild beans, and arrays of them, from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<StockFuzzyBean> CREATOR = new Parcelable.Creator<StockFuzzyBean>() {
        @Override
        public StockFuzzyBean createFromParcel(Parcel source) {
            return new StockFuzzyBean(source);
        }

        @Override
        public StockFuzzyBean[] newArray(int size) {
            return new StockFuzzyBean[size];
        }
    };
}
