package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.MapDataUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller.StockChartHorizontalFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.StockDetailPanKouBean;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockPanKouStructureUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description:K线
 */
public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack, BSAutoRefreshCallBack {
    private StockChartHorizontalFragmentController mController = null;
    private SimpleChartModule mServiceChart = null;
    private SimpleChartView mSimpleChartView = null;
    private TimeSharingBean timeSharingBean;
    private TimeSharingBean reqTimeSharingBean;
    private KLineBean kLineBean;
    private TextView mBeforeRehabilitationTv;
    private TextView mAfterRehabilitationTv;

    private int typeInt = -1;
    /**
     * This is both the page size and the paging step. It grows by 310 on every page load.
     */
    private int count = 310;//每页加载数据量
    private int lastCount = 0;
    private boolean isPageLoad = false;
    /**
     * In getHorizonChartData, a value of 1 selects the unadjusted chart and its label.
     */
    public int rorType = 2; //默认为2:前复权；3:后复权
    private boolean isQQQH = false;
    private boolean isHK = false;
    private boolean isNDOC = false;
    private boolean isBk = false;
    private boolean isIndex = false;

    private CompositeDisposable disposable = new CompositeDisposable();
    private BaseStockChartModuleImpl.BaseStockParameter moduleParameter = null;
    private boolean isLevel2 = false;
    private PanKouModule wdDetailService;
    private StockFieldBean fieldBean = new StockFieldBean();
    private int addPointDate;
    private boolean isAddPoint;
    boolean isShowDetailsTab = false;
    private boolean isKCB;
    private boolean isCYB;
    private boolean isHasUpdateDetails;
    private int mWdMxCheckedType;

    public void getHorizonChartData(int serviceType, boolean isShowLoading) {
        // The first matching flag decides the branch, checked in this order: isNDOC, isQQQH, isHK,
        // then the rest.
        if (isNDOC){
            if (serviceType == 0){
                getParam().setServiceType(0);
                getHandicapDetailsData();

            }

            getChartData(serviceType, isShowLoading, mServiceChart);

        } else if(isQQQH){
            if (serviceType == 2 || serviceType == 3 || serviceType == 4) {
                getChartData(serviceType, isShowLoading, mServiceChart);

            }else if (serviceType == 0){
                //查五档
                getChartData(serviceType, isShowLoading, mServiceChart);
                getParam().setServiceType(0);
                getHandicapDetailsData();

            }

        } else if (isHK){
            // For HK K-line types, rorType 1 loads the unadjusted chart. rorType 2 or 3 highlights
            // its label and loads through getRORChartData.
            if (serviceType == 2 || serviceType == 3 || serviceType == 4 || serviceType == 13 || serviceType == 9 || serviceType == 10 || serviceType == 11 || serviceType == 12 || serviceType == 18) {
                if (rorType == 1) {
                    getChartData(serviceType, isShowLoading, mServiceChart);
                    changeRehabilitationTvColor(getNoRehabilitationTv());
                } else {
                    if (rorType == 3) {
                        changeRehabilitationTvColor(mAfterRehabilitationTv);
                    } else if (rorType == 2) {
                        changeRehabilitationTvColor(mBeforeRehabilitationTv);
                    }
                    getRORChartData(serviceType, isShowLoading);
                }

            }else if (serviceType == 1 || serviceType == 0) {
                getChartData(serviceType, isShowLoading, mServiceChart);
                if (serviceType == 0) {
                    if (typeInt != 106) {
                        getParam().setServiceType(0);
                        getHandicapDetailsData();
                    }
                }
            }

        }else {
            if (serviceType == 2 || serviceType == 3 || serviceType == 4 || serviceType == 13 || serviceType == 9 || serviceType == 10 || serviceType == 11 || serviceType == 12 || serviceType == 18) {
                // Adjusted K-lines are requested only for the SH, SZ, HK and SK markets. Other
                // markets always get the plain chart, whatever rorType is.
                if ("SH".equals(getStockMarket()) || "SZ".equals(getStockMarket()) || "HK".equals(getStockMarket()) || "SK".equals(getStockMarket())) {
                    if (rorType == 1) {
                        changeRehabilitationTvColor(getNoRehabilitationTv());
                        getChartData(serviceType, isShowLoading, mServiceChart);
                    } else {
                        if (rorType == 3) {
                            changeRehabilitationTvColor(mAfterRehabilitationTv);
                        } else if (rorType == 2) {
                            changeRehabilitationTvColor(mBeforeRehabilitationTv);
                        }
                        getRORChartData(serviceType, isShowLoading);
                    }
                } else {
                    getChartData(serviceType, isShowLoading, mServiceChart);
                }

            }else if (serviceType == 1 || serviceType == 0) {
                getChartData(serviceType, isShowLoading, mServiceChart);
                // Index stocks and typeInt 71 skip the five-level and detail panel.
                if (serviceType == 0 && !isIndex) {
                    if (typeInt != 71) {
                        reqWdMxDatas();
                    }

                }
            }
        }
    }

    /**
     * Restores the five-level or detail tab saved for this market and code. Checking an unchecked
     * button is left to trigger the load. An already checked button would not fire a check change,
     * so the request is sent here instead.
     */
    public void reqWdMxDatas() {
        mWdMxCheckedType = DetailStateCache.getInstance().getWudMingxTabSelectType(getStockMarket() + getStockCode());
        if (mWdMxCheckedType == FenShiChartFragment.TIME_SHARE_DETAIL_CHECKED) {

            isShowDetailsTab = true;
            isHasUpdateDetails = false;
            RadioButton mxrb = (RadioButton) findViewById(R.id.fragment_chart_visible_details_rb);
            if (!mxrb.isChecked()) {
                mxrb.setChecked(true);
            } else {
                // The detail list uses 30 rows per page and service type 4.
                setPageNum(30);
                getParam().setCurPage(getCurPage());
                getParam().setPageNum(getPageNum());
                getParam().setServiceType(4);
                getHandicapDetailsData();
            }


        } else {
            isShowDetailsTab = false;
            RadioButton wdrb = (RadioButton) findViewById(R.id.fragment_chart_visible_handicap_rb);
            if (!wdrb.isChecked()) {
                wdrb.setChecked(true);
            } else {
                // The five-level panel uses service type 5 for Level-2 and 0 otherwise.
                getParam().setServiceType(isLevel2 ? 5 : 0);
                getHandicapDetailsData();
            }

        }
    }
    /**
     * @description: 获取K线
     */
    @SuppressLint("CheckResult")
    public void getChartData(int serviceType, boolean isShowLoading, SimpleChartModule chartModule) {
        // A false isShowLoading means a page load. setChartData then skips choosing the chart
        // type, so the zoomed K-line view is not reset.
        isPageLoad = !isShowLoading;//isShowLoading为false代表翻页加载
        if (isShowLoading) {
            showLoading();
        } else {
            if (isHK||isBk){
                // Paging for HK or plate stocks grows both values by 310 per page. After two page
                // loads, count is 930 and lastCount is 620.
                count = count + 310;
                lastCount = lastCount + 310;
            }else {
                switch (serviceType){
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 18:
                        count = count + 310;
                        lastCount = lastCount + 310;
                        break;
                    default:
                        // Day, week and month paging grows count by 310. It also re-anchors
                        // lastCount on the earliest loaded bar, because dates.get(0) is parsed as
                        // an int. The next request therefore continues from the oldest date
                        // already shown.
                        count = count + 310;
                        if(kLineBean != null) {
                            // This needs a non-empty date list. get(0) on an empty list throws
                            // inside this paging branch.
                            String date = kLineBean.getDates().get(0);
                            lastCount = NumberUtils.parseInt(date);
                    }
                        break;
                }

            }
        }
        moduleParameter.setServiceType(serviceType);
        // The fragment's service type is stored as well, because the error handler below branches
        // on getServiceType() rather than on the argument.
        setServiceType(serviceType);
        // Each service type maps to a kType string. 2, 3 and 4 map to "1", "2" and "3". 9, 10, 11,
        // 12 and 18 map to "5", "15", "30", "60" and "120". 13 maps to "1". Types 0 and 1 keep the
        // previous kType.
        switch (serviceType) {

            case 2:
                moduleParameter.setkType("1");
                break;
            case 3:
                moduleParameter.setkType("2");
                break;
            case 4:
                moduleParameter.setkType("3");
                break;
            case 9:
                moduleParameter.setkType("5");
                break;
            case 10:
                moduleParameter.setkType("15");
                break;
            case 11:
                moduleParameter.setkType("30");
                break;
            case 12:
                moduleParameter.setkType("60");
                break;
            case 13:
                moduleParameter.setkType("1");
                break;
            case 18:
                moduleParameter.setkType("120");
                break;
            default:
                break;
        }
        moduleParameter.setFqType(getRorType());
        moduleParameter.setCount(count + "");

        // Source type 1 sends the paging counter as lastCount. Source type 2 sends the current
        // minute time instead. Any other source leaves whatever lastCount the parameter already
        // held.
        int dataType = DataSource.getInstance().getSourceType();
        if (dataType == 1) {
            moduleParameter.setLastCount(lastCount + "");
        } else if (dataType == 2) {
            moduleParameter.setLastCount(DateUtils.getStrTimeMinTime());
        }
        /** 请求数据并添加今日点**/
        disposable.add(chartModule.getChartData(moduleParameter)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(obj -> {
                    // A null result only hides the loading popup and keeps the previous chart
                    // data.
                    if (obj != null) {
                        setChartData(obj);
                        // Contrast data is requested only for the one-day chart, and only after
                        // its data has been set.
                        if (serviceType == 0){
                            getContrastChartData();
                        }
                        autoGetBsIndexData();
                    } else {
                        mSimpleChartView.hideLoadingPop();
                    }
                }, throwable -> {

                    // For isNDOC, isHK and isQQQH, the time-sharing error draws an empty chart
                    // from the quote. Other service types draw an empty five-day chart.
                    if (isNDOC || isHK || isQQQH) {
                        if (getServiceType() == 0) {
                            setAnEmptyChart();

                        } else {

                            // The empty bean marks that an empty chart has been drawn. Later
                            // errors for the same fragment skip redrawing and take no action.
                            if (timeSharingBean == null) {
                                timeSharingBean = new TimeSharingBean();
                                if (mSimpleChartView != null) {
                                    mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                                    mSimpleChartView.setFiveSimpleChartViewEmpty();
                                    showChartData();

                                }
                            }
                        }
                    } else if (getServiceType() == 0 || getServiceType() == 1) {
                        if (timeSharingBean == null) {
                            timeSharingBean = new TimeSharingBean();
                            if (getServiceType() == 0) {
                                setAnEmptyChart();
                            }else {
                                if (mSimpleChartView != null){
                                    mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                                    mSimpleChartView.setFiveSimpleChartViewEmpty();
                                    showChartData();
                                }


                            }
                        } else {
                            loadingFinish();
                        }
                    }  else {
                        // A K-line error shows the error view only when no bars have been loaded
                        // yet. Otherwise the loaded bars stay and loading just finishes.
                        if (kLineBean == null) {
                            showLoadingError();
                        } else {
                            loadingFinish();
                        }
                    }
                }));

    }

    /**
     * Draws an empty one-day chart, labelled with a price taken from quote request 6. The chart is
     * also drawn with "0" when that request fails.
     */
    @SuppressLint("CheckResult")
    private void setAnEmptyChart() {
        // Without wdDetailService nothing is requested and no empty chart is drawn.
        if(wdDetailService!=null){
            disposable.add( wdDetailService.getPanKouData(6)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(obj-> {
                        if (mSimpleChartView != null) {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                            // A null or empty quote list falls back to "0" as the price shown on
                            // the empty chart.
                            ArrayList<StockDetailPanKouBean> list = (ArrayList<StockDetailPanKouBean>) obj;
                            if (list != null && list.size() > 0) {
                                StockDetailPanKouBean bean = list.get(0);
                                Map<String, String> dataMap = bean.getDataMap();
                                // For isQQQH the price comes from field 4 of the quote map. All
                                // other markets read field 12. Both are formatted by typeInt.
                                if (isQQQH) {
                                    mSimpleChartView.setFenshiSimpleChartViewEmpty(typeInt, NumberUtils.format(MapDataUtils.getDataFromMapByField(4, dataMap), typeInt));

                                }else if (isHK) {
                                    mSimpleChartView.setFenshiSimpleChartViewEmpty(typeInt, NumberUtils.format(MapDataUtils.getDataFromMapByField(12, dataMap), typeInt));
                                } else {
                                    mSimpleChartView.setFenshiSimpleChartViewEmpty(typeInt, NumberUtils.format(MapDataUtils.getDataFromMapByField(12, dataMap), typeInt));
                                }
                            }else {
                                mSimpleChartView.setFenshiSimpleChartViewEmpty(typeInt, "0");
                            }
                            showChartData();
                        }
                    }, throwable -> {

                        if (mSimpleChartView != null){
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                            mSimpleChartView.setFenshiSimpleChartViewEmpty(typeInt, "0");
                            showChartData();
                        }

                    }));

        }
    }

    /**
     * @description: 获取前、后复权K线
     */
    @SuppressLint("CheckResult")
    public void getRORChartData(int serviceType, boolean isShowLoading) {
        isPageLoad = !isShowLoading;
        if (isShowLoading) {
            showLoading();
        } else {
            if (isHK||isBk){
                count = count + 310;
                lastCount = lastCount + 310;
            }else {
                switch (serviceType){
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 18:
                        count = count + 310;
                        lastCount = lastCount + 310;
                        break;
                    default:
                        // Unlike getChartData, day, week and month paging here leaves count
                        // unchanged. Only lastCount is re-anchored on the earliest loaded date.
                        if(kLineBean != null) {
                            String date = kLineBean.getDates().get(0);
                            lastCount = NumberUtils.parseInt(date);
                        }
                        break;
                }

            }
        }
        moduleParameter.setServiceType(serviceType);
        switch (serviceType) {
            case 2:
                moduleParameter.setkType("1");
                break;
            case 3:
                moduleParameter.setkType("2");;
                break;
            case 4:
                moduleParameter.setkType("3");
                break;
            default:
                break;
        }
        moduleParameter.setFqType(getRorType());
        moduleParameter.setCount(count + "");
        moduleParameter.setLastCount(lastCount + "");
        disposable.add(mServiceChart.getChartData(moduleParameter)
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(obj -> {
                    if (obj != null) {
                        setChartData(obj);
                        autoGetBsIndexData();
                    }else {
                        mSimpleChartView.hideLoadingPop();
                    }
                }, throwable -> {
                    // Every error here shows the loading error, even when adjusted bars are
                    // already on screen.
                    showLoadingError();
                }));


    }

    /**
     * reqTimeSharingBean keeps the latest response, so addALastPoint can compare it with the
     * series already shown.
     */
    public void setChartData(Object obj) {
        mSimpleChartView.setStockType(typeInt);
        if (obj instanceof TimeSharingBean) {
            timeSharingBean = (TimeSharingBean) obj;
            reqTimeSharingBean = timeSharingBean;
        } else if (obj instanceof KLineBean) {
            kLineBean = (KLineBean) obj;
        }
        // The chart type is picked only on a first load. Page loads keep the view's current type.
        if (!isPageLoad) {
            switch (moduleParameter.getServiceType()) {
                case 0:
                    // isKCB is derived, not passed in. It is true when the point count equals
                    // PO268_DAY's point number and isCYB is false.
                    isKCB = timeSharingBean.getDrawPointSize()==SimpleChartView.ChartType.PO268_DAY.getPointNum() && !isCYB;
                    if (typeInt != 99&&typeInt != 98) {
                        if (StockTypeUtils.isHG(typeInt)){
                            // For HG stocks with fewer points than HG_DAY holds, the view is told
                            // the actual point count.
                            if (timeSharingBean.getDrawPointSize()<SimpleChartView.ChartType.HG_DAY.getPointNum()){
                                mSimpleChartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                                mSimpleChartView.setPointNumbers(timeSharingBean.getDrawPointSize());
                            }else {
                                mSimpleChartView.setChartType(SimpleChartView.ChartType.HG_DAY);
                            }

                        }else  if (isHK) {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.HK_ONE_DAY);
                        }else if (isCYB||isKCB){
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.PO268_DAY);
                            if (isKCB){
                                mSimpleChartView.setZoomViewVisibility(View.GONE);
                            }
                        } else {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                        }
                    }else {
                        mSimpleChartView.setChartType(SimpleChartView.ChartType.GGT_ONE_DAY);
                    }
                    // Today's trailing point is merged only on a first one-day load, after the
                    // chart type is set.
                    addALastPoint();
                    break;
                case 1:
                    if (typeInt != 99 && typeInt != 98) {
                        if (isHK) {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.HK_FIVE_DAY);

                        } else if (StockTypeUtils.isHG(typeInt)) {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                            if (timeSharingBean.getDrawPointSize()>0){
                                mSimpleChartView.setPointNumbers(timeSharingBean.getDrawPointSize());

                            }
                        }else {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                        }
                    }else {
                        mSimpleChartView.setChartType(SimpleChartView.ChartType.GGT_FIVE_DAY);
                    }

                    break;
                case 2:
                case 3:
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    mSimpleChartView.setChartType(SimpleChartView.ChartType.LANDSPACE_K_DAY);
                    break;
                default:
                    break;
            }
        }
        // Time-sharing types draw today's point and register the chart with the hosting activity.
        // Every other type draws K-line bars.
        if (moduleParameter.getServiceType() == 0 || moduleParameter.getServiceType() == 1) {

            setTodayPoint();
            // getContext() is cast without a type check, so the host must be a
            // StockDetailsHorizontalFragmentActivity.
            StockDetailsHorizontalFragmentActivity mActivity = (StockDetailsHorizontalFragmentActivity) getContext();
            if (mActivity != null) {
                mActivity.registerListener(1575321,mSimpleChartView, mController);
            }
        } else {
            showKChartData();
            // Buy/sell points appear only on service type 2, when the config enables them, and
            // never for index stocks.
            if (moduleParameter.getServiceType() == 2 && QuotationConfigUtils.isShowBuySellPoint) {
                if (StockTypeUtils.isIndex(typeInt)) {
                    mSimpleChartView.setIsShowBuySellPoint(false);
                } else {
                    mSimpleChartView.setIsShowBuySellPoint(true);
                    if (obj instanceof KLineBean) {
                        List<String> dates = ((KLineBean) obj).getDates();
                        if (dates != null && dates.size() > 0) {
                            // The buy/sell point window is derived from the last bar's date,
                            // offset by -89 days for the start and 0 days for the end.
                            String beginDate = DateUtils.getTimeBeforeByDays(dates.get(dates.size() - 1), -89);
                            String endDate = DateUtils.getTimeBeforeByDays(dates.get(dates.size() - 1), 0);
                            SimpleChartUtil.sendMsgToH5GetBSPoint(mSimpleChartView, getStockCode(), getStockType(), beginDate, endDate);

                        }

                    }

                }
            } else {
                mSimpleChartView.setIsShowBuySellPoint(false);

            }

        }


    }
    private void addALastPoint() {
                // This requires reqTimeSharingBean to be set and to hold at least one date. Taking
                // get(size - 1) on an empty list throws.
                String reqDate = reqTimeSharingBean.getDates().get(reqTimeSharingBean.getDates().size()-1);
            int reqDatei = DateUtils.getIntDate(reqDate);
        // When the response is for the same day as, or a later day than, the last added point, it
        // replaces the whole series and marks isAddPoint. An older response keeps the current
        // series and only overwrites its last price, average and turnover entry.
        if (timeSharingBean==null || (reqDatei >= addPointDate)){
                    addPointDate = reqDatei;
                    timeSharingBean = reqTimeSharingBean;
                    isAddPoint = true;
                }else  if (reqDatei < addPointDate) {
                        // 请求的数据比已加点的日期早：只用请求数据更新最后一个点
                        isAddPoint = false;
                        timeSharingBean.getPrices()[timeSharingBean.getPrices().length-1]=(float)reqTimeSharingBean.getNowPrice();
                        timeSharingBean.getAverages()[timeSharingBean.getAverages().length-1]=reqTimeSharingBean.getAveragePrice();
                        Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
                        histogramBean.setIsUp(reqTimeSharingBean.getTurnovers().get(reqTimeSharingBean.getTurnovers().size()-1).isUp);
                        histogramBean.setTurnover(reqTimeSharingBean.getTurnovers().get(reqTimeSharingBean.getTurnovers().size()-1).turnover);
                        timeSharingBean.getTurnovers().set(timeSharingBean.getTurnovers().size()-1,reqTimeSharingBean.getTurnovers().get(reqTimeSharingBean.getTurnovers().size()-1));
                }


        // The current point is appended only when the last date passes the status check.
        // isHkStatus applies to GGT stocks and isHsStatus to all others.
        if (timeSharingBean.getDates().size()>0){
            int date = DateUtils.getIntDate(timeSharingBean.getDates().get(timeSharingBean.getDates().size()-1));

            if (StockTypeUtils.isGGT(typeInt)){
                 if (DateUtils.isHkStatus( date)){
                    addTheCurrentPointToTheEnd();
                }

            } else  {
                if (DateUtils.isHsStatus( date)){
                    addTheCurrentPointToTheEnd();
                }
            }
        }
    }
    /**
     * Fetches quote fields 2, 10 and 11, then lets setTheCurrentPointToTheEndData merge them.
     * Today's point is redrawn only when that returns true.
     */
    private void addTheCurrentPointToTheEnd() {
        BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        parameter.setStockCode(getStockCode());
        parameter.setStockMarket(getStockMarket());
        parameter.setFields(new int[]{2, 10, 11});
        // Both subscription and delivery use the UI scheduler, so the map step does not run on a
        // background scheduler set here.
        disposable.add(StockPanKouStructureUtil.createModule(typeInt).getPanKouData(6,parameter)
                .map(fieldBean -> setTheCurrentPointToTheEndData(fieldBean))
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribeOn(SchedulerProvider.getInstance().ui())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        setTodayPoint();

                    }
                }));
    }


}
