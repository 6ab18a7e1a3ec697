/*
 * Draws a chart's frame and scale labels: horizontal rows with value labels on the left and right,
 * vertical time lines with labels below, and an outer rectangle. Label text arrives as string
 * arrays, through the constructor or the setters, and is laid out using PADING_LEFT,
 * coordinateWidth and coordinateHeight from the container base class. When isShow is set, draw()
 * runs the row pass, then the column pass, then the border. All three passes share mLinePaint, and
 * each one sets its style and stroke width before drawing.
 */
package com.jalvirex.android.view.chart.largeretail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.view.chart.viewbeans.ViewContainer;

import java.util.List;

/**
 * 分时坐标系边框类
 */

public class LargeRetailCoordinates extends ViewContainer {
    public static final int MARGIN_TOP = 20;
    /**
     * This field is static, so initPaint on any instance rewrites it to 15 dp in pixels for all
     * instances. The bottom labels are centred in this band below coordinateHeight.
     */
    public static int MARGIN_BOTTOM = 30;
    private Paint leftTextPaint = null;
    private Paint rightTextPaint = null;
    private Paint bottomTextPaint = null;
    /**
     * 副图区域文字的画笔
     */
    private Paint infoPaint = null;
    // 背景画笔
    private Paint mLinePaint = null;
    /**
     * Paint for the dashed horizontal rows; every inner row except the middle one uses it.
     */
    private Paint mDashLinePaint = null;
    /**
     * 纬度文字数据集合 用于画坐标系边框时纬度边框的绘制
     */
    private String[] leftScaleTextArray = new String[0];
    private String[] rightScaleTextArray = new String[0];
    /**
     * One label per vertical time position. drawTimeLongitude spreads them evenly, so their count
     * sets the column spacing.
     */
    private String[] bottomScaleTextArray = new String[0];
    private Float[] bottomScaleTextindexArray = new Float[0];
    // 背景矩形
    private RectF backgroundRect;
    /**
     * Gap in pixels between label text and the frame edge; initPaint sets it to 2.
     */
    private float space = 0;
    // 坐标系文字尺寸
    private float coordinateTextSize = 18;
    /**
     * 存储MA指标的颜色
     */
    @SuppressWarnings("unused")
    private List<Integer> colors;
    /**
     * MA指标的文字集合
     */
    @SuppressWarnings("unused")
    private List<String> info;
    private int maPaddingTop = 0;// MA文字顶部的间隙

    /**
     * 构造函数
     *
     * @param context {@link android.content.Context} 上下文
     */
    public LargeRetailCoordinates(Context context) {
        super(context);
        initPaint();
    }

    /**
     * The arrays are kept by reference. drawLatitude may replace the right one with blanks if its
     * length differs from the left one.
     */
    public LargeRetailCoordinates(Context context, String[] leftScaleTextArray,
                           String[] rightScaleTextArray, String[] bottomScaleTextArray) {
        super(context);
        this.leftScaleTextArray = leftScaleTextArray;
        this.rightScaleTextArray = rightScaleTextArray;
        this.bottomScaleTextArray = bottomScaleTextArray;
        initPaint();
    }

    @Override
    public void restBaseColor() {
        super.restBaseColor();
        // The paints exist only after initPaint has run, so each paint is checked for null before
        // it is recoloured.
        if (null != mLinePaint) {
            // A line colour of 0 falls back to light gray, for the solid paint and the dashed
            // paint alike.
            mLinePaint.setColor(mCoordinatesLineColor == 0 ? Color.LTGRAY
                    : mCoordinatesLineColor);
        }
        if (null != mDashLinePaint) {
            mDashLinePaint
                    .setColor(mCoordinatesLineColor != 0 ? mCoordinatesLineColor
                            : Color.LTGRAY);
        }
    }

