/*
 * Places the decoration diagonally below-right of the target, offset pixels beyond both its right
 * and bottom edges; the decoration's own size is not read here.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class RightBottomStyle extends BaseLayoutStyle {
    public RightBottomStyle(int layoutRes, int offset) {
        super(layoutRes, offset);
    }

    public RightBottomStyle(int layoutRes) {
        super(layoutRes);
    }

    public RightBottomStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        super(decoView, offset, decoViewClickListener);
    }

    public RightBottomStyle(View decoView, int offset) {
        super(decoView, offset, null);
    }

    public RightBottomStyle(View decoView) {
        super(decoView);
    }

    public RightBottomStyle(View decoView, int xOffset, int yOffset) {
        super(decoView, xOffset, yOffset);
    }

    @Override
    public void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent) {
        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) decoView.getLayoutParams();
        // Example: offsetX 10, width 80, offsetY 20, height 30 and offset 4 give margins 94 and 54
        // before xOffset and yOffset.
        childParams.leftMargin = viewInfo.offsetX + viewInfo.width + offset + xOffset;
        childParams.topMargin = viewInfo.offsetY + viewInfo.height + offset + yOffset;
        decoView.setLayoutParams(childParams);
    }
}
