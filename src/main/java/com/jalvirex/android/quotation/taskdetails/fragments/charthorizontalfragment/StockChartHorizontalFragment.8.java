package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.parameter.HandicapDetailsParam;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.adapter.DealDetailsAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller.StockChartHorizontalFragmentController;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.quotation.views.ExpandableRecyclerView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;
import com.jalvirex.skin.utils.SkinPreferencesUtils;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Horizontal stock chart fragment: chart contrast index lines, the minute-period popup,
 * the detail and handicap views, and accessors for chart state.
 */
public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack
        , BSAutoRefreshCallBack {

    private static final String KEY_DAY_INDEX_CHECKED = "_tk_hq_time_share_djx";
    public int rorType = 2;
    private boolean isFinancingStock = false;
    private PopupWindow minPOPWindow = null;
    private RadioButton horizontalMinPop;
    private RelativeLayout mSelectLL;
    private RelativeLayout mHandicapDetailsLayout = null;
    private RadioGroup mHandicapDetailsRg = null;
    private ExpandableRecyclerView mHandicapLv = null;
    private RecyclerListAdapter mHandicapAdapter = null;
    private RadioButton horizontalMore;
    private View mDetailsLvRoot;
    private ListView mDetailsLv = null;
    private DealDetailsAdapter mDealDetailsAdapter = null;
    private HandicapDetailsParam mParam = null;
    private TimeSharingBean timeSharingBean;
    private DealDetailsBean dealBean;
    private DealDetailsBean detailsBean;
    private StockChartHorizontalFragmentController mController = null;
    private SimpleChartModule mServiceChart = null;
    private SimpleChartView mSimpleChartView = null;
    private int earlierVIewID = 0;
    private int curPage = 1;
    private int pageNum = 30;
    private int typeInt = -1;
    private int count = 310;
    private int lastCount = 0;
    private boolean isPageLoad = false;
    private boolean isQQQH = false;
    private boolean isHK = false;
    private boolean isNDOC = false;
    private boolean isBk = false;
    private boolean isIndex = false;
    private int sumViewChartType = 0;
    private boolean goToLast = true;
    private boolean showTIL = false;
    private boolean isShowIndexOverlayLine = true;
    private boolean mSwitchCCCB;
    private boolean isKCB;
    private boolean isCYB;
    private boolean isOpenCustomLine = false;
    private int[] mContrastCherArray = {14, 15, 16};
    private CompositeDisposable disposable = new CompositeDisposable();
    private BaseStockChartModuleImpl.BaseStockParameter moduleParameter = null;
    private TextView mVolumeTv;
    private TextView mKDJTv;
    private TextView mMACDTv;
    private TextView mDMITv;    //DMI
    private TextView mWRTv;
    private TextView mOBVTv;
    private TextView mRSITv;
    private TextView mBOLLTv;
    private TextView mCCITv;
    private TextView mPSYTv;    //PSY
    private TextView mCRTv;    //CR
    private TextView mASITv;
    private TextView mBIASTv;
    private TextView mVRTv;
    private TextView mROCTv;
    private TextView mBeforeRehabilitationTv;
    private TextView mAfterRehabilitationTv;
    private TextView mNoRehabilitationTv;
    private boolean isLevel2 = false;
    private boolean isHasUpdateDetails;
    private KLineBean kLineBean;
    boolean isShowDetailsTab = false;

    public void setSelect(boolean isSelect) {
        mVolumeTv.setSelected(isSelect);
        mKDJTv.setSelected(isSelect);
        mMACDTv.setSelected(isSelect);
        mDMITv.setSelected(isSelect);
        mWRTv.setSelected(isSelect);
        mOBVTv.setSelected(isSelect);
        mRSITv.setSelected(isSelect);
        mBOLLTv.setSelected(isSelect);
        mCCITv.setSelected(isSelect);
        mPSYTv.setSelected(isSelect);
        mCRTv.setSelected(isSelect);
        mASITv.setSelected(isSelect);
        mBIASTv.setSelected(isSelect);
        mVRTv.setSelected(isSelect);
        mROCTv.setSelected(isSelect);
    }

    /**
     * Only volume, KDJ, BOLL and MACD change here. setSelect covers the full indicator set.
     */
    public void setSelectVol(boolean isSelect) {
        mVolumeTv.setSelected(isSelect);
        mKDJTv.setSelected(isSelect);
        mBOLLTv.setSelected(isSelect);
        mMACDTv.setSelected(isSelect);
    }

    public void checkDayContrastIndexLine(int type, boolean isCheck, int serverType) {
        // The preference key is the line type prefixed to the suffix, so type 14 is stored under
        // "14_tk_hq_time_share_djx". getContrastChartData reads the same keys for 14, 15 and 16,
        // so both must build them the same way.
        PreferencesUtil.putBoolean(getContext(), type + KEY_DAY_INDEX_CHECKED, isCheck);

        if (isCheck) {
            addOneContrastLine(type, serverType);
        } else {
            moveContrastLine(type);
            setTodayPoint();
        }

    }

    /**
     * Loads one contrast index line (type 14, 15 or 16) into the time-sharing chart. The chart
     * flag is set before the data arrives. On success the fetched bean replaces timeSharingBean
     * and the today point is redrawn.
     */
    private void addOneContrastLine(final int type, final int serverType) {
        String dayType = "";
        // Only server type 0 (one day, items "1") and 1 (five days, items "5") are handled. Any
        // other value returns here before the chart or the request is touched.
        if (serverType == 0) {
            dayType = "1";
        } else if (1 == serverType) {
            dayType = "5";
        }
        if (VerifyUtils.isEmptyStr(dayType)) {
            return;
        }

        switch (type) {
            case 14:
                if (mSimpleChartView != null) {
                    mSimpleChartView.setNeedSHIndexLine(true);
                }
                break;
            case 15:
                if (mSimpleChartView != null) {
                    mSimpleChartView.setNeedSZIndexLine(true);
                }
                break;
            case 16:
                if (mSimpleChartView != null) {
                    mSimpleChartView.setNeedCYIndexLine(true);
                }
                break;
        }

        // With no base bean there is nothing to overlay. Code "-999" is not "-1", so
        // showChartDateOnError builds an empty chart instead of a loading state. The index flag
        // set above stays on.
        if (null == timeSharingBean) {
            showChartDateOnError("-999", "暂无数据");
            return;
        }

        // moduleParameter is the shared request parameter. Setting chart bean, day items and
        // service type here also changes it for every later user of getServiceParam.
        moduleParameter.setDetailChartBean(timeSharingBean);
        moduleParameter.setDayItems(dayType);

        moduleParameter.setServiceType(type);
        disposable.add(mServiceChart.getChartData(moduleParameter)
                .observeOn(SchedulerProvider.getInstance().computation())
                .map(obj -> {
                    TimeSharingBean timeSharingBean = (TimeSharingBean) obj;
                    try {
                        setAddOneContrastLineType(type, serverType, typeInt);
                        // A null result makes the subscriber show the loading error. A result that
                        // is not null overwrites the fragment's bean, so the last response to
                        // finish wins when several lines load at once.
                        if (null == timeSharingBean) {
                            return false;
                        }
                        this.timeSharingBean = timeSharingBean;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }).observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(aBoolean -> {

                            if (aBoolean) {

                                setTodayPoint();
                            } else {

                                showLoadingError();
                            }
                        }
                        , throwable -> showLoadingError()));

    }

    /**
     * Picks the chart type from serviceType: 0 gives the one-day variant and anything else the
     * five-day one. GGT is checked first, then plain A-share, and CYB or KCB stocks get PO268_DAY
     * for one day.
     */
    public void setAddOneContrastLineType(int type, int serviceType, int stockType) {
        if (mSimpleChartView != null) {
            mSimpleChartView.setStockType(typeInt);
            if (StockTypeUtils.isGGT(typeInt)) {
                mSimpleChartView.setChartType(serviceType == 0 ? SimpleChartView.ChartType.GGT_ONE_DAY : SimpleChartView
                        .ChartType.GGT_FIVE_DAY);
            } else if (!isCYB && !isKCB) {
                mSimpleChartView.setChartType(serviceType == 0 ? SimpleChartView.ChartType.AB_ONE_DAY : SimpleChartView
                        .ChartType.FIVE_DAY);
            } else {
                mSimpleChartView.setChartType(serviceType == 0 ? SimpleChartView.ChartType.PO268_DAY : SimpleChartView.ChartType.FIVE_DAY);
            }
        }
    }


    /**
     * Turns off one contrast line and clears its relative prices in the bean, so the line is not
     * drawn from stale data. When the shown stock is the code tied to that line type, the time
     * price line colour is reset too.
     */
    private void moveContrastLine(int type) {
        switch (type) {
            case 14:
                if (mSimpleChartView != null) {
                    mSimpleChartView.setNeedSHIndexLine(false);
                    if ("000001".equals(getStockCode())) {
                        mSimpleChartView.resetTimePriceLineColor();
                    }
                }
                if (timeSharingBean != null) {
                    timeSharingBean.setSHRelativePrice(null);
                }
                break;
            case 15:
                if (mSimpleChartView != null) {
                    mSimpleChartView.setNeedSZIndexLine(false);
                    if ("399001".equals(getStockCode())) {
                        mSimpleChartView.resetTimePriceLineColor();
                    }
                }
                if (timeSharingBean != null) {
                    timeSharingBean.setSZRelativePrice(null);
                }
                break;
            case 16:
                if (mSimpleChartView != null) {
                    mSimpleChartView.setNeedCYIndexLine(false);
                    if ("399006".equals(getStockCode())) {
                        mSimpleChartView.resetTimePriceLineColor();
                    }
                }
                if (timeSharingBean != null) {
                    timeSharingBean.setCYRelativePrice(null);
                }
                break;
        }
    }

    /**
     * "-1" means the request is still pending and only shows loading. Any other code creates an
     * empty bean only when none exists, so data already on screen is kept.
     */
    public void showChartDateOnError(String errorCode, String errorInfo) {

        if ("-1".equals(errorCode)) {
            showLoading();
        } else {
            if (timeSharingBean == null) {
                timeSharingBean = new TimeSharingBean();
                setAnEmptyChart();
            }
        }
    }

    /**
     * Reloads every contrast line saved as checked. This runs only for service type 0, and never
     * for KCB stocks or when the overlay is turned off. When nothing is loaded the today point is
     * drawn directly, because otherwise the async success path does it.
     */
    protected void getContrastChartData() {
        boolean haveCheck = false;
        if (isShowIndexOverlayLine && !isKCB) {
            for (int key : mContrastCherArray) {
                if (PreferencesUtil.getBoolean(getContext(), key + KEY_DAY_INDEX_CHECKED, false)) {
                    if (getServiceType() == 0) {
                        haveCheck = true;
                        addOneContrastLine(key, getServiceType());
                    }
                }

            }
        }

        if (!haveCheck) {
            setTodayPoint();
        }
    }

    public ExpandableRecyclerView getHandicapLv() {
        return mHandicapLv;
    }

    public BaseStockChartModuleImpl getServiceChartModule() {
        return (BaseStockChartModuleImpl) mServiceChart;
    }

    public KLineBean getkLineBean() {
        return kLineBean;
    }

    public void setkLineBean(KLineBean kLineBean) {
        this.kLineBean = kLineBean;
    }

    @Override
    public SimpleChartView getPushSimpleChartView() {
        // Push updates reach the chart only for service types 0 and 1. Other types get null.
        return (getServiceType() == 1 || getServiceType() == 0) ? mSimpleChartView : null;
    }

    public SimpleChartView getChartView() {
        return mSimpleChartView;
    }

    @Override
    public boolean isAllowPushDetails() {
        return isShowDetailsTab && isHasUpdateDetails;
    }

    @Override
    public void showDetailsData(int serviceType, DealDetailsBean data) {
        HandicapDetailsParam param = new HandicapDetailsParam();
        // Service type 0 asks for type 5 on Level-2 and 0 otherwise. Type 4 is passed through. Any
        // other value leaves the param at its default.
        if (serviceType == 0) {
            param.setServiceType(this.isLevel2 ? 5 : 0);
        } else if (serviceType == 4) {
            param.setServiceType(4);
        }
        showHandicapDetailsData(param, data, false);
    }

    @Override
    public void updateDetailsUi(final int serviceType) {
        // Pushes may arrive off the main thread, so the adapters are only touched inside
        // runOnUiThread. Nothing happens once the fragment has no activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (serviceType == 0 || serviceType == 5) {
                        if (mHandicapAdapter != null) {
                            mHandicapAdapter.notifyDataSetChanged();
                        }
                    } else if (serviceType == 4) {
                        if (mDealDetailsAdapter != null) {
                            // The list is scrolled to the last row before notifying, and only
                            // while goToLast is set.
                            if (mDetailsLv != null && isGoToLast()) {
                                mDetailsLv.setSelection(mDealDetailsAdapter.getCount() - 1);
                            }
                            mDealDetailsAdapter.notifyDataSetChanged();

                        }
                    }
                }
            });
        }
    }

    @Override
    public BaseFieldBean getBaseFieldBean() {
        return null;
    }

    @Override
    public void onChartRefresh() {
        if (null != mController) {
            int type = getServiceType();
            // Only service type 1 refetches chart data on refresh. Other types do nothing, and so
            // does a fragment whose controller is not set yet.
            if (type == 1) {
                getChartData(getServiceType(), false, mServiceChart);
            }
        }
    }

    @Override
    public void showPanKouData(int pushId, BaseFieldBean fieldBean) {

    }


    @Override
    public void showServiceTime(int serviceType, String serviceTime) {

    }

    @Override
    public double getLastPrice() {
        return 0;
    }

    @Override
    public int getPushServiceType() {
        // Maps service type to push type: 0 gives 1, 1 gives 2 and any other gives 3.
        return getServiceType() != 0 ? (getServiceType() == 1 ? 2 : 3) : 1;
    }

    public BaseStockChartModuleImpl.BaseStockParameter getServiceParam() {
        return moduleParameter;
    }

    public TimeSharingBean getTimeSharingBean() {
        return timeSharingBean;
    }

    public void setTimeSharingBean(TimeSharingBean timeSharingBean) {
        this.timeSharingBean = timeSharingBean;
    }

    public RadioGroup getHandicapDetailsRg() {
        return mHandicapDetailsRg;
    }

    public TextView getNoRehabilitationTv() {
        return mNoRehabilitationTv;
    }

    public TextView getVolumeTv() {
        return mVolumeTv;
    }

    /**
     * Resets the request size to 310 and picks the field list for the current service type. Types
     * 0 and 1 keep lastCount and only change fields for NDOC. Types 9–13 and 18 share one list,
     * and every other type falls to default, where type 2 asks for extra fields. BK, HK and QQQH
     * stocks only reset lastCount.
     */
    public void resetRequestCount(boolean need) {
        if (need) {
            count = 310;
            if (!isBk && !isHK && !isQQQH) {
                switch (getServiceType()) {
                    case 0:
                    case 1:
                        if (isNDOC)
                            moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11");
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 18:
                        lastCount = 0;
                        if (!isNDOC) {
                            moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:17");
                        } else {
                            moduleParameter.setFields("1:15:2:4:3:5:6:7:8:9:10:17:18:19");
                        }
                        break;
                    default:
                        lastCount = 0;
                        if (!isNDOC) {
                            if (getServiceType() == 2) {
                                moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:18:19:20:21:22");
                            } else {
                                moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:18:19");
                            }
                        } else {
                            moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:17");
                        }
                        break;
                }
            } else {
                lastCount = 0;
            }
        }
    }

    public int getRorType() {
        return rorType;
    }

    /**
     * Ignored for QQQH and NDOC stocks. Index stocks are always forced to 1, whatever value is
     * passed.
     */
    public void setRorType(int rorType) {
        if (!isQQQH && !isNDOC) {
            this.rorType = isIndex ? 1 : rorType;
        }
    }

    @Override
    public TimeSharingBean getTimeShareBean() {
        return timeSharingBean;
    }

    @Override
    public DealDetailsBean getDealBean() {
        return dealBean;
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        return detailsBean;
    }

    public HandicapDetailsParam getParam() {
        return mParam;
    }

    public RelativeLayout getSelectLL() {
        return mSelectLL;
    }

    public boolean isGoToLast() {
        return goToLast;
    }

    public void setGoToLast(boolean goToLast) {
        this.goToLast = goToLast;
    }

    public int getSumViewChartType() {
        return sumViewChartType;
    }

    public void setSumViewChartType(int type) {
        this.sumViewChartType = type;
    }

    public void setIsPageLoad(boolean isPageLoad) {
        this.isPageLoad = isPageLoad;
    }

    public boolean isHK() {
        return isHK;
    }

    public void setHK(boolean HK) {
        isHK = HK;
    }

    public boolean isFinancingStock() {
        return isFinancingStock;
    }

    public void setFinancingStock(boolean financingStock) {
        isFinancingStock = financingStock;
    }

    /**
     * 是否需要按照统一的护盘状态显示（普通）
     */
    public boolean isNormalTrade() {
        // A stock that is not a financing stock is always normal. A financing stock is normal
        // unless the preference is set to false, and it defaults to true.
        return !isFinancingStock || PreferencesUtil.getBoolean(getContext(), "TK_HQ_IS_UN_FINANCING_TRADE_TYPE", true);
    }

    public TextView getBeforeRehabilitationTv() {
        return mBeforeRehabilitationTv;
    }

    public TextView getAfterRehabilitationTv() {
        return mAfterRehabilitationTv;
    }

    public View getDetailListRootView() {
        return mDetailsLvRoot;
    }

    public RelativeLayout getHandicapDetailsLayout() {
        return mHandicapDetailsLayout;
    }

    public RadioButton getHorizontalMore() {
        return horizontalMore;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isShowTIL() {
        return showTIL;
    }

    public boolean ismSwitchCCCB() {
        return mSwitchCCCB;
    }

    public int getTypeInt() {
        return typeInt;
    }

    public int getEarlierVIewID() {
        return earlierVIewID;
    }

    public void setEarlierVIewID(int earlierVIewID) {
        this.earlierVIewID = earlierVIewID;
    }

    public boolean isLevel2() {
        return isLevel2;
    }

    public void setCustomState(boolean isOpen) {
        isOpenCustomLine = isOpen;
        if (mSimpleChartView != null) {
            mSimpleChartView.setCustomState(isOpenCustomLine);
        }
    }

    public void refreshChartView() {
        if (mSimpleChartView != null) {
            mSimpleChartView.invalidateMainView();
        }
    }

    /**
     * Rebuilt on every showMinPOP, so the layout is inflated again and all six options are
     * registered with the controller again each time.
     */
    public void initMinPOP() {

        View mPopupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hq_bottom_select_pop, null);
        View one = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_one);
        View five = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_five);
        View fifteen = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_fifteen);
        View thirty = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_thirty);
        View sixty = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_sixty);
        View oneHead = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_one_head);

        // Height in dp. It is 190, or 160 when the one-head row and its divider are hidden, plus
        // 10 on the night skin. For example NDOC on night gives 170dp.
        int height = 190;
        if (isNDOC || isBk) {
            oneHead.setVisibility(View.GONE);
            mPopupWindowView.findViewById(R.id.line_1).setVisibility(View.GONE);
            height = 160;
        }
        String skinStr = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
        if ("night".equals(skinStr)) {
            height = height + 10;
        }

        // The width is one ninth of the screen width, so a 1080px screen gives 120px.
        minPOPWindow = new PopupWindow(mPopupWindowView, (int) (ScreenUtil.getScreenWidth(getContext()) / 9f), (int) ScreenUtil.dpToPx(getContext(), height));
        // A background is set so that, together with outside touchable, a touch outside the popup
        // dismisses it.
        minPOPWindow.setBackgroundDrawable(new ColorDrawable());
        minPOPWindow.setFocusable(true);
        minPOPWindow.setOutsideTouchable(true);
        if (mController != null) {
            mController.register(7974913, one);
            mController.register(7974913, five);
            mController.register(7974913, fifteen);
            mController.register(7974913, thirty);
            mController.register(7974913, sixty);
            mController.register(7974913, oneHead);
        }

    }

    public void showMinPOP() {
        initMinPOP();
        // The radio button state is reset unless the earlier view id is 5.
        if (earlierVIewID != 5) {
            changRadioButtonLive(false, null);
        }
        if (minPOPWindow != null && !minPOPWindow.isShowing()) {
            minPOPWindow.update();     //更新PopupWindow
            // A negative x offset moves the popup 5dp to the left of the anchor.
            int xOffset = -(int) ScreenUtil.dpToPx(getContext(), 5f);//小于0偏左
            int yOffset = 0;
            // The showAsDropDown overload with gravity needs API 19. Older devices use the one
            // without gravity.
            if (Build.VERSION.SDK_INT >= 19) {
                minPOPWindow.showAsDropDown(horizontalMinPop, xOffset, yOffset, Gravity.LEFT);
            } else {
                minPOPWindow.showAsDropDown(horizontalMinPop, xOffset, yOffset);
            }
        }
    }

    public void selectMin(int serviceType, String kType, String showTypeName) {
        changRadioButtonLive(true, showTypeName);
        closePOP();
    }

    public void closePOP() {
        if (minPOPWindow != null && minPOPWindow.isShowing()) {
            minPOPWindow.dismiss();
        }
    }

}
