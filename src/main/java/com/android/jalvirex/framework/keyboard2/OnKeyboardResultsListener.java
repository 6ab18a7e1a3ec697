/*
 * Reports a handled key's code and the text it produced.
 */
package com.android.jalvirex.framework.keyboard2;

/**
 * 按键处理结果：keyValue 为输入的字符，功能键为空串
 */
public interface OnKeyboardResultsListener {

    void onKeyboardResults(int primaryCode, String keyValue);
}
