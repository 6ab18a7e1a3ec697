/*
 * Draws a bar chart of RectChartData items around a horizontal baseline: bars with positive
 * direction rise above it, negative ones hang below it, and zero-direction ones rise in the second
 * colour. onMeasure derives all geometry from the measured size and the current text size. onDraw
 * combines that geometry with the animator's Y phase, so AnimalY grows bars and their number
 * labels from zero. Bar colours come from XML attributes and are swapped when
 * QuotationConfigUtils.sPriceChange is set. updateSkin refreshes the baseline colour, and
 * setRectChartDatas stores the list and triggers a redraw.
 */
package com.jalvirex.android.quotation.views.info;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

import java.util.List;

public class RectChartView extends View implements SkinningInterface {
    private Context          context;
    /**
     * Index 0 colours bars and labels with positive direction; index 1 colours negative and
     * zero-direction ones.
     */
    private int[]            mPieColors;
    /**
     * Stays null until setRectChartDatas is called; while it is null onDraw draws nothing, not
     * even the baseline.
     */
    private List<RectChartData> rectChartDatas;

    //-------画笔--------
    private Paint textPaint;
    private Paint rectPaint;

    //-----底部x轴----------
    private Paint linePaint;
    /**
     * Left end of the baseline, inset by one fifteenth of the measured width; the right end
     * mirrors this inset.
     */
    private int   baseLineStartX;
    private int   baseLineEndX;


    //-------路径------------
    private Path  path = new Path();  //路径

    /**
     * Height in pixels of a bar whose percentage is 1 at full animation phase; onDraw scales it by
     * percentage times phase Y.
     */
    private int mRectMaxHeigh;
    private float start = 0L;

    //----基线颜色的id-----
    private int centerLineColorID;

    /**
     * Its Y phase is read on every draw to scale both the bar lengths and the label numbers.
     */
    private ChartAnimator mAnimator;
    private int bottomTextY;
    private int baseLineY;
    private int centerLineColor;
    private int mRectWidth;

    public RectChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public RectChartView(Context context) {
        this(context, null);
    }

