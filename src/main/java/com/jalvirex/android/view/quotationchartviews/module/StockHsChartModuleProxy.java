/*
 * Forwards every chart call to a delegate picked from the global DataSource source type.
 * initModule runs first in each method, so the delegate follows the source as it changes. A
 * replaced delegate starts from its own defaults. Unlike StockBkChartModuleProxy, which answers
 * true, and StockHkChartModuleProxy, which inherits false, this proxy also asks the delegate for
 * isForceRefresh.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;

import io.reactivex.Flowable;

import org.json.JSONArray;

public class StockHsChartModuleProxy extends BaseStockChartModuleImpl<StockDetailChartBean> {
    /**
     * Never null once the constructor has run, since every branch of initModule assigns it when it
     * is null.
     */
    private BaseStockChartModuleImpl<StockDetailChartBean> stockChartModule;

    /**
     * The argument is not read; DataSource decides the delegate.
     */
    public StockHsChartModuleProxy(int sourceType) {
        initModule();
    }

    /**
     * Runs before each forwarded call. Source 1 selects StockHsChartModuleImpl and source 2
     * selects SzyStockHsChartModuleImpl, each kept while its class matches. Any other source
     * also selects StockHsChartModuleImpl, kept while its class matches, so earlier state such as
     * the stock type survives.
     */
    private void initModule() {
        if (DataSource.getInstance().getSourceType() == 1) {
            if (stockChartModule == null || !(stockChartModule instanceof StockHsChartModuleImpl)) {
                stockChartModule = new StockHsChartModuleImpl();
            }
        } else if (DataSource.getInstance().getSourceType() == 2) {
            if (stockChartModule == null || !(stockChartModule instanceof SzyStockHsChartModuleImpl)) {
                stockChartModule = new SzyStockHsChartModuleImpl();
            }
        } else if (stockChartModule == null || !(stockChartModule instanceof StockHsChartModuleImpl)) {
            stockChartModule = new StockHsChartModuleImpl();
        }
    }

    /**
     * Each forwarder re-selects first, so after a source switch between two calls, the second call
     * goes to the new delegate.
     */
    @Override
    protected Flowable<? extends StockDetailChartBean> getTimeShareData(int chartType, String... params) {
        initModule();
        return stockChartModule.getTimeShareData(chartType, params);
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getKLineData(String... params) {
        initModule();
        return stockChartModule.getKLineData(params);
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getMinKLineData(String... params) {
        initModule();
        return stockChartModule.getMinKLineData(params);
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getRorKLineData(String... strings) {
        initModule();
        return stockChartModule.getRorKLineData(strings);
    }

    /**
     * Only the JSONArray parsers are forwarded. The ChartResponse and OHLCResponse parsers,
     * getProFitLossKLineData and getHistoricalTimeSharing run the inherited versions, which return
     * null.
     */
    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray object, int lastClosePirce, float upStop, float downStop) {
        initModule();
        return stockChartModule.figureDataParsing(object, lastClosePirce, upStop, downStop);
    }

    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray object, float lastClosePrice) {
        initModule();
        return stockChartModule.figureDataParsing(object, lastClosePrice);
    }

    @Override
    protected StockDetailChartBean figureKLineDataParsing(JSONArray object, String stockCode) {
        initModule();
        return stockChartModule.figureKLineDataParsing(object, stockCode);
    }

    @Override
    protected StockDetailChartBean figureMinKLineDataParsing(JSONArray object, String stockCode) {
        initModule();
        return stockChartModule.figureMinKLineDataParsing(object, stockCode);
    }

    @Override
    public Flowable getChartData(BaseModule.ModuleParameter parameter) {
        initModule();
        return stockChartModule.getChartData(parameter);
    }

    @Override
    public Flowable getChartData(int chartType) {
        initModule();
        return stockChartModule.getChartData(chartType);
    }

    /**
     * A later switch of source replaces the delegate, and the replacement does not receive this
     * value.
     */
    @Override
    public void setStockType(int stockType) {
        initModule();
        stockChartModule.setStockType(stockType);
    }

    @Override
    public Flowable getRefreshFlowAble(int lastDataCount) {
        initModule();
        return stockChartModule.getRefreshFlowAble(lastDataCount);
    }

    /**
     * Returns the delegate's answer; a delegate that keeps the base version answers false.
     */
    @Override
    public boolean isForceRefresh() {
        initModule();
        return stockChartModule.isForceRefresh();
    }

    /**
     * Returns the delegate's answer; the proxy's own inherited stockType plays no part.
     */
    @Override
    public boolean isRefresh(long lastRefreshDate) {
        initModule();
        return stockChartModule.isRefresh(lastRefreshDate);
    }

    /**
     * Results reach the caller through the callback rather than a return value.
     */
    @Override
    public void reqChartData(BaseModule.ModuleParameter module, ICallBack callBack) {
        initModule();
        stockChartModule.reqChartData(module, callBack);
    }

}
