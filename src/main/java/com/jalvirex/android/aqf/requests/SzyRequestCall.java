/*
 * Declares the market-data requests this module exposes. Nearly every method takes its query
 * arguments plus an ICallBack and returns nothing, so results can only come back through the
 * callback. sendRequest is the generic form: it takes a service code and a raw parameter array,
 * and it reports to an RxCallback. checkStockSubType is the only method that also returns a value.
 */
package com.jalvirex.android.aqf.requests;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.drateto.core.QuoteItem;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.RxCallback;

/**
 * Description: 行情暴露出的数据接口请求的接口
 **/

public interface SzyRequestCall {

    /**
     * 获取列表数据
     */
    void requestHqListData(String[] stockCodes, ICallBack callBack);

    /**
     * 获取详细数据
     */
    void requestQuoteDetail(String market, String code, ICallBack callBack);

    /**
     * Takes the same market and code pair as requestQuoteDetail and returns nothing directly.
     */
    void getSubTypeAccurate(String market, String code, ICallBack callBack);

    void requestAddValueRequest(String market, String code, ICallBack callBack);

    /**
     * 获取指数分时图数据
     */
    void getIndexTimeSharingData(@Nullable String[] stockCodes, ICallBack callBack);

    /**
     * 获取排序的股票列表数据
     */
    void requestSortStockList(String market, String code, int[] sortType, int sortOrder[], ICallBack callBack);

    /**
     * 获取港股通资金流向数据
     */
    void requestGGTFlowData(ICallBack callBack);

    /**
     * 获取自选股列表数据
     */
    void requestOptionalList(@NonNull String[] stockCodes, ICallBack callBack);

    /**
     * Takes a whole array of stocks, unlike requestQuoteDetail, which takes one market and code.
     */
    void requestQuoteDetails(String[] stock, ICallBack callBack);

    void requestPlateQuoteData(String plateCode, ICallBack callBack);

    /**
     * Returns a String array and also takes a callback.
     */
    String[] checkStockSubType(String market, String code, ICallBack callBack);

    void getStockSubType(String marketType, String dataType, ICallBack callBack);

    /**
     * 十档行情
     */
    void requestTenQuoteDetail(String market, String code, ICallBack callBack);

    void requestStockDetail(String market, String code, String period, ICallBack callBack);

    /**
     * Offset and size are declared as strings, so callers must pass paging values as text.
     */
    void requestDetailedDetailsList(String stockCode, String marketType, String period, String offset, String size, ICallBack callBack);

    void requestOrderQuantity(String market, String code, ICallBack callBack);

    /**
     * The code array may be null here, whereas getChartTimeSharingData declares its array
     * non-null.
     */
    void getKLineData(@Nullable String[] uniqueStockCode, ICallBack callBack);

    /**
     * Identifies the stock by a QuoteItem rather than by separate market and code strings. The
     * date range and period are strings.
     */
    void requestAddValueChartRequest(QuoteItem stockInfo, String startDate, String endDate, String period, ICallBack callBack);

    void getChartTimeSharingData(@NonNull String[] uniqueStockCode, ICallBack callBack);

    /**
     * Takes an int service code and a non-null Object array, the same arguments the
     * SzyCallBackEnqueueHandler constructor accepts. Results arrive on an RxCallback of Object
     * rather than an ICallBack.
     */
    void sendRequest(int serviceCode, @NonNull Object[] requestParams, RxCallback<Object> callBack);


    /**
     * 获取大单走势
     *
     * @param market       市场
     * @param code         代码
     * @param dateS        日期
     * @param direction    买卖方向
     * @param rxCallback   回调
     */
    void requestMinuteTrade(String market, String code, String dateS, String direction, ICallBack rxCallback);

    /**
     * 搜索个股
     */
    void requestSearchStocks(String keyword, int pageSize, ICallBack rxCallback);


    /**
     * 获取领涨股与领跌股
     */
    void requestLeaderUpData(String market, String code, ICallBack callBack);

    /**
     * 板块排序
     */
    void requestSortPlateList(String params, String rsv, ICallBack callBack);

    /**
     * 沪深港通个股排行
     */
    void requestSortHltStockList(String stockCode, String period, ICallBack callBack);

    /**
     * 买卖报价
     *
     * @param stockCode 代码key
     * @param marketId  市场Code
     * @param callBack  callBack
     */
    void requestBSQuoteDetail(String marketId, String stockCode, int rsv, ICallBack callBack);

    /**
     * rsv is a String here, while requestBSQuoteDetail takes it as an int.
     */
    void requestStockDetailLv2(String marketId, String stockCode, String rsv, ICallBack callBack);

    void requestSharePriceList(String marketId, String stockCode, ICallBack callBack);

    /**
     * The page number is passed as a string rather than an int.
     */
    void requestStockSubNewList(String page, ICallBack callBack);

}
