/*
 * Row model whose three constructors fill the fields step by step. The type-only one leaves name
 * and activity null and index 0, suited to divider and spacer rows. The three-argument one
 * delegates with index 0, and the four-argument one sets all four fields. There are no setters, so
 * a row is fixed once built.
 */
package com.jalvirex.android.hksc.data.bean;

import android.app.Activity;

/**
 * 港股通查询首页的一行：type 1 为条目（名称、要打开的页面和页面内的 tab 序号），2 为分割线，3 为间隔。
 */
public class QueryMainListBean {
    private int type;
    private String name;
    private Class<? extends Activity> activity;
    private int index;

    public QueryMainListBean(int type) {
        this.type = type;
    }

    public QueryMainListBean(int type, String name, Class<? extends Activity> activity) {
        this(type, name, activity, 0);
    }

    public QueryMainListBean(int type, String name, Class<? extends Activity> activity, int index) {
        this.type = type;
        this.name = name;
        this.activity = activity;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Class<? extends Activity> getActivity() {
        return activity;
    }

    public int getIndex() {
        return index;
    }
}
