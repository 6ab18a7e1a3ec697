/*
 * Presenter that loads one page of news, reports or announcements for the view's stock through
 * StockDetailInfoModuleImpl. The service is created in init, getInfoData fills a reused InfoParam
 * from the view and requests the list through a callback, and release drops both objects.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.StockDetailInfoModuleImpl;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

/**
 * 公告 新闻 研报
 *
 */
public class LimitedInfoListFragmentPresenter extends TkMvpPresenter<LimitedInfoListContract.LimitedInfoListView>
        implements LimitedInfoListContract.LimitedInfoListAction {

    private StockDetailInfoModuleImpl mInfoService;

    private InfoParam mListInfoParam;

    /**
     * Read by the fragment through getPageSize to decide whether a full page came back.
     */
    private final int PAGE_SIZE = 5;

    /**
     * Only page 1 is ever requested, since nothing here changes this value.
     */
    private int curPage = 1;

    @Override public void init() {
        if (mInfoService == null) {
            mInfoService = new StockDetailInfoModuleImpl();
        }
    }

    /**
     * Does nothing before init, after release, or while no view is subscribed.
     */
    @Override public void getInfoData() {
        if (mInfoService != null && hasViewSubscribers()) {
            if (mListInfoParam == null) {
                mListInfoParam = new InfoParam();
            }
            mListInfoParam.setIsNeedCach(true);
            mListInfoParam.setMarket(getView().getStockMarket());
            mListInfoParam.setStockCode(getView().getStockCode());
            mListInfoParam.setStockType(getView().getStockType());
            mListInfoParam.setCurPage(curPage);
            mListInfoParam.setPageSize(PAGE_SIZE);
            mListInfoParam.setQueryFlag(2);
            mListInfoParam.setServiceType(getView().getShowType());
            // Maps the show type to a catalog id, for example 5 to "2"; unlisted types get "4",
            // the same as 1.
            switch (getView().getShowType()){
                case 5://公告为2
                    mListInfoParam.setCatalogId("2");
                    break;
                case 1:
                    mListInfoParam.setCatalogId("4");
                    break;
                case 3:
                    mListInfoParam.setCatalogId("6");
                    break;
                default:
                    mListInfoParam.setCatalogId("4");
                    break;
            }
            mInfoService.setDetailParam(mListInfoParam);
            // Both callbacks check for a subscribed view first, because the result may arrive
            // after the view has detached.
            mInfoService.getDataList(new ICallBack() {
                @Override public void successCallBack(Object obj) {
                    if (hasViewSubscribers()) {
                        getView().showListData(obj);
                    }
                }

                @Override public void failCallBack(String errorCode, String errorInfo) {
                    if (hasViewSubscribers()) {
                        getView().showListLoadingError();
                    }
                }
            });
        }
    }

    @Override public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * After this, getInfoData does nothing until init creates a new service.
     */
    @Override public void release() {
        mListInfoParam = null;
        mInfoService = null;
    }
}
