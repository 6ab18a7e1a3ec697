/*
 * Fetches and renders a one-day time-share chart for one stock in a multi-stock list, and unless
 * chart-only also its quote header. Each constructor builds a chart module and, where needed, a
 * pan-kou module, and registers observers that pass their Flowables to showTimeShare or
 * showPanKou. loadChartTimeShareData also pulls data once directly. Chart points are laid out on
 * the computation scheduler and the view is invalidated on the UI scheduler, with the
 * subscriptions collected in one disposable container. Live pushes enter through register and
 * initPush, pass through an IPushAnalysisUtils that reads this object's getters, and come back
 * through showPanKouData, all gated by isVisible.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.util;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;

import com.android.thinkive.framework.push.interfaces.IPush;
import com.android.thinkive.framework.push.interfaces.IPushLifeCycle;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.DLOG;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.MultiplesStocksAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockPanKouStructureUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.IPushAnalysisUtils;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * description：自选多股中分时图数据获取的工具类
 */
public class AsynchronousSimpleChartUtil implements IPush, IPushDataCallBack, NetworkManager.IPush, IPushLifeCycle {

    private final String TAG = AsynchronousSimpleChartUtil.class.getSimpleName();

    /**
     * 当前股票的详情
     */
    private BasicStockBean stockBean;

    /**
     * Source of time-share data; its registered observer feeds each emission into showTimeShare.
     */
    private SimpleChartModule<StockDetailChartBean> chartModule;

    /**
     * Source of quote-header data; it is null only when the second constructor gets onlyChart
     * true.
     */
    private PanKouModule mPanKouModule;

    /**
     * Request reused for every chart fetch; it is built once in the constructor with the stock's
     * code, market and field list.
     */
    private BaseStockChartModuleImpl.BaseStockParameter parameter;

    /**
     * Field ids for the pan-kou request, chosen by stock type and subtype.
     */
    private int[] panKouFields;

    /**
     * Holds the subscriptions made by showTimeShare and showPanKou so cleanDisposable can clear
     * them together.
     */
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();

    /**
     * Row whose header views showPanKouData updates; the overloads that take a bare chart view set
     * it to null, so header updates are skipped.
     */
    private MultiplesStocksAdapter.MultiplesStocksViewHolder holder;

    /**
     * Chart the rendering writes to; a load method must set it before showTimeShare's pipeline
     * runs, because the mapping step uses it directly.
     */
    private SimpleChartView mSimpleChartView;

    /**
     * When false, new data and pushes are ignored; starts true.
     */
    private boolean isVisible = true;

    /**
     * 为true时只加载分时图，不加载盘口数据
     */
    private boolean onlyChart;

    /**
     * Price used for the empty chart and returned to the push parser; it starts as the stock's
     * last close and is replaced by the pre-close value of each StockFieldBean shown.
     */
    private double lastPrice = 0;

    /**
     * Set once from the stock type; HK or GGT makes the empty chart use GGT_ONE_DAY.
     */
    private boolean isHK = false;

    private boolean isGGT = false;

    /**
     * Last parsed time-share data, kept so the push parser can read it through getTimeShareBean.
     */
    private TimeSharingBean sharingBean;

    /**
     * 数据源
     */
    private int sourceType;

    /**
     * Parses pushed quotes for this stock and calls back into this object; both constructors
     * create it.
     */
    private IPushAnalysisUtils pushAnalysisUtils;

    /**
     * Last StockFieldBean shown, exposed through getBaseFieldBean.
     */
    private StockFieldBean baseFieldBean;

