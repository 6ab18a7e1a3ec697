/*
 * Callback for chart pushes; the ChartResponse carries the line data for one chart type and code.
 */
package com.drateto.core.listener;

import com.drateto.core.response.ChartResponse;

/**
 * 分时/五日线推送；market 为图类型("ChartTypeOneDay"/"ChartTypeFiveDay")，code 为股票代码。
 */
public interface LinePush extends BaseTcpIPush {
    void pushLine(ChartResponse response, String market, String code);
}
