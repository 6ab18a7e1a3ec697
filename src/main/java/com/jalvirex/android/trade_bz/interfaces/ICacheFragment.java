/*
 * Declares one hook for loading a fragment's page views from a Context.
 */
package com.jalvirex.android.trade_bz.interfaces;

import android.content.Context;

public interface ICacheFragment {

    /**
     * 加载页面View
     */
    void loadViews(Context context);

}
