/*
 * Shows a margin-trading balance curve inside a LinearLayout that holds one QuotationChartView,
 * stretched with weight 1. Construction builds the chart and an unfilled blue BrokenLine but does
 * not attach the line. setChartType(MARGIN_TRADE) clears the chart and adds the line, so it must
 * be called before any data can appear. setMarginTradingLinesData supplies the points.
 * setCoordinatesValues derives rounded y limits and axis labels from a bean list, and invalidate
 * is passed on to the inner chart.
 */
package com.jalvirex.android.view.quotationchartviews;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.view.chart.viewbeans.BrokenLine;
import com.jalvirex.android.view.chart.views.QuotationChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TodayRongBean;

import java.util.List;

/**
 * 两融余额
 */
public class MarginTradingChartView extends LinearLayout {

	private QuotationChartView mainView = null;
	private BrokenLine marginTradingLines = null;
	private ChartType chartType = ChartType.MARGIN_TRADE;


	public MarginTradingChartView(Context context) {
		super(context);
		init(context);
	}

	public MarginTradingChartView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MarginTradingChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context mContext) {
		//主视图的处理
		mainView = new QuotationChartView(mContext);
		mainView.setIsSubView(false);
		LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		priceParam.weight = 1;
		mainView.setLayoutParams(priceParam);
		addView(mainView, 0);
		initMarginTradeElements(mContext);
	}

	private void initMarginTradeElements(Context mContext) {
		marginTradingLines = new BrokenLine();
		marginTradingLines.setFill(false);
		// The 1dp stroke is converted to pixels for the current screen density.
		marginTradingLines.setLineColor(Color.parseColor("#3385ff"), ScreenUtils.dp2px(mContext, 1));
		marginTradingLines.setDefaultShowNumbers(chartType.getPointNum());
		// Automatic extreme calculation is off; the y range is set explicitly by
		// setCoordinatesValues through setMainCoordinatesExtremum.
		marginTradingLines.setCalculateDataExtremumber(false);
	}

	public void setChartType(ChartType chartType) {
		// Only MARGIN_TRADE has a branch; any other constant leaves the chart unchanged.
		switch (chartType) {
			case MARGIN_TRADE:
				margin();
				break;
		}
	}

	private void margin() {
		// Clearing first keeps repeated calls from adding the same line more than once.
		mainView.removeAllChildren();
		mainView.setCrossLineStyle(false, false, true);
		mainView.addChildren(marginTradingLines);
		mainView.setChartShowType(23);
		mainView.setIsHorizontal(true);
	}

	/**
	 * 设置两融余额的图表数据
	 */
	public void setMarginTradingLinesData(float[] marginTradingLinesData) {
		if (marginTradingLines != null) {
			marginTradingLines.setDataListFloat(marginTradingLinesData);
			marginTradingLines.setDrawIndex(0);
			// Both counts equal the array length and drawing starts at index 0, so every supplied
			// value is shown.
			marginTradingLines.setShowNumbers(marginTradingLinesData.length);
			marginTradingLines.setDefaultShowNumbers(marginTradingLinesData.length);
		}
	}

	/**
	 * 设置主视图的坐标轴刻度显示
	 */
	private void setMainChartScale(String[] leftScales, String[] rightScales, String[] topScales, Float[] bottomIndexs) {
		mainView.setLeftScaleTextArray(leftScales);
		mainView.setRightScaleTextArray(rightScales);
		mainView.setBottomScaleTextArray(topScales, bottomIndexs);
	}

	/**
	 * 设置主视图的极值
	 */
	private void setMainCoordinatesExtremum(float yMax, float yMin) {
		try {
			mainView.setYMax(yMax);
			mainView.setYMin(yMin);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用来给主图--两融余额的图表设置坐标值
	 */
	public void setCoordinatesValues(List<TodayRongBean> coordinatesValues) {
		try {
			float maxRongyue = 0;
			float minRongyue = 0;
			for (int i = 0; i < coordinatesValues.size(); i++) {
				TodayRongBean todayRongBean = coordinatesValues.get(i);
				// Chinese characters, such as a unit suffix, are stripped before parsing. A value
				// that is still not numeric throws, and the catch below skips all remaining axis
				// setup.
				float value = Float.parseFloat(todayRongBean.getTtl_val().replaceAll("[\u4e00-\u9fa5]+", ""));
				//第一個數值時候特殊判斷
				if (i == 0) {
					maxRongyue = value;
					minRongyue = value;
				} else {
					if (maxRongyue > value) {
					} else {
						maxRongyue = value;
					}
					if (minRongyue < value) {
					} else {
						minRongyue = value;
					}
				}
			}
			//处理最值的上下限
			float localMaxRongYue = (float) Math.ceil(maxRongyue / 100 / 5.0) * 5 * 100;
			// Max is rounded up and min rounded down to multiples of 500. Example: max 12345 gives
			// ceil(24.69)*500 = 12500, and min 9876 gives int 98, then floor(19.6)*500 = 9500.
			float localMinRongYue = (float) Math.floor((int) (minRongyue / 100) / 5.0) * 5 * 100;
			//中间刻度值
			int yAxisMiddleText = (int) (localMaxRongYue + localMinRongYue) / 2;
			//处理极值
			setMainCoordinatesExtremum(localMaxRongYue, localMinRongYue);
			// With the example above, the middle label is (int)(12500+9500)/2 = 11000, because the
			// cast applies to the sum before the integer division.
			String maxYZhizhi = (int) localMaxRongYue + "亿元";
			String midYZhizhi = yAxisMiddleText + "亿元";
			String minYZhizhi = (int) localMinRongYue + "亿元";
			String[] yAxis = {maxYZhizhi, midYZhizhi, minYZhizhi};
			// Only the first and last day label the x axis. An empty list throws here after the
			// extremes were already set to 0 and 0, so the scale labels stay unchanged.
			String firstXAxis = coordinatesValues.get(0).getDay();
			String lastXAxis = coordinatesValues.get(coordinatesValues.size() - 1).getDay();
			String[] xAxis = {firstXAxis, lastXAxis};
			// Three empty strings keep the right axis blank, matching the three left labels.
			String[] y3Axis = {"", "", ""};
			setMainChartScale(yAxis, y3Axis, xAxis, new Float[]{});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void invalidate() {
		// super is not called, so only the inner chart is redrawn.
		mainView.invalidate();
	}

	public enum ChartType {
		MARGIN_TRADE(242);  //两融余额

		private int pointNum = 0;

		ChartType(int pointNum) {
			this.pointNum = pointNum;
		}

		public int getPointNum() {
			return pointNum;
		}
	}


}
