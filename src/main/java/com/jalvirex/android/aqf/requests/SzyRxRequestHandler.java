/*
 * Routes numbered service types from sendRequest to typed request methods. Each method checks its
 * inputs, builds a com.drateto.core request and turns that request's callback outcomes into
 * ICallBack success or failure calls. sendRequest then adapts ICallBack to RxCallback, wrapping
 * each failure in a ResponseException. The shared state is a static cache of {subtype,
 * preClosePrice} pairs filled from quote-detail responses. Several request methods go through
 * getSubTypeAccurate first, so on a cache miss each makes two round trips: a quote-detail request,
 * then the real request. Failures that carry no server code use "-999" with one fixed message.
 */
package com.jalvirex.android.aqf.requests;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.drateto.core.QuoteItem;
import com.drateto.core.SubNewStockRankingModel;
import com.drateto.core.bean.DRQuoteItem;
import com.drateto.core.bean.log.ErrorInfo;
import com.drateto.core.request.AddValueRequest;
import com.drateto.core.request.BanKuaiQuoteRequest;
import com.drateto.core.request.BankuaisortingRequest;
import com.drateto.core.request.CateSortingRequest;
import com.drateto.core.request.ChartRequestV2;
import com.drateto.core.request.ChartSubRequest;
import com.drateto.core.request.DRQuoteListRequest;
import com.drateto.core.request.HKMarInfoRequest;
import com.drateto.core.request.L2TickDetailRequest;
import com.drateto.core.request.L2TickRequestV2;
import com.drateto.core.request.MorePriceRequest;
import com.drateto.core.request.OHLCRequestV3;
import com.drateto.core.request.OrderQuantityRequest;
import com.drateto.core.request.QuoteDetailRequest;
import com.drateto.core.request.QuoteRequest;
import com.drateto.core.request.SearchRequest;
import com.drateto.core.request.SubNewStockRankingRequest;
import com.drateto.core.request.TickDetailRequest;
import com.drateto.core.request.TickRequest;
import com.drateto.core.response.Bankuaisorting;
import com.drateto.core.response.BankuaisortingResponse;
import com.drateto.core.response.CateSortingResponse;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.DRQuoteListResponse;
import com.drateto.core.response.HKMarInfoResponse;
import com.drateto.core.response.IResponseCallback;
import com.drateto.core.response.IResponseInfoCallback;
import com.drateto.core.response.L2TickResponseV2;
import com.drateto.core.response.OHLCResponse;
import com.drateto.core.response.QuoteResponse;
import com.drateto.core.response.Response;
import com.drateto.core.response.SearchResponse;
import com.drateto.core.response.SubNewStockRankingResponse;
import com.drateto.core.response.TickResponse;
import com.jalvirex.android.aqf.bean.SzyDealDetailsBean;
import com.jalvirex.android.aqf.exceptions.ResponseException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.RxCallback;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton that adapts SzyRequestCall onto the com.drateto.core request classes. Every per-stock
 * request builds its key as code + "." + lowercased market, so "000001" with "SZ" becomes
 * "000001.sz". Results are reported through ICallBack, in the same form the request returned them.
 */
public class SzyRxRequestHandler implements SzyRequestCall {
    /**
     * Holds the one shared instance. It is volatile so that a thread passing the unlocked null
     * check in getInstance sees a fully built object that another thread published.
     */
    private static volatile SzyRxRequestHandler requestHandler;
    /**
     * Process-wide cache shared by every caller. It is keyed like the stock keys and holds
     * {subtype, preClosePrice} from the first quote-detail response for that stock. Only non-empty
     * subtypes are stored, and this private map is never cleared or overwritten with a refresh
     * here, so the cached pre-close value stays as first fetched.
     */
    private static ConcurrentHashMap<String, String[]> subTypeMap = new ConcurrentHashMap<>();
    /**
     * Passed as the int[] argument of every AddValueRequest sent by requestAddValueRequest.
     * Because the class is a singleton, all callers share this one array.
     */
    private int[] addValue = new int[]{19, 20, 21, 22};

