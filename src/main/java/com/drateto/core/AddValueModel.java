/*
 * Holds figures for one code as a plain mutable object: every field is a String or String array,
 * filled one at a time through setters, with no parsing, checks or derived values. Getters exist
 * only for the code, the five-minute change rate and the net capital inflow, plus the buy amount,
 * sell amount and net inflow of each of the small, medium, large and ultra-large classes; every
 * other field has a setter only. Values pass through unchanged, so any unit or format is whatever
 * the source supplied.
 */
package com.drateto.core;

import com.drateto.core.util.SseSerializable;

/**
 * 个股加值数据(资金流向、大单统计、DDX/DDY/DDZ、BBD 等)，由 AddValueParser 按字段位置填入；
 * 金额与成交量为服务器下发的原值文本，按大单、中单、小单与特大单分列。
 */
public class AddValueModel implements SseSerializable {
    /**
     * The three BBD values (unsuffixed, 10 and 5) are kept as the received text; nothing here
     * converts them to numbers.
     */
    private String BBD;
    private String BBD10;
    private String BBD5;
    /**
     * Order counts come in B and S pairs for each of big, mid, small and large, all kept as text.
     */
    private String bigOrderNumB;
    private String bigOrderNumS;
    private String buyCount;
    private String code;
    /**
     * The DDX and DDY groups follow the same pattern as BBD, a plain value plus 10 and 5 variants;
     * DDZ has only a plain value.
     */
    private String DDX;
    private String DDX10;
    private String DDX5;
    private String DDY;
    private String DDY10;
    private String DDY5;
    private String DDZ;
    /**
     * date and time are kept as text; nothing here parses or checks their format.
     */
    private String date;
    /**
     * Each array field holds whatever array its setter received; their lengths are not checked
     * against each other.
     */
    private String[] dates;
    private String dealCountMovingAverage;
    private String fiveMinutesChangeRate;
    private String[] fundsInflows;
    private String[] fundsOutflows;
    /**
     * Each size class (small, medium, large, ultra-large) has buy and sell amounts, buy and sell
     * volumes, a differ value and a net inflow. Only the large class also has buy and sell deal
     * counts.
     */
    private String largeBuyAmount;
    private String largeBuyDealCount;
    private String largeBuyVolume;
    private String largeDiffer;
    private String largeNetInflow;
    private String largeOrderNumB;
    private String largeOrderNumS;
    private String largeSellAmount;
    private String largeSellDealCount;
    private String largeSellVolume;
    /**
     * The main-force net inflow and its ratio each come in 5, 10 and 20 variants.
     */
    private String mainforceMoneyNetInflow10;
    private String mainforceMoneyNetInflow20;
    private String mainforceMoneyNetInflow5;
    private String mediumBuyAmount;
    private String mediumBuyVolume;
    private String mediumDiffer;
    private String mediumNetInflow;
    private String mediumSellAmount;
    private String mediumSellVolume;
    private String midOrderNumB;
    private String midOrderNumS;
    private String netCapitalInflow;
    private String[] othersFundsInflows;
    private String[] othersFundsOutflows;
    private String ratioBS;
    private String ratioMainforceMoneyNetInflow10;
    private String ratioMainforceMoneyNetInflow20;
    private String ratioMainforceMoneyNetInflow5;
    private String sellCount;
    private String smallBuyAmount;
    private String smallBuyVolume;
    private String smallDiffer;
    private String smallNetInflow;
    private String smallOrderNumB;
    private String smallOrderNumS;
    private String smallSellAmount;
    private String smallSellVolume;
    private String time;
    private String ultraLargeBuyAmount;
    private String ultraLargeBuyVolume;
    private String ultraLargeDiffer;
    private String ultraLargeNetInflow;
    private String ultraLargeSellAmount;
    private String ultraLargeSellVolume;

    /**
     * Like every setter here, it stores the argument unchecked; passing null clears the value.
     */
    public void setBBD(String BBD) {
        this.BBD = BBD;
    }

    public void setBBD10(String BBD10) {
        this.BBD10 = BBD10;
    }

    public void setBBD5(String BBD5) {
        this.BBD5 = BBD5;
    }

    public void setBigOrderNumB(String bigOrderNumB) {
        this.bigOrderNumB = bigOrderNumB;
    }

    public void setBigOrderNumS(String bigOrderNumS) {
        this.bigOrderNumS = bigOrderNumS;
    }

