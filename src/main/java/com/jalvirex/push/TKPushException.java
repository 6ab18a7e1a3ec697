/*
 * Checked exception that carries an integer error code with its message.
 */
package com.jalvirex.push;

/**
 * 推送连接异常，带错误号
 */
public class TKPushException extends Exception {

    private final int errorCode;

    public TKPushException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
