/*
 * Holds one stock's identity (name, market, code, type, subType) together with quote, valuation
 * and fund-flow figures, each behind a plain getter and setter. Several accessors are named
 * differently from their fields, such as getLastClosePrice for prec, getPgr for pe and getSjl for
 * pb. The constructors fill only identity fields and leave everything else at its declared
 * default. Parcelable support pairs writeToParcel with the Parcel constructor, which must read the
 * same types in the same order, including the inherited stockLongName and subType. The two list
 * fields carry requested data strings and their font colour integers.
 */
package com.jalvirex.android.aqf.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储自选股的信息。
 */
public class OptionalBean extends BasicStockBean {

    /**
     * Defaults to an empty string, like the other string fields initialised here; it becomes null
     * only if a setter or a parcelled null puts null in it.
     */
    private String cdrState = "";
    private float ltag;
    /**
     * 每股净资产（元）
     */
    private float bvps;

    /**
     * 自定义名称
     */
    private String customizeName = "我的自选";

    /**
     * Both lists start empty. Their setters store the caller's list and their getters return that
     * same instance, so outside edits change the bean. A null set here stays null through a parcel
     * round trip.
     */
    private ArrayList<String> mItemData = new ArrayList<>(); //  请求的数据
    private ArrayList<Integer> mColorsInt = new ArrayList<>(); // 请求的数据对应的字体颜色

    // 自选股类型
    private int type;

    private String stockName;

    private String market;

    private String stockCode;

    /**
     * Previous close price, exposed through getLastClosePrice and setLastClosePrice.
     */
    private double prec;

    private double preSettPri;

    private double curPri;

    /**
     * Percentage change, exposed through getChangeRatio and setChangeRatio.
     */
    private double changePer;

    private double change;

    private double openPri;

    // 用于排序
    private int sort = -1;

    // 总市值
    private float marketValue;

    // 停牌
    private String issuspend = "";

    // 点击量
    private int clickedCount;

    private String userId = "";

    private String marketCodeName;

    // 市场分类
    private int classification = 0;

    // 是否是融资融券股票
    private String lrState = "";

    private String gzfc = "";

    private float volume;

    /**
     * Exposed through getTurnover and setTurnover.
     */
    private float amount;

    /**
     * Read and written through getHeightPrice and setHeightPrice.
     */
    private float highPri;

    private float lowPri;

    private float flux;

    private float hsl;

    private float volRate;

    private float wb;

    /**
     * Exposed through getPgr and setPgr.
     */
    private float pe;

    /**
     * Exposed through getSjl and setSjl.
     */
    private float pb;

    private float netProfit;

    private float jlr4;

    private float zgb;

    /**
     * Starts as null, as do stockName, marketCodeName and oldNameFlag, unlike the string fields
     * given an empty default. Callers reading it before a setter or parcel fills it must handle
     * null.
     */
    private String transferType;

    // 是否设置预警的标示
    private int isSetWarn = 0;

    private String secondOptional = "";

    private float mainFundsFlowIn;

    private float mainFundsFlowOut;

    private float mainFundsFlow;

    private int quarter;

    private String oldNameFlag;

    private float fiveDayPer;

    private float fiveChange;
    private float tenDayPer;


    /**
     * Leaves every field at its declared default. Sort is -1, customizeName is 我的自选, isSetWarn and
     * classification are 0, several strings are empty, and name, code and market are null.
     */
    public OptionalBean() {
    }

    /**
     * Sets only the four identity fields. subType keeps whatever value the superclass gives it,
     * and customizeName keeps its default.
     */
    public OptionalBean(String stockName_, String stockMarket_, String stockCode_, int stockType_) {
        this.stockName = stockName_;
        this.market = stockMarket_;
        this.stockCode = stockCode_;
        this.type = stockType_;
    }

