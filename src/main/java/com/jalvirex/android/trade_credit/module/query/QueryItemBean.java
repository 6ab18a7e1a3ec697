/*
 * Immutable row descriptor for the query list, where type alone decides how the row is laid out.
 */
package com.jalvirex.android.trade_credit.module.query;

import android.app.Activity;

/**
 * 查询首页的一行：type 0 为可点击的条目（标题和要打开的页面），1 为间隔，2 为分割线。
 */
public class QueryItemBean {
    private int type;
    private String title;
    private Class<? extends Activity> clazz;

    /**
     * Leaves title and clazz null, which fits the spacer and divider rows that open nothing.
     */
    public QueryItemBean(int type) {
        this.type = type;
    }

    public QueryItemBean(int type, String title, Class<? extends Activity> clazz) {
        this.type = type;
        this.title = title;
        this.clazz = clazz;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends Activity> getClazz() {
        return clazz;
    }
}
