/*
 * Button whose background can be replaced by a rounded, stroked GradientDrawable, with dp sizes
 * converted to pixels by screen density.
 */
package com.android.jalvirex.framework.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 可设置圆角、描边背景的按钮
 */
public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param bgColor        背景色
     * @param strokeColorRes 描边颜色的资源 id
     * @param radiusDp       圆角半径（dp）
     * @param strokeWidthDp  描边宽度（dp）
     */
    public void setBgcDrawable(int bgColor, int strokeColorRes, int radiusDp, int strokeWidthDp) {
        // E.g. at density 3, radiusDp 4 gives a 12 px radius and strokeWidthDp 1 a 3 px stroke;
        // the stroke width is truncated to whole pixels.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(radiusDp * density);
        // Unlike bgColor, the stroke color arrives as a resource id and is resolved here.
        drawable.setStroke((int) (strokeWidthDp * density), getResources().getColor(strokeColorRes));
        setBackground(drawable);
    }
}