    public OptionalBean(String stockName_, String stockMarket_, String stockCode_, int stockType_,
                        String customizeName_) {
        this.stockName = stockName_;
        this.market = stockMarket_;
        this.stockCode = stockCode_;
        this.type = stockType_;
        this.customizeName = customizeName_;
    }

    /**
     * Takes market first and has no name or type parameter, so stockName stays null and type stays
     * 0. The argument order differs from the constructors that start with the stock name.
     */
    public OptionalBean(String market_, String subType_, String stockCode_,
                        String customizeName_) {
        this.market = market_;
        this.subType = subType_;
        this.stockCode = stockCode_;
        this.customizeName = customizeName_;
    }

    /**
     * Same as the previous constructor but without subType. Only market, code and custom name are
     * set, so name stays null and type stays 0.
     */
    public OptionalBean(String market_, String stockCode_,
                        String customizeName_) {
        this.market = market_;
        this.stockCode = stockCode_;
        this.customizeName = customizeName_;
    }

    /**
     * Here subType comes third, before the code, whereas the name-first constructor without
     * subType takes the code third. Swapping the two strings compiles but stores them in the wrong
     * fields.
     */
    public OptionalBean(String stockName_, String stockMarket_, String subType_, String stockCode_,
                        int stockType_) {
        this.stockName = stockName_;
        this.market = stockMarket_;
        this.stockCode = stockCode_;
        this.type = stockType_;
        this.subType = subType_;
    }

    public OptionalBean(String stockName_, String stockMarket_, String subType_, String stockCode_,
                        int stockType_, String customizeName_) {
        this.stockName = stockName_;
        this.market = stockMarket_;
        this.subType = subType_;
        this.stockCode = stockCode_;
        this.type = stockType_;
        this.customizeName = customizeName_;
    }

    /**
     * Rebuilds a bean from a parcel by reading values in exactly the order writeToParcel wrote
     * them. Every read must match its write in both position and type, because a Parcel carries no
     * field names and one mismatch shifts every later value. stockLongName and subType are fields
     * inherited from the superclass. CREATOR is the way in.
     */
    protected OptionalBean(Parcel in) {
        type = in.readInt();
        stockName = in.readString();
        stockLongName = in.readString();
        market = in.readString();
        stockCode = in.readString();
        subType = in.readString();
        prec = in.readDouble();
        preSettPri = in.readDouble();
        curPri = in.readDouble();
        changePer = in.readDouble();
        change = in.readDouble();
        openPri = in.readDouble();
        sort = in.readInt();
        marketValue = in.readFloat();
        issuspend = in.readString();
        clickedCount = in.readInt();
        userId = in.readString();
        marketCodeName = in.readString();
        classification = in.readInt();
        lrState = in.readString();
        gzfc = in.readString();
        volume = in.readFloat();
        amount = in.readFloat();
        isSetWarn = in.readInt();
        transferType = in.readString();
        secondOptional = in.readString();
        highPri = in.readFloat();
        lowPri = in.readFloat();
        flux = in.readFloat();
        hsl = in.readFloat();
        volRate = in.readFloat();
        wb = in.readFloat();
        pe = in.readFloat();
        pb = in.readFloat();
        customizeName = in.readString();
        // readArrayList builds a new list from the type-tagged elements that writeList wrote, so
        // the bean gets its own list instances. A list written as null is read back as null.
        mItemData = in.readArrayList(List.class.getClassLoader());
        mColorsInt = in.readArrayList(List.class.getClassLoader());

        // These reads come after the two variable-length lists. They only land on the right values
        // when both lists are read in the same slot they were written in.
        cdrState = in.readString();
        ltag = in.readFloat();
        bvps = in.readFloat();
        zgb = in.readFloat();
        jlr4 = in.readFloat();
        netProfit = in.readFloat();
        quarter = in.readInt();
        oldNameFlag = in.readString();
        // tenDayPer is read before fiveDayPer and fiveChange, matching the write order rather than
        // the declaration order.
        tenDayPer = in.readFloat();
        fiveDayPer = in.readFloat();
        fiveChange = in.readFloat();
        mainFundsFlowIn = in.readFloat();
        mainFundsFlowOut = in.readFloat();
        mainFundsFlow = in.readFloat();
    }

