/*
 * Places the decoration diagonally below-left of the target. Its right edge sits offset pixels
 * left of the target and its top sits offset pixels below the target's bottom, so the same offset
 * applies on both axes.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class LeftBottomStyle extends BaseLayoutStyle {
    public LeftBottomStyle(int layoutRes, int offset) {
        super(layoutRes, offset);
    }

    public LeftBottomStyle(int layoutRes) {
        super(layoutRes);
    }

    public LeftBottomStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        super(decoView, offset, decoViewClickListener);
    }

    public LeftBottomStyle(View decoView, int offset) {
        super(decoView, offset, null);
    }

    public LeftBottomStyle(View decoView) {
        super(decoView);
    }

    public LeftBottomStyle(View decoView, int xOffset, int yOffset) {
        super(decoView, xOffset, yOffset);
    }

    @Override
    public void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent) {
        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) decoView.getLayoutParams();
        // Example: offsetX 200, decoration width 150 and offset 10 give 40; topMargin with offsetY
        // 100 and height 50 gives 160.
        childParams.leftMargin = viewInfo.offsetX - decoView.getWidth() - offset + xOffset;
        childParams.topMargin = viewInfo.offsetY + viewInfo.height + offset + yOffset;
        decoView.setLayoutParams(childParams);
    }
}
