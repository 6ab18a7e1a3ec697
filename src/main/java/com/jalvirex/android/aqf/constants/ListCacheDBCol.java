/*
 * Column-name strings: the row id, group index, stock code, name, market and type, a selection
 * flag, four cache columns, and separate update date and update time columns.
 */
package com.jalvirex.android.aqf.constants;

public class ListCacheDBCol
{
    /**
     * Every column name starts with an underscore, so queries must use these exact strings rather
     * than the field names.
     */
    public static final String ID = "_id";
    public static final String GROUP_INDEX = "_groupindex";
    public static final String STOCK_CODE = "_code";
    public static final String STOCK_NAME = "_name";
    public static final String STOCK_MARKET = "_market";
    public static final String STOCK_TYPE = "_type";
    //表示选中状态，即为自选股中的左侧对勾，表示是否被选中，0:表示此记录不在选择列表中，1:表示在选择列表中
    public static final String SELECT_TYPE = "_selecttype";
    /** 最新价 */
    public static final String STOCK_CACHE_COL_1 = "_cache1";
    /** 涨跌额 */
    public static final String STOCK_CACHE_COL_2 = "_cache2";
    /** 涨跌幅 */
    public static final String STOCK_CACHE_COL_3 = "_cache3";
    /** 涨跌速 */
    public static final String STOCK_CACHE_COL_4 = "_cache4";

    /** 更新日期 */
    public static final String UPDATE_DATE = "_updatedate";
    /** 更新时间 */
    public static final String UPDATE_TIME = "_updatetime";
}
