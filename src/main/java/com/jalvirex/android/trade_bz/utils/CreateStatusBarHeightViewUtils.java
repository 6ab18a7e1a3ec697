/*
 * Makes an activity's status bar translucent and lays a view of exactly the status-bar height,
 * painted with the app theme drawable, over the top of the window. The instance is a lazily
 * created singleton with no state of its own, so every call works only on the activity it is
 * given.
 */
package com.jalvirex.android.trade_bz.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jalvirex.android.trade_bz.R;

/**
 * 动态创建状态栏高度View
 */

public class CreateStatusBarHeightViewUtils {

    private static CreateStatusBarHeightViewUtils mCreateStatusBarHeightViewUtils = null;
    private CreateStatusBarHeightViewUtils(){}

    public final static CreateStatusBarHeightViewUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the class
        // lock, stops two threads from each creating one.
        if (mCreateStatusBarHeightViewUtils == null) {
            synchronized (CreateStatusBarHeightViewUtils.class) {
                if (mCreateStatusBarHeightViewUtils == null) {
                    mCreateStatusBarHeightViewUtils = new CreateStatusBarHeightViewUtils();
                }
            }
        }
        return mCreateStatusBarHeightViewUtils;
    }

    public void addStatusBarHeightView(Activity mContext) {
        // 透明状态栏
        Window window = mContext.getWindow();
        // A translucent status bar lets the window draw underneath it, and the view added below
        // fills that area with the theme color.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        View mStatusView = createStatusView(mContext);

        ViewGroup decorView = (ViewGroup) mContext.getWindow().getDecorView();
        // The view is added straight to the decor view, on top of the content; calling this twice
        // on one activity adds a second view.
        decorView.addView(mStatusView);
    }

    private View createStatusView(Activity mContext) {
        // The height is read from the platform's "status_bar_height" dimension, looked up by name
        // in the android package.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);

        View statusView = new View(mContext);
        // Full width, with height in pixels: for example, 24dp at density 3 gives 72 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusView.setLayoutParams(layoutParams);
        // 设置状态栏颜色
        statusView.setBackgroundResource(R.drawable.app_theme_color);
        return statusView;
    }
}
