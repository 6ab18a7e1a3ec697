package com.jalvirex.android.quotation.taskdetails.activitys.search.module;

import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.drateto.core.SearchResultItem;
import com.drateto.core.response.SearchResponse;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.db.manager.HistoryDBManager;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Search through SzyCallBackEnqueueHandler request 2041, with history in the same HistoryDBManager
 * table as the socket variant. Results are converted into OptionalBean and kept in the shared
 * mSearchList.
 */
public class SzyStockCodeSearchModuleImpl implements StockCodeSearchModule {

    private int mCurrentPage = 1;
    private int mPageSize = 20;
    /**
     * Field reused by every call: slot 0 is the keyword and slot 1 the row count.
     */
    private Object[] params = new Object[2];

    private ArrayList<OptionalBean> mSearchList = new ArrayList<>();

    private HistoryDBManager mHistoryDBManager = new HistoryDBManager(JalvirexInitializer.getInstance().getContext());

    @Override
    public int getHistoryListCount() {
        int count = 0;
        try {
            ArrayList<OptionalBean> mHistoryList = (ArrayList<OptionalBean>) mHistoryDBManager.query();
            count = mHistoryList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public ArrayList<OptionalBean> getHistoryList() {
        try {
            ArrayList<OptionalBean> mHistoryList = (ArrayList<OptionalBean>) mHistoryDBManager.query();
            historyAddSearchList(mHistoryList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSearchList;
    }

    @Override
    public ArrayList<OptionalBean> filter(ArrayList<OptionalBean> codeTableBeans, String[] filterTypeStr) {
        for (int i = 0; i < codeTableBeans.size(); i++) {
            boolean containsFlag = (filterTypeStr != null && Arrays.asList(filterTypeStr).contains(codeTableBeans.get(i).getType() + ""));
            if (containsFlag) {
                codeTableBeans.remove(i);
                i--;
            }
        }
        return codeTableBeans;
    }

    @Override
    public Observable<ArrayList<OptionalBean>> getSearchList(String key, int currentPage, int pageSize, boolean isFilter, String[] filterTypeStr, boolean isLoadMore) {

        params[0] = key;
        // Asks for all rows up to the current page, not one page. Page 3 with size 20 requests 60.
        params[1] = pageSize * currentPage;
        return new SzyCallBackEnqueueHandler(2041, params)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap((Function<SearchResponse, ObservableSource<ArrayList<OptionalBean>>>) searchResponse -> {
                    ArrayList<SearchResultItem> list = searchResponse.results;
                    ArrayList<OptionalBean> beanList = new ArrayList<>();
                    // Null results produce an empty page. A fresh search still clears the previous
                    // results.
                    if (list != null) {
                        int size = list.size();
                        // Load-more gets every row up to this page back, so rows of earlier pages are skipped.
                        for (int i = isLoadMore ? pageSize * (currentPage - 1) : 0; i < size; i++) {
                            SearchResultItem searchResultItem = list.get(i);
                            String st = searchResultItem.getSt();

                            // Items whose st contains "9800" or "9900" are dropped. An empty st
                            // keeps the item.
                            boolean fiter98009900 = (!TextUtils.isEmpty(st) && (st.contains("9800") || st.contains("9900")));
                            if (!fiter98009900) {
                                OptionalBean codeTableBean = new OptionalBean();
                                // The code is the part of stockID before the first dot. An ID with
                                // no dot is used whole.
                                String[] split = searchResultItem.getStockID().split("\\.");
                                codeTableBean.setName(searchResultItem.getName());
                                codeTableBean.setCode(split[0]);
                                String market = searchResultItem.getStockType();
                                codeTableBean.setMarket(SzyTransUtil.transSZMarket(market));
                                // For "bj", transBjType sets the type fields on the bean directly.
                                // Other markets get the type from transSZStockType.
                                if ("bj".equals(market)) {
                                    SzyTransUtil.transBjType(codeTableBean, searchResultItem.getSt(), searchResultItem.getSubtype());
                                } else {
                                    codeTableBean.setType(SzyTransUtil.transSZStockType(searchResultItem.getStockType(), searchResultItem.getSubtype()));
                                }
                                beanList.add(codeTableBean);
                            }
                        }
                    }
                    // A fresh search replaces the results and load-more appends. Subscribers
                    // always receive the same mSearchList object.
                    if (!isLoadMore) {
                        mSearchList.clear();
                    }
                    mSearchList.addAll(beanList);

                    return Observable.just(mSearchList);
                });
    }

    @Override
    public void insertHistory(int position) {
        // Same delete-then-insert as the socket variant, except stockLongName is not copied; beans
        // built here never set it.
        if (mSearchList != null && position < mSearchList.size()) {
            OptionalBean codeTableBean = mSearchList.get(position);
            OptionalBean historyBean = mHistoryDBManager.query(codeTableBean.getMarket(), codeTableBean.getCode());
            // 如果表中不存在这只股票就插入到表中
            if (null == historyBean) {
                historyBean = new OptionalBean();
            } else {//如果存在该股确认更新这只股票
                mHistoryDBManager.delete(historyBean.getMarket(), historyBean.getCode());
            }
            historyBean.setCode(codeTableBean.getCode());
            historyBean.setMarket(codeTableBean.getMarket());
            historyBean.setName(codeTableBean.getName());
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
    public void clearHistoryAll() {
        mHistoryDBManager.deleteAll();
    }

    @Override
    public void clearSearchList() {
        mSearchList.clear();
    }

    @Override
    public ArrayList<OptionalBean> getSearchList() {
        return mSearchList;
    }

    @Override
    public void historyAddSearchList(ArrayList<OptionalBean> codeTableBeans) {
        // Clears first, so a null argument leaves the list empty before it throws.
        mSearchList.clear();
        for (int i = 0; i < codeTableBeans.size(); i++) {
            mSearchList.add(i, codeTableBeans.get(i));
        }
    }
}
