/*
 * Holds color strings in six-digit hex form: two text colors for rise and fall, and two theme
 * colors.
 */
package com.jalvirex.android.aqf.constants;

/**
 * 字体颜色
 */
public class ColorConstants {
    // 涨红
    public static final String RED = "#f13e00";
    // 跌绿
    public static final String GREEN = "#33cc00";

    public static final String BLUE_THEME = "#009be7";
    public static final String RED_THEME = "#d70b17";

}
