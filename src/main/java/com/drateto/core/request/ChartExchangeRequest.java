/*
 * Requests intraday line data for one stock, for the one-day or five-day chart. When earlier chart
 * data is cached, it asks only for points after the last cached one. The request path looks up
 * ChartCacheRouter's cached ChartResponse for the stock and chart type. appendTimeRange turns the
 * last cached item's datetime into a begin_time parameter. The HTTP callback parses the reply and,
 * if parsing yields null, calls send again instead of delivering a result.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.OHLCItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.model.ChartCacheRouter;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.quote.ChartParser;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.util.RequestBuilder;

/**
 * 图形请求
 */
class ChartExchangeRequest extends Request {

    /**
     * Always writes "prefix=0&". If the cache holds history whose last item has a datetime longer
     * than eight characters, it adds "start=2&begin_time=", the first eight characters, "-", the
     * remaining characters and "00". For example, "123456781030" becomes
     * begin_time=12345678-103000. The result replaces any earlier param on the builder.
     */
    private void appendTimeRange(String stockId, RequestBuilder builder, String charType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("prefix=0&");
        //是否需要截取时间段
        ChartResponse response = ChartCacheRouter.getInstance().getChartResponse2(stockId, charType);
        if (response != null && response.historyItems != null && !response.historyItems.isEmpty()) {
            OHLCItem item = response.historyItems.get(response.historyItems.size() - 1);
            if (item != null && item.datetime != null && item.datetime.length() > 8) {
                String datetime = item.datetime.substring(0, 8);
                String time = item.datetime.substring(8, item.datetime.length());
                stringBuilder.append("start=2&begin_time=").append(datetime).append("-").append(time).append("00");
            }
        }
        builder.setParam(stringBuilder.toString());
    }

    /**
     * 请求图形数据
     */
    public void send(final String stockId, final String chartType, final IResponseCallback callback) {
        // A missing stock id or chart type gives error -4 when a callback exists. Nothing is sent.
        if (TextUtils.isEmpty(stockId) || TextUtils.isEmpty(chartType)) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }

        final IRequestInfoCallback httpCallback = new IRequestInfoCallback() {

            @Override
            public void callback(HttpData httpData) {
                if (callback != null) {
                    synchronized (httpData.stockid + chartType) {
                        ChartParser parser = new ChartParser();
                        ChartResponse response = parser.parseChart(httpData, chartType);
                        // A null parse result is not passed on. Instead the same request is issued
                        // again, using the stock id echoed in httpData, so the caller hears back
                        // only on a later successful parse or an error.
                        if (response == null) {
                            send(httpData.stockid, chartType, callback);
                        } else {
                            callback.callback(response);
                        }
                    }
                }
            }

            @Override
            public void exception(ErrorInfo exception) {
                deliverError(callback, exception);
            }

        };
        RequestBuilder builder = new RequestBuilder();
        synchronized (stockId + chartType) {
            builder.setSymbolAndSuffix(stockId);
            builder.setApi("/giservice/line");
            // The one-day chart always goes through appendTimeRange. The five-day chart does so
            // only when cached history exists, and otherwise asks for "prefix=0&days=5". Any other
            // chart type is sent with no param.
            switch (chartType) {
                case "ChartTypeOneDay": {
                    appendTimeRange(stockId, builder, "ChartTypeOneDay");
                    break;
                }
                case "ChartTypeFiveDay": {
                    //是否需要截取时间段
                    ChartResponse response = ChartCacheRouter.getInstance().getChartResponse2(stockId, "ChartTypeFiveDay");
                    if (response != null && response.historyItems != null && !response.historyItems.isEmpty()) {
                        appendTimeRange(stockId, builder, "ChartTypeFiveDay");
                        break;
                    }
                    builder.setParam("prefix=0&days=5");
                    break;
                }
            }
        }
        sendWithParams(builder, httpCallback);
    }
}
