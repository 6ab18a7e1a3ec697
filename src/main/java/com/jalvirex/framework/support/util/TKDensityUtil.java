/*
 * Converts dp to pixels and reads the screen size from the system's display metrics, which are
 * fetched anew on each call.
 */
package com.jalvirex.framework.support.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 按屏幕密度换算尺寸，取屏幕宽高（像素）。
 */
public class TKDensityUtil {

	private static DisplayMetrics metrics() {
		return Resources.getSystem().getDisplayMetrics();
	}

	/** dp 转 px，四舍五入 */
	public static int dp2px(float dpValue) {
		// Adding 0.5 before the cast rounds positive values: 10 dp at density 2.75 gives 27.5 +
		// 0.5 = 28.
		return (int) (dpValue * metrics().density + 0.5f);
	}

	public static int getScreenWidth() {
		return metrics().widthPixels;
	}

	public static int getScreenHeight() {
		return metrics().heightPixels;
	}
}
