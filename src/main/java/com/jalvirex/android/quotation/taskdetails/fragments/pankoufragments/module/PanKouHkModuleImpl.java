/*
 * Fetches order-book levels, trade-detail lists and stock field snapshots using requests tagged
 * with urlName HQ_HK_URL_SOCKET, and turns the raw replies into DealDetailsBean or StockFieldBean
 * objects. There are two entry points: reqPanKouData reports through an ICallBack, and
 * getPanKouData returns a Flowable. Both first record serviceType and moduleParameter and cache
 * the parameter under the service type, so getPanKouData(int) and getRefreshFlowAble can later
 * repeat the last request made for that type. Every reply treats errorCode "0" as success. Any
 * other code is passed to failCallBack or thrown as a ResponseException. JSON-array payloads are
 * decoded by the three parse methods at the end.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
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
import java.util.Map;

import org.json.JSONArray;

/**
 * Supplies StockFieldBean as the base module's field bean type. The state it reads and writes
 * (serviceType, moduleParameter, cacheParameters, stockType, refreshType) is inherited from
 * BasePanKouModuleImpl.
 */
public class PanKouHkModuleImpl extends BasePanKouModuleImpl<StockFieldBean> {

    public PanKouHkModuleImpl() {
        // The inherited refreshType is set here once and never changed by the methods below.
        refreshType = "HK";
    }

    /**
     * Service type 0 asks for the order book, 4 a page of trades, 5 the ten-level book and 6 stock
     * fields. Types 1 and 2 have no case here, so for them the call only records state and the
     * callback is never invoked.
     */
    @Override
    public void reqPanKouData(int service_type, @NonNull PanKouModuleParameter moduleParameter, ICallBack callBack) {
        serviceType = service_type;
        this.moduleParameter = moduleParameter;
        // The key is the service type as decimal text, for example 5 becomes "5". A later call
        // with the same type replaces the earlier entry, and that entry is what getPanKouData(int)
        // replays.
        cacheParameters.put("" + serviceType, moduleParameter);
        switch (service_type) {
            case 0:
                reqHandicapData(callBack, moduleParameter.stockCode, moduleParameter.stockMarket);
                break;
            case 4:
                reqPagingData(callBack, moduleParameter.stockCode, moduleParameter.stockMarket, moduleParameter.curPage, moduleParameter.pageNum, moduleParameter.reverse);
                break;
            case 5:
                reqTenHandicapData(callBack);
                break;
            case 6:
                reqStockDetail(callBack, moduleParameter.stockCode, moduleParameter.stockMarket, moduleParameter.fields);
                break;
        }
    }

