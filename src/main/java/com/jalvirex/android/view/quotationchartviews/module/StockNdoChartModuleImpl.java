/*
 * Turns a stored chart request parameter into quote-server requests and parses the JSON replies
 * into beans for a stock detail chart. The getChartData overloads and reqChartData read the
 * service type from a BaseStockParameter and pick a request builder. Each builder fills a
 * Parameter with a funcno and the socket URL name and sends it through RequestObservableHelper;
 * the Flowable builders also move to the computation scheduler and keep only the first reply.
 * Replies become a TimeSharingBean for intraday lines, the inherited kLineBean for candles, or a
 * ProfitLossBean. The inherited moduleParameter is shared state: getChartData(ModuleParameter) or
 * reqChartData must store it before getChartData(int), getRefreshFlowAble or isRefresh can do more
 * than return empty or false.
 */
package com.jalvirex.android.view.quotationchartviews.module;

import com.android.thinkive.framework.compatible.Parameter;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.requests.RequestObservableHelper;
import com.jalvirex.android.aqf.requests.ResponseBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.viewbeans.ProfitLossLine;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;

import io.reactivex.Flowable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockNdoChartModuleImpl extends BaseStockChartModuleImpl<StockDetailChartBean> {
    /**
     * Field codes joined by ObjectUtil.FieldTypeArrayToString and sent as the field parameter of
     * every minute K-line request; getMinKLineData uses this array instead of the fields carried
     * by the request parameter.
     */
    private int[] fields = new int[]{1, 15, 2, 4, 3, 5, 6, 7, 8, 9, 10,17};

    @Override
    public void setStockType(int stockType) {
    }

    /**
     * Delegates to getChartData(int), so a refresh rebuilds the request from the stored
     * moduleParameter with the given service type, and yields an empty Flowable when none is
     * stored yet.
     */
    @Override
    public Flowable getRefreshFlowAble(int serviceType) {
        return getChartData(serviceType);
    }

    /**
     * Only intraday service type 0 can ask for a refresh, decided by DateUtils.isRefreshTime on
     * refreshTime; type 19, every other type and a missing stored parameter all give false.
     */
    @Override
    public boolean isRefresh(long refreshTime) {
        boolean isRefresh = false;
        if (moduleParameter != null) {
            int serviceType = ((BaseStockParameter) moduleParameter).getServiceType();
            switch (serviceType) {
                case 0:
                    isRefresh = DateUtils.isRefreshTime(refreshTime,"AB",false);
                    break;
                case 19:
                    isRefresh = false;
                default:
                    break;
            }
        }
        return isRefresh;
    }

    /**
     * 根据时间维度拉取数据
     * @param moduleParameter
     */
    @Override
    public void reqChartData(BaseModule.ModuleParameter moduleParameter, ICallBack callBack) {
        // Stores the parameter so later refreshes through getChartData(int) and isRefresh see it.
        // Only service type 0 is served on this callback path; for any other type, or a null
        // parameter, no request is sent and the callback is never called.
        this.moduleParameter = moduleParameter;
        if (this.moduleParameter != null) {
            int serviceType = ((BaseStockParameter) this.moduleParameter).getServiceType();
            switch (serviceType) {
                case 0:
                    //拉取当日分时
                    reqTimeShareData(callBack, serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "1", ((BaseStockParameter) moduleParameter).getFields());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps service types to requests: 0 and 1 are intraday lines with daytype "1" and "5", 2 to 4
     * K-lines through getKLineData, 9 to 13 and 18 minute K-lines, 19 the profit-loss line and 20
     * historical intraday for getHisDate. Arguments follow the order each builder indexes them, so
     * time-share calls put market before code while K-line calls put code before market. Unknown
     * types and a null parameter give Flowable.empty(), which completes without emitting.
     */
    @Override
    public Flowable getChartData(BaseModule.ModuleParameter moduleParameter) {
        // Stored before the switch so a later getChartData(int) or isRefresh reuses this request;
        // a null argument also clears the stored parameter.
        this.moduleParameter = moduleParameter;
        if (this.moduleParameter != null) {
            int serviceType = ((BaseStockParameter) this.moduleParameter).getServiceType();
            switch (serviceType) {
                case 0:
                    //拉取当日分时
                    return getTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "1", ((BaseStockParameter) moduleParameter).getFields());
                case 1:
                    //拉取五日分时
                    return getTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "5", ((BaseStockParameter) moduleParameter).getFields());
                case 2:
                case 3:
                case 4:
                    return getKLineData(((BaseStockParameter) moduleParameter).getStockCode(), ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getkType(), ((BaseStockParameter) moduleParameter).getCount(), ((BaseStockParameter) moduleParameter).getLastCount(), ((BaseStockParameter) moduleParameter).getFields());
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    return getMinKLineData(((BaseStockParameter) moduleParameter).getStockCode(), ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getkType(), ((BaseStockParameter) moduleParameter).getCount(),((BaseStockParameter) moduleParameter).getLastCount());
                case 19:
                    //获取盈亏线
                    return getProFitLossKLineData(((BaseStockParameter) moduleParameter).getStockCode(), ((BaseStockParameter) moduleParameter).getStockMarket());
                case 20://历史分时信息
                    return getHistoricalTimeSharing(((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), ((BaseStockParameter) moduleParameter).getHisDate());
                default:
                    break;
            }
        }
        return Flowable.empty();
    }

    /**
     * 使用已保存的请求参数，按服务类型重新拉取数据
     * @param serviceType 服务类型
     * @return
     */
    @Override
    public Flowable getChartData(int serviceType) {
        // Covers fewer types than the parameter overload: 18, 19 and 20 are not handled here and,
        // like any unknown type, give Flowable.empty(). The serviceType argument picks the request
        // while market, code, kType, count and fields still come from the stored parameter, so it
        // can differ from the stored type.
        if (moduleParameter != null) {
            switch (serviceType) {
                case 0:
                    //拉取当日分时
                    return getTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "1", ((BaseStockParameter) moduleParameter).getFields());
                case 1:
                    //拉取五日分时
                    return getTimeShareData(serviceType, ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getStockCode(), "5", ((BaseStockParameter) moduleParameter).getFields());
                case 2:
                case 3:
                case 4:
                    return getKLineData(((BaseStockParameter) moduleParameter).getStockCode(), ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getkType(), ((BaseStockParameter) moduleParameter).getCount(), ((BaseStockParameter) moduleParameter).getLastCount(), ((BaseStockParameter) moduleParameter).getFields());
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    return getMinKLineData(((BaseStockParameter) moduleParameter).getStockCode(), ((BaseStockParameter) moduleParameter).getStockMarket(), ((BaseStockParameter) moduleParameter).getkType(), ((BaseStockParameter) moduleParameter).getCount(),((BaseStockParameter) moduleParameter).getLastCount());
                default:
                    break;
            }
        }
        return Flowable.empty();
    }

    /**
     * 历史分时数据
     * @param stockMarket
     * @param stockCode
     * @param hisDate
     * @return
     */
    @Override
    protected Flowable<StockDetailChartBean> getHistoricalTimeSharing(String stockMarket, String stockCode, String hisDate) {
        // Sends one request for the given date, market and code and maps the reply on the
        // computation scheduler through the single-argument figureDataParsing; here firstElement
        // comes before observeOn, but either way only the first reply is parsed.
        Parameter parameter = new Parameter();
        parameter.addParameter("date", hisDate);
        parameter.addParameter("market", stockMarket);
        parameter.addParameter("stockCode", stockCode);
        parameter.addParameter("funcno", "6223");
        parameter.addParameter("urlName","HQ_OP_URL_SOCKET");
        return RequestObservableHelper
                .requestStr(false,false, null, parameter)
                .firstElement().toFlowable()
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(o -> {
                    StockDetailChartBean stockDetailChartBean = new TimeSharingBean();
                    try {
                        ResponseBean<String> responseBeanTem = (ResponseBean<String>) o;
                        JSONArray jsonArray = new JSONArray(responseBeanTem.getT());
                        // An empty array leaves the result as an empty bean.
                        if (jsonArray.length() > 0) {
                            stockDetailChartBean = figureDataParsing(jsonArray);
                        }
                        return stockDetailChartBean;
                    } catch (Exception e) {
                        // Printed and rethrown, so a malformed reply ends the Flowable with an
                        // error rather than an empty bean.
                        e.printStackTrace();
                        throw e;
                    }
                });
    }

    /**
     * param must hold market, code, daytype and field list in that order; stock_list joins market
     * and code with a colon, so market "XX" and code "123" give "XX:123", and start is always "0".
     * A malformed reply string makes the JSONArray constructor throw and ends the Flowable with an
     * error, while errors inside the four-argument figureDataParsing are caught there and yield a
     * partly filled bean.
     */
    @Override
    protected Flowable<? extends StockDetailChartBean> getTimeShareData(int serviceType, String... param) {
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_list", param[0] + ":" + param[1]);
        parameter.addParameter("daytype", param[2]);
        parameter.addParameter("field", param[3]);
        parameter.addParameter("start", "0");
        parameter.addParameter("funcno", "6222");
        parameter.addParameter("urlName","HQ_OP_URL_SOCKET");
        return RequestObservableHelper
                .requestStr(false,false, null, parameter)
                .observeOn(SchedulerProvider.getInstance().computation())
                .firstElement().toFlowable()
                .map(stringResponseBean -> {
                    ResponseBean<String> responseBeanTem = (ResponseBean<String>) stringResponseBean;
                    JSONArray jsonArray = new JSONArray(responseBeanTem.getT());
                    StockDetailChartBean stockDetailChartBean = new TimeSharingBean();
                    // An empty response leaves the result as an empty bean.
                    if (jsonArray.length()> 0) {
                        stockDetailChartBean = figureDataParsing(jsonArray, serviceType,
                                0f, 0f);
                    }
                    return stockDetailChartBean;
                });
    }

    /**
     * 请求分时相关数据
     * @param callBack
     * @param serviceType 服务类型
     * @param param 其他请求参数
     */
    private void reqTimeShareData(ICallBack callBack, int serviceType, String... param) {
        // Callback counterpart of getTimeShareData with the same request fields. The callback
        // receives successCallBack even when the reply is an empty array or cannot be parsed, and
        // then gets null, so callers must handle a null bean; failures are forwarded unchanged,
        // and nothing is called when callBack is null.
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_list", param[0] + ":" + param[1]);
        parameter.addParameter("daytype", param[2]);
        parameter.addParameter("field", param[3]);
        parameter.addParameter("start", "0");
        parameter.addParameter("funcno", "6222");
        parameter.addParameter("urlName","HQ_OP_URL_SOCKET");
        RequestObservableHelper.requestStr(false, false, null, parameter, new ICallBack() {
            @Override
            public void successCallBack(Object o) {
                if (callBack != null) {
                    ResponseBean<String> responseBeanTem = (ResponseBean<String>) o;
                    JSONArray jsonArray;
                    StockDetailChartBean stockDetailChartBean = null;
                    try {
                        jsonArray = new JSONArray(responseBeanTem.getT());
                        if (jsonArray.length()  > 0) {
                            stockDetailChartBean = figureDataParsing(jsonArray, serviceType,
                                    0f, 0f);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callBack.successCallBack(stockDetailChartBean);
                }
            }

            @Override
            public void failCallBack(String errorCode, String errorInfo) {
                if (callBack != null) {
                    callBack.failCallBack(errorCode, errorInfo);
                }
            }
        });
    }

    /**
     * K线数据
     * @param param
     * @return
     */
    @Override
    protected Flowable<? extends StockDetailChartBean> getKLineData(String... param) {
        // param order is code, market, kType, count, last count, fields; stock_list concatenates
        // market then code with no separator, so market "XX" and code "123" give "XX123". The last
        // count is sent as the date parameter, and the reply goes to figureKLineDataParsing with
        // "K".
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_list", param[1] + param[0]);
        parameter.addParameter("type", param[2]);
        parameter.addParameter("count", param[3]);
        parameter.addParameter("date", param[4]);
        parameter.addParameter("field", param[5]);
        parameter.addParameter("funcno", "6217");
        parameter.addParameter("urlName","HQ_OP_URL_SOCKET");
        return RequestObservableHelper
                .requestStr(false,false, null, parameter)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(stringResponseBean -> figureKLineDataParsing(new JSONArray(((ResponseBean<String>) stringResponseBean).getT()), "K"))
                .firstElement().toFlowable();
    }

    /**
     * 分钟k线
     * @param param
     * @return
     */
    @Override
    protected Flowable<? extends StockDetailChartBean> getMinKLineData(String... param) {
        // Same stock_list rule as getKLineData, but the fifth argument is sent as LastCount and
        // the field list is the fixed fields array rather than the parameter's fields.
        Parameter parameter = new Parameter();
        parameter.addParameter("stock_list", param[1] + param[0]);
        parameter.addParameter("type", param[2]);
        parameter.addParameter("count", param[3]);
        parameter.addParameter("LastCount", param[4]);
        parameter.addParameter("field", ObjectUtil.FieldTypeArrayToString(fields));
        parameter.addParameter("funcno", "6216");
        parameter.addParameter("urlName","HQ_OP_URL_SOCKET");
        return RequestObservableHelper
                .requestStr(false,false, null, parameter)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(stringResponseBean -> figureMinKLineDataParsing(new JSONArray(((ResponseBean<String>) stringResponseBean).getT()), ""))
                .firstElement().toFlowable();
    }

    @Override
    protected Flowable<? extends StockDetailChartBean> getRorKLineData(String... param) {
        return null;
    }

    /**
     * 获取盈亏线数据
     * @param param
     * @return
     */
    @Override
    protected Flowable getProFitLossKLineData(String... param) {
        // param is code then market, sent as SecurityID and market. Unlike the other builders it
        // parses the response's JSON object from getResponseJson, not the string payload.
        Parameter parameter = new Parameter();
        parameter.addParameter("SecurityID", param[0]);
        parameter.addParameter("market", param[1]);
        parameter.addParameter("funcno", "6211");
        parameter.addParameter("urlName","HQ_OP_URL_SOCKET");
        return RequestObservableHelper
                .requestStr(false,false, null, parameter).observeOn(SchedulerProvider.getInstance().computation())
                .map(stringResponseBean -> figureProfitLossDataParsing(((ResponseBean<String>) stringResponseBean).getResponseJson()))
                .firstElement().toFlowable();
    }

    /**
     * 获取盈亏线具体数据
     * @param obj
     * @return
     */
    private ProfitLossLine.ProfitLossBean figureProfitLossDataParsing(JSONObject obj) {
        // Copies eight price and rate keys from the reply object; optDouble yields NaN for a key
        // that is missing or not numeric, so absent values arrive as NaN rather than zero.
        ProfitLossLine.ProfitLossBean profitLossBean = new ProfitLossLine.ProfitLossBean();
        profitLossBean.setdExpricePrice(obj.optDouble("dExpricePrice"));
        profitLossBean.setdExpriceRate(obj.optDouble("dExpriceRate"));
        profitLossBean.setdHighPrice(obj.optDouble("dHighPrice"));
        profitLossBean.setdHighRate(obj.optDouble("dHighRate"));
        profitLossBean.setdLowPrice(obj.optDouble("dLowPrice"));
        profitLossBean.setdLowRate(obj.optDouble("dLowRate"));
        profitLossBean.setdMiddlePrice(obj.optDouble("dMiddlePrice"));
        profitLossBean.setdMiddleRate(obj.optDouble("dMiddleRate"));
        return profitLossBean;
    }

    /**
     * 历史分时数据解析
     * @param jsonArray
     * @return
     */
    public StockDetailChartBean figureDataParsing(JSONArray jsonArray) {
        // Parses historical intraday rows, each an array read by position: 0 minute of day, 1
        // price, 2 the histogram's second value, 3 average, 4 amount, 5 previous close. The price,
        // average and amount arrays are sized to the row count, so a non-array row leaves zeros at
        // its index and adds no date or histogram entry, making those lists shorter than the
        // arrays.
        TimeSharingBean timeSharingBean = new TimeSharingBean();
        if (jsonArray.length() > 0) {
            float[] prices = new float[jsonArray.length()];
            float[] averages = new float[jsonArray.length()];
            float[] amounts = new float[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray jsonArrayContent = jsonArray.optJSONArray(i);
                if (jsonArrayContent != null) {
                    //分时线
                    prices[i] = (float) jsonArrayContent.optDouble(1);//分时时间点实际成交价
                    float previousClose = (float) jsonArrayContent.optDouble(5); //昨收
                    //最后交易时间
                    timeSharingBean.addDate(DateUtils.getTimeByMinute(jsonArrayContent.optInt(0)));
                    //均价线
                    averages[i] = (float) jsonArrayContent.optDouble(3);
                    //成交量
                    amounts[i] = (float) jsonArrayContent.optDouble(4);//分时时点总成交量
                    //成交金额
                    timeSharingBean.getTurnovers().add(new Histogram.HistogramBean(prices[i] - previousClose, (float) jsonArrayContent.optDouble(2)));
                    // Set on every valid row, so the last valid row's previous close becomes the
                    // bean's yesterday value.
                    timeSharingBean.setYesterday(previousClose);
                }
            }
            timeSharingBean.setAverages(averages);
            timeSharingBean.setPrices(prices);
            timeSharingBean.setAmount(amounts);
        }
        return timeSharingBean;
    }

    /**
     * 分时线、五日分时线数据解析
     * @param jsonArray
     * @return
     */
    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray jsonArray, int serviceType, float maxPrice, float minPrice) {
        // Parses intraday or five-day rows found at jsonArray[0][4], read by position: 0 trading
        // day, 1 minute, 4 price, 6 the value stored as settlement price, 7 histogram value, 9
        // average, 10 position. opPrice comes from index 6 and fills in any zero price or average.
        // Every exception is caught and printed and the bean is still returned; if the failure
        // comes before the setters at the end, the bean holds dates and turnovers but no price
        // arrays.
        TimeSharingBean timeSharingBean = new TimeSharingBean();
        float opPrice = 0.0f;
        try {
            JSONArray jsonArrayContent = jsonArray.optJSONArray(0).optJSONArray(4);
            if (jsonArrayContent != null) {
                float[] prices = new float[jsonArrayContent.length()];
                float[] averages = new float[jsonArrayContent.length()];
                double[] preSettPris = new double[jsonArrayContent.length()];
                double[] positons = new double[jsonArrayContent.length()];
                for (int i = 0; i < jsonArrayContent.length(); i++) {
                    JSONArray jsonArray1 = jsonArrayContent.optJSONArray(i);
                    if (jsonArray1 != null) {
                        // opPrice stays zero until a row with a nonzero index 6 is met, so this
                        // check repeats on each row until then, and rows before that point get
                        // zero as their fallback.
                        if (opPrice == 0.0f) {
                            opPrice = (float) jsonArray1.optDouble(6);
                        }
                        //上一点价格，没有时取初始价
                        float previousClose;
                        if (i == 0) {
                            previousClose = opPrice;
                        } else if ((float) jsonArrayContent.optJSONArray(i - 1).optDouble(4) == 0.0f) {
                            previousClose = opPrice;
                        } else {
                            previousClose = (float) jsonArrayContent.optJSONArray(i - 1).optDouble(4);
                        }

                        //任意交易时刻开始时间
                        switch (serviceType) {
                            case 0:
                                timeSharingBean.addDate(DateUtils.getTimeByMinute(jsonArray1.optInt(1)));
                                break;
                            case 1:
                                //该交易时刻对应的交易日
                                timeSharingBean.getDays().add(jsonArray1.optString(0));
                                //最后交易时间
                                timeSharingBean.addDate(DateUtils.getTimeByMinute(jsonArray1.optInt(1)));
                                break;
                            default:
                                break;
                        }
                        //价格为0时取初始价
                        if (jsonArray1.optDouble(4) == 0) {
                            prices[i] = opPrice;
                        } else {
                            prices[i] = (float) jsonArray1.optDouble(4);//分时时点成交价
                        }
                        if (jsonArray1.optDouble(9) == 0) {
                            averages[i] = opPrice;
                        } else {
                            averages[i] = (float) jsonArray1.optDouble(9);//均价线
                        }
                        //交易时刻成交量
                        timeSharingBean.getTurnovers().add(new Histogram.HistogramBean((float) jsonArray1.optDouble(4) - previousClose, (float) jsonArray1.optDouble(7)));

                        //结算价
                        preSettPris[i] = jsonArray1.optDouble(6);
                        //持仓量
                        positons[i] = jsonArray1.optDouble(10);
                    }
                    // Runs for every row, including non-array ones, and always reads row 0:
                    // yesterday is row 0's index 6, or opPrice when that is zero.
                    if (jsonArrayContent.optJSONArray(0).optDouble(6) == 0) {
                        timeSharingBean.setYesterday(opPrice);
                    } else {
                        timeSharingBean.setYesterday((float) jsonArrayContent.optJSONArray(0).optDouble(6));
                    }
                }
                timeSharingBean.setAverages(averages);
                timeSharingBean.setPrices(prices);
                timeSharingBean.setPositionList(positons);
                timeSharingBean.setPreSettPriList(preSettPris);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeSharingBean;
    }

    @Override
    protected StockDetailChartBean figureDataParsing(JSONArray jsonArray, float lastPrice) {
        return null;
    }

    /**
     * K线数据解析
     * @param jsonArray
     * @return
     */
    @Override
    protected StockDetailChartBean figureKLineDataParsing(JSONArray jsonArray, String kType) {
        // kLineBean is shared with the base class and across calls: it is replaced only when the
        // stored parameter asks to reload or none exists yet, otherwise new candles go into the
        // existing bean.
        if (moduleParameter != null) {
            boolean isReloadData = ((BaseStockParameter) moduleParameter).isReloadData();
            if (isReloadData) {//如果为重新加载数据，则实例化KLineBean
                kLineBean = new KLineBean();
            } else if (kLineBean == null) {//第一次，实例化KLineBean
                kLineBean = new KLineBean();
            }
        } else if (kLineBean == null) {//第一次，实例化KLineBean
            kLineBean = new KLineBean();
        }
        float maxValue = 0, minValue = 0, maxTurnOver = 0;
        try {
            JSONArray jsonArrayFirst = jsonArray.optJSONArray(0);
            JSONArray jsonArrayContent = jsonArrayFirst != null ? jsonArrayFirst.optJSONArray(2) : null;
            if (jsonArrayContent != null) {
                // Rows come from jsonArray[0][2] by position: 0 date, 1 open, 2 high, 3 close, 4
                // low, 5 last close, 6 turnover, 7 amount, 8 change, 9 change rate, 10 position.
                // getDouble and getString throw on a missing or non-numeric entry, which stops the
                // loop, keeps the rows already added and skips getChartDataMA.
                for (int i = 0; i < jsonArrayContent.length(); i++) {
                    JSONArray jsonArray1 = jsonArrayContent.getJSONArray(i);
                    CandleLine.CandleLineBean candleLineBean = new CandleLine.CandleLineBean();
                    //序号
                    candleLineBean.setIndex(i);
                    //开盘
                    candleLineBean.setOpenPrice((float) jsonArray1.getDouble(1));
                    //最高
                    candleLineBean.setHeightPrice((float) jsonArray1.getDouble(2));
                    //收盘
                    candleLineBean.setClosePrice((float) jsonArray1.getDouble(3));
                    //最低
                    candleLineBean.setLowPrice((float) jsonArray1.getDouble(4));
                    //昨收
                    candleLineBean.setLastClose((float) jsonArray1.getDouble(5));
                    //成交量
                    candleLineBean.setTurnover((float) jsonArray1.getDouble(6));
                    //成交额
                    candleLineBean.setAmount((float) jsonArray1.getDouble(7));
                    //涨跌
                    candleLineBean.setZd((float) jsonArray1.getDouble(8));
                    //涨跌幅
                    candleLineBean.setZdf((float) jsonArray1.getDouble(9));
                    //持仓量
                    candleLineBean.setPosition((float) jsonArray1.getDouble(10));
                    if (i == 0) {
                        maxValue = candleLineBean.getHeightPrice();
                        minValue = candleLineBean.getLowPrice();
                        maxTurnOver = (float) jsonArray1.optDouble(6);//默认取值成交量第一条数据
                    } else {
                        if (candleLineBean.getHeightPrice() > maxValue) {
                            maxValue = candleLineBean.getHeightPrice();
                        }
                        if (candleLineBean.getLowPrice() > 0) {
                            if (candleLineBean.getLowPrice() < minValue) {
                                minValue = candleLineBean.getLowPrice();
                            }
                        }
                        if (!(maxTurnOver > candleLineBean.getTurnover())) {
                            maxTurnOver = candleLineBean.getTurnover();
                        }
                    }
                    //日期赋值
                    kLineBean.getDates().add(i, jsonArray1.getString(0));
                    candleLineBean.setCandleTimeStype2(jsonArray1.getString(0));

                    //k线实体赋值
                    kLineBean.getCandleLineDataList().add(i, candleLineBean);

                    //成交量方向按收盘价与开盘价之差判断，平开时按涨跌幅判断
                    if (candleLineBean.getClosePrice() == candleLineBean.getOpenPrice()) {
                        kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getZdf() >= 0 ? 1.0f : -1.0f, candleLineBean.getTurnover()));
                    } else {
                        kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getClosePrice() - candleLineBean.getOpenPrice(), candleLineBean.getTurnover()));
                    }

                }
            }
            // Moving averages are computed over the whole bean, including rows kept from earlier
            // replies.
            getChartDataMA(kLineBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return kLineBean;
    }

    /**
     * Same reuse rule and insertion order as figureKLineDataParsing, but minute rows use another
     * layout: 0 date, 1 minute passed to DateUtils.getTimeByMinute for the candle time, 2 open, 3
     * close, 4 high, 5 low, 6 last close, 7 turnover, 8 amount, 9 change, 10 change rate, 11
     * position.
     */
    @Override
    protected StockDetailChartBean figureMinKLineDataParsing(JSONArray jsonArray, String stockName) {
        if (moduleParameter != null) {
            boolean isReloadData = ((BaseStockParameter) moduleParameter).isReloadData();
            if (isReloadData) {//如果为重新加载数据，则实例化KLineBean
                kLineBean = new KLineBean();
            } else if (kLineBean == null) {//第一次，实例化KLineBean
                kLineBean = new KLineBean();
            }
        } else if (kLineBean == null) {//第一次，实例化KLineBean
            kLineBean = new KLineBean();
        }
        float maxValue = 0, minValue = 0, maxTurnOver = 0;
        if (jsonArray != null ) {
            try {
                // A null or empty array leaves the bean as it was; any exception, including a
                // missing entry in a row, stops parsing and keeps the rows added so far.
                if (jsonArray.length() > 0) {
                    JSONArray jsonArrayContent = jsonArray.getJSONArray(0).getJSONArray(2);
                    for (int i = 0; i < jsonArrayContent.length(); i++) {
                        JSONArray jsonArray1 = jsonArrayContent.getJSONArray(i);
                        CandleLine.CandleLineBean candleLineBean = new CandleLine.CandleLineBean();

                        //序号
                        candleLineBean.setIndex(i);
                        //最后交易时间
                        candleLineBean.setCandleTime(DateUtils.getTimeByMinute((int) jsonArray1.getDouble(1)));
                        //开盘
                        candleLineBean.setOpenPrice((float) jsonArray1.getDouble(2));
                        //收盘
                        candleLineBean.setClosePrice((float) jsonArray1.getDouble(3));
                        //最高
                        candleLineBean.setHeightPrice((float) jsonArray1.getDouble(4));
                        //最低
                        candleLineBean.setLowPrice((float) jsonArray1.getDouble(5));
                        //昨收
                        candleLineBean.setLastClose((float) jsonArray1.getDouble(6));
                        //成交量
                        candleLineBean.setTurnover((float) jsonArray1.getDouble(7));
                        //成交额
                        candleLineBean.setAmount((float) jsonArray1.getDouble(8));
                        //涨跌
                        candleLineBean.setZd((float) jsonArray1.getDouble(9));
                        //涨跌幅
                        candleLineBean.setZdf((float) jsonArray1.getDouble(10));
                        //持仓量
                        candleLineBean.setPosition((float) jsonArray1.getDouble(11));
                        if (i == 0) {
                            maxValue = candleLineBean.getHeightPrice();
                            minValue = candleLineBean.getLowPrice();
                            maxTurnOver = candleLineBean.getTurnover();
                        } else {
                            if (candleLineBean.getHeightPrice() > maxValue) {
                                maxValue = candleLineBean.getHeightPrice();
                            }
                            if (candleLineBean.getLowPrice() > 0) {
                                if (candleLineBean.getLowPrice() < minValue) {
                                    minValue = candleLineBean.getLowPrice();
                                }
                            }
                            if (!(maxTurnOver > candleLineBean.getTurnover())) {
                                maxTurnOver = candleLineBean.getTurnover();
                            }
                        }
                        //日期赋值
                        kLineBean.getDates().add(i, jsonArray1.getString(0));

                        //k线实体赋值
                        kLineBean.getCandleLineDataList().add(i, candleLineBean);

                        //成交量方向按收盘价与开盘价之差判断，平开时按涨跌幅判断
                        if (candleLineBean.getClosePrice() == candleLineBean.getOpenPrice()) {
                            kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getZdf() >= 0 ? 1.0f : -1.0f, candleLineBean.getTurnover()));
                        } else {
                            kLineBean.getTurnovers().add(i, new Histogram.HistogramBean(candleLineBean.getClosePrice() - candleLineBean.getOpenPrice(), candleLineBean.getTurnover()));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Outside the try, so moving averages are recomputed even when parsing failed or the reply
        // was empty, unlike the K-line parser above.
        getChartDataMA(kLineBean);
        return kLineBean;
    }
}
