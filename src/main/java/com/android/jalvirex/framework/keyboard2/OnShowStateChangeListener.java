/*
 * Passes the keyboard view, its height and whether it is now shown.
 */
package com.android.jalvirex.framework.keyboard2;

import android.view.View;

/**
 * 键盘显示与隐藏
 */
public interface OnShowStateChangeListener {

    void onShowStateChanged(View keyboardView, int keyboardHeight, boolean isShow);
}
