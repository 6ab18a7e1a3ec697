/*
 * Transport choice; NetWorkService sends a bean without one over HTTP.
 */
package com.android.jalvirex.framework.network;

/**
 * 请求协议类型
 */
public enum ProtocolType {
    HTTP, SOCKET
}
