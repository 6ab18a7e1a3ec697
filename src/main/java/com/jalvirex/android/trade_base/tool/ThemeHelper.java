/*
 * Parses the configured theme color string into an ARGB int. A missing or malformed value is
 * logged and returns 0, which is fully transparent.
 */
package com.jalvirex.android.trade_base.tool;

import android.graphics.Color;

import com.jalvirex.android.trade_base.config.TradeConfigManager;

public class ThemeHelper {

    public static int getThemeColor() {
        int color = 0;
        try {
            color = Color.parseColor(TradeConfigManager.getInstance().getItemConfig().getTheme_color());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }
}
