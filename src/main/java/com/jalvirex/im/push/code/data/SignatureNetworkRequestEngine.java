/*
 * Adds signing to every bus request. requestJsonData passes the parameters through sign and hands
 * the signed copy to the subclass's onExecuteRequest, which does the actual sending. init should
 * run first with the key and secret; before that, app_key is left out and an empty secret is used.
 */
package com.jalvirex.im.push.code.data;

import com.jalvirex.im.push.code.callback.ValueCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 给每个总线请求加上 app_key、timestamp 和签名 sign 后再交给子类发送。
 * 签名：按参数名排序的 name=value 以 & 连接，末尾接 appSecret，取 MD5 的十六进制小写。
 */
public abstract class SignatureNetworkRequestEngine implements NetworkRequestEngine {

    private String appKey;
    private String appSecret;

    public void init(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public void requestJsonData(String reqUrl, Map<String, String> param, ValueCallback<String> jsonResult) {
        onExecuteRequest(reqUrl, sign(param), jsonResult);
    }

    /**
     * 返回加了 app_key、timestamp、sign 的新参数表，原表不变
     */
    public Map<String, String> sign(Map<String, String> param) {
        // The TreeMap sorts its keys. For example, params {b=2, a=1} with app key K, secret S and
        // time T produce the signed text a=1&app_key=K&b=2&timestamp=TS.
        TreeMap<String, String> signed = new TreeMap<>();
        if (param != null) {
            signed.putAll(param);
        }
        // Any incoming sign entry is removed so that an old signature never becomes part of the
        // signed text.
        signed.remove("sign");
        if (appKey != null) {
            signed.put("app_key", appKey);
        }
        signed.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value becomes empty text, so a=null is signed as "a=".
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        sb.append(appSecret == null ? "" : appSecret);
        signed.put("sign", md5(sb.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into the range 0–255 so that %02x always gives
                // two digits; for example, -1 becomes ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    protected abstract void onExecuteRequest(String url, Map<String, String> params, ValueCallback<String> jsonResult);
}
