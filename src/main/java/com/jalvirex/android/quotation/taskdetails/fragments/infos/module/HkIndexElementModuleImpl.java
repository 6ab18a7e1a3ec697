/*
 * Fetches paged member rows of an index from the HK quote socket service and emits them as a list
 * of StockFieldBean through RxJava. getDataList maps a flag to a column set, keeps the parameter
 * for later calls, and passes the bare stock code as the index key. getIndexElementList builds the
 * request and decodes it with an adapter keyed by the same columns. The one-argument getDataList
 * and getRefreshFlowAble reuse the stored parameter, so a two-argument call has to come first.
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

public class HkIndexElementModuleImpl extends BasePlantIndexModuleImpl {
    /**
     * Column ids requested and decoded for each list; cjeFields adds 14 to the seven ids the three
     * arrays share.
     */
    private int[] zfbFields = new int[]{22,
            24,
            21,
            23,
            2,
            3,
            1};
    private int[] dfbFields = new int[]{22,
            24,
            21,
            23,
            2,
            3,
            1};
    private int[] cjeFields = new int[]{22,
            24,
            21,
            23,
            2,
            3,
            1,
            14};

    public HkIndexElementModuleImpl() {
        // Sets the refresh schedule key that isRefresh passes to DateUtils.
        this.refreshType = "HK";
    }

    @Override
    public Flowable<List<StockFieldBean>> getDataList(int flag, BaseModule.ModuleParameter moduleParameter) {
        // Saved even when null, which makes later one-argument calls fall through to the empty
        // list.
        this.moduleParameter = moduleParameter;
        if (this.moduleParameter != null) {
            switch (flag) {
                case PlateIndexModule.GET_ZFB_LIST:
                    // Only stockCode is sent as the index key, with no market prefix.
                    return getIndexElementList(zfbFields, ((PlantIndexParameter) moduleParameter).stockCode,
                            ((PlantIndexParameter) moduleParameter).order, ((PlantIndexParameter) moduleParameter).sort, ((PlantIndexParameter) moduleParameter).rowOfPage, ((PlantIndexParameter) moduleParameter).curPage);
                case PlateIndexModule.GET_DFB_LIST:
                    return getIndexElementList(dfbFields, ((PlantIndexParameter) moduleParameter).stockCode,
                            ((PlantIndexParameter) moduleParameter).order, ((PlantIndexParameter) moduleParameter).sort, ((PlantIndexParameter) moduleParameter).rowOfPage, ((PlantIndexParameter) moduleParameter).curPage);
                case PlateIndexModule.GET_CJE_LIST:
                    return getIndexElementList(cjeFields, ((PlantIndexParameter) moduleParameter).stockCode,
                            ((PlantIndexParameter) moduleParameter).order, ((PlantIndexParameter) moduleParameter).sort, ((PlantIndexParameter) moduleParameter).rowOfPage, ((PlantIndexParameter) moduleParameter).curPage);
            }
        }
        // A null parameter or a flag this class does not handle, such as GET_HSLB_LIST, yields one
        // empty list.
        return Flowable.just(new ArrayList<StockFieldBean>());
    }

    @Override
    public Flowable<List<StockFieldBean>> getDataList(int flag) {
        return getDataList(flag, moduleParameter);
    }

    @Override
    public boolean isRefresh(long timeNow) {
        // Whether it is time to refresh is decided by DateUtils for the "HK" schedule, with false
        // as its third argument.
        return DateUtils.isRefreshTime(timeNow, refreshType, false);
    }

    @Override
    public Flowable<List<StockFieldBean>> getIndexElementList(int[] field, String stockIndex, String order, String sort, String rowOfPage, String curPage) {
        Parameter parameter = new Parameter();
        // This field array is also passed to the adapter, so both sides agree on which columns a
        // row holds.
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(field));
        parameter.addParameter("sort", sort);
        parameter.addParameter("order", order);
        parameter.addParameter("stockIndex", stockIndex);
        parameter.addParameter("curPage", curPage);
        parameter.addParameter("rowOfPage", rowOfPage);
        parameter.addParameter("funcno", "9023");
        parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
        Observable<ResponseBean<HighEfficiencyAnalysisObjectBean<StockFieldBean>>> mFlowable = RequestObservableHelper.requestGson(
                false,
                false,
                null,
                parameter,
                new HighEfficiencyCustomizeTypeAdapter<StockFieldBean>(StockFieldBean.class, field, SocketType.HK),
                new TypeToken<HighEfficiencyAnalysisObjectBean<StockFieldBean>>() {

                }.getType());
        // Only the first response is used; a missing payload and a payload with null results both
        // become an empty list, so a list is emitted in either case.
        return mFlowable
                .firstElement()
                .toFlowable()
                .flatMap(objectResponseBean -> {
                    HighEfficiencyAnalysisObjectBean<StockFieldBean> objectBean = objectResponseBean.getT();
                    return objectBean == null ? Flowable.just(new ArrayList<>())
                            : objectBean.getResults() == null ? Flowable.just(new ArrayList<>()) : Flowable.just(objectBean.getResults());
                });
    }

    @Override
    public Flowable<List<StockFieldBean>> getPlantElementList() {
        return null;
    }

    @Override
    public boolean isForceRefresh() {
        return true;
    }

    @Override
    public Flowable getRefreshFlowAble(int flag) {
        // Refresh requests replay the parameter stored by the last two-argument getDataList call.
        return getDataList(flag);
    }
}
