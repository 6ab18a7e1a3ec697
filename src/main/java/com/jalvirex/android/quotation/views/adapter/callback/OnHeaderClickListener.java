/*
 * Callback for click, long-click and double-click on a section header, with section and position.
 */
package com.jalvirex.android.quotation.views.adapter.callback;

import android.view.View;

public interface OnHeaderClickListener {
    void onHeaderClick(View view, int section, int position);
    void onHeaderLongClick(View view, int section, int position);
    void onHeaderDoubleClick(View view, int section, int position);
}
