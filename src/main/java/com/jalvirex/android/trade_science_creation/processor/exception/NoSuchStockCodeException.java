/*
 * Network result error raised by type for an unknown stock code, passing on the message and error
 * number unchanged.
 */
package com.jalvirex.android.trade_science_creation.processor.exception;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

public class NoSuchStockCodeException extends NetResultErrorException {


    public NoSuchStockCodeException(String error_info, int error_no) {
        super(error_info, error_no);
    }
}
