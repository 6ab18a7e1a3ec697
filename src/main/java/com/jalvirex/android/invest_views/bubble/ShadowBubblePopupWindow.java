/*
 * Extends the bubble popup by dimming the hosting activity while it is open: show adds
 * FLAG_DIM_BEHIND and drops the activity window's alpha to 0.3, and dismiss restores the alpha to
 * 1.
 */
package com.jalvirex.android.invest_views.bubble;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * 带背景阴影的弹窗
 * ShadowBubblePopupWindow
 */

public class ShadowBubblePopupWindow extends BubblePopupWindow {
    private Activity mActivity;

    public ShadowBubblePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void show(View anchor, int orientation, float anchorOffset) {
        super.show(anchor, orientation, anchorOffset);
        if (mActivity != null) {
            // The changed attributes take effect only when passed back through setAttributes
            // below.
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 0.3f;
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(lp);
        }
    }



    @Override
    public void dismiss() {
        super.dismiss();

        if (mActivity != null) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            // Only the alpha is restored here; FLAG_DIM_BEHIND added in show remains on the
            // activity window.
            lp.alpha = 1f;
            mActivity.getWindow().setAttributes(lp);

        }

    }
}
