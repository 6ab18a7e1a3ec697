/*
 * Forwards every plate-module call to one delegate chosen at construction: source 1 selects
 * StockPlateModuleImpl and source 2 selects SzyPlateModuleImpl. The delegate keeps its own
 * moduleParameter and serviceType. The stored-query replay in getStockPlateData(int) and
 * getRefreshFlowAble therefore depends on earlier calls made through this same proxy.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class StockPlateModuleProxy extends BasePlateModuleImpl {

    private StockPlateModule<StockFieldBean> plateModule;

    /**
     * Any other source leaves plateModule null, and every later call on the proxy then throws
     * NullPointerException.
     */
    public StockPlateModuleProxy(int source) {
        if (source == 1) {
            plateModule = new StockPlateModuleImpl();
        } else if (source == 2) {
            plateModule = new SzyPlateModuleImpl();
        }
    }

    @Override
    public Flowable getStockPlateData(int serviceType, @NonNull String... cond) {
        return plateModule.getStockPlateData(serviceType, cond);
    }

    @Override
    public Flowable getStockPlateData(int serviceType) {
        return plateModule.getStockPlateData(serviceType);
    }

    @Override
    public Flowable<? extends StockFieldBean> getPlateInfo(String code, String market, String type) {
        return plateModule.getPlateInfo(code, market, type);
    }

    @Override
    public Flowable<List<StockFieldBean>> getPlateList(String code, String market, String type) {
        return plateModule.getPlateList(code, market, type);
    }

    @Override
    public Flowable<HashMap<String, List<StockFieldBean>>> getDialogPlateInfo(String code, String market) {
        return plateModule.getDialogPlateInfo(code, market);
    }

    @Override
    public void setStockType(int stockType) {
        plateModule.setStockType(stockType);
    }

    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        // Both possible delegates extend BasePlateModuleImpl, so this cast, and the one in
        // isRefresh, succeeds whenever plateModule was set.
        return ((BasePlateModuleImpl)plateModule).getRefreshFlowAble(serviceType);
    }

    @Override
    public boolean isRefresh(long timeMillis) {
        return ((BasePlateModuleImpl)plateModule).isRefresh(timeMillis);
    }
}
