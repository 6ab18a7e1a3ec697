/*
 * Carries everything a K-line chart draws: the candle list and its dates, price and volume
 * averages, one array per sub-chart indicator line, and a min/max pair per indicator for the
 * visible range. Each series is stored and returned as the same object with no copying, so the
 * code that fills an array or list and the code that draws it share it. Only the superclass fields
 * and dates go through Parcel; after a round trip the candles, series and extremes come back
 * empty, null or 0 and must be rebuilt.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;

import java.util.ArrayList;
import java.util.List;

/**
 * K线图的字段：蜡烛数据、日期、均线，以及 KLinesUtils 算出的各副图指标（每根K线一个值）和
 * SimpleChartView 按可见区间算出的指标极值。
 */
public class KLineBean extends StockDetailChartBean {

	/**
	 * dates and candleLineDataList have no setter and start as empty lists, so callers fill them
	 * in place through the getters and the list objects are never swapped.
	 */
	private ArrayList<String> dates = new ArrayList<>(); // K线日期
	private List<CandleLine.CandleLineBean> candleLineDataList = new ArrayList<>(); // 蜡烛数据
	/**
	 * Unlike the two lists above, this list can be replaced whole through setMacdTurnoversList,
	 * which stores whatever list it is given, null included.
	 */
	private ArrayList<Histogram.HistogramBean> macdTurnoversList = new ArrayList<>(); // MACD柱
	/**
	 * The only double series; its extremes maxObv and minObv are floats, so bringing a value into
	 * that range needs a narrowing cast.
	 */
	private double[] obv; // OBV
	/**
	 * The average and close arrays are null until set, so a getter called earlier returns null
	 * rather than an empty array.
	 */
	private float[] ma5DataList; // MA5
	private float[] ma10DataList;
	private float[] ma20DataList;
	private float[] ma60DataList;
	private float[] ma80DataList;
	private float[] ma6DataList;
	private float[] ma18DataList;
	private float[] klineCloseDataList; // 收盘价
	private float[] volumeMa5DataList; // 成交量均线
	private float[] volumeMa10DataList;
	private float[] volumeMa20DataList;
	private float[] volumeMa60DataList;
	private float[] volumeMa80DataList;
	/**
	 * Fields keep the indicator's upper-case line names, so the accessors are getK, getD, getJ,
	 * getDIF, getEMA and getMACD.
	 */
	private float[] K; // KDJ
	private float[] D;
	private float[] J;
	private float[] DIF; // MACD
	private float[] EMA;
	private float[] MACD;
	/**
	 * The three bands are three parallel arrays; one index picks the same K line in each.
	 */
	private float[] up; // BOLL
	private float[] middle;
	private float[] down;
	/**
	 * DMI keeps four line arrays but only one extreme pair, maxDmi and minDmi, exists for the
	 * indicator.
	 */
	private float[] pdi; // DMI
	private float[] mdi;
	private float[] adx;
	private float[] adxr;
	/**
	 * The three RSI periods likewise have one extreme pair, maxRsi and minRsi, and the three BIAS
	 * periods share maxBias and minBias.
	 */
	private float[] rsi6; // RSI
	private float[] rsi12;
	private float[] rsi24;
	/**
	 * WR and PSY have arrays but no extreme fields in this class.
	 */
	private float[] wr; // WR
	private float[] asi; // ASI
	private float[] roc; // ROC
	private float[] cr; // CR
	private float[] bias6; // BIAS
	private float[] bias12;
	private float[] bias24;
	private float[] vr; // VR
	private float[] cci; // CCI
	private float[] psy; // PSY
	// 可见区间内副图指标的极值，画副图坐标用
	private float maxkdj;
	/**
	 * Extremes start at 0 and hold only what callers set; nothing here keeps min at or below max
	 * or ties them to the arrays.
	 */
	private float minkdj;
	private float maxMacd;
	private float minMacd;
	private float maxBoll;
	private float minBoll;
	private float maxDmi;
	private float minDmi;
	private float maxObv;
	private float minObv;
	private float maxRsi;
	private float minRsi;
	private float maxAsi;
	private float minAsi;
	private float maxRoc;
	private float minRoc;
	private float maxCr;
	private float minCr;
	private float maxBias;
	private float minBias;
	private float maxVr;
	private float minVr;
	private float maxCci;
	private float minCci;

