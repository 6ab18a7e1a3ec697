/*
 * Implements SzyRequestCall by sending quote requests from the com.drateto.core library and
 * passing each result or error code to an ICallBack. A static map shared by all instances caches
 * the subtype and previous close price per "code.market" key, taken from a quote-detail lookup.
 * The tick, order-quantity, price-list, level-2 detail, add-value and chart requests first resolve
 * the subtype through getSubTypeAccurate and only then send their own request. Library callbacks
 * are re-posted to the main looper through one static Handler, so results that follow a network
 * round trip arrive on the main thread, while cache hits in getSubTypeAccurate and blank-argument
 * failures are delivered on the calling thread.
 */
package com.jalvirex.android.aqf.requests;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.drateto.core.AddValueModel;
import com.drateto.core.QuoteItem;
import com.drateto.core.request.AddValueRequest;
import com.drateto.core.request.ChartSubRequest;
import com.drateto.core.request.L2TickDetailRequest;
import com.drateto.core.request.MorePriceRequest;
import com.drateto.core.request.OrderQuantityRequest;
import com.drateto.core.request.QuoteDetailRequest;
import com.drateto.core.request.TickDetailRequest;
import com.drateto.core.response.AddValueResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.RxCallback;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Quote request handler built on the com.drateto.core request classes. Network results are always
 * posted to the main thread. Blank-argument checks fail synchronously on the caller's thread.
 */
class SzyRequestHandler implements SzyRequestCall {

    /**
     * Keyed by stockCode + "." + lowercase market, e.g. "000001.sz"; each value is {subtype,
     * preClosePrice}. Entries are added only when the subtype is non-empty and nothing here
     * removes them, so a cached key skips the network lookup from then on. Because the field is
     * static and concurrent, it is shared by all instances and is written from main-thread
     * callbacks while other threads may read it.
     */
    private static ConcurrentHashMap<String, String[]> subTypeMap = new ConcurrentHashMap<>();
    /**
     * Bound to the main looper when the class loads; the network callbacks in this class are
     * forwarded through it, so ICallBack methods run on the main thread once a request has gone
     * out.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    // Returns the cached {subType, preClosePrice} pair if known; otherwise starts an async lookup.
    @SuppressLint("CheckResult")
    @Override
    public String[] checkStockSubType(String mk, String code, ICallBack callBack) {
        // A blank market or code returns null at once and never calls callBack.
        if (VerifyUtils.isEmptyStr(mk) || VerifyUtils.isEmptyStr(code)) {
            return null;
        }
        // For example, mk "SZ" with code "000001" gives "000001.sz"; lowercasing lets "SZ" and
        // "sz" share one entry.
        String mapKey = code + "." + mk.toLowerCase();
        if (subTypeMap.containsKey(mapKey)) {
            return subTypeMap.get(mapKey);
        }
        // On a miss, fetch the quote detail. Here callBack receives the QuoteItem itself, unlike
        // getSubTypeAccurate, which passes the String[] pair.
        getStockSubType(mk, code, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                try {
                    QuoteResponse quoteResponse = (QuoteResponse) object;
                    // Only the first quote item is read; an empty list or an object that is not a
                    // QuoteResponse throws and ends in the catch below.
                    QuoteItem quoteItem = quoteResponse.quoteItems.get(0);
                    String subType = quoteItem.subtype;
                    String lclose = quoteItem.preClosePrice;
                    // An empty subtype is not cached, so the next call for this key fetches again,
                    // yet the caller is still told of success.
                    if(!TextUtils.isEmpty(subType)) {
                        subTypeMap.put(mapKey, new String[]{subType, lclose});
                    }
                    callBack.successCallBack(quoteItem);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    // Any exception from the cast or the indexing is reported as code -999 with
                    // the fixed no-data message.
                    callBack.failCallBack("-999", " 服务器无数据返回");
                }
            }

            @Override
            public void failCallBack(String code, String msg) {
                callBack.failCallBack(code, msg);
            }
        });
        // getStockSubType posts its result to the main looper, so when this runs on the main
        // thread this lookup's own entry cannot be stored yet; the caller then gets null here and
        // receives the data later through callBack.
        return subTypeMap.get(mapKey);
    }

    @Override
    public void sendRequest(int type, @NonNull Object[] params, RxCallback rxCallback) {

    }

    /**
     * Delivers the {subtype, preClosePrice} String[] for a stock: synchronously on a cache hit,
     * otherwise on the main thread after a quote-detail lookup. The chained request methods below
     * cast what they receive to String[] and read index 0 as the subtype.
     */
    @Override
    public void getSubTypeAccurate(String market, String stockCode, ICallBack iCallBack) {
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(stockCode)) {
            // Blank input fails synchronously with an empty code and message.
            iCallBack.failCallBack("", "");
            return;
        }
        String mapkey = stockCode + "." + market.toLowerCase();
        if (subTypeMap.containsKey(mapkey)) {
            if (iCallBack != null)
                iCallBack.successCallBack(subTypeMap.get(mapkey));
            return;
        }
        getStockSubType(market, stockCode, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                try {
                    QuoteResponse quoteResponse = (QuoteResponse) object;
                    QuoteItem quoteItem = quoteResponse.quoteItems.get(0);
                    String subType = quoteItem.subtype;
                    String lclose = quoteItem.preClosePrice;
                    // Only a non-empty subtype is stored. The success callback then receives the
                    // map's value for the key, which is the pair just stored or, when the subtype
                    // was empty and no earlier entry exists, null.
                    if (!TextUtils.isEmpty(subType)) {
                        subTypeMap.put(mapkey, new String[]{subType, lclose});
                    }
                    if (iCallBack != null)
                        iCallBack.successCallBack(subTypeMap.get(mapkey));
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                    // Parse failures map to -999 with the no-data message, as in
                    // checkStockSubType.
                    iCallBack.failCallBack("-999", " 服务器无数据返回");
                }
            }

