/*
 * Single callback receiving an int that identifies the new page.
 */
package com.jalvirex.android.aqf.interfaces;

/**
 * 用于自选Page变动时更新头部Bar UI的数据
 */

public interface OptionalPageChange {
    void pageChange(int pageView);
}
