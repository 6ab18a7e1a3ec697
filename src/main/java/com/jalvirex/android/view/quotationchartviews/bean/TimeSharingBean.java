/*
 * Holds the series for an intraday chart: price, average, rise and amount arrays, date and day
 * labels, histogram data, and optional overlay series for three comparison indexes with their
 * previous closes. It also carries the quote fields it inherits. It defines its own parcel layout,
 * written by writeToParcel and read back by the Parcel constructor in the same order, instead of
 * chaining to StockDetailChartBean's. clone() gives the copy new lists for days, dates, turnovers
 * and rise, while every array stays shared with the original.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.view.chart.viewbeans.Histogram;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时图的字段
 */
public class TimeSharingBean extends StockDetailChartBean implements Cloneable{

	// 分时图的字段
	private ArrayList<String> days = new ArrayList<>();  //分时数据的日期
	private ArrayList<String> dates = new ArrayList<>();// 分时图横坐标所显示的时间
	private List<Histogram.HistogramBean> rise = new ArrayList<>(); // 实线区域的数据(HistogramBean)
	private float[] prices; // 分时图的价格
	private float[] averages;// 分时图的均价
	private float[] lxValues;// 分时图的实时盈亏
	private float[] riseTend;// 分时图的实时涨幅
	private float[] amount;//分时图成交额
	private int[] flag;// 判断上证和深证指数的标识(1(上证) 2(深证) 3(其它))
	private String MinLen = "";
	private String cha50_ExchangeTime = "";
	// 多条线需要的字段
	private float[] mSZRelativePrice;
	private float[] mSHRelativePrice;
	private float[] mCYRelativePrice;
	private double[] preSettPriList;// 昨结算
	private double[] positionList;  //持仓

	private String isKCB;			//是否是科创版(Y/N)
	private boolean isDrawIndexLxx;//是否是指数画的点对点线(true/false)


	/**
	 * Each defaults to 0 when no overlay is set, and all three are parceled just before the
	 * overlay arrays.
	 */
	private double mContrast1YesPrice = 0;   //上证昨收（叠加指数时用的）
	private double mContrast2YesPrice = 0;   //深证昨收（叠加指数时用的）
	private double mContrast3YesPrice = 0;   // 创业板昨收

	/**
	 * Starts the main series as zero-length arrays rather than null, so code that reads
	 * prices.length or loops over flag works before any data arrives.
	 */
	public TimeSharingBean() {
		prices = new float[0];
		averages = new float[0];
		lxValues = new float[0];
		riseTend = new float[0];
		amount = new float[0];
		flag = new int[0];
	}


	/**
	 * Mirrors writeToParcel step for step and does not call super(in). The implicit no-arg super
	 * constructor and the field initializers run first, so the lists filled below already exist.
	 * Fields this layout skips, such as openPrice, upDown, maxRise, drawPointSize and isSame, keep
	 * their defaults: -1 for drawPointSize, an empty string for isSame and 0 for the numbers.
	 */
	public TimeSharingBean(Parcel in) {
		this.name = in.readString();
		this.code = in.readString();
		this.market = in.readString();
		this.type = in.readInt();
		this.nowPrice = in.readDouble();
		this.averagePrice = in.readFloat();
		this.date = in.readString();
		this.volume = in.readFloat();
		this.yesterday = in.readDouble();
		this.YMaxPrice = in.readFloat();
		this.YMinPrice = in.readFloat();
		this.YMaxTurnover = in.readFloat();
		this.YMinTurnover = in.readFloat();
		//基本列表
		in.readStringList(days);
		in.readStringList(dates);
		prices = in.createFloatArray();
		averages = in.createFloatArray();
		lxValues = in.createFloatArray();
		riseTend = in.createFloatArray();
		amount = in.createFloatArray();
		flag = in.createIntArray();
		//特殊集合
		in.readList(turnovers, Histogram.HistogramBean.class.getClassLoader());
		in.readList(rise, Histogram.HistogramBean.class.getClassLoader());
		//特殊文字类型
		in.readStringList(leftScale);
		in.readStringList(rightScale);
		in.readStringList(bottomScale);
		this.MinLen = in.readString();
		this.cha50_ExchangeTime = in.readString();

		this.mContrast1YesPrice = in.readDouble();
		this.mContrast2YesPrice = in.readDouble();
		this.mContrast3YesPrice = in.readDouble();

		mSHRelativePrice = in.createFloatArray();
		mSZRelativePrice = in.createFloatArray();
		mCYRelativePrice = in.createFloatArray();
		preSettPriList = in.createDoubleArray();
		positionList = in.createDoubleArray();

		this.isKCB = in.readString();
		// Any nonzero byte reads as true, matching the 1 or 0 written for isDrawIndexLxx.
		this.isDrawIndexLxx = in.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the whole state in its own order without calling super.writeToParcel. It starts with
	 * name, code, market and type, then the quote and axis values, then the series. Any field
	 * added here must be read at the same position in TimeSharingBean(Parcel).
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.code);
		dest.writeString(this.market);
		dest.writeInt(this.type);
		dest.writeDouble(this.nowPrice);
		dest.writeFloat(this.averagePrice);
		dest.writeString(this.date);
		dest.writeFloat(this.volume);
		dest.writeDouble(this.yesterday);
		dest.writeFloat(this.YMaxPrice);
		dest.writeFloat(this.YMinPrice);
		dest.writeFloat(this.YMaxTurnover);
		dest.writeFloat(this.YMinTurnover);
		//基本列表
		dest.writeStringList(this.days);
		dest.writeStringList(this.dates);
		dest.writeFloatArray(this.prices);
		dest.writeFloatArray(this.averages);
		dest.writeFloatArray(this.lxValues);
		dest.writeFloatArray(this.riseTend);
		dest.writeFloatArray(this.amount);
		dest.writeIntArray(this.flag);
		//特殊集合
		dest.writeList(this.turnovers);
		dest.writeList(this.rise);
		//特殊文字类型
		dest.writeStringList(this.leftScale);
		dest.writeStringList(this.rightScale);
		dest.writeStringList(this.bottomScale);
		dest.writeString(this.MinLen );
		dest.writeString(this.cha50_ExchangeTime );

