/*
 * Fetches quote rows for index securities over the quote socket, sending one request for HS codes
 * and one for HK codes, and returns them as OptionalBean lists through an RxJava Flowable.
 * getIndexListData reads a two-slot code array to decide which requests to issue, and when both
 * are needed it zips the two lists into one with the HS rows first. Each request asks for a fixed
 * set of numeric field ids and parses the reply through a field-aware type adapter. A missing body
 * or result list becomes an empty list, and each request emits at most one list. The class is a
 * lazily created process-wide singleton that reports it never needs a refresh.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.socket.SocketType;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyCustomizeTypeAdapter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class OptionalSdIndexModule extends BaseModuleImpl implements OptionalIndexModule {

    /**
     * volatile makes the double-checked locking in getInstance work: no thread can see a non-null
     * reference to an instance that is only partly built.
     */
    private static volatile OptionalSdIndexModule sdIndexModule;
    /**
     * Field ids requested for HS indexes. The same array is passed to both the request and the
     * type adapter, so editing it changes the requested fields and the parsed fields together.
     */
    private final int[] HS_INDEX_TYPES  = new int[]{
                                                    22, 23, 24, 2, 1, 21, 9, 3, 6, 14,
                                                    48, 58, 68, 60, 12, 10, 11, 47, 16, 8,
                                                    30, 15, 13, 26, 111, 120, 32, 73, 49, 74
                                                    };

    /**
     * Field ids for HK indexes, a shorter list; like the HS array, it feeds both the request and
     * the adapter.
     */
    private final int[] HK_INDEX_TYPES  = new int[]{
                                                    22, 23, 24, 2, 1, 21, 9, 3, 6, 47,
                                                    14, 12, 10, 11, 16, 8, 30, 15, 13, 26
    };
    private OptionalSdIndexModule(){

    }

    /**
     * Checks before and inside the lock, so only the first call pays for synchronization and two
     * threads racing at startup still create a single instance.
     */
    public static OptionalSdIndexModule getInstance(){
        if (sdIndexModule == null){
            synchronized (OptionalSdIndexModule .class){
                if (sdIndexModule == null){
                    sdIndexModule = new OptionalSdIndexModule();
                }
            }
        }
        return sdIndexModule;
    }

    /**
     * indexStocks must hold at least two entries: slot 0 carries the HS code list and slot 1 the
     * HK code list. A shorter array throws ArrayIndexOutOfBoundsException.
     */
    @SuppressLint("CheckResult")
    @Override
    public Flowable<List<OptionalBean>> getIndexListData(String[] indexStocks) {
        if(!StringUtils.isEmpty(indexStocks[0])&& !StringUtils.isEmpty(indexStocks[1])){//HS HK
            // zip emits only after both sides have produced a list; if either side completes
            // without one, the combined stream completes empty. A null list on either side is
            // skipped rather than added.
            return Flowable.zip(getHSIndexListData(indexStocks[0]), getHKIndexListData(indexStocks[1]), (optionalBeans, optionalBeans2) -> {
                List<OptionalBean> beans = new ArrayList<>();
                if (optionalBeans != null){
                    beans.addAll(optionalBeans);
                }
                if (optionalBeans2 != null){
                    beans.addAll(optionalBeans2);
                }
                return beans;
            });
        } else if (!StringUtils.isEmpty(indexStocks[0])){//只有HS
            return getHSIndexListData(indexStocks[0]);
        } else if (!StringUtils.isEmpty(indexStocks[1])){//只有HK
            return getHKIndexListData(indexStocks[1]);
        } else {//空
            // With neither slot filled, subscribers receive only onComplete and no list.
            return Flowable.empty();
        }
    }
    private Flowable<List<OptionalBean>> getHSIndexListData(String stockCodes){
        if (TextUtils.isEmpty(stockCodes)){
            return Flowable.empty();
        }
        // Clears any entries the new Parameter might start with, so the request carries only the
        // four keys added below.
        Parameter parameter = new Parameter();
        if (!parameter.isEmpty()) {
            parameter.clearParameter();
        }
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(HS_INDEX_TYPES));
        parameter.addParameter("stock_list", stockCodes);
        parameter.addParameter("funcno", "26000");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestGson(
                false,
                false,
                null,
                parameter,
                new HighEfficiencyCustomizeTypeAdapter(OptionalBean.class, HS_INDEX_TYPES, SocketType.A),
                new TypeToken<HighEfficiencyAnalysisObjectBean<OptionalBean>>(){}.getType())
                .map(result -> {
                    // The raw cast is needed because requestGson's result is not typed with the
                    // parsed bean type.
                    ResponseBean<HighEfficiencyAnalysisObjectBean<OptionalBean>> analysisObjectBeanResponse = (ResponseBean) result;
                    HighEfficiencyAnalysisObjectBean<OptionalBean> analysisObjectBean = analysisObjectBeanResponse.getT();
                    // Turning a null body or a null results list into an empty list means
                    // subscribers always receive a non-null list.
                    if (analysisObjectBean == null){
                        return new ArrayList<>();
                    } else if (analysisObjectBean.getResults() == null){
                        return new ArrayList<>();
                    }else {
                        return analysisObjectBean.getResults();
                    }
                })
                .firstElement()
                .toFlowable();
    }

    /**
     * Mirrors getHSIndexListData and differs only in its field ids, funcno, urlName and
     * SocketType.
     */
    private Flowable<List<OptionalBean>> getHKIndexListData(String stockCodes){
        if (TextUtils.isEmpty(stockCodes)){
            return Flowable.empty();
        }
        Parameter parameter = new Parameter();
        if (!parameter.isEmpty()) {
            parameter.clearParameter();
        }
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(HK_INDEX_TYPES));
        parameter.addParameter("stock_list", stockCodes);
        parameter.addParameter("funcno", "9011");
        parameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
        return RequestObservableHelper.requestGson(
                false,
                false,
                null,
                parameter,
                new HighEfficiencyCustomizeTypeAdapter(OptionalBean.class, HK_INDEX_TYPES, SocketType.HK),
                new TypeToken<HighEfficiencyAnalysisObjectBean<OptionalBean>>(){}.getType())
                .map(result -> {
                    ResponseBean<HighEfficiencyAnalysisObjectBean<OptionalBean>> analysisObjectBeanResponse = (ResponseBean) result;
                    HighEfficiencyAnalysisObjectBean<OptionalBean> analysisObjectBean = analysisObjectBeanResponse.getT();
                    if (analysisObjectBean == null){
                        return new ArrayList<>();
                    } else if (analysisObjectBean.getResults() == null){
                        return new ArrayList<>();
                    }else {
                        return analysisObjectBean.getResults();
                    }
                })
                .firstElement()
                .toFlowable();
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long mCurrentTime) {
        return false;
    }
}
