/*
 * The exception path still gets an HttpData, so code, message and api stay available on failure.
 */
package com.drateto.core.network;

public interface IHttpCallback {
    void callback(HttpData httpData);

    void exception(HttpData httpData);
}
