/*
 * On failure only an integer code and a message are passed, with no HttpData.
 */
package com.drateto.core.network;

public interface IRequestCallback {
    void callback(HttpData data);

    void exception(int errorCode, String msg);
}
