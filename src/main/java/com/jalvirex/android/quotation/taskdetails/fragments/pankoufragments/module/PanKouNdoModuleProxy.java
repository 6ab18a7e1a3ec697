/*
 * Gives one BasePanKouModuleImpl face to two data sources by building a PanKouNdoModuleImpl for
 * source 1 or an SzyPanKouModuleImpl for source 2, then forwarding each overridden call to it
 * untouched. Because the delegate is fixed at construction, switching source means building a new
 * proxy. getPanKouKzzData has no override here, so it does not reach the delegate.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;

import io.reactivex.Flowable;

/**
 * <p> 盘口信息原型
 */
public class PanKouNdoModuleProxy extends BasePanKouModuleImpl<BasicStockBean> {
    /**
     * Null unless sourceType is 1 or 2. While it is null, any forwarded call throws
     * NullPointerException.
     */
    private BasePanKouModuleImpl<BasicStockBean> panKouModule;

    public PanKouNdoModuleProxy(int sourceType) {
        // 1：默认数据源，2：SZY 数据源
        if (sourceType == 1) {
            this.panKouModule = new PanKouNdoModuleImpl();
        } else if (sourceType == 2) {
            this.panKouModule = new SzyPanKouModuleImpl();
        }
    }

    @Override
    protected Flowable<DealDetailsBean> getHandicapData(String stockCode, String stockMarket) {
        // Access to the delegate's protected method relies on both classes sitting in this
        // package, as do the other protected forwards.
        return panKouModule.getHandicapData(stockCode, stockMarket);
    }

    @Override
    protected Flowable<DealDetailsBean> getTenHandicapData(String stockCode, String stockMarket) {
        return panKouModule.getTenHandicapData(stockCode, stockMarket);
    }

    @Override
    protected Flowable<DealDetailsBean> getIncrementalDetailsData(String stockCode, String stockMarket, boolean isSign) {
        return panKouModule.getIncrementalDetailsData(stockCode, stockMarket, isSign);
    }

    @Override
    protected Flowable<DealDetailsBean> getQuantitativeDetailsData(String stockCode, String stockMarket, int stockNumber) {
        return panKouModule.getQuantitativeDetailsData(stockCode, stockMarket, stockNumber);
    }

    @Override
    protected Flowable<DealDetailsBean> getPagingData(String stockCode, String stockMarket, String lastTime, String transactionMarker, boolean isSort) {
        return panKouModule.getPagingData(stockCode, stockMarket, lastTime, transactionMarker, isSort);
    }

    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockCode, String stockMarket, int[] fields) {
        return panKouModule.getStockDetail(stockCode, stockMarket, fields);
    }

    @Override
    protected Flowable<BaseFieldBean> getStockDetail(String stockIds, int[] fields) {
        return panKouModule.getStockDetail(stockIds, fields);
    }

    @Override
    public Flowable getPanKouData(int panKouType, @NonNull PanKouModuleParameter panKouModuleParameter) {
        // Parameters go to the delegate as given, and its Flowable comes back unchanged, with no
        // subscribe or threading here.
        return panKouModule.getPanKouData(panKouType, panKouModuleParameter);
    }

    @Override
    public Flowable getPanKouData(int panKouType) {
        // In the no-argument form, what gets requested depends entirely on the delegate, since the
        // proxy supplies no parameters of its own.
        return panKouModule.getPanKouData(panKouType);
    }

    @Override
    public void setStockType(int stockType) {
        panKouModule.setStockType(stockType);
    }

    @Override
    public Flowable getRefreshFlowAble(int panKouType) {
        // Refresh Flowables and the isRefresh check below both come from the delegate, so refresh
        // timing follows the chosen source.
        return panKouModule.getRefreshFlowAble(panKouType);
    }

    @Override
    public boolean isRefresh(long stamp) {
        return panKouModule.isRefresh(stamp);
    }

    @Override
    public void reqPanKouData(int panKouType, ICallBack callBack) {
        // In the callback form, the delegate delivers the result through callBack.
        panKouModule.reqPanKouData(panKouType, callBack);
    }

    @Override
    public void reqPanKouData(int panKouType, @NonNull PanKouModuleParameter panKouModuleParameter, ICallBack callBack) {
        panKouModule.reqPanKouData(panKouType, panKouModuleParameter, callBack);
    }
}
