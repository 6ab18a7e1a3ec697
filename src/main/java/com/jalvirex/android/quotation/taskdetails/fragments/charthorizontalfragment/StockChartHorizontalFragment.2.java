package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.adapter.DealDetailsAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller.FuncMenuManager;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller.StockChartHorizontalFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.HandicapContainer;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.quotation.utils.bangsun.views.ChipView;
import com.jalvirex.android.quotation.views.ExpandableRecyclerView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.adapter.manager.WrapHeightLinerLayoutManager;
import com.jalvirex.android.quotation.views.pulltorefresh.HeaderLoadingLayout;
import com.jalvirex.android.quotation.views.pulltorefresh.PullToRefreshInScrollListView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;

public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack,
        BSAutoRefreshCallBack {
    private View horizontalBSRB;
    private RadioGroup mRadioGroup = null; //标题
    private RadioButton horizontalFenshiRB;
    private RadioButton horizontalWuriRB;
    private RadioButton horizontalDayKRB;
    private RadioButton horizontalWeekKRB;
    private RadioButton horizontalMonthKRB;
    private RadioButton horizontalMinPop;
    private RadioButton horizontalMore;
    private RelativeLayout mHandicapDetailsLayout = null; // 盘口 明细 布局
    private RelativeLayout mSelectLL; //点击：不复权-前复权-后复权布局
    private LinearLayout mLoading = null; //加载Fragment
    private LinearLayout mLoadingError = null; //加载失败Fargment
    private View mLineViewOne;//第一条横分割线
    private View mLineViewTwo; //第二条横分割线
    private RadioGroup mHandicapDetailsRg = null; //盘口明细RadioGroup
    private RadioButton mWuDangRb = null;//五挡
    private RadioButton mDetailRb = null; //明细
    private ExpandableRecyclerView mHandicapLv = null; //五档ListView
    private RecyclerListAdapter mHandicapAdapter = null;
    private HandicapContainer handicapContainer = null;
    private ListView mDetailsLv = null; //明细ListView

    private View mDetailsLvRoot; //明细ListView根
    private PullToRefreshInScrollListView mPullToRefreshInScrollListView;//向下拉到文字实现
    private DealDetailsAdapter mDealDetailsAdapter = null;
    private TextView mNoRehabilitationTv; //不复权
    private TextView mBeforeRehabilitationTv; //前复权
    private TextView mAfterRehabilitationTv; //后复权
    private TkAutoTextView mTrendInvestmentTv; //趋势投资法
    private TextView mVolumeTv; //成交量
    private TextView mKDJTv;
    private TextView mMACDTv;
    private TextView mBOLLTv;
    private TextView mDMITv;
    private TextView mWRTv;
    private TextView mOBVTv;
    private TextView mRSITv;
    private TextView mASITv;
    private TextView mCRTv;
    private TextView mVRTv;
    private TextView mROCTv;
    private TextView mBIASTv;
    private TextView mCCITv;
    private TextView mPSYTv;
    private boolean mSwitchKDJ;
    private boolean mSwitchMACD;
    private boolean mSwitchBOLL; //切换boll线
    private boolean mSwitchWR;
    private boolean mSwitchOBV;
    private boolean mSwitchRSI;
    private boolean mSwitchBIAS;
    private boolean mSwitchPSY;
    private boolean mSwitchROC;
    private boolean mSwitchCR;
    private boolean mSwitchVR;
    private boolean mSwitchCCI;
    private StockChartHorizontalFragmentController mController = null;
    private SimpleChartView mSimpleChartView = null;
    /**
     * -1 matches no case in initViews, so the default button visibility stands until a type is
     * set.
     */
    private int typeInt = -1;
    private boolean isQQQH = false;
    private boolean isNDOC = false;
    private ChipView mChipView;
    private View mChipLl;
    private View mChipTipRl;
    private View mChipTipClose;
    private View mChipTipInfo;
    private boolean isShowIndexOverlayLine = true;//总开关
    /**
     * Codes of the three indexes that can be overlaid; see the preference lookup in initViews.
     */
    private int[] mContrastCherArray = {14, 15, 16};
    private boolean isLevel2 = false;//是否显示level2
    private FuncMenuManager funcMenuManager;

    @Override
    protected void findViews() {
        mRadioGroup = (RadioGroup) findViewById(R.id.fragment_chart_horizontal_radiogroup);
        horizontalFenshiRB = (RadioButton) findViewById(R.id.fragment_chart_horizontal_radio_fenshi);
        horizontalWuriRB = (RadioButton) findViewById(R.id.fragment_chart_horizontal_radio_five_fenshi);
        horizontalDayKRB = (RadioButton) findViewById(R.id.fragment_chart_horizontal_radio_dayk);
        horizontalWeekKRB = (RadioButton) findViewById(R.id.fragment_chart_horizontal_radio_weekk);
        horizontalMonthKRB = (RadioButton) findViewById(R.id.fragment_chart_horizontal_radio_monthk);
        horizontalBSRB = findViewById(R.id.fragment_chart_horizontal_radio_bs);
        horizontalMinPop = (RadioButton) findViewById(R.id.fragment_chart_radio_minutesk);
        horizontalMore = (RadioButton) findViewById(R.id.fragment_chart_horizontal_radio_more);

        mSimpleChartView = (SimpleChartView) findViewById(R.id.fragment_chart_horizontal_chartview);

        mLoading = (LinearLayout) findViewById(R.id.fragment_chart_horizontal_chart_layout_loading);
        mLoadingError = (LinearLayout) findViewById(R.id.fragment_chart_horizontal_chart_layout_loading_error);

        mHandicapDetailsLayout = (RelativeLayout) findViewById(R.id.fragment_chart_horizontal_handicap_details_ll);
        mHandicapDetailsRg = (RadioGroup) findViewById(R.id.fragment_chart_horizontal_handicap_details_rg);
        mHandicapLv = (ExpandableRecyclerView) findViewById(R.id.fragment_chart_horizontal_handicap_lv);
        mDetailsLvRoot = findViewById(R.id.fragment_chart_horizontal_details_root);
        mPullToRefreshInScrollListView = (PullToRefreshInScrollListView) findViewById(R.id.fragment_chart_horizontal_details_lv);
        if (mPullToRefreshInScrollListView != null) {
            mDetailsLv = mPullToRefreshInScrollListView.getRefreshableView();
        }
        mPullToRefreshInScrollListView.setPullLoadEnabled(true);
        mDetailRb = (RadioButton) findViewById(R.id.fragment_chart_visible_details_rb);
        mWuDangRb = (RadioButton) findViewById(R.id.fragment_chart_visible_handicap_rb);

        mSelectLL = (RelativeLayout) findViewById(R.id.fragment_chart_horizontal_select_ll);
        mLineViewOne = findViewById(R.id.fragment_chart_horizontal_line_one);
        mLineViewTwo = findViewById(R.id.fragment_chart_horizontal_line_two);
        mNoRehabilitationTv = (TextView) findViewById(R.id.fragment_chart_horizontal_no_rehabilitation);
        mBeforeRehabilitationTv = (TextView) findViewById(R.id.fragment_chart_horizontal_before_rehabilitation);
        mAfterRehabilitationTv = (TextView) findViewById(R.id.fragment_chart_horizontal_after_rehabilitation);
        mTrendInvestmentTv = (TkAutoTextView) findViewById(R.id.fragment_chart_horizontal_after_trend_investment);

        mVolumeTv = (TextView) findViewById(R.id.fragment_chart_horizontal_VOLUM);
        mKDJTv = (TextView) findViewById(R.id.fragment_chart_horizontal_KDJ);
        mMACDTv = (TextView) findViewById(R.id.fragment_chart_horizontal_MACD);
        mBOLLTv = (TextView) findViewById(R.id.fragment_chart_horizontal_BOLL);
        mDMITv = (TextView) findViewById(R.id.fragment_chart_horizontal_DMI);
        mWRTv = (TextView) findViewById(R.id.fragment_chart_horizontal_WR);
        mOBVTv = (TextView) findViewById(R.id.fragment_chart_horizontal_OBV);
        mRSITv = (TextView) findViewById(R.id.fragment_chart_horizontal_RSI);
        mASITv = (TextView) findViewById(R.id.fragment_chart_horizontal_ASI);
        mCRTv = (TextView) findViewById(R.id.fragment_chart_horizontal_CR);
        mVRTv = (TextView) findViewById(R.id.fragment_chart_horizontal_VR);
        mROCTv = (TextView) findViewById(R.id.fragment_chart_horizontal_ROC);
        mBIASTv = (TextView) findViewById(R.id.fragment_chart_horizontal_BIAS);
        mCCITv = (TextView) findViewById(R.id.fragment_chart_horizontal_CCI);
        mPSYTv = (TextView) findViewById(R.id.fragment_chart_horizontal_PSY);

        // The volume label starts selected because volume has no on/off switch.
        mVolumeTv.setSelected(true);

        mChipView = (ChipView) findViewById(R.id.fragment_chart_horizontal_chip_view);
        mChipLl = findViewById(R.id.fragment_chart_horizontal_chip_view_ll);
        mChipTipRl = findViewById(R.id.fragment_chart_horizontal_chip_view_info_ll);
        mChipTipClose = findViewById(R.id.fragment_chart_horizontal_chip_tipClose);
        mChipTipInfo = findViewById(R.id.fragment_chart_horizontal_chip_tipInfo);

        // Needs mPullToRefreshInScrollListView already looked up, because the header is reached
        // through it.
        reSetHeadSize();

        mPullToRefreshInScrollListView.setPullLoadEnabled(true);

    }

    /**
     * Shrinks the pull-to-refresh header for the horizontal layout. Hint and time text become 8sp,
     * the arrow 8x12 dp, the progress bar 8x8 dp, the inner container 30dp and the outer container
     * 60dp tall, both at full width. The casts expect these parent layouts: RelativeLayout for the
     * time view, FrameLayout for the arrow, progress bar and inner container, and LinearLayout for
     * the outer container. Any other parent throws ClassCastException.
     */
    private void reSetHeadSize() {
        HeaderLoadingLayout headerLoadingLayout = (HeaderLoadingLayout) mPullToRefreshInScrollListView.getHeaderLoadingLayout();
        ProgressBar mProgressBar = headerLoadingLayout.getmProgressBar();
        TextView mHeaderTimeView = headerLoadingLayout.getmHeaderTimeView();
        TextView mHeaderTimeViewTitle = headerLoadingLayout.getmHeaderTimeViewTitle();
        ImageView mArrowImageView = headerLoadingLayout.getmArrowImageView();
        FrameLayout mHeaderContainer = headerLoadingLayout.getmHeaderContainer();
        RelativeLayout mHeaderContainerRl = headerLoadingLayout.getmHeaderContainerRl();
        TextView mRefreshTextView = headerLoadingLayout.getmHintTextView();
        mRefreshTextView.setTextSize(8);
        mHeaderTimeView.setTextSize(8);
        mHeaderTimeViewTitle.setTextSize(8);

        //时间显示在提示文字下方、靠左
        RelativeLayout.LayoutParams headerLayoutParams = (RelativeLayout.LayoutParams) mHeaderTimeView.getLayoutParams();
        headerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headerLayoutParams.addRule(RelativeLayout.BELOW, mRefreshTextView.getId());
        mHeaderTimeView.setLayoutParams(headerLayoutParams);

        FrameLayout.LayoutParams headerLayoutArrow = (FrameLayout.LayoutParams) mArrowImageView.getLayoutParams();
        headerLayoutArrow.width = (int) ScreenUtil.dpToPx(getContext(), 8);
        headerLayoutArrow.height = (int) ScreenUtil.dpToPx(getContext(), 12);
        mArrowImageView.setLayoutParams(headerLayoutArrow);

        FrameLayout.LayoutParams mProgressBarParams = (FrameLayout.LayoutParams) mProgressBar.getLayoutParams();
        mProgressBarParams.width = (int) ScreenUtils.dp2px(getContext(), 8);
        mProgressBarParams.height = (int) ScreenUtils.dp2px(getContext(), 8);
        mProgressBar.setLayoutParams(mProgressBarParams);

        FrameLayout.LayoutParams mHeaderContainerRlParams = (FrameLayout.LayoutParams) mHeaderContainerRl.getLayoutParams();
        mHeaderContainerRlParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mHeaderContainerRlParams.height = (int) ScreenUtils.dp2px(getContext(), 30);
        mHeaderContainerRl.setLayoutParams(mHeaderContainerRlParams);

        LinearLayout.LayoutParams mHeaderContainerParams = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
        mHeaderContainerParams.height = (int) ScreenUtils.dp2px(getContext(), 60);
        mHeaderContainerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mHeaderContainer.setLayoutParams(mHeaderContainerParams);
    }


    /**
     * Visibility is first reset to the defaults (expanded view hidden, five-day, week and month
     * shown) and only then narrowed by type. This way a second call never keeps buttons hidden for
     * an earlier type. typeInt, the service type, mController, handicapContainer and both adapters
     * must be set before this runs.
     */
    @Override
    protected void initViews() {
        //隐藏扩展视图
        mSimpleChartView.isNeedSupportClick(false);
        showSimpleExpendView(View.GONE);
        changeWdMxAndCmSqState(true, false);
        horizontalWuriRB.setVisibility(View.VISIBLE);
        horizontalWeekKRB.setVisibility(View.VISIBLE);
        horizontalMonthKRB.setVisibility(View.VISIBLE);
        //根据类型决定不同的视图
        switch (typeInt) {
            case 7:
            case 15:
            case 42:
            case 71:
            case 106:
                // These types call the handicap/details state with both flags inverted from the
                // default set a few lines above.
                changeWdMxAndCmSqState(false, true);
                break;
            case 60:
            case 61:
            case 62:
                horizontalWeekKRB.setVisibility(View.GONE);
                horizontalMonthKRB.setVisibility(View.GONE);
                // Week and month are hidden for these types, so a saved week, month or 120-minute
                // service type falls back to 0. The service-type switch below then loads the
                // intraday chart instead of a period with no visible button, and the minute button
                // label is reset.
                if (getServiceType() == 3 || getServiceType() == 4 || getServiceType() == 18) {
                    setServiceType(0);
                    horizontalMinPop.setText("分钟");
                }
                break;
            case 67:
            case 68:
            case 69:
            case 70:
            case 771:
                horizontalWuriRB.setVisibility(View.GONE);
                break;
        }

        // The adjustment type is applied only when neither isQQQH nor isNDOC is set. Without a
        // saved setting it defaults to 2.
        if (!isQQQH && !isNDOC) {
            //复权
            int rorType = PreferencesUtil.getInt(getContext(), "ror_option_setting_new", 2);
            setRorType(rorType);

        }

        //根据服务类型自动加载
        switch (getServiceType()) {
            case 0: //分时
                setEarlierVIewID(0);
                horizontalFenshiRB.setChecked(true);
                mController.loadFenshi();
                break;
            case 1: //五日
                setEarlierVIewID(1);
                horizontalWuriRB.setChecked(true);
                mController.loadWuri();
                break;
            case 2: //日线
                setEarlierVIewID(2);
                horizontalDayKRB.setChecked(true);
                mController.loadDayK();
                break;
            case 3: //周线
                setEarlierVIewID(3);
                horizontalWeekKRB.setChecked(true);
                mController.loadWeekK();
                break;
            case 4: //月线
                setEarlierVIewID(4);
                horizontalMonthKRB.setChecked(true);
                mController.loadMonthK();
                break;
            case 9: //5分钟
                horizontalMinPop.setChecked(true);
                setEarlierVIewID(5);
                horizontalMinPop.setText("5分");
                mController.loadMinK(9);
                break;
            case 10: //15分钟
                horizontalMinPop.setChecked(true);
                setEarlierVIewID(5);
                horizontalMinPop.setText("15分");
                mController.loadMinK(10);
                break;
            case 11: //30分钟
                horizontalMinPop.setChecked(true);
                setEarlierVIewID(5);
                horizontalMinPop.setText("30分");
                mController.loadMinK(11);
                break;
            case 12: //60分钟
                horizontalMinPop.setChecked(true);
                setEarlierVIewID(5);
                horizontalMinPop.setText("60分");
                mController.loadMinK(12);
                break;
            case 13: //1分钟
                horizontalMinPop.setChecked(true);
                setEarlierVIewID(5);
                horizontalMinPop.setText("1分");
                mController.loadMinK(13);
                break;
            case 18: //120分钟
                horizontalMinPop.setChecked(true);
                setEarlierVIewID(5);
                horizontalMinPop.setText("120分");
                mController.loadMinK(18);
                break;
            default:
                break;
        }
        //是否显示买卖按钮
        controllBsMoreBtn();
        handicapContainer.setType(typeInt);
        mHandicapLv.setAdapter(mHandicapAdapter);
        // The layout manager is forced to report vertical scrolling as always possible.
        mHandicapLv.setLayoutManager(new WrapHeightLinerLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        mDetailsLv.setAdapter(mDealDetailsAdapter);
        // Each indicator label follows its switch. The switches start false, so every label is
        // hidden unless its flag is set before initViews. Volume, DMI and ASI have no switch here.
        if (mSwitchKDJ) {
            mKDJTv.setVisibility(View.VISIBLE);

        } else {
            mKDJTv.setVisibility(View.GONE);
        }
        if (mSwitchMACD) {
            mMACDTv.setVisibility(View.VISIBLE);
        } else {
            mMACDTv.setVisibility(View.GONE);
        }
        if (mSwitchBOLL) {
            mBOLLTv.setVisibility(View.VISIBLE);
        } else {
            mBOLLTv.setVisibility(View.GONE);
        }
        if (mSwitchWR) {
            mWRTv.setVisibility(View.VISIBLE);
        } else {
            mWRTv.setVisibility(View.GONE);
        }
        if (mSwitchOBV) {
            mOBVTv.setVisibility(View.VISIBLE);
        } else {
            mOBVTv.setVisibility(View.GONE);
        }
        if (mSwitchRSI) {
            mRSITv.setVisibility(View.VISIBLE);
        } else {
            mRSITv.setVisibility(View.GONE);
        }
        if (mSwitchBIAS) {
            mBIASTv.setVisibility(View.VISIBLE);
        } else {
            mBIASTv.setVisibility(View.GONE);
        }
        if (mSwitchPSY) {
            mPSYTv.setVisibility(View.VISIBLE);
        } else {
            mPSYTv.setVisibility(View.GONE);
        }
        if (mSwitchROC) {
            mROCTv.setVisibility(View.VISIBLE);
        } else {
            mROCTv.setVisibility(View.GONE);
        }
        if (mSwitchCR) {
            mCRTv.setVisibility(View.VISIBLE);
        } else {
            mCRTv.setVisibility(View.GONE);
        }
        if (mSwitchVR) {
            mVRTv.setVisibility(View.VISIBLE);
        } else {
            mVRTv.setVisibility(View.GONE);
        }
        if (mSwitchCCI) {
            mCCITv.setVisibility(View.VISIBLE);
        } else {
            mCCITv.setVisibility(View.GONE);
        }

        // Index overlays are turned off for HK, GGT, fund, third, bond and NDOC types. Every other
        // type gets the overlay switch on, and its per-index state is restored from preferences.
        if (StockTypeUtils.isHK(typeInt) || StockTypeUtils.isGGT(typeInt) || StockTypeUtils.isfound(typeInt) ||
                StockTypeUtils.isThird(typeInt) || StockTypeUtils.isbond(typeInt)
                || isNDOC) {
            isShowIndexOverlayLine = false;
        } else {
            isShowIndexOverlayLine = true;
            //如果指数曲线被选中，处理其选中状态
            for (Integer i : mContrastCherArray) {
                if (PreferencesUtil.getBoolean(getContext(), i + "_tk_hq_time_share_djx", false)) {
                    if (getServiceType() == 0) {
                        if (i == 14) {
                            mSimpleChartView.setHuIndexChecked(true);
                        } else if (i == 15) {
                            mSimpleChartView.setShenZhengIndexChecked(true);
                        } else if (i == 16) {
                            mSimpleChartView.setGEMIndexChecked(true);
                        }
                    }
                } else {
                    if (getServiceType() == 0) {
                        if (i == 14) {
                            mSimpleChartView.setHuIndexChecked(false);
                        } else if (i == 15) {
                            mSimpleChartView.setShenZhengIndexChecked(false);
                        } else if (i == 16) {
                            mSimpleChartView.setGEMIndexChecked(false);
                        }
                    }
                }
            }
        }
        // Must run after isShowIndexOverlayLine has been decided above.
        checkShowIndexOverlayLine();
        // Level 2 relabels the quote tab from five levels to ten and builds the total sell and buy
        // layouts.
        if (isLevel2) {
            mWuDangRb.setText("十档");
            initTotalSellLayout();
            initTotalBuyLayout();

        }

    }

    /**
     * Order matters: preferences load first, then the stub is inflated and visibility set, and
     * only then is updateMa drawn with the current K-line data and visible candle count.
     */
    private void initMA() {
        initMAData();
        initMAQuotaStub();
        initMaVisibility();
        updateMa(getkLineBean(), getCandleLineNewShowNum());
    }


    private boolean mABooleanFirst;
    private boolean mABooleanSecond;
    private boolean mABooleanThird;
    private boolean mABooleanFour;
    private boolean mABooleanFif;

    /**
     * 功能菜单
     */
    public void initFunMenu() {
        // A new manager is created on every call. The menu is installed only when it is not
        // already visible, so repeated calls do not install it twice.
        funcMenuManager = new FuncMenuManager(this, mRadioGroup);
        if(funcMenuManager.getMenuVisibility()!=View.VISIBLE){
            funcMenuManager.setMenuVisibility(View.VISIBLE);
            funcMenuManager.installMenu();
        }
    }

    /**
     * The MA row is hidden for intraday (0) and five-day (1), and shown for every K-line period.
     */
    public void initMaVisibility() {
        if (getServiceType() == 0 || getServiceType() == 1) {
            getMaRL().setVisibility(View.GONE);
        } else {
            getMaRL().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without saved settings, periods 5, 10, 20 and 60 are enabled. The fifth line is disabled,
     * with period 0.
     */
    private void initMAData() {
        mABooleanFirst = PreferencesUtil.getBoolean(getContext(), "TK_HQ_K_SETTING_MA_FIRST", true);
        mABooleanSecond = PreferencesUtil.getBoolean(getContext(), "TK_HQ_K_SETTING_MA_SECOND", true);
        mABooleanThird = PreferencesUtil.getBoolean(getContext(), "TK_HQ_K_SETTING_MA_THIRD", true);
        mABooleanFour = PreferencesUtil.getBoolean(getContext(), "TK_HQ_K_SETTING_MA_FOUR", true);
        mABooleanFif = PreferencesUtil.getBoolean(getContext(), "TK_HQ_K_SETTING_MA_FIF", false);
        maFirst = PreferencesUtil.getInt(getContext(), "first_option_average", 5);
        maSecond = PreferencesUtil.getInt(getContext(), "second_option_average", 10);
        maThird = PreferencesUtil.getInt(getContext(), "third_option_average", 20);
        maFourth = PreferencesUtil.getInt(getContext(), "fourth_option_average", 60);
        maFifth = PreferencesUtil.getInt(getContext(), "fifth_option_average", 0);
    }


    /**
     * These stay 0 until initMAData reads the preferences.
     */
    private int maFirst = 0;
    private int maSecond = 0;
    private int maThird = 0;
    private int maFourth = 0;
    private int maFifth = 0;

}
