/*
 * Puts the decoration left of the target, with its right edge offset pixels before the target's
 * left edge, centred vertically on the target; both margins use the decoration's measured size.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class CenterLeftStyle extends BaseLayoutStyle {


    public CenterLeftStyle(int layoutRes, int offset) {
        super(layoutRes, offset);
    }

    public CenterLeftStyle(int layoutRes) {
        super(layoutRes);
    }

    public CenterLeftStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        super(decoView, offset, decoViewClickListener);
    }

    public CenterLeftStyle(View decoView, int offset) {
        super(decoView, offset, null);
    }

    public CenterLeftStyle(View decoView) {
        super(decoView);
    }

    public CenterLeftStyle(View decoView, int xOffset, int yOffset) {
        super(decoView, xOffset, yOffset);
    }

    @Override
    public void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent) {
        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) decoView.getLayoutParams();
        // Example: offsetX 300, decoration width 120 and offset 16 give 164, so the right edge
        // sits at 284; a small offsetX makes this negative.
        childParams.leftMargin = viewInfo.offsetX - decoView.getWidth() - offset + xOffset;
        // Vertical centring: offsetY 50, height 40 and decoration height 20 give 60.
        childParams.topMargin = viewInfo.offsetY + (viewInfo.height - decoView.getHeight()) / 2 + yOffset;
        decoView.setLayoutParams(childParams);
    }
}
