/*
 * Describes a failed request. It has two constructors, and its setters return this, so calls can
 * be chained, for example new ErrorInfo().setErr_code(code).setMarket(m).setIp(ip).
 * IRequestInfoCallback builds one from just a code and message when nothing else is known.
 */
package com.drateto.core.bean.log;

import com.drateto.core.util.SseSerializable;

/**
 * 请求失败的信息：错误码、消息，以及出错请求的市场、接口、站点与耗时。
 */
public class ErrorInfo implements SseSerializable {
    private int err_code;
    private String message;
    private String market;
    private String query;
    private String ip;
    /**
     * Round-trip time kept as preformatted text, not as a number.
     */
    private String rtt;

    public ErrorInfo() {
    }

    /**
     * Used when only a code and a message are known; market, query, ip and rtt stay null.
     */
    public ErrorInfo(int err_code, String message) {
        this.err_code = err_code;
        this.message = message;
    }

    public int getErr_code() {
        return err_code;
    }

    /**
     * Returns this so that further setters can be chained on the same object.
     */
    public ErrorInfo setErr_code(int err_code) {
        this.err_code = err_code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ErrorInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getMarket() {
        return market;
    }

    public ErrorInfo setMarket(String market) {
        this.market = market;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public ErrorInfo setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getIp() {
        return ip;
    }

    public ErrorInfo setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public String getRtt() {
        return rtt;
    }

    public ErrorInfo setRtt(String rtt) {
        this.rtt = rtt;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field, with nulls shown as null, which makes it suitable for logs.
        return "ErrorInfo{err_code=" + err_code + ", message='" + message + "', market='" + market
                + "', query='" + query + "', ip='" + ip + "', rtt='" + rtt + "'}";
    }
}
