/*
 * Carries a flat record of double, int, long, String and boolean fields for one stock entry, with
 * a getter and setter per field, and converts it to and from an Android Parcel. writeToParcel
 * appends the values to a Parcel in a fixed sequence. The protected Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same sequence, so the two lists
 * together form the wire format and have to be edited in step. The no-arg constructor sets
 * kcbPhDealAmount to an empty string and plateType to 1 and leaves every other field at its Java
 * default. Setters store what they are given without checks or conversion.
 */
package com.jalvirex.android.aqf.bean.fieldBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extends BaseFieldBean, but neither the Parcel constructor nor writeToParcel calls into the
 * supertype's parceling. A Parcel round trip therefore restores at most the fields declared in
 * this class, and state held by BaseFieldBean comes back as its no-arg constructor leaves it.
 */
public class StockFieldBean extends BaseFieldBean {

    /**
     * Builds an empty bean for callers that fill it through setters. Fields have no initializers,
     * so numeric fields start at zero, isBrokenPate at false and strings other than
     * kcbPhDealAmount at null. A getter on an unset field returns 0, 0.0, null or false rather
     * than throwing.
     */
    public StockFieldBean() {
        // Starts as an empty string instead of null, so new StockFieldBean().getKcbPhDealAmount()
        // returns "" and can be compared without a null check until a setter stores null there.
        this.kcbPhDealAmount = "";
        // Sets plateType to 1 instead of Java's 0, so a bean that never had setPlateType called
        // reports 1. Code that treats 0 as the unset value will not see 0 here.
        this.plateType = 1;
    }

    /**
     * Rebuilds a bean from a Parcel filled by writeToParcel. Parcel values carry no names, so each
     * call takes the next value of its type. The reads below have to mirror the writes call for
     * call, in order and in type: readDouble for writeDouble, readInt for writeInt, readLong for
     * writeLong, readString for writeString and readByte for writeByte.
     */
    protected StockFieldBean(Parcel in) {
        // These defaults repeat the no-arg constructor, but later reads at the kcbPhDealAmount and
        // plateType positions replace them. After construction both fields hold what the Parcel
        // carried, which for kcbPhDealAmount is null if the sender wrote null.
        this.kcbPhDealAmount = "";
        this.plateType = 1;
        // changePer is the first value in the stream. Worked case: a bean with changePer 2.5 and
        // curPri 10.2 writes 2.5 and then 10.2. If these two reads were swapped, the copy would
        // report changePer 10.2 and curPri 2.5 with no error raised, because both values are plain
        // doubles.
        this.changePer = in.readDouble();
        this.curPri = in.readDouble();
        this.change = in.readDouble();
        this.buyPri = in.readDouble();
        this.sellPri = in.readDouble();
        // volume through volBase continue the opening run of doubles. A read inserted here without
        // a matching write at the same point in writeToParcel shifts the later fields onto their
        // neighbours' values.
        this.volume = in.readDouble();
        this.fiveChange = in.readDouble();
        this.hsl = in.readDouble();
        this.openPri = in.readDouble();
        this.highPri = in.readDouble();
        this.lowPri = in.readDouble();
        this.prec = in.readDouble();
        this.pe = in.readDouble();
        this.amount = in.readDouble();
        this.volRate = in.readDouble();
        this.flux = in.readDouble();
        this.reverseRate = in.readDouble();
        this.averagePri = in.readDouble();
        this.inside = in.readDouble();
        this.outside = in.readDouble();
        this.volBase = in.readDouble();
        // type is the first int in the stream. A Parcel int takes fewer bytes than a double, so
        // reading it with readDouble would also consume the start of stockName and corrupt the
        // rest of the decode.
        this.type = in.readInt();
        // readString returns null where the sender wrote a null String. stockName and the other
        // text fields therefore come back null, not empty, when the source bean never set them.
        this.stockName = in.readString();
        this.stockLongName = in.readString();
        this.market = in.readString();
        this.stockCode = in.readString();
        // The stream returns to doubles after the four strings. newVol, pb and ltsz sit between
        // stockCode and py, and they must keep that position on both the write side and the read
        // side.
        this.newVol = in.readDouble();
        this.pb = in.readDouble();
        this.ltsz = in.readDouble();
        this.py = in.readString();
        this.wc = in.readDouble();
        this.wb = in.readDouble();
        this.marketValue = in.readDouble();
        this.bvps = in.readDouble();
        this.theChange = in.readDouble();
        this.refPri = in.readDouble();
        this.matchVolume = in.readDouble();
        this.noMatchVolume = in.readDouble();
        this.afterTradeFlag = in.readString();
        this.isProfit = in.readString();
        this.isRightDiff = in.readString();
        this.marketOpenPri = in.readDouble();
        this.roundLot = in.readDouble();
        // buyVolume1 and sellVolume1 are doubles, while buyVolume2 to buyVolume5 and sellVolume2
        // to sellVolume5 further down are longs. Changing one of these types means changing this
        // read, the matching write, the field, the getter and the setter together.
        this.buyVolume1 = in.readDouble();
        this.sellVolume1 = in.readDouble();
        // serno is an int placed between two runs of doubles. Its narrower slot means that a type
        // mismatch at this position misaligns the values that follow it.
        this.serno = in.readInt();
        this.limitUpPri = in.readDouble();
        this.limitDownPri = in.readDouble();
        this.ltag = in.readDouble();
        this.issuspend = in.readString();
        this.zgb = in.readDouble();
        // upAmount, flatAmount and downAmount are three consecutive ints read in that order.
        // szyUpDownAmount, which follows them, is a String and not a number.
        this.upAmount = in.readInt();
        this.flatAmount = in.readInt();
        this.downAmount = in.readInt();
        this.szyUpDownAmount = in.readString();
        this.thirtyol = in.readDouble();
        this.rateDiscount = in.readDouble();
        this.dbfTime = in.readString();
        this.sourceDate = in.readString();
        this.fusingMark = in.readString();
        this.lrState = in.readString();
        this.transferState = in.readString();
        this.transferType = in.readString();
        this.dayCount = in.readInt();
        this.totalChange = in.readDouble();
        this.fundIn = in.readDouble();
        this.fundOut = in.readDouble();
        this.continueLimitDays = in.readInt();
        // The boolean travels as a byte. writeToParcel writes 1 for true and 0 for false, and this
        // comparison turns any non-zero byte into true, so a byte of 2 would also read as true.
        this.isBrokenPate = in.readByte() != 0;
        this.gzfc = in.readString();
        this.ggtFlag = in.readString();
        this.sevenChange = in.readDouble();
        this.thirtyChange = in.readDouble();
        // quarter, marketDate and zkDays are ints set among doubles. They keep their slots next to
        // thirtyChange, thirtyHsl and hgPri only if writeToParcel writes them at the same points.
        this.quarter = in.readInt();
        this.netProfit = in.readDouble();
        this.sevenHsl = in.readDouble();
        this.thirtyHsl = in.readDouble();
        this.marketDate = in.readInt();
        this.zkDays = in.readInt();
        this.hgPri = in.readDouble();
        this.mxUpDown = in.readDouble();
        this.jtPE = in.readDouble();
        this.ttmPE = in.readDouble();
        this.sxl = in.readDouble();
        this.mgsy = in.readDouble();
        this.jlr4 = in.readDouble();
        this.mainIncome = in.readDouble();
        this.lastJlr = in.readDouble();
        this.fiveDayPer = in.readDouble();
        this.tenDayPer = in.readDouble();
        this.twentyDayPer = in.readDouble();
        this.sixtyDayPer = in.readDouble();
        this.oneHTwentyDayPer = in.readDouble();
        this.twoHFiftyDayPer = in.readDouble();
        this.yearPre = in.readDouble();
        this.hisHighPrice = in.readDouble();
        this.hisLowPrice = in.readDouble();
        this.ftWeekHighPrice = in.readDouble();
        this.ftWeekLowPrice = in.readDouble();
        this.moneyFlow = in.readDouble();
        // cdrState opens a block that mixes strings and doubles. kzzExpiredDate is a String even
        // though the values around it are doubles, and kzzStockType closes the block as an int.
        this.cdrState = in.readString();
        this.kzzData = in.readString();
        this.kzzName = in.readString();
        this.kzzNow = in.readDouble();
        this.kzzConvertPrice = in.readDouble();
        this.kzzConvertValue = in.readDouble();
        this.kzzPremiumRate = in.readDouble();
        this.kzzExpiredDate = in.readString();
        this.kzzYesterPrice = in.readDouble();
        this.kzzStockMarket = in.readString();
        this.kzzStockCode = in.readString();
        this.kzzStockType = in.readInt();
        this.gzData = in.readString();
        this.gzCashUseDate = in.readString();
        this.gzCashGetDate = in.readString();
        this.gzWanProfit = in.readDouble();
        // The read and write both refer to this.YYSGFlag by its upper-case name. Renaming the
        // field means updating both Parcel calls and the getYYSGFlag and setYYSGFlag accessors.
        this.YYSGFlag = in.readString();
        this.mainFundsFlowIn = in.readDouble();
        this.mainFundsFlowOut = in.readDouble();
        this.mainFundsFlow = in.readDouble();
        this.iopv = in.readDouble();
        this.lastIopv = in.readDouble();
        this.iopvChane = in.readDouble();
        this.iopvChanePer = in.readDouble();
        this.premium = in.readDouble();
        this.premiumRate = in.readDouble();
        this.nextUpLimit = in.readDouble();
        this.nextDownLimit = in.readDouble();
        this.subType = in.readString();
        this.kcbAmount = in.readDouble();
        this.kcbVolume = in.readDouble();
        // kcbPhDealAmount is a String, while the kcb values around it are doubles. This read
        // overwrites the empty-string default set at the top of the constructor, so a null written
        // by the sender arrives as null.
        this.kcbPhDealAmount = in.readString();
        this.kcbPhCancelBuyAmount = in.readDouble();
        this.kcbPhCancelSellAmount = in.readDouble();
        // rgCapitalStock and issueCapitalStock are read here. stockNumber is declared next to them
        // but is read much later, after tenChangePer, which is where writeToParcel places it.
        this.rgCapitalStock = in.readDouble();
        this.issueCapitalStock = in.readDouble();
        // tradeStatus, chaVentureFlag and marketState are three strings read together, ahead of
        // the preSettPri double.
        this.tradeStatus = in.readString();
        this.chaVentureFlag = in.readString();
        this.marketState = in.readString();
        this.preSettPri = in.readDouble();
        this.underlyingName = in.readString();
        this.underlyingCode = in.readString();
        this.leverage = in.readDouble();
        this.realLeverage = in.readDouble();
        this.inValue = in.readDouble();
        this.timeValue = in.readDouble();
        this.realVirtualValue = in.readDouble();
        // exerciseDate and expireDate travel as ints. kzzExpiredDate and the gz date fields, by
        // contrast, travel as Strings.
        this.exerciseDate = in.readInt();
        this.exercisePri = in.readDouble();
        this.settlPri = in.readDouble();
        this.expireDate = in.readInt();
        this.securityType = in.readString();
        this.implicitWave = in.readDouble();
        // contractMultiplierUnit, totalLongPosition and cangcha are the longs in this part of the
        // stream, with the state String between the first two. readLong has to pair with writeLong
        // at these positions, or the values come back wrong.
        this.contractMultiplierUnit = in.readLong();
        this.state = in.readString();
        this.totalLongPosition = in.readLong();
        this.cangcha = in.readLong();
        this.leaveDay = in.readInt();
        // buyPrice1 to buyPrice5 and then sellPrice1 to sellPrice5 are read as doubles, in numeric
        // order within each group.
        this.buyPrice1 = in.readDouble();
        this.buyPrice2 = in.readDouble();
        this.buyPrice3 = in.readDouble();
        this.buyPrice4 = in.readDouble();
        this.buyPrice5 = in.readDouble();
        this.sellPrice1 = in.readDouble();
        this.sellPrice2 = in.readDouble();
        this.sellPrice3 = in.readDouble();
        this.sellPrice4 = in.readDouble();
        this.sellPrice5 = in.readDouble();
        // buyVolume2 to buyVolume5 and sellVolume2 to sellVolume5 are longs. buyVolume1 and
        // sellVolume1 are doubles read much earlier, between roundLot and serno.
        this.buyVolume2 = in.readLong();
        this.buyVolume3 = in.readLong();
        this.buyVolume4 = in.readLong();
        this.buyVolume5 = in.readLong();
        this.sellVolume2 = in.readLong();
        this.sellVolume3 = in.readLong();
        this.sellVolume4 = in.readLong();
        this.sellVolume5 = in.readLong();
        // xsd, gamma, deleta, rho, theta and vega follow as six doubles in exactly this sequence.
        this.xsd = in.readDouble();
        this.gamma = in.readDouble();
        this.deleta = in.readDouble();
        this.rho = in.readDouble();
        this.theta = in.readDouble();
        this.vega = in.readDouble();
        // ybUpPercent, minute (an int) and upStockPer come before the topStock group. The last
        // member of that group, topStockType, arrives as an int.
        this.ybUpPercent = in.readDouble();
        this.minute = in.readInt();
        this.upStockPer = in.readDouble();
        this.topStockMarket = in.readString();
        this.topStockCode = in.readString();
        this.topStockName = in.readString();
        this.topStockChangePer = in.readDouble();
        this.topStockCurPri = in.readDouble();
        this.topStockChange = in.readDouble();
        this.topStockType = in.readInt();
        this.threeChange = in.readDouble();
        // plateType is read here and replaces the default of 1 set at the top. A sender whose
        // plateType was 0 therefore yields 0 in the copy.
        this.plateType = in.readInt();
        this.capitalInflow = in.readDouble();
        this.capitalOutflow = in.readDouble();
        this.fiveChangePer = in.readDouble();
        this.tenChangePer = in.readDouble();
        // stockNumber is read here, after tenChangePer, and not next to rgCapitalStock and
        // issueCapitalStock where the field is declared.
        this.stockNumber = in.readInt();
        this.cChange = in.readString();
        this.holdingHand = in.readInt();
        this.fullName = in.readString();
        this.HQtime1 = in.readString();
        this.HQtime2 = in.readString();
        // pushType is the last value read. A field appended to the format has to be written after
        // pushType in writeToParcel and read after this statement.
        this.pushType = in.readInt();
    }

