/*
 * Places the decoration with its top-left corner at the target's top-left, moved only by xOffset
 * and yOffset; the single offset value passed to constructors is not read here, nor is the
 * decoration's own size.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class AnywhereStyle extends BaseLayoutStyle {
    public AnywhereStyle(int layoutRes, int offset) {
        super(layoutRes,offset);
    }

    public AnywhereStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        super(decoView, offset, decoViewClickListener);
    }

    public AnywhereStyle(View decoView, int offset) {
        super(decoView, offset, null);
    }

    public AnywhereStyle(int layoutRes) {
        super(layoutRes);
    }

    public AnywhereStyle(View decoView) {
        super(decoView);
    }

    public AnywhereStyle(View decoView, int xOffset, int yOffset) {
        super(decoView, xOffset, yOffset);
    }

    @Override
    public void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent) {
        // The cast needs the parent to hand out FrameLayout.LayoutParams. Example: offsetX 40 and
        // xOffset 12 give leftMargin 52; with a layoutRes constructor both shifts stay 0.
        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) decoView.getLayoutParams();
        childParams.leftMargin = viewInfo.offsetX + xOffset;
        childParams.topMargin = viewInfo.offsetY + yOffset;
        decoView.setLayoutParams(childParams);
    }
}
