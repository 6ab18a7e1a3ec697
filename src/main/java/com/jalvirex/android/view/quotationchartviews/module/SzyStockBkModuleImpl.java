/*
 * Provides the full set of chart module methods with no behaviour. Every data, chart and parsing
 * method returns null, while setStockType and reqChartData do nothing. isRefresh,
 * getRefreshFlowAble and isForceRefresh are not overridden, so they keep the
 * BaseStockChartModuleImpl behaviour. Code that holds this module must expect null where a
 * Flowable or bean would normally come back.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;

import io.reactivex.Flowable;

import org.json.JSONArray;

public class SzyStockBkModuleImpl extends BaseStockChartModuleImpl<StockDetailChartBean> {

    @Override
    protected Flowable<? extends StockDetailChartBean> getTimeShareData(int stockType, String... params) {
        return null;
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getKLineData(String... requestParam) {
        return null;
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getMinKLineData(String... requestParam) {
        return null;
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getRorKLineData(String... requestParam) {
        return null;
    }

    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray array, int stockType, float preClose, float openPrice) {
        return null;
    }

    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray result, float point) {
        return null;
    }

    @Override
    protected StockDetailChartBean figureKLineDataParsing(JSONArray array, String stockCode) {
        return null;
    }

    @Override
    protected StockDetailChartBean figureMinKLineDataParsing(JSONArray array, String stockCode) {
        return null;
    }

    @Override
    public Flowable getChartData(BaseModule.ModuleParameter parameter) {
        // A null is returned here rather than an empty Flowable, so a caller that subscribes
        // without checking would get a NullPointerException.
        return null;
    }

    @Override
    public Flowable getChartData(int serviceId) {
        return null;
    }

    @Override
    public void setStockType(int stockType) {

    }

    /**
     * The callback is never invoked, so anything waiting on it gets no result and no error.
     */
    @Override
    public void reqChartData(BaseModule.ModuleParameter parameter, ICallBack callBack) {

    }
}
