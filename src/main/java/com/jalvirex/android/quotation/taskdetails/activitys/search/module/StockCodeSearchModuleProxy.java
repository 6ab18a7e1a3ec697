package com.jalvirex.android.quotation.taskdetails.activitys.search.module;

import com.jalvirex.android.aqf.bean.OptionalBean;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Forwards every call to the implementation chosen by dataSource.
 */
public class StockCodeSearchModuleProxy implements StockCodeSearchModule {

    private StockCodeSearchModule stockCodeSearchModule;

    /**
     * dataSource 2 selects SzyStockCodeSearchModuleImpl and 1 selects StockCodeSearchModuleImpl.
     * Any other value leaves the delegate null, and every method then throws NullPointerException.
     */
    public StockCodeSearchModuleProxy(int dataSource) {
        if (dataSource == 2) {
            stockCodeSearchModule = new SzyStockCodeSearchModuleImpl();
        } else if (dataSource == 1) {
            stockCodeSearchModule = new StockCodeSearchModuleImpl();
        }
    }

    @Override
    public int getHistoryListCount() {
        return stockCodeSearchModule.getHistoryListCount();
    }

    @Override
    public ArrayList<OptionalBean> getHistoryList() {
        return stockCodeSearchModule.getHistoryList();
    }

    @Override
    public ArrayList<OptionalBean> filter(ArrayList<OptionalBean> codeTableBeans, String[] filterTypeStr) {
        return stockCodeSearchModule.filter(codeTableBeans, filterTypeStr);
    }

    @Override
    public Observable<ArrayList<OptionalBean>> getSearchList(String key, int currentPage, int pageSize, boolean isFilter, String[] filterTypeStr, boolean isLoadMore) {

        return stockCodeSearchModule.getSearchList(key, currentPage, pageSize, isFilter, filterTypeStr, isLoadMore);
    }

    @Override
    public void insertHistory(int position) {
        stockCodeSearchModule.insertHistory(position);
    }

    @Override
    public void clearHistoryAll() {
        stockCodeSearchModule.clearHistoryAll();
    }

    @Override
    public void clearSearchList() {
        stockCodeSearchModule.clearSearchList();
    }

    @Override
    public ArrayList<OptionalBean> getSearchList() {
        return stockCodeSearchModule.getSearchList();
    }

    @Override
    public void historyAddSearchList(ArrayList<OptionalBean> codeTableBeans) {
        stockCodeSearchModule.historyAddSearchList(codeTableBeans);
    }


}
