/*
 * Fetches chart data for a stock in the "HK" market and turns the JSON replies into chart beans.
 * It covers one-day and five-day time-sharing lines, day/week/month K lines with an optional
 * adjusted variant, minute K lines, and index overlays added to an existing time-sharing bean.
 * getChartData(ModuleParameter) stores the parameter and picks a request by service type. Each
 * request method builds a Parameter with a funcno and urlName, sends it through
 * RequestObservableHelper.requestStr, and maps the reply on the computation scheduler through a
 * parsing method. The K-line parsers share the inherited kLineBean, which is kept across calls
 * unless the parameter asks for a reload. getChartData(int) and getRefreshFlowAble reuse the
 * stored parameter, so a storing call must come first.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.json.JSONArray;
import org.json.JSONObject;

public class StockHkChartModuleImpl extends BaseStockChartModuleImpl<StockDetailChartBean> {

    /**
     * Holds the market from the last parameter read by reqChartData or
     * getChartData(ModuleParameter); each of those calls overwrites it.
     */
    private String mStockMarket;

    /**
     * Callback counterpart of getChartData. It stores the parameter the same way, but only service
     * type 0 starts a request: one day of time-sharing data through reqTimeShareData. For a null
     * parameter or any other service type the method returns without calling callBack.
     */
    @Override
    public void reqChartData(BaseModule.ModuleParameter moduleParameter, final ICallBack callBack) {
        this.moduleParameter = moduleParameter;
        if (this.moduleParameter != null) {
            final int serviceType = ((BaseStockParameter) this.moduleParameter).getServiceType();
            mStockMarket = ((BaseStockParameter) this.moduleParameter).getStockMarket();
            int mFqType = ((BaseStockParameter) this.moduleParameter).getFqType();
            switch (serviceType) {
                case 0:
                    // The varargs order is market, code, day count, so reqTimeShareData finds the
                    // code at values[1] and the dayitems value "1" at values[2].
                    reqTimeShareData(callBack, serviceType,
                            ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                            ((BaseStockParameter) this.moduleParameter).getStockCode(), "1");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the same funcno 9033 request as getTimeShareData but reports through an ICallBack
     * instead of a Flowable. The market is fixed to HK and the start offset to "0".
     */
    private void reqTimeShareData(final ICallBack callBack, final int serviceType, String... values) {
        Parameter mParameter = new Parameter();
        mParameter.addParameter("stock_code", values[1]);
        mParameter.addParameter("market", "HK");
        mParameter.addParameter("start", "0");
        mParameter.addParameter("dayitems", values[2]);
        mParameter.addParameter("funcno", "9033");
        mParameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
        RequestObservableHelper.requestStr(false, false, null, mParameter, new ICallBack() {

            @Override
            public void successCallBack(Object o) {
                if (callBack != null) {
                    // stockDetailChartBean stays null when the reply array is empty or when
                    // parsing throws, and successCallBack is still called with that null, so
                    // callers receive null rather than a failure.
                    StockDetailChartBean stockDetailChartBean = null;
                    ResponseBean<String> responseBean = (ResponseBean) o;
                    try {
                        // getT() carries the row array as a JSON string, while getResponseJson()
                        // carries the summary fields used for the Y range.
                        JSONArray fiushListArray = new JSONArray(responseBean.getT());
                        JSONObject fiushJson = responseBean.getResponseJson();
                        if (fiushListArray.length() > 0) {
                            // optDouble returns NaN when fHighPrice or fLowPrice is absent, and
                            // that NaN then becomes the Y range.
                            stockDetailChartBean = figureDataParsing(fiushListArray, serviceType, (float) fiushJson.optDouble("fHighPrice"),
                                    (float) fiushJson.optDouble("fLowPrice"));
                        }
                    } catch (Exception e) {
                    }
                    callBack.successCallBack(stockDetailChartBean);
                }
            }

            @Override
            public void failCallBack(String s, String s1) {
                // Request failures are forwarded unchanged, but only when a callback was given.
                if (callBack != null) {
                    callBack.failCallBack(s, s1);
                }
            }
        });
    }

    /**
     * Stores the parameter for later refreshes and maps the service type to a request. Types 0 and
     * 1 are time-sharing with dayitems "1" and "5", types 2 to 4 are K lines, types 9 to 13 and 18
     * are minute K lines, and types 14 to 16 add an index overlay. A null parameter or any other
     * type yields Flowable.empty(). synchronized only covers choosing and building the Flowable;
     * the map functions run later on the computation scheduler.
     */
    @Override
    public synchronized Flowable<StockDetailChartBean> getChartData(BaseModule.ModuleParameter moduleParameter) {
        this.moduleParameter = moduleParameter;
        if (this.moduleParameter != null) {
            int serviceType = ((BaseStockParameter) this.moduleParameter).getServiceType();
            mStockMarket = ((BaseStockParameter) this.moduleParameter).getStockMarket();
            int mFqType = ((BaseStockParameter) this.moduleParameter).getFqType();
            switch (serviceType) {
                case 0:// 分时
                    return getTimeShareData(serviceType,
                            ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                            ((BaseStockParameter) this.moduleParameter).getStockCode(), "1");
                case 1:// 5日
                    return getTimeShareData(serviceType, ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                            ((BaseStockParameter) this.moduleParameter).getStockCode(), "5");
                case 2:// 日K
                    // 周K   月K
                case 3:
                case 4:
                    // fqType 2 and 3 go to the adjusted request; every other value, including 0
                    // and 1, uses the plain getKLineData.
                    if (mFqType != 2 && mFqType != 3) {
                        // Argument order is code, market, kType, count, lastCount, matching the
                        // indices read in getKLineData.
                        return getKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(),
                                ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                                ((BaseStockParameter) this.moduleParameter).getkType(),
                                ((BaseStockParameter) this.moduleParameter).getCount(),
                                ((BaseStockParameter) this.moduleParameter).getLastCount());
                    } else {// 前复权、后复权
                        // fqType is passed as a string at index 3, which shifts count and
                        // lastCount to indices 4 and 5 in getRorKLineData.
                        return getRorKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(),
                                ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                                ((BaseStockParameter) this.moduleParameter).getkType(),
                                ((BaseStockParameter) this.moduleParameter).getFqType() + "",
                                ((BaseStockParameter) this.moduleParameter).getCount(),
                                ((BaseStockParameter) this.moduleParameter).getLastCount());
                    }
                // These service types all share one request; the bar size that comes back depends
                // on kType, because the service type itself is never sent.
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    return getMinKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(),
                            ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                            ((BaseStockParameter) this.moduleParameter).getkType(),
                            ((BaseStockParameter) this.moduleParameter).getCount(),
                            ((BaseStockParameter) this.moduleParameter).getLastCount());
                case 14:
                case 15:
                case 16:
                    // Needs the stock's time-sharing bean carried in the parameter, because the
                    // index reply is scaled against that bean's yesterday value.
                    return getIndexTimeShareData(serviceType,
                            ((BaseStockParameter) this.moduleParameter).getDetailChartBean(),
                            ((BaseStockParameter) this.moduleParameter).getDayItems());
            }
        }
        return Flowable.empty();
    }

    /**
     * Runs the same dispatch with the parameter stored by the last getChartData(ModuleParameter)
     * or reqChartData call, but uses the given service type instead of the stored one. Code,
     * counts, kType and fqType still come from the stored parameter. Before any parameter is
     * stored it returns Flowable.empty().
     */
    @Override
    public synchronized Flowable getChartData(int serviceType) {
        if (this.moduleParameter != null) {
            int mFqType = ((BaseStockParameter) this.moduleParameter).getFqType();
            switch (serviceType) {
                case 0:// 分时
                    return getTimeShareData(serviceType,
                            ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                            ((BaseStockParameter) this.moduleParameter).getStockCode(), "1");
                case 1:// 5日
                    return getTimeShareData(serviceType, ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                            ((BaseStockParameter) this.moduleParameter).getStockCode(), "5");
                case 2:// 日K
                    // 周K   月K
                case 3:
                case 4:
                    if (mFqType != 2 && mFqType != 3) {
                        return getKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(),
                                ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                                ((BaseStockParameter) this.moduleParameter).getkType(),
                                ((BaseStockParameter) this.moduleParameter).getCount(),
                                ((BaseStockParameter) this.moduleParameter).getLastCount());
                    } else {// 前复权、后复权
                        return getRorKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(),
                                ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                                ((BaseStockParameter) this.moduleParameter).getkType(),
                                ((BaseStockParameter) this.moduleParameter).getFqType() + "",
                                ((BaseStockParameter) this.moduleParameter).getCount(),
                                ((BaseStockParameter) this.moduleParameter).getLastCount());
                    }
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    return getMinKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(),
                            ((BaseStockParameter) this.moduleParameter).getStockMarket(),
                            ((BaseStockParameter) this.moduleParameter).getkType(),
                            ((BaseStockParameter) this.moduleParameter).getCount(),
                            ((BaseStockParameter) this.moduleParameter).getLastCount());
                case 14:
                case 15:
                case 16:
                    // The overlay rescales against whatever time-sharing bean the stored parameter
                    // holds, not one produced by this call.
                    return getIndexTimeShareData(serviceType,
                            ((BaseStockParameter) this.moduleParameter).getDetailChartBean(),
                            ((BaseStockParameter) this.moduleParameter).getDayItems());
            }
        }
        return Flowable.empty();
    }

    /**
     * 指数分时相关数据
     */
    private Flowable<StockDetailChartBean> getIndexTimeShareData(int serviceType, StockDetailChartBean mTimeBean,
                                                                                final String dayItems) {
        Flowable<StockDetailChartBean> flowable = Flowable.empty();
        // Without a base bean there is nothing to scale against, so a fresh empty TimeSharingBean
        // is emitted at once and no request is sent.
        if (null == mTimeBean) {
            StockDetailChartBean timeSharingBean = new TimeSharingBean();
            Flowable<StockDetailChartBean> just = Flowable.just(timeSharingBean);
            flowable = just;
            return flowable;
        } else {
            final TimeSharingBean mTimeShareBean = (TimeSharingBean) mTimeBean;
            String stockCode = "";
            String stockMarket = "";
            // Each type picks one index and first clears that index's relative price array on the
            // bean, so no stale overlay remains while the request runs. Any type outside 14 to 16
            // leaves the code and market empty.
            switch (serviceType) {
                case 14:
                    stockCode = "000001";
                    stockMarket = "SH";
                    mTimeShareBean.setSHRelativePrice(null);
                    break;
                case 15:
                    stockCode = "399001";
                    stockMarket = "SZ";
                    mTimeShareBean.setSZRelativePrice(null);
                    break;
                case 16:
                    stockCode = "399006";
                    stockMarket = "SZ";
                    mTimeShareBean.setCYRelativePrice(null);
                    break;
            }
            // This request uses funcno 30069 on HQ_URL_SOCKET, not the HK endpoint used for the
            // stock's own data.
            Parameter params = new Parameter();
            params.addParameter("dayitems", dayItems);
            params.addParameter("stock_code", stockCode);
            params.addParameter("market", stockMarket);
            params.addParameter("funcno", "30069");
            params.addParameter("urlName", "HQ_URL_SOCKET");
            // Subscribes on the io scheduler and parses on the computation scheduler;
            // firstElement().toFlowable() forwards at most the first reply and then completes.
            flowable = RequestObservableHelper.requestStr(false, false, null, params).subscribeOn(SchedulerProvider.getInstance().io()).observeOn(SchedulerProvider.getInstance().computation()).map(new Function<ResponseBean, StockDetailChartBean>() {
                @Override
                public StockDetailChartBean apply(ResponseBean responseString) throws Exception {
                    // A bad JSON body and a failure inside the parser are both printed and
                    // swallowed, so the stream still emits the bean, possibly with the cleared
                    // relative array still null.
                    try {
                        JSONArray result = new JSONArray((String) responseString.getT());
                        if (result.length() > 0) {
                            try {
                                indexFigureDataParsing(serviceType, dayItems, mTimeShareBean, result);
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    // The bean passed in is mutated in place and returned, so subscribers get the
                    // caller's own time-sharing object with the overlay added.
                    return mTimeShareBean;
                }
            }).firstElement().toFlowable();
        }
        return flowable;
    }

    /**
     * 分时数据 业务类
     */
    @Override
    public Flowable<StockDetailChartBean> getTimeShareData(int serviceType, String... values) {
        // Requests time-sharing rows with funcno 9033 from HQ_HK_URL_SOCKET. values[1] is the code
        // and values[2] the day count ("1" or "5" from getChartData); the market is fixed to HK
        // and start to "0".
        Parameter mParameter = new Parameter();
        mParameter.addParameter("stock_code", values[1]);
        mParameter.addParameter("market", "HK");
        mParameter.addParameter("start", "0");
        mParameter.addParameter("dayitems", values[2]);
        mParameter.addParameter("funcno", "9033");
        mParameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
        // An exception thrown inside apply, such as from new JSONArray, reaches subscribers as
        // onError, unlike the callback path, which turns it into a null result.
        return RequestObservableHelper.requestStr(false, false, null, mParameter).observeOn(SchedulerProvider.getInstance().computation()).map(
                new Function<ResponseBean, StockDetailChartBean>() {
                    @Override
                    public StockDetailChartBean apply(ResponseBean stringResponseBean) throws Exception {
                        JSONArray fiushListArray = new JSONArray((String) stringResponseBean.getT());
                        JSONObject fiushJson = stringResponseBean.getResponseJson();
                        // An empty reply array yields an empty TimeSharingBean rather than null.
                        StockDetailChartBean stockDetailChartBean = new TimeSharingBean();
                        if (fiushListArray.length() > 0) {
                            // The reply's fHighPrice and fLowPrice become the Y range for both
                            // one-day and five-day charts.
                            stockDetailChartBean = figureDataParsing(fiushListArray, serviceType, (float) fiushJson.optDouble("fHighPrice"),
                                    (float) fiushJson.optDouble("fLowPrice"));
                        }
                        return stockDetailChartBean;
                    }
                }).firstElement().toFlowable();
    }

    /**
     * Requests day, week or month candles with funcno 9028. kType "1", "2" and "3" become "day",
     * "week" and "month"; any other value is sent unchanged. The three K-line requests each spell
     * the last-count key differently (Lastcount, lastCount, LastCount), and each spelling is sent
     * exactly as written.
     */
    @Override
    public Flowable<StockDetailChartBean> getKLineData(String... values) {
        Parameter mParameter = new Parameter();
        mParameter.addParameter("stock_code", values[0]);
        mParameter.addParameter("market", "HK");
        String kType = values[2];
        if ("1".equals(kType)) {
            kType = "day";
        } else if ("2".equals(kType)) {
            kType = "week";
        } else if ("3".equals(kType)) {
            kType = "month";
        }
        mParameter.addParameter("type", kType);
        mParameter.addParameter("count", values[3]);
        mParameter.addParameter("Lastcount", values[4]);
        mParameter.addParameter("funcno", "9028");
        mParameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, mParameter).observeOn(SchedulerProvider.getInstance().computation()).map(new Function<ResponseBean, StockDetailChartBean>() {
            @Override
            public StockDetailChartBean apply(ResponseBean stringResponseBean) throws Exception {
                JSONArray fiushListArray = new JSONArray((String) stringResponseBean.getT());
                // Rows go through figureKLineDataParsing, which either fills a new kLineBean or
                // adds to the shared one.
                return figureKLineDataParsing(fiushListArray, "K");
            }
        }).firstElement().toFlowable();

    }

    /**
     * Requests minute candles with funcno 9030. values[2] is sent as the type without mapping, and
     * rows are read with the minute layout of figureMinKLineDataParsing.
     */
    @Override
    public Flowable<StockDetailChartBean> getMinKLineData(String... values) {
        Parameter mParameter = new Parameter();
        mParameter.addParameter("stock_code", values[0]);
        mParameter.addParameter("market", "HK");
        mParameter.addParameter("type", values[2]);
        mParameter.addParameter("count", values[3]);
        mParameter.addParameter("lastCount", values[4]);
        mParameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
        mParameter.addParameter("funcno", "9030");
        return RequestObservableHelper.requestStr(false, false, null, mParameter).observeOn(SchedulerProvider.getInstance().computation()).map(new Function<ResponseBean, StockDetailChartBean>() {
            @Override
            public StockDetailChartBean apply(ResponseBean stringResponseBean) throws Exception {
                JSONArray fiushListArray = new JSONArray((String) stringResponseBean.getT());
                return figureMinKLineDataParsing(fiushListArray, "");
            }
        }).firstElement().toFlowable();
    }

    /**
     * Requests adjusted candles with funcno 9032. The app's fqType at values[3] is remapped from
     * 1, 2, 3 to "0", "1", "2"; getChartData only sends 2 or 3 here, so the server receives "1" or
     * "2". The kType mapping matches getKLineData.
     */
    @Override
    public Flowable<StockDetailChartBean> getRorKLineData(String... values) {
        Parameter mParameter = new Parameter();
        mParameter.addParameter("stock_code", values[0]);
        mParameter.addParameter("market", "HK");
        String kType = values[2];
        if ("1".equals(kType)) {
            kType = "day";
        } else if ("2".equals(kType)) {
            kType = "week";
        } else if ("3".equals(kType)) {
            kType = "month";
        }
        mParameter.addParameter("type", kType);

        String fqType = values[3];
        if ("1".equals(fqType)) {
            fqType = "0";
        } else if ("2".equals(fqType)) {
            fqType = "1";
        } else if ("3".equals(fqType)) {
            fqType = "2";
        }
        mParameter.addParameter("fqType", fqType);

        mParameter.addParameter("count", values[4]);
        mParameter.addParameter("LastCount", values[5]);

        mParameter.addParameter("funcno", "9032");
        mParameter.addParameter("urlName", "HQ_HK_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, mParameter).observeOn(SchedulerProvider.getInstance().computation()).map(new Function<ResponseBean, StockDetailChartBean>() {
            @Override
            public StockDetailChartBean apply(ResponseBean stringResponseBean) throws Exception {
                JSONArray fiushListArray = new JSONArray((String) stringResponseBean.getT());
                // The adjusted reply is parsed by the same K-line parser, so it must use the same
                // row layout as the plain one.
                return figureKLineDataParsing(fiushListArray, "ror");
            }
        }).firstElement().toFlowable();
    }


    /**
     * 分时数据解析
     */
    @Override
    public StockDetailChartBean figureDataParsing(JSONArray dataArray, int type, float highPrice, float lowPrice) {
        // Turns funcno 9033 rows into a TimeSharingBean by position. Column 0 is a day label (read
        // for type 1 only), column 1 of row 0 feeds setYesterday, and column 2 is a minute-of-day
        // passed to DateUtils.getTimeByMinute. Column 3 is the price, column 4 the average, and
        // column 5 the volume. Type 1 records both day labels and dates, type 0 only dates, and
        // other types neither.
        TimeSharingBean timeSharingBean = new TimeSharingBean();
        // For type 1 the Y range is set here, and after the loop it is set again for every type
        // from the same highPrice and lowPrice.
        if (type == 1) {
            // 是五日分时的时候设置
            timeSharingBean.setYMaxPrice(highPrice);
            timeSharingBean.setYMinPrice(lowPrice);
        }

        float yesterdayPrice = 0;
        float tempPrice = 0;
        float yDsyPrice = 0;
        float tempMax = 0;

        if (dataArray.length() > 0) {
            float[] clsePriceArray = new float[dataArray.length()];
            float[] cjjPriceArray = new float[dataArray.length()];
            for (int i = 0; i < dataArray.length(); i++) {
                JSONArray array = dataArray.optJSONArray(i);
                if (array != null) {
                    // Row 0 has no predecessor, so its own price is its reference, which gives its
                    // volume bar a value of 0 when the price is nonzero; tempMax starts from its
                    // volume.
                    if (i == 0) {
                        if (array.optDouble(3) == 0) {
                            yesterdayPrice = tempPrice;
                        } else {
                            yesterdayPrice = (float) array.optDouble(3);
                        }
                        tempMax = (float) array.optDouble(5);
                    } else {
                        // From row 1 on, the reference is the previous row's raw price. For
                        // example, 10.00 followed by 10.20 gives a bar value of +0.20 with row i's
                        // volume as its height. tempMax keeps the largest volume seen.
                        yesterdayPrice = (float) dataArray.optJSONArray(i - 1).optDouble(3);
                        tempMax = tempMax > dataArray.optJSONArray(i).optDouble(5) ? tempMax
                                : (float) dataArray.optJSONArray(i).optDouble(5);
                    }
                    // Case 1 has no break, so a five-day row stores its day label and then falls
                    // through to add its time as well.
                    switch (type) {
                        case 1:
                            // 5日分时添加成交量的x轴
                            timeSharingBean.getDays().add(array.optString(0));
                        case 0:
                            timeSharingBean.addDate(DateUtils.getTimeByMinute(array.optInt(2)));
                    }
                    // tempPrice is never changed in this method, so zero prices and averages are
                    // stored as 0.
                    if (array.optDouble(3) == 0) {
                        clsePriceArray[i] = tempPrice;
                    } else {
                        clsePriceArray[i] = (float) array.optDouble(3);
                    }
                    if (array.optDouble(4) == 0) {
                        cjjPriceArray[i] = tempPrice;
                    } else {
                        cjjPriceArray[i] = (float) array.optDouble(4);
                    }
                    // The bar value uses the raw column-3 price minus the reference, not the
                    // substituted array value.
                    timeSharingBean.getTurnovers().add(
                            new Histogram.HistogramBean((float) array.optDouble(3) - yesterdayPrice,
                                    (float) array.optDouble(5)));
                }
                // This runs once per row but always reads row 0, so every pass sets the same
                // yesterday value. A nonzero value is parsed from its string form with
                // Float.parseFloat.
                if (dataArray.optJSONArray(0).optDouble(1) == 0) {
                    yDsyPrice = 0;
                    timeSharingBean.setYesterday(yDsyPrice);
                }else{
                    yDsyPrice = Float.parseFloat(dataArray.optJSONArray(0).optString(1));
                    timeSharingBean.setYesterday(yDsyPrice);
                }
            }
             // The volume axis spans 0 up to the largest volume. The price and average arrays have
             // one slot per reply row, and a slot stays 0 when its row was null.
             timeSharingBean.setYMaxPrice(highPrice);
             timeSharingBean.setYMinPrice(lowPrice);
            timeSharingBean.setYMinTurnover(0);
            timeSharingBean.setYMaxTurnover(tempMax);
            timeSharingBean.setAverages(cjjPriceArray);
            timeSharingBean.setPrices(clsePriceArray);
        }
        return timeSharingBean;
    }

    /**
     * Reads a different row layout: 0 minute-of-day, 1 price, 2 average, 3 volume, 4 the lxValues
     * entry, 5 the riseTend entry and 6 an integer flag. highPrice is both the fallback for zero
     * fields and the yesterday value. When highPrice is 0, each row's own price becomes its
     * fallback instead.
     */
    @Override
    public StockDetailChartBean figureDataParsing(JSONArray dataArray, float highPrice) {
        TimeSharingBean timeSharingBean = new TimeSharingBean();
        float yesterdayPrice = 0;
        float tempPrice = 0;
        if (dataArray.length() > 0) {
            float[] clsePriceArray = new float[dataArray.length()];
            float[] cjjPriceArray = new float[dataArray.length()];
            float[] lxValue = new float[dataArray.length()];
            float[] riseTend = new float[dataArray.length()];
            int[] flag = new int[dataArray.length()];
            for (int i = 0; i < dataArray.length(); i++) {
                JSONArray array = dataArray.optJSONArray(i);
                if (array != null) {
                    if (highPrice == 0) {
                        tempPrice = (float) array.optDouble(1);
                    } else {
                        tempPrice = highPrice;
                    }
                    if (i == 0) {
                        // Row 0 uses the fallback as its reference; later rows use the previous
                        // row's price, or the fallback when that price is 0. For example,
                        // highPrice 8.0, a previous price of 0 and a current price of 8.1 give a
                        // bar value of 0.1.
                        yesterdayPrice = tempPrice;
                    } else {
                        yesterdayPrice = (float) dataArray.optJSONArray(i - 1).optDouble(1) == 0 ? tempPrice
                                : (float) dataArray.optJSONArray(i - 1).optDouble(1);
                    }
                    timeSharingBean.addDate(DateUtils.getTimeByMinute(array.optInt(0)));
                    if (array.optDouble(1) == 0) {
                        clsePriceArray[i] = tempPrice;
                    } else {
                        clsePriceArray[i] = (float) array.optDouble(1);
                    }
                    if (array.optDouble(2) == 0) {
                        cjjPriceArray[i] = tempPrice;
                    } else {
                        cjjPriceArray[i] = (float) array.optDouble(2);
                    }
                    if (array.optDouble(4) == 0) {
                        lxValue[i] = tempPrice;
                    } else {
                        lxValue[i] = (float) array.optDouble(4);
                    }
                    riseTend[i] = (float) array.optDouble(5);
                    flag[i] = array.optInt(6);
                    // The rise bar takes the flag as its value, with 0 mapped to -1 so it is never
                    // zero, and column 5 as its height. The flag array keeps the raw 0.
                    timeSharingBean.getRise().add(new Histogram.HistogramBean(array.optInt(6) == 0 ? -1 : array.optInt(6), (float) array.optDouble(5)));
                    timeSharingBean.getTurnovers().add(
                            new Histogram.HistogramBean((float) array.optDouble(1) - yesterdayPrice, (float) array.optDouble(3)));
                }
                 // The yesterday value is highPrice itself, not a value from the rows, and it is
                 // only set when the reply has at least one row.
                 timeSharingBean.setYesterday(highPrice);
            }
            timeSharingBean.setAverages(cjjPriceArray);
            timeSharingBean.setPrices(clsePriceArray);
            timeSharingBean.setLxValues(lxValue);
            timeSharingBean.setRiseTend(riseTend);
            timeSharingBean.setFlag(flag);
        }
        return timeSharingBean;
    }

    /**
     * 解析指数分时数据
     */
    private void indexFigureDataParsing(int type, String dayItems, TimeSharingBean mTimeBean, JSONArray result) {
        // Rescales an index's minute prices onto the stock's price scale. Each point is the index
        // price divided by the index base, times the stock's yesterday value from mTimeBean. For
        // example, a stock yesterday value of 50, an index base of 3000 and an index price of 3030
        // give 50 * 1.01 = 50.5. The result array and the base go to the slot chosen by type.
        try {
            double tempMaxPrice = 0;
            double minPrice = 0;
            double yesterdayPrice = 0;
            double yDsyPriceInt = 0;
            double tempMinPrice = 0;
            yesterdayPrice = mTimeBean.getYesterday();
            if (result.length() > 0) {
                float[] price = new float[result.length()];
                // Finds the first nonzero column-1 value. It becomes the base when row 0's column
                // 1 is 0, and it also replaces zero index prices.
                for (int i = 0; i < result.length(); i++) {
                    if (result.optJSONArray(i).optDouble(1) != 0) {
                        tempMinPrice = result.optJSONArray(i).optDouble(1);
                        break;
                    }
                }
                minPrice = tempMinPrice;
                if (result.optJSONArray(0).optDouble(1) == 0) {
                    yDsyPriceInt = tempMinPrice;
                } else {
                    yDsyPriceInt = result.optJSONArray(0).optDouble(1);
                }

                for (int i = 0; i < result.length(); i++) {
                    JSONArray array = result.optJSONArray(i);
                    if (array != null) {
                        if (i == 0) {
                            if (array.optDouble(3) == 0) {
                                tempMaxPrice = tempMinPrice;
                                minPrice = tempMinPrice;
                            } else {
                                tempMaxPrice = (float) array.optDouble(3);
                                minPrice = (float) array.optDouble(3);
                            }
                        } else {
                            if (result.optJSONArray(i).optDouble(3) > tempMaxPrice) {
                                tempMaxPrice = (float) result.optJSONArray(i).optDouble(3);
                            }
                            if (result.optJSONArray(i).optDouble(3) < minPrice && result.optJSONArray(i).optDouble(3) > 0) {
                                minPrice = (float) result.optJSONArray(i).optDouble(3);
                            }
                        }
                        // yDsyPriceInt   //昨日的价格
                        //  toDyPriceInt   //今日的价格
                        Double toDyPriceInt = (Double) array.optDouble(3);
                        float tmaxPriceInt = 0;
                        // A zero index price is scaled as if it were the first nonzero column-1
                        // value. If every column-1 value is 0, the base is 0 and the double
                        // division gives infinite or NaN points instead of throwing.
                        if (toDyPriceInt == 0) {
                            tmaxPriceInt = (float) (tempMinPrice / yDsyPriceInt * yesterdayPrice);
                        } else {
                            tmaxPriceInt = (float) (toDyPriceInt.doubleValue() / yDsyPriceInt * yesterdayPrice);
                        }
                        price[i] = tmaxPriceInt;
                    }
                }
                // For the five-day view the index reply can be longer than the stock's price
                // array, so its leading points are cut to align the ends. With 1200 index points
                // and 1100 stock prices, start is 100 and the range 100 to 1200 is passed to
                // NumberUtils.ArrayIntercept. An index array that is shorter or of equal length is
                // kept whole.
                if("5".equals(dayItems)){
                    int tLength = price.length;
                    int kLength = mTimeBean.getPrices().length;
                    int start = tLength - kLength;
                    if(start > 0){
                        price = NumberUtils.ArrayIntercept(price, start, tLength);
                    }
                }
                // Types 14, 15 and 16 fill the first, second and third contrast slots, matching
                // the arrays cleared by getIndexTimeShareData before the request.
                switch (type) {
                    case 14:
                        mTimeBean.setContrast1YesPrice(yDsyPriceInt);
                        mTimeBean.setSHRelativePrice(price);
                        break;
                    case 15:
                        mTimeBean.setContrast2YesPrice(yDsyPriceInt);
                        mTimeBean.setSZRelativePrice(price);
                        break;
                    case 16:
                        mTimeBean.setContrast3YesPrice(yDsyPriceInt);
                        mTimeBean.setCYRelativePrice(price);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Builds candles from rows laid out as 0 date, 1 open, 2 high, 3 close, 4 low, 5 last close, 6
     * turnover and 7 amount. A reload request, or a missing bean, starts a new KLineBean;
     * otherwise the existing bean is kept. Rows are inserted with add(i, ...), so on a kept bean
     * the new rows go in front of the old ones, in reply order. getChartDataMA then runs on the
     * whole bean.
     */
    @Override
    public StockDetailChartBean figureKLineDataParsing(JSONArray extend, String type) {

        if (moduleParameter != null) {
            boolean isReLoadData = ((BaseStockParameter) moduleParameter).isReloadData();
            if (isReLoadData) {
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
        float minPrice = 0;
        float maxPrice = 0;
        float maxCjl = 0;
        // All three divisors are 1, so prices, turnover and amount are stored as received.
        float candleLineDataMultiple = 1f;
        float candleLineDataCjlMultiple = 1f;
        float candleLineDataCjjMultiple = 1f;

        try {
            for (int i = 0; i < extend.length(); i++) {
                // getJSONArray and getDouble throw on missing or non-numeric fields, which ends
                // the whole loop in the catch. Rows added before that stay in the bean, and
                // getChartDataMA is skipped.
                JSONArray array = extend.getJSONArray(i);
                CandleLine.CandleLineBean candleLineBean = new CandleLine.CandleLineBean();
                candleLineBean.setOpenPrice((float) (array.getDouble(1)) / candleLineDataMultiple);
                candleLineBean.setHeightPrice((float) (array.getDouble(2)) / candleLineDataMultiple);
                candleLineBean.setLowPrice((float) (array.getDouble(4)) / candleLineDataMultiple);
                candleLineBean.setIndex(i);
                //设置最新的收盘价格、昨收、涨跌、涨跌幅
                float tempLcsePrice = (float) array.getDouble(5) / candleLineDataMultiple;
                float tempCloseprice = (float) (array.getDouble(3)) / candleLineDataMultiple;
                candleLineBean.setClosePrice(tempCloseprice);
                candleLineBean.setLastClose(tempLcsePrice);//昨收价
                candleLineBean.setZd(tempCloseprice - tempLcsePrice);
                // zd is close minus last close and zdf is that change divided by last close. Close
                // 10.5 and last close 10.0 give zd 0.5 and zdf 0.05. A last close of 0 gives an
                // infinite or NaN zdf, because float division does not throw.
                candleLineBean.setZdf((tempCloseprice - tempLcsePrice) / tempLcsePrice);
                candleLineBean.setAmount((float) (array.getDouble(7) / candleLineDataCjjMultiple));
                candleLineBean.setTurnover((float) (array.getDouble(6) / candleLineDataCjlMultiple));

                if (i == 0) {
                    maxPrice = candleLineBean.getHeightPrice();
                    minPrice = candleLineBean.getLowPrice();

                    maxCjl = (float) array.optDouble(6) / candleLineDataCjlMultiple;
                } else {
                    if (candleLineBean.getHeightPrice() > maxPrice) {
                        maxPrice = candleLineBean.getHeightPrice();
                    }
                    if (candleLineBean.getLowPrice() > 0) {
                        if (candleLineBean.getLowPrice() < minPrice) {
                            minPrice = candleLineBean.getLowPrice();
                        }
                    }

                    maxCjl = (maxCjl > (float) array.optDouble(6) / candleLineDataCjlMultiple) ? maxCjl : (float) array.optDouble(6) / candleLineDataCjlMultiple;
                }
                // Dates, candles and turnovers are all inserted at the same index i, so the three
                // lists stay aligned position by position.
                kLineBean.getDates().add(i, array.getString(0));
                candleLineBean.setCandleTimeStype2(array.getString(0));
                kLineBean.getCandleLineDataList().add(i, candleLineBean);
                // A flat candle has no body direction, so its volume bar value is 1 or -1 from the
                // sign of zdf. Otherwise the value is close minus open; for example, open 10.0 and
                // close 9.8 give -0.2.
                if (candleLineBean.getClosePrice() == candleLineBean.getOpenPrice()) {
                    Histogram.HistogramBean histogramBean = new Histogram.HistogramBean(candleLineBean.getZdf() >= 0 ? 1d : -1d, candleLineBean.getTurnover());
                    kLineBean.getTurnovers().add(i, histogramBean);
                } else {
                    kLineBean.getTurnovers().add(
                            i,
                            new Histogram.HistogramBean(candleLineBean.getClosePrice() - candleLineBean.getOpenPrice(), (float) (array
                                    .getDouble(6) / candleLineDataCjlMultiple)));
                }
            }
            getChartDataMA(kLineBean);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return kLineBean;
    }

    /**
     * 分时K线分别转换
     */
    @Override
    protected StockDetailChartBean figureMinKLineDataParsing(JSONArray extend, String type) {
        // Uses the same bean reuse and insert-in-front rules as figureKLineDataParsing, but for
        // the minute layout: 0 date, 1 minute-of-day, 2 open, 3 close, 4 high, 5 low, 6 last
        // close, 7 turnover and 8 amount.
        if (moduleParameter != null) {
            boolean isReLoadData = ((BaseStockParameter) moduleParameter).isReloadData();
            if (isReLoadData) {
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

        float minPrice = 0;
        float maxPrice = 0;
        float maxCjl = 0;
        float candleLineDataMultiple = 1f;
        float candleLineDataCjlMultiple = 1f;

        try {
            for (int i = 0; i < extend.length(); i++) {
                JSONArray array = extend.getJSONArray(i);
                CandleLine.CandleLineBean candleLineBean = new CandleLine.CandleLineBean();
                // The column-1 value is cast to int before DateUtils.getTimeByMinute formats it,
                // so any fraction is truncated.
                candleLineBean.setCandleTime(DateUtils.getTimeByMinute((int) array.getDouble(1)));
                candleLineBean.setOpenPrice((float) (array.getDouble(2)) / candleLineDataMultiple);
                candleLineBean.setClosePrice((float) (array.getDouble(3)) / candleLineDataMultiple);
                candleLineBean.setHeightPrice((float) (array.getDouble(4)) / candleLineDataMultiple);
                candleLineBean.setLowPrice((float) (array.getDouble(5)) / candleLineDataMultiple);

                candleLineBean.setLastClose((float) (array.getDouble(6) / candleLineDataMultiple));
                candleLineBean.setAmount((float) (array.getDouble(8)));
                candleLineBean.setIndex(i);

                candleLineBean.setTurnover((float) array.getDouble(7) / candleLineDataCjlMultiple);
                // Change values come from the stored close and last close; close 20.4 and last
                // close 20.0 give zd 0.4 and zdf 0.02.
                candleLineBean.setZdf((candleLineBean.getClosePrice() - candleLineBean.getLastClose()) / candleLineBean.getLastClose());
                candleLineBean.setZd(candleLineBean.getClosePrice() - candleLineBean.getLastClose());

                if (i == 0) {
                    maxPrice = candleLineBean.getHeightPrice();
                    minPrice = candleLineBean.getLowPrice();

                    maxCjl = (float) array.optDouble(7) / candleLineDataCjlMultiple;
                } else {
                    if (candleLineBean.getHeightPrice() > maxPrice) {
                        maxPrice = candleLineBean.getHeightPrice();
                    }
                    if (candleLineBean.getLowPrice() > 0) {
                        if (candleLineBean.getLowPrice() < minPrice) {
                            minPrice = candleLineBean.getLowPrice();
                        }
                    }
                    maxCjl = (maxCjl > (float) array.optDouble(7) / candleLineDataCjlMultiple) ? maxCjl : (float) array.optDouble(7) / candleLineDataCjlMultiple;
                }
                // Column 0 goes only to the date list, while the candle keeps the formatted minute
                // time; the day parser stores column 0 on the candle as well.
                kLineBean.getDates().add(i, array.getString(0));
                kLineBean.getCandleLineDataList().add(i, candleLineBean);
                // Same volume bar rule as the day parser: plus or minus 1 from zdf for a flat
                // candle, close minus open otherwise.
                if (candleLineBean.getClosePrice() == candleLineBean.getOpenPrice()) {
                    kLineBean.getTurnovers().add(
                            i,
                            new Histogram.HistogramBean(candleLineBean.getZdf() >= 0 ? 1d : -1d, candleLineBean.getTurnover()));
                } else {
                    kLineBean.getTurnovers().add(
                            i,
                            new Histogram.HistogramBean(candleLineBean.getClosePrice() - candleLineBean.getOpenPrice(), (float) (array
                                    .getDouble(7) / candleLineDataCjlMultiple)));
                }
            }
            getChartDataMA(kLineBean);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return kLineBean;
    }

    /**
     * Stores the value in the inherited stockType field.
     */
    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    /**
     * Refreshes go through getChartData(int), so they need a parameter stored by an earlier
     * getChartData(ModuleParameter) or reqChartData call and return an empty Flowable otherwise.
     */
    @Override
    public Flowable getRefreshFlowAble(int mServiceType) {
        return getChartData(mServiceType);
    }


}
