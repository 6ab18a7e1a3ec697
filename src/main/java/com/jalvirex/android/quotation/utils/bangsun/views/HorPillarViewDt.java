/*
 * Draws a horizontal bar whose length is dataValue / maxValue of the view's width, with optional
 * rounded ends and an optional full-width background track. Colours come from resource IDs that
 * updateSkin resolves through the skin resources. updateSkin runs during construction when
 * attributes are given, and again whenever setDefBgColorResID is called. onLayout caches the view
 * size. onDraw derives the bar length, clamps it to a minimum width, picks a corner radius, and
 * then draws one of three shapes according to the two rounding flags.
 */
package com.jalvirex.android.quotation.utils.bangsun.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatBackgroundHelper;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

/**
 * 帮先：水平柱状图
 * 主要用于比例值显示
 * 可设置是否圆角
 * 可设置最小宽度(圆角有效)
 */

public class HorPillarViewDt extends View implements SkinningInterface {
    private Paint paint;
    private RectF rectF;
    private boolean isNeedLeftRound;//是否左圆角
    private boolean isNeedRightRound;//是否右圆角
    private int paintColor;//画笔颜色
    /**
     * Despite the names, screenW and screenH hold this view's measured size, cached in onLayout.
     */
    private int screenW;//屏幕宽度
    private int screenH;//屏幕高度
    private double mDataValue = 0;//数据值
    private double mMaxValue = 0;//最大值
    /**
     * Minimum bar width, 2px by default, so a zero value still shows a sliver.
     */
    private float miniWidth;//最小矩形宽度
    private SkinCompatBackgroundHelper mBackgroundTintHelper;
    private int printColorResID;
    /**
     * Set only from the layout attributes; the background track is drawn only when this is true.
     */
    private boolean isNeedDefBg = false;
    private int defBgColor = 0;
    private int defBgColorResID;

