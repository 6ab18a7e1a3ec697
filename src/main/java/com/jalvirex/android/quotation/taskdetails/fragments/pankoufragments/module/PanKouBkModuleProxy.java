/*
 * Forwards every panel-data operation to one BasePanKouModuleImpl chosen at construction, so
 * callers keep one type whichever data source sits behind it. Requests, cached parameters, service
 * type and stock type all live in the delegate, since every method shown here only forwards.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;

import io.reactivex.Flowable;

/**
 * 北科静态数据 代理类
 */

public class PanKouBkModuleProxy extends BasePanKouModuleImpl<BasicStockBean> {
    /**
     * The delegate that receives every call; which implementation it is depends on the constructor
     * argument.
     */
    private BasePanKouModuleImpl panKouModule;

    /**
     * moduleType 1 selects PanKouBkModuleImpl and 2 selects SzyPanKouModuleImpl.
     */
    public PanKouBkModuleProxy(int moduleType){
        if(moduleType == 1){
            panKouModule = new PanKouBkModuleImpl();
        }else if(moduleType == 2){
            panKouModule = new SzyPanKouModuleImpl();
        }
    }

    @Override
    protected Flowable<DealDetailsBean> getHandicapData(String stockCode, String stockMarket) {
        return panKouModule.getHandicapData(stockCode,stockMarket);
    }

    @Override
    protected Flowable<DealDetailsBean> getTenHandicapData(String stockCode, String stockMarket) {
        return panKouModule.getTenHandicapData(stockCode,stockMarket);
    }

    @Override
    protected Flowable<DealDetailsBean> getIncrementalDetailsData(String stockCode, String stockMarket, boolean reverseOrder) {
        return panKouModule.getIncrementalDetailsData(stockCode,stockMarket,reverseOrder);
    }

    @Override
    protected Flowable<DealDetailsBean> getQuantitativeDetailsData(String stockCode, String stockMarket, int type) {
        return panKouModule.getQuantitativeDetailsData(stockCode,stockMarket,type);
    }

    @Override
    protected Flowable<DealDetailsBean> getPagingData(String stockCode,String stockMarket, String startData, String endData,boolean reverseOrder) {
        return panKouModule.getPagingData(stockCode,stockMarket,startData,endData,reverseOrder);
    }

    /**
     * getStockDetail is protected; the call reaches the delegate because both classes share a
     * package.
     */
    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockCode,String stockMarket, int[] fields) {
        return panKouModule.getStockDetail(stockCode,stockMarket,fields);
    }

    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockCode, int[] fields) {
        return panKouModule.getStockDetail(stockCode,fields);
    }



    /**
     * Both getPanKouData overloads forward, so a later getPanKouData(int) replays from the
     * delegate's cache of the parameter given here.
     */
    @Override
    public Flowable getPanKouData(int serviceType, @NonNull PanKouModuleParameter moduleParameter) {
        return panKouModule.getPanKouData(serviceType,moduleParameter);
    }

    @Override
    public Flowable getPanKouData(int serviceType) {
        return panKouModule.getPanKouData(serviceType);
    }

    @Override
    public void setStockType(int stockType) {
        panKouModule.setStockType(stockType);
    }

    /**
     * The delegate decides which service type is replayed; for PanKouBkModuleImpl that is its last
     * stored type.
     */
    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        return panKouModule.getRefreshFlowAble(serviceType);
    }

    @Override
    public boolean isRefresh(long refreshTime) {
        return panKouModule.isRefresh(refreshTime);
    }

    @Override
    public void reqPanKouData(int serviceType, ICallBack callBack) {
        panKouModule.reqPanKouData(serviceType,callBack);
    }

    @Override
    public void reqPanKouData(int serviceType, @NonNull PanKouModuleParameter moduleParameter, ICallBack callBack) {
        panKouModule.reqPanKouData(serviceType,moduleParameter,callBack);
    }
}
