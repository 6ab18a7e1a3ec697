/*
 * Forwards every chart request to a delegate that is chosen from the current data source type.
 * Source type 2 gets SzyStockHsChartModuleImpl, and every other type gets StockNdoChartModuleImpl.
 * Each forwarding method except isForceRefresh first calls initModule, which reads the type again,
 * so a source switch at runtime takes effect on the next call. Because a switch builds a fresh
 * delegate, state held by the old delegate, such as a stock type passed through setStockType, is
 * not carried over to the new one.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;

import io.reactivex.Flowable;

import org.json.JSONArray;

public class StockNdoChartModuleProxy extends BaseStockChartModuleImpl<StockDetailChartBean> {
    /**
     * The current delegate; the constructor sets it, so it is not null when any forwarding method
     * runs, and initModule replaces it only when its class no longer matches the source type.
     */
    private BaseStockChartModuleImpl<StockDetailChartBean> stockChartModule; //k线model接口
    public StockNdoChartModuleProxy(int stock_type) {
        // Picking the delegate here means even the first forwarded call finds a non-null
        // stockChartModule.
        initModule();
    }

    // 根据数据源类型选择实现：1 为旧数据源，2 为 Szy 数据源
    private void initModule() {
        // The instanceof checks keep an existing delegate of the right class instead of recreating
        // it on every call; for example, type 1 then 2 swaps in a new SzyStockHsChartModuleImpl,
        // and going back to 1 creates a fresh StockNdoChartModuleImpl rather than restoring the
        // earlier one.
        if (DataSource.getInstance().getSourceType() == 1) {
            if (stockChartModule == null || !(stockChartModule instanceof StockNdoChartModuleImpl)) {
                stockChartModule = new StockNdoChartModuleImpl();
            }
        } else if (DataSource.getInstance().getSourceType() == 2) {
            if (stockChartModule == null || !(stockChartModule instanceof SzyStockHsChartModuleImpl)) {
                stockChartModule = new SzyStockHsChartModuleImpl();
            }
        } else {
            // Any other source type uses StockNdoChartModuleImpl and keeps the current delegate
            // if it is already that class.
            if (stockChartModule == null || !(stockChartModule instanceof StockNdoChartModuleImpl)) {
                stockChartModule = new StockNdoChartModuleImpl();
            }
        }
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getTimeShareData(int stockType, String... params) {
        // Calling initModule before forwarding means a data source change made between two
        // requests is routed to the matching delegate.
        initModule();
        return stockChartModule.getTimeShareData(stockType, params);
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getKLineData(String... requestParam) {
        initModule();
        return stockChartModule.getKLineData(requestParam);
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getMinKLineData(String... requestParam) {
        initModule();
        return stockChartModule.getMinKLineData(requestParam);
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getRorKLineData(String... requestParam) {
        initModule();
        return stockChartModule.getRorKLineData(requestParam);
    }

    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray array, int stockType, float preClose, float openPrice) {
        initModule();
        return stockChartModule.figureDataParsing(array, stockType, preClose, openPrice);
    }

    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray result, float point) {
        initModule();
        return stockChartModule.figureDataParsing(result, point);
    }

    @Override
    protected StockDetailChartBean figureKLineDataParsing(JSONArray array, String stockCode) {
        initModule();
        return stockChartModule.figureKLineDataParsing(array, stockCode);
    }

    @Override
    protected StockDetailChartBean figureMinKLineDataParsing(JSONArray array, String stockCode) {
        initModule();
        return stockChartModule.figureMinKLineDataParsing(array, stockCode);
    }

    @Override
    public Flowable getChartData(BaseModule.ModuleParameter parameter) {
        initModule();
        return stockChartModule.getChartData(parameter);
    }

    @Override
    public Flowable getChartData(int serviceId) {
        initModule();
        return stockChartModule.getChartData(serviceId);
    }

    @Override
    public void setStockType(int stockType) {
        initModule();
        // The stock type lives only in the current delegate; after a source type change,
        // initModule builds a new delegate that has not received this value.
        stockChartModule.setStockType(stockType);
    }

    @Override
    public Flowable getRefreshFlowAble(int serviceId) {
        initModule();
        return stockChartModule.getRefreshFlowAble(serviceId);
    }

    @Override
    public boolean isForceRefresh() {
        // Answers true directly, without calling initModule or asking the delegate.
        return true;
    }

    @Override
    public boolean isRefresh(long refreshTime) {
        initModule();
        return stockChartModule.isRefresh(refreshTime);
    }

    @Override
    public void reqChartData(BaseModule.ModuleParameter parameter, ICallBack callBack) {
        initModule();
        stockChartModule.reqChartData(parameter, callBack);
    }
}
