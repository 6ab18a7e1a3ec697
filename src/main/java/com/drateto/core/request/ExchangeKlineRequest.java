/*
 * Requests K-line chart data for a symbol through a RequestBuilder and parses it with ChartParser.
 * The period string selects both the "/giservice/..." api path and the date pattern used for
 * parsing, and an unknown period is reported as -4 before anything is sent. The param string
 * chooses between reading backward up to an end time or forward from a begin time, always asking
 * for 300 bars.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.quote.ChartParser;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.util.RequestBuilder;

/**
 * K线数据请求
 *
 */
class ExchangeKlineRequest extends Request {
    /**
     * @param symbol
     * @param period dayk:日k线、weekk:周k线、monthk:月k线
     *               m1:1分钟、m5:5分钟、m60:1小时
     * @param param  时间，yyyyMMdd 或 yyyyMMddHHmm；以#结尾时向后获取，否则向前获取
     */
    public void send(final String symbol, String param, String period, int count, final IResponseCallback callback) {
        // setSymbolAndSuffix is called before the switch, so it also runs when the period is later
        // rejected.
        RequestBuilder builder = new RequestBuilder();
        builder.setSymbolAndSuffix(symbol);
        // The pattern is captured by the anonymous callback below, which is why it is final and
        // assigned in every accepted case.
        final String dateFormat;
        switch (period) {
            case "dayk":
                /**
                 * 日k线
                 */
                dateFormat = "yyyyMMdd";
                builder.setApi("/giservice/dayk");
                break;
            case "weekk":
                /**
                 * 周k线
                 */
                dateFormat = "yyyyMMdd";
                builder.setApi("/giservice/weekk");
                break;
            case "monthk":
                /**
                 * 月k线
                 */
                dateFormat = "yyyyMMdd";
                builder.setApi("/giservice/monthk");
                break;
            case "m1":
                /**
                 * 1分钟
                 */
                dateFormat = "yyyyMMddHHmm";
                builder.setApi("/giservice/m1");
                break;
            case "m5":
                /**
                 * 5分钟
                 */
                dateFormat = "yyyyMMddHHmm";
                builder.setApi("/giservice/m5");
                break;
            case "m15":
                /**
                 * 15分钟
                 */

                dateFormat = "yyyyMMddHHmm";
                builder.setApi("/giservice/m15");
                break;
            case "m30":
                /**
                 * 30分钟
                 */
                dateFormat = "yyyyMMddHHmm";
                builder.setApi("/giservice/m30");
                break;
            case "m60":
                /**
                 * 1小时
                 */
                dateFormat = "yyyyMMddHHmm";
                builder.setApi("/giservice/m60");
                break;
            case "m120":
                /**
                 * 2小时
                 */
                dateFormat = "yyyyMMddHHmm";
                builder.setApi("/giservice/m120");
                break;

            // Only the nine period strings above are accepted; anything else gets -4 with no
            // request.
            default:
                if (callback != null) {
                    deliverError(callback, -4, "参数有误");
                }
                return;
        }

        IRequestInfoCallback dataCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {

                if (callback != null) {
                    ChartParser chartParser = new ChartParser();
                    // Minute periods use a 12-character pattern, so the parser is given
                    // "yyyyMMddHHmmss"; day, week and month periods keep "yyyyMMdd".
                    String timeFormat = dateFormat.length() == 12 ? "yyyyMMddHHmmss" : dateFormat;
                    callback.callback(chartParser.parse(httpData, timeFormat));

                }


            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        StringBuilder builder1 = new StringBuilder();
        // With no time given, count=-300 asks for the latest 300 bars backward.
        if (TextUtils.isEmpty(param)) {
            builder1.append("count=").append("-300");
        } else if (param.endsWith("#")) {// 向后获取
            param = param.replace("#", "");
            builder1.append("count=").append("300");
            builder1.append("&begin_time=");
            // Values longer than 8 characters get a dash after the date part, e.g. a
            // "yyyyMMddHHmm" value becomes "yyyyMMdd-HHmm"; 8-character values pass through
            // unchanged.
            if (param.length() > 8) {
                builder1.append(param.substring(0, 8)).append("-").append(param.substring(8, param.length()));
            } else {
                builder1.append(param);
            }
        } else {
            builder1.append("count=").append("-300");
            builder1.append("&end_time=");
            if (param.length() > 8) {
                builder1.append(param.substring(0, 8)).append("-").append(param.substring(8, param.length()));
            } else {
                builder1.append(param);
            }
        }
        // The finished query looks like "count=-300&end_time=yyyyMMdd" or
        // "count=300&begin_time=yyyyMMdd-HHmm".
        builder.setParam(builder1.toString());
        sendWithParams(builder, dataCallback);


    }
}
