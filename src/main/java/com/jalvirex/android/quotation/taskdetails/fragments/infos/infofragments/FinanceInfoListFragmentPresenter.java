/*
 * Fetches a stock's financial data for a LimitedInfoListView and hands the result back to it. init
 * creates the data service, and getInfoData fills one reusable InfoParam from the view's getters
 * and starts an asynchronous request. Both callbacks reach the view only while a subscriber is
 * registered, so a destroyed fragment receives nothing. release removes the service through
 * CalendarUtils and clears the state, and getInfoData stays a no-op until init runs again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.LimitedInfoListContract;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module.StockDetailInfoServiceImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.util.CalendarUtils;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

public class FinanceInfoListFragmentPresenter extends TkMvpPresenter<LimitedInfoListContract.LimitedInfoListView> implements LimitedInfoListContract.LimitedInfoListAction {


    /**
     * Callbacks go through this reference, and hasViewSubscribers gates each delivery.
     */
    private LimitedInfoListContract.LimitedInfoListView limitedInfoListView;

    public FinanceInfoListFragmentPresenter(LimitedInfoListContract.LimitedInfoListView limitedInfoListView) {
        this.limitedInfoListView = limitedInfoListView;
    }

    private StockDetailInfoServiceImpl mInfoService;
    private InfoParam mListInfoParam;
    @Override
    public void init() {
        if(null == mInfoService){
            mInfoService = new StockDetailInfoServiceImpl();
        }
    }

    @Override
    public void getInfoData() {
        if(null != mInfoService && limitedInfoListView != null){
            // The parameter object is reused, and all four fields are overwritten on every call,
            // so it always reflects the view's current stock.
            if(null == mListInfoParam){
                mListInfoParam = new InfoParam();
            }
            mListInfoParam.setMarket(limitedInfoListView.getStockMarket());
            mListInfoParam.setStockCode(limitedInfoListView.getStockCode());
            mListInfoParam.setStockType(limitedInfoListView.getStockType());
            mListInfoParam.setServiceType(limitedInfoListView.getShowType());
            mInfoService.setDetailParam(mListInfoParam);
            mInfoService.getDataList(new ICallBack() {
                @Override
                public void successCallBack(Object bean) {
                    // Checks the subscription first, because the view may have unsubscribed in
                    // onDestroy while the request was in flight.
                    if(hasViewSubscribers()){
                        limitedInfoListView.showListData(bean);
                    }
                }

                @Override
                public void failCallBack(String resultCode, String resultMsg) {
                    if(hasViewSubscribers()){
                        limitedInfoListView.showListLoadingError();
                    }
                }
            });
        }
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public void release() {
        // After this, both the init and getInfoData null checks fail until init recreates the
        // service.
        CalendarUtils.reMoveQuntationService(mInfoService);
        mListInfoParam = null;
        mInfoService = null;
    }
}
