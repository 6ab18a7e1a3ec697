/*
 * Checked exception that only passes its message to Exception, so callers must catch or declare
 * it.
 */
package com.jalvirex.im.push.code.exception;

/**
 *  没有登陆用户异常
 */

public class NoLoginUserException extends Exception {

    public NoLoginUserException(String message) {
        super(message);
    }
}
