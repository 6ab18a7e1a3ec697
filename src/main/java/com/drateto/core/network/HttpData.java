/*
 * Carries one response and copies identifying fields from the request, so callbacks need no access
 * to the original parameters. Headers live in a ConcurrentHashMap, which cannot hold null keys or
 * values.
 */
package com.drateto.core.network;

import com.drateto.core.util.SseSerializable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 一次 http 应答：状态码、应答头(小写键，只留第一个值)、文本(data)或字节(b)，以及发出请求的参数。
 */
public class HttpData implements SseSerializable {
    public String key;
    public int code;
    public String message;
    public String api;
    public String serverType;
    public String requestIp;
    public String codeSuffix;
    public String stockid;
    public String permission;
    /**
     * Time of the request, copied from the request settings.
     */
    public long requesTtime;
    public ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<String, String>();
    /** S2CDataType 2 的应答文本 */
    public String data;
    /** S2CDataType 3 的应答字节 */
    public byte[] b;
    public IRequestCallback requestCallback;
}
