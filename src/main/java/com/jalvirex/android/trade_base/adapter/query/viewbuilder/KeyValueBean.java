package com.jalvirex.android.trade_base.adapter.query.viewbuilder;

/**
 * KeyValueViewBuilder 的一行数据，getKey / getValue 由自动填充填到 tag 为 "key" / "value" 的控件
 */
public class KeyValueBean {

    private String key;
    private String value;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
