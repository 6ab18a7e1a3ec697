/*
 * Callback that receives the view that was double-clicked.
 */
package com.jalvirex.android.view.quotationchartviews.util;

import android.view.View;

public interface DoubleClickListener {
    void onDoubleClick(final View v);
}
