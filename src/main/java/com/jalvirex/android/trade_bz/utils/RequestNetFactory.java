/*
 * Builds header maps for network requests to four back-end systems. Every map carries the same
 * companyId and msgType "3", and the maps differ only in systemId: INFO, TRADE, ZHYW or MALL.
 */
package com.jalvirex.android.trade_bz.utils;

import java.util.HashMap;

/**
 * @Description 返回网络请求的头
 */
public class RequestNetFactory {
    public static HashMap<String, String> getInfoHeader() {
        // Each call returns a fresh map, so a caller may add or change headers without affecting
        // other requests.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("companyId", "JALVIREX");
        headers.put("systemId", "INFO");
        headers.put("msgType", "3");
        return headers;
    }

    public static HashMap<String, String> getTradeHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("companyId", "JALVIREX");
        headers.put("systemId", "TRADE");
        headers.put("msgType", "3");
        return headers;
    }
 
    public static HashMap<String, String> getZHYWHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("companyId", "JALVIREX");
        headers.put("systemId", "ZHYW");
        headers.put("msgType", "3");
        return headers;
    }
 
    public static HashMap<String, String> getMALLHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("companyId", "JALVIREX");
        headers.put("systemId", "MALL");
        headers.put("msgType", "3");
        return headers;
    }
}
