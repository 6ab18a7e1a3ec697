package com.android.jalvirex.framework.keyboard2;

/**
 * 按键点击
 */
public interface OnClickKeyListener {

    /**
     * @param currentXmlId 当前键盘布局的 R.xml id
     * @param primaryCode  按键的 tk_codes
     */
    void onKeyEvent(int currentXmlId, int primaryCode);
}