    private void initPaint() {
        MARGIN_BOTTOM = (int) ScreenUtil.dpToPx(mContext,15);
        backgroundRect = new RectF();
        mLinePaint = new Paint();
        mLinePaint.setStyle(Style.FILL);
        mLinePaint.setColor(mCoordinatesLineColor == 0 ? Color.LTGRAY
                : mCoordinatesLineColor);
        mLinePaint.setStrokeWidth(1);
        mDashLinePaint = new Paint();
        mDashLinePaint.setStyle(Style.FILL);
        mDashLinePaint
                .setColor(mCoordinatesLineColor != 0 ? mCoordinatesLineColor
                        : Color.LTGRAY);
        mDashLinePaint.setStrokeWidth(1);
        // The pattern draws 4 px, leaves a 4 px gap, and repeats, starting 4 px into the pattern.
        mDashLinePaint.setPathEffect(new DashPathEffect(new float[]{4, 4, 4,
                4}, 4));
        leftTextPaint = new Paint();
        leftTextPaint.setTextSize(coordinateTextSize);
        leftTextPaint.setAntiAlias(true);
        // All three label paints start mid gray. drawLatitude resets the left and right paints to
        // the same gray on every draw, so only the bottom colour stays changeable, through
        // setBottomTextColor.
        leftTextPaint.setColor(0xff666666);
        rightTextPaint = new Paint();
        rightTextPaint.setTextSize(coordinateTextSize);
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setColor(0xff666666);
        bottomTextPaint = new Paint();
        bottomTextPaint.setTextSize(coordinateTextSize);
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setColor(0xff666666);
        // 信息文字画笔
        infoPaint = new Paint();
        space = 2;
        maPaddingTop = (int) ScreenUtil.dpToPx(mContext,8);
    }

    @Override
    public void checkParameter() {

    }



    @Override
    public void onMoveInScreenRecove() {
    }


    @Override
    public void onFlingAnimator(float startP, float endP, int duration) {
    }

    @Override
    public void cleanData() {
    }

