/*
 * Draws a chart's coordinate frame on a Canvas: horizontal grid lines with left and right value
 * labels, vertical time or candle lines with bottom labels, a border, two optional dashed pressure
 * and support lines with boxed captions, and a row of coloured info text. draw() runs drawLatitude
 * (lines only), then drawLongitude, then drawBackground, so the border ends up on top;
 * drawLatitudeText is a separate pass that draws only the value labels. chartShowType, which comes
 * from the container, picks the layout in both the latitude and the longitude code. The paints are
 * shared and changed from step to step (style, stroke width, colour, text size), so each step sets
 * what it needs before drawing. Prices are turned into pixel rows by getPointYValue from YMax,
 * YMin and coordinateHeight, and onTouchEvent uses the same mapping to fire the pressure-line
 * callback.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

import java.util.List;

/**
 * 坐标对象，支持不同场景的最基本的表现形式
 */
public class Coordinates extends ViewContainer {
    public final static int MARGIN_TOP = 20;// 领域间距
    /**
     * Static and not final: initPaint overwrites it with 15dp every time any instance is built, so
     * all instances share one value. Bottom labels are centred in this band below
     * coordinateHeight, with their baseline at coordinateHeight + MARGIN_BOTTOM / 2 + ascent / 2.
     */
    public static int MARGIN_BOTTOM = 30;
    
    // 坐标左侧文本画笔
    private Paint leftTextPaint = null;
    
    // 坐标右侧文本画笔
    private Paint rightTextPaint = null;
    
    // 坐标底部文本画笔
    private Paint bottomTextPaint = null;
    
    // 信息区域画笔
    private Paint infoPaint = null;
    
    // 线条画笔
    private Paint mLinePaint = null;
    
    // 虚线条画笔
    private Paint mDashLinePaint = null;
    
    // KPA虚线条画笔
    private Paint mKPADashLinePaint = null;
    
    // 区域背景矩形
    private RectF backgroundRect;
    
    // 左Y轴威数信息
    private String[] leftScaleTextArray = new String[0];

    // 右Y轴威数信息
    private String[] rightScaleTextArray = new String[0];

    // X轴威数信息
    private String[] bottomScaleTextArray = new String[0];

    // X轴威数集合索引信息
    private Float[] bottomScaleTextindexArray = new Float[0];
    
    // 要展示的信息数据集
    private List<String> info;
    
    // 要展示的信息数据颜色集
    private List<Integer> colors;
    
    // 字体度量信息
    private Paint.FontMetrics fm;
    
    // 坐标轴数值文字间隔宽度，初始化画笔时设为2
    private float space = 0;
    
    // 坐标轴数字文字初始大小
    private float coordinateTextSize = 18f;
    
    // 信息区域top
    private int maPaddingTop = 0;

    // 左上角按钮宽度，竖屏时信息文字从其右侧开始绘制
    private int leftTopButtonWidth = 0;

    /**
     * The value -1 means no override. Any other value replaces the top-row left label with this
     * volume, formatted by NumberUtils.formatToChineseCount.
     */
    private double mCurrentVolume = -1;

    /**
     * 根据内容自动计算合适文字大小
     */
    private float currentTextSize = ScreenUtil.spToPx(mContext, 9);

    /**
     * Cleared on the first portrait draw of the type-27 layout, after the shrink loop has fitted
     * the last bottom label into the trailing part. Later draws reuse currentTextSize and do not
     * measure again, so setCoordinateTextSize does not redo the fit.
     */
    private boolean isFisrtCal = true;

    /**
     * BS压力位
     */
    private float mBSHeightPressurePrice = -1;//压力位综合价

    /**
     * Score shown in the pressure caption. It is only read when mBSHeightPressurePrice is not -1.
     */
    private int mBSHeightPressureScroe = 0;//压力位综合评分

    /**
     * The value -1 hides the support line and its caption. The price is also the value that
     * drawLatitude and onTouchEvent map to a pixel row.
     */
    private float mBSLowPressurePrice = -1;//支撑位综合价

    /**
     * Score shown in the support caption next to mBSLowPressurePrice.
     */
    private int mBSLowPressureScroe = 0;//支撑位综合评分

    /**
     * 是否需要显示BS压力位Text
     * true:显示，false:不显示
     */
    private boolean needShowBSKPAText = true;

    /**
     * When this is null, onTouchEvent skips the distance check entirely.
     */
    private PressureLineClick mPressureLineClick;

    /**
     * 压力线点击回调接口
     */
    public interface PressureLineClick{

        /**
         * Called from onTouchEvent when the touch y is less than 30 px from the pixel row of
         * either price.
         */
        void onPressureLineClick();
    }

    /**
     * The scale arrays keep their empty defaults. With zero left labels, drawLatitude's row loop
     * does not run, so only pressure lines, longitude lines and the border can appear. initPaint
     * runs after super so that mContext is available for the dp conversions.
     */
    public Coordinates(Context context) {
        super(context);
        initPaint();
    }

    /**
     * The three arrays are kept as given, not copied. drawLatitude may later replace the right
     * array with one padded with empty strings if its length differs from the left array.
     */
    public Coordinates(Context context, String[] leftScaleTextArray, String[] rightScaleTextArray, String[] bottomScaleTextArray) {
        super(context);
        this.leftScaleTextArray = leftScaleTextArray;
        this.rightScaleTextArray = rightScaleTextArray;
        this.bottomScaleTextArray = bottomScaleTextArray;
        initPaint();
    }

    /**
     * Only read by drawSomethingInfo, and only in portrait: it shifts the info row right by this
     * many pixels so the text starts past a button in the top-left corner.
     */
    public void setLeftTopButtonWidth(int leftTopButtonWidth){
        this.leftTopButtonWidth = leftTopButtonWidth;
    }

    /**
     * Reapplies the container's line and text colours to the grid and label paints after super has
     * refreshed them. A line colour of 0 falls back to light grey, as in initPaint.
     * mKPADashLinePaint and infoPaint are left alone, because drawLatitude and drawSomethingInfo
     * set their colours on every draw.
     */
    @Override
    public void restBaseColor() {
        super.restBaseColor();

        if (mLinePaint != null) {
            mLinePaint.setColor(mCoordinatesLineColor == 0 ? Color.LTGRAY : mCoordinatesLineColor);
        }

        if (mDashLinePaint != null) {
            mDashLinePaint.setColor(mCoordinatesLineColor == 0 ? Color.LTGRAY : mCoordinatesLineColor);
        }

        if (leftTextPaint != null) {
            leftTextPaint.setColor(mCoordinateTextColor);
        }

        if (rightTextPaint != null) {
            rightTextPaint.setColor(mCoordinateTextColor);
        }

        if (bottomTextPaint != null) {
            bottomTextPaint.setColor(mCoordinateTextColor);
        }
    }

