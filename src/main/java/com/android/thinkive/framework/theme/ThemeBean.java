package com.android.thinkive.framework.theme;

/**
 * 主题：styleColor 为页面使用的主题色名称
 */
public class ThemeBean {

    private final String styleColor;

    public ThemeBean(String styleColor) {
        this.styleColor = styleColor;
    }

    public String getStyleColor() {
        return styleColor;
    }
}
