/*
 * Turns quote responses into chart beans for one-day and five-day time-share charts, index
 * comparison lines, day, week and month K-lines, and minute K-lines. getChartData dispatches on
 * serviceType to a request method, which builds an argument array and sends it through
 * SzyCallBackEnqueueHandler, or through RequestObservableHelper for comparison lines. The single
 * response is then mapped into a bean by a parsing method. reqChartData is a callback route that
 * only handles serviceType 0. The K-line parser reuses the inherited kLineBean across calls,
 * inserting each new page in front of the candles it already holds unless the parameter asks for a
 * reload. getChartData(int) and getRefreshFlowAble read the stored moduleParameter, so one of the
 * parameter-taking entry points must run first or they return an empty Flowable.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import android.text.TextUtils;

import com.android.thinkive.framework.compatible.Parameter;
import com.drateto.core.OHLCItem;
import com.drateto.core.response.ChartResponse;
import com.drateto.core.response.OHLCResponse;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.exceptions.ResponseException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.RxCallback;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.requests.SzyCallBackEnqueueHandler;
import com.jalvirex.android.aqf.requests.SzyRxRequestHandler;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

import io.reactivex.Flowable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/**
 * Uses fields and helpers it does not declare (moduleParameter, kLineBean, stockType, the three
 * five-day time point lists and getChartDataMA), so they come from the superclass chain.
 */
public class SzyStockHsChartModuleImpl extends SzyBaseStockChartModuleImpl {
    /**
     * Each entry is a market prefix joined to a code, with no separator. isIndexLXX compares
     * against these with exact, case-sensitive equality.
     */
    private final String[] INDEX_CODES = {"SH000001", "SH000002", "SH000003", "SZ399001", "SZ399002", "SZ399003", "SZ399005", "SZ399006"};

    /**
     * mParams arrives market first, then code, then a day count. Request 2009 wants code, market
     * and chart type. Only serviceType 0 and 1 set a chart type. Any other value leaves it null,
     * and figureDataParsing then takes its five-day branch.
     */
    @Override
    protected Flowable<? extends StockDetailChartBean> getTimeShareData(int serviceType, String... mParams) {
        String[] mTimeShareParams = new String[3];
        // The swap is needed because the request expects the code first while callers pass the
        // market first.
        mTimeShareParams[0] = mParams[1];
        mTimeShareParams[1] = mParams[0];
        if (serviceType == 0) {
            mTimeShareParams[2] = "ChartTypeOneDay";
        } else if (serviceType == 1) {
            mTimeShareParams[2] = "ChartTypeFiveDay";
        }
        // Copied into a local so the lambda below can capture it. The array slot itself is not
        // effectively final.
        String chartType = mTimeShareParams[2];

        //是否为需要LXX数据的指数
        boolean isIndexLXX = isIndexLXX("" + mParams[0] + mParams[1]);


        // The request subscribes on the io scheduler, and parsing is moved to the computation
        // scheduler. firstElement keeps only the first response, so the stream completes after one
        // bean.
        return new SzyCallBackEnqueueHandler<ChartResponse>(2009, (Object[]) mTimeShareParams)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .firstElement()
                .toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(chartResponse -> Flowable.just(figureDataParsing(chartResponse, chartType, isIndexLXX)));
    }

