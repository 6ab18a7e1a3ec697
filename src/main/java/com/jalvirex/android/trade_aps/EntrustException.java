/*
 * Unchecked exception carrying an error number and error text. The text is also the exception
 * message, so getMessage and getErrorInfo return the same string.
 */
package com.jalvirex.android.trade_aps;

public class EntrustException extends RuntimeException {

    private int    mErrorNo;
    private String mErrorInfo;

    public EntrustException(int errorNo, String errorInfo) {
        super(errorInfo);
        mErrorNo = errorNo;
        mErrorInfo = errorInfo;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public int getErrorNo() {
        return mErrorNo;
    }
}
