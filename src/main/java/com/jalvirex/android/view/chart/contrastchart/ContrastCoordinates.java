/*
 * Paints the frame of a comparison chart onto a Canvas: an outer border, horizontal grid lines
 * with labels at the right edge, vertical grid lines with labels under the chart, and, for some
 * chart types, a row of coloured legend text at the top. draw() is the single entry point. It
 * stops when isShow is false, checks the size set in the superclass, then runs the legend, border,
 * horizontal and vertical steps in that order. chartShowType picks the vertical layout: types 1,
 * 11, 19, 22, 26 and 27 get evenly spaced time lines, and every other type gets lines at item
 * positions taken from bottomScaleTextindexArray. All steps share one line paint and change its
 * style and width, so each step sets them before it draws.
 */
package com.jalvirex.android.view.chart.contrastchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;

import java.util.List;

/**坐标系，包括横竖线条，都不能用虚线
 * 坐标系可能会添加文字信息
 */
public class ContrastCoordinates extends ViewContainer {

	/**
	 * Reused on every draw for the border; initPaint creates it, so it is never null after
	 * construction.
	 */
	private RectF backgroundRect;
	
	
	private Paint leftTextPaint = null;
	private Paint rightTextPaint = null;
	private Paint bottomTextPaint = null;
	private Paint infoPaint = null;
	/**
	 * Shared by the border and both grid steps, each of which overwrites its style and stroke
	 * width, so no step can rely on the state another step left behind.
	 */
	private Paint LinePaint = null;
	//左侧坐标文本
	private String[] leftScaleTextArray = new String[0];
	//右侧坐标文本
	private String[] rightScaleTextArray = new String[0];
	//底部坐标文本
	private String[] bottomScaleTextArray = new String[0];
	//底部坐标文本对应的位置
	private Float[] bottomScaleTextindexArray = new Float[0];
	//坐标与坐标文本之间的间隙
	private float space = 0;
	//坐标文本的文字大小
	private float coordinateTextSize = 18;
	//记录一些自定义的类型描述
	private List<String> info;
	/**
	 * Parallel to info: legend entry i uses colors[i], or colors[0] when this list is shorter than
	 * info.
	 */
	private List<Integer> colors;
	
	public ContrastCoordinates(Context context){
		super(context);
		initPaint();
	}

	/**
	 * The arrays are stored as given; a null one makes its .length read throw inside draw, where
	 * the exception is caught and the rest of that frame is skipped.
	 */
	public ContrastCoordinates(Context context, String[] leftScaleTextArray , String[] rightScaleTextArray, String[] bottomScaleTextArray){
		super(context);
		this.leftScaleTextArray = leftScaleTextArray;
		this.rightScaleTextArray = rightScaleTextArray;
		this.bottomScaleTextArray = bottomScaleTextArray;
		initPaint();
	}
	
	@Override
	public void restBaseColor() {
		super.restBaseColor();
		if(LinePaint != null){
			// A line colour of 0 means unset and falls back to light gray, the same rule initPaint
			// applies.
			LinePaint.setColor(mCoordinatesLineColor == 0 ? Color.LTGRAY : mCoordinatesLineColor);
		}
	}

	@Override
	public void onFlingAnimator(float startP, float endP, int duration) {
		
	}

	@Override
	public void onMoveInScreenRecove() {
		
	}


	public static final int MARGIN_TOP = 20;
	public static final int MARGIN_BOTTOM = 30;

	/** 初始化画笔 */
	private void initPaint(){
		backgroundRect = new RectF();
		LinePaint = new Paint();
		LinePaint.setStyle(Paint.Style.FILL);
		LinePaint.setColor(mCoordinatesLineColor == 0 ? Color.LTGRAY : mCoordinatesLineColor);
		LinePaint.setStrokeWidth(1);
		
		leftTextPaint = new Paint();
		leftTextPaint.setTextSize(coordinateTextSize);
		leftTextPaint.setAntiAlias(true);
		leftTextPaint.setColor(Color.GRAY);
		
		rightTextPaint = new Paint();
		rightTextPaint.setTextSize(coordinateTextSize);
		rightTextPaint.setAntiAlias(true);
		rightTextPaint.setColor(Color.GRAY);
		
		bottomTextPaint = new Paint();
		bottomTextPaint.setTextSize(coordinateTextSize);
		bottomTextPaint.setAntiAlias(true);
		bottomTextPaint.setColor(Color.GRAY);
		
		infoPaint = new Paint();
		// Gap in pixels between the right-hand and bottom labels and the chart edges.
		space = 2;
		
	}
	
