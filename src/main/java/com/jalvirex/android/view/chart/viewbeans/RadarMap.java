/*
 * Animates a pulsing dot at the last point of a float series: a solid centre dot plus rings that
 * expand and fade out. run acts as a timer that reposts itself every mSpeed ms through
 * RadarMapRedrawInterface, and while running it adds at most one Circle per mSpeed. draw drops
 * circles older than mDuration and paints the rest with a radius and alpha taken from elapsed
 * time. While circles remain, it asks for a redraw 24 ms later. Animation stops when the data is
 * empty, when its last value is 0, or when the filled fraction of showNumbers matches listed
 * values for certain chartShowType codes.
 */
package com.jalvirex.android.view.chart.viewbeans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.Interpolator;

import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.chart.R;
import com.jalvirex.android.view.chart.interfaces.RadarMapRedrawInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RadarMap extends ViewContainer implements Runnable {

    private Paint mCirclePaint;

    private Paint mCirclePaint2;

    private RadarMapRedrawInterface mRadarMapInterface;


    /**
     * 两个圆圈出现之间的时间
     */
    private int mSpeed = 1000;

    /**
     * 持续时间
     */
    private long mDuration = 2000L;

    private float mMaxRadiusRate;
    /**
     * 内圆半径
     */
    private float mInitialRadius;

    /**
     * Where the centre dot was last drawn, exposed through the getters. These keep their old
     * values when y comes out NaN or infinite.
     */
    private float centerX;
    private float centerY;
    private float radius = 4f;
    //圆圈最大半径
    private float mMaxRadius;

    private Interpolator mInterpolator;

    /**
     * Gates circle creation in run, and lets start ignore calls while already running.
     */
    private boolean mIsRunning = false;

    /**
     * Starts at 0, so the first newCircle call always creates a circle.
     */
    private long mLastCreateTime;

    /**
     * Circles currently alive: run adds them, draw removes expired ones, and stopImmediately
     * clears them all.
     */
    private List<Circle> mCircleList;

    private float[] dataList;

    public RadarMap(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Runs the first tick at once, which may add a circle, then schedules the next tick mSpeed ms
     * later.
     */
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            run();
        }
    }

    /**
     * Only stops new circles; rings already alive keep expanding until draw expires them.
     */
    public void stop() {
        mIsRunning = false;
    }

    /**
     * Clears the rings and requests a redraw so they vanish at once rather than fading out.
     */
    public void stopImmediately(){
        mIsRunning = false;
        mCircleList.clear();
        if (mRadarMapInterface != null) {
            mRadarMapInterface.reDraw();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (dataList == null || dataList.length == 0) {
            stop();
            return;
        }
        //显示完全时，不需要动画
        float pre = dataList.length / (float) showNumbers;
        // pre is the fraction of showNumbers slots filled. For the listed chartShowType codes,
        // these exact float values stop the animation and skip drawing. Example: 120 points with
        // showNumbers 240 under type 1 give 0.5, so nothing is drawn.
        if (chartShowType == 1) {
            if (pre == 0.5F || pre == 1F) {
                stop();
                return;
            }
        } else if (chartShowType == 19) {
            if (pre >= 0.9705882F || pre == 0.45454547F) {
                stop();
                return;
            }
        } else if (chartShowType == 26) {
            if (pre == 1F || pre == 0.8888889F) {
                stop();
                return;
            }
        } else if (chartShowType == 27) {
            if (pre == 1F || pre == 0.8888889F) {
                stop();
                return;
            }
        } else if (chartShowType == 11) {
            if (pre == 1F || pre == 0.2F || pre == 0.4F || pre == 0.6F || pre == 0.8F) {
                stop();
                return;
            }
        }

        if (!mIsRunning) {
            start();
        }

        float pointWidth = getCellWidth();

        // x is the cell width times the point count, minus one pixel, plus PADING_LEFT. Example:
        // cell 2, 100 points and PADING_LEFT 10 give 209.
        float x = pointWidth * dataList.length - 1 + PADING_LEFT;
        // Maps the last value within YMin..YMax to a y coordinate, with YMax at the top.
        float y = (1 - (dataList[dataList.length - 1] - YMin) / (YMax - YMin)) * coordinateHeight;
        if (dataList[dataList.length - 1] == 0) {
            stop();
            return;
        }

        // A YMax equal to YMin yields NaN or infinity here, so the centre dot is skipped and the
        // stored centre is left unchanged.
        if (!Float.isNaN(y) && !Float.isInfinite(y)) {
            centerX = x;
            centerY = y;
            //最中心的圈
            canvas.drawCircle(x - radius / 2f, y, this.radius, mCirclePaint2);
        }

        // iterator.remove lets expired circles be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            float radius = circle.getCurrentRadius();
            // Circles live for mDuration (2000 ms); older ones are removed instead of drawn.
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                mCirclePaint.setAlpha(circle.getAlpha());
                canvas.drawCircle(x - this.radius / 2f, y, radius, mCirclePaint);
            } else {
                iterator.remove();
            }
        }

        // Keeps redrawing every 24 ms while rings remain, so their growth looks continuous.
        if (mCircleList.size() > 0 && mRadarMapInterface != null) {
            //重绘一次，防止太过频繁，所以设置了间隔时间
            mRadarMapInterface.rePostInvalidateDelayed(24);
        }
    }

    @Override
    public void onFlingAnimator(float startP, float endP, int duration) {

    }

    @Override
    public void onMoveInScreenRecove() {

    }

    /**
     * Must run before draw or run, because it creates mCircleList and both paints. The ring radius
     * ceiling is 10 dp converted to pixels.
     */
    private void initPaint() {
        mInitialRadius = 0;
        mMaxRadiusRate = 0.85f;
        mCircleList = new ArrayList<>();
        mInterpolator = new LinearOutSlowInInterpolator();
        mMaxRadius = ScreenUtils.dp2px(mContext, 10f);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        //圆圈颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The theme-aware getColor overload exists from API 23; older releases use the
            // single-argument form.
            mCirclePaint.setColor(mContext.getResources().getColor(R.color.tk_hq_theme_color_blue,mContext.getTheme()));
        } else {
            mCirclePaint.setColor(mContext.getResources().getColor(R.color.tk_hq_theme_color_blue));
        }

        mCirclePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint2.setStyle(Paint.Style.FILL);

        //圆圈颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCirclePaint2.setColor(mContext.getResources().getColor(R.color.tk_hq_theme_color_blue,mContext.getTheme()));
        } else {
            mCirclePaint2.setColor(mContext.getResources().getColor(R.color.tk_hq_theme_color_blue));
        }

    }

    /**
     * Throttles creation to one circle per mSpeed ms, even when run is called sooner, for example
     * by start just after a tick.
     */
    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastCreateTime >= mSpeed) {
            Circle circle = new Circle();
            mCircleList.add(circle);
            if (mRadarMapInterface != null) {
                mRadarMapInterface.reDraw();
            }
            mLastCreateTime = currentTime;
        }
    }

    @Override
    public void run() {
        // Reposts itself whenever the interface is set, whether or not running; circles are added
        // only while running with data.
        if (mIsRunning && this.getDataSize() > 0) {
            newCircle();
        }

        if (mRadarMapInterface != null) {
            mRadarMapInterface.rePostDelayed(this, mSpeed);
        }
    }

    @Override
    public int getDataSize() {
        return dataList == null ? 0 : dataList.length;
    }

    @Override
    public void cleanData() {
        // With the data cleared, the next draw sees an empty list and stops.
        dataList = null;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadarMapInterface(RadarMapRedrawInterface radarMapRedrawInterface) {
        this.mRadarMapInterface = radarMapRedrawInterface;
    }


    public void setDataList(float[] dataList) {
        this.dataList = dataList;
    }

    /**
     * 设置ZB 圆点的颜色
     * @param color
     */
    public void setColor(int color){
        // Overrides the theme colour for both the rings and the centre dot.
        if(mCirclePaint != null){
            mCirclePaint.setColor(color );
        }
        if(mCirclePaint2 != null){
            mCirclePaint2.setColor(color );
        }
    }

    private class Circle {

        private long mCreateTime;

        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        //设置透明度
        int getAlpha() {
            // Alpha falls from 255 to 0 as the radius grows. Because mInitialRadius is 0, percent
            // is the eased time fraction, which is eased a second time here.
            float percent = (getCurrentRadius() - mInitialRadius) / (mMaxRadius - mInitialRadius);
            return (int) (255 - mInterpolator.getInterpolation(percent) * 255);
        }

        //获取当前半径
        float getCurrentRadius() {
            // Elapsed time over mDuration, e.g. 500 ms of 2000 gives 0.25.
            // LinearOutSlowInInterpolator then makes rings grow fast and slow down toward
            // mMaxRadius.
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0F / mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }
}
