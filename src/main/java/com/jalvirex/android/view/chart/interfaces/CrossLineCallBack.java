/*
 * Callbacks for showing the cross line at an index, and for hiding it.
 */
package com.jalvirex.android.view.chart.interfaces;

/**
 * 十字光标 长按接口 回调
 */

public interface CrossLineCallBack {
    void crossLineShowCallBack(int index);

    void crossLineHideCallBack();
}
