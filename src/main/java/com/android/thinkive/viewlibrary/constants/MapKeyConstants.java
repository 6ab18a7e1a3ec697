/*
 * Holds the Bundle key strings for the status bar visibility and status bar color options.
 */
package com.android.thinkive.viewlibrary.constants;

public class MapKeyConstants {
    /**
     * Boolean类型，是否显示statusbar
     */
    public static final String BUNDLE_KEY_IS_SHOW_STATUS_BAR = "IS_SHOW_STATUS_BAR";

    /**
     * int类型，状态栏颜色
     */
    public static final String BUNDLE_KEY_STATUS_BAR_COLOR = "BUNDLE_KEY_STATUS_BAR_COLOR";
}
