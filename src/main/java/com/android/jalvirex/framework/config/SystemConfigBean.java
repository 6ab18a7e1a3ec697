/*
 * A single name and value pair; both stay null until set, and nothing here validates or trims
 * them.
 */
package com.android.jalvirex.framework.config;

/**
 * 系统配置项：configuration.xml 的 item 标签
 */
public class SystemConfigBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
