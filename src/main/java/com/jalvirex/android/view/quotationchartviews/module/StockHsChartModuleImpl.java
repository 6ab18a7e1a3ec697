/*
 * Turns quote-server replies into chart beans for one stock: intraday lines, multi-day intraday
 * lines, historical intraday lines, daily-style and minute candles, and overlay lines for three
 * market indices. Each request is built as a Parameter whose "funcno" selects the server call. The
 * JSON reply is then parsed into a TimeSharingBean (intraday) or a KLineBean (candles).
 * getChartData(ModuleParameter) and reqChartData store the caller's parameter in the shared
 * moduleParameter field; getChartData(int) and getRefreshFlowAble reuse whatever was stored last
 * and emit nothing until one of those has run. The candle parsers keep appending to the inherited
 * kLineBean across calls, unless the stored parameter asks for a reload.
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

import java.util.List;

import org.json.JSONArray;

public class StockHsChartModuleImpl extends BaseStockChartModuleImpl<StockDetailChartBean> {
    /**
     * Entries are market prefix plus code, matched against the same concatenation of a request's
     * market and code, e.g. "SZ" + "399006". Only a match combined with day item "3" asks for the
     * 13-column field list and uses the parser that fills LxValues, RiseTend and Flag.
     */
    private static final String[] INDEX_CODES = new String[]{"SH000001", "SH000002", "SH000003", "SZ399001", "SZ399002", "SZ399003", "SZ399006"};

    /**
     * Callback form of the intraday request. It stores the parameter so later getChartData(int)
     * and refresh calls can reuse it. Only serviceType 0 sends a request; for any other type, or a
     * null parameter, nothing is sent and callBack is never invoked.
     */
    @Override
    public void reqChartData(BaseModule.ModuleParameter parameter, final ICallBack callBack) {
        moduleParameter = parameter;
        if (moduleParameter != null) {
            int fqType = ((BaseStockParameter) moduleParameter).getFqType();
            int serviceType = ((BaseStockParameter) moduleParameter).getServiceType();

            switch (serviceType) {
                case 0:
                    // Argument order matters: reqTimeShareData reads args[0] as market, args[1] as
                    // code and args[2] as the day item.
                    reqTimeShareData(callBack, serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "3");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the same request as getTimeShareData but reports through ICallBack instead of a
     * Flowable. Parse failures are only printed, and callBack still gets successCallBack, with
     * null whenever no bean was built.
     */
    private void reqTimeShareData(final ICallBack callBack, final int serviceType, String... args) {
        Parameter param = new Parameter();
        // Market comes first here, e.g. "SH" + "000001" gives "SH000001", the form both
        // INDEX_CODES and the "stock_list" parameter use.
        final boolean isIndexLXX = isIndexLXX(args[0] + args[1]);
        // The longer field list is needed by figureDataParsing(JSONArray, float), which reads
        // columns 10 to 12 of each point; the shorter list only covers what the other overload
        // reads.
        if (isIndexLXX && "3".equals(args[2])) {
            param.addParameter("field", "1:2:3:4:5:6:7:8:9:10:11:12:13");
        } else {
            param.addParameter("field", "1:2:3:4:5:6:7:8:9:10");
        }
        param.addParameter("dayitem", args[2]);
        param.addParameter("stock_list", args[0] + args[1]);
        param.addParameter("funcno", "30189");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        RequestObservableHelper.requestStr(false,false,null,param, new ICallBack() {
            @Override
            public void successCallBack(Object obj) {
                if (callBack != null) {
                    StockDetailChartBean detailChartBean = null;
                    try {
                        // The reply is an outer array whose first element describes the requested
                        // stock. Column 4 and column 5 become the chart's Y bounds, column 6 the
                        // drawn point count, and column 7 the array of minute points.
                        ResponseBean<String> responseBean = (ResponseBean<String>) obj;
                        JSONArray jsonArray = new JSONArray(responseBean.getT());
                        JSONArray vxArray = jsonArray.optJSONArray(0);
                        float heightPrice = (float) vxArray.optDouble(4);
                        float lowPrice = (float) vxArray.optDouble(5);
                        int pointSize = vxArray.optInt(6);
                        JSONArray pointArray = vxArray.optJSONArray(7);
                        if (jsonArray.length() > 0) {
                            // The index branch passes 0, but that overload takes the reference
                            // price from column 6 of each point rather than from this argument.
                            if (isIndexLXX && "3".equals(args[2])) {
                                detailChartBean = figureDataParsing(pointArray, 0);
                            } else {
                                detailChartBean = figureDataParsing(pointArray, serviceType, heightPrice, lowPrice);
                            }
                        }
                        // pointSize can differ from the number of parsed points; the bean keeps it
                        // separately as the count to draw.
                        if (detailChartBean != null) {
                            detailChartBean.setDrawPointSize(pointSize);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs on both parse success and failure, so the receiver must handle a null
                    // bean.
                    callBack.successCallBack(detailChartBean);
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                if (callBack != null) {
                    // Server errors pass through unchanged and skip all parsing.
                    callBack.failCallBack(errorCode,errorInfo);
                }
            }
        });
    }

    @Override
    public Flowable<StockDetailChartBean> getChartData(BaseModule.ModuleParameter parameter) {
        // The lock covers storing moduleParameter and picking the request, so two callers can't
        // interleave the write and the reads that follow; it does not cover the parsing that later
        // runs on subscription.
        synchronized (this) {
            moduleParameter = parameter;
            if (moduleParameter != null) {
                int fqType = ((BaseStockParameter) moduleParameter).getFqType();
                int serviceType = ((BaseStockParameter) moduleParameter).getServiceType();

                switch (serviceType) {
                    case 0:
                        return getTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "3");
                    case 1:
                        return getTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "5");
                    case 20:
                        return getHistoricalTimeSharing(((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), ((BaseStockParameter) moduleParameter).getHisDate());
                    case 2:
                    case 3:
                    case 4:
                        if (fqType == 2 || fqType == 3) {
                            // Order of these seven strings is fixed by the candle methods: code,
                            // market, kType, count, lastCount, fqType, fields. Those methods join
                            // args[1] + args[0], so market "SZ" and code "399001" become
                            // "SZ399001".
                            return getRorKLineData(
                                    ((BaseStockParameter) moduleParameter).getStockCode(),
                                    ((BaseStockParameter) moduleParameter).getStockMarket(),
                                    ((BaseStockParameter) moduleParameter).getkType(),
                                    ((BaseStockParameter) moduleParameter).getCount(),
                                    ((BaseStockParameter) moduleParameter).getLastCount(),
                                    ((BaseStockParameter) moduleParameter).getFqType() + "",
                                    ((BaseStockParameter) moduleParameter).getFields());
                        } else {
                            return getKLineData(
                                    ((BaseStockParameter) moduleParameter).getStockCode(),
                                    ((BaseStockParameter) moduleParameter).getStockMarket(),
                                    ((BaseStockParameter) moduleParameter).getkType(),
                                    ((BaseStockParameter) moduleParameter).getCount(),
                                    ((BaseStockParameter) moduleParameter).getLastCount(),
                                    ((BaseStockParameter) moduleParameter).getFqType() + "",
                                    ((BaseStockParameter) moduleParameter).getFields());
                        }

                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 18:
                        return getMinKLineData(
                                ((BaseStockParameter) moduleParameter).getStockCode(),
                                ((BaseStockParameter) moduleParameter).getStockMarket(),
                                ((BaseStockParameter) moduleParameter).getkType(),
                                ((BaseStockParameter) moduleParameter).getCount(),
                                ((BaseStockParameter) moduleParameter).getLastCount(),
                                ((BaseStockParameter) moduleParameter).getFqType() + "",
                                ((BaseStockParameter) moduleParameter).getFields());
                    case 14:
                    case 15:
                    case 16:
                        // The bean taken from the parameter is the one the overlay writes into;
                        // dayItems is forwarded as the "dayitems" request value and as the
                        // day-item check in indexFigureDataParsing.
                        return getIndexTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getDetailChartBean(), ((BaseStockParameter) moduleParameter).getDayItems());
                }
            }
            return Flowable.empty();
        }
    }

    @Override
    public Flowable getChartData(int serviceType) {
        synchronized (this) {
            if (moduleParameter != null) {
                int fqType = ((BaseStockParameter) moduleParameter).getFqType();

                switch (serviceType) {
                    case 0:
                        return getTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "3");
                    case 1:
                        return getTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "5");
                    case 2:
                    case 3:
                    case 4:
                        if (fqType == 2 || fqType == 3) {
                            return getRorKLineData(
                                    ((BaseStockParameter) moduleParameter).getStockCode(),
                                    ((BaseStockParameter) moduleParameter).getStockMarket(),
                                    ((BaseStockParameter) moduleParameter).getkType(),
                                    ((BaseStockParameter) moduleParameter).getCount(),
                                    ((BaseStockParameter) moduleParameter).getLastCount(),
                                    ((BaseStockParameter) moduleParameter).getFqType() + "",
                                    ((BaseStockParameter) moduleParameter).getFields());
                        } else {
                            return getKLineData(
                                    ((BaseStockParameter) moduleParameter).getStockCode(),
                                    ((BaseStockParameter) moduleParameter).getStockMarket(),
                                    ((BaseStockParameter) moduleParameter).getkType(),
                                    ((BaseStockParameter) moduleParameter).getCount(),
                                    ((BaseStockParameter) moduleParameter).getLastCount(),
                                    ((BaseStockParameter) moduleParameter).getFqType() + "",
                                    ((BaseStockParameter) moduleParameter).getFields());
                        }

                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 18:
                        return getMinKLineData(
                                ((BaseStockParameter) moduleParameter).getStockCode(),
                                ((BaseStockParameter) moduleParameter).getStockMarket(),
                                ((BaseStockParameter) moduleParameter).getkType(),
                                ((BaseStockParameter) moduleParameter).getCount(),
                                ((BaseStockParameter) moduleParameter).getLastCount(),
                                ((BaseStockParameter) moduleParameter).getFqType() + "",
                                ((BaseStockParameter) moduleParameter).getFields());

                    case 14:
                    case 15:
                    case 16:
                        return getIndexTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getDetailChartBean(), ((BaseStockParameter) moduleParameter).getDayItems());
                }
            }
            return Flowable.empty();
        }
    }


    @Override
    protected Flowable<StockDetailChartBean> getHistoricalTimeSharing(final String stockMarket, final String stockCode, final String data) {
        Parameter param = new Parameter();
        param.addParameter("date", data);
        param.addParameter("market", stockMarket);
        param.addParameter("stock_code", stockCode);
        param.addParameter("funcno", "30109");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        // firstElement() keeps at most one reply, so the Flowable emits once and completes;
        // observeOn moves the JSON work onto the computation scheduler.
        return RequestObservableHelper.requestStr(false,false,null,param).firstElement().toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(responseBean -> {
                    StockDetailChartBean detailChartBean = null;
                    try {
                        JSONArray jsonArray = new JSONArray(((ResponseBean<String>) responseBean).getT());
                        if (jsonArray.length() > 0) {
                            detailChartBean = figureDataParsing(jsonArray);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Rethrowing turns a malformed reply into onError for the subscriber
                        // instead of an item.
                        throw e;
                    }
                    return detailChartBean;

                });
    }


    /**
     * Adds one index line, rescaled to the stock's price, to an intraday bean the caller already
     * holds. With a null bean it emits a fresh empty TimeSharingBean and sends no request.
     * Otherwise it clears the chosen overlay, requests the index's points and lets
     * indexFigureDataParsing refill it. All parse errors are swallowed, so the same bean is always
     * emitted.
     */
    private Flowable<StockDetailChartBean> getIndexTimeShareData(final int type, StockDetailChartBean detailChartBean, final String dayItems) {
        final TimeSharingBean timeSharingBean;
        Flowable<StockDetailChartBean> flowable;
        if (detailChartBean == null) {
            timeSharingBean = new TimeSharingBean();
            flowable = Flowable.just(timeSharingBean);
        } else {
            // The cast requires the parameter's bean to be a TimeSharingBean; any other
            // StockDetailChartBean throws ClassCastException here, before any Flowable is
            // returned.
            timeSharingBean = (TimeSharingBean) detailChartBean;

            String stockCode = "";
            String stockMarket = "";
            // 14 is "SH" "000001", 15 is "SZ" "399001" and 16 is "SZ" "399006". Clearing the
            // matching relative array first means a failed request or parse leaves that overlay
            // unset rather than showing the previous index line.
            switch (type) {
                case 14:
                    stockCode = "000001";
                    stockMarket = "SH";
                    timeSharingBean.setSHRelativePrice(null);
                    break;
                case 15:
                    stockCode = "399001";
                    stockMarket = "SZ";
                    timeSharingBean.setSZRelativePrice(null);
                    break;
                case 16:
                    stockCode = "399006";
                    stockMarket = "SZ";
                    timeSharingBean.setCYRelativePrice(null);
                    break;
            }
            Parameter param = new Parameter();
            param.addParameter("dayitems", dayItems);
            param.addParameter("stock_code", stockCode);
            param.addParameter("market", stockMarket);
            param.addParameter("funcno", "30069");
            param.addParameter("urlName", "HQ_URL_SOCKET");
            // No observeOn here, so the parsing runs on whatever thread delivers the reply.
            flowable = RequestObservableHelper.requestStr(false,false,null,param).firstElement().toFlowable()
                    .map(responseBean -> {
                        try {
                            JSONArray jsonArray = new JSONArray(((ResponseBean<String>) responseBean).getT());
                            if (jsonArray.length() > 0) {
                                try {
                                    indexFigureDataParsing(type, dayItems, timeSharingBean, jsonArray);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The emitted object is the same instance held by the parameter, mutated
                        // in place, not a copy.
                        return timeSharingBean;
                    });
        }
        return flowable;
    }


    @Override
    public Flowable<StockDetailChartBean> getTimeShareData(final int serviceType, String... args) {
        Parameter param = new Parameter();
        final boolean isIndexLXX = isIndexLXX(args[0] + args[1]);
        if (isIndexLXX && "3".equals(args[2])) {
            param.addParameter("field", "1:2:3:4:5:6:7:8:9:10:11:12:13");
        } else {
            param.addParameter("field", "1:2:3:4:5:6:7:8:9:10");
        }
        param.addParameter("dayitem", args[2]);
        param.addParameter("stock_list", args[0] + args[1]);
        param.addParameter("funcno", "30189");
        param.addParameter("urlName", "HQ_URL_SOCKET");

        // observeOn is applied before firstElement() here, but the effect matches the other
        // requests: one reply, parsed on the computation scheduler.
        return RequestObservableHelper.requestStr(false,false,null,param)
                .observeOn(SchedulerProvider.getInstance().computation())
                .firstElement().toFlowable().map(responseBean -> {
                    StockDetailChartBean detailChartBean = null;
                    try {
                        JSONArray jsonArray = new JSONArray(((ResponseBean<String>) responseBean).getT());
                        JSONArray vxArray = jsonArray.optJSONArray(0);
                        float heightPrice = (float) vxArray.optDouble(4);
                        float lowPrice = (float) vxArray.optDouble(5);
                        int pointSize = vxArray.optInt(6);
                        JSONArray pointArray = vxArray.optJSONArray(7);
                        if (jsonArray.length() > 0) {
                            if (isIndexLXX && "3".equals(args[2])) {
                                detailChartBean = figureDataParsing(pointArray, 0);
                            } else {
                                detailChartBean = figureDataParsing(pointArray, serviceType, heightPrice, lowPrice);
                            }
                        }
                        if (detailChartBean != null) {
                            detailChartBean.setDrawPointSize(pointSize);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                    return detailChartBean;
                });
    }

    @Override
    public Flowable<StockDetailChartBean> getKLineData(String... args) {
        Parameter param = new Parameter();
        param.addParameter("type", args[2]);
        param.addParameter("FQType", args[5]);
        param.addParameter("count", args[3]);
        param.addParameter("date", args[4]);
        param.addParameter("field", args[6]);
        param.addParameter("stock_list", args[1] + args[0]);
        param.addParameter("funcno", "20147");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false,false,null,param).firstElement().toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(stringResponseBean -> {
                    // A reply that is not a JSON array throws here, outside the parser's own try,
                    // and so becomes onError.
                    JSONArray jsonArray = new JSONArray(((ResponseBean<String>) stringResponseBean).getT());
                    return figureKLineDataParsing(jsonArray, "K");
                });
    }

    @Override
    public Flowable<StockDetailChartBean> getMinKLineData(String... args) {
        Parameter param = new Parameter();
        param.addParameter("stock_list", args[1] + args[0]);
        param.addParameter("type", args[2]);
        param.addParameter("count", args[3]);
        param.addParameter("Lastcount", args[4]);
        param.addParameter("FQType", args[5]);
        param.addParameter("field", args[6]);
        param.addParameter("funcno", "20026");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false,false,null,param).firstElement().toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(stringResponseBean -> {
                    JSONArray jsonArray = new JSONArray(((ResponseBean<String>) stringResponseBean).getT());
                    return figureMinKLineDataParsing(jsonArray, "");
                });
    }

    @Override
    public Flowable<StockDetailChartBean> getRorKLineData(String... args) {
        Parameter param = new Parameter();
        param.addParameter("type", args[2]);
        param.addParameter("FQType", args[5]);
        param.addParameter("count", args[3]);
        param.addParameter("date", args[4]);
        param.addParameter("field", args[6]);
        param.addParameter("stock_list", args[1] + args[0]);
        param.addParameter("funcno", "20147");
        param.addParameter("urlName", "HQ_URL_SOCKET");
        return RequestObservableHelper.requestStr(false,false,null,param).firstElement().toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(stringResponseBean -> {
                    JSONArray jsonArray = new JSONArray(((ResponseBean<String>) stringResponseBean).getT());
                    return figureKLineDataParsing(jsonArray, "ror");
                });

    }

    /**
     * Parser for the historical reply, where each row has price in column 1, histogram height in
     * column 2, average in column 3, amount in column 4, minute of day in column 5 and reference
     * price in column 6. Zero prices and averages are replaced by the reference so the line
     * doesn't fall to the axis. With reference 10.00 and prices 10.05 then 10.02, the histogram
     * values are +0.05 and -0.03.
     */
    public StockDetailChartBean figureDataParsing(JSONArray jsonArray) {
        TimeSharingBean timeSharingBean = new TimeSharingBean();
        float yesterDayPrice = 0;

        if (jsonArray.length() > 0) {
            float[] pPrices = new float[jsonArray.length()];
            float[] pAvge = new float[jsonArray.length()];
            float[] pAmount = new float[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArray1 = jsonArray.optJSONArray(i);
                // Rows that aren't arrays are skipped: their slot in the float arrays stays 0 and
                // nothing is added to the date or turnover lists, so list and array lengths can
                // differ.
                if (jsonArray1 != null) {
                    // The reference is taken from the first row whose column 6 is nonzero and then
                    // held for the rest of the day; if every row has 0 there, it stays 0.
                    if (yesterDayPrice == 0) {
                        yesterDayPrice = (float) jsonArray1.optDouble(6);
                    }
                    float price = (float) jsonArray1.optDouble(1);
                    float lastPrice = 0;
                    if (i == 0) {
                        lastPrice = yesterDayPrice;
                    } else {
                        lastPrice = (float) jsonArray.optJSONArray(i - 1).optDouble(1);
                        // A zero previous price falls back to the reference, so after a gap the
                        // histogram measures against the prior close instead of against zero.
                        lastPrice = lastPrice == 0 ? yesterDayPrice : lastPrice;
                    }
                    timeSharingBean.addDate(DateUtils.getTimeByMinute(jsonArray1.optInt(5)));
                    pPrices[i] = price == 0 ? yesterDayPrice : price;

                    float jj = (float) jsonArray1.optDouble(3);
                    pAvge[i] = jj == 0 ? yesterDayPrice : jj;
                    pAmount[i] = (float) jsonArray1.optDouble(4);

                    timeSharingBean.getTurnovers().add(new Histogram.HistogramBean(price - lastPrice, (float) jsonArray1.optDouble(2)));
                    timeSharingBean.setYesterday(yesterDayPrice);
                }
            }

            timeSharingBean.setAverages(pAvge);
            timeSharingBean.setPrices(pPrices);
            timeSharingBean.setAmount(pAmount);
        }
        return timeSharingBean;
    }

    @Override
    public StockDetailChartBean figureDataParsing(JSONArray jsonArray, int serviceType, float heightPrice, float lowPrice) {
        TimeSharingBean timeSharingBean = new TimeSharingBean();
        timeSharingBean.setYMaxPrice(heightPrice);
        timeSharingBean.setYMinPrice(lowPrice);
        float yesterDayPrice = 0;
        if (jsonArray.length() > 0) {
            float[] pPrices = new float[jsonArray.length()];
            float[] pAvge = new float[jsonArray.length()];
            float[] pAmount = new float[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArray1 = jsonArray.optJSONArray(i);
                if (jsonArray1 != null) {
                    if (yesterDayPrice == 0) {
                        yesterDayPrice = (float) jsonArray1.optDouble(6);
                    }
                    float price = (float) jsonArray1.optDouble(4);
                    float lastPrice = 0;
                    if (i == 0) {
                        lastPrice = yesterDayPrice;
                    } else {
                        lastPrice = (float) jsonArray.optJSONArray(i - 1).optDouble(4);
                        lastPrice = lastPrice == 0 ? yesterDayPrice : lastPrice;
                    }

                    // Both branches store column 0 in days and column 1 as the time, so one-day
                    // and five-day replies fill the bean the same way; the days list is what
                    // separates the sessions of a five-day chart.
                    if (serviceType == 0) {
                        timeSharingBean.getDays().add(jsonArray1.optString(0));
                        timeSharingBean.addDate(DateUtils.getTimeByMinute(jsonArray1.optInt(1)));
                    } else {
                        timeSharingBean.getDays().add(jsonArray1.optString(0));
                        timeSharingBean.addDate(DateUtils.getTimeByMinute(jsonArray1.optInt(1)));

                    }
                    pPrices[i] = price == 0 ? yesterDayPrice : price;

                    float jj = (float) jsonArray1.optDouble(9);
                    pAvge[i] = jj == 0 ? yesterDayPrice : jj;
                    pAmount[i] = (float) jsonArray1.optDouble(8);

                    timeSharingBean.getTurnovers().add(new Histogram.HistogramBean(price - lastPrice, (float) jsonArray1.optDouble(7)));

                    timeSharingBean.setYesterday(yesterDayPrice);
                }
            }
            timeSharingBean.setAverages(pAvge);
            timeSharingBean.setPrices(pPrices);
            timeSharingBean.setAmount(pAmount);
        }
        return timeSharingBean;
    }

    @Override
    public StockDetailChartBean figureDataParsing(JSONArray jsonArray, float yesterday) {
        TimeSharingBean timeSharingBean = new TimeSharingBean();
        timeSharingBean.setDrawIndexLxx(true);
        if (jsonArray.length() > 0) {
            float[] pPrices = new float[jsonArray.length()];
            float[] pAvge = new float[jsonArray.length()];
            float[] ljxdValues = new float[jsonArray.length()];
            float[] lxRiseTend = new float[jsonArray.length()];
            int[] sFlag = new int[jsonArray.length()];
            float[] pAmount = new float[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArray1 = jsonArray.optJSONArray(i);
                if (jsonArray1 != null) {
                    float curYesterDayPrice = (float) jsonArray1.optDouble(6);
                    float lastPrice = 0;
                    if (i == 0) {
                        lastPrice = curYesterDayPrice;
                    } else {
                        lastPrice = (float) jsonArray.optJSONArray(i - 1).optDouble(4);
                        lastPrice = lastPrice == 0 ? curYesterDayPrice : lastPrice;
                    }
                    timeSharingBean.addDate(DateUtils.getTimeByMinute(jsonArray1.optInt(1)));
                    float price = (float) jsonArray1.optDouble(4);
                    pPrices[i] = price == 0 ? curYesterDayPrice : price;

                    float jj = (float) jsonArray1.optDouble(9);
                    pAvge[i] = jj == 0 ? curYesterDayPrice : jj;

                    float ljxd = (float) jsonArray1.optDouble(10);
                    // Like price and average, a zero in column 10 falls back to that point's
                    // reference price, so the drawn LxValues line stays on the price scale.
                    ljxdValues[i] = ljxd == 0 ? curYesterDayPrice : ljxd;
                    lxRiseTend[i] = (float) jsonArray1.optDouble(11);

                    int flag = jsonArray1.optInt(12);
                    sFlag[i] = flag;
                    // A flag of 0 is drawn as -1, so each rise bar gets a nonzero sign: flag 0
                    // gives -1 and flag 1 gives 1, with column 11 as the height.
                    timeSharingBean.getRise().add(new Histogram.HistogramBean(flag == 0 ? -1 : flag, lxRiseTend[i]));
                    timeSharingBean.getTurnovers().add(new Histogram.HistogramBean(price - lastPrice, (float) jsonArray1.optDouble(7)));
                    pAmount[i] = (float) jsonArray1.optDouble(8);
                    timeSharingBean.setYesterday(curYesterDayPrice);
                }
            }
            timeSharingBean.setAmount(pAmount);
            timeSharingBean.setAverages(pAvge);
            timeSharingBean.setPrices(pPrices);
            timeSharingBean.setLxValues(ljxdValues);
            timeSharingBean.setRiseTend(lxRiseTend);
            timeSharingBean.setFlag(sFlag);
        }
        return timeSharingBean;
    }

    /**
     * Rescales an index's minute points onto the stock's price scale so both lines share one axis.
     * The index base is column 1 of row 0, or the first nonzero column 1 if row 0 has 0 there.
     * Each column 3 point becomes point / base * stock yesterday, so 3030 against base 3000 with
     * stock yesterday 10.00 gives 10.10. The bean must already hold the stock's yesterday price
     * and price array, which the intraday parsers set.
     */
    private void indexFigureDataParsing(int type, String mTimeType, TimeSharingBean timeSharingBean, JSONArray jsonArray) {
        float maxPrice = 0;
        float lowPrice = 0;
        try {
            double timeShareBeanYesterday = timeSharingBean.getYesterday();
            if (jsonArray.length() > 0) {
                double indexYesterday = 0;
                maxPrice = 0;
                float[] fPrices = new float[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Finds the first nonzero column-1 value to serve as a fallback base; a zero
                    // index point is drawn at this value scaled, which lands on the stock's own
                    // yesterday price when it equals the base.
                    if (jsonArray.optJSONArray(i).optDouble(1) != 0) {
                        indexYesterday = jsonArray.optJSONArray(i).optDouble(1);
                        break;
                    }
                }
                lowPrice = (float) indexYesterday;
                double indexYesPrice = jsonArray.optJSONArray(0).optDouble(1) == 0 ? indexYesterday : jsonArray.optJSONArray(0).optDouble(1);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArray1 = jsonArray.optJSONArray(i);
                    if (jsonArray1 != null) {
                        if (i == 0) {
                            maxPrice = jsonArray1.optDouble(3) == 0 ? (float) indexYesterday : (float) jsonArray1.optDouble(3);
                            lowPrice = jsonArray1.optDouble(3) == 0 ? (float) indexYesterday : (float) jsonArray1.optDouble(3);
                        } else {
                            if (jsonArray.optJSONArray(i).optDouble(3) > maxPrice) {
                                maxPrice = (float) jsonArray.optJSONArray(i).optDouble(3);
                            }
                            if (jsonArray.optJSONArray(i).optDouble(3) < lowPrice
                                    && jsonArray.optJSONArray(i).optDouble(3) > 0) {
                                lowPrice = (float) jsonArray.optJSONArray(i).optDouble(3);
                            }
                        }

                        double fPrice = jsonArray1.optDouble(3);
                        // Arithmetic is done in double and only the result is narrowed to float,
                        // keeping the ratio precise for large index values.
                        fPrices[i] = (float) (fPrice == 0 ? indexYesterday / indexYesPrice * timeShareBeanYesterday : fPrice / indexYesPrice * timeShareBeanYesterday);
                    }
                }

                // Five-day index data can carry more points than the stock's price array.
                // ArrayIntercept receives the surplus as its start and the full length as its end,
                // so e.g. 1205 index points against 1200 stock points gives a start of 5.
                if ("5".equals(mTimeType)) { //如果是5日

                    int sumLength = fPrices.length;
                    int TlSumLength = timeSharingBean.getPrices().length;
                    int differLength = sumLength - TlSumLength;
                    if (differLength > 0) {
                        fPrices = NumberUtils.ArrayIntercept(fPrices, differLength, fPrices.length);
                        // Each type stores both the index base and the rescaled line in its own
                        // slot: 14 in Contrast1 and SH, 15 in Contrast2 and SZ, 16 in Contrast3
                        // and CY.
                        switch (type) {
                            case 14:
                                timeSharingBean.setContrast1YesPrice(indexYesPrice);
                                timeSharingBean.setSHRelativePrice(fPrices);
                                break;
                            case 15:
                                timeSharingBean.setContrast2YesPrice(indexYesPrice);
                                timeSharingBean.setSZRelativePrice(fPrices);
                                break;
                            case 16:
                                timeSharingBean.setContrast3YesPrice(indexYesPrice);
                                timeSharingBean.setCYRelativePrice(fPrices);
                                break;
                        }

                    } else {
                        switch (type) {
                            case 14:
                                timeSharingBean.setContrast1YesPrice(indexYesPrice);
                                timeSharingBean.setSHRelativePrice(fPrices);
                                break;
                            case 15:
                                timeSharingBean.setContrast2YesPrice(indexYesPrice);
                                timeSharingBean.setSZRelativePrice(fPrices);
                                break;
                            case 16:
                                timeSharingBean.setContrast3YesPrice(indexYesPrice);
                                timeSharingBean.setCYRelativePrice(fPrices);
                                break;
                        }
                    }
                } else {
                    switch (type) {
                        case 14:
                            timeSharingBean.setContrast1YesPrice(indexYesPrice);
                            timeSharingBean.setSHRelativePrice(fPrices);
                            break;
                        case 15:
                            timeSharingBean.setContrast2YesPrice(indexYesPrice);
                            timeSharingBean.setSZRelativePrice(fPrices);
                            break;
                        case 16:
                            timeSharingBean.setContrast3YesPrice(indexYesPrice);
                            timeSharingBean.setCYRelativePrice(fPrices);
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
            } else if (kLineBean == null) {
                kLineBean = new KLineBean();
            }
        } else if (kLineBean == null) {
            kLineBean = new KLineBean();
        }
        try {
            float minLowP = 0f;
            float maxP = 0f;
            float maxV = 0f;
            JSONArray jsonArray4 = jsonArray.optJSONArray(0).optJSONArray(5);
            if (jsonArray4 != null) {
                int length = jsonArray4.length();
                if (length > 0) {
                    JSONArray jsonArray5 = jsonArray4.getJSONArray(length - 1);
                    List<String> mDates = kLineBean.getDates();
                    // When the page's last row has the same date as the first candle already held,
                    // that row is dropped so the shared candle isn't stored twice. For example, 4
                    // rows with an overlap insert 3 candles at 0 to 2 and shift older ones up by
                    // 3.
                    if (mDates.size() > 0 && mDates.get(0) != null && mDates.get(0).equals(jsonArray5.getString(0))) {
                        length = length - 1;
                    }
                }
                for (int i = 0; i < length; i++) {
                    JSONArray jsonArray1 = jsonArray4.getJSONArray(i);
                    CandleLine.CandleLineBean candleLineBean = new CandleLine.CandleLineBean();
                    // The index is the position within this page only; candles kept from earlier
                    // pages keep the index they were given when parsed.
                    candleLineBean.setIndex(i);
                    candleLineBean.setOpenPrice((float) jsonArray1.getDouble(1));
                    candleLineBean.setHeightPrice((float) jsonArray1.getDouble(2));
                    candleLineBean.setClosePrice((float) jsonArray1.getDouble(3));
                    candleLineBean.setLowPrice((float) jsonArray1.getDouble(4));
                    candleLineBean.setLastClose((float) jsonArray1.getDouble(5));
                    candleLineBean.setTurnover((float) jsonArray1.getDouble(6));
                    candleLineBean.setAmount((float) jsonArray1.getDouble(7));
                    candleLineBean.setZd((float) jsonArray1.getDouble(8));
                    candleLineBean.setZdf(jsonArray1.getDouble(9));
                    candleLineBean.setHsl((float) jsonArray1.getDouble(10));
                    // Optional columns are read only when present: 11 and 12 need at least 13
                    // columns, and 13 to 15 need at least 16.
                    if (jsonArray1.length() > 12) {
                        candleLineBean.setTradeAmount((float) jsonArray1.getDouble(11));
                        candleLineBean.setTradeVolume(jsonArray1.getInt(12));
                    }
                    if (jsonArray1.length() > 15) {
                        candleLineBean.setbIsXR(jsonArray1.getBoolean(13));
                        candleLineBean.setfIntoShares((float) jsonArray1.getDouble(14));
                        candleLineBean.setfFenHong((float) jsonArray1.getDouble(15));
                    }
                    if (i == 0) {
                        maxP = candleLineBean.getHeightPrice();
                        minLowP = candleLineBean.getLowPrice();
                        maxV = (float) jsonArray1.optDouble(6);
                    } else {
                        if (candleLineBean.getHeightPrice() > maxP) {
                            maxP = candleLineBean.getHeightPrice();
                        }
                        if ((candleLineBean.getLowPrice() > 0) && (candleLineBean.getLowPrice() < minLowP)) {
                            minLowP = candleLineBean.getLowPrice();
                        }
                        if (!(maxV > candleLineBean.getTurnover())) {
                            maxV = candleLineBean.getTurnover();
                        }
                    }
                    kLineBean.getDates().add(i, jsonArray1.getString(0));
                    candleLineBean.setCandleTimeStype2(jsonArray1.getString(0));
                    kLineBean.getCandleLineDataList().add(i, candleLineBean);

                    // A flat candle has no body to sign its bar, so the change percentage decides:
                    // open and close both 10.00 with zdf -0.5 gives -1, and zdf 0 gives 1.
                    if (candleLineBean.getClosePrice() == candleLineBean.getOpenPrice()) {
                        kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getZdf() >= 0 ? 1 : -1, candleLineBean.getTurnover()));
                    } else {
                        kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getClosePrice() - candleLineBean.getOpenPrice(), candleLineBean.getTurnover()));
                    }
                }
            }
            // Runs after all inserts so the averages cover the whole merged series, including
            // candles kept from earlier pages.
            getChartDataMA(kLineBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kLineBean;
    }


    @Override
    protected StockDetailChartBean figureMinKLineDataParsing(JSONArray jsonArray, String type) {
        if (moduleParameter != null) {
            boolean isReLoadData = ((BaseStockParameter) moduleParameter).isReloadData();
            if (isReLoadData) {
                kLineBean = new KLineBean();
            } else if (kLineBean == null) {
                kLineBean = new KLineBean();
            }
        } else if (kLineBean == null) {
            kLineBean = new KLineBean();
        }
        try {
            JSONArray jsonArray4 = jsonArray.optJSONArray(0).optJSONArray(4);
            float minP = 0f;
            float maxP = 0f;
            float maxV = 0f;
            // A missing column-4 array makes jsonArray4 null; the resulting exception is caught
            // below and the bean is returned as it stood.
            for (int i = 0; i < jsonArray4.length(); i++) {
                JSONArray jsonArray1 = jsonArray4.getJSONArray(i);
                CandleLine.CandleLineBean candleLineBean = new CandleLine.CandleLineBean();
                candleLineBean.setIndex(i);
                candleLineBean.setOpenPrice((float) jsonArray1.getDouble(1));
                candleLineBean.setHeightPrice((float) jsonArray1.getDouble(2));
                candleLineBean.setClosePrice((float) jsonArray1.getDouble(3));
                candleLineBean.setLowPrice((float) jsonArray1.getDouble(4));
                candleLineBean.setLastClose((float) jsonArray1.getDouble(5));
                candleLineBean.setTurnover((float) jsonArray1.getDouble(6));
                candleLineBean.setAmount((float) jsonArray1.getDouble(7));
                candleLineBean.setZd((float) jsonArray1.getDouble(8));
                candleLineBean.setZdf((float) jsonArray1.getDouble(9));
                candleLineBean.setHsl((float) jsonArray1.getDouble(10));
                String candleTime = DateUtils.getTimeByMinute((int) jsonArray1.getDouble(11));
                candleLineBean.setCandleTime(candleTime);

                if (i == 0) {
                    maxP = candleLineBean.getHeightPrice();
                    minP = candleLineBean.getLowPrice();
                    maxV = (float) jsonArray1.optDouble(6);
                } else {
                    if (candleLineBean.getHeightPrice() > maxP) {
                        maxP = candleLineBean.getHeightPrice();
                    }
                    if ((candleLineBean.getLowPrice() > 0) && (candleLineBean.getLowPrice() < minP)) {
                        minP = candleLineBean.getLowPrice();
                    }

                    if (!(maxV > candleLineBean.getTurnover())) {
                        maxV = candleLineBean.getTurnover();
                    }
                }
                kLineBean.getDates().add(i, jsonArray1.getString(0));

                kLineBean.getCandleLineDataList().add(i, candleLineBean);
                if (candleLineBean.getClosePrice() == candleLineBean.getOpenPrice()) {
                    kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getZdf() >= 0 ? 1 : -1, candleLineBean.getTurnover()));
                } else {
                    kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getClosePrice() - candleLineBean.getOpenPrice(), candleLineBean.getTurnover()));
                }
            }
            getChartDataMA(kLineBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kLineBean;
    }

    /**
     * 是否是指数类型
     */
    private boolean isIndexLXX(String stockCode) {
        // Linear search over seven entries; a null argument simply matches nothing and returns
        // false.
        boolean isIndex = false;
        for (String indexCode : INDEX_CODES) {
            if (indexCode.equals(stockCode)) {
                isIndex = true;
                break;
            }
        }
        return isIndex;
    }

    @Override
    public void setStockType(int stockType) {
        // Only stores the value in the inherited field; nothing in this class reads it.
        this.stockType = stockType;
    }

    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        return getChartData(serviceType);
    }
}
