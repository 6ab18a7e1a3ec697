/*
 * A plain mutable holder for one security's quote snapshot: identity fields such as name, code and
 * market, the current and previous prices, limits, and five buy and five sell levels, each level
 * split into a price and a volume. Every value is a String held exactly as set. The class has no
 * logic beyond getters and setters, and nothing ties one field to another.
 */
package com.jalvirex.android.trade_quotation.data.bean;

/**
 * Unlike StockFuzzyBean, it implements neither Parcelable nor Serializable, so it has no built-in
 * way to be written into a Parcel or Bundle.
 */
public class StockWudangBean {
    /**
     * The declaration order is irregular (buyvol2 before buyvol1, sellprice5 before sellprice3),
     * but nothing in this class depends on that order; each getter and setter reaches its field by
     * name.
     */
    private String up;
    private String uppercent;
    private String limitUp;
    private String suspendMark;
    private String limitDown;
    /**
     * A buy level n is split across buypriceN and buyvolN, and a sell level across sellpriceN and
     * sellvolN. Reading one level therefore takes two getters with the same digit, and nothing
     * here keeps the pair in step if only one is set.
     */
    private String buyvol2;
    private String buyvol1;
    private String buyvol4;
    private String buyvol3;
    private String name;
    private String buyvol5;
    private String stktype;
    private String buyprice2;
    private String buyprice1;
    private String yesterday;
    private String mark;
    private String code;
    private String sellvol5;
    private String market;
    private String sellvol1;
    private String sellvol2;
    private String now;
    private String sellvol3;
    private String sellvol4;
    private String sellprice5;
    private String sellprice3;
    private String sellprice4;
    private String sellprice1;
    private String buyprice3;
    private String sellprice2;
    private String buyprice4;
    private String buyprice5;


    /**
     * Declared apart from the other fields; it is held alongside market as a separate value with
     * no link between the two.
     */
    private String exchange_type;

    /**
     * Accessors return or store the value unchanged. A price set as "10.25" comes back as that
     * exact string, and a level that was never set returns null, so callers must check for null
     * before parsing a number.
     */
    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getUppercent() {
        return uppercent;
    }

    public void setUppercent(String uppercent) {
        this.uppercent = uppercent;
    }

    public String getLimitUp() {
        return limitUp;
    }

    public void setLimitUp(String limitUp) {
        this.limitUp = limitUp;
    }

    public String getSuspendMark() {
        return suspendMark;
    }

    public void setSuspendMark(String suspendMark) {
        this.suspendMark = suspendMark;
    }

    public String getLimitDown() {
        return limitDown;
    }

    public void setLimitDown(String limitDown) {
        this.limitDown = limitDown;
    }

    public String getBuyvol2() {
        return buyvol2;
    }

    public void setBuyvol2(String buyvol2) {
        this.buyvol2 = buyvol2;
    }

    public String getBuyvol1() {
        return buyvol1;
    }

    public void setBuyvol1(String buyvol1) {
        this.buyvol1 = buyvol1;
    }

    public String getBuyvol4() {
        return buyvol4;
    }

    public void setBuyvol4(String buyvol4) {
        this.buyvol4 = buyvol4;
    }

    public String getBuyvol3() {
        return buyvol3;
    }

    public void setBuyvol3(String buyvol3) {
        this.buyvol3 = buyvol3;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuyvol5() {
        return buyvol5;
    }

    public void setBuyvol5(String buyvol5) {
        this.buyvol5 = buyvol5;
    }

    public String getStktype() {
        return stktype;
    }

    public void setStktype(String stktype) {
        this.stktype = stktype;
    }

    public String getBuyprice2() {
        return buyprice2;
    }

    public void setBuyprice2(String buyprice2) {
        this.buyprice2 = buyprice2;
    }

    public String getBuyprice1() {
        return buyprice1;
    }

    public void setBuyprice1(String buyprice1) {
        this.buyprice1 = buyprice1;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSellvol5() {
        return sellvol5;
    }

    public void setSellvol5(String sellvol5) {
        this.sellvol5 = sellvol5;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getSellvol1() {
        return sellvol1;
    }

    public void setSellvol1(String sellvol1) {
        this.sellvol1 = sellvol1;
    }

    public String getSellvol2() {
        return sellvol2;
    }

    public void setSellvol2(String sellvol2) {
        this.sellvol2 = sellvol2;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getSellvol3() {
        return sellvol3;
    }

    public void setSellvol3(String sellvol3) {
        this.sellvol3 = sellvol3;
    }

    public String getSellvol4() {
        return sellvol4;
    }

    public void setSellvol4(String sellvol4) {
        this.sellvol4 = sellvol4;
    }

    public String getSellprice5() {
        return sellprice5;
    }

    public void setSellprice5(String sellprice5) {
        this.sellprice5 = sellprice5;
    }

    public String getSellprice3() {
        return sellprice3;
    }

    public void setSellprice3(String sellprice3) {
        this.sellprice3 = sellprice3;
    }

    public String getSellprice4() {
        return sellprice4;
    }

    public void setSellprice4(String sellprice4) {
        this.sellprice4 = sellprice4;
    }

    public String getSellprice1() {
        return sellprice1;
    }

    public void setSellprice1(String sellprice1) {
        this.sellprice1 = sellprice1;
    }

    public String getBuyprice3() {
        return buyprice3;
    }

    public void setBuyprice3(String buyprice3) {
        this.buyprice3 = buyprice3;
    }

    public String getSellprice2() {
        return sellprice2;
    }

    public void setSellprice2(String sellprice2) {
        this.sellprice2 = sellprice2;
    }

    public String getBuyprice4() {
        return buyprice4;
    }

    public void setBuyprice4(String buyprice4) {
        this.buyprice4 = buyprice4;
    }

    public String getBuyprice5() {
        return buyprice5;
    }

    public void setBuyprice5(String buyprice5) {
        this.buyprice5 = buyprice5;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    /**
     * Like every other setter here, it accepts any string, including null or empty, without
     * validation.
     */
    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

}
