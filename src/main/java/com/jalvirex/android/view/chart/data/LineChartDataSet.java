/*
 * Adds to the base data set the value ranges a line or candle chart uses: price and volume bounds,
 * plus a maximum and minimum for each of twelve indicators. Every field is a plain double that
 * starts at 0.0 and changes only through its setter; nothing here scans the entries to derive it.
 * The entry list itself lives in BaseDataSet, whose getDrawDataByRenderStyle sends instances of
 * this class to its LineChartEntry lookup. After replacing the entries, set the ranges again,
 * since nothing links them to the list.
 */
package com.jalvirex.android.view.chart.data;

/**
 * F区域，整体的所有点集合信息。
 * 对应：{@link LineChartEntry}
 */
public class LineChartDataSet extends BaseDataSet<LineChartEntry> {

    /**
     * Both bounds stay 0.0 until set, so an unset pair reads as the range 0 to 0.
     */
    private double minPrice;
    private double maxPrice;
    /**
     * Volume bounds are kept apart from the price bounds and have the same 0.0 default.
     */
    private double minVolume;
    private double maxVolume;

    /* KDJ最大，最小值*/
    private double maxKDJ;
    private double minKDJ;

    /* MACD最大，最小值*/
    private double maxMACD;
    private double minMACD;

    /* 指标BOLL最大，最小值*/
    private double maxBOLL;
    private double minBOLL;

    /* 指标WR最大，最小值*/
    private double maxWR;
    private double minWR;

    /* 指标OBV最大，最小值*/
    private double maxOBV;
    private double minOBV;

    /* 指标RSI最大，最小值*/
    private double maxRSI;
    private double minRSI;

    /* 指标BIAS最大，最小值*/
    private double maxBIAS;
    private double minBIAS;

    /* 指标PSY最大，最小值*/
    private double maxPSY;
    private double minPSY;

    /* 指标ROC最大，最小值 */
    private double maxROC;
    private double minROC;

    /* 指标CR最大，最小值 */
    private double maxCR;
    private double minCR;

    /* 指标VR最大，最小值 */
    private double maxVR;
    private double minVR;

    /* 指标CCI最大，最小值 */
    private double maxCCI;
    private double minCCI;

    /**
     * Returns whatever was last set, not a value computed from getValues(); with no setter call it
     * is 0.0.
     */
    public double getMinPrice() {
        return minPrice;
    }

    /**
     * No check ties min to max, so a minimum above the maximum is stored as given.
     */
    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getMinVolume() {
        return minVolume;
    }

    public void setMinVolume(double minVolume) {
        this.minVolume = minVolume;
    }

    /**
     * Same rule as the price accessors: the stored value comes back unchanged, with 0.0 before any
     * set.
     */
    public double getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(double maxVolume) {
        this.maxVolume = maxVolume;
    }

    /**
     * Each indicator accessor below follows the same pattern: one field per getter and setter, no
     * bounds check and a 0.0 default.
     */
    public double getMaxKDJ() {
        return maxKDJ;
    }

    public void setMaxKDJ(double maxKDJ) {
        this.maxKDJ = maxKDJ;
    }

    public double getMinKDJ() {
        return minKDJ;
    }

    public void setMinKDJ(double minKDJ) {
        this.minKDJ = minKDJ;
    }

    /**
     * Negative values are kept as set; no accessor here clamps the minimum at 0.
     */
    public double getMaxMACD() {
        return maxMACD;
    }

    public void setMaxMACD(double maxMACD) {
        this.maxMACD = maxMACD;
    }

    public double getMinMACD() {
        return minMACD;
    }

    public void setMinMACD(double minMACD) {
        this.minMACD = minMACD;
    }

    public double getMaxBOLL() {
        return maxBOLL;
    }

    public void setMaxBOLL(double maxBOLL) {
        this.maxBOLL = maxBOLL;
    }

    public double getMinBOLL() {
        return minBOLL;
    }

    public void setMinBOLL(double minBOLL) {
        this.minBOLL = minBOLL;
    }

    public double getMaxWR() {
        return maxWR;
    }

    public void setMaxWR(double maxWR) {
        this.maxWR = maxWR;
    }

    public double getMinWR() {
        return minWR;
    }

    public void setMinWR(double minWR) {
        this.minWR = minWR;
    }

    public double getMaxOBV() {
        return maxOBV;
    }

    public void setMaxOBV(double maxOBV) {
        this.maxOBV = maxOBV;
    }

    public double getMinOBV() {
        return minOBV;
    }

    public void setMinOBV(double minOBV) {
        this.minOBV = minOBV;
    }

    public double getMaxRSI() {
        return maxRSI;
    }

    public void setMaxRSI(double maxRSI) {
        this.maxRSI = maxRSI;
    }

    public double getMinRSI() {
        return minRSI;
    }

    public void setMinRSI(double minRSI) {
        this.minRSI = minRSI;
    }

    public double getMaxBIAS() {
        return maxBIAS;
    }

    public void setMaxBIAS(double maxBIAS) {
        this.maxBIAS = maxBIAS;
    }

    public double getMinBIAS() {
        return minBIAS;
    }

    public void setMinBIAS(double minBIAS) {
        this.minBIAS = minBIAS;
    }

    public double getMaxPSY() {
        return maxPSY;
    }

    public void setMaxPSY(double maxPSY) {
        this.maxPSY = maxPSY;
    }

    public double getMinPSY() {
        return minPSY;
    }

    public void setMinPSY(double minPSY) {
        this.minPSY = minPSY;
    }

    public double getMaxROC() {
        return maxROC;
    }

    public void setMaxROC(double maxROC) {
        this.maxROC = maxROC;
    }

    public double getMinROC() {
        return minROC;
    }

    public void setMinROC(double minROC) {
        this.minROC = minROC;
    }

    public double getMaxCR() {
        return maxCR;
    }

    public void setMaxCR(double maxCR) {
        this.maxCR = maxCR;
    }

    public double getMinCR() {
        return minCR;
    }

    public void setMinCR(double minCR) {
        this.minCR = minCR;
    }

    public double getMaxVR() {
        return maxVR;
    }

    public void setMaxVR(double maxVR) {
        this.maxVR = maxVR;
    }

    public double getMinVR() {
        return minVR;
    }

    public void setMinVR(double minVR) {
        this.minVR = minVR;
    }

    public double getMaxCCI() {
        return maxCCI;
    }

    public void setMaxCCI(double maxCCI) {
        this.maxCCI = maxCCI;
    }

    public double getMinCCI() {
        return minCCI;
    }

    /**
     * Like every other range setter here, it only stores the argument and does not compare it with
     * the matching maximum.
     */
    public void setMinCCI(double minCCI) {
        this.minCCI = minCCI;
    }
}
