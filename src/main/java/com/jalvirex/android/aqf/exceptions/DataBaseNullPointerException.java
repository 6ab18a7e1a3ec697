package com.jalvirex.android.aqf.exceptions;

/**
 * Unchecked, so callers need not declare it. Only the no-argument form supplies the fixed
 * database-failure message; the others carry the caller's cause or text.
 */
public class DataBaseNullPointerException extends RuntimeException {
    /**
     * Constructs a new {@code RuntimeException} that includes the current stack
     * trace.
     */
    public DataBaseNullPointerException() {
        super("数据库对象空指针异常,可能由于数据库帮助类未获取到数据库或者建库异常所导致");
    }

    /**
     * Constructs a new {@code RuntimeException} with the current stack trace
     * and the specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public DataBaseNullPointerException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Constructs a new instance of {@code RuntimeException} with the current
     * stack trace, the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public DataBaseNullPointerException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
