/*
 * Fetches quote data for one contract from a socket quote service: a deal summary, trade-by-trade
 * deal rows, a fixed set of level-five quote fields and a profit table by price level. A numeric
 * service type selects the request. reqPanKouData answers through an ICallBack, and getPanKouData
 * returns an RxJava Flowable. Both record the type and parameter and cache the parameter per type,
 * so the one-argument getPanKouData can replay the last request for that type. Each request builds
 * a Parameter with a funcno and urlName, sends it through RequestObservableHelper or
 * RequestHelper, and turns the JSON rows into DealDetailsBean or NDOProfitBean objects. A set of
 * private callback methods taking HandicapDetailsParam does the same through RequestHelper with
 * disk caching and its own parse helpers.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.module;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.parameter.HandicapDetailsParam;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOProfitBean;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.StockDetailPanKouBean;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the BasePanKouModuleImpl hooks; serviceType, moduleParameter, cacheParameters and
 * stockType are not declared in this class, so they come from the superclass chain.
 */
public class NDOContractDealDetailsModuleImpl extends BasePanKouModuleImpl{
    private static final String DEALDETAILS_TIMER = "NDO_CONTRACT_DEALDETAILS_TIMER";
    /* 请求行情数字域：前10个对应成交价列表，其后10个对应成交量列表，最后一个对应昨收 */
    final private int fields[] = {60, 59, 58, 57, 56, 51, 52, 53,
            54, 55, 70, 69, 68, 67, 66, 61,62,63,64,65, 12};

    /**
     * Callback entry point; only service types 0 (deal summary), 4 (paged deal rows) and 6
     * (level-five fields) send a request.
     */
    @Override
    public void reqPanKouData(int serviceType, @NonNull PanKouModuleParameter moduleParameter, ICallBack callBack) {
        // The type and parameter are stored before dispatch, and the parameter is cached under the
        // type's decimal string (type 4 is stored under "4"), which lets getPanKouData(int)
        // reissue the request later; a type other than 0, 4 or 6 is still cached but sends nothing
        // and never calls back.
        this.serviceType=serviceType;
        this.moduleParameter = moduleParameter;
        cacheParameters.put(serviceType+"", moduleParameter);
        switch (serviceType){
            case 0:
                reqHandicapData(callBack,moduleParameter.getStockCode(),moduleParameter.getStockMarket());
                break;
            case 4:
                //分页查询成交明细数据
                reqPagingData(callBack,moduleParameter.getStockCode(),moduleParameter.getStockMarket(),moduleParameter.getCurPage(),moduleParameter.getPageNum(),moduleParameter.isReverse());
                break;
            case 6://五档数据
                reqStockDetail(callBack,moduleParameter.getStockCode(),moduleParameter.getStockMarket(),moduleParameter.getFields());
                break;
            default:
                break;
        }
    }


