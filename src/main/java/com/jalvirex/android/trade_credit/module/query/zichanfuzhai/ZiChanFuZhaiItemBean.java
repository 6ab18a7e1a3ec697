/*
 * Immutable label and value pair for one line of the list; both strings are kept exactly as
 * passed, null included.
 */
package com.jalvirex.android.trade_credit.module.query.zichanfuzhai;

/**
 * 资产负债页的一行：名称和取自 303009 应答的值。
 */
public class ZiChanFuZhaiItemBean {
    private String text;
    private String value;

    public ZiChanFuZhaiItemBean(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
