/*
 * Name and value pair for one row of the attribute dialog; both are set only in the constructor,
 * since the class has no setters.
 */
package com.jalvirex.android.trade_base.dialog;

/**
 * 属性对话框中的一行：字段名称与值
 */
public class TradeAttributeBean {

    private String name;
    private String value;

    public TradeAttributeBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
