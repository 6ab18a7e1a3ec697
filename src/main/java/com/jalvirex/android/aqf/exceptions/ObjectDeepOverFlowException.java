/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package com.jalvirex.android.aqf.exceptions;

/**
 * 查找字段时父类层级超过上限。
 */
public class ObjectDeepOverFlowException extends Exception {
    public ObjectDeepOverFlowException(String message) {
        super(message);
    }
}
