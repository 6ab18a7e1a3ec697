/*
 * Holds one name, value and description entry; only value can be read back, while name and
 * description are set but have no getter here.
 */
package com.android.jalvirex.framework.config;

/**
 * 目录配置项：catalog.xml 中一个目录下的 item
 */
public class CatalogBean {

    private String name;
    private String value;
    private String description;

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