    /**
     * Returns 0 on a bean from the no-arg constructor, because that constructor does not set
     * pushType.
     */
    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    /**
     * 涨跌幅
     */
    private double changePer;

    /**
     * 当前价(最新价)
     */
    private double curPri;

    /**
     * 涨跌额(单位：元)
     */
    private double change;

    /**
     * 买一价
     */
    private double buyPri;

    /**
     * 卖一价
     */
    private double sellPri;

    /**
     * These accessors and the ones after them read and write the backing field directly, with no
     * validation, rounding or unit conversion. A setter can store NaN, a negative value or null,
     * and the getter returns it unchanged.
     */
    public double getChangePer() {
        return changePer;
    }

    public void setChangePer(double changePer) {
        this.changePer = changePer;
    }

    public double getCurPri() {
        return curPri;
    }

    public void setCurPri(double curPri) {
        this.curPri = curPri;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public double getBuyPri() {
        return buyPri;
    }

    public void setBuyPri(double buyPri) {
        this.buyPri = buyPri;
    }

    public double getSellPri() {
        return sellPri;
    }

    public void setSellPri(double sellPri) {
        this.sellPri = sellPri;
    }

    /**
     * volume and the fields after it are declared further down the class than these accessors.
     * Declaration order has no bearing on the Parcel layout, which follows writeToParcel.
     */
    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getFiveChange() {
        return fiveChange;
    }

    public void setFiveChange(double fiveChange) {
        this.fiveChange = fiveChange;
    }

    public double getHsl() {
        return hsl;
    }

    public void setHsl(double hsl) {
        this.hsl = hsl;
    }

    public double getOpenPri() {
        return openPri;
    }

    public void setOpenPri(double openPri) {
        this.openPri = openPri;
    }

    public double getHighPri() {
        return highPri;
    }

    public void setHighPri(double highPri) {
        this.highPri = highPri;
    }

    public double getLowPri() {
        return lowPri;
    }

    public void setLowPri(double lowPri) {
        this.lowPri = lowPri;
    }

    public double getPrec() {
        return prec;
    }

    public void setPrec(double prec) {
        this.prec = prec;
    }

    public double getPe() {
        return pe;
    }

    public void setPe(double pe) {
        this.pe = pe;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getVolRate() {
        return volRate;
    }

    public void setVolRate(double volRate) {
        this.volRate = volRate;
    }

    public double getFlux() {
        return flux;
    }

    public void setFlux(double flux) {
        this.flux = flux;
    }

    public double getReverseRate() {
        return reverseRate;
    }

    public void setReverseRate(double reverseRate) {
        this.reverseRate = reverseRate;
    }

    public double getAveragePri() {
        return averagePri;
    }

    public void setAveragePri(double averagePri) {
        this.averagePri = averagePri;
    }

    public double getInside() {
        return inside;
    }

    public void setInside(double inside) {
        this.inside = inside;
    }

    public double getOutside() {
        return outside;
    }

    public void setOutside(double outside) {
        this.outside = outside;
    }

    public double getVolBase() {
        return volBase;
    }

    public void setVolBase(double volBase) {
        this.volBase = volBase;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockLongName() {
        return stockLongName;
    }

    public void setStockLongName(String stockLongName) {
        this.stockLongName = stockLongName;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public double getNewVol() {
        return newVol;
    }

    public void setNewVol(double newVol) {
        this.newVol = newVol;
    }

    public double getPb() {
        return pb;
    }

    public void setPb(double pb) {
        this.pb = pb;
    }

    public double getLtsz() {
        return ltsz;
    }

    public void setLtsz(double ltsz) {
        this.ltsz = ltsz;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public double getWc() {
        return wc;
    }

    public void setWc(double wc) {
        this.wc = wc;
    }

    public double getWb() {
        return wb;
    }

    public void setWb(double wb) {
        this.wb = wb;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public double getBvps() {
        return bvps;
    }

    public void setBvps(double bvps) {
        this.bvps = bvps;
    }

    public double getTheChange() {
        return theChange;
    }

    public void setTheChange(double theChange) {
        this.theChange = theChange;
    }

    public double getRefPri() {
        return refPri;
    }

    public void setRefPri(double refPri) {
        this.refPri = refPri;
    }

    public double getMatchVolume() {
        return matchVolume;
    }

    public void setMatchVolume(double matchVolume) {
        this.matchVolume = matchVolume;
    }

    public double getNoMatchVolume() {
        return noMatchVolume;
    }

    public void setNoMatchVolume(double noMatchVolume) {
        this.noMatchVolume = noMatchVolume;
    }

    public String getAfterTradeFlag() {
        return afterTradeFlag;
    }

    public void setAfterTradeFlag(String afterTradeFlag) {
        this.afterTradeFlag = afterTradeFlag;
    }

    public String getIsProfit() {
        return isProfit;
    }

    public void setIsProfit(String isProfit) {
        this.isProfit = isProfit;
    }

    public String getIsRightDiff() {
        return isRightDiff;
    }

    public void setIsRightDiff(String isRightDiff) {
        this.isRightDiff = isRightDiff;
    }

    /**
     * isProControl is neither written by writeToParcel nor read by the Parcel constructor. A copy
     * made through CREATOR returns null here even when the source bean had the value set.
     */
    public String getIsProControl() {
        return isProControl;
    }

    public void setIsProControl(String isProControl) {
        this.isProControl = isProControl;
    }

    /**
     * isRegister is likewise outside the Parcel stream, so it reads null on a copy rebuilt through
     * CREATOR.
     */
    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    /**
     * limitUpRate and limitDownRate also stay out of the Parcel stream, so a rebuilt copy reports
     * 0.0 for both.
     */
    public double getLimitUpRate() {
        return limitUpRate;
    }

    public void setLimitUpRate(double limitUpRate) {
        this.limitUpRate = limitUpRate;
    }

    public double getLimitDownRate() {
        return limitDownRate;
    }

    public void setLimitDownRate(double limitDownRate) {
        this.limitDownRate = limitDownRate;
    }

    public double getMarketOpenPri() {
        return marketOpenPri;
    }

    public void setMarketOpenPri(double marketOpenPri) {
        this.marketOpenPri = marketOpenPri;
    }

    public double getRoundLot() {
        return roundLot;
    }

    public void setRoundLot(double roundLot) {
        this.roundLot = roundLot;
    }

    /**
     * Returns a double, while getBuyVolume2 to getBuyVolume5 return long. Callers that combine the
     * volume values have to handle both types.
     */
    public double getBuyVolume1() {
        return buyVolume1;
    }

    public void setBuyVolume1(double buyVolume1) {
        this.buyVolume1 = buyVolume1;
    }

    public double getSellVolume1() {
        return sellVolume1;
    }

    public void setSellVolume1(double sellVolume1) {
        this.sellVolume1 = sellVolume1;
    }

    public int getSerno() {
        return serno;
    }

    public void setSerno(int serno) {
        this.serno = serno;
    }

    public double getLimitUpPri() {
        return limitUpPri;
    }

    public void setLimitUpPri(double limitUpPri) {
        this.limitUpPri = limitUpPri;
    }

    public double getLimitDownPri() {
        return limitDownPri;
    }

    public void setLimitDownPri(double limitDownPri) {
        this.limitDownPri = limitDownPri;
    }

    public double getLtag() {
        return ltag;
    }

    public void setLtag(double ltag) {
        this.ltag = ltag;
    }

    public String getIssuspend() {
        return issuspend;
    }

    public void setIssuspend(String issuspend) {
        this.issuspend = issuspend;
    }

    public double getZgb() {
        return zgb;
    }

    public void setZgb(double zgb) {
        this.zgb = zgb;
    }

    public int getUpAmount() {
        return upAmount;
    }

    public void setUpAmount(int upAmount) {
        this.upAmount = upAmount;
    }

    public int getFlatAmount() {
        return flatAmount;
    }

    public void setFlatAmount(int flatAmount) {
        this.flatAmount = flatAmount;
    }

    public int getDownAmount() {
        return downAmount;
    }

    public void setDownAmount(int downAmount) {
        this.downAmount = downAmount;
    }

    public String getSzyUpDownAmount() {
        return szyUpDownAmount;
    }

    public void setSzyUpDownAmount(String szyUpDownAmount) {
        this.szyUpDownAmount = szyUpDownAmount;
    }

    public double getThirtyol() {
        return thirtyol;
    }

    public void setThirtyol(double thirtyol) {
        this.thirtyol = thirtyol;
    }

    public double getRateDiscount() {
        return rateDiscount;
    }

    public void setRateDiscount(double rateDiscount) {
        this.rateDiscount = rateDiscount;
    }

    public String getDbfTime() {
        return dbfTime;
    }

    public void setDbfTime(String dbfTime) {
        this.dbfTime = dbfTime;
    }

    public String getSourceDate() {
        return sourceDate;
    }

    public void setSourceDate(String sourceDate) {
        this.sourceDate = sourceDate;
    }

    public String getFusingMark() {
        return fusingMark;
    }

    public void setFusingMark(String fusingMark) {
        this.fusingMark = fusingMark;
    }

    public String getLrState() {
        return lrState;
    }

    public void setLrState(String lrState) {
        this.lrState = lrState;
    }

    public String getTransferState() {
        return transferState;
    }

    public void setTransferState(String transferState) {
        this.transferState = transferState;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public double getTotalChange() {
        return totalChange;
    }

    public void setTotalChange(double totalChange) {
        this.totalChange = totalChange;
    }

    public double getFundIn() {
        return fundIn;
    }

    public void setFundIn(double fundIn) {
        this.fundIn = fundIn;
    }

    public double getFundOut() {
        return fundOut;
    }

    public void setFundOut(double fundOut) {
        this.fundOut = fundOut;
    }

    public int getContinueLimitDays() {
        return continueLimitDays;
    }

    public void setContinueLimitDays(int continueLimitDays) {
        this.continueLimitDays = continueLimitDays;
    }

    /**
     * Named in the JavaBeans boolean style, so introspection sees a property called brokenPate
     * even though the field itself is called isBrokenPate.
     */
    public boolean isBrokenPate() {
        return isBrokenPate;
    }

    /**
     * Assigns without this. because the parameter is named brokenPate and does not shadow the
     * field isBrokenPate.
     */
    public void setBrokenPate(boolean brokenPate) {
        isBrokenPate = brokenPate;
    }

    public String getGzfc() {
        return gzfc;
    }

    public void setGzfc(String gzfc) {
        this.gzfc = gzfc;
    }

    public String getGgtFlag() {
        return ggtFlag;
    }

    public void setGgtFlag(String ggtFlag) {
        this.ggtFlag = ggtFlag;
    }

    public double getSevenChange() {
        return sevenChange;
    }

    public void setSevenChange(double sevenChange) {
        this.sevenChange = sevenChange;
    }

    public double getThirtyChange() {
        return thirtyChange;
    }

    public void setThirtyChange(double thirtyChange) {
        this.thirtyChange = thirtyChange;
    }

    public int getQuarter() {
        return quarter;
    }

    public void setQuarter(int quarter) {
        this.quarter = quarter;
    }

    public double getNetProfit() {
        return netProfit;
    }

    public void setNetProfit(double netProfit) {
        this.netProfit = netProfit;
    }

    public double getSevenHsl() {
        return sevenHsl;
    }

    public void setSevenHsl(double sevenHsl) {
        this.sevenHsl = sevenHsl;
    }

    public double getThirtyHsl() {
        return thirtyHsl;
    }

    public void setThirtyHsl(double thirtyHsl) {
        this.thirtyHsl = thirtyHsl;
    }

    public int getMarketDate() {
        return marketDate;
    }

    public void setMarketDate(int marketDate) {
        this.marketDate = marketDate;
    }

    public int getZkDays() {
        return zkDays;
    }

    public void setZkDays(int zkDays) {
        this.zkDays = zkDays;
    }

    public double getHgPri() {
        return hgPri;
    }

    public void setHgPri(double hgPri) {
        this.hgPri = hgPri;
    }

    public double getMxUpDown() {
        return mxUpDown;
    }

    public void setMxUpDown(double mxUpDown) {
        this.mxUpDown = mxUpDown;
    }

    public double getJtPE() {
        return jtPE;
    }

    public void setJtPE(double jtPE) {
        this.jtPE = jtPE;
    }

    public double getTtmPE() {
        return ttmPE;
    }

    public void setTtmPE(double ttmPE) {
        this.ttmPE = ttmPE;
    }

    public double getSxl() {
        return sxl;
    }

    public void setSxl(double sxl) {
        this.sxl = sxl;
    }

    public double getMgsy() {
        return mgsy;
    }

    public void setMgsy(double mgsy) {
        this.mgsy = mgsy;
    }

    public double getJlr4() {
        return jlr4;
    }

    public void setJlr4(double jlr4) {
        this.jlr4 = jlr4;
    }

    public double getMainIncome() {
        return mainIncome;
    }

    public void setMainIncome(double mainIncome) {
        this.mainIncome = mainIncome;
    }

    public double getLastJlr() {
        return lastJlr;
    }

    public void setLastJlr(double lastJlr) {
        this.lastJlr = lastJlr;
    }

    public double getFiveDayPer() {
        return fiveDayPer;
    }

    public void setFiveDayPer(double fiveDayPer) {
        this.fiveDayPer = fiveDayPer;
    }

    public double getTenDayPer() {
        return tenDayPer;
    }

    public void setTenDayPer(double tenDayPer) {
        this.tenDayPer = tenDayPer;
    }

    public double getTwentyDayPer() {
        return twentyDayPer;
    }

    public void setTwentyDayPer(double twentyDayPer) {
        this.twentyDayPer = twentyDayPer;
    }

    public double getSixtyDayPer() {
        return sixtyDayPer;
    }

    public void setSixtyDayPer(double sixtyDayPer) {
        this.sixtyDayPer = sixtyDayPer;
    }

    public double getOneHTwentyDayPer() {
        return oneHTwentyDayPer;
    }

    public void setOneHTwentyDayPer(double oneHTwentyDayPer) {
        this.oneHTwentyDayPer = oneHTwentyDayPer;
    }

    public double getTwoHFiftyDayPer() {
        return twoHFiftyDayPer;
    }

    public void setTwoHFiftyDayPer(double twoHFiftyDayPer) {
        this.twoHFiftyDayPer = twoHFiftyDayPer;
    }

    public double getYearPre() {
        return yearPre;
    }

    public void setYearPre(double yearPre) {
        this.yearPre = yearPre;
    }

    public double getHisHighPrice() {
        return hisHighPrice;
    }

    public void setHisHighPrice(double hisHighPrice) {
        this.hisHighPrice = hisHighPrice;
    }

    public double getHisLowPrice() {
        return hisLowPrice;
    }

    public void setHisLowPrice(double hisLowPrice) {
        this.hisLowPrice = hisLowPrice;
    }

    public double getFtWeekHighPrice() {
        return ftWeekHighPrice;
    }

    public void setFtWeekHighPrice(double ftWeekHighPrice) {
        this.ftWeekHighPrice = ftWeekHighPrice;
    }

    public double getFtWeekLowPrice() {
        return ftWeekLowPrice;
    }

    public void setFtWeekLowPrice(double ftWeekLowPrice) {
        this.ftWeekLowPrice = ftWeekLowPrice;
    }

    public double getMoneyFlow() {
        return moneyFlow;
    }

    public void setMoneyFlow(double moneyFlow) {
        this.moneyFlow = moneyFlow;
    }

    public String getCdrState() {
        return cdrState;
    }

    public void setCdrState(String cdrState) {
        this.cdrState = cdrState;
    }

    public String getKzzData() {
        return kzzData;
    }

    public void setKzzData(String kzzData) {
        this.kzzData = kzzData;
    }

    public String getKzzName() {
        return kzzName;
    }

    public void setKzzName(String kzzName) {
        this.kzzName = kzzName;
    }

    public double getKzzNow() {
        return kzzNow;
    }

    public void setKzzNow(double kzzNow) {
        this.kzzNow = kzzNow;
    }

    public double getKzzConvertPrice() {
        return kzzConvertPrice;
    }

    public void setKzzConvertPrice(double kzzConvertPrice) {
        this.kzzConvertPrice = kzzConvertPrice;
    }

    public double getKzzConvertValue() {
        return kzzConvertValue;
    }

    public void setKzzConvertValue(double kzzConvertValue) {
        this.kzzConvertValue = kzzConvertValue;
    }

    public double getKzzPremiumRate() {
        return kzzPremiumRate;
    }

    public void setKzzPremiumRate(double kzzPremiumRate) {
        this.kzzPremiumRate = kzzPremiumRate;
    }

    public String getKzzExpiredDate() {
        return kzzExpiredDate;
    }

    public void setKzzExpiredDate(String kzzExpiredDate) {
        this.kzzExpiredDate = kzzExpiredDate;
    }

    public double getKzzYesterPrice() {
        return kzzYesterPrice;
    }

    public void setKzzYesterPrice(double kzzYesterPrice) {
        this.kzzYesterPrice = kzzYesterPrice;
    }

    public String getKzzStockMarket() {
        return kzzStockMarket;
    }

    public void setKzzStockMarket(String kzzStockMarket) {
        this.kzzStockMarket = kzzStockMarket;
    }

    public String getKzzStockCode() {
        return kzzStockCode;
    }

    public void setKzzStockCode(String kzzStockCode) {
        this.kzzStockCode = kzzStockCode;
    }

    public int getKzzStockType() {
        return kzzStockType;
    }

    public void setKzzStockType(int kzzStockType) {
        this.kzzStockType = kzzStockType;
    }

    public String getGzData() {
        return gzData;
    }

    public void setGzData(String gzData) {
        this.gzData = gzData;
    }

    public String getGzCashUseDate() {
        return gzCashUseDate;
    }

    public void setGzCashUseDate(String gzCashUseDate) {
        this.gzCashUseDate = gzCashUseDate;
    }

    public String getGzCashGetDate() {
        return gzCashGetDate;
    }

    public void setGzCashGetDate(String gzCashGetDate) {
        this.gzCashGetDate = gzCashGetDate;
    }

    public double getGzWanProfit() {
        return gzWanProfit;
    }

    public void setGzWanProfit(double gzWanProfit) {
        this.gzWanProfit = gzWanProfit;
    }

    /**
     * Because the name after get begins with two capitals, JavaBeans introspection keeps the
     * property name as YYSGFlag rather than lower-casing its first letter.
     */
    public String getYYSGFlag() {
        return YYSGFlag;
    }

    public void setYYSGFlag(String YYSGFlag) {
        this.YYSGFlag = YYSGFlag;
    }

    public double getMainFundsFlowIn() {
        return mainFundsFlowIn;
    }

    public void setMainFundsFlowIn(double mainFundsFlowIn) {
        this.mainFundsFlowIn = mainFundsFlowIn;
    }

    public double getMainFundsFlowOut() {
        return mainFundsFlowOut;
    }

    public void setMainFundsFlowOut(double mainFundsFlowOut) {
        this.mainFundsFlowOut = mainFundsFlowOut;
    }

    public double getMainFundsFlow() {
        return mainFundsFlow;
    }

    public void setMainFundsFlow(double mainFundsFlow) {
        this.mainFundsFlow = mainFundsFlow;
    }

    public String getMarketState() {
        return marketState;
    }

    public void setMarketState(String marketState) {
        this.marketState = marketState;
    }

    public double getPreSettPri() {
        return preSettPri;
    }

    public void setPreSettPri(double preSettPri) {
        this.preSettPri = preSettPri;
    }

    public String getUnderlyingName() {
        return underlyingName;
    }

    public void setUnderlyingName(String underlyingName) {
        this.underlyingName = underlyingName;
    }

    public String getUnderlyingCode() {
        return underlyingCode;
    }

    public void setUnderlyingCode(String underlyingCode) {
        this.underlyingCode = underlyingCode;
    }

    public double getLeverage() {
        return leverage;
    }

    public void setLeverage(double leverage) {
        this.leverage = leverage;
    }

    public double getRealLeverage() {
        return realLeverage;
    }

    public void setRealLeverage(double realLeverage) {
        this.realLeverage = realLeverage;
    }

    public double getInValue() {
        return inValue;
    }

    public void setInValue(double inValue) {
        this.inValue = inValue;
    }

    public double getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(double timeValue) {
        this.timeValue = timeValue;
    }

    public double getRealVirtualValue() {
        return realVirtualValue;
    }

    public void setRealVirtualValue(double realVirtualValue) {
        this.realVirtualValue = realVirtualValue;
    }

    public double getPremiumRate() {
        return premiumRate;
    }

    public void setPremiumRate(double premiumRate) {
        this.premiumRate = premiumRate;
    }

    public int getExerciseDate() {
        return exerciseDate;
    }

    public void setExerciseDate(int exerciseDate) {
        this.exerciseDate = exerciseDate;
    }

    public double getExercisePri() {
        return exercisePri;
    }

    public void setExercisePri(double exercisePri) {
        this.exercisePri = exercisePri;
    }

    public double getSettlPri() {
        return settlPri;
    }

    public void setSettlPri(double settlPri) {
        this.settlPri = settlPri;
    }

    public int getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(int expireDate) {
        this.expireDate = expireDate;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public double getImplicitWave() {
        return implicitWave;
    }

    public void setImplicitWave(double implicitWave) {
        this.implicitWave = implicitWave;
    }

    public long getContractMultiplierUnit() {
        return contractMultiplierUnit;
    }

    public void setContractMultiplierUnit(long contractMultiplierUnit) {
        this.contractMultiplierUnit = contractMultiplierUnit;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getTotalLongPosition() {
        return totalLongPosition;
    }

    public void setTotalLongPosition(long totalLongPosition) {
        this.totalLongPosition = totalLongPosition;
    }

    public long getCangcha() {
        return cangcha;
    }

    public void setCangcha(long cangcha) {
        this.cangcha = cangcha;
    }

    public int getLeaveDay() {
        return leaveDay;
    }

    public void setLeaveDay(int leaveDay) {
        this.leaveDay = leaveDay;
    }

    public double getBuyPrice1() {
        return buyPrice1;
    }

    public void setBuyPrice1(double buyPrice1) {
        this.buyPrice1 = buyPrice1;
    }

    public double getBuyPrice2() {
        return buyPrice2;
    }

    public void setBuyPrice2(double buyPrice2) {
        this.buyPrice2 = buyPrice2;
    }

    public double getBuyPrice3() {
        return buyPrice3;
    }

    public void setBuyPrice3(double buyPrice3) {
        this.buyPrice3 = buyPrice3;
    }

    public double getBuyPrice4() {
        return buyPrice4;
    }

    public void setBuyPrice4(double buyPrice4) {
        this.buyPrice4 = buyPrice4;
    }

    public double getBuyPrice5() {
        return buyPrice5;
    }

    public void setBuyPrice5(double buyPrice5) {
        this.buyPrice5 = buyPrice5;
    }

    public double getSellPrice1() {
        return sellPrice1;
    }

    public void setSellPrice1(double sellPrice1) {
        this.sellPrice1 = sellPrice1;
    }

    public double getSellPrice2() {
        return sellPrice2;
    }

    public void setSellPrice2(double sellPrice2) {
        this.sellPrice2 = sellPrice2;
    }

    public double getSellPrice3() {
        return sellPrice3;
    }

    public void setSellPrice3(double sellPrice3) {
        this.sellPrice3 = sellPrice3;
    }

    public double getSellPrice4() {
        return sellPrice4;
    }

    public void setSellPrice4(double sellPrice4) {
        this.sellPrice4 = sellPrice4;
    }

    public double getSellPrice5() {
        return sellPrice5;
    }

    public void setSellPrice5(double sellPrice5) {
        this.sellPrice5 = sellPrice5;
    }

    /**
     * Returns long, while the first-level value from getBuyVolume1 is a double. The same split
     * applies to the sell-side volume getters.
     */
    public long getBuyVolume2() {
        return buyVolume2;
    }

    public void setBuyVolume2(long buyVolume2) {
        this.buyVolume2 = buyVolume2;
    }

    public long getBuyVolume3() {
        return buyVolume3;
    }

    public void setBuyVolume3(long buyVolume3) {
        this.buyVolume3 = buyVolume3;
    }

    public long getBuyVolume4() {
        return buyVolume4;
    }

    public void setBuyVolume4(long buyVolume4) {
        this.buyVolume4 = buyVolume4;
    }

    public long getBuyVolume5() {
        return buyVolume5;
    }

    public void setBuyVolume5(long buyVolume5) {
        this.buyVolume5 = buyVolume5;
    }

    public long getSellVolume2() {
        return sellVolume2;
    }

    public void setSellVolume2(long sellVolume2) {
        this.sellVolume2 = sellVolume2;
    }

    public long getSellVolume3() {
        return sellVolume3;
    }

    public void setSellVolume3(long sellVolume3) {
        this.sellVolume3 = sellVolume3;
    }

    public long getSellVolume4() {
        return sellVolume4;
    }

    public void setSellVolume4(long sellVolume4) {
        this.sellVolume4 = sellVolume4;
    }

    public long getSellVolume5() {
        return sellVolume5;
    }

    public void setSellVolume5(long sellVolume5) {
        this.sellVolume5 = sellVolume5;
    }

    public double getXsd() {
        return xsd;
    }

    public void setXsd(double xsd) {
        this.xsd = xsd;
    }

    public double getGamma() {
        return gamma;
    }

    public void setGamma(double gamma) {
        this.gamma = gamma;
    }

    public double getDeleta() {
        return deleta;
    }

    public void setDeleta(double deleta) {
        this.deleta = deleta;
    }

    public double getRho() {
        return rho;
    }

    public void setRho(double rho) {
        this.rho = rho;
    }

    public double getTheta() {
        return theta;
    }

    public void setTheta(double theta) {
        this.theta = theta;
    }

    public double getVega() {
        return vega;
    }

    public void setVega(double vega) {
        this.vega = vega;
    }

    public double getYbUpPercent() {
        return ybUpPercent;
    }

    public void setYbUpPercent(double ybUpPercent) {
        this.ybUpPercent = ybUpPercent;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public double getUpStockPer() {
        return upStockPer;
    }

    public void setUpStockPer(double upStockPer) {
        this.upStockPer = upStockPer;
    }

    public String getTopStockMarket() {
        return topStockMarket;
    }

    public void setTopStockMarket(String topStockMarket) {
        this.topStockMarket = topStockMarket;
    }

    public String getTopStockCode() {
        return topStockCode;
    }

    public void setTopStockCode(String topStockCode) {
        this.topStockCode = topStockCode;
    }

    public String getTopStockName() {
        return topStockName;
    }

    public void setTopStockName(String topStockName) {
        this.topStockName = topStockName;
    }

    public double getTopStockChangePer() {
        return topStockChangePer;
    }

    public void setTopStockChangePer(double topStockChangePer) {
        this.topStockChangePer = topStockChangePer;
    }

    public double getTopStockCurPri() {
        return topStockCurPri;
    }

    public void setTopStockCurPri(double topStockCurPri) {
        this.topStockCurPri = topStockCurPri;
    }

    public double getTopStockChange() {
        return topStockChange;
    }

    public void setTopStockChange(double topStockChange) {
        this.topStockChange = topStockChange;
    }

    public int getTopStockType() {
        return topStockType;
    }

    public void setTopStockType(int topStockType) {
        this.topStockType = topStockType;
    }

    public double getThreeChange() {
        return threeChange;
    }

    public void setThreeChange(double threeChange) {
        this.threeChange = threeChange;
    }

    /**
     * The c after get and set is lower-case, so the property is seen as cChange. cChange holds a
     * String, unlike the other change-named fields, which are doubles.
     */
    public String getcChange() {
        return cChange;
    }

    public void setcChange(String cChange) {
        this.cChange = cChange;
    }

    public int getHoldingHand() {
        return holdingHand;
    }

    public void setHoldingHand(int holdingHand) {
        this.holdingHand = holdingHand;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * HQtime1 and HQtime2 are Strings that travel after fullName, just before pushType.
     */
    public String getHQtime1() {
        return HQtime1;
    }

    public void setHQtime1(String HQtime1) {
        this.HQtime1 = HQtime1;
    }

    public String getHQtime2() {
        return HQtime2;
    }

    public void setHQtime2(String HQtime2) {
        this.HQtime2 = HQtime2;
    }

    /**
     * Returns 1 on a bean from the no-arg constructor because of the default set there. On a bean
     * rebuilt by CREATOR it returns whatever value the Parcel held.
     */
    public int getPlateType() {
        return plateType;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public double getIopv() {
        return iopv;
    }

    public void setIopv(double iopv) {
        this.iopv = iopv;
    }

    public double getLastIopv() {
        return lastIopv;
    }

    public void setLastIopv(double lastIopv) {
        this.lastIopv = lastIopv;
    }

    public double getIopvChane() {
        return iopvChane;
    }

    public void setIopvChane(double iopvChane) {
        this.iopvChane = iopvChane;
    }

    public double getIopvChanePer() {
        return iopvChanePer;
    }

    public void setIopvChanePer(double iopvChanePer) {
        this.iopvChanePer = iopvChanePer;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public double getNextUpLimit() {
        return nextUpLimit;
    }

    public void setNextUpLimit(double nextUpLimit) {
        this.nextUpLimit = nextUpLimit;
    }

    public double getNextDownLimit() {
        return nextDownLimit;
    }

    public void setNextDownLimit(double nextDownLimit) {
        this.nextDownLimit = nextDownLimit;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public double getKcbAmount() {
        return kcbAmount;
    }

    public void setKcbAmount(double kcbAmount) {
        this.kcbAmount = kcbAmount;
    }

    public double getKcbVolume() {
        return kcbVolume;
    }

    public void setKcbVolume(double kcbVolume) {
        this.kcbVolume = kcbVolume;
    }

    /**
     * Returns "" on a freshly constructed bean. After a setter call with null, or after a Parcel
     * round trip where null was sent, it returns null.
     */
    public String getKcbPhDealAmount() {
        return kcbPhDealAmount;
    }

    public void setKcbPhDealAmount(String kcbPhDealAmount) {
        this.kcbPhDealAmount = kcbPhDealAmount;
    }

    public double getKcbPhCancelBuyAmount() {
        return kcbPhCancelBuyAmount;
    }

    public void setKcbPhCancelBuyAmount(double kcbPhCancelBuyAmount) {
        this.kcbPhCancelBuyAmount = kcbPhCancelBuyAmount;
    }

    public double getKcbPhCancelSellAmount() {
        return kcbPhCancelSellAmount;
    }

    public void setKcbPhCancelSellAmount(double kcbPhCancelSellAmount) {
        this.kcbPhCancelSellAmount = kcbPhCancelSellAmount;
    }

    public double getCapitalInflow() {
        return capitalInflow;
    }

    public void setCapitalInflow(double capitalInflow) {
        this.capitalInflow = capitalInflow;
    }

    public double getCapitalOutflow() {
        return capitalOutflow;
    }

    public void setCapitalOutflow(double capitalOutflow) {
        this.capitalOutflow = capitalOutflow;
    }

    public double getFiveChangePer() {
        return fiveChangePer;
    }

    public void setFiveChangePer(double fiveChangePer) {
        this.fiveChangePer = fiveChangePer;
    }

    public double getTenChangePer() {
        return tenChangePer;
    }

    public void setTenChangePer(double tenChangePer) {
        this.tenChangePer = tenChangePer;
    }

    public double getRgCapitalStock() {
        return rgCapitalStock;
    }

    public void setRgCapitalStock(double rgCapitalStock) {
        this.rgCapitalStock = rgCapitalStock;
    }

    public double getIssueCapitalStock() {
        return issueCapitalStock;
    }

    public void setIssueCapitalStock(double issueCapitalStock) {
        this.issueCapitalStock = issueCapitalStock;
    }

    /**
     * stockNumber is an int held in the Parcel between tenChangePer and cChange.
     */
    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getChaVentureFlag() {
        return chaVentureFlag;
    }

    public void setChaVentureFlag(String chaVentureFlag) {
        this.chaVentureFlag = chaVentureFlag;
    }

    /**
     * These primitive fields have no initializer, so they hold 0.0 until a setter or the Parcel
     * constructor assigns them.
     */
    private double volume;
    private double fiveChange;
    private double hsl;
    private double openPri;
    private double highPri;
    private double lowPri;
    private double prec;
    private double pe;
    private double amount;
    private double volRate;
    private double flux;
    private double reverseRate;
    private double averagePri;

    /**
     * 内盘
     */
    private double inside;

    /**
     * 外盘
     */
    private double outside;
    private double volBase;
    /**
     * type is an int written right after volBase. It separates the opening doubles from the four
     * strings that follow.
     */
    private int type;
    private String stockName;

    /**
     * 长名称
     */
    private String stockLongName;

    /**
     * 市场
     */
    private String market;

    /**
     * 股票代码
     */
    private String stockCode;
    private double newVol;
    private double pb;
    private double ltsz;

    /**
     * 拼音缩写
     */
    private String py;
    private double wc;
    private double wb;

    /**
     * 总市值
     */
    private double marketValue;

    /**
     * 股票bvps
     */
    private double bvps;
    private double theChange;
    private double refPri;
    private double matchVolume;
    private double noMatchVolume;
    private String afterTradeFlag;
    private String isProfit;
    private String isRightDiff;
    /**
     * isProControl, isRegister, limitUpRate and limitDownRate have accessors but no place in
     * writeToParcel or the Parcel constructor, so they do not carry across a Parcel round trip.
     */
    private String isProControl;
    private String isRegister;
    private double limitUpRate;
    private double limitDownRate;
    private double marketOpenPri;
    private double roundLot;
    /**
     * buyVolume1 and sellVolume1 are declared as double. The level-two to level-five volumes
     * further down are declared as long.
     */
    private double buyVolume1;
    private double sellVolume1;
    /**
     * serno is an int, and its Parcel calls are readInt and writeInt.
     */
    private int serno;
    private double limitUpPri;
    private double limitDownPri;
    private double ltag;
    private String issuspend;
    private double zgb;
    /**
     * upAmount, flatAmount and downAmount are ints and travel as three consecutive ints in the
     * Parcel.
     */
    private int upAmount;
    private int flatAmount;
    private int downAmount;
    private String szyUpDownAmount;
    private double thirtyol;
    private double rateDiscount;
    private String dbfTime;
    private String sourceDate;
    private String fusingMark;
    private String lrState;
    private String transferState;
    private String transferType;
    private int dayCount;
    private double totalChange;
    private double fundIn;
    private double fundOut;
    /**
     * continueLimitDays is an int written directly before the isBrokenPate byte.
     */
    private int continueLimitDays;

    //DPBuzz	边框风格显示
    private boolean isBrokenPate;


    //Fc
    private String gzfc;

    //GGTFlag
    private String ggtFlag;

    //HC
    private double sevenChange;


    //HC1
    private double thirtyChange;

    //JD
    private int quarter;

    //JLR
    private double netProfit;

    //HL
    private double sevenHsl;

    //HL1
    private double thirtyHsl;

    //KSDate
    private int marketDate;

    //KSDays
    private int zkDays;

    //HGP
    private double hgPri;

    //MXTD
    private double mxUpDown;

    //SJJTPE
    private double jtPE;

    //SYL1
    private double ttmPE;

    //SXL
    private double sxl;

    //MGSYE
    private double mgsy;

    //10JinE
    private double jlr4;

    //GQJFS
    private double mainIncome;

    //6JinE
    private double lastJlr;

    //5TS1
    private double fiveDayPer;

    //10TS
    private double tenDayPer;

    //20TS
    private double twentyDayPer;

    //60TS
    private double sixtyDayPer;

    //120TS
    private double oneHTwentyDayPer;

    //250TS
    private double twoHFiftyDayPer;

    //NHC
    private double yearPre;

    //HHSJ
    private double hisHighPrice;

    //HLSJ
    private double hisLowPrice;

    //52HSJ
    private double ftWeekHighPrice;

    //52LSJ
    private double ftWeekLowPrice;

    //ZJL
    private double moneyFlow;

    //CDRZT  状态
    private String cdrState;

    //KZZinfo
    private String kzzData;

    //KZZmc
    private String kzzName;

    //KZZUND
    private double kzzNow;

    //KZZZj
    private double kzzConvertPrice;

    //KZZJz
    private double kzzConvertValue;

    //KZZBjl
    private double kzzPremiumRate;

    //KZZMds
    private String kzzExpiredDate;

    //KZZZr
    private double kzzYesterPrice;

    //KZZmkt
    private String kzzStockMarket;

    //KZZcode
    private String kzzStockCode;

    //KZZCodeType
    private int kzzStockType;

    //GZinfo
    private String gzData;

    //GZzjsydate
    private String gzCashUseDate;

    //GZzjhqdate
    private String gzCashGetDate;

    //GZwfsy
    private double gzWanProfit;

    //YYSGFlag
    private String YYSGFlag;

    //ZLZJLRE
    private double mainFundsFlowIn;

    //ZLZJLCE
    private double mainFundsFlowOut;

    //ZLZJLJE
    private double mainFundsFlow;

    //GuZJZ
    private double iopv;

    //QrGuZJZ
    private double lastIopv;

    //GuZJZZe
    private double iopvChane;

    //GuZJZzf
    private double iopvChanePer;

    //ZKJD
    private double premium;

    //ZKJDz
    private double premiumRate;

    //NextHC
    private double nextUpLimit;

    //NextLC
    private double nextDownLimit;

    //SBZT
    private String subType;

    //KCBZje
    private double kcbAmount;

    //KCBZcjl
    private double kcbVolume;

    //KCBPhDealAmount
    private String kcbPhDealAmount;

    //KCBPhCANCELBuyAmount
    private double kcbPhCancelBuyAmount;

    //KCBPhCANCELSellAmount
    private double kcbPhCancelSellAmount;

    /**
     * RGGF
     */
    private double rgCapitalStock;

    /**
     * FXGF
     */
    private double issueCapitalStock;

    /**
     * 发行替代股数
     */
    private int stockNumber;

    /**
     * tradeStatus travels as a String between issueCapitalStock and chaVentureFlag.
     */
    private String tradeStatus;

    /**
     * CHA = 0 代表正常股票
     */
    private String chaVentureFlag;

    /**
     * 市场状态MarketState
     */
    private String marketState;

    /**
     * preSettPri is the double that follows the marketState String in the Parcel.
     */
    private double preSettPri;

    private String underlyingName;

    private String underlyingCode;

    private double leverage;

    private double realLeverage;

    private double inValue;

    private double timeValue;

    private double realVirtualValue;

    /**
     * exerciseDate is an int, sent with writeInt between realVirtualValue and exercisePri.
     */
    private int exerciseDate;

    private double exercisePri;

    private double settlPri;

    /**
     * expireDate is an int, sent with writeInt between settlPri and securityType.
     */
    private int expireDate;

    private String securityType;

    private double implicitWave;

    /**
     * Held as long in the field, the accessors and the Parcel calls. Narrowing it to int would
     * require readInt and writeInt at the same stream position.
     */
    private long contractMultiplierUnit;

    private String state;

    /**
     * totalLongPosition and cangcha are longs written back to back after the state String.
     */
    private long totalLongPosition;

    private long cangcha;

    private int leaveDay;

    /**
     * buyPrice1 is the first of ten price doubles that run from buyPrice1 to sellPrice5 in the
     * Parcel.
     */
    private double buyPrice1;

    private double buyPrice2;

    private double buyPrice3;

    private double buyPrice4;

    private double buyPrice5;

    private double sellPrice1;

    private double sellPrice2;

    private double sellPrice3;

    private double sellPrice4;

    private double sellPrice5;

    /**
     * The buyVolume and sellVolume fields numbered 2 to 5 are longs and are written as a block of
     * eight after sellPrice5.
     */
    private long buyVolume2;

    private long buyVolume3;

    private long buyVolume4;

    private long buyVolume5;

    private long sellVolume2;

    private long sellVolume3;

    private long sellVolume4;

    private long sellVolume5;

    /**
     * xsd, gamma, deleta, rho, theta and vega are doubles written in this declaration order.
     */
    private double xsd ;

    private double gamma ;

    private double deleta ;

    private double rho ;

    private double theta ;

    private double vega ;

    //DPP1  top   代表领涨
    private double ybUpPercent;

    //DPP2
    private int minute;

    //DPP3
    private double upStockPer;

    //领涨股 市场
    private String topStockMarket;

    //领涨股 代码
    private String topStockCode;

    //领涨股 名称
    private String topStockName;

    //领涨股 涨跌幅
    private double topStockChangePer;

    //领涨股 现价
    private double topStockCurPri;

    //领涨股 涨跌
    private double topStockChange;

    //领涨股 子类型
    private int topStockType;

    //三日涨跌 板块
    private double threeChange;

    /**
     * 子类型
     */
    private int plateType;

    /**
     * capitalInflow, capitalOutflow, fiveChangePer and tenChangePer travel after plateType and
     * before stockNumber.
     */
    private double capitalInflow;

    private double capitalOutflow;

    private double fiveChangePer;

    private double tenChangePer;


    //code_sina
    private String fullName;

    /**
     * cChange is a String and is written between stockNumber and holdingHand.
     */
    private String cChange;

    /**
     * holdingHand is an int written just before fullName.
     */
    private int holdingHand;

    private String HQtime1;

    private String HQtime2;

    /**
     * pushType is the final value in the Parcel layout.
     */
    private int pushType;

    /**
     * The Android framework looks this field up by name when it unparcels the type, so it has to
     * stay public, static and named CREATOR. createFromParcel passes the Parcel straight to the
     * protected constructor.
     */
    public static final Parcelable.Creator<StockFieldBean> CREATOR = new Parcelable.Creator<StockFieldBean>() {
        @Override
        public StockFieldBean createFromParcel(Parcel source) {
            // Reading starts at the Parcel's current position. When the formats match, the
            // constructor consumes exactly the values writeToParcel produced and leaves the Parcel
            // positioned after pushType.
            return new StockFieldBean(source);
        }

        @Override
        public StockFieldBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; callers fill the
            // slots themselves.
            return new StockFieldBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors. None of the
        // values written below is a descriptor.
        return 0;
    }

    /**
     * Appends the carried fields to dest in the same order in which the Parcel constructor reads
     * them. flags is not consulted, so the output is the same whatever flags are passed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // changePer leads the stream. Reordering writes without the same reorder on the reading
        // side silently swaps values between fields of the same type.
        dest.writeDouble(this.changePer);
        dest.writeDouble(this.curPri);
        dest.writeDouble(this.change);
        dest.writeDouble(this.buyPri);
        dest.writeDouble(this.sellPri);
        dest.writeDouble(this.volume);
        dest.writeDouble(this.fiveChange);
        dest.writeDouble(this.hsl);
        dest.writeDouble(this.openPri);
        dest.writeDouble(this.highPri);
        dest.writeDouble(this.lowPri);
        dest.writeDouble(this.prec);
        dest.writeDouble(this.pe);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.volRate);
        dest.writeDouble(this.flux);
        dest.writeDouble(this.reverseRate);
        dest.writeDouble(this.averagePri);
        dest.writeDouble(this.inside);
        dest.writeDouble(this.outside);
        dest.writeDouble(this.volBase);
        // type is written as an int. The reading side must use readInt at this exact position.
        dest.writeInt(this.type);
        // writeString accepts null, and readString returns it as null, so unset text fields
        // survive as null rather than as empty strings.
        dest.writeString(this.stockName);
        dest.writeString(this.stockLongName);
        dest.writeString(this.market);
        dest.writeString(this.stockCode);
        dest.writeDouble(this.newVol);
        dest.writeDouble(this.pb);
        dest.writeDouble(this.ltsz);
        dest.writeString(this.py);
        dest.writeDouble(this.wc);
        dest.writeDouble(this.wb);
        dest.writeDouble(this.marketValue);
        dest.writeDouble(this.bvps);
        dest.writeDouble(this.theChange);
        dest.writeDouble(this.refPri);
        dest.writeDouble(this.matchVolume);
        dest.writeDouble(this.noMatchVolume);
        dest.writeString(this.afterTradeFlag);
        dest.writeString(this.isProfit);
        dest.writeString(this.isRightDiff);
        dest.writeDouble(this.marketOpenPri);
        dest.writeDouble(this.roundLot);
        // buyVolume1 and sellVolume1 go out as doubles, in contrast to the later volume fields,
        // which go out as longs.
        dest.writeDouble(this.buyVolume1);
        dest.writeDouble(this.sellVolume1);
        dest.writeInt(this.serno);
        dest.writeDouble(this.limitUpPri);
        dest.writeDouble(this.limitDownPri);
        dest.writeDouble(this.ltag);
        dest.writeString(this.issuspend);
        dest.writeDouble(this.zgb);
        dest.writeInt(this.upAmount);
        dest.writeInt(this.flatAmount);
        dest.writeInt(this.downAmount);
        dest.writeString(this.szyUpDownAmount);
        dest.writeDouble(this.thirtyol);
        dest.writeDouble(this.rateDiscount);
        dest.writeString(this.dbfTime);
        dest.writeString(this.sourceDate);
        dest.writeString(this.fusingMark);
        dest.writeString(this.lrState);
        dest.writeString(this.transferState);
        dest.writeString(this.transferType);
        dest.writeInt(this.dayCount);
        dest.writeDouble(this.totalChange);
        dest.writeDouble(this.fundIn);
        dest.writeDouble(this.fundOut);
        dest.writeInt(this.continueLimitDays);
        // The boolean is encoded as byte 1 or 0. The reader compares the byte against 0.
        dest.writeByte(this.isBrokenPate ? (byte) 1 : (byte) 0);
        dest.writeString(this.gzfc);
        dest.writeString(this.ggtFlag);
        dest.writeDouble(this.sevenChange);
        dest.writeDouble(this.thirtyChange);
        dest.writeInt(this.quarter);
        dest.writeDouble(this.netProfit);
        dest.writeDouble(this.sevenHsl);
        dest.writeDouble(this.thirtyHsl);
        dest.writeInt(this.marketDate);
        dest.writeInt(this.zkDays);
        dest.writeDouble(this.hgPri);
        dest.writeDouble(this.mxUpDown);
        dest.writeDouble(this.jtPE);
        dest.writeDouble(this.ttmPE);
        dest.writeDouble(this.sxl);
        dest.writeDouble(this.mgsy);
        dest.writeDouble(this.jlr4);
        dest.writeDouble(this.mainIncome);
        dest.writeDouble(this.lastJlr);
        dest.writeDouble(this.fiveDayPer);
        dest.writeDouble(this.tenDayPer);
        dest.writeDouble(this.twentyDayPer);
        dest.writeDouble(this.sixtyDayPer);
        dest.writeDouble(this.oneHTwentyDayPer);
        dest.writeDouble(this.twoHFiftyDayPer);
        dest.writeDouble(this.yearPre);
        dest.writeDouble(this.hisHighPrice);
        dest.writeDouble(this.hisLowPrice);
        dest.writeDouble(this.ftWeekHighPrice);
        dest.writeDouble(this.ftWeekLowPrice);
        dest.writeDouble(this.moneyFlow);
        dest.writeString(this.cdrState);
        dest.writeString(this.kzzData);
        dest.writeString(this.kzzName);
        dest.writeDouble(this.kzzNow);
        dest.writeDouble(this.kzzConvertPrice);
        dest.writeDouble(this.kzzConvertValue);
        dest.writeDouble(this.kzzPremiumRate);
        dest.writeString(this.kzzExpiredDate);
        dest.writeDouble(this.kzzYesterPrice);
        dest.writeString(this.kzzStockMarket);
        dest.writeString(this.kzzStockCode);
        dest.writeInt(this.kzzStockType);
        dest.writeString(this.gzData);
        dest.writeString(this.gzCashUseDate);
        dest.writeString(this.gzCashGetDate);
        dest.writeDouble(this.gzWanProfit);
        dest.writeString(this.YYSGFlag);
        dest.writeDouble(this.mainFundsFlowIn);
        dest.writeDouble(this.mainFundsFlowOut);
        dest.writeDouble(this.mainFundsFlow);
        dest.writeDouble(this.iopv);
        dest.writeDouble(this.lastIopv);
        dest.writeDouble(this.iopvChane);
        dest.writeDouble(this.iopvChanePer);
        dest.writeDouble(this.premium);
        dest.writeDouble(this.premiumRate);
        dest.writeDouble(this.nextUpLimit);
        dest.writeDouble(this.nextDownLimit);
        dest.writeString(this.subType);
        dest.writeDouble(this.kcbAmount);
        dest.writeDouble(this.kcbVolume);
        // kcbPhDealAmount is written as a String, and a null value is written as null. The
        // receiver then replaces its empty-string default with that null.
        dest.writeString(this.kcbPhDealAmount);
        dest.writeDouble(this.kcbPhCancelBuyAmount);
        dest.writeDouble(this.kcbPhCancelSellAmount);
        dest.writeDouble(this.rgCapitalStock);
        dest.writeDouble(this.issueCapitalStock);
        dest.writeString(this.tradeStatus);
        dest.writeString(this.chaVentureFlag);
        dest.writeString(this.marketState);
        dest.writeDouble(this.preSettPri);
        dest.writeString(this.underlyingName);
        dest.writeString(this.underlyingCode);
        dest.writeDouble(this.leverage);
        dest.writeDouble(this.realLeverage);
        dest.writeDouble(this.inValue);
        dest.writeDouble(this.timeValue);
        dest.writeDouble(this.realVirtualValue);
        dest.writeInt(this.exerciseDate);
        dest.writeDouble(this.exercisePri);
        dest.writeDouble(this.settlPri);
        dest.writeInt(this.expireDate);
        dest.writeString(this.securityType);
        dest.writeDouble(this.implicitWave);
        // writeLong at this position pairs with readLong for contractMultiplierUnit on the reading
        // side.
        dest.writeLong(this.contractMultiplierUnit);
        dest.writeString(this.state);
        dest.writeLong(this.totalLongPosition);
        dest.writeLong(this.cangcha);
        dest.writeInt(this.leaveDay);
        dest.writeDouble(this.buyPrice1);
        dest.writeDouble(this.buyPrice2);
        dest.writeDouble(this.buyPrice3);
        dest.writeDouble(this.buyPrice4);
        dest.writeDouble(this.buyPrice5);
        dest.writeDouble(this.sellPrice1);
        dest.writeDouble(this.sellPrice2);
        dest.writeDouble(this.sellPrice3);
        dest.writeDouble(this.sellPrice4);
        dest.writeDouble(this.sellPrice5);
        // The level-two to level-five buy and sell volumes are written as longs, buy side first.
        dest.writeLong(this.buyVolume2);
        dest.writeLong(this.buyVolume3);
        dest.writeLong(this.buyVolume4);
        dest.writeLong(this.buyVolume5);
        dest.writeLong(this.sellVolume2);
        dest.writeLong(this.sellVolume3);
        dest.writeLong(this.sellVolume4);
        dest.writeLong(this.sellVolume5);
        dest.writeDouble(this.xsd);
        dest.writeDouble(this.gamma);
        dest.writeDouble(this.deleta);
        dest.writeDouble(this.rho);
        dest.writeDouble(this.theta);
        dest.writeDouble(this.vega);
        dest.writeDouble(this.ybUpPercent);
        dest.writeInt(this.minute);
        dest.writeDouble(this.upStockPer);
        dest.writeString(this.topStockMarket);
        dest.writeString(this.topStockCode);
        dest.writeString(this.topStockName);
        dest.writeDouble(this.topStockChangePer);
        dest.writeDouble(this.topStockCurPri);
        dest.writeDouble(this.topStockChange);
        dest.writeInt(this.topStockType);
        dest.writeDouble(this.threeChange);
        // plateType is written here as an int, whatever its value, so the receiver's default of 1
        // is replaced.
        dest.writeInt(this.plateType);
        dest.writeDouble(this.capitalInflow);
        dest.writeDouble(this.capitalOutflow);
        dest.writeDouble(this.fiveChangePer);
        dest.writeDouble(this.tenChangePer);
        // stockNumber is written here, after tenChangePer, and its read sits at the matching
        // point.
        dest.writeInt(this.stockNumber);
        dest.writeString(this.cChange);
        dest.writeInt(this.holdingHand);
        dest.writeString(this.fullName);
        dest.writeString(this.HQtime1);
        dest.writeString(this.HQtime2);
        // pushType is written last. A new field appended after it must also be read after pushType
        // in the Parcel constructor; if it is not read, the reader stops early and the new field
        // keeps its default.
        dest.writeInt(this.pushType);
    }
}
