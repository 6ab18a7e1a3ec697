/*
 * Draws a single polyline from dataList over the visible window drawIndex..drawEnd inherited from
 * ViewContainer, with an optional filled area under it. draw() computes the horizontal spacing.
 * drawByPath() then walks the window, skipping invalid values, and getCoordinatePoint() maps each
 * slot and value to pixels. The fill gradient is built in setCoordinateHeight from the colors set
 * at that moment, so fill colors must be set before the height.
 */
package com.jalvirex.android.view.chart.contrastchart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

import com.jalvirex.android.view.chart.viewbeans.ViewContainer;

import java.util.List;

public class ContrastBrokenLine extends ViewContainer {
	private Paint linePaint = null, backgroundPaint = null;
	private int[] colors;
	/**
	 * One value per x slot; Float.MIN_VALUE marks a gap that is never plotted.
	 */
	private float[] dataList;
	private List<float[]> brokenLineData;
	private float xPointWidth;

	private boolean isFill = false;// 是否填充底色
	/**
	 * These gradient colors take effect only at the next setCoordinateHeight call.
	 */
	private int startColor = Color.WHITE;
	private int endColor = Color.BLACK;
	private int backgroundPathIndex = -1;
	
	/**
	 * When false, zero values are skipped for chart types 1, 11, 19, 22, 26 and 27.
	 */
	private boolean mNeedDrawZeroPoint = false;

	public ContrastBrokenLine() {
		this.initPaint();// 初始化画笔
	}

	public ContrastBrokenLine(float yMax, float yMin) {
		YMax = yMax;
		YMin = yMin;
		this.initPaint();// 初始化画笔
	}

