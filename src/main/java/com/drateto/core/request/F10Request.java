/*
 * Base for F10 requests: it holds the source flag ("d" or "g") sent as "src" and builds the Token,
 * Symbol and src parameter arrays used by subclasses.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;

/**
 * F10 请求
 *
 */
public class F10Request extends Request {


    public static final String D_SOURCE = "d";// 动态
    public static final String G_SOURCE = "g";// 高速

    /**
     * Static, so every F10Request and subclass shares one value: the two-argument constructor
     * writes it and defaultParams and the src-less sendV2 methods read it; it stays null until
     * that constructor runs.
     */
    public static String SRC;
    // 用于组装api时，增加对应的版本号。
    protected String apiVersion = "v2";

    /**
     * Leaves SRC as it was last set by any instance.
     */
    public F10Request() {
    }


    /**
     * Types 1100, 1131, 1132, 1120, 1110, 1140 and 1300 pick "d"; other types pick "d" for symbols
     * ending in "hk" and "g" otherwise, e.g. type "1200" with "00700.hk" gives "d".
     */
    public F10Request(String symbol, String type) {
        if (type.equals("1100") || type.equals("1131") || type.equals("1132")
                || type.equals("1120") || type.equals("1110") || type.equals("1140")) {
            SRC = D_SOURCE;
        } else if (type.equals("1300")) {
            SRC = D_SOURCE;
        } else {
            if (symbol != null && symbol.endsWith("hk")) {
                SRC = D_SOURCE;
            } else {
                SRC = G_SOURCE;
            }
        }
    }

    /**
     * 默认数组
     *
     * @return
     */
    protected String[][] defaultParams(String symbol) {
        String[][] params = new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src", SRC}};
        return params;
    }

    /**
     * @param symbol 代码
     * @param src    列表内部某些接口存在动态和高速，需要传递类型
     * @return
     */
    protected String[][] buildParams(String symbol, String src) {
        // An empty or null src falls back to the shared SRC value.
        if (TextUtils.isEmpty(src)) {
            return defaultParams(symbol);
        }
        String[][] params = new String[][]{
                {"Token", AppInfo.token},
                {"Symbol", symbol},
                {"src", src}};
        return params;
    }


}
