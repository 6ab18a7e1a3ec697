/*
 * Fetches quote data for one security over socket requests and turns the replies into
 * DealDetailsBean or StockFieldBean values, either through ICallBack (reqPanKouData) or as RxJava
 * Flowables (getPanKouData). Both entry points first record the request type and parameter in
 * inherited state and store the parameter in cacheParameters under the type as a string. That
 * cache lets getPanKouData(int) and getRefreshFlowAble replay the last request of a type without
 * the caller passing it again. Each request builder fills a Parameter with a funcno, the security,
 * the market and a urlName key, and treats errorCode "0" as success. Trade-detail replies arrive
 * as a JSON array of row arrays and are parsed by the parseDetails methods, on the computation
 * scheduler in the Flowable paths.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.TransactionDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.exceptions.ResponseException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Flowable;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * serviceType, moduleParameter, cacheParameters, stockType and refreshType are inherited from the
 * base class; every public entry point writes serviceType and moduleParameter before building a
 * request.
 */
public class PanKouNdoModuleImpl extends BasePanKouModuleImpl<BasicStockBean> {

    /**
     * Twenty-one field ids sent as the "field" list for type 0 requests. The index map built next
     * to each use refers to positions 0 through 20, one per entry here in this order, so
     * reordering or resizing this array changes which values those positions pick up.
     */
    private final int[] fields = new int[]{60, 59, 58, 57, 56, 51, 52, 53, 54, 55, 70, 69, 68, 67, 66, 61, 62, 63, 64, 65, 12};

    /**
     * refreshType is assigned after super() so it replaces any value the base constructor may have
     * set; isRefresh reads it.
     */
    public PanKouNdoModuleImpl() {
        super();
        refreshType = "AB";
    }

    @Override
    public boolean isRefresh(long serverTime) {
        // The refresh decision is delegated entirely to DateUtils using the server time and this
        // module's refreshType; the false flag is passed through unchanged.
        return DateUtils.isRefreshTime(serverTime, refreshType, false);
    }

