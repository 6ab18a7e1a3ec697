/*
 * Keeps the keyboard palette and two drawable resource names in static fields shared by every
 * subclass, and applyTheme fills them. The static initializer applies the white theme when the
 * class loads. setTheme re-applies a theme for every instance at once, because one call overwrites
 * the values that all the others read. Any theme value other than THEME_BLACK selects the white
 * palette.
 */
package com.android.jalvirex.framework.keyboard;

/**
 * iOS 风格键盘的主题颜色与图标（按 KeyboardManager.THEME_WHITE / THEME_BLACK 切换）
 */
public abstract class IOSBaseKeyboard {

    protected static int sIOSColorKeyboardBg;
    protected static int sIOSColorCMBBg;
    protected static int sIOSColorCMBFont;
    protected static int sIOSColorDefaultKeyBg;
    protected static int sIOSColorSelectedKeyBg;
    protected static int sIOSColorDefaultFuncKeyBg;
    protected static int sIOSColorSelectedFuncKeyBg;
    protected static int sIOSColorDefaultFont;
    protected static int sIOSColorSelectedFont;
    protected static String sIOSResNameDelete;
    protected static String sIOSResNameShiftFullKeyboard;

    static {
        applyTheme(KeyboardManager.THEME_WHITE);
    }

    private static void applyTheme(short keyboardTheme) {
        // Colours are packed ARGB ints whose top byte is fully opaque.
        if (keyboardTheme == KeyboardManager.THEME_BLACK) {
            sIOSColorKeyboardBg = 0xff1e1e1e;
            sIOSColorCMBBg = 0xff2c2c2e;
            sIOSColorCMBFont = 0xffaaaaaa;
            sIOSColorDefaultKeyBg = 0xff3a3a3c;
            sIOSColorSelectedKeyBg = 0xff636366;
            sIOSColorDefaultFuncKeyBg = 0xff2c2c2e;
            sIOSColorSelectedFuncKeyBg = 0xff636366;
            sIOSColorDefaultFont = 0xffffffff;
            sIOSColorSelectedFont = 0xffffffff;
            sIOSResNameDelete = "tk_keyboard_black_skin_delete";
            sIOSResNameShiftFullKeyboard = "tk_keyboard_black_skin_full_keyboard";
        } else {
            sIOSColorKeyboardBg = 0xffd1d5db;
            sIOSColorCMBBg = 0xfff7f7f7;
            sIOSColorCMBFont = 0xff666666;
            sIOSColorDefaultKeyBg = 0xffffffff;
            sIOSColorSelectedKeyBg = 0xffbbbbbb;
            sIOSColorDefaultFuncKeyBg = 0xffadb3bc;
            sIOSColorSelectedFuncKeyBg = 0xffffffff;
            sIOSColorDefaultFont = 0xff000000;
            sIOSColorSelectedFont = 0xff000000;
            sIOSResNameDelete = "tk_keyboard_delete";
            sIOSResNameShiftFullKeyboard = "tk_keyboard_full_keyboard";
        }
    }

    public void setTheme(short keyboardTheme) {
        applyTheme(keyboardTheme);
    }
}
