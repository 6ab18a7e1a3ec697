/*
 * Draws two series, data6 and data18, as filled areas that run from each line down to the chart
 * baseline at coordinateHeight. It then clips to the XOR of the two areas, so only the band
 * between the lines gets paint: the risk colour where the data6 line is higher on screen and the
 * chance colour where the data18 line is. draw refreshes the cell width and calls drawLines, which
 * walks the slots from drawIndex to drawEnd and maps each value to screen with
 * getCoordinatePointFloat. Each time the two lines swap order, drawLines places an icon at their
 * crossing, found with getIntersectionWithLeftUp. setData must be called before drawing, and the
 * first and last points are kept in fields from one frame to the next.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.chart.R;

public class TrendInvestmentLawLine extends ViewContainer {

    private Paint linePaint;
    private Paint bitmapPaint;
    private Path linePath6;
    private Path linePath18;
    /**
     * firstPoint6 and firstPoint18 outlive a frame and seed the start of the next frame's paths;
     * an x of 0 means unset, and PADING_LEFT is used instead.
     */
    private PointF firstPoint6;
    private PointF lastPoint6;
    private PointF firstPoint18;
    private PointF lastPoint18;
    /**
     * Scratch points, filled again for every slot so the loop allocates no points.
     */
    private PointF point6;
    private PointF point18;
    private PointF intersectionPoint;

    /**
     * The current order of the lines: CHANCE_POINT while the data6 point has the larger y (lower
     * on screen), RISK_POINT otherwise.
     */
    private static final int RISK_POINT = 1;
    private static final int CHANCE_POINT = 2;

    private float[] data6;
    private float[] data18;
    private float xPointWidth;
    private int color_risk;
    private int color_chance;

    private Bitmap mDownKChance;
    private Bitmap mUpKChance;

    /**
     * Static, so every instance shares one value; each constructor sets it again to 20dp in
     * pixels.
     */
    private static float GAP_HEIGHT = 0;

    public TrendInvestmentLawLine(Context context) {
        super(context);
        init();
        initPaint();
    }

    private void init() {
        linePath6 = new Path();
        linePath18 = new Path();
        point6 = new PointF();
        point18 = new PointF();
        GAP_HEIGHT = ScreenUtils.dp2px(mContext, 20.0F);
        // mDownKChance holds hq_up_kchance and is drawn above a crossing, while mUpKChance holds
        // hq_down_krisk and is drawn below one.
        mDownKChance = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_up_kchance);
        mUpKChance  = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hq_down_krisk);

        lastPoint6 = new PointF();
        lastPoint18 = new PointF();
        intersectionPoint = new PointF();
        firstPoint6 = new PointF();
        firstPoint18 = new PointF();
    }

    private void initPaint() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        // The 0x66 alpha keeps both fills translucent, so the grid and lines under them stay
        // visible.
        color_risk = Color.parseColor("#66c22e2e");
        color_chance = Color.parseColor("#66218c26");
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
            // The cell width is read fresh before drawLines uses it through
            // getCoordinatePointFloat; any exception is printed and the frame is dropped instead
            // of crashing the view.
            xPointWidth = getCellWidth();
            drawLines(canvas, drawEnd);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void drawLines(Canvas canvas, int drawEnd) {
        linePath6.reset();
        linePath18.reset();
        linePath6.incReserve(showNumbers);
        linePath18.incReserve(showNumbers);

        int type = RISK_POINT;
        // drawNull counts every slot since drawIndex, including skipped ones, so it equals i -
        // drawIndex; with drawIndex 10 and i 13 the point goes in the fourth slot.
        int drawNull = 0;
        boolean firstDraw = false;
        boolean hasLast = false;

        if (firstPoint6.x == 0) {
            linePath6.moveTo(PADING_LEFT, coordinateHeight);
        } else {
            linePath6.moveTo(firstPoint6.x, coordinateHeight);
        }

        if (firstPoint18.x == 0) {
            linePath18.moveTo(PADING_LEFT, coordinateHeight);
        } else {
            linePath18.moveTo(firstPoint18.x, coordinateHeight);
        }
        // When drawIndex is negative, the i >= 0 test ends the loop before it draws anything.
        for (int i = drawIndex; i < drawEnd && i >= 0; i++) {
            // A data18 entry of Float.MIN_VALUE marks no value: the slot stays empty and both
            // lines join straight across it. data6 is not checked at that index.
            if (data18[i] == Float.MIN_VALUE) {
                drawNull++;
            } else {
                getCoordinatePointFloat(point6, i, drawNull, data6);
                getCoordinatePointFloat(point18, i, drawNull, data18);

                // At the first valid point there is no earlier segment, so the code only records
                // which line is lower and draws no icon.
                if (!hasLast) {
                    if (point6.y > point18.y) {
                        type = CHANCE_POINT;
                    } else {
                        type = RISK_POINT;
                    }
                } else {
                    //记录第一个点
                    if (!firstDraw) {
                        // This branch first runs at the second valid point, the first one that is
                        // compared with a predecessor.
                        firstDraw = true;
                        firstPoint6.set(point6);
                        firstPoint18.set(point18);
                    }

                    // Equality counts as a crossing. For example, with last y values 80 (data6)
                    // and 60 (data18), the state is CHANCE_POINT; new values 50 and 55 give 50 <=
                    // 55, which switches to RISK_POINT and draws the icon.
                    if (type == CHANCE_POINT) {
                        if (point6.y <= point18.y) {
                            type = RISK_POINT;

                            // The segments are paired by series, last6 to point6 and point18 to
                            // last18, so the result is where the two lines meet between the
                            // previous slot and this one.
                            intersectionPoint = getIntersectionWithLeftUp(lastPoint6, point6,
                                    point18, lastPoint18);
                            //在交点上方绘制图标
                            canvas.drawBitmap(mDownKChance, intersectionPoint.x - mDownKChance.getWidth() / 2,
                                    ( intersectionPoint.y - GAP_HEIGHT - mDownKChance.getHeight() ), bitmapPaint);
                        }
                    } else {
                        if (point6.y >= point18.y) {
                            type = CHANCE_POINT;

                            intersectionPoint = getIntersectionWithLeftUp(lastPoint18, point18,
                                    point6, lastPoint6);
                            //在交点下方绘制图标
                            canvas.drawBitmap(mUpKChance, intersectionPoint.x - mUpKChance.getWidth() / 2,
                                    ( intersectionPoint.y + GAP_HEIGHT ), bitmapPaint);
                        }
                    }
                }

                // When the drawIndex slot has a value, both paths restart at its x on the
                // baseline, which replaces the moveTo made before the loop.
                if (i == drawIndex) {
                    linePath6.moveTo(point6.x, coordinateHeight);
                    linePath18.moveTo(point18.x, coordinateHeight);

                    linePath6.lineTo(point6.x, point6.y);
                    linePath18.lineTo(point18.x, point18.y);
                } else {
                    linePath6.lineTo(point6.x, point6.y);
                    linePath18.lineTo(point18.x, point18.y);
                }

                lastPoint6.set(point6);
                lastPoint18.set(point18);
                hasLast = true;

                drawNull++;
            }
        }
        // The paths close down to the baseline. If this frame had no valid point, the last point
        // from the previous frame is used.
        linePath6.lineTo(lastPoint6.x, coordinateHeight);
        linePath18.lineTo(lastPoint18.x, coordinateHeight);

        canvas.save();
        // A fill limited to the XOR region covers only the parts inside exactly one area, so the
        // shared area under both lines stays unpainted and the two colours never overlap.
        Path xorPath = new Path();
        xorPath.op(linePath6, linePath18, Path.Op.XOR);
        canvas.clipPath(xorPath);
        linePaint.setColor(color_risk);
        canvas.drawPath(linePath6, linePaint);

        linePaint.setColor(color_chance);
        canvas.drawPath(linePath18, linePaint);
        canvas.restore();
    }

    /**
     * 根据第多少个点(根据索引)去算出它在屏幕上实际的xy坐标点
     * @param pointF
     * @param i
     * @param drawNull
     * @param dataListFloat
     */
    private void getCoordinatePointFloat(PointF pointF, int i, int drawNull, float[] dataListFloat) {
        // x places slot drawNull one cell width apart after PADING_LEFT, and y maps YMin to
        // coordinateHeight and YMax to 0. For show types 1, 11, 19, 26, 27 and 22, y is squeezed
        // into the middle 90%: with coordinateHeight 200, YMin 0 and YMax 10, a value of 10 gives
        // 10 and a value of 0 gives 190.
        float data = dataListFloat[i];
        float x = 0;
        float y = 0;
        if (chartShowType == 1
                || chartShowType == 11
                || chartShowType == 19
                || chartShowType == 26
                || chartShowType == 27) {
            x = drawNull * xPointWidth + xPointWidth / 2 + PADING_LEFT;
            y = coordinateHeight * (1 - (data - YMin) / (YMax - YMin)) * 0.9f + coordinateHeight * 0.05f;
        } else if(chartShowType == 22){
            // Type 22, ChartShowType.CONTRAST_VIEW in ContrastQuotationChartView, drops the
            // half-cell offset, so points sit on the left edge of each cell.
            x = drawNull * xPointWidth + PADING_LEFT;
            y = (coordinateHeight * (1 - (data - YMin) / (YMax - YMin))) * 0.9f
                    + (coordinateHeight * 0.05f);
        } else {
            x = drawNull * xPointWidth + xPointWidth / 2 + PADING_LEFT;
            // Other types use the full height: in the same example, 10 maps to 0 and 0 maps to
            // 200.
            y = coordinateHeight * (1 - (data - YMin) / (YMax - YMin));
        }
        // startX shifts the whole series sideways on top of the slot position.
        pointF.set(startX + x, y);
    }

    /**
     * 计算点线的交叉点
     * @param pa
     * @param pc
     * @param pb
     * @param pd
     * @return
     */
    private PointF getIntersectionWithLeftUp(PointF pa, PointF pc, PointF pb, PointF pd) {
        // t and t1 are the x and y where the infinite line through pa and pc meets the line
        // through pb and pd. For example, pa (0,10), pc (10,0), pb (0,0) and pd (10,10) give
        // (5,5). When the lines are parallel the denominator is 0, and float division gives
        // infinity or NaN rather than an exception.
        float t = -(-pb.x * pc.x * pa.y + pc.x * pd.x * pa.y + pa.x * pd.x * pb.y - pc.x * pd.x * pb.y + pa.x * pb.x * pc.y
                - pa.x * pd.x * pc.y - pa.x * pb.x * pd.y + pb.x * pc.x * pd.y) / (pb.x * pa.y - pd.x * pa.y - pa.x * pb.y + pc.x * pb.y - pb.x * pc.y + pd.x * pc.y + pa.x * pd.y - pc.x * pd.y);
        float t1 = -(-(-pc.x * pa.y + pa.x * pc.y) * (pb.y - pd.y)
                + (pa.y - pc.y) * (-pd.x * pb.y + pb.x * pd.y))
                / ((-pb.x + pd.x) * (pa.y - pc.y) - (-pa.x + pc.x) * (pb.y - pd.y));

        return new PointF(t, t1);
    }

    @Override
    public int getDataSize() {
        // Returns the length of the shorter array when both are set, or the length of the only
        // non-null one, so the drawing range stays inside both series.
        if (data6 == null && data18 == null) {
            return 0;
        } else if (data18 == null) {
            return data6.length;
        } else if (data6 == null) {
            return data18.length;
        } else if (data18.length > data6.length) {
            return data6.length;
        } else {
            return data18.length;
        }
    }

    @Override
    public void checkParameter() {

    }

    @Override
    public void onFlingAnimator(float velocityXInit, float velocityYInit, int duration) {

    }

    @Override
    public void onMoveInScreenRecove() {

    }

    public void setData(float[] data6, float[] data18) {
        // The arrays are stored without copying, so later changes to them show up on the next
        // draw.
        this.data6 = data6;
        this.data18 = data18;
    }

    /** 释放资源 */
    @Override
    public void release() {
        super.release();
        // The icons are recycled and set to null, so their pixel memory is freed here rather than
        // left to garbage collection.
        if (mDownKChance != null) {
            mDownKChance.recycle();
            mDownKChance = null;
        }
        if (mUpKChance != null) {
            mUpKChance.recycle();
            mUpKChance = null;
        }
    }
}
