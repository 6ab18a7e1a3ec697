package com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.parameter.HandicapDetailsParam;
import com.jalvirex.android.aqf.bean.parameter.NDOContractDetailPanKouServiceParam;
import com.jalvirex.android.aqf.bean.parameter.StockDetailPanKouServiceParam;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.ScreenUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.adapter.DealDetailsAdapter;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller.FuncMenuManager;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.controller.StockChartHorizontalFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.adapter.HandicapContainer;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.utils.bangsun.BSAutoRefreshCallBack;
import com.jalvirex.android.quotation.utils.bangsun.views.ChipView;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.android.quotation.views.ExpandableRecyclerView;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.pulltorefresh.PullToRefreshInScrollListView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.module.BaseStockChartModuleImpl;
import com.jalvirex.android.view.quotationchartviews.module.SimpleChartModule;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Landscape stock chart screen. It pairs a chart module with a pan-kou (order book and deal
 * details) module, both picked by stock type, and feeds their results into the views on the UI
 * thread.
 */
public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack, BSAutoRefreshCallBack {

    public static final String TAG = "StockChartHorizontalFragment";

    private int addPointDate;
    private DealDetailsBean dealBean;
    private DealDetailsBean detailsBean;
    private FuncMenuManager funcMenuManager;
    private View horizontalBSRB;
    private RadioButton horizontalDayKRB;
    private RadioButton horizontalFenshiRB;
    private RadioButton horizontalMinPop;
    private RadioButton horizontalMonthKRB;
    private RadioButton horizontalMore;
    private RadioButton horizontalWeekKRB;
    private RadioButton horizontalWuriRB;
    private boolean isAddPoint;
    private boolean isCYB;
    private boolean isHasUpdateDetails;
    private boolean isKCB;
    private KLineBean kLineBean;
    private boolean mABooleanFif;
    private boolean mABooleanFirst;
    private boolean mABooleanFour;
    private boolean mABooleanSecond;
    private boolean mABooleanThird;
    private TextView mASITv;
    private TextView mAfterRehabilitationTv;
    private TkAutoTextView mAvgBuyPriceTv;
    private TkAutoTextView mAvgSellPriceTv;
    private TextView mBIASTv;
    private TextView mBOLLTv;
    private TextView mBeforeRehabilitationTv;
    private TextView mCCITv;
    private TextView mCRTv;
    private View mChipLl;
    private View mChipTipClose;
    private View mChipTipInfo;
    private View mChipTipRl;
    private ChipView mChipView;
    private TextView mDMITv;
    private View mDetailsLvRoot;
    private float mHandicapHeight;
    private TextView mKDJTv;
    private View mLineViewOne;
    private View mLineViewTwo;
    private TextView mMACDTv;
    private ViewStub mMAQuotaStub;
    private RelativeLayout mMaRL;
    private TextView mNoRehabilitationTv;
    private TextView mOBVTv;
    private TextView mPSYTv;
    private PullToRefreshInScrollListView mPullToRefreshInScrollListView;
    private TextView mROCTv;
    private TextView mRSITv;
    private RelativeLayout mSelectLL;
    private TextView mSettingIv;
    private boolean mSwitchBIAS;
    private boolean mSwitchBOLL;
    private boolean mSwitchCCCB;
    private boolean mSwitchCCI;
    private boolean mSwitchCR;
    private boolean mSwitchKDJ;
    private boolean mSwitchMACD;
    private boolean mSwitchOBV;
    private boolean mSwitchPSY;
    private boolean mSwitchROC;
    private boolean mSwitchRSI;
    private boolean mSwitchVR;
    private boolean mSwitchWR;
    private View mTotalBuyLl;
    private TkAutoTextView mTotalBuyVolTv;
    private View mTotalSellLl;
    private TkAutoTextView mTotalSellVolTv;
    private TkAutoTextView mTrendInvestmentTv;
    private TextView mVRTv;
    private TextView mVolumeTv;
    private TextView mWRTv;
    private int mWdMxCheckedType;
    private TextView ma10;
    private TextView ma20;
    private TextView ma5;
    private TextView ma60;
    private TextView ma80;
    private TimeSharingBean reqTimeSharingBean;
    private TimeSharingBean timeSharingBean;
    private PanKouModule wdDetailService;
    private boolean isFinancingStock = false;
    private RadioGroup mRadioGroup = null;
    private PopupWindow minPOPWindow = null;
    private PopupWindow bsPOPWindow = null;
    private RelativeLayout mHandicapDetailsLayout = null;
    private LinearLayout mLoading = null;
    private LinearLayout mLoadingError = null;
    private RadioGroup mHandicapDetailsRg = null;
    private RadioButton mWuDangRb = null;
    private RadioButton mDetailRb = null;
    private ExpandableRecyclerView mHandicapLv = null;
    private RecyclerListAdapter mHandicapAdapter = null;
    private HandicapContainer handicapContainer = null;
    private ListView mDetailsLv = null;
    private DealDetailsAdapter mDealDetailsAdapter = null;
    private HandicapDetailsParam mParam = null;
    private StockDetailPanKouServiceParam stockDetailPanKouServiceParam = null;
    private StockChartHorizontalFragmentController mController = null;
    private SimpleChartModule mServiceChart = null;
    private SimpleChartView mSimpleChartView = null;
    private int earlierVIewID = 0;
    private int curPage = 1;
    private int pageNum = 30;
    private boolean isSelectVisible = true;
    /**
     * -1 marks "no stock type resolved yet", so the first resetObject call always builds the flags
     * and modules.
     */
    private int typeInt = -1;
    private int count = 310;
    private int lastCount = 0;
    private boolean isPageLoad = false;
    public int rorType = 2;
    private boolean isQQQH = false;
    private boolean isHK = false;
    private boolean isNDOC = false;
    private boolean isBk = false;
    private boolean isIndex = false;
    private boolean isA = false;
    private int sumViewChartType = 0;
    private boolean goToLast = true;
    private boolean showTIL = false;
    private boolean isExpand = false;
    private boolean isShowIndexOverlayLine = true;
    private boolean isOpenCustomLine = false;
    private int[] mContrastCherArray = {14, 15, 16};
    protected float panKouMaxPrice = -1.0F;
    protected float panKouMiniPrice = -1.0F;

    /**
     * Shared by both data observers. Every refresh adds one subscription here, and onDestroy
     * clears it and sets it to null.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    private BaseStockChartModuleImpl.BaseStockParameter moduleParameter = null;
    private boolean isLevel2 = false;
    private int maFirst = 0;
    private int maSecond = 0;
    private int maThird = 0;
    private int maFourth = 0;
    private int maFifth = 0;
    private StockFieldBean fieldBean = new StockFieldBean();
    boolean isShowDetailsTab = false;

    private BaseModule.RefreshDataObserver mDealDetailsObserver = new BaseModule.RefreshDataObserver() {
        @Override
        public void refresh(int tag, @NonNull Flowable data){
            // Each refresh adds a subscription. Past 200, clear() disposes all of them, including
            // ones still delivering, so memory use stays bounded.
            if(disposable.size() > 200){
                disposable.clear();
            }
            disposable.add(data.observeOn(SchedulerProvider.getInstance().ui()).subscribe(bean ->{
                setGoToLast(false);

                // only jump to the newest entry while the details list is still empty
                if(mDealDetailsAdapter == null || mDealDetailsAdapter.getCount() == 0){
                    setGoToLast(true);
                }
                // With goToLast set, an empty list jumps to the newest deal. Later pushes keep the
                // user's scroll position.
                showHandicapDetailsData(mParam, bean, true);
            }, throwable -> {

            }));
        }
    };

    private BaseModule.RefreshDataObserver mChartObserver = new BaseModule.RefreshDataObserver() {
        @Override
        public void refresh(int tag, @NonNull Flowable data) {
            // Only chart tags 0 and 1 are shown. Any other tag is dropped without subscribing.
            if (tag == 0 || tag == 1) {
                if(disposable.size() > 200){
                    disposable.clear();
                }
                disposable.add(data.observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(bean ->{
                            // A null result still ends the loading state, so the chart is never
                            // left showing its spinner.
                            if(bean != null) {
                                setChartData(bean);
                            } else {
                                mSimpleChartView.hideLoadingPop();
                            }
                        }, throwable -> {

                        }));
            }
        }
    };

    @Override
    public void onDestroy () {
        // Modules are released before their observers are nulled. This detaches them from this
        // fragment before the references go away.
        super.onDestroy();
        if(mServiceChart != null){
            ((BaseStockChartModuleImpl) mServiceChart).onRelease();
            mServiceChart = null;
        }

        if(wdDetailService != null){
            ((BasePanKouModuleImpl) wdDetailService).onRelease();
            wdDetailService = null;
        }

        mController = null;

        mServiceChart = null;

        moduleParameter = null;

        mHandicapDetailsLayout = null;

        mChipView = null;

        detailsBean = null;
        dealBean = null;

        mChartObserver = null;

        mDealDetailsObserver = null;

        stockDetailPanKouServiceParam = null;

        kLineBean = null;
        timeSharingBean = null;

        if(mSimpleChartView != null) {
            mSimpleChartView.destroy();
            mSimpleChartView = null;
        }

        // After this, disposable is null, so no observer callback may run once the fragment is
        // destroyed.
        disposable.clear();disposable = null;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_chart_horizontal_layout;
    }

    @Override
    public boolean onMyCreateView(@NonNull LayoutInflater inflater, View container, Bundle savedInstanceState){
        // findViews must run first, because initObject builds DealDetailsAdapter around
        // mDetailsLv. initObject must run before initData, because initData relies on the modules
        // and flags it sets up.
        findViews();
        initObject(savedInstanceState);
        initData();
        setListeners();
        initViews();
        initMA();
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initObject, so a recreated fragment keeps the service type the user last
        // switched to rather than the one in the arguments.
        outState.putInt("serviceType", getServiceType());
    }

    @Override
    public void initObject() {
    }

    private void initObject(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // 0 means "not set". A saved value of 0 is treated as absent and falls back to the
        // argument value.
        int serviceTypeF = 0;
        if (savedInstanceState != null) {
            serviceTypeF = savedInstanceState.getInt("serviceType", 0);
        }

        if(bundle != null){
            setStockName(bundle.getString("stockName"));
            setStockMarket(bundle.getString("stockMarket"));
            setStockCode(bundle.getString("stockCode"));
            setStockType(bundle.getString("stockType"));
            setSubType(bundle.getString("subType"));

            // These flags come from the stock type string here. resetObject recomputes isKCB and
            // isCYB from the numeric type.
            isLevel2 = StockTypeUtils.isLevel2Show(getStockType());
            isKCB = StockTypeUtils.isKCB(getStockType(), getSubType());
            isCYB = StockTypeUtils.isCYB(getStockType(), getSubType());
            if(serviceTypeF == 0) {
                serviceTypeF = bundle.getInt("serviceType", 0);
            }
        }
        // On first creation both modules are still null here, so only the base value is stored.
        // resetObject registers it with the modules it creates.
        setServiceType(serviceTypeF);
        //副图配置信息
        mSwitchKDJ = PreferencesUtil.getBoolean(getContext(), "kdj_option_setting", true);
        mSwitchMACD = PreferencesUtil.getBoolean(getContext(), "macd_option_setting", true);
        mSwitchBOLL = PreferencesUtil.getBoolean(getContext(), "boll_option_setting", true);
        mSwitchWR = PreferencesUtil.getBoolean(getContext(), "wr_option_setting", true);
        mSwitchOBV = PreferencesUtil.getBoolean(getContext(), "obv_option_setting", true);
        mSwitchRSI = PreferencesUtil.getBoolean(getContext(), "rsi_option_setting", true);
        mSwitchBIAS = PreferencesUtil.getBoolean(getContext(), "bias_option_setting", true);
        mSwitchPSY = PreferencesUtil.getBoolean(getContext(), "psy_option_setting", true);
        mSwitchROC = PreferencesUtil.getBoolean(getContext(), "roc_option_setting", true);
        mSwitchCR = PreferencesUtil.getBoolean(getContext(), "cr_option_setting", true);
        mSwitchVR = PreferencesUtil.getBoolean(getContext(), "vr_option_setting", true);
        mSwitchCCI = PreferencesUtil.getBoolean(getContext(), "cci_option_setting", true);
        // Every sub-chart indicator defaults to enabled except CCCB.
        mSwitchCCCB = PreferencesUtil.getBoolean(getContext(), "cccb_option_setting", false);
        int showTargetSimpleType = PreferencesUtil.getInt(getContext(), "optional_k_type", 0);
        // A saved sub-chart type whose indicator has since been turned off falls back to type 0.
        if(getIsOpenForTargetSimpleShowType(showTargetSimpleType)) {
            setSumViewChartType(showTargetSimpleType);
        } else {
            setSumViewChartType(0);
        }
        // Adapters and the container are created once and reused if this runs again for the same
        // fragment instance.
        if(handicapContainer == null) {
            handicapContainer = new HandicapContainer(getContext());
        }
        if(mHandicapAdapter == null) {
            mHandicapAdapter = new RecyclerListAdapter<>(handicapContainer);
        }
        if(mDealDetailsAdapter == null) {
            mDealDetailsAdapter = new DealDetailsAdapter(getContext(), mDetailsLv);
        }
        mController = new StockChartHorizontalFragmentController(this, getContext());
        // Handicap panel height is fixed at 245dp, converted to pixels for the current screen
        // density.
        mHandicapHeight = ScreenUtils.dp2px(getContext(), 245.0F);

        resetObject();
    }

    @Override
    public void setServiceType(int serviceType) {
        super.setServiceType(serviceType);
        if(mServiceChart != null) {
            // Types 0 and 1 exclude each other. Both are removed before the new one is added, so a
            // module never holds both.
            if (serviceType == 0 || serviceType == 1) {
                ((BaseStockChartModuleImpl) mServiceChart).reMoveServiceType(0);
                ((BaseStockChartModuleImpl) mServiceChart).reMoveServiceType(1);
                ((BaseStockChartModuleImpl) mServiceChart).addServiceType(serviceType);
            } else {
                ((BaseStockChartModuleImpl) mServiceChart).reMoveServiceType(serviceType);
            }
        }

        if(wdDetailService != null) {
            if (serviceType == 0 || serviceType == 1) {
                ((BasePanKouModuleImpl) wdDetailService).reMoveServiceType(0);
                ((BasePanKouModuleImpl) wdDetailService).reMoveServiceType(1);
                ((BasePanKouModuleImpl) wdDetailService).addServiceType(getServiceType());
            } else {
                ((BasePanKouModuleImpl) wdDetailService).reMoveServiceType(serviceType);
            }
        }
    }

    @Override
    protected void  resetObject() {
        // After the first call, nothing is rebuilt unless the numeric stock type has changed. This
        // also leaves lastCount and the pan-kou param as they were.
        if(typeInt != -1) {
            int stockTypeF = StockTypeUtils.type2int(getStockType());
            if (stockTypeF == typeInt) {
                return;
            }
            typeInt = stockTypeF;
        } else {
            typeInt = StockTypeUtils.type2int(getStockType());
        }
        isQQQH = StockTypeUtils.isQH(typeInt);
        isHK = StockTypeUtils.isHK(typeInt);
        isNDOC = StockTypeUtils.isNDO(typeInt);
        isBk = StockTypeUtils.isBk(typeInt);
        isIndex = StockTypeUtils.isIndex(typeInt);
        isA = StockTypeUtils.isA(typeInt);

        isKCB = StockTypeUtils.isKCB(typeInt, getSubType());
        isCYB = StockTypeUtils.isCYB(typeInt, getSubType());

        // swap the chart module only when the stock type needs a different implementation
        SimpleChartModule serviceChartF = ServicesModuleFactory.getInstance().createChartModule(typeInt);
        if(mServiceChart == null || mServiceChart.getClass() != serviceChartF.getClass()){
            // On replacement, the old module is stopped and stops notifying this fragment. The new
            // one is resumed. A brand-new module on first creation is not resumed here.
            if(mServiceChart != null){
                ((BaseStockChartModuleImpl) mServiceChart).onStop();
                ((BaseStockChartModuleImpl) mServiceChart).reMoveDataObserver(mChartObserver);
                ((BaseStockChartModuleImpl) serviceChartF).onResume();
                mServiceChart = null;
            }
            ((BaseStockChartModuleImpl) serviceChartF).addDataObserver(mChartObserver);
            ((BaseStockChartModuleImpl) serviceChartF).addServiceType(getServiceType());
            mServiceChart = serviceChartF;
        }
        // Same rule as the chart module: the pan-kou module is swapped only when the type needs a
        // different implementation.
        PanKouModule wdDetailServiceF = ServicesModuleFactory.getInstance().createPanKouModule(typeInt);
        if(wdDetailService == null || wdDetailService.getClass() != wdDetailServiceF.getClass()){
            if(wdDetailService != null){
                ((BasePanKouModuleImpl) wdDetailService).onStop();
                ((BasePanKouModuleImpl) wdDetailService).reMoveDataObserver(mDealDetailsObserver);
                ((BasePanKouModuleImpl) wdDetailServiceF).onResume();
                wdDetailService = null;
            }
            ((BasePanKouModuleImpl) wdDetailServiceF).addDataObserver(mDealDetailsObserver);
            ((BasePanKouModuleImpl) wdDetailServiceF).addServiceType(getServiceType());
            wdDetailService = wdDetailServiceF;
        }

        // NDO contracts use their own param class. Outside service types 9–13 and 18, lastCount
        // starts from today's date as returned by DateUtils.getStrTimeYearDay and parsed to an
        // int. All other stock types start from 0.
        if (isNDOC) {
            stockDetailPanKouServiceParam = new NDOContractDetailPanKouServiceParam();
            switch (getServiceType()){
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    lastCount = 0;
                    break;
                default:
                    lastCount = NumberUtils.parseInt(DateUtils.getStrTimeYearDay());
                    break;
            }
        } else if (isQQQH) {
            stockDetailPanKouServiceParam = new StockDetailPanKouServiceParam();
            lastCount = 0;
        } else if(isHK){
            stockDetailPanKouServiceParam = new StockDetailPanKouServiceParam();
            lastCount = 0;
        } else if (isBk){
            stockDetailPanKouServiceParam = new StockDetailPanKouServiceParam();
            lastCount = 0;
        } else {
            stockDetailPanKouServiceParam = new StockDetailPanKouServiceParam();
            switch (getServiceType()){
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    lastCount = 0;
                    break;
                default:
                    lastCount = 0;
                    break;
            }
        }

        // Built once. Stock code and market are copied only on the first call and are not
        // refreshed when the stock type changes later.
        if(moduleParameter == null) {
            moduleParameter = new BaseStockChartModuleImpl.BaseStockParameter();
            moduleParameter.setStockCode(getStockCode());
            moduleParameter.setStockMarket(getStockMarket());
        }
    }

    // whether the indicator for the given sub-chart type is enabled in the settings
    private boolean getIsOpenForTargetSimpleShowType(int type) {
        // Types outside 1–12, including 0, always count as enabled, so type 0 is always a valid
        // fallback.
        boolean isOpenF = true;
        switch (type) {
            case 1:
                isOpenF = mSwitchKDJ;
                break;
            case 2:
                isOpenF = mSwitchMACD;
                break;
            case 3:
                isOpenF = mSwitchBOLL;
                break;
            case 4:
                isOpenF = mSwitchWR;
                break;
            case 5:
                isOpenF = mSwitchOBV;
                break;
            case 6:
                isOpenF = mSwitchRSI;
                break;
            case 7:
                isOpenF = mSwitchBIAS;
                break;
            case 8:
                isOpenF = mSwitchPSY;
                break;
            case 9:
                isOpenF = mSwitchROC;
                break;
            case 10:
                isOpenF = mSwitchCR;
                break;
            case 11:
                isOpenF = mSwitchVR;
                break;
            case 12:
                isOpenF = mSwitchCCI;
                break;
        }
        return isOpenF;
    }
}
