/*
 * Draws one vertical bar per visible data point, using the plot size, value range, visible index
 * window and scroll offset held by the ViewContainer base. draw walks the window from drawIndex to
 * drawEnd and colors each bar by the sign of its isUp. It gets the bar geometry from rectFSet, or
 * from rectFSetByOver when isFlipOver was set at construction. Both helpers refill one shared
 * RectF, so each result must be drawn before the next call. Chart type 5 reserves a header strip
 * and maps values through getValueY.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.android.jalvirex.framework.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图
 */
public class Histogram extends ViewContainer {
	private Paint fillPaint = null;
	private Paint textPaint = null;
	private RectF rect;
	private boolean isFill = true;		//上涨是否填充
	private List<HistogramBean> dataList = new ArrayList<HistogramBean>();
	private int upColor = Color.parseColor("#ff322e");
	private int downColor = Color.parseColor("#2eff2e");
	private int evenColor = Color.parseColor("#656565");
	private int textColor = Color.parseColor("#666666");
	private float space = 0;
	private final int MIN_POINT_SIZE = 2;
	private boolean isFlipOver = false;

	public Histogram() {
		initPaint();
	}

	public Histogram(float YMax, float YMin) {
		this.YMax = YMax;
		this.YMin = YMin;
		initPaint();
	}

	public Histogram(boolean isFlipOver) {
		this.isFlipOver = isFlipOver;
		initPaint();
	}

	public Histogram(boolean isShowMANumber, int height) {
		maHeight = height;
		this.isShowMANumber = isShowMANumber;
		initPaint();
	}
	
	public Histogram(boolean isShowMANumber, int height,Context context){
		super(context);
		maHeight = height;
		this.isShowMANumber = isShowMANumber;
		initPaint();
	}

	private void initPaint() {
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStrokeWidth(ScreenUtil.dpToPx(mContext, 0.8f));
		fillPaint.setColor(Color.GRAY);
		fillPaint.setStyle(Paint.Style.FILL);
		rect = new RectF();
	}

