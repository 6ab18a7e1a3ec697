/*
 * Unchecked exception for a server error reply that keeps the error code and text. The text is
 * also the exception message, so getMessage and getErrorInfo return the same value.
 */
package com.jalvirex.android.aqf.exceptions;

/**
 * 服务器返回错误时的异常，带错误号与错误信息。
 */
public class ResponseException extends RuntimeException {
    private final String errorCode;
    private final String errorInfo;

    public ResponseException(String errorCode, String errorInfo) {
        super(errorInfo);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
