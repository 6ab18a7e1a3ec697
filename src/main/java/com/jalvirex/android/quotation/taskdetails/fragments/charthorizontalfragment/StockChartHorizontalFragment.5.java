package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event.DetailMaLineDataBean;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller.StockChartHorizontalFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.HandicapContainer;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.pulltorefresh.PullToRefreshInScrollListView;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;
import java.util.List;

public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack, BSAutoRefreshCallBack {

    private LinearLayout mLoading = null;
    private LinearLayout mLoadingError = null;

    private RadioGroup mHandicapDetailsRg = null;
    private RadioButton mWuDangRb = null;
    private RadioButton mDetailRb = null;

    private HandicapContainer handicapContainer = null;

    private ListView mDetailsLv = null;

    private PullToRefreshInScrollListView mPullToRefreshInScrollListView;

    private StockChartHorizontalFragmentController mController = null;

    private SimpleChartModule mServiceChart = null;
    private SimpleChartView mSimpleChartView = null;

    private TextView mNoRehabilitationTv;
    private TextView mBeforeRehabilitationTv;
    private TextView mAfterRehabilitationTv;

    private TkAutoTextView mTrendInvestmentTv;
    private TextView mVolumeTv;
    private TextView mKDJTv;
    private TextView mMACDTv;
    private TextView mBOLLTv;
    private TextView mDMITv;
    private TextView mWRTv;
    private TextView mOBVTv;
    private TextView mRSITv;
    private TextView mROCTv;
    private TextView mVRTv;
    private TextView mCRTv;
    private TextView mBIASTv;
    private TextView mASITv;
    private TextView mCCITv;
    private TextView mPSYTv;

    //分时
    private RadioButton horizontalFenshiRB;
    //五日
    private RadioButton horizontalWuriRB;
    //日K
    private RadioButton horizontalDayKRB;
    //周K
    private RadioButton horizontalWeekKRB;
    //月K
    private RadioButton horizontalMonthKRB;
    //分钟
    private RadioButton horizontalMinPop;
    //更多
    private RadioButton horizontalMore;

    /**
     * Passed unchanged to every moving-average call, starting at -1.
     */
    private int typeInt = -1;

    private TimeSharingBean timeSharingBean;
    private KLineBean kLineBean;

    private boolean isHK = false;
    private boolean isNDOC = false;
    private boolean isBk = false;

    /**
     * 0 turns off the last flag of candleLineShowIndexKlineDF, and any other value turns it on.
     */
    private int sumViewChartType = 0;

    //BS
    private View horizontalBSRB;
    private View mChipTipClose;
    private View mChipTipInfo;

    /**
     * Refreshes the newest intraday point from a quote. When isAddPoint is set it appends a new
     * point; otherwise it overwrites the last one. It returns false, changing nothing, only when
     * the intraday data or the quote is null.
     */
    @Override
    public boolean setTheCurrentPointToTheEndData(BaseFieldBean bean) {
        boolean succ = false;
        if (timeSharingBean != null && bean != null) {
            double price = 0;
            double highPri = 0;
            double lowPrice = 0;
            // A quote that is not a StockFieldBean leaves price, high and low at 0.
            if (bean instanceof StockFieldBean) {
                StockFieldBean mFieldBean = (StockFieldBean) bean;
                price = mFieldBean.getCurPri();
                highPri = mFieldBean.getHighPri();
                lowPrice = mFieldBean.getLowPri();
            }
            float averPrice;

            // The averages and dates must be non-empty, because their last elements are read
            // without a check. The last average is carried forward unchanged into the new or
            // overwritten point.
            averPrice = timeSharingBean.getAverages()[timeSharingBean.getAverages().length - 1];
            String currentTime = timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1);

            // Widens the stored y range so the new high and low fit, and never narrows it. For
            // example, a max of 10.2 with a high of 10.5 becomes 10.5.
            timeSharingBean.setYMaxPrice((float) (timeSharingBean.getYMaxPrice() > highPri ? timeSharingBean.getYMaxPrice() : highPri));
            timeSharingBean.setYMinPrice((float) (timeSharingBean.getYMinPrice() < lowPrice ? timeSharingBean.getYMinPrice() : lowPrice));

            if (isAddPoint) {
                timeSharingBean.setPrices(NumberUtils.ArrayIncrease(timeSharingBean.getPrices(), (float) price));
                int tempDate;
                if (isCYB || isKCB) {
                    // The minute counter is pre-incremented, so the field itself advances on every
                    // appended point. For CYB or KCB it stops moving once it sits at 899 or 900;
                    // otherwise only 900 stops it. After that, repeated appends reuse the same
                    // minute label.
                    if (addPointDate == 899 || addPointDate == 900) {
                        tempDate = addPointDate;
                    } else {
                        tempDate = ++addPointDate;
                    }
                } else {
                    if (addPointDate == 900) {
                        tempDate = addPointDate;
                    } else {
                        tempDate = ++addPointDate;
                    }
                }
                timeSharingBean.addDate(DateUtils.getTimeByMinute(tempDate));
                timeSharingBean.setAverages(NumberUtils.ArrayIncrease(timeSharingBean.getAverages(), averPrice));
                Histogram.HistogramBean bean2 = new Histogram.HistogramBean();
                // The appended volume bar copies the previous bar's direction and turnover, so the
                // turnover list must also be non-empty.
                bean2.setIsUp(timeSharingBean.getTurnovers().get(timeSharingBean.getTurnovers().size() - 1).isUp);
                bean2.setTurnover(timeSharingBean.getTurnovers().get(timeSharingBean.getTurnovers().size() - 1).turnover);
                timeSharingBean.getTurnovers().add(bean2);

            } else {
                timeSharingBean.getPrices()[timeSharingBean.getPrices().length - 1] = (float) price;
                timeSharingBean.getAverages()[timeSharingBean.getAverages().length - 1] = averPrice;
            }
            succ = true;
        }
        return succ;
    }

    /**
     * 显示k线图
     */
    private void showKChartData() {
        // Order matters here. The data is set first, then indicators and coordinates are computed
        // from it, and the redraw comes last.
        mSimpleChartView.setKData(kLineBean, false);
        showKlineDf();
        calacCoordinatesCandle(kLineBean, mServiceChart);
        showChartData();
    }

    /**
     * 显示当前周期K线
     */
    public void showKlineDf() {
        // Moving averages follow the rightmost visible candle. The chart type is saved under
        // "optional_k_type" before the transform is applied, and a nonzero type switches on the
        // last flag.
        SimpleChartUtil.candleLineShowIndexMA(mSimpleChartView, getkLineBean(), getCandleLineNewShowNum(), false, typeInt);
        updateMa(getkLineBean(), getCandleLineNewShowNum());
        PreferencesUtil.putInt(getContext(), "optional_k_type", sumViewChartType);
        SimpleChartUtil.kLineTrans(mSimpleChartView, kLineBean, sumViewChartType);
        SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, kLineBean, getCandleLineNewShowNum(), sumViewChartType != 0);
    }

    /**
     * Does nothing, and saves no preference, until both the chart view and K-line data exist.
     * Otherwise the given type is saved first and then applied.
     */
    public void showSimpleChartView(int type, boolean cov) {
        if (mSimpleChartView != null && kLineBean != null) {
            PreferencesUtil.putInt(getContext(), "optional_k_type", type);
            setSumViewChartType(type);
            SimpleChartUtil.kLineTrans(mSimpleChartView, kLineBean, sumViewChartType);
            SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, kLineBean, getCandleLineNewShowNum(), sumViewChartType != 0);
            return;
        }
    }

    private boolean showTIL = false;

    /**
     * 显示十字线告示牌
     */
    public void showTIL(boolean show) {
        // The flag is kept even when the chart view does not exist yet.
        showTIL = show;
        if (mSimpleChartView != null) {
            mSimpleChartView.setShowLIT(show);
        }
    }

    public void reloadKlineData() {
        if (mSimpleChartView != null) {
            // This always switches the chart back to the day K-line type before redrawing.
            mSimpleChartView.setChartType(SimpleChartView.ChartType.LANDSPACE_K_DAY);
            showKlineDf();
            mSimpleChartView.showTIL(kLineBean);
        }
    }

    /**
     * Maps an indicator index 0 to 14 to its title view. This order differs from the field order.
     * Any other index falls back to the volume title.
     */
    public View getTitleView(int ma) {
        TextView need;
        switch (ma) {
            case 0:
                need = mVolumeTv;
                break;
            case 1:
                need = mKDJTv;
                break;
            case 2:
                need = mMACDTv;
                break;
            case 3:
                need = mBOLLTv;
                break;
            case 4:
                need = mWRTv;
                break;
            case 5:
                need = mOBVTv;
                break;
            case 6:
                need = mRSITv;
                break;
            case 7:
                need = mBIASTv;
                break;
            case 8:
                need = mPSYTv;
                break;
            case 9:
                need = mROCTv;
                break;
            case 10:
                need = mCRTv;
                break;
            case 11:
                need = mVRTv;
                break;
            case 12:
                need = mCCITv;
                break;
            case 13:
                need = mDMITv;
                break;
            case 14:
                need = mASITv;
                break;
            default:
                need = mVolumeTv;
                break;
        }
        return need;
    }

    private int addPointDate;

    private boolean isAddPoint;

    private boolean isCYB;

    private boolean isKCB;

    private void setTodayPoint() {
        if (mSimpleChartView != null) {
            mSimpleChartView.setPriceData(timeSharingBean);
        }
        // Unlike the line above, this calls getChartView() without a null check, so a chart view
        // must exist.
        SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, timeSharingBean, getChartView().getDrawCandleIndex(), false);
        calacCoordinatesPoint(timeSharingBean);
        showChartData();
    }

    public void showChartData() {
        if (mSimpleChartView != null) {
            mSimpleChartView.invalidateAllView();
            mSimpleChartView.hideLoadingPop();
        }
        // This is called even when the chart view is null, so loading always ends.
        loadingFinish();
    }

    public void hideCrossLine() {
        // No null check here, so mSimpleChartView must already exist.
        mSimpleChartView.hideCrossLine();
        crossLineHideCallBack();
    }

    @Override
    public void crossLineHideCallBack() {
        // Service types 0 and 1 reset the info bar as intraday (mode 1). Any other type re-shows
        // the indicators for the rightmost visible candle and resets as K-line (mode 2).
        if (getServiceType() == 1 || getServiceType() == 0) {
            ((StockDetailsHorizontalFragmentActivity) getContext()).showInfoData(new TimeKInfoBean(0, false, null, 1, false));
        } else {
            SimpleChartUtil.candleLineShowIndexMA(mSimpleChartView, kLineBean, getCandleLineNewShowNum(), true, typeInt);
            updateMa(kLineBean, getCandleLineNewShowNum());
            SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, getkLineBean(), getCandleLineNewShowNum(), getSumViewChartType() != 0);
            ((StockDetailsHorizontalFragmentActivity) getContext()).showInfoData(new TimeKInfoBean(0, false, null, 2, false));
        }
        if (mSimpleChartView != null) {
            // Passing -1.0 clears the highlighted volume left by crossLineShowCallBack.
            mSimpleChartView.setCurrentVolume(-1.0);
        }
    }

    private StockFieldBean fieldBean = new StockFieldBean();

    @SuppressLint("SetTextI18n")
    @Override
    public void crossLineShowCallBack(StockDetailChartBean dataBean, int index) {
        // If dataBean is neither K-line nor intraday data, bean stays null and null is passed to
        // showInfoData.
        TimeKInfoBean bean = null;
        if (dataBean instanceof KLineBean) {
            SimpleChartUtil.candleLineShowIndexMA(mSimpleChartView, dataBean, index, false, typeInt);
            updateMa(dataBean, index);
            SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, dataBean, index, false);
            CandleLine.CandleLineBean candleLineBean = ((KLineBean) dataBean).getCandleLineDataList().get(index);
            float curPri = candleLineBean.getClosePrice();
            float preClose = candleLineBean.getLastClose();

            double changePer;
            double changePer2;
            // For NDOC the candle's own stored change values are used rather than being computed.
            if (isNDOC) {
                changePer = candleLineBean.getZdf();
                changePer2 = candleLineBean.getZd();
            } else {
                // Change is a fraction of the previous close. A close of 10.5 against 10 gives
                // 0.05 and 0.5. A previous close of 0 yields 0 for both instead of dividing.
                changePer = preClose == 0 ? 0 : (curPri - preClose) / preClose;
                changePer2 = preClose == 0 ? 0 : curPri - preClose;
            }
            float turnover = candleLineBean.getTurnover();
            float highPrice = candleLineBean.getHeightPrice();
            float openPrice = candleLineBean.getOpenPrice();
            float lowPrice = candleLineBean.getLowPrice();
            float amount = candleLineBean.getAmount();
            float hsl = candleLineBean.getHsl();
            float tradeAmount = candleLineBean.getTradeAmount();
            int tradeVolume = candleLineBean.getTradeVolume();
            // This reuses the single fieldBean field on every K-line call, so each call overwrites
            // what the previous call passed on. The intraday branch below builds a fresh local
            // instance instead.
            fieldBean.setCurPri(curPri);
            fieldBean.setPrec(preClose);
            fieldBean.setChangePer(changePer);
            fieldBean.setChange(changePer2);
            fieldBean.setVolume((long) turnover);
            fieldBean.setOpenPri(openPrice);
            fieldBean.setHighPri(highPrice);
            fieldBean.setLowPri(lowPrice);
            // Only service type 2 fills the KCB volume and amount. Every other type stores -1.0 in
            // both.
            if (getServiceType() == 2) {
                fieldBean.setKcbVolume(tradeVolume);
                fieldBean.setKcbAmount(tradeAmount);
            } else {
                fieldBean.setKcbVolume(-1.0);
                fieldBean.setKcbAmount(-1.0);
            }
            if (isHK) {
                fieldBean.setAmount(amount);
                fieldBean.setHsl(hsl);
            } else if (isNDOC) {
                fieldBean.setTotalLongPosition((long) candleLineBean.getPosition());
            } else {
                fieldBean.setAmount(amount);
                fieldBean.setHsl(hsl);
            }
            bean = new TimeKInfoBean(0, true, fieldBean, 2, true);
        } else if (dataBean instanceof TimeSharingBean) {
            TimeSharingBean timeSharingBean = (TimeSharingBean) dataBean;
            float curPri = timeSharingBean.getPrices()[index];
            double preClose = timeSharingBean.getYesterday();
            double changePer = preClose == 0 ? 0 : (curPri - preClose) / preClose;
            double changePer2 = preClose == 0 ? 0 : curPri - preClose;
            List<Histogram.HistogramBean> histogramList = timeSharingBean.getTurnovers();
            float etf = -1;
            if (timeSharingBean.getAmount() != null) {
                // When the index runs past the amount array, the last amount is shown. When there
                // is no amount array at all, -1 stays.
                if (timeSharingBean.getAmount().length <= index) {
                    etf = timeSharingBean.getAmount()[timeSharingBean.getAmount().length - 1];
                } else {
                    etf = timeSharingBean.getAmount()[index];
                }
            }
            StockFieldBean fieldBean = new StockFieldBean();
            fieldBean.setCurPri(curPri);
            fieldBean.setPrec(preClose);
            fieldBean.setChangePer(changePer);
            fieldBean.setChange(changePer2);
            // Volume is truncated to a whole number before it is shown and highlighted on the
            // chart.
            double volume = (long) (histogramList.get(index).turnover);
            fieldBean.setVolume(volume);
            if (mSimpleChartView != null) {
                mSimpleChartView.setCurrentVolume(volume);
            }
            if (isHK) {
                fieldBean.setAmount(etf);
            } else if (isNDOC) {
                double postiton = 0, presetPri = 0;
                // Position and pre-settlement arrays may be shorter than the price data. Missing
                // entries read as 0.
                if (timeSharingBean.getPositionList() != null && timeSharingBean.getPositionList().length > index) {
                    postiton = timeSharingBean.getPositionList()[index];
                }
                if (timeSharingBean.getPreSettPriList() != null && timeSharingBean.getPreSettPriList().length > index) {
                    presetPri = timeSharingBean.getPreSettPriList()[index];
                }
                fieldBean.setTotalLongPosition((long) postiton);
                fieldBean.setPreSettPri(presetPri);
            } else if (isBk) {
                fieldBean.setAmount(etf);
            } else {
                fieldBean.setAmount(etf);
            }
            bean = new TimeKInfoBean(0, true, fieldBean, 1, true);
        }
        ((StockDetailsHorizontalFragmentActivity) getContext()).showInfoData(bean);
    }

    @Override
    public void updateMa(StockDetailChartBean dataBean, int index) {
        // dataBean must be a KLineBean, because the cast below throws for intraday data. A null
        // bean or a missing chart view skips the update.
        SimpleChartView chartView = getChartView();
        if (dataBean == null || chartView == null) {
            return;
        }
        showMAKLineData(new DetailMaLineDataBean(index, (KLineBean) dataBean));
    }

    /**
     * Returns the index of the rightmost candle in view. With 100 candles, 60 shown and a draw
     * index of 30, that is 30 + 60 - 1 = 89. When all candles fit, it is size - 1, which gives -1
     * for an empty list. With no K-line data it returns 0.
     */
    public int getCandleLineNewShowNum() {
        if (kLineBean != null) {
            int beanSize = kLineBean.getCandleLineDataList().size();
            if (beanSize <= getChartView().getCandleShowNums()) {
                return beanSize - 1;
            } else if (beanSize > getChartView().getCandleShowNums()) {
                return getChartView().getDrawCandleIndex() + getChartView().getCandleShowNums() - 1;
            }
        }
        return 0;
    }

    @Override
    protected void setListeners() {
        StockDetailsHorizontalFragmentActivity mActivity = ((StockDetailsHorizontalFragmentActivity) getContext());
        mActivity.registerListener(10066321, mHandicapDetailsRg, mController);

        mActivity.registerListener(10066322, mSimpleChartView, mController);
        mActivity.registerListener(10066325, mSimpleChartView, mController);
        mActivity.registerListener(10066323, mSimpleChartView, mController);
        mActivity.registerListener(10066324, mSimpleChartView, mController);
        mActivity.registerListener(10066327, mSimpleChartView, mController);

        //复权中的通用点击和分时的点击
        mActivity.registerListener(7974913, mNoRehabilitationTv, mController);
        mActivity.registerListener(7974913, mBeforeRehabilitationTv, mController);
        mActivity.registerListener(7974913, mAfterRehabilitationTv, mController);
        mActivity.registerListener(7974913, mTrendInvestmentTv, mController);

        //指标的控件点击
        mActivity.registerListener(7974913, mVolumeTv, mController);
        mActivity.registerListener(7974913, mKDJTv, mController);
        mActivity.registerListener(7974913, mMACDTv, mController);
        mActivity.registerListener(7974913, mBOLLTv, mController);
        mActivity.registerListener(7974913, mDMITv, mController);
        mActivity.registerListener(7974913, mWRTv, mController);
        mActivity.registerListener(7974913, mOBVTv, mController);
        mActivity.registerListener(7974913, mRSITv, mController);
        mActivity.registerListener(7974913, mROCTv, mController);
        mActivity.registerListener(7974913, mVRTv, mController);
        mActivity.registerListener(7974913, mCRTv, mController);
        mActivity.registerListener(7974913, mBIASTv, mController);
        mActivity.registerListener(7974913, mASITv, mController);
        mActivity.registerListener(7974913, mCCITv, mController);
        mActivity.registerListener(7974913, mPSYTv, mController);

        //分时，五日和K线周期
        mActivity.registerListener(7974913, horizontalFenshiRB, mController);
        mActivity.registerListener(7974913, horizontalWuriRB, mController);
        mActivity.registerListener(7974913, horizontalDayKRB, mController);
        mActivity.registerListener(7974913, horizontalWeekKRB, mController);
        mActivity.registerListener(7974913, horizontalMonthKRB, mController);
        mActivity.registerListener(7974913, horizontalMinPop, mController);
        mActivity.registerListener(7974913, horizontalMore, mController);
        mActivity.registerListener(7974913, horizontalBSRB, mController);

        //五档和明细
        mActivity.registerListener(7974913, mWuDangRb, mController);
        mActivity.registerListener(7974913, mDetailRb, mController);

        mActivity.registerListener(10066326, mPullToRefreshInScrollListView, mController);
        mActivity.registerListener(10066329, mPullToRefreshInScrollListView, mController);

        //成交明细相关
        mController.setListener(7974916, handicapContainer);
        mActivity.registerListener(7974916, mDetailsLv, mController);
        mActivity.registerListener(7974920, mDetailsLv, mController);

        mActivity.registerListener(10066328, mSimpleChartView, mController);
        mActivity.registerListener(7974913, mChipTipClose, mController);
        mActivity.registerListener(7974913, mChipTipInfo, mController);
    }

    private void showLoading() {
        // Hides the chart and the error view, and shows only the loading view.
        mSimpleChartView.setVisibility(View.GONE);//图表控件
        mLoadingError.setVisibility(View.GONE);//加载错误控件
        changeWdMxAndCmSqState(false, true);//明细和五档
        mLoading.setVisibility(View.VISIBLE);//加载控件
    }

}
