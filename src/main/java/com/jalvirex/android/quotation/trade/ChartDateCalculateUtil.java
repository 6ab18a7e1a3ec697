/*
 * Loads intraday and five-day chart data for one stock, keeps it current and feeds it to a
 * SimpleChartView. Data arrives three ways: getData requests it through a chart module chosen by
 * stock type, a TimerRefreshTask reruns getData whenever that module reports a refresh is due, and
 * price pushes (types 10000, 10003, 10035) append points to the cached bean or force a reload.
 * Every result passes through calculateData, which picks the chart layout, computes coordinates
 * and keeps the bean for later pushes. Callers set the chart type and market/code before getData,
 * pair onResume with onStop, and end with release.
 */
package com.jalvirex.android.quotation.trade;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.push.PricePushService;
import com.android.thinkive.framework.push.interfaces.IPush;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.infos.infofragments.module.BasicQuotationService;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * chart数据计算
 */
public class ChartDateCalculateUtil implements BasicQuotationService.DataChangeObserver, IPush {

    /**
     * Null until setMarketCode creates it; until then getData does nothing. It is replaced
     * whenever the stock category changes.
     */
    private SimpleChartModule chartService; //数据统一业务操作类（K+分时 业务请求数据）
    private SimpleChartView chartView; //K+分时统一处理的View
    /**
     * Request parameters shared by every getData call: service type follows chartType, and code
     * and market come from setMarketCode.
     */
    private BaseStockChartModuleImpl.BaseStockParameter param; //chart图请求
    /**
     * Last bean passed through calculateData; push handlers cast it to TimeSharingBean and append
     * points to it in place.
     */
    private StockDetailChartBean chartBean;

    private String mMarket; //股票市场
    private String mCode; //股票代码
    /**
     * Stock type code from setMarketCode; it selects the request fields, the chart module and the
     * chart layout.
     */
    private int typeInt = 0;
    /**
     * Baseline for the rise/fall sign of the very first volume bar added by a push.
     */
    private double yesterdayPrice;//昨收

    private TimerRefreshTask timerRefreshTask;//定时刷新工具类
    public int chartType = 0; //请求的图表类型（0 分时，1 五日）
    /**
     * If the first stock's category already equals this starting value, the else branch in
     * setMarketCode still creates the module, because chartService is null.
     */
    private int stockInfoType = 5; //股票对应的分类，如：香港、a股

