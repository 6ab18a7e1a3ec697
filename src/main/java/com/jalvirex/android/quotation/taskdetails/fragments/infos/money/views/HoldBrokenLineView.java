/*
 * Draws a line chart around a dashed horizontal axis at mid-height. Segments above the axis take
 * the up colour and segments below take the down colour, with a faint fill of the same colour
 * between line and axis. Each point gets a value label and a date label. The caller sets the first
 * x and the spacing with initPointLocationData, then passes points to setPointDataList, which
 * redraws. onMeasure fixes the axis and the maximum height; onDraw walks the points, building fill
 * paths and splitting any segment that crosses the axis.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.money.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;

import java.util.ArrayList;

public class HoldBrokenLineView extends View implements SkinningInterface {
    private Paint centerLinePaint;

    private Paint coordinatePaint;
    private Paint linePaint;
    private Paint backgroundPaint;
    private Paint valuePaint;

    /**
     * 横坐标对应y起始和结束坐标
     */
    private float baseLineY, baseLineStartX, baseLineEndX;
    /**
     * Read once from the skin resources in init; the two gradients are built from these same
     * values.
     */
    private int mUpColor, mDownColor;
    /**
     * Pixel distance from the axis of a point with percentage 1; set in onMeasure.
     */
    private float mMaxHeight;
    private float valueTextHeight;
    /**
     * Together with valueTextHeight, the room reserved above the tallest point so its label stays
     * inside the view.
     */
    private float space = 20;
    /**
     * Baseline of the date labels, valueTextHeight plus 10 px below the axis; lower value labels
     * are kept from overlapping this row.
     */
    private float centerTextY;
    private LinearGradient upGradient, downGradient;
    private Context mContext;
    /**
     * Stored as passed, not copied; while null, only the axis is drawn.
     */
    private ArrayList<HoldPointData> mPointList;
    private Path mPath;
    /**
     * Both stay 0 until initPointLocationData is called, which would stack every point at x 0.
     */
    private float mPointStart;
    private float mPointSpace;
    /**
     * Filled once in init from the 12 dp value paint and used only for its ascent.
     */
    private Paint.FontMetrics fm;

    public HoldBrokenLineView(Context context) {
        this(context, null);
    }

    public HoldBrokenLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoldBrokenLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mUpColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_money_map_theme_main_red);
        mDownColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_money_map_theme_main_green);

        fm = new Paint.FontMetrics();
        mPath = new Path();
        // 横坐标虚线
        centerLinePaint = new Paint();
        centerLinePaint.setColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_money_map_dash_line_color));
        centerLinePaint.setStyle(Paint.Style.FILL);
        centerLinePaint.setStrokeWidth(ScreenUtils.dp2px(context, 1));
        centerLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 15}, 0));
        // Puts the whole view on a software layer, so every draw in onDraw is rendered in
        // software, not only this dashed axis.
        setLayerType(View.LAYER_TYPE_SOFTWARE, centerLinePaint); // 硬件加速关闭
        // 坐标文字
        coordinatePaint = new Paint();
        coordinatePaint.setAntiAlias(true);
        coordinatePaint.setStyle(Paint.Style.FILL);
        coordinatePaint.setColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_common_1_color_night));
        coordinatePaint.setTextSize(ScreenUtils.dp2px(context, 10));
        // 数值文字
        valuePaint = new Paint();
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(ScreenUtils.dp2px(context, 12));
        valuePaint.getFontMetrics(fm);
        // Ascent is negative above the baseline, so its absolute value gives the text height used
        // for every label offset.
        valueTextHeight = Math.abs(fm.ascent);
        // 曲线
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(ScreenUtils.dp2px(context, 1));
        // 渐变色笔刷
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // setColor is never called on this paint, so alpha 20 of 255 stays and the gradient fills
        // stay faint.
        backgroundPaint.setAlpha(20);
        // 渐变色
        upGradient = new LinearGradient(0, 0, 0, 1000, mUpColor, mUpColor, Shader.TileMode.MIRROR);
        downGradient = new LinearGradient(0, 0, 0, 1000, mDownColor, mDownColor, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenWidth = getMeasuredWidth();
        int screenHeight = getMeasuredHeight();
        // The axis sits at half the measured height: upper points use the top half and lower
        // points the bottom half.
        baseLineY = screenHeight * 1f / 2;
        baseLineStartX = 0;
        baseLineEndX = screenWidth - baseLineStartX;

        // Example: height 400 puts the axis at 200; with valueTextHeight 30, mMaxHeight is 200 -
        // 20 - 30 = 150.
        mMaxHeight = baseLineY - space - valueTextHeight;
        centerTextY = baseLineY + valueTextHeight + 10;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 坐标轴
        canvas.drawLine(baseLineStartX, baseLineY, baseLineEndX, baseLineY, centerLinePaint);
        // 画折线
        if (mPointList != null) {
            mPath.reset();
            // Starting the fill path on the axis lets the first region close back onto the axis.
            mPath.moveTo(mPointStart, baseLineY);
            int listSize = mPointList.size();
            for (int i = 0; i < listSize; i++) {
                HoldPointData pointData = mPointList.get(i);
                int direction = pointData.getDirection();
                String value = pointData.getValue();
                float currentX = getPointX(i);
                float currentY = getPointY(pointData.getPercentage(), direction);
                // The first point only joins the path. A dot of radius 5 is drawn only when it is
                // also the last point, since no segment will show it.
                if (i == 0) {
                    linePaint.setColor(getLineColor(direction));
                    if (i == listSize - 1) {
                        canvas.drawCircle(currentX, currentY, 5, linePaint);
                    }
                    mPath.lineTo(currentX, currentY);
                } else {
                    HoldPointData lastPointData = mPointList.get(i - 1);
                    int lastDirection = lastPointData.getDirection();

                    // Both points on one side, or one end on the axis: one segment, with no
                    // crossing to compute.
                    if (lastDirection == 0 || direction == 0 || direction == lastDirection) {
                        // Colour follows the current point's side, or the previous point's side
                        // when the current one sits on the axis; previous below and current on the
                        // axis gives the down colour.
                        if (direction > 0) {
                            linePaint.setColor(mUpColor);
                        } else {
                            if (direction < 0) {
                                linePaint.setColor(mDownColor);
                            } else {
                                linePaint.setColor(getLineColor(lastDirection));
                            }
                        }
                        canvas.drawLine(getPointX(i - 1), getPointY(lastPointData.getPercentage(), lastPointData.getDirection()), currentX, currentY, linePaint);
                        // At the last point the region drops to the axis, closes, and fills in its
                        // side's colour.
                        if (i == listSize - 1) {
                            mPath.lineTo(currentX, currentY);
                            mPath.lineTo(currentX, baseLineY);
                            mPath.close();
                            backgroundPaint.setShader(direction == 0 ? getBackGroundColor(lastDirection) : getBackGroundColor(direction));
                            canvas.drawPath(mPath, backgroundPaint);
                        } else {
                            mPath.lineTo(currentX, currentY);
                            // A point on the axis ends a region: the region is filled and a new
                            // path starts there, so the next region can take the other colour.
                            if (direction == 0) {
                                mPath.close();
                                backgroundPaint.setShader(getBackGroundColor(lastDirection));
                                canvas.drawPath(mPath, backgroundPaint);
                                mPath.reset();
                                mPath.moveTo(currentX, currentY);
                            }
                        }
                    } else {
                        // 求上一个点 到当前点延长线与x轴交点 到当前点的 百分比
                        // pcx/pcy = clx/cly = clx/(cly+y)
                        float pX = currentX - mPointSpace / (1 + lastPointData.getPercentage() / pointData.getPercentage());
                        // Current below means the previous point was above, so the part before the
                        // crossing gets the up colour; the else branch is the reverse.
                        if (direction < 0) {
                            linePaint.setColor(mUpColor);
                            canvas.drawLine(getPointX(i - 1), getPointY(lastPointData.getPercentage(), lastPointData.getDirection()), pX, baseLineY, linePaint);
                            linePaint.setColor(mDownColor);
                            canvas.drawLine(pX, baseLineY, currentX, currentY, linePaint);
                        } else {
                            linePaint.setColor(mDownColor);
                            canvas.drawLine(getPointX(i - 1), getPointY(lastPointData.getPercentage(), lastPointData.getDirection()), pX, baseLineY, linePaint);
                            linePaint.setColor(mUpColor);
                            canvas.drawLine(pX, baseLineY, currentX, currentY, linePaint);
                        }
                        // Closes the previous side's region at the crossing and fills it in that
                        // side's colour, then the next region starts from the crossing.
                        mPath.lineTo(pX, baseLineY);
                        mPath.close();
                        backgroundPaint.setShader(getBackGroundColor(lastDirection));
                        canvas.drawPath(mPath, backgroundPaint);

                        mPath.reset();
                        mPath.moveTo(pX, baseLineY);
                        mPath.lineTo(currentX, currentY);
                        if (i == listSize - 1) {
                            mPath.lineTo(currentX, currentY);
                            mPath.lineTo(currentX, baseLineY);
                            mPath.close();
                            backgroundPaint.setShader(getBackGroundColor(direction));
                            canvas.drawPath(mPath, backgroundPaint);
                        }
                    }
                }

                float vl = valuePaint.measureText(value);
                // Labels on or above the axis sit half a text height above the point; lower labels
                // go below it.
                if (direction >= 0) {/*PC=Positive Change 正向改变*/
                    valuePaint.setColor(mUpColor);
                    canvas.drawText(value, currentX - vl / 2, currentY - valueTextHeight / 2, valuePaint);
                } else {/* NC = negative Change 负向改变 */
                    valuePaint.setColor(mDownColor);
                    float pY = currentY + valueTextHeight;// 计算点y加文字距离
                    // A lower point near the axis would put its label on the date row, so the
                    // label is pushed below the dates. Example: point y 210, centerTextY 240 and
                    // text height 30 give a baseline of 240 + 30 + 10 = 280.
                    if (currentY <= centerTextY) {// 如果拼接后y位于文字区域
                        pY = centerTextY + valueTextHeight;// 则y值设置为文字y加文字距离
                    }
                    canvas.drawText(value, currentX - vl / 2, pY + 10, valuePaint);
                }

                String date = pointData.getDate();
                // Each date is centred under its point's x on the shared date baseline.
                canvas.drawText(date, currentX - coordinatePaint.measureText(date) / 2f, centerTextY, coordinatePaint);
            }
        }
    }

    private LinearGradient getBackGroundColor(int direction) {
        // Points on the axis use the up gradient, matching getLineColor.
        return direction > 0 ? upGradient : (direction < 0 ? downGradient : upGradient);
    }

    private int getLineColor(int direction) {
        return direction > 0 ? mUpColor : (direction < 0 ? mDownColor : mUpColor);
    }

    /**
     * Percentage scales mMaxHeight and is not clamped. With the axis at 200 and mMaxHeight 150,
     * 0.5 upward gives y 125 and 0.5 downward gives y 275.
     */
    private float getPointY(float percentage, int direction) {
        return direction > 0 ? (baseLineY - mMaxHeight * percentage) : (direction < 0 ? (baseLineY + mMaxHeight * percentage) : baseLineY);
    }

    /**
     * Example: start 40 and spacing 80 put point 2 at x 200.
     */
    private float getPointX(int i) {
        return mPointStart + i * mPointSpace;
    }


    @Override
    public void updateSkin() {
    }

    @Override
    public void setSkinning(Resources.Theme theme) {
    }

    @Override
    public View getView() {
        return null;
    }

    /**
     * Does not invalidate; call it before setPointDataList so the redraw that call triggers uses
     * these values.
     */
    public void initPointLocationData(float movePointStart, float pointDistance) {
        mPointStart = movePointStart;
        mPointSpace = pointDistance;
    }

    public void setPointDataList(ArrayList<HoldPointData> holdPointList) {
        mPointList = holdPointList;
        invalidate();
    }

    /**
     * One chart point: value and date are its two labels, and percentage is its height as a
     * fraction of mMaxHeight.
     */
    public static class HoldPointData {
        private String date;
        private String value;
        private float percentage;
        private int direction; // 大于0：位于横轴上方 0：位于横轴 小于0：位于横轴下方

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
