/*
 * A mutable record of one security's quote and trading attributes (twenty string fields plus one
 * boolean) that Android can copy between components through a Parcel. Callers fill it with the
 * setters, and writeToParcel flattens all twenty-one fields in one fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. A field added later
 * must be written and read at the same position in both methods, or it and every field after it
 * come back shifted.
 */
package com.jalvirex.android.trade_quotation.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StockFuzzyBean implements Parcelable {
    /**
     * Every field stays null (or false for isFromTrade) until its setter runs or a Parcel fills
     * it. Prices, limits and amounts are kept as text exactly as given, with no parsing, trimming
     * or range checks here.
     */
    private String name;
    private String code;
    private String now;
    private String market;
    private String stktype;
    private String limitUp;
    private String limitDown;
    private String suspendMark;
    /**
     * The only non-string field, so it is the only one that needs a special encoding in the Parcel
     * methods below.
     */
    private boolean isFromTrade;
    private String exchange_type;//证券市场
    private String chaHQTradeStatus;///行情交易状态
    private String chaIsKCB;///交易类别
    private String price_step;// 最小变动价位单位
    private String buy_unit;// 买入申报单位
    private String level_type;
    private String transfer_type;
    private String refer_price;
    private String match_amount;
    private String no_match_amount;

    private String yesterday;
    private String chaVentureFlag;//创业板标志

    public String getChaVentureFlag() {
        return chaVentureFlag;
    }

    public void setChaVentureFlag(String chaVentureFlag) {
        this.chaVentureFlag = chaVentureFlag;
    }

    public String getPrice_step() {
        return price_step;
    }

    public void setPrice_step(String price_step) {
        this.price_step = price_step;
    }

    public String getBuy_unit() {
        return buy_unit;
    }

    public void setBuy_unit(String buy_unit) {
        this.buy_unit = buy_unit;
    }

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

    /**
     * The parameter is named fromTrade while the field keeps the is-prefix, and the getter follows
     * the boolean isX form rather than getX.
     */
    public void setFromTrade(boolean fromTrade) {
        isFromTrade = fromTrade;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getTransfer_type() {
        return transfer_type;
    }

    public void setTransfer_type(String transfer_type) {
        this.transfer_type = transfer_type;
    }

    public String getRefer_price() {
        return refer_price;
    }

    public void setRefer_price(String refer_price) {
        this.refer_price = refer_price;
    }

    public String getMatch_amount() {
        return match_amount;
    }

    public void setMatch_amount(String match_amount) {
        this.match_amount = match_amount;
    }

    public String getNo_match_amount() {
        return no_match_amount;
    }

    public void setNo_match_amount(String no_match_amount) {
        this.no_match_amount = no_match_amount;
    }

    public String getLevel_type() {
        return level_type;
    }

    public void setLevel_type(String level_type) {
        this.level_type = level_type;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes Java's implicit
     * no-argument one; it leaves every field at its default.
     */
    public StockFuzzyBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
        // never set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout: it must match the read order in the Parcel
        // constructor item for item. Null strings are written as null and read back as null by
        // Parcel.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.now);
        dest.writeString(this.market);
        dest.writeString(this.stktype);
        dest.writeString(this.limitUp);
        dest.writeString(this.limitDown);
        dest.writeString(this.suspendMark);
        // The boolean is stored as one byte, 1 for true and 0 for false, and decoded below by
        // comparing against zero.
        dest.writeByte((byte) (this.isFromTrade ? 1 : 0));
        dest.writeString(this.exchange_type);
        dest.writeString(this.chaHQTradeStatus);
        dest.writeString(this.chaIsKCB);
        dest.writeString(this.price_step);
        dest.writeString(this.buy_unit);
        dest.writeString(this.level_type);
        dest.writeString(this.transfer_type);
        dest.writeString(this.refer_price);
        dest.writeString(this.match_amount);
        dest.writeString(this.no_match_amount);
        dest.writeString(this.yesterday);
        dest.writeString(this.chaVentureFlag);
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them. For example, if yesterday were
     * read before no_match_amount, each would receive the other's value with no error raised.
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
        // Any nonzero byte yields true, so only an exact 0 gives false.
        this.isFromTrade = in.readByte() != 0;
        this.exchange_type = in.readString();
        this.chaHQTradeStatus = in.readString();
        this.chaIsKCB = in.readString();
        this.price_step = in.readString();
        this.buy_unit = in.readString();
        this.level_type = in.readString();
        this.transfer_type = in.readString();
        this.refer_price = in.readString();
        this.match_amount = in.readString();
        this.no_match_amount = in.readString();
        this.yesterday = in.readString();
        this.chaVentureFlag = in.readString();
    }

    /**
     * Android looks up a static field named exactly CREATOR to rebuild Parcelable objects, so the
     * field's name and static modifier must stay unchanged.
     */
    public static final Creator<StockFuzzyBean> CREATOR = new Creator<StockFuzzyBean>() {
        @Override
        public StockFuzzyBean createFromParcel(Parcel source) {
            return new StockFuzzyBean(source);
        }

        @Override
        public StockFuzzyBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel uses when
            // reading arrays of this type.
            return new StockFuzzyBean[size];
        }
    };
}
