/*
 * Converts between a Cookie header string and an insertion-ordered map of names to values. It also
 * merges one Set-Cookie header into an existing cookie string by parsing both into maps and
 * letting the new pair overwrite the old one.
 */
package com.android.thinkive.framework.network.http;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cookie字符串与键值对的转换
 */
public class CookieUtils {

    /**
     * 键值对拼成 "k1=v1; k2=v2" 形式的Cookie字符串
     */
    public static String formatCookieMapToStr(LinkedHashMap<String, String> cookieMap) {
        // A null map gives "". A null value writes the bare name, e.g. {a=1, b=null} gives "a=1;
        // b".
        StringBuilder sb = new StringBuilder();
        if (cookieMap != null) {
            for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(entry.getKey());
                if (entry.getValue() != null) {
                    sb.append("=").append(entry.getValue());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Cookie字符串拆成有序键值对，同名时后者覆盖前者
     */
    static LinkedHashMap<String, String> formatCookieStrToMap(String cookie) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        if (!TextUtils.isEmpty(cookie)) {
            for (String item : cookie.split(";")) {
                item = item.trim();
                if (item.length() == 0) {
                    continue;
                }
                int index = item.indexOf('=');
                // Splits at the first '=' only, so values may contain '='. An item that starts
                // with '=' or has none is kept whole as a name with a null value. Example: "a=1;
                // b; a=2" gives {a=2, b=null}, with a keeping its first position.
                if (index > 0) {
                    map.put(item.substring(0, index).trim(), item.substring(index + 1).trim());
                } else {
                    map.put(item, null);
                }
            }
        }
        return map;
    }

    /**
     * 把服务器下发的Set-Cookie(只取第一段name=value)合并进已有的Cookie
     */
    public static String mergeSetCookie(String oldCookie, String setCookie) {
        LinkedHashMap<String, String> map = formatCookieStrToMap(oldCookie);
        if (!TextUtils.isEmpty(setCookie)) {
            // Attributes after the first ';', such as Path or Expires, are dropped. Example: old
            // "sid=1; lang=en" merged with "sid=2; Path=/" gives "sid=2; lang=en".
            String pair = setCookie.split(";")[0];
            map.putAll(formatCookieStrToMap(pair));
        }
        return formatCookieMapToStr(map);
    }
}