    /**
     * The request carries only stock_code, count (taken from pageNum), funcno 9031 and urlName.
     * The reply text is decoded by parseDetailsDataReverseOrder.
     */
    private void reqPagingData(final ICallBack callBack, String stockCode, String stockMarket, String curPage, String pageNum, final boolean reverse) {
        Parameter param = new Parameter();
        param.addParameter("stock_code", stockCode);
        param.addParameter("count", pageNum);
        param.addParameter("funcno", "9031");
        param.addParameter("urlName", "HQ_HK_URL_SOCKET");
        RequestObservableHelper.requestStr(false, false, null, param, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                if (callBack != null) {
                    try {
                        // requestStr delivers a ResponseBean whose payload is the raw JSON array
                        // text.
                        ResponseBean<String> responseBean = (ResponseBean<String>) obj;
                        // Any code other than "0", null included, is reported with the server's
                        // own code and info.
                        if ("0".equals(responseBean.getErrorCode())) {
                            JSONArray jsonArray = new JSONArray(responseBean.getT());
                            // When reverse is true the newest-first list comes back with up/down
                            // flags. Otherwise rows keep the server order and carry no flags.
                            callBack.successCallBack(parseDetailsDataReverseOrder(jsonArray, reverse));
                        } else {
                            callBack.failCallBack(responseBean.getErrorCode(), responseBean.getErrorInfo());
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void failCallBack(String errCode, String result) {
                if (callBack != null) {
                    // Transport failures reach the caller with their original code and text.
                    callBack.failCallBack(errCode, result);
                }
            }
        });
    }

    /**
     * The mapper tells requestObj which numbered response fields fill each DealDetailsBean
     * property: ten numbers, in the listed order, for dealPriceList, ten for dealAmountList and
     * one for yesterdayPrice. getHandicapData uses the same mapping, so a change here must be made
     * there too.
     */
    private void reqHandicapData(final ICallBack callBack, String stockCode, String stockMarket) {
        // The capacity matches the three entries put into the map.
        Map<String, Object> mapper = new HashMap<>(3);
        mapper.put("dealPriceList", "11,12,13,14,15,26,27,28,29,30");
        mapper.put("dealAmountList", "21,22,23,24,25,36,37,38,39,40");
        mapper.put("yesterdayPrice", 46);

        Parameter param = new Parameter();
        param.addParameter("stock_list", stockCode);
        param.addParameter("funcno", "9006");
        param.addParameter("urlName", "HQ_HK_URL_SOCKET");

        RequestObservableHelper.requestObj(false, false, null, param, mapper, DealDetailsBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                if (callBack != null) {
                    ResponseBean<DealDetailsBean> responseBean = (ResponseBean<DealDetailsBean>) obj;
                    if ("0".equals(responseBean.getErrorCode())) {
                        // A successful reply with no payload is replaced by an empty bean, so
                        // success never hands the caller null.
                        callBack.successCallBack(responseBean.getT() == null ? new DealDetailsBean() : responseBean.getT());
                    } else {
                        callBack.failCallBack(responseBean.getErrorCode(), responseBean.getErrorInfo());
                    }
                }
            }

            @Override
            public void failCallBack(String errCode, String result) {
                if (callBack != null) {
                    callBack.failCallBack(errCode, result);
                }
            }
        });
    }

