/*
 * Part of the statistics SDK stand-in (see TkStatisticAgent).
 */
package com.jalvirex.analytics.entity;

import java.util.HashMap;

/**
 * 一次网络异常或慢请求：功能号、服务器地址、起止时间、错误号与信息、异常类型（0 网络，1 超时，2 服务器）、服务端耗时。
 */
public class NetWorkErrorInfo {

    /**
     * Each setter stores its value under a fixed key. A field that is never set is absent from the
     * map rather than mapped to null.
     */
    private final HashMap<String, String> mValues = new HashMap<>();

    public void setFuncNo(String funcNo) {
        mValues.put("funcNo", funcNo);
    }

    public void setRequestUrl(String requestUrl) {
        mValues.put("requestUrl", requestUrl);
    }

    /**
     * Times are kept as decimal strings of the long, e.g. 1500 becomes "1500".
     */
    public void setBeginTime(long beginTime) {
        mValues.put("beginTime", String.valueOf(beginTime));
    }

    public void setEndTime(long endTime) {
        mValues.put("endTime", String.valueOf(endTime));
    }

    public void setErrorNo(String errorNo) {
        mValues.put("errorNo", errorNo);
    }

    public void setErrorInfo(String errorInfo) {
        mValues.put("errorInfo", errorInfo);
    }

    public void setErrorState(String errorState) {
        mValues.put("errorState", errorState);
    }

    public void setTimeServer(String timeServer) {
        mValues.put("timeServer", timeServer);
    }

    /**
     * Returns a copy, so setters called afterwards do not change a map that has already been
     * handed to the event recorder.
     */
    public HashMap<String, String> toMap() {
        return new HashMap<>(mValues);
    }
}
