/*
 * Loads the paged member list of a board index from a quote socket service and emits it as
 * StockFieldBean rows on an RxJava Flowable. getDataList picks a column set by flag, stores the
 * parameter for later use, and joins market and code into the board key. getIndexElementList then
 * builds the request and decodes the reply with a type adapter driven by the same column ids.
 * getDataList(flag) and getRefreshFlowAble(flag) replay the last stored parameter, so the
 * two-argument call must run first or they emit an empty list.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BkIndexElementModuleImpl extends BasePlantIndexModuleImpl {
    /**
     * Column ids sent in the request's field list and handed to the response adapter; the three
     * arrays differ only in that hslbFields adds 8 before 120.
     */
    private int[] zfbFields = new int[]{22,
            24,
            21,
            23,
            2,
            3,
            1,
            120};
    private int[] dfbFields = new int[]{22,
            24,
            21,
            23,
            2,
            3,
            1,
            120};
    private int[] hslbFields = new int[]{22,
            24,
            21,
            23,
            2,
            3,
            1,
            8,
            120};

    @Override
    public Flowable<List<StockFieldBean>> getDataList(int flag, BaseModule.ModuleParameter moduleParameter) {
        // Stored before the null check, so a null argument also clears the parameter that later
        // refreshes read.
        this.moduleParameter = moduleParameter;
        if (this.moduleParameter != null) {
            switch (flag) {
                case PlateIndexModule.GET_ZFB_LIST:
                    // Market and code are joined with no separator, e.g. stockMarket "SH" and
                    // stockCode "000001" give "SH000001"; the parameter must be a
                    // PlantIndexParameter or the cast throws.
                    return getIndexElementList(zfbFields, ((PlantIndexParameter) moduleParameter).stockMarket + ((PlantIndexParameter) moduleParameter).stockCode,
                            ((PlantIndexParameter) moduleParameter).order, ((PlantIndexParameter) moduleParameter).sort, ((PlantIndexParameter) moduleParameter).rowOfPage, ((PlantIndexParameter) moduleParameter).curPage);
                case PlateIndexModule.GET_DFB_LIST:
                    return getIndexElementList(dfbFields, ((PlantIndexParameter) moduleParameter).stockMarket + ((PlantIndexParameter) moduleParameter).stockCode,
                            ((PlantIndexParameter) moduleParameter).order, ((PlantIndexParameter) moduleParameter).sort, ((PlantIndexParameter) moduleParameter).rowOfPage, ((PlantIndexParameter) moduleParameter).curPage);
                case PlateIndexModule.GET_HSLB_LIST:
                    return getIndexElementList(hslbFields, ((PlantIndexParameter) moduleParameter).stockMarket + ((PlantIndexParameter) moduleParameter).stockCode,
                            ((PlantIndexParameter) moduleParameter).order, ((PlantIndexParameter) moduleParameter).sort, ((PlantIndexParameter) moduleParameter).rowOfPage, ((PlantIndexParameter) moduleParameter).curPage);
            }
        }
        // Reached for a null parameter or an unhandled flag such as GET_CJE_LIST, giving one empty
        // list instead of an error.
        return Flowable.just(new ArrayList<StockFieldBean>());
    }

    @Override
    public Flowable<List<StockFieldBean>> getDataList(int flag) {
        return getDataList(flag, moduleParameter);
    }

    @Override
    public Flowable<List<StockFieldBean>> getIndexElementList(int[] field, String stockIndex, String order, String sort, String rowOfPage, String curPage) {
        Parameter parameter = new Parameter();
        // The same field array also goes to the adapter below, so the requested columns and the
        // decoded columns stay in step.
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(field));
        parameter.addParameter("sort", sort);
        parameter.addParameter("order", order);
        parameter.addParameter("bk_code", stockIndex);
        parameter.addParameter("curPage", curPage);
        parameter.addParameter("rowOfPage", rowOfPage);
        parameter.addParameter("funcno", "26007");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");

        Observable<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>> mFlowable = RequestObservableHelper.requestGson(
                false,
                false,
                null,
                parameter,
                new HighEfficiencyCustomizeTypeAdapter<StockFieldBean>(StockFieldBean.class, field, SocketType.A),
                         new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {

                        }.getType());
        // firstElement keeps only the first response and then ends the stream; a reply with no
        // payload object becomes an empty list.
        return mFlowable
                .firstElement()
                .toFlowable()
                .flatMap(objectResponseBean -> {
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> objectBean = objectResponseBean.getT();
                    return objectBean == null ? Flowable.just(new ArrayList<>()) : Flowable.just(objectBean.getResults());
                });
    }

    @Override
    public Flowable<List<StockFieldBean>> getPlantElementList() {
        return null;
    }

    @Override
    public boolean isRefresh(long timeNow) {
        // Relies on refreshType from the base class, which this class never sets.
        return DateUtils.isRefreshTime(timeNow, refreshType, false);
    }

    @Override
    public boolean isForceRefresh() {
        return true;
    }

    @Override
    public Flowable getRefreshFlowAble(int flag) {
        // Refreshes go through getDataList(flag) and so reuse the last stored parameter.
        return getDataList(flag);
    }
}
