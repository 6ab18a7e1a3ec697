/*
 * Holds one name-value pair shown on the confirmation dialog. Both fields are final and fixed by
 * the constructor.
 */
package com.jalvirex.android.trade_lightning.module.normal.confirm;

/**
 * 确认弹框中的一项：名称与取值，如 "委托价格" 与价格文本。
 */
public class ConfirmAttribute {

    private final String name;
    private final String value;

    /**
     * Both strings are stored as given; nothing here checks for null.
     */
    public ConfirmAttribute(String name, String value) {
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