	/**
	 * Used when building a bean in code; every array stays null and every extreme 0 until set.
	 */
	public KLineBean() {
	}

	/**
	 * super(in) must read first because writeToParcel writes the superclass fields before the
	 * dates; the dates initializer has already run by this point, so readStringList fills that
	 * existing list.
	 */
	protected KLineBean(Parcel in) {
		super(in);
		in.readStringList(this.dates);
	}

	/**
	 * Writes the same two parts in the order the Parcel constructor reads them; a field added here
	 * must be read there in the same position, or every later value is read out of place.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeStringList(this.dates);
	}

	/**
	 * Parcelable needs this public static CREATOR; it builds beans with the Parcel constructor,
	 * and newArray returns an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<KLineBean> CREATOR = new Parcelable.Creator<KLineBean>() {
		@Override
		public KLineBean createFromParcel(Parcel source) {
			return new KLineBean(source);
		}

		@Override
		public KLineBean[] newArray(int size) {
			return new KLineBean[size];
		}
	};

	/**
	 * Returns the live list, so adding dates through it changes this bean directly.
	 */
	public ArrayList<String> getDates() {
		return dates;
	}

	public List<CandleLine.CandleLineBean> getCandleLineDataList() {
		return candleLineDataList;
	}

	public ArrayList<Histogram.HistogramBean> getMacdTurnoversList() {
		return macdTurnoversList;
	}

	public void setMacdTurnoversList(ArrayList<Histogram.HistogramBean> macdTurnoversList) {
		this.macdTurnoversList = macdTurnoversList;
	}

	public double[] getObv() {
		return obv;
	}

	/**
	 * Stores the array as given without copying, so later writes by the caller show up in the
	 * bean.
	 */
	public void setObv(double[] obv) {
		this.obv = obv;
	}

	public float[] getMa5DataList() {
		return ma5DataList;
	}

	public void setMa5DataList(float[] ma5DataList) {
		this.ma5DataList = ma5DataList;
	}

	public float[] getMa10DataList() {
		return ma10DataList;
	}

	public void setMa10DataList(float[] ma10DataList) {
		this.ma10DataList = ma10DataList;
	}

	public float[] getMa20DataList() {
		return ma20DataList;
	}

	public void setMa20DataList(float[] ma20DataList) {
		this.ma20DataList = ma20DataList;
	}

	public float[] getMa60DataList() {
		return ma60DataList;
	}

	public void setMa60DataList(float[] ma60DataList) {
		this.ma60DataList = ma60DataList;
	}

	public float[] getMa80DataList() {
		return ma80DataList;
	}

	public void setMa80DataList(float[] ma80DataList) {
		this.ma80DataList = ma80DataList;
	}

	public float[] getMa6DataList() {
		return ma6DataList;
	}

	public void setMa6DataList(float[] ma6DataList) {
		this.ma6DataList = ma6DataList;
	}

	public float[] getMa18DataList() {
		return ma18DataList;
	}

	public void setMa18DataList(float[] ma18DataList) {
		this.ma18DataList = ma18DataList;
	}

	public float[] getKlineCloseDataList() {
		return klineCloseDataList;
	}

	public void setKlineCloseDataList(float[] klineCloseDataList) {
		this.klineCloseDataList = klineCloseDataList;
	}

	public float[] getVolumeMa5DataList() {
		return volumeMa5DataList;
	}

	public void setVolumeMa5DataList(float[] volumeMa5DataList) {
		this.volumeMa5DataList = volumeMa5DataList;
	}

