/*
 * Sends a parameter map to a URL and reports the JSON response string, or the error, through a
 * ValueCallback.
 */
package com.jalvirex.im.push.code.data;

import com.jalvirex.im.push.code.callback.ValueCallback;

import java.util.Map;

/**
 * 总线请求引擎：把参数发到地址，结果以 JSON 字符串回调
 */
public interface NetworkRequestEngine {

    void requestJsonData(String reqUrl, Map<String, String> param, ValueCallback<String> jsonResult);
}