	private void initPaint() {
		// 画笔
		linePaint = new Paint();
		linePaint.setAntiAlias(true);// 去除锯齿
		linePaint.setStyle(Paint.Style.STROKE);// 只描边
		linePaint.setStrokeWidth(1f);// 画笔的宽度
		linePaint.setColor(Color.BLACK);// 颜色

		// 背景画笔
		backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.WHITE);
		backgroundPaint.setStyle(Paint.Style.FILL);// 实心
	}

	@Override
	public void draw(Canvas canvas) {
		// Any exception is printed and swallowed, so a bad frame draws nothing instead of crashing
		// the view.
		try {
			// 基类执行
			super.draw(canvas);

			// Type 22 divides by showNumbers - 1, so its points reach both edges; the others
			// divide by showNumbers and sit at slot centres. Example: width 400, PADING_LEFT 0,
			// five points gives spacing 100 (x = 0..400) versus 80 (x = 40..360).
			if (chartShowType == 22) {
				xPointWidth = (coordinateWidth - PADING_LEFT) / (showNumbers - 1);
			} else {
				xPointWidth = (coordinateWidth - PADING_LEFT) / showNumbers;
			}
			drawByPath(canvas, drawEnd);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 使用path画曲线
	private void drawByPath(Canvas canvas, int end) {
		// j counts slots from drawIndex, skipped ones included, so later points keep their x.
		// Skipped points are not moved over, so the line joins the neighbours across a gap.
		boolean isFirst = true;
		PointF pf = null;
		Path backgroundPath = new Path();
		Path linePath = new Path();
		if (isFill) {
			// The fill outline starts at the bottom-left of the plot, even if the first drawn
			// point lies further right.
			backgroundPath.moveTo(PADING_LEFT, coordinateHeight);
		}
		for (int i = drawIndex, j = 0; i < end; i++) {
			try {
				if (chartShowType == 1
						|| chartShowType == 11
						|| chartShowType == 22
						|| chartShowType == 19
						|| chartShowType == 26
						|| chartShowType == 27) {
					// 数据值为无效数据，不绘制，直接跳过
					if (dataList[i] == Float.MIN_VALUE || dataList[i] == 0 && !mNeedDrawZeroPoint) {
						j++;
						continue;
					}
				} else {
					// 不是需求要显示的类型都会跳过无效点的计算
					if (dataList[i] == Float.MIN_VALUE) {
						j++;
						continue;
					}
				}
				// 确定点的位置
				pf = getCoordinatePoint(i, j, end);
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			if (isFirst) {
				linePath.moveTo(pf.x, pf.y);
				isFirst = false;
			} else {
				linePath.lineTo(pf.x, pf.y);
			}
			if (isFill) {
				backgroundPath.lineTo(pf.x, pf.y);
			}
			j++;
		}

		if (isFill) {
			// The fill drops to the bottom under the last point and close() returns to the start.
			// With no points drawn, the fill path holds only its start point.
			if (pf != null) {
				backgroundPath.lineTo(pf.x, coordinateHeight);
			}
			backgroundPath.close();
			canvas.drawPath(backgroundPath, backgroundPaint);
		}

		// The line is drawn after the fill so it stays on top.
		canvas.drawPath(linePath, linePaint);
	}

	@Override
	public int getDataSize() {
		return dataList == null ? 0 : dataList.length;
	}

	@Override
	public void cleanData() {
		dataList = null;
	}

	@Override
	public void onFlingAnimator(float startX, float scrollXLength, int showN) {
	}

	@Override
	public void onMoveInScreenRecove() {

	}

	/**
	 * 获取画图时点的位置信息
	 */
	private PointF getCoordinatePoint(int k, int j, int end) {

		float x, y;
		PointF pointF = new PointF();
		float value = dataList[k];


		if (chartShowType == 22) {
			// Type 22 starts at PADING_LEFT with no half-slot offset, and a NaN y (0/0 when YMax
			// equals YMin and the value equals YMin) is replaced by 2.
			x = PADING_LEFT + j * xPointWidth;
			// Maps YMin..YMax into the middle 90% of the height. With height 200, YMin 0 and YMax
			// 10, a value of 10 gives y = 10 and a value of 0 gives y = 190.
			y = coordinateHeight * 0.05f + coordinateHeight
					* (1 - (value - YMin) / (YMax - YMin)) * 0.9f;
			if (Float.isNaN(y)) {
				y = 2f;
			}
		} else if (chartShowType == 1
				|| chartShowType == 11
				|| chartShowType == 19
				|| chartShowType == 26
				|| chartShowType == 27) {
			x = PADING_LEFT + j * xPointWidth + xPointWidth / 2;
			y = coordinateHeight * 0.05f + coordinateHeight
					* (1 - (value - YMin) / (YMax - YMin)) * 0.9f;
		} else {
			x = PADING_LEFT + j * xPointWidth + xPointWidth / 2;
			// Other types use the full height, so YMax lands at y = 0 and YMin at the bottom.
			y = coordinateHeight * (1 - (value - YMin) / (YMax - YMin));
		}

		pointF.set(x, y);
		return pointF;
	}

	// 控制单根线的颜色
	public void setLineColor(int color) {
		linePaint.setColor(color);
	}

	// 控制单根线的颜色和线条的宽度
	public void setLineColor(int color, float linewidth) {
		linePaint.setColor(color);
		linePaint.setStrokeWidth(linewidth);
	}

	// 控制多根线的颜色
	public void setLineColors(int[] colors) {
		this.colors = colors;
	}

	/**
	 * 背景用渐变色，线用单一颜色 设置背景渐变色定义
	 *
	 * @param pathIndex
	 *            index 折线索引
	 * @param color1
	 *            start asColor
	 * @param color2
	 *            end asColor
	 */
	public void setBackgroundPaintDetails(int pathIndex, int color1, int color2, int alpha) {
		this.backgroundPathIndex = pathIndex;
		this.startColor = color1;
		this.endColor = color2;
		backgroundPaint.setAlpha(alpha); // 透明度0-255
	}

	// 控制单根线的填充色, 渐变
	public void setLineFillColor(int startColor, int endColor, int alpha) {
		isFill = true;
		this.startColor = startColor;
		this.endColor = endColor;
		backgroundPaint.setAlpha(alpha); // 透明度0-255
	}

	// 控制单根线的填充色, 非渐变, 设置开始渐变和结束渐变颜色相同
	public void setLineFillColor(int color, int alpha) {
		// Passing the same color for both ends gives a solid fill.
		setLineFillColor(color, color, alpha);
	}

	@Override
	public void checkParameter() {
		// Rejects zero or negative sizes, which would give an empty plot and zero spacing.
		if (this.coordinateHeight <= 0) {
			throw new IllegalArgumentException("coordinateHeight can't be zero or smaller than zero");
		}
		if (this.coordinateWidth <= 0) {
			throw new IllegalArgumentException("coordinateWidth can't be zero or smaller than zero");
		}
	}

	@Override
	public void setCoordinateHeight(float coordinateHeight) {
		super.setCoordinateHeight(coordinateHeight);
		// Vertical gradient from the top to coordinateHeight, using whatever start and end colors
		// are set now; MIRROR repeats it reversed outside that span.
		Shader lg = new LinearGradient(0, 0, 0, coordinateHeight, startColor, endColor,
				Shader.TileMode.MIRROR);
		backgroundPaint.setShader(lg);
	}

	public List<float[]> getBrokenLineData() {
		return brokenLineData;
	}

	public void setBrokenLineData(List<float[]> brokenLineData) {
		this.brokenLineData = brokenLineData;
	}

	public float[] getDataList() {
		return dataList;
	}

	public void setDataList(float[] dataList) {
		this.dataList = dataList;
	}

	public void setFill(boolean isFill) {
		this.isFill = isFill;
	}

	public boolean isFill() {
		return isFill;
	}

	/**
	 * 设置是否绘制值为0的点
	 * @param b
	 */
	public void isNeedDrawZeroPoint(boolean b) {
		// Controls whether zero values are plotted for the chart types that otherwise skip them.
		mNeedDrawZeroPoint = b;
	}
}
