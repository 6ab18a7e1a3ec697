/*
 * One click callback receiving the parent view, the clicked view and optional extra arguments.
 */
package com.jalvirex.android.aqf.interfaces;

import android.view.View;

/**
 * 放在item里可以获取item和item的子view的点击事件，使用唯一的一个点击事件
 */

public interface ViewOnClickListener {
    void onClick(View parent, View clickView, Object... obj);
}