    /**
     * Writes every field declared in this class plus the inherited stockLongName and subType; the
     * flags argument is not used. Any new field needs a write here and a read at the same position
     * in the Parcel constructor, or all later reads pick up the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(stockName);
        dest.writeString(stockLongName);
        dest.writeString(market);
        dest.writeString(stockCode);
        dest.writeString(subType);
        dest.writeDouble(prec);
        dest.writeDouble(preSettPri);
        dest.writeDouble(curPri);
        dest.writeDouble(changePer);
        dest.writeDouble(change);
        dest.writeDouble(openPri);
        dest.writeInt(sort);
        dest.writeFloat(marketValue);
        dest.writeString(issuspend);
        dest.writeInt(clickedCount);
        dest.writeString(userId);
        dest.writeString(marketCodeName);
        dest.writeInt(classification);
        dest.writeString(lrState);
        dest.writeString(gzfc);
        dest.writeFloat(volume);
        dest.writeFloat(amount);
        dest.writeInt(isSetWarn);
        dest.writeString(transferType);
        dest.writeString(secondOptional);
        dest.writeFloat(highPri);
        dest.writeFloat(lowPri);
        dest.writeFloat(flux);
        dest.writeFloat(hsl);
        dest.writeFloat(volRate);
        dest.writeFloat(wb);
        dest.writeFloat(pe);
        dest.writeFloat(pb);
        dest.writeString(customizeName);
        // writeList stores each element with a type tag, which readArrayList uses to rebuild the
        // element.
        dest.writeList(mItemData);
        dest.writeList(mColorsInt);

        dest.writeString(cdrState);
        dest.writeFloat(ltag);
        dest.writeFloat(bvps);
        dest.writeFloat(zgb);
        dest.writeFloat(jlr4);
        dest.writeFloat(netProfit);
        dest.writeInt(quarter);
        dest.writeString(oldNameFlag);
        dest.writeFloat(tenDayPer);
        dest.writeFloat(fiveDayPer);
        dest.writeFloat(fiveChange);
        dest.writeFloat(mainFundsFlowIn);
        dest.writeFloat(mainFundsFlowOut);
        dest.writeFloat(mainFundsFlow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract requires this public static field named CREATOR. It rebuilds
     * beans through the Parcel constructor, and newArray returns an array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<OptionalBean> CREATOR = new Parcelable.Creator<OptionalBean>() {
        @Override
        public OptionalBean createFromParcel(Parcel in) {
            return new OptionalBean(in);
        }

        @Override
        public OptionalBean[] newArray(int size) {
            return new OptionalBean[size];
        }
    };

    public ArrayList<String> getItemData() {
        return mItemData;
    }

    public void setItemData(ArrayList<String> mItemData_) {
        this.mItemData = mItemData_;
    }

    public ArrayList<Integer> getColorsInt() {
        return mColorsInt;
    }

    public void setColorsInt(ArrayList<Integer> mColorsInt) {
        this.mColorsInt = mColorsInt;
    }

    public String getCustomizeName() {
        return customizeName;
    }

    public void setCustomizeName(String customizeName_) {
        this.customizeName = customizeName_;
    }

    @Override
    public String getName() {
        return stockName;
    }

    @Override
    public void setName(String stockName_) {
        this.stockName = stockName_;
    }

    @Override
    public String getCode() {
        return stockCode;
    }

    @Override
    public void setCode(String stockCode_) {
        this.stockCode = stockCode_;
    }

    @Override
    public String getMarket() {
        return market;
    }

    @Override
    public void setMarket(String stockMarket_) {
        this.market = stockMarket_;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int stockType_) {
        this.type = stockType_;
    }

    @Override
    public double getLastClosePrice() {
        return prec;
    }

    @Override
    public void setLastClosePrice(double lastClosePrice) {
        prec = lastClosePrice;
    }

    public double getPreSettPri() {
        return preSettPri;
    }

    public void setPreSettPri(double preSettPri) {
        this.preSettPri = preSettPri;
    }

    @Override
    public double getChangeRate() {
        return change;
    }

    @Override
    public void setChangeRate(double changeRate) {
        change = changeRate;
    }

    @Override
    public double getChangeValue() {
        return change;
    }

    @Override
    public void setChangeValue(double changeValue) {
        this.change = changeValue;
    }

    public double getNow() {
        return curPri;
    }

    public void setNow(double curPri_) {
        this.curPri = curPri_;
    }

    /**
     * Returns changePer, the percentage change, which is a separate field from the change value
     * behind getChangeValue.
     */
    public double getChangeRatio() {
        return changePer;
    }

