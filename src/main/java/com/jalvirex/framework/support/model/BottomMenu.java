/*
 * A serializable pair of strings with getters and setters. Both fields start null until set.
 */
package com.jalvirex.framework.support.model;

import java.io.Serializable;

/**
 * 底部菜单的一项：title 为显示文字，tag 标识所选的操作。
 */
public class BottomMenu implements Serializable {

    private String title;
    private String tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
