/*
 * Loads chart data for one stock and draws it on a SimpleChartView that it gets from the view
 * contract. It also handles the view's period buttons and adds a live price point to the intraday
 * line. Each button click goes to loadData, which resets the chart and picks either the
 * time-sharing request (loadTimeShareData) or the K-line request (loadKData). The response reaches
 * setChartData on a computation thread, which sets the chart type, keeps the data in
 * timeSharingBean or kLineBean and computes coordinates; the UI thread then calls showChartData or
 * showLoadingError. All loads share one request object, parameter, whose service type decides
 * later chart-type choices, and every subscription goes into one CompositeDisposable that
 * onDestroy clears. The constructor needs a view that is also a BaseTkDetailFragment.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.bases.BaseTkDetailFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.chart.interfaces.ZoomMoveCallBack;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.DoubleClickListener;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Besides the presenter contract, it serves as click and radio-group listener (attached through
 * registerListener) and as receiver for the chart view's cross-line, zoom, click and expand
 * callbacks.
 */
public class DetailHorizontalLinePresenter implements DetailHorizontalLineContract.DetailHorizontalLinePresenter,

        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        CrossLineCallBack,
        ZoomMoveCallBack,
        SimpleChartView.SimpleChartChildViewClick,
        SimpleChartView.SimpleExpandClick,
        SimpleChartView.ZoomCalculate,
        DoubleClickListener,
        SimpleChartView.SimpleChartSideIndexClick {
    /**
     * The view contract; initStockInfo also casts it to BaseTkDetailFragment to read the stock
     * identity.
     */
    private DetailHorizontalLineContract.DetailHorizontalLineView mDetailHorizontalView;
    /**
     * Last payload handed to setChartData, kept as its common base type before it is sorted into
     * timeSharingBean or kLineBean.
     */
    private StockDetailChartBean stockDetailChartBean;
    /**
     * Set once by initStockInfo; the live-point request and the buy/sell-point message use it,
     * while chart requests take the code from the view again.
     */
    private String stockCode;
    private String stockMarket;
    /**
     * Picks the chart type in setChartData: values 99 and 98 select the GGT chart variants.
     */
    private int stockType;
    /**
     * Latest intraday data; setTheCurrentPointToTheEndData grows it in place with one extra point.
     */
    private TimeSharingBean timeSharingBean;
    /**
     * Latest K-line data; stays at its old value when a K request returns null, so the chart keeps
     * the previous candles.
     */
    private KLineBean kLineBean;
    /**
     * Both modules come from the factory, keyed by the view's stock type, in init.
     */
    private SimpleChartModule simpleChartModule;
    private PanKouModule panKouModule;

    /**
     * One request object reused by every load; its service type is what getServiceType returns, so
     * the most recent load decides chart type and field lists.
     */
    private BaseStockChartModuleImpl.BaseStockParameter parameter;//请求参数

    /**
     * Number of candles asked for per K request, sent as the string "300".
     */
    private int count = 300;
    /**
     * Sent as the last-count value only for board, HK and QQQH stocks; other stocks send today's
     * date string.
     */
    private int lastCount = 0;
    private int fqType = 2;
    /**
     * Sub-chart index type, reloaded from preferences each time showKlineDf runs.
     */
    private int sumViewChartType = 0;

    /**
     * Holds every request subscription so onDestroy can cancel them all at once.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * setPresenter runs first, then init builds the modules from the view's stock type, then
     * initStockInfo reads code, market and type.
     */
    public DetailHorizontalLinePresenter(DetailHorizontalLineContract.DetailHorizontalLineView view) {
        mDetailHorizontalView = view;
        mDetailHorizontalView.setPresenter(this);
        init();
        initStockInfo();
    }

    @Override
    public void init() {
        panKouModule = ServicesModuleFactory.getInstance().createPanKouModule(mDetailHorizontalView.getStockType());
        simpleChartModule = ServicesModuleFactory.getInstance().createChartModule(mDetailHorizontalView.getStockType());
        parameter = new BaseStockChartModuleImpl.BaseStockParameter();

    }

    @Override
    public void initStockInfo() {
        // The view must also be a BaseTkDetailFragment, or these casts throw ClassCastException.
        stockCode = ((BaseTkDetailFragment) mDetailHorizontalView).getCode();
        stockMarket = ((BaseTkDetailFragment) mDetailHorizontalView).getMarket();
        stockType = ((BaseTkDetailFragment) mDetailHorizontalView).getTypeInt();
    }

    @SuppressLint("CheckResult")
    @Override
    public void addTheCurrentPointToTheEnd() {
        // Does nothing when the factory gave no quote module.
        if (panKouModule != null) {
            BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
            parameter.setStockCode(stockCode);
            parameter.setStockMarket(stockMarket);
            // The request code 6 and field ids 2, 10 and 11 are passed through as they stand.
            parameter.setFields(new int[]{2, 10, 11});
            // Fetches the quote, merges it into timeSharingBean on a computation thread, then
            // redraws on the UI thread only if the merge returned true; an error in the chain has
            // no error handler here.
            disposable.add(panKouModule.getPanKouData(6, parameter)
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .map(fieldBean -> setTheCurrentPointToTheEndData(timeSharingBean, (BaseFieldBean) fieldBean))
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(aBoolean -> {
                        if ((Boolean) aBoolean) {
                            mDetailHorizontalView.showChartData();
                        }
                    }));

        }
    }

    @Override
    public SimpleChartView getSimpleChartView() {

        // Returns null once the view is gone, so callers must check before use.
        return mDetailHorizontalView == null ? null : mDetailHorizontalView.getSimpleChartView();
    }

    @Override
    public boolean setTheCurrentPointToTheEndData(TimeSharingBean sharingBean, BaseFieldBean fieldBean) {
        // Returns true only when time-sharing data exists and a quote arrived; otherwise nothing
        // is changed.
        boolean z = false;
        if (this.timeSharingBean != null && fieldBean != null) {
            // Prices stay 0 unless the quote is a StockFieldBean.
            double nowPrice = 0, maxPrice = 0, minPrice = 0;
            if (fieldBean instanceof StockFieldBean) {
                StockFieldBean stockHsFieldBean = (StockFieldBean) fieldBean;
                nowPrice = stockHsFieldBean.getCurPri();
                maxPrice = stockHsFieldBean.getHighPri();
                minPrice = stockHsFieldBean.getLowPri();
            }
            // The new point takes the last average as its own, so the average line gets a flat
            // step; both arrays must be non-empty or the index -1 throws.
            float averPrice = this.timeSharingBean.getAverages()[this.timeSharingBean.getAverages().length - 1];
            String date = this.timeSharingBean.getDates().get(this.timeSharingBean.getDates().size() - 1);

            Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();

            // Turnover of the new bar comes from a value the view holds, not from the quote.
            histogramBean.setTurnover(mDetailHorizontalView.getTempTurnover());

            // Widens the y-range only: yMax 10.5 with a high of 10.8 gives 10.8, and yMin 10.0
            // with a low of 10.2 stays 10.0.
            this.timeSharingBean.setYMaxPrice((float) (this.timeSharingBean.getYMaxPrice() <= maxPrice ? maxPrice : this.timeSharingBean.getYMaxPrice()));
            this.timeSharingBean.setYMinPrice((float) (this.timeSharingBean.getYMinPrice() >= minPrice ? minPrice : this.timeSharingBean.getYMinPrice()));
            this.timeSharingBean.setPrices(NumberUtils.ArrayIncrease(this.timeSharingBean.getPrices(), (float) nowPrice));//价格添加
            // The new date is the integer form of the last date plus one, turned back into a
            // string by getTimeByMinute.
            this.timeSharingBean.addDate(DateUtils.getTimeByMinute(DateUtils.getIntDate(date) + 1));//日期+1
            this.timeSharingBean.setAverages(NumberUtils.ArrayIncrease(this.timeSharingBean.getAverages(), averPrice));//添加均值
            this.timeSharingBean.getTurnovers().add(histogramBean);//添加成交额

            // Pushes the grown data to the chart and recomputes its coordinates.
            setTodayPoint();
            z = true;
        }
        return z;
    }

    @Override
    public void registerListener(int flag, View view) {
        // Flag 1 attaches a click listener and flag 2 a checked-change listener, which needs a
        // RadioGroup or the cast throws; any other flag is ignored.
        switch (flag) {
            case 1:
                view.setOnClickListener(this);
                break;
            case 2:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each period button to a service type: intraday 0, five-day 1, day/week/month K
        // 2/3/4, and 1/5/15/30/60/120-minute K 13/9/10/11/12/18; unknown ids do nothing.
        int vId = v.getId();

        if (vId == R.id.fragment_chart_horizontal_radio_fenshi) {
            loadData(0);
        } else if (vId == R.id.fragment_chart_horizontal_radio_five_fenshi) {
            loadData(1);
        } else if (vId == R.id.fragment_chart_horizontal_radio_dayk) {
            loadData(2);
        } else if (vId == R.id.fragment_chart_horizontal_radio_weekk) {
            loadData(3);
        } else if (vId == R.id.fragment_chart_horizontal_radio_monthk) {
            loadData(4);
        } else if (vId == R.id.fragment_chart_horizontal_radio_minthk1) {
            loadData(13);
        } else if (vId == R.id.fragment_chart_horizontal_radio_minthk5) {
            loadData(9);
        } else if (vId == R.id.fragment_chart_horizontal_radio_minthk15) {
            loadData(10);
        } else if (vId == R.id.fragment_chart_horizontal_radio_minthk30) {
            loadData(11);
        } else if (vId == R.id.fragment_chart_horizontal_radio_minthk60) {
            loadData(12);
        } else if (vId == R.id.fragment_chart_horizontal_radio_minthk120) {
            loadData(18);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void loadData(int serviceType) {
        // No view means no load, since every branch draws through it.
        if (mDetailHorizontalView != null) {
            // The chart is reset before the async load starts, so old data is not shown under the
            // new period.
            mDetailHorizontalView.simpleChartReset(serviceType);

            // K periods send the kType string loadKData expects: "1", "2" or "3" for day, week and
            // month, and the minute count for minute K (type 13 also sends "1"). MA labels are
            // hidden only for the intraday views, and an unknown type falls back to the intraday
            // path.
            switch (serviceType) {
                case 0:
                    mDetailHorizontalView.setMaVisible(View.GONE);
                    mDetailHorizontalView.showSimpleExpendView(View.VISIBLE);
                    loadTimeShareData(serviceType);
                    // Only the one-day intraday view also asks loadWMData.
                    loadWMData(serviceType);
                    break;
                case 1:
                    mDetailHorizontalView.setMaVisible(View.GONE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadTimeShareData(serviceType);
                    break;
                case 2:
                    mDetailHorizontalView.setMaVisible(View.VISIBLE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadKData(false, serviceType, "1");
                    break;
                case 3:
                    mDetailHorizontalView.setMaVisible(View.VISIBLE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadKData(false, serviceType, "2");
                    break;
                case 4:
                    mDetailHorizontalView.setMaVisible(View.VISIBLE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadKData(false, serviceType, "3");
                    break;
                case 13:
                    mDetailHorizontalView.setMaVisible(View.VISIBLE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadKData(false, serviceType, "1");
                    break;
                case 9:
                    mDetailHorizontalView.setMaVisible(View.VISIBLE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadKData(false, serviceType, "5");
                    break;
                case 10:
                    mDetailHorizontalView.setMaVisible(View.VISIBLE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadKData(false, serviceType, "15");
                    break;
                case 11:
                    mDetailHorizontalView.setMaVisible(View.VISIBLE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadKData(false, serviceType, "30");
                    break;
                case 12:
                    mDetailHorizontalView.setMaVisible(View.VISIBLE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadKData(false, serviceType, "60");
                    break;
                case 18:
                    mDetailHorizontalView.setMaVisible(View.VISIBLE);
                    mDetailHorizontalView.showSimpleExpendView(View.GONE);
                    loadKData(false, serviceType, "120");
                    break;
                default:
                    mDetailHorizontalView.showSimpleExpendView(View.VISIBLE);
                    mDetailHorizontalView.setMaVisible(View.GONE);
                    loadTimeShareData(serviceType);
                    loadWMData(serviceType);
                    break;
            }
        }

    }

    @Override
    public void crossLineShowCallBack(int index) {

    }

    @Override
    public void crossLineHideCallBack() {

    }

    @Override
    public void calacCoordinates() {
        // Recomputes the intraday line's coordinates: the chart computes base values, KLinesUtils
        // fills the price and turnover coordinates with 5 and 5 divisions, and the chart takes
        // them back. timeSharingBean must be non-null here, which setTodayPoint makes sure of.
        if (getSimpleChartView() != null) {
            getSimpleChartView().calacCoordinatesValues(timeSharingBean);
        }
        KLinesUtils.calculationTimeChartValues(timeSharingBean, stockType,
                getServiceType(), 5, 5,
                timeSharingBean.getYMaxPrice(), timeSharingBean.getYMinPrice(), timeSharingBean.getYMaxTurnover());

        if (getSimpleChartView() != null) {

            getSimpleChartView().setCoordinatesValues(timeSharingBean);
        }
    }

    @Override
    public void pageLoadChart() {

    }

    @Override
    public void calculateData() {

    }

    @Override
    public void mainViewClick(View view) {

    }

    @Override
    public void sideViewClick(View view) {

    }

    @Override
    public void sideViewIndexClick(View view) {

    }

    @Override
    public void expandView(boolean isExpend) {

    }

    @Override
    public void expandHorView(View view) {

    }

    @Override
    public void onDoubleClick(View v) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadTimeShareData(int serviceType) {
        // Skipped when the factory gave no chart module.
        if (simpleChartModule != null) {
            parameter.setServiceType(serviceType);
            // A new empty TimeSharingBean for each load, so the module fills new data instead of
            // adding to the old.
            parameter.setDetailChartBean(new TimeSharingBean());
            parameter.setStockCode(mDetailHorizontalView.getStockCode());
            parameter.setStockMarket(mDetailHorizontalView.getStockMarket());

            // The map returns false if setChartData or the follow-up view calls throw; both false
            // and a stream error end in showLoadingError.
            disposable.add(simpleChartModule.getChartData(parameter)
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .map(obj -> {
                        boolean results = true;
                        try {
                            setChartData(obj);
                            // These view calls run on the computation thread, after setChartData.
                            mDetailHorizontalView.getContrastChartData();//获取横屏成分股对照数据
                            mDetailHorizontalView.sendMsgToH5GetCC();// 获取横屏资金对照走势
                        } catch (Exception e) {
                            e.printStackTrace();
                            results = false;
                        }
                        return results;
                    })
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(aBoolean -> {
                        if ((Boolean) aBoolean) {
                            mDetailHorizontalView.showChartData();
                        } else {
                            mDetailHorizontalView.showLoadingError();
                        }
                    }, throwable -> {
                        mDetailHorizontalView.showLoadingError();
                    }));

        }
    }

    @Override
    public void loadWMData(int serviceType) {

    }

    @SuppressWarnings("unchecked")
    private void loadFenShiTimeData(boolean isLoadMore, int serviceType, String kType) {

    }

    @SuppressLint("CheckResult")
    private void loadKData(boolean isLoadMore, int serviceType, String kType) {
        // A fresh KLineBean unless more data is being paged in, which reuses the current one.
        if (!isLoadMore) {
            parameter.setDetailChartBean(new KLineBean());
        }
        parameter.setStockCode(mDetailHorizontalView.getStockCode());
        parameter.setStockMarket(mDetailHorizontalView.getStockMarket());
        parameter.setkType(kType);
        parameter.setCount(count + "");
        // Board, HK and QQQH requests send the counter; all others send today's date as the
        // last-count value.
        if (mDetailHorizontalView.isBk() || mDetailHorizontalView.isHK() || mDetailHorizontalView.isQQQH()) {
            parameter.setLastCount(lastCount + "");
        } else {
            parameter.setLastCount(DateUtils.getStrTimeYearDay());
        }
        // Service type is set here before the getServiceType check below, so that check sees this
        // load's type.
        parameter.setServiceType(serviceType);
        parameter.setFqType(fqType);
        // NDO requests a shorter field list; day K (service type 2) adds fields 20 to 22 to the
        // common list.
        if (mDetailHorizontalView.isNDO()) {
            parameter.setFields("1:2:3:4:5:6:7:8:9:10:17");
        } else if (this.getServiceType() == 2) {
            parameter.setFields("1:2:3:4:5:6:7:8:9:10:11:18:19:20:21:22");
        } else {
            parameter.setFields("1:2:3:4:5:6:7:8:9:10:11:18:19");
        }
        disposable.add(simpleChartModule.getChartData(parameter)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(obj -> {
                    // A null response skips the chart update and emits the previous kLineBean.
                    if (obj != null) {
                        setChartData(obj);
                        calacCoordinates(kLineBean);
                        showKlineDf();
                    }

                    return Flowable.just(kLineBean);
                })
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(kData -> {
                            if (kData != null) {
                                // Buy/sell points and the H5 comparison request are skipped for
                                // NDO.
                                if (!mDetailHorizontalView.isNDO()) {
                                    setMegBuySell();
                                    mDetailHorizontalView.sendMsgToH5GetCC();// 获取走势资金对照区间 数据
                                }
                                mDetailHorizontalView.showChartData();
                            } else {
                                mDetailHorizontalView.showLoadingError();
                            }
                        }
                        , throwable -> {
                            // On error the loading message shows only when no K data was ever
                            // loaded, so a failed refresh keeps the last chart.
                            if (kLineBean == null) {
                                mDetailHorizontalView.showLoadingError();
                            }
                        }));
    }

    @SuppressLint("CheckResult")
    private void loadMinKData(boolean isLoadMore, int serviceType, String kType) {

    }

    /**
     * @param chartData 对应的数据
     */
    @Override
    public void setChartData(Object chartData) {
        // Chart type depends on service type and stock: type 0 picks one-day GGT, HK or A/B, type
        // 1 picks the five-day variant, anything else picks VERTICAL_K_DAY. This runs before the
        // data is stored.
        int serviceType = getServiceType();
        SimpleChartView chartView = getSimpleChartView();
        if (chartView != null) {
            chartView.setStockType(stockType);
            if (serviceType == 0) {
                if (stockType == 99 || stockType == 98) {
                    chartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
                } else {
                    if(mDetailHorizontalView.isHK()){
                        chartView.setChartType(SimpleChartView.ChartType.HK_ONE_DAY);
                    }else {
                        chartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                    }
                }

            } else if (serviceType == 1) {
                if (stockType == 99 || stockType == 98) {
                    chartView.setChartType(SimpleChartView.ChartType.GGT_FIVE_DAY);
                } else {
                    if(mDetailHorizontalView.isHK()){
                        chartView.setChartType(SimpleChartView.ChartType.HK_FIVE_DAY);
                    }else {
                        chartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                    }


                }

            } else {
                chartView.setChartType(SimpleChartView.ChartType.VERTICAL_K_DAY);
                chartView.setStockType(stockType);
            }
        }

        // A payload that is not a StockDetailChartBean throws here; in the intraday path that
        // becomes a false result and a loading error.
        stockDetailChartBean = (StockDetailChartBean) chartData;
        if (stockDetailChartBean instanceof KLineBean) {

            kLineBean = (KLineBean) stockDetailChartBean;

            if (chartView != null) {
                // The true flag resets the chart's last index, so the view jumps to the newest
                // candles.
                chartView.setKData(kLineBean, true);
            }


        } else if (stockDetailChartBean instanceof TimeSharingBean) {

            timeSharingBean = (TimeSharingBean) stockDetailChartBean;

            // Only the one-day view may add a live point; five-day data is drawn as delivered.
            if (serviceType == 0) {

                // HK, QQQH and NDO stocks are drawn without the extra live point.
                if (mDetailHorizontalView.isHK() || mDetailHorizontalView.isQQQH() || mDetailHorizontalView.isNDO()) {
                    setTodayPoint();
                } else {
                    if (timeSharingBean.getDates().size() > 0) {
                        int date = DateUtils.getIntDate(timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1));
                        // GGT stocks check the last date against the HK trading status, all others
                        // against the HS status; a true result starts the async append.
                        if (StockTypeUtils.isGGT(stockType)) {
                            if (DateUtils.isHkStatus(date)) {
                                addTheCurrentPointToTheEnd();
                            }
                        } else {
                            if (DateUtils.isHsStatus(date)) {
                                addTheCurrentPointToTheEnd();
                            }
                        }
                        // Draws the data now; if an append was started, it redraws again when the
                        // quote arrives.
                        setTodayPoint();
                    }
                }

            } else if (serviceType == 1) {

                setTodayPoint();
            }
        }
    }

    /**
     * Buy/sell points are asked for only on day K when the config flag is on, and never for index
     * stocks; otherwise they are hidden.
     */
    private void setMegBuySell() {
        boolean isRequestBuySellPoint = false;
        if (parameter.getServiceType() == 2 && QuotationConfigUtils.isShowBuySellPoint)//是否请求 买卖点数据
            isRequestBuySellPoint = true;
        if (isRequestBuySellPoint) {
            if (StockTypeUtils.isIndex(stockType)) {// 指数不请求买卖点数据
                getSimpleChartView().setIsShowBuySellPoint(false);
            } else {//显示买卖点
                getSimpleChartView().setIsShowBuySellPoint(true);// 显示 买 卖点
                List<String> dates = kLineBean.getDates();
                if (dates != null && dates.size() > 0) {
                    // The window runs from the last candle's date shifted by -89 days to that date
                    // shifted by 0, both through getTimeBeforeByDays; no request is sent without
                    // dates.
                    String beginDate = DateUtils.getTimeBeforeByDays(dates.get(dates.size() - 1), -89);
                    String endDate = DateUtils.getTimeBeforeByDays(dates.get(dates.size() - 1), 0);
                    SimpleChartUtil.sendMsgToH5GetBSPoint(getSimpleChartView(), "" + stockType, stockCode, beginDate, endDate);
                }
            }
        } else {//不显示买卖点
            getSimpleChartView().setIsShowBuySellPoint(false);
        }
    }

    /**
     * Sets the K data, redraws the sub-chart, then recomputes coordinates; reSetLastIndex goes to
     * setKData as given.
     */
    private void showKChartCrucialData(boolean reSetLastIndex) {
        if (getSimpleChartView() != null) {
            getSimpleChartView().setKData(kLineBean, reSetLastIndex);
            showKlineDf();
            calacCoordinates(kLineBean);
        }
    }

    /**
     * 计算坐标
     *
     * @param klineData
     */
    public void calacCoordinates(KLineBean klineData) {
        // Coordinates cover only the visible window, set by the draw start index and the number of
        // candles shown; 4 is passed as given.
        if (klineData != null && getSimpleChartView() != null) {
            SimpleChartView chartView = getSimpleChartView();
            chartView.calacCoordinatesValues(klineData);
            KLinesUtils.calacCandleChartCoordinatesValues(parameter.getServiceType(),
                    mDetailHorizontalView.getStockType(), chartView.getDrawCandleIndex(),
                    chartView.getCandleShowNums(), klineData, klineData.getYMaxPrice(),
                    klineData.getYMinPrice(), klineData.getYMaxTurnover(), 4);
            chartView.setCoordinatesValues(klineData);
        }
    }

    private void showMaData() {
        if (kLineBean != null) {
            if (kLineBean.getCandleLineDataList().size() > 0) {

            }
        }
    }

    /**
     * 显示K线公式 副图
     */
    private void showKlineDf() {
        // Reads the saved sub-chart type and checks it against its permission key. An empty key or
        // a closed permission resets it to 0 and saves that; a missing permission entry counts as
        // open because the default is true.
        SimpleChartView chartView = getSimpleChartView();
        if (chartView != null) {
            sumViewChartType = PreferencesUtil.getInt(mDetailHorizontalView.getActivityContext(), "optional_k_type", 0);//获取保存的样式
            if (sumViewChartType != 0) {//判断 是否有开通的权限
                String kayValue = SimpleChartUtil.getSumViewChartType(sumViewChartType);
                if (!TextUtils.isEmpty(kayValue)) {
                    boolean isOpen = PreferencesUtil.getBoolean(mDetailHorizontalView.getActivityContext(), kayValue, true);
                    if (!isOpen) {
                        sumViewChartType = 0;
                        PreferencesUtil.putInt(mDetailHorizontalView.getActivityContext(), "optional_k_type", 0);
                    }
                } else {
                    sumViewChartType = 0;
                    PreferencesUtil.putInt(mDetailHorizontalView.getActivityContext(), "optional_k_type", 0);
                }
            }
            chartView.setSubViewIndexType(sumViewChartType);//查看当前选中的副图位置
            // The label index is the type modulo 13, so type 14 shares the label of type 1; "vol"
            // in any case is swapped for a fixed localized label.
            String subViewIndexStrings = SimpleChartUtil.getIndexENameByType(sumViewChartType % 13);
            if ("vol".equalsIgnoreCase(subViewIndexStrings)) {
                subViewIndexStrings = "\u6210\u4ea4\u91cf";
            }
            chartView.setSubViewTv(subViewIndexStrings);//设置文字
            //数据处理
            SimpleChartUtil.kLineTrans(chartView, kLineBean, sumViewChartType);
            //绘制副图
            SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, chartView, kLineBean, getCandleLineNewShowNum(), false);


        }
    }

    /**
     * 返回 最新的 k线显示个数
     *
     * @return int
     */
    private int getCandleLineNewShowNum() {

            // With 50 candles and 60 slots this returns 49. With 300 candles, start index 240 and
            // 60 slots it returns 240 + 60 - 1 = 299. An empty list gives -1, and no K data at all
            // gives 0.
            if (kLineBean != null) {
                int klineBeanSize = kLineBean.getCandleLineDataList().size();// 返回的  k线柱总 数
                if (klineBeanSize <= getSimpleChartView().getCandleShowNums()) {
                    return klineBeanSize - 1;
                } else if (klineBeanSize > getSimpleChartView().getCandleShowNums()) {
                    return getSimpleChartView().getDrawCandleIndex() + getSimpleChartView().getCandleShowNums() - 1;
                }
            }

        return 0;
    }

    @Override
    public int getServiceType() {
        // Reads from the shared request object, so it shows the most recent load, not the data now
        // on screen.
        return parameter.getServiceType();
    }


    /**
     * Does nothing until intraday data exists; otherwise it pushes the prices and then recomputes
     * coordinates, which need those prices.
     */
    private void setTodayPoint() {
        if (timeSharingBean != null) {
            if (getSimpleChartView() != null) {
                getSimpleChartView().setPriceData(timeSharingBean);
            }
            calacCoordinates();
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes every pending request so that no late result reaches a destroyed view;
        // the container can still take new subscriptions.
        if (disposable != null) {
            disposable.clear();
        }
    }




}
