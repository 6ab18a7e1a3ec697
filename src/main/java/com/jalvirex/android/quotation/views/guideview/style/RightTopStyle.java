/*
 * Places the decoration diagonally above-right of the target. Its left edge sits offset pixels
 * past the target's right edge and its bottom edge sits offset pixels above the target's top; only
 * the decoration's height is read.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class RightTopStyle extends BaseLayoutStyle {
    public RightTopStyle(int layoutRes, int offset) {
        super(layoutRes, offset);
    }

    public RightTopStyle(int layoutRes) {
        super(layoutRes);
    }

    public RightTopStyle(View decoView, int offset) {
        super(decoView, offset, null);
    }

    public RightTopStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        super(decoView, offset, decoViewClickListener);
    }

    public RightTopStyle(View decoView) {
        super(decoView);
    }

    public RightTopStyle(View decoView, int xOffset, int yOffset) {
        super(decoView, xOffset, yOffset);
    }

    @Override
    public void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent) {
        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) decoView.getLayoutParams();
        childParams.leftMargin = viewInfo.offsetX + viewInfo.width + offset + xOffset;
        // Example: offsetY 300, decoration height 70 and offset 6 give 224, so the bottom edge
        // lands at 294.
        childParams.topMargin = viewInfo.offsetY - decoView.getHeight() - offset + yOffset;
        decoView.setLayoutParams(childParams);
    }
}