	public float[] getVolumeMa10DataList() {
		return volumeMa10DataList;
	}

	public void setVolumeMa10DataList(float[] volumeMa10DataList) {
		this.volumeMa10DataList = volumeMa10DataList;
	}

	public float[] getVolumeMa20DataList() {
		return volumeMa20DataList;
	}

	public void setVolumeMa20DataList(float[] volumeMa20DataList) {
		this.volumeMa20DataList = volumeMa20DataList;
	}

	public float[] getVolumeMa60DataList() {
		return volumeMa60DataList;
	}

	public void setVolumeMa60DataList(float[] volumeMa60DataList) {
		this.volumeMa60DataList = volumeMa60DataList;
	}

	public float[] getVolumeMa80DataList() {
		return volumeMa80DataList;
	}

	public void setVolumeMa80DataList(float[] volumeMa80DataList) {
		this.volumeMa80DataList = volumeMa80DataList;
	}

	public float[] getK() {
		return K;
	}

	public void setK(float[] K) {
		this.K = K;
	}

	public float[] getD() {
		return D;
	}

	public void setD(float[] D) {
		this.D = D;
	}

	public float[] getJ() {
		return J;
	}

	public void setJ(float[] J) {
		this.J = J;
	}

	public float[] getDIF() {
		return DIF;
	}

	public void setDIF(float[] DIF) {
		this.DIF = DIF;
	}

	public float[] getEMA() {
		return EMA;
	}

	public void setEMA(float[] EMA) {
		this.EMA = EMA;
	}

	public float[] getMACD() {
		return MACD;
	}

	public void setMACD(float[] MACD) {
		this.MACD = MACD;
	}

	public float[] getUp() {
		return up;
	}

	public void setUp(float[] up) {
		this.up = up;
	}

	public float[] getMiddle() {
		return middle;
	}

	public void setMiddle(float[] middle) {
		this.middle = middle;
	}

	public float[] getDown() {
		return down;
	}

	public void setDown(float[] down) {
		this.down = down;
	}

	public float[] getPdi() {
		return pdi;
	}

	public void setPdi(float[] pdi) {
		this.pdi = pdi;
	}

	public float[] getMdi() {
		return mdi;
	}

	public void setMdi(float[] mdi) {
		this.mdi = mdi;
	}

	public float[] getAdx() {
		return adx;
	}

	public void setAdx(float[] adx) {
		this.adx = adx;
	}

	public float[] getAdxr() {
		return adxr;
	}

	public void setAdxr(float[] adxr) {
		this.adxr = adxr;
	}

	public float[] getRsi6() {
		return rsi6;
	}

	public void setRsi6(float[] rsi6) {
		this.rsi6 = rsi6;
	}

	public float[] getRsi12() {
		return rsi12;
	}

	public void setRsi12(float[] rsi12) {
		this.rsi12 = rsi12;
	}

	public float[] getRsi24() {
		return rsi24;
	}

	public void setRsi24(float[] rsi24) {
		this.rsi24 = rsi24;
	}

	public float[] getWr() {
		return wr;
	}

	public void setWr(float[] wr) {
		this.wr = wr;
	}

	public float[] getAsi() {
		return asi;
	}

	public void setAsi(float[] asi) {
		this.asi = asi;
	}

	public float[] getRoc() {
		return roc;
	}

	public void setRoc(float[] roc) {
		this.roc = roc;
	}

	public float[] getCr() {
		return cr;
	}

	public void setCr(float[] cr) {
		this.cr = cr;
	}

	public float[] getBias6() {
		return bias6;
	}

	public void setBias6(float[] bias6) {
		this.bias6 = bias6;
	}

	public float[] getBias12() {
		return bias12;
	}

	public void setBias12(float[] bias12) {
		this.bias12 = bias12;
	}

	public float[] getBias24() {
		return bias24;
	}

	public void setBias24(float[] bias24) {
		this.bias24 = bias24;
	}

