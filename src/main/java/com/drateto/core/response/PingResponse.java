/*
 * Response to a ping, holding the measured round-trip time.
 */
package com.drateto.core.response;

/**
 * ping 耗时(毫秒)
 */
public class PingResponse extends Response {
    public long time;
}
