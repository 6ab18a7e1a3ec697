/*
 * Fallback IStatisticEventHandler that only logs each event and its parameter map at info level
 * under the class's simple name.
 */
package com.jalvirex.fxc.open.base.common;

import com.jalvirex.fxc.open.base.tools.MyLogger;

import java.util.Map;

/**
 * 默认事件处理类
 */
public class DefaultStatisticEventHandler implements IStatisticEventHandler {
    private static final String TAG = DefaultStatisticEventHandler.class.getSimpleName();

    @Override
    public void onEvent(StatisticEvent event, Map<String, ?> params) {
        MyLogger.i(TAG, "onEvent : " + event + ", params = " + params);
    }
}
