/*
 * Puts the decoration right of the target, offset pixels past its right edge and centred
 * vertically; only the vertical position needs the decoration's measured height.
 */
package com.jalvirex.android.quotation.views.guideview.style;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvirex.android.quotation.views.guideview.GuideView;

public class CenterRightStyle extends BaseLayoutStyle {
    public CenterRightStyle(int layoutRes, int offset) {
        super(layoutRes, offset);
    }

    public CenterRightStyle(int layoutRes) {
        super(layoutRes);
    }

    public CenterRightStyle(View decoView, int offset, DecoViewClickListener decoViewClickListener) {
        super(decoView, offset, decoViewClickListener);
    }

    public CenterRightStyle(View decoView, int offset) {
        super(decoView, offset, null);
    }

    public CenterRightStyle(View decoView) {
        super(decoView);
    }

    public CenterRightStyle(View decoView, int xOffset, int yOffset) {
        super(decoView, xOffset, yOffset);
    }

    @Override
    public void onLayoutDecoView(GuideView.ViewInfo viewInfo, ViewGroup parent) {
        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) decoView.getLayoutParams();
        // Example: offsetX 40, width 100 and offset 8 give 148, whatever the decoration's width.
        childParams.leftMargin = viewInfo.offsetX + viewInfo.width + offset + xOffset;
        // offsetY 200, height 60 and decoration height 100 give 200 + (-40)/2 = 180, so a taller
        // decoration overhangs the target equally above and below.
        childParams.topMargin = viewInfo.offsetY + (viewInfo.height - decoView.getHeight()) / 2 + yOffset;
        decoView.setLayoutParams(childParams);
    }
}
