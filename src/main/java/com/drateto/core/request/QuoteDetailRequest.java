/*
 * Routes a single-instrument quote request to a backend chosen by its market suffix. The
 * five-argument send validates the code and takes the text after the first dot as the suffix. It
 * sends cff codes to CffQuoteDetailRequest and exchange codes to QuoteDetailExchangeRequest, and
 * everything else becomes a "/quotentrd5" or "/quotentrd10" GET whose host comes from
 * MarketPermission. Every other send overload, including the deprecated ones that ignore type,
 * ends in that method. CatequoteParser reads the responses in a basic or full form, and an option
 * quote triggers a second lookup for its underlying instrument.
 */
package com.drateto.core.request;

import android.text.TextUtils;

import com.drateto.core.AppInfo;
import com.drateto.core.QuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.disklrucache.L;
import com.drateto.core.model.IntArrayUtils;
import com.drateto.core.network.HttpData;
import com.drateto.core.network.IRequestInfoCallback;
import com.drateto.core.parser.CatequoteParser;
import com.drateto.core.permission.MarketPermission;
import com.drateto.core.request.quote.CffQuoteDetailRequest;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;
import com.drateto.core.util.ExchangeUtil;
import com.drateto.core.util.FormatUtility;

public class QuoteDetailRequest extends Request {
    private final String logTag = QuoteDetailRequest.class.getSimpleName();
    /**
     * Passed to every get call and to CatequoteParser, so the request and its parser use the same
     * version.
     */
    private String apiVersion = "v3";

    /**
     * 行情请求
     */
    @Deprecated
    public void send(String code, int type, IResponseCallback responseCallback) {
        // The type argument is ignored; this resolves to the three-argument send below with no
        // additional code.
        send(code, null, responseCallback);
    }

    /**
     * 行情请求
     */
    @Deprecated
    public void send(String code, int type, String additionalCode, IResponseCallback callback) {
        send(code, additionalCode, null, null, callback);
    }

    @Deprecated
    public void send(String code, int type, String additionalCode, int[] mask1, int[] mask2, IResponseCallback callback) {
        send(code, additionalCode, mask1, mask2, callback);
    }

    /**
     * 行情请求
     */
    @Deprecated
    public void send(String code, int type, int[] mask1, int[] mask2, IResponseCallback callback) {
        send(code, null, mask1, mask2, callback);
    }

    public void send(String code, IResponseCallback responseCallback) {
        send(code, null, responseCallback);
    }

    public void send(String code, String additionalCode, IResponseCallback callback) {
        send(code, additionalCode, null, null, callback);
    }

