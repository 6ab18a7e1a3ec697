package com.android.jalvirex.framework.keyboard2;

/**
 * 键盘显示选项
 */
public class KeyBoardOptions {

    /** 绑定后第一次获得焦点时是否显示键盘 */
    public boolean isFirstBindingShow = true;

    /** 是否在键盘顶部显示切换系统键盘的提示条 */
    public boolean hasTopSwitchSysKeyboard = false;
}
