/*
 * Abstract base for chart data modules that produce results of type T as RxJava Flowables.
 * Subclasses must supply the time-share, daily K-line, minute K-line and Ror K-line streams, while
 * the parsing and other fetch hooks return null unless overridden. The stockType field decides
 * which market key isRefresh passes to DateUtils. Moving-average periods are read from preferences
 * just before getChartDataMA hands them, keyed by line type, to KLinesUtils for price and volume
 * averages. The nested BaseStockParameter is a mutable holder for request settings.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.OHLCResponse;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public abstract class BaseStockChartModuleImpl<T> extends BaseModuleImpl implements SimpleChartModule {

    /**
     * Read by isRefresh; it stays at 9 until setStockType replaces it.
     */
    protected int stockType = 9;
    protected KLineBean kLineBean;
    /**
     * The five periods are zero until loadMAPreferences fills them, so read them only after that
     * call.
     */
    protected int maFirst = 0;
    protected int maSecond = 0;
    protected int maThird = 0;
    protected int maFourth = 0;
    protected int maFifth = 0;
    /**
     * Package-private and fixed at 6 and 18; loadMAPreferences leaves them as they are.
     */
    int maSixth = 6;
    int maSeventh = 18;

    /**
     * Rereads all five periods on each call, so a changed setting applies on the next computation.
     * A key never stored gives its default, in order 5, 10, 20, 60 and 80.
     */
    public void loadMAPreferences() {
        maFirst = PreferencesUtil.getInt(JalvirexInitializer.getInstance().getContext(),
                "first_option_average", 5);
        maSecond = PreferencesUtil.getInt(JalvirexInitializer.getInstance().getContext(),
                "second_option_average", 10);
        maThird = PreferencesUtil.getInt(JalvirexInitializer.getInstance().getContext(),
                "third_option_average", 20);
        maFourth = PreferencesUtil.getInt(JalvirexInitializer.getInstance().getContext(),
                "fourth_option_average", 60);
        maFifth = PreferencesUtil.getInt(JalvirexInitializer.getInstance().getContext(),
                "fifth_option_average", 80);
    }

    /**
     * Each subclass returns the stream for its own data source; the params strings are passed
     * through, and the subclass defines their meaning.
     */
    protected abstract Flowable<? extends T> getTimeShareData(int chartType, String... params);

    protected abstract Flowable<? extends T> getKLineData(String... params);

    protected abstract Flowable<? extends T> getMinKLineData(String... params);

    protected abstract Flowable<? extends T> getRorKLineData(String... strings);

    /**
     * Optional hooks: the base versions return null, and only subclasses that override them
     * produce data or parse responses.
     */
    protected Flowable getProFitLossKLineData(String... params) {
        return null;
    }

    protected T figureDataParsing(JSONArray object, int lastClosePirce, float upStop, float downStop) {
        return null;
    }

    protected T figureDataParsing(ChartResponse chartResponse, String chartType, boolean isIndexLXX) {
        return null;
    }

    protected T figureDataParsing(JSONArray object, float lastClosePrice) {
        return null;
    }

    protected T figureKLineDataParsing(JSONArray object, String stockCode) {
        return null;
    }

    protected T figureKLineDataParsing(OHLCResponse response, boolean isMinute) {
        return null;
    }

    protected T figureMinKLineDataParsing(JSONArray object, String stockCode) {
        return null;
    }

    protected Flowable getHistoricalTimeSharing(String market, String code, String hisDate) {
        return null;
    }

    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    /**
     * The base never forces a refresh; subclasses may override this to return true.
     */
    @Override
    public boolean isForceRefresh() {
        return false;
    }

    @Override
    public boolean isRefresh(long lastRefreshDate) {
        // Example: an HK or GGT stock type asks DateUtils.isRefreshTime with the key "HK", and any
        // other stock type asks with "AB". The answer is returned unchanged.
        boolean isRefresh;
        if (StockTypeUtils.isHK(stockType) || StockTypeUtils.isGGT(stockType)) {
            isRefresh = DateUtils.isRefreshTime(lastRefreshDate, "HK");
        } else {
            isRefresh = DateUtils.isRefreshTime(lastRefreshDate, "AB");
        }
        return isRefresh;
    }

    /**
     * Uses the kLineBean argument, not the field set by setKLineBean.
     */
    public void getChartDataMA(KLineBean kLineBean) {
        loadMAPreferences();
        // Keys 1 to 5 equal MA_FIRST_TYPE to MA_FIFTH_TYPE in SimpleChartModule and map each price
        // average line to its period. With default preferences this gives {1=5, 2=10, 3=20, 4=60,
        // 5=80}.
        Map<Integer, Integer> maPeriods = new HashMap<>(5);
        maPeriods.put(1, maFirst);
        maPeriods.put(2, maSecond);
        maPeriods.put(3, maThird);
        maPeriods.put(4, maFourth);
        maPeriods.put(5, maFifth);
        getMADate(kLineBean, maPeriods);

        // Keys 8 to 12 equal VOLUME_MA_FIRST_TYPE to VOLUME_MA_FIFTH_TYPE and reuse the same five
        // periods, so price and volume averages always share their periods. By default that is 8=5
        // through 12=80.
        Map<Integer, Integer> maPeriods1 = new HashMap<>(5);
        maPeriods1.put(8, maFirst);
        maPeriods1.put(9, maSecond);
        maPeriods1.put(10, maThird);
        maPeriods1.put(11, maFourth);
        maPeriods1.put(12, maFifth);
        getVolumeMADate(kLineBean, maPeriods1);
    }

    /**
     * Overridable steps between getChartDataMA and KLinesUtils; the base versions pass the bean
     * and map straight through.
     */
    public void getMADate(KLineBean kLineBean, Map<Integer, Integer> maPeriods) {
        KLinesUtils.getMaByDays(kLineBean, maPeriods);
    }

    public void getVolumeMADate(KLineBean kLineBean, Map<Integer, Integer> maPeriods) {
        KLinesUtils.getVolumeMaByDays(kLineBean, maPeriods);
    }

    public void setKLineBean(KLineBean kLineBean) {
        this.kLineBean = kLineBean;
    }

    /**
     * Mutable request parameters; every field starts at its Java default except fqType.
     */
    public static final class BaseStockParameter implements BaseModule.ModuleParameter {

        private int serviceType;

        private String stockMarket;
        private String stockCode;

        private String count;
        private String lastCount;
        private String kType;  //k线类型
        /**
         * -1 lies outside the adjustment types 0 to 2 in SimpleChartModule, so an unset parameter
         * never matches any of them.
         */
        private int fqType = -1;
        private String fields;
        private boolean isReloadData = false;//用于判断是否重新加载数据
        private String hisDate;
        private StockDetailChartBean detailChartBean;
        private String mDayItems;

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getStockMarket() {
            return stockMarket;
        }

        public void setStockMarket(String stockMarket) {
            this.stockMarket = stockMarket;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public StockDetailChartBean getDetailChartBean() {
            return detailChartBean;
        }

        public void setDetailChartBean(StockDetailChartBean detailChartBean) {
            this.detailChartBean = detailChartBean;
        }


        public String getDayItems() {
            return mDayItems;
        }

        public void setDayItems(String dayItems) {
            mDayItems = dayItems;
        }

        public int getFqType() {
            return fqType;
        }

        public void setFqType(int fqType) {
            this.fqType = fqType;
        }


        public String getkType() {
            return kType;
        }

        public void setkType(String kType) {
            this.kType = kType;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getLastCount() {
            return lastCount;
        }

        public void setLastCount(String lastCount) {
            this.lastCount = lastCount;
        }

        public String getFields() {
            return fields;
        }

        public void setFields(String fields) {
            this.fields = fields;
        }

        public boolean isReloadData() {
            return isReloadData;
        }

        public void setReloadData(boolean reloadData) {
            isReloadData = reloadData;
        }

        public String getHisDate() {
            return hisDate;
        }

        public void setHisDate(String hisDate) {
            this.hisDate = hisDate;
        }
    }
}
