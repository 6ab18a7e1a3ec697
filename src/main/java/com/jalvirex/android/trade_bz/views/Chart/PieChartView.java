/*
 * Draws a donut chart with a legend: setPieItems stores the items and their value total, and
 * onDraw turns each item's share of that total into a colored slice and a legend row made of a
 * color square, a label and a two-decimal percent. The center, radius and legend position are
 * fixed once in init from the screen size, not from the view's own measured size. AnimalXY starts
 * the ChartAnimator, whose update listener invalidates the view each frame so that onDraw rereads
 * phaseX and phaseY to fade the text and grow the slices. A white circle drawn last covers the
 * pie's center to leave a ring.
 */
package com.jalvirex.android.trade_bz.views.Chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;

import java.text.DecimalFormat;
import java.util.List;

public class PieChartView extends View {

    // 饼图的宽，高
    private int screenW, screenH;
    // 饼图的属性
    private Paint piePaint, textPaint, iconPaint;
    private Path path = new Path();
    public String midString = "";
    private int pieCenterX, pieCenterY, pieRadius;
    private RectF pieOval;
    private List<PieItemBean> mPieItems;
    private float totalValue;
    private float lastDegree = 0;
    private int addTimes = 0;
    private Context context;
    private ChartAnimator mAnimator;

    public PieChartView(Context context) {
        super(context);
        init(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieChartView(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Below API 11 no update listener is attached, so nothing here redraws the view while an
        // animation runs.
        if (Build.VERSION.SDK_INT < 11) {
            mAnimator = new ChartAnimator();
        } else {
            mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    postInvalidate();
                }
            });
        }
        screenW = ScreenUtils.getScreenW(context);
        screenH = ScreenUtils.getScreenH(context);
        // Worked example for a 1080x1920 screen: center (360, 320) and radius 216, so pieOval
        // spans 144..576 across and 104..536 down.
        pieCenterX = screenW / 3;
        pieCenterY = screenH / 6;
        pieRadius = screenW / 5;
        pieOval = new RectF();
        pieOval.left = pieCenterX - pieRadius;
        pieOval.top = pieCenterY - pieRadius;
        pieOval.right = pieCenterX + pieRadius;
        pieOval.bottom = pieCenterY + pieRadius;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.dp2px(context,13));
        piePaint = new Paint();
        piePaint.setAntiAlias(true);
        piePaint.setStyle(Paint.Style.FILL);
        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setStyle(Paint.Style.FILL);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas angles run clockwise from 3 o'clock, so the first slice starts at the bottom.
        float start = 90f;
        // Integer division comes first: on a 1080-wide screen this gives 720 for the legend's left
        // edge, and 1080/8 gives 135 for the first row's baseline.
        float percentStartX = screenW/3*2;
        float percentStartY = (float) (screenW / 8);
        // With no items, or items whose values sum to zero, a gray full circle is drawn instead of
        // slices.
        if (totalValue ==0){
        piePaint.setColor(Color.parseColor("#dddddd"));
        canvas.drawCircle(pieCenterX, pieCenterY, pieRadius, piePaint);
        }
        if (mPieItems !=null && mPieItems.size()>0 ){
            for (int i =0; i<mPieItems.size(); i++){
                piePaint.setColor(mPieItems.get(i).getColor());
                textPaint.setColor(Color.parseColor("#333333"));
                iconPaint.setColor(mPieItems.get(i).getColor());
                textPaint.setAlpha((int) ( 255 * mAnimator.getPhaseX()));
                // This is the item's share of a full turn: values 30 and 10 give 270 and 90
                // degrees. With a zero total it is NaN, and the sweep>0 test below skips it.
                float sweep = mPieItems.get(i).getItemValue()/totalValue*360;
                /**
                 * 计算内外弧间距(按比例)
                 */
                float sliceSpace = 0f;
                if (sweep>0){
                    // Both the start angle and the sweep are scaled by animation phases, so the
                    // slices grow from nothing as the animation runs. Because sliceSpace is 0,
                    // neighboring slices touch.
                    canvas.drawArc(pieOval,mAnimator.getPhaseX()*(start+sliceSpace/2f),mAnimator.getPhaseY()*(sweep-sliceSpace/2f),true,piePaint);
                }
                String text1 = mPieItems.get(i).getItemType();
                // The same share is shown as a percent: 30 of 40 gives 75.00%.
                String text2 = formatFloat((double)(mPieItems.get(i).getItemValue()/totalValue*100))+"%";
                int iconXY = ScreenUtils.dp2px(context,10);
                // Draws a 10dp square whose bottom edge sits on this row's text baseline.
                canvas.drawRect(percentStartX,percentStartY-iconXY,percentStartX+iconXY,percentStartY, iconPaint);
                int dp15 = ScreenUtils.dp2px(context,15);
                canvas.drawText(text1 + " " +  text2,dp15+percentStartX,percentStartY,textPaint);
                textPaint.setTextSize(ScreenUtils.dp2px(context,13));
                // Each legend row sits 30dp below the previous one.
                percentStartY += (float) ScreenUtils.dp2px(context,30);
                // The next slice begins where this one ended: 90+270 = 360 for the second item in
                // the example.
                start += sweep;
				
            }
        }
        piePaint.setColor(Color.parseColor("#ffffff"));
        // Integer math: a radius of 216 gives a 144px white hole, which leaves a ring 72px wide.
        canvas.drawCircle(pieCenterX, pieCenterY, pieRadius/3*2, piePaint);

    }

    public List<PieItemBean> getPieItems() {
        return mPieItems;
    }

    /**
     * pieItems must not be null. onDraw divides by totalValue, which is only recomputed here, so
     * item values changed later without calling this again give stale shares.
     */
    public void setPieItems(List<PieItemBean> pieItems) {
        this.mPieItems = pieItems;
        totalValue =0;
        for (PieItemBean item : mPieItems){
            totalValue+=item.getItemValue();
        }
        postInvalidate();
    }

    /****角度优化计算方法*****/
    private float getOffset(float radius){
        // Folds an angle into 0..90 by its quadrant, taken from radius%360/90: 100 falls in
        // quadrant 1 and gives 80, 200 gives 20, and 300 gives 60.
        float offset=0.0f;
        int a = (int) (radius%360/90);
        switch (a){
            default:
                offset=radius;
                break;
            case 1:
                offset = 180-radius;
                break;
            case 2:
                offset = radius-180;
                break;
            case 3:
                offset = 360-radius;
                break;
        }
        return offset;
    }


    /****XY动画执行方法*****/
    public void AnimalXY(int X,int Y){
        // X and Y are durations handed to ChartAnimator. Phase X drives the text fade and the
        // start angles, and phase Y drives the sweeps.
        mAnimator.animateXY(X,Y);
    }
    /***
     * 格式化DecimalFormat
     * @param f
     * @return
     */
    public String formatFloat(double f){
        // DecimalFormat rounds with HALF_EVEN by default, so 33.333 gives 33.33.
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(f);
    }

    /**
     * Holds one slice: its legend label, the value that sets its share, and the color used for
     * both the slice and its legend square.
     */
    public static class PieItemBean {
        // 类型
        private String itemType;
        private int color;
        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
        // 值
        private float itemValue;

        public PieItemBean(String itemType, float itemValue,int color) {
            super();
            this.itemType = itemType;
            this.itemValue = itemValue;
            this.color = color;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public float getItemValue() {
            return itemValue;
        }

        public void setItemValue(float itemValue) {
            this.itemValue = itemValue;
        }
    }
}
