/*
 * Returns the black skin's fixed, fully opaque #AARRGGBB color strings for the keyboard background
 * and its key states.
 */
package com.android.jalvirex.framework.keyboard2;

/**
 * 键盘黑色皮肤的颜色
 */
public class KeyboardBlackSkin {

    public String getKeyboardBgColor() {
        return "#ff1e1e1e";
    }

    public String getKeyNormalBgColor() {
        return "#ff3a3a3c";
    }

    public String getNotPressedStateBgColor() {
        return "#ff2c2c2e";
    }

    public String getKeyPressedBgColor() {
        return "#ff636366";
    }
}
