/*
 * Part of the statistics SDK stand-in (see TkStatisticAgent): the statistics configuration is a
 * fixed local table.
 */
package com.jalvirex.analytics.config.local;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计配置项。reqErrorTimeOut：请求耗时超过该毫秒数即记为慢请求。
 */
public class AnalyticConfigManager {

    private static final AnalyticConfigManager INSTANCE = new AnalyticConfigManager();

    private final Map<String, String> mItems = new HashMap<>();

    private AnalyticConfigManager() {
        mItems.put("reqErrorTimeOut", "10000");
    }

    public static AnalyticConfigManager getInstance() {
        return INSTANCE;
    }

    public String getItemValue(String name) {
        return mItems.get(name);
    }
}
