/*
 * Image view that can draw a badge in its top-right corner on top of the normal image. The badge
 * is a filled circle unless an icon drawable is set, and its size scales with screen density and
 * an integer multiplier. hideBadge also saves false under a preferences key through HQMenuPFUtil.
 */
package com.jalvirex.android.quotation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jalvirex.android.aqf.utils.HQMenuPFUtil;

/**
 * 右上角可以显示角标（红点或图标）的图片
 */
public class BadgeImageView extends AppCompatImageView {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBadge = false;
    private Drawable iconBadge;
    /** 角标大小相对默认大小的倍数 */
    private int magnification = 1;

    public BadgeImageView(Context context) {
        this(context, null);
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badgePaint.setColor(Color.parseColor("#F24957"));
    }

    /**
     * Redraws only when the value changes, so calling it repeatedly with the same flag costs
     * nothing.
     */
    public void isShowBadge(boolean show) {
        if (showBadge != show) {
            showBadge = show;
            invalidate();
        }
    }

    /**
     * 隐藏角标，并记下 key，以后不再显示
     */
    public void hideBadge(String key) {
        isShowBadge(false);
        // Saves false under the key; whoever later decides whether to show the badge reads that
        // key.
        HQMenuPFUtil.putBoolean(getContext(), key, false);
    }

    /**
     * 用图标代替红点
     */
    public void setIconBadgeDrawable(Drawable drawable) {
        iconBadge = drawable;
        invalidate();
    }

    public void setMagnification(int magnification) {
        // Values below 1 are clamped to 1, so the badge never shrinks below the default size or
        // disappears.
        this.magnification = Math.max(1, magnification);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showBadge) {
            return;
        }
        // Example: density 2.0 and magnification 1 give radius 6 px; magnification 2 gives 12 px.
        float radius = 3 * getResources().getDisplayMetrics().density * magnification;
        if (iconBadge != null) {
            int size = (int) (radius * 4);
            // Icon is a square 4 radii wide, pinned to the top-right corner: with radius 6 it
            // covers the top-right 24 by 24 px.
            iconBadge.setBounds(getWidth() - size, 0, getWidth(), size);
            iconBadge.draw(canvas);
        } else {
            // Circle center is one radius in from the right edge and one down from the top, so the
            // dot touches both edges.
            canvas.drawCircle(getWidth() - radius, radius, radius, badgePaint);
        }
    }
}
