/*
 * Adds an explicit URL, a GET or POST method, a timeout and a retry count to the base request
 * parameters.
 */
package com.android.thinkive.framework.network.http;

import com.android.jalvirex.framework.network.RequestBean;

/**
 * http请求参数：可直接指定请求地址，否则按服务名从地址配置取当前地址
 */
public class HttpRequestBean extends RequestBean {
    private String urlAddress;
    private RequestMethod requestMethod;
    /** 超时毫秒数，小于等于0时取地址配置或默认值 */
    private int timeOut;
    /** 重试次数，小于0时取地址配置 */
    private int reTryCount = -1;

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    /**
     * The value is 0 unless set, so an unset timeout falls back to the configured or default
     * value.
     */
    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * The count starts at -1, so an unset count defers to the address configuration.
     */
    public int getReTryCount() {
        return reTryCount;
    }

    public void setReTryCount(int reTryCount) {
        this.reTryCount = reTryCount;
    }
}
