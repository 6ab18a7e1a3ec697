/*
 * Immutable menu entry whose two constructors differ only in the destination: one fills key and
 * leaves uri null, the other fills uri and leaves key null.
 */
package com.jalvirex.android.trade_credit.module.order;

import android.net.Uri;

/**
 * 信用下单菜单的一项：图标、名称，以及要打开的路由 uri 或本地页面的 key（二者取其一）。
 */
public class CreditOrderItemBean {
    private int imgRes;
    private String name;
    private String key;
    private Uri uri;

    /**
     * getUri returns null for entries built here, so a null check tells the two kinds of entry
     * apart.
     */
    public CreditOrderItemBean(int imgRes, String name, String key) {
        this.imgRes = imgRes;
        this.name = name;
        this.key = key;
    }

    public CreditOrderItemBean(int imgRes, String name, Uri uri) {
        this.imgRes = imgRes;
        this.name = name;
        this.uri = uri;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public Uri getUri() {
        return uri;
    }
}