	@Override
	public void checkParameter() {
		
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
			if(dataList == null){
				return;
			}

			// For chart type 5, the top fifth of the plot becomes the header strip used by
			// getValueY, and each gap becomes a third of a cell.
			if (chartShowType==5){
				SUB_VIEW_INFO_HEIGHT= (int) (coordinateHeight/5f);
				spaceProportion=3;
			}

			float histogramWidth = getCellWidth();
			// Zooming past 1 leaves the gap as it is, while zooming out shrinks it; a 12 px cell
			// with spaceProportion 4 gives 3 px at ratio 1 and 1.5 px at ratio 0.5.
			float tempRatio = this.realZoomOutRatio;
			if (this.realZoomOutRatio > 1) {
				tempRatio = 1;
			}
			space = histogramWidth / spaceProportion * tempRatio;
			// j is the on-screen slot, counted from 0 at drawIndex, so bars are placed relative to
			// the visible window and not by list index.
			int j = 0; // 计数
			for(int i = this.drawIndex; i < this.drawEnd; i++){
				HistogramBean bean = dataList.get(i);
				// An isUp of zero counts as up; in flipped mode the style is never set to STROKE,
				// so every bar stays filled.
				if(bean.isUp >= 0) {
					if (!isFlipOver) {
						if (isFill)
							fillPaint.setStyle(Paint.Style.FILL);
						else
							fillPaint.setStyle(Paint.Style.STROKE);
					}
					fillPaint.setColor(upColor);
				} else {
						fillPaint.setStyle(Paint.Style.FILL);
					fillPaint.setColor(downColor);
				}
				if (isFlipOver) {
					canvas.drawRect(rectFSetByOver(j, histogramWidth, bean.isUp, bean), fillPaint);
				} else {
					canvas.drawRect(rectFSet(j, histogramWidth, bean.isUp, bean), fillPaint);
				}
				j++;
			}
		} catch (Exception e) {
			// Any exception, such as drawEnd running past the list end, ends the remaining bars of
			// this frame and is only printed.
			e.printStackTrace();
		}
	}

	/**
	 * Maps v linearly so that YMax lands on the header strip's lower edge and YMin on the plot
	 * bottom; with YMax 100, YMin 0, height 500 and strip 100, v 50 gives 100 + 0.5 × 400 = 300.
	 */
	private float getValueY(float v){
		return SUB_VIEW_INFO_HEIGHT+(YMax-v)/(YMax-YMin)*(coordinateHeight-SUB_VIEW_INFO_HEIGHT);
	}

	/**
	 * 设置矩形
	 * @param j
	 * @param pointWidth
	 * @param isUp
	 * @param bean
	 * @return
	 */
	private RectF rectFSet(int j, float pointWidth, double isUp, HistogramBean bean) {
		// When j has no matching element, the rectangle from the previous call is returned
		// unchanged.
		if (dataList.size() - 1 >= j) {
			float left = 0, top = 0, right = 0, bottom = 0;
			// Slot j spans from j to j+1 cell widths, inset by space on both sides; with a 10 px
			// cell, space 2 and no padding, j 3 gives 32 to 38.
			left = j * pointWidth + space + PADING_LEFT;
			if (chartShowType == 5){
				top = getValueY(bean.turnover);
			}else{
				// Turnover is scaled so that YMax reaches the top and YMin the bottom, with a top
				// band of maHeight left free when MA values are shown.
				if (isShowMANumber)
					top = (1 - (bean.turnover - YMin) / (YMax - YMin)) * (coordinateHeight-maHeight) + maHeight;
				else
					top = (1 - (bean.turnover - YMin) / (YMax - YMin)) * coordinateHeight;
			}
			right = (j + 1) * pointWidth - space + PADING_LEFT;
			if (chartShowType == 5){
				bottom = getValueY(0);
			}else{
				bottom = coordinateHeight;
			}

			// Outside chart type 5, a positive turnover always shows at least MIN_POINT_SIZE tall;
			// a 1 px bar ending at 400 gets top 398.
			if(chartShowType != 5) {
				// 最小柱状图的高度
				if (bean.turnover > 0 && bottom - top < MIN_POINT_SIZE) {
					top = bottom - MIN_POINT_SIZE;
				}
			}
			rect.set(startX + left, top, startX + right, bottom);

		}
		return rect;
	}

	private RectF rectFSetByOver(int j, float pointWidth, double isUp, HistogramBean bean) {
		if (dataList.size() - 1 >= j) {
			float left = 0, top = 0, right = 0, bottom = 0;
			left = j * pointWidth + space + PADING_LEFT;
			top = 0;
			right = (j + 1) * pointWidth - space + PADING_LEFT;
			// The bar grows down from 0 by (turnover − YMin)/(YMax − YMin) of the plot height, and
			// anything shorter than 4 px is drawn 4 px long.
			bottom = (bean.turnover - YMin) / (YMax - YMin) * coordinateHeight;
			if (bottom - top < MIN_POINT_SIZE + 2){	//最小柱状图的高度
				bottom = MIN_POINT_SIZE + 2;
			}
			rect.set(left + startX, top, right + startX, bottom);

		}
		return rect;
	}
	
	@Override
	public int getDataSize() {
		return dataList == null ? 0 : dataList.size();
	}
	
	@Override
	public void cleanData() {
		dataList = null;
	}
	
	public void setColor(int upColor, int evenColor, int downColor) {
		this.upColor = upColor;
		this.downColor = downColor;
		this.evenColor = evenColor;
	}

	public void setUpColor(int upColor) {
		this.upColor = upColor;
	}
	
	public void setEvenColor(int evenColor) {
		this.evenColor = evenColor;
	}

	public void setDownColor(int downColor) {
		this.downColor = downColor;
	}

	public List<HistogramBean> getDataList() {
		return dataList;
	}

	public void setDataList(List<HistogramBean> dataList) {
		this.dataList = dataList;
		if(dataList != null){
			resetBaseValues();
		}
	}

	public boolean isFill() {
		return isFill;
	}

	public void setFill(boolean isFill) {
		this.isFill = isFill;
	}
	
	/**
	 * Only the sign of isUp matters, and it picks the bar color; turnover is the value the bar
	 * length represents.
	 */
	public static class HistogramBean{
		public double isUp = 0;
		public float turnover = 0;
		
		public HistogramBean(){}
		
		public HistogramBean(double isUp, float turnover){
			this.isUp = isUp;
			this.turnover = turnover;
		}

		public double getIsUp() {
			return isUp;
		}
		
		public void setIsUp(double isUp) {
			this.isUp = isUp;
		}
		
		public float getTurnover() {
			return turnover;
		}
		
		public void setTurnover(float turnover) {
			this.turnover = turnover;
		}
		
		
	}

	@Override
	public void onMoveInScreenRecove() {

	}

	public boolean isCalculateDataExtremum() {
		return isCalculateDataExtremumber;
	}

	@Override
	public void setCalculateDataExtremumber(boolean isCalculateDataExtremumber) {
		this.isCalculateDataExtremumber = isCalculateDataExtremumber;
	}

	@Override
	public void onFlingAnimator(float from, float to, int duration) {

	}

	
	
}
