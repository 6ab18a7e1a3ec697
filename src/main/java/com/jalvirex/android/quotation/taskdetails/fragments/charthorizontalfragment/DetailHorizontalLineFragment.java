/*
 * Drives the landscape quote chart for one stock as the view side of DetailHorizontalLineContract.
 * Setup resolves serviceType (saved state, then the "serviceType" argument, then 0) and reads the
 * indicator switches from preferences. Next, findViews collects the chart and period buttons,
 * setListeners hands them to the presenter under numeric keys, initData asks the presenter to load
 * data for serviceType, and initViews checks the matching period button. Two ViewStubs hold the
 * period-specific panels and are inflated on demand by initTViewSub and initKViewSub. The
 * presenter calls back into showChartData, simpleChartReset and the visibility methods.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.quotation.views.FifthGear.FifthGearView;
import com.jalvirex.android.quotation.views.LineRadioButton;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshInScrollListView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;

public class DetailHorizontalLineFragment extends BaseHorizontalFragment implements DetailHorizontalLineContract.DetailHorizontalLineView {
    private ViewStub mDetailHorizontalTSub, mDetailHorizontalKSub;
    private SimpleChartView mDetailSimpleChart;
    private LineRadioButton mDayKRb, mWeekDayRb, mMonthDayRb;
    private LineRadioButton mOneMinuteKRb, mFiveMinuteKRb, mFifMinuteKRb, mThirtyMinuteKRb, mSixtyMinuteKRb, mOhtMinuteKRb;
    private FifthGearView mDetailFifGv;
    private PullToRefreshInScrollListView mDetailPullRefreshLv;
    private LineRadioButton mFiveRb, mTimeShareRb;
    /**
     * ViewStubs for the time-share and K-line side panels; each can be inflated only once, by
     * initTViewSub and initKViewSub respectively.
     */
    private ViewStub mDetailViewSubT, mDetailViewSubK;
    private RadioButton mDetailMxRb;
    private RadioButton mDetailWdRb;
    private RadioGroup mDetailKFqRg;
    private RadioGroup mDetailKIndexRg;
    private RadioGroup mBottomRadioGroup;
    private View mDetailKIndexVl;
    private RadioButton mDetailKIndexCJLRb, mDetailKIndexKDJRb, mDetailKIndexBOLLRb, mDetailKIndexMACDRb;
    private RadioButton mDetailKIndexRSIRb, mDetailKIndexBIASRb, mDetailKIndexWRRb, mDetailKIndexOBVRb;
    private RadioButton mDetailKIndexPSYRb, mDetailKIndexROCRb, mDetailKIndexCRRb, mDetailKIndexVRRb;
    private RadioButton mDetailKIndexCCIRb;
    /**
     * Indicator switches filled by initIndexTarget; a true value keeps that index radio button
     * visible when the K panel is inflated.
     */
    private boolean mSwitchKDJ, mSwitchMACD, mSwitchBOLL, mSwitchWR;
    private boolean mSwitchOBV, mSwitchRSI, mSwitchBIAS, mSwitchPSY;
    private boolean mSwitchROC, mSwitchCR, mSwitchVR, mSwitchCCI;
    private boolean mSwitchCCCB;

    /**
     * Set through setPresenter; setListeners and initData skip their presenter calls while it is
     * null.
     */
    private DetailHorizontalLineContract.DetailHorizontalLinePresenter presenter;
    /**
     * Controls whether checkShowIndexOverlayLine shows the zoom view for type 0; starts true.
     */
    private boolean isShowIndexOverlayLine = true;

    /**
     * 获取fragment实例
     *
     * @param basicStockBean -- 基础股票信息bean
     * @param tagNumber      -- tab标签值
     * @return BaseFragment(扩展) 对象
     */
    public static DetailHorizontalLineFragment newInstance(BasicStockBean basicStockBean, int tagNumber) {
        // Stock and tab go into inherited fields, not arguments. setArguments is not called here,
        // so serviceType is read from arguments only if a caller supplies them, otherwise it
        // becomes 0.
        DetailHorizontalLineFragment fragment = new DetailHorizontalLineFragment();
        fragment.basicStockBean = basicStockBean;
        fragment.tagNumber = tagNumber;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the type saved by BaseHorizontalFragment.onSaveInstanceState before
        // super.onCreateView; once it is no longer -1, initObject keeps it instead of reading
        // arguments.
        if (savedInstanceState != null) {
            serviceType = savedInstanceState.getInt("serviceType", -1);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initObject() {
        super.initObject();
        if (presenter != null) {
            presenter = new DetailHorizontalLinePresenter(this);
        }
        Bundle bundle = getArguments();
        // Priority is the restored value (anything but -1), then the "serviceType" argument
        // defaulting to 0, then 0. Example: after rotation with 2 saved it stays 2; a fresh
        // fragment whose arguments lack the key gets 0.
        if (serviceType == -1) {
            if (bundle != null) {
                serviceType = bundle.getInt("serviceType", 0);
            } else {
                serviceType = 0;
            }
        }
        // The preference switches must be loaded here, before initKViewSub applies them to the
        // index buttons.
        initIndexTarget();
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_detail_k_chart_horizontal_layout;
    }

    @Override
    protected void findViews() {
        mDetailSimpleChart = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_chart);
        // Only the chart is null-checked; the radio buttons found below are used without checks in
        // initViews. Chart clicks are switched off.
        if (mDetailSimpleChart != null) {
            mDetailSimpleChart.isNeedSupportClick(false);
        }
        mDetailViewSubT = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_sub_t);
        mDetailViewSubK = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_sub_k);
        mTimeShareRb = findViewById(R.id.fragment_chart_horizontal_radio_fenshi);
        mFiveRb = findViewById(R.id.fragment_chart_horizontal_radio_five_fenshi);
        mDayKRb = findViewById(R.id.fragment_chart_horizontal_radio_dayk);
        mWeekDayRb = findViewById(R.id.fragment_chart_horizontal_radio_weekk);
        mMonthDayRb = findViewById(R.id.fragment_chart_horizontal_radio_monthk);
        mOneMinuteKRb = findViewById(R.id.fragment_chart_horizontal_radio_minthk1);
        mFiveMinuteKRb = findViewById(R.id.fragment_chart_horizontal_radio_minthk5);
        mFifMinuteKRb = findViewById(R.id.fragment_chart_horizontal_radio_minthk15);
        mThirtyMinuteKRb = findViewById(R.id.fragment_chart_horizontal_radio_minthk30);
        mSixtyMinuteKRb = findViewById(R.id.fragment_chart_horizontal_radio_minthk60);
        mOhtMinuteKRb = findViewById(R.id.fragment_chart_horizontal_radio_minthk120);
    }

    @Override
    protected void setListeners() {
        if (presenter != null) {
            // The same chart view is registered under all six chart event codes from the contract.
            presenter.registerListener(DetailHorizontalLineContract.DetailHorizontalLinePresenter.ON_SHOW_CROSSLINE, mDetailSimpleChart);
            presenter.registerListener(DetailHorizontalLineContract.DetailHorizontalLinePresenter.ON_CANDLE_ZOOM_MOVE, mDetailSimpleChart);
            presenter.registerListener(DetailHorizontalLineContract.DetailHorizontalLinePresenter.ON_CANDLE_ZOOM_CLAC, mDetailSimpleChart);
            presenter.registerListener(DetailHorizontalLineContract.DetailHorizontalLinePresenter.ON_SIMPLE_CHART_CLICK, mDetailSimpleChart);
            presenter.registerListener(DetailHorizontalLineContract.DetailHorizontalLinePresenter.ON_SIMPLE_VIEW_EXPAND, mDetailSimpleChart);
            presenter.registerListener(DetailHorizontalLineContract.DetailHorizontalLinePresenter.ON_SIMPLE_SIDE_INDEX_CLICK, mDetailSimpleChart);

            // All eleven period buttons share key 1; the time-share panel buttons in initTViewSub
            // also use 1, and the K-panel groups in initKViewSub use 2.
            presenter.registerListener(1, mTimeShareRb);
            presenter.registerListener(1, mFiveRb);
            presenter.registerListener(1, mDayKRb);
            presenter.registerListener(1, mWeekDayRb);
            presenter.registerListener(1, mMonthDayRb);
            presenter.registerListener(1, mOneMinuteKRb);
            presenter.registerListener(1, mFiveMinuteKRb);
            presenter.registerListener(1, mFifMinuteKRb);
            presenter.registerListener(1, mThirtyMinuteKRb);
            presenter.registerListener(1, mSixtyMinuteKRb);
            presenter.registerListener(1, mOhtMinuteKRb);
        }
    }

    @Override
    protected void initData() {
        if (presenter != null) {
            // Passes the serviceType resolved in initObject, so the data requested matches the
            // button that initViews checks.
            presenter.loadData(serviceType);
        }
    }

    @Override
    protected void initViews() {
        // Maps the service type to its period button. Codes 0 and 1 (mTimeShareRb, mFiveRb) call
        // setMaVisible(GONE); 2–4, 9–13 and 18 call it with VISIBLE. Any other value, such as 5,
        // checks mTimeShareRb like code 0. Every button must have been found by findViews.
        switch (serviceType) {
            case 0:
                mTimeShareRb.setChecked(true);
                setMaVisible(View.GONE);
                break;
            case 1:
                mFiveRb.setChecked(true);
                setMaVisible(View.GONE);
                break;
            case 2:
                mDayKRb.setChecked(true);
                setMaVisible(View.VISIBLE);
                break;
            case 3:
                mWeekDayRb.setChecked(true);
                setMaVisible(View.VISIBLE);
                break;
            case 4:
                mMonthDayRb.setChecked(true);
                setMaVisible(View.VISIBLE);
                break;
            case 9:
                mFiveMinuteKRb.setChecked(true);
                setMaVisible(View.VISIBLE);
                break;
            case 10:
                mFifMinuteKRb.setChecked(true);
                setMaVisible(View.VISIBLE);
                break;
            case 11:
                mThirtyMinuteKRb.setChecked(true);
                setMaVisible(View.VISIBLE);
                break;
            case 12:
                mSixtyMinuteKRb.setChecked(true);
                setMaVisible(View.VISIBLE);
                break;
            case 13:
                mOneMinuteKRb.setChecked(true);
                setMaVisible(View.VISIBLE);
                break;
            case 18:
                mOhtMinuteKRb.setChecked(true);
                setMaVisible(View.VISIBLE);
                break;
            default:
                mTimeShareRb.setChecked(true);
                setMaVisible(View.GONE);
                break;
        }
    }


    @Override
    public void setPresenter(DetailHorizontalLineContract.DetailHorizontalLinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getStockMarket() {
        // Stock keys come from fields inherited from the base detail fragment.
        return mMarket;
    }

    @Override
    public String getStockCode() {
        return mCode;
    }

    @Override
    public int getStockType() {
        // Returns the integer form mTypeInt, since the contract asks for an int.
        return mTypeInt;
    }

    @Override
    public void setMaVisible(int visible) {
    }

    @Override
    public void initTViewSub() {
        // Inflates the time-share panel and registers its two radio buttons under key 1. The
        // presenter must already be set, as it is not null-checked here. This must run only once:
        // a second ViewStub.inflate throws IllegalStateException because the stub has already left
        // its parent.
        if (mDetailViewSubT != null) {
            mDetailViewSubT.inflate();
            mDetailWdRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_handicap_rb);
            mDetailMxRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_details_rb);
            mDetailFifGv = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_handicap_lv);
            mDetailPullRefreshLv = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_details_lv);
            presenter.registerListener(1, mDetailWdRb);
            presenter.registerListener(1, mDetailMxRb);
        }
    }

    @Override
    public void initKViewSub() {
        // Inflates the K-line panel, hides each index button whose preference is off, and
        // registers the price-adjust and index groups under key 2. It has the same one-shot and
        // non-null presenter rules as initTViewSub, and initIndexTarget must have run first.
        if (mDetailViewSubK != null) {
            mDetailViewSubK.inflate();
            mDetailKFqRg = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_fq);
            mDetailKIndexRg = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_index);
            mDetailKIndexVl = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_line);
            mDetailKIndexCJLRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_cjl);
            mDetailKIndexKDJRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_kdj);
            mDetailKIndexMACDRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_macd);
            mDetailKIndexBOLLRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_boll);
            mDetailKIndexWRRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_wr);
            mDetailKIndexOBVRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_obv);
            mDetailKIndexRSIRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_rsi);
            mDetailKIndexBIASRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_bias);
            mDetailKIndexPSYRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_psy);
            mDetailKIndexROCRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_roc);
            mDetailKIndexCRRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_cr);
            mDetailKIndexVRRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_vr);
            mDetailKIndexCCIRb = findViewById(R.id.fragment_detail_k_chart_horizontal_layout_group_cci);
            //设置指标是否显示
            indexTargetVisibility(mDetailKIndexKDJRb, mSwitchKDJ);
            indexTargetVisibility(mDetailKIndexMACDRb, mSwitchMACD);
            indexTargetVisibility(mDetailKIndexBOLLRb, mSwitchBOLL);
            indexTargetVisibility(mDetailKIndexWRRb, mSwitchWR);
            indexTargetVisibility(mDetailKIndexOBVRb, mSwitchOBV);
            indexTargetVisibility(mDetailKIndexRSIRb, mSwitchRSI);
            indexTargetVisibility(mDetailKIndexBIASRb, mSwitchBIAS);
            indexTargetVisibility(mDetailKIndexPSYRb, mSwitchPSY);
            indexTargetVisibility(mDetailKIndexROCRb, mSwitchROC);
            indexTargetVisibility(mDetailKIndexCRRb, mSwitchCR);
            indexTargetVisibility(mDetailKIndexVRRb, mSwitchVR);
            indexTargetVisibility(mDetailKIndexCCIRb, mSwitchCCI);

            presenter.registerListener(2, mDetailKFqRg);
            presenter.registerListener(2, mDetailKIndexRg);
        }
    }

    @Override
    public void initIndexTarget() {
        // Each index defaults to shown (true) when never set, except cccb_option_setting, which
        // defaults to false.
        mSwitchKDJ = PreferencesUtil.getBoolean(mActivity, "kdj_option_setting", true);
        mSwitchMACD = PreferencesUtil.getBoolean(mActivity, "macd_option_setting", true);
        mSwitchBOLL = PreferencesUtil.getBoolean(mActivity, "boll_option_setting", true);
        mSwitchWR = PreferencesUtil.getBoolean(mActivity, "wr_option_setting", true);
        mSwitchOBV = PreferencesUtil.getBoolean(mActivity, "obv_option_setting", true);
        mSwitchRSI = PreferencesUtil.getBoolean(mActivity, "rsi_option_setting", true);
        mSwitchBIAS = PreferencesUtil.getBoolean(mActivity, "bias_option_setting", true);
        mSwitchPSY = PreferencesUtil.getBoolean(mActivity, "psy_option_setting", true);
        mSwitchROC = PreferencesUtil.getBoolean(mActivity, "roc_option_setting", true);
        mSwitchCR = PreferencesUtil.getBoolean(mActivity, "cr_option_setting", true);
        mSwitchVR = PreferencesUtil.getBoolean(mActivity, "vr_option_setting", true);
        mSwitchCCI = PreferencesUtil.getBoolean(mActivity, "cci_option_setting", true);
        mSwitchCCCB = PreferencesUtil.getBoolean(mActivity, "cccb_option_setting", false);
    }

    /**
     * 设置指标按钮是否显示
     *
     * @param mRadio
     * @param isShow
     */
    @Override
    public void indexTargetVisibility(RadioButton mRadio, boolean isShow) {
        // GONE rather than INVISIBLE frees the button's space, so the remaining index buttons
        // close up in the group; mRadio must be non-null.
        if (isShow) {
            mRadio.setVisibility(View.VISIBLE);
        } else {
            mRadio.setVisibility(View.GONE);
        }
    }

    @Override
    public void getContrastChartData() {

    }

    @Override
    public void sendMsgToH5GetCC() {

    }

    @Override
    public void showChartData() {
        // Makes the chart visible, resets its K-line drawing state, then redraws every sub-view;
        // it does nothing before findViews has found the chart.
        if (mDetailSimpleChart != null) {
            mDetailSimpleChart.setVisibility(View.VISIBLE);
            mDetailSimpleChart.resetKLineFunction();
            mDetailSimpleChart.invalidateAllView();
        }
    }

    @Override
    public void showLoadingError() {

    }

    @Override
    public float getTempTurnover() {
        return 0;
    }

    @Override
    public SimpleChartView getSimpleChartView() {
        return mDetailSimpleChart;
    }

    @Override
    public Context getActivityContext() {
        // The same context is used for the preference reads in initIndexTarget.
        return mActivity;
    }

    @Override
    public void showSimpleExpendView(int vs) {
        if (mDetailSimpleChart != null) {
            // The expand view follows vs only when isIndex, isBk or isQQQH is set; otherwise it is
            // forced to GONE whatever vs asks.
            if (isIndex || isBk || isQQQH) {
                mDetailSimpleChart.showOrHidenExpendView(vs);
            } else {
                mDetailSimpleChart.showOrHidenExpendView(View.GONE);
            }
        }
    }

    /**
     * 设置缩放视图是否显示
     */
    public void checkShowIndexOverlayLine() {
        // Type 1 hides the zoom view, type 0 follows isShowIndexOverlayLine, and every other type
        // shows it. The chart is not null-checked here, so findViews must have found it.
        if (serviceType == 1) {
            mDetailSimpleChart.setZoomViewVisibility(View.GONE);
        } else if (serviceType == 0) {
            if (isShowIndexOverlayLine) {
                mDetailSimpleChart.setZoomViewVisibility(View.VISIBLE);
            } else {
                mDetailSimpleChart.setZoomViewVisibility(View.GONE);
            }
        } else {
            mDetailSimpleChart.setZoomViewVisibility(View.VISIBLE);
        }
    }

    @Override
    public void simpleChartReset(int serviceType) {
        if (mDetailSimpleChart != null) {
            switch (serviceType) {
                // The time-share reset disables clicks and, unlike the other branches, skips
                // release().
                case 0:
                    mDetailSimpleChart.hideView();
                    mDetailSimpleChart.resetHorDrawIndexCount();
                    mDetailSimpleChart.setClickable(false);
                    mDetailSimpleChart.hideVolumeTitleView();
                    mDetailSimpleChart.reSetSimpleChartFunction();
                    mDetailSimpleChart.resetSwitchButton();
                    break;
                case 1:
                    // Type 1 also calls release() and resets the time-price line colour.
                    mDetailSimpleChart.hideView();
                    mDetailSimpleChart.resetHorDrawIndexCount();
                    mDetailSimpleChart.release();
                    mDetailSimpleChart.hideVolumeTitleView();
                    mDetailSimpleChart.reSetSimpleChartFunction();
                    mDetailSimpleChart.resetSwitchButton();
                    mDetailSimpleChart.resetTimePriceLineColor();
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
                    // The K-line types (the same codes initViews maps to K buttons) call release()
                    // and resetKLineFunction but leave the volume title alone. Unlisted types
                    // leave the chart untouched.
                    mDetailSimpleChart.hideView();
                    mDetailSimpleChart.resetHorDrawIndexCount();
                    mDetailSimpleChart.release();
                    mDetailSimpleChart.reSetSimpleChartFunction();
                    mDetailSimpleChart.resetSwitchButton();
                    mDetailSimpleChart.resetKLineFunction();
                    break;
            }
        }
    }
}