    public HorPillarViewDt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background helper must exist before init, because updateSkin in init applies it.
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        init(attrs);
    }

    public HorPillarViewDt(Context context) {
        this(context, null);
    }

    public HorPillarViewDt(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attributes both rounding flags stay false, so none of onDraw's branches match and
     * nothing is drawn.
     */
    private void init(@Nullable AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorPillarView);
            isNeedLeftRound = typedArray.getBoolean(R.styleable.HorPillarView_horPillarLeftRound, true);
            isNeedRightRound = typedArray.getBoolean(R.styleable.HorPillarView_horPillarRightRound, true);
            printColorResID = typedArray.getResourceId(R.styleable.HorPillarView_horPillarColor, 0);
            miniWidth = typedArray.getDimension(R.styleable.HorPillarView_horPillarMiniWidth, 2);
            isNeedDefBg  = typedArray.getBoolean(R.styleable.HorPillarView_horPillarIsNeedDefBg, false);
            defBgColorResID = typedArray.getResourceId(R.styleable.HorPillarView_horPillarDefBgColor, 0);

            typedArray.recycle();
            updateSkin();
        }
        // The paint is created after updateSkin, so it starts with the colour resolved there.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(paintColor);
        rectF = new RectF();
    }



    /**
     * Skips the redraw when neither the maximum nor the value has changed.
     */
    public void setDataValue(double maxValue, double dataValue) {
        if(mMaxValue == maxValue && mDataValue == dataValue){
            return;
        }
        mMaxValue = maxValue;
        mDataValue = dataValue;
        invalidate();
    }

    /**
     * An explicit colour is kept only until the next updateSkin, which re-resolves paintColor
     * whenever a valid colour resource ID is set.
     */
    public void setPillarColor(int color){
        if (paintColor == color) {
            return;
        }
        this.paintColor = color;
        paint.setColor(paintColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        screenW = getMeasuredWidth();
        screenH = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mDataLen;
        float mDataW;
        // Both values zero gives length 0 rather than dividing 0 by 0.
        if(mDataValue == 0 && mMaxValue == 0){
            mDataLen = 0;
        } else {
            // For example, a width of 200, a value of 30 and a maximum of 100 give a length of
            // 60px.
            mDataLen = (float) (screenW * (mDataValue / mMaxValue));
        }
        if(mDataLen < miniWidth){
            mDataW = miniWidth;
        } else {
            mDataW = mDataLen;
        }

        float mRoundRadius;
        // The radius is half of the smaller of bar width and height. With height 20, a 6px bar
        // gets radius 3, while a 60px bar gets radius 10.
        if(mDataW < screenH / 2f ){
            mRoundRadius = mDataW / 2f;
        } else{
            mRoundRadius = screenH / 2f;
        }

        // Both ends rounded: a pill-shaped track, then a pill-shaped bar on top.
        if(isNeedLeftRound && isNeedRightRound){

            if (isNeedDefBg) {
                rectF.set(0, 0, screenW, screenH);
                paint.setColor(defBgColor);
                canvas.drawRoundRect(rectF, screenH / 2, screenH / 2, paint);
            }

            paint.setColor(paintColor);
            rectF.set(0, 0, mDataW, screenH);
            //绘制圆角
            canvas.drawRoundRect(rectF, mRoundRadius, mRoundRadius, paint);
        }
        else if(isNeedRightRound){
            if (isNeedDefBg) {
                rectF.set(0, 0, screenW, screenH);
                paint.setColor(defBgColor);
                canvas.drawRoundRect(rectF, screenH / 2, screenH / 2, paint);
                rectF.set(0, 0, screenH / 2, screenH);
                canvas.drawRect(rectF, paint);
            }

            paint.setColor(paintColor);
            rectF.set(0, 0, mDataW, screenH);
            //绘制圆角
            canvas.drawRoundRect(rectF, mRoundRadius, mRoundRadius, paint);

            // Squares the bar's left corners by filling a plain rectangle of radius width at the
            // start, leaving only the right end rounded.
            rectF.set(0, 0, mRoundRadius, screenH);
            //绘制直角
            canvas.drawRect(rectF, paint);
        }
        else if(isNeedLeftRound){

            if (isNeedDefBg) {
                rectF.set(0, 0, screenW, screenH);
                paint.setColor(defBgColor);
                canvas.drawRoundRect(rectF, screenH / 2, screenH / 2, paint);
                rectF.set(mDataLen - screenH / 2, 0, mDataLen, screenH);
                canvas.drawRect(rectF, paint);
            }

            paint.setColor(paintColor);
            rectF.set(0, 0, mDataW, screenH);
            //绘制圆角
            canvas.drawRoundRect(rectF, mRoundRadius, mRoundRadius, paint);

            // Squares the right end with a plain rectangle that ends at the unclamped length
            // mDataLen.
            rectF.set(mDataLen - mRoundRadius, 0, mDataLen, screenH);
            //绘制直角
            canvas.drawRect(rectF, paint);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSkinning(Resources.Theme themeId) {

    }

    /**
     * Re-applies the background skin and re-resolves the bar and track colours, but only for IDs
     * that checkResourceId accepts, then redraws. The paint colour itself is set again in each
     * onDraw branch.
     */
    @Override
    public void updateSkin() {
        if (null != mBackgroundTintHelper) {
            mBackgroundTintHelper.applySkin();
        }
        SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();
        if (0 != SkinCompatHelper.checkResourceId(printColorResID)) {
            paintColor = skinCompatResources.getColor(printColorResID);
        }
        if (0 != SkinCompatHelper.checkResourceId(defBgColorResID)) {
            defBgColor = skinCompatResources.getColor(defBgColorResID);
        }
        invalidate();
    }

    /**
     * Changing the ID re-resolves the colour and redraws immediately.
     */
    public void setDefBgColorResID(int resID) {
        this.defBgColorResID = resID;
        updateSkin();
    }


}
