/*
 * One entry of a query list template: a title, the data field name and an optional format pattern.
 * The shorter constructors leave description and valueFormat as null.
 */
package com.jalvirex.android.trade_base.adapter.query.viewbuilder;

/**
 * 查询列表模板中的一项：description 为显示的标题，key 为数据字段名（同时作为显示控件的 tag），
 * valueFormat 为 String.format 格式，值作为其唯一参数，例如 "%s%%"
 */
public class QueryData {

    private String description;
    private String key;
    /**
     * With "%s%%" and a value of 12.5, String.format shows 12.5%.
     */
    private String valueFormat;

    public QueryData(String key) {
        this(null, key);
    }

    public QueryData(String description, String key) {
        this(description, key, null);
    }

    public QueryData(String description, String key, String valueFormat) {
        this.description = description;
        this.key = key;
        this.valueFormat = valueFormat;
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }

    public String getValueFormat() {
        return valueFormat;
    }
}
