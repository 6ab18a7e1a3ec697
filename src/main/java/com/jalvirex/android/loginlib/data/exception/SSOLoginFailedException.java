/*
 * Signals a failed SSO password check as a network-result error, passing the server message and
 * error code to the parent exception.
 */
package com.jalvirex.android.loginlib.data.exception;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

/**
 * fileName：SSOLoginFailedException
 * fileDescribe：校验密码未通过
 */
public class SSOLoginFailedException extends NetResultErrorException {

    public SSOLoginFailedException(String message, int errCode) {
        super(message,errCode);
    }
}
