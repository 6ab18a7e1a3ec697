/*
 * MVP contract for stock search: the view shows results, history, the keyboard and the voice
 * dialog, and the presenter drives searching, paging, history and cleanup. The controller reaches
 * the view only through the presenter's getIView, and the presenter reaches the view through its
 * constructor argument.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.search;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.quotation.bases.BasePresenter;
import com.jalvirex.android.quotation.bases.BaseView;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public interface StockSearchTaskContract {
    interface ISearchView extends BaseView<ISearchPresenter> {

        /**
         * Receives the result list together with the key that produced it.
         */
        void showResult(ArrayList<OptionalBean> searchList, String key);

        void hideKeyboard();

        void showKeyboard();

        void showHistory(ArrayList<OptionalBean> historyList);

        Context getContext();

        BaseAdapter getSearchAdapter();

        void searchStart();

        void searchStop();

        void doSearch();

        void cleanEditTv();

        void showYYDialog();

        String getSearchKey();
    }

    interface ISearchPresenter extends BasePresenter {
        ArrayList<OptionalBean> getHistoryList();

        Flowable<List<OptionalBean>> getOptionalList();


        void insertHistory(int pos);

        ArrayList<OptionalBean> getAdapterList();

        StockSearchTaskContract.ISearchView getIView();

        void clearHistoryAll();

        /**
         * isFirstTime is passed unchanged to the data module's search call.
         */
        void startSearch(String key, boolean isFirstTime);

        /**
         * The page set here is used by the next startSearch.
         */
        void setCurrentPage(int pageIndex);

        void setPageSize(int pageSize);

        void onPullUpToRefresh(View pullToRefreshListView);

        void clearSearchList();

        void showYYDialog();

        /**
         * Cancels outstanding search subscriptions and should be called when the screen goes away.
         */
        void release();

    }
}
