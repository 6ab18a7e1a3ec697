/*
 * Fetches the data behind the capital-flow view and pushes the results into it. init creates the
 * two services and the request parameter. getFundingMapServerData stores the first returned
 * quotation time as the date read by getQHDate, and getFundingMapData requests the flow list for
 * the view's market, code and type. Each request does nothing unless its service is set and a view
 * is subscribed. release clears the date service and the parameter, so the date request does
 * nothing until init runs again.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.QuntationStateBean;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.bean.parameter.InfoParam;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.QunTaTionStateModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.StockDetailInfoModuleImpl;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

import java.util.ArrayList;

public class FundingMapPresenter extends TkMvpPresenter<FundingMapContract.FundingMapView> implements
        FundingMapContract.FundingMapAction {

    private QunTaTionStateModuleImpl qunTaTionStateService;
    private InfoParam mF10InfoParam;
    private StockDetailInfoModuleImpl mInfoService;
    /**
     * Quotation time from the last successful date request; null until then, and getQHDate turns
     * null into an empty string.
     */
    private String mQHDate;

    @Override
    public void init() {
        // Each object is created only if it is null, so repeated init calls keep the existing
        // ones.
        if (null == mInfoService) {
            mInfoService = new StockDetailInfoModuleImpl();
        }
        if (null == qunTaTionStateService) {
            qunTaTionStateService = new QunTaTionStateModuleImpl();
        }
        if (null == mF10InfoParam) {
            mF10InfoParam = new InfoParam();
        }
    }

    @Override
    public void getFundingMapServerData(final ICallBack callBack) {
        if (null != qunTaTionStateService && hasViewSubscribers()) {
            qunTaTionStateService.getQutationTime(getView().getStockType(), new ICallBack() {
                @Override
                public void successCallBack(Object list) {
                    ArrayList<QuntationStateBean> listData = (ArrayList) list;
                    // Only the first entry's time is used; an empty list reports error code -997
                    // with a fixed message and leaves the stored date unchanged.
                    if (listData.size() > 0) {
                        QuntationStateBean bean = listData.get(0);
                        mQHDate = bean.getQuntationTime();
                        // callBack may be null, as initData passes it, in which case the date is
                        // only stored.
                        if(null!=callBack){
                            callBack.successCallBack(mQHDate);
                        }

                    } else {
                        if(null!=callBack){
                            callBack.failCallBack("-997",
                                    " \u89e3\u6790JSON\u6570\u636e\u51fa\u73b0\u9519\u8bef\uff0c\u9519\u8bef\u4fe1\u606f:");
                        }

                    }

                }

                @Override
                public void failCallBack(String errorCode, String errorMsg) {
                    if(null!=callBack){
                        callBack.failCallBack(errorCode,errorMsg);
                    }

                }
            });
        }
    }

    @Override
    public void getFundingMapData() {
        if (null != mInfoService && hasViewSubscribers()) {
            // The parameter is rebuilt here if release cleared it, so the list request still works
            // after release.
            if (null == mF10InfoParam) mF10InfoParam = new InfoParam();
            mF10InfoParam.setMarket(getView().getStockMarket());
            mF10InfoParam.setStockCode(getView().getStockCode());
            mF10InfoParam.setStockType(getView().getStockType());
            mF10InfoParam.setServiceType(14);
            mInfoService.setDetailParam(mF10InfoParam);
            mInfoService.getDataList(new ICallBack() {
                @Override
                public void successCallBack(Object list) {
                    // Any exception thrown while the view renders the list, such as a failed cast
                    // in showData, is turned into the no-data view.
                    try{
                        getView().showListData(list);
                    }catch (Exception e){
                        e.printStackTrace();
                        getView().showNoData();
                    }

                }

                @Override
                public void failCallBack(String errorCode, String errorMsg) {
                    getView().showNoData();
                }
            });
        }
    }

    @Override
    public String getQHDate() {
        return mQHDate==null?"":mQHDate;
    }


    @Override
    public void release() {
        // Only the date service and the parameter are dropped; mInfoService is kept, and
        // getFundingMapData relies on it after release.
        if (null != qunTaTionStateService) {
            qunTaTionStateService = null;
        }

        if (null != mF10InfoParam) {
            mF10InfoParam = null;
        }
    }
}
