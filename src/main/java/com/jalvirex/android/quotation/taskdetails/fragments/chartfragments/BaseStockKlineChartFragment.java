/*
 * Base for K-line chart fragments: it resolves the stock type, chart module and request
 * parameters, asks a chart service for candle data, and draws that data into the simple chart view
 * with a sub-chart indicator chosen from preferences. A request goes through getChartData. The
 * data is parsed and laid out on the computation scheduler. Then, on the UI scheduler, the code
 * requests buy/sell points and chip data and settles the loading bar. All these subscriptions
 * share one CompositeDisposable, which fragmentOnPause clears so that late results are dropped.
 * onActivityCreated runs initObject, initViews, initData and then setListeners, in that order.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.concurrent.HqExecutorUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.HqWidgetMsgSender;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event.DetailMaLineDataBean;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 个股K线图表基类
 */
public abstract class BaseStockKlineChartFragment extends BaseStockChartFragment {

    protected BaseStockChartModuleImpl.BaseStockParameter stockParameter;
    protected KLineBean kLineBean;
    protected StockDetailChartBean stockDetailChartBean;
    protected int sumViewChartType = 0;
    /**
     * Created in initObject from the factory for the current type and released in
     * fragmentOnRelease.
     */
    protected SimpleChartModule stockChartModule = null;
    //统一管理图表数据请求的订阅
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * K线类型
     */
    private String kLineType;

    /**
     * 股票信息类型
     */
    protected int mTempStockInfoType = -1;