	@Override
	public void draw(Canvas canvas) {
		try {
			if(!isShow){
				return;
			}
			// Throws on a zero or negative size; the catch below swallows it, so nothing is drawn
			// for that frame.
			checkParameter();
			drawSomethingInfo(canvas, getDrawIndex());
			drawBackground(canvas);
			drawLatitude(canvas);
			drawLongitude(canvas);
		} catch(Exception e){
			e.printStackTrace();
		} 
	}
	/**
	 * 绘制背景 
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		// STROKE is needed so that drawRect outlines the border instead of filling it.
		LinePaint.setStyle(Paint.Style.STROKE);
		LinePaint.setStrokeWidth(1.5f);
		// Each edge is inset by the stroke width so the 1.5px stroke stays inside the view; the
		// left edge starts at PADING_LEFT, leaving that strip for labels.
		backgroundRect.set(PADING_LEFT+LinePaint.getStrokeWidth(), LinePaint.getStrokeWidth(),
				coordinateWidth-LinePaint.getStrokeWidth(), coordinateHeight-LinePaint.getStrokeWidth());
		canvas.drawRect(backgroundRect, LinePaint);
		
		if(chartShowType == 1
				|| chartShowType == 19 || chartShowType == 11
				|| chartShowType == 26 || chartShowType == 27){
			// These lines sit at 5% and 95% of the height, the same rows where drawLatitude places
			// its top and bottom labels.
			canvas.drawLine(PADING_LEFT, coordinateHeight*0.05f, coordinateWidth, coordinateHeight*0.05f, LinePaint);
			canvas.drawLine(PADING_LEFT, coordinateHeight*0.95f, coordinateWidth, coordinateHeight*0.95f, LinePaint);
		}
		
	}
	/**
	 * 绘制经线
	 * @param canvas
	 */
	private void drawLongitude(Canvas canvas) {
		LinePaint.setStrokeWidth(1);
		LinePaint.setStyle(Paint.Style.FILL);
		if (chartShowType == 11
				|| chartShowType == 19
				|| chartShowType == 22
				|| chartShowType == 1
				|| chartShowType == 26
				|| chartShowType == 27) {//分时类别
			drawTimeLongitude(canvas);
		} else {
			drawKLinesLongitude(canvas);
		}
	}
	/**画K线经线  **/
	private void drawKLinesLongitude(Canvas canvas) {
		
		//假如不存在刻度类信息，那么不进行绘制
		if(bottomScaleTextindexArray.length == 0){
			return;
		}
		boolean isDrawText = true;
		//仅类型2绘制文字，其余只绘制坐标线
		if(chartShowType != 2){
			isDrawText = false;
		}
		if(bottomScaleTextArray.length > 0){
			//底部文字的具体信息
			Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
			bottomTextPaint.getFontMetrics(fontMetrics);
			// Only the first label's width is measured, and it is used to space all labels, which
			// assumes they are of similar width.
			float scaleHeight = Math.abs(fontMetrics.ascent);
			float scaleWidth = bottomTextPaint.measureText(bottomScaleTextArray[0]);
			float lastDraw = 0;
			//获得当前的密度
			float echoWith = (coordinateWidth-PADING_LEFT)/showNumbers;
			for (int index = 0; index < bottomScaleTextindexArray.length; index++) {
				//按照对应的坐标位置需要偏移半个echoWith
				float distance = bottomScaleTextindexArray[index]*echoWith + echoWith/2.0f;
				//假如左边超出了坐标范围
				if(distance-scaleWidth/2 < 0 || (coordinateWidth-distance-PADING_LEFT-scaleWidth/2) < 0){
					continue;
				}
				// lastDraw stays 0 until the first line is drawn. The first line needs only half a
				// label width from the edge; each later one needs 1.5 label widths from the
				// previous one. With scaleWidth 40, a first line at 75 means the next accepted
				// position must be at least 135.
				if(lastDraw == 0){
					if(distance-lastDraw >= scaleWidth*0.5){
						canvas.drawLine(distance+PADING_LEFT, 0 , distance+PADING_LEFT, coordinateHeight, LinePaint);
						if(isDrawText){
							// Only reached for type 2; bottomScaleTextArray must then have an
							// entry for every position index, or the index error aborts the frame.
							canvas.drawText(bottomScaleTextArray[index], distance-scaleWidth/2+PADING_LEFT, coordinateHeight+15+scaleHeight/2, bottomTextPaint);
						}
						lastDraw = distance;
					}
				} else {
					if(distance-lastDraw >= scaleWidth*1.5){
						canvas.drawLine(distance+PADING_LEFT, 0 , distance+PADING_LEFT, coordinateHeight, LinePaint);
						if(isDrawText){
							canvas.drawText(bottomScaleTextArray[index], distance-scaleWidth/2+PADING_LEFT, coordinateHeight+15+scaleHeight/2, bottomTextPaint);
						}
						lastDraw = distance;
					}
				}
				
			}
		}
	}

