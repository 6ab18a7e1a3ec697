/*
 * Checked exception that carries a reply's error number and error text. The text is passed to
 * super, so getMessage() returns it, and an optional cause keeps the underlying failure.
 */
package com.jalvirex.android.rxandmvplib.rxnetwork.net;

/**
 * 网络请求结果异常：服务器返回的 error_no 不为 0，或请求本身失败（此时 error_no 为 -1024 等本地错误码）。
 * getMessage() 与 getError_info() 相同。
 */
public class NetResultErrorException extends Exception {

    private final int error_no;
    private final String error_info;

    public NetResultErrorException(String errorInfo, int errorNo) {
        // Delegates with a null cause.
        this(errorInfo, errorNo, null);
    }

    public NetResultErrorException(String errorInfo, int errorNo, Throwable cause) {
        super(errorInfo, cause);
        this.error_info = errorInfo;
        this.error_no = errorNo;
    }

    public int getError_no() {
        return error_no;
    }

    public String getError_info() {
        return error_info;
    }
}
