/*
 * Abstract base for constituent-list modules. Subclasses supply the two list requests as
 * Flowables. The shared stockType is set through setStockType and left protected for subclasses to
 * use when they build a request.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.module;

import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 指数/板块成分股列表模块的基类：请求参数是 {@link PlantIndexParameter}，
 * 子类按市场发出成分股请求
 */
public abstract class BasePlantIndexModuleImpl extends BaseModuleImpl implements PlateIndexModule<StockFieldBean> {

    /**
     * This is 0 until setStockType is called, so a subclass reading it earlier sees 0.
     */
    protected int stockType;

    /**
     * 成分股列表
     *
     * @param field      请求的字段
     * @param stockIndex 指数，格式为 "市场:代码"
     * @param order      排序方向
     * @param sort       排序字段
     * @param rowOfPage  每页条数
     * @param curPage    页码
     */
    public abstract Flowable<List<StockFieldBean>> getIndexElementList(int[] field, String stockIndex, String order, String sort, String rowOfPage, String curPage);

    /**
     * 板块成分股列表
     */
    public abstract Flowable<List<StockFieldBean>> getPlantElementList();

    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    /**
     * 成分股列表的请求参数
     */
    public static class PlantIndexParameter implements BaseModule.ModuleParameter {
        /**
         * These fields are public and also have setters, so callers may use either. All are
         * strings, page and row counts included, and all start null, so every value needed must be
         * set as text before the parameter is used.
         */
        public String stockMarket;
        public String stockCode;
        public String order;
        public String sort;
        public String rowOfPage;
        public String curPage;

        public void setStockMarket(String stockMarket) {
            this.stockMarket = stockMarket;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setRowOfPage(String rowOfPage) {
            this.rowOfPage = rowOfPage;
        }

        public void setCurPage(String curPage) {
            this.curPage = curPage;
        }
    }
}
