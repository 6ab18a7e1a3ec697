/*
 * Appends mobile, channel and source as URL-encoded query parameters and skips empty values; an
 * empty URL is returned unchanged.
 */
package com.jalvirex.investdtzq.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 天天开心（TTKX）菜单地址：在地址后带上用户手机号，以及非空的渠道和来源
 */
public class TTKXUtil {

    public static String getEncodeUrl(String url, String mobile, String channel, String source) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        append(sb, "mobile", mobile);
        append(sb, "channel", channel);
        append(sb, "source", source);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String name, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The first parameter gets ? unless the URL already has one; x?a=1 with mobile 123 gives
        // x?a=1&mobile=123.
        sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(name).append('=');
        try {
            sb.append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            sb.append(value);
        }
    }
}
