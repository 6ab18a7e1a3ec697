/*
 * Base chart bean carrying one quote point (open, latest, average and previous close, change,
 * volume), the Y-axis bounds for the price and volume panes, and label lists for the left, right
 * and bottom scales. writeToParcel and the Parcel constructor move these fields in one fixed
 * order. LargeRetailBean reuses that layout by calling super.writeToParcel and super(in) before
 * handling its own fields. turnovers and bottomScaleIndex are left out of the layout, so after
 * unparcelling they are the empty lists from their initializers.
 */
package com.jalvirex.android.view.quotationchartviews.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.view.chart.viewbeans.Histogram;

import java.util.ArrayList;
import java.util.List;

public class StockDetailChartBean extends BasicStockBean{

	/**
	 * Starts at -1 until setDrawPointSize assigns a count, and is the first value written to a
	 * parcel.
	 */
	private int drawPointSize = -1; // 描绘点的数量

	/** 是否为同一只股票 null（自选股或搜索返回时进行判断） no（否） yes（是） */
	protected String isSame = "";
	//K线图的时候才有的字段
	protected String date = ""; // 日期（只有带K线的那四个图有），时间
	protected double openPrice; // 开盘价
	protected double nowPrice; // 最新价
	protected float averagePrice; // 均价
	protected double upDown; // 涨跌额
	protected float volume; // 成交量
	protected double yesterday; // 昨收价
	protected float YMaxPrice; // Y轴上的最大值（价格）
	protected float YMinPrice; // Y轴上的最小值（价格）
	protected float YMaxTurnover; // Y轴上的最大值（成交量）
	protected float YMinTurnover; // Y轴上的最小值（成交量）
	protected float maxRise; // 最大涨幅
	protected List<Histogram.HistogramBean> turnovers = new ArrayList<>(); // 成交量数组
	protected List<String> leftScale = new ArrayList<>(); // 实线区域的左边刻度
	protected List<String> rightScale = new ArrayList<>(); // 实线区域的右边刻度
	protected List<String> bottomScale = new ArrayList<>(); //实线区域的底部刻度

	protected ArrayList<Float> bottomScaleIndex = new ArrayList<>(); //底部刻度位置

	public StockDetailChartBean() {
	}

	public String getIsSame() {
		return isSame;
	}

