/*
 * Network result error identifying a failed Wudang query, passing on the message and error number
 * unchanged.
 */
package com.jalvirex.android.trade_science_creation.processor.exception;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

public class QueryWudangException extends NetResultErrorException {


    public QueryWudangException(String error_info, int error_no) {
        super(error_info, error_no);
    }

}
