/*
 * Centres the decoration horizontally above the target, with its bottom edge offset pixels above
 * the target's top edge, then applies xOffset and yOffset.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class CenterTopStyle extends BaseLayoutStyle {
    public CenterTopStyle(int layoutRes, int offset) {
        super(layoutRes, offset);
    }

    public CenterTopStyle(int layoutRes) {
        super(layoutRes);
    }

    public CenterTopStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        super(decoView, offset, decoViewClickListener);
    }

    public CenterTopStyle(View decoView, int offset) {
        super(decoView, offset, null);
    }

    public CenterTopStyle(View decoView) {
        super(decoView);
    }

    public CenterTopStyle(View decoView, int xOffset, int yOffset) {
        super(decoView, xOffset, yOffset);
    }

    @Override
    public void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent) {
        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) decoView.getLayoutParams();
        childParams.leftMargin = viewInfo.offsetX + (viewInfo.width - decoView.getWidth()) / 2 + xOffset;
        // Example: offsetY 500, decoration height 90 and offset 10 give 400, so the bottom edge is
        // at 490; the horizontal margin uses the same centring as CenterBottomStyle.
        childParams.topMargin = viewInfo.offsetY - decoView.getHeight() - offset + yOffset;
        decoView.setLayoutParams(childParams);
    }
}
