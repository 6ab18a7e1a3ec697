/*
 * Fetches order-book depth, trade-detail and field-snapshot data for one or several stocks and
 * turns each response into a DealDetailsBean or StockFieldBean result. There are two entry points:
 * reqPanKouData, which reports through ICallBack listeners, and getPanKouData, which, like the
 * get* methods, returns RxJava Flowables that emit at most one item. Both entry points store the
 * chosen service type and its PanKouModuleParameter in inherited fields and in cacheParameters,
 * keyed by the type as a string. getPanKouData(int), getPanKouKzzData and getRefreshFlowAble read
 * that stored state, so they only work after a call that supplied a parameter. A non-"0" error
 * code becomes failCallBack on the callback path and a thrown ResponseException on the Flowable
 * path.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.TransactionDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.exceptions.ResponseException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.RxCallback;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.requests.SzyRxRequestHandler;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the base module to BasicStockBean. Every request built with Parameter here uses
 * HQ_URL_SOCKET as urlName, and every field request passes SocketType.A to its type adapter.
 */
public class PanKouHsModuleImpl extends BasePanKouModuleImpl<BasicStockBean> {

    /**
     * Field ids that getPanKouKzzData sends in place of the caller's stored fields when it
     * refreshes service type 6. They are set once in the constructor and never changed.
     */
    private int[] mKzzDataFields;//可转债特有
    public PanKouHsModuleImpl() {
        // refreshType is inherited from BasePanKouModuleImpl; this class assigns it once and never
        // reads it.
        refreshType = "AB";
        mKzzDataFields = new int[]{128};
    }