    /**
     * Always builds both the chart and the pan-kou modules. sourceType is not assigned here and
     * keeps its default 0, so initPush, cancelPush, register and unRegister take none of their
     * branches for objects made this way.
     */
    public AsynchronousSimpleChartUtil(@NonNull BasicStockBean stockBean) {
        this.stockBean = stockBean;
        chartModule = ServicesModuleFactory.getInstance().createChartModule(stockBean.getType());
        ((BaseModuleImpl) chartModule).addServiceType(0);
        ((BaseModuleImpl) chartModule).addDataObserver((serviceType, flowable) -> showTimeShare(flowable));
        parameter = new BaseStockChartModuleImpl.BaseStockParameter();
        parameter.setServiceType(0);
        parameter.setStockCode(stockBean.getCode());
        parameter.setStockMarket(stockBean.getMarket());
        StringBuilder builder = new StringBuilder();
        // The field list becomes "1:2:3:4:5:6:7:8:9:10:11", the numbers 1 through 11 joined by
        // colons.
        parameter.setFields(builder.append("1").append(":").append("2").append(":").append("3").append(":")
                .append("4").append(":").append("5").append(":").append("6").append(":").append("7").append(":")
                .append("8").append(":").append("9").append(":").append("10").append(":").append("11").toString());
        if (StockTypeUtils.isHK(this.stockBean.getType())) {
            isHK = true;
        }
        if (StockTypeUtils.isGGT(this.stockBean.getType())) {
            isGGT = true;
        }
        mPanKouModule = StockPanKouStructureUtil.createModule(stockBean.getType());
        panKouFields = StockPanKouStructureUtil.createParam(stockBean.getType(), stockBean.getSubType());
        ((BaseModuleImpl) mPanKouModule).addServiceType(6);
        ((BaseModuleImpl) mPanKouModule).addDataObserver((serviceType, flowable) -> showPanKou(flowable));


        // The callback is set so parsed pushes reach showPanKouData and the getters below.
        pushAnalysisUtils = IPushAnalysisUtils.createIPushAnalysisUtils(stockBean.getMarket(), stockBean.getCode(), stockBean.getType());
        pushAnalysisUtils.setDataCallBack(this);
    }

    /**
     * Same setup as the other constructor, but it reads the current data source type, which picks
     * the push transport. It skips the pan-kou module when onlyChart is true.
     */
    public AsynchronousSimpleChartUtil(boolean onlyChart, @NonNull BasicStockBean stockBean) {
        this.stockBean = stockBean;
        this.onlyChart = onlyChart;
        sourceType = DataSource.getInstance().getSourceType();
        parameter = new BaseStockChartModuleImpl.BaseStockParameter();
        parameter.setServiceType(0);
        parameter.setStockCode(stockBean.getCode());
        parameter.setStockMarket(stockBean.getMarket());
        StringBuilder builder = new StringBuilder();
        parameter.setFields(builder.append("1").append(":").append("2").append(":").append("3").append(":")
                .append("4").append(":").append("5").append(":").append("6").append(":").append("7").append(":")
                .append("8").append(":").append("9").append(":").append("10").append(":").append("11").toString());
        if (StockTypeUtils.isHK(this.stockBean.getType())) {
            isHK = true;
        }
        if (StockTypeUtils.isGGT(this.stockBean.getType())) {
            isGGT = true;
        }
        chartModule = ServicesModuleFactory.getInstance().createChartModule(stockBean.getType());
        ((BaseModuleImpl) chartModule).addServiceType(0);
        ((BaseModuleImpl) chartModule).addDataObserver((serviceType, flowable) -> showTimeShare(flowable));
        // Skipping this leaves mPanKouModule and panKouFields null. The load and show methods
        // check onlyChart before using them, and onResume and onStop null-check the module.
        if (!onlyChart) {
            mPanKouModule = StockPanKouStructureUtil.createModule(stockBean.getType());
            panKouFields = StockPanKouStructureUtil.createParam(stockBean.getType(), stockBean.getSubType());
            ((BaseModuleImpl) mPanKouModule).addServiceType(6);
            ((BaseModuleImpl) mPanKouModule).addDataObserver((serviceType, flowable) -> showPanKou(flowable));
        }
        pushAnalysisUtils = IPushAnalysisUtils.createIPushAnalysisUtils(stockBean.getMarket(), stockBean.getCode(), stockBean.getType());
        pushAnalysisUtils.setDataCallBack(this);
    }