	/**画分时经线  **/
	private void drawTimeLongitude(Canvas canvas) {
		int longitudeNums = bottomScaleTextArray.length;
		//周期性文字坐标
		float longitudeSpace = (coordinateWidth - PADING_LEFT)/(longitudeNums-1);
		Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
		for (int index = 0; index < longitudeNums; index++) {
			//底部文字的具体信息
			String bottomScale = bottomScaleTextArray[index];
			float scaleWidth = bottomTextPaint.measureText(bottomScale);
			bottomTextPaint.getFontMetrics(fontMetrics);
			float scaleHeight = Math.abs(fontMetrics.ascent);
			if(index == 0){
				// Type 11 centres every label in the middle of its gap instead of on a line.
				if (chartShowType == 11) {
					float tempLeft = index * longitudeSpace +
							longitudeSpace / 2.0f - scaleWidth
							/ 2.0f + PADING_LEFT;
					canvas.drawText(bottomScale, tempLeft, coordinateHeight+15+scaleHeight/2, bottomTextPaint);
				} else{
					// The first label is left-aligned at the plot's left edge plus space, and the
					// last is right-aligned at the view's right edge, so neither is clipped.
					canvas.drawText(bottomScale, space+PADING_LEFT, coordinateHeight+15+scaleHeight/2, bottomTextPaint);
				}
				
			}else if(index == longitudeNums -1 ){
				if (chartShowType == 11) {
					float tempLeft = index * longitudeSpace +
							longitudeSpace / 2.0f - scaleWidth
							/ 2.0f + PADING_LEFT;
					canvas.drawText(bottomScale, tempLeft, coordinateHeight+15+scaleHeight/2, bottomTextPaint);
				} else{
					canvas.drawText(bottomScale, coordinateWidth-scaleWidth - space, coordinateHeight+15+scaleHeight/2, bottomTextPaint);
				}
				
			}else{
				// Lines are drawn only for inner labels; the outer edges are covered by the
				// border. With the example above, index 2 gives 225, and the line is drawn at 225
				// - 1 + 50 = 274.
				float tempLongitudeSpace = index*longitudeSpace;
				
				// Types 19 and 26 compress the line positions by a constant factor, so their lines
				// stop short of the right edge while the label spacing stays the same.
				if(chartShowType == 19){
					tempLongitudeSpace = index*longitudeSpace*0.90909094f;
					canvas.drawLine(tempLongitudeSpace-LinePaint.getStrokeWidth()+PADING_LEFT,0,tempLongitudeSpace-LinePaint.getStrokeWidth()+PADING_LEFT,coordinateHeight, LinePaint);
				}else if(chartShowType == 26) {
					tempLongitudeSpace=index*longitudeSpace*(8f/9f);
					canvas.drawLine(tempLongitudeSpace-LinePaint.getStrokeWidth()+PADING_LEFT,0,tempLongitudeSpace-LinePaint.getStrokeWidth()+PADING_LEFT,coordinateHeight, LinePaint);
				} else if(chartShowType == 26) {
					tempLongitudeSpace=index*longitudeSpace*(8f/9f);
					canvas.drawLine(tempLongitudeSpace-LinePaint.getStrokeWidth()+PADING_LEFT,0,tempLongitudeSpace-LinePaint.getStrokeWidth()+PADING_LEFT,coordinateHeight, LinePaint);
				} else{
					canvas.drawLine(tempLongitudeSpace-LinePaint.getStrokeWidth()+PADING_LEFT,0,tempLongitudeSpace-LinePaint.getStrokeWidth()+PADING_LEFT,coordinateHeight, LinePaint);
				}
				if (chartShowType == 11) {
					float tempLeft = index * longitudeSpace +
							longitudeSpace / 2.0f - scaleWidth
							/ 2.0f + PADING_LEFT;
					canvas.drawText(bottomScale, tempLeft, coordinateHeight+15+scaleHeight/2, bottomTextPaint);
				} else{
					// Non-type-11 labels are centred on their line using the possibly scaled
					// position.
					canvas.drawText(bottomScale, tempLongitudeSpace-scaleWidth/2+PADING_LEFT, coordinateHeight+15+scaleHeight/2, bottomTextPaint);
				}
			}
		}
	}
	
