/*
 * Lets a screen decide whether it consumes a system back press.
 */
package com.jalvirex.android.aqf.interfaces;

import android.app.Activity;

/**
 * 按系统返回键时，触发界面是否处理此事件回调
 */

public interface BackPressInterface {
    boolean onBackPressed(Activity activity);
}