    /**
     * buyCount and sellCount are stored separately; no ratio or total is computed from them.
     */
    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    /**
     * Null until setCode is called.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDDX(String DDX) {
        this.DDX = DDX;
    }

    public void setDDX10(String DDX10) {
        this.DDX10 = DDX10;
    }

    public void setDDX5(String DDX5) {
        this.DDX5 = DDX5;
    }

    public void setDDY(String DDY) {
        this.DDY = DDY;
    }

    public void setDDY10(String DDY10) {
        this.DDY10 = DDY10;
    }

    public void setDDY5(String DDY5) {
        this.DDY5 = DDY5;
    }

    public void setDDZ(String DDZ) {
        this.DDZ = DDZ;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array show through
     * this object.
     */
    public void setDates(String[] dates) {
        this.dates = dates;
    }

    public void setDealCountMovingAverage(String dealCountMovingAverage) {
        this.dealCountMovingAverage = dealCountMovingAverage;
    }

    public String getFiveMinutesChangeRate() {
        return fiveMinutesChangeRate;
    }

    public void setFiveMinutesChangeRate(String fiveMinutesChangeRate) {
        this.fiveMinutesChangeRate = fiveMinutesChangeRate;
    }

    /**
     * The same reference rule as setDates applies: the array is stored, not copied.
     */
    public void setFundsInflows(String[] fundsInflows) {
        this.fundsInflows = fundsInflows;
    }

    public void setFundsOutflows(String[] fundsOutflows) {
        this.fundsOutflows = fundsOutflows;
    }

    /**
     * Returns the text exactly as set, or null if it was never set; callers must parse it before
     * doing arithmetic.
     */
    public String getLargeBuyAmount() {
        return largeBuyAmount;
    }

    public void setLargeBuyAmount(String largeBuyAmount) {
        this.largeBuyAmount = largeBuyAmount;
    }

    public void setLargeBuyDealCount(String largeBuyDealCount) {
        this.largeBuyDealCount = largeBuyDealCount;
    }

    public void setLargeBuyVolume(String largeBuyVolume) {
        this.largeBuyVolume = largeBuyVolume;
    }

    /**
     * The differ values are stored as given and are not computed here from the buy and sell
     * fields.
     */
    public void setLargeDiffer(String largeDiffer) {
        this.largeDiffer = largeDiffer;
    }

    /**
     * Returned as received; it is not derived from the large buy and sell amounts.
     */
    public String getLargeNetInflow() {
        return largeNetInflow;
    }

    public void setLargeNetInflow(String largeNetInflow) {
        this.largeNetInflow = largeNetInflow;
    }

    /**
     * largeOrderNumB and largeOrderNumS sit beside bigOrderNumB and bigOrderNumS as separate
     * fields; setting one pair leaves the other unchanged.
     */
    public void setLargeOrderNumB(String largeOrderNumB) {
        this.largeOrderNumB = largeOrderNumB;
    }

    public void setLargeOrderNumS(String largeOrderNumS) {
        this.largeOrderNumS = largeOrderNumS;
    }

    public String getLargeSellAmount() {
        return largeSellAmount;
    }

    public void setLargeSellAmount(String largeSellAmount) {
        this.largeSellAmount = largeSellAmount;
    }

    public void setLargeSellDealCount(String largeSellDealCount) {
        this.largeSellDealCount = largeSellDealCount;
    }

    public void setLargeSellVolume(String largeSellVolume) {
        this.largeSellVolume = largeSellVolume;
    }

    /**
     * The three main-force inflow setters are independent; setting one leaves the others as they
     * were.
     */
    public void setMainforceMoneyNetInflow10(String mainforceMoneyNetInflow10) {
        this.mainforceMoneyNetInflow10 = mainforceMoneyNetInflow10;
    }

    public void setMainforceMoneyNetInflow20(String mainforceMoneyNetInflow20) {
        this.mainforceMoneyNetInflow20 = mainforceMoneyNetInflow20;
    }

    public void setMainforceMoneyNetInflow5(String mainforceMoneyNetInflow5) {
        this.mainforceMoneyNetInflow5 = mainforceMoneyNetInflow5;
    }

    public String getMediumBuyAmount() {
        return mediumBuyAmount;
    }

    public void setMediumBuyAmount(String mediumBuyAmount) {
        this.mediumBuyAmount = mediumBuyAmount;
    }

    public void setMediumBuyVolume(String mediumBuyVolume) {
        this.mediumBuyVolume = mediumBuyVolume;
    }

    public void setMediumDiffer(String mediumDiffer) {
        this.mediumDiffer = mediumDiffer;
    }

    public String getMediumNetInflow() {
        return mediumNetInflow;
    }

    public void setMediumNetInflow(String mediumNetInflow) {
        this.mediumNetInflow = mediumNetInflow;
    }