    /**
     * Only stores the prices and scores; the lines appear on the next draw via drawLatitude.
     * Passing -1 for a price hides that line and its caption.
     */
    public void drawPressureLine(float heightPrice, float lowPrice, int heightScroe, int lowScroe){
        mBSHeightPressurePrice = heightPrice;
        mBSHeightPressureScroe = heightScroe;

        mBSLowPressurePrice = lowPrice;
        mBSLowPressureScroe = lowScroe;
    }

    /**
     * Builds every paint once. The two dash effects use 4/4 and 6/6 on-off intervals, and the
     * pressure paint is a 2.2 px stroke. The label paints start at coordinateTextSize (18) until
     * setCoordinateTextSize changes it. fm is one FontMetrics buffer that the drawing methods
     * refill before each measurement.
     */
    private void initPaint() {
        MARGIN_BOTTOM = (int) ScreenUtil.dpToPx(mContext, 15);

        backgroundRect = new RectF();

        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(mCoordinatesLineColor == 0 ? Color.LTGRAY : mCoordinatesLineColor);
        mLinePaint.setStrokeWidth(1f);

        mDashLinePaint = new Paint();
        mDashLinePaint.setStyle(Paint.Style.FILL);
        mDashLinePaint.setColor(mCoordinatesLineColor == 0 ? Color.LTGRAY : mCoordinatesLineColor);
        mDashLinePaint.setStrokeWidth(1f);
        mDashLinePaint.setPathEffect(new DashPathEffect(new float[]{4, 4, 4, 4}, 4));

        mKPADashLinePaint = new Paint();
        mKPADashLinePaint.setStyle(Paint.Style.STROKE);
        mKPADashLinePaint.setColor(mCoordinatesLineColor == 0 ? Color.LTGRAY : mCoordinatesLineColor);
        mKPADashLinePaint.setStrokeWidth(2.2f);
        mKPADashLinePaint.setPathEffect(new DashPathEffect(new float[]{6, 6, 6, 6}, 6));
        
        leftTextPaint = new Paint();
        leftTextPaint.setTextSize(coordinateTextSize);
        leftTextPaint.setAntiAlias(true);
        leftTextPaint.setColor(mCoordinateTextColor);
        
        rightTextPaint = new Paint();
        rightTextPaint.setTextSize(coordinateTextSize);
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setColor(mCoordinateTextColor);
        
        bottomTextPaint = new Paint();
        bottomTextPaint.setTextSize(coordinateTextSize);
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setColor(mCoordinateTextColor);

        infoPaint = new Paint();
        space = 2;
        maPaddingTop = (int) ScreenUtil.dpToPx(mContext, 8);
        fm = new Paint.FontMetrics();
    }

    /**
     * Intentionally empty; draw still calls it before drawing, so a subclass can validate state
     * there.
     */
    @Override
    public void checkParameter() {

    }


    /**
     * The layers are drawn in a fixed order: grid rows and pressure lines, then vertical lines,
     * then the border last, so it covers line ends at the edges. Value labels are not drawn here,
     * because drawLatitude gets isNeedShowText false; they come from drawLatitudeText. Any
     * exception is printed and swallowed, so a failure partway through leaves the layers drawn so
     * far on the canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
            if (isShow) {
                checkParameter();
                drawLatitude(canvas, true, false);
                drawLongitude(canvas);
                drawBackground(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The event's action is not read, so every event passed in (down, move or up) is tested. The
     * check only runs when a listener is set and at least one price is not -1; both rows are then
     * computed and compared with event.getY() against a 30 px tolerance.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if(mPressureLineClick != null){
            if(mBSHeightPressurePrice != -1 || mBSLowPressurePrice != -1){
                float heightPx = getPointYValue(mBSHeightPressurePrice);
                float lowPx = getPointYValue(mBSLowPressurePrice);
                if(Math.abs(event.getY() - heightPx) < 30 || Math.abs(event.getY() - lowPx) < 30){
                    mPressureLineClick.onPressureLineClick();
                }
            }
        }
    }

    /**
     * Maps a value to a y pixel measured down from the top of the plot: ty = coordinateHeight /
     * (YMax - YMin) * (YMax - yValue). For example, height 200, YMax 10, YMin 0 and value 7.5 give
     * 200 / 10 * 2.5 = 50. With outYNeedShow true, values above YMax or below YMin are clamped to
     * the top or bottom; with false they map past the edges (negative above, beyond
     * coordinateHeight below).
     */
    float getPointYValue(float yValue, boolean outYNeedShow) {
        // 如果值一样则取中间
        float ty = 0;
        // A flat range would divide by zero, so every value is put on the middle row.
        if (YMax == YMin) {
            ty = coordinateHeight / 2;

        } else {
            if (yValue == YMax || (outYNeedShow && yValue > YMax)) {  // 如果值就等于最大值则取最顶端
                ty = 0;
            } else if (yValue == YMin || (outYNeedShow && yValue < YMin)) { // 如果值就等于最小值则取最低端
                ty = coordinateHeight;
            } else {
                ty = ((coordinateHeight) / (YMax - YMin)) * (YMax - yValue);
                // The division can still give NaN or Infinity (for example, when the range is
                // extremely small), and the middle row is used instead.
                if (Float.isNaN(ty) || Float.isInfinite(ty)) {  // 防止小几率出现值不准确
                    ty = coordinateHeight / 2;
                }
            }
        }
        return ty;
    }

    /**
     * 根据Y轴值求得值在Y轴上面的位置
     *
     * @param price Y轴值
     * @return float Y轴位置
     */
    private float getPointYValue(float price) {
        // No clamping, so out-of-range prices land outside 0..coordinateHeight; drawLatitude
        // relies on this to leave such lines undrawn.
        return getPointYValue(price, false);
    }

    /**
     * 绘制边框
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // Switches the shared line paint to a 1.5 px stroke. drawLongitude and drawLatitude set
        // the style and width back before they draw with it on the next frame.
        mLinePaint.setStyle(Style.STROKE);
        mLinePaint.setStrokeWidth(1.5f);
        // Insets the border by the stroke width so the whole stroke stays inside the plot. For
        // example, PADING_LEFT 60, width 500, height 300 and stroke 1.5 give (61.5, 1.5, 498.5,
        // 298.5).
        backgroundRect.set(PADING_LEFT + mLinePaint.getStrokeWidth(), mLinePaint.getStrokeWidth(),
                coordinateWidth - mLinePaint.getStrokeWidth(), coordinateHeight - mLinePaint.getStrokeWidth());
        canvas.drawRect(backgroundRect, mLinePaint);
    }

    /**
     * 只绘制坐标系的纬度文字值
     *
     * @param canvas
     */
    public void drawLatitudeText(Canvas canvas) {
        // Draws the labels without the grid rows. The pressure and support lines do not depend on
        // either flag, so they are drawn again in this pass.
        drawLatitude(canvas, false, true);
    }