	/**
	 * The paint shrinks in 1.5 steps until the text fits inside PADING_LEFT or the size is down to
	 * 1, and the paint size never drops below 1. The change stays on the paint, so callers must
	 * reset the size before measuring the next value. Nothing changes when PADING_LEFT is 0.
	 */
	private void changeTextSize(Paint textPaint, float size, String value){
		//坐标文字的具体信息
		float leftScaleWidth = textPaint.measureText(value);
		//假如文字宽度超出能容纳的长度，则应该在现规定长度中获得
		if(PADING_LEFT > 0 && leftScaleWidth > PADING_LEFT && size > 1){
			float tempSize = size - 1.5f;
			textPaint.setTextSize(tempSize > 0 ? tempSize : 1);
			changeTextSize(textPaint, tempSize, value);
		}
	}
	/**
	 * 绘制纬线
	 * 
	 * @param canvas
	 */
	private void drawLatitude(Canvas canvas) {
		LinePaint.setStrokeWidth(1);
		LinePaint.setStyle(Paint.Style.FILL);
		//分别是左侧坐标，右侧坐标，底部坐标
		int latitudeNums = leftScaleTextArray.length;
		// A right-hand array of a different length is replaced by one of empty strings, so
		// indexing by the left array's count stays in range; a value from setRightScaleTextArray
		// is discarded in that case.
		if(rightScaleTextArray.length != latitudeNums){
			rightScaleTextArray = null;
			rightScaleTextArray = new String[latitudeNums];
			for (int i = 0; i < latitudeNums; i++) {
				rightScaleTextArray[i] = "";
			}
		}
		// Reapplied on every draw, so colours set on these paints elsewhere do not last.
		leftTextPaint.setColor(Color.parseColor("#666666"));
		rightTextPaint.setColor(Color.parseColor("#666666"));
		//满屏高度
		float latitudeSpace = coordinateHeight * 0.9f / (latitudeNums - 1);
		Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
		for (int index = 0; index < latitudeNums; index++) {
			// The sizes are reset on every row because changeTextSize leaves the shrunken size on
			// the paint.
			leftTextPaint.setTextSize(coordinateTextSize);
			rightTextPaint.setTextSize(coordinateTextSize);

			// 坐标文字的具体信息
			String leftScale = leftScaleTextArray[index];
			changeTextSize(leftTextPaint, coordinateTextSize, leftScale);
			float leftScaleWidth = leftTextPaint.measureText(leftScale);
			
			leftTextPaint.getFontMetrics(fontMetrics);
			// The ascent minus the descent gives the text height used to centre labels vertically
			// on their row.
			float leftScaleHeight = (Math.abs(fontMetrics.ascent) - fontMetrics.descent);
			float leftHalfHeight = leftScaleHeight / 2;
			
			// 右侧的信息
			String rightScale = rightScaleTextArray[index];
			
			changeTextSize(rightTextPaint, coordinateTextSize, leftScale);
			float rightScaleWidth = rightTextPaint.measureText(rightScale);
			rightTextPaint.getFontMetrics(fontMetrics);
			float rightScaleHeight = (Math.abs(fontMetrics.ascent) - fontMetrics.descent);
			float rightHalfHeight = rightScaleHeight / 2;
			
			// Row 0 and the last row draw only a label, at 5% and 95%; their lines come from
			// drawBackground, and only for some chart types.
			if(index == 0){
				if(!isHorizontal){
					canvas.drawText(rightScale,
									coordinateWidth - rightScaleWidth - space,
									leftScaleHeight / 2 + coordinateHeight*0.05f,
									rightTextPaint);
				}else{
					canvas.drawText(rightScale,
							coordinateWidth - rightScaleWidth - space,
							leftScaleHeight / 2 + coordinateHeight*0.05f,
							rightTextPaint);
				}
			}else if (index == (latitudeNums-1)) {
				if(!isHorizontal){
					canvas.drawText(rightScale,
							coordinateWidth - rightScaleWidth - space,
							coordinateHeight*0.95f + leftScaleHeight / 2,
							rightTextPaint);
				}else{
					canvas.drawText(rightScale,
							coordinateWidth - rightScaleWidth - space,
							coordinateHeight*0.95f + leftScaleHeight / 2,
							rightTextPaint);
				}
			} else {
				float tempLatitudeSpace = index * latitudeSpace+coordinateHeight*0.05f;
				//绘制纬线
				canvas.drawLine(PADING_LEFT,tempLatitudeSpace, coordinateWidth,tempLatitudeSpace, LinePaint);

				// Among the inner rows only the middle one, (latitudeNums-1)/2 (row 2 of 5), gets
				// a label; every inner row gets a line.
				if(index==(latitudeNums-1)/2){
					if(!isHorizontal){
						canvas.drawText(rightScale,
								coordinateWidth - rightScaleWidth - space,
								rightScaleHeight / 2 + tempLatitudeSpace,
								rightTextPaint);
					}else{
						canvas.drawText(rightScale,
								coordinateWidth - rightScaleWidth - space,
								rightScaleHeight / 2 + tempLatitudeSpace,
								rightTextPaint);
					}
				}
			}
		}
	}

