/*
 * Sees a key, with the field's Editable and start/end range, before default handling.
 */
package com.android.jalvirex.framework.keyboard2;

import android.text.Editable;

/**
 * 按键拦截：返回 true 时该按键不再按默认方式处理
 */
public interface OnKeyCodeInterceptor {

    boolean onKeyInterceptor(int currentXmlId, int primaryCode, Editable editable, int start, int end);
}
