package com.jalvirex.android.aqf.exceptions;

/**
 * 注册观察者运行时异常，防止抛出检测异常
 */

public class ObserverRegistException extends RuntimeException{
    /**
     * Constructs a new {@code RuntimeException} that includes the current stack
     * trace.
     */
    public ObserverRegistException() {
    }

    /**
     * Constructs a new instance of {@code RuntimeException} with the current
     * stack trace and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public ObserverRegistException(String detailMessage) {
        // Unlike the other exceptions in this package, the no-argument form leaves the message
        // null, so pass a detail message when the reason matters.
        super(detailMessage);
    }

    /**
     * Constructs a new instance of {@code RuntimeException} with the current
     * stack trace, the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public ObserverRegistException(String detailMessage, Throwable throwable) {
        // Keeps both the registration context and the underlying failure with its stack.
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code RuntimeException} with the current stack trace
     * and the specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public ObserverRegistException(Throwable throwable) {
        // With only a cause, the message becomes the cause's toString().
        super(throwable);
    }
}