    public String getMediumSellAmount() {
        return mediumSellAmount;
    }

    public void setMediumSellAmount(String mediumSellAmount) {
        this.mediumSellAmount = mediumSellAmount;
    }

    public void setMediumSellVolume(String mediumSellVolume) {
        this.mediumSellVolume = mediumSellVolume;
    }

    public void setMidOrderNumB(String midOrderNumB) {
        this.midOrderNumB = midOrderNumB;
    }

    public void setMidOrderNumS(String midOrderNumS) {
        this.midOrderNumS = midOrderNumS;
    }

    /**
     * A separate received value, not the sum of the four class net inflows.
     */
    public String getNetCapitalInflow() {
        return netCapitalInflow;
    }

    public void setNetCapitalInflow(String netCapitalInflow) {
        this.netCapitalInflow = netCapitalInflow;
    }

    /**
     * The others flow arrays are also stored by reference.
     */
    public void setOthersFundsInflows(String[] othersFundsInflows) {
        this.othersFundsInflows = othersFundsInflows;
    }

    public void setOthersFundsOutflows(String[] othersFundsOutflows) {
        this.othersFundsOutflows = othersFundsOutflows;
    }

    /**
     * ratioBS is kept as received; nothing here checks it against buyCount and sellCount.
     */
    public void setRatioBS(String ratioBS) {
        this.ratioBS = ratioBS;
    }

    public void setRatioMainforceMoneyNetInflow10(String ratioMainforceMoneyNetInflow10) {
        this.ratioMainforceMoneyNetInflow10 = ratioMainforceMoneyNetInflow10;
    }

    public void setRatioMainforceMoneyNetInflow20(String ratioMainforceMoneyNetInflow20) {
        this.ratioMainforceMoneyNetInflow20 = ratioMainforceMoneyNetInflow20;
    }

    public void setRatioMainforceMoneyNetInflow5(String ratioMainforceMoneyNetInflow5) {
        this.ratioMainforceMoneyNetInflow5 = ratioMainforceMoneyNetInflow5;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public String getSmallBuyAmount() {
        return smallBuyAmount;
    }

    public void setSmallBuyAmount(String smallBuyAmount) {
        this.smallBuyAmount = smallBuyAmount;
    }

    public void setSmallBuyVolume(String smallBuyVolume) {
        this.smallBuyVolume = smallBuyVolume;
    }

    public void setSmallDiffer(String smallDiffer) {
        this.smallDiffer = smallDiffer;
    }

    public String getSmallNetInflow() {
        return smallNetInflow;
    }

    public void setSmallNetInflow(String smallNetInflow) {
        this.smallNetInflow = smallNetInflow;
    }

    public void setSmallOrderNumB(String smallOrderNumB) {
        this.smallOrderNumB = smallOrderNumB;
    }

    public void setSmallOrderNumS(String smallOrderNumS) {
        this.smallOrderNumS = smallOrderNumS;
    }

    public String getSmallSellAmount() {
        return smallSellAmount;
    }

    public void setSmallSellAmount(String smallSellAmount) {
        this.smallSellAmount = smallSellAmount;
    }

    public void setSmallSellVolume(String smallSellVolume) {
        this.smallSellVolume = smallSellVolume;
    }

    /**
     * setTime and setDate are independent; nothing combines them into one timestamp.
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Like the other class getters, it returns the received text with no unit conversion.
     */
    public String getUltraLargeBuyAmount() {
        return ultraLargeBuyAmount;
    }

    public void setUltraLargeBuyAmount(String ultraLargeBuyAmount) {
        this.ultraLargeBuyAmount = ultraLargeBuyAmount;
    }

    public void setUltraLargeBuyVolume(String ultraLargeBuyVolume) {
        this.ultraLargeBuyVolume = ultraLargeBuyVolume;
    }

    public void setUltraLargeDiffer(String ultraLargeDiffer) {
        this.ultraLargeDiffer = ultraLargeDiffer;
    }

    public String getUltraLargeNetInflow() {
        return ultraLargeNetInflow;
    }

    public void setUltraLargeNetInflow(String ultraLargeNetInflow) {
        this.ultraLargeNetInflow = ultraLargeNetInflow;
    }

    public String getUltraLargeSellAmount() {
        return ultraLargeSellAmount;
    }

    public void setUltraLargeSellAmount(String ultraLargeSellAmount) {
        this.ultraLargeSellAmount = ultraLargeSellAmount;
    }

    public void setUltraLargeSellVolume(String ultraLargeSellVolume) {
        this.ultraLargeSellVolume = ultraLargeSellVolume;
    }
}