    @Override
    public void reqPanKouData(int serviceType, @NonNull PanKouModuleParameter moduleParameter, ICallBack callBack) {
        // Records the type and parameter exactly as getPanKouData does, so a later
        // getPanKouData(int) with the same type reuses them. Only types 0, 4, 5 and 6 start a
        // request; any other type stores the parameter but never calls the callback.
        this.serviceType = serviceType;
        this.moduleParameter = moduleParameter;
        // The cache key is the decimal string of the type, so 6 becomes "6". A second call with
        // the same type replaces the earlier parameter.
        cacheParameters.put(serviceType + "", moduleParameter);
        switch (serviceType) {
            case 0:
                reqHandicapData(callBack, ((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket);
                break;
            case 4:
                reqPagingData(callBack, ((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).curPage, ((PanKouModuleParameter) this.moduleParameter).pageNum, ((PanKouModuleParameter) this.moduleParameter).reverse);
                break;
            case 5:
                // reqTenHandicapData reads stock code and market from the moduleParameter field
                // assigned above instead of taking them as arguments, so that assignment must
                // happen first.
                reqTenHandicapData(callBack);
                break;
            case 6:
                reqStockDetail(callBack, ((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).fields);
                break;
            default:
        }
    }

    //获取分页明细数据
    private void reqPagingData(ICallBack callBack, String stockCode, String stockMarket, String curPage, String pageNum, boolean reverse) {
        // Paging request. curPage and pageNum are passed through as strings without checks. On a
        // "0" response the body is a JSON array string, which parseDetailsDataReverseOrder
        // converts with the caller's reverse flag.
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("curPage", curPage);
        parameter.addParameter("pageNum", pageNum);
        parameter.addParameter("funcno", "20015");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        RequestObservableHelper.requestStr(false, false, null, parameter, new ICallBack() {
            @Override
            public void successCallBack(Object request) {
                if (null != callBack) {
                    try {
                        @NonNull ResponseBean<String> dataBean = (ResponseBean<String>) request;
                        // Only error code "0" counts as success. Any other code, including null,
                        // goes to failCallBack with the server's error info.
                        if ("0".equals(dataBean.getErrorCode())) {
                            // new JSONArray throws JSONException when the body is not a JSON
                            // array. The surrounding catch then ends the call without notifying
                            // callBack.
                            JSONArray jsonArray = new JSONArray(dataBean.getT());
                            callBack.successCallBack(parseDetailsDataReverseOrder(jsonArray, reverse));
                        } else {
                            callBack.failCallBack(dataBean.getErrorCode(), dataBean.getErrorInfo());
                        }
                    } catch (Exception e) {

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

    //获取买五卖五数据
    private void reqHandicapData(ICallBack callBack, String stockCode, String stockMarket){
        // The mapper is handed to requestObj together with DealDetailsBean.class. Each list key
        // names ten comma-separated indices, while yesterdayPrice maps to one integer rather than
        // a string. getHandicapData builds the same mapper, so the two must be changed together.
        final HashMap<String, Object> mapper = new HashMap<>(3);
        mapper.put("dealPriceList", "6,7,8,9,10,16,17,18,19,20");
        mapper.put("dealAmountList", "11,12,13,14,15,21,22,23,24,25");
        mapper.put("yesterdayPrice", 26);
        Parameter parameter = new Parameter();
        // stock_list joins market and code with ":" here, while the field requests further down
        // concatenate them with no separator.
        parameter.addParameter("stock_list", stockMarket + ":" + stockCode);
        parameter.addParameter("funcno", "20003");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        RequestObservableHelper.requestObj(false, false, null, parameter, mapper, DealDetailsBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object request) {
                if (null != callBack) {
                    @NonNull ResponseBean<DealDetailsBean> dataBean = (ResponseBean<DealDetailsBean>) request;
                    if (!"0".equals(dataBean.getErrorCode())) {
                        callBack.failCallBack(dataBean.getErrorCode(), dataBean.getErrorInfo());
                        return;
                    }
                    // A successful response with no body still yields an empty DealDetailsBean, so
                    // on success the callback never receives null.
                    callBack.successCallBack(null == dataBean.getT() ? new DealDetailsBean() : dataBean.getT());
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

    //获取十档回调结果
    private void reqTenHandicapData(ICallBack callback) {
        // Code and market come from the shared moduleParameter field, so this depends on
        // reqPanKouData having stored the parameter before the call.
        String stockCode = ((PanKouModuleParameter) moduleParameter).stockCode;
        String stockMarket = ((PanKouModuleParameter) moduleParameter).stockMarket;
        final String[] args = new String[2];
        args[0] = stockMarket;
        args[1] = stockCode;
        // args holds the market first and then the code; getTenHandicapData passes them to
        // SzyCallBackEnqueueHandler in the same order.
        SzyRxRequestHandler.getInstance().sendRequest(2001, args, new RxCallback<Object>() {
            @Override
            public void success(@NonNull Object iResponse) {
                if (null != callback) {
                    QuoteResponse quoteResponse = (QuoteResponse) iResponse;
                    ArrayList<QuoteItem> quoteItemList = quoteResponse.quoteItems;
                    // Only the first QuoteItem is read. When quoteItems is null, neither callback
                    // method runs.
                    if (quoteItemList != null) {
                        ArrayList<String> buyPrices = quoteItemList.get(0).buyPrices;
                        ArrayList<String> buyVolumes = quoteItemList.get(0).buyVolumes;
                        if (null != buyPrices && null != buyVolumes) {
                            // Collections.reverse works in place, so the QuoteItem's own buy lists
                            // are flipped. The flip happens only when both lists are non-null, and
                            // it comes before the padding below, so any filler lands after the
                            // real levels.
                            Collections.reverse(buyPrices);
                            Collections.reverse(buyVolumes);

                        }
                        // Pads both buy lists to at least ten entries with "--"; lists longer than
                        // ten are kept whole. Example: 7 buy levels get 3 fillers, giving a size
                        // of 10.
                        if (buyPrices == null || buyPrices.size() < 10) {
                            if (buyPrices == null) {
                                buyPrices = new ArrayList<>();
                                buyVolumes = new ArrayList<>();
                            }
                            int size = 10 - buyPrices.size();
                            for (int i = 0; i < size; i++) {
                                buyPrices.add("--");
                                buyVolumes.add("--");
                            }
                        }
                        ArrayList<String> sellPrices = quoteItemList.get(0).sellPrices;
                        ArrayList<String> sellVolumes = quoteItemList.get(0).sellVolumes;
                        // The sell lists are not reversed, but they are padded in the same way as
                        // the buy side.
                        if (sellPrices == null || sellPrices.size() < 10) {
                            if (sellPrices == null) {
                                sellPrices = new ArrayList<>();
                                sellVolumes = new ArrayList<>();
                            }
                            int size = 10 - sellPrices.size();
                            for (int i = 0; i < size; i++) {
                                sellPrices.add("--");
                                sellVolumes.add("--");
                            }
                        }
                        DealDetailsBean dealDetailsBean = new DealDetailsBean();
                        // Sell levels are added from the last index to the first, then buy levels
                        // in list order, so the price and amount lists hold sells first and then
                        // buys. That makes 20 entries when each side had at most ten. Example:
                        // sells s1..s10 and server buys b1..b7 become s10..s1, b7..b1, --, --, --.
                        for (int i = sellPrices.size() - 1; i >= 0; i--) {
                            dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(sellPrices.get(i)));
                            dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(sellVolumes.get(i)));
                        }
                        for (int i = 0; i < buyPrices.size(); i++) {
                            dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(buyPrices.get(i)));
                            dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(buyVolumes.get(i)));
                        }
                        // The previous close, totals and averages all come from the same first
                        // QuoteItem. The volumes and averages are parsed to float before they are
                        // stored.
                        dealDetailsBean.setYesterdayPrice(NumberUtils.parseDouble(quoteItemList.get(0).preClosePrice));
                        float mTotleBuyNum = NumberUtils.parseFloat(quoteItemList.get(0).sumBuy);
                        float mTotleSellNum = NumberUtils.parseFloat(quoteItemList.get(0).sumSell);
                        float mAvgBuyPrice = NumberUtils.parseFloat(quoteItemList.get(0).averageBuy);
                        float mAvgSellPrice = NumberUtils.parseFloat(quoteItemList.get(0).averageSell);
                        dealDetailsBean.setTotalBuyVol(mTotleBuyNum);
                        dealDetailsBean.setTotalSellVol(mTotleSellNum);
                        dealDetailsBean.setAvgBuyPrice(mAvgBuyPrice);
                        dealDetailsBean.setAvgSellPrice(mAvgSellPrice);
                        callback.successCallBack(dealDetailsBean);
                    }
                }
            }

            @Override
            public void error(@NonNull Exception e) {
                // Only a ResponseException carries a code and message to forward; any other
                // exception never reaches the callback.
                if (null != callback && e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    callback.failCallBack(exception.getErrorCode(), exception.getErrorInfo());
                }
            }
        });
    }

    //获取股票详情
    private void reqStockDetail(ICallBack callBack, String code, String market, int[] fields) {
        // Callback form of getStockDetail(code, market, fields). It sends the same request but
        // reports failures instead of throwing them.
        Parameter parameter = new Parameter();
        // The same fields array goes both into the request string and into the
        // HighEfficiencyCustomizeTypeAdapter below, so the two stay in step.
        String field = ObjectUtil.FieldTypeArrayToString(fields);
        parameter.addParameter("field", field);
        parameter.addParameter("funcno", "26000");
        // Market and code are concatenated with no separator.
        parameter.addParameter("stock_list", market + code);
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        RequestObservableHelper.requestGson(false, false, null, parameter,
                new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A),
                new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                }.getType(),
                new ICallBack() {
                    @Override
                    public void successCallBack(Object request) {
                        if (null != callBack) {
                            @NonNull ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> dataBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) request;
                            HighEfficiencyAnalysisObjectBean<StockFieldBean> t = dataBean.getT();
                            if ("0".equals(dataBean.getErrorCode())) {
                                try {
                                    // A missing body or an empty result list throws here and is
                                    // reported as failCallBack("-1", "").
                                    callBack.successCallBack(t.getResults().get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callBack.failCallBack("-1", "");
                                }
                            } else {
                                callBack.failCallBack(dataBean.getErrorCode(), dataBean.getErrorInfo());
                            }
                        }
                    }

                    @Override
                    public void failCallBack(String errorCode, String msg) {
                        if (null != callBack) {
                            callBack.failCallBack(errorCode, msg);
                        }
                    }
                });
    }
    /**
     * @return Flowable
     * @Description 此方法会刷新缓存请求的参数
     */
    @Override
    public Flowable getPanKouData(int serviceType, @NonNull PanKouModuleParameter moduleParameter) {
        // Stores the type and parameter in the shared fields and the cache before building the
        // Flowable, so getRefreshFlowAble and getPanKouData(int) can later repeat this request.
        this.serviceType = serviceType;
        this.moduleParameter = moduleParameter;
        cacheParameters.put(serviceType + "", moduleParameter);
        Flowable flowable;
        // Type 3 and any unknown type fall through to the five-level handicap request, exactly as
        // type 0 does.
        switch (serviceType) {
            case 0:
                flowable = getHandicapData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket);
                break;

            case 1:
                // size is sent as the count parameter and is also passed to parseDetailsData.
                flowable = getQuantitativeDetailsData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).size);
                break;

            case 2:
                flowable = getIncrementalDetailsData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).reverse);
                break;

            case 4:
                flowable = getPagingData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).curPage, ((PanKouModuleParameter) this.moduleParameter).pageNum, ((PanKouModuleParameter) this.moduleParameter).reverse);
                break;

            case 5:
                flowable = getTenHandicapData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket);
                break;

            case 6:
                flowable = getStockDetail(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).fields);
                break;