	public void setIsSame(String isSame) {
		this.isSame = isSame;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public double getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(double openPrice) {
		this.openPrice = openPrice;
	}

	public double getNowPrice() {
		return nowPrice;
	}

	public void setNowPrice(double nowPrice) {
		this.nowPrice = nowPrice;
	}

	public float getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(float averagePrice) {
		this.averagePrice = averagePrice;
	}

	public double getUpDown() {
		return upDown;
	}

	public void setUpDown(double upDown) {
		this.upDown = upDown;
	}

	public float getVolume() {
		return volume;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public double getYesterday() {
		return yesterday;
	}

	public void setYesterday(double yesterday) {
		this.yesterday = yesterday;
	}

	public float getYMaxPrice() {
		return YMaxPrice;
	}

	public void setYMaxPrice(float YMaxPrice) {
		this.YMaxPrice = YMaxPrice;
	}

	public float getYMinPrice() {
		return YMinPrice;
	}

	public void setYMinPrice(float YMinPrice) {
		this.YMinPrice = YMinPrice;
	}

	public float getYMaxTurnover() {
		return YMaxTurnover;
	}

	public void setYMaxTurnover(float YMaxTurnover) {
		this.YMaxTurnover = YMaxTurnover;
	}

	public float getYMinTurnover() {
		return YMinTurnover;
	}

	public void setYMinTurnover(float YMinTurnover) {
		this.YMinTurnover = YMinTurnover;
	}

	public float getMaxRise() {
		return maxRise;
	}

	public void setMaxRise(float maxRise) {
		this.maxRise = maxRise;
	}

	public List<Histogram.HistogramBean> getTurnovers() {
		return turnovers;
	}

	/**
	 * Like every setter here, this stores the caller's reference directly, and the getter returns
	 * that same object, so the bean and the caller share the list.
	 */
	public void setTurnovers(List<Histogram.HistogramBean> turnover) {
		this.turnovers = turnover;
	}

	public List<String> getLeftScale() {
		return leftScale;
	}

	public void setLeftScale(List<String> leftScale) {
		this.leftScale = leftScale;
	}

	public List<String> getRightScale() {
		return rightScale;
	}

	public void setRightScale(List<String> rightScale) {
		this.rightScale = rightScale;
	}

	public List<String> getBottomScale() {
		return bottomScale;
	}

	public void setBottomScale(List<String> bottomScale) {
		this.bottomScale = bottomScale;
	}

	/**
	 * Each position is a boxed Float, and this list is never parceled.
	 */
	public ArrayList<Float> getBottomScaleIndex() {
		return bottomScaleIndex;
	}

	public void setBottomScaleIndex(ArrayList<Float> bottomScaleIndex) {
		this.bottomScaleIndex = bottomScaleIndex;
	}

	public int getDrawPointSize() {
		return drawPointSize;
	}

	public void setDrawPointSize(int drawPointSize) {
		this.drawPointSize = drawPointSize;
	}

	/**
	 * Writes without calling a superclass writeToParcel, so only the fields listed here travel.
	 * Primitives go out as fixed-width int, double or float values, and the lists go out as string
	 * lists.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.drawPointSize);
		// writeString accepts null, so an isSame set to null round-trips as null rather than the
		// empty default.
		dest.writeString(this.isSame);
		dest.writeString(this.date);
		dest.writeDouble(this.openPrice);
		dest.writeDouble(this.nowPrice);
		dest.writeFloat(this.averagePrice);
		dest.writeDouble(this.upDown);
		dest.writeFloat(this.volume);
		dest.writeDouble(this.yesterday);
		dest.writeFloat(this.YMaxPrice);
		dest.writeFloat(this.YMinPrice);
		dest.writeFloat(this.YMaxTurnover);
		dest.writeFloat(this.YMinTurnover);
		dest.writeFloat(this.maxRise);
		// The three scale lists close this block; a subclass that chains here writes its own
		// fields immediately after them.
		dest.writeStringList(this.leftScale);
		dest.writeStringList(this.rightScale);
		dest.writeStringList(this.bottomScale);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Mirrors writeToParcel read for read, so adding a field means adding it at the same position
	 * in both methods. It is protected so subclasses such as LargeRetailBean can chain through
	 * super(in).
	 */
	protected StockDetailChartBean(Parcel in) {
		this.drawPointSize = in.readInt();
		this.isSame = in.readString();
		this.date = in.readString();
		this.openPrice = in.readDouble();
		this.nowPrice = in.readDouble();
		this.averagePrice = in.readFloat();
		this.upDown = in.readDouble();
		this.volume = in.readFloat();
		this.yesterday = in.readDouble();
		this.YMaxPrice = in.readFloat();
		this.YMinPrice = in.readFloat();
		this.YMaxTurnover = in.readFloat();
		this.YMinTurnover = in.readFloat();
		this.maxRise = in.readFloat();
		// createStringArrayList builds fresh lists that replace the initializers' empty ones, and
		// it returns null when a null list was written.
		this.leftScale = in.createStringArrayList();
		this.rightScale = in.createStringArrayList();
		this.bottomScale = in.createStringArrayList();
	}

	/**
	 * Rebuilds a plain StockDetailChartBean. Subclasses declare their own CREATOR so that the
	 * unparcelled object has the subclass type.
	 */
	public static final Parcelable.Creator<StockDetailChartBean> CREATOR = new Parcelable.Creator<StockDetailChartBean>() {
		@Override
		public StockDetailChartBean createFromParcel(Parcel source) {
			return new StockDetailChartBean(source);
		}

		@Override
		public StockDetailChartBean[] newArray(int size) {
			return new StockDetailChartBean[size];
		}
	};
}