    @Override
    public void reqPanKouData(int type, @NonNull PanKouModuleParameter panKouModuleParameter, final ICallBack callBack) {
        // State is recorded before dispatch so the parameter is cached even when the type has no
        // branch below; for types other than 0, 4 and 6 no request is sent and callBack is never
        // invoked.
        serviceType = type;
        moduleParameter = panKouModuleParameter;
        cacheParameters.put("" + type, panKouModuleParameter);
        switch (type) {
            case 0:
                // Type 0 sends this class's own fields array and ignores the fields carried in the
                // parameter, unlike type 6, which uses the parameter's fields.
                reqNdoHandicapData(callBack, ((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, fields);
                break;
            case 4:
                reqPagingData(callBack, ((PanKouModuleParameter) moduleParameter).stockCode,
                        ((PanKouModuleParameter) moduleParameter).stockMarket,
                        ((PanKouModuleParameter) moduleParameter).curPage,
                        ((PanKouModuleParameter) moduleParameter).pageNum,
                        ((PanKouModuleParameter) moduleParameter).reverse);
                break;
            case 6:
                reqStockDetail(callBack, ((PanKouModuleParameter) moduleParameter).stockCode,
                        ((PanKouModuleParameter) moduleParameter).stockMarket,
                        ((PanKouModuleParameter) moduleParameter).fields);
                break;
        }
    }

    /**
     * Callback form of getPagingData: funcno 6207 with count taken from pageNum; only count is
     * sent, so curPage plays no part in the request.
     */
    private void reqPagingData(final ICallBack callBack, String stockCode, String stockMarket, String curPage, String pageNum, final boolean reverse) {
        Parameter parameter = new Parameter();
        parameter.addParameter("SecurityID", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("count", pageNum + "");
        parameter.addParameter("funcno", "6207");
        parameter.addParameter("urlName", "HQ_OP_URL_SOCKET");
        RequestObservableHelper.requestStr(false, false, null, parameter, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                if (null != callBack) {
                    try {
                        ResponseBean<String> responseBean = (ResponseBean<String>) obj;
                        // Only the string "0" counts as success; any other code, including null,
                        // is forwarded to the caller with the server's error info.
                        if ("0".equals(responseBean.getErrorCode())) {
                            JSONArray jsonArray = new JSONArray(responseBean.getT());
                            // Each JSON row becomes a TransactionDetailsBean; with reverse true
                            // the list runs from the newest row to the oldest and carries up/down
                            // flags.
                            callBack.successCallBack(parseDetailsDataReverseOrder(jsonArray, reverse));
                        } else {
                            callBack.failCallBack(responseBean.getErrorCode(), responseBean.getErrorInfo());
                        }
                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void failCallBack(String code, String msg) {
                if (null != callBack) {
                    callBack.failCallBack(code, msg);
                }
            }
        });
    }

    /**
     * Callback form of getNdoHandicapData: the same 6204 request and index map, but errors reach
     * failCallBack instead of a stream error.
     */
    private void reqNdoHandicapData(final ICallBack callBack, String stockCode, String stockMarket, int[] fields) {
        Parameter parameter = new Parameter();
        // The field list is sent only when fields is non-null; reqStockDetail has no such check.
        if (null != fields) {
            parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        }
        parameter.addParameter("SecurityID", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("funcno", "6204");
        parameter.addParameter("urlName", "HQ_OP_URL_SOCKET");
        // Maps names used by the DealDetailsBean conversion to positions in the returned field
        // list: positions 0-9 feed the price list, 10-19 the amount list and 20 the previous
        // close, matching the 21-entry fields array.
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("dealPriceList", "0,1,2,3,4,5,6,7,8,9");
        map.put("dealAmountList", "10,11,12,13,14,15,16,17,18,19");
        map.put("yesterdayPrice", 20);
        RequestObservableHelper.requestObj(false, false, null, parameter, map, DealDetailsBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                if (null != callBack) {
                    ResponseBean<DealDetailsBean> responseBean = (ResponseBean<DealDetailsBean>) obj;
                    if (!"0".equals(responseBean.getErrorCode())) {
                        callBack.failCallBack(responseBean.getErrorCode(), responseBean.getErrorInfo());
                        return;
                    }
                    // A successful reply with no body is replaced by an empty DealDetailsBean, so
                    // success callers never get null here.
                    callBack.successCallBack(null == responseBean.getT() ? new DealDetailsBean() : responseBean.getT());
                }
            }

            @Override
            public void failCallBack(String code, String msg) {
                if (null != callBack) {
                    callBack.failCallBack(code, msg);
                }
            }
        });
    }

    /**
     * Requests the fields given by the caller through the custom Gson adapter and reports only the
     * first parsed StockFieldBean.
     */
    private void reqStockDetail(final ICallBack callBack, String code, String market, int[] fields) {
        Parameter parameter = new Parameter();
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        parameter.addParameter("SecurityID", code);
        parameter.addParameter("market", market);
        parameter.addParameter("funcno", "6204");
        parameter.addParameter("urlName", "HQ_OP_URL_SOCKET");
        RequestObservableHelper.requestGson(false, false, null, parameter,
                new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A, 5),
                new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                }.getType(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        if (null != callBack) {
                            ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) obj;
                            // The body is read before the error check but only dereferenced in the
                            // success branch.
                            HighEfficiencyAnalysisObjectBean<StockFieldBean> highEfficiencyAnalysisObjectBean = responseBean.getT();
                            if ("0".equals(responseBean.getErrorCode())) {
                                try {
                                    // A null body or an empty result list throws here and is
                                    // turned into failCallBack("-1", "").
                                    callBack.successCallBack(highEfficiencyAnalysisObjectBean.getResults().get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callBack.failCallBack("-1", "");
                                }
                            } else {
                                // A non-zero server code is reported as "-1" with an empty
                                // message; the server's own code and info are not passed on.
                                callBack.failCallBack("-1", "");
                            }
                        }
                    }

                    @Override
                    public void failCallBack(String code, String msg) {
                        if (null != callBack) {
                            callBack.failCallBack(code, msg);
                        }
                    }
                });
    }

