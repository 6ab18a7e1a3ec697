/*
 * Wraps a PopupWindow around a BubbleRelativeLayout. The constructor configures a transparent,
 * wrap-content, focusable window. show measures the bubble, puts the leg on the side facing the
 * anchor, computes screen coordinates next to the anchor and displays the window there.
 */
package com.jalvirex.android.invest_views.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 气泡弹窗：内容为 BubbleRelativeLayout，显示在锚点控件的一侧，气泡三角指向锚点。
 */
public class BubblePopupWindow extends PopupWindow {

    private final BubbleRelativeLayout mBubbleView;

    public BubblePopupWindow(Context context) {
        super(context);
        mBubbleView = new BubbleRelativeLayout(context);
        mBubbleView.setBackgroundColor(Color.TRANSPARENT);
        setContentView(mBubbleView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets setOutsideTouchable dismiss the window on a touch
        // outside it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * 显示弹窗。
     *
     * @param anchor       锚点控件
     * @param orientation  弹窗位于锚点的哪一侧：Gravity.TOP、BOTTOM（默认）、LEFT、RIGHT
     * @param anchorOffset 气泡三角在气泡边上的位置（px）
     */
    public void show(View anchor, int orientation, float anchorOffset) {
        // Measured unconstrained before showing, so width and height are the bubble's natural
        // size; the TOP and LEFT cases need them so the window's far edge meets the anchor.
        mBubbleView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mBubbleView.getMeasuredWidth();
        int height = mBubbleView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x;
        int y;
        BubbleRelativeLayout.BubbleLegOrientation leg;
        // Example: anchor on screen at (100, 500), 60 wide and 40 high, bubble 200 by 80. TOP
        // gives (100, 420) with the leg at the bubble's bottom. LEFT gives (-100, 500), and RIGHT
        // gives (160, 500). Any other value, BOTTOM included, gives (100, 540) with the leg on
        // top.
        switch (orientation) {
            case Gravity.TOP:
                leg = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                x = location[0];
                y = location[1] - height;
                break;
            case Gravity.LEFT:
                leg = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
                x = location[0] - width;
                y = location[1];
                break;
            case Gravity.RIGHT:
                leg = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
                x = location[0] + anchor.getWidth();
                y = location[1];
                break;
            default:
                leg = BubbleRelativeLayout.BubbleLegOrientation.TOP;
                x = location[0];
                y = location[1] + anchor.getHeight();
                break;
        }
        mBubbleView.setBubbleParams(leg, anchorOffset);
        // NO_GRAVITY makes x and y absolute offsets from the screen's top-left; the anchor only
        // supplies the window token.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
