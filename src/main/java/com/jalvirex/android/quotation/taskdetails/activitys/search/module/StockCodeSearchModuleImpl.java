package com.jalvirex.android.quotation.taskdetails.activitys.search.module;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.Parameter;
import com.android.thinkive.framework.network.CacheType;
import com.google.gson.reflect.TypeToken;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.reflection.HighEfficiencyAnalysisObjectBean;
import com.jalvirex.android.aqf.db.manager.HistoryDBManager;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestHelper;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.reflect.HighEfficiencyAnalysisTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Search backed by request funcno 23017 on HQ_URL_SOCKET, with history stored through
 * HistoryDBManager. History and search results share mSearchList, and every getter returns that
 * same object.
 */
public class StockCodeSearchModuleImpl implements StockCodeSearchModule {

    //股票分类
    public static final int SEARCH_HS = 1;
    public static final int SEARCH_HK = 2;
    public static final int SEARCH_HK_HS = 3;
    public static final int SEARCH_HS_HK = 4;
    private ArrayList<OptionalBean> mSearchList;
    private HistoryDBManager mHistoryDBManager;
    /**
     * Paging state held only for callers; the request methods take page and size as arguments and
     * never read these fields.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 20;
    /**
     * Default type filter sent as "type". A non-empty DEF_SEARCH_TYPE config value replaces it at
     * construction, and setSearchStockType can replace it later.
     */
    private String searchStockType = "0:1:2:3:4:5:6:7:8:9:10:11:12:13:14:15:16:17:18:19:20:21:22:23:24:25:26:27:30:31:32:33:34:35:36:37:38:39:40:41:42:43:44:45:46:60:61:62:64:65:66";


    /**
     * Reused across calls and cleared at the start of each getSearchList. The same map builds the
     * "field" parameter and the response adapter, so both see the same keys.
     */
    private final LinkedHashMap<Integer, String> fieldHashMap = new LinkedHashMap<>();

    public StockCodeSearchModuleImpl() {
        initObject();
    }

    private void initObject() {
        mSearchList = new ArrayList<>();
        mHistoryDBManager = new HistoryDBManager(JalvirexInitializer.getInstance().getContext());
        // A missing or empty config value keeps the default above.
        searchStockType = TextUtils.isEmpty(QuotationConfigUtils.getConfigValue("DEF_SEARCH_TYPE")) ?
                searchStockType : QuotationConfigUtils.getConfigValue("DEF_SEARCH_TYPE");
    }

