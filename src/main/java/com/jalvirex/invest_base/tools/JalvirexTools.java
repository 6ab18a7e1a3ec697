/*
 * Builds a log-friendly request url from a RequestBean. It looks up the configured address for the
 * url name and appends each parameter as a query pair.
 */
package com.jalvirex.invest_base.tools;

import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.network.RequestBean;

import java.util.Map;

/**
 * 通用工具。
 */
public class JalvirexTools {

    /**
     * 请求的完整地址（用于日志）：urlName 对应的配置地址（没有配置时就是 urlName 本身）加上 "?k=v&amp;..." 参数。
     */
    public static String getRequestUrl(RequestBean requestBean) {
        String urlName = requestBean.getUrlName();
        // An empty url name skips the config lookup, so the url name itself is used as the base.
        String address = TextUtils.isEmpty(urlName) ? null : ConfigManager.getInstance().getAddressConfigValue(urlName);
        // String.valueOf turns a null url name into the text "null", so building the url does not
        // fail.
        StringBuilder url = new StringBuilder(TextUtils.isEmpty(address) ? String.valueOf(urlName) : address);
        Map<String, String> params = requestBean.getParam();
        if (params != null && !params.isEmpty()) {
            // A base that already holds a query gets '&'. For example, "a?x=1" with {k=v} becomes
            // "a?x=1&k=v". Keys and values are appended as they are, with no URL encoding.
            char sep = url.indexOf("?") < 0 ? '?' : '&';
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.append(sep).append(entry.getKey()).append('=').append(entry.getValue());
                sep = '&';
            }
        }
        return url.toString();
    }
}
