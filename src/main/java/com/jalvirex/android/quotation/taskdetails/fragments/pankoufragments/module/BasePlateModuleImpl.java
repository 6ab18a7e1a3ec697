/*
 * Default StockPlateModule for StockFieldBean. Every data method returns null, both refresh checks
 * return false, and setStockType ignores its argument. Subclasses override whichever queries they
 * serve. StockPlateParameter carries the code, market and bkType inputs that plate requests are
 * given.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class BasePlateModuleImpl extends BaseModuleImpl implements StockPlateModule<StockFieldBean> {


    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long timeNow) {
        return false;
    }

    @Override
    public Flowable getStockPlateData(int serviceType, @NonNull String... codes) {
        return null;
    }

    @Override
    public Flowable getStockPlateData(int serviceType) {
        return null;
    }

    /**
     * Returns null here; the wildcard type lets overrides return a Flowable of a StockFieldBean
     * subtype.
     */
    @Override
    public Flowable<? extends StockFieldBean> getPlateInfo(String stockCode, String stockMarket, String bkType) {
        return null;
    }

    @Override
    public void setStockType(int stockType) {
    }

    @Override
    public Flowable<List<StockFieldBean>> getPlateList(String stockCode, String stockMarket, String bkType) {
        return null;
    }

    /**
     * Returns null; the map's values are lists of StockFieldBean.
     */
    @Override
    public Flowable<HashMap<String, List<StockFieldBean>>> getDialogPlateInfo(String stockCode, String stockMarket) {
        return null;
    }

    /**
     * Request inputs as strings, read by package code or through the accessors, all null until
     * set.
     */
    public static final class StockPlateParameter implements BaseModule.ModuleParameter {
        String code, market, bkType;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getBkType() {
            return bkType;
        }

        public void setBkType(String bkType) {
            this.bkType = bkType;
        }

    }


}
