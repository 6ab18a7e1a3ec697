/*
 * Builds reactive streams of plate data from a socket quote request. Every request carries funcno
 * 21102 and urlName HQ_URL_SOCKET, and its response is parsed into StockFieldBean by a
 * HighEfficiencyCustomizeTypeAdapter configured with the fields ids. getStockPlateData(int,
 * String...) stores code, market and bkType in the shared moduleParameter and picks a request by
 * serviceType. getStockPlateData(int) and getRefreshFlowAble replay those stored values, so the
 * varargs overload must run first. getPlateList also feeds getDialogPlateInfo, which splits the
 * list into three groups by code prefix, and each request stream is cut to its first response with
 * firstElement.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 * @overview 板块相关数据
 */
public class StockPlateModuleImpl extends BasePlateModuleImpl {
    private int stockType = 9;
    /**
     * Holds the last serviceType passed to either getStockPlateData overload; the one-argument
     * overload assigns it and then switches on this field.
     */
    private int serviceType = 0;
    /**
     * Field ids given to every HighEfficiencyCustomizeTypeAdapter in this class; getPlateInfo and
     * getPlateList share the array, so editing it changes what both of them parse.
     */
    private int[] fields = new int[]{22, 24, 2, 10, 11, 9, 12, 6, 14, 39, 35, 1, 3, 38};

    /**
     * Needs cond to hold code and market, plus bkType for every serviceType except 1, or the
     * indexing throws ArrayIndexOutOfBoundsException. String.valueOf turns a null element into the
     * text "null". The values go into moduleParameter before the request is built so that the
     * one-argument overload can replay them later.
     */
    @Override
    public Flowable getStockPlateData(int serviceType, @NonNull String... cond) {
        this.serviceType = serviceType;
        // Created on first use and then reused; each later call overwrites its fields in place.
        if (moduleParameter == null) {
            moduleParameter = new StockPlateParameter();
        }
        switch (serviceType) {
            case 0:
                ((StockPlateParameter) moduleParameter).code = String.valueOf(cond[0]);
                ((StockPlateParameter) moduleParameter).market = String.valueOf(cond[1]);
                ((StockPlateParameter) moduleParameter).bkType = String.valueOf(cond[2]);
                return getPlateList(((StockPlateParameter) moduleParameter).code, ((StockPlateParameter) moduleParameter).market,
                        ((StockPlateParameter) moduleParameter).bkType);
            // Type 1 leaves bkType untouched, so it keeps whatever an earlier call stored, and a
            // later replay with type 0 or 2 sends that older value.
            case 1:
                ((StockPlateParameter) moduleParameter).code = String.valueOf(cond[0]);
                ((StockPlateParameter) moduleParameter).market = String.valueOf(cond[1]);
                return getDialogPlateInfo(((StockPlateParameter) moduleParameter).code, ((StockPlateParameter) moduleParameter).market);
            case 2:
                ((StockPlateParameter) moduleParameter).code = String.valueOf(cond[0]);
                ((StockPlateParameter) moduleParameter).market = String.valueOf(cond[1]);
                ((StockPlateParameter) moduleParameter).bkType = String.valueOf(cond[2]);
                return getPlateInfo(((StockPlateParameter) moduleParameter).code,
                        ((StockPlateParameter) moduleParameter).market,
                        ((StockPlateParameter) moduleParameter).bkType);
            // Any serviceType other than 0, 1 or 2 behaves exactly like 0.
            default:
                ((StockPlateParameter) moduleParameter).code = String.valueOf(cond[0]);
                ((StockPlateParameter) moduleParameter).market = String.valueOf(cond[1]);
                ((StockPlateParameter) moduleParameter).bkType = String.valueOf(cond[2]);
                return getPlateList(((StockPlateParameter) moduleParameter).code, ((StockPlateParameter) moduleParameter).market,
                        ((StockPlateParameter) moduleParameter).bkType);
        }
    }

    /**
     * Replays the last stored code, market and bkType under a new serviceType. If the varargs
     * overload has never run on this instance, it returns Flowable.empty(), which completes at
     * once with no item.
     */
    @Override
    public Flowable getStockPlateData(int serviceType) {
        this.serviceType = serviceType;
        if (null != moduleParameter) {
            switch (this.serviceType) {
                case 0:
                    return getPlateList(((StockPlateParameter) moduleParameter).code, ((StockPlateParameter) moduleParameter).market,
                            ((StockPlateParameter) moduleParameter).bkType);
                case 1:
                    return getDialogPlateInfo(((StockPlateParameter) moduleParameter).code, ((StockPlateParameter) moduleParameter).market);
                case 2:
                    return getPlateInfo(((StockPlateParameter) moduleParameter).code,
                            ((StockPlateParameter) moduleParameter).market,
                            ((StockPlateParameter) moduleParameter).bkType);
                default:
                    return getPlateList(((StockPlateParameter) moduleParameter).code, ((StockPlateParameter) moduleParameter).market,
                            ((StockPlateParameter) moduleParameter).bkType);
            }
        } else {
            return Flowable.empty();
        }
    }