    public void send(String code, String additionalCode, int[] mask1, int[] mask2, IResponseCallback callback) {
        // A null or empty code fails with -4. A non-empty code without a dot is only logged and
        // continues, so indexOf returns -1 and the suffix becomes the whole code.
        if (TextUtils.isEmpty(code) || !code.contains(".")) {
            L.i(logTag, "QuoteDetailRequest:sendCff: [ffffffff]=" + code);
            if (TextUtils.isEmpty(code)) {
                if (callback != null)
                    deliverError(callback, -4, "参数有误");
                return;
            }
        }
        // Example: "00700.hk" gives the suffix "hk"; only the text after the first dot is used.
        String suffix = code.substring(code.indexOf(".") + 1);
        //exclude cff
        if (suffix.contains("cff")) {
            // cff codes go through the String overload of sendCff with an empty additional code,
            // so no extra symbols are sent.
            sendCff(code, "", callback);
        } else if (ExchangeUtil.exchangeCode(code)) {
            new QuoteDetailExchangeRequest().send(code, callback);
        } else if (!suffix.contains("bj") && !suffix.contains("gi") && !suffix.contains("fe")
                || TextUtils.isEmpty(additionalCode) && mask1 == null && mask2 == null) {
            // The parsers and the Param key use finalMask1, while the raw mask1 is handed on to
            // the nested option lookup.
            final int[] finalMask1 = IntArrayUtils.normalizeMarketTypes(mask1);
            IRequestInfoCallback listener = new IRequestInfoCallback() {
                @Override
                public void callback(HttpData httpData) {
                    // For hk, the parser depends on the permission echoed back in HttpData: no
                    // permission gives error -8, "hk10" gets the full parse, and any other value
                    // gets the basic parse.
                    if (suffix.equalsIgnoreCase("hk")) {
                        L.e("QuoteDetailRequest", "callback222= " + httpData.permission);
                        if (httpData.permission == null) {
                            if (callback != null)
                                deliverError(callback, -8, "抱歉,您无该股票类型权限");
                        } else if ("hk10".equalsIgnoreCase(httpData.permission)) {
                            QuoteResponse quoteResponse = null;
                            quoteResponse = CatequoteParser.parseQuoteResponseFull(finalMask1, mask2, httpData.data, apiVersion);
                            L.i(logTag, "QuoteDetailRequest:callback: [httpDatahkkkk]= " + httpData.data + " " + quoteResponse);
                            callback.callback(quoteResponse);
                        } else {
                            QuoteResponse quoteResponse = null;
                            quoteResponse = CatequoteParser.parseQuoteResponse(finalMask1, mask2, httpData.data, apiVersion);
                            callback.callback(quoteResponse);
                        }
                    } else {
                        QuoteResponse quoteResponse = null;
                        // Info level "2" requests the full form for every market except bj. If
                        // full parsing throws, the basic parse of the same data is used instead.
                        if ("2".equals(AppInfo.getInfoLevel()) && !suffix.equals("bj")) {
                            try {
                                quoteResponse = CatequoteParser.parseQuoteResponseFull(finalMask1, mask2, httpData.data, apiVersion);
                            } catch (Exception e) {
                                L.printStackTrace(e);
                                quoteResponse = CatequoteParser.parseQuoteResponse(finalMask1, mask2, httpData.data, apiVersion);
                            }
                        } else {
                            quoteResponse = CatequoteParser.parseQuoteResponse(finalMask1, mask2, httpData.data, apiVersion);
                        }
                        // When the first item's id is an option, the response is held back and a
                        // nested send fetches item.objectID with the same extra code and masks.
                        // That lookup's first lastPrice is copied into stockLast before the held
                        // response is delivered, and an error on the lookup replaces the whole
                        // result with that error.
                        if (quoteResponse.quoteItems != null && quoteResponse.quoteItems.size() > 0 && FormatUtility.isOptionStock(quoteResponse.quoteItems.get(0).id)) {
                            QuoteItem item = quoteResponse.quoteItems.get(0);
                            QuoteResponse optionResponse = quoteResponse;
                            // option: fetch the underlying stock to fill in its last price
                            send(item.objectID, additionalCode, mask1, mask2, new IResponseInfoCallback() {
                                @Override
                                public void callback(Response response) {
                                    optionResponse.quoteItems.get(0).stockLast = ((QuoteResponse) response).quoteItems.get(0).lastPrice;
                                    callback.callback(optionResponse);
                                }

                                @Override
                                public void exception(ErrorInfo e) {
                                    deliverError(callback, e);
                                }
                            });
                        } else {
                            callback.callback(quoteResponse);
                        }
                    }
                }

                @Override
                public void exception(ErrorInfo errorInfo) {
                    deliverError(callback, errorInfo);
                }
            };

            // key encodes the masks for the "Param" header; when it is null, the header is left
            // out.
            String key = IntArrayUtils.toKey(finalMask1, mask2);
            // Example: code "600000.sh" with additionalCode "000001.sz" sends Symbol
            // "600000.sh,000001.sz".
            String codes = TextUtils.isEmpty(additionalCode) ?
                    code : code + "," + additionalCode;

            if (suffix.equalsIgnoreCase("hk")) {
                // hk needs a stored permission before anything is sent; without one the caller
                // gets -8 and no request is made.
                String permission = MarketPermission.getInstance().getPermission(code);
                if (TextUtils.isEmpty(permission)) {
                    if (callback != null)
                        deliverError(callback, -8, "抱歉,您无该股票类型权限");
                } else {
                    String[][] custom = null;
                    if (key != null) {
                        custom = new String[][]{{"Token", AppInfo.token},
                                {"Symbol", codes}, {"permis", permission}, {"Param", key}};
                    } else {
                        custom = new String[][]{{"Token", AppInfo.token},
                                {"Symbol", codes}, {"permis", permission}};
                    }
                    // "hk10" selects the ten-level endpoint and any other hk permission selects
                    // the five-level one; the same permission also picks the host through
                    // getMarket.
                    if ("hk10".equalsIgnoreCase(permission)) {
                        get(MarketPermission.getInstance().getMarket(permission), "/quotentrd10", custom, listener, apiVersion);
                    } else {
                        get(MarketPermission.getInstance().getMarket(permission), "/quotentrd5", custom, listener, apiVersion);
                    }
                }
            } else {
                String[][] custom = null;
                // Non-hk requests always carry a "permis" header with whatever getPermission
                // returns for the code, and the host is derived from that permission.
                String permission = MarketPermission.getInstance().getPermission(code);
                if (key != null) {
                    custom = new String[][]{{"Token", AppInfo.token},
                            {"Symbol", codes}, {"Param", key}, {"permis", permission}};
                } else {
                    custom = new String[][]{{"Token", AppInfo.token},
                            {"Symbol", codes}, {"permis", permission}};
                }

                // bj, gi and fe always use the five-level endpoint, whatever the info level.
                if (suffix.equalsIgnoreCase("bj")) {
                    get(MarketPermission.getInstance().getMarket(permission), "/quotentrd5", custom, listener, apiVersion);
                } else if (suffix.equalsIgnoreCase("gi") || suffix.equalsIgnoreCase("fe")) {
                    get(MarketPermission.getInstance().getMarket(permission), "/quotentrd5", custom, listener, apiVersion);
                } else {
                    // Other markets follow the info level: "1" gives five levels and "2" gives
                    // ten. Any other value sends no request, so the callback is not called.
                    switch (AppInfo.getInfoLevel()) {
                        case "1":
                            get(MarketPermission.getInstance().getMarket(permission), "/quotentrd5", custom, listener, apiVersion);
                            break;
                        case "2":
                            get(MarketPermission.getInstance().getMarket(permission), "/quotentrd10", custom, listener, apiVersion);
                            break;
                    }
                }
            }
        } else {
            // bj/gi/fe with extra codes or masks: resend without them
            send(code, null, null, callback);
        }
    }

