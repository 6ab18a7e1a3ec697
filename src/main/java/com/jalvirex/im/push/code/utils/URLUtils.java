/*
 * Static helpers that pull the protocol, IPv4 address, port, host or domain out of a URL string.
 * getUrlProtocol and getUrlDomain parse with java.net.URL and return null on empty or malformed
 * input. getUrlIp and getUrlPort scan with regular expressions instead. getUrlHost prefers an IPv4
 * match and falls back to the domain parse.
 */
package com.jalvirex.im.push.code.utils;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class URLUtils {

    /**
     * 获取url中的协议
     */
    public static String getUrlProtocol(String url) {
        String urlProtocol = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                URL u = new URL(url);
                urlProtocol = u.getProtocol();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return urlProtocol;
    }

    /**
     * 获取url中的ip地址
     */
    public static String getUrlIp(String url) {
        // Finds the first run of four dot-separated groups of 1 to 3 digits anywhere in the
        // string, with no range check on each group; url must be non-null for the matcher.
        String regexString = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
        String ip = null;
        Pattern p = Pattern.compile(regexString);
        Matcher m = p.matcher(url);
        boolean result = m.find();
        if (result) {
            ip = m.group();
        }
        return ip;
    }

    /**
     * 获取url中的端口号
     */
    public static int getUrlPort(String url) {
        String regexString = "\\:\\d{1,5}";
        int port = url.regionMatches(true, 0, "https:", 0, 6)
                || url.regionMatches(true, 0, "wss:", 0, 4) ? 443 : 80;
        Pattern p = Pattern.compile(regexString);
        Matcher m = p.matcher(url);
        boolean result = m.find();
        if (result) {
            port = Integer.parseInt(m.group().replace(":", ""));
        }
        return port;
    }

    /**
     * 获取host地址，可能是IP地址，也可能是域名地址
     */
    public static String getUrlHost(String url) {
        String host = null;
        host = getUrlIp(url);
        if (host == null) {
            host = getUrlDomain(url);
        }
        return host;
    }

    /**
     * 获取url中的域名地址
     */
    public static String getUrlDomain(String url){
        String urlFix = url;
        String host = null;
        if (!TextUtils.isEmpty(urlFix)) {

            if (!urlFix.startsWith("http") && !urlFix.startsWith("https"))
                urlFix = "http://" + urlFix;
            try {
                URL u = new URL(urlFix);
                host = u.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return host;
    }
}
