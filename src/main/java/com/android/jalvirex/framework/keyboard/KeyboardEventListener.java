package com.android.jalvirex.framework.keyboard;

/**
 * 按键事件：数字键为字符的 ASCII 值，功能键为负数（-3 确认，-5 删除，-26 小数点，-19 全键盘）
 */
public interface KeyboardEventListener {

    void onKeyEvent(int keyCode);
}
