/*
 * A second NetResultErrorException subtype with the same two-argument constructor; only its
 * distinct type sets it apart for catch blocks.
 */
package com.jalvirex.android.trade_entrust.base.processor.exception;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

/**
 * 没有这只股票
 */

public class NoSuchStockCodeException extends NetResultErrorException {

    public NoSuchStockCodeException(String error_info, int error_no) {
        super(error_info, error_no);
    }
}
