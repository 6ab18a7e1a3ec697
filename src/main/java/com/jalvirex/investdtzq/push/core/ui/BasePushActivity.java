/*
 * Base activity over TKFragmentActivity that gives the title background color resource for the
 * status bar and otherwise defers to the superclass.
 */
package com.jalvirex.investdtzq.push.core.ui;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.investdtzq.R;

public abstract class BasePushActivity extends TKFragmentActivity {

    @Override
    protected int initStatusBarColor() {
        return R.color.title_background_color;
    }

    /**
     * 当前页面切换到前台，OnResume
     * 切换到后台，OnPause
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
