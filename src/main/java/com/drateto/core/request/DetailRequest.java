/*
 * Sends tick-detail requests for a symbol and hands the parsed result to an IResponseCallback.
 * Symbols ending in "cff" go to sendCffRequest, which turns the comma-separated param into begin
 * and end bounds on a HttpParameterUtil and parses the reply with TickParser. Any other symbol
 * first looks up a permission string from MarketPermission, then sends the raw param with that
 * permission to "/tick" and parses the reply with CatequoteParser. Parameter problems are reported
 * as code -4 through deliverError before any request is made, and the deprecated five-argument
 * send routes on ".cff" while ignoring its code argument.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.parser.TickParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.QuoteDetailResponse;
import com.drateto.core.util.FormatUtility;

/**
 * 明细请求
 *
 */
public class DetailRequest extends Request {
    /**
     * @param param 明细参数，以逗号分隔；cff 代码下第一个参数为0且不足三个时，第三个参数自动补为-1，表示起始为最新的明细
     */
    public void send(final String symbol, String param, final String type, final IResponseCallback callback) {
        // A null or empty symbol stops here with -4; the error is only reported when a callback
        // was given.
        if (TextUtils.isEmpty(symbol)) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }
        // The test here is "cff" without a dot, so a symbol such as "xcff" is routed to
        // sendCffRequest and then rejected there by its stricter ".cff" check.
        if (symbol.endsWith("cff")) {
            sendCffRequest(symbol, param, type, callback);
        } else {
            IRequestInfoCallback dataCallback = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    // Keeps only the part after the first dot as the market prefix, e.g. "
                    // 600000.SH " becomes "600000.sh" and then "sh"; with no dot, indexOf gives
                    // -1, so the whole lowercased string is kept.
                    String symbolPrefix = symbol.toLowerCase().trim();
                    symbolPrefix = symbolPrefix.substring(symbolPrefix.indexOf(".") + 1);
                    QuoteDetailResponse respose = CatequoteParser.parseQuoteDetail(httpData.data, symbolPrefix, type);
                    // The "params" response header is passed through on the response only when
                    // headers are present.
                    if (httpData.headers != null) {
                        respose.headerParams = httpData.headers.get("params");
                    }
                    callback.callback(respose);

                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };
            String permis;
            try {
                // A null permission means the user lacks rights for this symbol type (-8); any
                // exception from the lookup is logged and reported as -4.
                permis = MarketPermission.getInstance().getPermission(symbol);
                if (permis == null) {
                    if (callback != null) {
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                    }
                    return;
                }
            } catch (Exception e) {
                L.printStackTrace(e);
                deliverError(callback, -4, "参数有误");
                return;
            }
            // The permission string is sent as a parameter and also picks the market host through
            // getMarket; the request uses the inherited verSion field.
            String[][] params = new String[][]{
                    {"Token", AppInfo.token},
                    {"Symbol", symbol},
                    {"Param", param},
                    {"permis", permis}
            };
            get(MarketPermission.getInstance().getMarket(permis), "/tick", params, dataCallback, verSion);
        }
    }

    /**
     * cff 代码的明细请求
     */
    private void sendCffRequest(final String symbol, String param, final String type, final IResponseCallback callback) {
        // Stricter check than the caller's: the symbol must end in ".cff".
        if (TextUtils.isEmpty(symbol) || !symbol.endsWith(".cff")) {
            if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
            return;
        }
        IRequestInfoCallback dataCallback = new IRequestInfoCallback() {
            @Override
            public void callback(HttpData httpData) {
                if (callback != null) {
                    // The parser gets a null prefix, unlike the CatequoteParser path.
                    TickParser parser = new TickParser();
                    callback.callback(parser.parseQuoteDetail(httpData.data, null, type));
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                deliverError(callback, errorInfo);
            }
        };
        HttpParameterUtil httpParameterUtil = new HttpParameterUtil();
        // The code is the full symbol; begin and end are added below only when param is non-empty,
        // so an empty param sends just the api and the code.
        httpParameterUtil.setApi("/trd1").setCode(symbol);
        // 此类请求参数根据后台格式做调整
        if (!TextUtils.isEmpty(param)) {
            String[] firstLoadInfo = param.split(",");
            // A first field of "0" with fewer than three fields is padded with "-1", e.g. "0,20"
            // becomes "0,20,-1", meaning start from the latest ticks.
            if ("0".equals(firstLoadInfo[0])) {
                if (firstLoadInfo.length < 3) {
                    param = param + "," + "-1";
                    firstLoadInfo = param.split(",");
                }
            }
            // After padding, exactly three fields are required; "5,10" has two and fails with -4.
            if (firstLoadInfo.length != 3) {
                if (callback != null) {
                    deliverError(callback, -4, "参数有误");
                }
                return;
            }
            // Third field "-1" counts back from the latest tick and is only allowed with first
            // field "0": "0,20,-1" gives begin "-21" and end "-1".
            if ("-1".equals(firstLoadInfo[2])) {
                if (!"0".equals(firstLoadInfo[0])) {
                    if (callback != null) {
                        deliverError(callback, -4, "参数有误");
                    }
                    return;
                }
                try {
                    int num = FormatUtility.formatStringToInt(firstLoadInfo[1]);
                    httpParameterUtil.setBegin("-" + (num + 1));
                    httpParameterUtil.setEnd("-1");
                } catch (Exception e) {
                    L.printStackTrace(e);
                    if (callback != null) {
                        deliverError(callback, -4, "参数有误");
                    }
                    return;
                }
            } else if ("0".equals(firstLoadInfo[2])) {
                try {
                    int num1 = FormatUtility.formatStringToInt(firstLoadInfo[0]);
                    if (num1 < 0) {
                        if (callback != null) {
                            deliverError(callback, -4, "参数有误");
                        }
                        return;
                    }
                    int num2 = FormatUtility.formatStringToInt(firstLoadInfo[1]);
                    httpParameterUtil.setBegin(num1 + "");
                    httpParameterUtil.setEnd((num1 + num2) + "");
                } catch (Exception e) {
                    L.printStackTrace(e);
                    if (callback != null) {
                        deliverError(callback, -4, "参数有误");
                    }
                    return;
                }
            } else {
                try {
                    int num1 = FormatUtility.formatStringToInt(firstLoadInfo[0]);
                    if (num1 < 0) {
                        if (callback != null) {
                            deliverError(callback, -4, "参数有误");
                        }
                        return;
                    }
                    int num2 = FormatUtility.formatStringToInt(firstLoadInfo[1]);
                    httpParameterUtil.setBegin((num1 - num2) < 0 ? 0 + "" : (num1 - num2) + "");
                    httpParameterUtil.setEnd(num1 + "");
                } catch (Exception e) {
                    L.printStackTrace(e);
                    if (callback != null) {
                        deliverError(callback, -4, "参数有误");
                    }
                    return;
                }
            }

        }
        get(MarketPermission.getInstance().getMarket("cff"), httpParameterUtil.getApi(),
                httpParameterUtil.getCommand(), dataCallback, "v1");
    }

    /**
     * 旧接口，code 参数未使用
     */
    @Deprecated
    public void send(String symbol, String param, String code, String type, IResponseCallback callback) {
        // Symbols ending in ".cff" go straight to the cff path; everything else, including null,
        // goes through the four-argument send, which does its own checks.
        if (!TextUtils.isEmpty(symbol) && symbol.endsWith(".cff")) {
            sendCffRequest(symbol, param, type, callback);
        } else {
            send(symbol, param, type, callback);
        }
    }
}
