/*
 * Fetches a stock's chart data and parses the JSON array replies into chart beans: one-day and
 * five-day intraday series, day/week/month candles, minute candles, and index comparison lines.
 * Each fetch builds a Parameter with a function number, sends it through RequestObservableHelper,
 * and parses the reply on the computation scheduler, so at most one bean is emitted.
 * getChartData(moduleParameter) stores the parameter in the shared moduleParameter field and
 * chooses a fetch by service type. getChartData(int) and getRefreshFlowAble reuse that stored
 * field and return an empty Flowable while it is null. Both candle parsers fill the shared
 * kLineBean field, which is rebuilt only on a reload request or when it is null.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.android.thinkive.framework.compatible.Parameter;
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

import org.json.JSONArray;

public class StockBkChartModuleImpl extends BaseStockChartModuleImpl<StockDetailChartBean> {
    /**
     * refreshType is the only per-instance setting made here; isRefresh passes it to
     * DateUtils.isRefreshTime.
     */
    public StockBkChartModuleImpl() {
        refreshType = "AB";
    }

    /**
     * Returns true unconditionally, whatever the market state or the time of the last data.
     */
    @Override
    public boolean isForceRefresh() {
        return true;
    }

    @Override
    public boolean isRefresh(long endTime) {
        // Whether endTime falls in a refresh window is decided entirely by DateUtils, using the
        // refreshType set in the constructor and a fixed false flag.
        return DateUtils.isRefreshTime(endTime, refreshType, false);
    }

    @Override
    public void reqChartData(BaseModule.ModuleParameter moduleParameter, final ICallBack callBack) {
        this.moduleParameter = moduleParameter;
        if (this.moduleParameter != null) {
            int serviceType = ((BaseStockParameter) this.moduleParameter).getServiceType();
            switch (serviceType) {
                case 0:
                    // Arguments go in the order market, code, day count, which reqTimeShareData
                    // turns into stock_list and dayitem.
                    reqTimeShareData(callBack, serviceType, ((BaseStockParameter) this.moduleParameter).getStockMarket(), ((BaseStockParameter) this.moduleParameter).getStockCode(), "1");
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 网络获取分时
     */
    private void reqTimeShareData(final ICallBack callBack, final int serviceType, String... params) {
        Parameter parameter = new Parameter();
        parameter.addParameter("field", "1:2:3:4:5:6:7:8:9:10");  //期望获得的股票字段
        parameter.addParameter("dayitem", params[2]);
        // The market and code are joined with no separator; for example market "SH" and code
        // "600000" give "SH600000".
        parameter.addParameter("stock_list", params[0] + params[1]);
        parameter.addParameter("funcno", "30189");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        RequestObservableHelper.requestStr(false, false, null, parameter, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                // With no callBack the reply is dropped unparsed.
                if (callBack != null) {
                    StockDetailChartBean view = null;
                    ResponseBean<String> responseBean = (ResponseBean<String>) o;
                    try {
                        // The reply is an outer array whose element 0 holds the summary row. In
                        // that row, index 4 becomes the chart's Y maximum, index 5 its Y minimum,
                        // index 6 the point count and index 7 the per-minute data rows.
                        JSONArray jsonArray = new JSONArray(responseBean.getT());
                        JSONArray array = jsonArray.optJSONArray(0);
                        float heightPrice = (float) array.optDouble(4);
                        float lowPrice = (float) array.optDouble(5);
                        int pointSize = array.optInt(6);
                        JSONArray datas = array.optJSONArray(7);
                        // The length check runs after element 0 has already been read. With an
                        // empty outer array, array is null, the reads above throw, and the catch
                        // leaves view null.
                        if (jsonArray.length() > 0) {
                            view = figureDataParsing(datas, serviceType, heightPrice, lowPrice);
                        }
                        if (view != null) {
                            view.setDrawPointSize(pointSize);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the catch as well, so a reply that cannot be parsed still reaches
                    // the caller's success path as a null bean.
                    callBack.successCallBack(view);
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.failCallBack(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public synchronized Flowable<StockDetailChartBean> getChartData(BaseModule.ModuleParameter moduleParameter) {
        this.moduleParameter = moduleParameter;
        if (this.moduleParameter != null) {
            int serviceType = ((BaseStockParameter) this.moduleParameter).getServiceType();
            switch (serviceType) {
                case 0:
                    return getTimeShareData(serviceType, ((BaseStockParameter) this.moduleParameter).getStockMarket(), ((BaseStockParameter) this.moduleParameter).getStockCode(), "1");
                case 1:
                    return getTimeShareData(serviceType, ((BaseStockParameter) this.moduleParameter).getStockMarket(), ((BaseStockParameter) this.moduleParameter).getStockCode(), "5");
                case 2:
                case 3:
                case 4:
                    // The candle fetches take code before market, the reverse of the intraday
                    // fetch order.
                    return getKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(), ((BaseStockParameter) this.moduleParameter).getStockMarket(), ((BaseStockParameter) this.moduleParameter).getkType(), ((BaseStockParameter) this.moduleParameter).getCount(), ((BaseStockParameter) this.moduleParameter).getLastCount());
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    return getMinKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(), ((BaseStockParameter) this.moduleParameter).getStockMarket(), ((BaseStockParameter) this.moduleParameter).getkType(), ((BaseStockParameter) this.moduleParameter).getCount(), ((BaseStockParameter) this.moduleParameter).getLastCount());
                case 14:
                case 15:
                case 16:
                    return getIndexTimeShareData(serviceType, ((BaseStockParameter) this.moduleParameter).getDetailChartBean(), ((BaseStockParameter) this.moduleParameter).getDayItems());
                default:
                    break;
            }
        }
        return Flowable.empty();
    }

    @Override
    public synchronized Flowable getChartData(int requestCount) {
        if (this.moduleParameter != null) {
            switch (requestCount) {
                case 0:
                    return getTimeShareData(requestCount, ((BaseStockParameter) this.moduleParameter).getStockMarket(), ((BaseStockParameter) this.moduleParameter).getStockCode(), "1");
                case 1:
                    return getTimeShareData(requestCount, ((BaseStockParameter) this.moduleParameter).getStockMarket(), ((BaseStockParameter) this.moduleParameter).getStockCode(), "5");
                case 2:
                case 3:
                case 4:
                    return getKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(), ((BaseStockParameter) this.moduleParameter).getStockMarket(), ((BaseStockParameter) this.moduleParameter).getkType(), ((BaseStockParameter) this.moduleParameter).getCount(), ((BaseStockParameter) this.moduleParameter).getLastCount());
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    return getMinKLineData(((BaseStockParameter) this.moduleParameter).getStockCode(), ((BaseStockParameter) this.moduleParameter).getStockMarket(), ((BaseStockParameter) this.moduleParameter).getkType(), ((BaseStockParameter) this.moduleParameter).getCount(), ((BaseStockParameter) this.moduleParameter).getLastCount());
                case 14:
                case 15:
                case 16:
                    return getIndexTimeShareData(requestCount, ((BaseStockParameter) this.moduleParameter).getDetailChartBean(), ((BaseStockParameter) this.moduleParameter).getDayItems());
                default:
                    break;
            }
        }
        return Flowable.empty();
    }

    /**
     * With no detail bean, it emits a fresh empty TimeSharingBean and sends no request. Otherwise
     * the bean must be a TimeSharingBean. The result is written into that same instance, and that
     * instance is what gets emitted, so the caller's bean changes in place.
     */
    private Flowable<StockDetailChartBean> getIndexTimeShareData(final int requestCount, StockDetailChartBean detailBean, final String dayItems) {
        Flowable flowable;
        if (detailBean == null) {
            flowable = Flowable.just(new TimeSharingBean());
        } else {
            final TimeSharingBean timeShareBean = (TimeSharingBean) detailBean;
            String stockCode = "";
            String stockMarket = "";
            // Each comparison index clears its own relative-price line before the request. If the
            // reply is empty or cannot be parsed, that line stays null instead of showing the
            // previous data. The default branch leaves code and market empty; only 14–16 reach
            // here from getChartData.
            switch (requestCount) {
                case 14:
                    stockCode = "000001";
                    stockMarket = "SH";
                    timeShareBean.setSHRelativePrice(null);
                    break;
                case 15:
                    stockCode = "399001";
                    stockMarket = "SZ";
                    timeShareBean.setSZRelativePrice(null);
                    break;
                case 16:
                    stockCode = "399006";
                    stockMarket = "SZ";
                    timeShareBean.setCYRelativePrice(null);
                    break;
                default:
                    break;
            }
            Parameter parameter = new Parameter();
            parameter.addParameter("dayitems", dayItems);
            parameter.addParameter("stock_code", stockCode); //大盘代码 上证：000001，深证成指：399001，创业板指：399006；
            parameter.addParameter("market", stockMarket);
            parameter.addParameter("funcno", "30069");
            parameter.addParameter("urlName", "HQ_URL_SOCKET");
            // The request is subscribed on the io scheduler and parsed on computation. Parse
            // errors are printed and swallowed, so the mapper always returns the bean, and
            // firstElement() keeps only the first reply.
            flowable = RequestObservableHelper.requestStr(false, false, null, parameter)
                    .subscribeOn(SchedulerProvider.getInstance().io())
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .map(stringResponseBean -> {
                                ResponseBean<String> responseBean = (ResponseBean<String>) stringResponseBean;
                                try {
                                    JSONArray jsonArray = new JSONArray(responseBean.getT());
                                    if (jsonArray.length() > 0) {
                                        indexFigureDataParsing(requestCount, dayItems, timeShareBean, jsonArray);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return timeShareBean;
                            }
                    )
                    .firstElement().toFlowable();
        }
        return flowable;
    }

    @Override
    public Flowable<StockDetailChartBean> getTimeShareData(final int serviceType, String... params) {
        Parameter parameter = new Parameter();
        parameter.addParameter("field", "1:2:3:4:5:6:7:8:9:10");  //期望获得的股票字段
        // params[2] is the day count: getChartData passes "1" for service type 0 and "5" for type
        // 1.
        parameter.addParameter("dayitem", params[2]);
        parameter.addParameter("stock_list", params[0] + params[1]);
        parameter.addParameter("funcno", "30189");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        // the mapper emits the parsed bean; a parse failure is rethrown and reaches subscribers as onError
        return RequestObservableHelper.requestStr(false, false, null, parameter)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map((object) -> {
                    StockDetailChartBean view = null;
                    ResponseBean<String> responseBean = (ResponseBean<String>) object;
                    try {
                        JSONArray jsonArray = new JSONArray(responseBean.getT());
                        JSONArray array = jsonArray.optJSONArray(0);
                        float heightPrice = (float) array.optDouble(4);
                        float lowPrice = (float) array.optDouble(5);
                        int pointSize = array.optInt(6);
                        JSONArray datas = array.optJSONArray(7);
                        // If the outer array is empty, optJSONArray(0) is null and the reads above
                        // throw before this check. The rethrow below then turns that into onError.
                        if (jsonArray.length() > 0) {
                            view = figureDataParsing(datas, serviceType, heightPrice, lowPrice);
                        }
                        if (view != null) {
                            view.setDrawPointSize(pointSize);
                        }
                        return view;
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                })
                .firstElement()
                .toFlowable();
    }

    @Override
    public Flowable<StockDetailChartBean> getKLineData(String... params) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", params[0]);
        parameter.addParameter("market", params[1]);
        String type = params[2];
        if ("1".equals(type)) {
            type = "day";
        } else if ("2".equals(type)) {
            type = "week";
        } else if ("3".equals(type)) {
            type = "month";
        }
        parameter.addParameter("type", type);
        parameter.addParameter("count", params[3]);
        parameter.addParameter("LastCount", params[4]);
        parameter.addParameter("funcno", "32005");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, parameter)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map((object) -> {
                    ResponseBean<String> responseBean = (ResponseBean<String>) object;
                    JSONArray jsonArray = new JSONArray(responseBean.getT());
                    return figureKLineDataParsing(jsonArray, "K");
                })
                .firstElement()
                .toFlowable();
    }

    @Override
    public Flowable<StockDetailChartBean> getMinKLineData(String... params) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_code", params[0]);
        parameter.addParameter("market", params[1]);
        parameter.addParameter("type", params[2]);
        parameter.addParameter("count", params[3]);
        parameter.addParameter("LastCount", params[4]);
        parameter.addParameter("funcno", "32004");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, parameter)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map((object) -> {
                    ResponseBean<String> responseBean = (ResponseBean<String>) object;
                    JSONArray jsonArray = new JSONArray(responseBean.getT());
                    return figureMinKLineDataParsing(jsonArray, "");
                })
                .firstElement()
                .toFlowable();
    }

    @Override
    public Flowable<StockDetailChartBean> getRorKLineData(String... params) {
        Parameter parameter = new Parameter();
        parameter.addParameter("code", params[0]);
        parameter.addParameter("market", params[1]);
        parameter.addParameter("type", params[2]);
        parameter.addParameter("fqType", params[3]);
        parameter.addParameter("count", params[4]);
        parameter.addParameter("lastCount", params[5]);
        parameter.addParameter("funcno", "20045");
        parameter.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false, false, null, parameter)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map((object) -> {
                    ResponseBean<String> responseBean = (ResponseBean<String>) object;
                    JSONArray jsonArray = new JSONArray(responseBean.getT());
                    return figureMinKLineDataParsing(jsonArray, "");
                })
                .firstElement()
                .toFlowable();
    }

    /**
     * 图形数据解析(分时)
     */
    @Override
    public StockDetailChartBean figureDataParsing(JSONArray jsonArray, int serviceType, float maxPrice, float minPrice) {
        TimeSharingBean timeSharingBean = new TimeSharingBean();
        timeSharingBean.setYMaxPrice(maxPrice);
        timeSharingBean.setYMinPrice(minPrice);
        float tempPrice = 0;
        if (jsonArray.length() > 0) {
            float[] prices = new float[jsonArray.length()];
            float[] averages = new float[jsonArray.length()];
            float[] amounts = new float[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray array = jsonArray.optJSONArray(i);
                if (array != null) {
                    // The reference price is taken from the first row whose index 6 is non-zero.
                    // Until such a row appears, tempPrice stays 0 and rows fall back to 0.
                    if (tempPrice == 0) {
                        tempPrice = (float) array.optDouble(6);
                    }
                    float nowPrice = (float) array.optDouble(4);
                    float lastPointPrice;
                    if (i == 0) {
                        lastPointPrice = tempPrice;
                    } else {
                        // The previous row's raw price is the base for the change; if that price
                        // is 0, the reference price is used instead.
                        lastPointPrice = (float) jsonArray.optJSONArray(i - 1).optDouble(4);
                        if (lastPointPrice == 0) {
                            lastPointPrice = tempPrice;
                        }
                    }
                    // Service type 0 is a single day, so only times are kept. Multi-day series
                    // also keep each row's day label so the days can be told apart.
                    if (serviceType == 0) {
                        timeSharingBean.addDate(DateUtils.getTimeByMinute(array.optInt(1)));
                    } else {
                        timeSharingBean.getDays().add(array.optString(0));
                        timeSharingBean.addDate(DateUtils.getTimeByMinute(array.optInt(1)));
                    }
                    if (nowPrice == 0) {
                        prices[i] = tempPrice;
                    } else {
                        prices[i] = nowPrice;
                    }
                    float average = (float) array.optDouble(9);
                    if (average == 0) {
                        averages[i] = tempPrice;
                    } else {
                        averages[i] = average;
                    }
                    amounts[i] = (float) array.optDouble(8);
                    // The first histogram value is the change from the previous point, using the
                    // raw price. For example, a previous price of 10.05 and a current price of
                    // 10.02 give -0.03. The second value is row index 7.
                    timeSharingBean.getTurnovers().add(new Histogram.HistogramBean(nowPrice - lastPointPrice, (float) array.optDouble(7)));
                    // Called on every row; the reference price stops changing once it is non-zero,
                    // so the last call stores that latched value.
                    timeSharingBean.setYesterday(tempPrice);
                }
            }
            // The three arrays are indexed by row position. A null row leaves zeros in its slots
            // but adds no time or histogram entry, so the arrays can be longer than those lists.
            timeSharingBean.setAverages(averages);
            timeSharingBean.setPrices(prices);
            timeSharingBean.setAmount(amounts);
        }
        return timeSharingBean;
    }

    @Override
    public StockDetailChartBean figureDataParsing(JSONArray jsonArray, float yesterDayPrice) {
        TimeSharingBean timeSharingBean = new TimeSharingBean();
        if (jsonArray.length() > 0) {
            float[] prices = new float[jsonArray.length()];
            float[] averages = new float[jsonArray.length()];
            float[] lxValue = new float[jsonArray.length()];
            float[] riseTend = new float[jsonArray.length()];
            int[] flag = new int[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray item = jsonArray.optJSONArray(i);
                if (item != null) {
                    float tempPrice;
                    if (yesterDayPrice == 0) {
                        tempPrice = (float) item.optDouble(1);
                    } else {
                        tempPrice = yesterDayPrice;
                    }
                    float lastPointPrice;
                    if (i == 0) {
                        lastPointPrice = tempPrice;
                    } else {
                        if ((float) jsonArray.optJSONArray(i - 1).optDouble(1) == 0) {
                            lastPointPrice = tempPrice;
                        } else {
                            lastPointPrice = (float) jsonArray.optJSONArray(i - 1).optDouble(1);
                        }
                    }
                    timeSharingBean.addDate(DateUtils.getTimeByMinute(item.optInt(0)));
                    if (item.optDouble(1) == 0) {
                        prices[i] = tempPrice;
                    } else {
                        prices[i] = (float) item.optDouble(1);
                    }
                    if (item.optDouble(2) == 0) {
                        averages[i] = tempPrice;
                    } else {
                        averages[i] = (float) item.optDouble(2);
                    }
                    if (item.optDouble(4) == 0) {
                        lxValue[i] = tempPrice;
                    } else {
                        lxValue[i] = (float) item.optDouble(4);
                    }
                    riseTend[i] = (float) item.optDouble(5);
                    flag[i] = item.optInt(6);
                    // A flag of 0 is stored as -1, so the bar's first value is never zero. For
                    // example, flag 0 with rise 3.5 gives HistogramBean(-1, 3.5), and flag 2 gives
                    // HistogramBean(2, 3.5).
                    timeSharingBean.getRise().add(new Histogram.HistogramBean(item.optInt(6) == 0 ? -1 : item.optInt(6), (float) item.optDouble(5)));
                    // The change is measured from the raw current price, even when prices[i] used
                    // the fallback.
                    timeSharingBean.getTurnovers().add(new Histogram.HistogramBean((float) item.optDouble(1) - lastPointPrice, (float) item.optDouble(3)));
                }
                // Stores the argument unchanged, even when it is 0 and rows fell back to their own
                // prices.
                timeSharingBean.setYesterday(yesterDayPrice);
            }
            timeSharingBean.setAverages(averages);
            timeSharingBean.setPrices(prices);
            timeSharingBean.setLxValues(lxValue);
            timeSharingBean.setRiseTend(riseTend);
            timeSharingBean.setFlag(flag);
        }
        return timeSharingBean;
    }

    /**
     * Rescales an index's price series onto the stock's scale so the two lines can share one axis.
     * Each point is the index price (row index 3) divided by the index base, then multiplied by
     * the stock bean's yesterday price. For example, an index base of 3000, an index point of 3030
     * and a stock yesterday of 10 give 3030 / 3000 × 10 = 10.1. Any exception, such as a null
     * first row or a bean without prices, is printed, and the target line stays as the caller left
     * it.
     */
    private void indexFigureDataParsing(int requestCount, String dayItems, TimeSharingBean detailBean, JSONArray jsonArray) {
        try {
            double mYesterdayClose = 0f,
                    maxPrice = 0f,
                    minPrice = 0f, tempPrice = 0f;
            if (jsonArray.length() > 0) {
                int start;
                float[] prices;
                double timeShareBeanYesterday = detailBean.getYesterday();
                prices = new float[jsonArray.length()];
                // tempPrice becomes the first non-zero value at row index 1 and stays 0 if there
                // is none.
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.optJSONArray(i).optDouble(1) != 0) {
                        tempPrice = jsonArray.optJSONArray(i).optDouble(1);
                        break;
                    }
                }
                minPrice = tempPrice;
                // The index base is row 0's index 1 value, falling back to the first non-zero one.
                // If it is 0, the division below gives infinity or NaN rather than throwing.
                if (jsonArray.optJSONArray(0).optDouble(1) == 0) {
                    mYesterdayClose = tempPrice;
                } else {
                    mYesterdayClose = jsonArray.optJSONArray(0).optDouble(1);
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray item = jsonArray.optJSONArray(i);
                    if (item != null) {
                        if (i == 0) {
                            if (item.optDouble(3) == 0) {
                                maxPrice = tempPrice;
                                minPrice = tempPrice;
                            } else {
                                maxPrice = (float) item.optDouble(3);
                                minPrice = (float) item.optDouble(3);
                            }
                        } else {
                            if (jsonArray.optJSONArray(i).optDouble(3) > maxPrice) {
                                maxPrice = (float) jsonArray.optJSONArray(i).optDouble(3);
                            }
                            if (jsonArray.optJSONArray(i).optDouble(3) < minPrice && jsonArray.optJSONArray(i).optDouble(3) > 0) {
                                minPrice = (float) jsonArray.optJSONArray(i).optDouble(3);
                            }
                        }
                        Double price = item.optDouble(3);
                        // A zero index price falls back to tempPrice before scaling, so gaps are
                        // drawn at the rescaled first valid level.
                        if (price == 0) {
                            prices[i] = (float) (tempPrice / mYesterdayClose * timeShareBeanYesterday);
                        } else {
                            prices[i] = (float) (price / mYesterdayClose * timeShareBeanYesterday);
                        }
                    }
                }
                // For five-day data the index may hold more points than the stock. start is that
                // surplus, for example 1205 index points against 1200 stock prices gives 5, and
                // only a positive surplus is cut off through NumberUtils.ArrayIntercept.
                if ("5".equals(dayItems)) {
                    start = prices.length - detailBean.getPrices().length;
                    if (start > 0) {
                        prices = NumberUtils.ArrayIntercept(prices, start, prices.length);
                    }
                    // Each request number stores the index base and the rescaled line in its own
                    // slot, 14, 15 or 16, matching the index chosen in getIndexTimeShareData.
                    switch (requestCount) {
                        case 14:
                            detailBean.setContrast1YesPrice(mYesterdayClose);
                            detailBean.setSHRelativePrice(prices);
                            break;
                        case 15:
                            detailBean.setContrast2YesPrice(mYesterdayClose);
                            detailBean.setSZRelativePrice(prices);
                            break;
                        case 16:
                            detailBean.setContrast3YesPrice(mYesterdayClose);
                            detailBean.setCYRelativePrice(prices);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (requestCount) {
                        case 14:
                            detailBean.setContrast1YesPrice(mYesterdayClose);
                            detailBean.setSHRelativePrice(prices);
                            break;
                        case 15:
                            detailBean.setContrast2YesPrice(mYesterdayClose);
                            detailBean.setSZRelativePrice(prices);
                            break;
                        case 16:
                            detailBean.setContrast3YesPrice(mYesterdayClose);
                            detailBean.setCYRelativePrice(prices);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public StockDetailChartBean figureKLineDataParsing(JSONArray jsonArray, String type) {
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
        float maxPrice = 0, minPrice = 0, maxTurnover = 0;//最大价格、最小价格、最大换手和 ;
        int turnoverIndex, amountIndex;
        if ("ROR".equals(type)) {
            turnoverIndex = 6;
            amountIndex = 7;
        } else {
            turnoverIndex = 7;
            amountIndex = 8;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each row is parsed inside its own try, so a missing or non-numeric column skips that
            // row and the loop continues.
            try {
                JSONArray array = jsonArray.getJSONArray(i);
                CandleLine.CandleLineBean bean = new CandleLine.CandleLineBean();
                bean.setIndex(i);
                bean.setOpenPrice((float) array.getDouble(1));
                bean.setHeightPrice((float) array.getDouble(2));
                bean.setClosePrice((float) array.getDouble(3));
                bean.setLowPrice((float) array.getDouble(4));
                bean.setLastClose((float) array.getDouble(5));
                bean.setTurnover((float) array.getDouble(turnoverIndex));
                bean.setAmount((float) array.getDouble(amountIndex));
                // The change and change ratio come from the close and the last close; for example,
                // a close of 10.5 against 10.0 gives zd 0.5 and zdf 0.05. A last close of 0 makes
                // zdf infinite or NaN.
                bean.setZd(bean.getClosePrice() - bean.getLastClose());
                bean.setZdf(bean.getZd() / bean.getLastClose());
                if (i == 0) {
                    maxPrice = bean.getHeightPrice();
                    minPrice = bean.getLowPrice();
                    maxTurnover = (float) array.optDouble(turnoverIndex);
                } else {
                    if (bean.getHeightPrice() > maxPrice) {
                        maxPrice = bean.getHeightPrice();
                    }
                    if (bean.getLowPrice() > 0 && bean.getLowPrice() < minPrice) {
                        minPrice = bean.getLowPrice();
                    }
                    if (!(maxTurnover > bean.getTurnover())) {
                        maxTurnover = bean.getTurnover();
                    }
                }
                kLineBean.getDates().add(i, array.getString(0));
                bean.setCandleTimeStype2(array.getString(0));
                kLineBean.getCandleLineDataList().add(i, bean);
                // When a candle's close equals its open, the bar's first value is ±1 by the sign
                // of zdf, so it still has a direction. Otherwise it is close minus open, for
                // example 10.3 − 10.0 = 0.3.
                if (bean.getClosePrice() == bean.getOpenPrice()) {
                    kLineBean.getTurnovers().add(i, new Histogram.HistogramBean((bean.getZdf() >= 0.0d ? 1 : -1), bean.getTurnover()));
                } else {
                    kLineBean.getTurnovers().add(i, new Histogram.HistogramBean((bean.getClosePrice() - bean.getOpenPrice()), bean.getTurnover()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs only after all rows are in, so it works on the complete candle list, including rows
        // kept from earlier loads.
        getChartDataMA(kLineBean);
        return kLineBean;
    }

    @Override
    protected StockDetailChartBean figureMinKLineDataParsing(JSONArray array, String tag) {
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
        float maxPrice = 0, minPrice = 0, maxTurnover = 0;//最大价格、最小价格、最大换手和 ;
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONArray jsonArray1 = array.getJSONArray(i);
                CandleLine.CandleLineBean bean = new CandleLine.CandleLineBean();
                bean.setIndex(i);
                // The minute field is read as a double and truncated to int before being converted
                // to a time.
                bean.setCandleTime(DateUtils.getTimeByMinute((int) jsonArray1.getDouble(1)));
                bean.setOpenPrice((float) jsonArray1.getDouble(2));
                bean.setClosePrice((float) jsonArray1.getDouble(3));
                bean.setHeightPrice((float) jsonArray1.getDouble(4));
                bean.setLowPrice((float) jsonArray1.getDouble(5));
                bean.setLastClose((float) jsonArray1.getDouble(6));
                bean.setTurnover((float) jsonArray1.getDouble(7));
                bean.setAmount((float) jsonArray1.getDouble(8));
                bean.setZd(bean.getClosePrice() - bean.getLastClose());
                bean.setZdf(bean.getZd() / bean.getLastClose());
                if (i == 0) {
                    maxPrice = bean.getHeightPrice();
                    minPrice = bean.getLowPrice();
                    maxTurnover = bean.getTurnover();
                } else {
                    if (bean.getHeightPrice() > maxPrice) {
                        maxPrice = bean.getHeightPrice();
                    }
                    if (bean.getLowPrice() > 0 && bean.getLowPrice() < minPrice) {
                        minPrice = bean.getLowPrice();
                    }
                    if (!(maxTurnover > bean.getTurnover())) {
                        maxTurnover = bean.getTurnover();
                    }
                }
                kLineBean.getDates().add(i, jsonArray1.getString(0));
                kLineBean.getCandleLineDataList().add(i, bean);
                if (bean.getClosePrice() == bean.getOpenPrice()) {
                    kLineBean.getTurnovers().add(i, new Histogram.HistogramBean((bean.getZdf() >= 0.0d ? 1 : -1), bean.getTurnover()));
                } else {
                    kLineBean.getTurnovers().add(i, new Histogram.HistogramBean((bean.getClosePrice() - bean.getOpenPrice()), bean.getTurnover()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getChartDataMA(kLineBean);
        return kLineBean;
    }

    @Override
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    @Override
    public Flowable getRefreshFlowAble(int requestCount) {
        return getChartData(requestCount);
    }
}