    /**
     * Returning true after findViews tells the caller that the view was set up here.
     */
    @Override
    public boolean onMyCreateView(@NonNull LayoutInflater inflater, View convertView, Bundle savedInstanceState) {
        //不手动请求实时数据
        isRequestRealTime = false;
        findViews();
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化变量
        initObject();
        // 初始化View
        initViews();
        // 初始化页面
        initData();
        // 设置监听
        setListeners();
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initObject() {
        super.initObject();
        // Type flags and the chart module depend on mTypeInt, so super.initObject must run first
        // to fill in the stock identity.
        isQQQH = StockTypeUtils.isQH(mTypeInt);
        isHK = StockTypeUtils.isHK(mTypeInt);
        // Kept across repeated initObject calls so that a parameter object a subclass has already
        // filled in is not replaced.
        if (stockParameter == null) {
            stockParameter = new BaseStockChartModuleImpl.BaseStockParameter();
        }
        mTempStockInfoType = StockTypeUtils.getStockInfoType(mTypeInt);
        stockChartModule = ServicesModuleFactory.getInstance().createChartModule(mTypeInt);
    }

    /**
     * 显示数据加载等待条
     */
    private void showChartLoading() {
        // Only a GONE bar is shown. A bar left INVISIBLE by closeChartLoading stays hidden.
        if (mLoadingBar != null && mLoadingBar.getVisibility() == View.GONE) {
            mLoadingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭数据加载等待条
     */
    private void closeChartLoading() {
        if (mLoadingBar != null) {
            mLoadingBar.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 获取图表数据，子类能重写此方法。
     *
     * @param isReLoadData 重新加载数据：true；否则：false
     */

    @SuppressLint("CheckResult")
    public void getChartData(boolean isReLoadData, BaseStockChartModuleImpl service) {
        // isShowLoading is cleared before showLoading, which hides the chart view until
        // loadingFinish or showLoadingError shows it again.
        if (isReLoadData) {
            isShowLoading = false;
            showLoading();
        }
        if (service != null) {
            // Gives the service a fresh KLineBean before each request so that data from the
            // previous request does not carry over.
            service.setKLineBean(new KLineBean());
            showChartLoading();
            disposable.add(service
                    .getChartData(stockParameter)
                    .observeOn(SchedulerProvider.getInstance().computation())//接收到计算线程
                    .flatMap(obj -> {
                        // Any exception while parsing or laying out is only printed. The stream
                        // still emits the current kLineBean, which may be the one from the
                        // previous load if obj was not a KLineBean.
                        if (obj != null) {
                            try {
                                setChartData(obj);
                                calacCoordinates(kLineBean);
                                showKlineDf();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return Flowable.just(kLineBean);
                    })
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(kData -> {
                        // Buy/sell points, chip data and automatic BS index data apply only
                        // outside NDO mode. The BS index request is further limited to
                        // DayKChartFragment with service type 2.
                        if (kData != null) {
                            if (!isNDO) {
                                setMegBuySell();
                                sendMsgToH5GetCC();
                                if (this instanceof DayKChartFragment) {
                                    if (getServiceType() == 2) {
                                        autoGetBsIndexData();
                                    }
                                }
                            }
                            loadingFinish();
                        } else {
                            showLoadingError();
                        }
                        closeChartLoading();
                    }, throwable -> {
                        closeChartLoading();
                        if (kLineBean == null)
                            showLoadingError();
                    }));
        }
    }

    /**
     * 图表数据
     *
     * @param obj
     */
    public void setChartData(Object obj) {
        // The cast fails for any object that is not a StockDetailChartBean. A non-KLineBean result
        // leaves kLineBean unchanged.
        stockDetailChartBean = (StockDetailChartBean) obj;
        if (stockDetailChartBean instanceof KLineBean) {
            kLineBean = (KLineBean) stockDetailChartBean;
        }

        if (mSimpleChartView != null) {
            mSimpleChartView.setChartType(SimpleChartView.ChartType.VERTICAL_K_DAY);
            mSimpleChartView.setStockType(mTypeInt);
            mSimpleChartView.setKData(kLineBean, true);

            // ma加载完成后，通知H5绘制
            List<CandleLine.CandleLineBean> candleLineBeans = kLineBean.getCandleLineDataList();
            if (candleLineBeans != null && candleLineBeans.size() > 0) {
                // Passes the index of the last candle. For example, 120 candles give 119.
                HqWidgetMsgSender.send_w005(this, new DetailMaLineDataBean(getMarket(), getCode(), candleLineBeans.size() - 1, kLineBean));
            }
        }
    }

    /**
     * 显示买卖点
     */
    private void setMegBuySell() {
        // 接H5买卖点接口
        boolean isRequestBuySellPoint = false;

        // Buy/sell points are requested only for kLineType "1" and only when the config flag is
        // on. Every other case turns them off below.
        if ("1".equals(kLineType) && QuotationConfigUtils.isShowBuySellPoint) {// 日k
            isRequestBuySellPoint = true;// 加载买卖点
        } else {
            isRequestBuySellPoint = false;// 不加载买卖点
        }

        if (isRequestBuySellPoint) {
            if (StockTypeUtils.isIndex(mTypeInt)) {// 过滤指数
                mSimpleChartView.setIsShowBuySellPoint(false);
            } else {
                mSimpleChartView.setIsShowBuySellPoint(true);
                List<String> dates = kLineBean.getDates();
                if (dates != null && dates.size() > 0) {
                    // The range uses offsets of -89 and 0 days from the date of the last candle,
                    // so it is anchored to the newest data and not to today.
                    String beginDate = DateUtils.getTimeBeforeByDays(dates.get(dates.size() - 1), -89);
                    String endDate = DateUtils.getTimeBeforeByDays(dates.get(dates.size() - 1), 0);
                    SimpleChartUtil.sendMsgToH5GetBSPoint(mSimpleChartView, mCode, mType, beginDate, endDate);
                }
            }

        } else {
            mSimpleChartView.setIsShowBuySellPoint(false);
        }
    }


    /**
     * 显示K线数据
     *
     * @param isInit
     */
    private void showKChartCrucialData(boolean isInit) {
        // Here the sub-chart is drawn before the coordinates are recomputed, which is the reverse
        // of the order in getChartData.
        mSimpleChartView.setKData(kLineBean, isInit);
        showKlineDf();
        calacCoordinates(kLineBean);
    }

    /**
     * 计算坐标
     *
     * @param mLineBean
     */
    public void calacCoordinates(KLineBean mLineBean) {
        // Order matters: the view computes its own coordinate values, the candle values are then
        // calculated from the view's current draw index and visible count, and the result is
        // pushed back to the view.
        if (mLineBean != null && mSimpleChartView != null) {
            mSimpleChartView.calacCoordinatesValues(mLineBean);
            KLinesUtils.calacCandleChartCoordinatesValues(stockParameter.getServiceType(), mTypeInt,
                    mSimpleChartView.getDrawCandleIndex(),
                    mSimpleChartView.getCandleShowNums(), mLineBean, mLineBean.getYMaxPrice(),
                    mLineBean.getYMinPrice(), mLineBean.getYMaxTurnover(), 4);
            mSimpleChartView.setCoordinatesValues(mLineBean);
        }
    }

    /**
     * 展示加载中...
     */
    public void showLoading() {
        if (mSimpleChartView != null) {
            mSimpleChartView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示网络出错...
     */
    public void showLoadingErrorPre() {
        if (mSimpleChartView != null) {
            mSimpleChartView.setFiveSimpleChartViewEmpty();
            mSimpleChartView.setVisibility(View.VISIBLE);
            mSimpleChartView.invalidateAllView();
        }
    }

    /**
     * 展示网络出错...
     */
    public void showLoadingError() {
        if (mSimpleChartView != null) {
            mSimpleChartView.setFiveSimpleChartViewEmpty();
            mSimpleChartView.setVisibility(View.VISIBLE);
            mSimpleChartView.invalidateAllView();

        }

        if (mLoadingBar != null) {
            mLoadingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置副图指标线数据
     */
    public void showIndicatorLine() {
        // Does nothing until loadingFinish has run once. The work is done on a background
        // executor, not the UI thread.
        if (isShowLoadFinished) {
            HqExecutorUtil.EXECUTOR.submit(new Runnable() {
                @Override
                public void run() {
                    sumViewChartType = PreferencesUtil.getInt(mActivity,
                            "optional_k_type", 0);
                    calacCoordinates(kLineBean);
                    SimpleChartUtil.setSubViewDefInfoData(sumViewChartType,
                            mSimpleChartView, true);
                    showKlineDf();
                    mSimpleChartView.invalidateAllView();
                }
            });
        }
    }

    /**
     * 数据加载完毕,隐藏“加载中...”图标
     */
    public void loadingFinish() {
        // Marks loading as finished so that showIndicatorLine will run on later resumes.
        isShowLoadFinished = true;
        if (mLoadingBar != null) {
            mLoadingBar.setVisibility(View.GONE);
        }
        if (mSimpleChartView != null) {
            mSimpleChartView.setVisibility(View.VISIBLE);
            mSimpleChartView.resetKLineFunction();
            mSimpleChartView.invalidateAllView();
        }
    }

    /**
     * 画副图表数据
     */
    public void showKlineDf() {
        if (mSimpleChartView != null) {
            // A stored indicator type is reset to 0 and saved back when its name key is empty, or
            // when that indicator's switch is false. The switch is assumed on when it was never
            // stored.
            sumViewChartType = PreferencesUtil.getInt(mActivity,
                    "optional_k_type", 0);
            if (sumViewChartType != 0) {
                String keyValue = SimpleChartUtil.getSumViewChartType(sumViewChartType);
                if (!TextUtils.isEmpty(keyValue)) {
                    boolean isOpen = PreferencesUtil
                            .getBoolean(mActivity, keyValue, true);
                    if (!isOpen) {
                        sumViewChartType = 0;
                        PreferencesUtil.putInt(mActivity,
                                "optional_k_type",
                                0);
                    }
                } else {
                    sumViewChartType = 0;
                    PreferencesUtil.putInt(mActivity, "optional_k_type", 0);
                }
            }

            mSimpleChartView.setSubViewIndexType(sumViewChartType);
            // Only type modulo 13 selects the label. For example, 14 and 1 give the same name. A
            // "vol" name is shown as the volume label.
            String indexName = SimpleChartUtil.getIndexENameByType(sumViewChartType % 13);
            mSimpleChartView.setSubViewTv(  "vol".equalsIgnoreCase(indexName) ? "成交量" : indexName);
            SimpleChartUtil.kLineTrans(mSimpleChartView, kLineBean, sumViewChartType);

            SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView,
                    kLineBean, getCandleLineNewShowNum(), false);

        }

    }

    /**
     * Returns the index of the last visible candle. For example, 50 candles with room for 60 give
     * 49. With 200 candles, room for 60 and draw index 140, it gives 199. An empty list gives -1,
     * and a null kLineBean gives 0.
     */
    public int getCandleLineNewShowNum() {
        if (kLineBean != null) {
            int candleLineBeanLen = kLineBean.getCandleLineDataList().size();
            if (candleLineBeanLen <= getSimpleChartView().getCandleShowNums()) {
                return candleLineBeanLen - 1;
            } else if (candleLineBeanLen > getSimpleChartView().getCandleShowNums()) {
                return getSimpleChartView().getDrawCandleIndex() + getSimpleChartView().getCandleShowNums() - 1;
            }
        }
        return 0;
    }

    /**
     * 重绘图表界面
     */
    public void invalidate() {
        if (mSimpleChartView != null) {
            mSimpleChartView.invalidateAllView();
        }
    }

    @Override
    public void onRefresh() {
        if (mSimpleChartView != null) {
            // Resets the view's last index to 0 before reloading, so the reloaded data starts from
            // a fresh position.
            mSimpleChartView.setLastIndex(0);
        }
        initData();
    }

    /**
     * 重新绘制页面，并重新加载MA指标设置
     *
     * @param grand_id 父视图编号
     * @param view_id  视图编号
     */
    @SuppressLint("CheckResult")
    public void reFreshView(int grand_id, int view_id) {
        // Does nothing before the view is created. Otherwise it reinitialises the chart view and
        // reloads the MA preferences into the module.
        if (isOnCreateView()) {
            if (mSimpleChartView != null) {
                mSimpleChartView.reInitView();
            }

            // 重新加载MA指标设置
            if (stockChartModule != null) {
                ((BaseStockChartModuleImpl) stockChartModule).loadMAPreferences();
            }

        }
    }

    @Override
    public void fragmentOnRelease() {
        super.fragmentOnRelease();

        // Releases the module here, on fragment release, as well as through the super call.
        if (stockChartModule != null) {
            ((BaseStockChartModuleImpl) stockChartModule).onRelease();
        }
    }

    @Override
    public void onDestroy() {
        // Clears data and the controller and destroys the chart view before super.onDestroy.
        stockParameter = null;
        kLineBean = null;
        stockDetailChartBean = null;
        mController = null;
        if (mSimpleChartView != null) {
            mSimpleChartView.destroy();
            mSimpleChartView = null;
        }
        super.onDestroy();

    }

    @Override
    public void fragmentOnPause() {
        // clear() cancels pending chart requests but leaves the container usable, so getChartData
        // can add new ones after a resume.
        super.fragmentOnPause();
        //清空disposable
        disposable.clear();
    }

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // Reapplies the saved sub-chart indicator once the view exists.
        if (isOnCreateView()) {
            // 根据保存的设置，显示副图指标线
            showIndicatorLine();
        }

    }

    /**
     * 发送消息给H5页面，获取筹码布局数据
     */
    public void sendMsgToH5GetCC() {
        // Chip data is requested only when the config flag is on.
        if (QuotationConfigUtils.mIsCCCB) {
            SimpleChartUtil.sendMsgToH5GetCC(mActivity, mSimpleChartView, mMarket,
                    mCode, mType);
        }
    }

    public KLineBean getKLineBean() {
        return kLineBean;
    }

    public void setKLineBean(KLineBean kLineBean) {
        this.kLineBean = kLineBean;
    }

    /**
     * Always reports that no zoom is in progress. Subclasses may override this.
     */
    public boolean isZooming() {
        return false;
    }

    public SimpleChartModule getServiceChart() {
        return stockChartModule;
    }

    public int getSumViewChartType() {
        return sumViewChartType;
    }

    public void setSumViewChartType(int sumViewChartType) {
        this.sumViewChartType = sumViewChartType;
    }

    public String getKLineType() {
        return kLineType;
    }

    public void setKLineType(String kLineType) {
        this.kLineType = kLineType;
    }


}