    public RectChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @SuppressLint("ObsoleteSdkInt")
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Below API 11 the animator gets no update listener, so nothing posts redraws while it
        // runs; otherwise each animation update calls postInvalidate so onDraw repaints at the new
        // phase.
        if (Build.VERSION.SDK_INT < 11) {
            mAnimator = new ChartAnimator();
        } else {
            mAnimator = new ChartAnimator(animation -> postInvalidate());
        }

        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.dp2px(context, 10));

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);

        centerLineColor = Color.parseColor("#e5e5e5");
        linePaint = new Paint();
        linePaint.setColor(centerLineColor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(1);

        mPieColors = new int[2];
        mPieColors[0] = Color.parseColor("#de4c39");
        mPieColors[1] = Color.parseColor("#46a32d");
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectChartView);
            // When sPriceChange is set, the up and down attribute colours trade slots, so bars
            // with positive direction take rectDownColor.
            if (QuotationConfigUtils.sPriceChange) {
                mPieColors[1] = typedArray.getColor(R.styleable.RectChartView_rectUpColor, Color.parseColor("#de4c39"));
                mPieColors[0] = typedArray.getColor(R.styleable.RectChartView_rectDownColor, Color.parseColor("#46a32d"));
            } else {
                mPieColors[0] = typedArray.getColor(R.styleable.RectChartView_rectUpColor, Color.parseColor("#de4c39"));
                mPieColors[1] = typedArray.getColor(R.styleable.RectChartView_rectDownColor, Color.parseColor("#46a32d"));
            }

            // 0 when the attribute is missing.
            centerLineColorID = typedArray.getResourceId(R.styleable.RectChartView_rectLineColor, 0);
            // 解析之后将所有属性视都放入缓存后，进行回收，
            typedArray.recycle();
            // Applies the skinned line colour right after parsing and requests a redraw.
            updateSkin();
        } else {
            // Without attributes, the two slots hold the fallback colours in the opposite order
            // from the unswapped attribute path.
            mPieColors[0] = Color.parseColor("#46a32d");
            mPieColors[1] = Color.parseColor("#de4c39");
        }
    }

    @Override
    public void updateSkin() {
        SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();

        if (SkinCompatHelper.checkResourceId(centerLineColorID) != 0) {
            centerLineColor = skinCompatResources.getColor(centerLineColorID);
            if (linePaint != null) {
                linePaint.setColor(centerLineColor);
            }
        }

        invalidate();
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme themeId) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // Geometry depends on the current text size, which is 12dp after any draw with data.
        // Example: w=1080, h=300 and text 30px give bottomTextY=270, baseLineY=135, a baseline
        // from 72 to 1008, mRectWidth=93 and mRectMaxHeigh=135-20-30=85.
        bottomTextY = (int) (h - textPaint.getTextSize());
        baseLineY = bottomTextY / 2;
        baseLineStartX = w / 15;
        baseLineEndX = w - baseLineStartX;

        mRectWidth = (baseLineEndX - baseLineStartX) / 10;

        mRectMaxHeigh = (int) (baseLineY - 20 - textPaint.getTextSize());

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rectChartDatas != null) {
            path.reset();
            canvas.drawLine(baseLineStartX, baseLineY, baseLineEndX, baseLineY, linePaint);

            for (int i = 0; i < rectChartDatas.size(); i++) {
                // Bars start at odd multiples of mRectWidth plus an integer quarter width, so each
                // bar is one width wide with a one-width gap. With mRectWidth=93, bar 0 spans
                // 116..209 and bar 1 spans 302..395; the offset ignores baseLineStartX.
                float rectSX = (1 + i + i) * mRectWidth + mRectWidth / 4;
                float rectEX = rectSX + mRectWidth;

                // Positive direction: the bar grows upward from the baseline, and its label sits
                // 10dp below the baseline.
                if (rectChartDatas.get(i).getDirection() > 0) { //增仓
                    rectPaint.setColor(mPieColors[0]);
                    canvas.drawRect(rectSX, baseLineY - rectChartDatas.get(i).getPercentage() * (mAnimator.getPhaseY() * mRectMaxHeigh), rectEX, baseLineY, rectPaint);
                    // The number is formatted, parsed back to a float and reformatted after
                    // scaling by phase Y, so the label counts up with the bar; Float.parseFloat
                    // throws if the formatted text is not a plain number.
                    String num = NumberUtils.format(rectChartDatas.get(i).getNum(),1,false);
                    float numValue = Float.parseFloat(num);
                    float numSX = rectSX;
                    float numSY = baseLineY + ScreenUtils.dp2px(context, 10);
                    restTextPlantSzie(textPaint, 12, num);
                    textPaint.setTextSize(ScreenUtils.dp2px(context, 12));

                    textPaint.setColor(mPieColors[0]);
                    canvas.drawText(NumberUtils.format((double) numValue * mAnimator.getPhaseY(),1,false), numSX, numSY, textPaint);
                } else if (rectChartDatas.get(i).getDirection() < 0) { //减仓
                    rectPaint.setColor(mPieColors[1]);
                    canvas.drawRect(rectSX, baseLineY, rectEX, baseLineY + rectChartDatas.get(i).getPercentage() * (mAnimator.getPhaseY() * mRectMaxHeigh), rectPaint);

                    String num = NumberUtils.format(rectChartDatas.get(i).getNum(),1,false);
                    float numValue = Float.parseFloat(num);
                    float numSX = rectSX;
                    float numSY = baseLineY - ScreenUtils.dp2px(context, 5);
                    num = "-" + num;
                    // Here the 12dp reset comes before the fit, so the shrunken size is the one
                    // drawn, and the fit measures the text including its minus sign.
                    textPaint.setTextSize(ScreenUtils.dp2px(context, 12));
                    restTextPlantSzie(textPaint, 12, num);
                    textPaint.setColor(mPieColors[1]);
                    canvas.drawText("-"+ NumberUtils.format((double) numValue * mAnimator.getPhaseY(),1,false), numSX, numSY, textPaint);


                } else { //方向无变化.默认不增不减
                    // Zero direction is drawn as an upward bar but in the index 1 colour, and its
                    // fitted size is kept because no reset follows the fit.
                    rectPaint.setColor(mPieColors[1]);
                    canvas.drawRect(rectSX, baseLineY - rectChartDatas.get(i).getPercentage() * (mAnimator.getPhaseY() * mRectMaxHeigh), rectEX, baseLineY, rectPaint);

                    String num = NumberUtils.format(rectChartDatas.get(i).getNum(),1,false);
                    float numValue = Float.parseFloat(num);
                    float numSX = rectSX;
                    float numSY = baseLineY + ScreenUtils.dp2px(context, 10);

                    restTextPlantSzie(textPaint, 12, num);
                    textPaint.setColor(mPieColors[1]);
                    canvas.drawText(NumberUtils.format((double) numValue * mAnimator.getPhaseY(),1,false), numSX, numSY, textPaint);
                }
                //日期
                String date = rectChartDatas.get(i).getDate();
                // The date is drawn at 12dp in a fixed grey and centred under the bar by half the
                // width difference; a date wider than the bar gets a negative offset and overhangs
                // both sides.
                textPaint.setTextSize(ScreenUtils.dp2px(context, 12));
                textPaint.setColor(Color.parseColor("#666666"));
                float gz_float = textPaint.measureText(date);
                canvas.drawText(date, rectSX + (mRectWidth - gz_float) / 2, bottomTextY, textPaint);
                start = start + mRectWidth * 2;
            }
        }
    }

    /**
     * 缩小字号直到文字宽度小于柱宽的7/4
     *
     * @param textPaint
     * @param textSize
     * @param num
     * @return
     */
    private int restTextPlantSzie(Paint textPaint, int textSize, String num) {
        // Recurses with one dp less while the text is at least 1.75 bar widths, computed in
        // integers as mRectWidth + 3*mRectWidth/4, e.g. 93 + 69 = 162 px. The fitted size is left
        // on the paint, and the value returned is the size passed in, not the fitted one.
        textPaint.setTextSize(ScreenUtils.dp2px(context, textSize));
        float numsize = textPaint.measureText(num);
        if (numsize >= mRectWidth + ((mRectWidth * 3) / 4)) {
            restTextPlantSzie(textPaint, textSize - 1, num);
        }
        return textSize;
    }

    /**
     * onDraw reads only the animator's Y phase, so this is the call that animates bar heights and
     * label values.
     */
    public void AnimalY(int durationMillis, final TimeInterpolator easing) {
        mAnimator.animateY(durationMillis,easing);
    }

    public void AnimalX(int durationMillis, final TimeInterpolator easing) {
        mAnimator.animateX(durationMillis,easing);
    }

    public void AnimalXY(int durationMillisX,int durationMillisY, final TimeInterpolator easing) {
        mAnimator.animateXY(durationMillisX,durationMillisY,easing);
    }

    public List<RectChartData> getRectChartDatas() {
        return rectChartDatas;
    }

    /**
     * Keeps the caller's list object, so later edits to it show on the next redraw; passing null
     * hides the chart.
     */
    public void setRectChartDatas(List<RectChartData> rectChartDatas) {
        this.rectChartDatas = rectChartDatas;
        invalidate();
    }

    /**
     * Values for one bar: percentage is the fraction of mRectMaxHeigh to fill, num is the label
     * value, and onDraw looks only at the sign of direction.
     */
    public static class RectChartData {
        private String date; //对应的日期
        private float num;//对应持仓数
        private float percentage; //对于的占的百分比;
        private int direction; //柱状图是向上的还是向下的,1代表向上,-1代表向下

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getNum() {
            return num;
        }

        public void setNum(float num) {
            this.num = num;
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
    }
}
