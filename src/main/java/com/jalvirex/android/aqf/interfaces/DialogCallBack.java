package com.jalvirex.android.aqf.interfaces;

/**
 * Dialog Get ViewBack
 */

public interface DialogCallBack<T, R> {
    /**
     * View回调
     * @param tag
     * @param view
     */
    void onDialogViewCallBack(T tag, R view);
}