    public void setChangeRatio(double changePercent_) {
        this.changePer = changePercent_;
    }

    public double getOpen() {
        return openPri;
    }

    public void setOpen(double openPri_) {
        this.openPri = openPri_;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort_) {
        this.sort = sort_;
    }

    /**
     * Widens the stored float to double, so the result has only float precision. For example, a
     * stored 0.1f comes back as 0.10000000149011612.
     */
    public double getTotalValue() {
        return marketValue;
    }

    /**
     * Takes a float even though the getter returns double, so a double argument must be cast and
     * loses precision before it is stored.
     */
    public void setTotalValue(float totalValue_) {
        this.marketValue = totalValue_;
    }

    /**
     * Returns the suspension status as a string, empty by default. Nothing in this class
     * interprets its content.
     */
    public String getIsSuspend() {
        return issuspend;
    }

    public void setIsSuspend(String isSuspend) {
        this.issuspend = isSuspend;
    }

    public int getClickedCount() {
        return clickedCount;
    }

    public void setClickedCount(int clickedCount_) {
        this.clickedCount = clickedCount_;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId_) {
        this.userId = userId_;
    }

    public String getMarketCodeName() {
        return marketCodeName;
    }

    public void setMarketCodeName(String marketCodeName_) {
        this.marketCodeName = marketCodeName_;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification_) {
        this.classification = classification_;
    }

    /**
     * Backed by the lrState field; empty until set.
     */
    public String getFinancingState() {
        return lrState;
    }

    public void setFinancingState(String lrState_) {
        this.lrState = lrState_;
    }

    public String getGzfc() {
        return gzfc;
    }

    public void setGzfc(String gzfc_) {
        this.gzfc = gzfc_;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume_) {
        this.volume = volume_;
    }

    public float getTurnover() {
        return amount;
    }

    public void setTurnover(float amount_) {
        this.amount = amount_;
    }

    public void setIsSetWarn(int isSetWarly_) {
        this.isSetWarn = isSetWarly_;
    }

    public int getIsSetWarn() {
        return this.isSetWarn;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType_) {
        this.transferType = transferType_;
    }

    public String getSecondOptional() {
        return secondOptional;
    }

    public void setSecondOptional(String secondOptional_) {
        this.secondOptional = secondOptional_;
    }

    public float getHeightPrice() {
        return highPri;
    }

    public void setHeightPrice(float heightPrice_) {
        this.highPri = heightPrice_;
    }

    public float getLowPrice() {
        return lowPri;
    }

    public void setLowPrice(float lowPrice_) {
        this.lowPri = lowPrice_;
    }

    public float getFlux() {
        return flux;
    }

    public void setFlux(float flux_) {
        this.flux = flux_;
    }

    public float getHsl() {
        return hsl;
    }

    public void setHsl(float hsl_) {
        this.hsl = hsl_;
    }

    /**
     * 量比
     */
    public float getVolRate() {
        return volRate;
    }

    public void setVolRate(float volRate) {
        this.volRate = volRate;
    }