    /**
     * Requests deal rows with funcno 6207, sending pageNum as the row count, and delivers them
     * through parseDetailsDataReverseOrder, so times reach the caller as minutes of the day.
     */
    private void reqPagingData(ICallBack callBack,String stockCode,String stockMarket,String curPage,String pageNum,boolean isReverse){
        Parameter param = new Parameter();
        param.addParameter("SecurityID",stockCode);
        param.addParameter("market",stockMarket);
        param.addParameter("count",pageNum);
        param.addParameter("funcno", "6207");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        RequestObservableHelper.requestStr(false, false, null, param, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                // Parsing happens only when a callback exists, so with a null callback the reply
                // is dropped without any further work.
                if(callBack!=null){
                    JSONObject result = null;
                    try {
                        // A null reply, a body that is not a JSON object, a missing results array
                        // (the parser then throws NullPointerException on length()) or a time with
                        // no colon all end in the catch below, and the caller gets code "-1" with
                        // an empty reason.
                        result = new JSONObject(data.toString());
                        JSONArray resultArray = result.optJSONArray("results");
                        callBack.successCallBack(parseDetailsDataReverseOrder(resultArray,isReverse));//是否倒序
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.failCallBack("-1","");
                    }
                }
            }

            @Override
            public void failCallBack(String errorCode, String reason) {
                if(callBack!=null){
                    callBack.failCallBack(errorCode,reason);
                }
            }
        });
    }
    /**
     * Asks funcno 6204 for the 21 quote numbers in fields and lets requestObj fill a
     * DealDetailsBean by position.
     */
    private void reqHandicapData(ICallBack callBack, String stockCode, String stockMarket) {
        Parameter param = new Parameter();
        // FieldTypeArrayToString turns the fields array into the request's field string; the
        // mapper below addresses values by their position in this array, so adding or reordering
        // entries in fields needs the same change in the mapper.
        param.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        param.addParameter("SecurityID", stockCode);
        param.addParameter("market", stockMarket);
        param.addParameter("funcno", "6204");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        //字段名与返回数据下标的映射
        HashMap<String, Object> mapper = new HashMap<>(3);
        // Mapper keys are bean properties and values are positions in the reply: positions 0 to 9
        // fill dealPriceList, 10 to 19 dealAmountList, and position 20, the 21st and last entry of
        // fields, the yesterday price.
        mapper.put("dealPriceList","0,1,2,3,4,5,6,7,8,9");
        mapper.put("dealAmountList","10,11,12,13,14,15,16,17,18,19");
        mapper.put("yesterdayPrice", 20);
        RequestObservableHelper.requestObj(false, false, null, param,mapper,DealDetailsBean.class,new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                if (callBack != null) {
                    ResponseBean<DealDetailsBean> response = (ResponseBean<DealDetailsBean>) data;
                    // Any error code other than the string "0", including a null code, is passed
                    // on as a failure with the server's own code and message; the bean is
                    // delivered only on "0".
                    if(!"0".equals(response.getErrorCode())){
                        callBack.failCallBack(response.getErrorCode(),response.getErrorInfo());
                        return;
                    }
                    // A success without payload still yields an empty DealDetailsBean, so this
                    // path never hands the caller null.
                    callBack.successCallBack(response.getT()==null?new DealDetailsBean():response.getT());
                }
            }

            @Override
            public void failCallBack(String errorCode, String reason) {
                if (callBack != null) {
                    callBack.failCallBack(errorCode, reason);
                }
            }
        });

    }
    /**
     * Requests a fixed list of 38 quote fields with funcno 6204 and lets requestList build
     * StockDetailPanKouBean objects from a dataMap that pairs each field number with its position
     * in the list.
     */
    private void reqStockDetail(ICallBack callBack, String code, String market, int[] fields) {
        // Order matters here: each entry's position in this list becomes its index in dataMap, so
        // inserting an entry shifts the index of every entry after it.
        ArrayList<Integer> fieldArray = new ArrayList<Integer>();
        fieldArray.add(56);//最低价（相当与旧版最低价）
        fieldArray.add(66);//均价
        fieldArray.add(51);//总手
        fieldArray.add(61);//今年结算价 （参考值/仅供参考，期货以上一交易日结算价来判断，沪市才有）
        fieldArray.add(2);//开盘价（沪市传过期货数字域优化后需要判断下期货才给）
        fieldArray.add(3);//收盘价
        fieldArray.add(1);//最新价 （相当与旧版的现价）
        fieldArray.add(30);//买一价（仅供参考）
        fieldArray.add(26);//买一量
        fieldArray.add(27);//卖一价
        fieldArray.add(31);//卖一量
        fieldArray.add(71);//买二价
        fieldArray.add(28);//买二量
        fieldArray.add(29);//卖二价
        fieldArray.add(72);//卖二量
        fieldArray.add(73);//买三价
        fieldArray.add(74);//买三量
        fieldArray.add(75);//卖三价
        fieldArray.add(40);//卖三量
        fieldArray.add(76);//买四价
        fieldArray.add(17);//买四量
        fieldArray.add(44);//卖四价
        fieldArray.add(9);//卖四量
        fieldArray.add(45);//买五价（仅供参考）
        fieldArray.add(10);//买五量
        fieldArray.add(6);//卖五价
        fieldArray.add(11);//卖五量
        fieldArray.add(19);//委托买单（相当于旧版委买）
        fieldArray.add(36);//委托卖单（相对于旧版委卖）
        fieldArray.add(18);//委托买入价（相当于报买价）
        fieldArray.add(12);//委托卖出价（相当于报卖价）
        fieldArray.add(4);//量比
        fieldArray.add(21);//成交额（相对于旧版成交金额）
        fieldArray.add(5);//涨幅（相对于旧版涨幅）
        fieldArray.add(16);//涨速
        fieldArray.add(14);//市盈率（动）（仅供参考）
        fieldArray.add(37);//持仓量
        fieldArray.add(46);//买卖价差
        //创建hashMap制作requestTags
        StringBuilder field = new StringBuilder();
        StringBuilder fieldIndex = new StringBuilder();
        // For the first two entries the loop yields fieldIndex "56:0,66:1," and field "56:66:";
        // the last pair appended is "46:37," because the list has 38 entries, indexed 0 to 37.
        for (int i = 0; i < fieldArray.size(); i++) {
            fieldIndex.append(fieldArray.get(i)).append(":").append(i).append(",");
            field.append(fieldArray.get(i)).append(":");
        }
        HashMap<String, String> mapper = new HashMap<>();
        // toString() copies the text now, so the dataMap value keeps its trailing comma; the trim
        // below changes only the two builders.
        mapper.put("dataMap", fieldIndex.toString());//数据模型格式  key:value
        //最后去掉末尾的分隔符
        if (field.length() > 0) {
            field.delete(field.length() - 1, field.length());
            fieldIndex.delete(fieldIndex.length() - 1, fieldIndex.length());
        }
        Parameter param = new Parameter();
        param.addParameter("field", field.toString());
        param.addParameter("SecurityID", code);
        param.addParameter("market", market);
        param.addParameter("funcno", "6204");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        // Success data goes to the caller unchanged, in whatever form requestList delivers it.
        RequestObservableHelper.requestList(false, false, null, param, mapper, StockDetailPanKouBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                if (callBack != null) {
                    callBack.successCallBack(data);
                }
            }
            @Override
            public void failCallBack(String errorCode, String reason) {
                if (callBack != null) {
                    callBack.failCallBack(errorCode, reason);
                }
            }
        });
    }
    /**
     * Flowable counterpart of reqPanKouData covering more types: 0 and any unknown type load the
     * deal summary, 1 a fixed number of deal rows, 2 incremental rows, 4 a page of deal rows, 6
     * the level-five fields and 8 the profit table; 5 and 7 go to overrides that return null in
     * this class, so the caller gets null for them.
     */
    @Override
    public Flowable getPanKouData(int serviceType, @NonNull PanKouModuleParameter moduleParameter) {
        // As on the callback path, the type and parameter are recorded and the parameter cached
        // under the type's string key before any request is built.
        this.serviceType=serviceType;
        this.moduleParameter = moduleParameter;
        cacheParameters.put(serviceType+"", moduleParameter);
        Flowable flowable;
        switch (serviceType){
            case 0:
                flowable=getHandicapData(moduleParameter.getStockCode(), moduleParameter.getStockMarket());
                break;
            case 4:
                flowable=getPagingData(moduleParameter.getStockCode(), moduleParameter.getStockMarket(), moduleParameter.getCurPage(), moduleParameter.getPageNum(), moduleParameter.isReverse());
                break;
            case 5:
                flowable=getTenHandicapData(moduleParameter.getStockCode(), moduleParameter.getStockMarket());
                break;
            case 2:
                flowable=getIncrementalDetailsData(moduleParameter.getStockCode(), moduleParameter.getStockMarket(), moduleParameter.isReverse());
                break;
            case 1:
                flowable=getQuantitativeDetailsData(moduleParameter.getStockCode(), moduleParameter.getStockMarket(), moduleParameter.getSize());
                break;
            case 6:
                flowable=getStockDetail(moduleParameter.getStockCode(), moduleParameter.getStockMarket(), moduleParameter.getFields());
                break;
            case 7:
                flowable=getStockDetail(moduleParameter.getStockCode(), moduleParameter.getFields());
                break;
            case 8:
                flowable=getProfitDetails(moduleParameter.getStockCode(),moduleParameter.getStockMarket(),moduleParameter.getPriceRatioChange(),moduleParameter.getPriceLevel());
                break;
            default:
                flowable=getHandicapData(moduleParameter.getStockCode(), moduleParameter.getStockMarket());
                break;
        }
        return flowable;
    }

    /**
     * Replays the last request for serviceType with the parameter cached by either entry point,
     * using the same type mapping; it also overwrites moduleParameter with the cached value, which
     * is null when that type was never requested.
     */
    @Override
    public Flowable getPanKouData(int serviceType) {
        this.serviceType=serviceType;
        moduleParameter=cacheParameters.get(serviceType+"");
        Flowable flowable;
        // With nothing cached for the type it returns Flowable.empty(), which completes without
        // emitting, rather than null.
        if(moduleParameter != null){
            switch (serviceType){
                case 0:
                    flowable=getHandicapData(((PanKouModuleParameter) moduleParameter).getStockCode(), ((PanKouModuleParameter) moduleParameter).getStockMarket());
                    break;
                case 4:
                    flowable=getPagingData(((PanKouModuleParameter) moduleParameter).getStockCode(), ((PanKouModuleParameter) moduleParameter).getStockMarket(), ((PanKouModuleParameter) moduleParameter).getCurPage(), ((PanKouModuleParameter) moduleParameter).getPageNum(), ((PanKouModuleParameter) moduleParameter).isReverse());
                    break;
                case 5:
                    flowable=getTenHandicapData(((PanKouModuleParameter) moduleParameter).getStockCode(), ((PanKouModuleParameter) moduleParameter).getStockMarket());
                    break;
                case 2:
                    flowable=getIncrementalDetailsData(((PanKouModuleParameter) moduleParameter).getStockCode(), ((PanKouModuleParameter) moduleParameter).getStockMarket(), ((PanKouModuleParameter) moduleParameter).isReverse());
                    break;
                case 1:
                    flowable=getQuantitativeDetailsData(((PanKouModuleParameter) moduleParameter).getStockCode(), ((PanKouModuleParameter) moduleParameter).getStockMarket(), ((PanKouModuleParameter) moduleParameter).getSize());
                    break;
                case 6:
                    flowable=getStockDetail(((PanKouModuleParameter) moduleParameter).getStockCode(), ((PanKouModuleParameter) moduleParameter).getStockMarket(), ((PanKouModuleParameter) moduleParameter).getFields());
                    break;
                case 7:
                    flowable=getStockDetail(((PanKouModuleParameter) moduleParameter).getStockCode(), ((PanKouModuleParameter) moduleParameter).getFields());
                    break;
                case 8:
                    flowable=getProfitDetails(((PanKouModuleParameter) moduleParameter).getStockCode(),((PanKouModuleParameter) moduleParameter).getStockMarket(),((PanKouModuleParameter) moduleParameter).getPriceRatioChange(),((PanKouModuleParameter) moduleParameter).getPriceLevel());
                    break;
                default:
                    flowable=getHandicapData(((PanKouModuleParameter) moduleParameter).getStockCode(), ((PanKouModuleParameter) moduleParameter).getStockMarket());
                    break;
            }
        }else {
            flowable= Flowable.empty();
        }
        return flowable;
    }

    /**
     * 逻辑调用：请求成交数据（返回DealDetailsBean）
     */
    @Override
    protected Flowable<DealDetailsBean> getHandicapData(String stockCode, String stockMarket) {
        // Builds the same 6204 request and index mapper as reqHandicapData, but does not check the
        // error code or replace a missing payload; the first item requestObj emits is passed on as
        // is.
        Parameter param = new Parameter();
        param.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        param.addParameter("SecurityID", stockCode);
        param.addParameter("market", stockMarket);
        param.addParameter("funcno", "6204");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        //字段名与返回数据下标的映射
        HashMap<String, Object> mapper = new HashMap<>(3);
        mapper.put("dealPriceList","0,1,2,3,4,5,6,7,8,9");
        mapper.put("dealAmountList","10,11,12,13,14,15,16,17,18,19");
        mapper.put("yesterdayPrice", 20);
        // firstElement().toFlowable() keeps only the first emission and then completes, so the
        // result emits at most once; if requestObj completes without emitting, the result is
        // empty.
        return RequestObservableHelper.requestObj(false, false, null, param,mapper,DealDetailsBean.class).firstElement().toFlowable();
    }

    /**
     * Returns null, so service type 5 gives callers a null Flowable, not an empty one.
     */
    @Override
    protected Flowable<DealDetailsBean> getTenHandicapData(String stockCode, String stockMarket) {
        return null;
    }

    /**
     * 逻辑调用：请求增量数据
     */
    @Override
    protected Flowable<DealDetailsBean> getIncrementalDetailsData(String stockCode, String stockMarket, boolean reverse) {
        // Asks funcno 6206 for rows with start fixed at "0"; it is the only requestStr call here
        // that passes true for both leading flags.
        Parameter param = new Parameter();
        param.addParameter("SecurityID", stockCode);
        param.addParameter("market", stockMarket);
        param.addParameter("start", "0");
        param.addParameter("funcno", "6206");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        return RequestObservableHelper.requestStr(true, true, null, param).firstElement().toFlowable()
                .flatMap(o -> {
                    JSONObject result;
                    try {
                        // A body that is not a JSON object becomes an error signal wrapping the
                        // JSONException; a missing results array passes null on, and
                        // parseDetailsData then returns an empty bean because its catch-all
                        // absorbs the NullPointerException.
                        result = new JSONObject(String.valueOf(o));
                        JSONArray resultArray = result.optJSONArray("results");
                        return Flowable.just(parseDetailsData(resultArray));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return Flowable.error(new Throwable(e));
                    }
                });
    }

    /**
     * 逻辑调用：请求定量数据
     */
    @Override
    protected Flowable<DealDetailsBean> getQuantitativeDetailsData(String stockCode, String stockMarket, int size) {
        // Asks funcno 6207 for size rows, sending size as text (size 50 is sent as count "50"),
        // and parses them with parseDetailsData, so times stay as returned and the position and
        // status columns are kept, unlike the paging path.
        Parameter param = new Parameter();
        param.addParameter("SecurityID", stockCode);
        param.addParameter("market", stockMarket);
        param.addParameter("count", String.valueOf(size));
        param.addParameter("funcno", "6207");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, param).firstElement().toFlowable()
                .flatMap(o -> {
                    JSONObject result;
                    try {
                        result = new JSONObject(String.valueOf(o));
                        JSONArray resultArray = result.optJSONArray("results");
                        return Flowable.just(parseDetailsData(resultArray));
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                        return Flowable.error(new Throwable(e));
                    }
                });
    }

    /**
     * 逻辑调用：请求成交明细数据
     */
    @SuppressLint("CheckResult")
    @Override
    protected Flowable<DealDetailsBean> getPagingData(String stockCode, String stockMarket, String curPage, String pageNum, boolean reverse) {
        // Same 6207 request as the callback paging path, with the count taken from pageNum, parsed
        // with parseDetailsDataReverseOrder so times become minutes of the day.
        Parameter param = new Parameter();
        param.addParameter("SecurityID", stockCode);
        param.addParameter("market", stockMarket);
        param.addParameter("count", pageNum);
        param.addParameter("funcno", "6207");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        // observeOn moves the JSON parsing onto the computation scheduler, off the thread that
        // delivers the socket text; later operators run there too unless the subscriber switches
        // again.
        return RequestObservableHelper.requestStr(false, false, null, param).firstElement().toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object socketStr) throws Exception {
                        // Catching Exception, not only JSONException, also turns a missing results
                        // array (NullPointerException) or a time with no colon
                        // (ArrayIndexOutOfBoundsException) into an error signal instead of a
                        // throw.
                        try {
                            JSONObject resultJsonObject = new JSONObject(socketStr.toString());
                            JSONArray resultArray = resultJsonObject.optJSONArray("results");
                            return Flowable.just(parseDetailsDataReverseOrder(resultArray,reverse));
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                            return Flowable.error(new Throwable(e));
                        }
                    }
                });
    }

    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String code, String market, int[] fields) {
        // Same 38-field request and dataMap as reqStockDetail; the two lists must be edited
        // together, or the callback and Flowable paths will map fields to different indexes.
        ArrayList<Integer> fieldArray = new ArrayList<Integer>();
        fieldArray.add(56);//最低价（相当与旧版最低价）
        fieldArray.add(66);//均价
        fieldArray.add(51);//总手
        fieldArray.add(61);//今年结算价 （参考值/仅供参考，期货以上一交易日结算价来判断，沪市才有）
        fieldArray.add(2);//开盘价（沪市传过期货数字域优化后需要判断下期货才给）
        fieldArray.add(3);//收盘价
        fieldArray.add(1);//最新价 （相当与旧版的现价）
        fieldArray.add(30);//买一价（仅供参考）
        fieldArray.add(26);//买一量
        fieldArray.add(27);//卖一价
        fieldArray.add(31);//卖一量
        fieldArray.add(71);//买二价
        fieldArray.add(28);//买二量
        fieldArray.add(29);//卖二价
        fieldArray.add(72);//卖二量
        fieldArray.add(73);//买三价
        fieldArray.add(74);//买三量
        fieldArray.add(75);//卖三价
        fieldArray.add(40);//卖三量
        fieldArray.add(76);//买四价
        fieldArray.add(17);//买四量
        fieldArray.add(44);//卖四价
        fieldArray.add(9);//卖四量
        fieldArray.add(45);//买五价（仅供参考）
        fieldArray.add(10);//买五量
        fieldArray.add(6);//卖五价
        fieldArray.add(11);//卖五量
        fieldArray.add(19);//委托买单（相当于旧版委买）
        fieldArray.add(36);//委托卖单（相对于旧版委卖）
        fieldArray.add(18);//委托买入价（相当于报买价）
        fieldArray.add(12);//委托卖出价（相当于报卖价）
        fieldArray.add(4);//量比
        fieldArray.add(21);//成交额（相对于旧版成交金额）
        fieldArray.add(5);//涨幅（相对于旧版涨幅）
        fieldArray.add(16);//涨速
        fieldArray.add(14);//市盈率（动）（仅供参考）
        fieldArray.add(37);//持仓量
        fieldArray.add(46);//买卖价差
        //创建hashMap制作requestTags
        StringBuilder field = new StringBuilder();
        StringBuilder fieldIndex = new StringBuilder();
        // Produces the same strings as in reqStockDetail: "56:0,66:1,..." for dataMap and
        // "56:66:..." for the field parameter.
        for (int i = 0; i < fieldArray.size(); i++) {
            fieldIndex.append(fieldArray.get(i)).append(":").append(i).append(",");
            field.append(fieldArray.get(i)).append(":");
        }
        HashMap<String, String> mapper = new HashMap<>();
        mapper.put("dataMap", fieldIndex.toString());//数据模型格式  key:value
        //最后去掉末尾的分隔符
        if (field.length() > 0) {
            field.delete(field.length() - 1, field.length());
            fieldIndex.delete(fieldIndex.length() - 1, fieldIndex.length());
        }
        Parameter param = new Parameter();
        param.addParameter("field", field.toString());
        param.addParameter("SecurityID", code);
        param.addParameter("market", market);
        param.addParameter("funcno", "6204");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        // Only the first item requestList emits is passed on, after which the Flowable completes.
        return RequestObservableHelper.requestList(false, false, null, param, mapper, StockDetailPanKouBean.class).firstElement().toFlowable();
    }

    /**
     * Returns null, so service type 7 gives callers a null Flowable.
     */
    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockCodes, int[] fields) {
        return null;
    }

    @Override
    public Flowable<ArrayList<NDOProfitBean>> getProfitDetails(String code, String market, String priceRatioChange, String priceLevel) {
        // Requests funcno 6212 with the price change ratio as percent and the price level as
        // level, and turns the reply into one NDOProfitBean per row.
        Parameter param = new Parameter();
        param.addParameter("SecurityID", code);
        param.addParameter("market", market);
        param.addParameter("percent", priceRatioChange);
        param.addParameter("level", priceLevel);
        param.addParameter("funcno", "6212");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        return RequestObservableHelper.requestStr(false,false,null,param).firstElement().toFlowable()
                .flatMap(o -> {
                    JSONArray ndoDataArray;
                    Flowable<ArrayList<NDOProfitBean>> flowable;
                    try {
                        // Unlike the other Flowable paths, the emission is treated as a
                        // ResponseBean whose payload is the rows array text itself, not an object
                        // with a results key; a ClassCastException or a non-JSON error from
                        // parseProfitData escapes this catch and reaches subscribers as an error,
                        // because flatMap routes exceptions thrown by its function to onError.
                        ndoDataArray = new JSONArray((String)((ResponseBean)o).getT());
                        flowable = Flowable.just(parseProfitData(ndoDataArray));
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                        flowable = Flowable.error(new Throwable(e));
                    }
                    return flowable;
                });
    }

    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray resultArray) {
        // Fills DealDetailsBean's parallel lists with one entry per row: column 0 time text, 1
        // price, 2 volume, 3 mark, 5 added position and 6 status; missing columns fall back to the
        // org.json opt defaults, "" for strings, NaN for doubles and 0 for ints and longs.
        DealDetailsBean dealDetailsBean=new DealDetailsBean();
        // Every exception is caught, so a row that is not an array ends parsing there and the rows
        // already read are returned; getJSONArray fails before anything is added for that row, so
        // the lists keep equal length.
        try {
            for (int i = 0; i < resultArray.length(); i++) {
                JSONArray singleDataArray = resultArray.getJSONArray(i);
                dealDetailsBean.getDealTimeList().add(singleDataArray.optString(0));
                dealDetailsBean.getDealPriceList().add(singleDataArray.optDouble(1));
                dealDetailsBean.getDealHandAmountList().add(singleDataArray.optLong(2)) ;
                dealDetailsBean.getDealMarkList().add(singleDataArray.optInt(3));
                dealDetailsBean.getAddPositionList().add(singleDataArray.optInt(5));
                dealDetailsBean.getShStatusList().add(singleDataArray.optInt(6));

            }
            // Column 4 is read only from the first row; with no rows the yesterday price keeps the
            // bean's default.
            if(resultArray.length()>0){
                dealDetailsBean.setYesterdayPrice(resultArray.getJSONArray(0).optDouble(4));
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
        return dealDetailsBean;
    }

    /**
     * Returns null; nothing in this class calls this overload.
     */
    @Override
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray, double yesterdayPrice, int size) {
        return null;
    }

    /**
     * 解析成交明细数据，成交时间转换为当日分钟数
     *
     * @param jsonArray 请求返回的数据
     * @param reverse  是否倒序（此处未使用）
     */
    @Override
    protected DealDetailsBean parseDetailsDataReverseOrder(@NonNull JSONArray jsonArray, boolean reverse) {
        DealDetailsBean dealDetailsBean=new DealDetailsBean();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray singleDataArray = jsonArray.getJSONArray(i);

                // The time is split on colons and only the first two parts are used: "09:35" or
                // "09:35:20" both become 9*60+35 = 575, stored as the text "575".
                String[] timeArray=singleDataArray.optString(0).split(":");
                // The time is converted before any list is touched, so a bad time stops the loop
                // without leaving the lists uneven; a non-numeric part throws
                // NumberFormatException, caught below, while a time with no colon throws
                // ArrayIndexOutOfBoundsException, which is not caught here and reaches the caller.
                dealDetailsBean.getDealTimeList().add(Integer.parseInt(timeArray[0])*60+Integer.parseInt(timeArray[1])+"");
                dealDetailsBean.getDealPriceList().add(singleDataArray.optDouble(1));
                dealDetailsBean.getDealHandAmountList().add(singleDataArray.optLong(2));
                dealDetailsBean.getDealMarkList().add(singleDataArray.optInt(3));
                // The yesterday price is overwritten on each row, so the last row's column 4 is
                // kept; columns 5 and 6 are not read on this path.
                dealDetailsBean.setYesterdayPrice(singleDataArray.optDouble(4));
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }catch (NumberFormatException e){
            ThrowableExtension.printStackTrace(e);
        }
        return dealDetailsBean;
    }
    /**
     * Callback version of the 6212 profit request, sent through RequestHelper.requestString with
     * CacheType.DISK_W and parsed from the results array by the private parseProfitData, which
     * calls back on success.
     */
    private void getProfitDetails(ICallBack callBack,HandicapDetailsParam inParam){
        Parameter param = new Parameter();
        param.addParameter("SecurityID",inParam.getStockCode());
        param.addParameter("market",inParam.getMarket());
        param.addParameter("percent",inParam.getPriceRatioChange());
        param.addParameter("level",inParam.getPriceLevel());
        param.addParameter("funcno", "6212");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        RequestHelper.requestString(true, CacheType.DISK_W, param, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                // Only JSONException becomes failure "-999" with the parse message; a missing
                // results array gives parseProfitData null, and its NullPointerException is not
                // caught here. Like all the private callback methods here, this one needs a
                // non-null callBack.
                try {
                    JSONObject resultJsonObject = new JSONObject(String.valueOf(data));
                    JSONArray resultArray = resultJsonObject.optJSONArray("results");
                    parseProfitData(resultArray,callBack);
                }catch (JSONException e){
                    ThrowableExtension.printStackTrace(e);
                    callBack.failCallBack("-999","解析成交明细数据失败,"+e.getMessage());
                }
            }

            @Override
            public void failCallBack(String errorCode, String reason) {
                callBack.failCallBack(errorCode,reason);
            }
        });
    }
    /**
     * Sends curPage and pageNum as decimal strings to funcno 6205, with the code under stock_code
     * and the url name HQ_URL_SOCKET; every other request here uses SecurityID and
     * HQ_OP_URL_SOCKET.
     */
    private void getPagingData(ICallBack callBack,String stockCode,String stockMarket,int curPage,int pageNum){
        Parameter param = new Parameter();
        param.addParameter("stock_code",stockCode);
        param.addParameter("market",stockMarket);
        param.addParameter("curPage",curPage+"");
        param.addParameter("pageNum",pageNum+"");
        param.addParameter("funcno", "6205");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        RequestHelper.requestString(true, CacheType.DISK_W, param, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                try {
                    JSONObject resultJsonObject = new JSONObject(data.toString());
                    JSONArray resultArray = resultJsonObject.optJSONArray("results");
                    // Parsed by the private parseDetailsData, so times stay as returned and the
                    // callback gets the bean only if every row is an array.
                    parseDetailsData(resultArray,callBack);
                }catch (JSONException e){
                    ThrowableExtension.printStackTrace(e);
                    callBack.failCallBack("-999","解析成交明细数据失败,"+e.getMessage());
                }
            }

            @Override
            public void failCallBack(String errorCode, String reason) {
                callBack.failCallBack(errorCode,reason);
            }
        });
    }
    /*成交明细*/
    private void getHandicapData(ICallBack callBack, HandicapDetailsParam inParam) {
        // Same 6204 request and index mapper as reqHandicapData, but sent through
        // RequestHelper.requestObject with disk caching; the reply reaches the callback as is,
        // without the error-code check or the empty-bean fallback.
        Parameter param = new Parameter();
        param.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        param.addParameter("SecurityID", inParam.getStockCode());
        param.addParameter("market", inParam.getMarket());
        param.addParameter("funcno", "6204");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        //字段名与返回数据下标的映射
        HashMap<String, Object> mapper = new HashMap<>(3);
        mapper.put("dealPriceList","0,1,2,3,4,5,6,7,8,9");
        mapper.put("dealAmountList","10,11,12,13,14,15,16,17,18,19");
        mapper.put("yesterdayPrice", 20);
        RequestHelper.requestObject(false, CacheType.DISK_W, param,mapper,DealDetailsBean.class, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                callBack.successCallBack(data);
            }

            @Override
            public void failCallBack(String errorCode, String reason) {
                callBack.failCallBack(errorCode, reason);
            }
        });
    }
    /*成交明细分页获取期货*/
    private void getDetailsData(ICallBack callBack, HandicapDetailsParam inParam) {
        Parameter param=new Parameter();
        param.addParameter("SecurityID",inParam.getStockCode());
        param.addParameter("market",inParam.getMarket());
        // count is pageNum alone, so pageNum 20 sends "20".
        param.addParameter("count",""+inParam.getPageNum());
        param.addParameter("funcno", "6207");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        RequestHelper.requestString(true, CacheType.DISK_W, param, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                try {
                    JSONObject resultJsonObject = new JSONObject(data.toString());
                    JSONArray resultArray = resultJsonObject.optJSONArray("results");
                    // A missing or empty results array is reported as failure "-999" before any
                    // parsing is tried.
                    if(resultArray != null && resultArray.length()>0){
                        parseDetailsDataReverseOrder(resultArray,callBack);
                    }else{
                        callBack.failCallBack("-999", " 服务器无数据返回");
                    }
                }catch (JSONException e){
                    ThrowableExtension.printStackTrace(e);
                    callBack.failCallBack("-999","解析成交明细数据失败,"+e.getMessage());
                }
            }

            @Override
            public void failCallBack(String errorCode, String reason) {
                callBack.failCallBack(errorCode,reason);
            }
        });
    }
    /*成交明细分页获取期货*/
    private void _getDetailsData(ICallBack callBack, HandicapDetailsParam inParam) {
        Parameter param=new Parameter();
        param.addParameter("SecurityID",inParam.getStockCode());
        param.addParameter("market",inParam.getMarket());
        // count is pageNum times curPage, so pageNum 20 with curPage 3 sends "60": one request for
        // every row up to the end of page 3, not page 3 alone.
        param.addParameter("count",""+inParam.getPageNum()*inParam.getCurPage());
        param.addParameter("funcno", "6207");
        param.addParameter("urlName", "HQ_OP_URL_SOCKET");
        RequestHelper.requestString(true, CacheType.DISK_W, param, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                try {
                    JSONObject resultJsonObject = new JSONObject(String.valueOf(data));
                    JSONArray resultArray = resultJsonObject.optJSONArray("results");
                    parseDetailsData(resultArray,callBack);
                }catch (JSONException e){
                    ThrowableExtension.printStackTrace(e);
                    callBack.failCallBack("-999","解析成交明细数据失败,"+e.getMessage());
                }
            }

            @Override
            public void failCallBack(String errorCode, String reason) {
                callBack.failCallBack(errorCode,reason);
            }
        });
    }
    /*
    * 期货分时明细请求增量数据（已弃用）
    * */
    @Deprecated
    private void getIncrementalDetailsData(ICallBack callBack, String SecurityID){
        // Uses funcno 60004 with version "1" and sends only SecurityID, with no market.
        Parameter param=new Parameter();
        param.addParameter("SecurityID",SecurityID);
        param.addParameter("funcno","60004");
        param.addParameter("version","1");
        param.addParameter("urlName","HQ_OP_URL_SOCKET");
        RequestHelper.requestString(true, CacheType.DISK_W, param, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                try {
                    JSONObject resultJsonObject = new JSONObject(String.valueOf(data));
                    JSONArray resultArray = resultJsonObject.optJSONArray("results");
                    parseDetailsData(resultArray,callBack);
                }catch (JSONException e){
                    ThrowableExtension.printStackTrace(e);
                    callBack.failCallBack("-999","解析成交明细数据失败,"+e.getMessage());
                }
            }

            @Override
            public void failCallBack(String errorCode, String reason) {
                callBack.failCallBack(errorCode,reason);
            }
        });
    }
    /*
    * 期货分时明细请求增量数据
    * */
    private void _getIncrementalDetailsData(ICallBack callBack, HandicapDetailsParam inParam) {
        Parameter param=new Parameter();
        param.addParameter("SecurityID",inParam.getStockCode());
        param.addParameter("market",inParam.getMarket());
        // start carries pageNum as text, so pageNum 120 sends "120"; this is the parameter the
        // Flowable incremental request fixes at "0".
        param.addParameter("start",String.valueOf(inParam.getPageNum()));
        param.addParameter("funcno","6206");
        param.addParameter("urlName","HQ_OP_URL_SOCKET");
        RequestHelper.requestString(true, CacheType.DISK_W, param, new ICallBack() {
            @Override
            public void successCallBack(Object data) {
                try {
                    JSONObject resultJsonObject = new JSONObject(String.valueOf(data));
                    JSONArray resultArray = resultJsonObject.optJSONArray("results");
                    parseDetailsData(resultArray,callBack);
                }catch (JSONException e){
                    ThrowableExtension.printStackTrace(e);
                    callBack.failCallBack("-999","解析成交明细数据失败,"+e.getMessage());
                }
            }

            @Override
            public void failCallBack(String errorCode, String reason) {
                callBack.failCallBack(errorCode,reason);
            }
        });
    }
    /**
     * 解析返回的数据
     *
     * 每条数据：0 时间，1 价格，2 成交量，3 标志，4 昨收，5 持仓当日增仓，6 S/B主动买卖
     */
    private void parseDetailsData(JSONArray resultArray, ICallBack callBack) throws JSONException {
        // Same column layout as the protected parseDetailsData, but nothing is caught: a row that
        // is not an array throws JSONException to the caller, which reports failure "-999", and
        // the callback fires only after every row has been read.
        DealDetailsBean dealDetailsBean=new DealDetailsBean();
        for (int i = 0; i < resultArray.length(); i++) {
            JSONArray singleDataArray = resultArray.getJSONArray(i);
            dealDetailsBean.getDealTimeList().add(singleDataArray.optString(0));
            dealDetailsBean.getDealPriceList().add(singleDataArray.optDouble(1));
            dealDetailsBean.getDealHandAmountList().add(singleDataArray.optLong(2)) ;
            dealDetailsBean.getDealMarkList().add(singleDataArray.optInt(3));
            dealDetailsBean.getAddPositionList().add(singleDataArray.optInt(5));
            dealDetailsBean.getShStatusList().add(singleDataArray.optInt(6));
        }
        // Column 4 of the first row is the yesterday price; an empty array still calls back with
        // an empty bean.
        if(resultArray.length()>0){
            dealDetailsBean.setYesterdayPrice(resultArray.getJSONArray(0).optDouble(4));
        }
        callBack.successCallBack(dealDetailsBean);
    }

    /*
    * 解析成交明细数据，成交时间转换为当日分钟数
    * */
    private DealDetailsBean parseDetailsDataReverseOrder(JSONArray resultArray, ICallBack callBack) throws JSONException {
        // Same minute conversion and columns as the protected overload; it returns the bean rather
        // than calling back, and it handles JSONException and NumberFormatException itself, so for
        // those the declared throws never reaches the caller.
        DealDetailsBean dataDealDetailsBean=new DealDetailsBean();
        try {
            for (int i = 0; i < resultArray.length(); i++) {
                JSONArray singleDataArray = resultArray.getJSONArray(i);

                String[] time=singleDataArray.optString(0).split(":");
                dataDealDetailsBean.getDealTimeList().add(Integer.parseInt(time[0])*60+Integer.parseInt(time[1])+"");
                dataDealDetailsBean.getDealPriceList().add(singleDataArray.optDouble(1));
                dataDealDetailsBean.getDealHandAmountList().add(singleDataArray.optLong(2));
                dataDealDetailsBean.getDealMarkList().add(singleDataArray.optInt(3));
                dataDealDetailsBean.setYesterdayPrice(singleDataArray.optDouble(4));
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }catch (NumberFormatException e){
            ThrowableExtension.printStackTrace(e);
        }
        return dataDealDetailsBean;
    }


    @Override
    public ArrayList<NDOProfitBean> parseProfitData(JSONArray ndoDataArray)throws Exception{
        // Builds one NDOProfitBean per row from columns 0 to 2, with NaN for a missing column; an
        // empty array gives an empty list, and a row that is not an array throws JSONException out
        // of the method, dropping the beans built so far.
        ArrayList<NDOProfitBean> ndoProfitBeans=new ArrayList<>();
        for (int i = 0; i < ndoDataArray.length(); i++) {
            NDOProfitBean ndoProfitBean=new NDOProfitBean();
            JSONArray dataArray= ndoDataArray.getJSONArray(i);
                /*
                * 0 目标价格
                * 1 盈亏钱数
                * 2 盈亏比例
                * 3 无效
                * 4 无效
                * */
            ndoProfitBean.setPrice(dataArray.optDouble(0));
            ndoProfitBean.setProfit(dataArray.optDouble(1));
            ndoProfitBean.setProfitRatio(dataArray.optDouble(2));
            ndoProfitBeans.add(ndoProfitBean);
        }
        return ndoProfitBeans;
    }
    /**
     * Callback twin of parseProfitData with the same columns; an empty array still calls back with
     * an empty list, and a bad row throws JSONException before any call back happens.
     */
    private void parseProfitData(JSONArray ndoDataArray, ICallBack callBack) throws JSONException {
        ArrayList<NDOProfitBean> ndoProfitBeans=new ArrayList<>();
        for (int i = 0; i < ndoDataArray.length(); i++) {
            NDOProfitBean ndoProfitBean=new NDOProfitBean();
            JSONArray dataArray= ndoDataArray.getJSONArray(i);
            /*
             * 0 目标价格
             * 1 盈亏钱数
             * 2 盈亏比例
             * 3 无效
             * 4 无效
             * */
            ndoProfitBean.setPrice(dataArray.optDouble(0));
            ndoProfitBean.setProfit(dataArray.optDouble(1));
            ndoProfitBean.setProfitRatio(dataArray.optDouble(2));
            ndoProfitBeans.add(ndoProfitBean);
        }
        callBack.successCallBack(ndoProfitBeans);
    }
    @Override
    public void setStockType(int stockType){
        this.stockType = stockType;
    }
}
