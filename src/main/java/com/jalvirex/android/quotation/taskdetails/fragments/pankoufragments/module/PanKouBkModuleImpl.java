/*
 * Fetches quote panel data for one stock from socket quote services and turns each reply into a
 * bean for the panel. Callers pick a service type through getPanKouData or reqPanKouData. Each
 * such call records the type and its parameter in inherited state and in cacheParameters, keyed by
 * the type as text, so getPanKouData(int) and getRefreshFlowAble can replay the last request
 * later. The stock-detail, order-book and trade-detail methods each send one request, keep its
 * first reply and map it into a bean. Where a reply carries an error code other than "0", it
 * becomes a ResponseException or a callback failure.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.exceptions.ResponseException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Flowable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 北科行情数据源实现
 */

public class PanKouBkModuleImpl extends BasePanKouModuleImpl<StockFieldBean>{

    /**
     * Sets the inherited refreshType to "AB", which isRefresh hands to DateUtils.isRefreshTime.
     */
    public PanKouBkModuleImpl(){
        refreshType = "AB";
    }

    @Override
    public boolean isRefresh(long refreshTime) {
        // Delegates entirely to DateUtils.isRefreshTime, using the "AB" type set in the
        // constructor and false as the flag.
        return DateUtils.isRefreshTime(refreshTime,refreshType,false);
    }

    @Override
    public void reqPanKouData(int serviceType, @NonNull PanKouModuleParameter parameter, ICallBack callBack) {
        // The type and parameter are stored before dispatch so a later getPanKouData(int) or
        // getRefreshFlowAble can replay this request from cacheParameters, where type 6 is stored
        // under "6".
        this.serviceType = serviceType;
        moduleParameter = parameter;
        cacheParameters.put(serviceType+"",parameter);
        // Only service type 6 sends a request here; for any other type the parameter is still
        // cached but the callback is never invoked.
        switch (serviceType){
            case 6:
                reqStockDetail(callBack,
                        ((PanKouModuleParameter) moduleParameter).stockCode,
                        ((PanKouModuleParameter) moduleParameter).stockMarket,
                        ((PanKouModuleParameter) moduleParameter).fields);
                break;
            default:
                break;
        }
    }

    /**
     * 请求静态的股票数据 北科的面板数据
     */
    private void reqStockDetail(ICallBack iCallBack,String stockCode,String stockMarket, int[] fields){
        Parameter parameter = new Parameter();
        // The requested field numbers are flattened into one string by ObjectUtil, and the same
        // array goes to the adapter below so the reply can be read back into StockFieldBean
        // fields.
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        // Market and code are joined with no separator, so market "SZ" and code "000001" are sent
        // as "SZ000001".
        parameter.addParameter("bk_list", stockMarket + stockCode);
        parameter.addParameter("funcno", 32000 + "");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        HighEfficiencyCustomizeTypeAdapter adapter = new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A, 2);

