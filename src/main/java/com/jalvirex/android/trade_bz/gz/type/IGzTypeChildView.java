/*
 * Callbacks GzTypeChildController makes on its view: a tapped item, and a pull-down.
 */
package com.jalvirex.android.trade_bz.gz.type;

public interface IGzTypeChildView {
    void onClickItem(GzTypeBean gzTypeBean);
    void onPullDown();
}
