/*
 * Centres the decoration horizontally under the target, offset pixels below its bottom edge, then
 * shifts it by xOffset and yOffset. Centring needs the decoration's measured width, so this runs
 * only after a layout pass.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class CenterBottomStyle extends BaseLayoutStyle {
    public CenterBottomStyle(int layoutRes, int offset) {
        super(layoutRes, offset);
    }

    public CenterBottomStyle(int layoutRes) {
        super(layoutRes);
    }

    public CenterBottomStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        super(decoView, offset, decoViewClickListener);
    }

    public CenterBottomStyle(View decoView, int offset) {
        super(decoView, offset, null);
    }

    public CenterBottomStyle(View decoView) {
        super(decoView);
    }

    public CenterBottomStyle(View decoView, int xOffset, int yOffset) {
        super(decoView, xOffset, yOffset);
    }

    @Override
    public void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent) {
        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) decoView.getLayoutParams();
        // Example: offsetX 100, width 200 and decoration width 80 give 100 + 60 = 160. Integer
        // division truncates, and a wider decoration gives a negative half, so it overhangs both
        // sides.
        childParams.leftMargin = viewInfo.offsetX + (viewInfo.width - decoView.getWidth()) / 2 + xOffset;
        childParams.topMargin = viewInfo.offsetY + viewInfo.height + offset + yOffset;
        decoView.setLayoutParams(childParams);
    }
}
