/*
 * Reports a bound field's focus change together with the keyboard header in use.
 */
package com.android.jalvirex.framework.keyboard2;

import android.view.View;

import com.android.jalvirex.framework.keyboard2.header.BaseKeyHeader;

/**
 * 绑定键盘的输入框焦点变化
 */
public interface OnFocusChangeListener {

    void onFocusChange(View focusView, boolean hasFocus, BaseKeyHeader keyHeader);
}
