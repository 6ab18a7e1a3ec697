/*
 * Unchecked exception for bad input arguments; the no-argument constructor supplies a fixed
 * message, and the others pass their message or cause through.
 */
package com.jalvirex.android.aqf.exceptions;

public class ParamterWrongException extends RuntimeException {
    private static final String EXCEPTION_NOTIFY_TEXT = "输入参数错误,请检查输入参数";
    public ParamterWrongException(){
        super(EXCEPTION_NOTIFY_TEXT);
    }
    public ParamterWrongException(Throwable throwable) {
        super(throwable);
    }

    public ParamterWrongException(String detailMessage) {
        super(detailMessage);
    }


}