    /**
     * Resolves to the five-argument send with no additional code; the bj/gi/fe resend above also
     * lands here.
     */
    public void send(String code, int[] mask1, int[] mask2, IResponseCallback callback) {
        send(code, null, mask1, mask2, callback);
    }

    @Deprecated
    public void sendCff(String code, String additionalCode, IResponseCallback callback) {
        // Both branches below do the same work, so only a null or empty code ends in error -4. The
        // comma-separated additional code is split into an array, and an empty one is passed as
        // null.
        if (TextUtils.isEmpty(code) || !code.contains(".")) {
            if (!TextUtils.isEmpty(code)) {
                String additional[] = null;
                if (!TextUtils.isEmpty(additionalCode))
                    additional = additionalCode.split(",");
                CffQuoteDetailRequest request = new CffQuoteDetailRequest();
                request.send(code, additional, callback);
            } else if (callback != null) {
                deliverError(callback, -4, "参数有误");
            }
        } else {
            String additional[] = null;
            if (!TextUtils.isEmpty(additionalCode))
                additional = additionalCode.split(",");
            CffQuoteDetailRequest request = new CffQuoteDetailRequest();
            request.send(code, additional, callback);
        }
    }

    /**
     * Passes a prebuilt symbol array straight to CffQuoteDetailRequest without any checks.
     */
    public void sendCff(String symbol, String[] symbolArray, IResponseCallback callback) {
        CffQuoteDetailRequest request = new CffQuoteDetailRequest();
        request.send(symbol, symbolArray, callback);
    }
}
