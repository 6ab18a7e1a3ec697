/*
 * Loads shareholder data for ShareHolderInfoListFragment through a StockDetailInfoServiceImpl
 * created in init. getInfoData copies the view's market, code, type and showType into a reused
 * InfoParam and requests the list. Results go to showListData or showListLoadingError only while
 * the view is subscribed. release removes the service through CalendarUtils and clears state, so
 * getInfoData does nothing until init is called again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.LimitedInfoListContract;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module.StockDetailInfoServiceImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util.CalendarUtils;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

public class ShareHolderInfoListFragmentPresenter extends TkMvpPresenter<LimitedInfoListContract.LimitedInfoListView> implements LimitedInfoListContract.LimitedInfoListAction {
    private InfoParam mListInfoParam;
    private StockDetailInfoServiceImpl mInfoService;
    private LimitedInfoListContract.LimitedInfoListView limitedInfoListView;

    public ShareHolderInfoListFragmentPresenter(LimitedInfoListContract.LimitedInfoListView limitedInfoListView) {
        this.limitedInfoListView = limitedInfoListView;
    }

    @Override
    public void init() {
        if (mInfoService == null) {
            mInfoService = new StockDetailInfoServiceImpl();
        }
    }

    @Override
    public void getInfoData() {
        // Guards against calls before init and after release.
        if (mInfoService == null || limitedInfoListView == null) return;
        if (mListInfoParam == null) {
            mListInfoParam = new InfoParam();
        }
        mListInfoParam.setMarket(limitedInfoListView.getStockMarket());
        mListInfoParam.setStockCode(limitedInfoListView.getStockCode());
        mListInfoParam.setStockType(limitedInfoListView.getStockType());
        // The service type is the fragment's showType, which is 9 by default.
        mListInfoParam.setServiceType(limitedInfoListView.getShowType());
        mInfoService.setDetailParam(mListInfoParam);
        mInfoService.getDataList(new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                // Results that arrive after the view is no longer subscribed are dropped.
                if (hasViewSubscribers()) {
                    limitedInfoListView.showListData(obj);
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                if (hasViewSubscribers()) {
                    limitedInfoListView.showListLoadingError();
                }
            }
        });
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public void release() {
        // The service is handed over before its reference is cleared.
        CalendarUtils.reMoveQuntationService(mInfoService);
        mListInfoParam = null;
        mInfoService = null;
    }

}
