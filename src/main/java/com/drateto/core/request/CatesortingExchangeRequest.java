/*
 * Builds a ranked quote-list request for one exchange from a comma-separated param string, and
 * computes the page count of the reply. The param must have at least four parts: start or page
 * index, count or page size, sort code, and direction. The parts become an
 * "orderby/desc/start/count" query string on a RequestBuilder. The HTTP callback parses the body
 * with QuoteParser and recomputes totalPage from totalNumber and the page size before delivering
 * it.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.quote.QuoteParser;
import com.drateto.core.response.CateSortingResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.util.FormatUtility;
import com.drateto.core.util.RequestBuilder;

/** 行情列表请求 */
class CatesortingExchangeRequest extends Request {

    public void send(final String exchange, final String param, final IResponseCallback callback) {
        // An empty param, or one with fewer than four parts or an empty first or second part,
        // yields error -4 when a callback is present. No request is sent.
        if (TextUtils.isEmpty(param)) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }
        RequestBuilder builder = new RequestBuilder();
        final String[] values = param.split(",");
        if (values.length < 4 || TextUtils.isEmpty(values[0]) || TextUtils.isEmpty(values[1])) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }
        // Two sort-field tables of the same length. Sort codes 300 to 308 index into whichever
        // table the exchange selects.
        final String[] xItemField = {"ZuiXinJia", "ZuiDiJia", "ZhangDie", "ZhangFu", "ChengJiaoE", "ZhongWenJianCheng", "ChengJiaoLiang", "ZuoShou", "ZuiGaoJia"};
        final String[] qhItemField = {"ZuiXinJia", "ZuiDiJia", "JieSuanZhangDie", "JieSuanZhangFu", "ChengJiaoE", "ZhongWenJianCheng", "ChengJiaoLiang", "ZuoShou", "ZuiGaoJia"};

        StringBuilder paramStr = new StringBuilder();
        String start = null;
        String count = null;
        try {
            // A trailing "#" means the first two parts are an inclusive range. For "10,29,300,0#",
            // start is "10", count is 29-10+1 = 20, and the "#" is stripped from the last part.
            // Without "#" the first two parts are page and page size: "2,20,301,1" gives count
            // "20" and start 2*20+1 = 41.
            String lastParams = values[values.length - 1];
            if (lastParams.endsWith("#")) {
                values[values.length - 1] = lastParams.replace("#", "");
                start = values[0];
                count = (Integer.parseInt(values[1]) - Integer.parseInt(values[0]) + 1) + "";
            } else {
                count = values[1];
                start = (FormatUtility.formatStringToInt(values[0]) * FormatUtility.formatStringToInt(values[1]) + 1) + "";
            }
            String[] sortTypes = xItemField;
            // The literals are uppercased, so only exchange codes starting with "ZCE" or "DCE" in
            // capitals use the second table.
            if (exchange.startsWith("zce".toUpperCase()) || exchange.startsWith("dce".toUpperCase())) {
                sortTypes = qhItemField;
            }

            // The code is offset by 300. For example, 301 gives index 1. A code outside 300 to 308
            // adds no orderby at all. Only "1" in the fourth part sorts descending.
            int orderIndex = FormatUtility.formatStringToInt(values[2]) - 300;
            if (orderIndex >= 0 && orderIndex < sortTypes.length) {
                paramStr.append("orderby=").append(sortTypes[orderIndex]).append("&");
            }
            if ("1".equals(values[3])) {
                paramStr.append("desc=true").append("&");
            } else {
                paramStr.append("desc=false").append("&");
            }
            paramStr.append("start=").append(start).append("&");
            paramStr.append("count=").append(count);
            builder.setParam(paramStr.toString());
        } catch (Exception e) {
            L.printStackTrace(e);
            if (callback != null) {
                deliverError(callback, -4, "参数有误");// -4 表示参数有误
                return;
            }

        }

        // The page size is the count worked out above. It is read here so the callback can compute
        // pages without re-parsing param.
        final int pageSize = FormatUtility.formatStringToInt(count);

        IRequestInfoCallback httpCallback = new IRequestInfoCallback() {

            @Override
            public void exception(ErrorInfo exception) {
                deliverError(callback, exception);
            }

            @Override
            public void callback(HttpData httpData) {
                if (callback != null) {
                    QuoteParser parser = new QuoteParser();
                    CateSortingResponse response = parser.parseCateSortingResponse(httpData.data, httpData.codeSuffix);
                    // The page count is the ceiling of total over pageSize. A total of 41 with
                    // pageSize 20 gives (40/20)+1 = 3, and a total of 0 gives "0". When pageSize
                    // is 0, whatever totalPage the parser set is kept.
                    if (pageSize != 0) {
                        int total = FormatUtility.formatStringToInt(response.totalNumber);
                        if (total == 0) {
                            response.totalPage = "0";
                        } else {
                            response.totalPage = ((total - 1) / pageSize + 1) + "";
                        }
                    }
                    callback.callback(response);
                }
            }

        };

        /** 判断市场 */
        builder.setSymbolByExchange(exchange).setApi("/giservice/cateranking");
        // The symbol is set from the exchange and the path is "/giservice/cateranking". The param
        // string built above goes with them.
        sendWithParams(builder, httpCallback);
    }

}
