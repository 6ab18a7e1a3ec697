package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.android.thinkive.framework.JalvirexInitializer;
import com.drateto.core.AddValueModel;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.AddValueResponse;
import com.drateto.core.response.ChartSubResponse;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.exceptions.ResponseException;
import com.jalvirex.android.aqf.interfaces.ICallBack;
import com.jalvirex.android.aqf.interfaces.RxCallback;
import com.jalvirex.android.aqf.requests.SzyRxRequestHandler;
import com.jalvirex.android.aqf.utils.DLOG;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.bases.BaseTkDetailFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockPanKouStructureUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.chart.viewbeans.ProfitLossLine;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.LargeRetailBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * Besides serving the view contract, the presenter registers itself as a RefreshDataObserver on
 * the pan kou module, so pushed handicap detail data arrives in refresh().
 */
public class BaseTimeChartPresenter
        extends TkMvpPresenter<BaseStockTimeContract.BaseStockTimeView>
        implements BaseStockTimeContract.BaseStockTimeAction, BaseModule.RefreshDataObserver {
    //是否是科创板
    private boolean isKCB = false;
    // 是否是创业板
    private boolean isCYB = false;
    //是否刷新其他数据  如买卖盘  成交量 涨速等等
    private boolean others = false;
    //股票信息
    private String stockCode;
    /**
     * Joined with stockCode as market followed by code, both to build the key for the push-point
     * cache and to check whether the stock is itself one of the compared indices.
     */
    private String stockMarket;
    private int stockType;
    /**
     * Read again by resetStockTypeInfo, so the KCB and CYB flags can follow a sub type that
     * changes without stockType changing.
     */
    private String subType;
    private boolean isNdo = false;  //区分期权数据
    //行情数据  获取服务层
    private SimpleChartModule stockChartModule = null;
    /**
     * Holds the type class last used to build the modules. loadService rebuilds them only when
     * StockTypeUtils reports a different class; when the class is equal, the modules are created
     * only if they are still null.
     */
    private int stockInfoType = 5;//股票类型
    //行情参数
    private BaseStockChartModuleImpl.BaseStockParameter stockParameter;
    /**
     * Holds the latest raw response, which is a TimeSharingBean for intraday data.
     * addOneContrastLine refuses to run while it is null.
     */
    protected StockDetailChartBean stockDetailChartBean;//服务层返回的数据
    /**
     * The bean that is actually drawn. addALastPoint either replaces it with a new response or
     * patches its last slot, and the live-point and push-point code mutates it in place. Null
     * means no chart is loaded yet.
     */
    protected TimeSharingBean timeSharingBean;

    /**
     * A value of -1 means "not set". calacCoordinates widens the one-day Y range with these
     * extremes only when both have been set.
     */
    private double panKouMaxPrice = -1;
    private double panKouMinPrice = -1;

    /**
     * Every Rx subscription in the presenter is added here. addOneContrastLine empties it once it
     * holds more than 30, and onRelease clears it, which cancels any requests still pending.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();
    //盘口数据服务层
    private PanKouModule stockPanKouService;

    //指数和大盘
    private float[] mShPrices;
    private float[] mSzPrices;
    private float[] mCyPrices;

    /**
     * Reference prices fetched together with the matching series and written onto the bean next to
     * it whenever that line's check flag is set.
     */
    private double mShYesPrice;
    private double mSzYesPrice;
    private double mCyYesPrice;
    //最后一个点的时间
    private int addPointDate;
    // Y轴最大值
    private float currentYMaxPrice;
    // Y轴最小值
    private float currentYMinPrice;
    //上证指数 深圳成指  创业板指
    private boolean mShPricesCheck = false;
    /**
     * These flags are set by addOneContrastLine. While a flag is true, setTodayPoint copies the
     * stored series onto the bean; while it is false, setTodayPoint nulls that series.
     */
    private boolean mSzPricesCheck = false;
    private boolean mCyPricesCheck = false;

    /**
     * Shared between the callback branch of getChartData and the Runnable it posts. It is reset to
     * true before each attempt so that an earlier failure does not stick. The Rx branches use
     * their own local flag instead.
     */
    private boolean results = true;

    /**
     * 默认请求
     */
    public BaseTimeChartPresenter() {
    }

    /**
     * 其他的请求
     *
     * @param others
     */
    public BaseTimeChartPresenter(boolean others) {
        // When true, loadService also creates the pan kou module. Without it,
        // getHandicapDetailsData, addMXServiceType and setAnEmptyChart fall back to doing nothing
        // or to a null placeholder.
        this.others = others;
    }


    /**
     * Reads the stock identity from the attached view, which must be a BaseTkDetailFragment, and
     * derives the NDO, KCB and CYB flags. When no view is attached, nothing is changed.
     */
    @Override
    public void initStockInfo() {
        if (hasViewSubscribers()) {
            stockCode = ((BaseTkDetailFragment) getView()).getCode();
            stockMarket = ((BaseTkDetailFragment) getView()).getMarket();
            stockType = ((BaseTkDetailFragment) getView()).getTypeInt();
            subType = ((BaseTkDetailFragment) getView()).getSubType();
            isNdo = StockTypeUtils.isNDO(stockType);
            isKCB = StockTypeUtils.isKCB(stockType, subType);
            isCYB = StockTypeUtils.isCYB(stockType, subType);
            results = true;
            // Dropping the previous bean forces the next addALastPoint to adopt the incoming
            // response whole, rather than patching the previous stock's tail.
            timeSharingBean = null;
        }
    }

    /**
     * Re-derives only the flags that depend on the sub type; stockType and the modules stay as
     * they were.
     */
    public void resetStockTypeInfo() {
        subType = ((BaseTkDetailFragment) getView()).getSubType();
        isKCB = StockTypeUtils.isKCB(stockType, subType);
        isCYB = StockTypeUtils.isCYB(stockType, subType);
    }


    /**
     * A service type of 0 goes through the callback-based reqChartData; every other type goes
     * through the Flowable returned by getChartData. Both branches run setChartData, ask a non-NDO
     * view for contrast data, and then switch the view between chart, error and loading states.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getChartData() {
        // stockParameter is dereferenced on the next lines without a check, so loadService must
        // have run before this call.
        if (stockChartModule == null || !hasViewSubscribers()) return;
        getView().showChartLoading();
        int serviceType = stockParameter.getServiceType();
        if (serviceType == 0) {
            stockChartModule.reqChartData(stockParameter, new ICallBack() {
                @Override
                public void successCallBack(final Object obj) {
                    results = true;
                    try {
                        DLOG.i("  ======= get Chart Data ========");
                        setChartData(obj);
                        if (!isNdo && hasViewSubscribers()) {
                            getView().getContrastChartData();
                            getView().sendMsgToH5GetCC();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        results = false;
                    }
                    // View updates are posted through the framework handler rather than made on
                    // the thread that ran the callback. The view is checked again inside the
                    // Runnable because it can detach between the post and the run.
                    JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (hasViewSubscribers()) {
                                if (results) {
                                    getView().showChartData();
                                    // Among the views, only a FenShiChartFragment is asked to
                                    // fetch BS index data after a successful load.
                                    if (getView() instanceof FenShiChartFragment) {
                                        getView().autoGetBsIndexData();
                                    }
                                } else {
                                    getView().showLoadingError();
                                }
                                getView().closeChartLoading();
                            }

                        }
                    });
                }

                @Override
                public void failCallBack(String errorCode, String errorInfo) {
                    // The view is checked both before posting and inside the Runnable, so a
                    // detached view is never touched.
                    if (hasViewSubscribers()) {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (hasViewSubscribers()) {
                                    getView().closeChartLoading();
                                    getView().showLoadingError();
                                }

                            }
                        });
                    }

                }
            });
        } else {
            // setChartData and the coordinate maths run on the computation scheduler. Only the
            // resulting boolean crosses to the ui scheduler to update the view.
            disposable.add(
                    stockChartModule.getChartData(stockParameter)
                            .observeOn(SchedulerProvider.getInstance().computation())
                            .map(obj -> {
                                // This local shadows the field, so concurrent emissions cannot
                                // overwrite each other's outcome.
                                boolean results = true;
                                try {
                                    DLOG.i("  ======= get Chart Data ========");
                                    setChartData(obj);
                                    if (!isNdo && hasViewSubscribers()) {
                                        getView().getContrastChartData();
                                        getView().sendMsgToH5GetCC();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    results = false;
                                }
                                return results;
                            })
                            .observeOn(SchedulerProvider.getInstance().ui())
                            .subscribe(aBoolean -> {
                                if (hasViewSubscribers()) {
                                    if ((Boolean) aBoolean) {
                                        getView().showChartData();
                                    } else {
                                        getView().showLoadingError();
                                    }
                                    getView().closeChartLoading();
                                }
                            }, throwable -> {
                                // This branch is reached only for errors raised by the stream
                                // itself; exceptions thrown by setChartData are caught in the map
                                // step and turn into false instead.
                                if (hasViewSubscribers()) {
                                    getView().closeChartLoading();
                                    getView().showLoadingError();
                                }
                            }));
        }

    }


    /**
     * For an NDO stock receiving a profit-loss bean, feeds the push chart directly. Any other
     * object is cast to StockDetailChartBean, so an unexpected type throws, and every caller
     * catches that and reports a load error. The chart type and coordinates are then set only when
     * both the chart view and a drawn bean exist.
     */
    private void setChartData(Object obj) {
        if (hasViewSubscribers()) {
            if (isNdo && obj instanceof ProfitLossLine.ProfitLossBean) {
                // An NDO view is assumed to be an NdoProfitLossFragment.
                NdoProfitLossFragment stockTimeView = (NdoProfitLossFragment) getView();
                SimpleChartView pushSimpleChartView = stockTimeView.getPushSimpleChartView();
                if (pushSimpleChartView != null) {
                    pushSimpleChartView.setProfitLossValues((ProfitLossLine.ProfitLossBean) obj);
                    pushSimpleChartView.setNdoNowPrice(stockTimeView.getNdoPri());
                }

            } else {
                stockDetailChartBean = (StockDetailChartBean) obj;
                // Must run before the push point is applied, because it decides which bean becomes
                // timeSharingBean.
                addALastPoint();
                try {
                    // The cache is looked up by market plus code. A missing entry, bad JSON or a
                    // null bean throws and is silently skipped, so the chart still draws from the
                    // request data alone.
                    String marketCode = timeSharingBean.getMarket() + timeSharingBean.getCode();
                    JSONObject pushPointData = new JSONObject(DetailStateCache.getInstance().getAddChartPointDatas(marketCode));
                    addPushPoint(pushPointData, timeSharingBean);
                } catch (Exception e) {
                }

            }

            // The view is assumed to be a BaseStockChartFragment from here on.
            SimpleChartView simpleChartView = ((BaseStockChartFragment) getView()).getSimpleChartView();
            if (simpleChartView != null && timeSharingBean != null) {
                simpleChartView.setStockType(stockType);
                // For non-CYB stocks, the KCB flag is re-derived from the size of the response: it
                // becomes true exactly when the draw point count equals the point count of
                // PO268_DAY, and that drives the PO268 chart type below.
                if (!isCYB) {
                    isKCB = stockDetailChartBean.getDrawPointSize()
                            == SimpleChartView.ChartType.PO268_DAY.getPointNum();
                    ((BaseStockChartFragment) getView()).setKCB(isKCB);
                }
                // One-day service. Branch order matters: the GGT type is tested before the HK
                // view, HG before plain A/B shares, and KCB or CYB stocks fall through to
                // PO268_DAY.
                if (getServiceType() == 0) {
                    if (StockTypeUtils.isGGT(stockType)) {
                        simpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
                    } else if (((BaseTkDetailFragment) getView()).isHK()) {
                        simpleChartView.setChartType(SimpleChartView.ChartType.HK_ONE_DAY);
                    } else if (StockTypeUtils.isHG(stockType)) {
                        // An HG chart always uses HG_DAY. When the bean holds fewer points than
                        // that type's point count, the bean's own count is also passed on as the
                        // chart's point number.
                        if (timeSharingBean.getDrawPointSize() < SimpleChartView.ChartType.HG_DAY.getPointNum()) {
                            simpleChartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                            simpleChartView.setPointNumbers(timeSharingBean.getDrawPointSize());
                        } else {
                            simpleChartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                        }
                    } else if (!isCYB && !isKCB) {
                        simpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                    } else {
                        simpleChartView.setChartType(SimpleChartView.ChartType.PO268_DAY);
                    }
                } else if (getServiceType() == 1) {
                    // Five-day service: stock types 99 and 98 use GGT_FIVE_DAY, HK views use
                    // HK_FIVE_DAY, and everything else uses FIVE_DAY. HG stocks additionally pass
                    // a positive point count.
                    if (stockType == 99 || stockType == 98) {
                        simpleChartView.setChartType(SimpleChartView.ChartType.GGT_FIVE_DAY);
                    } else if (((BaseTkDetailFragment) getView()).isHK()) {
                        simpleChartView.setChartType(SimpleChartView.ChartType.HK_FIVE_DAY);
                    } else if (StockTypeUtils.isHG(stockType)) {
                        if (timeSharingBean.getDrawPointSize() > 0) {
                            simpleChartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                            simpleChartView.setPointNumbers(timeSharingBean.getDrawPointSize());
                        } else {
                            simpleChartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                        }
                    } else {
                        simpleChartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                    }
                } else if (getServiceType() == 19) {
                    simpleChartView.setChartType(SimpleChartView.ChartType.PROFIT);
                }
                // Records the bean's range before calacCoordinates can widen it with the pan kou
                // extremes. removeOneContrastLine restores these values before redrawing.
                currentYMaxPrice = timeSharingBean.getYMaxPrice();
                currentYMinPrice = timeSharingBean.getYMinPrice();
                setTodayPoint(timeSharingBean, simpleChartView);
            }
        }
    }

    /**
     * The single redraw entry point. It syncs the three contrast series onto the bean according to
     * their check flags, then pushes the bean to the view and recomputes coordinates. Loading,
     * live points and adding or removing contrast lines all end here.
     */
    private void setTodayPoint(TimeSharingBean timeSharingBean, SimpleChartView simpleChartView) {
        if (simpleChartView != null && timeSharingBean != null) {
            if (mShPricesCheck) {
                timeSharingBean.setContrast1YesPrice(mShYesPrice);
                timeSharingBean.setSHRelativePrice(mShPrices);
            } else {
                timeSharingBean.setSHRelativePrice(null);
            }

            if (mSzPricesCheck) {
                timeSharingBean.setContrast2YesPrice(mSzYesPrice);
                timeSharingBean.setSZRelativePrice(mSzPrices);
            } else {
                timeSharingBean.setSZRelativePrice(null);
            }

            if (mCyPricesCheck) {
                timeSharingBean.setContrast3YesPrice(mCyYesPrice);
                timeSharingBean.setCYRelativePrice(mCyPrices);
            } else {
                timeSharingBean.setCYRelativePrice(null);
            }
            simpleChartView.setPriceData(timeSharingBean);
            calacCoordinates(timeSharingBean, simpleChartView);
        }
    }

    /**
     * The view first computes coordinate values from the bean. For one-day charts the Y range is
     * then widened to the pan kou extremes, and KLinesUtils recomputes the grid with 5 latitude
     * lines and 5 longitude lines, or 6 longitude lines for other service types. Example: with a
     * bean range of 10.00 to 11.00, a pan kou minimum of 9.80 and a pan kou maximum of 11.20, the
     * range becomes 9.80 to 11.20.
     */
    private void calacCoordinates(TimeSharingBean timeSharingBean, SimpleChartView simpleChartView) {
        simpleChartView.setPriceData(timeSharingBean);
        simpleChartView.calacCoordinatesValues(timeSharingBean);
        int latitude = 5;
        int longitude = 5;
        if (getServiceType() == 0) {
            if (panKouMaxPrice != -1 && panKouMinPrice != -1) {
                if (panKouMinPrice < timeSharingBean.getYMinPrice() || panKouMaxPrice > timeSharingBean.getYMaxPrice()) {
                    // A pan kou minimum of 0 is never applied. The maximum is applied only when
                    // the bean's own maximum is nonzero.
                    if (panKouMinPrice < timeSharingBean.getYMinPrice() && panKouMinPrice != 0) {
                        timeSharingBean.setYMinPrice((float) panKouMinPrice);
                    }
                    if (panKouMaxPrice > timeSharingBean.getYMaxPrice() && timeSharingBean.getYMaxPrice() != 0) {
                        timeSharingBean.setYMaxPrice((float) panKouMaxPrice);
                    }
                }
            }
        } else {
            longitude = 6;
        }
        DLOG.i(" 行情的最大值  =  " + timeSharingBean.getYMaxPrice() + "  最小值 =  " + timeSharingBean.getYMinPrice());
        // KCB and CYB share one flag in this calculation, and the Y bounds passed in are the
        // possibly widened ones.
        KLinesUtils.calculationTimeChartValues(timeSharingBean, isCYB || isKCB, stockType, getServiceType(), latitude, longitude
                , timeSharingBean.getYMaxPrice(), timeSharingBean.getYMinPrice(), timeSharingBean.getYMaxTurnover());
        simpleChartView.setCoordinatesValues(timeSharingBean);
    }

    /**
     * 加点
     *
     * @param pushPointData
     * @param timeSharingBean
     */
    private void addPushPoint(JSONObject pushPointData, TimeSharingBean timeSharingBean) {
        // Compares the pushed minute with the bean's last date. A later minute appends a point, an
        // equal minute overwrites the last point, and an earlier minute is dropped. Example: if
        // the last date converts to 845, a push of 846 appends, 845 refreshes and 844 is ignored.
        // An empty date list throws, and the caller's catch swallows that.
        if (pushPointData != null) {
            int minuteInt = pushPointData.optInt("minute");
            String time = timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1);

            int minuteIntOld = DateUtils.getIntDate(time);
            if (minuteIntOld < minuteInt) {
                addPoint(pushPointData, timeSharingBean, true);
            } else if (minuteIntOld == minuteInt) {
                refreshPoint(pushPointData, timeSharingBean);
            }
        }
    }

    /**
     * @param pushData
     * @param sharingBean
     */
    private void addPoint(JSONObject pushData, TimeSharingBean sharingBean, boolean isMinute) {
        // Appends one slot to every series: price, average, date and turnover bar. It then widens
        // the Y range so the new price is inside it.
        if (pushData != null) {
            float nowPrice = (float) pushData.optDouble("now");
            sharingBean.setPrices(NumberUtils.ArrayIncrease(sharingBean.getPrices(), nowPrice));

            //如果拿到均价 使用服务端返回，否则使用现价或上一个均价
            if (pushData.has("avgPrice")) {
                // The average falls back in order: the pushed avgPrice, then the current price
                // when there is no average yet, then a repeat of the last average.
                sharingBean.setAverages(NumberUtils.ArrayIncrease(sharingBean.getAverages(), (float) pushData.optDouble("avgPrice")));
            } else if (sharingBean.getAverages().length <= 0) {
                sharingBean.setAverages(NumberUtils.ArrayIncrease(sharingBean.getAverages(), nowPrice));
            } else {
                sharingBean.setAverages(NumberUtils.ArrayIncrease(sharingBean.getAverages(), sharingBean.getAverages()[sharingBean.getAverages().length - 1]));
            }

            // 添加基础日期数据
            if (isMinute) {
                // With minute data, the label comes from the pushed minute. Otherwise the first
                // point is labelled "9:30" and each later point gets the last date plus one
                // minute.
                int lastTime = pushData.optInt("minute");
                String data = DateUtils.getTimeByMinute(lastTime);
                sharingBean.addDate(data);
            } else {
                if (sharingBean.getDates().size() == 0) {
                    sharingBean.addDate("9:30");
                } else {
                    int lastTime = DateUtils.getIntDate(sharingBean.getDates().get(sharingBean.getDates().size() == 0 ? 0 : sharingBean.getDates().size() - 1));
                    String data = DateUtils.getTimeByMinute(lastTime + 1);
                    sharingBean.addDate(data);
                }
            }
            // The price has already been appended, so the previous price is at length minus 2.
            // isUp holds the difference, not a flag. Example: if prices end [10.0, 10.2] and now
            // is 10.2, isUp is 0.2; for the very first price the difference is taken against the
            // last close.
            Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
            histogramBean.setIsUp(nowPrice - (sharingBean.getPrices().length > 1
                    ? sharingBean.getPrices()[sharingBean.getPrices().length - 2] : sharingBean.getLastClosePrice()));
            histogramBean.setTurnover((float) pushData.optDouble("thedeal"));
            sharingBean.getTurnovers().add(histogramBean);

            // Example: with a Y maximum of 10.5 and a now price of 10.7, the maximum becomes 10.7.
            // The minimum is lowered in the same way.
            sharingBean.setYMaxPrice(sharingBean.getYMaxPrice() <= nowPrice ? nowPrice : sharingBean.getYMaxPrice());
            sharingBean.setYMinPrice(sharingBean.getYMinPrice() >= nowPrice ? nowPrice : sharingBean.getYMinPrice());
        }
    }


    /**
     * Overwrites the last point in place instead of appending, so every array keeps its length.
     */
    private void refreshPoint(JSONObject object, TimeSharingBean timeSharingBean) {
        // An empty date list gets "9:30", so there is a slot to refresh.
        if (timeSharingBean.getDates().size() == 0) {
            timeSharingBean.addDate("9:30");
        }
        float nowPrice = (float) object.optDouble("now");
        // The last bar is removed here and its replacement is added below, so the bar count does
        // not change.
        if (timeSharingBean.getTurnovers().size() > 0) {
            timeSharingBean.getTurnovers().remove(timeSharingBean.getTurnovers().size() - 1);
        }
        float turnover = (float) object.optDouble("thedeal");
        Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
        histogramBean.setTurnover(turnover);
        // With no prices yet, the direction is taken against the last close and the price array is
        // left untouched.
        if (timeSharingBean.getPrices().length == 0) {
            histogramBean.setIsUp(nowPrice - timeSharingBean.getLastClosePrice());
        } else {
            // The difference is computed against the old last price before the next line
            // overwrites it; swapping the two lines would always give 0.
            histogramBean.setIsUp(nowPrice - timeSharingBean.getPrices()[timeSharingBean.getPrices().length - 1]);
            timeSharingBean.getPrices()[timeSharingBean.getPrices().length - 1] = nowPrice;
            if (object.has("avgPrice")) {
                timeSharingBean.getAverages()[timeSharingBean.getPrices().length - 1] = (float) object.optDouble("avgPrice");
            }
        }

        timeSharingBean.getTurnovers().add(histogramBean);
        DateUtils.getTimeByMinute(object.optInt("minute"));
        if (object.has("avgPrice")) {
            timeSharingBean.getAverages()[timeSharingBean.getPrices().length == 0 ? 0
                    : timeSharingBean.getPrices().length - 1]
                    = (float) object.optDouble("avgPrice");
        }


        // The last amount entry is overwritten only when the push carries an amount.
        if (object.has("amount")) {
            timeSharingBean.getAmount()[timeSharingBean.getAmount().length == 0
                    ? 0 : timeSharingBean.getAmount().length - 1]
                    = (float) object.optDouble("amount");
        }

        // Widens only; a refreshed lower price never narrows the range back.
        timeSharingBean.setYMaxPrice(timeSharingBean.getYMaxPrice() <= nowPrice ? nowPrice : timeSharingBean.getYMaxPrice());
        timeSharingBean.setYMinPrice(timeSharingBean.getYMinPrice() >= nowPrice ? nowPrice : timeSharingBean.getYMinPrice());
    }

    /**
     * Copies the stock identity into the request parameter, and gives NDO stocks an explicit field
     * list. It does nothing until loadService has created the parameter.
     */
    @Override
    public void initData() {
        if (stockParameter != null) {
            stockParameter.setStockCode(stockCode);
            stockParameter.setStockMarket(stockMarket);
            if (isNdo) {
                stockParameter.setFields("1:2:3:4:5:6:7:8:9:10:11");
            }
        }
    }

    @Override
    public void setPanKouMaxPrice(double panKouMaxPrice) {
        // Used only by the one-day branch of calacCoordinates; -1 means not set.
        this.panKouMaxPrice = panKouMaxPrice;
    }

    @Override
    public void setPanKouMinPrice(double panKouMinPrice) {
        this.panKouMinPrice = panKouMinPrice;
    }

    /**
     * 加载数据请求
     */
    @Override
    public void loadService() {
        // The parameter is created only once and survives stock changes; initData overwrites the
        // code and market on it.
        if (stockParameter == null) {
            stockParameter = new BaseStockChartModuleImpl.BaseStockParameter();
        }
        // Example: stockInfoType starts at 5, so a stock of that class takes the else branch,
        // where the still-null modules are created anyway. Every first call therefore ends with a
        // chart module.
        int stockInfoTypeTemp = StockTypeUtils.getStockInfoType(stockType);
        if (stockInfoTypeTemp != stockInfoType) {
            stockInfoType = stockInfoTypeTemp;
            stockChartModule = ServicesModuleFactory.getInstance().createChartModule(stockType);
            // The presenter registers itself on the new pan kou module so that its pushes reach
            // refresh().
            if (others) {
                stockPanKouService = ServicesModuleFactory.getInstance().createPanKouModule(stockType);
                ((BaseModuleImpl) stockPanKouService).addDataObserver(this);
            }
        } else {
            if (stockChartModule == null) {
                stockChartModule = ServicesModuleFactory.getInstance().createChartModule(stockType);
            }
            if (others && stockPanKouService == null) {
                stockPanKouService = ServicesModuleFactory.getInstance().createPanKouModule(stockType);
                ((BaseModuleImpl) stockPanKouService).addDataObserver(this);
            }
        }

        ((BaseModuleImpl) stockChartModule).addDataObserver((serviceType, flowable) -> {
            // Chart module pushes: only service type 0 is handled. It gets the same setChartData
            // mapping as getChartData's Rx branch, but without the loading indicator or the
            // contrast-data requests.
            switch (serviceType) {
                case 0:
                    disposable.add(
                            flowable.observeOn(SchedulerProvider.getInstance().computation())
                                    .map(obj -> {
                                        boolean results = true;
                                        try {
                                            setChartData(obj);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            results = false;
                                        }
                                        return results;
                                    })
                                    .observeOn(SchedulerProvider.getInstance().ui())
                                    .subscribe(aBoolean -> {
                                        if (hasViewSubscribers()) {
                                            if ((Boolean) aBoolean) {
                                                getView().showChartData();
                                            } else {
                                                getView().showLoadingError();
                                            }
                                        }
                                    }, throwable -> {
                                        if (hasViewSubscribers()) {
                                            getView().showLoadingError();
                                        }
                                    }));
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 根据页面类型切换盘口的请求类型
     *
     * @param serviceType
     */
    @Override
    public void addMXServiceType(int serviceType) {
        // Swaps the service types the pan kou module subscribes to. A request for 4 or 1 removes 5
        // and 0 and adds 1 or 4 depending on QuotationConfigUtils.lowerPart. A request for 0 or 5
        // removes 4 and 1 and adds 5 or 0 depending on Level-2 display. Example: a request for 1
        // with lowerPart false leaves the module on 4. Any other value changes nothing.
        if (stockPanKouService != null) {
            if (serviceType == 4 || serviceType == 1) {
                ((BaseModuleImpl) stockPanKouService).reMoveServiceType(5);
                ((BaseModuleImpl) stockPanKouService).reMoveServiceType(0);
                if (QuotationConfigUtils.lowerPart) {
                    ((BaseModuleImpl) stockPanKouService).reMoveServiceType(4);
                    ((BaseModuleImpl) stockPanKouService).addServiceType(1);
                } else {
                    ((BaseModuleImpl) stockPanKouService).reMoveServiceType(1);
                    ((BaseModuleImpl) stockPanKouService).addServiceType(4);
                }
            } else if (serviceType == 0 || serviceType == 5) {
                ((BaseModuleImpl) stockPanKouService).reMoveServiceType(4);
                ((BaseModuleImpl) stockPanKouService).reMoveServiceType(1);
                if (StockTypeUtils.isLevel2Show(stockType)) {
                    ((BaseModuleImpl) stockPanKouService).addServiceType(5);
                } else {
                    ((BaseModuleImpl) stockPanKouService).addServiceType(0);
                }
            }
        }
    }

    @Override
    public void addTimerRequest(int type) {
        // Only type 0 is registered on the chart module; its pushes are handled by the observer
        // set up in loadService.
        if (type == 0 && stockChartModule != null) {
            ((BaseModuleImpl) stockChartModule).addServiceType(0);
        }
    }


    /**
     * 设置请求类型
     *
     * @param serviceType
     */
    @Override
    public void setLoadServiceType(int serviceType) {
        // Before loadService creates the parameter, this call has no effect.
        if (stockParameter != null) {
            stockParameter.setServiceType(serviceType);
        }
    }

    @Override
    public int getServiceType() {
        // Without a parameter, the chart-type and coordinate logic treats the chart as one-day.
        return stockParameter == null ? 0 : stockParameter.getServiceType();
    }

    /**
     * Maps service type 0 to day count "1" and type 1 to "5". It then marks the requested contrast
     * line on the view, fetches that line's series through the chart module, stores it in the
     * matching fields and redraws through setTodayPoint.
     */
    @SuppressLint("CheckResult")
    @Override
    public void addOneContrastLine(int contrastStock, int serviceType) {
        String dayType = "";
        if (0 == serviceType) {
            dayType = "1";
        } else if (1 == serviceType) {
            dayType = "5";
        }
        // Example: service type 19 leaves dayType empty, so no line is added. The same happens
        // before any chart data has loaded.
        if (VerifyUtils.isEmptyStr(dayType) || stockDetailChartBean == null) return;
        SimpleChartView simpleChartView = ((BaseStockChartFragment) getView()).getSimpleChartView();
        // Case 14 drives the SH line, 15 the SZ line and 16 the CY line. Other values set no flag,
        // but the request below still runs.
        switch (contrastStock) {
            case 14:
                if (simpleChartView != null) {
                    simpleChartView.setNeedSHIndexLine(true);
                }
                mShPricesCheck = true;
                break;
            case 15:
                if (simpleChartView != null) {
                    simpleChartView.setNeedSZIndexLine(true);
                }
                mSzPricesCheck = true;
                break;
            case 16:
                if (simpleChartView != null) {
                    simpleChartView.setNeedCYIndexLine(true);
                }
                mCyPricesCheck = true;
                break;
            default:
                break;
        }
        // Only time-sharing data can carry contrast lines. The module gets the current bean and
        // the day count through the shared parameter before the request is sent.
        if (stockDetailChartBean instanceof TimeSharingBean) {
            if (stockParameter == null) {
                loadService();
            }
            stockParameter.setDetailChartBean(stockDetailChartBean);
            stockParameter.setDayItems(dayType);
            // Clearing the container also disposes every subscription held there, including chart
            // loads still in flight.
            if (disposable.size() > 30) {
                disposable.clear();
            }
            disposable.add(stockChartModule.getChartData(contrastStock)
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .map(obj -> {
                        // Runs on the computation scheduler. A null response bean returns false
                        // and shows an error. Exceptions are only printed, so the map still
                        // returns true.
                        if (hasViewSubscribers()) {
                            TimeSharingBean timeSharingBean = (TimeSharingBean) obj;
                            try {
                                getView().setAddOneContrastLineType(contrastStock, serviceType, stockType);
                                if (timeSharingBean == null) {
                                    return false;
                                }
                                switch (contrastStock) {
                                    case 14:
                                        // The stored series outlive this request, so later redraws
                                        // from setChartData reattach the line for as long as its
                                        // flag stays set.
                                        mShYesPrice = timeSharingBean.getContrast1YesPrice();
                                        mShPrices = timeSharingBean.getSHRelativePrice();
                                        break;
                                    case 15:
                                        mSzYesPrice = timeSharingBean.getContrast2YesPrice();
                                        mSzPrices = timeSharingBean.getSZRelativePrice();
                                        break;
                                    case 16:
                                        mCyYesPrice = timeSharingBean.getContrast3YesPrice();
                                        mCyPrices = timeSharingBean.getCYRelativePrice();
                                        break;
                                    default:
                                        break;
                                }
                                setTodayPoint(timeSharingBean, ((BaseStockChartFragment) getView()).getSimpleChartView());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return true;
                    })
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(aBoolean -> {
                        if (hasViewSubscribers()) {
                            if ((Boolean) aBoolean) {
                                getView().showChartData();
                            } else {
                                getView().showLoadingError();
                            }
                        }
                    }, throwable -> {
                        if (hasViewSubscribers()) {
                            getView().showLoadingError();
                        }
                    }));
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void removeOneContrastLine(int contrastStock, int serverType) {
        // Done first, so the bean no longer carries the removed series when it is redrawn.
        moveContrastLine(contrastStock);
        if (timeSharingBean == null) {
            if (hasViewSubscribers()) {
                getView().showLoadingError();
            }
        } else {

            // Restores the range recorded when data last loaded, so the redraw starts from the
            // stock's own extremes. The pan kou widening is applied again inside calacCoordinates.
            timeSharingBean.setYMaxPrice(currentYMaxPrice);
            timeSharingBean.setYMinPrice(currentYMinPrice);
            disposable.add(Flowable.just(timeSharingBean)
                    .observeOn(SchedulerProvider.getInstance().computation())
                    .map(timeSharingBean -> {
                        if (timeSharingBean == null) {
                            return false;
                        } else {
                            if (hasViewSubscribers()) {
                                setTodayPoint(timeSharingBean,
                                        ((BaseStockChartFragment) getView()).getSimpleChartView());
                            }
                            return true;
                        }
                    })
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(aBoolean -> {
                        if (hasViewSubscribers()) {
                            if (aBoolean) {
                                getView().showChartData();
                            } else {
                                getView().showLoadingError();
                            }
                        }
                    }, throwable -> {
                        if (hasViewSubscribers()) {
                            getView().showLoadingError();
                        }
                    }));

        }
    }

    private void moveContrastLine(int contrastStock) {
        // Turns the view's line flag off, clears the series on the bean and in the stored fields,
        // and zeroes the reference price. The check flag stays set, but because the stored series
        // is now null, setTodayPoint writes null for it anyway.
        SimpleChartView simpleChartView = ((BaseStockChartFragment) getView()).getSimpleChartView();
        switch (contrastStock) {
            case 14:
                if (simpleChartView != null) {
                    simpleChartView.setNeedSHIndexLine(false);
                    // The compared index can be the displayed stock itself, matched
                    // case-insensitively on market plus code; the price line colour is then reset.
                    if ("SH000001".equalsIgnoreCase(stockMarket + stockCode)) {
                        simpleChartView.resetTimePriceLineColor();
                    }
                }

                if (timeSharingBean != null) {
                    timeSharingBean.setSHRelativePrice(null);
                    timeSharingBean.setContrast1YesPrice(0);
                }
                mShYesPrice = 0;
                mShPrices = null;
                break;
            case 15:
                if (simpleChartView != null) {
                    simpleChartView.setNeedSZIndexLine(false);
                    if ("SZ399001".equalsIgnoreCase(stockMarket + stockCode)) {
                        simpleChartView.resetTimePriceLineColor();
                    }
                }
                if (timeSharingBean != null) {
                    timeSharingBean.setSZRelativePrice(null);
                    timeSharingBean.setContrast2YesPrice(0);
                }
                mSzYesPrice = 0;
                mSzPrices = null;
                break;
            case 16:
                if (simpleChartView != null) {
                    simpleChartView.setNeedCYIndexLine(false);
                    if ("SZ399006".equalsIgnoreCase(stockMarket + stockCode)) {
                        simpleChartView.resetTimePriceLineColor();
                    }
                }
                if (timeSharingBean != null) {
                    timeSharingBean.setCYRelativePrice(null);
                    timeSharingBean.setContrast3YesPrice(0);
                }
                mCyYesPrice = 0;
                mCyPrices = null;
                break;
            default:
                break;
        }

    }

    /**
     * 添加实时数据点
     *
     * @param isAddPoint 添加点还是刷新点
     */
    @SuppressLint("CheckResult")
    @Override
    public void addTheCurrentPointToTheEnd(boolean isAddPoint) {
        // Fetches a type 6 snapshot with price, high and low, and merges it into timeSharingBean
        // as an appended or refreshed tail point. On success it redraws. The module is created for
        // stockType on each call, so this works even without the pan kou module.
        BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        parameter.setStockCode(stockCode);
        parameter.setStockMarket(stockMarket);
        parameter.setFields(new int[]{2, 10, 11}); //现价,最高,最低
        // The mapping reads the timeSharingBean field at emission time, not the bean that was
        // current when the request was made.
        disposable.add(StockPanKouStructureUtil.createModule(stockType).getPanKouData(6, parameter)
                .map(fieldBean -> setTheCurrentPointToTheEndData(timeSharingBean, (BaseFieldBean) fieldBean, isAddPoint))
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribeOn(SchedulerProvider.getInstance().ui())
                .subscribe(aBoolean -> {
                    if ((Boolean) aBoolean) {
                        if (hasViewSubscribers()) {
                            setTodayPoint(timeSharingBean, ((BaseStockChartFragment) getView()).getSimpleChartView());
                            getView().showChartData();
                        }
                    } else {
                        getView().showLoadingError();
                    }
                }));

    }

    /**
     * 添加一个实时点
     *
     * @param timeSharingBean
     * @param fieldBean
     * @param isAddPoint
     * @return
     */
    @Override
    public boolean setTheCurrentPointToTheEndData(TimeSharingBean timeSharingBean, BaseFieldBean fieldBean, boolean isAddPoint) {
        // Returns false only for a null bean or field bean. Field beans that are not
        // StockFieldBean leave the now, high and low prices at 0.
        boolean result;
        if (timeSharingBean != null && fieldBean != null) {
            double nowPrice = 0;
            double maxPrice = 0;
            double minPrice = 0;
            if (fieldBean instanceof StockFieldBean) {
                StockFieldBean stockHsFieldBean = (StockFieldBean) fieldBean;
                nowPrice = stockHsFieldBean.getCurPri();
                maxPrice = stockHsFieldBean.getHighPri();
                minPrice = stockHsFieldBean.getLowPri();
            }
            // Both the averages and the dates must be non-empty; otherwise this throws.
            float averPrice = timeSharingBean.getAverages()[timeSharingBean.getAverages().length - 1];
            String date = timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1);

            // The Y range widens to the day's high and low, not just to the current price.
            timeSharingBean.setYMaxPrice((float) (timeSharingBean.getYMaxPrice() <= maxPrice ? maxPrice : timeSharingBean.getYMaxPrice()));
            timeSharingBean.setYMinPrice((float) (timeSharingBean.getYMinPrice() >= minPrice ? minPrice : timeSharingBean.getYMinPrice()));
            if (isAddPoint) {
                timeSharingBean.setPrices(NumberUtils.ArrayIncrease(timeSharingBean.getPrices(), (float) nowPrice));
                if (isCYB || isKCB) {
                    // The minute counter stops growing. For KCB or CYB stocks it stops once it is
                    // 899 or 900; for others, once it is 900. After that the same minute is
                    // appended again. Example: at 899, a CYB stock appends 899 again while other
                    // stocks step to 900.
                    if (addPointDate == 899 || addPointDate == 900) {
                        timeSharingBean.addDate(DateUtils.getTimeByMinute(addPointDate));
                    } else {
                        ++addPointDate;
                        timeSharingBean.addDate(DateUtils.getTimeByMinute(addPointDate));
                    }
                } else {
                    if (addPointDate == 900) {
                        timeSharingBean.addDate(DateUtils.getTimeByMinute(addPointDate));
                    } else {
                        ++addPointDate;
                        timeSharingBean.addDate(DateUtils.getTimeByMinute(addPointDate));
                    }
                }
                // The quote has no average or volume, so the last average is repeated and the
                // previous bar's direction and turnover are copied. This keeps prices, dates,
                // averages and bars the same length.
                timeSharingBean.setAverages(NumberUtils.ArrayIncrease(timeSharingBean.getAverages(), averPrice));
                Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
                histogramBean.setIsUp(timeSharingBean.getTurnovers().get(timeSharingBean.getTurnovers().size() - 1).isUp);
                histogramBean.setTurnover(timeSharingBean.getTurnovers().get(timeSharingBean.getTurnovers().size() - 1).turnover);
                timeSharingBean.getTurnovers().add(histogramBean);
            } else {
                // The refresh path replaces only the last price; dates and bars stay as they are.
                timeSharingBean.getPrices()[timeSharingBean.getPrices().length - 1] = (float) nowPrice;
                timeSharingBean.getAverages()[timeSharingBean.getAverages().length - 1] = averPrice;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Live tail points are used only for one-day charts of stocks that are neither boards nor HK.
     */
    private boolean isNotAddAlastPoint() {
        return StockTypeUtils.isBk(stockType) || StockTypeUtils.isHK(stockType)
                || getServiceType() != 0;
    }

    /**
     * 在最后添加或刷新一个实时点
     */
    private void addALastPoint() {
        // Compares the response's last minute with addPointDate. An equal or later minute, or no
        // bean yet, adopts the response; isAddPoint is then true only if an earlier minute
        // existed. An earlier minute means live points have run ahead, so only the last slot is
        // patched. Example: the first load at 840 adopts with isAddPoint false; a response at 841
        // adopts with isAddPoint true; a response at 841 after the tail reached 843 patches.
        boolean isAddPoint = false;
        if (stockDetailChartBean instanceof TimeSharingBean) {
            TimeSharingBean reqTimeSharingBean = (TimeSharingBean) stockDetailChartBean;
            String reqDate = reqTimeSharingBean.getDates().get(reqTimeSharingBean.getDates().size() - 1);
            int reqDatei = DateUtils.getIntDate(reqDate);
            if (timeSharingBean == null || reqDatei >= addPointDate) {
                isAddPoint = addPointDate > 0;
                addPointDate = reqDatei;
                timeSharingBean = reqTimeSharingBean;
            } else if (reqDatei < addPointDate) {
                if (isNotAddAlastPoint()) {
                    return;
                }
                isAddPoint = false;
                // The patch copies the response's now price, average price and last turnover bar
                // into the existing last slot, so live points added in the meantime are kept.
                timeSharingBean.getPrices()[timeSharingBean.getPrices().length - 1] =
                        (float) reqTimeSharingBean.getNowPrice();
                timeSharingBean.getAverages()[timeSharingBean.getAverages().length - 1] =
                        reqTimeSharingBean.getAveragePrice();
                if (StockTypeUtils.isIndex(stockType)) {
                    timeSharingBean.getLxValues()[timeSharingBean.getLxValues().length - 1] = reqTimeSharingBean.getLxValues()[timeSharingBean.getLxValues().length - 2];
                }

                Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();

                histogramBean.setIsUp(reqTimeSharingBean.getTurnovers()
                        .get(reqTimeSharingBean.getTurnovers().size() - 1).isUp);
                histogramBean.setTurnover(reqTimeSharingBean.getTurnovers()
                        .get(reqTimeSharingBean.getTurnovers().size() - 1).turnover);
                timeSharingBean.getTurnovers()
                        .set(timeSharingBean.getTurnovers().size() - 1,
                                reqTimeSharingBean.getTurnovers().get(reqTimeSharingBean.getTurnovers().size() - 1));
            }

        }
        // A live quote is fetched only while the last drawn minute falls in trading status: the HK
        // check for GGT stocks, the HS check for all others.
        if (!isNotAddAlastPoint()) {
            if (timeSharingBean != null && timeSharingBean.getDates().size() > 0) {
                int date = DateUtils.getIntDate(timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1));
                if (StockTypeUtils.isGGT(stockType)) {
                    if (DateUtils.isHkStatus(date)) {
                        addTheCurrentPointToTheEnd(isAddPoint);
                    }
                } else if (DateUtils.isHsStatus(date)) {
                    addTheCurrentPointToTheEnd(isAddPoint);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setAnEmptyChart() {
        // Asks for a single snapshot field, 4 for QQQH views and 12 otherwise, to build a
        // placeholder chart. Results are applied only while no bean has loaded, so a chart that
        // arrives first is never replaced. Without the pan kou module, the view gets null
        // directly.
        if (stockPanKouService != null && hasViewSubscribers()) {
            int[] fields;
            if (((BaseTkDetailFragment) getView()).isQQQH()) {
                fields = new int[]{4};
            } else if (((BaseTkDetailFragment) getView()).isHK()) {
                fields = new int[]{12};
            } else {
                fields = new int[]{12};
            }

            BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
            parameter.setStockCode(stockCode);
            parameter.setStockMarket(stockMarket);
            parameter.setFields(fields);
            disposable.add(stockPanKouService.getPanKouData(6, parameter)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(baseFieldBean -> {
                        if (timeSharingBean == null && hasViewSubscribers()) {
                            getView().setAnEmptyChartData((BaseFieldBean) baseFieldBean);
                        }
                    }, throwable -> {
                        if (timeSharingBean == null && hasViewSubscribers()) {
                            getView().setAnEmptyChartData(null);
                        }
                    }));

        } else if (hasViewSubscribers()) {
            getView().setAnEmptyChartData(null);
        }


    }

    /**
     * 请求盘口明细数据
     *
     * @param parameter
     */
    @SuppressLint("CheckResult")
    @Override
    public void getHandicapDetailsData(int serviceType, BasePanKouModuleImpl.PanKouModuleParameter parameter) {
        // Types 0, 5 and 4 use the callback request, with or without a parameter, handled by
        // PanKouDataCallBack. All other types use the Rx stream, where an emitted
        // ResponseException becomes an error, a DealDetailsBean becomes the view's boolean result,
        // and anything else is cast to a Publisher and flattened.
        if (stockPanKouService == null || !hasViewSubscribers()) return;
        if (serviceType != 0 && serviceType != 5 && serviceType != 4) {
            disposable.add(stockPanKouService.getPanKouData(serviceType, parameter)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .flatMap(new Function<Object, Publisher<?>>() {
                        @Override
                        public Publisher<?> apply(Object o) throws Exception {
                            if (o instanceof ResponseException) {
                                return Flowable.error((ResponseException) o);
                            } else if (o instanceof DealDetailsBean) {
                                return Flowable.just(hasViewSubscribers() &&
                                        getView().setTimeShareDetailData(serviceType, (DealDetailsBean) o));
                            }
                            return (Publisher<?>) o;
                        }
                    })
                    .subscribe(object -> {
                        if (hasViewSubscribers()) {
                            // The flattened item is cast to boolean; a non-boolean item throws
                            // here.
                            getView().updateDetailsData(serviceType, (boolean) object);
                        }
                    }, throwable -> {
                        if (hasViewSubscribers()) {
                            getView().updateDetailsData(serviceType, false);
                        }
                    }));
        } else {
            if (parameter == null) {
                stockPanKouService.reqPanKouData(serviceType, new PanKouDataCallBack(serviceType));
            } else {
                stockPanKouService.reqPanKouData(serviceType, parameter, new PanKouDataCallBack(serviceType));
            }
        }
    }


    //************************ 获取大单数据 ****************************//
    private LargeRetailBean mRetailBean;
    /**
     * Cached quote for the large-order chart. It is reused while its id starts with stockCode and
     * ends with stockMarket.
     */
    private QuoteItem quoteItem;

    /**
     * 获取大单数据
     */
    @Override
    public void getLargeRetailData() {
        // Clearing the bean makes the next chart request start at index 0, so the first response,
        // with begin 0, rebuilds the data from scratch.
        mRetailBean = null;
        loadLv2FundsData();
        loadRetailChartData();
    }


    /**
     * 获取资金流向
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadLv2FundsData() {
        // An empty or missing list is ignored, and errors are ignored. The first model is shown
        // through the handler thread, and a null model shows an empty AddValueModel.
        String[] params = {stockMarket, stockCode};
        SzyRxRequestHandler.getInstance().sendRequest(
                2006,
                params,
                new RxCallback<Object>() {
                    @Override
                    public void success(Object response) {
                        if (response == null || ((AddValueResponse) response).list == null || ((AddValueResponse) response).list.size() <= 0)
                            return;
                        AddValueModel model = ((AddValueResponse) response).list.get(0);
                        JalvirexInitializer.getInstance().getHandler().post(() -> {
                            if (model != null) {
                                if (hasViewSubscribers()) {
                                    getView().showLV2FoundData(model);
                                }
                            } else {
                                if (hasViewSubscribers()) {
                                    getView().showLV2FoundData(new AddValueModel());
                                }
                            }
                        });
                    }

                    @Override
                    public void error(Exception e) {
                    }
                });
    }


    /**
     * 加载大单图表数据
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadRetailChartData() {
        if (!hasViewSubscribers()) return;
        // True when there is no cached quote or it belongs to another stock. The quote is then
        // fetched first, and the chart request is chained inside its success.
        boolean aBoolean = !(quoteItem != null
                && quoteItem.id != null
                && quoteItem.id.startsWith(stockCode)
                && quoteItem.id.endsWith(stockMarket));
        if (aBoolean) {
            String[] params = new String[]{stockMarket, stockCode};
            SzyRxRequestHandler.getInstance().sendRequest(2000, params, new RxCallback<Object>() {
                @Override
                public void success(Object response) {
                    QuoteResponse item = (QuoteResponse) response;
                    // An empty quote list stops the chain before the chart request, so quoteItem
                    // keeps its old value.
                    if (item.quoteItems == null || item.quoteItems.size() == 0) return;
                    quoteItem = item.quoteItems.get(0);
                    // The start index is the number of dates already held, so only newer points
                    // are asked for. Example: 120 held dates send "120".
                    String startIndex = "0";
                    if (mRetailBean != null) {
                        startIndex = mRetailBean.getDates().size() + "";
                    }
                    Object[] params = new Object[]{quoteItem, "ChartTypeOneDay", startIndex, "-1"};
                    SzyRxRequestHandler.getInstance().sendRequest(2007, params, new RxCallback<Object>() {
                        @Override
                        public void success(Object response) {
                            addValueChartRespon(response);
                        }

                        @Override
                        public void error(Exception e) {
                        }
                    });
                }

                @Override
                public void error(Exception e) {
                }
            });
        } else {
            String startIndex = "0";
            if (mRetailBean != null) {
                startIndex = mRetailBean.getDates().size() + "";
            }
            Object[] params = new Object[]{quoteItem, "ChartTypeOneDay", startIndex, "-1"};
            SzyRxRequestHandler.getInstance().sendRequest(2007, params, new RxCallback<Object>() {
                @Override
                public void success(Object response) {
                    addValueChartRespon(response);
                }

                @Override
                public void error(Exception e) {
                }
            });
        }
    }


    /**
     * Each row is time, then very big, big, middle and small flows. A response with begin 0 starts
     * a new bean, while a nonzero begin appends to the existing bean. With no bean to append to, a
     * nonzero begin is dropped.
     */
    private void addValueChartRespon(Object response) {
        if (response instanceof ChartSubResponse) {
            ChartSubResponse chartSubResponse = (ChartSubResponse) response;
            String[][] line = chartSubResponse.line;
            if (line != null && line.length != 0) {
                int resultStart = chartSubResponse.begin;
                if (resultStart == 0 || mRetailBean != null) {
                    if (resultStart == 0) {
                        mRetailBean = new LargeRetailBean();
                    }
                    // Only the first character of the status is read; 2 or 3 marks the stock
                    // suspended, and an empty status counts as 0.
                    int firsState = NumberUtils.parseInt(VerifyUtils.isEmptyStr(quoteItem.status) ? "0" : quoteItem.status.substring(0, 1));
                    mRetailBean.setSuspension(firsState == 2 || firsState == 3);
                    mRetailBean.setType(stockType);
                    float[] veryBigFlows = new float[line.length];
                    float[] bigFlows = new float[line.length];
                    float[] middleFlows = new float[line.length];
                    float[] smallFlows = new float[line.length];
                    for (int i = 0; i < line.length; i++) {
                        String[] onePoint = line[i];
                        String time = onePoint[0];
                        mRetailBean.getDates().add(time);
                        String veryBigIn = onePoint[1];
                        veryBigFlows[i] = NumberUtils.parseFloat(veryBigIn);
                        String bigIn = onePoint[2];
                        bigFlows[i] = NumberUtils.parseFloat(bigIn);
                        String middleIn = onePoint[3];
                        middleFlows[i] = NumberUtils.parseFloat(middleIn);
                        String smallIn = onePoint[4];
                        smallFlows[i] = NumberUtils.parseFloat(smallIn);
                    }
                    if (resultStart == 0) {
                        mRetailBean.setVeryBigFlows(veryBigFlows);
                        mRetailBean.setBigFlows(bigFlows);
                        mRetailBean.setMiddleFlows(middleFlows);
                        mRetailBean.setSmallFlows(smallFlows);
                    } else {
                        // Example: 120 held points plus a 3-row response with begin 120 give
                        // arrays of 123 entries, matching the 123 dates.
                        float[] tempArray = new float[mRetailBean.getVeryBigFlows().length + veryBigFlows.length];
                        System.arraycopy(mRetailBean.getVeryBigFlows(), 0, tempArray, 0, mRetailBean.getVeryBigFlows().length);
                        System.arraycopy(veryBigFlows, 0, tempArray, mRetailBean.getVeryBigFlows().length, veryBigFlows.length);
                        mRetailBean.setVeryBigFlows(tempArray);

                        tempArray = new float[mRetailBean.getBigFlows().length + bigFlows.length];
                        System.arraycopy(mRetailBean.getBigFlows(), 0, tempArray, 0, mRetailBean.getBigFlows().length);
                        System.arraycopy(bigFlows, 0, tempArray, mRetailBean.getBigFlows().length, bigFlows.length);
                        mRetailBean.setBigFlows(tempArray);

                        tempArray = new float[mRetailBean.getMiddleFlows().length + middleFlows.length];
                        System.arraycopy(mRetailBean.getMiddleFlows(), 0, tempArray, 0, mRetailBean.getMiddleFlows().length);
                        System.arraycopy(middleFlows, 0, tempArray, mRetailBean.getMiddleFlows().length, middleFlows.length);
                        mRetailBean.setMiddleFlows(tempArray);

                        tempArray = new float[mRetailBean.getSmallFlows().length + smallFlows.length];
                        System.arraycopy(mRetailBean.getSmallFlows(), 0, tempArray, 0, mRetailBean.getSmallFlows().length);
                        System.arraycopy(smallFlows, 0, tempArray, mRetailBean.getSmallFlows().length, smallFlows.length);
                        mRetailBean.setSmallFlows(tempArray);
                    }
                    if (mRetailBean != null && hasViewSubscribers()) {
                        getView().setLargeRetailChartData(mRetailBean);
                        getView().showLargeRetailChart();
                    }
                }
            }
        }
    }

    @Override
    public void onRelease() {
        // Subscriptions are cleared before the modules are released, so no pending result reaches
        // a released module's stream.
        disposable.clear();
        if (stockChartModule != null) {
            ((BaseModuleImpl) stockChartModule).onRelease();
        }
        if (stockPanKouService != null) {
            ((BaseModuleImpl) stockPanKouService).onRelease();
        }
    }

    @Override
    public void onPause() {
        // Pause and resume only stop and restart the modules; subscriptions and the drawn bean are
        // kept.
        if (stockChartModule != null) {
            ((BaseModuleImpl) stockChartModule).onStop();
        }
        if (stockPanKouService != null) {
            ((BaseModuleImpl) stockPanKouService).onStop();
        }
    }

    @Override
    public void onResume() {
        if (stockChartModule != null) {
            ((BaseModuleImpl) stockChartModule).onResume();
        }
        if (stockPanKouService != null) {
            ((BaseModuleImpl) stockPanKouService).onResume();
        }
    }

    @Override
    public TimeSharingBean getTimeSharingBean() {
        // Returns the field itself, so callers share the object that live points keep mutating.
        return timeSharingBean;
    }

    @Override
    public void refresh(int serviceType, @NonNull Flowable flowable) {
        // Pan kou pushes of types 0, 1, 4 and 5 are handed to the view as deal details on the ui
        // scheduler; other types are ignored.
        switch (serviceType) {
            case 0:
            case 1:
            case 4:
            case 5:
                if (hasViewSubscribers()) {
                    disposable.add(flowable
                            .observeOn(SchedulerProvider.getInstance().ui())
                            .map(object -> hasViewSubscribers()
                                    && getView().showTimeShareDetailsData(serviceType, (DealDetailsBean) object))
                            .subscribe(aBoolean -> {
                                if (hasViewSubscribers()) {
                                    getView().updateDetailsData(serviceType, (Boolean) aBoolean);
                                }
                            }, throwable -> {
                                if (hasViewSubscribers()) {
                                    getView().updateDetailsData(serviceType, false);
                                }
                            }));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Remembers the requested service type, so each callback result is reported for that detail
     * type.
     */
    private class PanKouDataCallBack implements ICallBack {
        private int serviceType;

        public PanKouDataCallBack(int serviceType) {
            this.serviceType = serviceType;
        }

        @Override
        public void successCallBack(Object obj) {
            // Only a DealDetailsBean leads to a view update; any other object produces no update.
            if (obj instanceof DealDetailsBean && hasViewSubscribers()) {
                getView().setTimeShareDetailData(serviceType, (DealDetailsBean) obj);
                getView().updateDetailsData(serviceType, true);
            }
        }

        @Override
        public void failCallBack(String errorCode, String errorInfo) {
            if (hasViewSubscribers()) {
                getView().updateDetailsData(serviceType, false);
            }
        }
    }
}
