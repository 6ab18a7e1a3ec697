/*
 * Holds column-name constants for the code table; each value starts with an underscore, and the
 * class has no state or behavior.
 */
package com.jalvirex.android.aqf.constants;

/**
 * 代码表数据表相关
 */
public class CodeTableDBCol {

    public static final String STOCK_CODE = "_stock_code";// 证券代码
    public static final String STOCK_NAME = "_stock_name";// 证券名称
    public static final String STOCK_ABBREVIATION = "_abbreviation";//拼音首字母
    public static final String UPDATE_DATE = "_update_date";//修改日期
    public static final String STOCK_TYPE = "_type";//股票类型
    public static final String STOCK_MARKET = "_market_code";//市场代码


}
