/*
 * Receives a parsed response of type T, or an error code and message.
 */
package com.drateto.core.response;

public interface IResponseCallback<T extends Response> {
    void callback(T response);

    void exception(int errorCode, String message);
}
