/*
 * Draws bars above and below a horizontal midline at half the plot height, one per visible data
 * point from drawIndex to drawEnd. The ViewContainer base supplies the plot size, value range,
 * scroll offset and visible window. draw colors each bar from its isUp value and takes the
 * geometry from rectFSet, which refills one shared RectF on each call. Bar length scales turnover
 * against YMax alone, so YMin plays no part in the geometry.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图
 */
public class MidHistogram extends ViewContainer {
	private Paint fillPaint = null;
	private Paint strokePaint = null;
	private Paint textPaint = null;
	private RectF rect;
	private boolean isFill = true;
	private List<Histogram.HistogramBean> dataList = new ArrayList<Histogram.HistogramBean>();
	
	private int upColor = Color.parseColor("#ff322e");
	private int downColor = Color.parseColor("#2eff2e");
	private int evenColor = Color.parseColor("#656565");
	private int textColor = Color.parseColor("#666666");
	private float space = 0;
	
	public MidHistogram() {
		initPaint();
	}
	
	public MidHistogram(float YMax, float YMin) {
		this.YMax = YMax;
		this.YMin = YMin;
		initPaint();
	}
	
	private void initPaint() {
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStrokeWidth(1);
		fillPaint.setColor(Color.GRAY);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(0.3f);
		strokePaint.setColor(Color.GRAY);
		strokePaint.setStyle(Paint.Style.STROKE);
		textPaint = new Paint();
		textPaint.setStrokeWidth(2);
		textPaint.setTextSize(26);
		textPaint.setColor(textColor);
		rect = new RectF();
	}

	@Override
	public void checkParameter() {
		
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			super.draw(canvas);
			float histogramWidth = getCellWidth();
			// The gap is computed only when unset or when it is no longer smaller than a cell,
			// then kept across later draws; with spaceProportion 4, a 12 px cell gives 3, and a
			// later 20 px cell still uses 3.
			if(space == 0 || space >= getCellWidth()) {
				space = histogramWidth / spaceProportion;
			}
			int j = 0; // 计数
			for(int i = this.drawIndex; i < this.drawEnd; i++){
				// Negative indices are skipped without advancing j, so the first real element
				// takes slot 0.
				if (i >= 0) {
					Histogram.HistogramBean bean = dataList.get(i);
					// The even branch is reached only when isUp is NaN, since the two tests cover
					// every other value.
					if(bean.getIsUp() >= 0) {
						fillPaint.setColor(upColor);
					} else if(bean.getIsUp() < 0) {
						fillPaint.setColor(downColor);
					} else {
						fillPaint.setColor(evenColor);
					}
					canvas.drawRect(rectFSet(j, histogramWidth, bean.getIsUp(), bean), fillPaint);
					j ++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置矩形
	 * @param j
	 * @param cellWidth
	 * @param isUp
	 * @param bean
	 * @return
	 */
	private RectF rectFSet(int j, float cellWidth, double isUp, Histogram.HistogramBean bean) {
		// With no element at slot j, the rectangle from the previous call is returned as it is.
		if (dataList.size() - 1 >= j) {
			float left = 0, top = 0, right = 0, bottom = 0;
			// The first slot gets no left inset, so it is wider than the others by space.
			if(j == 0){
				left = PADING_LEFT;
			} else {
				left = j * cellWidth + space + PADING_LEFT;
			}

			right = (j+1) * cellWidth - space + PADING_LEFT;
			// A bar whose turnover equals YMax spans a sixth of the plot height; with height 600
			// it runs from 300 up to 200. An isUp of exactly 0 is colored as up in draw but
			// extends downward here.
			if (isUp > 0){
				top = coordinateHeight / 2 - bean.getTurnover() / YMax * (coordinateHeight / 6.0f);
				bottom = coordinateHeight / 2;
				if (Math.abs(top - bottom) < 2)
					top -= 2;
			}else{
				top = coordinateHeight / 2;
				bottom = coordinateHeight / 2 + bean.getTurnover() / YMax * (coordinateHeight / 6.0f);
				// Down bars shorter than 2 px are extended 2 px downward, as the up ones upward.
				if (Math.abs(top - bottom) < 2)
					bottom += 2;
			}

			rect.set(startX + left, top, startX + right, bottom);
		}
		return rect;
	}

	@Override
	public int getDataSize() {
		return dataList == null ? 0 : dataList.size();
	}
	
	@Override
	public void cleanData() {
		// The list is the caller's own object stored by setDataList, so clearing it empties it for
		// the caller too.
		if(dataList != null){
			dataList.clear();
		}
		dataList = null;
	}
	
	@Override
	public void setCoordinateHeight(float coordinateHeight) {
		super.setCoordinateHeight(coordinateHeight);
	}

	
	@Override
	public void setCoordinateWidth(float coordinateWidth) {
		super.setCoordinateWidth(coordinateWidth);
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

	public List<Histogram.HistogramBean> getDataList() {
		return dataList;
	}

	public void setDataList(List<Histogram.HistogramBean> dataList) {
		this.dataList = dataList;
		if(dataList != null){
			resetBaseValues();
		}
	}

	public boolean isFill() {
		return isFill;
	}

	/**
	 * The style is applied to fillPaint right away and draw never changes it, so it holds for
	 * every bar until set again.
	 */
	public void setFill(boolean isFill) {
		this.isFill = isFill;
		if(isFill)
			fillPaint.setStyle(Paint.Style.FILL);
		else
			fillPaint.setStyle(Paint.Style.STROKE);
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
