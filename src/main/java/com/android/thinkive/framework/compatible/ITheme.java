package com.android.thinkive.framework.compatible;

/**
 * 界面主题：实现者在 setTheme 中应用当前主题
 */
public interface ITheme {

    void setTheme();
}