	public float[] getVr() {
		return vr;
	}

	public void setVr(float[] vr) {
		this.vr = vr;
	}

	public float[] getCci() {
		return cci;
	}

	public void setCci(float[] cci) {
		this.cci = cci;
	}

	public float[] getPsy() {
		return psy;
	}

	public void setPsy(float[] psy) {
		this.psy = psy;
	}

	/**
	 * An extreme that was never set reads as 0, so an unfilled pair gives a 0..0 range.
	 */
	public float getMaxkdj() {
		return maxkdj;
	}

	public void setMaxkdj(float maxkdj) {
		this.maxkdj = maxkdj;
	}

	public float getMinkdj() {
		return minkdj;
	}

	public void setMinkdj(float minkdj) {
		this.minkdj = minkdj;
	}

	public float getMaxMacd() {
		return maxMacd;
	}

	public void setMaxMacd(float maxMacd) {
		this.maxMacd = maxMacd;
	}

	public float getMinMacd() {
		return minMacd;
	}

	public void setMinMacd(float minMacd) {
		this.minMacd = minMacd;
	}

	public float getMaxBoll() {
		return maxBoll;
	}

	public void setMaxBoll(float maxBoll) {
		this.maxBoll = maxBoll;
	}

	public float getMinBoll() {
		return minBoll;
	}

	public void setMinBoll(float minBoll) {
		this.minBoll = minBoll;
	}

	public float getMaxDmi() {
		return maxDmi;
	}

	public void setMaxDmi(float maxDmi) {
		this.maxDmi = maxDmi;
	}

	public float getMinDmi() {
		return minDmi;
	}

	public float getMaxObv() {
		return maxObv;
	}

	public void setMaxObv(float maxObv) {
		this.maxObv = maxObv;
	}

	public float getMinObv() {
		return minObv;
	}

	public void setMinObv(float minObv) {
		this.minObv = minObv;
	}

	public float getMaxRsi() {
		return maxRsi;
	}

	public void setMaxRsi(float maxRsi) {
		this.maxRsi = maxRsi;
	}

	public float getMinRsi() {
		return minRsi;
	}

	public void setMinRsi(float minRsi) {
		this.minRsi = minRsi;
	}

	public float getMaxAsi() {
		return maxAsi;
	}

	public void setMaxAsi(float maxAsi) {
		this.maxAsi = maxAsi;
	}

	public float getMinAsi() {
		return minAsi;
	}

	public void setMinAsi(float minAsi) {
		this.minAsi = minAsi;
	}

	public float getMaxRoc() {
		return maxRoc;
	}

	public void setMaxRoc(float maxRoc) {
		this.maxRoc = maxRoc;
	}

	public float getMinRoc() {
		return minRoc;
	}

	public void setMinRoc(float minRoc) {
		this.minRoc = minRoc;
	}

	public float getMaxCr() {
		return maxCr;
	}

	public void setMaxCr(float maxCr) {
		this.maxCr = maxCr;
	}

	public float getMinCr() {
		return minCr;
	}

	public void setMinCr(float minCr) {
		this.minCr = minCr;
	}

	public float getMaxBias() {
		return maxBias;
	}

	public void setMaxBias(float maxBias) {
		this.maxBias = maxBias;
	}

	public float getMinBias() {
		return minBias;
	}

	public void setMinBias(float minBias) {
		this.minBias = minBias;
	}

	public float getMaxVr() {
		return maxVr;
	}

	public void setMaxVr(float maxVr) {
		this.maxVr = maxVr;
	}

	public float getMinVr() {
		return minVr;
	}

	public void setMinVr(float minVr) {
		this.minVr = minVr;
	}

	public float getMaxCci() {
		return maxCci;
	}

	public void setMaxCci(float maxCci) {
		this.maxCci = maxCci;
	}

	public float getMinCci() {
		return minCci;
	}

	public void setMinCci(float minCci) {
		this.minCci = minCci;
	}
}
