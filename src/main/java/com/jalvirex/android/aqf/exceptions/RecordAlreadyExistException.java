package com.jalvirex.android.aqf.exceptions;

public class RecordAlreadyExistException extends RuntimeException {


    /**
     * Shared by the no-argument and message-plus-cause constructors, so instances built through
     * them report the same text whatever the caller passed.
     */
    private static final String EXCEPTION_NOTIFY_TEXT = "记录已存在,无法执行异常";

    /**
     * Constructs a new {@code RuntimeException} that includes the current stack
     * trace.
     */
    public RecordAlreadyExistException() {
        super(EXCEPTION_NOTIFY_TEXT);
    }

    /**
     * Constructs a new {@code RuntimeException} with the current stack trace
     * and the specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public RecordAlreadyExistException(Throwable throwable) {
        // Only this form lets the cause's text become the message.
        super(throwable);
    }

    /**
     * Constructs a new instance of {@code RuntimeException} with the current
     * stack trace, the fixed detail message and the specified cause.
     *
     * @param detailMessage ignored; the fixed notify text is used instead.
     * @param throwable     the cause of this exception.
     */
    public RecordAlreadyExistException(String detailMessage, Throwable throwable) {
        super(EXCEPTION_NOTIFY_TEXT, throwable);
    }
}
