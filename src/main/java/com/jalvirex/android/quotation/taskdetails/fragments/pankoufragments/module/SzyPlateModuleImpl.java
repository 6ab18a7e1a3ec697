/*
 * Supplies the same plate data as StockPlateModuleImpl from a different request. Each request is a
 * SzyCallBackEnqueueHandler with id 2039 and a single "code.market" argument, subscribed on the io
 * scheduler, cut to its first BankuaisortingResponse and processed on the computation scheduler.
 * transPlateBean turns each Bankuaisorting row into a StockFieldBean, and getPlateInfo,
 * getPlateList and getDialogPlateInfo then pick, collect or group those rows.
 * getStockPlateData(int, String...) records code, market and bkType in moduleParameter, and
 * getStockPlateData(int) and getRefreshFlowAble replay them.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.drateto.core.response.Bankuaisorting;
import com.drateto.core.response.BankuaisortingResponse;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.reactivestreams.Publisher;

public class SzyPlateModuleImpl extends BasePlateModuleImpl implements StockPlateModule<StockFieldBean> {
    private int stockType = 9;
    /**
     * Holds the last value passed to getStockPlateData; the one-argument overload assigns it and
     * then switches on it.
     */
    private int serviceType = 0;

    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        return getStockPlateData(serviceType);
    }

    @Override
    public boolean isForceRefresh() {
        // This source always answers false.
        return false;
    }

    @Override
    public boolean isRefresh(long timeMillis) {
        return DateUtils.isRefreshTime(timeMillis, refreshType, false);
    }

    /**
     * cond needs code and market, plus bkType for every serviceType except 1, or the indexing
     * throws. The values are stored in the lazily created moduleParameter for later replay.
     */
    @Override
    public Flowable getStockPlateData(int serviceType, @NonNull String... cond) {
        this.serviceType = serviceType;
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
            // bkType is not written for type 1, so it keeps the value from an earlier call.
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
            // Unknown serviceType values are handled like 0.
            default:
                ((StockPlateParameter) moduleParameter).code = String.valueOf(cond[0]);
                ((StockPlateParameter) moduleParameter).market = String.valueOf(cond[1]);
                ((StockPlateParameter) moduleParameter).bkType = String.valueOf(cond[2]);
                return getPlateList(((StockPlateParameter) moduleParameter).code, ((StockPlateParameter) moduleParameter).market,
                        ((StockPlateParameter) moduleParameter).bkType);
        }
    }

    /**
     * Returns Flowable.empty(), which completes with no item, until the varargs overload has
     * stored a query.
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
     * The type argument is never sent; only code and market reach the request.
     */
    @Override
    public Flowable<? extends StockFieldBean> getPlateInfo(String code, String market, String type) {
        Object[] objs = new Object[1];

        // The market is lower-cased and joined to the code with a dot, so code "123456" with
        // market "AB" gives "123456.ab".
        String str = code + "." + market.toLowerCase();
        objs[0] = str;
        // firstElement keeps only the first response, so the stream finishes after handling one
        // BankuaisortingResponse.
        return new SzyCallBackEnqueueHandler(2039, objs)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .firstElement()
                .toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function<BankuaisortingResponse, Publisher<? extends StockFieldBean>>() {
                    @Override
                    public Publisher<? extends StockFieldBean> apply(BankuaisortingResponse bankuaisortingResponse) throws Exception {
                        List<Bankuaisorting> bankuaisortings = bankuaisortingResponse.list;
                        StockFieldBean fieldBean = null;
                        // Every row is converted, and the last one whose plate type maps to 1
                        // wins. If no row does, the stream completes with no item instead of
                        // emitting null.
                        for (Bankuaisorting bankuaisorting : bankuaisortings) {
                            //转换成为统一实体
                            StockFieldBean stockFieldBean = transPlateBean(bankuaisorting);
                            if (stockFieldBean.getPlateType() == 1) {
                                fieldBean = stockFieldBean;
                            }
                        }
                        return fieldBean == null ? Flowable.<StockFieldBean>empty() : Flowable.just(fieldBean);
                    }
                });
    }

    /**
     * Keeps every row in response order with no filtering; the type argument is not used.
     */
    @Override
    public Flowable<List<StockFieldBean>> getPlateList(String code, String market, String type) {
        Object[] objs = new Object[1];
        String str = code + "." + market.toLowerCase();
        objs[0] = str;
        return new SzyCallBackEnqueueHandler(2039, objs)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .firstElement()
                .toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(new Function<BankuaisortingResponse, List<StockFieldBean>>() {
                    @Override
                    public List<StockFieldBean> apply(BankuaisortingResponse bankuaisortingResponse) throws Exception {
                        List<Bankuaisorting> bankuaisortings = bankuaisortingResponse.list;
                        List<StockFieldBean> fieldBeans = new ArrayList<>(bankuaisortings.size());
                        for (Bankuaisorting bankuaisorting : bankuaisortings) {
                            StockFieldBean fieldBean = transPlateBean(bankuaisorting);
                            fieldBeans.add(fieldBean);
                        }
                        return fieldBeans;
                    }
                });
    }

    /**
     * Rows are grouped by the plate type that SzyTransUtil derives from ssbk, not by code prefix
     * as in StockPlateModuleImpl. Rows with any other type are left out. The map always holds HY,
     * GN and DY, some of them possibly empty.
     */
    @Override
    public Flowable<HashMap<String, List<StockFieldBean>>> getDialogPlateInfo(String code, String market) {
        Object[] objs = new Object[1];
        String str = code + "." + market.toLowerCase();
        objs[0] = str;
        return new SzyCallBackEnqueueHandler(2039, objs)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .firstElement()
                .toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(new Function<BankuaisortingResponse, Publisher<? extends HashMap<String, List<StockFieldBean>>>>() {
                    @Override
                    public Publisher<? extends HashMap<String, List<StockFieldBean>>> apply(BankuaisortingResponse bankuaisortingResponse) throws Exception {
                        List<Bankuaisorting> bankuaisortings = bankuaisortingResponse.list;
                        HashMap<String, List<StockFieldBean>> listHashMap = new HashMap<String, List<StockFieldBean>>(3);
                        List<StockFieldBean> hy = new ArrayList<StockFieldBean>();//行业
                        List<StockFieldBean> gn = new ArrayList<StockFieldBean>();//概念
                        List<StockFieldBean> dy = new ArrayList<StockFieldBean>();//地域
                        for (Bankuaisorting bankuaisorting : bankuaisortings) {
                            //转换成为统一实体
                            StockFieldBean fieldBean = transPlateBean(bankuaisorting);
                            switch (fieldBean.getPlateType()) {
                                case 1://行业
                                    hy.add(fieldBean);
                                    break;
                                case 2://概念
                                    gn.add(fieldBean);
                                    break;
                                case 3://地域
                                    dy.add(fieldBean);
                                    break;
                            }
                        }
                        listHashMap.put("HY", hy);
                        listHashMap.put("GN", gn);
                        listHashMap.put("DY", dy);
                        return Flowable.just(listHashMap);
                    }
                });
    }

    /**
     * Maps one response row onto a new StockFieldBean and always tags it with type 71. The plate
     * type comes from SzyTransUtil.transSzyPlateType applied to ssbk.
     */
    private StockFieldBean transPlateBean(Bankuaisorting bankuaisorting) {
        StockFieldBean fieldBean = new StockFieldBean();
        fieldBean.setStockName(bankuaisorting.n);
        fieldBean.setStockCode(bankuaisorting.s);
        String plateType = bankuaisorting.ssbk;
        fieldBean.setType(71);
        fieldBean.setPlateType(SzyTransUtil.transSzyPlateType(plateType));
        fieldBean.setHsl(NumberUtils.parseDouble(bankuaisorting.hsl));
        // jzf is divided by 100, so "2.5" becomes 0.025; ggzfb below gets the same scaling, while
        // hsl and ggzf are stored as parsed.
        fieldBean.setChangePer(NumberUtils.parseDouble(bankuaisorting.jzf) / 100);
        String codeMarket = bankuaisorting.lzg;
        // The top-stock code and market are set only when lzg is non-empty. It is split on a
        // literal dot, so "123456.ab" gives code "123456" and market "ab". A value with no dot
        // makes index 1 throw, and parts after a second dot are ignored.
        if (!StringUtils.isEmpty(codeMarket)) {
            String[] stockCode = codeMarket.split("\\.");
            fieldBean.setTopStockCode(stockCode[0]);
            fieldBean.setTopStockMarket(stockCode[1]);
        }
        // Name, price and both change values are set even when lzg was empty, so a bean can carry
        // a top-stock name without a code or market.
        fieldBean.setTopStockName(bankuaisorting.lzgn);
        fieldBean.setTopStockCurPri(NumberUtils.parseDouble(bankuaisorting.lzgj));
        fieldBean.setTopStockChange(NumberUtils.parseDouble(bankuaisorting.ggzf));
        fieldBean.setTopStockChangePer(NumberUtils.parseDouble(bankuaisorting.ggzfb) / 100);
        return fieldBean;
    }

    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }
}
