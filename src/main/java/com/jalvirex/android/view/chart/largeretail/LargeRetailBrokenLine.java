/*
 * Draws a polyline of float values as a layer inside a ViewContainer coordinate area, and can fill
 * the area under it with a vertical gradient. Each draw first computes the width of one slot from
 * the coordinate width, the left padding and showNumbers. drawByPath then walks dataList from
 * drawIndex to drawEnd and maps each value onto the YMin–YMax range. Skipped values still use up a
 * slot, so every point keeps the x position of its index. The gradient shader is only rebuilt in
 * setCoordinateHeight, so fill colors must be set before the height is set.
 */
package com.jalvirex.android.view.chart.largeretail;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

import com.jalvirex.android.view.chart.viewbeans.ViewContainer;

import java.util.List;

public class LargeRetailBrokenLine extends ViewContainer {
	/**
	 * 画笔
	 */
	private Paint backgroundPaint;
	/**
	 * 画曲线
	 */
	private Paint linePaint;
	/**
	 * 数据
	 */
	private float[] dataList;
	private List<float[]> brokenLineData;
	/**
	 * 该线上极值点1个点与下一个点之间的距离
	 */
	private float xPointWidth;
	
	private boolean isFill;
	/**填充背景色 渐变色起始色*/
	private int startColor;
	/**填充背景色 渐变色结束色*/
	private int endColor;
	
	/**折线背景色 渐变路径下标*/
	private int backgroundPathIndex;
	
	private int[] colors;
	
	/**
	 * When true, draw still runs the container's drawing but skips the line and the fill.
	 */
	private boolean isSuspension;
	
	/**
	 * Controls two things: whether zeros are skipped for chart types 1–3, and whether a zero is
	 * placed at mid-height.
	 */
	private boolean mNeedDrawZeroPoint;
	
	private float lineWidth;
	private int lineColor;
	
	public LargeRetailBrokenLine(){
		this.backgroundPaint = null;
		this.linePaint = null;
		this.isFill = false;
		this.startColor = 0xFFFFFFFF;
		this.endColor = 0xFF000000;
		this.backgroundPathIndex = -1;
		mNeedDrawZeroPoint = false;

		// Set before init so the new line paint takes this width.
		this.lineWidth = 2;
		this.lineColor = 0xFF000000;
		
		init();
	}
	
	private void init(){
		this.linePaint = new Paint();
		this.linePaint.setAntiAlias(true);
		this.linePaint.setStyle(Paint.Style.STROKE);
		this.linePaint.setStrokeWidth(lineWidth);
		this.linePaint.setColor(0xFF000000);
		
		this.backgroundPaint = new Paint();
		this.backgroundPaint.setColor(0xFFFFFFFF);
		this.backgroundPaint.setStyle(Paint.Style.FILL);
	}
	
