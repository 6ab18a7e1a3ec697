/*
 * Holds one quick-login option: an int icon, a name used as its identifier, and display text, all
 * fixed by the constructor since there are no setters.
 */
package com.jalvirex.android.login.module;

/**
 * Description: <快捷登录方式：图标、名称(标识)与显示文字><br>
 */
public class FastLoginBean {

    private int icon;
    private String name;
    private String description;

    public FastLoginBean(int icon, String name, String description) {
        this.icon = icon;
        this.name = name;
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