    /**
     * The fields array is serialised into the "field" parameter and also given to the type
     * adapter, so the two always agree. Market "HKIX" selects funcno 9011, and every other market
     * uses 9000.
     */
    private void reqStockDetail(final ICallBack callBack, String code, String market, int[] fields) {
        final Parameter param = new Parameter();
        param.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        if ("HKIX".equals(market)) {
            param.addParameter("funcno", "9011");
        } else {
            param.addParameter("funcno", "9000");
        }
        param.addParameter("stock_list", code);
        param.addParameter("urlName", "HQ_HK_URL_SOCKET");
        // The custom adapter decodes only the requested fields into StockFieldBean. The anonymous
        // TypeToken subclass keeps the full generic type
        // HighEfficiencyAnalysisObjectBean<StockFieldBean> available at runtime for
        // deserialisation.
        RequestObservableHelper.requestGson(false, false, null, param, new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A), new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
        }.getType(), new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                if (callBack != null) {
                    ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) obj;
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> t = responseBean.getT();
                    if ("0".equals(responseBean.getErrorCode())) {
                        // Only the first result is delivered. A null payload or an empty result
                        // list throws here and is reported as code "-1" with an empty message.
                        try {
                            callBack.successCallBack(t.getResults().get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.failCallBack("-1", "");
                        }
                    } else {
                        callBack.failCallBack(responseBean.getErrorCode(), responseBean.getErrorInfo());
                    }
                }
            }

            @Override
            public void failCallBack(String errCode, String result) {
                if (callBack != null) {
                    // Failures before any reply pass straight through.
                    callBack.failCallBack(errCode, result);
                }
            }
        });
    }

    /**
     * Code and market are read from the moduleParameter field rather than from arguments, so that
     * field must be set first, as reqPanKouData does. The request id 2001 takes its arguments in
     * the order market, then code.
     */
    private void reqTenHandicapData(final ICallBack callback) {
        String stockCode = ((PanKouModuleParameter) moduleParameter).stockCode;
        String stockMarket = ((PanKouModuleParameter) moduleParameter).stockMarket;
        String[] args = {stockMarket, stockCode};
        SzyRxRequestHandler.getInstance().sendRequest(2001, args, new RxCallback<Object>() {
            @Override
            public void success(Object response) {
                if (callback != null) {
                    QuoteResponse quoteResponse = (QuoteResponse) response;
                    ArrayList<QuoteItem> list = quoteResponse.quoteItems;
                    // Only the first QuoteItem is used. If quoteItems is null, neither callback
                    // method runs.
                    if (list != null) {
                        ArrayList<String> buyPrices = list.get(0).buyPrices;
                        ArrayList<String> buyVols = list.get(0).buyVolumes;
                        if (buyPrices != null && buyVols != null) {
                            // The buy lists are reversed in place, so the QuoteItem's own lists
                            // change as well. Both are reversed together so each price stays
                            // paired with its volume.
                            Collections.reverse(buyPrices);
                            Collections.reverse(buyVols);
                        }
                        // A short side is padded to ten entries with "--", and a longer side is
                        // kept as it is. For example, 7 buy levels get 3 placeholders appended
                        // after the reversal, so the padding sits at the end of the buy half.
                        // Placeholders go through NumberUtils.parseDouble like real values.
                        if (buyPrices == null || buyPrices.size() < 10) {
                            if (buyPrices == null) {
                                buyPrices = new ArrayList<>();
                                // When the prices are null, the volumes are replaced too, which
                                // keeps both lists the same length for the paired loops below.
                                buyVols = new ArrayList<>();
                            }
                            int needSize = 10 - buyPrices.size();
                            for (int a = 0; a < needSize; a++) {
                                buyPrices.add("--");
                                buyVols.add("--");
                            }
                        }
                        ArrayList<String> sellPrices = list.get(0).sellPrices;
                        ArrayList<String> sellVols = list.get(0).sellVolumes;
                        // The sell side is padded the same way but is not reversed first.
                        if (sellPrices == null || sellPrices.size() < 10) {
                            if (sellPrices == null) {
                                sellPrices = new ArrayList<>();
                                sellVols = new ArrayList<>();
                            }
                            int needSize = 10 - sellPrices.size();
                            for (int a = 0; a < needSize; a++) {
                                sellPrices.add("--");
                                sellVols.add("--");
                            }
                        }
                        DealDetailsBean detailsBean = new DealDetailsBean();
                        // Sell levels are written from last index to first, then buy levels in
                        // their current order. For example, sell [s1..s10] and received buy
                        // [b1..b10] give a price list of s10..s1 followed by b10..b1, so the first
                        // ten slots are always the sell side.
                        for (int i = sellPrices.size() - 1; i >= 0; i--) {
                            detailsBean.getDealPriceList().add(NumberUtils.parseDouble(sellPrices.get(i)));
                            detailsBean.getDealAmountList().add(NumberUtils.parseDouble(sellVols.get(i)));
                        }
                        for (int i = 0; i < buyPrices.size(); i++) {
                            detailsBean.getDealPriceList().add(NumberUtils.parseDouble(buyPrices.get(i)));
                            detailsBean.getDealAmountList().add(NumberUtils.parseDouble(buyVols.get(i)));
                        }
                        // The yesterday price comes from preClosePrice. The buy and sell totals
                        // and averages are parsed as floats and copied straight onto the bean.
                        detailsBean.setYesterdayPrice(NumberUtils.parseDouble(list.get(0).preClosePrice));
                        float mTotleBuyNum = NumberUtils.parseFloat(list.get(0).sumBuy);
                        float mTotleSellNum = NumberUtils.parseFloat(list.get(0).sumSell);
                        float mAvgBuyPrice = NumberUtils.parseFloat(list.get(0).averageBuy);
                        float mAvgSellPrice = NumberUtils.parseFloat(list.get(0).averageSell);
                        detailsBean.setTotalBuyVol(mTotleBuyNum);
                        detailsBean.setTotalSellVol(mTotleSellNum);
                        detailsBean.setAvgBuyPrice(mAvgBuyPrice);
                        detailsBean.setAvgSellPrice(mAvgSellPrice);
                        callback.successCallBack(detailsBean);
                    }
                }
            }

            @Override
            public void error(Exception e) {
                // Only ResponseException errors are forwarded, using its code and info. Any other
                // exception produces no callback.
                if (callback != null && e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    callback.failCallBack(exception.getErrorCode(), exception.getErrorInfo());
                }
            }
        });
    }

    /**
     * Records state and caches the parameter exactly as reqPanKouData does, then returns a
     * Flowable for the chosen type. Any type without a case, for example 3, falls back to the
     * order-book request. The inherited field is cast back to PanKouModuleParameter on each read.
     */
    @Override
    public Flowable getPanKouData(int service_type, @NonNull PanKouModuleParameter moduleParameter) {
        serviceType = service_type;
        this.moduleParameter = moduleParameter;
        cacheParameters.put("" + serviceType, moduleParameter);
        switch (service_type) {
            case 0:
                return getHandicapData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket);
            case 2:
                return getIncrementalDetailsData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).reverse);
            case 1:
                return getQuantitativeDetailsData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).size);
            case 4:
                return getPagingData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).curPage, ((PanKouModuleParameter) this.moduleParameter).pageNum, ((PanKouModuleParameter) this.moduleParameter).reverse);
            case 5:
                return getTenHandicapData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket);
            case 6:
                return getStockDetail(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket, ((PanKouModuleParameter) this.moduleParameter).fields);
            default:
                return getHandicapData(((PanKouModuleParameter) this.moduleParameter).stockCode, ((PanKouModuleParameter) this.moduleParameter).stockMarket);
        }
    }

    /**
     * Repeats the last request recorded for this type. It also overwrites moduleParameter with the
     * cached entry, which becomes null when none exists. In that case Flowable.empty() is
     * returned, which completes without emitting anything.
     */
    @Override
    public Flowable getPanKouData(int service_type) {
        serviceType = service_type;
        moduleParameter = cacheParameters.get("" + serviceType);
        if (moduleParameter != null) {
            switch (service_type) {
                case 0:
                    return getHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket);
                case 2:
                    return getIncrementalDetailsData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, ((PanKouModuleParameter) moduleParameter).reverse);
                case 1:
                    return getQuantitativeDetailsData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, ((PanKouModuleParameter) moduleParameter).size);
                case 4:
                    return getPagingData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, ((PanKouModuleParameter) moduleParameter).curPage, ((PanKouModuleParameter) moduleParameter).pageNum, ((PanKouModuleParameter) moduleParameter).reverse);
                case 5:
                    return getTenHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket);
                case 6:
                    return getStockDetail(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket, ((PanKouModuleParameter) moduleParameter).fields);
                default:
                    return getHandicapData(((PanKouModuleParameter) moduleParameter).stockCode, ((PanKouModuleParameter) moduleParameter).stockMarket);
            }
        }
        return Flowable.empty();
    }

    @Override
    public void setStockType(int type) {
        // Stores the type in the inherited stockType field, which no method in this class reads.
        stockType = type;
    }

    /**
     * 获取十档盘口
     */
    @Override
    public Flowable<DealDetailsBean> getHandicapData(String stockCode, String stockMarket) {
        // Uses the same field-number mapping as reqHandicapData, so both paths fill the bean
        // identically.
        Map<String, Object> mapper = new HashMap<>(3);
        mapper.put("dealPriceList", "11,12,13,14,15,26,27,28,29,30");
        mapper.put("dealAmountList", "21,22,23,24,25,36,37,38,39,40");
        mapper.put("yesterdayPrice", 46);

        Parameter param = new Parameter();
        param.addParameter("stock_list", stockCode);
        param.addParameter("funcno", "9006");
        param.addParameter("urlName", "HQ_HK_URL_SOCKET");

        // A non-"0" code is thrown inside map, so subscribers receive it as onError.
        // firstElement().toFlowable() ends the stream after the first reply.
        return RequestObservableHelper.requestObj(false, false, null, param, mapper, DealDetailsBean.class)
                .map(obj -> {
                    ResponseBean<DealDetailsBean> responseBean = (ResponseBean<DealDetailsBean>) obj;
                    if ("0".equals(responseBean.getErrorCode())) {

                    } else {
                        throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
                    }
                    return responseBean.getT();
                })
                .firstElement().toFlowable();
    }

    /**
     * 获取十档盘口
     */
    @Override
    public Flowable<DealDetailsBean> getTenHandicapData(String stockCode, String stockMarket) {
        // The reply is mapped on the io scheduler. firstElement ends the stream after one bean.
        return new SzyCallBackEnqueueHandler(2001, stockMarket, stockCode).observeOn(SchedulerProvider.getInstance().io()).map(response -> {
            QuoteResponse quoteResponse = (QuoteResponse) response;
            ArrayList<QuoteItem> list = quoteResponse.quoteItems;
            DealDetailsBean bean;
            // The reversal, padding and ordering follow reqTenHandicapData step for step. Unlike
            // that method, a null quoteItems here yields an empty bean instead of no result.
            if (list != null) {
                ArrayList<String> buyPrices = list.get(0).buyPrices;
                ArrayList<String> buyVols = list.get(0).buyVolumes;
                if (buyPrices != null && buyVols != null) {
                    Collections.reverse(buyPrices);
                    Collections.reverse(buyVols);
                }
                if (buyPrices == null || buyPrices.size() < 10) {
                    if (buyPrices == null) {
                        buyPrices = new ArrayList<>();
                        buyVols = new ArrayList<>();
                    }
                    int needSize = 10 - buyPrices.size();
                    for (int a = 0; a < needSize; a++) {
                        buyPrices.add("--");
                        buyVols.add("--");
                    }
                }
                ArrayList<String> sellPrices = list.get(0).sellPrices;
                ArrayList<String> sellVols = list.get(0).sellVolumes;
                if (sellPrices == null || sellPrices.size() < 10) {
                    if (sellPrices == null) {
                        sellPrices = new ArrayList<>();
                        sellVols = new ArrayList<>();
                    }
                    int needSize = 10 - sellPrices.size();
                    for (int a = 0; a < needSize; a++) {
                        sellPrices.add("--");
                        sellVols.add("--");
                    }
                }
                bean = new DealDetailsBean();
                for (int i = sellPrices.size() - 1; i >= 0; i--) {
                    bean.getDealPriceList().add(NumberUtils.parseDouble(sellPrices.get(i)));
                    bean.getDealAmountList().add(NumberUtils.parseDouble(sellVols.get(i)));
                }
                for (int i = 0; i < buyPrices.size(); i++) {
                    bean.getDealPriceList().add(NumberUtils.parseDouble(buyPrices.get(i)));
                    bean.getDealAmountList().add(NumberUtils.parseDouble(buyVols.get(i)));
                }
                bean.setYesterdayPrice(NumberUtils.parseDouble(list.get(0).preClosePrice));
                float mTotleBuyNum = NumberUtils.parseFloat(list.get(0).sumBuy);
                float mTotleSellNum = NumberUtils.parseFloat(list.get(0).sumSell);
                float mAvgBuyPrice = NumberUtils.parseFloat(list.get(0).averageBuy);
                float mAvgSellPrice = NumberUtils.parseFloat(list.get(0).averageSell);
                bean.setTotalBuyVol(mTotleBuyNum);
                bean.setTotalSellVol(mTotleSellNum);
                bean.setAvgBuyPrice(mAvgBuyPrice);
                bean.setAvgSellPrice(mAvgSellPrice);
            } else {
                bean = new DealDetailsBean();
            }
            return bean;
        }).firstElement().toFlowable();
    }

    /**
     * 增量成交明细
     */
    @Override
    public Flowable<DealDetailsBean> getIncrementalDetailsData(String stockCode, String stockMarket, boolean reverse) {
        // Asks funcno 9009 for trades starting at "0". Parsing runs on the computation scheduler
        // after the first reply, and only that reply is used.
        Parameter param = new Parameter();
        param.addParameter("stock_code", stockCode);
        param.addParameter("start", "0");
        param.addParameter("funcno", "9009");
        param.addParameter("urlName", "HQ_HK_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, param)
                .observeOn(SchedulerProvider.getInstance().computation())
                .firstElement()
                .toFlowable()
                .map(obj -> {
                            ResponseBean<String> responseBean = (ResponseBean<String>) obj;
                            if ("0".equals(responseBean.getErrorCode())) {
                                // The single-argument parser fills the separate time, price,
                                // hand-amount and mark lists, not TransactionDetailsBean rows.
                                return parseDetailsData(new JSONArray(responseBean.getT()));
                            } else {
                                throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
                            }
                        }
                );

    }

    /**
     * 定量成交明细
     */
    @Override
    public Flowable<DealDetailsBean> getQuantitativeDetailsData(String stockCode, String stockMarket, int size) {
        // The request count is fixed at "14" and includes the market. The reply is parsed into
        // TransactionDetailsBean rows on the computation scheduler.
        Parameter param = new Parameter();
        param.addParameter("stock_code", stockCode);
        param.addParameter("market", stockMarket);
        param.addParameter("count", "14");
        param.addParameter("funcno", "9031");
        param.addParameter("urlName", "HQ_HK_URL_SOCKET");

        return RequestObservableHelper.requestStr(false, false, null, param)
                .observeOn(SchedulerProvider.getInstance().computation())
                .firstElement()
                .toFlowable()
                .map(obj -> {
                    ResponseBean<String> responseBean = (ResponseBean<String>) obj;
                    if ("0".equals(responseBean.getErrorCode())) {
                        // The yesterday price on the result comes from the rows themselves, as the
                        // three-argument parser shows.
                        return parseDetailsData(new JSONArray(responseBean.getT()), 0, size);
                    } else {
                        throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
                    }
                });
    }

    /**
     * Sends the same funcno 9031 request as reqPagingData. Here firstElement comes before
     * observeOn, which for a single reply still moves parsing onto the computation scheduler.
     */
    @Override
    public Flowable<DealDetailsBean> getPagingData(String stockCode, String stockMarket, String curPage, String pageNum, boolean reverse) {
        Parameter param = new Parameter();
        param.addParameter("stock_code", stockCode);
        param.addParameter("count", pageNum);
        param.addParameter("funcno", "9031");
        param.addParameter("urlName", "HQ_HK_URL_SOCKET");

        return RequestObservableHelper.requestStr(false, false, null, param)
                .firstElement().toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(obj -> {
                    ResponseBean<String> responseBean = (ResponseBean<String>) obj;
                    if ("0".equals(responseBean.getErrorCode())) {
                        JSONArray jsonArray = new JSONArray(responseBean.getT());
                        return parseDetailsDataReverseOrder(jsonArray, reverse);
                    } else {
                        throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
                    }
                });
    }

    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockCodes, int[] fields) {
        return null;
    }

    /**
     * Builds the same request as reqStockDetail. Parse errors are rethrown, so they reach
     * subscribers as onError instead of being turned into code "-1".
     */
    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String code, String market, int[] fields) {
        final Parameter param = new Parameter();
        param.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        if ("HKIX".equals(market)) {
            param.addParameter("funcno", "9011");
        } else {
            param.addParameter("funcno", "9000");
        }
        param.addParameter("stock_list", code);
        param.addParameter("urlName", "HQ_HK_URL_SOCKET");
        return RequestObservableHelper
                .requestGson(false, false, null, param, new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A), new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
                }.getType())
                .firstElement().toFlowable()
                .map(obj -> {
                    ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) obj;
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> t = responseBean.getT();
                    Object o;
                    if ("0".equals(responseBean.getErrorCode())) {
                        try {
                            // Only the first result is emitted. A missing payload or an empty
                            // result list becomes an error.
                            o = t.getResults().get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        }
                    } else {
                        // A non-"0" reply becomes a ResponseException carrying the server's code
                        // and info.
                        throw new ResponseException(responseBean.getErrorCode(), responseBean.getErrorInfo());
                    }
                    return o;
                });
    }

    /**
     * Each row is an inner array: index 0 is read as a string, 1 as a double, 2 as a long and 3 as
     * an int. With org.json's opt methods, missing entries become "", NaN, 0 and 0. An element
     * that is not an array throws, which ends the loop but keeps the rows already added.
     */
    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArray1 = jsonArray.getJSONArray(i);
                //成交时间
                dealDetailsBean.getDealTimeList().add(jsonArray1.optString(0));
                //成交价格
                dealDetailsBean.getDealPriceList().add(jsonArray1.optDouble(1));
                //成交手数
                dealDetailsBean.getDealHandAmountList().add(jsonArray1.optLong(2));
                //成交标记
                dealDetailsBean.getDealMarkList().add(jsonArray1.optInt(3));
            }
            // The yesterday price is read from index 4 of the first row only. An empty array
            // leaves the bean's default value.
            if (jsonArray.length() > 0) {
                dealDetailsBean.setYesterdayPrice(jsonArray.getJSONArray(0).optDouble(4));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dealDetailsBean;
    }

    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray, double yesterdayPrice, int size) {
        // Builds one TransactionDetailsBean per row. The yesterdayPrice and size arguments are not
        // read.
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        // 每条记录: 时间, 价格, 成交量, 标记("A" 记为 1), 参考价格
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArray1 = jsonArray.getJSONArray(i);
                TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                transactionDetailsBean.setMinute(jsonArray1.optInt(0));
                transactionDetailsBean.setPrice(jsonArray1.optDouble(1));
                transactionDetailsBean.setNum(jsonArray1.optInt(2));
                // Any mark other than exactly "A", including a missing one, becomes flag 0.
                if ("A".equals(jsonArray1.optString(3))) {
                    transactionDetailsBean.setFlag(1);
                } else {
                    transactionDetailsBean.setFlag(0);
                }
                transactionDetailsBean.setLastPrice(jsonArray1.optDouble(4));
                // This is overwritten on every row, so the last row's column 4, cast to float, is
                // what remains. For example, column values 10.5 then 10.6 leave 10.6.
                dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
                dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dealDetailsBean;
    }

    /**
     * Parses rows the same way as the three-argument method, and reverse decides their order. When
     * reverse is true, rows are added from last to first, so the yesterday price ends up taken
     * from the first JSON row. When it is false, the server order is kept, no up/down flags are
     * set, and the last row supplies the yesterday price.
     */
    @Override
    protected DealDetailsBean parseDetailsDataReverseOrder(@NonNull JSONArray jsonArray, boolean reverse) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            if (reverse) {
                for (int i = jsonArray.length() - 1; i >= 0; i--) {
                    JSONArray jsonArray1 = jsonArray.getJSONArray(i);
                    TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                    transactionDetailsBean.setMinute(jsonArray1.optInt(0));
                    transactionDetailsBean.setPrice(jsonArray1.optDouble(1));
                    transactionDetailsBean.setNum(jsonArray1.optInt(2));
                    if ("A".equals(jsonArray1.optString(3))) {
                        transactionDetailsBean.setFlag(1);
                    } else {
                        transactionDetailsBean.setFlag(0);
                    }
                    transactionDetailsBean.setLastPrice(jsonArray1.optDouble(4));
                    dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
                    dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
                }
                // Each row is compared with the one after it in the reversed list, which came from
                // the row before it in the JSON. A higher price gives 0, a lower one gives 1 and
                // an equal one gives -1, and the final row gets no flag. For example, prices
                // [10.0, 10.2, 10.1] reverse to [10.1, 10.2, 10.0], which gives flags 1, 0 and
                // none. This loop only runs after the first loop has finished, so both lists have
                // the same length.
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (i < jsonArray.length() - 1) {
                        TransactionDetailsBean preBean = dealDetailsBean.getTransactionDetailsBeans().get(i + 1);
                        TransactionDetailsBean nowBean = dealDetailsBean.getTransactionDetailsBeans().get(i);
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
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArray1 = jsonArray.getJSONArray(i);
                    TransactionDetailsBean transactionDetailsBean = new TransactionDetailsBean();
                    transactionDetailsBean.setMinute(jsonArray1.optInt(0));
                    transactionDetailsBean.setPrice(jsonArray1.optDouble(1));
                    transactionDetailsBean.setNum(jsonArray1.optInt(2));
                    if ("A".equals(jsonArray1.optString(3))) {
                        transactionDetailsBean.setFlag(1);
                    } else {
                        transactionDetailsBean.setFlag(0);
                    }
                    transactionDetailsBean.setLastPrice(jsonArray1.optDouble(4));
                    dealDetailsBean.setYesterdayPrice((float) transactionDetailsBean.getLastPrice());
                    dealDetailsBean.getTransactionDetailsBeans().add(transactionDetailsBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dealDetailsBean;
    }

    /**
     * The type argument is not read. The refresh repeats the request for the last recorded
     * serviceType, and it returns an empty Flowable when no parameter was cached for that type.
     */
    @Override
    public Flowable getRefreshFlowAble(int type) {
        return getPanKouData(serviceType);
    }
}