    @Override
    public Flowable getPanKouData(int type, @NonNull PanKouModuleParameter panKouModuleParameter) {
        // Same bookkeeping as reqPanKouData; a later getPanKouData(int) with the same type reuses
        // this parameter.
        serviceType = type;
        moduleParameter = panKouModuleParameter;
        cacheParameters.put("" + type, panKouModuleParameter);
        Flowable flowable;
        switch (type) {
            case 0:
                // As in the callback path, type 0 uses the class fields array rather than the
                // parameter's fields.
                flowable = getNdoHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, fields);
                break;
            case 1:
                flowable = getQuantitativeDetailsData(((PanKouModuleParameter) moduleParameter).stockCode,
                        ((PanKouModuleParameter) moduleParameter).stockMarket,
                        ((PanKouModuleParameter) moduleParameter).size);
                break;
            case 2:
                flowable = getIncrementalDetailsData(((PanKouModuleParameter) moduleParameter).stockCode,
                        ((PanKouModuleParameter) moduleParameter).stockMarket,
                        ((PanKouModuleParameter) moduleParameter).reverse);
                break;
            case 4:
                flowable = getPagingData(((PanKouModuleParameter) moduleParameter).stockCode,
                        ((PanKouModuleParameter) moduleParameter).stockMarket,
                        ((PanKouModuleParameter) moduleParameter).curPage,
                        ((PanKouModuleParameter) moduleParameter).pageNum,
                        ((PanKouModuleParameter) moduleParameter).reverse);
                break;
            case 5:
                flowable = getTenHandicapData(((PanKouModuleParameter) moduleParameter).stockCode,
                        ((PanKouModuleParameter) moduleParameter).stockMarket);
                break;
            case 6:
                flowable = getStockDetail(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket,
                        ((PanKouModuleParameter) moduleParameter).fields);
                break;
            case 7:
                // Type 7 calls the multi-security overload with mStockCodes instead of a single
                // code and market.
                flowable = getStockDetail(((PanKouModuleParameter) moduleParameter).mStockCodes, ((PanKouModuleParameter) moduleParameter).fields);
                break;
            default:
                flowable = getHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket);
                break;
        }
        return flowable;
    }

    @Override
    public Flowable getPanKouData(int type) {
        serviceType = type;
        // moduleParameter is overwritten even when the lookup misses, leaving it null until the
        // next call that passes a parameter.
        moduleParameter = cacheParameters.get("" + type);
        Flowable flowable;
        if (null != moduleParameter) {
            switch (type) {
                case 0:
                    flowable = getNdoHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, fields);
                    break;
                case 1:
                    flowable = getQuantitativeDetailsData(((PanKouModuleParameter) moduleParameter).stockCode,
                            ((PanKouModuleParameter) moduleParameter).stockMarket,
                            ((PanKouModuleParameter) moduleParameter).size);
                    break;
                case 2:
                    flowable = getIncrementalDetailsData(((PanKouModuleParameter) moduleParameter).stockCode,
                            ((PanKouModuleParameter) moduleParameter).stockMarket,
                            ((PanKouModuleParameter) moduleParameter).reverse);
                    break;
                case 4:
                    flowable = getPagingData(((PanKouModuleParameter) moduleParameter).stockCode,
                            ((PanKouModuleParameter) moduleParameter).stockMarket,
                            ((PanKouModuleParameter) moduleParameter).curPage,
                            ((PanKouModuleParameter) moduleParameter).pageNum,
                            ((PanKouModuleParameter) moduleParameter).reverse);
                    break;
                case 5:
                    flowable = getTenHandicapData(((PanKouModuleParameter) moduleParameter).stockCode,
                            ((PanKouModuleParameter) moduleParameter).stockMarket);
                    break;
                case 6:
                    flowable = getStockDetail(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket,
                            ((PanKouModuleParameter) moduleParameter).fields);
                    break;
                case 7:
                    flowable = getStockDetail(((PanKouModuleParameter) moduleParameter).mStockCodes, ((PanKouModuleParameter) moduleParameter).fields);
                    break;
                default:
                    flowable = getHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket);
                    break;
            }
        } else {
            // Nothing cached for this type yields a Flowable that completes at once without
            // emitting, so subscribers see completion and no error.
            flowable = Flowable.empty();
        }
        return flowable;
    }

    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    @Override
    public Flowable<DealDetailsBean> getHandicapData(String stockCode, String stockMarket) {
        return null;
    }

    @Override
    protected Flowable<DealDetailsBean> getNdoHandicapData(String stockCode, String stockMarket, int[] fields) {
        Parameter parameter = new Parameter();
        if (null != fields) {
            parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        }
        parameter.addParameter("SecurityID", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("funcno", "6204");
        parameter.addParameter("urlName", "HQ_OP_URL_SOCKET");
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("dealPriceList", "0,1,2,3,4,5,6,7,8,9");
        map.put("dealAmountList", "10,11,12,13,14,15,16,17,18,19");
        map.put("yesterdayPrice", 20);
        // firstElement().toFlowable() keeps only the first reply and then completes, so each
        // subscription yields at most one DealDetailsBean.
        Flowable request = RequestObservableHelper.requestObj(false, false, null, parameter, map, DealDetailsBean.class).firstElement().toFlowable();
        // No observeOn here, so the mapping runs on whatever thread emits the reply.
        Flowable flowable = request.map(obj -> {
            ResponseBean<DealDetailsBean> responseBean = (ResponseBean<DealDetailsBean>) obj;
            if (!"0".equals(responseBean.getErrorCode())) {
                // The server code and info travel to subscribers as a ResponseException in
                // onError.
                throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
            }
            // Unlike the callback form, a null body is not replaced; RxJava 2 rejects null from
            // map, so the stream ends with an error instead.
            return responseBean.getT();
        });
        return flowable;
    }

    @Override
    public Flowable<DealDetailsBean> getTenHandicapData(String stockCode, String stockMarket) {
        return null;
    }

    @Override
    public Flowable<DealDetailsBean> getIncrementalDetailsData(String stockCode, String stockMarket, final boolean reverse) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("funcno", "20005");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        Flowable request = RequestObservableHelper.requestStr(false, false, null, parameter).firstElement().toFlowable();
        // observeOn moves the JSON parsing onto the computation scheduler, off the thread that
        // delivered the reply.
        Flowable flowable = request.observeOn(SchedulerProvider.getInstance().computation()).map(obj -> {
            ResponseBean<String> responseBean = (ResponseBean<String>) obj;
            if ("0".equals(responseBean.getErrorCode())) {
                JSONArray jsonArray = new JSONArray(responseBean.getT());
                return parseDetailsData(jsonArray);
            }
            throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
        });
        return flowable;
    }

    @Override
    public Flowable<DealDetailsBean> getQuantitativeDetailsData(String stockCode, String stockMarket, int size) {
        Parameter parameter = new Parameter();
        parameter.addParameter("SecurityID", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("count", size + "");
        parameter.addParameter("funcno", "6207");
        parameter.addParameter("urlName", "HQ_OP_URL_SOCKET");
        Flowable request = RequestObservableHelper.requestStr(false, false, null, parameter).firstElement().toFlowable();
        Flowable flowable = request.observeOn(SchedulerProvider.getInstance().computation()).map(obj -> {
            ResponseBean<String> responseBean = (ResponseBean<String>) obj;
            if ("0".equals(responseBean.getErrorCode())) {
                JSONArray jsonArray = new JSONArray(responseBean.getT());
                return parseDetailsDataReverseOrder(jsonArray, false);
            }
            throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
        });
        return flowable;
    }

    @Override
    public Flowable<DealDetailsBean> getPagingData(String stockCode, String stockMarket, String curPage, String pageNum, final boolean reverse) {
        Parameter parameter = new Parameter();
        parameter.addParameter("SecurityID", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("count", pageNum + "");
        parameter.addParameter("funcno", "6207");
        parameter.addParameter("urlName", "HQ_OP_URL_SOCKET");
        Flowable request = RequestObservableHelper.requestStr(false, false, null, parameter).firstElement().toFlowable();
        Flowable flowable = request.observeOn(SchedulerProvider.getInstance().computation()).map(obj -> {
            ResponseBean<String> responseBean = (ResponseBean<String>) obj;
            if ("0".equals(responseBean.getErrorCode())) {
                JSONArray jsonArray = new JSONArray(responseBean.getT());
                return parseDetailsDataReverseOrder(jsonArray, reverse);
            }
            throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
        });
        return flowable;
    }

    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String code, String market, int[] fields) {
        Parameter parameter = new Parameter();
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        parameter.addParameter("SecurityID", code);
        parameter.addParameter("market", market);
        parameter.addParameter("funcno", "6204");
        parameter.addParameter("urlName", "HQ_OP_URL_SOCKET");
        Flowable request = RequestObservableHelper.requestGson(false, false, null, parameter,
                new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A, 5),
                new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                }.getType()).firstElement().toFlowable();
        Flowable flowable = request.map(obj -> {
            ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) obj;
            HighEfficiencyAnalysisObjectBean<StockFieldBean> highEfficiencyAnalysisObjectBean = responseBean.getT();
            if ("0".equals(responseBean.getErrorCode())) {
                try {
                    // A null body or an empty result list throws here and terminates the stream
                    // with an error instead of a value.
                    return highEfficiencyAnalysisObjectBean.getResults().get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception is logged and rethrown so the subscriber receives it in
                    // onError rather than an empty value.
                    throw e;
                }
            } else {
                throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
            }
        });
        return flowable;
    }

    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String codeAndMarket, int[] fields) {
        return null;
    }

    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArray2 = jsonArray.getJSONArray(i);
                dealDetailsBean.getDealTimeList().add(jsonArray2.optString(0));
                dealDetailsBean.getDealPriceList().add(jsonArray2.optDouble(1));
                dealDetailsBean.getDealHandAmountList().add(jsonArray2.optLong(2));
                dealDetailsBean.getDealMarkList().add(jsonArray2.optInt(3));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dealDetailsBean;
    }

    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray, double yesterdayPrice, int pageSize) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        boolean isHave = false;
        // -1 marks "reply not shorter than pageSize"; then pageSize - lengthTemp equals pageSize +
        // 1, which no index in the loop reaches, so isHave stays false.
        int lengthTemp = -1;
        if (jsonArray.length() < pageSize) {
            lengthTemp = jsonArray.length();
        }
        // When fewer rows than pageSize arrive, the leading slots are filled with -1 placeholders
        for (int i = 0; i < pageSize; i++) {
            // isHave becomes true at the first real row; it is true in the result only when 0 <
            // rows < pageSize, since with zero rows the offset equals pageSize and is never
            // reached, so every slot is a placeholder.
            if (pageSize - lengthTemp == i) {
                isHave = true;
            }
            if (lengthTemp == -1) {
                JSONArray jsonArray2 = jsonArray.optJSONArray(i);
                // Rows that are not arrays are skipped without a placeholder, so the lists can end
                // up shorter than pageSize while staying index-aligned with each other.
                if (jsonArray2 != null) {
                    dealDetailsBean.getDealTimeList().add(jsonArray2.optString(0));
                    dealDetailsBean.getDealPriceList().add(jsonArray2.optDouble(1));
                    dealDetailsBean.getDealHandAmountList().add(jsonArray2.optLong(2));
                    dealDetailsBean.getDealMarkList().add(jsonArray2.optInt(3));
                }
            } else {
                if (!isHave) {
                    dealDetailsBean.getDealTimeList().add("-1");
                    dealDetailsBean.getDealPriceList().add(-1d);
                    dealDetailsBean.getDealHandAmountList().add(-1l);
                    dealDetailsBean.getDealMarkList().add(-1);
                } else {
                    // Shifts the slot index back by the number of placeholders to reach the
                    // matching reply row, e.g. slot 3 with offset 2 reads row 1.
                    JSONArray jsonArray2 = jsonArray.optJSONArray(i - (pageSize - lengthTemp));
                    if (jsonArray2 != null) {
                        dealDetailsBean.getDealTimeList().add(jsonArray2.optString(0));
                        dealDetailsBean.getDealPriceList().add(jsonArray2.optDouble(1));
                        dealDetailsBean.getDealHandAmountList().add(jsonArray2.optLong(2));
                        dealDetailsBean.getDealMarkList().add(jsonArray2.optInt(3));
                    }
                }
            }
        }
        // The previous close comes from the argument, not from the rows.
        dealDetailsBean.setYesterdayPrice(yesterdayPrice);
        dealDetailsBean.setIsHave(isHave);
        return dealDetailsBean;
    }

    @Override
    protected DealDetailsBean parseDetailsDataReverseOrder(@NonNull JSONArray jsonArray, boolean reverse) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            if (reverse) {
                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                    JSONArray jsonArray2 = jsonArray.getJSONArray(i);
                    TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                    String[] time = jsonArray2.optString(0).split(":");
                    // The time string becomes minutes since midnight, e.g. "09:30" gives 9 * 60 +
                    // 30 = 570; parts after the second are ignored, and a time without ":" throws
                    // on time[1].
                    transactionDetailsBean.setMinute(NumberUtils.parseInt(time[0]) * 60 + NumberUtils.parseInt(time[1]));
                    transactionDetailsBean.setPrice(jsonArray2.optDouble(1));
                    transactionDetailsBean.setNum(jsonArray2.optInt(2));
                    transactionDetailsBean.setFlag(jsonArray2.optInt(3));
                    transactionDetailsBean.setLastPrice(jsonArray2.optDouble(4));
                    // The previous close is overwritten on every row, so it ends as the last price
                    // of the final row processed: the first JSON row when reversed, the last one
                    // otherwise.
                    dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
                    dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
                }
                // Compare each trade with the following (earlier) one: 0 = up, 1 = down, -1 = unchanged
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The last list entry has no neighbour to compare with and keeps whatever
                    // up/down flag a new TransactionDetailsBean starts with. Example: JSON prices
                    // 10.0, 10.2, 10.1 give the list 10.1, 10.2, 10.0; entry 0 is lower than 10.2
                    // and gets 1, and entry 1 is higher than 10.0 and gets 0.
                    if (i < jsonArray.length() - 1) {
                        TransactionDetailsBean beforeTransactionDetailsBean = dealDetailsBean.getTransactionDetailsBeans().get(i + 1);
                        TransactionDetailsBean currentTransactionDetailsBean = dealDetailsBean.getTransactionDetailsBeans().get(i);
                        if (currentTransactionDetailsBean.getPrice() > beforeTransactionDetailsBean.getPrice()) {
                            currentTransactionDetailsBean.setUpDownFlag(0);
                        } else if (currentTransactionDetailsBean.getPrice() < beforeTransactionDetailsBean.getPrice()) {
                            currentTransactionDetailsBean.setUpDownFlag(1);
                        } else {
                            currentTransactionDetailsBean.setUpDownFlag(-1);
                        }
                    }
                }
            } else {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArray2 = jsonArray.getJSONArray(i);
                    TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                    String[] time = jsonArray2.optString(0).split(":");
                    transactionDetailsBean.setMinute(NumberUtils.parseInt(time[0]) * 60 + NumberUtils.parseInt(time[1]));
                    transactionDetailsBean.setPrice(jsonArray2.optDouble(1));
                    transactionDetailsBean.setNum(jsonArray2.optInt(2));
                    transactionDetailsBean.setFlag(jsonArray2.optInt(3));
                    transactionDetailsBean.setLastPrice(jsonArray2.optDouble(4));
                    dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
                    dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a malformed row or time, ends parsing and returns the bean with
            // the rows added before the failure; if it happens in the first reverse loop, the flag
            // pass is skipped.
            e.printStackTrace();
        }
        return dealDetailsBean;
    }

    @Override
    public Flowable getRefreshFlowAble(int type) {
        // A refresh simply replays the cached parameter for this type, so it repeats the last
        // request of that type or completes empty if none was made.
        return getPanKouData(type);
    }
}