	@Override
	public void checkParameter() {
		if (coordinateHeight <= 0 ) {
			throw new IllegalArgumentException(
					"coordinateHeight can't be zero or smaller than zero");
		}
		if (coordinateWidth <= 0) {
			throw new IllegalArgumentException(
					"coordinateWidth can't be zero or smaller than zero");
		}
	}
	/**
	 * 我们对于坐标需要一些相应的说明
	 * @param canvas
	 */
	private void drawSomethingInfo(Canvas canvas, int lastIndex) {
		// Time-style types show no legend.
		if (chartShowType == 1
				|| chartShowType == 19 || chartShowType == 11
				|| chartShowType == 26 || chartShowType == 27) {
			return;
		}
		// The running x position starts at PADING_LEFT; each entry then advances it by its own
		// width plus 8dp. With PADING_LEFT 50, 8dp as 16px and a 40px first entry, the entries
		// start at x = 66 and x = 122.
		float textSizeSum = PADING_LEFT;
		//那么左侧应该有一定的空间，有8dp
		int infoSpaceLeft = (int) ScreenUtil.dpToPx(mContext, 8);
		int infoSpaceTop = (int) ScreenUtil.dpToPx(mContext, 8);
		if(info != null && info.size() > 0 && colors != null && colors.size() > 0){
			for (int i = 0; i < info.size(); i++) {
				String str = info.get(i);
				int color = colors.get(0);
				if(colors.size() > i){
					color = colors.get(i);
				}
				infoPaint.setColor(color);
				infoPaint.setTextSize(coordinateTextSize);
				infoPaint.setAntiAlias(true);
				// The baseline is at 8dp from the top, so text ascent above that may be cut off by
				// the view's top edge.
				canvas.drawText(str, infoSpaceLeft+textSizeSum, infoSpaceTop, infoPaint);
				textSizeSum = infoPaint.measureText(str)+textSizeSum+infoSpaceLeft;
			}
		}
	}
	
	/**
	 * 该方法用于添加描述
	 * @param info
	 */
	public void setSomethingInfo(List<String> info, List<Integer> color){
		// A null argument keeps the previously stored list rather than clearing it.
		if(info != null){
			this.info = info;
		}
		if(color != null){
			colors = color;
		}
	}
	
	@Override
	public void cleanData() {
		
	}
	/**
	 * 设置底部文字的大小
	 * @param size
	 */
	public void setBottomTextSize(float size){
		// This size lasts until setCoordinateTextSize overwrites it; unlike the side labels, it is
		// not reset on each draw.
		bottomTextPaint.setTextSize(size);
	}
	/**设置底部文字的颜色  **/
	public void setBottomTextColor(int color){
		bottomTextPaint.setColor(color);
	}
	/**设置底部坐标文字  **/
	public void setBottomScaleTextArray(String[] bottomScaleTextArray){
		this.bottomScaleTextArray = bottomScaleTextArray;
	}
	/**  设置左侧文字数据 */
	public void setLeftScaleTextArray(String[] leftScaleTextArray) {
		this.leftScaleTextArray = leftScaleTextArray;
	}
	/**  设置右侧文字数据 */
	public void setRightScaleTextArray(String[] rightScaleTextArray) {
		this.rightScaleTextArray = rightScaleTextArray;
	}
	/**  设置底部坐标文字对应的位置 */
	public void setBottomScaleTextindexArray(Float[] bottomScaleTextindexArray){
		this.bottomScaleTextindexArray = bottomScaleTextindexArray;
	}
	
	/**  设置坐标系的文字大小 */
	public void setCoordinateTextSize(float coordinateTextSize) {
		// The field is what drawLatitude resets to on each row; the paints are also updated here
		// so the bottom text takes the new size.
		this.coordinateTextSize = coordinateTextSize;
		if(leftTextPaint != null){
			leftTextPaint.setTextSize(coordinateTextSize);
		}
		if(rightTextPaint != null){
			rightTextPaint.setTextSize(coordinateTextSize);
		}
		if(bottomTextPaint != null){
			bottomTextPaint.setTextSize(coordinateTextSize);
		}
	}
	
}
