/*
 * NetResultErrorException subtype for a failed Wudang query; the constructor only passes the error
 * text and number to the parent.
 */
package com.jalvirex.android.trade_entrust.base.processor.exception;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

/**
 * Query Wudang error
 */

public class QueryWudangException extends NetResultErrorException {

    public QueryWudangException(String error_info, int error_no) {
        super(error_info, error_no);
    }
}
