/*
 * Mutable per-request settings that carry the target, payload, retry counters and both callback
 * kinds. kv starts as an empty Hashtable, so it cannot hold null keys or values.
 */
package com.drateto.core.network;

import com.drateto.core.util.SseSerializable;

import java.util.Hashtable;

/**
 * 一次 http 请求的参数。serverType 是站点类型(市场)，ip 是 Network 选出的站点地址，请求地址为 ip + api。
 * C2SDataType: 0 表单(kv)，1 字节(b)；S2CDataType: 2 文本，3 字节。
 */
public class DratetoHttpParams implements SseSerializable {
    public String serverType;
    public String api;
    public String ip;
    public String version;
    public String[][] headers;
    public String codeSuffix;
    public String stockid;
    public String permission;
    public int C2SDataType;
    public int S2CDataType;
    /**
     * Form fields are read when C2SDataType is 0; b is read when it is 1.
     */
    public Hashtable<String, String> kv = new Hashtable<String, String>();
    public byte[] b;
    /**
     * Defaults to reusing the connection unless a caller turns it off.
     */
    public boolean keepAlive = true;
    public int maxReconnectCount;
    public int reconnectCount;
    public long requestTime;
    public long callbackTime;
    /**
     * Two callback kinds: requestCallback reports an error code and message, while callback
     * receives the full HttpData, even on failure.
     */
    public IRequestCallback requestCallback;
    public IHttpCallback callback;
}
