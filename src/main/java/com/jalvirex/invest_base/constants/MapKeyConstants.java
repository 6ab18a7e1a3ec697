/*
 * Bundle key strings for the status bar settings: whether it is shown and its color.
 */
package com.jalvirex.invest_base.constants;

public class MapKeyConstants {
    /**
     * 状态栏是否遮挡屏幕
     */
    public static final String BUNDLE_KEY_IS_SHOW_STATUS_BAR = "IS_SHOW_STATUS_BAR";


    public static final String BUNDLE_KEY_STATUS_BAR_COLOR = "BUNDLE_KEY_STATUS_BAR_COLOR";
}
