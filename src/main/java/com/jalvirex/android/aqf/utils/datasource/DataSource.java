package com.jalvirex.android.aqf.utils.datasource;

/**
 * 数据源设置
 */
public class DataSource {

    /** 数据源类型 1 */
    public static final int TK_HQ_DATA_SOURCE_TYPE_SD = 1;
    /** 数据源类型 2 */
    public static final int TK_HQ_DATA_SOURCE_TYPE_SZY = 2;

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static DataSource DATA_SOURCE = new DataSource();

    /**
     * 数据源标记 sourceType = 1 或 2，默认为 1
     */
    private int sourceType = TK_HQ_DATA_SOURCE_TYPE_SD;

    /**
     * 获取数据源单例
     */
    public static DataSource getInstance() {
        return DATA_SOURCE;
    }

    /**
     * 设置数据源类型<br />
     * {@link #TK_HQ_DATA_SOURCE_TYPE_SD},
     * {@link #TK_HQ_DATA_SOURCE_TYPE_SZY}
     */
    public void setSourceType(int sourceType) {
        // Stored as given; values other than 1 and 2 are not rejected, so callers must pass one of
        // the two constants.
        this.sourceType = sourceType;
    }

    /**
     * 获取当前数据源类型<br />
     * {@link #TK_HQ_DATA_SOURCE_TYPE_SD}以及 {@link #TK_HQ_DATA_SOURCE_TYPE_SZY}
     * @return int
     */
    public int getSourceType() {
        return sourceType;
    }
}
