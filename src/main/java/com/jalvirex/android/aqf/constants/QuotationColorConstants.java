/*
 * Keeps the quote colours: fixed hex strings for drawing, plus rise and fall colours that can be
 * overridden and are stored in a private SharedPreferences file. Each getter returns the stored
 * value, or the RED or GREEN constant if none was saved. The put methods write with a synchronous
 * commit. Every accessor gets its context from JalvirexInitializer.
 */
package com.jalvirex.android.aqf.constants;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;

/**
 * 颜色类，代替strings中的颜色的写死
 * 
 * 
 */
public class QuotationColorConstants {
	/**
	 * Name of the preference file. All four accessors open this same file, so the keys below only
	 * match when they share it.
	 */
	private static final String OP_COLOR = "optional_color";
	private static final String OP_COLOR_RED = "optional_color_red";
	private static final String OP_COLOR_GREEN = "optional_color_green";

	// 红色
	public static final String RED = "#DE4B39";
	// 绿色
	public static final String GREEN = "#46A32D";
	// 黑色
	public static final String BLACK = "#000000";
	// 中灰色
	public static final String MGRAY = "#999999";
	// 深灰
	public static final String GRAY = "#666666";
	// 自选股红色
	public static final String RED_THEME = "#d70b17";
	// 自选股蓝色
	public static final String BLUE_THEME = "#009be7";

	/**
	 * 行情主色调
	 */
	public static final String THEME = "#2277cc";



	/**
	 * Returns the saved rise color, or RED when none was saved. JalvirexInitializer must already
	 * hold a context before any of these accessors run.
	 */
	public static final String getRed() {
		SharedPreferences sharedPreferences = JalvirexInitializer.getInstance()
				.getContext().getSharedPreferences(OP_COLOR, Context.MODE_PRIVATE);
		return sharedPreferences.getString(OP_COLOR_RED, RED);
	}

	/**
	 * Works like getRed for the fall colour, and returns GREEN when nothing has been stored.
	 */
	public static final String getGreen() {
		SharedPreferences sharedPreferences =JalvirexInitializer.getInstance()
				.getContext().getSharedPreferences(OP_COLOR, Context.MODE_PRIVATE);
		return sharedPreferences.getString(OP_COLOR_GREEN, GREEN);
	}

	public static final void putRed(final String color) {
		SharedPreferences sharedPreferences =JalvirexInitializer.getInstance()
				.getContext().getSharedPreferences(OP_COLOR, Context.MODE_PRIVATE);
		sharedPreferences.edit().putString(OP_COLOR_RED, color).commit();
	}

	/**
	 * Takes no colour argument and always stores the GREEN constant, so a later getGreen returns
	 * GREEN.
	 */
	public static final void putGreen() {
		SharedPreferences sharedPreferences = JalvirexInitializer.getInstance()
				.getContext().getSharedPreferences(OP_COLOR, Context.MODE_PRIVATE);
		sharedPreferences.edit().putString(OP_COLOR_GREEN, GREEN).commit();
	}

	/***
	 * 页面是否显示价格涨跌颜色颜色开关
	 *
	 * @return
	 */
	public static boolean isChangeColor() {
		// Reads a static flag straight from QuotationConfigUtils rather than SharedPreferences, so
		// it returns whatever that flag holds at call time.
		return QuotationConfigUtils.sPriceChange;
	}
}
