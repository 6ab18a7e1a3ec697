/*
 * Describes one security from the quote code table as thirteen text fields plus an int decimal
 * count, each kept with a plain getter and setter. Unlike the other beans here, its fields carry
 * no @JsonKey annotation. writeToParcel and the protected Parcel constructor move all fourteen
 * values in one shared order. CREATOR uses that constructor to rebuild instances after transfer.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;

/**
 * 行情码表的一只证券（由行情应答按字段名解析）
 */
public class CodeTableBean extends BaseBean {
    private String chaIsKCB;
    private String chaVentureFlag;
    private String code;
    /**
     * The only non-String field. It defaults to 0 when never set, and it crosses the Parcel with
     * writeInt and readInt rather than as text.
     */
    private int decimalDigits;
    /**
     * Limits and the current price are held as text, so this class does no parsing or range check.
     * Callers must convert them before comparing values such as "10.50" and "9.80".
     */
    private String downLimit;
    private String exchange_type;
    private String issuspend;
    private String market;
    private String name;
    private String now;
    private String stockType;
    private String upLimit;
    private String isBond;
    private String step_unit;

    public CodeTableBean() {
    }

    public String getChaIsKCB() {
        return chaIsKCB;
    }

    public void setChaIsKCB(String chaIsKCB) {
        this.chaIsKCB = chaIsKCB;
    }

    public String getChaVentureFlag() {
        return chaVentureFlag;
    }

    public void setChaVentureFlag(String chaVentureFlag) {
        this.chaVentureFlag = chaVentureFlag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public String getDownLimit() {
        return downLimit;
    }

    public void setDownLimit(String downLimit) {
        this.downLimit = downLimit;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getIssuspend() {
        return issuspend;
    }

    public void setIssuspend(String issuspend) {
        this.issuspend = issuspend;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getUpLimit() {
        return upLimit;
    }

    public void setUpLimit(String upLimit) {
        this.upLimit = upLimit;
    }

    public String getIsBond() {
        return isBond;
    }

    public void setIsBond(String isBond) {
        this.isBond = isBond;
    }

    public String getStep_unit() {
        return step_unit;
    }

    public void setStep_unit(String step_unit) {
        this.step_unit = step_unit;
    }

    /**
     * The order here is chaIsKCB, chaVentureFlag, code, decimalDigits, then the remaining strings,
     * and the Parcel constructor reads the same sequence. Reordering only one side would make
     * readInt consume data written for a string and shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(chaIsKCB);
        dest.writeString(chaVentureFlag);
        dest.writeString(code);
        dest.writeInt(decimalDigits);
        dest.writeString(downLimit);
        dest.writeString(exchange_type);
        dest.writeString(issuspend);
        dest.writeString(market);
        dest.writeString(name);
        dest.writeString(now);
        dest.writeString(stockType);
        dest.writeString(upLimit);
        dest.writeString(isBond);
        dest.writeString(step_unit);
    }

    protected CodeTableBean(Parcel in) {
        super(in);
        chaIsKCB = in.readString();
        chaVentureFlag = in.readString();
        code = in.readString();
        decimalDigits = in.readInt();
        downLimit = in.readString();
        exchange_type = in.readString();
        issuspend = in.readString();
        market = in.readString();
        name = in.readString();
        now = in.readString();
        stockType = in.readString();
        upLimit = in.readString();
        isBond = in.readString();
        step_unit = in.readString();
    }

    /**
     * Runtime entry point for unparcelling; newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Creator<CodeTableBean> CREATOR = new Creator<CodeTableBean>() {
        @Override
        public CodeTableBean createFromParcel(Parcel source) {
            return new CodeTableBean(source);
        }

        @Override
        public CodeTableBean[] newArray(int size) {
            return new CodeTableBean[size];
        }
    };
}