    /**
     * 获取对比请求数据
     */
    private Flowable<StockDetailChartBean> getIndexTimeShareData(int indexType, StockDetailChartBean mTimeShareBean,
                                                                 String dayItem) {
        // Adds one index's comparison line to an existing time-share bean rather than building a
        // new one. A null bean short-circuits to an empty TimeSharingBean and sends no request.
        Flowable flowable;
        if (mTimeShareBean == null) {
            flowable = Flowable.just(new TimeSharingBean());
        } else {

            // The bean must be a TimeSharingBean, because the cast throws otherwise. It is the
            // same object the caller passed in, and it is mutated in place.
            TimeSharingBean mIndexTimeBean = (TimeSharingBean) mTimeShareBean;
            // 取新值之前需要先清空
            String stockCode = "";
            String market = "";
            // Clearing the chosen series first means a failed or empty response leaves that series
            // null instead of showing the previous request's line. An indexType other than 14, 15
            // or 16 leaves code and market empty and clears nothing.
            switch (indexType) {
                case 14:
                    stockCode = "000001";
                    market = "SH";
                    mIndexTimeBean.setSHRelativePrice(null);
                    break;
                case 15:
                    stockCode = "399001";
                    market = "SZ";
                    mIndexTimeBean.setSZRelativePrice(null);
                    break;
                case 16:
                    stockCode = "399006";
                    market = "SZ";
                    mIndexTimeBean.setCYRelativePrice(null);
                    break;
            }

            // dayItem is passed through unchanged. The same string later decides, in
            // indexFigureDataParsing, whether the parsed series is trimmed to the stock's length.
            Parameter param = new Parameter();
            param.addParameter("dayitems", dayItem);
            param.addParameter("stock_code", stockCode);
            param.addParameter("market", market);
            param.addParameter("funcno", "30069");
            param.addParameter("urlName", "HQ_URL_SOCKET");

            // Both the JSON parse and the index parse are wrapped in catches that only print. The
            // stream therefore emits the bean even on bad data, with the chosen series possibly
            // still null. firstElement limits it to one emission.
            flowable =
                    RequestObservableHelper.requestStr(false, false, null, param)
                            .subscribeOn(SchedulerProvider.getInstance().io())
                            .observeOn(SchedulerProvider.getInstance().computation())
                            .map(o -> {
                                // The map receives an untyped Object, so it is cast here. getT is
                                // expected to hold the JSON array text of the rows.
                                ResponseBean<String> mResponse = (ResponseBean<String>) o;

                                try {
                                    JSONArray jsonArray = new JSONArray(mResponse.getT());
                                    // An empty array skips parsing, which leaves the series
                                    // cleared above as null.
                                    if (jsonArray.length() > 0) {
                                        try {
                                            indexFigureDataParsing(indexType, dayItem, mIndexTimeBean, jsonArray);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Returns the same instance the caller supplied, so the caller's
                                // bean and the emitted bean show the same result.
                                return mIndexTimeBean;
                            }).firstElement().toFlowable();
        }

        return flowable;
    }

    /**
     * 指数数据解析
     *
     * @param indexType   指数类型
     * @param dayitem     请求天数
     * @param mIndexBean  分时对象
     * @param mOriginData 新请求到的原始数据
     */
    private void indexFigureDataParsing(int indexType, String dayitem, TimeSharingBean mIndexBean,
                                        JSONArray mOriginData) {
        // Rescales index prices into the stock's price scale so both lines can share one axis:
        // point = price / index reference × stock yesterday close. For example, an index reference
        // of 3000, a point of 3030 and a stock yesterday close of 10 give 10.1. Column 1 of each
        // row supplies the index reference, and column 3 supplies the point price.
        double tempPrice = 0.0;
        double mMaxPriceTemp = 0.0;

        try {
            // Comes from the stock's own time-share parse. If it is 0, every rescaled point
            // becomes 0.
            double timeShareBeanYesterday = mIndexBean.getYesterday();
            //判断原始数据是否为空
            if (mOriginData.length() > 0) {
                //定义一个临时对象，初始化数据与请求的原始数据长度相同
                float[] tempArray = new float[mOriginData.length()];
                //当前请求到数据的昨收
                double mYesterdayClose;
                //轮询找到当前请求数据不为0的值
                for (int i = 0; i < mOriginData.length(); i++) {
                    // Scans for the first nonzero column-1 value, which becomes the fallback
                    // price. A row that is not an array throws here, and the outer catch then
                    // leaves the series unset.
                    if (mOriginData.optJSONArray(i).optDouble(1) != 0) {
                        tempPrice = mOriginData.optJSONArray(i).optDouble(1);
                        break;
                    }
                }
                double mMinPriceTemp = tempPrice;
                //判断请求到的数据第一个值是否为0
                mYesterdayClose = mOriginData.optJSONArray(0).optDouble(1) == 0.0 ? tempPrice : mOriginData.optJSONArray(0).optDouble(1);

                for (int i = 0; i < mOriginData.length(); i++) {
                    JSONArray mItemArray = mOriginData.optJSONArray(i);
                    if (mItemArray != null) {
                        // The first row seeds both high and low from column 3, or from the
                        // fallback price when that is zero. Later rows only lower the low with
                        // positive values, so zero gaps cannot pull it to 0.
                        if (i == 0) {
                            if (mItemArray.optDouble(3) == 0.0) {
                                mMaxPriceTemp = mMinPriceTemp = tempPrice;
                            } else {
                                mMaxPriceTemp = (float) mItemArray.optDouble(3);
                                mMinPriceTemp = (float) mItemArray.optDouble(3);
                            }
                        } else {
                            if (mOriginData.optJSONArray(i).optDouble(3) > mMaxPriceTemp) {
                                mMaxPriceTemp = (float) mOriginData.optJSONArray(i).optDouble(3);
                            }
                            if (mOriginData.optJSONArray(i).optDouble(3) < mMinPriceTemp && mOriginData.optJSONArray(i).optDouble(3) > 0.0) {
                                mMinPriceTemp = (float) mOriginData.optJSONArray(i).optDouble(3);
                            }
                        }
                        //当该数据不为0则直接使用。否则用临时的close值补齐
                        //与临时的数组赋值
                        Double price = mItemArray.optDouble(3);
                        // A zero column-3 value is replaced by the rescaled fallback price, so
                        // gaps plot at the reference level instead of dropping to 0. For example,
                        // a fallback of 3000, a reference of 3000 and a stock yesterday close of
                        // 10 give 10.
                        tempArray[i] = price == 0.0 ?
                                (float) ((tempPrice / mYesterdayClose) * timeShareBeanYesterday) : (float) ((price / mYesterdayClose) * timeShareBeanYesterday);
                    }
                }
                // 如果是5天的，就要去除开头多出的数据，匹配时间轴
                if ("5".equals(dayitem)) {
                    //获取差值
                    int indexLength = tempArray.length - mIndexBean.getPrices().length;
                    // Only a positive surplus is trimmed; an index series shorter than the stock's
                    // is stored as is. For example, 250 index points against 240 stock prices
                    // gives 10, and ArrayIntercept is called with 10 and 250. getPrices must be
                    // non-null here, or the catch below ends the parse.
                    if (indexLength > 0) {
                        //如果大于0，则说明需要去除原始数据中的部分数据
                        tempArray = NumberUtils.ArrayIntercept(tempArray, indexLength, tempArray.length);
                    }

                    // Stores the unscaled index reference alongside the rescaled series. The
                    // five-day and one-day paths store results the same way and differ only in the
                    // trim above.
                    switch (indexType) {
                        case 14:
                            mIndexBean.setContrast1YesPrice(mYesterdayClose);
                            mIndexBean.setSHRelativePrice(tempArray);
                            break;
                        case 15:
                            mIndexBean.setContrast2YesPrice(mYesterdayClose);
                            mIndexBean.setSZRelativePrice(tempArray);
                            break;
                        case 16:
                            mIndexBean.setContrast3YesPrice(mYesterdayClose);
                            mIndexBean.setCYRelativePrice(tempArray);
                            break;
                    }
                } else {
                    switch (indexType) {
                        case 14:
                            mIndexBean.setContrast1YesPrice(mYesterdayClose);
                            mIndexBean.setSHRelativePrice(tempArray);
                            break;
                        case 15:
                            mIndexBean.setContrast2YesPrice(mYesterdayClose);
                            mIndexBean.setSZRelativePrice(tempArray);
                            break;
                        case 16:
                            mIndexBean.setContrast3YesPrice(mYesterdayClose);
                            mIndexBean.setCYRelativePrice(tempArray);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed. Setters not yet reached leave their series
            // as they were, which for the chosen index means null.
            e.printStackTrace();
        }
    }

    /**
     * 分时数据解析
     *
     * @param chartResponse response对象
     * @param chartType     ChartTypeOneDay：单日分时 非ChartTypeOneDay：五日
     * @param isIndexLXX    单日分时时是否为需要解析LXX数据的指数
     */
    @Override
    protected StockDetailChartBean figureDataParsing(ChartResponse chartResponse, String chartType, boolean isIndexLXX) {

        // Always returns a new TimeSharingBean, which is left empty when the response or its item
        // list is null or empty. The branch depends on whether the code is an index with the extra
        // series and on whether chartType is one-day. Any other chartType, null included, takes
        // the five-day path. Across the branches, a missing close or average is filled with
        // tempPrice so the lines never fall to 0.
        TimeSharingBean stockDetailChartBean = new TimeSharingBean();

        if (chartResponse != null) {

            CopyOnWriteArrayList<OHLCItem> historyItems = chartResponse.historyItems;

            if (historyItems != null && historyItems.size() > 0) {

                int length = historyItems.size();


                // This one-day index branch also fills lxValues (a copy of the averages), rise
                // magnitudes, rise flags and amounts.
                if (isIndexLXX && "ChartTypeOneDay".equals(chartType)) {//指数数据

                    float[] totalArray = new float[length];
                    float[] averageArray = new float[length];
                    float[] lxValueArray = new float[length];
                    float[] riseTendArray = new float[length];//升降点
                    float[] amountArray = new float[length];//成交额
                    int[] flagArray = new int[length];
                    // tempPrice is set from the first item whose reference or close is nonzero and
                    // then never changes. For example, if the first item has an empty reference
                    // and a close of "10.5", tempPrice becomes 10.5. If both are zero, the next
                    // item tries again.
                    float tempPrice = 0;//当前数据源的昨收。切换个股时，用于close(做柱形图数据)==null时使用

                    for (int i = 0; i < length; i++) {
                        OHLCItem ohlcItem = historyItems.get(i);

                        float currentPri = TextUtils.isEmpty(ohlcItem.closePrice) ? 0 : NumberUtils.parseFloat(ohlcItem.closePrice);

                        float yesterdayPri = TextUtils.isEmpty(ohlcItem.reference_price) ? 0 : NumberUtils.parseFloat(ohlcItem.reference_price);

                        //分时数据第一个昨收问题与临时昨收变量问题
                        if (tempPrice == 0) {
                            tempPrice = yesterdayPri == 0 ? currentPri : yesterdayPri;
                        }

                        float lastPointPrice;//上一个数据的收盘价

                        // The previous close sets the sign of each volume bar. It falls back to
                        // tempPrice at the first item or when the previous close is empty or zero.
                        if (i == 0) {
                            lastPointPrice = tempPrice;
                        } else {
                            //拿取上一个数据对象
                            OHLCItem lastPointItem = historyItems.get(i - 1);
                            float lastClosePri = TextUtils.isEmpty(lastPointItem.closePrice) ? 0 : NumberUtils.parseFloat(lastPointItem.closePrice);
                            lastPointPrice = lastClosePri == 0 ? tempPrice : lastClosePri;
                        }
                        // A zero close plots at tempPrice rather than at 0, which keeps the price
                        // line continuous.
                        totalArray[i] = (currentPri == 0) ? tempPrice : currentPri;

                        float averagePri = TextUtils.isEmpty(ohlcItem.averagePrice) ? 0 : NumberUtils.parseFloat(ohlcItem.averagePrice);

                        averageArray[i] = averagePri == 0 ? tempPrice : averagePri;
                        lxValueArray[i] = averagePri == 0 ? tempPrice : averagePri;

                        // The magnitude of md goes to riseTend and its sign to flag, and the
                        // histogram bean gets 1 or -1. For example, md -3.2 gives riseTend 3.2,
                        // flag 0 and a bean of (-1, 3.2). md 0 also maps to -1.
                        float md = ohlcItem.getMd() == null ? 0 : ohlcItem.getMd();
                        riseTendArray[i] = Math.abs(md);
                        flagArray[i] = md > 0.0f ? 1 : 0;
                        stockDetailChartBean.getRise().add(new Histogram.HistogramBean(flagArray[i] == 0 ? -1 : flagArray[i], riseTendArray[i]));

                        float tradeVolume = TextUtils.isEmpty(ohlcItem.tradeVolume) ? 0 : NumberUtils.parseFloat(ohlcItem.tradeVolume);

                        //成交量
                        stockDetailChartBean.getTurnovers().add(new Histogram.HistogramBean(currentPri - lastPointPrice, tradeVolume));
                        amountArray[i] = NumberUtils.parseFloat(ohlcItem.transaction_price);

                        // This is called on every item, but the value stops changing once
                        // tempPrice is set, so the bean ends with the first nonzero reference or
                        // close.
                        stockDetailChartBean.setYesterday(tempPrice);

                        stockDetailChartBean.addDate(SzyTransUtil.transSzyDateStyleOne(ohlcItem.datetime));
                    }
                    // The arrays are filled in full during the loop and handed over only after it.
                    // All of them have length equal to the item count.
                    stockDetailChartBean.setAverages(averageArray);
                    stockDetailChartBean.setPrices(totalArray);
                    stockDetailChartBean.setLxValues(lxValueArray);
                    stockDetailChartBean.setRiseTend(riseTendArray);
                    stockDetailChartBean.setFlag(flagArray);
                    stockDetailChartBean.setAmount(amountArray);


                } else if ("ChartTypeOneDay".equals(chartType)) {//单日分时

                    // This branch parses close and reference with Float.parseFloat, so non-numeric
                    // text throws NumberFormatException out of the method. The other fields use
                    // NumberUtils.parseFloat.
                    float[] totalArray = new float[length];
                    float[] averageArray = new float[length];
                    float[] amountArray = new float[length];//总值

                    float tempPrice = 0;//当前数据源的昨收。切换个股时，用于close(做柱形图数据)==null时使用

                    for (int i = 0; i < length; i++) {
                        OHLCItem ohlcItem = historyItems.get(i);

                        float currentPri = TextUtils.isEmpty(ohlcItem.closePrice) ? 0 : Float.parseFloat(ohlcItem.closePrice);

                        float yesterdayPri = TextUtils.isEmpty(ohlcItem.reference_price) ? 0 : Float.parseFloat(ohlcItem.reference_price);

                        //分时数据第一个昨收问题与临时昨收变量问题
                        if (tempPrice == 0) {
                            // tempPrice follows the same rule as in the index branch: the first
                            // nonzero reference, else the first nonzero close, fixed from then on.
                            tempPrice = yesterdayPri == 0 ? currentPri : yesterdayPri;
                        }

                        float lastPointPrice;//上一个数据的收盘价

                        if (i == 0) {
                            lastPointPrice = tempPrice;
                        } else {
                            //拿取上一个数据对象
                            OHLCItem lastPointItem = historyItems.get(i - 1);
                            float lastClosePri = TextUtils.isEmpty(lastPointItem.closePrice) ? 0 : Float.parseFloat(lastPointItem.closePrice);
                            lastPointPrice = lastClosePri == 0 ? tempPrice : lastClosePri;
                        }

                        // The date is added before the values, and for every item, so dates and
                        // prices stay index-aligned.
                        stockDetailChartBean.addDate(SzyTransUtil.transSzyDateStyleOne(ohlcItem.datetime));
                        totalArray[i] = (currentPri == 0) ? tempPrice : currentPri;

                        float averagePri = TextUtils.isEmpty(ohlcItem.averagePrice) ? 0 : NumberUtils.parseFloat(ohlcItem.averagePrice);
                        averageArray[i] = averagePri == 0 ? tempPrice : averagePri;

                        float tradeVolume = TextUtils.isEmpty(ohlcItem.tradeVolume) ? 0 : NumberUtils.parseFloat(ohlcItem.tradeVolume);

                        //成交量
                        stockDetailChartBean.getTurnovers().add(new Histogram.HistogramBean(currentPri - lastPointPrice, tradeVolume));
                        // amountArray has one slot per item. Unlike the five-day branch, nothing
                        // is filtered out here.
                        amountArray[i] = NumberUtils.parseFloat(ohlcItem.transaction_price);

                        stockDetailChartBean.setYesterday(tempPrice);
                    }

                    stockDetailChartBean.setAverages(averageArray);
                    stockDetailChartBean.setPrices(totalArray);
                    stockDetailChartBean.setAmount(amountArray);

                } else {//五日分时


                    // setIndex counts only the kept points and is the write position for the fixed
                    // 350-slot price and average arrays. Those arrays are cut to setIndex after
                    // the loop.
                    int setIndex = 0;

                    float[] totalArray = new float[350];
                    float[] averageArray = new float[350];

                    float tempPrice = 0;//当前数据源的昨收。切换个股时，用于close(做柱形图数据)==null时使用
                    // amountArray is indexed by the kept point position, like prices and averages,
                    // and is cut to the kept count after the loop.
                    float[] amountArray = new float[length];

                    // The inherited stockType chooses which five-day time point list filters the
                    // items. The first test takes priority, so a type that passes both isHK/isGGT
                    // and isHG uses the GGT list.
                    boolean isGGT = StockTypeUtils.isHK(stockType) || StockTypeUtils.isGGT(stockType);
                    boolean isHG = StockTypeUtils.isHG(stockType);

                    for (int i = 0; i < length; i++) {
                        OHLCItem ohlcItem = historyItems.get(i);

                        String datetime = ohlcItem.datetime;

                        String currentDate = SzyTransUtil.transSzyDateStyleOne(datetime);

                        List<String> fiveDayTimePointList;
                        if (isGGT) {
                            fiveDayTimePointList = mGGTFiveDayTimePointList;
                        } else {
                            if (isHG) {
                                fiveDayTimePointList = mHGFiveDayTimePointList;
                            } else {
                                fiveDayTimePointList = mHsFiveDayTimePointList;
                            }
                        }

                        // An item whose formatted time is not on the list is skipped entirely: no
                        // day, date, price, average, volume or amount is added. This keeps every
                        // series aligned with the chart's time axis.
                        if (!fiveDayTimePointList.contains(currentDate)) {
                            continue;
                        }

                        // days take the second date style and dates the first, and both grow only
                        // for kept items.
                        stockDetailChartBean.getDays().add(SzyTransUtil.transSzyDateStyleTwo(datetime));
                        stockDetailChartBean.addDate(currentDate);

                        float currentPri = TextUtils.isEmpty(ohlcItem.closePrice) ? 0 : NumberUtils.parseFloat(ohlcItem.closePrice);
                        float yesterdayPri = TextUtils.isEmpty(ohlcItem.reference_price) ? 0 : NumberUtils.parseFloat(ohlcItem.reference_price);

                        //分时数据第一个昨收问题与临时昨收变量问题
                        if (tempPrice == 0) {
                            tempPrice = yesterdayPri == 0 ? currentPri : yesterdayPri;
                        }

                        float lastPointPrice;//上一个数据的收盘价
                        // The checks use the raw item index, so the previous close comes from item
                        // i-1 even when that item was skipped by the filter.
                        if (i == 0) {
                            lastPointPrice = tempPrice;
                        } else {
                            //拿取上一个数据对象
                            OHLCItem lastItem = historyItems.get(i - 1);
                            float lastClosePri = TextUtils.isEmpty(lastItem.closePrice) ? 0 : NumberUtils.parseFloat(lastItem.closePrice);

                            lastPointPrice = lastClosePri == 0 ? tempPrice : lastClosePri;

                        }
                        // The write goes to setIndex, not i, so kept points are packed with no
                        // gaps.
                        totalArray[setIndex] = (currentPri == 0) ? tempPrice : currentPri;

                        float averagePri = TextUtils.isEmpty(ohlcItem.averagePrice) ? 0 : NumberUtils.parseFloat(ohlcItem.averagePrice);
                        averageArray[setIndex] = averagePri == 0 ? tempPrice : averagePri;

                        float tradeVolume = TextUtils.isEmpty(ohlcItem.tradeVolume) ? 0 : NumberUtils.parseFloat(ohlcItem.tradeVolume);
                        stockDetailChartBean.getTurnovers().add(new Histogram.HistogramBean(currentPri - lastPointPrice, tradeVolume));

                        amountArray[setIndex] = NumberUtils.parseFloat(ohlcItem.transaction_price);

                        stockDetailChartBean.setYesterday(tempPrice);

                        // This increment is reached only for kept items, which makes setIndex
                        // equal to the kept count after the loop.
                        setIndex++;
                    }


                    //总的集合赋值
                    float[] realTotalArray = Arrays.copyOf(totalArray, setIndex);
                    // For example, 300 items of which 240 match the time list give arrays of
                    // length 240.
                    float[] realAverageArray = Arrays.copyOf(averageArray, setIndex);

                    stockDetailChartBean.setAmount(Arrays.copyOf(amountArray, setIndex));

                    stockDetailChartBean.setAverages(realAverageArray);
                    stockDetailChartBean.setPrices(realTotalArray);
                }
            }
        }

        // The caller receives this bean whichever branch ran, or an empty bean when nothing was
        // parsed.
        return stockDetailChartBean;
    }

    /**
     * 日 周 月K 线数据
     */
    @Override
    protected Flowable<? extends StockDetailChartBean> getKLineData(String... params) {
        // Callers pass code, market, kType, count, lastCount, fqType and fields. Only indexes 0,
        // 1, 2, 4 and 5 feed request 2010, as code, market, period, adjustment and params[4].
        String[] mKLineParams = new String[5];
        mKLineParams[0] = params[0];
        mKLineParams[1] = params[1];

        String kType = params[2];

        // "1" and any unrecognised value both map to "dayk". "2" maps to "weekk" and "3" to
        // "monthk".
        switch (kType) {
            case "1":
            default:
                mKLineParams[2] = "dayk";
                break;
            case "2":
                mKLineParams[2] = "weekk";
                break;
            case "3":
                mKLineParams[2] = "monthk";
                break;

        }
        //复权---mKLineParams[3]
        String fqType = params[5];

        // The adjustment string is remapped: "1" or anything unknown becomes "-1", "2" becomes
        // "0", and "3" becomes "1". For example, fqType 2 sends "0".
        switch (fqType) {
            case "1":
            default:
                mKLineParams[3] = "-1";
                break;
            case "2":
                mKLineParams[3] = "0";
                break;
            case "3":
                mKLineParams[3] = "1";
                break;
        }
        mKLineParams[4] = params[4];

        // There is no subscribeOn here, so the handler is subscribed on the caller's thread unless
        // it switches threads itself. Only parsing is moved to computation.
        return new SzyCallBackEnqueueHandler<OHLCResponse>(2010, (Object[]) mKLineParams)
                .firstElement()
                .toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .flatMap(ohlcResponse -> Flowable.just(figureKLineDataParsing(ohlcResponse, false)));
    }

    @Override
    protected StockDetailChartBean figureKLineDataParsing(OHLCResponse ohlcResponse, boolean isMinutek) {
        // moduleParameter must be a BaseStockParameter for the cast. A reload request starts a
        // fresh bean. Otherwise new candles are merged into the bean kept from earlier pages,
        // which is created only if absent.
        if (moduleParameter != null) {
            boolean isRefreshData = ((BaseStockParameter) moduleParameter).isReloadData();
            if (isRefreshData) {
                kLineBean = new KLineBean();
            } else {
                if (kLineBean == null) {
                    kLineBean = new KLineBean();
                }
            }
        } else {
            if (kLineBean == null) {
                kLineBean = new KLineBean();
            }
        }
        if (ohlcResponse != null) {
            CopyOnWriteArrayList<OHLCItem> historyItems = ohlcResponse.historyItems;

            if (historyItems != null && historyItems.size() > 0) {

                int size = historyItems.size();

                if (!isMinutek) {
                    //条件成立，说明最后一条数据与已有的第一条数据重复
                    if (kLineBean.getDates().size() > 0 && kLineBean.getDates().get(0).equals(historyItems.get(size - 1).datetime)) {
                        size -= 1;
                    }
                } else {
                    // Dates hold only the day for minute lines, so the first stored candle's
                    // time, which is date plus time, is compared instead.
                    if (kLineBean.getDates().size() > 0 && kLineBean.getCandleLineDataList().get(0).getCandleTime().equals(historyItems.get(size - 1).datetime + historyItems.get(size - 1).time)) {
                        size -= 1;
                    }
                }

                // When the only item was a duplicate, the bean is returned unchanged and moving
                // averages are not recomputed.
                if (size == 0) {
                    return kLineBean;
                }

                // These track the high, low and peak volume across this page only.
                float mMaxPrice = 0;
                float mMinPrice = 0;
                float mMaXTurnOver = 0;

                for (int i = 0; i < size; i++) {
                    OHLCItem ohlcItem = historyItems.get(i);

                    CandleLine.CandleLineBean candleLineBean = new CandleLine.CandleLineBean();

                    if (isMinutek) {
                        candleLineBean.setCandleTime(SzyTransUtil.transSubTime(ohlcItem.time));
                    }

                    candleLineBean.setIndex(i);
                    float open_pri = SzyTransUtil.isEmptyAsString(ohlcItem.openPrice) ? 0 : Float.parseFloat(ohlcItem.openPrice);
                    candleLineBean.setOpenPrice(open_pri);
                    float high_pri = SzyTransUtil.isEmptyAsString(ohlcItem.highPrice) ? 0 : Float.parseFloat(ohlcItem.highPrice);
                    candleLineBean.setHeightPrice(high_pri);
                    float close_pri = SzyTransUtil.isEmptyAsString(ohlcItem.closePrice) ? 0 : Float.parseFloat(ohlcItem.closePrice);
                    candleLineBean.setClosePrice(close_pri);
                    float low_pri = SzyTransUtil.isEmptyAsString(ohlcItem.lowPrice) ? 0 : Float.parseFloat(ohlcItem.lowPrice);
                    candleLineBean.setLowPrice(low_pri);
                    float reference_pri;

                    // For minute lines, every candle after the first uses the previous candle's
                    // close as its reference. get(i - 1) finds that candle because this page's
                    // candles are inserted at positions 0..i-1 before position i.
                    if (isMinutek) {
                        if (i == 0) {
                            reference_pri = SzyTransUtil.isEmptyAsString(ohlcItem.reference_price) ? 0 : Float.parseFloat(ohlcItem.reference_price);
                        } else {
                            reference_pri = kLineBean.getCandleLineDataList().get(i - 1).getClosePrice();
                        }
                    } else {
                        reference_pri = SzyTransUtil.isEmptyAsString(ohlcItem.reference_price) ? 0 : Float.parseFloat(ohlcItem.reference_price);
                    }

                    //昨收价
                    candleLineBean.setLastClose(reference_pri);

                    float turn_over = SzyTransUtil.isEmptyAsString(ohlcItem.tradeVolume) ? 0 : Float.parseFloat(ohlcItem.tradeVolume);
                    //成交量
                    candleLineBean.setTurnover(turn_over);


                    float transaction_price = SzyTransUtil.isEmptyAsString(ohlcItem.transaction_price) ? 0 : Float.parseFloat(ohlcItem.transaction_price);
                    //成交额
                    candleLineBean.setAmount(transaction_price);

                    // zd is the change and zdf the change ratio. For example, a close of 10.5 over
                    // a reference of 10 gives zd 0.5 and zdf 0.05. A zero reference makes zdf
                    // Infinity or NaN, because float division does not throw.
                    candleLineBean.setZd(candleLineBean.getClosePrice() - candleLineBean.getLastClose());
                    candleLineBean.setZdf(candleLineBean.getZd() / candleLineBean.getLastClose());

                    if (i == 0) {
                        mMaxPrice = candleLineBean.getHeightPrice();
                        mMinPrice = candleLineBean.getLowPrice();
                        mMaXTurnOver = turn_over;
                    } else {
                        if (candleLineBean.getHeightPrice() > mMaxPrice) {
                            mMaxPrice = candleLineBean.getHeightPrice();
                        }
                        //获取最小值
                        if (candleLineBean.getLowPrice() > 0 && candleLineBean.getLowPrice() < mMinPrice) {
                            mMinPrice = candleLineBean.getLowPrice();
                        }
                        mMaXTurnOver = mMaXTurnOver > candleLineBean.getTurnover() ? mMaXTurnOver : candleLineBean.getTurnover();
                    }

                    //时间
                    String date = TextUtils.isEmpty(ohlcItem.datetime) ? "" : ohlcItem.datetime;

                    // add(i, …) inserts, so this page lands in front of existing entries in
                    // response order. For example, stored [D5, D6] plus a new page [D3, D4] give
                    // [D3, D4, D5, D6].
                    kLineBean.getDates().add(i, date);
                    if (isMinutek) {
                        String subDate = TextUtils.isEmpty(ohlcItem.time) ? "" : ohlcItem.time;
                        candleLineBean.setCandleTime(date + subDate);
                    }

                    candleLineBean.setCandleTimeStype2(date);

                    kLineBean.getCandleLineDataList().add(i, candleLineBean);

                    // A flat candle has a zero body, so its bar direction comes from zdf's sign as
                    // 1 or -1. Other candles use close minus open.
                    if (candleLineBean.getClosePrice() == candleLineBean.getOpenPrice()) {
                        kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getZdf() >= 0 ? 1 : -1, candleLineBean.getTurnover()));
                    } else {
                        kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getClosePrice() - candleLineBean.getOpenPrice(), candleLineBean.getTurnover()));
                    }
                }
                // Moving averages are computed over the whole merged bean, not just the new page.
                getChartDataMA(kLineBean);
            }
        }
        return kLineBean;
    }

    /**
     * 获取分钟k数据
     */
    @Override
    protected Flowable<? extends StockDetailChartBean> getMinKLineData(String... params) {
        // The argument layout and adjustment mapping match getKLineData. kType picks the minute
        // period, and any unrecognised value falls back to "m1".
        String[] mKLineParams = new String[5];
        mKLineParams[0] = params[0];
        mKLineParams[1] = params[1];

        String kType = params[2];

        switch (kType) {
            case "1":
            default:
                mKLineParams[2] = "m1";
                break;
            case "5":
                mKLineParams[2] = "m5";
                break;
            case "15":
                mKLineParams[2] = "m15";
                break;
            case "30":
                mKLineParams[2] = "m30";
                break;
            case "60":
                mKLineParams[2] = "m60";
                break;
            case "120":
                mKLineParams[2] = "m120";
                break;
        }

        //复权---mKLineParams[3]
        String fqType = params[5];

        switch (fqType) {
            case "1":
            default:
                mKLineParams[3] = "-1";
                break;
            case "2":
                mKLineParams[3] = "0";
                break;
            case "3":
                mKLineParams[3] = "1";
                break;
        }
        mKLineParams[4] = params[4];

        // Unlike getKLineData, there is no observeOn, so parsing runs on whichever thread the
        // handler emits on.
        return new SzyCallBackEnqueueHandler<OHLCResponse>(2010, (Object[]) mKLineParams)
                .firstElement()
                .toFlowable()
                .flatMap(ohlcResponse -> Flowable.just(figureKLineDataParsing(ohlcResponse, true)));
    }

    /**
     * 获取除权K线数据
     */
    @Override
    protected Flowable<? extends StockDetailChartBean> getRorKLineData(String... params) {

        // The adjustment type already travels in params[5], so this delegates unchanged to the
        // day, week and month K-line path.
        return getKLineData(params);
    }

    /**
     * @param parameter 参数
     * @param callBack 回调
     */
    @Override
    public void reqChartData(BaseModule.ModuleParameter parameter, ICallBack callBack) {
        // The parameter is stored for later use by getChartData(int). Only serviceType 0 sends a
        // request; for any other value the callback is never called.
        this.moduleParameter = parameter;
        if (moduleParameter != null) {
            int fqType = ((BaseStockParameter) moduleParameter).getFqType();
            int serviceType = ((BaseStockParameter) moduleParameter).getServiceType();


            switch (serviceType) {
                case 0:
                    reqTimeShareData(callBack,
                            serviceType,
                            ((BaseStockParameter) moduleParameter).getStockMarket(),
                            ((BaseStockParameter) moduleParameter).getStockCode(),
                            "1");

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 请求分时数据
     */
    private void reqTimeShareData(ICallBack mCallBack, int serviceType, String... mParams) {
        // The arguments are laid out as in getTimeShareData. The response goes through
        // SzyRxRequestHandler's callback instead of a Flowable.
        String[] mTimeShareParams = new String[3];
        mTimeShareParams[0] = mParams[1];

        mTimeShareParams[1] = mParams[0];
        //mTimeShareParams[2] --> 这个参数是判断单日还是5天的

        if (serviceType == 0/*单日分时*/) {
            mTimeShareParams[2] = "ChartTypeOneDay";
        } else if (serviceType == 1) {
            mTimeShareParams[2] = "ChartTypeFiveDay";
        }
        final String chartType = mTimeShareParams[2];
        //是否需要LXX分时
        final boolean isIndexLXX = isIndexLXX("" + mParams[0] + mParams[1]);

        final ICallBack callback = mCallBack;

        SzyRxRequestHandler.getInstance().sendRequest(2009, mTimeShareParams, new RxCallback<Object>() {
            @Override
            public void success(Object o) {
                // A response that is not a ChartResponse is ignored, so the callback gets neither
                // success nor failure.
                if (callback != null && o instanceof ChartResponse) {
                    ChartResponse chartResponse = (ChartResponse) o;

                    StockDetailChartBean stockDetailChartBean = figureDataParsing(chartResponse, chartType, isIndexLXX);

                    callback.successCallBack(stockDetailChartBean);

                }
            }

            @Override
            public void error(Exception e) {
                // Only a ResponseException is forwarded, with its code and info. Any other
                // exception never reaches the callback.
                if (callback != null && e instanceof ResponseException) {
                    ResponseException exception = (ResponseException) e;
                    callback.failCallBack(exception.getErrorCode(), exception.getErrorInfo());
                }
            }
        });
    }

    /**
     * 统一请求分时、K线数据
     */
    @Override
    public Flowable getChartData(BaseModule.ModuleParameter parameter) {

        // Stores the parameter, then maps serviceType to a request. 0 is one-day and 1 is five-day
        // time-share; 2–4 are K-lines; 9–13 and 18 are minute K-lines; 14–16 are index comparison
        // lines. Anything else, or a null parameter, gives Flowable.empty().
        this.moduleParameter = parameter;
        if (moduleParameter != null) {
            int fqType = ((BaseStockParameter) moduleParameter).getFqType();

            int serviceType = ((BaseStockParameter) moduleParameter).getServiceType();

            switch (serviceType) {
                case 0:
                    return getTimeShareData(serviceType,
                            ((BaseStockParameter) moduleParameter).getStockMarket(),
                            ((BaseStockParameter) moduleParameter).getStockCode(),
                            "1");
                case 1:
                    return getTimeShareData(serviceType,
                            ((BaseStockParameter) moduleParameter).getStockMarket(),
                            ((BaseStockParameter) moduleParameter).getStockCode(), "5");
                case 2:
                case 3:
                case 4:
                    // Both branches end in getKLineData, because getRorKLineData delegates to it.
                    // The adjustment type is carried in the sixth argument either way.
                    if (fqType == 2 || fqType == 3) {
                        //除权
                        return getRorKLineData(((BaseStockParameter) moduleParameter).getStockCode(),
                                ((BaseStockParameter) moduleParameter).getStockMarket(),
                                ((BaseStockParameter) moduleParameter).getkType(),
                                ((BaseStockParameter) moduleParameter).getCount(),
                                ((BaseStockParameter) moduleParameter).getLastCount(),
                                "" + ((BaseStockParameter) moduleParameter).getFqType(),
                                ((BaseStockParameter) moduleParameter).getFields());

                    } else {
                        return getKLineData(((BaseStockParameter) moduleParameter).getStockCode(),
                                ((BaseStockParameter) moduleParameter).getStockMarket(),
                                ((BaseStockParameter) moduleParameter).getkType(),
                                ((BaseStockParameter) moduleParameter).getCount(),
                                ((BaseStockParameter) moduleParameter).getLastCount(),
                                "" + ((BaseStockParameter) moduleParameter).getFqType(),
                                ((BaseStockParameter) moduleParameter).getFields());
                    }
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    return getMinKLineData(((BaseStockParameter) moduleParameter).getStockCode(),
                            ((BaseStockParameter) moduleParameter).getStockMarket(),
                            ((BaseStockParameter) moduleParameter).getkType(),
                            ((BaseStockParameter) moduleParameter).getCount(),
                            ((BaseStockParameter) moduleParameter).getLastCount(),
                            "" + ((BaseStockParameter) moduleParameter).getFqType(),
                            ((BaseStockParameter) moduleParameter).getFields());
                case 14:
                case 15:
                case 16:
                    return getIndexTimeShareData(serviceType,
                            ((BaseStockParameter) moduleParameter).getDetailChartBean(),
                            ((BaseStockParameter) moduleParameter).getDayItems());
                default:
                    break;
            }
        }

        return Flowable.empty();
    }

    /**
     * 重设请求分时、K线数据
     */
    @Override
    public Flowable getChartData(int serviceType) {
        // Repeats the dispatch of getChartData(ModuleParameter) with a caller-supplied
        // serviceType, reusing the stored parameter for every other value. It returns empty until
        // a parameter has been stored.
        if (moduleParameter != null) {
            int fqType = ((BaseStockParameter) moduleParameter).getFqType();

            switch (serviceType) {
                case 0:
                    return getTimeShareData(serviceType,
                            ((BaseStockParameter) moduleParameter).getStockMarket(),
                            ((BaseStockParameter) moduleParameter).getStockCode(),
                            "1");
                case 1:
                    return getTimeShareData(serviceType,
                            ((BaseStockParameter) moduleParameter).getStockMarket(),
                            ((BaseStockParameter) moduleParameter).getStockCode(), "5");
                case 2:
                case 3:
                case 4:
                    if (fqType == 2 || fqType == 3) {
                        //除权
                        return getRorKLineData(((BaseStockParameter) moduleParameter).getStockCode(),
                                ((BaseStockParameter) moduleParameter).getStockMarket(),
                                ((BaseStockParameter) moduleParameter).getkType(),
                                ((BaseStockParameter) moduleParameter).getCount(),
                                ((BaseStockParameter) moduleParameter).getLastCount(),
                                "" + ((BaseStockParameter) moduleParameter).getFqType(),
                                ((BaseStockParameter) moduleParameter).getFields());

                    } else {
                        return getKLineData(((BaseStockParameter) moduleParameter).getStockCode(),
                                ((BaseStockParameter) moduleParameter).getStockMarket(),
                                ((BaseStockParameter) moduleParameter).getkType(),
                                ((BaseStockParameter) moduleParameter).getCount(),
                                ((BaseStockParameter) moduleParameter).getLastCount(),
                                "" + ((BaseStockParameter) moduleParameter).getFqType(),
                                ((BaseStockParameter) moduleParameter).getFields());
                    }
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    return getMinKLineData(((BaseStockParameter) moduleParameter).getStockCode(),
                            ((BaseStockParameter) moduleParameter).getStockMarket(),
                            ((BaseStockParameter) moduleParameter).getkType(),
                            ((BaseStockParameter) moduleParameter).getCount(),
                            ((BaseStockParameter) moduleParameter).getLastCount(),
                            "" + ((BaseStockParameter) moduleParameter).getFqType(),
                            ((BaseStockParameter) moduleParameter).getFields());
                case 14:
                case 15:
                case 16:
                    return getIndexTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getDetailChartBean(), ((BaseStockParameter) moduleParameter).getDayItems());
                default:
                    break;
            }
        }
        return Flowable.empty();
    }

    /**
     * 判断是否为 指数的分时数据请求
     *
     * @param stockCode 完整的股票代码
     */
    private boolean isIndexLXX(String stockCode) {
        // Linear scan with exact string equality. The callers build the argument by concatenation,
        // so it is never null; a missing part simply appears as "null" in the text and fails to
        // match.
        boolean isIndexLXX = false;

        for (String indexCode : INDEX_CODES) {
            if (stockCode.equals(indexCode)) {
                isIndexLXX = true;
                break;
            }
        }
        return isIndexLXX;
    }

    /**
     * A refresh reissues the same request as getChartData(int) for the given serviceType.
     */
    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        return getChartData(serviceType);
    }

    /**
     * Ignores the timestamp and always reports that a refresh is due.
     */
    @Override
    public boolean isRefresh(long systemNanoTime) {
        return true;
    }

}
