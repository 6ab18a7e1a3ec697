package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.quotation.utils.bangsun.BSChartRequestHelper;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.quotation.utils.bangsun.views.ChipView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;
import com.jalvirex.skin.content.res.SkinCompatResources;

public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack, BSAutoRefreshCallBack {

    private LinearLayout mLoading = null;
    private LinearLayout mLoadingError = null;
    private RelativeLayout mHandicapDetailsLayout = null;

    private SimpleChartModule mServiceChart = null;
    private KLineBean kLineBean;
    private TimeSharingBean timeSharingBean;
    //五档、买卖点
    private PanKouModule wdDetailService;

    private SimpleChartView mSimpleChartView = null;

    private RadioButton horizontalMinPop;
    private RadioButton horizontalDayKRB;
    private RadioButton horizontalWeekKRB;
    private RadioButton horizontalMonthKRB;
    private ChipView mChipView;
    private RelativeLayout mSelectLL;
    private View mLineViewOne;
    private TextView mNoRehabilitationTv;
    private TextView mBeforeRehabilitationTv;
    private TextView mAfterRehabilitationTv;
    private boolean isSelectVisible = true;
    private boolean isKCB;
    private boolean isCYB;
    private TkAutoTextView mTrendInvestmentTv;
    private int typeInt = -1;
    private boolean isQQQH = false;
    private boolean isNDOC = false;
    private boolean isBk = false;
    private boolean isIndex = false;
    private boolean isA = false;
    private boolean showTIL = false;
    private boolean isExpand = false;
    protected float panKouMaxPrice = -1.0F;
    protected float panKouMiniPrice = -1.0F;

    /**
     * Clears isSelectVisible, so the selector stays hidden after a later successful load until the
     * user toggles it.
     */
    private void showLoadingError() {
        mSelectLL.setVisibility(View.GONE);
        isSelectVisible = false;
        mSimpleChartView.hideLoadingPop();
        mSimpleChartView.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        changeWdMxAndCmSqState(false, true);
        mLoadingError.setVisibility(View.VISIBLE);
    }

    private void loadingFinish() {
        if (getContext() != null) {
            mLoadingError.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mSimpleChartView.setVisibility(View.VISIBLE);
            if (getServiceType() == 0) {
                if (!isIndex && !isBk) {
                    // While expanded, the handicap state is left as it is.
                    if (!isExpand) {
                        if (isA && BSPermissionsHelper.isOpenedBSIndex(4) && BSPermissionsHelper.isLogin(false)) {
                            changeWdMxAndCmSqState(false, false);

                        } else {
                            changeWdMxAndCmSqState(true, false);
                        }
                    }
                } else {
                    changeWdMxAndCmSqState(false, true);
                }
            } else {
                changeWdMxAndCmSqState(false, true);
            }

        } else {
            // Without a context, only the handicap layout is hidden. The selector logic below
            // still runs.
            mHandicapDetailsLayout.setVisibility(View.GONE);
        }

        // These types always hide the selector, whatever isSelectVisible says.
        if (getServiceType() == 0
                || getServiceType() == 1
                || getServiceType() == 16
                || getServiceType() == 15
                || getServiceType() == 14
                || getServiceType() == 5
                ) {
            mSelectLL.setVisibility(View.GONE);
        } else if (getServiceType() == 2
                || getServiceType() == 4
                || getServiceType() == 3) {
            if (isIndex || isBk || isQQQH || isNDOC) {
                mNoRehabilitationTv.setVisibility(View.GONE);
                mBeforeRehabilitationTv.setVisibility(View.GONE);
                mAfterRehabilitationTv.setVisibility(View.GONE);
                mLineViewOne.setVisibility(View.GONE);
            } else {
                mNoRehabilitationTv.setVisibility(View.VISIBLE);
                mBeforeRehabilitationTv.setVisibility(View.VISIBLE);
                mAfterRehabilitationTv.setVisibility(View.VISIBLE);
                mLineViewOne.setVisibility(View.VISIBLE);
            }
            // isSelectVisible holds the user's last toggle. Once showLoadingError or a toggle
            // clears it, loading again does not bring the selector back.
            if (isSelectVisible) {
                mSelectLL.setVisibility(View.VISIBLE);
            }
        } else {
            mNoRehabilitationTv.setVisibility(View.GONE);
            mBeforeRehabilitationTv.setVisibility(View.GONE);
            mAfterRehabilitationTv.setVisibility(View.GONE);
            mLineViewOne.setVisibility(View.GONE);
            if (isSelectVisible) {
                mSelectLL.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showOrCloseSelectLL() {
        switch (getServiceType()) {
            case 2:
                horizontalDayKRB.setChecked(true);
                break;
            case 3:
                horizontalWeekKRB.setChecked(true);
                break;
            case 4:
                horizontalMonthKRB.setChecked(true);
                break;
            case 9:
                horizontalMinPop.setChecked(true);
                break;
            case 10:
                horizontalMinPop.setChecked(true);
                break;
            case 11:
                horizontalMinPop.setChecked(true);
                break;
            case 12:
                horizontalMinPop.setChecked(true);
                break;
            case 13:
                horizontalMinPop.setChecked(true);
                break;
            case 18:
                horizontalMinPop.setChecked(true);
                break;
        }

        // Toggles the selector. Types 0, 1 and 5 can never show it, and any other type can. The
        // radio button checked above follows the current type: 2, 3 and 4 check day, week and
        // month, and 9 to 13 and 18 check the minute button.
        if (mSelectLL.getVisibility() == View.VISIBLE) {
            mSelectLL.setVisibility(View.GONE);
            isSelectVisible = false;
        } else {
            if (getServiceType() == 0
                    || getServiceType() == 1
                    || getServiceType() == 5
                    ) {
                isSelectVisible = false;
                mSelectLL.setVisibility(View.GONE);
            } else {
                isSelectVisible = true;
                mSelectLL.setVisibility(View.VISIBLE);

                if (getServiceType() == 13
                        || getServiceType() == 18
                        || getServiceType() == 10
                        || getServiceType() == 9
                        || getServiceType() == 11
                        || getServiceType() == 12
                        ) {
                    mNoRehabilitationTv.setVisibility(View.GONE);
                    mBeforeRehabilitationTv.setVisibility(View.GONE);
                    mAfterRehabilitationTv.setVisibility(View.GONE);
                    mLineViewOne.setVisibility(View.GONE);
                } else {
                    mNoRehabilitationTv.setVisibility(View.VISIBLE);
                    mBeforeRehabilitationTv.setVisibility(View.VISIBLE);
                    mAfterRehabilitationTv.setVisibility(View.VISIBLE);
                    mLineViewOne.setVisibility(View.VISIBLE);
                }

                // Runs after the type-based visibility above, so for these flags it overrides it
                // and the rehabilitation options stay hidden.
                if (isIndex || isBk || isQQQH || isNDOC) {
                    mNoRehabilitationTv.setVisibility(View.GONE);
                    mBeforeRehabilitationTv.setVisibility(View.GONE);
                    mAfterRehabilitationTv.setVisibility(View.GONE);
                    mLineViewOne.setVisibility(View.GONE);
                }
            }

        }
        // Rebuilds and redraws the chart after the selector's visibility has changed.
        if (mSimpleChartView != null) {
            mSimpleChartView.resetBaseValues();
            mSimpleChartView.invalidateAllView();
        }
    }

    public void calacCoordinatesPoint(StockDetailChartBean stockDetailChartBean) {
        if (stockDetailChartBean != null) {
            // The cast throws ClassCastException if a bean of another type is passed. The null
            // check above only covers null.
            TimeSharingBean timeSharingBean = (TimeSharingBean) stockDetailChartBean;
            mSimpleChartView.calacCoordinatesValues(timeSharingBean);

            // The last count given to calculationTimeChartValues is 5 for service type 0 and 6 for
            // every other type.
            int ViewNum = 5;
            if (getServiceType() == 0) {
                // Widen the Y range so the pan-kou max and min prices stay inside the chart. -1
                // means "not set", so both must be set first. The range only grows and never
                // shrinks: with a chart range of 10.00–10.50 and a pan-kou range of 10.20–10.60,
                // the max becomes 10.60 and the min stays 10.00.
                if (panKouMaxPrice != -1 && panKouMiniPrice != -1 && (panKouMiniPrice < timeSharingBean.getYMinPrice() || panKouMaxPrice > timeSharingBean.getYMaxPrice())) {
                    if (panKouMiniPrice < timeSharingBean.getYMinPrice()) {
                        timeSharingBean.setYMinPrice(panKouMiniPrice);
                    }
                    if (panKouMaxPrice > timeSharingBean.getYMaxPrice()) {
                        timeSharingBean.setYMaxPrice(panKouMaxPrice);
                    }
                }
            } else {
                ViewNum = 6;
            }
            // This must run after the widening above, because it reads the Y max and min back from
            // the bean. Otherwise the axis values would ignore the pan-kou prices.
            KLinesUtils.calculationTimeChartValues(timeSharingBean, isCYB || isKCB, typeInt, getServiceType(), 5, ViewNum, timeSharingBean.getYMaxPrice(), timeSharingBean.getYMinPrice(), timeSharingBean.getYMaxTurnover());
            mSimpleChartView.setCoordinatesValues(timeSharingBean);
            if (mChipView != null) {
                // The chip view gets the range after the widening, as plain float strings.
                mChipView.setMaxMinPrice(timeSharingBean.getYMaxPrice() + "", timeSharingBean.getYMinPrice() + "");
            }

        }
    }

    public void calacCoordinatesCandle(StockDetailChartBean stockDetailChartBean, SimpleChartModule simpleChartModule) {
        if (stockDetailChartBean != null) {
            KLineBean kLineBean = (KLineBean) stockDetailChartBean;
            mSimpleChartView.calacCoordinatesValues(kLineBean);
            // The result depends on the chart's current draw index and visible candle count. Call
            // this again whenever either of them changes.
            KLinesUtils.calacCandleChartCoordinatesValues(getServiceType(), typeInt, mSimpleChartView.getDrawCandleIndex(), mSimpleChartView.getCandleShowNums(), kLineBean, kLineBean.getYMaxPrice(), kLineBean.getYMinPrice(), kLineBean.getYMaxTurnover(), 5);
            mSimpleChartView.setCoordinatesValues(kLineBean);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads both the chart for the current service type and the contrast data.
        getChartData(getServiceType(), false, mServiceChart);
        getContrastChartData();
    }

    /*---------------------------- 以下涉及到行情生命周期回调 -------------------- */

    @Override
    public void fragmentOnResume() {
        super.fragmentOnResume();
        // The modules are resumed here and stopped in fragmentOnPause. Both casts assume the base
        // implementations.
        if (mServiceChart != null) {
            ((BaseStockChartModuleImpl) mServiceChart).onResume();
        }
        if (wdDetailService != null) {
            ((BasePanKouModuleImpl)wdDetailService).onResume();
        }
        // The key must match the one in fragmentOnPause, or the callback stays registered after
        // pause.
        BSChartRequestHelper.addRefreshCallBack("StockChartHorizontalFragment", this);
        // MA setup runs again on every resume.
        initMA();
    }

    @Override
    public void fragmentOnPause() {
        super.fragmentOnPause();
        if (mServiceChart != null) {
            ((BaseStockChartModuleImpl) mServiceChart).onStop();
        }
        if (wdDetailService != null) {
            ((BasePanKouModuleImpl)wdDetailService).onStop();
        }
        BSChartRequestHelper.removeRefreshCallBack("StockChartHorizontalFragment");
    }

    public void onResumeService() {
    }

    public void onPauseService() {
    }

    public void changeRehabilitationTvColor(View v) {
        // The tapped option gets the theme color and the other two get the secondary color. The
        // trend investment text is always reset to secondary, because only one of these four is
        // highlighted at a time.
        int ThemeColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);
        if (v.getId() == R.id.fragment_chart_horizontal_no_rehabilitation) {
            mNoRehabilitationTv.setTextColor(ThemeColor);
            mBeforeRehabilitationTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mAfterRehabilitationTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mTrendInvestmentTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (v.getId() == R.id.fragment_chart_horizontal_before_rehabilitation) {
            mNoRehabilitationTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBeforeRehabilitationTv.setTextColor(ThemeColor);
            mAfterRehabilitationTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mTrendInvestmentTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (v.getId() == R.id.fragment_chart_horizontal_after_rehabilitation) {
            mNoRehabilitationTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBeforeRehabilitationTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mAfterRehabilitationTv.setTextColor(ThemeColor);
            mTrendInvestmentTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        }
    }

    public void changeTrendInvestmentState(View v) {
        int ThemeColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);
        if (v.getId() == R.id.fragment_chart_horizontal_after_trend_investment) {
            // Highlighted only while showTIL is set. Other view ids leave the color unchanged.
            if (showTIL) {
                mTrendInvestmentTv.setTextColor(ThemeColor);
            } else {
                mTrendInvestmentTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            }
        }
    }
}
