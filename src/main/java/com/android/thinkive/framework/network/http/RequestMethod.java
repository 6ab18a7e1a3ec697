package com.android.thinkive.framework.network.http;

/**
 * http请求方式
 */
public enum RequestMethod {
    GET, POST
}
