/*
 * Holds the Echo object plus a separate ip string.
 */
package com.drateto.core.response;

import com.drateto.core.Echo;

/**
 * echo 应答
 */
public class EchoResponse extends Response {
    public Echo info;
    public String ip;
}
