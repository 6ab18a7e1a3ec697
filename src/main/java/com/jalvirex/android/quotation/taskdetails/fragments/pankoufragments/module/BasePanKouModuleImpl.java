/*
 * Base for handicap data modules. reqPanKouData(serviceType, callBack) looks up a
 * PanKouModuleParameter cached under the service type and passes it to the three-argument
 * overload. Subclasses must supply the abstract Flowable sources for handicap, ten-level,
 * incremental, fixed-size and paged detail data, and for stock detail. The remaining hooks return
 * null unless overridden. Refresh is decided by DateUtils.isRefreshTime with the inherited
 * refreshType, and a forced refresh is never requested.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module;

import android.support.annotation.NonNull;

import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.NDOProfitBean;

import io.reactivex.Flowable;

import java.util.ArrayList;

import org.json.JSONArray;

public abstract class BasePanKouModuleImpl<T> extends BaseModuleImpl implements PanKouModule {
    /**
     * Default of 9 until setStockType replaces it.
     */
    protected int stockType = 9;

    /**
     * Field default of 0. In reqPanKouData the parameter of the same name hides this field.
     */
    protected int serviceType = 0;

    @Override
    public void reqPanKouData(int serviceType, ICallBack callBack) {
        // The cache key is the service type in decimal text; for example, 5 looks up "5". Anything
        // stored under that key that is not a PanKouModuleParameter makes the cast throw.
        PanKouModuleParameter parameter = (PanKouModuleParameter)
                cacheParameters.get(serviceType + "");
        // With nothing cached for this service type, no request is made and the callback is never
        // invoked.
        if (parameter != null) {
            reqPanKouData(serviceType, parameter, callBack);
        }
    }

    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long timeNow) {
        // Delegates the refresh decision to DateUtils with the inherited refreshType.
        return DateUtils.isRefreshTime(timeNow, refreshType);
    }

    protected abstract Flowable<DealDetailsBean> getHandicapData(String stockCode, String stockMarket);

    /**
     * Returns null unless a subclass overrides it.
     */
    protected Flowable<DealDetailsBean> getNdoHandicapData(String stockCode, String stockMarket, int[] fields) {
        return null;
    }

    protected abstract Flowable<DealDetailsBean> getIncrementalDetailsData(String stockCode, String stockMarket, boolean isPushData);

    protected abstract Flowable<DealDetailsBean> getTenHandicapData(String stockCode, String stockMarket);

    protected abstract Flowable<DealDetailsBean> getQuantitativeDetailsData(String stockCode, String stockMarket, int size);

    protected abstract Flowable<DealDetailsBean> getPagingData(String stockCode, String stockMarket, String curPage, String pageNum, boolean isPush);

    protected abstract Flowable<BaseFieldBean> getStockDetail(String stockCode, String stockMarket, int[] fields);

    /**
     * Overload without a market argument, for subclasses that identify the stock by code alone.
     */
    protected abstract Flowable<BaseFieldBean> getStockDetail(String stockCode, int[] fields);

    /**
     * Default returns null and ignores the response and type.
     */
    protected DealDetailsBean parseHandicapData(QuoteResponse response, int type) {
        return null;
    }


    /**
     * Holds the inputs one pan kou request needs. Its fields are package-private, so same-package
     * code can also set them directly. Unset numbers stay 0, strings and arrays stay null, and
     * reverse starts false.
     */
    public static final class PanKouModuleParameter implements BaseModule.ModuleParameter {
        String stockCode;
        String stockMarket;
        /**
         * Page values are kept as strings.
         */
        String curPage, pageNum;
        int[] fields;
        String priceRatioChange, priceLevel;
        String mStockCodes;
        int size;
        boolean reverse = false;

        public String getStockCodes() {
            return mStockCodes;
        }

        public void setStockCodes(String stockCodes) {
            this.mStockCodes = stockCodes;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockMarket() {
            return stockMarket;
        }

        public void setStockMarket(String stockMarket) {
            this.stockMarket = stockMarket;
        }

        public String getCurPage() {
            return curPage;
        }

        public void setCurPage(String curPage) {
            this.curPage = curPage;
        }

        public String getPageNum() {
            return pageNum;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public int[] getFields() {
            return fields;
        }

        public void setFields(int[] fields) {
            this.fields = fields;
        }

        public String getPriceRatioChange() {
            return priceRatioChange;
        }

        public void setPriceRatioChange(String priceRatioChange) {
            this.priceRatioChange = priceRatioChange;
        }

        public String getPriceLevel() {
            return priceLevel;
        }

        public void setPriceLevel(String priceLevel) {
            this.priceLevel = priceLevel;
        }

        public boolean isReverse() {
            return reverse;
        }

        public void setReverse(boolean reverse) {
            this.reverse = reverse;
        }
    }

    /**
     * Parsing hooks with different inputs, each returning null unless overridden.
     */
    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray) {
        return null;
    }

    protected DealDetailsBean parseDetailsData(@NonNull JSONArray jsonArray, double yesterdayClosePrice, int size) {
        return null;
    }

    protected DealDetailsBean parseDetailsDataReverseOrder(@NonNull JSONArray jsonArray, boolean isPush) {
        return null;
    }

    /**
     * Default returns null, as does parseProfitData below.
     */
    public Flowable<ArrayList<NDOProfitBean>> getProfitDetails(String code, String market,
                                                               String priceRatioChange, String priceLevel) {
        return null;
    }

    public ArrayList<NDOProfitBean> parseProfitData(JSONArray jsonArray) throws Exception {
        return null;
    }


    @Override
    public Flowable getPanKouKzzData(int serviceType) {
        return null;
    }

    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }
}
