/*
 * Fetches the profile and FHPS data for ProFileInfoListFragment through one
 * StockDetailInfoServiceImpl. init creates the service. getInfoData fills a reused InfoParam from
 * the view's current market, code, type and showType and starts the profile request. It then
 * starts the FHPS request with its own InfoParam. release hands the service to CalendarUtils for
 * removal and nulls all state, so getInfoData does nothing until init runs again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.LimitedInfoListContract;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module.StockDetailInfoServiceImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util.CalendarUtils;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

public class ProFileInfoListFragmentPresenter extends TkMvpPresenter<LimitedInfoListContract.LimitedInfoListView> implements LimitedInfoListContract.LimitedInfoListAction {
    private InfoParam mListInfoParam;
    private InfoParam mFhpsInfoParam;
    private StockDetailInfoServiceImpl mInfoService;
    /**
     * Set once in the constructor and never cleared, separate from the subscription made through
     * subscriber.
     */
    private LimitedInfoListContract.LimitedInfoListView limitedInfoListView;

    public ProFileInfoListFragmentPresenter(LimitedInfoListContract.LimitedInfoListView limitedInfoListView) {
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
        // Returns early before init and after release, when the service is null.
        if (mInfoService == null || limitedInfoListView == null) return;
        if (mListInfoParam == null) {
            mListInfoParam = new InfoParam();
        }
        // These values are refilled on every call, so a reused param always carries the view's
        // current stock.
        mListInfoParam.setMarket(limitedInfoListView.getStockMarket());
        mListInfoParam.setStockCode(limitedInfoListView.getStockCode());
        mListInfoParam.setStockType(limitedInfoListView.getStockType());
        mListInfoParam.setServiceType(limitedInfoListView.getShowType());
        mInfoService.setDetailParam(mListInfoParam);
        mInfoService.getDataList(new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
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
        // Every call issues the FHPS request right after the profile request, so each refresh
        // reloads both.
        getFhpsInfoData();
    }

    /**
     * Relies on getInfoData's guard, because neither mInfoService nor the view is null-checked
     * here.
     */
    private void getFhpsInfoData() {
        if (mFhpsInfoParam == null) {
            mFhpsInfoParam = new InfoParam();
        }
        mFhpsInfoParam.setMarket(limitedInfoListView.getStockMarket());
        mFhpsInfoParam.setStockCode(limitedInfoListView.getStockCode());
        mFhpsInfoParam.setStockType(limitedInfoListView.getStockType());
        // Uses a fixed service type that does not depend on the view's showType.
        mFhpsInfoParam.setServiceType(13);
        mInfoService.getFHPS(mFhpsInfoParam, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                // Checks only the stored view reference, not hasViewSubscribers, and casts it to
                // ProFileInfoListFragment, so this presenter works only with that view class.
                if (limitedInfoListView != null) {
                    ((ProFileInfoListFragment) limitedInfoListView).showFhpsData(obj);
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                if (limitedInfoListView != null) {
                    ((ProFileInfoListFragment) limitedInfoListView).showFhpsNoDataView(true);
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
        // The service is handed over before its reference is dropped.
        CalendarUtils.reMoveQuntationService(mInfoService);
        mListInfoParam = null;
        mFhpsInfoParam = null;
        mInfoService = null;
    }
}