        // The anonymous TypeToken subclass keeps the generic type
        // HighEfficiencyAnalysisObjectBean<StockFieldBean>, which erasure would otherwise drop,
        // for requestGson to deserialize into.
        Type type = new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {}.getType();
        RequestObservableHelper.requestGson(false, false, null, parameter,adapter,type, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                // With a null callback the reply is received and dropped.
                if(iCallBack != null) {
                    ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) object;
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> fieldBean = responseBean.getT();
                    if("0".equals(responseBean.getErrorCode())){
                        try {
                            // Only the first result is passed on; a null body or an empty results
                            // list throws here and is reported as code "-1" with empty info.
                            iCallBack.successCallBack(fieldBean.getResults().get(0));
                        }catch (Exception exception){
                            exception.printStackTrace();
                            iCallBack.failCallBack("-1","");
                        }
                    }else {
                        // Server errors pass the reply's own code and message through unchanged.
                        iCallBack.failCallBack(responseBean.getErrorCode(),responseBean.getErrorInfo());
                    }

                }
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                if(iCallBack != null){
                    iCallBack.failCallBack(errorCode,errorInfo);
                }
            }
        });
    }

    @Override
    public Flowable getPanKouData(int serviceType, @NonNull PanKouModuleParameter moduleParameter) {
        // Same bookkeeping as reqPanKouData, so this request becomes the one that
        // getPanKouData(int) replays.
        this.serviceType = serviceType;
        this.moduleParameter = moduleParameter;
        cacheParameters.put(serviceType+"",moduleParameter);
        Flowable flowable = null;

        // Both branches build the same stock-detail request, so every service type yields a
        // stock-detail Flowable here.
        switch (serviceType){
            case 6:
                flowable = getStockDetail(((PanKouModuleParameter) this.moduleParameter).stockCode,((PanKouModuleParameter) this.moduleParameter).stockMarket,((PanKouModuleParameter) this.moduleParameter).fields);
                break;
            default:
                flowable = getStockDetail(((PanKouModuleParameter) this.moduleParameter).stockCode,((PanKouModuleParameter) this.moduleParameter).stockMarket,((PanKouModuleParameter) this.moduleParameter).fields);
                break;
        }
        return  flowable;
    }

    @Override
    public Flowable getPanKouData(int type) {
        this.serviceType = type;
        // Replays the request last stored for this type; with no cached parameter it returns
        // Flowable.empty(), which completes without emitting, and the stored moduleParameter
        // becomes null.
        moduleParameter = cacheParameters.get(type+"");
        Flowable flowable = Flowable.empty();
        if(moduleParameter != null){
            switch (type){
                case 6:
                    flowable = getStockDetail(((PanKouModuleParameter) moduleParameter).stockCode,((PanKouModuleParameter) moduleParameter).stockMarket,((PanKouModuleParameter) moduleParameter).fields);
                    break;
                default:
                    flowable = getStockDetail(((PanKouModuleParameter) moduleParameter).stockCode,((PanKouModuleParameter) moduleParameter).stockMarket,((PanKouModuleParameter) moduleParameter).fields);
                    break;
            }
        }
        return flowable;
    }
    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    /**
     * 获取HandicapData盘口数据
     */
    @Override
    public Flowable<DealDetailsBean> getHandicapData(String stockCode,String stockMarket) {
        // Keys name DealDetailsBean properties and values give the response field numbers handed
        // to requestObj for them; the price and amount strings each list ten field numbers in
        // matching order.
        Map<String,Object> mapper = new HashMap<>(3);
        mapper.put("dealPriceList","11,12,13,14,15,26,27,28,29,30");
        mapper.put("dealAmountList","21,22,23,24,25,36,37,38,39,40");
        mapper.put("yesterdayPrice",46);
        Parameter parameter = new Parameter();
        // Only the stock code is sent; stockMarket is not part of this request.
        parameter.addParameter("stock_list", stockCode);
        parameter.addParameter("funcno", 9006 + "");
        parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
        // firstElement keeps at most one reply, and toFlowable turns it back into a Flowable for
        // the map below.
        Flowable firstElement = RequestObservableHelper.requestObj(false, false, null, parameter,mapper,DealDetailsBean.class).firstElement().toFlowable();
        return firstElement.map(obj -> {
            ResponseBean<DealDetailsBean> dealDetailsBeanResponseBean = (ResponseBean<DealDetailsBean>) obj;
            // An error code other than "0" is thrown inside map, so subscribers get it through
            // onError instead of a bean.
            if (!"0".equals(dealDetailsBeanResponseBean.getErrorCode())) {
                throw new ResponseException(dealDetailsBeanResponseBean.getErrorCode(),
                        dealDetailsBeanResponseBean.getErrorInfo());
            } else {
                return dealDetailsBeanResponseBean.getT();
            }
        });
    }

    /**
     * 获取十档数据
     */
    @Override
    public Flowable<DealDetailsBean> getTenHandicapData(String stockCode, String stockMarket) {
        // The handler is itself the source of replies; it is built from a request number plus
        // market and code, and its output is observed on the io scheduler.
        SzyCallBackEnqueueHandler socketHandler = new SzyCallBackEnqueueHandler(
                2001, stockMarket, stockCode);
        Flowable<DealDetailsBean> dealDetailsBeanFlowable = socketHandler.observeOn(SchedulerProvider.getInstance().io()).firstElement().toFlowable()
                .map(o -> {
                    // The result holds ten sell levels, then ten buy levels, with "--" filling any
                    // missing levels before parsing.
                    ArrayList<String> mBuyPrices = null, mBuyVols = null, mSellPrices = null, mSellVols = null;
                    QuoteResponse quoteResponse = (QuoteResponse) o;
                    DealDetailsBean dealDetailsBean;
                    ArrayList<QuoteItem> listContain = quoteResponse.quoteItems;
                    if (listContain != null) {
                        // 买价
                        mBuyPrices = listContain.get(0).buyPrices;
                        mBuyVols = listContain.get(0).buyVolumes;
                        if (mBuyPrices != null && mBuyVols != null) {
                            // The buy lists are reversed in place, which also reorders the lists
                            // held by the QuoteItem, and only when both prices and volumes are
                            // present.
                            Collections.reverse(mBuyPrices);
                            Collections.reverse(mBuyVols);
                        }
                        // Buy levels are padded to ten: with 7 buy prices, 3 "--" entries are
                        // appended to both prices and volumes, and a null price list starts from
                        // new empty lists.
                        if (mBuyPrices == null || mBuyPrices.size() < 10) {
                            if (mBuyPrices == null) {
                                mBuyPrices = new ArrayList<>();
                                mBuyVols = new ArrayList<>();
                            }
                            int needfillcount = 10 - mBuyPrices.size();
                            for (int j = 0; j < needfillcount; j++) {
                                mBuyPrices.add("--");
                                mBuyVols.add("--");
                            }
                        }

                        // 卖价
                        mSellPrices = listContain.get(0).sellPrices;
                        mSellVols = listContain.get(0).sellVolumes;
                        // Sell levels get the same padding to ten, but unlike the buy side they
                        // are not reversed.
                        if (mSellPrices == null || mSellPrices.size() < 10) {
                            if (mSellPrices == null) {
                                mSellPrices = new ArrayList<>();
                                mSellVols = new ArrayList<>();
                            }
                            int needfillcount = 10 - mSellPrices.size();
                            for (int j = 0; j < needfillcount; j++) {
                                mSellPrices.add("--");
                                mSellVols.add("--");
                            }
                        }


                        dealDetailsBean = new DealDetailsBean();
                        // Sell levels are added from the last index down, so with sell prices s0,
                        // s1, s2 padded to ten, the price list starts with the seven parsed "--"
                        // entries, then s2, s1, s0, followed by the ten buy levels in list order;
                        // prices and amounts stay index-aligned.
                        for (int i = mSellPrices.size() - 1; i >= 0; i--) {

                            dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(mSellPrices.get(i)));

                            dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(mSellVols.get(i)));

                        }
                        for (int i = 0; i < mBuyPrices.size(); i++) {

                            dealDetailsBean.getDealPriceList().add(NumberUtils.parseDouble(mBuyPrices.get(i)));

                            dealDetailsBean.getDealAmountList().add(NumberUtils.parseDouble(mBuyVols.get(i)));

                        }
                        // 昨收
                        dealDetailsBean.setYesterdayPrice(NumberUtils.parseDouble(listContain.get(0).preClosePrice));
                        /** 委买委卖量额 */
                        float mTotleBuyNum = 0, mTotleSellNum = 0;

                        /** 委买委卖均价 */
                        float mAvgBuyPrice = 0, mAvgSellPrice = 0;

                        // Totals and averages are parsed as floats from the first quote item's
                        // strings and copied straight into the bean.
                        mTotleBuyNum = NumberUtils.parseFloat(listContain.get(0).sumBuy);
                        mTotleSellNum = NumberUtils.parseFloat(listContain.get(0).sumSell);

                        mAvgBuyPrice = NumberUtils.parseFloat(listContain.get(0).averageBuy);
                        mAvgSellPrice = NumberUtils.parseFloat(listContain.get(0).averageSell);

                        dealDetailsBean.setTotalBuyVol(mTotleBuyNum);
                        dealDetailsBean.setTotalSellVol(mTotleSellNum);
                        dealDetailsBean.setAvgBuyPrice(mAvgBuyPrice);
                        dealDetailsBean.setAvgSellPrice(mAvgSellPrice);

                    } else {
                        // When the reply has no quote items, a fresh DealDetailsBean is returned
                        // with no order-book data set.
                        dealDetailsBean = new DealDetailsBean();
                    }

                    return dealDetailsBean;
                });

        return dealDetailsBeanFlowable;
    }


    @Override
    public Flowable<DealDetailsBean> getIncrementalDetailsData(String stockCode,String stockMarket,boolean reverseOrder) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        // The request always starts from "0".
        parameter.addParameter("start", "0");
        parameter.addParameter("funcno", 9009 + "");
        parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");

        //先Str,省掉解析
        Flowable firstElement =
                RequestObservableHelper.requestStr(false, false, null, parameter).observeOn(SchedulerProvider.getInstance().computation()).firstElement().toFlowable();


        // The reply body is taken as raw JSON text and parsed on the computation scheduler;
        // malformed text throws inside map and reaches subscribers as an error.
        return firstElement.map(obj -> {
            ResponseBean<String> stringResponseBean = (ResponseBean<String>) obj;
            JSONArray jsonArray = new JSONArray(stringResponseBean.getT());
            return parseDetailsData(jsonArray);
        });
    }

    @Override
    public Flowable<DealDetailsBean> getQuantitativeDetailsData(String stockCode,String stockMarket,int type) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("market", stockMarket);
        // Asks for 14 records, the same fixed count that parseDetailsData(jsonArray, preClose,
        // type) lays out.
        parameter.addParameter("count", "14");
        parameter.addParameter("funcno", 9031 + "");
        parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");

        //先Str,省掉解析
        return RequestObservableHelper.requestStr(false, false, null, parameter).observeOn(SchedulerProvider.getInstance().computation()).firstElement().toFlowable().map(obj -> {
            ResponseBean<String> stringResponseBean = (ResponseBean<String>) obj;
            JSONObject object = stringResponseBean.getResponseJson();
            double preclose;
            // The previous close comes from "yesterdayClose", else from "fLastClose"; when neither
            // key exists, optDouble returns NaN.
            if (object.has("yesterdayClose")) {
                preclose = object.optDouble("yesterdayClose");
            } else if (object.has("fLastClose")) {
                preclose = object.optDouble("fLastClose");
            } else {
                preclose = object.optDouble("yesterdayClose");
            }

            // The body text is parsed as an array of trade rows, apart from the JSON object used
            // for the previous close.
            JSONArray jsonArray = new JSONArray(stringResponseBean.getT());
            return parseDetailsData(jsonArray, preclose, type);
        });
    }

    /**
     * 获取分笔分页数据
     */
    @Override
    public Flowable<DealDetailsBean> getPagingData(String stockCode,String stockMarket, String startData, String endData,boolean reverseOrder) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", stockCode);
        // endData is sent as the record count; startData is not sent.
        parameter.addParameter("count", endData);
        parameter.addParameter("funcno", 9031 + "");
        parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");

        //先Str,省掉解析
        return RequestObservableHelper.requestStr(false, false, null, parameter).observeOn(SchedulerProvider.getInstance().computation()).firstElement().toFlowable().map(obj -> {
            ResponseBean<String> stringResponseBean = (ResponseBean<String>) obj;
            JSONArray jsonArray = new JSONArray(stringResponseBean.getT());
            // Row parsing, including the trade-mark mapping, is left to
            // parseDetailsDataReverseOrder.
            return parseDetailsDataReverseOrder(jsonArray, reverseOrder);
        });
    }


    /**
     * Reactive form of reqStockDetail with the same request and parsing, but the first
     * StockFieldBean is emitted as a BaseFieldBean, and an error code or an empty result list ends
     * the stream with an error instead of a callback.
     */
    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockCode,String stockMarket , int[] fields) {
        Parameter parameter = new Parameter();
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        parameter.addParameter("bk_list", stockMarket + stockCode);
        parameter.addParameter("funcno", 32000 + "");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        HighEfficiencyCustomizeTypeAdapter adapter = new HighEfficiencyCustomizeTypeAdapter(StockFieldBean.class, fields, SocketType.A, 2);
        Type type = new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {
        }.getType();
        Flowable flowable = RequestObservableHelper.requestGson(false, false, null, parameter,
                adapter,
                type).firstElement().toFlowable();
        return flowable.map(obj -> {
            ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> highEfficiencyAnalysisObjectBeanResponseBean =
                    (ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>) obj;
            HighEfficiencyAnalysisObjectBean<StockFieldBean> fieldBean = highEfficiencyAnalysisObjectBeanResponseBean.getT();
            if ("0".equals(highEfficiencyAnalysisObjectBeanResponseBean.getErrorCode())) {
                try {
                    // An empty results list makes get(0) throw, and the rethrow turns that into an
                    // error on the stream.
                    return fieldBean.getResults().get(0);
                } catch (Exception exception) {
                    throw exception;
                }
            } else {
                throw new ResponseException(highEfficiencyAnalysisObjectBeanResponseBean.getErrorCode(),
                        highEfficiencyAnalysisObjectBeanResponseBean.getErrorInfo());
            }
        });
    }

    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockCode, int[] fields) {
        return null;
    }


    /**
     * Rows hold time, price, hand amount, mark and previous close at positions 0 to 4; the opt
     * getters fill missing cells with defaults, such as NaN for a missing price.
     */
    @NonNull
    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            // A row that is not an array throws out of the loop; the exception is printed and the
            // bean keeps only the rows read before it, with no previous close set.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray array = jsonArray.getJSONArray(i);
                dealDetailsBean.getDealTimeList().add(array.optString(0));
                dealDetailsBean.getDealPriceList().add(array.optDouble(1));
                dealDetailsBean.getDealHandAmountList().add(array.optLong(2));
                dealDetailsBean.getDealMarkList().add(array.optInt(3));
            }
            if (jsonArray.length() > 0) {
                // The previous close comes from the fifth element of the first row only, read as
                // a double.
                dealDetailsBean.setYesterdayPrice(jsonArray.getJSONArray(0).optDouble(4));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dealDetailsBean;
    }

    /**
     * Lays out exactly 14 rows and aligns real rows to the end: with 10 rows, lenthtemp is 10,
     * slots 0 to 3 get -1 placeholders and slots 4 to 13 take rows 0 to 9.
     */
    @NonNull
    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray, double preClose, int type) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        boolean ishave = false;
        // -1 marks a reply with 14 or more rows; then 14 - lenthtemp is 15, which the loop never
        // reaches, so ishave stays false and only the first 14 rows are copied.
        int lenthtemp = -1;
        if (jsonArray.length() < 14) {
            lenthtemp = jsonArray.length();
        }
        for (int i = 0; i < 14; i++) {
            // ishave turns true at the first real slot and stays true, so it ends true only when
            // the reply had 1 to 13 rows; an empty reply gives 14 placeholder rows and false.
            if (14 - lenthtemp == i) {
                ishave = true;
            }
            if (lenthtemp == -1) {
                JSONArray array = jsonArray.optJSONArray(i);
                // A missing or non-array row is skipped, so the lists can end up shorter than 14.
                if (array != null) {
                    dealDetailsBean.getDealTimeList().add(array.optString(0));
                    dealDetailsBean.getDealPriceList().add(array.optDouble(1));
                    dealDetailsBean.getDealHandAmountList().add(array.optLong(2));
                    dealDetailsBean.getDealMarkList().add(array.optInt(3));
                }
            } else {
                if (!ishave) {
                    dealDetailsBean.getDealTimeList().add("-1");
                    dealDetailsBean.getDealPriceList().add((double) -1);
                    dealDetailsBean.getDealHandAmountList().add((long) -1);
                    dealDetailsBean.getDealMarkList().add(-1);
                } else {
                    JSONArray array = jsonArray.optJSONArray(i - (14 - lenthtemp));
                    if (array != null) {
                        dealDetailsBean.getDealTimeList().add(array.optString(0));
                        dealDetailsBean.getDealPriceList().add(array.optDouble(1));
                        dealDetailsBean.getDealHandAmountList().add(array.optLong(2));
                        dealDetailsBean.getDealMarkList().add(array.optInt(3));
                    }
                }
            }
        }
        // The previous close comes from the caller, not from the rows.
        dealDetailsBean.setYesterdayPrice(preClose);
        dealDetailsBean.setIsHave(ishave);
        return dealDetailsBean;
    }

    @NonNull
    @Override
    protected DealDetailsBean parseDetailsDataReverseOrder(@NonNull JSONArray jsonArray, boolean isReverseOrder) {
        DealDetailsBean dealDetailsBean = new DealDetailsBean();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray array = jsonArray.getJSONArray(i);
                dealDetailsBean.getDealTimeList().add(array.optString(0));
                dealDetailsBean.getDealPriceList().add(array.optDouble(1));
                dealDetailsBean.getDealHandAmountList().add(array.optLong(2));
                // Only the string "A" in the fourth cell maps to mark 1; anything else, including
                // a missing cell, maps to 0.
                if ("A".equals(array.optString(3))) {
                    dealDetailsBean.getDealMarkList().add(1);
                } else {
                    dealDetailsBean.getDealMarkList().add(0);
                }
                // Each row overwrites the previous close, so the fifth cell of the last row is the
                // one kept.
                dealDetailsBean.setYesterdayPrice(array.optDouble(4));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dealDetailsBean;
    }

    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
       // Replays through getPanKouData(int) with the service type stored by the latest
       // getPanKouData or reqPanKouData call, not the passed serviceType.
       return getPanKouData(this.serviceType);
    }
}
