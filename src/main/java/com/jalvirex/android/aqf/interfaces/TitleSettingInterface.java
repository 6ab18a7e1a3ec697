/*
 * Lets a holder set a title and receive another TitleSettingInterface instance.
 */
package com.jalvirex.android.aqf.interfaces;

/**
 * 上下文设置标题
 */

public interface TitleSettingInterface {
    void setTitle(String title);
    void setInSelf(TitleSettingInterface inSelf);
}
