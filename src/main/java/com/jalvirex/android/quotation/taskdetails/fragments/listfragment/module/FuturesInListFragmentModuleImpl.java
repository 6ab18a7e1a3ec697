/*
 * Requests a quote list with function 10200 on HQ_WI_URL_SOCKET and then turns each returned row
 * into display strings on the computation scheduler. The price is rounded to as many decimals as
 * the change-value string carries. The change rate becomes a percent formatted with 2 as the
 * decimals argument. Rows with a positive rate get a "+" on both the rate and the change value.
 * isRefresh passes the inherited refreshType to DateUtils.isRefreshTime.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.bean.QuoteListConfigBean;
import com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist.QuoteListItemBean;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 *    内盘listFragment Content Module 使用10200接口
 */
public class FuturesInListFragmentModuleImpl extends BaseQuoteListFragmentModuleImpl {

    public FuturesInListFragmentModuleImpl(Class clsName, QuoteListConfigBean configBean) {
        super(clsName,configBean);
    }

    /**
     * This constructor takes only the reflect class and no config bean, unlike the two-argument
     * one.
     */
    public FuturesInListFragmentModuleImpl(Class fieldReflectClass) {
        super(fieldReflectClass);
    }

    @Override
    public Flowable getListData(final LinkedHashMap<Integer, String> reqHashMap, int serverType, String sort,String order,
                                               final String type,String curPage,String rowPage) {
        Parameter parameter = new Parameter();
        parameter.addParameter("type", type);
        parameter.addParameter("field", ObjectUtil.FieldTypeMapToString(reqHashMap));
        parameter.addParameter("sort", sort);
        parameter.addParameter("order", order);
        parameter.addParameter("curPage", curPage);
        parameter.addParameter("rowOfPage", rowPage);
        parameter.addParameter("funcno", "10200");
        parameter.addParameter("urlName", "HQ_WI_URL_SOCKET");
        // The raw cast assumes the stream emits ArrayLists of QuoteListItemBean. Any other element
        // type throws ClassCastException inside flatMap, and the stream ends with an error.
        return ((Flowable) getListDataByField(false, serverType, parameter, reqHashMap))
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .flatMap((Function<ArrayList, Flowable>) array -> {
                        for (Object obj : array) {
                            QuoteListItemBean itemBean = (QuoteListItemBean) obj;
                            double stockRatio = itemBean.getChangeRate();
                            String stockPriceStr;
                            String stockRatioStr;
                            // getCacheCol2 must not be null here, or indexOf throws and the stream
                            // errors.
                            String stockUpDownStr = itemBean.getCacheCol2();
                            // 价格保留的小数位数与涨跌值一致
                            int pIndex = stockUpDownStr.indexOf(".");
                            int dNumber = 0;
                            // For "12.50", pIndex is 2, so dNumber is 5 - 3 = 2. For "15", or for
                            // ".5" whose dot sits at index 0, dNumber stays 0.
                            if (pIndex > 0) {
                                dNumber = stockUpDownStr.length() - (pIndex + 1);
                            }
                            // The rate is scaled by 100 before formatting, so 0.0123 is formatted
                            // as 1.23 and given "+" and "%".
                            if (stockRatio > 0) {
                                stockRatioStr = "+" + NumberUtils.format(stockRatio * 100, 2, true) + "%";
                                stockPriceStr = NumberUtils.format(itemBean.getCacheCol1(), dNumber, false);
                                stockUpDownStr = "+" + stockUpDownStr;
                            } else if (stockRatio < 0) {
                                stockRatioStr = NumberUtils.format(stockRatio * 100, 2, true) + "%";
                                stockPriceStr = NumberUtils.format(itemBean.getCacheCol1(), dNumber, false);
                            } else {
                                stockRatioStr = NumberUtils.format(stockRatio * 100, 2, true) + "%";
                                stockPriceStr = NumberUtils.format(itemBean.getCacheCol1(), dNumber, false);
                            }
                            // The bean is changed in place, and the same list instance is emitted
                            // below.
                            itemBean.setCacheCol1(stockPriceStr);
                            itemBean.setChangeRateStr(stockRatioStr);
                            itemBean.setChangeValueStr(stockUpDownStr);
                        }
                return Flowable.just(array);
            });

    }

    @Override
    public boolean isRefresh(long refreshTime) {
        return DateUtils.isRefreshTime(refreshTime, refreshType, true);
    }
}