            case 7:
                // Type 7 sends mStockCodes as the whole stock_list and emits the full result list
                // instead of a single bean.
                flowable = getStockDetail(((PanKouModuleParameter) this.moduleParameter).mStockCodes, ((PanKouModuleParameter) this.moduleParameter).fields);
                break;

            default:
                flowable = getHandicapData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket);
                break;
        }
        return flowable;
    }

    /**
     * @return Flowable
     * @Description 此方法取缓存请求的参数
     */
    @Override
    public Flowable getPanKouData(int serviceType) {
        this.serviceType = serviceType;
        // The moduleParameter field is overwritten with the cached entry. That entry is null when
        // this type was never requested, and then the method returns Flowable.empty(), which
        // completes without emitting.
        moduleParameter = cacheParameters.get(serviceType + "");
        Flowable flowable = null;
        if (null != moduleParameter) {
            // Same dispatch as the overload that takes a parameter, including the default to the
            // handicap request.
            switch (serviceType) {
                case 0:
                    flowable = getHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket);
                    break;

                case 1:
                    flowable = getQuantitativeDetailsData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, ((PanKouModuleParameter) moduleParameter).size);
                    break;

                case 2:
                    flowable = getIncrementalDetailsData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, ((PanKouModuleParameter) moduleParameter).reverse);
                    break;

                case 4:
                    flowable = getPagingData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, ((PanKouModuleParameter) moduleParameter).curPage, ((PanKouModuleParameter) moduleParameter).pageNum, ((PanKouModuleParameter) moduleParameter).reverse);
                    break;

                case 5:
                    flowable = getTenHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket);
                    break;

                case 6:
                    flowable = getStockDetail(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, ((PanKouModuleParameter) moduleParameter).fields);
                    break;

                case 7:
                    flowable = getStockDetail(((PanKouModuleParameter) moduleParameter).mStockCodes, ((PanKouModuleParameter) moduleParameter).fields);
                    break;

                default:
                    flowable = getHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket);
                    break;
            }
        } else {
            flowable = Flowable.empty();
        }
        return flowable;
    }

    /**
     * @return Flowable
     * @Description 获取可转债刷新数据
     */
    @Override
    public Flowable getPanKouKzzData(int serviceType) {
        // Only type 6 produces a request; every other type gets Flowable.empty(). It reads the
        // moduleParameter field as the last parameterized or cached call left it, and replaces the
        // stored fields with mKzzDataFields.
        Flowable flowable = Flowable.empty();
        switch (serviceType) {
            case 6:
                flowable = getStockDetail(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, mKzzDataFields);
                break;
        }
        return flowable;
    }
    /**
     * @return Flowable
     * @Description 买五卖五盘口数据
     */
    @Override
    public Flowable<DealDetailsBean> getHandicapData(String stockCode, String stockMarket) {
        // Same mapper and request as reqHandicapData; keep the two identical.
        final HashMap<String, Object> mapper = new HashMap<>(3);
        mapper.put("dealPriceList", "6,7,8,9,10,16,17,18,19,20");
        mapper.put("dealAmountList", "11,12,13,14,15,21,22,23,24,25");
        mapper.put("yesterdayPrice", 26);
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_list", stockMarket + ":" + stockCode);
        parameter.addParameter("funcno", "20003");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        // firstElement keeps only the first response and then completes, so the Flowable emits at
        // most one bean. No observeOn is applied, so the map runs on whichever thread requestObj
        // emits on.
        return RequestObservableHelper.requestObj(false, false, null, parameter, mapper, DealDetailsBean.class)
                .firstElement().toFlowable().map(mapRequest -> {
                    @NonNull ResponseBean<DealDetailsBean> dataBean = (ResponseBean<DealDetailsBean>) mapRequest;
                    Object o;
                    if (!"0".equals(dataBean.getErrorCode())) {
                        // A thrown exception inside map reaches the subscriber as onError carrying
                        // the server's code and info.
                        throw new ResponseException(dataBean.getErrorCode(), dataBean.getErrorInfo());
                    } else o = null == dataBean.getT() ? new DealDetailsBean() : dataBean.getT();
                    return o;
                });
    }

    /**
     * @return Flowable
     * @Description 获取十档回调结果
     */
    @Override
    public Flowable<DealDetailsBean> getTenHandicapData(String stockCode, String stockMarket) {
        // Flowable form of reqTenHandicapData with the same conversion. Two differences: a null
        // quoteItems yields an empty bean instead of nothing, and the conversion runs on the
        // computation scheduler.
        return
                new SzyCallBackEnqueueHandler(2001, stockMarket, stockCode)
                        .firstElement().toFlowable().observeOn(SchedulerProvider.getInstance().computation())
                        .map(mapRequest -> {
                            // The response is cast directly to QuoteResponse; any other type fails
                            // the cast and ends the stream with an error.
                            QuoteResponse quoteResponse = (QuoteResponse) mapRequest;
                            ArrayList<QuoteItem> quoteItemList = quoteResponse.quoteItems;
                            DealDetailsBean dealDetailsBean;
                            if (quoteItemList != null) {
                                //十档买价
                                ArrayList<String> buyPrices = quoteItemList.get(0).buyPrices;
                                ArrayList<String> buyVolumes = quoteItemList.get(0).buyVolumes;
                                // As in the callback path, the buy lists are reversed in place,
                                // and only when both are non-null, before padding.
                                if (null != buyPrices && null != buyVolumes) {
                                    Collections.reverse(buyPrices);
                                    Collections.reverse(buyVolumes);
                                }

                                // Pads the buy side to ten entries with "--" and leaves longer
                                // lists whole. Example: 4 levels get 6 fillers.
                                if (buyPrices == null || buyPrices.size() < 10) {
                                    if (buyPrices == null) {
                                        buyPrices = new ArrayList<>();
                                        buyVolumes = new ArrayList<>();
                                    }
                                    int size = 10 - buyPrices.size();
                                    for (int i = 0; i < size; i++) {
                                        buyPrices.add("--");
                                        buyVolumes.add("--");
                                    }
                                }
                                //十档卖价
                                ArrayList<String> sellPrices = quoteItemList.get(0).sellPrices;
                                ArrayList<String> sellVolumes = quoteItemList.get(0).sellVolumes;
                                // The sell lists are only padded, never reversed.
                                if (sellPrices == null || sellPrices.size() < 10) {
                                    if (sellPrices == null) {
                                        sellPrices = new ArrayList<>();
                                        sellVolumes = new ArrayList<>();
                                    }
                                    int size = 10 - sellPrices.size();
                                    for (int i = 0; i < size; i++) {
                                        sellPrices.add("--");
                                        sellVolumes.add("--");
                                    }
                                }
                                dealDetailsBean = new DealDetailsBean();
                                // Sells go in from the last index to the first, followed by buys
                                // in list order, matching the layout built by reqTenHandicapData.
                                for (int i = sellPrices.size() - 1; i >= 0; i--) {
                                    dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(sellPrices.get(i)));
                                    dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(sellVolumes.get(i)));
                                }
                                for (int i = 0; i < buyPrices.size(); i++) {
                                    dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(buyPrices.get(i)));
                                    dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(buyVolumes.get(i)));
                                }
                                dealDetailsBean.setYesterdayPrice(NumberUtils.parseDouble(quoteItemList.get(0).preClosePrice));
                                float mTotleBuyNum = NumberUtils.parseFloat(quoteItemList.get(0).sumBuy);
                                float mTotleSellNum = NumberUtils.parseFloat(quoteItemList.get(0).sumSell);
                                float mAvgBuyPrice = NumberUtils.parseFloat(quoteItemList.get(0).averageBuy);
                                float mAvgSellPrice = NumberUtils.parseFloat(quoteItemList.get(0).averageSell);
                                dealDetailsBean.setTotalBuyVol(mTotleBuyNum);
                                dealDetailsBean.setTotalSellVol(mTotleSellNum);
                                dealDetailsBean.setAvgBuyPrice(mAvgBuyPrice);
                                dealDetailsBean.setAvgSellPrice(mAvgSellPrice);

                            } else {
                                // With no quote items the subscriber still receives a bean, with
                                // empty lists and no totals.
                                dealDetailsBean = new DealDetailsBean();
                            }
                            return dealDetailsBean;
                        });
    }

    /**
     * @param reverse     是否倒序
     * @return Flowable
     * @Description 逐增明细数据
     */
    @Override
    public Flowable<DealDetailsBean> getIncrementalDetailsData(String stockCode, String stockMarket, boolean reverse) {
        // Incremental details send only stock code and market, with no page or count. The array
        // body is parsed by parseDetailsDataReverseOrder using the caller's reverse flag.
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("funcno", "20005");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, parameter)
                .firstElement().toFlowable().observeOn(SchedulerProvider.getInstance().computation())
                .map(mapRequest -> {
                    @NonNull ResponseBean<String> dataBean = (ResponseBean<String>) mapRequest;
                    Object o;
                    if ("0".equals(dataBean.getErrorCode())) {
                        // A body that is not a JSON array throws JSONException inside map, and the
                        // subscriber receives it as onError.
                        JSONArray jsonArray = new JSONArray(dataBean.getT());
                        o = parseDetailsDataReverseOrder(jsonArray, reverse);
                    } else {
                        throw new ResponseException(dataBean.getErrorCode(), dataBean.getErrorInfo());
                    }
                    return o;
                });
    }

    /**
     * @param size        取出数据数量
     * @return Flowable
     * @Description 逐笔明细数据
     */
    @Override
    public Flowable<DealDetailsBean> getQuantitativeDetailsData(String stockCode, String stockMarket, int size) {
        // size is sent as the count string and is also passed to parseDetailsData.
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("count", size + "");
        parameter.addParameter("funcno", "20006");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, parameter)
                .firstElement().toFlowable().observeOn(SchedulerProvider.getInstance().computation())
                .map(mapRequest -> {
                    @NonNull ResponseBean<String> dataBean = (ResponseBean<String>) mapRequest;
                    Object o;
                    if ("0".equals(dataBean.getErrorCode())) {
                        // The previous close is read from the full response JSON, not from the
                        // array body. "yesterdayClose" is preferred and "fLastClose" is the
                        // fallback.
                        JSONObject jsonObject = dataBean.getResponseJson();
                        double yesterdayClose;
                        if (jsonObject.has("yesterdayClose")) {
                            yesterdayClose = jsonObject.optDouble("yesterdayClose");
                        } else if (jsonObject.has("fLastClose")) {
                            yesterdayClose = jsonObject.optDouble("fLastClose");
                        } else {
                            // This branch runs only when both keys are absent, so optDouble
                            // returns NaN here.
                            yesterdayClose = jsonObject.optDouble("yesterdayClose");
                        }
                        JSONArray jsonArray = new JSONArray(dataBean.getT());
                        o = parseDetailsData(jsonArray, yesterdayClose, size);
                    } else {
                        throw new ResponseException(dataBean.getErrorCode(), dataBean.getErrorInfo());
                    }
                    return o;
                });
    }

    /**
     * @param curPage     分页查询数据 当前页
     * @param pageNum     每页包含有的明细条数
     * @param reverse     是否倒序
     * @return Flowable
     * @Description 分页明细数据
     */
    @Override
    public Flowable<DealDetailsBean> getPagingData(String stockCode, String stockMarket, String curPage, String pageNum, boolean reverse) {
        // Same request as reqPagingData, but an error code becomes a thrown ResponseException and
        // parsing runs on the computation scheduler.
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("curPage", curPage);
        parameter.addParameter("pageNum", pageNum);
        parameter.addParameter("funcno", "20015");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, parameter)
                .firstElement().toFlowable().observeOn(SchedulerProvider.getInstance().computation())
                .map(mapRequest -> {
                    @NonNull ResponseBean<String> dataBean = (ResponseBean<String>) mapRequest;
                    Object o;
                    if ("0".equals(dataBean.getErrorCode())) {
                        JSONArray jsonArray = new JSONArray(dataBean.getT());
                        o = parseDetailsDataReverseOrder(jsonArray, reverse);
                    } else {
                        throw new ResponseException(dataBean.getErrorCode(), dataBean.getErrorInfo());
                    }
                    return o;
                });
    }

    /**
     * 功能号26000, 取单只股票的字段数据
     */
    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String code, String market, int[] fields) {
        // Single-stock request: only the first StockFieldBean of the results is emitted.
        Parameter parameter = new Parameter();
        String field = ObjectUtil.FieldTypeArrayToString(fields);
        parameter.addParameter("field", field);
        parameter.addParameter("funcno", "26000");
        parameter.addParameter("stock_list", market + code);
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestGson(false, false, null, parameter,
                new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A),
                new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                }.getType())
                .firstElement().toFlowable().map(mapRequest -> {
                    @NonNull ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> dataBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) mapRequest;
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> t = dataBean.getT();
                    Object o;
                    if ("0".equals(dataBean.getErrorCode())) {
                        try {
                            // A null body or an empty result list throws here. The stack trace is
                            // printed and the exception rethrown, so the subscriber gets onError.
                            o = t.getResults().get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        }
                    } else {
                        throw new ResponseException(dataBean.getErrorCode(), dataBean.getErrorInfo());
                    }
                    return o;
                });
    }

    /**
     * 功能号26000, 取多只股票的字段数据
     */
    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockCodes, int[] fields) {
        // stockCodes is placed into stock_list unchanged, so callers must build the combined
        // market and code list themselves.
        Parameter parameter = new Parameter();
        String field = ObjectUtil.FieldTypeArrayToString(fields);
        parameter.addParameter("field", field);
        parameter.addParameter("funcno", "26000");
        parameter.addParameter("stock_list", stockCodes);
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestGson(false, false, null, parameter,
                new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A),
                new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                }.getType())
                .firstElement().toFlowable().map(mapRequest -> {
                    @NonNull ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> dataBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) mapRequest;
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> t = dataBean.getT();
                    Object o;
                    if ("0".equals(dataBean.getErrorCode())) {
                        try {
                            // Emits the whole result list, which may be empty; only a null body
                            // throws.
                            o = t.getResults();
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        }
                    } else {
                        throw new ResponseException(dataBean.getErrorCode(), dataBean.getErrorInfo());
                    }
                    return o;
                });
    }

    /**
     * @param jsonArray 原始返回数据
     * @return DealDetailsBean 逐笔明细 interface
     */
    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray) {
        // Each row is itself an array read by position: 0 is the time string, 1 the price, 2 the
        // hand amount and 3 the mark. The opt getters give "", NaN or 0 for missing positions.
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONArray throws when a row is not an array; the catch then returns the rows
                // parsed so far.
                JSONArray array = jsonArray.getJSONArray(i);
                dealDetailsBean.getDealTimeList().add(array.optString(0));
                dealDetailsBean.getDealPriceList().add(array.optDouble(1));
                dealDetailsBean.getDealHandAmountList().add(array.optLong(2));
                dealDetailsBean.getDealMarkList().add(array.optInt(3));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dealDetailsBean;
    }

    /**
     * @param jsonArray      原始返回数据
     * @param yesterdayPrice 昨收价
     * @return DealDetailsBean 逐笔明细 interface
     */
    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray, double yesterdayPrice, int size) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray array = jsonArray.getJSONArray(i);
                // Rows become TransactionDetailsBeans in server order, with positions 0 to 3 read
                // as minute, price, count and flag.
                TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                transactionDetailsBean.setMinute(array.optInt(0));
                transactionDetailsBean.setPrice(array.optDouble(1));
                transactionDetailsBean.setNum(array.optInt(2));
                transactionDetailsBean.setFlag(array.optInt(3));
                dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
            }
            // The previous close is set only after the loop, so a malformed row leaves it unset
            // while earlier rows are kept.
            dealDetailsBean.setYesterdayPrice(yesterdayPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dealDetailsBean;
    }

    /**
     * @param jsonArray 原始返回数据
     * @param reverse   是否倒序
     * @return DealDetailsBean 分页明细 interface
     */
    @Override
    protected DealDetailsBean parseDetailsDataReverseOrder(@NonNull JSONArray jsonArray, boolean reverse) {
        // Positions 0 to 4 fill minute, price, count, flag and last price. setYesterdayPrice runs
        // on every row, so the value kept comes from the last row processed, after passing through
        // float. With reverse that is the first JSON row; otherwise it is the last.
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            if (reverse) {
                // Walks the array from the end, so the bean list holds the rows in reversed JSON
                // order.
                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                    JSONArray array = jsonArray.getJSONArray(i);
                    TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                    transactionDetailsBean.setMinute(array.optInt(0));
                    transactionDetailsBean.setPrice(array.optDouble(1));
                    transactionDetailsBean.setNum(array.optInt(2));
                    transactionDetailsBean.setFlag(array.optInt(3));
                    transactionDetailsBean.setLastPrice(array.optDouble(4));
                    dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
                    dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);

                }
                // 与后一条比较价格，标记涨跌
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (i < jsonArray.length() - 1) {
                        TransactionDetailsBean preBean = dealDetailsBean.getTransactionDetailsBeans().get(i + 1);
                        TransactionDetailsBean nowBean = dealDetailsBean.getTransactionDetailsBeans().get(i );
                        if (nowBean.getPrice() > preBean.getPrice()) {
                            nowBean.setUpDownFlag(0);
                        } else if (nowBean.getPrice() < preBean.getPrice()) {
                            nowBean.setUpDownFlag(1);
                        } else {
                            nowBean.setUpDownFlag(-1);
                        }

                    }
                }
            } else {
                // Without reverse the list keeps JSON order and no up/down flags are set.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray array = jsonArray.getJSONArray(i);
                    TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                    transactionDetailsBean.setMinute(array.optInt(0));
                    transactionDetailsBean.setPrice(array.optDouble(1));
                    transactionDetailsBean.setNum(array.optInt(2));
                    transactionDetailsBean.setFlag(array.optInt(3));
                    transactionDetailsBean.setLastPrice(array.optDouble(4));
                    dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
                    dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dealDetailsBean;
    }


    @Override
    public Flowable getRefreshFlowAble(int type) {
        // The type argument is not read. The request is rebuilt from the last stored serviceType
        // through the cached overload, so the result is Flowable.empty() when nothing was cached
        // for that type.
        return getPanKouData(serviceType);
    }

}