	public LargeRetailBrokenLine(float YMax, float YMin){
		// 先设置默认颜色与线宽并初始化画笔
		this();
		this.YMax = YMax;
		this.YMin = YMin;
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Any exception is printed and swallowed, so a bad frame leaves a partial drawing rather
		// than crashing the view.
		try {
			super.draw(canvas);
			// Example: coordinateWidth 300, PADING_LEFT 20 and showNumbers 10 give a slot width of
			// 28.
			this.xPointWidth = (this.coordinateWidth - this.PADING_LEFT) / this.showNumbers;
			if(!isSuspension){
				drawByPath(canvas, this.drawEnd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void drawByPath(Canvas canvas, int drawEnd){
		boolean isFirstDraw = true;
		PointF point = null;
		// j is the slot position relative to drawIndex; skipped values still advance it, which
		// leaves a horizontal gap in the line.
		int j = 0;
		Path backgroundPath = new Path();

		Path linePath = new Path();
		
		if(this.isFill){
			// The fill outline starts at the bottom-left corner, so its left edge runs straight up
			// to the first point.
			backgroundPath.moveTo(this.PADING_LEFT,this.coordinateHeight);
		}
		
		for(int i = this.drawIndex;i < drawEnd;i++){
			
			try {
				// Float.MIN_VALUE marks a missing value for every chart type; for types 1–3 a zero
				// is also a gap unless zero points are enabled.
				if (this.chartShowType == 1
						|| this.chartShowType == 2 || this.chartShowType == 3) {
					if (this.dataList[i] == Float.MIN_VALUE || (dataList[i]==0 && !mNeedDrawZeroPoint)) {
						j++;
						continue;
					}
					
				} else {
					if (this.dataList[i] == Float.MIN_VALUE) {
						j++;
						continue;
					}
				}
				
				point = this.getCoordinatePoint(i, j, drawEnd);
				if (isFirstDraw) {
					linePath.moveTo(point.x, point.y);
					isFirstDraw = false;
				} else {
					linePath.lineTo(point.x, point.y);
				}
				
				if (isFill) {
					backgroundPath.lineTo(point.x, point.y);
				}
				j++;
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 画填充色
		if(this.isFill){
			// The outline drops to the bottom under the last point; if no point was drawn, the
			// path is only a moveTo and fills nothing.
			if (point!=null)
				backgroundPath.lineTo(point.x,this.coordinateHeight);
			backgroundPath.close();
			canvas.drawPath(backgroundPath, this.backgroundPaint);
		}

		//分时图线加到背景之上，防止数据一致时背景没有的问题
		canvas.drawPath(linePath, this.linePaint);
	}
	
	@Override
	public int getDataSize(){
		return this.dataList == null ? 0 : this.dataList.length;
	}
	
	@Override
	public void cleanData() {
		this.dataList = null;
	}
	
	@Override
	public void onFlingAnimator(float f, float g, int duration) {
		
	}
	
	@Override
	public void onMoveInScreenRecove() {
		
	}
	
	/**
	 * 获取坐标值
	 * @param dataIndex 数据下标
	 * @param index 在屏幕上的位置序号
	 * @param drawEnd 绘制结束下标
	 * @return 坐标点
	 */
	private PointF getCoordinatePoint(int dataIndex,int index,int drawEnd){
		PointF point = new PointF();
		float data = this.dataList[dataIndex];
		// Points sit at slot centers: with index 2, width 28 and padding 20, x = 56 + 14 + 20 =
		// 90.
		float x = index * this.xPointWidth + (this.xPointWidth/2.0f) + this.PADING_LEFT;
		float y;
		// A flat range puts the point at mid-height, which avoids dividing by zero; a zero value
		// also goes there unless zero points are enabled.
		if(this.YMax == this.YMin){//防万一的情况
			y = this.coordinateHeight/2.0f;
		}else if(data == 0 && !mNeedDrawZeroPoint){
			y = this.coordinateHeight/2.0f;
		}else{
			// With YMin 10 and YMax 20, a value of 15 maps to half the height and 20 maps to the
			// top; values outside the range land outside 0..height.
			y = (1 - ((data - this.YMin) / (this.YMax - this.YMin))) * this.coordinateHeight;
		}
		point.set(x, y);
		return point;
	}
	
	/**
	 * 线的颜色
	 * @param lineColor
	 * @param lineWidth
	 */
	public void setLineColor(int lineColor,float lineWidth){
		this.lineColor = lineColor;
		this.lineWidth = lineWidth;
		this.linePaint.setColor(this.lineColor);
		this.linePaint.setStrokeWidth(this.lineWidth);
	}
	
	/**
	 * 背景色详情 要在配置插入数
	 * @param startColor
	 * @param endColor
	 * @param alpha
	 */
	public void setBackgroundPaintDetails(int backgroundPathIndex,int startColor,int endColor,int alpha){
	   // The colors take effect only at the next setCoordinateHeight and do not turn on fill; the
	   // alpha applies at once.
	   this.backgroundPathIndex =  backgroundPathIndex;
	   this.startColor = startColor;
	   this.endColor  =  endColor;
	   this.backgroundPaint.setAlpha(alpha);
	}
	
	/**
	 * 线与X轴之间填充
	 * @param color1  渐变起始颜色
	 * @param color2  渐变结束颜色
	 * @param alpha  透明度
	 */
	public void setLineFillColor(int color1,int color2,int alpha){
		// Turns on fill; as with the details setter, the new colors reach the shader only through
		// setCoordinateHeight.
		this.isFill  = true;
		this.startColor = color1;
		this.endColor  =  color2;
		this.backgroundPaint.setAlpha(alpha);
	}
	
	/**
	 * 线与X轴之间填充
	 * @param color  颜色值
	 * @param alpha  透明度
	 */
	public void setLineFillColor(int color,int alpha){
		this.setLineFillColor(color, color, alpha);
	}
	
	@Override
	public void checkParameter(){
		super.checkParameter();
		if(this.coordinateHeight <= 0){
			throw new IllegalArgumentException("coordinateHeight can't be zero or smaller than zero");
		}
		if(this.coordinateWidth <= 0){
			throw new IllegalArgumentException("coordinateWidth can't be zero or smaller than zero");
		}
	}
	
	/**
	 * 设置背景渐变
	 * @param coordinateHeight
	 */
	@Override
	public void setCoordinateHeight(float coordinateHeight) {
		super.setCoordinateHeight(coordinateHeight);
		// The gradient runs from startColor at the top to endColor at the bottom and mirrors
		// beyond that height.
		LinearGradient lg = new LinearGradient(0, 0, 0, coordinateHeight, this.startColor, this.endColor, Shader.TileMode.MIRROR );
		this.backgroundPaint.setShader(lg);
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
	
	public boolean isFill(){
		return this.isFill;
	}

	//是否绘制数值为0的点
	public void isNeedDrawZeroPoint(boolean isNeedDraw){
		mNeedDrawZeroPoint = isNeedDraw;
	}
	
	public void setSuspension(boolean isSuspension) {
		this.isSuspension = isSuspension;
	}
}
