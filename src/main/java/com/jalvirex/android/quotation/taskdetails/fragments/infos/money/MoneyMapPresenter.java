/*
 * Fetches money-flow and large-order data for the subscribed view's stock and repeats the fetch on
 * a timer. init lazily builds the data module, the request parameters, the field list and a
 * TimerRefreshTask whose observer calls getMoneyMapData. onResume and onPause start and pause that
 * timer, and release destroys it. Each fetch copies the market, code and type from the view and
 * issues two asynchronous requests whose callbacks pass the results to the view. getMoneyMapData
 * does nothing until init has created mInfoService and a view is subscribed.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.money;

import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.module.StockDetailInfoModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.money.param.MoneyParam;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

public class MoneyMapPresenter extends TkMvpPresenter<MoneyMapContract.MoneyMapView> implements MoneyMapContract.MoneyMapAction {

    /**
     * Null before init and again after release; start and pause do nothing while it is null.
     */
    private TimerRefreshTask timerRefreshTask;

    private StockDetailInfoModuleImpl mInfoService;
    private MoneyParam mMoneyParam;
    private String mFieldListStr;

    @Override
    public void init() {
        if(mInfoService == null){
            mInfoService = new StockDetailInfoModuleImpl();
        }

        if(mMoneyParam == null){
            mMoneyParam = new MoneyParam();
        }

        if(mFieldListStr == null){
            mFieldListStr = "1:2:3:4:5:6:7:8:9:10:11:12:13";
        }

        if(timerRefreshTask == null){
            timerRefreshTask = new TimerRefreshTask();
            // The observer always allows a forced refresh and never intercepts. An automatic tick
            // happens when DateUtils.isRefreshTime accepts the current time for "HK", and each
            // tick runs a full fetch.
            timerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
                @Override
                public boolean isForceRefresh() {
                    return true;
                }

                @Override
                public boolean isAutoRefresh(long timeNow) {
                    return DateUtils.isRefreshTime(timeNow, "HK", false);
                }

                @Override
                public boolean onInterceptAutoRefresh(long timeNow) {
                    return false;
                }

                @Override
                public void onAutoRefresh(long timeNow) {
                    getMoneyMapData();
                }
            });
        }
    }


    @Override
    public void getMoneyMapData() {
        if(mInfoService != null && hasViewSubscribers()){

            if(mMoneyParam == null){
                mMoneyParam = new MoneyParam();
            }

            // The parameters are refreshed from the view on every call, so a changed stock
            // identity takes effect on the next fetch.
            mMoneyParam.setStockMarket(getView().getStockMarket());
            mMoneyParam.setStockCode(getView().getStockCode());
            mMoneyParam.setStockType(getView().getStockType());

            //资金流向
            mInfoService.getDataList(16, mMoneyParam, new ICallBack() {
                    @Override
                public void successCallBack(Object data) {
                    // Any exception raised while the view renders the money-flow result is
                    // printed, not propagated into the callback's caller.
                    try {
                        getView().showMoneyFlowData(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    //数据这端目前没有异常处理
                }
            });


            // The field list is set on the shared parameter object after the money-flow request is
            // issued and before the large-order request.
            mMoneyParam.setFieldList(mFieldListStr);
            //大单
            mInfoService.getDataList(17, mMoneyParam, new ICallBack() {
                @Override
                public void successCallBack(Object data) {
                    // Callbacks may arrive after the view has been detached, so both handlers
                    // check getView first.
                    if(getView() != null){
                        getView().showLargeData(data);
                    }
                }

                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    if(getView() != null){
                        getView().showNoLargeData();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        if(timerRefreshTask != null){
            timerRefreshTask.start();
        }
    }

    @Override
    public void onPause() {
        if(timerRefreshTask != null){
            timerRefreshTask.pause();
        }
    }

    @Override
    public void release() {
        if(timerRefreshTask != null){
            timerRefreshTask.destroy();
            timerRefreshTask = null;
        }
    }
}
