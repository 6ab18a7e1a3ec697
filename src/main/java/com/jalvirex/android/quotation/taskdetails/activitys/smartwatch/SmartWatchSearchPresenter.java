/*
 * Runs stock search for the smart-watch search screen and sends the tapped result out as a widget
 * message. The constructor pairs the view and this presenter through setPresenter, and builds a
 * search module configured from SMART_WATCH_SEARCH_TYPE and a controller for the other registered
 * views. Searches go through the module with the last key and the current page, and results come
 * back through an ICallBack into the view. History and adapter data are read straight from the
 * module or the view's adapter. A tap on a result posts a SmartWatchSearchEvent and closes the
 * screen.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.smartwatch;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.aqf.bean.enums.OptionalType;
import com.jalvirex.android.aqf.event.SmartWatchSearchEvent;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.activitys.search.StockSearchTaskContract;
import com.jalvirex.android.quotation.taskdetails.activitys.search.adapter.StockCodeSearchAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.search.controller.StockCodeSearchActivityControllerT;
import com.jalvirex.android.quotation.taskdetails.activitys.search.module.StockCodeSearchModuleImpl;
import com.jalvirex.android.quotation.utils.agent.OptionalAgent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class SmartWatchSearchPresenter implements StockSearchTaskContract.ISearchPresenter, AdapterView.OnItemClickListener {

    private String searchKay;
    private StockSearchTaskContract.ISearchView mSearchView;
    private StockCodeSearchModuleImpl mService;
    private final StockCodeSearchActivityControllerT mController;
    /**
     * Starts at 3 and is switched to 1 in startSearch when IS_NEED_GG_SEARCH reads "false";
     * nothing here sets it back, so later searches keep 1.
     */
    private int mMarketType = 3;
    /**
     * The page index starts at 1 and is moved by setCurrentPage or onPullUpToRefresh; the page
     * size stays 20 and is sent with every request.
     */
    private int mPageIndex = 1, mPageSize = 20;


    /**
     * Registers itself with the view before building the module, so the view holds its presenter
     * as soon as construction starts.
     */
    public SmartWatchSearchPresenter(StockSearchTaskContract.ISearchView searchView) {
        mSearchView = searchView;
        mSearchView.setPresenter(this);
        mService = new StockCodeSearchModuleImpl();
        mService.setSearchStockType(QuotationConfigUtils.getConfigValue("SMART_WATCH_SEARCH_TYPE"));
        mController = new StockCodeSearchActivityControllerT(this);
    }


    @Override
    public ArrayList<OptionalBean> getHistoryList() {
        return mService.getHistoryList();
    }

    @Override
    public Flowable<List<OptionalBean>> getOptionalList() {
        // firstElement makes the returned Flowable emit at most one list from the optional-stock
        // query and then complete.
        return OptionalAgent.get().optionalDbQuery(OptionalType.ALL).firstElement().toFlowable();
    }

    @Override
    public void insertHistory(int index) {
        mService.insertHistory(index);
    }

    @Override
    public ArrayList<OptionalBean> getAdapterList() {
        // Requires the view's adapter to be a StockCodeSearchAdapter, or the cast throws.
        return ((StockCodeSearchAdapter) mSearchView.getSearchAdapter()).getDataList();
    }

    @Override
    public StockSearchTaskContract.ISearchView getIView() {
        return mSearchView;
    }

    @Override
    public void clearHistoryAll() {
        mService.clearHistoryAll();
    }

    @Override
    public void startSearch(final String key, boolean isContinuous) {
        // Rebuilds the module with the same search-type setting if it is missing, so a search can
        // still run.
        if (mService == null) {
            mService = new StockCodeSearchModuleImpl();
            mService.setSearchStockType(QuotationConfigUtils.getConfigValue("SMART_WATCH_SEARCH_TYPE"));
        }
        //判断是否只能搜索A股
        String isNeedGGSearch = QuotationConfigUtils.getConfigValue("IS_NEED_GG_SEARCH");
        if ("false".equals(isNeedGGSearch))
            mMarketType = 1;
        // The key is kept so that onPullUpToRefresh can repeat the same search on the next page.
        searchKay = key;
        mService.getSearchList(key,mPageIndex,mPageSize,true,new String[]{"15", "7", "106", "42"}, mMarketType, new ICallBack() {
            @Override
            public void successCallBack(Object object) {
                if (object != null) {
                    try {
                        // A null result leaves the view as it is, and any exception from the cast
                        // or from showResult is only printed; the view's stop indicator is called
                        // only on failure.
                        mSearchView.showResult((ArrayList<OptionalBean>) object, key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failCallBack(String ecode, String emsg) {
                mSearchView.searchStop();
            }
        });
    }

    @Override
    public void setCurrentPage(int currentPage) {
        mPageIndex = currentPage;
    }

    @Override
    public void setPageSize(int pageSize) {

    }

    @Override
    public void onPullUpToRefresh(View listView) {
        // Moves to the next page before searching, so with the defaults the first pull-up asks for
        // page 2 with 20 items and the last key.
        mPageIndex++;
        startSearch(searchKay,true);
    }

    @Override
    public void clearSearchList() {
        if (mService != null) {
            mService.clearSearchList();
        }
    }

    @Override
    public void showYYDialog() {
        if (mSearchView != null)
            mSearchView.showYYDialog();
    }

    @Override
    public void release() {

    }

    @Override
    public void registerListener(int id, View listener) {
        // 7974916: id of the search result list
        if (id == 7974916) {
           ((ListView) listener).setOnItemClickListener(this);
        } else {
            // Every id other than the result list goes to the controller, which was built around
            // this presenter.
            mController.register(id, listener);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The event is type 1 and carries the tapped row from the adapter list; the view must be
        // an Activity, since it is cast to one and finished after the message is sent.
        SmartWatchSearchEvent smartWatchSearchEvent=new SmartWatchSearchEvent();
        smartWatchSearchEvent.setType(1);
        smartWatchSearchEvent.setStockBean((BasicStockBean) getAdapterList().get(position));
        HqWidgetMsgSender.send_w014(smartWatchSearchEvent);
        ((Activity) mSearchView).finish();
    }
}
