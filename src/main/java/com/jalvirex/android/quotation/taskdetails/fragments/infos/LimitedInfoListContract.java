/*
 * Pairs the info-list view, which shows results and supplies stock identity and show type, with
 * the presenter that loads one page of items for it.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import com.jalvirex.framework.support.mvp.TkMvpBaseView;

/**
 * 说明：个股资讯 MVP约定类
 *
 */
public interface LimitedInfoListContract {

    /**
     * View
     */
    interface LimitedInfoListView extends TkMvpBaseView {
        void showListData(Object obj);

        void showListLoadingError();

        void showListLoadingFinish();

        int getShowType();

        String getStockMarket();

        String getStockCode();

        String getStockType();

    }
    /**
     * Presenter
     */
    interface LimitedInfoListAction {
        void init();

        void getInfoData();

        /**
         * The fragment compares the size of the returned list with this value to decide whether to
         * show its "more" link.
         */
        int getPageSize();

        void release();
    }

}
