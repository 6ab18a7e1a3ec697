package com.jalvirex.analytics.message;

/**
 * H5 统计插件 50408（统计服务的替身，见 TkStatisticAgent）。
 */
public class Message50408 extends H5StatisticMessage {
}
