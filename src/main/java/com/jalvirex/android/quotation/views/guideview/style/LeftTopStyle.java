/*
 * Places the decoration diagonally above-left of the target, so its bottom-right corner sits
 * offset pixels left of and above the target's top-left corner; both margins need its measured
 * size.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class LeftTopStyle extends BaseLayoutStyle {
    public LeftTopStyle(int layoutRes, int offset) {
        super(layoutRes, offset);
    }

    public LeftTopStyle(int layoutRes) {
        super(layoutRes);
    }

    public LeftTopStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        super(decoView, offset, decoViewClickListener);
    }

    public LeftTopStyle(View decoView, int offset) {
        super(decoView, offset, null);
    }

    public LeftTopStyle(View decoView) {
        super(decoView);
    }

    public LeftTopStyle(View decoView, int xOffset, int yOffset) {
        super(decoView, xOffset, yOffset);
    }

    @Override
    public void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent) {
        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) decoView.getLayoutParams();
        // Example: a target at 100,100 with a 60 by 40 decoration and offset 5 gives margins 35
        // and 55; near the screen edge these can go negative.
        childParams.leftMargin = viewInfo.offsetX - decoView.getWidth() - offset + xOffset;
        childParams.topMargin = viewInfo.offsetY - decoView.getHeight() - offset + yOffset;
        decoView.setLayoutParams(childParams);
    }
}