    @Override
    public void draw(Canvas canvas) {
        // Any exception during drawing is printed and swallowed, so an array holding a null label
        // leaves a partly drawn frame instead of ending the draw call with an error.
        try {
            if (isShow) {
                checkParameter();
                // Order matters for the shared paint. The row pass sets FILL and width 1, the time
                // lines then switch to width 1.5, and the border last switches to STROKE.
                drawLatitude(canvas, true, true);
                drawLongitude(canvas);
                drawBackground(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 画背景空心矩形
     *
     * @param canvas {@link android.graphics.Canvas}
     */
    private void drawBackground(Canvas canvas) {
        mLinePaint.setStyle(Style.STROKE);
        mLinePaint.setStrokeWidth(1.5F);
        // The rectangle is inset by the 1.5 px stroke width on each side. With PADING_LEFT 100,
        // width 1000 and height 400, it spans 101.5,1.5 to 998.5,398.5.
        backgroundRect.set(PADING_LEFT + mLinePaint.getStrokeWidth(),
                mLinePaint.getStrokeWidth(), coordinateWidth
                        - mLinePaint.getStrokeWidth(), coordinateHeight
                        - mLinePaint.getStrokeWidth());
        canvas.drawRect(backgroundRect, mLinePaint);
    }

    /**
     * 只画外纬度数据
     *
     * @param canvas {@link android.graphics.Canvas}
     */
    @SuppressWarnings("unused")
    public void drawLatitudeText(Canvas canvas) {
        // Draws labels only, without the horizontal row lines.
        drawLatitude(canvas, false, true);
    }

    /**
     * 画经度
     *
     * @param canvas {@link android.graphics.Canvas}
     */
    private void drawLongitude(Canvas canvas) {
        mLinePaint.setStyle(Style.FILL);
        drawTimeLongitude(canvas);
    }

    /**
     * 画时间经度线
     *
     * @param canvas {@link android.graphics.Canvas}
     */
    private void drawTimeLongitude(Canvas canvas) {
        // This width applies to the vertical lines only; the labels use bottomTextPaint.
        mLinePaint.setStrokeWidth(1.5F);
        // 经度的数量
        int longitudeNums = bottomScaleTextArray.length;
        // 经度的间距
        float longitudeSpace = (coordinateWidth - PADING_LEFT)
                / (longitudeNums - 1);
        // The spacing divides the width right of PADING_LEFT into one gap fewer than there are
        // labels, so width 1000, padding 100 and 5 labels give 225 px.
        Paint.FontMetrics fm = new Paint.FontMetrics();
        for (int i = 0; i < longitudeNums; i++) {
            String bottomScale = bottomScaleTextArray[i];
            float scaleWidth = bottomTextPaint.measureText(bottomScale);
            bottomTextPaint.getFontMetrics(fm);
            // Ascent is negative above the baseline, so its absolute value serves as the text
            // height for centring in the bottom margin. MARGIN_BOTTOM / 2 is integer division, so
            // 45 gives 22.
            float scaleHeight = Math.abs(fm.ascent);

            // The first and last labels get no line, because the border draws those edges. The
            // first label is left-aligned to PADING_LEFT plus space, and the last is right-aligned
            // to coordinateWidth minus space.
            if (i == 0) {
                // 左侧边框的数值
                canvas.drawText(bottomScale, space + PADING_LEFT,
                        coordinateHeight + MARGIN_BOTTOM / 2 + scaleHeight / 2,
                        bottomTextPaint);
            } else if (i == longitudeNums - 1) {
                // 右侧边框的数值
                canvas.drawText(bottomScale, coordinateWidth - scaleWidth
                                - space, coordinateHeight + MARGIN_BOTTOM / 2
                                + scaleHeight / 2,
                        bottomTextPaint);
            } else {
                // Middle labels are centred on their line. For example, i = 2 with spacing 225
                // gives 450, which scales to about 409.1 when chartShowType is 2 and to 400 when
                // it is 3, pulling inner columns toward the left.
                float tempLongitudeSpace = longitudeSpace * i;
                // 中间经度线及其数值的绘制，按图表类型缩放位置
                if (chartShowType == 2) {
                    tempLongitudeSpace *= (float) 10 / 11;
                } else if (chartShowType == 3) {
                    tempLongitudeSpace *= (float) 8 / 9;
                }
                // The line is shifted left by the stroke width. With 409.1 and padding 100 it sits
                // at about x 507.6 and runs the full chart height.
                canvas.drawLine(tempLongitudeSpace - mLinePaint.getStrokeWidth()
                                + PADING_LEFT, 0f, tempLongitudeSpace
                                - mLinePaint.getStrokeWidth() + PADING_LEFT,
                        coordinateHeight, mLinePaint);
                canvas.drawText(bottomScale, tempLongitudeSpace - scaleWidth
                                / 2 + PADING_LEFT,
                        coordinateHeight + MARGIN_BOTTOM / 2 + scaleHeight / 2,
                        bottomTextPaint);
            }
        }
    }

    /**
     * 文字宽度超过左边距时，逐步缩小字体大小。
     *
     * @param textPaint 画笔
     * @param size      当前字体大小
     * @param value     文字内容
     */
    private void changeTextSize(Paint textPaint, float size, String value) {
        // Each pass shrinks the text by 1.5 until it fits the left padding or the size is down to
        // 1, for example 18, 16.5, 15. The paint size never goes below 1. Nothing happens when the
        // padding is 0.
        if (PADING_LEFT > 0) {
            // The paint is measured again on each recursive pass and keeps the last size tried, so
            // callers must restore the base size before the next label.
            float leftScaleWidth = textPaint.measureText(value);
            if (leftScaleWidth > PADING_LEFT && size > 1) {
                size -= 1.5f;
                textPaint.setTextSize((size > 0) ? size : 1);
                changeTextSize(textPaint, size, value);
            }
        }
    }

    /**
     * 画纬度
     *
     * @param canvas         {@link android.graphics.Canvas}
     * @param isNeedShowLine 是否画纬度横线
     * @param isNeedShowText 是否画纬度数据
     */
    private void drawLatitude(Canvas canvas, boolean isNeedShowLine,
                              boolean isNeedShowText) {
        // 左边距为0时，左侧文字画在坐标框内
        boolean leftTextDrawIn = (0 == PADING_LEFT);
        // 设置画类型type
        mLinePaint.setStyle(Style.FILL);
        // Width 1 is used for the rows; drawTimeLongitude raises it later in the same draw.
        mLinePaint.setStrokeWidth(1);
        // 纬度数量
        int latitudeNums = leftScaleTextArray.length;
        // 如果左侧纬度文字和右侧纬度文字的数量不一致，右侧使用空文字
        if (latitudeNums != rightScaleTextArray.length) {
            // The field itself is replaced, so the right column stays blank on later draws until
            // setRightScaleTextArray supplies an array of matching length.
            rightScaleTextArray = null;
            rightScaleTextArray = new String[latitudeNums];
            for (int i = 0; i < latitudeNums; i++) {
                rightScaleTextArray[i] = "";
            }
        }
        // 设置文字颜色
        leftTextPaint.setColor(Color.parseColor("#666666"));
        rightTextPaint.setColor(Color.parseColor("#666666"));
        // 纬度之间的间距
        float latitudeSpace = coordinateHeight / (latitudeNums - 1);
        // Rows span the full height: height 400 with 5 labels gives 100 px, placing rows at 0,
        // 100, 200, 300 and 400.
        Paint.FontMetrics fm = new Paint.FontMetrics();
        for (int i = 0; i < latitudeNums; i++) {
            // Sizes are reset on every row because changeTextSize leaves the paint shrunk for the
            // previous label.
            leftTextPaint.setTextSize(coordinateTextSize);
            rightTextPaint.setTextSize(coordinateTextSize);
            String leftScale = leftScaleTextArray[i];
            // Values such as "0.00" or "0.001" are shown as "0".
            if (leftScale.startsWith("0.00")) {
                leftScale = "0";
            }
            changeTextSize(leftTextPaint, coordinateTextSize, leftScale);
            float leftScaleWidth = leftTextPaint.measureText(leftScale);
            leftTextPaint.getFontMetrics(fm);
            // The ascent's magnitude minus the descent is used as the text height, both for
            // vertical centring and for placing the top and bottom rows.
            float leftScaleHeight = Math.abs(fm.ascent) - fm.descent;
            float leftHeightNum = (leftScaleHeight / 2);
            String rightScale = rightScaleTextArray[i];
            // The right paint is shrunk by the width of the left label, so both columns end up at
            // the same size.
            changeTextSize(rightTextPaint, coordinateTextSize, leftScale);
            float rightScaleWidth = rightTextPaint.measureText(rightScale);
            rightTextPaint.getFontMetrics(fm);
            float rightScaleHeight = Math.abs(fm.ascent) - fm.descent;
            float rightHeightNum = rightScaleHeight / 2;
            if (i == 0) {
                // The top row's baseline sits twice the text height below the top edge. In the
                // horizontal, padded layout the left label is right-aligned to end 10 px before
                // PADING_LEFT plus space; otherwise it starts at x = space, inside the frame. The
                // right label is always right-aligned to the frame.
                if (isNeedShowText)
                    if (isHorizontal && !leftTextDrawIn) {
                        // 左侧文字画在左边距内
                        canvas.drawText(leftScale, space + PADING_LEFT
                                        - leftScaleWidth - 10, 2 * leftScaleHeight,
                                leftTextPaint);
                        canvas.drawText(rightScale, coordinateWidth
                                        - rightScaleWidth - space, 2 * leftScaleHeight,
                                rightTextPaint);
                    } else {
                        canvas.drawText(leftScale, space, 2 * leftScaleHeight,
                                leftTextPaint);
                        canvas.drawText(rightScale, coordinateWidth
                                        - rightScaleWidth - space, 2 * leftScaleHeight,
                                rightTextPaint);
                    }
            } else if (i == latitudeNums - 1) {
                // The bottom row's baseline sits one text height above coordinateHeight. In the
                // padded layout the left label ends 15 px before the frame instead of 10 px.
                if (isNeedShowText)

                    if (isHorizontal && !leftTextDrawIn) {
                        canvas.drawText(leftScale, space + PADING_LEFT
                                        - leftScaleWidth - 15, coordinateHeight
                                        - leftScaleHeight,
                                leftTextPaint);
                        canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, coordinateHeight - leftScaleHeight, rightTextPaint);

                    } else {
                        canvas.drawText(leftScale, space, coordinateHeight - leftScaleHeight, leftTextPaint);

                        canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, coordinateHeight - leftScaleHeight, rightTextPaint);
                    }
            } else {
                // Only inner row (latitudeNums - 1) / 2 is solid and labelled. With 5 labels, rows
                // 1 and 3 are dashed and unlabelled; with 4 labels, integer division makes row 1
                // the middle row.
                float tempLatitudeSpace = latitudeSpace * i;

                // 画纬度横线
                if (isNeedShowLine) {
                    if (i == (latitudeNums - 1) / 2) {

                        canvas.drawLine(PADING_LEFT, tempLatitudeSpace, coordinateWidth, tempLatitudeSpace, mLinePaint);

                    } else
                        canvas.drawLine(PADING_LEFT, tempLatitudeSpace, coordinateWidth, tempLatitudeSpace, mDashLinePaint);

                }

                if (isNeedShowText) {
                    // The label is centred on its row: the baseline is the row's y plus half the
                    // text height.
                    if (i == (latitudeNums - 1) / 2) {
                        if (isHorizontal && !leftTextDrawIn) {
                            canvas.drawText(leftScale, space + PADING_LEFT
                                            - leftScaleWidth - 10, tempLatitudeSpace
                                            + leftHeightNum,
                                    leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, tempLatitudeSpace + rightHeightNum, rightTextPaint);
                        } else {
                            canvas.drawText(leftScale, space, tempLatitudeSpace + leftHeightNum, leftTextPaint);
                            canvas.drawText(rightScale, coordinateWidth - rightScaleWidth - space, tempLatitudeSpace + rightHeightNum, rightTextPaint);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置MA指标相关属性值
     *
     * @param info  指标标记文字的集合{@link java.util.List}
     * @param color 指标颜色集合{@link java.util.List}
     */
    public void setSomethingInfo(List<String> info, List<Integer> color) {
        // Null arguments leave the previously stored list in place.
        if (info != null) {
            this.info = info;
        }
        if (color != null) {
            this.colors = color;
        }
    }

    public void setBottomTextColor(int color) {
        bottomTextPaint.setColor(color);
    }

    /**
     * 设置给大小框的下面对应的元素
     *
     * @param bottomScaleTextArray 给大小框的下面对应的元素
     */
    public void setBottomScaleTextArray(String[] bottomScaleTextArray) {
        // The array is stored by reference without checks and takes effect on the next draw.
        this.bottomScaleTextArray = bottomScaleTextArray;
    }

    /**
     * 设置左边的数值元素集合
     *
     * @param leftScaleTextArray 左边的数值元素集合引用
     */
    public void setLeftScaleTextArray(String[] leftScaleTextArray) {
        this.leftScaleTextArray = leftScaleTextArray;
    }

    /**
     * 设置右边的数值元素集合
     *
     * @param rightScaleTextArray 右边的数值元素集合引用
     */
    public void setRightScaleTextArray(String[] rightScaleTextArray) {
        // If its length differs from the left array's, drawLatitude discards it in favour of blank
        // labels.
        this.rightScaleTextArray = rightScaleTextArray;
    }

    /**
     * 设置数值对应的X轴的值
     *
     * @param bottomScaleTextindexArray 数值X轴的引用
     */
    public void setBottomScaleTextindexArray(
            Float[] bottomScaleTextindexArray) {
        this.bottomScaleTextindexArray = bottomScaleTextindexArray;
    }

    /**
     * 描述:设置坐标字体
     *
     * @param coordinateTextSize 坐标字体大小
     */
    public void setCoordinateTextSize(float coordinateTextSize) {
        // The new size becomes the base that drawLatitude restores before shrinking each row's
        // labels. It is also applied to the paints at once.
        this.coordinateTextSize = coordinateTextSize;
        if (null != leftTextPaint) {
            leftTextPaint.setTextSize(coordinateTextSize);
        }
        if (null != rightTextPaint) {
            rightTextPaint.setTextSize(coordinateTextSize);
        }
        if (null != bottomTextPaint) {
            bottomTextPaint.setTextSize(coordinateTextSize);
        }
    }

}
