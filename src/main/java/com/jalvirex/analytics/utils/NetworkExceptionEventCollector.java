/*
 * Part of the statistics SDK stand-in (see TkStatisticAgent).
 */
package com.jalvirex.analytics.utils;

import com.jalvirex.analytics.TkStatisticAgent;
import com.jalvirex.analytics.entity.NetWorkErrorInfo;

/**
 * 收集网络异常事件。
 */
public class NetworkExceptionEventCollector {

    public static void collectNetworkExceptionEvent(NetWorkErrorInfo info) {
        TkStatisticAgent.onEvent("networkException", "networkException", null, info.toMap());
    }
}
