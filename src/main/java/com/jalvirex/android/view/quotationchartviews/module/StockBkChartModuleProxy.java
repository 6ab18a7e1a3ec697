/*
 * Forwards every chart call to a delegate module chosen from the global DataSource source type.
 * initModule runs at the start of each forwarded method, so a source switch takes effect on the
 * next call. The delegate is chosen from DataSource, not from the constructor argument. A replaced
 * delegate is a new instance with its own defaults, so settings made through the old one, such as
 * setStockType, do not reach it. Unlike the forwarded methods, isForceRefresh gives its answer
 * itself and always returns true.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;

import io.reactivex.Flowable;

import org.json.JSONArray;

public class StockBkChartModuleProxy extends BaseStockChartModuleImpl<StockDetailChartBean> {
    /**
     * Never null after construction, because the constructor already runs initModule.
     */
    private BaseStockChartModuleImpl<StockDetailChartBean> baseStockChartModule;

    public StockBkChartModuleProxy(int sourceType) {
        initModule();
    }

    /**
     * Called before every forwarded call. Source 2 selects SzyStockHsChartModuleImpl and source 1
     * selects StockBkChartModuleImpl. Either is kept while it matches and replaced when the source
     * changes. Any other source also uses StockBkChartModuleImpl, kept in the same way, so state set
     * earlier, such as a stock type, carries over while the delegate is kept.
     */
    private void initModule() {
        if (DataSource.getInstance().getSourceType() == 2) {
            if (baseStockChartModule == null || !(baseStockChartModule instanceof SzyStockHsChartModuleImpl)) {
                baseStockChartModule = new SzyStockHsChartModuleImpl();
            }
        } else if (DataSource.getInstance().getSourceType() == 1) {
            if (baseStockChartModule == null || !(baseStockChartModule instanceof StockBkChartModuleImpl)) {
                baseStockChartModule = new StockBkChartModuleImpl();
            }
        } else {
            if (baseStockChartModule == null || !(baseStockChartModule instanceof StockBkChartModuleImpl)) {
                baseStockChartModule = new StockBkChartModuleImpl();
            }
        }
    }

    /**
     * Each forwarder re-selects first, so it never calls a delegate built for a source that has
     * since changed.
     */
    @Override
    protected Flowable<? extends StockDetailChartBean> getTimeShareData(int chartType, String... params) {
        initModule();
        return baseStockChartModule.getTimeShareData(chartType, params);
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getKLineData(String... params) {
        initModule();
        return baseStockChartModule.getKLineData(params);
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getMinKLineData(String... params) {
        initModule();
        return baseStockChartModule.getMinKLineData(params);
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getRorKLineData(String... strings) {
        initModule();
        return baseStockChartModule.getRorKLineData(strings);
    }

    /**
     * Only the JSONArray parsers are forwarded. The ChartResponse and OHLCResponse parsers,
     * getProFitLossKLineData and getHistoricalTimeSharing are not overridden here, so on this
     * proxy they run the base versions, which return null.
     */
    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray object, int lastClosePirce, float upStop, float downStop) {
        initModule();
        return baseStockChartModule.figureDataParsing(object, lastClosePirce, upStop, downStop);
    }

    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray object, float lastClosePrice) {
        initModule();
        return baseStockChartModule.figureDataParsing(object, lastClosePrice);
    }

    @Override
    protected StockDetailChartBean figureKLineDataParsing(JSONArray object, String stockCode) {
        initModule();
        return baseStockChartModule.figureKLineDataParsing(object, stockCode);
    }

    @Override
    protected StockDetailChartBean figureMinKLineDataParsing(JSONArray object, String stockCode) {
        initModule();
        return baseStockChartModule.figureMinKLineDataParsing(object, stockCode);
    }

    /**
     * Returned as a raw Flowable; the element type is whatever the current delegate emits.
     */
    @Override
    public Flowable getChartData(BaseModule.ModuleParameter parameter) {
        initModule();
        return baseStockChartModule.getChartData(parameter);
    }

    @Override
    public Flowable getChartData(int chartType) {
        initModule();
        return baseStockChartModule.getChartData(chartType);
    }

    /**
     * Sets the type on the current delegate only; the proxy's own inherited stockType stays
     * unchanged.
     */
    @Override
    public void setStockType(int stockType) {
        initModule();
        baseStockChartModule.setStockType(stockType);
    }

    @Override
    public Flowable getRefreshFlowAble(int lastDataCount) {
        initModule();
        return baseStockChartModule.getRefreshFlowAble(lastDataCount);
    }

    /**
     * initModule still runs so the delegate is current, but the answer is true whatever the
     * delegate would say.
     */
    @Override
    public boolean isForceRefresh() {
        initModule();
        return true;
    }

    @Override
    public boolean isRefresh(long lastRefreshDate) {
        initModule();
        return baseStockChartModule.isRefresh(lastRefreshDate);

    }

    /**
     * The delegate receives the parameter and callback unchanged; results arrive through the
     * callback, not as a return value.
     */
    @Override
    public void reqChartData(BaseModule.ModuleParameter module, ICallBack callBack) {
        initModule();
        baseStockChartModule.reqChartData(module, callBack);
    }

}
