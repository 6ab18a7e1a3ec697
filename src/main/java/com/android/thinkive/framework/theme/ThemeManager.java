package com.android.thinkive.framework.theme;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;

/**
 * 当前主题：来自 configuration 的系统配置项 theme，未配置时没有主题
 */
public class ThemeManager {

    private static final ThemeManager sInstance = new ThemeManager();

    public static ThemeManager getInstance(Context context) {
        return sInstance;
    }

    private ThemeManager() {
    }

    public ThemeBean getThemeBean() {
        String theme = ConfigManager.getInstance().getSystemConfigValue("theme", null);
        return TextUtils.isEmpty(theme) ? null : new ThemeBean(theme);
    }
}