    /**
     * Private so that getInstance is the only way to obtain the handler.
     */
    private SzyRxRequestHandler() {

    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check, under the class lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static SzyRxRequestHandler getInstance() {
        if (requestHandler == null) {
            synchronized (SzyRxRequestHandler.class) {
                if (requestHandler == null) {
                    requestHandler = new SzyRxRequestHandler();
                }
            }
        }
        return requestHandler;
    }

    /**
     * Dispatches on serviceType and unpacks objects by position, casting each element to the type
     * the target method takes. A wrong element type, a null element that gets toString or
     * unboxing, or a short array throws here, before any request goes out. Every branch wraps
     * callBack in an ICallBack that casts the success object to the type named in that branch and
     * turns a failure's code and message into a ResponseException for callBack.error.
     */
    @Override
    public void sendRequest(int serviceType, @NonNull Object[] objects, RxCallback<Object> callBack) {
        switch (serviceType) {

            // All of these service types share one handler. objects must be {id, param,
            // quoteCustom, addvalueCustom}: two Strings followed by two int arrays, all forwarded
            // unchanged to requestSortStockList.
            case 20:
            case 1001:
            case 2018:
            case 2019:
            case 2021:
            case 2022:
            case 2023:
            case 2024:
            case 2025:
            case 2026:
            case 2029:
            case 2030:
            case 2031:
            case 2032:
            case 2033:
            case 2034:
            case 2035:
            case 2036:
            case 2037:
            case 2038:
                requestSortStockList((String) objects[0], (String) objects[1], (int[]) objects[2], (int[]) objects[3], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 1002:
                requestSortHltStockList((String) objects[0], (String) objects[1], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 1003:
                requestSortPlateList((String) objects[0], (String) objects[1], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2000:
                // Elements are converted with toString, so any non-null object works but a null
                // element throws NullPointerException. The order is market first, then code.
                getStockSubType(objects[0].toString(), objects[1].toString(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2001:
                requestTenQuoteDetail(objects[0].toString(), objects[1].toString(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2002:
                // Expects {market, code, page, onePageCount}. requestMinuteTrade joins the last
                // two into a comma-separated page string.
                requestMinuteTrade(objects[0].toString(), objects[1].toString(), objects[2].toString(), objects[3].toString(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2003:
                requestOrderQuantity(objects[0].toString(), objects[1].toString(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2004:
                requestSharePriceList(objects[0].toString(), objects[1].toString(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2005:
                // Expects five elements: {market, code, lastItemIndex, onePageCount, order}.
                requestDetailedDetailsList(objects[0].toString(), objects[1].toString(), objects[2].toString(), objects[3].toString(), objects[4].toString(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;

            case 2006:
                this.requestAddValueRequest(objects[0].toString(), objects[1].toString(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;

            case 2007:
                // Element 0 must be a QuoteItem. Elements 1 to 3 are chartType, startIndex and
                // endIndex.
                requestAddValueChartRequest((QuoteItem) objects[0], objects[1].toString(), objects[2].toString(), objects[3].toString(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2008:
                // Casts the whole objects array, not one element, so the caller must have created
                // it as a String[]. An Object[] that merely holds strings fails this cast with
                // ClassCastException. Every element is a code sent in one QuoteRequest.
                requestOptionalList((String[]) objects, new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2009:
                // The same whole-array cast as 2008. The array is read as {code, market,
                // chartType}.
                getChartTimeSharingData((String[]) objects, new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((ChartResponse) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2010:
                // Whole-array cast again. The array is read as {code, market, chartType, fq flag,
                // date}.
                getKLineData((String[]) objects, new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((OHLCResponse) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2011:

                // Reads {code, market, chartType} like 2009. However, an array rejected by the
                // length check produces no callback at all for this service type.
                getIndexTimeSharingData((String[]) objects, new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((ChartResponse) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2012:
                // objects[2] is cast to Integer and unboxed into the int count, so a null there
                // throws NullPointerException.
                requestBSQuoteDetail(objects[0].toString(), objects[1].toString(), (Integer) objects[2], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((QuoteResponse) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2013:
                requestQuoteDetail(objects[0].toString(), objects[1].toString(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((QuoteResponse) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2014:
                // Unlike 2008, the code list is element 0, which must itself be a String[].
                requestQuoteDetails((String[]) objects[0], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((QuoteResponse) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2015:
            case 2027:
                // Two service types share requestHqListData. It reports success for any non-null
                // item list, including an empty one.
                requestHqListData((String[]) objects[0], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2016:
            case 2017:
            case 2028:
                // Three service types map to requestLeaderUpData, with objects read as {type,
                // param}.
                requestLeaderUpData((String) objects[0], (String) objects[1], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2039:
                requestPlateQuoteData((String) objects[0], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((BankuaisortingResponse) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2040:
                requestGGTFlowData( new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((Response) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2041:
                // objects[1] is unboxed to the int size. requestSearchStocks fails with "-999" if
                // that size is not positive.
                requestSearchStocks((String) objects[0], (Integer) objects[1], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((SearchResponse) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2042:
                // Success delivers a SzyDealDetailsBean built by requestStockDetail rather than a
                // library response. The order here is {market, stockCode, page}.
                requestStockDetail((String) objects[0], (String) objects[1], (String) objects[2], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((SzyDealDetailsBean) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2043:
                // The three elements are {stockCode, page, subType}. stockCode is passed on
                // exactly as given, with no key built from it.
                requestStockDetailLv2((String) objects[0], (String) objects[1], (String) objects[2], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success((L2TickResponseV2) obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            case 2044:
                // The success object is passed on without a cast, so callBack receives the ranking
                // response typed only as Object.
                requestStockSubNewList((String)objects[0], new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        callBack.success(obj);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorMsg) {
                        callBack.error(new ResponseException(errorCode, errorMsg));
                    }
                });
                break;
            // Unknown service types are dropped silently: callBack gets neither success nor error.
            default:
                break;
        }
    }

    /**
     * Returns the cached {subtype, preClosePrice} pair when present, and in that case never calls
     * callBack. On a miss it starts a quote-detail request and returns whatever the cache holds
     * once getStockSubType returns. That is null unless the response was delivered and cached
     * before send returned. On the miss path, callBack receives the first QuoteItem itself, not
     * the String[] pair, so the shape a caller gets depends on cache state.
     */
    @SuppressLint("CheckResult")
    @Override
    public String[] checkStockSubType(final String mk, final String code, final ICallBack callBack) {
        String[] ss = null;
        // Empty market or code returns null without calling callBack.
        if (TextUtils.isEmpty(mk) || TextUtils.isEmpty(code)) {
            return ss;
        }
        // Only the market is lowercased, so code "ab1" with market "SH" gives "ab1.sh". Codes that
        // differ only in case get separate entries.
        final String mkCode = code + "." + mk.toLowerCase();
        if (subTypeMap.containsKey(mkCode)) {
            ss = subTypeMap.get(mkCode);
        } else {
            getStockSubType(mk, code, new ICallBack() {
                @Override
                public void successCallBack(Object obj) {
                    try {
                        QuoteResponse quoteResponse = (QuoteResponse) obj;
                        // A null or empty item list, or a result that is not a QuoteResponse,
                        // throws here. The catch below turns it into the "-999" failure.
                        QuoteItem quoteItem = quoteResponse.quoteItems.get(0);
                        String subType = quoteItem.subtype;
                        String yesterday = quoteItem.preClosePrice;
                        // An empty subtype is never cached, so a later call for the same stock
                        // sends a fresh request.
                        if (!TextUtils.isEmpty(subType)) {
                            subTypeMap.put(mkCode, new String[]{subType, yesterday});
                        }
                        callBack.successCallBack(quoteItem);
                    } catch (Exception e) {
                        // The try also covers callBack.successCallBack. An exception thrown inside
                        // the caller's own success handler is therefore reported back to that
                        // caller as a "-999" failure.
                        e.printStackTrace();
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

                @Override
                public void failCallBack(String errorCode, String errorMsg) {
                    callBack.failCallBack(errorCode, errorMsg);
                }
            });
            ss = subTypeMap.get(mkCode);
        }
        return ss;
    }

    /**
     * Always hands callBack the String[] pair {subtype, preClosePrice}, taken from the cache when
     * present or after one quote-detail request otherwise. Empty market or code returns with no
     * callback. The minute-trade, order-quantity, price-list, detailed-details, add-value, chart
     * and stock-detail requests call this first and read element 0 as the subtype.
     * requestStockDetail also uses element 1.
     */
    @Override
    public void getSubTypeAccurate(final String mk, final String code, final ICallBack callBack) {
        if (TextUtils.isEmpty(mk) || TextUtils.isEmpty(code)) {
            return;
        }
        final String mkCode = code + "." + mk.toLowerCase();
        // A cached pair is delivered synchronously, inside this call, before any network request.
        if (subTypeMap.containsKey(mkCode)) {
            if (callBack != null) {
                callBack.successCallBack(subTypeMap.get(mkCode));
            }
        } else {
            getStockSubType(mk, code, new ICallBack() {
                @Override
                public void successCallBack(Object obj) {
                    try {
                        QuoteResponse quoteResponse = (QuoteResponse) obj;
                        QuoteItem quoteItem = quoteResponse.quoteItems.get(0);
                        String subType = quoteItem.subtype;
                        String yesterday = quoteItem.preClosePrice;
                        if (!TextUtils.isEmpty(subType)) {
                            subTypeMap.put(mkCode, new String[]{subType, yesterday});
                        }
                        // If the response carried an empty subtype, nothing was stored just above.
                        // The get then passes null to callBack, unless another call cached this
                        // key in the meantime.
                        if (callBack != null) {
                            callBack.successCallBack(subTypeMap.get(mkCode));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The failure paths call callBack directly, so callBack must be non-null
                        // whenever the fetch can fail.
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

                @Override
                public void failCallBack(String errorCode, String errorMsg) {
                    callBack.failCallBack(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Sends a plain quote-detail request for the stock and forwards the raw Response. Extracting
     * the subtype and pre-close price is left to checkStockSubType and getSubTypeAccurate. Empty
     * inputs return with no callback, and a null callBack drops both outcomes.
     */
    @Override
    public void getStockSubType(String mk, String code, final ICallBack callBack) {
        if (TextUtils.isEmpty(mk) || TextUtils.isEmpty(code)) {
            return;
        }
        String mkCode = code + "." + mk.toLowerCase();
        QuoteDetailRequest quoteDetailRequest = new QuoteDetailRequest();
        quoteDetailRequest.send(mkCode, new IResponseCallback() {
            @Override
            public void callback(Response response) {
                if (callBack != null) {
                    callBack.successCallBack(response);
                }

            }

            @Override
            public void exception(int i, String s) {
                if (callBack != null) {
                    // The library's int error code becomes a decimal string, e.g. 12 becomes "12".
                    callBack.failCallBack(i + "", s);
                }
            }
        });
    }

    /**
     * Sends the same quote-detail request as getStockSubType, but through the send overload that
     * also takes the int 10. The response is forwarded untouched, and no cache entry is written.
     */
    @Override
    public void requestTenQuoteDetail(final String mk, final String code, final ICallBack callBack) {
        if (TextUtils.isEmpty(mk) || TextUtils.isEmpty(code)) {
            return;
        }
        QuoteDetailRequest request = new QuoteDetailRequest();
        String mkCode = code + "." + mk.toLowerCase();
        request.send(mkCode, 10, new IResponseCallback() {
            @Override
            public void callback(final Response response) {
                if (callBack != null) {
                    callBack.successCallBack(response);
                }
            }

            @Override
            public void exception(int i, final String s) {
                if (callBack != null) {
                    callBack.failCallBack(i + "", s);
                }
            }
        });
    }

    /**
     * Works in two steps: it resolves the subtype through getSubTypeAccurate, which is a network
     * round trip on a cache miss, then sends a TickDetailRequest with it. page and onePageCount
     * are joined with a comma, so "1" and "20" become "1,20". Neither is checked, and a null one
     * becomes the text "null" in the joined string.
     */
    @Override
    public void requestMinuteTrade(final String market, final String code, final String page, final String onePageCount, final ICallBack callBack) {
        if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
            return;
        }
        // The lookup below receives the raw market and code and lowercases the market the same
        // way, so both sides use this one key.
        final String mk = code + "." + market.toLowerCase();
        getSubTypeAccurate(market, code, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                // String.valueOf turns a null element into the string "null", which passes the
                // emptiness test below. Since only non-empty subtypes are ever cached, a pair
                // taken from the cache always passes it too.
                final String subType = String.valueOf(((String[]) obj)[0]);
                if (!TextUtils.isEmpty(subType)) {
                    TickDetailRequest request = new TickDetailRequest();
                    request.send(mk, page + "," + onePageCount, subType, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            if (callBack != null) {
                                callBack.successCallBack(response);
                            }
                        }

                        @Override
                        public void exception(int code, String messaeg) {
                            if (callBack != null) {
                                callBack.failCallBack(code + "", messaeg);
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.failCallBack(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Like requestMinuteTrade, it resolves the subtype first. The OrderQuantityRequest then
     * receives the stock key, the lowercased market on its own (e.g. "sz") and the subtype.
     */
    @Override
    public void requestOrderQuantity(final String market, final String code, final ICallBack callBack) {
        if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
            return;
        }
        final String mk = code + "." + market.toLowerCase();
        getSubTypeAccurate(market, code, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                final String subType = String.valueOf(((String[]) obj)[0]);
                if (!TextUtils.isEmpty(subType)) {
                    OrderQuantityRequest mOrderQuantityRequest = new OrderQuantityRequest();
                    mOrderQuantityRequest.send(mk, market.toLowerCase(), subType, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            if (callBack != null) {
                                callBack.successCallBack(response);
                            }
                        }

                        @Override
                        public void exception(int code, String message) {
                            if (callBack != null) {
                                callBack.failCallBack(code + "", message);
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.failCallBack(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Resolves the subtype, then sends a MorePriceRequest with only the stock key and that
     * subtype. The response is forwarded as it came.
     */
    @Override
    public void requestSharePriceList(final String market, final String code, final ICallBack callBack) {
        if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
            return;
        }
        final String mk = code + "." + market.toLowerCase();
        getSubTypeAccurate(market, code, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                final String subType = String.valueOf(((String[]) obj)[0]);
                if (!TextUtils.isEmpty(subType)) {
                    MorePriceRequest request = new MorePriceRequest();
                    request.send(mk, subType, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            if (callBack != null) {
                                callBack.successCallBack(response);
                            }
                        }

                        @Override
                        public void exception(int code, String message) {
                            if (callBack != null) {
                                callBack.failCallBack(code + "", message);
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.failCallBack(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Builds a three-part page string before the subtype lookup: lastItemIndex "0", onePageCount
     * "50" and order "1" give "0,50,1". That string and the subtype then go out in an
     * L2TickDetailRequest. None of the three parts is checked for emptiness.
     */
    @Override
    public void requestDetailedDetailsList(final String market, final String code, final String lastItemIndex, final String onePageCount, final String order, final ICallBack callBack) {
        if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
            return;
        }
        final String mk = code + "." + market.toLowerCase();
        final String page = lastItemIndex + "," + onePageCount + "," + order;
        getSubTypeAccurate(market, code, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {

                final String subType = String.valueOf(((String[]) obj)[0]);
                if (!TextUtils.isEmpty(subType)) {
                    L2TickDetailRequest request = new L2TickDetailRequest();
                    request.send(mk, page, subType, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            if (callBack != null) {
                                callBack.successCallBack(response);
                            }
                        }

                        @Override
                        public void exception(int code, String messaeg) {
                            if (callBack != null) {
                                callBack.failCallBack(code + "", messaeg);
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.failCallBack(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * The AddValueRequest is created before the subtype lookup and captured by the callback, so it
     * is sent only once the subtype arrives. The send also carries the lowercased market and the
     * shared addValue array.
     */
    @Override
    public void requestAddValueRequest(final String market, final String code, final ICallBack callBack) {
        if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
            return;
        }
        final AddValueRequest addValueRequest = new AddValueRequest();
        final String mk = code + "." + market.toLowerCase();
        getSubTypeAccurate(market, code, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                final String subType = String.valueOf(((String[]) obj)[0]);
                if (!TextUtils.isEmpty(subType)) {
                    addValueRequest.send(mk, market.toLowerCase(), subType, addValue, new IResponseCallback() {
                        @Override
                        public void callback(Response response) {
                            if (callBack != null) {
                                callBack.successCallBack(response);
                            }
                        }

                        @Override
                        public void exception(int i, String s) {
                            if (callBack != null) {
                                callBack.failCallBack(i + "", s);
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.failCallBack(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Invalid input is reported here, with an empty code and message, rather than ignored.
     * callBack is called without a null check on every path, which is why it must be non-null.
     */
    @Override
    public void requestAddValueChartRequest(final QuoteItem response, final String chartType, final String startIndex, final String endIndex, @NonNull final ICallBack callBack) {
        if (response == null || VerifyUtils.isEmptyStr(response.market) || VerifyUtils.isEmptyStr(response.id) || VerifyUtils.isEmptyStr(chartType)) {
            callBack.failCallBack("", "");
            return;
        }
        final ChartSubRequest mChartSubRequest = new ChartSubRequest();
        // The code is recovered by deleting "." + market from the item's id: id "600000.sh" with
        // market "sh" gives "600000". The replace is case-sensitive, so id "600000.sh" with market
        // "SH" stays whole, and the cache key becomes "600000.sh.sh".
        getSubTypeAccurate(response.market,response.id.replace("." + response.market, ""), new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                String[] ss = (String[]) obj;
                // The chart request goes out only after getSubTypeAccurate succeeds. It is built
                // from the original QuoteItem, with startIndex parsed by NumberUtils.parseInt, the
                // fixed int -1 in the next position and a list of five comma-separated names.
                mChartSubRequest.send(response, chartType, NumberUtils.parseInt(startIndex), -1, "time,largeMoneyInflow,bigMoneyInflow,midMoneyInflow,smallMoneyInflow", new IResponseCallback() {
                            @Override
                            public void callback(Response response) {
                                if (null != response) {
                                    callBack.successCallBack(response);
                                } else {
                                    callBack.failCallBack("-999", " 服务器无数据返回");
                                }
                            }

                            @Override
                            public void exception(int i, String s) {
                                callBack.failCallBack(String.valueOf(i), s);
                            }
                        }
                );
            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {
                callBack.failCallBack(errorCode, errorMsg);
            }
        });
    }

    /**
     * Sends every code in one QuoteRequest. An array that ObjectUtil.isEmpty reports as empty
     * fails with "-999" before any request, and so does a null response.
     */
    @Override
    public void requestOptionalList(@NonNull String[] marketCodes, final ICallBack callBack) {
        if (!ObjectUtil.isEmpty(marketCodes)) {
            QuoteRequest mQuoteRequest = new QuoteRequest();
            mQuoteRequest.send(marketCodes, new IResponseCallback<QuoteResponse>() {
                @Override
                public void callback(QuoteResponse response) {
                    if (null != response) {
                        callBack.successCallBack(response);
                    } else {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

                @Override
                public void exception(int i, String s) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            });
        } else {
            callBack.failCallBack("-999", " 服务器无数据返回");
        }
    }

    /**
     * param is read as {code, market, chartType}. An array that ObjectUtil.isIllegalArray rejects
     * against 3 fails at once with "-999". The key is code + "." + market, lowercased, so
     * {"600000", "SH", chartType} gives "600000.sh"; the second toLowerCase has no further effect.
     */
    @Override
    public void getChartTimeSharingData(@NonNull String[] param, final ICallBack callBack) {
        if (ObjectUtil.isIllegalArray(param, 3)) {
            callBack.failCallBack("-999", " 服务器无数据返回");
            return;
        }
        final String chartType = param[2];
        String code = param[0];
        String market = param[1].toLowerCase();
        String codeMarket = code + "." + market.toLowerCase();
        ChartRequestV2 chartRequest = new ChartRequestV2();
        chartRequest.send(codeMarket, chartType, new IResponseCallback() {
            @Override
            public void callback(Response response) {
                if (null != response) {
                    callBack.successCallBack(response);
                } else {
                    callBack.failCallBack("-999", " 服务器无数据返回");
                }
            }

            @Override
            public void exception(int i, String s) {
                callBack.failCallBack(String.valueOf(i), s);
            }
        });
    }

    @Override
    public void getKLineData(@Nullable String[] param, final ICallBack callBack) {
        // Unlike getIndexTimeSharingData, a rejected array here is reported as a "-999" failure.
        if (ObjectUtil.isIllegalArray(param, 5)) {
            callBack.failCallBack("-999", " 服务器无数据返回");
            return;
        }
        // param is {code, market, chartType, fq flag, date}.
        String codeMarket = param[0] + "." + param[1].toLowerCase();
        String chartType = param[2];
        int fqType = 0;

        // The flag maps "0" to 0, "1" to 1, and any other value, null included, to 2.
        if (!"0".equals(param[3])) { //复权类型
            if ("1".equals(param[3])) {
                fqType = 1;
            } else
                fqType = 2;
        }
        String date = param[4];
        OHLCRequestV3 ohlcRequestV3 = new OHLCRequestV3();

        // codeMarket always contains the dot, so it is never empty. This check can only fail on an
        // empty chartType.
        if (TextUtils.isEmpty(codeMarket) || TextUtils.isEmpty(chartType)) {
            callBack.failCallBack("-999", " 服务器无数据返回");
            return;
        }
        // An empty or null date uses the send overload ordered (key, chartType, fqType, date). A
        // non-empty date uses the overload ordered (key, date, chartType, fqType).
        if (TextUtils.isEmpty(date)) {
            ohlcRequestV3.send(codeMarket, chartType, fqType, date, new IResponseCallback<OHLCResponse>() {
                @Override
                public void callback(OHLCResponse ohlcResponse) {
                    if (null != ohlcResponse) {
                        callBack.successCallBack(ohlcResponse);
                    } else {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

                @Override
                public void exception(int i, String s) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            });
        } else {
            ohlcRequestV3.send(codeMarket, date, chartType, fqType, new IResponseCallback<OHLCResponse>() {
                @Override
                public void callback(OHLCResponse ohlcResponse) {
                    if (ohlcResponse != null) {
                        callBack.successCallBack(ohlcResponse);
                    } else {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

                @Override
                public void exception(int code, String s) {
                    callBack.failCallBack(String.valueOf(code), s);
                }
            });
        }
    }

    /**
     * Sends the same ChartRequestV2 as getChartTimeSharingData, but a rejected param array returns
     * silently without calling callBack. The later emptiness check on codeMarket always passes,
     * because the key contains the dot.
     */
    @Override
    public void getIndexTimeSharingData(@Nullable String[] param, final ICallBack callBack) {
        if (ObjectUtil.isIllegalArray(param, 3)) {
            return;
        }
        String codeMarket = param[0] + "." + param[1].toLowerCase();
        String chartType = param[2];
        ChartRequestV2 chartRequest = new ChartRequestV2();
        if (!TextUtils.isEmpty(codeMarket)) {
            chartRequest.send(codeMarket, chartType, new IResponseCallback() {
                @Override
                public void callback(Response response) {
                    if (null != response) {
                        callBack.successCallBack(response);
                    } else {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

                @Override
                public void exception(int i, String s) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            });
        } else {
            callBack.failCallBack("-999", " 服务器无数据返回");
        }
    }

    /**
     * Sends the count as a decimal string, e.g. 5 becomes "5", through the String overload of
     * QuoteDetailRequest.send. Empty market or code fails at once with "-999". Only the exception
     * path null-checks callBack, so callBack must be non-null.
     */
    @Override
    public void requestBSQuoteDetail(String market, String code, int count, final ICallBack callBack) {
        if (StringUtils.isEmpty(market) || StringUtils.isEmpty(code)) {
            callBack.failCallBack("-999", " 服务器无数据返回");
            return;
        }
        QuoteDetailRequest request = new QuoteDetailRequest();
        String mkCode = code + "." + market.toLowerCase();
        request.send(mkCode, count + "", new IResponseCallback<QuoteResponse>() {
            @Override
            public void callback(QuoteResponse response) {
                if (null != response) {
                    callBack.successCallBack(response);
                } else {
                    callBack.failCallBack("-999", " 服务器无数据返回");
                }
            }

            @Override
            public void exception(int i, String s) {
                if (callBack != null) {
                    callBack.failCallBack(i + "", s);
                }
            }
        });
    }

    /**
     * Requests single-stock quote detail with no count. A non-null QuoteResponse is forwarded and
     * a null one becomes "-999". As in requestBSQuoteDetail, only the exception path null-checks
     * callBack.
     */
    @Override
    public void requestQuoteDetail(final String market, final String code, final ICallBack callBack) {
        if (StringUtils.isEmpty(market) || StringUtils.isEmpty(code)) {
            callBack.failCallBack("-999", " 服务器无数据返回");
            return;
        }
        QuoteDetailRequest request = new QuoteDetailRequest();
        String mkCode = code + "." + market.toLowerCase();
        request.send(mkCode, new IResponseCallback<QuoteResponse>() {
            @Override
            public void callback(QuoteResponse response) {
                if (null != response) {
                    callBack.successCallBack(response);
                } else {
                    callBack.failCallBack("-999", " 服务器无数据返回");
                }
            }

            @Override
            public void exception(int i, String s) {
                if (callBack != null) {
                    callBack.failCallBack(i + "", s);
                }

            }
        });
    }

    /**
     * Sends the same batch QuoteRequest as requestOptionalList: one request for all codes, failing
     * with "-999" on an empty array or a null response.
     */
    @Override
    public void requestQuoteDetails(String[] mStockCodes, final ICallBack callBack) {
        if (!ObjectUtil.isEmpty(mStockCodes)) {
            QuoteRequest mQuoteRequest = new QuoteRequest();
            mQuoteRequest.send(mStockCodes, new IResponseCallback<QuoteResponse>() {
                @Override
                public void callback(QuoteResponse response) {
                    if (null != response) {
                        callBack.successCallBack(response);
                    } else {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

                @Override
                public void exception(int i, String s) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            });
        } else {
            callBack.failCallBack("-999", " 服务器无数据返回");
        }
    }

    /**
     * Sends a BanKuaiQuoteRequest for the single marketCode exactly as given, with no lowercasing
     * or key building. An empty code or a null response fails with "-999".
     */
    @Override
    public void requestPlateQuoteData(String marketCode, final ICallBack callBack) {
        if (!StringUtils.isEmpty(marketCode)) {
            BanKuaiQuoteRequest banKuaiQuoteRequest = new BanKuaiQuoteRequest();
            banKuaiQuoteRequest.send(marketCode, new IResponseCallback<BankuaisortingResponse>() {
                @Override
                public void callback(BankuaisortingResponse bankuaisortingResponse) {
                    if (bankuaisortingResponse != null) {
                        callBack.successCallBack(bankuaisortingResponse);
                    } else {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

                @Override
                public void exception(int i, String s) {
                    callBack.failCallBack(String.valueOf(i), s);
                }

            });
        } else {
            callBack.failCallBack("-999", " 服务器无数据返回");
        }
    }

    @Override
    public void requestSearchStocks(String queryStr, int size, final ICallBack callBack) {
        // Searches only when queryStr is non-empty and size is positive. A size of 0 or below
        // fails at once with "-999" without contacting the server.
        if (!StringUtils.isEmpty(queryStr) && size > 0) {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.send(queryStr, size, new IResponseCallback<SearchResponse>() {
                @Override
                public void callback(SearchResponse searchResponse) {
                    if (searchResponse != null) {
                        callBack.successCallBack(searchResponse);
                    } else {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }

                @Override
                public void exception(int i, String s) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            });
        } else {
            callBack.failCallBack("-999", " 服务器无数据返回");
        }
    }

    /**
     * Resolves the cached pair first, then sends a TickRequest with its subtype. The result is
     * wrapped in a SzyDealDetailsBean whose lastPrice is element 1 of the pair. That element is
     * the pre-close price cached when the pair was first fetched, not a value from this
     * TickResponse.
     */
    @Override
    public void requestStockDetail(final String market, final String stockCode, final String page, final ICallBack callBack) {
        if (StringUtils.isEmpty(market) || StringUtils.isEmpty(stockCode) || StringUtils.isEmpty(page)) {
            callBack.failCallBack("-999", " 服务器无数据返回");
            return;
        }
        getSubTypeAccurate(market, stockCode, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                final String[] subTypes = (String[]) obj;
                String subType = subTypes[0];
                TickRequest request = new TickRequest();
                // The key is rebuilt here as stockCode + "." + lowercased market, the same form
                // getSubTypeAccurate cached under.
                request.send(stockCode + "." + market.toLowerCase(), page, subType, new IResponseInfoCallback<TickResponse>() {
                    @Override
                    public void callback(TickResponse tickResponse) {
                        if (null != tickResponse) {
                            SzyDealDetailsBean szyDealDetailsBean = new SzyDealDetailsBean();
                            szyDealDetailsBean.lastPrice = subTypes[1];
                            szyDealDetailsBean.tickResponse = tickResponse;
                            callBack.successCallBack(szyDealDetailsBean);
                        } else {
                            callBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    }

                    @Override
                    public void exception(ErrorInfo errorInfo) {
                        // This callback type reports errors as an ErrorInfo. Its code is turned
                        // into a string, and its message is passed on.
                        callBack.failCallBack(errorInfo.getErr_code() + "", errorInfo.getMessage());
                    }

                });
            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {
                callBack.failCallBack(errorCode, errorMsg);
            }
        });
    }

    /**
     * Takes the subtype from the caller instead of the cache, and sends stockCode exactly as
     * given, without adding a market suffix. Any empty argument fails at once with "-999".
     */
    @Override
    public void requestStockDetailLv2(String stockCode, String page, String subType, final ICallBack callBack) {
        if (StringUtils.isEmpty(stockCode) || StringUtils.isEmpty(page) || StringUtils.isEmpty(subType)) {
            callBack.failCallBack("-999", " 服务器无数据返回");
            return;
        }
        L2TickRequestV2 request = new L2TickRequestV2();
        request.send(stockCode, page, subType, new IResponseCallback<L2TickResponseV2>() {
            @Override
            public void callback(L2TickResponseV2 tickResponse) {
                if (null != tickResponse) {
                    callBack.successCallBack(tickResponse);
                } else {
                    callBack.failCallBack("-999", " 服务器无数据返回");
                }
            }

            @Override
            public void exception(int i, String s) {
                callBack.failCallBack(String.valueOf(i), s);
            }
        });
    }

    /**
     * param is sent without any check. Success needs a SubNewStockRankingResponse with a non-empty
     * list. An empty or null list becomes the "-999" failure. A response of any other type, null
     * included, produces no callback at all.
     */
    @Override
    public void requestStockSubNewList(String param, final ICallBack callBack) {
        SubNewStockRankingRequest subNewStockRankingRequest = new SubNewStockRankingRequest();
        subNewStockRankingRequest.send(param, new IResponseInfoCallback() {
            @Override
            public void callback(Response response) {
                if (response instanceof SubNewStockRankingResponse) {
                    SubNewStockRankingResponse rankingResponse = (SubNewStockRankingResponse) response;
                    ArrayList<SubNewStockRankingModel> quoteItems = rankingResponse.list;
                    if (null != quoteItems && quoteItems.size() > 0) {
                        if (null != callBack) {
                            callBack.successCallBack(rankingResponse);
                        }
                    } else {
                        if (null != callBack) {
                            callBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    }
                }
            }

            @Override
            public void exception(ErrorInfo errorInfo) {
                if (null != callBack) {
                    callBack.failCallBack(errorInfo.getErr_code() + "", errorInfo.getMessage());
                }
            }
        });
    }

    /**
     * An empty code array fails at once, and that path does not null-check callBack. A null
     * response produces no callback. A non-null response succeeds whenever its quoteItems list
     * exists, even when empty; only a null list becomes "-999".
     */
    @Override
    public void requestHqListData(String[] marketCodes, final ICallBack callBack) {
        if (!ObjectUtil.isEmpty(marketCodes)) {
            QuoteRequest mQuoteRequest = new QuoteRequest();
            mQuoteRequest.send(marketCodes, new IResponseCallback<QuoteResponse>() {
                @Override
                public void callback(QuoteResponse quoteResponse) {
                    if (quoteResponse != null) {
                        ArrayList<QuoteItem> quoteItems = quoteResponse.quoteItems;
                        if (quoteItems != null) {
                            if (callBack != null) {
                                callBack.successCallBack(quoteResponse);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.failCallBack("-999", " 服务器无数据返回");
                            }
                        }
                    }
                }

                @Override
                public void exception(int i, String s) {
                    if (callBack != null) {
                        callBack.failCallBack(String.valueOf(i), s);
                    }
                }
            });
        } else {
            callBack.failCallBack("-999", " 服务器无数据返回");
        }
    }

    /**
     * Sends the same BankuaisortingRequest as requestSortPlateList, with type as the first
     * argument. Success needs a non-empty list. An empty or null list gives "-999", and a null
     * response gives no callback.
     */
    @Override
    public void requestLeaderUpData(String type, String param, final ICallBack callBack) {
        BankuaisortingRequest bankuaisortingRequest = new BankuaisortingRequest();
        bankuaisortingRequest.send(type, param, new IResponseCallback<BankuaisortingResponse>() {
            @Override
            public void callback(BankuaisortingResponse bankuaisortingResponse) {
                if (bankuaisortingResponse != null) {
                    List<Bankuaisorting> list = bankuaisortingResponse.list;
                    if (list != null && list.size() > 0) {
                        if (callBack != null) {
                            callBack.successCallBack(bankuaisortingResponse);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    }
                }
            }

            @Override
            public void exception(int i, String s) {
                if (callBack != null) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            }
        });
    }

    /**
     * Forwards id, param and both int arrays to CateSortingRequest without checks. A response with
     * items succeeds, one without items gives "-999", and a null response produces no callback.
     */
    @Override
    public void requestSortStockList(String id, String param, int[] quoteCustom, int[] addvalueCustom, final ICallBack callBack) {
        CateSortingRequest cateSortingRequest = new CateSortingRequest();
        cateSortingRequest.send(id, param, quoteCustom, addvalueCustom, new IResponseCallback<CateSortingResponse>() {
            @Override
            public void callback(CateSortingResponse cateSortingResponse) {
                if (cateSortingResponse != null) {
                    ArrayList<QuoteItem> quoteItems = cateSortingResponse.list;
                    if (quoteItems != null && quoteItems.size() > 0) {
                        if (callBack != null) {
                            callBack.successCallBack(cateSortingResponse);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    }
                }
            }

            @Override
            public void exception(int i, String s) {
                if (callBack != null) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            }
        });
    }

    /**
     * Reads DRQuoteItem entries rather than QuoteItem but follows the same rules: items present
     * means success, none means "-999", and a null response produces no callback.
     */
    @Override
    public void requestSortHltStockList(String id, String param, final ICallBack callBack) {
        DRQuoteListRequest drQuoteListRequest = new DRQuoteListRequest();
        drQuoteListRequest.send(id, param, new IResponseCallback<DRQuoteListResponse>() {
            @Override
            public void callback(DRQuoteListResponse drQuoteListResponse) {
                if (drQuoteListResponse != null) {
                    List<DRQuoteItem> mDRQuoteItems = drQuoteListResponse.mDRQuoteItems;
                    if (mDRQuoteItems != null && mDRQuoteItems.size() > 0) {
                        if (callBack != null) {
                            callBack.successCallBack(drQuoteListResponse);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    }
                }
            }

            @Override
            public void exception(int i, String s) {
                if (callBack != null) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            }
        });
    }

    /**
     * Identical to requestLeaderUpData apart from the parameter name. Service type 1003 comes
     * here, while 2016, 2017 and 2028 go there.
     */
    @Override
    public void requestSortPlateList(String id, String param, final ICallBack callBack) {
        BankuaisortingRequest bankuaisortingRequest = new BankuaisortingRequest();
        bankuaisortingRequest.send(id, param, new IResponseCallback<BankuaisortingResponse>() {
            @Override
            public void callback(BankuaisortingResponse bankuaisortingResponse) {
                if (bankuaisortingResponse != null) {
                    List<Bankuaisorting> list = bankuaisortingResponse.list;
                    if (list != null && list.size() > 0) {
                        if (callBack != null) {
                            callBack.successCallBack(bankuaisortingResponse);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.failCallBack("-999", " 服务器无数据返回");
                        }
                    }
                }
            }

            @Override
            public void exception(int i, String s) {
                if (callBack != null) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            }
        });
    }


    /**
     * Takes no input. Any non-null HKMarInfoResponse is passed on without its contents being
     * checked, and a null one becomes "-999".
     */
    @Override
    public void requestGGTFlowData(final ICallBack callBack) {
        HKMarInfoRequest request = new HKMarInfoRequest();
        request.send(new IResponseCallback<HKMarInfoResponse>() {
            @Override
            public void callback(HKMarInfoResponse response) {
                if (null != response) {
                    if (callBack != null) {
                        callBack.successCallBack(response);
                    }

                } else {
                    if (callBack != null) {
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }
            }

            @Override
            public void exception(int i, String s) {
                if (callBack != null) {
                    callBack.failCallBack(String.valueOf(i), s);
                }
            }
        });
    }
}