    /**
     * Emits one StockFieldBean: the first parsed result, or a blank bean when the response body is
     * null or the result list is empty, so subscribers never receive null from the body check.
     */
    @Override
    public Flowable<StockFieldBean> getPlateInfo(String bkCode, String marketName, String bkType) {
        Parameter additionalParam = new Parameter();
        additionalParam.addParameter("market", marketName);
        additionalParam.addParameter("code", bkCode);
        additionalParam.addParameter("bkType", bkType);
        additionalParam.addParameter("funcno", "21102");
        additionalParam.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestGson(false, false, null, additionalParam,
                new HighEfficiencyCustomizeTypeAdapter<>(StockFieldBean.class, fields, SocketType.A, 2),
                new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {}.getType())
                .map(h -> {
                    ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean) h;
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> plateResponse = responseBean.getT();
                    if (plateResponse == null) {
                        return new StockFieldBean();
                    } else {
                        StockFieldBean bean = plateResponse.getResults().size() > 0 ? plateResponse.getResults().get(0) : new StockFieldBean();
                        return bean;
                    }
                })
                .firstElement()
                .toFlowable();
    }

    /**
     * Requests the plate list with CacheType.DISK_W and emits the whole parsed result list once. A
     * null response body gives an empty ArrayList rather than an error.
     */
    @Override
    public Flowable<List<StockFieldBean>> getPlateList(String bkCode, String marketName, String bkType) {
        Parameter additionalParam = new Parameter();
        additionalParam.addParameter("market", marketName);
        additionalParam.addParameter("code", bkCode);
        additionalParam.addParameter("bkType", bkType);
        additionalParam.addParameter("funcno", "21102");
        additionalParam.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestGson(false, CacheType.DISK_W, false, false,
                additionalParam,
                new HighEfficiencyCustomizeTypeAdapter<>(StockFieldBean.class, fields, SocketType.A, 2)
                        .addInterceptor((old, newBean) -> {
                            // 板块代码前两位为市场，后四位为代码
                            String bkCodeMarket = newBean.getStockCode();
                            // Only six-character codes are split, so "XY1001" becomes market "XY",
                            // code "1001" and type 71. Codes of any other length keep the code,
                            // market and type they were parsed with.
                            if (bkCodeMarket.length() == 6) {
                                String market = bkCodeMarket.substring(0, 2);
                                String code = bkCodeMarket.substring(2, 6);
                                newBean.setMarket(market);
                                newBean.setStockCode(code);
                                newBean.setType(71);
                            }
                            return newBean;
                        }),
                new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {}.getType())
                .toFlowable(BackpressureStrategy.BUFFER)
                .flatMap(h -> {
                    ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>> responseBean = (ResponseBean) h;
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> plateResponse = responseBean.getT();
                    if (plateResponse == null) {
                        return Flowable.just(new ArrayList<StockFieldBean>());
                    } else {
                        List<StockFieldBean> fields2StockBeans = plateResponse.getResults();
                        return Flowable.just(fields2StockBeans);
                    }
                })
                .firstElement()
                .toFlowable();
    }

    /**
     * Always calls getPlateList with bkType "123", whatever bkType is stored, then groups the list
     * on the computation scheduler. getPlateList has already removed the two-character market from
     * six-character codes, so the prefix test sees the rest: "XY1001" is tested as "1001" and
     * lands in HY, while "XY2001" lands in GN.
     */
    @Override
    public Flowable<HashMap<String, List<StockFieldBean>>> getDialogPlateInfo(String code, String market) {
        return getPlateList(code, market, "123")
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function<List<StockFieldBean>, Publisher<? extends HashMap<String, List<StockFieldBean>>>>() {
                    @Override
                    public Publisher<? extends HashMap<String, List<StockFieldBean>>> apply(List<StockFieldBean> stockPlateFieldBeans) throws Exception {
                        HashMap<String, List<StockFieldBean>> listHashMap = new HashMap<String, List<StockFieldBean>>(3);
                        List<StockFieldBean> hy = new ArrayList<StockFieldBean>();//行业
                        List<StockFieldBean> gn = new ArrayList<StockFieldBean>();//概念
                        List<StockFieldBean> dy = new ArrayList<StockFieldBean>();//地域
                        // A code starting with any character other than 1, 2 or 3 goes into no
                        // group.
                        for (StockFieldBean fieldBean : stockPlateFieldBeans) {
                            String bkCode = fieldBean.getStockCode();
                            if (bkCode.startsWith("1")) {//行业
                                hy.add(fieldBean);
                            } else if (bkCode.startsWith("2")) {//概念
                                gn.add(fieldBean);
                            } else if (bkCode.startsWith("3")) {//地域
                                dy.add(fieldBean);
                            }
                        }
                        // All three keys are put every time, with empty lists when nothing
                        // matched, so callers can read HY, GN and DY without a missing-key check.
                        listHashMap.put("HY", hy);
                        listHashMap.put("GN", gn);
                        listHashMap.put("DY", dy);
                        return Flowable.just(listHashMap);
                    }
                });
    }

    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    /**
     * Refresh reissues the last stored query through getStockPlateData(int), so it yields nothing
     * until the varargs overload has run.
     */
    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        return getStockPlateData(serviceType);
    }

    /**
     * Leaves the timing decision to DateUtils.isRefreshTime, using refreshType from
     * BasePlateModuleImpl.
     */
    @Override
    public boolean isRefresh(long timeMillis) {
        return DateUtils.isRefreshTime(timeMillis, refreshType, false);
    }
}