            @Override
            public void failCallBack(String code, String msg) {
                iCallBack.failCallBack(code, msg);
            }
        });
    }

    /**
     * Sends a QuoteDetailRequest for "code.market" and forwards the raw Response without
     * inspecting it. The library's int error code is turned into a String, e.g. 5 becomes "5", to
     * fit ICallBack.
     */
    @Override
    public void getStockSubType(String market, String stockCode, ICallBack iCallBack) {
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(stockCode)) {
            iCallBack.failCallBack("", "");
            return;
        }
        String code = stockCode + "." + market.toLowerCase();
        QuoteDetailRequest quoteDetailRequest = new QuoteDetailRequest();
        quoteDetailRequest.send(code, new IResponseCallback() {
            @Override
            public void callback(Response response) {
                // Posting moves delivery onto the main thread, whatever thread the library calls
                // back on; a null iCallBack is skipped.
                mHandler.post(() -> {
                    if (iCallBack != null) {
                        iCallBack.successCallBack(response);
                    }
                });
            }

            @Override
            public void exception(int errorCode, String message) {
                mHandler.post(() -> {
                    if (iCallBack != null) {
                        iCallBack.failCallBack(errorCode + "", message);
                    }
                });
            }
        });
    }

    @Override
    public void requestQuoteDetail(String market, String stockCode, ICallBack iCallBack) {

    }

    @Override
    public void requestBSQuoteDetail(String stockCode, String subType, int purpose, ICallBack iCallBack) {

    }

    /**
     * Same QuoteDetailRequest and main-thread delivery as getStockSubType, with no subtype
     * caching.
     */
    @Override
    public void requestTenQuoteDetail(String market, String stockCode, ICallBack iCallBack) {
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(stockCode)) {
            iCallBack.failCallBack("", "");
            return;
        }
        QuoteDetailRequest quoteDetailRequest = new QuoteDetailRequest();
        String code = stockCode + "." + market.toLowerCase();
        quoteDetailRequest.send(code, new IResponseCallback() {
            @Override
            public void callback(Response response) {
                mHandler.post(() -> {
                    if (iCallBack != null) {
                        iCallBack.successCallBack(response);
                    }
                });
            }

            @Override
            public void exception(int errorCode, String msg) {
                mHandler.post(() -> {
                    if (iCallBack != null) {
                        iCallBack.failCallBack(errorCode + "", msg);
                    }
                });
            }
        });
    }

    @Override
    public void requestQuoteDetails(String[] stockCode, ICallBack iCallBack) {

    }

    /**
     * Two steps: resolve the subtype through getSubTypeAccurate, then send a TickDetailRequest
     * with it. The page arguments are joined as "onePageCount,zjcjcount", e.g. "20" and "100" give
     * "20,100", and neither is checked.
     */
    @Override
    public void requestMinuteTrade(String market, String stockCode, String onePageCount, String zjcjcount, ICallBack iCallBack) {
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(stockCode)) {
            iCallBack.failCallBack("", "");
            return;
        }
        String code = stockCode + "." + market.toLowerCase();
        // On a cache hit this callback runs synchronously, so the tick request is sent from the
        // calling thread; its result is still posted to the main thread.
        getSubTypeAccurate(market, stockCode, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                String arrSubType;
                String[] arrStr = (String[]) object;
                // Index 0 of the cached pair is the subtype; index 1, the previous close, is not
                // used here.
                arrSubType = String.valueOf(arrStr[0]);
                if (!TextUtils.isEmpty(arrSubType)) {
                    TickDetailRequest mTickDetailRequest;
                    mTickDetailRequest = new TickDetailRequest();
                    mTickDetailRequest.send(code, onePageCount + "," + zjcjcount, arrSubType, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            mHandler.post(() -> {
                                if (iCallBack != null) {
                                    iCallBack.successCallBack(response);
                                }
                            });
                        }

                        @Override
                        public void exception(int errorCode, String msg) {
                            mHandler.post(() -> {
                                if (iCallBack != null) {
                                    iCallBack.failCallBack(errorCode + "", msg);
                                }
                            });
                        }
                    });
                } else {
                    // An empty subtype ends the chain with the -999 no-data failure instead of
                    // sending the tick request.
                    mHandler.post(() -> {
                        if (iCallBack != null) {
                            iCallBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    });
                }
            }

            // The parameter code here shadows the outer request key; the lookup's failure is
            // passed on unchanged and posted to the main thread.
            @Override
            public void failCallBack(String code, String msg) {
                mHandler.post(() -> {
                    if (iCallBack != null) {
                        iCallBack.failCallBack(code, msg);
                    }
                });
            }
        });
    }

    /**
     * Resolves the subtype, then sends an OrderQuantityRequest with the "code.market" key, the
     * lowercase market on its own and the subtype. Failures follow the same paths as in
     * requestMinuteTrade.
     */
    @Override
    public void requestOrderQuantity(String market, String stockCode, ICallBack iCallBack) {
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(stockCode)) {
            iCallBack.failCallBack("", "");
            return;
        }
        String code = stockCode + "." + market.toLowerCase();
        getSubTypeAccurate(market, stockCode, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                String arrSubType;
                String[] arrStr = (String[]) object;
                arrSubType = String.valueOf(arrStr[0]);
                if (!TextUtils.isEmpty(arrSubType)) {
                    OrderQuantityRequest mOrderQuantityRequest;
                    mOrderQuantityRequest = new OrderQuantityRequest();
                    mOrderQuantityRequest.send(code, market.toLowerCase(), arrSubType, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            mHandler.post(() -> {
                                if (iCallBack != null) {
                                    iCallBack.successCallBack(response);
                                }
                            });
                        }

                        @Override
                        public void exception(int errorCode, String msg) {
                            mHandler.post(() -> {
                                if (iCallBack != null) {
                                    iCallBack.failCallBack(errorCode + "", msg);
                                }
                            });
                        }
                    });
                } else {
                    mHandler.post(() -> {
                        if (iCallBack != null) {
                            iCallBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    });
                }
            }

            @Override
            public void failCallBack(String code, String msg) {
                mHandler.post(() -> {
                    if (iCallBack != null) {
                        iCallBack.failCallBack(code, msg);
                    }
                });
            }
        });
    }

    /**
     * Same subtype-then-request chain, sending a MorePriceRequest with only the key and the
     * subtype.
     */
    @Override
    public void requestSharePriceList(String market, String stockCode, ICallBack iCallBack) {
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(stockCode)) {
            iCallBack.failCallBack("", "");
            return;
        }
        String code = stockCode + "." + market.toLowerCase();
        getSubTypeAccurate(market, stockCode, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                String arrSubType;
                String[] arrStr = (String[]) object;
                arrSubType = String.valueOf(arrStr[0]);
                if (!TextUtils.isEmpty(arrSubType)) {
                    MorePriceRequest mMorePriceRequest;
                    mMorePriceRequest = new MorePriceRequest();
                    mMorePriceRequest.send(code, arrSubType, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            mHandler.post(() -> {
                                if (iCallBack != null) {
                                    iCallBack.successCallBack(response);
                                }
                            });
                        }

                        @Override
                        public void exception(int errorCode, String msg) {
                            mHandler.post(() -> {
                                if (iCallBack != null) {
                                    iCallBack.failCallBack(errorCode + "", msg);
                                }
                            });
                        }
                    });
                } else {
                    mHandler.post(() -> {
                        if (iCallBack != null) {
                            iCallBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    });
                }
            }

            @Override
            public void failCallBack(String code, String msg) {
                mHandler.post(() -> {
                    if (iCallBack != null) {
                        iCallBack.failCallBack(code, msg);
                    }
                });
            }
        });
    }

    /**
     * Same chain with an L2TickDetailRequest. The arguments are joined in the order
     * "first,count,size", e.g. "0", "50" and "1" give "0,50,1", before the lookup, so the callback
     * captures the finished string.
     */
    @Override
    public void requestDetailedDetailsList(String market, String stockCode, String first, String count, String size, ICallBack iCallBack) {
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(stockCode)) {
            iCallBack.failCallBack("", "");
            return;
        }
        String code = stockCode + "." + market.toLowerCase();
        String data = first + "," + count + "," + size;
        getSubTypeAccurate(market, stockCode, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                String arrSubType;
                String[] arrStr = (String[]) object;
                arrSubType = String.valueOf(arrStr[0]);
                if (!TextUtils.isEmpty(arrSubType)) {
                    L2TickDetailRequest mL2TickDetailRequest;
                    mL2TickDetailRequest = new L2TickDetailRequest();
                    mL2TickDetailRequest.send(code, data, arrSubType, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            mHandler.post(() -> {
                                if (iCallBack != null) {
                                    iCallBack.successCallBack(response);
                                }
                            });
                        }

                        @Override
                        public void exception(int errorCode, String msg) {
                            mHandler.post(() -> {
                                if (iCallBack != null) {
                                    iCallBack.failCallBack(errorCode + "", msg);
                                }
                            });
                        }
                    });
                } else {
                    mHandler.post(() -> {
                        if (iCallBack != null) {
                            iCallBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    });
                }
            }

            @Override
            public void failCallBack(String code, String msg) {
                mHandler.post(() -> {
                    if (iCallBack != null) {
                        iCallBack.failCallBack(code, msg);
                    }
                });
            }
        });
    }

    /**
     * Same chain with an AddValueRequest, but on success the callback receives only the first
     * AddValueModel rather than the Response.
     */
    @Override
    public void requestAddValueRequest(String market, String stockCode, ICallBack iCallBack) {
        if (VerifyUtils.isEmptyStr(market) || VerifyUtils.isEmptyStr(stockCode)) {
            iCallBack.failCallBack("", "");
            return;
        }
        // Created before the lookup and captured by the callback, so a single request object
        // serves this call.
        AddValueRequest addValueRequest = new AddValueRequest();
        String code = stockCode + "." + market.toLowerCase();
        getSubTypeAccurate(market, stockCode, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                String arrSubType;
                String[] arrStr = (String[]) object;
                arrSubType = String.valueOf(arrStr[0]);
                if (!TextUtils.isEmpty(arrSubType)) {
                    addValueRequest.send(code, arrSubType, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            // A null response, a null or empty list, or a null first element is
                            // reported as -999.
                            if (response == null) {
                                mHandler.post(() -> {
                                    if (iCallBack != null) {
                                        iCallBack.failCallBack("-999", " 服务器无数据返回");
                                    }
                                });
                                return;
                            }
                            // The cast expects the library to answer this request with an
                            // AddValueResponse; any other Response type throws ClassCastException
                            // here.
                            AddValueResponse resp = (AddValueResponse) response;
                            if (resp.list != null && resp.list.size() > 0) {
                                // Any elements after the first are ignored.
                                AddValueModel addValueModel = resp.list.get(0);
                                if (addValueModel != null) {
                                    mHandler.post(() -> {
                                        if (iCallBack != null) {
                                            iCallBack.successCallBack(addValueModel);
                                        }
                                    });
                                } else {
                                    mHandler.post(() -> {
                                        if (iCallBack != null) {
                                            iCallBack.failCallBack("-999", " 服务器无数据返回");
                                        }
                                    });
                                }
                            } else {
                                mHandler.post(() -> {
                                    if (iCallBack != null) {
                                        iCallBack.failCallBack("-999", " 服务器无数据返回");
                                    }
                                });
                            }
                        }

                        @Override
                        public void exception(int errorCode, String msg) {
                            mHandler.post(() -> {
                                if (iCallBack != null) {
                                    iCallBack.failCallBack(errorCode + "", msg);
                                }
                            });
                        }
                    });
                } else {
                    mHandler.post(() -> {
                        if (iCallBack != null) {
                            iCallBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    });
                }
            }

            @Override
            public void failCallBack(String code, String msg) {
                mHandler.post(() -> {
                    if (iCallBack != null) {
                        iCallBack.failCallBack(code, msg);
                    }
                });
            }
        });
    }

    /**
     * Takes an existing QuoteItem instead of a market and code. The stock code is recovered by
     * removing "." + market from its id, e.g. id "000001.sz" with market "sz" gives "000001".
     * String.replace is case-sensitive, so the suffix in the id must match the case of market.
     */
    @Override
    public void requestAddValueChartRequest(QuoteItem response, String timeType, String limit, String type, @NonNull ICallBack iCallBack) {
        // iCallBack is declared @NonNull, and the posts below call it without null checks.
        if (response == null || VerifyUtils.isEmptyStr(response.market) || VerifyUtils.isEmptyStr(response.id)) {
            iCallBack.failCallBack("", "");
            return;
        }
        ChartSubRequest mChartSubRequest = new ChartSubRequest();
        getSubTypeAccurate(response.market, response.id.replace("." + response.market, ""), new ICallBack() {
            @Override
            public void successCallBack(Object arrSubType) {

                // The subtype delivered here is not read: the lookup only gates the chart request.
                // That request is sent with the QuoteItem itself, limit parsed by NumberUtils, and
                // a fixed field list of time plus large, big, mid and small money inflow.
                mChartSubRequest.send(response, timeType, NumberUtils.parseInt(limit), -1, "time,largeMoneyInflow,bigMoneyInflow,midMoneyInflow,smallMoneyInflow", new IResponseCallback() {
                    @Override
                    public void callback(Response response) {
                        // Inside this callback, response is the chart Response and shadows the
                        // QuoteItem parameter; only a null one becomes the -999 failure.
                        if (response != null) {
                            mHandler.post(() -> {
                                iCallBack.successCallBack(response);
                            });
                        } else {
                            mHandler.post(() -> {
                                iCallBack.failCallBack("-999", " 服务器无数据返回");
                            });
                        }
                    }

                    @Override
                    public void exception(int i, String s) {
                        mHandler.post(() -> {
                            iCallBack.failCallBack(i + "", s);
                        });
                    }

                });
            }

            @Override
            public void failCallBack(String code, String msg) {
                // A failed subtype lookup means the chart request is never sent.
                mHandler.post(() -> {
                    iCallBack.failCallBack(code, msg);
                });
            }
        });

    }


    @Override
    public void requestOptionalList(@NonNull String[] quoteChartParam, ICallBack iCallBack) {

    }

    @Override
    public void getChartTimeSharingData(@NonNull String[] timeSharingParam, ICallBack iCallBack) {

    }

    @Override
    public void getKLineData(@Nullable String[] kLineParam, ICallBack iCallBack) {

    }

    @Override
    public void getIndexTimeSharingData(@Nullable String[] kLineParam, ICallBack iCallBack) {

    }

    @Override
    public void requestHqListData(String[] codeList, ICallBack iCallBack) {

    }

    @Override
    public void requestPlateQuoteData(String s, ICallBack iCallBack) {

    }

    @Override
    public void requestSearchStocks(String key, int pageSize, ICallBack iCallBack) {

    }

    @Override
    public void requestStockDetail(String market, String stockCode, String type, ICallBack iCallBack) {

    }

    @Override
    public void requestStockDetailLv2(String market, String stockCode, String type, ICallBack iCallBack) {

    }

    @Override
    public void requestLeaderUpData(String s, String s1, ICallBack iCallBack) {

    }

    @Override
    public void requestSortStockList(String orderId, String orderType, int[] isFirst, int[] nums, ICallBack iCallBack) {

    }

    @Override
    public void requestSortHltStockList(String orderId, String orderType, ICallBack iCallBack) {

    }

    @Override
    public void requestSortPlateList(String orderId, String orderType, ICallBack iCallBack) {

    }

    @Override
    public void requestGGTFlowData(ICallBack iCallBack) {

    }

    @Override
    public void requestStockSubNewList(String s, ICallBack iCallBack) {

    }
}