    /**
     * Subscribes to live quotes for this stock. With source type 1 the request depends on the
     * stock type, type 2 goes to TCPManager, and other values do nothing. Exceptions in the type-1
     * branch are caught and printed, so the caller sees none.
     */
    @Override
    public void initPush() {
        if (sourceType == 1) {
            String code = stockBean.getCode();
            String mMarket = stockBean.getMarket();
            String mType = stockBean.getType() + "";
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(mMarket) &&
                    !TextUtils.isEmpty(mType)) {
                DLOG.i(TAG, "-----行情注册LV1推送----" +  mMarket + code);
                try {
                    ArrayList<String> pushInfoList = new ArrayList<>();
                    StockTypeUtils.type2int(mType);
                    // QH stocks send only the code through the QH request, HK stocks send a fixed
                    // tag followed by the padded code, and every other type sends market and code
                    // joined.
                    if (StockTypeUtils.isQH(mType)) {
                        pushInfoList.add(code);
                        SubscribePrice.sendSubQQQHRequest(pushInfoList);
                    } else if (StockTypeUtils.isHK(mType)) {
                        pushInfoList.add("TS000004");
                        StringBuilder stringBuilder = new StringBuilder(code);
                        // Right-pads the code with NUL characters to eight characters: a
                        // 5-character code gains three, and a code of eight or more is left as is.
                        while (stringBuilder.length() < 8) {
                            stringBuilder.append("\0");
                        }
                        pushInfoList.add(stringBuilder.toString());
                        SubscribePrice.sendSubRequest(pushInfoList);
                    } else {
                        String marketCode;
                        // GGT puts "0" between market and code, so market M and code C give "M0C";
                        // other types give "MC".
                        if (StockTypeUtils.isGGT(mType)) {
                            marketCode = mMarket + "0" + code;
                            pushInfoList.add(marketCode);
                        } else {
                            marketCode = mMarket + code;
                            pushInfoList.add(marketCode);
                        }
                        SubscribePrice.sendSubRequest(pushInfoList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (sourceType == 2) {
            // The subscription key is the code, a dot and the lower-cased market, e.g. code 123456
            // and market XY give "123456.xy"; cancelPush builds the same key.
            TCPManager.getInstance().subscribe(stockBean.getCode() + "." + stockBean.getMarket().toLowerCase());
        }
    }

    /**
     * Undoes initPush for the active source: type 2 also clears the NetworkManager push listener,
     * and type 1 cancels through SubscribePrice.
     */
    @Override
    public void cancelPush() {
        if (stockBean != null) {
            if (sourceType == 2) {
                TCPManager.getInstance().unsubscribe(new String[]{stockBean.getCode() + "." + stockBean.getMarket().toLowerCase()});
                NetworkManager.getInstance().setIPush(null);
            } else if (sourceType == 1) {
                SubscribePrice.cancelRequest();
            }
        }
    }

    /**
     * Attaches this object as the push receiver: for type 2 through NetworkManager, which then
     * calls push, and for type 1 through PushMangerHelper, which then calls pushQuotationData.
     * Every instance registers under the same class-name key.
     */
    @Override
    public void register() {
        if (sourceType == 2) {
            NetworkManager.getInstance().setIPush(this);
        } else if (sourceType == 1){
            PushMangerHelper.getInstance().register(AsynchronousSimpleChartUtil.class.getSimpleName(), this);
        }
    }

    /**
     * Reverses register with the same per-source calls and key.
     */
    @Override
    public void unRegister() {
        if (sourceType == 2) {
            NetworkManager.getInstance().setIPush(null);
        } else if (sourceType == 1){
            PushMangerHelper.getInstance().unRegister(AsynchronousSimpleChartUtil.class.getSimpleName());
        }
    }

    /**
     * Binds the utility to a list row and fetches once. The chart data is pulled directly into
     * showTimeShare, and unless onlyChart the pan-kou data is requested with service type 6 and
     * fed to showPanKou. A null holder or chart view returns without changing state.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void loadChartTimeShareData(MultiplesStocksAdapter.MultiplesStocksViewHolder holder) {
        if (holder == null || holder.simpleChartView == null) return;
        this.holder = holder;
        mSimpleChartView = holder.simpleChartView;
        // Reset to the last close on each load, so the empty-chart fallback has a price before any
        // header data arrives.
        lastPrice = stockBean.getLastClosePrice();
        showTimeShare(chartModule.getChartData(parameter));

        if (!onlyChart) {
            BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
            parameter.setStockCode(stockBean.getCode());
            parameter.setStockMarket(stockBean.getMarket());
            parameter.setFields(panKouFields);
            showPanKou(mPanKouModule.getPanKouData(6, parameter));
        }
    }

    /**
     * Chart-only binding: it clears holder, so showPanKouData updates no header views, and fetches
     * only chart data.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    public void loadChartTimeShareData(SimpleChartView simpleChartView) {
        if (simpleChartView == null) return;
        this.holder = null;
        mSimpleChartView = simpleChartView;
        lastPrice = stockBean.getLastClosePrice();
        showTimeShare(chartModule.getChartData(parameter));
    }

    /**
     * Draws a placeholder chart without fetching: HK or GGT stocks use GGT_ONE_DAY, others
     * AB_ONE_DAY, labelled with the last close price.
     */
    public void loadEmptyChart(MultiplesStocksAdapter.MultiplesStocksViewHolder holder) {
        if (holder == null || holder.simpleChartView == null) return;
        this.holder = holder;
        mSimpleChartView = holder.simpleChartView;
        mSimpleChartView.setStockType(stockBean.getType());
        mSimpleChartView.setSubType(stockBean.getSubType());
        lastPrice = stockBean.getLastClosePrice();
        if (isGGT || isHK) {
            mSimpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
        } else {
            mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
        }
        // lastPrice + "" gives Java's default double text, so 12.5 becomes "12.5".
        mSimpleChartView.setFenshiSimpleChartViewEmpty(stockBean.getType(), lastPrice + "");
        mSimpleChartView.invalidateAllView();
    }

    /**
     * Placeholder for a bare chart view; unlike the holder overload, it clears holder and sets
     * neither stock type nor subtype on the view.
     */
    public void loadEmptyChart(SimpleChartView simpleChartView) {
        if (simpleChartView == null) return;
        this.holder = null;
        mSimpleChartView = simpleChartView;
        lastPrice = stockBean.getLastClosePrice();
        if (isGGT || isHK) {
            mSimpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
        } else {
            mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
        }
        mSimpleChartView.setFenshiSimpleChartViewEmpty(stockBean.getType(), lastPrice + "");
        mSimpleChartView.invalidateAllView();
    }

    /**
     * Renders one time-share result. The mapping step casts the emission to TimeSharingBean,
     * configures the chart and computes its coordinates off the UI thread, and the UI step only
     * invalidates. Any error, including a failed cast, shows the empty chart with lastPrice.
     */
    private void showTimeShare(Flowable flowable) {
        if (!isVisible) {
            return;
        }
        disposable.add(flowable.observeOn(SchedulerProvider.getInstance().computation())
                .flatMap((Function<StockDetailChartBean, Flowable<Boolean>>) stockDetailChartBean -> {
                    // Stored before layout, so getTimeShareBean sees the latest data even if a
                    // later step fails.
                    sharingBean = (TimeSharingBean) stockDetailChartBean;
                    int longitudeNum = 5;
                    mSimpleChartView.setStockType(stockBean.getType());
                    mSimpleChartView.setSubType(stockBean.getSubType());
                    // The chart type is picked in this order: GGT, HK, HG, a point count equal to
                    // PO268_DAY's, then AB_ONE_DAY as the default.
                    if (StockTypeUtils.isGGT(stockBean.getType())) {
                        mSimpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
                    } else if (StockTypeUtils.isHK(stockBean.getType())) {
                        mSimpleChartView.setChartType(SimpleChartView.ChartType.HK_ONE_DAY);
                    } else if (StockTypeUtils.isHG(stockBean.getType())) {
                        // For HG, a day with fewer points than HG_DAY's full count also sets the
                        // point number, so the chart is sized to the points received.
                        if (sharingBean.getDrawPointSize() < SimpleChartView.ChartType.HG_DAY.getPointNum()) {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                            mSimpleChartView.setPointNumbers(sharingBean.getDrawPointSize());
                        } else {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                        }
                    } else if (sharingBean.getDrawPointSize() == SimpleChartView.ChartType.PO268_DAY.getPointNum()) {
                        mSimpleChartView.setChartType(SimpleChartView.ChartType.PO268_DAY);
                    } else {
                        mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                    }
                    // Price data and coordinate values are set before calculationTimeChartValues
                    // works on sharingBean, and its results go back into the view through
                    // setCoordinatesValues.
                    mSimpleChartView.setPriceData(sharingBean);
                    mSimpleChartView.calacCoordinatesValues(sharingBean);
                    KLinesUtils.calculationTimeChartValues(sharingBean,
                            sharingBean.getDrawPointSize() == SimpleChartView.ChartType.PO268_DAY.getPointNum(),
                            stockBean.getType(), 0, 5, longitudeNum,
                            sharingBean.getYMaxPrice(), sharingBean.getYMinPrice(),
                            sharingBean.getYMaxTurnover());
                    mSimpleChartView.setCoordinatesValues(sharingBean);
                    return Flowable.just(true);
                }).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(result -> mSimpleChartView.invalidateAllView(),
                        throwable -> mSimpleChartView.setFenshiSimpleChartViewEmpty(stockBean.getType(), lastPrice + "")));
    }

    /**
     * Renders quote-header emissions on the UI scheduler and ignores emissions that are not a
     * BaseFieldBean. On error, the bound row's rate label is reset to zeros.
     */
    @SuppressLint("SetTextI18n")
    private void showPanKou(Flowable flowable) {
        if (!isVisible) {
            return;
        }
        // Checked here as well because showDetailsData can call this in chart-only mode.
        if (onlyChart) return;
        disposable.add(flowable.observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(obj -> {
                    if (obj instanceof BaseFieldBean)
                        showPanKouData((BaseFieldBean) obj);
                }, throwable -> {
                    if (holder != null && holder.mStockPriceChangeRate != null)
                        holder.mStockPriceChangeRate.setText("0.00  0.00%");
                }));
    }

    /**
     * Updates the bound row's header from a field bean. Only a StockFieldBean supplies values; any
     * other bean leaves price and change at 0, which gives the zero label and the neutral
     * background. lastPrice and baseFieldBean are updated even when holder is null.
     */
    @SuppressLint("SetTextI18n")
    private void showPanKouData(BaseFieldBean bean) {
        double curPri = 0;
        double change = 0;
        double changePer = 0;
        String stockName =  null;
        String stockLongName =  null;
        if (bean instanceof StockFieldBean) {
            StockFieldBean fieldBean = (StockFieldBean) bean;
            curPri = fieldBean.getCurPri();
            change = fieldBean.getChange();
            changePer = fieldBean.getChangePer();
            lastPrice = fieldBean.getPrec();
            stockName = fieldBean.getStockName();
            stockLongName = fieldBean.getStockLongName();
            baseFieldBean = fieldBean;
        }
        if (holder != null) {
            String changeRatePrice;
            if (curPri == 0) {
                changeRatePrice = "0.00  0.00%";
            } else {
                // The text is the price formatted for the stock type, two spaces, then the change
                // ratio times 100 with "%": a ratio of 0.0123 is formatted from 1.23.
                changeRatePrice = NumberUtils.format(curPri, stockBean.getType()) + "  " + NumberUtils.format(100 * changePer, 2, false) + "%";
            }
            holder.mStockPriceChangeRate.setText(changeRatePrice);
            // The long name wins over the short name when it is non-empty, and the chosen name is
            // also written back into stockBean.
            String name = stockName;
            if (!TextUtils.isEmpty(stockLongName)) {
                name = stockLongName;
            }
            if (!VerifyUtils.isEmptyStrEx(name)) {
                stockBean.setName(name);
                holder.mStockName.setText(name);
            }
            // The background colour follows the sign of change: the up colour above zero, the down
            // colour below, and the third colour at exactly zero.
            if (change > 0) {
                ViewCompat.setBackground(holder.mHeadRl, new ColorDrawable(QuotationConfigUtils.sPriceUpColorInt));
            } else if (change < 0) {
                ViewCompat.setBackground(holder.mHeadRl, new ColorDrawable(QuotationConfigUtils.sPriceDownColorInt));
            } else {
                ViewCompat.setBackground(holder.mHeadRl, new ColorDrawable(QuotationConfigUtils.sPricelowColorInt));
            }
        }
    }

    /**
     * Type-1 push entry point; data is forwarded to the parser only while visible.
     */
    @Override
    public void pushQuotationData(int type, @NonNull JSONObject object) {
        if (pushAnalysisUtils != null && isVisible) {
            pushAnalysisUtils.pushQuotationData(type, object);
        }
    }

    /**
     * description：释放线程资源
     */
    public void cleanDisposable() {
        // Pauses the modules and the parser first, then releases the parser's own subscriptions
        // and this object's.
        onStop();
        if (pushAnalysisUtils != null) {
            pushAnalysisUtils.cleanDisposable();
        }
        disposable.clear();
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Also starts or stops the modules, so toggling visibility resumes or pauses fetching and not
     * only rendering.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
        if (isVisible) {
            onResume();
        } else {
            onStop();
        }
    }

    /**
     * The null checks matter because mPanKouModule is absent in chart-only mode.
     */
    public void onResume() {
        if (chartModule != null) {
            ((BaseModuleImpl) chartModule).onResume();
        }
        if (mPanKouModule != null) {
            ((BaseModuleImpl) mPanKouModule).onResume();
        }
    }

    /**
     * Does not clear subscriptions; cleanDisposable does that.
     */
    public void onStop() {
        if (chartModule != null) {
            ((BaseModuleImpl) chartModule).onStop();
        }
        if (mPanKouModule != null) {
            ((BaseModuleImpl) mPanKouModule).onStop();
        }
        if (pushAnalysisUtils != null) {
            pushAnalysisUtils.onStop();
        }
    }

    @Override
    public boolean isAllowPushDetails() {
        return true;
    }

    /**
     * Wraps the details bean in a Flowable and routes it through showPanKou, so it is shown only
     * if it is a BaseFieldBean.
     */
    @Override
    public void showDetailsData(int serviceType, DealDetailsBean data) {
        if (isVisible) {
            showPanKou(Flowable.just(data));
        }
    }

    @Override
    public void updateDetailsUi(int serviceType) {

    }

    /**
     * These getters let the push parser read the latest chart data, chart view, field bean and
     * price; the two deal getters return null.
     */
    @Override
    public TimeSharingBean getTimeShareBean() {
        return sharingBean;
    }

    @Override
    public DealDetailsBean getDealBean() {
        return null;
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        return null;
    }

    @Override
    public SimpleChartView getPushSimpleChartView() {
        return mSimpleChartView;
    }

    @Override
    public BaseFieldBean getBaseFieldBean() {
        return baseFieldBean;
    }

    @Override
    public void onChartRefresh() {

    }

    /**
     * Push-parser callback; null beans and pushes arriving while hidden are dropped.
     */
    @Override
    public void showPanKouData(int pushId, BaseFieldBean fieldBean) {
        if (!ObjectUtil.isNUll(fieldBean) && isVisible) {
            showPanKouData(fieldBean);
        }
    }

    @Override
    public void showServiceTime(int pushId, String time) {

    }

    @Override
    public double getLastPrice() {
        return lastPrice;
    }

    @Override
    public int getPushServiceType() {
        return 1;
    }

    /**
     * Type-2 push entry point, reached through NetworkManager after register; data is forwarded
     * only while visible.
     */
    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> bidItems, ArrayList<OrderQuantityItem> askItems) {
        if (pushAnalysisUtils != null && isVisible) {
            pushAnalysisUtils.push(quoteItem, bidItems, askItems);
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {

    }
}
