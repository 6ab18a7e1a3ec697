/*
 * Pairs a type's serial number with its description; QuotationConfigBean keeps these in a list in
 * the order they were added.
 */
package com.android.jalvirex.framework.config;

/**
 * 行情类型配置
 */
public class TypeBean {

    private String serno;
    private String description;

    public String getSerno() {
        return serno;
    }

    public void setSerno(String serno) {
        this.serno = serno;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