		dest.writeDouble(this.mContrast1YesPrice);
		dest.writeDouble(this.mContrast2YesPrice);
		dest.writeDouble(this.mContrast3YesPrice);
		// The overlay arrays go out in SH, SZ, CY order, which differs from their declaration
		// order; the reader follows this written order.
		dest.writeFloatArray(this.mSHRelativePrice);
		dest.writeFloatArray(this.mSZRelativePrice);
		dest.writeFloatArray(this.mCYRelativePrice);
		dest.writeDoubleArray(preSettPriList);
		dest.writeDoubleArray(positionList);

		dest.writeString( this.isKCB);
		dest.writeByte(this.isDrawIndexLxx ? (byte) 1 : (byte) 0);
	}

	/**
	 * Returns the stored list itself, so addDate and any edits by the caller change the same list.
	 */
	public List<String> getDates() {
		return dates;
	}

	public void setDates(ArrayList<String> dates) {
		this.dates = dates;
	}

	/**
	 * Appends one time label. After setDates(null), the call is ignored instead of throwing.
	 */
	public void addDate(String date) {
		if (dates != null) {
			dates.add(date);
		}
	}

	public float[] getPrices() {
		return prices;
	}

	public void setPrices(float[] prices) {
		this.prices = prices;
	}

	public float[] getAverages() {
		return averages;
	}

	public void setAverages(float[] averages) {
		this.averages = averages;
	}

	public String getMinLen() {
		return MinLen;
	}

	public void setMinLen(String minLen) {
		MinLen = minLen;
	}

	public String getCha50_ExchangeTime() {
		return cha50_ExchangeTime;
	}

	public void setCha50_ExchangeTime(String cha50_ExchangeTime) {
		this.cha50_ExchangeTime = cha50_ExchangeTime;
	}

	public ArrayList<String> getDays() {
		return days;
	}

	public void setDays(ArrayList<String> days) {
		this.days = days;
	}

	public float[] getLxValues() {
		return lxValues;
	}

	public void setLxValues(float[] lxValues) {
		this.lxValues = lxValues;
	}

	public float[] getRiseTend() {
		return riseTend;
	}

	public void setRiseTend(float[] riseTend) {
		this.riseTend = riseTend;
	}

	public int[] getFlag() {
		return flag;
	}

	public void setFlag(int[] flag) {
		this.flag = flag;
	}

	public List<Histogram.HistogramBean> getRise() {
		return rise;
	}

	public void setRise(List<Histogram.HistogramBean> rise) {
		this.rise = rise;
	}

	public float[] getSHRelativePrice() {
		return mSHRelativePrice;
	}

	public void setSHRelativePrice(float[] mShRelativePrice) {
		this.mSHRelativePrice = mShRelativePrice;
	}

	public double getContrast1YesPrice() {
		return mContrast1YesPrice;
	}

	public void setContrast1YesPrice(double mContrast1YesPrice) {
		this.mContrast1YesPrice = mContrast1YesPrice;
	}

	public float[] getSZRelativePrice() {
		return mSZRelativePrice;
	}

	public void setSZRelativePrice(float[] mSzRelativePrice) {
		this.mSZRelativePrice = mSzRelativePrice;
	}

	public double getContrast2YesPrice() {
		return mContrast2YesPrice;
	}

	public void setContrast2YesPrice(double mcontrast2_yes_close_price) {
		this.mContrast2YesPrice = mcontrast2_yes_close_price;
	}

	public float[] getCYRelativePrice() {
		return mCYRelativePrice;
	}

	public void setCYRelativePrice(float[] cyRelativePrice) {
		this.mCYRelativePrice = cyRelativePrice;
	}

	public double getContrast3YesPrice() {
		return mContrast3YesPrice;
	}

	public void setContrast3YesPrice(double mCyIndexYesclosePrice) {
		this.mContrast3YesPrice = mCyIndexYesclosePrice;
	}

	public double[] getPreSettPriList() {
		return preSettPriList;
	}

	public void setPreSettPriList(double[] mPreSettPriList) {
		this.preSettPriList = mPreSettPriList;
	}

	public double[] getPositionList() {
		return positionList;
	}

	public void setPositionList(double[] mPositionList) {
		this.positionList = mPositionList;
	}

	public float[] getAmount() {
		return amount;
	}

	public void setAmount(float[] amount) {
		this.amount = amount;
	}

	public String getIsKCB() {
		return isKCB;
	}

	public void setIsKCB(String isKCB) {
		this.isKCB = isKCB;
	}

	public boolean isDrawIndexLxx() {
		return isDrawIndexLxx;
	}

	public void setDrawIndexLxx(boolean drawIndexLxx) {
		isDrawIndexLxx = drawIndexLxx;
	}

	@Override
	public TimeSharingBean clone() throws CloneNotSupportedException {
		TimeSharingBean mClone = (TimeSharingBean) super.clone();
		// Fresh ArrayLists replace the four lists below, so adding or removing items on the clone
		// leaves the original's lists intact. The HistogramBean elements themselves remain the
		// same objects.
		ArrayList<String> mDaysClone = new ArrayList<>();
		ArrayList<String> mDatesClone = new ArrayList<>();

		List<Histogram.HistogramBean> mTurnoversClone = new ArrayList<>();
		List<Histogram.HistogramBean> mRiseClone = new ArrayList<>();

		// addAll throws NullPointerException if days, dates, turnovers or rise has been set to
		// null, so those lists must be non-null before cloning.
		mDaysClone.addAll(days);
		mDatesClone.addAll(dates);
		// Arrays are assigned by reference, so the clone and the original share prices, averages,
		// flag and the overlay arrays. Writing an element shows on both sides, while replacing an
		// array through a setter on one side does not affect the other.
		float[] mPricesClone = prices;
		float[] mAveragesClone = averages;
		float[] mLxValuesClone = lxValues;
		float[] mRiseTendClone = riseTend;
		float[] mAmountClone = amount;
		int[] mFlagsClone = flag;

		float[] mSHRelativePriceClone = mSHRelativePrice;
		float[] mSZRelativePriceClone = mSZRelativePrice;
		float[] mCYRelativePriceClone = mCYRelativePrice;
		double[] mPreSettPriListClone = preSettPriList;
		double[] mPositionListClone = positionList;

		mTurnoversClone.addAll(turnovers);
		mRiseClone.addAll(rise);

		mClone.setDays(mDaysClone);
		mClone.setDates(mDatesClone);
		mClone.setPrices(mPricesClone);
		mClone.setAverages(mAveragesClone);
		mClone.setTurnovers(mTurnoversClone);
		mClone.setLxValues(mLxValuesClone);
		mClone.setRiseTend(mRiseTendClone);
		mClone.setAmount(mAmountClone);
		mClone.setFlag(mFlagsClone);
		mClone.setRise(mRiseClone);

		mClone.setSHRelativePrice(mSHRelativePriceClone);
		mClone.setSZRelativePrice(mSZRelativePriceClone);
		mClone.setCYRelativePrice(mCYRelativePriceClone);
		mClone.setPreSettPriList(mPreSettPriListClone);
		mClone.setPositionList(mPositionListClone);

		// Fields not set here, such as the scale lists, MinLen and the contrast prices, keep what
		// super.clone() assigned to the copy.
		mClone.setIsKCB(isKCB);
		mClone.setDrawIndexLxx(isDrawIndexLxx);

		return mClone;
	}

	/**
	 * Lets Android rebuild a TimeSharingBean from a parcel written by writeToParcel above, through
	 * the public Parcel constructor.
	 */
	public static final Parcelable.Creator<TimeSharingBean> CREATOR = new Parcelable.Creator<TimeSharingBean>() {
		@Override
		public TimeSharingBean createFromParcel(Parcel source) {
			return new TimeSharingBean(source);
		}

		@Override
		public TimeSharingBean[] newArray(int size) {
			return new TimeSharingBean[size];
		}
	};
}
