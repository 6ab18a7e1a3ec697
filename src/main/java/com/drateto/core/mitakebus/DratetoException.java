/*
 * Unchecked exception, so callers are not forced to catch it.
 */
package com.drateto.core.mitakebus;

/**
 * 事件总线的运行期异常，例如登记的类没有订阅方法。
 */
public class DratetoException extends RuntimeException {
    public DratetoException(String message) {
        super(message);
    }
}
