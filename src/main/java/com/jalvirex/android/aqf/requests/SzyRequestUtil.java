/*
 * Gives the app one shared entry point for quote requests. getInstance lazily builds a single
 * instance, and its private constructor creates a SzyRequestHandler and keeps it as the delegate.
 * Most request methods of SzyRequestCall are forwarded to that delegate with their arguments
 * unchanged, and results come back through the ICallBack the caller passed in. checkStockSubType
 * is the exception: it returns the delegate's array directly. Callers never see the handler; they
 * get this object and call it.
 */
package com.jalvirex.android.aqf.requests;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drateto.core.QuoteItem;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.RxCallback;

public class SzyRequestUtil implements SzyRequestCall {
    /**
     * Holds the single instance. It is volatile so that a thread seeing it non-null in the
     * unlocked first check also sees the delegate the constructor assigned, as double-checked
     * locking under the Java memory model requires.
     */
    private static volatile SzyRequestUtil szyRequestUtil;
    /**
     * Delegate that does the actual work. Only the private constructor assigns it, and a
     * constructor call never yields null, so after getInstance returns, every null check below
     * passes and each call reaches the handler.
     */
    private SzyRequestCall szyRequestCall;

    private SzyRequestUtil() {
        szyRequestCall = new SzyRequestHandler();
    }

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building one, so at most one SzyRequestUtil
     * and one handler are made.
     */
    public static SzyRequestUtil getInstance() {
        if (szyRequestUtil == null) {
            synchronized (SzyRequestUtil.class) {
                if (szyRequestUtil == null) {
                    szyRequestUtil = new SzyRequestUtil();
                }
            }
        }
        return szyRequestUtil;
    }

    private String transformMarket(String market) {
        if ("HK".equals(market)) {
            return "hh";
        }
        return market;
    }

    @Override
    public void sendRequest(int what, @NonNull Object[] args, RxCallback callBack) {

    }

    @Override
    public String[] checkStockSubType(String market, String code, ICallBack callBack) {
        // Unlike the other forwards, this one returns a value: the handler's array, or null when
        // there is no delegate. Callers must handle a null result.
        return szyRequestCall != null ? szyRequestCall.checkStockSubType(market, code, callBack) : null;
    }


    @Override
    public void getSubTypeAccurate(String market, String code, ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.getSubTypeAccurate(market, code, callBack);
        }
    }

    @Override
    public void getStockSubType(String market, String code, ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.getStockSubType(market, code, callBack);
        }
    }

    @Override
    public void requestTenQuoteDetail(String market, String code, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestTenQuoteDetail(market, code, callBack);
        }
    }

    /**
     * The paging values nextPageFlag and count stay strings and are handed on as given. No
     * defaults or range checks are applied here, so an empty or null value reaches the handler
     * unchanged.
     */
    @Override
    public void requestMinuteTrade(String market, String code, String nextPageFlag, String count, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestMinuteTrade(market, code, nextPageFlag, count, callBack);
        }
    }

    @Override
    public void requestOrderQuantity(String market, String code, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestOrderQuantity(market, code, callBack);
        }
    }

    @Override
    public void requestSharePriceList(String market, String code, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestSharePriceList(market, code, callBack);
        }
    }

    /**
     * Note the argument order: subType comes first, before market and code. requestStockDetailLv2
     * takes no market and puts subType after nextPageFlag.
     */
    @Override
    public void requestDetailedDetailsList(String subType, String market, String code, String nextPageFlag, String count, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestDetailedDetailsList(subType, market, code, nextPageFlag, count, callBack);
        }
    }

    @Override
    public void requestAddValueRequest(String market, String code, ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestAddValueRequest(market, code, callBack);
        }
    }

    /**
     * Takes a whole QuoteItem rather than a market and code pair. The reference is passed on, so
     * the handler works with the caller's object.
     */
    @Override
    public void requestAddValueChartRequest(QuoteItem quoteItem, String fillType, String nextPageFlag, String count, ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestAddValueChartRequest(quoteItem, fillType, nextPageFlag, count, callBack);
        }
    }

    /**
     * stockCodes is marked NonNull but is not checked here; the array goes to the handler
     * untouched.
     */
    @Override
    public void requestOptionalList(@NonNull String[] stockCodes, ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestOptionalList(stockCodes, callBack);
        }
    }

    @Override
    public void getChartTimeSharingData(@NonNull String[] params, final ICallBack callback) {
        if (szyRequestCall != null) {
            szyRequestCall.getChartTimeSharingData(params, callback);
        }
    }

    /**
     * params is Nullable for the K-line and index time-sharing calls, while
     * getChartTimeSharingData marks its array NonNull. In every case the array is forwarded
     * without inspection.
     */
    @Override
    public void getKLineData(@Nullable final String[] params, final ICallBack callback) {
        if (szyRequestCall != null) {
            szyRequestCall.getKLineData(params, callback);
        }
    }

    @Override
    public void getIndexTimeSharingData(@Nullable String[] params, ICallBack callback) {
        if (szyRequestCall != null) {
            szyRequestCall.getIndexTimeSharingData(params, callback);
        }
    }

    /**
     * count here is an int, whereas the paged methods above take count as a String.
     */
    @Override
    public void requestBSQuoteDetail(String market, String code, int count, ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestBSQuoteDetail(market, code, count, callBack);
        }
    }

    @Override
    public void requestQuoteDetail(String market, String code, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestQuoteDetail(market, code, callBack);
        }
    }

    @Override
    public void requestQuoteDetails(String[] codes, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestQuoteDetails(codes, callBack);
        }
    }

    @Override
    public void requestPlateQuoteData(String plateCode, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestPlateQuoteData(plateCode, callBack);
        }
    }

    @Override
    public void requestSearchStocks(String keyword, int count, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestSearchStocks(keyword, count, callBack);
        }
    }

    @Override
    public void requestStockDetail(String market, String code, String nextPageFlag, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestStockDetail(market, code, nextPageFlag, callBack);
        }
    }

    @Override
    public void requestStockDetailLv2(String code, String nextPageFlag, String subType, ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestStockDetailLv2(code, nextPageFlag, subType, callBack);
        }
    }

    @Override
    public void requestHqListData(String[] stockCodes, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestHqListData(stockCodes, callBack);
        }
    }

    @Override
    public void requestLeaderUpData(String page, String count, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestLeaderUpData(page, count, callBack);
        }
    }

    @Override
    public void requestSortStockList(String plateCode, String direction, int[] stockStatus, int[] extensionSubType, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestSortStockList(plateCode, direction, stockStatus, extensionSubType, callBack);
        }
    }

    @Override
    public void requestSortHltStockList(String page, String count, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestSortHltStockList(page, count, callBack);
        }
    }

    @Override
    public void requestSortPlateList(String stockTypeList, String direction, final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestSortPlateList(stockTypeList, direction, callBack);
        }
    }

    /**
     * Takes only a callback; no market or code is passed to the handler.
     */
    @Override
    public void requestGGTFlowData(final ICallBack callBack) {
        if (szyRequestCall != null) {
            szyRequestCall.requestGGTFlowData(callBack);
        }
    }

    @Override
    public void requestStockSubNewList(String market, ICallBack callBack) {

    }
}