    /**
     * 委比
     */
    public float getWb() {
        return wb;
    }

    public void setWb(float bf) {
        this.wb = bf;
    }

    /**
     * 动态市盈率pgr
     */
    public float getPgr() {
        return pe;
    }

    public void setPgr(float pe_) {
        this.pe = pe_;
    }

    /**
     * 市净率
     */
    public float getSjl() {
        return pb;
    }

    public void setSjl(float pb_) {
        this.pb = pb_;
    }

    public String getCdrState() {
        return cdrState;
    }

    public void setCdrState(String state_) {
        this.cdrState = state_;
    }

    public float getLtag() {
        return ltag;
    }

    /**
     * 设置流通A股
     */
    public void setLtag(float ltag_) {
        ltag = ltag_;
    }

    public float getBvps() {
        return bvps;
    }

    public void setBvps(float bvps_) {
        this.bvps = bvps_;
    }

    /**
     * 判断两个股票的最新价格是否相同
     */
    public boolean isItemSamePrice(OptionalBean other) {
        // Compares current prices with exact double equality. 10.5 against 10.5 is true, 10.5
        // against 10.500001 is false, and NaN never matches, not even itself. A null other throws
        // NullPointerException.
        return this.curPri == other.curPri;
    }

    /**
     * 获取总股本
     */
    public float getZgb() {
        return zgb;
    }

    /**
     * 设置总股本
     */
    public void setZgb(float zgb_) {
        this.zgb = zgb_;
    }

    public float getJlr4() {
        return jlr4;
    }

    public void setJlr4(float jlr4) {
        this.jlr4 = jlr4;
    }

    /**
     * 每股收益
     */
    public float getNetProfit() {
        return netProfit;
    }

    /**
     * 每股收益
     */
    public void setNetProfit(float netProfit) {
        this.netProfit = netProfit;
    }

    /**
     * 季度信息
     */
    public int getQuarter() {
        return quarter;
    }

    public void setQuarter(int quarter) {
        this.quarter = quarter;
    }

    /**
     * 旧版股票名称标示
     */
    public String getOldNameFlag() {
        return oldNameFlag;
    }

    /**
     * 旧版股票名称标示
     */
    public void setOldNameFlag(String oldNameFlag) {
        this.oldNameFlag = oldNameFlag;
    }

    /**
     * 主力净流
     */
    public float getMainFundsFlow() {
        return mainFundsFlow;
    }

    public void setMainFundsFlow(float mainFundsFlow) {
        this.mainFundsFlow = mainFundsFlow;
    }

    /**
     * 主力流出
     */
    public float getMainFundsFlowOut() {
        return mainFundsFlowOut;
    }

    public void setMainFundsFlowOut(float mainFundsFlowOut) {
        this.mainFundsFlowOut = mainFundsFlowOut;
    }

    /**
     * 主力流入
     */
    public float getMainFundsFlowIn() {
        return mainFundsFlowIn;
    }

    public void setMainFundsFlowIn(float mainFundsFlowIn) {
        this.mainFundsFlowIn = mainFundsFlowIn;
    }

    /**
     * 5分钟涨幅
     */
    public float getFiveChange() {
        return fiveChange;
    }

    public void setFiveChange(float fiveChange) {
        this.fiveChange = fiveChange;
    }

    /**
     * 五日涨幅
     */
    public void setFiveDayPer(float fiveDayPer) {
        this.fiveDayPer = fiveDayPer;
    }

    public float getFiveDayPer() {
        return fiveDayPer;
    }

    public float getTenDayPer() {
        return tenDayPer;
    }

    public void setTenDayPer(float tenDayPer) {
        this.tenDayPer = tenDayPer;
    }

    @Override
    public String toString() {
        // Includes only name, code, market and type. Unset string fields print as the text null.
        return "name  : " + this.stockName + " code: " + this.stockCode + " market: " + this.market + " type: " + this.type;
    }

}