    @Override
    public final int getHistoryListCount() {
        int count = 0;
        try {
            // Any exception, including a null query result, is swallowed and reported as 0.
            ArrayList<OptionalBean> mHistoryList = (ArrayList<OptionalBean>) mHistoryDBManager.query();
            count = mHistoryList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public final ArrayList<OptionalBean> getHistoryList() {
        try {
            // On failure mSearchList is returned unchanged. A null query result instead leaves it
            // empty, because historyAddSearchList clears before it iterates.
            ArrayList<OptionalBean> mHistoryList = (ArrayList<OptionalBean>) mHistoryDBManager.query();
            historyAddSearchList(mHistoryList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSearchList;
    }

    /**
     * Appends without clearing. A null argument throws.
     */
    public final void pageAddSearchList(ArrayList<OptionalBean> querySearchList) {
        for (int i = 0; i < querySearchList.size(); i++) {
            mSearchList.add(querySearchList.get(i));
        }
    }

    @Override
    public ArrayList<OptionalBean> filter(ArrayList<OptionalBean> codeTableBeans, String[] filterTypeStr) {
        for (int i = 0; i < codeTableBeans.size(); i++) {
            boolean containsFlag = filterTypeStr != null && Arrays.asList(filterTypeStr).contains(codeTableBeans.get(i).getType() + "");
            if (containsFlag) {
                codeTableBeans.remove(i);
                // Step back after removing, because the next element has shifted into index i.
                // With types [1,5,5] and filter {"5"}, index 1 is checked twice and both 5s go.
                i--;
            }
        }
        return codeTableBeans;
    }

    @SuppressLint("CheckResult")
    @Override
    public Observable<ArrayList<OptionalBean>> getSearchList(String key, int currentPage, int pageSize, boolean isFilter, String[] filterTypeStr, boolean isLoadMore) {
        // Rebuilt on every call because whether stockLongName is requested depends on
        // isSupportFundLongName at call time.
        fieldHashMap.clear();
        fieldHashMap.put(4, "stockName");
        if (QuotationConfigUtils.isSupportFundLongName) {
            // 是否支持 基金名称
            fieldHashMap.put(31, "stockLongName");
        }
        fieldHashMap.put(1, "stockCode");
        fieldHashMap.put(2, "market");
        fieldHashMap.put(5, "type");
        fieldHashMap.put(6, "lrState");
        fieldHashMap.put(7, "gzfc");
        fieldHashMap.put(8, "transferType");
        fieldHashMap.put(14, "secondOptional");
        fieldHashMap.put(18, "cdrState");
        fieldHashMap.put(16, "issuspend");
        fieldHashMap.put(25, "subType");
        fieldHashMap.put(24, "oldNameFlag");

        Parameter param = new Parameter();
        param.addParameter("type", searchStockType);
        param.addParameter("q", key);
        param.addParameter("is_start", "0");
        param.addParameter("curPage", currentPage + "");
        param.addParameter("rowOfPage", pageSize + "");
        // Must be built after all puts, so the requested fields match what the adapter below
        // parses.
        param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
        param.addParameter("funcno", "23017");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestGson(false, false, null, param, new HighEfficiencyAnalysisTypeAdapter(OptionalBean.class, fieldHashMap), new TypeToken<HighEfficiencyAnalysisObjectBean<OptionalBean>>() {
        }.getType()).flatMap((Function<ResponseBean<HighEfficiencyAnalysisObjectBean<OptionalBean>>, ObservableSource<ArrayList<OptionalBean>>>) objectBean -> {
            HighEfficiencyAnalysisObjectBean analysisObjectBean = objectBean.getT();
            ArrayList codeTableBeans = analysisObjectBean.getResults();

            if (isFilter) {
                codeTableBeans = filter(codeTableBeans, filterTypeStr);
            }

            // A fresh search replaces the results and load-more appends. Subscribers always
            // receive the same mSearchList object.
            if (!isLoadMore) {
                mSearchList.clear();
            }
            mSearchList.addAll(codeTableBeans);
            return Observable.just(mSearchList);
        });
    }

    /**
     * Callback variant. It always appends to mSearchList, so the caller clears the list first for
     * a fresh search.
     */
    public final void getSearchList(String cstrQueryKeyword, int mCurrentPage, int pagesize, boolean isFilter, String[] filterTypeStr, int getSearchProxyType, ICallBack callBackUi) {
        getNetworkQuery(cstrQueryKeyword, isFilter, mCurrentPage, pagesize, filterTypeStr, getSearchProxyType, callBackUi);
    }

    private void getNetworkQuery(String cstrQueryKeyword, boolean isFilter, int currentPage, int pagesize, String[] filterTypeStr, int type, ICallBack uiCallBack) {
        // Uses a local map so it leaves the shared fieldHashMap alone. stockLongName is never
        // requested here.
        LinkedHashMap<Integer, String> fieldHashMap = new LinkedHashMap<>();
        fieldHashMap.put(4, "stockName");
        fieldHashMap.put(1, "stockCode");
        fieldHashMap.put(2, "market");
        fieldHashMap.put(5, "type");
        fieldHashMap.put(6, "lrState");
        fieldHashMap.put(7, "gzfc");
        fieldHashMap.put(8, "transferType");
        fieldHashMap.put(14, "secondOptional");
        fieldHashMap.put(18, "cdrState");
        fieldHashMap.put(16, "issuspend");
        fieldHashMap.put(24, "oldNameFlag");
        fieldHashMap.put(25, "subType");

        Parameter param = new Parameter();
        param.addParameter("type", searchStockType);
        param.addParameter("q", cstrQueryKeyword);
        param.addParameter("is_start", "0");
        param.addParameter("curPage", currentPage + "");
        param.addParameter("rowOfPage", pagesize + "");
        param.addParameter("field", ObjectUtil.FieldTypeMapToString(fieldHashMap));
        param.addParameter("funcno", "23017");
        param.addParameter("urlName", "HQ_URL_SOCKET");

        RequestHelper.requestObjectDeserializationByGson(true, CacheType.DISK_W,
                false, false, param, new HighEfficiencyAnalysisTypeAdapter(OptionalBean.class, fieldHashMap),
                new TypeToken<HighEfficiencyAnalysisObjectBean<OptionalBean>>() {
                }.getType(), new ICallBack() {
                    @Override
                    public void successCallBack(Object obj) {
                        HighEfficiencyAnalysisObjectBean codeTableBeanHighEfficiencyAnalysisObjectBean = (HighEfficiencyAnalysisObjectBean) obj;
                        ArrayList<OptionalBean> codeTableBeans = codeTableBeanHighEfficiencyAnalysisObjectBean.getResults();
                        if (isFilter) {
                            codeTableBeans = filter(codeTableBeans, filterTypeStr);
                        }
                        mSearchList.addAll(codeTableBeans);
                        // The UI callback gets the live shared list.
                        uiCallBack.successCallBack(mSearchList);
                    }

                    @Override
                    public void failCallBack(String errorCode, String errorInfo) {
                        uiCallBack.failCallBack(errorCode, errorInfo);
                    }
                });
    }

    @Override
    public final void insertHistory(int position) {
        // Position indexes whatever mSearchList holds now, either history or search results. An
        // out-of-range position does nothing, but a negative one throws.
        if (mSearchList != null && position < mSearchList.size()) {
            OptionalBean codeTableBean = mSearchList.get(position);
            OptionalBean historyBean = mHistoryDBManager.query(codeTableBean.getMarket(), codeTableBean.getCode());
            // 如果表中不存在这只股票就插入到表中
            if (null == historyBean) {
                historyBean = new OptionalBean();
            } else {//如果存在该股确认更新这只股票
                // An existing row is deleted and then inserted again, not updated in place. The
                // reused bean is overwritten with the selected stock's current fields.
                mHistoryDBManager.delete(historyBean.getMarket(), historyBean.getCode());
            }
            historyBean.setCode(codeTableBean.getCode());
            historyBean.setMarket(codeTableBean.getMarket());
            historyBean.setName(codeTableBean.getName());
            historyBean.setStockLongName(codeTableBean.getStockLongName());
            historyBean.setType(codeTableBean.getType());
            historyBean.setFinancingState(codeTableBean.getFinancingState());
            historyBean.setTransferType(codeTableBean.getTransferType());
            historyBean.setGzfc(codeTableBean.getGzfc());
            historyBean.setSecondOptional(codeTableBean.getSecondOptional());
            historyBean.setCdrState(codeTableBean.getCdrState());
            historyBean.setSubType(codeTableBean.getSubType());
            historyBean.setIsSuspend(codeTableBean.getIsSuspend());
            historyBean.setOldNameFlag(codeTableBean.getOldNameFlag());
            mHistoryDBManager.insert(historyBean);
        }
    }

    @Override
    public final void clearHistoryAll() {
        mHistoryDBManager.deleteAll();
    }

    public int getmCurrentPage() {
        return mCurrentPage;
    }

    public final void addCurrentPage() {
        this.mCurrentPage++;
    }

    public void setCurrentPage(int mCurrentPage) {
        this.mCurrentPage = mCurrentPage;
    }

    public final void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public final int getPageSize() {
        return mPageSize;
    }

    @Override
    public final ArrayList<OptionalBean> getSearchList() {
        return mSearchList;
    }

    @Override
    public final void clearSearchList() {
        mSearchList.clear();
    }

    @Override
    public void historyAddSearchList(ArrayList<OptionalBean> codeTableBeans) {
        // Clears before copying. A null argument therefore leaves the list empty before it throws.
        mSearchList.clear();
        for (int i = 0; i < codeTableBeans.size(); i++) {
            mSearchList.add(i, codeTableBeans.get(i));
        }
    }

    public void setSearchStockType(String searchStockType) {
        this.searchStockType = searchStockType;
    }
}