    /**
     * 绘制坐标系的经度信息
     *
     * @param canvas
     */
    private void drawLongitude(Canvas canvas) {
        // Resets the style to FILL, because drawBackground leaves the shared paint as a stroke.
        // Types 11, 22, 1, 23, 25 and 26 use the evenly spaced time axis, 19 and 27 have their own
        // split layouts, and every other type uses the candle-index layout.
        mLinePaint.setStyle(Style.FILL);
        if (this.chartShowType == 11 || this.chartShowType == 22 || this.chartShowType == 1
                || this.chartShowType == 23 || this.chartShowType == 25
                || this.chartShowType == 26) {
            drawTimeLongitude(canvas);
        } else if (this.chartShowType == 19) {
            drawTimeHKLongitude(canvas);
        } else if (this.chartShowType == 27) {
            drawTimeKCBLongitude(canvas);
        } else {
            drawKLinesLongitude(canvas);
        }
    }

    /**
     * Draws nothing unless both the index array and the label array are non-empty. Type 24 gets
     * labels without vertical lines. The other candle types always get lines, but labels only when
     * the type is 2.
     */
    private void drawKLinesLongitude(Canvas canvas) {
        if (bottomScaleTextindexArray.length != 0) {
            if (chartShowType == 24) {
                if (bottomScaleTextArray.length > 0) {
                    drawOthersLongitudeWithText(canvas, false);
                }
            } else {
                boolean isDraw = false;
                if (chartShowType == 2) {
                    isDraw = true;
                }
                if (bottomScaleTextArray.length > 0) {
                    drawKLinesLongitudeWithText(canvas, isDraw);
                }
            }
        }
    }

