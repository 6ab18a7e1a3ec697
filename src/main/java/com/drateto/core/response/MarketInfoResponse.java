/*
 * Holds the success flag with the raw HttpData kept for the caller.
 */
package com.drateto.core.response;

import com.drateto.core.network.HttpData;

/**
 * 市场信息请求结果
 */
public class MarketInfoResponse extends Response {
    public boolean success;
    public HttpData httpData;
}
