/*
 * Immutable holder of three strings fixed by the constructor; nulls are accepted and returned as
 * given, and there are no setters.
 */
package com.jalvirex.android.loginlib.config;

/**
 * login_options.xml 中的一个item配置项
 */
public class ItemConfigBean {

    private final String name;
    private final String value;
    private final String description;

    public ItemConfigBean(String name, String value, String description) {
        this.name = name;
        this.value = value;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