    /**
     * 绘画K线x轴刻度线和文字
     *
     * @param canvas
     */
    private void drawKLinesLongitudeWithText(Canvas canvas, boolean isDrawText) {
        // Every label is assumed to be as wide as the first one, and that width drives both the
        // edge checks and the spacing rules. A label at candle index k is centred at k * cellWidth
        // + cellWidth / 2 + startX, so the centre of a candle follows the horizontal offset
        // startX.
        mLinePaint.setStrokeWidth(1f);
        bottomTextPaint.getFontMetrics(fm);
        float scaleHeight = Math.abs(fm.ascent);
        float scaleWidth = bottomTextPaint.measureText(bottomScaleTextArray[0]);
        float lastDraw = 0f;
        float echoWith = getCellWidth();
        int size = bottomScaleTextindexArray.length;
        boolean isDrawLast = false;
        for (int i = 0; i < bottomScaleTextindexArray.length; i++) {
            // When the last index times the cell width is less than one label width, all the data
            // fits under a single label, so only the first label is drawn, at the left edge, and
            // isDrawLast then sends the later rows to the spacing path. isDrawLast is only set
            // when text is drawn, so with text off every pass takes this branch and no line is
            // drawn.
            if (!isDrawLast && bottomScaleTextindexArray[size - 1] * echoWith < scaleWidth) {
                if (isDrawText) {
                    canvas.drawText(bottomScaleTextArray[i], PADING_LEFT + bottomTextPaint.getStrokeWidth(), coordinateHeight + MARGIN_BOTTOM / 2
                            + scaleHeight / 2, bottomTextPaint);
                    isDrawLast = true;
                }
                lastDraw = bottomScaleTextindexArray[size - 1] * echoWith;
            } else {
                // For example, cell 10, startX 0 and index 20 give 20 * 10 + 5 = 205 px from the
                // left of the plot. PADING_LEFT is added only when drawing.
                float distance = bottomScaleTextindexArray[i] * echoWith + echoWith / 2 + startX;
                // The label must not cross either edge: half its width must fit left of the
                // centre, and half its width must fit before coordinateWidth - PADING_LEFT.
                if (distance - scaleWidth / 2 >= 0 && coordinateWidth - distance - PADING_LEFT - scaleWidth / 2 >= 0) {
                    // The first drawn line only needs half a label width of clearance from the
                    // left. Each later one needs 1.5 label widths from the last drawn one, so
                    // labels never overlap. For example, with label width 60, centres 205 and 405
                    // are both drawn (200 ≥ 90), while a centre at 260 would be skipped.
                    if (lastDraw == 0) {
                        if ((distance - lastDraw) >= scaleWidth * 0.5) {
                            canvas.drawLine(distance + PADING_LEFT, 0, distance + PADING_LEFT, coordinateHeight, mLinePaint);
                            if (isDrawText) {
                                canvas.drawText(bottomScaleTextArray[i], distance - scaleWidth / 2 + PADING_LEFT, coordinateHeight + MARGIN_BOTTOM / 2
                                        + scaleHeight / 2, bottomTextPaint);
                            }


                            lastDraw = distance;
                        }
                    } else {
                        if ((distance - lastDraw) >= scaleWidth * 1.5) {
                            canvas.drawLine(distance + PADING_LEFT, 0, distance + PADING_LEFT, coordinateHeight, mLinePaint);
                            if (isDrawText) {
                                canvas.drawText(bottomScaleTextArray[i], distance - scaleWidth / 2 + PADING_LEFT, coordinateHeight + MARGIN_BOTTOM / 2
                                        + scaleHeight / 2, bottomTextPaint);
                            }

                            lastDraw = distance;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same centre formula and edge test as the candle layout, but without the spacing rule. It
     * loops over the labels and reads the index at the same position, so the index array must be
     * at least as long as the label array. The line flag is false from its only caller.
     */
    private void drawOthersLongitudeWithText(Canvas canvas, boolean isDrawLine) {
        mLinePaint.setStrokeWidth(1f);
        bottomTextPaint.getFontMetrics(fm);
        float scaleHeight = Math.abs(fm.ascent);
        float scaleWidth = bottomTextPaint.measureText(bottomScaleTextArray[0]);

        float argeWith = getCellWidth();
        for (int i = 0; i < bottomScaleTextArray.length; i++) {
            float distance = bottomScaleTextindexArray[i] * argeWith + argeWith / 2 + startX;
            if (distance - scaleWidth / 2 >= 0 && coordinateWidth - distance - PADING_LEFT - scaleWidth / 2 >= 0) {
                canvas.drawText(bottomScaleTextArray[i], distance - scaleWidth / 2 + PADING_LEFT, coordinateHeight + MARGIN_BOTTOM / 2 + scaleHeight / 2,
                        bottomTextPaint);
                if (isDrawLine) {
                    canvas.drawLine(distance + PADING_LEFT, 0, distance + PADING_LEFT, coordinateHeight, mLinePaint);
                }

            }
        }
    }

    /**
     * 绘画TK时间线x轴
     *
     * @param canvas
     */
    private void drawTimeLongitude(Canvas canvas) {

        // Splits the plot width into longitudeNums - 1 equal gaps. For example, width 560,
        // PADING_LEFT 60 and 5 labels give 125 px, with boundaries at 0, 125, 250, 375 and 500.
        // The first label is left-aligned and the last right-aligned, so they stay inside the
        // plot. Inner indices get a line and a label centred on it.
        mLinePaint.setStrokeWidth(1f);
        int longitudeNums = bottomScaleTextArray.length;
        float longitudeSpace = (coordinateWidth - PADING_LEFT) / (longitudeNums - 1);
        for (int i = 0; i < longitudeNums; i++) {
            String bottomScale = bottomScaleTextArray[i];
            float scaleWidth = bottomTextPaint.measureText(bottomScale);
            bottomTextPaint.getFontMetrics(fm);
            float scaleHeight = Math.abs(fm.ascent);
            if (i == 0) {
                // For type 11, each label is centred in the middle of its gap (i * gap + gap / 2)
                // instead of on a boundary, so labels name intervals rather than instants.
                if (chartShowType == 11) {
                    float tempLeft = i * longitudeSpace + longitudeSpace / 2 - scaleWidth / 2 + PADING_LEFT;
                    canvas.drawText(bottomScale, tempLeft, coordinateHeight + MARGIN_BOTTOM / 2 + scaleHeight / 2, bottomTextPaint);
                } else {
                    canvas.drawText(bottomScale, space + PADING_LEFT, coordinateHeight + MARGIN_BOTTOM / 2 + scaleHeight / 2, bottomTextPaint);
                }

            } else if (i == longitudeNums - 1) {
                if (chartShowType == 11) {
                    float tempLeft = i * longitudeSpace + longitudeSpace / 2 - scaleWidth / 2 + PADING_LEFT;
                    canvas.drawText(bottomScale, tempLeft, coordinateHeight + MARGIN_BOTTOM / 2 + scaleHeight / 2, bottomTextPaint);
                } else {
                    canvas.drawText(bottomScale, coordinateWidth - scaleWidth - space, coordinateHeight + MARGIN_BOTTOM / 2 + scaleHeight / 2, bottomTextPaint);
                }

            } else {

                // For types 19, 26 and 27, the inner positions are scaled by a fixed factor below
                // 1, which pulls the inner lines toward the left and leaves the rest of the width
                // past the last inner line.
                float tempLongitudeSpace = i * longitudeSpace;
                if (chartShowType == 19) {
                    tempLongitudeSpace = i * longitudeSpace * 0.90909094f;
                } else if (chartShowType == 26) {
                    tempLongitudeSpace = i * longitudeSpace * 0.8888889f;
                } else if (chartShowType == 27) {
                    tempLongitudeSpace = i * longitudeSpace * 0.8888889f;
                }
                // Subtracting the stroke width moves the 1 px line just left of the computed
                // position. The same offset is used in every time layout.
                canvas.drawLine(tempLongitudeSpace - mLinePaint.getStrokeWidth() + PADING_LEFT, 0, tempLongitudeSpace - mLinePaint.getStrokeWidth()
                        + PADING_LEFT, coordinateHeight, mLinePaint);
                if (chartShowType == 11) {
                    float tempLeft = i * longitudeSpace + longitudeSpace / 2 - scaleWidth / 2 + PADING_LEFT;
                    canvas.drawText(bottomScale, tempLeft, coordinateHeight + MARGIN_BOTTOM / 2 + scaleHeight / 2, bottomTextPaint);
                } else {
                    canvas.drawText(bottomScale, tempLongitudeSpace - scaleWidth / 2 + PADING_LEFT, coordinateHeight + MARGIN_BOTTOM / 2 + scaleHeight / 2,
                            bottomTextPaint);
                }


            }
        }
    }

    /**
     * 绘画时间线x轴
     *
     * @param canvas
     */
    private void drawTimeHKLongitude(Canvas canvas) {
        mLinePaint.setStrokeWidth(1f);
        int longitudeNums = bottomScaleTextArray.length;
        // The plot width is split into showNumbers equal slots. The first 151 slots form the first
        // segment and the next 191 slots the second. For example, width 684 and showNumbers 342
        // give 2 px slots, a first segment of 302 px and a second of 382 px.
        final float useWidth = coordinateWidth - PADING_LEFT;
        final float averageWidth = useWidth / showNumbers;
        final float morWidth = averageWidth * 151;
        final float aftWidth = averageWidth * 191;
        for (int i = 0; i < longitudeNums; i++) {
            String bottomScale = bottomScaleTextArray[i];
            float scaleWidth = bottomTextPaint.measureText(bottomScale);
            bottomTextPaint.getFontMetrics(fm);
            float scaleHeight = Math.abs(fm.ascent);
            // Each label index has a fixed role. Index 0 is a left-aligned label. Index 1 is a
            // line, with no label, at the middle of the first segment (151 px in the example).
            // Index 2 is a line plus a centred label at the end of the first segment (302 px). The
            // last index is a right-aligned label. Every other index is a line at the middle of
            // the second segment (302 + 191 = 493 px).
            if (i == 0) {
                canvas.drawText(bottomScale, space + PADING_LEFT, coordinateHeight + MARGIN_BOTTOM / 2.0f + scaleHeight / 2, bottomTextPaint);
            } else if (i == 1) {
                // This local startX shadows the field startX used by the candle layouts. It is a
                // position within this layout only.
                float startX = morWidth / 2.0f;
                canvas.drawLine(startX - mLinePaint.getStrokeWidth() + PADING_LEFT, 0, startX - mLinePaint.getStrokeWidth() + PADING_LEFT, coordinateHeight,
                        mLinePaint);
            } else if (i == 2) {
                canvas.drawLine(morWidth - mLinePaint.getStrokeWidth() + PADING_LEFT, 0, morWidth - mLinePaint.getStrokeWidth() + PADING_LEFT, coordinateHeight,
                        mLinePaint);
                canvas.drawText(bottomScale, morWidth - scaleWidth / 2 + PADING_LEFT, coordinateHeight + MARGIN_BOTTOM / 2.0f + scaleHeight / 2,
                        bottomTextPaint);
            } else if (i == longitudeNums - 1) {
                canvas.drawText(bottomScale, coordinateWidth - scaleWidth - space, coordinateHeight + MARGIN_BOTTOM / 2.0f + scaleHeight / 2, bottomTextPaint);
            } else {
                float startX = (aftWidth / 2.0f) + morWidth;
                canvas.drawLine(startX - mLinePaint.getStrokeWidth() + PADING_LEFT, 0, startX - mLinePaint.getStrokeWidth() + PADING_LEFT, coordinateHeight,
                        mLinePaint);
            }
        }
    }

    /**
     * 绘画科创板时间线x轴
     *
     * @param canvas
     */
    private void drawTimeKCBLongitude(Canvas canvas) {
        mLinePaint.setStrokeWidth(1f);
        int longitudeNums = bottomScaleTextArray.length;
        final float useWidth = coordinateWidth - PADING_LEFT;
        // The first fixed fraction of the width is the main part, and the rest is a narrow
        // trailing part. Inner lines are spaced over the main part only, using longitudeNums - 2
        // gaps, because the last two labels are placed against the trailing part.
        final float mainWidth = useWidth * 0.9029851f;
        final float kcbWidth = useWidth - mainWidth;
        float longitudeSpace = mainWidth / (longitudeNums - 2);
        for (int i = 0; i < longitudeNums; i++) {
            String bottomScale = bottomScaleTextArray[i];
            float scaleWidth = bottomTextPaint.measureText(bottomScale);
            bottomTextPaint.getFontMetrics(fm);
            float scaleHeight = Math.abs(fm.ascent);
            if (i == 0) {
                canvas.drawText(bottomScale, space + PADING_LEFT, coordinateHeight + MARGIN_BOTTOM / 2.0f + scaleHeight / 2, bottomTextPaint);
            } else if (i == longitudeNums - 1) {
                // In portrait, the last label has to fit the narrow trailing part, so its text
                // size may be reduced. In landscape it is drawn right-aligned at the normal size.
                if (!this.isHorizontal) {
                    float newScaleWidth = 0f;
                    // On the first pass, the size drops by 1 and the label is measured again until
                    // it fits kcbWidth. The check for a size below 6 comes after the decrement, so
                    // the loop can end one step below 6 (for example, 6 becomes 5). The result is
                    // stored in currentTextSize. If the label fits at once, the loop does not run,
                    // and currentTextSize takes the paint's current size.
                    if (isFisrtCal) {
                        isFisrtCal = false;
                        newScaleWidth = bottomTextPaint.measureText(bottomScale);
                        while (newScaleWidth > kcbWidth) {
                            currentTextSize--;
                            bottomTextPaint.setTextSize(currentTextSize);
                            newScaleWidth = bottomTextPaint.measureText(bottomScale);
                            if (currentTextSize < 6f) {
                                break;
                            }
                        }
                        currentTextSize = bottomTextPaint.getTextSize();
                    } else {
                        // Later passes apply the stored size without measuring again, so a label
                        // that changes width later is not refitted.
                        bottomTextPaint.setTextSize(currentTextSize);
                        newScaleWidth = bottomTextPaint.measureText(bottomScale);
                    }
                    bottomTextPaint.getFontMetrics(fm);
                    float newScaleHeight = Math.abs(fm.ascent);
                    canvas.drawText(bottomScale, coordinateWidth - newScaleWidth - space, coordinateHeight + MARGIN_BOTTOM / 2.0f + newScaleHeight / 2,
                            bottomTextPaint);
                    // Restores the shared bottom paint after this one label. This also replaces
                    // any size set through setBottomTextSize.
                    bottomTextPaint.setTextSize(coordinateTextSize);
                } else {
                    canvas.drawText(bottomScale, coordinateWidth - scaleWidth - space, coordinateHeight + MARGIN_BOTTOM / 2.0f + scaleHeight / 2,
                            bottomTextPaint);
                }
            } else if (i == longitudeNums - 2) {
                // The label is right-aligned to the start of the trailing part, and the line is
                // drawn at that boundary.
                float startX = coordinateWidth - kcbWidth;
                // coordinateWidth already includes the left padding, so PADING_LEFT is not added
                // here as it is for the other lines.
                canvas.drawText(bottomScale, startX - scaleWidth - space, coordinateHeight + MARGIN_BOTTOM / 2.0f + scaleHeight / 2, bottomTextPaint);
                canvas.drawLine(startX - mLinePaint.getStrokeWidth(), 0, startX - mLinePaint.getStrokeWidth(), coordinateHeight,
                        mLinePaint);
            } else {
                // Inner lines sit at i times the main-part gap from the left of the plot, with
                // their labels centred on them.
                float tempLongitudeSpace = i * longitudeSpace;
                canvas.drawLine(tempLongitudeSpace - mLinePaint.getStrokeWidth() + PADING_LEFT, 0, tempLongitudeSpace - mLinePaint.getStrokeWidth()
                        + PADING_LEFT, coordinateHeight, mLinePaint);
                canvas.drawText(bottomScale, tempLongitudeSpace - scaleWidth / 2 + PADING_LEFT, coordinateHeight + MARGIN_BOTTOM / 2.0f + scaleHeight / 2,
                        bottomTextPaint);
            }
        }
    }

    /**
     * Lowers the size by 1.5 per call until the text fits the left padding or the size is down to
     * 1. For example, 18 goes to 16.5, then 15. The paint never goes below size 1. It does nothing
     * when there is no padding.
     */
    private void changeTextSize(Paint textPaint, float size, String value) {

        if (PADING_LEFT > 0) {
            float leftScaleWidth = textPaint.measureText(value);
            if (leftScaleWidth > PADING_LEFT && size > 1) {
                // The recursion carries the unclamped size, so it stops once the size is 1 or
                // less. For example, 2 becomes 0.5: the paint is clamped to 1, and the next call
                // stops because 0.5 > 1 fails.
                float tempSize = size - 1.5f;
                textPaint.setTextSize((tempSize > 0 ? tempSize : 1));
                changeTextSize(textPaint, tempSize, value);
            }
        }
    }

    /**
     * 绘制坐标系的纬度信息
     *
     * @param canvas
     */
    private void drawLatitude(Canvas canvas, boolean isNeedShowLine, boolean isNeedShowText) {
        boolean leftTextDrawIn = false;
        // With no left padding there is no room beside the plot, so labels are drawn inside it at
        // x = space. Right-aligned labels in the padding are used only in landscape when padding
        // exists.
        if (PADING_LEFT == 0) {
            leftTextDrawIn = true;
        }
        int latitudeNums = leftScaleTextArray.length; // 纬线的威数

        // Pads the right labels with empty strings to match the left count, so the same row index
        // works for both sides. The array passed through the setter is then replaced.
        if (latitudeNums != rightScaleTextArray.length) {
            rightScaleTextArray = null;
            rightScaleTextArray = new String[latitudeNums];
            for (int i = 0; i < latitudeNums; i++) {
                rightScaleTextArray[i] = "";
            }
        }

        // The labels are spread evenly from top to bottom, so the first sits at the top edge and
        // the last at the bottom. For example, height 300 and 5 labels give rows at 0, 75, 150,
        // 225 and 300.
        float latitudeSpace = coordinateHeight / (latitudeNums - 1);
        // The label heights in the row loop are read from these metrics, captured once before the
        // loop. The right side reuses the left paint's values.
        leftTextPaint.getFontMetrics(fm);
        leftTextPaint.setColor(mCoordinateTextColor);
        rightTextPaint.setColor(mCoordinateTextColor);

        // 绘制BS压力位
        if (mBSHeightPressurePrice != -1) {
            // The pressure line is drawn only when its row lies in [0, coordinateHeight), so a
            // price above YMax (negative row) or at the bottom edge is left out.
            float heightPx = getPointYValue(mBSHeightPressurePrice);

            //点在Y轴范围线内
            if (heightPx >= 0 && heightPx < coordinateHeight) {
                mKPADashLinePaint.setColor(0xff46a32d);
                canvas.drawLine(PADING_LEFT, heightPx, coordinateWidth, heightPx, mKPADashLinePaint);

                // The caption starts 10 px from the left and is placed by drawText relative to the
                // line. The returned box is then outlined with the line paint, switched to stroke
                // just for that.
                if (needShowBSKPAText) {
                    mLinePaint.setStyle(Style.STROKE);
                    leftTextPaint.setColor(0xff46a32d);
                    RectF heightRect = drawText(canvas, "压力位" + mBSHeightPressurePrice + "元，评分" + mBSHeightPressureScroe + "分",
                            10f, heightPx,
                            SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background),
                            leftTextPaint);
                    canvas.drawRect(heightRect, mLinePaint);
                }
            }
        }

        if (mBSLowPressurePrice != -1) {
            // The support line needs a row strictly between the top and bottom edges, so a price
            // exactly at YMax or YMin is not drawn.
            float lowPx = getPointYValue(mBSLowPressurePrice);
            //点在Y轴值范围内
            if (lowPx <= coordinateHeight && lowPx > 0 && lowPx < coordinateHeight) {
                // 绘制支撑位虚线
                mKPADashLinePaint.setColor(0xffde4b39);
                canvas.drawLine(PADING_LEFT, lowPx, coordinateWidth, lowPx, mKPADashLinePaint);

                //可绘制支撑位Text区域
                if (needShowBSKPAText) {
                    mLinePaint.setStyle(Style.STROKE);
                    leftTextPaint.setColor(0xffde4b39);
                    String text = "支撑位" + mBSLowPressurePrice + "元，评分" + mBSLowPressureScroe + "分";
                    // Right-aligned 10 px from the right edge, with a y of the full text height
                    // plus 10 below the line. After drawText moves it up 10, the caption's
                    // baseline sits about one text height below the line.
                    RectF lowRect = drawText(canvas, text, coordinateWidth - leftTextPaint.measureText(text) - 10,
                            getTextHeight(leftTextPaint) + lowPx + 10,
                            SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_layout_background),
                            leftTextPaint);
                    canvas.drawRect(lowRect, mLinePaint);
                }
            }
        }
        // 绘制坐标系数值文字和线条
        mLinePaint.setStyle(Style.FILL);
        // Puts back the 1 px width, because drawBackground leaves it at 1.5. The pressure-box
        // outline above switches the paint to stroke, and the FILL reset just before this line
        // undoes that.
        mLinePaint.setStrokeWidth(1f);
        leftTextPaint.setColor(mCoordinateTextColor);
        rightTextPaint.setColor(mCoordinateTextColor);

        for (int i = 0; i < latitudeNums; i++) {
            // The configured size is set again on every row, so an earlier change to these paints'
            // size does not carry into the labels.
            leftTextPaint.setTextSize(coordinateTextSize);
            rightTextPaint.setTextSize(coordinateTextSize);
            String leftScale = leftScaleTextArray[i];
            if (mCurrentVolume != -1) {
                if (i == 0) {
                    leftScale = NumberUtils.formatToChineseCount(mCurrentVolume);
                }
            }
            float leftScaleWidth = leftTextPaint.measureText(leftScale);
            // Ascent minus descent, a little smaller than the full line height. The top and bottom
            // rows use multiples of it as baseline offsets, and the inner rows use half of it to
            // centre labels on their lines.
            float leftScaleHeight = Math.abs(fm.ascent) - fm.descent;

            String rightScale = "";
            // If the index fails, the right label stays empty, so a short array gives blank right
            // labels instead of an aborted draw.
            try {
                rightScale = rightScaleTextArray[i];
            } catch (Exception e) {
            }
            float rightScaleWidth = rightTextPaint.measureText(rightScale);
            float rightScaleHeight = Math.abs(fm.ascent) - fm.descent;
            rightTextPaint.setColor(mCoordinateTextColor);
            leftTextPaint.setColor(mCoordinateTextColor);
            // Top row. Type 2 puts its baseline at 6/5 label heights. The other candle types use 3
            // or 4 heights. Type 20 draws both sides. The remaining time types draw both sides in
            // the up colour (type 25 in the normal colour) at 2 heights and then restore the
            // colour.
            if (i == 0) {
                if (isNeedShowText) {
                    if (this.chartShowType == 2) {
                        if (isHorizontal && !leftTextDrawIn) {
                            // Right-aligns the label inside the left padding, 10 px before the
                            // plot. For example, PADING_LEFT 80, label width 40 and space 2 give x
                            // = 32, so the text ends at 72.
                            canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), 6 * leftScaleHeight / 5, leftTextPaint);
                        } else {
                            canvas.drawText(leftScale, space, 6 * leftScaleHeight / 5, leftTextPaint);

                        }
                    } else if (chartShowType != 1 && chartShowType != 19 &&
                            chartShowType != 11 && chartShowType != 22 &&
                            chartShowType != 20 && chartShowType != 25 &&
                            chartShowType != 26 && chartShowType != 27) {

                        if (isHorizontal && !leftTextDrawIn) {
                            canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), 3 * leftScaleHeight + space, leftTextPaint);
                        } else {
                            canvas.drawText(leftScale, space, 4 * leftScaleHeight + space, leftTextPaint);
                        }

                    } else if (chartShowType == 20) {
                        if (isHorizontal && !leftTextDrawIn) {
                            canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), leftScaleHeight + 5 + space, leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, leftScaleHeight + 5 + space, rightTextPaint);
                        } else {
                            canvas.drawText(leftScale, space, leftScaleHeight + 10 + space, leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, leftScaleHeight + 10 + space, rightTextPaint);
                        }
                    } else {
                        // Type 25 keeps the normal text colour on the top row. The other time
                        // types use the up colour for the highest value.
                        if (chartShowType != 25) {
                            leftTextPaint.setColor(QuotationConfigUtils.sPriceUpColorInt);
                            rightTextPaint.setColor(QuotationConfigUtils.sPriceUpColorInt);
                        }
                        if (isHorizontal && !leftTextDrawIn) {
                            canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), 2 * leftScaleHeight, leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, 2 * leftScaleHeight, rightTextPaint);
                        } else {
                            canvas.drawText(leftScale, space, 2 * leftScaleHeight, leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, 2 * leftScaleHeight, rightTextPaint);
                        }
                        leftTextPaint.setColor(mCoordinateTextColor);
                        rightTextPaint.setColor(mCoordinateTextColor);
                    }
                }

            } else if (i == latitudeNums - 1) {
                // Bottom row. Type 2 puts its baseline just above the bottom edge. Other candle
                // types in landscape draw their label, except type 3, which draws a unit mark
                // instead. Time types colour both sides with the down colour, except types 20 and
                // 25.
                if (isNeedShowText) {
                    if (this.chartShowType == 2) {
                        if (isHorizontal && !leftTextDrawIn) {
                            canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), coordinateHeight - leftScaleHeight / 5, leftTextPaint);
                        } else {
                            canvas.drawText(leftScale, space, coordinateHeight - leftScaleHeight / 5, leftTextPaint);
                        }
                    } else if (chartShowType != 1 && chartShowType != 19 &&
                            chartShowType != 11 && chartShowType != 22 &&
                            chartShowType != 27 && chartShowType != 26 &&
                            chartShowType != 20) {
                        if (isHorizontal && !leftTextDrawIn) {
                            if (chartShowType == 3) {
                                String tempString = "0";
                                // The unit mark is chosen from YMax: "亿" from 1e8 up, "万" from 1e5
                                // up, and otherwise "0". It is placed by subtracting both the
                                // replaced label's width and the mark's own width from the
                                // padding.
                                if (YMax / 1E08f >= 1) {
                                    tempString = "亿";
                                } else if (YMax / 100000f >= 1) {
                                    tempString = "万";
                                }
                                canvas.drawText(tempString, space + (PADING_LEFT - leftScaleWidth - leftTextPaint.measureText(tempString)), coordinateHeight - space, leftTextPaint);
                            } else {
                                canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), coordinateHeight - space, leftTextPaint);
                            }
                        } else {
                            if (chartShowType == 25) {
                                leftTextPaint.setColor(QuotationConfigUtils.sPriceDownColorInt);
                            }
                            canvas.drawText(leftScale, space, coordinateHeight - leftScaleHeight + space, leftTextPaint);
                            // Leaves the left paint in the neutral price colour. Row colours are
                            // set again at the top of each loop pass, so this does not reach the
                            // next row.
                            leftTextPaint.setColor(QuotationConfigUtils.sPriceNorColorInt);
                        }

                    } else {
                        if (chartShowType == 1 || chartShowType == 19
                                || chartShowType == 27
                                || chartShowType == 26 || chartShowType == 11) {
                            leftTextPaint.setColor(QuotationConfigUtils.sPriceDownColorInt);
                            rightTextPaint.setColor(QuotationConfigUtils.sPriceDownColorInt);
                        }
                        if (isHorizontal && !leftTextDrawIn) {

                            if (chartShowType == 20) {
                                String tempString = "0";
                                if (YMax / 1E08f >= 1) {
                                    tempString = "亿";
                                } else if (YMax / 100000f >= 1) {
                                    tempString = "万";
                                }
                                canvas.drawText(tempString, space + (PADING_LEFT - leftScaleWidth - leftTextPaint.measureText(tempString)), coordinateHeight - space, leftTextPaint);
                            } else {
                                canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 15), coordinateHeight - leftScaleHeight, leftTextPaint);
                            }
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, coordinateHeight - leftScaleHeight, rightTextPaint);
                        } else {
                            // In portrait, type 20 draws nothing on the bottom row. Every other
                            // time type draws both sides, one label height above the bottom.
                            if (chartShowType != 20) {
                                canvas.drawText(leftScale, space, coordinateHeight - leftScaleHeight, leftTextPaint);
                                canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, coordinateHeight - leftScaleHeight, rightTextPaint);
                            }
                        }
                    }
                }
            } else {
                // Inner rows get a horizontal line at i times the row spacing, and only when lines
                // are requested. Labels are centred on the line by placing the baseline half a
                // label height below it.
                float tempLatitudeSpace = i * latitudeSpace;
                if (isNeedShowLine) {
                    // For types 19, 1, 11, 26 and 27, only the middle row, (latitudeNums - 1) / 2,
                    // is solid and the others are dashed. For example, 5 rows give a solid line at
                    // index 2. Every other type uses solid lines throughout.
                    if (chartShowType == 19 || chartShowType == 1
                            || chartShowType == 11 || chartShowType == 26 || chartShowType == 27) {
                        if (i == (latitudeNums - 1) / 2) {
                            canvas.drawLine(PADING_LEFT, tempLatitudeSpace, coordinateWidth, tempLatitudeSpace, mLinePaint);
                        } else {
                            canvas.drawLine(PADING_LEFT, tempLatitudeSpace, coordinateWidth, tempLatitudeSpace, mDashLinePaint);
                        }
                    } else {
                        canvas.drawLine(PADING_LEFT, tempLatitudeSpace, coordinateWidth, tempLatitudeSpace, mLinePaint);
                    }
                }
                if (isNeedShowText) {
                    // Type 2 and the other candle types label every inner row on the left only.
                    // Type 20 labels every inner row on both sides. The remaining time types label
                    // only the middle row on both sides.
                    if (this.chartShowType == 2) {
                        if (isHorizontal && !leftTextDrawIn) {
                            canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), leftScaleHeight / 2 + tempLatitudeSpace, leftTextPaint);
                        } else {
                            canvas.drawText(leftScale, space, leftScaleHeight / 2 + tempLatitudeSpace, leftTextPaint);
                        }
                    } else if (chartShowType != 1 &&
                            chartShowType != 19 && chartShowType != 11
                            && chartShowType != 22 && chartShowType != 26 && chartShowType != 27
                            && chartShowType != 20) {

                        if (isHorizontal && !leftTextDrawIn) {
                            canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), leftScaleHeight / 2 + tempLatitudeSpace, leftTextPaint);
                        } else {
                            if (chartShowType == 25) {
                                // Rows 1 to 3 are checked before the middle row, so when the
                                // middle index is 1, 2 or 3 that row takes the up colour. Rows
                                // after 3 take the down colour.
                                if (i == 1 || i == 2 || i == 3) {
                                    leftTextPaint.setColor(QuotationConfigUtils.sPriceUpColorInt);
                                } else if (i == (latitudeNums - 1) / 2) {
                                    leftTextPaint.setColor(mCoordinateTextColor);
                                } else {
                                    leftTextPaint.setColor(QuotationConfigUtils.sPriceDownColorInt);
                                }
                                canvas.drawText(leftScale, space, leftScaleHeight / 2 + tempLatitudeSpace, leftTextPaint);
                                leftTextPaint.setColor(mCoordinateTextColor);
                            } else {
                                canvas.drawText(leftScale, space, leftScaleHeight / 2 + tempLatitudeSpace, leftTextPaint);
                            }
                        }

                    } else if (chartShowType == 20) {
                        if (isHorizontal && !leftTextDrawIn) {
                            canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), leftScaleHeight / 2 + tempLatitudeSpace, leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, rightScaleHeight / 2 + tempLatitudeSpace, rightTextPaint);
                        } else {
                            canvas.drawText(leftScale, space, leftScaleHeight / 2 + tempLatitudeSpace, leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, rightScaleHeight / 2 + tempLatitudeSpace, rightTextPaint);
                        }
                    } else if (chartShowType == 20 || (i == (latitudeNums - 1) / 2)) {
                        // The type-20 test here never passes, because type 20 was handled in the
                        // branch above, so in practice only the middle row reaches this.
                        if (isHorizontal && !leftTextDrawIn) {
                            canvas.drawText(leftScale, space + (PADING_LEFT - leftScaleWidth - 10), leftScaleHeight / 2 + tempLatitudeSpace, leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, rightScaleHeight / 2 + tempLatitudeSpace, rightTextPaint);
                        } else {
                            canvas.drawText(leftScale, space, leftScaleHeight / 2 + tempLatitudeSpace, leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, rightScaleHeight / 2 + tempLatitudeSpace, rightTextPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * append text to view
     *
     * @param canvas:      已知画布
     * @param text:        需要添加的文字
     * @param x:           坐标值
     * @param y:           坐标值
     * @param bgColor:     文字背景颜色
     * @param paint:       依据需要设置的画笔
     *                     注意：该方法会自动调整文字位置和背景大小
     */
    private RectF drawText(Canvas canvas, String text, float x, float y, int bgColor, Paint paint) {
        // Draws a caption with a filled background near row y and returns the box it covers, so
        // the caller can outline it. By default the baseline goes 10 px above y, putting the text
        // above the line.
        float srcY = y;
        int textColor = paint.getColor();
        float textWidth = paint.measureText(text);
        paint.getFontMetrics(fm);
        float textHeight = (Math.abs(fm.ascent) - fm.descent);
        float space = 10;
        // When y is less than one text height from the top, the baseline goes to one text height
        // plus 10, below the line. For example, text height 12, ascent 15 and y 5 give a baseline
        // of 22, covering 7 to 25.
        if (y - textHeight < 0) {
            y = textHeight;
            space = -space;
        }
        // A row more than one text height below the plot is pulled back to the bottom edge before
        // the 10 px shift is applied.
        if (y - coordinateHeight > textHeight) {
            y = coordinateHeight;
        }

        y = y - space;
        // If the top of the text would still be above 0, the baseline is placed below the original
        // row: srcY plus the text height plus the current gap.
        if (y - Math.abs(fm.ascent) < 0) {
            y = srcY + textHeight + space;
        }

        // The box spans from the ascent line to the descent line around the baseline, and is
        // exactly as wide as the text, with no padding.
        RectF rectF = new RectF(x, y - Math.abs(fm.ascent), textWidth + x, y + fm.descent);
        // A background colour of 0 skips the fill. Otherwise the paint's style is left as FILL
        // after this, and only its colour is restored.
        if (bgColor != 0) {
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rectF, paint);// 背景
        }

        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        return rectF;
    }

    /**
     * Full line height, ascent plus descent, measured into its own FontMetrics so the shared fm
     * buffer is not overwritten.
     */
    private float getTextHeight(Paint paint) {

        Paint.FontMetrics fm = new Paint.FontMetrics();

        paint.getFontMetrics(fm);

        float textHeight = Math.abs(fm.ascent) + Math.abs(fm.descent);

        return textHeight;
    }

    /**
     * Skipped for types 1, 19, 11, 26 and 27. Otherwise the info strings are laid out in one row
     * from left to right, each in its matching colour.
     */
    public void drawSomethingInfo(Canvas canvas, int index) {
        if (this.chartShowType != 1
                && this.chartShowType != 19
                && this.chartShowType != 11
                && this.chartShowType != 26
                && this.chartShowType != 27) {
            int basePadding = PADING_LEFT + 3;
            // Starts 3 px into the plot. In portrait it also skips leftTopButtonWidth, so the text
            // begins right of that button.
            float textSizeSum = (isHorizontal ? 0 : leftTopButtonWidth) + basePadding;
            int infoSpaceLeft = (int) ScreenUtil.dpToPx(mContext, 4);
            int infoSpaceTop = (int) ScreenUtil.dpToPx(mContext, 8);
            // Both lists must be non-empty. When there are fewer colours than strings, the extra
            // strings use the first colour.
            boolean isDrawFlag = (info != null && info.size() > 0 && colors != null && colors.size() > 0) ? true : false;
            if (isDrawFlag) {
                String str = null;
                int color = 0;
                int j = 0;
                for (j = 0; j < info.size(); j++) {
                    str = info.get(j);
                    color = colors.get(0);
                    if (colors.size() > j) {
                        color = colors.get(j);
                    }
                    infoPaint.setColor(color);
                    infoPaint.setTextSize(coordinateTextSize);
                    infoPaint.setAntiAlias(true);
                    // The baseline is 8dp * 3 / 2 in integer math, 12dp below the top. Each string
                    // starts after the previous one's measured width plus 4dp. For example, widths
                    // 50 and 70 from x 63 place the strings at 63, then 63 + 50 + gap.
                    canvas.drawText(str, textSizeSum, infoSpaceTop * 3 / 2, infoPaint);
                    textSizeSum = infoPaint.measureText(str) + textSizeSum + infoSpaceLeft;
                }
            }
        }
    }

    /**
     * 重设需要显示的上下内容信息
     *
     * @param info
     * @param color
     */
    public void setSomethingInfo(List<String> info, List<Integer> color) {
        // A null argument keeps the current list, so the text or the colours can be replaced on
        // their own. The lists are kept by reference.
        if (info != null) {
            this.info = info;
        }
        if (color != null) {
            this.colors = color;
        }
    }

    /**
     * Nothing to release; the scale arrays and info lists stay until the setters replace them.
     */
    @Override
    public void cleanData() {
    }

    /**
     * Affects the bottom labels only. In portrait, the type-27 layout resets this paint to
     * coordinateTextSize after its last label.
     */
    public void setBottomTextSize(float size) {
        this.bottomTextPaint.setTextSize(size);
    }

    /**
     * restBaseColor later overwrites this with the container's text colour.
     */
    public void setBottomTextColor(int color) {
        this.bottomTextPaint.setColor(color);
    }

    public void setBottomScaleTextArray(String[] bottomScaleTextArray) {
        this.bottomScaleTextArray = bottomScaleTextArray;
    }

    public void setLeftScaleTextArray(String[] leftScaleTextArray) {
        this.leftScaleTextArray = leftScaleTextArray;
    }

    public void setRightScaleTextArray(String[] rightScaleTextArray) {
        this.rightScaleTextArray = rightScaleTextArray;
    }

    public void setBottomScaleTextindexArray(Float[] bottomScaleTextindexArray) {
        this.bottomScaleTextindexArray = bottomScaleTextindexArray;
    }

    /**
     * Updates the stored size and all three label paints. drawLatitude applies the stored size on
     * every row, so that size is what is kept for the side labels.
     */
    public void setCoordinateTextSize(float coordinateTextSize) {
        this.coordinateTextSize = coordinateTextSize;
        if (leftTextPaint != null) {
            leftTextPaint.setTextSize(coordinateTextSize);
        }
        if (rightTextPaint != null) {
            rightTextPaint.setTextSize(coordinateTextSize);
        }
        if (bottomTextPaint != null) {
            bottomTextPaint.setTextSize(coordinateTextSize);
        }
    }

    /**
     * Pass -1 to show the normal top-left scale label again.
     */
    public void setCurrentVolume(double volume) {
        mCurrentVolume = volume;
    }

    @Override
    public void onMoveInScreenRecove() {

    }

    @Override
    public void onFlingAnimator(float startP, float endP, int duration) {

    }

    /**
     * Pass null to turn off the touch hit test near the pressure lines.
     */
    public void setPressureLineClick(PressureLineClick pressureLineClick){
        this.mPressureLineClick = pressureLineClick;
    }

}
