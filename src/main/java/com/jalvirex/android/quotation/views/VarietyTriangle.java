/*
 * Draws a filled triangle that fills the view's bounds, with its tip pointing where the direction
 * attribute says: 0 right, 1 left, 2 up, 3 down, and any other value up. The fill color comes from
 * a color resource id resolved through the skin resources in updateSkin, which also runs once at
 * construction. Width and height are cached in onMeasure and onSizeChanged for the path methods.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.widget.SkinningInterface;
import com.jalvirex.skin.widget.helper.SkinCompatHelper;

/**
 * 作用：绘制分类三角形，包含上下左右
 */

public class VarietyTriangle extends View implements SkinningInterface {
    private int mWidth;
    private int mHeight;
    /**
     * Direction code read from XML; it defaults to 0, which points right.
     */
    private int direction;
    private Paint mPaint;
    private int mBackgroundColor;
    /**
     * Color resource id, 0 when the attribute is absent.
     */
    private int colorId;

    public VarietyTriangle(Context context) {
        this(context, null);
    }

    public VarietyTriangle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VarietyTriangle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VarietyTriangle);
        if (typedArray != null) {
            direction = typedArray.getInt(R.styleable.VarietyTriangle_direction, 0);
            colorId = typedArray.getResourceId(R.styleable.VarietyTriangle_color, 0);
            typedArray.recycle();
        }
        updateSkin();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (direction) {
            case 0:
                drawRight(canvas);
                break;
            case 1:
                drawLeft(canvas);
                break;
            case 2:
                drawTop(canvas);
                break;
            case 3:
                drawBottom(canvas);
                break;
            default:
                drawTop(canvas);
        }
    }

    private void drawTop(Canvas canvas) {
        Path path = new Path();
        // Apex at the top middle; the halving is integer, so width 11 puts it at x 5.
        path.moveTo(mWidth / 2, 0);
        path.lineTo(mWidth, mHeight);
        path.lineTo(0, mHeight);
        canvas.drawPath(path, mPaint);
    }

    private void drawBottom(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(mWidth, 0);
        path.lineTo(mWidth / 2, mHeight);
        canvas.drawPath(path, mPaint);
    }

    private void drawRight(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);
        // Tip at the right edge, vertically centered with the same integer halving.
        path.lineTo(mWidth, mHeight / 2);
        path.lineTo(0, mHeight);
        canvas.drawPath(path, mPaint);
    }

    private void drawLeft(Canvas canvas) {
        Path path = new Path();
        path.moveTo(mWidth, 0);
        path.lineTo(0, mHeight / 2);
        path.lineTo(mWidth, mHeight);
        canvas.drawPath(path, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here and again in onSizeChanged, so the paths follow the final size.
        mHeight = getMeasuredHeight();
        mWidth = getMeasuredWidth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;
    }


    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setSkinning(Resources.Theme theme) {

    }

    @Override
    public void updateSkin() {
        SkinCompatResources compatResources = SkinCompatResources.getInstance();
        // Only a valid id is resolved; otherwise the paint keeps whatever mBackgroundColor already
        // holds. The invalidate below redraws with the color.
        if (SkinCompatHelper.checkResourceId(colorId) != 0) {
            mBackgroundColor = compatResources.getColor(colorId);
        }
        mPaint.setColor(mBackgroundColor);
        mPaint.setAlpha(Color.alpha(mBackgroundColor));
        invalidate();
    }
}
