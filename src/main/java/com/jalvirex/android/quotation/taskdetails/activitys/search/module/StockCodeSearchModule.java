package com.jalvirex.android.quotation.taskdetails.activitys.search.module;

import com.jalvirex.android.aqf.bean.OptionalBean;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Both implementations keep one result list that history loading and searches both overwrite. The
 * getters hand out that live list, not a copy.
 */
public interface StockCodeSearchModule {

    /**
     * 历史记录数量
     *
     * @return
     */
    int getHistoryListCount();

    /**
     * 获取历史记录
     *
     * @return
     */
    ArrayList<OptionalBean> getHistoryList();

    /**
     * 过滤不需要展示的数据
     *
     * @param beans
     * @param filterTypeStr
     * @return
     */
    ArrayList<OptionalBean> filter(ArrayList<OptionalBean> beans, String[] filterTypeStr);

    /**
     * 查询
     *
     * @param key         查询条件
     * @param currentPage 当前页
     * @param pageSize    每页数量
     * @param isFilter    是否过滤
     * @param isLoadMore  是否是加载更多
     * @return
     */
    Observable<ArrayList<OptionalBean>> getSearchList(String key, int currentPage, int pageSize, boolean isFilter, String[] filterTypeStr, boolean isLoadMore);

    /**
     * 插入历史记录
     *
     * @param position
     */
    void insertHistory(int position);

    /**
     * 清空历史记录
     *
     */
    void clearHistoryAll();

    /**
     * Empties the shared result list that getSearchList() returns.
     */
    void clearSearchList();

    ArrayList<OptionalBean> getSearchList();

    /**
     * Replaces the shared result list's contents with the given beans.
     */
    void historyAddSearchList(ArrayList<OptionalBean> codeTableBeans);

}
