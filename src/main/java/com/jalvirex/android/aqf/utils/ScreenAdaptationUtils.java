/*
 * Computes how tall the optional list may be by taking a dp margin off the screen height.
 */
package com.jalvirex.android.aqf.utils;

import android.content.Context;
import android.os.Build;

import com.android.jalvirex.framework.util.ScreenUtil;

/**
 * 屏幕适配
 */

public class ScreenAdaptationUtils {

    /**
     * The margin is 40dp when the price layout is hidden and 80dp otherwise, each 20dp smaller on
     * all-screen devices running Android P or later; for example a hidden layout on such a device
     * leaves the screen height minus 20dp in pixels, truncated to int.
     */
    public static int getOptionalListScreenHeight(Context mContext,boolean hidePriceLayout) {
        int resultHeight;
        if (hidePriceLayout){
            resultHeight = (int)(ScreenUtil.getScreenHeight(mContext)
                    - ScreenUtil.dpToPx(mContext,(ScreenUtils.isAllScreenDevice(mContext)?
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.P? 40:20):40)));
        }else {
            resultHeight = (int)(ScreenUtil.getScreenHeight(mContext)
                    - ScreenUtil.dpToPx(mContext,(ScreenUtils.isAllScreenDevice(mContext)?
                    (Build.VERSION.SDK_INT < Build.VERSION_CODES.P? 80:60):80)));
        }
        return resultHeight;
    }
}