    /**
     * Holds request and push subscriptions; it is cleared once it grows past 50 entries, and in
     * onStop.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();

    public ChartDateCalculateUtil() {
        this.initObject();
    }

    private void initObject() {
        if (param == null) {
            param = new BaseStockChartModuleImpl.BaseStockParameter();
        }
        // param is always created here, so the null checks on it in later setters pass unless
        // param is changed elsewhere.
        param.setServiceType(chartType);

        if (timerRefreshTask == null) {
            timerRefreshTask = new TimerRefreshTask();
        }
    }

    //设置chart对象
    public void setChartType(int type) {
        // Must be called before getData; the next request and the layout chosen in calculateData
        // both use the new type.
        this.chartType = type;
        if (param != null){
            param.setServiceType(chartType);
        }
    }

    /**
     * 参数初始化
     *
     * @param market
     * @param code
     */
    public void setMarketCode(String market, String code, int type, double yesterdayClose) {
        this.mMarket = market;
        this.mCode = code;
        this.typeInt = type;
        yesterdayPrice = yesterdayClose;

        if (param != null) {
            param.setStockCode(code);
            param.setStockMarket(market);
            //NDO类型单独设置请求字段
            if (StockTypeUtils.isNDO(typeInt)) {
                // NDO stocks request an explicit field list; other types leave whatever fields
                // param already holds.
                param.setFields("1:2:3:4:5:6:7:8:9:10:11");
            }
        }
        int stockInfoTypeTemp = StockTypeUtils.getStockInfoType(typeInt);
        // A new module is created whenever the stock category changes; a timer observer is added
        // only with the first one. The observer reads the chartService field at each tick, so it polls
        // whichever module is current.
        if (stockInfoTypeTemp != stockInfoType) {//前后代码类型不一致（重新初始化业务）
            stockInfoType = stockInfoTypeTemp;
            // Records whether a module, and therefore a timer observer, already existed, so a
            // category change does not add a second observer.
            boolean hasObserver = chartService != null;
            chartService = null;
            //初始化客户端业务服务类
            chartService = ServicesModuleFactory.getInstance().createChartModule(typeInt);
            if (timerRefreshTask != null && !hasObserver) {
                timerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
                    @Override
                    public boolean isForceRefresh() {
                        return false;
                    }

                    @Override
                    public boolean isAutoRefresh(long timeNow) {
                        // Asks the current module, cast to BaseModuleImpl, whether a refresh is
                        // due at timeNow.
                        return ((BaseModuleImpl) chartService).isRefresh(timeNow);
                    }

                    @Override
                    public void onAutoRefresh(long timeNow) {
                        //执行定时任务
                        getData(chartView, null);
                    }

                    @Override
                    public boolean onInterceptAutoRefresh(long timeNow) {
                        return false;
                    }
                });
            }
        } else {
            // With an unchanged category the module is only built the first time; a second stock
            // of the same category reuses it and only param changes.
            if (chartService == null) {
                chartService = ServicesModuleFactory.getInstance().createChartModule(typeInt);
                if (timerRefreshTask != null) {
                    timerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
                        @Override
                        public boolean isForceRefresh() {
                            return false;
                        }

                        @Override
                        public boolean isAutoRefresh(long timeNow) {
                            return ((BaseModuleImpl) chartService).isRefresh(timeNow);
                        }

                        @Override
                        public void onAutoRefresh(long timeNow) {
                            //执行定时任务
                            getData(chartView, null);
                        }

                        @Override
                        public boolean onInterceptAutoRefresh(long timeNow) {
                            return false;
                        }
                    });
                }
            }
        }
    }

    public void onResume() {
        // Cancels any earlier subscription and unregisters the same key before subscribing and
        // registering again.
        SubscribePrice.cancelRequest();
        QuotationConfigUtils.IsPushHadLife = false;
        PushMangerHelper.getInstance().unRegister(ChartDateCalculateUtil.class.getSimpleName());
        // The price subscription is sent before this object is registered as the push listener.
        registerPush();
        PushMangerHelper.getInstance().register(ChartDateCalculateUtil.class.getSimpleName(), this);
        if (timerRefreshTask != null) {
            timerRefreshTask.start();
        }
    }

    public void onStop() {
        // Cancels the subscription, stops listening, drops pending subscriptions and pauses the
        // timer; onResume restarts it.
        SubscribePrice.cancelRequest();
        QuotationConfigUtils.IsPushHadLife = false;
        PushMangerHelper.getInstance().unRegister(ChartDateCalculateUtil.class.getSimpleName());
        cleanDisposable();
        if (timerRefreshTask != null) {
            timerRefreshTask.pause();
        }
    }

    /**
     * 注册推送事件
     */
    private void registerPush() {
        // Without both code and market nothing is subscribed, but onResume still registers the
        // listener.
        if (!VerifyUtils.isEmptyStr(mCode) && !VerifyUtils.isEmptyStr(mMarket)) {
            try {
                ArrayList<String> list = new ArrayList<>();
                String address = ConfigManager.getInstance().getAddressConfigValue("HQ_PUSH_SOCKET");
                try {
                    // The config value is expected as "host:port". A null value gives a toast
                    // about missing configuration, a value without a colon gives a toast about a
                    // wrong one, and a non-numeric port returns silently through the generic
                    // catch.
                    String[] address2s = address.split(":");
                    PricePushService.ip = address2s[0];
                    PricePushService.port = Integer.parseInt(address2s[1]);
                } catch (NullPointerException e) {
                    ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(), "请检查地址推送配置是否配置");
                    return;
                } catch (ArrayIndexOutOfBoundsException e) {
                    ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(), "请检查地址推送配置是否正确");
                    return;
                } catch (Exception e) {
                    return;
                }
                //五位代码前补0
                if (mCode.length() == 5) {
                    String code = mMarket + "0" + mCode;
                    if (!list.contains(code)) {
                        list.add(code);
                    }
                } else {
                    String code = mMarket + mCode;
                    if (!list.contains(code)) {
                        list.add(code);
                    }
                }
                SubscribePrice.sendSubRequest(list);
            } catch (Exception e) {
                e.printStackTrace();
                QuotationConfigUtils.IsPushHadLife = false;
            }
        }
    }

    @Override
    public void onDataChanged(int type, Object obj) {
        // The object is cast to StockDetailChartBean and drawn only after getData has supplied a
        // chartView.
        if (null != obj && chartView != null) {
            calculateData(type, chartView, (StockDetailChartBean) obj);
        }
    }

    /**
     * 请求服务获取数据
     *
     * @param chartView
     */
    public void getData(SimpleChartView chartView, ICallBack callBack) {
        if (chartView != null) {
            this.chartView = chartView;
            if (chartService != null) {
                if (disposable.size() > 50) {
                    // Clearing also disposes subscriptions still in flight, so their results are
                    // dropped.
                    disposable.clear();
                }
                disposable.add(chartService.getChartData(param).observeOn(SchedulerProvider.getInstance().ui()).subscribe(obj -> {
                    if (null != obj) {
                        // Results are handled on the UI thread and drawn with the service type in
                        // param at arrival time. A null result calls neither callback.
                        calculateData(param.getServiceType(), chartView, (StockDetailChartBean) obj);
                        if (callBack != null){
                            callBack.successCallBack(obj);
                        }
                    }
                }, throwable -> {
                    if (callBack != null){
                        // Failure reports an empty code with a fixed message and leaves the chart
                        // unchanged.
                        callBack.failCallBack("","请求失败");
                    }
                }));
            }
        }
    }

    /**
     * ****************************************推送添加数据*******************************************************
     */
    /***
     * 10003推送：分时添加数据
     */
    private void pushQuotation10003Data(JSONObject object) {
        try {
            String mk = object.optString("mStockCode");
            // Pushes for other stocks are ignored; any exception from the casts or appends, for
            // example before a chart has loaded, is printed and dropped.
            if (checkMarketCode(mk)) {
                setTimeSharingPushData(0, object, (TimeSharingBean) chartBean);
                // Redraws after the append, because the point was added straight into the cached
                // bean.
                chartView.invalidateAllView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 10035推送：分时添加数据
     */
    private void pushQuotation10035Data(JSONObject object) {
        try {
            String mk = object.optString("mStockCode");
            if (checkMarketCode(mk)) {
                // Handled exactly like type 10003.
                setTimeSharingPushData(0, object, (TimeSharingBean) chartBean);
                chartView.invalidateAllView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 10000推送：拆分市场与代码后交给回调处理
     */
    private void pushQuotation10000Data(JSONObject jsonObject) {
        if (pushCallBack != null) {
            try {
                String marketCode = jsonObject.optString("mStockCode");
                // 股票市场
                String market = marketCode.substring(0, 2);
                // 股票代码
                String code = marketCode.substring(2, marketCode.length());
                // Type 1 matches PushCallBack.PUSH_10000.
                pushCallBack.pushCall(1, market, code, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //校验推送数据，推送数据与当前加载股票相符
    private boolean checkMarketCode(String mk) {
        boolean checkCode = false;
        if (!TextUtils.isEmpty(mk)) {
            // SK and HK codes are compared with a zero inserted, while registerPush pads by code
            // length, not by market.
            if ("SK".equals(mMarket) || "HK".equals(mMarket)) {
                checkCode = mk.equals(mMarket + "0" + mCode);
            } else {
                checkCode = mk.equals(mMarket + mCode);
            }
        }

        return checkCode;
    }

    /**
     * 分时数据加入推送的公共方法
     *
     * @param pushType
     * @param object
     * @param timeSharingBean
     * @throws Exception
     */
    private void setTimeSharingPushData(int pushType, JSONObject object, TimeSharingBean timeSharingBean) throws Exception {
        // The push handlers always pass 0; branch 1 only reloads after a gap of at least 5 minutes
        // for HK/GGT types and 4 for others.
        if (pushType == 0) {
            int minuteInt = NumberUtils.parseInt(object.optString("minute"));
            // No dates yet means no chart points, so the push seeds the first one; a null date
            // list skips the push.
            if (timeSharingBean.getDates() != null && timeSharingBean.getDates().size() == 0) {
                //第一次加载数据点将点填充
                addFirstPoint(object);
            } else if (timeSharingBean.getDates() != null && timeSharingBean.getDates().size() > 0) {
                // Compares the push minute with the last stored one: a gap of 1 or 2 appends a
                // point, 3 or more reloads everything, and an equal minute changes nothing. A push
                // earlier than the last point gives a negative gap and is also appended.
                int minuteIntOld = DateUtils.getIntDate(timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1));
                if (minuteIntOld != minuteInt) {
                    if ((minuteInt - minuteIntOld) < 3) {// 加点
                        addPoint(object, timeSharingBean, true);
                    } else if (minuteInt - minuteIntOld >= 3) {
                        getData(chartView, null);
                    }
                }
            }

        } else if (pushType == 1) {
            int minuteInt = NumberUtils.parseInt(object.optString("minute"));
            // 获取当前点数所在的位置的时间
            int minuteIntOld = DateUtils.getIntDate(timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1));
            if (StockTypeUtils.isHK(typeInt) || StockTypeUtils.isGGT(typeInt)) {
                if ((minuteInt - minuteIntOld) >= 5) {
                    getData(chartView, null);
                }
            } else {
                if ((minuteInt - minuteIntOld) >= 4) {
                    getData(chartView, null);
                }
            }
        }
    }

    /**
     * 当没有点时用于第一次需要填充一个点
     */
    private void addFirstPoint(JSONObject object) {
        if (chartBean != null) {
            TimeSharingBean timeSharingBean = (TimeSharingBean) chartBean;
            {
                // The first bar's sign is measured against yesterday's close, and the y range
                // starts collapsed onto the current price.
                chartBean.setYesterday(yesterdayPrice);
                String nowPrice = object.optString("now");
                Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
                histogramBean.setIsUp(NumberUtils.parseDouble(nowPrice) - yesterdayPrice);
                histogramBean.setTurnover(NumberUtils.parseFloat(object.optString("thedeal")));
                timeSharingBean.getTurnovers().add(histogramBean);
                timeSharingBean.getDates().add(DateUtils.getTimeByMinute(NumberUtils.parseInt(object.optString("minute"))));
                timeSharingBean.setPrices(NumberUtils.ArrayIncrease(timeSharingBean.getPrices(), NumberUtils.parseFloat(nowPrice)));
                timeSharingBean.setAverages(NumberUtils.ArrayIncrease(timeSharingBean.getAverages(), NumberUtils.parseFloat(object.optString("avgPrice"))));
                timeSharingBean.setYMaxPrice(NumberUtils.parseFloat(nowPrice));
                timeSharingBean.setYMinPrice(NumberUtils.parseFloat(nowPrice));
                // Always drawn as intraday (0), while addPoint uses the service type in param.
                calculateData(0, chartView, chartBean);
            }
        }
    }

    /**
     * 分时、五日加点方法
     *
     * @param object
     * @param timeSharingBean
     * @param isMinute        是否按推送的分钟取时间（否则在最后一个点的时间上加一分钟）
     */
    private void addPoint(JSONObject object, TimeSharingBean timeSharingBean, boolean isMinute) throws Exception {
        if (timeSharingBean != null) {
            String nowPrice = object.optString("now");
            Histogram.HistogramBean histogramBean =
                    new Histogram.HistogramBean();
            // The sign is measured against the previous minute's price, so the prices array must
            // not be empty.
            histogramBean.setIsUp(NumberUtils.parseDouble(nowPrice) - timeSharingBean.getPrices()[timeSharingBean.getPrices().length - 1]);
            histogramBean.setTurnover(NumberUtils.parseFloat(object.optString("thedeal")));
            timeSharingBean.getTurnovers().add(histogramBean);
            if (isMinute) {
                timeSharingBean.getDates().add(DateUtils.getTimeByMinute(NumberUtils.parseInt(object.optString("minute"))));
            } else {
                // With isMinute false the new time is the last point's minute plus one; the only
                // call here passes true.
                timeSharingBean.getDates().add(DateUtils.getTimeByMinute(DateUtils.getIntDate(timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1)) + 1));
            }
            timeSharingBean.setPrices(NumberUtils.ArrayIncrease(timeSharingBean.getPrices(), NumberUtils.parseFloat(nowPrice)));
            // 推送数据不含avgPrice字段时沿用上一个均价
            if (object.has("avgPrice")) {
                timeSharingBean.setAverages(NumberUtils.ArrayIncrease(timeSharingBean.getAverages(), NumberUtils.parseFloat(object.optString("avgPrice"))));
            } else {
                // A push without avgPrice repeats the last average, so the averages array must not
                // be empty.
                timeSharingBean.setAverages(NumberUtils.ArrayIncrease(timeSharingBean.getAverages(), timeSharingBean.getAverages()[timeSharingBean.getAverages().length - 1]));
            }
            // Widens the y range only, e.g. max 10.2 with now 10.5 becomes 10.5 while a lower
            // price leaves it; min works the same way downward.
            timeSharingBean.setYMaxPrice(timeSharingBean.getYMaxPrice() <= NumberUtils.parseFloat(nowPrice) ? NumberUtils.parseFloat(nowPrice) : timeSharingBean.getYMaxPrice());
            timeSharingBean.setYMinPrice(timeSharingBean.getYMinPrice() >= NumberUtils.parseFloat(nowPrice) ? NumberUtils.parseFloat(nowPrice) : timeSharingBean.getYMinPrice());
            calculateData(param.getServiceType(), chartView, chartBean);
        }
    }


    /**
     * 数据计算处理（分时计算）
     *
     * @param chartView
     * @param chartBean
     */
    private void calculateData(int serverType, SimpleChartView chartView, StockDetailChartBean chartBean) {
        // Beans of other types are still stored for pushes but are not drawn; the KLineBean
        // overload is never chosen here.
        if (chartBean instanceof TimeSharingBean) {
            calculateData(serverType, chartView, (TimeSharingBean) chartBean);
        }
        this.chartBean = chartBean;
    }

    /***
     * 分时数据处理
     * @param chartView
     * @param timeSharingBean
     */
    private void calculateData(int serverType, SimpleChartView chartView, TimeSharingBean timeSharingBean) {
        if (chartView != null) {
            chartView.setStockType(typeInt);
            //绘制点数是否为PO268_DAY的点数
            boolean isPoint268 = false;
            // A bean whose draw point count equals PO268_DAY's gets that layout and is flagged for
            // the indicator calculation.
            if (timeSharingBean.getDrawPointSize() == SimpleChartView.ChartType.PO268_DAY.getPointNum()) {
                isPoint268 = true;
            }
            if (serverType == 0) {
                // Types 99 and 98 get the GGT layouts in both intraday and five-day modes.
                if (typeInt == 99 || typeInt == 98) {
                    chartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
                } else if (StockTypeUtils.isHG(typeInt)) {
                    // HG data with fewer points than HG_DAY's full count sets the axis to the
                    // actual count; a full day keeps HG_DAY's default.
                    if (timeSharingBean.getDrawPointSize() < SimpleChartView.ChartType.HG_DAY.getPointNum()) {
                        chartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                        chartView.setPointNumbers(timeSharingBean.getDrawPointSize());
                    } else {
                        chartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                    }
                } else {
                    if (isPoint268) {
                        chartView.setChartType(SimpleChartView.ChartType.PO268_DAY);
                    } else {
                        //通用的沪深A股的类型
                        chartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                    }
                }
            } else if (serverType == 1) {
                if (typeInt == 99 || typeInt == 98) {
                    chartView.setChartType(SimpleChartView.ChartType.GGT_FIVE_DAY);
                } else if (StockTypeUtils.isHG(typeInt)) {
                    chartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                    // Five-day HG data overrides the point count only when the bean reports a
                    // positive size.
                    if(timeSharingBean.getDrawPointSize() > 0){
                        chartView.setPointNumbers(timeSharingBean.getDrawPointSize());
                    }
                } else {
                    //通用的沪深A股的类型
                    chartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                }
            }
            chartView.setPriceData(timeSharingBean);
            // Order matters: price data and coordinates are set first, indicator values are
            // computed from the bean's max/min price and turnover, then the updated coordinates
            // are applied.
            chartView.calacCoordinatesValues(timeSharingBean); //计算坐标系的值
            //更新指标数据
            KLinesUtils.calculationTimeChartValues(timeSharingBean,
                    isPoint268,
                    typeInt, serverType,
                    5, serverType == 0 ? 5 : 6,
                    timeSharingBean.getYMaxPrice(),
                    timeSharingBean.getYMinPrice(), timeSharingBean.getYMaxTurnover());
            chartView.setCoordinatesValues(timeSharingBean);
        }
    }

    /***
     * K线块数据处理（待扩充使用）
     * @param chartView
     * @param kLineBean
     */
    private void calculateData(SimpleChartView chartView, KLineBean kLineBean) {

    }

    /**
     * **********************************推送事件处理**********************************************************
     **/
    private PushCallBack pushCallBack;

    public void setPushCallBack(PushCallBack pushCallBack) {
        this.pushCallBack = pushCallBack;
    }

    public interface PushCallBack {
        int PUSH_10000 = 1;

        void pushCall(int type, String market, String code, JSONObject object);

    }

    /**
     * 推送通知回调
     *
     * @param type   : 协议类型
     * @param object: 服务端返回的json对象
     */
    @Override
    public void pushQuotationData(final int type, @NonNull final JSONObject object) {
        // Pushes are moved onto the UI thread before they touch the cached bean or the view; types
        // other than the three listed are ignored.
        if (disposable.size() > 50) {
            disposable.clear();
        }
        disposable.add(Observable.just(object).observeOn(SchedulerProvider.getInstance().ui()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                switch (type) {
                    case 10000:
                        pushQuotation10000Data(object);
                        break;
                    case 10003:
                        pushQuotation10003Data(object);
                        break;
                    case 10035:
                        pushQuotation10035Data(object);
                        break;
                }
            }
        }));
    }

    public void cleanDisposable() {
        // Disposes every pending request and push subscription; later getData calls and pushes add
        // new ones.
        disposable.clear();
    }

    /**
     * 资源释放
     */
    public void release() {
        // After release, setMarketCode can recreate the module, but no timer observer is added
        // because timerRefreshTask is null; param is kept.
        onStop();//停止推送订阅、定时刷新
        chartService = null;
        chartView = null;
        chartBean = null;
        if (timerRefreshTask != null) {
            timerRefreshTask.destroy();
            timerRefreshTask = null;
        }
    }

}
