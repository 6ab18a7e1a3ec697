/*
 * Carries the bus's error number and info. The exception message joins them as
 * error_no:error_info; for example, -1 and timeout give "-1:timeout".
 */
package com.jalvirex.im.push.code.exception;

/**
 * 总线返回 error_no 不为 0 时的异常
 */
public class HttpBusException extends Exception {

    private final String error_no;
    private final String error_info;

    public HttpBusException(String error_no, String error_info) {
        super(error_no + ":" + error_info);
        this.error_no = error_no;
        this.error_info = error_info;
    }

    public String getError_no() {
        return error_no;
    }

    public String getError_info() {
        return error_info;
    }
}
