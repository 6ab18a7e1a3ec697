/*
 * Single callback GzTypeController uses to switch the shown page.
 */
package com.jalvirex.android.trade_bz.gz.type;

public interface IGzTypeView {
    void onPageSelect(int position);
}
