/*
 * Presenter for the stock code search screen, sitting between the search view, a data module
 * chosen by the current data source type, and a controller that wires the view's listeners. The
 * constructor links itself to the view, then builds the module and the controller. startSearch
 * fetches a page of results on the IO scheduler and hands them to the view on the UI thread.
 * Pull-up paging raises the page index and searches again with the last key. Every search
 * subscription goes into one disposable container, which release clears.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.search;

import android.annotation.SuppressLint;
import android.view.View;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.activitys.search.controller.StockCodeSearchActivityControllerT;
import com.jalvirex.android.quotation.taskdetails.activitys.search.module.StockCodeSearchModule;
import com.jalvirex.android.quotation.taskdetails.activitys.search.module.StockCodeSearchModuleProxy;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class StockSearchPresenter implements StockSearchTaskContract.ISearchPresenter {

    /**
     * Set to 1 by startSearch when the config value IS_NEED_GG_SEARCH is "false", and nothing here
     * sets it back to 3.
     */
    private int mMarketType = 3;

    /**
     * Starts at 1 and is changed only by setCurrentPage and onPullUpToRefresh. startSearch does
     * not reset it, so a new key searched after paging uses the raised page unless the caller sets
     * it back first.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * The last key given to startSearch, kept so that pull-up paging can repeat the same query.
     */
    private String searchKay;
    private StockSearchTaskContract.ISearchView mSearchView;//界面View
    private StockCodeSearchModule mService;//数据处理Model
    private final StockCodeSearchActivityControllerT mController;
    /**
     * Collects each search subscription so that release can cancel any that are still running.
     */
    private LimitCompositeDisposable disposable;

    public StockSearchPresenter(StockSearchTaskContract.ISearchView mSearchView) {
        disposable = new LimitCompositeDisposable();
        this.mSearchView = mSearchView;
        // The view gets this presenter before mService and mController are assigned, so
        // setPresenter must not call back into methods that use them.
        this.mSearchView.setPresenter(this);
        // The module implementation is picked from the data source type at construction time.
        mService = new StockCodeSearchModuleProxy(DataSource.getInstance().getSourceType());
        mController = new StockCodeSearchActivityControllerT(this);
    }

    @Override
    public ArrayList<OptionalBean> getHistoryList() {
        return mService.getHistoryList();
    }

    @Override
    public Flowable<List<OptionalBean>> getOptionalList() {
        return null;
    }

    @Override
    public void insertHistory(int position) {
        mService.insertHistory(position);
    }

    @Override
    public ArrayList<OptionalBean> getAdapterList() {
        return mService.getSearchList();
    }

    @Override
    public StockSearchTaskContract.ISearchView getIView() {
        return this.mSearchView;
    }

    @Override
    public void clearHistoryAll() {
        mService.clearHistoryAll();
    }


    @SuppressLint("CheckResult")
    @Override
    public void startSearch(String key, final boolean isFirstTime) {
        if (mService == null) {
            mService = new StockCodeSearchModuleProxy(DataSource.getInstance().getSourceType());
        }
        // Only the exact string "false" switches the market type; a missing or different value
        // leaves it unchanged.
        if ("false".equals(QuotationConfigUtils.getConfigValue("IS_NEED_GG_SEARCH"))) {
            this.mMarketType = 1;
        }
        this.searchKay = key;
        // The page index and the fixed page size of 20 go to the module along with isFirstTime.
        // Results are delivered on the UI thread, and a stream error ends the search by calling
        // searchStop on the view.
        disposable.add(mService
                .getSearchList(key, mPageIndex, mPageSize, true, null, isFirstTime)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(optionalBeans -> {
                    if (optionalBeans != null) {
                        // Exceptions thrown by showResult are caught here, so they never reach the
                        // subscription and never trigger the searchStop error path.
                        try {
                            mSearchView.showResult(optionalBeans, key);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, throwable -> mSearchView.searchStop()));
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.mPageIndex = currentPage;
    }

    @Override
    public void setPageSize(int pageSize) {
        // pageSize 固定，不接受前端传入的参数
    }

    @Override
    public void onPullUpToRefresh(View pullToRefreshListView) {
        // The index is raised before searching, so the first pull-up from page 1 requests page 2
        // with the previous key.
        mPageIndex = mPageIndex + 1;
        startSearch(searchKay, true);
    }

    @Override
    public void clearSearchList() {
        if (mService != null) {
            mService.clearSearchList();
        }
    }

    @Override
    public void showYYDialog() {
        if (mSearchView != null) {
            this.mSearchView.showYYDialog();
        }
    }

    /**
     * 取消所有搜索订阅
     */
    @Override
    public void release() {
        this.disposable.clear();
    }

    @Override
    public void registerListener(int operation, View source) {
        // The controller attaches the listener that matches the operation code to the given view.
        this.mController.register(operation, source);
    }
}
