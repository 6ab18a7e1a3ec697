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
import com.android.thinkive.views.pulltorefreshs.PullToRefreshInScrollListView;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.quotation.views.adapter.manager.WrapHeightLinerLayoutManager;
import com.android.thinkive.views.pulltorefreshs.HeaderLoadingLayout;
import android.annotation.SuppressLint;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.FenShiChartFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event.DetailMaLineDataBean;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.util.PanKouUtil;
import com.jalvirex.android.quotation.utils.bangsun.BSPermissionsHelper;
import com.jalvirex.android.view.quotationchartviews.util.SimpleChartUtil;
import com.jalvirex.android.aqf.utils.MapDataUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean.StockDetailPanKouBean;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockPanKouStructureUtil;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.view.chart.viewbeans.Histogram;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.view.chart.viewbeans.CandleLine;
import com.jalvirex.android.view.quotationchartviews.bean.StockDetailChartBean;
import com.jalvirex.android.quotation.utils.bangsun.BSChartRequestHelper;
import com.jalvirex.android.view.quotationchartviews.util.KLinesUtils;
import com.jalvirex.skin.content.res.SkinCompatResources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.skin.utils.SkinPreferencesUtils;
import com.jalvirex.android.aqf.bean.bs.BSChipBean;
import com.jalvirex.android.aqf.bean.bs.BSSnktYdqkBean;
import java.util.LinkedHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class also serves as a push callback and an auto-refresh target. getPushSimpleChartView,
 * isAllowPushDetails, showDetailsData, updateDetailsUi and getPushServiceType answer the push
 * side. bsRefreshing is the hook handed to BSChartRequestHelper in fragmentOnResume and withdrawn
 * in fragmentOnPause under the key "StockChartHorizontalFragment".
 */
public class StockChartHorizontalFragment extends BasicStockDetailHorizontailFragment implements IPushDataCallBack, BSAutoRefreshCallBack {

    /**
     * Same string as the key under which fragmentOnResume and fragmentOnPause register and remove
     * this fragment with BSChartRequestHelper.
     */
    public static final String TAG = "StockChartHorizontalFragment";

    /**
     * Minute index of the newest time-sharing point, as returned by DateUtils.getIntDate for the
     * last date in the data. addALastPoint compares each response against it.
     * setTheCurrentPointToTheEndData moves it forward one step for each point it appends.
     */
    private int addPointDate;
    /**
     * Last trade-detail result (handicap service type 4). showHandicapDetailsData replaces it and
     * getDealBean returns it.
     */
    private DealDetailsBean dealBean;
    /**
     * Last handicap result for service type 0 or 5. showHandicapDetailsData replaces it and
     * getDetailsBean returns it.
     */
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
    /**
     * Set by addALastPoint. True makes setTheCurrentPointToTheEndData append a new point after the
     * last one; false makes it overwrite the last point in place.
     */
    private boolean isAddPoint;
    private boolean isCYB;
    /**
     * Turns true once a trade-detail response has been handled, and back to false each time
     * reqWdMxDatas selects the detail tab. Together with isShowDetailsTab it decides
     * isAllowPushDetails, so detail pushes wait until a first fetched list exists.
     */
    private boolean isHasUpdateDetails;
    private boolean isKCB;
    private KLineBean kLineBean;
    private TextView mAfterRehabilitationTv;
    private TkAutoTextView mAvgBuyPriceTv;
    private TkAutoTextView mAvgSellPriceTv;
    private TextView mBeforeRehabilitationTv;
    private View mChipLl;
    private View mChipTipClose;
    private View mChipTipInfo;
    private View mChipTipRl;
    private ChipView mChipView;
    private View mDetailsLvRoot;
    /**
     * Fallback height for the handicap list: 245dp converted to pixels. It is handed to
     * HandicapContainer when the list reports height 0 because it has not been laid out yet.
     */
    private float mHandicapHeight;
    private View mLineViewOne;
    private View mLineViewTwo;
    private ViewStub mMAQuotaStub;
    private RelativeLayout mMaRL;
    private TextView mNoRehabilitationTv;
    private PullToRefreshInScrollListView mPullToRefreshInScrollListView;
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
    /**
     * Tab last chosen for this security, read from DetailStateCache in reqWdMxDatas. It is
     * compared with the FenShiChartFragment constants to choose between the handicap list and the
     * detail list, and to decide whether the total rows start visible.
     */
    private int mWdMxCheckedType;
    private TextView ma10;
    private TextView ma20;
    private TextView ma5;
    private TextView ma60;
    private TextView ma80;
    /**
     * Holds the last TimeSharingBean passed to setChartData, unchanged. timeSharingBean below is
     * the bean actually drawn; addALastPoint and setTheCurrentPointToTheEndData may extend or
     * patch it.
     */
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
    /**
     * Which period button was last selected: 0 time-sharing, 1 five-day, 2 day, 3 week, 4 month, 5
     * any minute period. changRadioButtonLive rechecks the matching button from it. The BS
     * features act only when it is 0 or 2.
     */
    private int earlierVIewID = 0;
    /**
     * Paging values for the trade-detail list. reqWdMxDatas copies curPage into mParam, together
     * with pageNum reset to 30, before it requests details.
     */
    private int curPage = 1;
    private int pageNum = 30;
    /**
     * Remembers whether the period/rehabilitation bar should be open. loadingFinish reshows
     * mSelectLL only while this is true. showLoadingError and showOrCloseSelectLL can turn it off,
     * and only showOrCloseSelectLL turns it back on.
     */
    private boolean isSelectVisible = true;
    /**
     * Numeric stock type from StockTypeUtils.type2int. -1 means resetObject has not run yet, so
     * its first call always builds the flags and modules.
     */
    private int typeInt = -1;
    /**
     * Number of bars requested from the chart module. Each page-in call adds 310, giving 310, then
     * 620, then 930. resetRequestCount sets it back to 310.
     */
    private int count = 310;
    /**
     * Paging anchor sent as lastCount. Depending on the branch it is 0, a date parsed as an int,
     * or a running total that grows by 310 per page.
     */
    private int lastCount = 0;
    /**
     * True while the current chart request is a page-in of older data. setChartData then keeps the
     * chart type already set and only replaces the data.
     */
    private boolean isPageLoad = false;
    /**
     * Rehabilitation mode sent as fqType. 1 lights the no-rehabilitation label and loads through
     * getChartData; 2 and 3 light the before and after labels and load through getRORChartData.
     * Defaults to 2; initViews reads the saved value.
     */
    public int rorType = 2;
    private boolean isQQQH = false;
    private boolean isHK = false;
    private boolean isNDOC = false;
    private boolean isBk = false;
    private boolean isIndex = false;
    private boolean isA = false;
    /**
     * Selected sub-chart indicator index. It uses the same numbering as getTitleView and
     * getIsOpenForTargetSimpleShowType, and is written to the optional_k_type preference on every
     * K-line redraw.
     */
    private int sumViewChartType = 0;
    /**
     * When true, the trade-detail list jumps to its last row after new data. Both response paths
     * set it to false first and to true only while the adapter is still empty.
     */
    private boolean goToLast = true;
    private boolean showTIL = false;
    private boolean isExpand = false;
    private boolean isShowIndexOverlayLine = true;
    private boolean isOpenCustomLine = false;
    /**
     * Overlay index-line types. Each value is the prefix of its saved preference key and is also
     * the service type sent when addOneContrastLine requests that line. 14, 15 and 16 drive
     * setNeedSHIndexLine, setNeedSZIndexLine and setNeedCYIndexLine on SimpleChartView.
     */
    private int[] mContrastCherArray = {14, 15, 16};
    /**
     * Optional price extremes; -1 means not set. calacCoordinatesPoint widens the time-sharing
     * price axis to include them when both are set. For example, a YMinPrice of 9.8 and a
     * panKouMiniPrice of 9.5 give an axis that starts at 9.5.
     */
    protected float panKouMaxPrice = -1.0F;
    protected float panKouMiniPrice = -1.0F;

    /**
     * Holds every request and observer subscription. The observers clear it once it holds more
     * than 200; onDestroy clears it and drops it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * One request object shared by the chart module calls. Every chart request, page-in and
     * overlay request rewrites fields of this single instance, and setChartData reads its service
     * type back to decide how to draw.
     */
    private BaseStockChartModuleImpl.BaseStockParameter moduleParameter = null;
    private boolean isLevel2 = false;
    /**
     * Reused on every K-line crosshair move, so the info bar receives the same instance each time.
     * The time-sharing branch builds a new StockFieldBean on each call instead.
     */
    private StockFieldBean fieldBean = new StockFieldBean();
    /**
     * True while the trade-detail tab is the active one. reqWdMxDatas sets it from the cached tab.
     */
    boolean isShowDetailsTab = false;

    /**
     * Receives pushed handicap data from wdDetailService. resetObject attaches it to each new
     * PanKouModule and removes it from a module that is replaced.
     */
    private BaseModule.RefreshDataObserver mDealDetailsObserver = new BaseModule.RefreshDataObserver() {
        @Override
        public void refresh(int tag, @NonNull Flowable data){
            // Caps the container size. Past 200 entries, clear() disposes every subscription it
            // holds, including requests still in flight, before the new one is added.
            if(disposable.size() > 200){
                disposable.clear();
            }
            // observeOn moves each emission to the UI scheduler because showHandicapDetailsData
            // writes to views. A stream error changes nothing on screen.
            disposable.add(data.observeOn(SchedulerProvider.getInstance().ui()).subscribe(bean ->{
                // goToLast is reset on every emission and raised again just below while the list
                // is empty, so only the first load jumps to the end.
                setGoToLast(false);

                // only jump to the newest entry while the details list is still empty
                if(mDealDetailsAdapter == null || mDealDetailsAdapter.getCount() == 0){
                    setGoToLast(true);
                }
                // isGetData is true here, so a handicap adapter is notified and any pending
                // pull-down refresh is completed.
                showHandicapDetailsData(mParam, bean, true);
            }, throwable -> {

            }));
        }
    };

    /**
     * Receives chart pushes from mServiceChart. Tags 0 and 1 are handled; any other tag is
     * ignored.
     */
    private BaseModule.RefreshDataObserver mChartObserver = new BaseModule.RefreshDataObserver() {
        @Override
        public void refresh(int tag, @NonNull Flowable data) {
            // Applies the same 200-entry cap as the detail observer before adding the
            // subscription.
            if (tag == 0 || tag == 1) {
                if(disposable.size() > 200){
                    disposable.clear();
                }
                disposable.add(data.observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(bean ->{
                            // A null bean only hides the loading pop-up and leaves the data
                            // already on screen.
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

    /**
     * Releases both modules, drops the observers, destroys the chart view and disposes every
     * subscription. After this, no later emission reaches the views being released.
     */
    @Override
    public void onDestroy () {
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

        // The chart view is destroyed and dropped only when it exists, for example when views were
        // never bound.
        if(mSimpleChartView != null) {
            mSimpleChartView.destroy();
            mSimpleChartView = null;
        }

        // clear() disposes every subscription still held, then the field is dropped.
        disposable.clear();disposable = null;
    }

    @Override
    public int obtainLayoutId() {
        return R.layout.fragment_chart_horizontal_layout;
    }

    @Override
    public boolean onMyCreateView(@NonNull LayoutInflater inflater, View container, Bundle savedInstanceState){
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
        outState.putInt("serviceType", getServiceType());
    }

    @Override
    public void initObject() {
    }

    /**
     * A saved nonzero serviceType takes precedence over the argument: saved 2 with argument 0
     * gives 2, while a saved 0 falls back to the argument. The stock name, market, code, type and
     * subtype come only from arguments; without a bundle these setters are not called.
     */
    private void initObject(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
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

            // Level-2, isKCB and isCYB are first derived from the string type here. resetObject
            // later recomputes isKCB and isCYB from the numeric type.
            isLevel2 = StockTypeUtils.isLevel2Show(getStockType());
            isKCB = StockTypeUtils.isKCB(getStockType(), getSubType());
            isCYB = StockTypeUtils.isCYB(getStockType(), getSubType());
            if(serviceTypeF == 0) {
                serviceTypeF = bundle.getInt("serviceType", 0);
            }
        }
        // Set before resetObject so the chart and PanKouModule instances are registered with the
        // right service type.
        setServiceType(serviceTypeF);
        //副图配置信息
        mSwitchKDJ = PreferencesUtil.getBoolean(getContext(), "kdj_option_setting", true);
        // Indicator switches, read together with KDJ just above. Each defaults to on except
        // mSwitchCCCB, which defaults to off and gates sendMsgToH5GetCC.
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
        mSwitchCCCB = PreferencesUtil.getBoolean(getContext(), "cccb_option_setting", false);
        // The saved sub-chart choice is kept only while its indicator switch is on. For example, a
        // saved 2 with the MACD switch off falls back to 0, the volume tab.
        int showTargetSimpleType = PreferencesUtil.getInt(getContext(), "optional_k_type", 0);
        if(getIsOpenForTargetSimpleShowType(showTargetSimpleType)) {
            setSumViewChartType(showTargetSimpleType);
        } else {
            setSumViewChartType(0);
        }
        // The container and adapters are created once and kept across later calls.
        // DealDetailsAdapter takes mDetailsLv, which findViews must already have set.
        if(handicapContainer == null) {
            handicapContainer = new HandicapContainer(getContext());
        }
        if(mHandicapAdapter == null) {
            mHandicapAdapter = new RecyclerListAdapter<>(handicapContainer);
        }
        if(mDealDetailsAdapter == null) {
            mDealDetailsAdapter = new DealDetailsAdapter(getContext(), mDetailsLv);
        }
        // A new controller is built on every call. setListeners registers it with the activity
        // afterwards.
        mController = new StockChartHorizontalFragmentController(this, getContext());
        mHandicapHeight = ScreenUtils.dp2px(getContext(), 245.0F);

        // Runs last because it needs the stock type and the service type set above.
        resetObject();
    }

    /**
     * Keeps the service types registered on both modules in step with the current period. For 0 or
     * 1, both time-sharing types are removed and the new one is added, so 1 replaces 0. For any
     * other value only that value is removed, so K-line periods are not registered through this
     * method.
     */
    @Override
    public void setServiceType(int serviceType) {
        super.setServiceType(serviceType);
        if(mServiceChart != null) {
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

    /**
     * Derives the security flags and chooses the modules. After the first run it returns early
     * when the numeric type has not changed, so repeated calls do nothing.
     */
    @Override
    protected void  resetObject() {
        if(typeInt != -1) {
            int stockTypeF = StockTypeUtils.type2int(getStockType());
            if (stockTypeF == typeInt) {
                return;
            }
            typeInt = stockTypeF;
        } else {
            typeInt = StockTypeUtils.type2int(getStockType());
        }
        // Many branches in the rest of the class read these flags, so they must be set before
        // initData and initViews run.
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
        // A module is replaced only when the factory returns a different class. The old module is
        // stopped and loses mChartObserver; the new one is resumed only in that replacement case.
        // The new module then gets the observer and the current service type.
        if(mServiceChart == null || mServiceChart.getClass() != serviceChartF.getClass()){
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
        PanKouModule wdDetailServiceF = ServicesModuleFactory.getInstance().createPanKouModule(typeInt);
        // Same replacement rule for the PanKouModule, using mDealDetailsObserver.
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

        // Builds the detail service parameter and the starting paging anchor. Only NDOC periods
        // other than the minute ones start lastCount at today's date parsed as an int; every other
        // branch starts it at 0.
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

        // Created once. initData rewrites its code and market on every call.
        if(moduleParameter == null) {
            moduleParameter = new BaseStockChartModuleImpl.BaseStockParameter();
            moduleParameter.setStockCode(getStockCode());
            moduleParameter.setStockMarket(getStockMarket());
        }
    }

    // whether the indicator for the given sub-chart type is enabled in the settings
    private boolean getIsOpenForTargetSimpleShowType(int type) {
        // Maps a sub-chart index to its enabled switch. 1 to 12 follow the same order as
        // getTitleView; 0 (volume) and any unknown index count as enabled.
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

    /**
     * Binds every view by id and must run before anything touches them. mVolumeTv starts selected,
     * and reSetHeadSize needs the pull-to-refresh view found here.
     */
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

        // Volume is the default selected indicator tab until changeIndexTvColor or setSelect
        // changes it.
        mVolumeTv.setSelected(true);

        mChipView = (ChipView) findViewById(R.id.fragment_chart_horizontal_chip_view);
        mChipLl = findViewById(R.id.fragment_chart_horizontal_chip_view_ll);
        mChipTipRl = findViewById(R.id.fragment_chart_horizontal_chip_view_info_ll);
        mChipTipClose = findViewById(R.id.fragment_chart_horizontal_chip_tipClose);
        mChipTipInfo = findViewById(R.id.fragment_chart_horizontal_chip_tipInfo);

        // Resizes the header right after the list is found, before any pull can show it.
        reSetHeadSize();

        mPullToRefreshInScrollListView.setPullLoadEnabled(true);

    }

    /**
     * Shrinks the pull-to-refresh header to fit the narrow side panel. Text is set to 8sp, the
     * time label moves below the hint at the left, the arrow becomes 8x12dp, the spinner 8x8dp,
     * the inner row 30dp high and the outer container 60dp high.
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

        // The arrow and spinner sizes are converted from dp so they scale with screen density.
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
     * Sets the visible controls for the numeric stock type, restores rehabilitation and overlay
     * choices from preferences, then checks the button for the current period and asks the
     * controller to load it. Relies on typeInt, mController and the adapters created in
     * initObject.
     */
    @Override
    protected void initViews() {
        //隐藏扩展视图
        mSimpleChartView.isNeedSupportClick(false);
        // The panels start with the handicap/detail side shown and the chip views hidden; the type
        // switch below may hide both.
        showSimpleExpendView(View.GONE);
        changeWdMxAndCmSqState(true, false);
        horizontalWuriRB.setVisibility(View.VISIBLE);
        horizontalWeekKRB.setVisibility(View.VISIBLE);
        horizontalMonthKRB.setVisibility(View.VISIBLE);
        //根据类型决定不同的视图
        switch (typeInt) {
            // For these numeric types, both the handicap/detail panel and the chip panel are
            // hidden from the start.
            case 7:
            case 15:
            case 42:
            case 71:
            case 106:
                changeWdMxAndCmSqState(false, true);
                break;
            // These types have no week or month buttons. A stored week, month or 120-minute period
            // is turned into time-sharing here, and the minute button gets its generic label back.
            case 60:
            case 61:
            case 62:
                horizontalWeekKRB.setVisibility(View.GONE);
                horizontalMonthKRB.setVisibility(View.GONE);
                if (getServiceType() == 3 || getServiceType() == 4 || getServiceType() == 18) {
                    setServiceType(0);
                    horizontalMinPop.setText("分钟");
                }
                break;
            // These types get no five-day button.
            case 67:
            case 68:
            case 69:
            case 70:
            case 771:
                horizontalWuriRB.setVisibility(View.GONE);
                break;
        }

        if (!isQQQH && !isNDOC) {
            //复权
            int rorType = PreferencesUtil.getInt(getContext(), "ror_option_setting_new", 2);
            // setRorType ignores the value for QQQH and NDOC and forces 1 for indexes. The stored
            // default is 2.
            setRorType(rorType);

        }

        //根据服务类型自动加载
        switch (getServiceType()) {
            // Each case checks its button, records earlierVIewID and asks the controller to load.
            // All minute periods share earlierVIewID 5 and write their period onto the minute
            // button's label. Any other serviceType loads nothing here.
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
        // The container gets the type before the adapter is attached, so the first bind already
        // uses it.
        handicapContainer.setType(typeInt);
        mHandicapLv.setAdapter(mHandicapAdapter);
        // The wrap-height manager is overridden so the handicap list can scroll vertically inside
        // the side panel.
        mHandicapLv.setLayoutManager(new WrapHeightLinerLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // The detail adapter was created in initObject with this same list.
        mDetailsLv.setAdapter(mDealDetailsAdapter);
        // Each indicator tab follows its saved switch. Volume, DMI and ASI have no switch and are
        // not changed here.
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

        // Overlay index lines are turned off for securities matching isHK, isGGT, isfound, isThird
        // or isbond, and for NDOC.
        if (StockTypeUtils.isHK(typeInt) || StockTypeUtils.isGGT(typeInt) || StockTypeUtils.isfound(typeInt) ||
                StockTypeUtils.isThird(typeInt) || StockTypeUtils.isbond(typeInt)
                || isNDOC) {
            isShowIndexOverlayLine = false;
        } else {
            // Restores each overlay from its saved flag, keyed as the type followed by
            // _tk_hq_time_share_djx. This only happens while time-sharing is the current period;
            // in other periods the chart's overlay state is left as it is.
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
        // Must follow the block above because it reads isShowIndexOverlayLine.
        checkShowIndexOverlayLine();
        // Level-2 securities relabel the handicap tab and bind the total buy and sell rows, which
        // only they show.
        if (isLevel2) {
            mWuDangRb.setText("十档");
            initTotalSellLayout();
            initTotalBuyLayout();

        }

    }

    /**
     * Rebuilds the moving-average labels from preferences. fragmentOnResume also calls it, so
     * changed settings show up on return. updateMa returns early while no K-line data is loaded.
     */
    private void initMA() {
        initMAData();
        initMAQuotaStub();
        initMaVisibility();
        updateMa(getkLineBean(), getCandleLineNewShowNum());
    }

    /**
     * 功能菜单
     */
    public void initFunMenu() {
        // Builds a new manager on every call. The menu is installed only when it is not already
        // visible.
        funcMenuManager = new FuncMenuManager(this, mRadioGroup);
        if(funcMenuManager.getMenuVisibility()!=View.VISIBLE){
            funcMenuManager.setMenuVisibility(View.VISIBLE);
            funcMenuManager.installMenu();
        }
    }

    /**
     * Averages apply only to K-line periods, so the row is hidden for time-sharing and five-day.
     */
    public void initMaVisibility() {
        if (getServiceType() == 0 || getServiceType() == 1) {
            getMaRL().setVisibility(View.GONE);
        } else {
            getMaRL().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Five average slots. The visibility flags default to on for the first four and off for the
     * fifth; the periods default to 5, 10, 20, 60 and 0.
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
     * Filled by initMAData. The label views ma5 to ma80 show slots one to five in order, whatever
     * period each slot holds.
     */
    private boolean mABooleanFirst, mABooleanSecond, mABooleanThird, mABooleanFour, mABooleanFif;
    private int maFirst, maSecond, maThird, maFourth, maFifth;

    /**
     * Inflates the average row once; a non-null mMAQuotaStub marks it as done. The lookups run
     * even when the stub is not found, so they still bind views already present in the layout.
     */
    private void initMAQuotaStub() {
        if (mMAQuotaStub == null) {
            mMAQuotaStub = (ViewStub) findViewById(R.id.ma_quota_layout_stub);
            if (mMAQuotaStub != null) {
                mMAQuotaStub.inflate();
            }
            mMaRL = (RelativeLayout) findViewById(R.id.fragment_chart_layout_ma_fq);
            ma5 = (TextView) findViewById(R.id.fragment_chart_layout_ma5);
            ma10 = (TextView) findViewById(R.id.fragment_chart_layout_ma10);
            ma20 = (TextView) findViewById(R.id.fragment_chart_layout_ma20);
            ma60 = (TextView) findViewById(R.id.fragment_chart_layout_ma60);
            ma80 = (TextView) findViewById(R.id.fragment_chart_layout_ma80);
            mSettingIv = (TextView) findViewById(R.id.fragment_chart_layout_setting);
            // The settings label is registered with the controller under the same id as the other
            // click targets in setListeners.
            if (mController != null) {
                mController.register(7974913, mSettingIv);
            }
        }
    }

    /**
     * Writes one label per enabled slot as the slot's period, a colon and the formatted average at
     * index. For example, maFirst 5 and an average of 12.3 give "5:" followed by
     * NumberUtils.format(12.3, typeInt). A bad index or a missing array throws inside the try, and
     * the previous text stays.
     */
    public void showMAKLineData(DetailMaLineDataBean bean) {
        // A null label means the row has not been inflated yet.
        if (ma5 == null || ma10 == null || ma20 == null || ma60 == null || ma80 == null) {
            initMAQuotaStub();
        }
        try {
            KLineBean kb = bean.getkLineBean();
            int index = bean.getIndex();
            if (kb != null) {
                if (!mABooleanFirst) {
                    ma5.setVisibility(View.GONE);
                } else {
                    ma5.setVisibility(View.VISIBLE);
                    ma5.setText(maFirst + ":" + NumberUtils.format(kb.getMa5DataList()[index], typeInt));
                }
                if (!mABooleanSecond) {
                    ma10.setVisibility(View.GONE);
                } else {
                    ma10.setVisibility(View.VISIBLE);
                    ma10.setText(maSecond + ":" + NumberUtils.format(kb.getMa10DataList()[index], typeInt));
                }
                if (!mABooleanThird) {
                    ma20.setVisibility(View.GONE);
                } else {
                    ma20.setVisibility(View.VISIBLE);
                    ma20.setText(maThird + ":" + NumberUtils.format(kb.getMa20DataList()[index], typeInt));
                }
                if (!mABooleanFour) {
                    ma60.setVisibility(View.GONE);
                } else {
                    ma60.setVisibility(View.VISIBLE);
                    ma60.setText(maFourth + ":" + NumberUtils.format(kb.getMa60DataList()[index], typeInt));
                }
                if (!mABooleanFif) {
                    ma80.setVisibility(View.GONE);
                } else {
                    ma80.setVisibility(View.VISIBLE);
                    ma80.setText(maFifth + ":" + NumberUtils.format(kb.getMa80DataList()[index], typeInt));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the average row on first access, so callers can use this before initMA has run.
     */
    public RelativeLayout getMaRL() {
        if (mMaRL == null) {
            initMAQuotaStub();
        }
        return mMaRL;
    }

    // 初始化五档卖五位置值并赋值
    private void initTotalSellLayout() {
        // The total rows start visible only when the cached tab is the five-level one. showWd and
        // showMx switch them afterwards.
        mTotalSellLl = findViewById(R.id.fragment_chart_horizontal_handicap_total_sell);
        if (mTotalSellLl != null) {
            if (mWdMxCheckedType == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                mTotalSellLl.setVisibility(View.VISIBLE);
            }
        }
        mAvgSellPriceTv = (TkAutoTextView) findViewById(R.id.fragment_chart_horizontal_handicap_total_sell_priceTv);
        mTotalSellVolTv = (TkAutoTextView) findViewById(R.id.fragment_chart_horizontal_handicap_total_sell_volTv);

    }

    // 初始化五档买五位置值并赋值
    private void initTotalBuyLayout() {
        mTotalBuyLl = findViewById(R.id.fragment_chart_horizontal_handicap_total_buy);
        if (mTotalBuyLl != null) {
            if (mWdMxCheckedType == FenShiChartFragment.TIME_SHARE_FIVE_CHECKED) {
                mTotalBuyLl.setVisibility(View.VISIBLE);
            }
        }
        mAvgBuyPriceTv = (TkAutoTextView) findViewById(R.id.fragment_chart_horizontal_handicap_total_buy_priceTv);
        mTotalBuyVolTv = (TkAutoTextView) findViewById(R.id.fragment_chart_horizontal_handicap_total_buy_volTv);
    }

    /**
     * Shows the handicap list and hides the detail list; the total rows appear only for level-2.
     * Every change is guarded by a visibility check, so repeated calls have no further effect.
     */
    public void showWd() {
        if (isLevel2) {
            if (mTotalBuyLl != null && mTotalBuyLl.getVisibility() == View.GONE) {
                mTotalBuyLl.setVisibility(View.VISIBLE);
            }
            if (mTotalSellLl != null && mTotalSellLl.getVisibility() == View.GONE) {
                mTotalSellLl.setVisibility(View.VISIBLE);
            }

        } else {
            if (mTotalBuyLl != null && mTotalBuyLl.getVisibility() == View.VISIBLE) {
                mTotalBuyLl.setVisibility(View.GONE);
            }
            if (mTotalSellLl != null && mTotalSellLl.getVisibility() == View.VISIBLE) {
                mTotalSellLl.setVisibility(View.GONE);
            }
        }
        if (mHandicapLv != null && mHandicapLv.getVisibility() == View.GONE) {
            mHandicapLv.setVisibility(View.VISIBLE);
        }
        if (mDetailsLvRoot != null && mDetailsLvRoot.getVisibility() == View.VISIBLE) {
            mDetailsLvRoot.setVisibility(View.GONE);
        }
    }

    /**
     * The reverse of showWd: hides the total rows and the handicap list, and shows the
     * trade-detail list.
     */
    public void showMx() {
        if (mTotalBuyLl != null && mTotalBuyLl.getVisibility() == View.VISIBLE) {
            mTotalBuyLl.setVisibility(View.GONE);
        }
        if (mTotalSellLl != null && mTotalSellLl.getVisibility() == View.VISIBLE) {
            mTotalSellLl.setVisibility(View.GONE);
        }
        if (mHandicapLv != null && mHandicapLv.getVisibility() == View.VISIBLE) {
            mHandicapLv.setVisibility(View.GONE);
        }
        if (mDetailsLvRoot != null && mDetailsLvRoot.getVisibility() == View.GONE) {
            mDetailsLvRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查是否显示大盘全景
     */
    public void checkShowIndexOverlayLine() {
        // Five-day hides the zoom view. Time-sharing shows it only when overlays are allowed and
        // isKCB is false. Every K-line period shows it.
        if (getServiceType() == 1) {
            mSimpleChartView.setZoomViewVisibility(View.GONE);
        } else if (getServiceType() == 0) {
            if (isShowIndexOverlayLine && !isKCB) {
                mSimpleChartView.setZoomViewVisibility(View.VISIBLE);
            } else {
                mSimpleChartView.setZoomViewVisibility(View.GONE);
            }
        } else {
            mSimpleChartView.setZoomViewVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the request fields for the current period. isBk and HK securities keep whatever field
     * list the parameter already had; NDOC uses its own lists. The strings are field id lists
     * passed as they are to the chart module.
     */
    @Override
    protected void initData() {
        moduleParameter.setStockCode(getStockCode());
        moduleParameter.setStockMarket(getStockMarket());

        // Outside isBk and HK, lastCount is zeroed for every period other than 0 and 1, which
        // replaces the date anchor that resetObject may have set for NDOC.
        if (!(isBk || isHK)) {
            switch (getServiceType()) {
                case 0:
                case 1:
                    if (isNDOC) {
                        moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11");
                    }
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 18:
                    lastCount = 0;
                    if (!isNDOC) {
                        moduleParameter.setFields("1:2:3:4:5:6:7:8:9:10:11:17:18:19");
                    } else {
                        moduleParameter.setFields("1:15:2:4:3:5:6:7:8:9:10:17");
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
        }

        // mParam is built only for securities that are neither isBk nor index, and stays null
        // otherwise. Level-2 asks for service 5, all others for 0.
        if (!isBk) {//非板块
            if (!isIndex) {//非指数
                if (mParam == null) {
                    mParam = new HandicapDetailsParam();
                }

                mParam.setServiceType(isLevel2 ? 5 : 0);
                mParam.setStockCode(getStockCode());
                mParam.setMarket(getStockMarket());
                mParam.setId(getStockCode());
            }
        }
    }

    /**
     * 显示简单分时，日线，业绩等图的背景控制
     */
    public void showSimpleExpendView(int visibility) {
        // Index, isBk, QQQH and NDOC securities hide the expand view; others take the requested
        // visibility.
        if (mSimpleChartView != null) {
            if (isIndex || isBk || isQQQH ||isNDOC) {
                mSimpleChartView.showOrHidenExpendView(View.GONE);
            }else{
                mSimpleChartView.showOrHidenExpendView(visibility);
            }
        }
    }

    /**
     * 获取盘口信息
     */
    @SuppressLint("CheckResult")
    public void getHandicapDetailsData() {
        // Requests one page of handicap or detail data, chosen by mParam's service type, and shows
        // the result the same way the push observer does. mParam must already exist; initData
        // builds it for securities that are neither isBk nor index.
        if (wdDetailService != null) {
            BasePanKouModuleImpl.PanKouModuleParameter moduleParameter = new BasePanKouModuleImpl.PanKouModuleParameter();
            moduleParameter.setStockCode(mParam.getStockCode());
            moduleParameter.setStockMarket(mParam.getMarket());
            moduleParameter.setCurPage(mParam.getCurPage() + "");
            moduleParameter.setPageNum(mParam.getPageNum() + "");
            // Added to the shared container, so onDestroy also cancels this request.
            disposable.add(wdDetailService.getPanKouData(mParam.getServiceType(), moduleParameter)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(obj -> {
                        setGoToLast(false);
                        // Reset to false first and forced back to true while the list is still
                        // empty, so only the first load jumps to the end.
                        if (mDealDetailsAdapter == null || mDealDetailsAdapter.getCount() == 0) {
                            setGoToLast(true);
                        }
                        showHandicapDetailsData(mParam, obj, true);
                    }, e -> {

                    }));
        }
    }

    /**
     * 显示盘口
     *
     * @param param     委托入参
     * @param mResult   委托实体数据
     * @param isGetData 是否是请求的盘口，否为推送的
     */
    public void showHandicapDetailsData(HandicapDetailsParam param, Object mResult, boolean isGetData) {
        // Routes by the param's service type: 5 for the level-2 list, 0 for the ten-row list, 4
        // for trade details. Other types and a null result do nothing. When isGetData is false (a
        // push), the handicap lists get their data but no adapter notification; updateDetailsUi
        // sends that.
        if (mResult != null) {
            switch (param.getServiceType()) {
                // Level-2 shows average prices and total volumes, colours the prices against
                // yesterday's price, and fills 20 rows.
                case 5:
                    if (mResult instanceof DealDetailsBean) {
                        detailsBean = (DealDetailsBean) mResult;
                        double d = detailsBean.getYesterdayPrice();

                        float avgBuyPrice = detailsBean.getAvgBuyPrice();
                        // A zero value is shown as "--" instead of a formatted 0; the same rule
                        // holds for the other three fields below.
                        if (0 == avgBuyPrice) {
                            mAvgBuyPriceTv.setText("--");
                        } else {
                            mAvgBuyPriceTv.setText(NumberUtils.format(avgBuyPrice, typeInt));
                        }
                        mAvgBuyPriceTv.setTextColor(PanKouUtil.getPriceColor(avgBuyPrice, d));

                        float totalBuyVol = detailsBean.getTotalBuyVol();
                        if (0 == totalBuyVol) {
                            mTotalBuyVolTv.setText("--");
                        } else {
                            mTotalBuyVolTv.setText(NumberUtils.formatToChineseCount(totalBuyVol));
                        }

                        float avgSellPrice = detailsBean.getAvgSellPrice();
                        if (0 == avgSellPrice) {
                            mAvgSellPriceTv.setText("--");
                        } else {
                            mAvgSellPriceTv.setText(NumberUtils.format(avgSellPrice, typeInt));
                        }
                        mAvgSellPriceTv.setTextColor(PanKouUtil.getPriceColor(avgSellPrice, d));

                        float totalSellVol = detailsBean.getTotalSellVol();
                        if (0 == totalSellVol) {
                            mTotalSellVolTv.setText("--");
                        } else {
                            mTotalSellVolTv.setText(NumberUtils.formatToChineseCount(totalSellVol));
                        }
                        // 20 rows here against 10 in case 0.
                        handicapContainer.setCount(20);
                        handicapContainer.setYesterdayPrice(d);
                        handicapContainer.setAmountList(detailsBean.getDealAmountList());
                        handicapContainer.setPriceList(detailsBean.getDealPriceList());
                        if (isGetData) {
                            mHandicapAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 0:// 默认 10档
                    if (mResult instanceof DealDetailsBean) {
                        detailsBean = (DealDetailsBean) mResult;
                        handicapContainer.setCount(10);
                        // Falls back to mHandicapHeight while the list height is still 0, before
                        // its first layout pass.
                        handicapContainer.setHeight(mHandicapLv.getHeight() == 0 ? mHandicapHeight : mHandicapLv.getHeight());
                        handicapContainer.setYesterdayPrice(detailsBean.getYesterdayPrice());
                        handicapContainer.setAmountList(detailsBean.getDealAmountList());
                        handicapContainer.setPriceList(detailsBean.getDealPriceList());
                        if (isGetData) {
                            mHandicapAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Trade details: the adapter is created if missing, then filled and refreshed on
                // the UI thread.
                case 4:// 委托
                    if (mResult instanceof DealDetailsBean) {
                        dealBean = (DealDetailsBean) mResult;
                        if (mDealDetailsAdapter == null) {
                            mDealDetailsAdapter = new DealDetailsAdapter(getContext(), mDetailsLv);
                        }
                        // Without an activity the data is kept in dealBean but not shown, and
                        // isHasUpdateDetails still turns true.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                mDealDetailsAdapter.setDateUpdate(dealBean.getTransactionDetailsBeans());
                                mDealDetailsAdapter.setType(typeInt);
                                mDealDetailsAdapter.setYesterdayPrice(dealBean.getYesterdayPrice());
                                // When goToLast is set, the list jumps to row getCount() - 1
                                // before the adapter is notified.
                                if (isGoToLast()) {
                                    mDetailsLv.setSelection(mDealDetailsAdapter.getCount() - 1);
                                }
                                mDealDetailsAdapter.notifyDataSetChanged();
                                // Only fetched data ends the pull-down refresh and stamps the
                                // label with MM/dd HH:mm:ss; pushes leave the header alone.
                                if (mPullToRefreshInScrollListView != null && isGetData) {
                                    mPullToRefreshInScrollListView.onPullDownRefreshComplete();
                                    mPullToRefreshInScrollListView.setLastUpdatedLabel(DateUtils.getDateString("MM/dd HH:mm:ss"));
                                }
                            });
                        }
                        isHasUpdateDetails = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 横屏全屏时隐藏底部委托，仓单，五档、Info
     */
    public void expandView(boolean type) {
        // Full screen hides both the handicap/detail panel and the chip panel. Leaving full screen
        // shows the chip panel when isA holds, isOpenedBSIndex(4) is true and the user is logged
        // in; otherwise it shows the handicap/detail panel.
        isExpand = type;
        if (type) {
            //隐藏委托仓单和五档盘口
            changeWdMxAndCmSqState(false, true);
        } else {
            if (isA && BSPermissionsHelper.isOpenedBSIndex(4) && BSPermissionsHelper.isLogin(false)) {
                changeWdMxAndCmSqState(false, false);
            } else {
                changeWdMxAndCmSqState(true, false);
            }
        }
    }

    /**
     * 通知数据给H5用于计算筹码
     */
    public void sendMsgToH5GetCC() {
        // Does nothing unless mSwitchCCCB is on.
        if (mSwitchCCCB) {
            SimpleChartUtil.sendMsgToH5GetCC(getContext(), mSimpleChartView, getStockMarket(), getStockCode(), getStockType());
        }
    }
    /**
     * @description:K线
     */

    public void getHorizonChartData(int serviceType, boolean isShowLoading) {
        // Starts a load by security group and period. NDOC loads every period through getChartData
        // and also asks for the ten-row handicap list on time-sharing.
        if (isNDOC){
            if (serviceType == 0){
                getParam().setServiceType(0);
                getHandicapDetailsData();

            }

            getChartData(serviceType, isShowLoading, mServiceChart);

        } else if(isQQQH){
            // QQQH loads only periods 0, 2, 3 and 4, and ignores every other period. Time-sharing
            // also requests the ten-row handicap list.
            if (serviceType == 2 || serviceType == 3 || serviceType == 4) {
                getChartData(serviceType, isShowLoading, mServiceChart);

            }else if (serviceType == 0){
                //查五档
                getChartData(serviceType, isShowLoading, mServiceChart);
                getParam().setServiceType(0);
                getHandicapDetailsData();

            }

        } else if (isHK){
            // HK K-line and minute periods follow rorType. 1 loads through getChartData with the
            // no-rehabilitation label lit; 2 or 3 light their own label and load through
            // getRORChartData.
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
                    // HK time-sharing asks for the handicap list, except for numeric type 106,
                    // whose panel initViews hides.
                    if (typeInt != 106) {
                        getParam().setServiceType(0);
                        getHandicapDetailsData();
                    }
                }
            }

        }else {
            // Other securities use the same rorType split only in the SH, SZ, HK and SK markets;
            // any other market loads plain data through getChartData.
            if (serviceType == 2 || serviceType == 3 || serviceType == 4 || serviceType == 13 || serviceType == 9 || serviceType == 10 || serviceType == 11 || serviceType == 12 || serviceType == 18) {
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
                // Non-index time-sharing also loads the handicap or detail list through
                // reqWdMxDatas, except numeric type 71, whose panel initViews hides.
                if (serviceType == 0 && !isIndex) {
                    if (typeInt != 71) {
                        reqWdMxDatas();
                    }

                }
            }
        }
    }

    /**
     * Restores the tab cached for market plus code and loads its data. If the matching radio
     * button is not checked yet, only its checked state is changed here; the request is sent
     * directly only when the button is already checked.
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
                // Details always restart at 30 rows per page at the current page.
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
                // Handicap request: 5 for level-2, 0 otherwise, the same choice initData makes.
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
        // isShowLoading false marks a page-in of older data: the loading view stays hidden and
        // count grows by 310. HK, isBk and minute periods also add 310 to lastCount. Day, week and
        // month instead anchor lastCount on the first date of the loaded K-line, parsed as an int.
        isPageLoad = !isShowLoading;//isShowLoading为false代表翻页加载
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
                        // For day, week and month the anchor is left unchanged while kLineBean is
                        // still null.
                        count = count + 310;
                        if(kLineBean != null) {
                            String date = kLineBean.getDates().get(0);
                            lastCount = NumberUtils.parseInt(date);
                    }
                        break;
                }

            }
        }
        // setServiceType also re-registers the period on both modules, and moduleParameter's
        // service type is what setChartData reads back when the response arrives.
        moduleParameter.setServiceType(serviceType);
        setServiceType(serviceType);
        // Maps the period to kType: 2, 3 and 4 give 1, 2 and 3; 9, 10, 11, 12 and 18 give 5, 15,
        // 30, 60 and 120; 13 gives 1. Time-sharing and five-day leave kType as it was.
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

        // Source type 1 sends the numeric anchor and type 2 sends the current minute from
        // DateUtils. Any other source leaves the previous lastCount value in the parameter.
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
                    // A successful time-sharing load also fetches the saved overlays, which redraw
                    // through setTodayPoint. Every success also refreshes the BS index data.
                    if (obj != null) {
                        setChartData(obj);
                        if (serviceType == 0){
                            getContrastChartData();
                        }
                        autoGetBsIndexData();
                    } else {
                        mSimpleChartView.hideLoadingPop();
                    }
                }, throwable -> {

                    // On failure, NDOC, HK and QQQH draw an empty time-sharing frame from a
                    // PanKouModule request, or an empty five-day frame the first time. Other
                    // securities do the same for 0 and 1 only while no data exists, and otherwise
                    // just end loading.
                    if (isNDOC || isHK || isQQQH) {
                        if (getServiceType() == 0) {
                            setAnEmptyChart();

                        } else {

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
                        // The empty bean is created first, so a later failure goes to
                        // loadingFinish instead of drawing the empty frame again.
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
                        // A K-line failure shows the error view only when nothing was loaded
                        // before; with older data on screen, loading simply ends.
                        if (kLineBean == null) {
                            showLoadingError();
                        } else {
                            loadingFinish();
                        }
                    }
                }));

    }

    /**
     * Draws an empty time-sharing frame whose baseline comes from a PanKouModule request of type
     * 6. QQQH uses field 4 of the returned map and all others use field 12; "0" is used when the
     * list is empty or the request fails.
     */
    @SuppressLint("CheckResult")
    private void setAnEmptyChart() {
        if(wdDetailService!=null){
            disposable.add( wdDetailService.getPanKouData(6)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(obj-> {
                        if (mSimpleChartView != null) {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.AB_ONE_DAY);
                            ArrayList<StockDetailPanKouBean> list = (ArrayList<StockDetailPanKouBean>) obj;
                            // Only the first element of the returned list is read.
                            if (list != null && list.size() > 0) {
                                StockDetailPanKouBean bean = list.get(0);
                                Map<String, String> dataMap = bean.getDataMap();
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
        // Follows the same page-in rules as getChartData, except that day, week and month move
        // only lastCount and leave count unchanged. It does not call setServiceType, sets kType
        // only for 2, 3 and 4, always sends lastCount whatever the data source, and shows the
        // error view on any failure.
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
                    showLoadingError();
                }));


    }

    /**
     * Stores the bean by its class, then, unless this is a page-in, picks the chart type for the
     * period read from moduleParameter. Time-sharing and five-day then redraw through
     * setTodayPoint; K-line periods go through showKChartData and the buy/sell point request.
     */
    public void setChartData(Object obj) {
        mSimpleChartView.setStockType(typeInt);
        if (obj instanceof TimeSharingBean) {
            timeSharingBean = (TimeSharingBean) obj;
            reqTimeSharingBean = timeSharingBean;
        } else if (obj instanceof KLineBean) {
            kLineBean = (KLineBean) obj;
        }
        if (!isPageLoad) {
            switch (moduleParameter.getServiceType()) {
                case 0:
                    // isKCB is recomputed from the data: a point count equal to PO268_DAY's point
                    // count, with isCYB false, sets it.
                    isKCB = timeSharingBean.getDrawPointSize()==SimpleChartView.ChartType.PO268_DAY.getPointNum() && !isCYB;
                    // Numeric types 99 and 98 use the GGT chart types for both time-sharing and
                    // five-day.
                    if (typeInt != 99&&typeInt != 98) {
                        if (StockTypeUtils.isHG(typeInt)){
                            // HG data shorter than a full HG_DAY session passes its own point
                            // count to the chart.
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
                    // Only time-sharing merges the newest quote point into the drawn data.
                    addALastPoint();
                    break;
                case 1:
                    if (typeInt != 99 && typeInt != 98) {
                        if (isHK) {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.HK_FIVE_DAY);

                        } else if (StockTypeUtils.isHG(typeInt)) {
                            mSimpleChartView.setChartType(SimpleChartView.ChartType.FIVE_DAY);
                            // HG five-day passes its point count only when there is at least one
                            // point.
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
        if (moduleParameter.getServiceType() == 0 || moduleParameter.getServiceType() == 1) {

            setTodayPoint();
            // After each time-sharing or five-day draw, the chart view and controller are
            // registered with the host activity under id 1575321. This cast requires
            // StockDetailsHorizontalFragmentActivity.
            StockDetailsHorizontalFragmentActivity mActivity = (StockDetailsHorizontalFragmentActivity) getContext();
            if (mActivity != null) {
                mActivity.registerListener(1575321,mSimpleChartView, mController);
            }
        } else {
            showKChartData();
            // Day K with QuotationConfigUtils.isShowBuySellPoint on requests buy/sell points from
            // 89 days before the last bar's date up to that date. Indexes, other periods and a
            // disabled flag turn the markers off.
            if (moduleParameter.getServiceType() == 2 && QuotationConfigUtils.isShowBuySellPoint) {
                if (StockTypeUtils.isIndex(typeInt)) {
                    mSimpleChartView.setIsShowBuySellPoint(false);
                } else {
                    mSimpleChartView.setIsShowBuySellPoint(true);
                    if (obj instanceof KLineBean) {
                        List<String> dates = ((KLineBean) obj).getDates();
                        if (dates != null && dates.size() > 0) {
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
    /**
     * Merges the newest time-sharing response into timeSharingBean. A response whose last minute
     * is at or after addPointDate replaces the bean and marks the next quote point for appending;
     * an older one only patches the last price, average and turnover of the current bean. Then, if
     * the last minute has a trading status, the live quote is fetched.
     */
    private void addALastPoint() {
                String reqDate = reqTimeSharingBean.getDates().get(reqTimeSharingBean.getDates().size()-1);
            int reqDatei = DateUtils.getIntDate(reqDate);
        if (timeSharingBean==null || (reqDatei >= addPointDate)){
                    addPointDate = reqDatei;
                    timeSharingBean = reqTimeSharingBean;
                    isAddPoint = true;
                }else  if (reqDatei < addPointDate) {
                        // 请求的数据比已加点的日期早：只用请求数据更新最后一个点
                        isAddPoint = false;
                        // Patching in place keeps any points already appended from quotes.
                        timeSharingBean.getPrices()[timeSharingBean.getPrices().length-1]=(float)reqTimeSharingBean.getNowPrice();
                        timeSharingBean.getAverages()[timeSharingBean.getAverages().length-1]=reqTimeSharingBean.getAveragePrice();
                        Histogram.HistogramBean histogramBean = new Histogram.HistogramBean();
                        histogramBean.setIsUp(reqTimeSharingBean.getTurnovers().get(reqTimeSharingBean.getTurnovers().size()-1).isUp);
                        histogramBean.setTurnover(reqTimeSharingBean.getTurnovers().get(reqTimeSharingBean.getTurnovers().size()-1).turnover);
                        timeSharingBean.getTurnovers().set(timeSharingBean.getTurnovers().size()-1,reqTimeSharingBean.getTurnovers().get(reqTimeSharingBean.getTurnovers().size()-1));
                }


        if (timeSharingBean.getDates().size()>0){
            int date = DateUtils.getIntDate(timeSharingBean.getDates().get(timeSharingBean.getDates().size()-1));

            // GGT securities check the HK status of that minute; all others check the HS status.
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
     * Requests fields 2, 10 and 11 from the PanKouModule for this type, merges them into the bean
     * in the map step, and redraws only when the merge returned true.
     */
    private void addTheCurrentPointToTheEnd() {
        BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        parameter.setStockCode(getStockCode());
        parameter.setStockMarket(getStockMarket());
        parameter.setFields(new int[]{2, 10, 11});
        disposable.add(StockPanKouStructureUtil.createModule(typeInt).getPanKouData(6,parameter)
                .map(fieldBean -> setTheCurrentPointToTheEndData((BaseFieldBean) fieldBean))
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribeOn(SchedulerProvider.getInstance().ui())
                .subscribe(aBoolean -> {
                    if ((Boolean) aBoolean) {
                        setTodayPoint();

                    }
                }));
    }

    /**
     * Takes the current, high and low price from a StockFieldBean; any other bean type leaves all
     * three at 0. The y range grows to cover high and low, so a low of 0 pulls YMinPrice down to 0
     * unless it is already lower. Returns false only when either bean is null.
     */
    public boolean setTheCurrentPointToTheEndData(BaseFieldBean bean) {
        boolean succ = false;
        if (timeSharingBean != null && bean != null) {
            double price = 0;
            double highPri = 0;
            double lowPrice = 0;
            if (bean instanceof StockFieldBean) {
                StockFieldBean mFieldBean = (StockFieldBean) bean;
                price = mFieldBean.getCurPri();
                highPri = mFieldBean.getHighPri();
                lowPrice = mFieldBean.getLowPri();
            }
            float averPrice;

            averPrice = timeSharingBean.getAverages()[timeSharingBean.getAverages().length - 1];
            String currentTime = timeSharingBean.getDates().get(timeSharingBean.getDates().size() - 1);

            timeSharingBean.setYMaxPrice((float) (timeSharingBean.getYMaxPrice() > highPri ? timeSharingBean.getYMaxPrice() : highPri));
            timeSharingBean.setYMinPrice((float) (timeSharingBean.getYMinPrice() < lowPrice ? timeSharingBean.getYMinPrice() : lowPrice));

            // Append mode grows prices, dates, averages and turnovers by one each, copying the
            // last average and turnover. Otherwise only the last price and average are
            // overwritten.
            if (isAddPoint) {
                timeSharingBean.setPrices(NumberUtils.ArrayIncrease(timeSharingBean.getPrices(), (float) price));
                int tempDate;
                // The minute counter stops at 899 for isCYB or isKCB and at 900 otherwise. Below
                // that, each append moves it one step: 600 becomes 601, and the new date is
                // DateUtils.getTimeByMinute(601).
                if (isCYB || isKCB) {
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
        // Order: set the data, refresh averages and the indicator, compute axis values, then
        // invalidate and end loading.
        mSimpleChartView.setKData(kLineBean, false);
        showKlineDf();
        calacCoordinatesCandle(kLineBean, mServiceChart);
        showChartData();
    }

    /**
     * 显示当前周期K线
     */
    public void showKlineDf() {
        // Labels are taken at the right-most visible candle. The chosen indicator is saved to
        // optional_k_type so the next start restores it.
        SimpleChartUtil.candleLineShowIndexMA(mSimpleChartView, getkLineBean(), getCandleLineNewShowNum(), false, typeInt);
        updateMa(getkLineBean(), getCandleLineNewShowNum());
        PreferencesUtil.putInt(getContext(), "optional_k_type", sumViewChartType);
        SimpleChartUtil.kLineTrans(mSimpleChartView, kLineBean, sumViewChartType);
        SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, kLineBean, getCandleLineNewShowNum(), sumViewChartType != 0);
    }

    public void showSimpleChartView(int type, boolean cov) {
        // Without K-line data or a chart view nothing happens, not even the preference write.
        if (mSimpleChartView != null && kLineBean != null) {
            PreferencesUtil.putInt(getContext(), "optional_k_type", type);
            setSumViewChartType(type);
            SimpleChartUtil.kLineTrans(mSimpleChartView, kLineBean, sumViewChartType);
            SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, kLineBean, getCandleLineNewShowNum(), sumViewChartType != 0);
            return;
        }
    }

    /**
     * 显示十字线告示牌
     */
    public void showTIL(boolean show) {
        // Stored so changeTrendInvestmentState can colour the trend label later.
        showTIL = show;
        if (mSimpleChartView != null) {
            mSimpleChartView.setShowLIT(show);
        }
    }

    /**
     * Forces the K-line chart type, redraws the indicator and refreshes the crosshair board from
     * kLineBean.
     */
    public void reloadKlineData() {
        if (mSimpleChartView != null) {
            mSimpleChartView.setChartType(SimpleChartView.ChartType.LANDSPACE_K_DAY);
            showKlineDf();
            mSimpleChartView.showTIL(kLineBean);
        }
    }

    /**
     * Maps an indicator index to its tab: 0 volume, 1 KDJ through 12 CCI in the same order as the
     * preference switches, 13 DMI and 14 ASI. Unknown indices return the volume tab.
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

    /**
     * Pushes timeSharingBean to the chart, draws the indicator at the current draw index,
     * recomputes the axis and ends loading. Every time-sharing change ends here.
     */
    private void setTodayPoint() {
        if (mSimpleChartView != null) {
            mSimpleChartView.setPriceData(timeSharingBean);
        }
        SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, timeSharingBean, getChartView().getDrawCandleIndex(), false);
        calacCoordinatesPoint(timeSharingBean);
        showChartData();
    }

    /**
     * Invalidates every chart part and hides the pop-up, then runs loadingFinish even when there
     * is no chart view.
     */
    public void showChartData() {
        if (mSimpleChartView != null) {
            mSimpleChartView.invalidateAllView();
            mSimpleChartView.hideLoadingPop();
        }
        loadingFinish();
    }

    public void hideCrossLine() {
        mSimpleChartView.hideCrossLine();
        crossLineHideCallBack();
    }

    /**
     * When the crosshair goes away, the info bar returns to live data: mode 1 for time-sharing and
     * five-day, and mode 2 for K-line after the labels return to the right-most candle. The host
     * must be StockDetailsHorizontalFragmentActivity.
     */
    public void crossLineHideCallBack() {
        if (getServiceType() == 1 || getServiceType() == 0) {
            ((StockDetailsHorizontalFragmentActivity) getContext()).showInfoData(new TimeKInfoBean(0, false, null, 1, false));
        } else {
            SimpleChartUtil.candleLineShowIndexMA(mSimpleChartView, kLineBean, getCandleLineNewShowNum(), true, typeInt);
            updateMa(kLineBean, getCandleLineNewShowNum());
            SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, getkLineBean(), getCandleLineNewShowNum(), getSumViewChartType() != 0);
            ((StockDetailsHorizontalFragmentActivity) getContext()).showInfoData(new TimeKInfoBean(0, false, null, 2, false));
        }
        if (mSimpleChartView != null) {
            mSimpleChartView.setCurrentVolume(-1.0);
        }
    }

    @SuppressLint("SetTextI18n")
    public void crossLineShowCallBack(StockDetailChartBean dataBean, int index) {
        TimeKInfoBean bean = null;
        // K-line: fills the shared fieldBean from the candle under the crosshair. NDOC takes
        // change and percent from the candle. Otherwise percent is (close - lastClose) /
        // lastClose, so 10.5 against 10 gives 0.05 with a change of 0.5, and both are 0 when
        // lastClose is 0.
        if (dataBean instanceof KLineBean) {
            SimpleChartUtil.candleLineShowIndexMA(mSimpleChartView, dataBean, index, false, typeInt);
            updateMa(dataBean, index);
            SimpleChartUtil.candleLineShowIndexKlineDF(sumViewChartType, mSimpleChartView, dataBean, index, false);
            CandleLine.CandleLineBean candleLineBean = ((KLineBean) dataBean).getCandleLineDataList().get(index);
            float curPri = candleLineBean.getClosePrice();
            float preClose = candleLineBean.getLastClose();

            double changePer;
            double changePer2;
            if (isNDOC) {
                changePer = candleLineBean.getZdf();
                changePer2 = candleLineBean.getZd();
            } else {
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
            fieldBean.setCurPri(curPri);
            fieldBean.setPrec(preClose);
            fieldBean.setChangePer(changePer);
            fieldBean.setChange(changePer2);
            // The volume is truncated to a whole number.
            fieldBean.setVolume((long) turnover);
            fieldBean.setOpenPri(openPrice);
            fieldBean.setHighPri(highPrice);
            fieldBean.setLowPri(lowPrice);
            // Trade volume and amount apply only to day K; other periods send -1 to mark them
            // absent.
            if (getServiceType() == 2) {
                fieldBean.setKcbVolume(tradeVolume);
                fieldBean.setKcbAmount(tradeAmount);
            } else {
                fieldBean.setKcbVolume(-1.0);
                fieldBean.setKcbAmount(-1.0);
            }
            // HK and other non-NDOC types send amount and turnover rate; NDOC sends the candle's
            // position instead.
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
            // Time-sharing: percent and change are measured against yesterday's close. The amount
            // falls back to the last element when the index is past the array end, and stays -1
            // when there is no amount array.
            TimeSharingBean timeSharingBean = (TimeSharingBean) dataBean;
            float curPri = timeSharingBean.getPrices()[index];
            double preClose = timeSharingBean.getYesterday();
            double changePer = preClose == 0 ? 0 : (curPri - preClose) / preClose;
            double changePer2 = preClose == 0 ? 0 : curPri - preClose;
            List<Histogram.HistogramBean> histogramList = timeSharingBean.getTurnovers();
            float etf = -1;
            if (timeSharingBean.getAmount() != null) {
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
            // The cast to long drops fractions before the value is stored and shown as the chart's
            // current volume.
            double volume = (long) (histogramList.get(index).turnover);
            fieldBean.setVolume(volume);
            if (mSimpleChartView != null) {
                mSimpleChartView.setCurrentVolume(volume);
            }
            if (isHK) {
                fieldBean.setAmount(etf);
            } else if (isNDOC) {
                // NDOC position and previous settle price default to 0 when their arrays are
                // missing or too short.
                double postiton = 0, presetPri = 0;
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

    /**
     * Returns early on null data or a missing chart. Otherwise the bean is cast to KLineBean, so
     * only K-line data may be passed in.
     */
    public void updateMa(StockDetailChartBean dataBean, int index) {
        SimpleChartView chartView = getChartView();
        if (dataBean == null || chartView == null) {
            return;
        }
        showMAKLineData(new DetailMaLineDataBean(index, (KLineBean) dataBean));
    }

    /**
     * Returns the index of the right-most visible candle. With 50 candles and 60 visible it
     * returns 49. With 100 candles, 60 visible and draw index 40 it returns 40 + 60 - 1 = 99.
     * Without data it returns 0.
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

    /**
     * Routes every click and gesture through the activity to mController, each under a numeric id
     * the controller uses to tell them apart. Needs mController from initObject and the views from
     * findViews, and the context must be StockDetailsHorizontalFragmentActivity.
     */
    @Override
    protected void setListeners() {
        StockDetailsHorizontalFragmentActivity mActivity = ((StockDetailsHorizontalFragmentActivity) getContext());
        mActivity.registerListener(10066321, mHandicapDetailsRg, mController);

        // The chart view gets five gesture registrations here and a sixth further down, each under
        // its own id.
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

        // The pull-to-refresh list gets two registrations under separate ids.
        mActivity.registerListener(10066326, mPullToRefreshInScrollListView, mController);
        mActivity.registerListener(10066329, mPullToRefreshInScrollListView, mController);

        //成交明细相关
        mController.setListener(7974916, handicapContainer);
        // handicapContainer is registered on the controller directly, while the detail list goes
        // through the activity under two ids.
        mActivity.registerListener(7974916, mDetailsLv, mController);
        mActivity.registerListener(7974920, mDetailsLv, mController);

        mActivity.registerListener(10066328, mSimpleChartView, mController);
        mActivity.registerListener(7974913, mChipTipClose, mController);
        mActivity.registerListener(7974913, mChipTipInfo, mController);
    }

    /**
     * Hides the chart, the error view and both side panels while a full load runs.
     */
    private void showLoading() {
        mSimpleChartView.setVisibility(View.GONE);//图表控件
        mLoadingError.setVisibility(View.GONE);//加载错误控件
        changeWdMxAndCmSqState(false, true);//明细和五档
        mLoading.setVisibility(View.VISIBLE);//加载控件
    }

    private void showLoadingError() {
        mSelectLL.setVisibility(View.GONE);
        // Clears isSelectVisible so loadingFinish will not reshow the bar; only
        // showOrCloseSelectLL turns it back on.
        isSelectVisible = false;
        mSimpleChartView.hideLoadingPop();
        mSimpleChartView.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        changeWdMxAndCmSqState(false, true);
        mLoadingError.setVisibility(View.VISIBLE);
    }

    /**
     * Ends loading and sets the side panels and the bar for the current period. For time-sharing
     * of securities that are neither index nor isBk, it shows the chip panel or the
     * handicap/detail panel by the same rule as expandView, unless in full screen. Every other
     * case hides both panels.
     */
    private void loadingFinish() {
        if (getContext() != null) {
            mLoadingError.setVisibility(View.GONE);
            mLoading.setVisibility(View.GONE);
            mSimpleChartView.setVisibility(View.VISIBLE);
            if (getServiceType() == 0) {
                if (!isIndex && !isBk) {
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
            // Without a context, only the side panel is hidden.
            mHandicapDetailsLayout.setVisibility(View.GONE);
        }

        // No bar for time-sharing, five-day and service types 14, 15, 16 and 5. Day, week and
        // month show the rehabilitation options except for index, isBk, QQQH and NDOC. Other
        // periods show the bar without those options.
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

    /**
     * Rechecks the button of the current K-line period, then toggles the bar. Opening it while the
     * period is 0, 1 or 5 keeps it closed. Minute periods, and index, isBk, QQQH or NDOC
     * securities, get no rehabilitation options. The chart's base values are reset and redrawn
     * afterwards.
     */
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

                if (isIndex || isBk || isQQQH || isNDOC) {
                    mNoRehabilitationTv.setVisibility(View.GONE);
                    mBeforeRehabilitationTv.setVisibility(View.GONE);
                    mAfterRehabilitationTv.setVisibility(View.GONE);
                    mLineViewOne.setVisibility(View.GONE);
                }
            }

        }
        if (mSimpleChartView != null) {
            mSimpleChartView.resetBaseValues();
            mSimpleChartView.invalidateAllView();
        }
    }

    /**
     * Computes time-sharing or five-day axis values. Time-sharing uses 5 and widens the price
     * range with panKouMaxPrice and panKouMiniPrice when both are set; five-day uses 6.
     */
    public void calacCoordinatesPoint(StockDetailChartBean stockDetailChartBean) {
        if (stockDetailChartBean != null) {
            TimeSharingBean timeSharingBean = (TimeSharingBean) stockDetailChartBean;
            mSimpleChartView.calacCoordinatesValues(timeSharingBean);

            int ViewNum = 5;
            if (getServiceType() == 0) {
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
            // isCYB or isKCB is passed as a flag, with the final price range and maximum turnover
            // read back from the bean after the widening above.
            KLinesUtils.calculationTimeChartValues(timeSharingBean, isCYB || isKCB, typeInt, getServiceType(), 5, ViewNum, timeSharingBean.getYMaxPrice(), timeSharingBean.getYMinPrice(), timeSharingBean.getYMaxTurnover());
            mSimpleChartView.setCoordinatesValues(timeSharingBean);
            // The chip view gets the chart's final price range as strings.
            if (mChipView != null) {
                mChipView.setMaxMinPrice(timeSharingBean.getYMaxPrice() + "", timeSharingBean.getYMinPrice() + "");
            }

        }
    }

    /**
     * Same steps for K-line data, using the chart's draw index and visible count so the axis fits
     * the visible candles.
     */
    public void calacCoordinatesCandle(StockDetailChartBean stockDetailChartBean, SimpleChartModule simpleChartModule) {
        if (stockDetailChartBean != null) {
            KLineBean kLineBean = (KLineBean) stockDetailChartBean;
            mSimpleChartView.calacCoordinatesValues(kLineBean);
            KLinesUtils.calacCandleChartCoordinatesValues(getServiceType(), typeInt, mSimpleChartView.getDrawCandleIndex(), mSimpleChartView.getCandleShowNums(), kLineBean, kLineBean.getYMaxPrice(), kLineBean.getYMinPrice(), kLineBean.getYMaxTurnover(), 5);
            mSimpleChartView.setCoordinatesValues(kLineBean);
        }
    }

    /**
     * Goes through the page-in path (isShowLoading false), so count grows by 310 and older bars
     * are fetched; the saved overlays are then applied again.
     */
    @Override
    public void onRefresh() {
        getChartData(getServiceType(), false, mServiceChart);
        getContrastChartData();
    }

    /*---------------------------- 以下涉及到行情生命周期回调 -------------------- */

    @Override
    public void fragmentOnResume() {
        // Resumes both modules, registers this fragment for BS auto refresh, and rereads the
        // average settings.
        super.fragmentOnResume();
        if (mServiceChart != null) {
            ((BaseStockChartModuleImpl) mServiceChart).onResume();
        }
        if (wdDetailService != null) {
            ((BasePanKouModuleImpl)wdDetailService).onResume();
        }
        BSChartRequestHelper.addRefreshCallBack("StockChartHorizontalFragment", this);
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
        // Removes the auto-refresh registration made in fragmentOnResume.
        BSChartRequestHelper.removeRefreshCallBack("StockChartHorizontalFragment");
    }

    /**
     * Empty hooks kept for callers; neither does anything.
     */
    public void onResumeService() {
    }

    public void onPauseService() {
    }

    /**
     * Highlights the chosen rehabilitation label in the theme colour and greys the others,
     * including the trend label. A view with any other id changes nothing.
     */
    public void changeRehabilitationTvColor(View v) {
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

    /**
     * Colours the trend label from showTIL; any other view is ignored.
     */
    public void changeTrendInvestmentState(View v) {
        int ThemeColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);
        if (v.getId() == R.id.fragment_chart_horizontal_after_trend_investment) {
            if (showTIL) {
                mTrendInvestmentTv.setTextColor(ThemeColor);
            } else {
                mTrendInvestmentTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            }
        }
    }
    /**
     * Indicator tab labels, bound in findViews and registered in setListeners.
     */
    private TextView mBOLLTv, mMACDTv, mDMITv, mKDJTv, mWRTv, mOBVTv, mRSITv,
            mVolumeTv, mROCTv, mBIASTv, mASITv, mCRTv, mVRTv, mPSYTv, mCCITv;


    /**
     * 更改副图指标文字颜色，选中的指标用主题色高亮
     *
     * @param view 副图指标文字
     */
    public void changeIndexTvColor(View view) {


        // Highlights the tapped indicator in the theme colour and greys the rest. Only the volume
        // branch also marks its view selected. An id not listed here changes nothing.
        int color = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);
        if (view.getId() == R.id.fragment_chart_horizontal_VOLUM) {
            mVolumeTv.setTextColor(color);
            mVolumeTv.setSelected(true);
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_KDJ) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(color);
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_MACD) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(color);
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_DMI) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(color);
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_WR) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(color);
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_OBV) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(color);
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_RSI) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(color);
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_BOLL) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(color);
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_ASI) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(color);
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_CCI) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(color);
        } else if (view.getId() == R.id.fragment_chart_horizontal_PSY) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(color);
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_CR) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(color);
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_VR) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(color);
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_BIAS) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBIASTv.setTextColor(color);
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        } else if (view.getId() == R.id.fragment_chart_horizontal_ROC) {
            mVolumeTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mKDJTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mMACDTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mDMITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mWRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mOBVTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mRSITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mBOLLTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mROCTv.setTextColor(color);
            mBIASTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mASITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mVRTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mPSYTv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
            mCCITv.setTextColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_secondary_tv_color));
        }
    }
    /**
     * Horizontal stock chart fragment: chart contrast index lines, the minute-period popup,
     * the detail and handicap views, and accessors for chart state.
     */

    private static final String KEY_DAY_INDEX_CHECKED = "_tk_hq_time_share_djx";

    /**
     * Sets the same selected state on all fifteen indicator tabs.
     */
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
     * Changes only the volume, KDJ, BOLL and MACD tabs.
     */
    public void setSelectVol(boolean isSelect) {
        mVolumeTv.setSelected(isSelect);
        mKDJTv.setSelected(isSelect);
        mBOLLTv.setSelected(isSelect);
        mMACDTv.setSelected(isSelect);
    }

    /**
     * Saves the overlay choice under the type followed by KEY_DAY_INDEX_CHECKED, then either adds
     * the line or removes it and redraws at once.
     */
    public void checkDayContrastIndexLine(int type, boolean isCheck, int serverType) {
        PreferencesUtil.putBoolean(getContext(), type + KEY_DAY_INDEX_CHECKED, isCheck);

        if (isCheck) {
            addOneContrastLine(type, serverType);
        } else {
            moveContrastLine(type);
            setTodayPoint();
        }

    }

    /**
     * Fetches one overlay line. Time-sharing asks for 1 day and five-day for 5; any other period
     * returns before anything changes. The chart's line flag is turned on before the request, and
     * without base data the empty-chart path runs instead.
     */
    private void addOneContrastLine(final int type, final int serverType) {
        String dayType = "";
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

        if (null == timeSharingBean) {
            showChartDateOnError("-999", "暂无数据");
            return;
        }

        // The base bean and day count travel in the shared moduleParameter, whose service type is
        // set to the overlay type for this request.
        moduleParameter.setDetailChartBean(timeSharingBean);
        moduleParameter.setDayItems(dayType);

        moduleParameter.setServiceType(type);
        disposable.add(mServiceChart.getChartData(moduleParameter)
                .observeOn(SchedulerProvider.getInstance().ui())
                .map(obj -> {
                    TimeSharingBean timeSharingBean = (TimeSharingBean) obj;
                    try {
                        // The chart type is reset for the period before the response replaces
                        // timeSharingBean. A null response yields false and the error view.
                        setAddOneContrastLineType(type, serverType, typeInt);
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

                            // A successful merge redraws through setTodayPoint; a false result or
                            // a stream error shows the error view.
                            if ((Boolean) aBoolean) {

                                setTodayPoint();
                            } else {

                                showLoadingError();
                            }
                        }
                        , throwable -> showLoadingError()));

    }

    /**
     * Picks the chart type for an overlay redraw from typeInt: the GGT one-day or five-day type,
     * AB_ONE_DAY or FIVE_DAY, or PO268_DAY for isCYB or isKCB on time-sharing.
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
     * Turns off one overlay and drops its relative prices from the bean. When the security on
     * screen has the code compared in that branch, the price line colour is reset as well.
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
     * Code "-1" shows the loading view. Any other code builds an empty chart, but only when no
     * time-sharing data exists yet.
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
     * Adds every saved overlay on time-sharing when overlays are allowed and isKCB is false; each
     * overlay redraws on its own. When none is added, the chart is redrawn directly.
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

    /**
     * Pushes reach the chart only in time-sharing and five-day; K-line periods return null.
     */
    @Override
    public SimpleChartView getPushSimpleChartView() {
        return (getServiceType() == 1 || getServiceType() == 0) ? mSimpleChartView : null;
    }

    public SimpleChartView getChartView() {
        return mSimpleChartView;
    }

    /**
     * Detail pushes are accepted only on the detail tab and only after its first fetched response.
     */
    @Override
    public boolean isAllowPushDetails() {
        return isShowDetailsTab && isHasUpdateDetails;
    }

    @Override
    public void showDetailsData(int serviceType, DealDetailsBean data) {
        HandicapDetailsParam param = new HandicapDetailsParam();
        // Maps a pushed service type onto a fresh param: 0 becomes 5 for level-2 or stays 0, and 4
        // stays 4. isGetData false leaves handicap adapter notification to updateDetailsUi.
        if (serviceType == 0) {
            param.setServiceType(this.isLevel2 ? 5 : 0);
        } else if (serviceType == 4) {
            param.setServiceType(4);
        }
        showHandicapDetailsData(param, data, false);
    }

    @Override
    public void updateDetailsUi(final int serviceType) {
        // Notifies the adapter for the pushed type on the UI thread: 0 or 5 for the handicap list,
        // 4 for details, scrolling to the end first when goToLast is set.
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

    /**
     * Only five-day reloads on a chart refresh, and it does so through the page-in path.
     */
    @Override
    public void onChartRefresh() {
        if (null != mController) {
            int type = getServiceType();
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

    /**
     * Time-sharing maps to 1, five-day to 2, and every other period to 3.
     */
    @Override
    public int getPushServiceType() {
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
     * With need true, count returns to 310. lastCount returns to 0, except for periods 0 and 1 on
     * securities that are not isBk, HK or QQQH, where it is kept. The field lists are reset by
     * period as in initData.
     */
    public void resetRequestCount(boolean need) {
        if (need) {
            count = 310;
            if (!isBk && !isHK && !isQQQH) {
                switch (getServiceType()) {
                    case 0:
                    case 1:
                        // Only NDOC changes its field list for time-sharing and five-day.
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
     * QQQH and NDOC keep their rorType; indexes always get 1.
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
        // True for non-financing stocks, and for financing ones while the
        // TK_HQ_IS_UN_FINANCING_TRADE_TYPE preference is on; that preference defaults to true.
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

    /**
     * Stores the flag and passes it to the chart when the chart view exists.
     */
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
     * Rebuilt on every showMinPOP. Height is 190dp, or 160dp without the head row and its divider
     * for NDOC and isBk, plus 10dp in the night skin. Width is a ninth of the screen. Each row is
     * registered with the controller as a click target.
     */
    public void initMinPOP() {

        View mPopupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hq_bottom_select_pop, null);
        View one = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_one);
        View five = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_five);
        View fifteen = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_fifteen);
        View thirty = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_thirty);
        View sixty = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_sixty);
        View oneHead = mPopupWindowView.findViewById(R.id.fragment_hq_min_select_one_head);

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

        minPOPWindow = new PopupWindow(mPopupWindowView, (int) (ScreenUtil.getScreenWidth(getContext()) / 9f), (int) ScreenUtil.dpToPx(getContext(), height));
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

    /**
     * When the minute button is not the current period, its temporary check is undone and the
     * previous period button is rechecked before the pop-up opens.
     */
    public void showMinPOP() {
        initMinPOP();
        if (earlierVIewID != 5) {
            changRadioButtonLive(false, null);
        }
        if (minPOPWindow != null && !minPOPWindow.isShowing()) {
            minPOPWindow.update();     //更新PopupWindow
            // A negative x offset shifts the pop-up 5dp to the left of the minute button; the
            // gravity argument is used only on API 19 and above.
            int xOffset = -(int) ScreenUtil.dpToPx(getContext(), 5f);//小于0偏左
            int yOffset = 0;
            if (Build.VERSION.SDK_INT >= 19) {
                minPOPWindow.showAsDropDown(horizontalMinPop, xOffset, yOffset, Gravity.LEFT);
            } else {
                minPOPWindow.showAsDropDown(horizontalMinPop, xOffset, yOffset);
            }
        }
    }

    /**
     * Only relabels the minute button and closes the pop-up; this method does not use serviceType
     * or kType.
     */
    public void selectMin(int serviceType, String kType, String showTypeName) {
        changRadioButtonLive(true, showTypeName);
        closePOP();
    }

    public void closePOP() {
        if (minPOPWindow != null && minPOPWindow.isShowing()) {
            minPOPWindow.dismiss();
        }
    }

    /**
     * Sets the minute button's check, then rechecks the button for earlierVIewID so the previous
     * period stays highlighted. A non-null name relabels the minute button.
     */
    public void changRadioButtonLive(boolean isLive, String nameType) {
        if (horizontalMinPop != null) {
            horizontalMinPop.setChecked(isLive);
            //恢复之前选中的图表按钮
            switch (earlierVIewID) {
                case 0:
                    horizontalFenshiRB.setChecked(true);
                    break;
                case 1:
                    horizontalWuriRB.setChecked(true);
                    break;
                case 2:
                    horizontalDayKRB.setChecked(true);
                    break;
                case 3:
                    horizontalWeekKRB.setChecked(true);
                    break;
                case 4:
                    horizontalMonthKRB.setChecked(true);
                    break;
                case 5:
                    horizontalMinPop.setChecked(true);
                    break;
                default:
                    break;
            }
            if (nameType != null) {
                horizontalMinPop.setText(nameType);
            }
        }
    }

    /**
     * Both values are read from the host activity; the cast requires
     * StockDetailsHorizontalFragmentActivity.
     */
    public String getKcbFlag() {
        return ((StockDetailsHorizontalFragmentActivity) getContext()).getSubType();
    }

    public String getTradeStatus() {
        return ((StockDetailsHorizontalFragmentActivity) getContext()).getTradeStatus();
    }

    /**
     * Full screen or isAllHide hides both panels. Otherwise isShowWdMx true shows the
     * handicap/detail panel and hides the chip panel, and false does the opposite, so this method
     * never shows both at once.
     */
    public void changeWdMxAndCmSqState(boolean isShowWdMx, boolean isAllHide) {
        if (!isExpand && !isAllHide) {
            if (isShowWdMx) {
                //隐藏筹码
                controllCmSq(View.GONE);
                if (mHandicapDetailsLayout != null) {
                    mHandicapDetailsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                //显示筹码
                controllCmSq(View.VISIBLE);
                if (mHandicapDetailsLayout != null) {
                    mHandicapDetailsLayout.setVisibility(View.GONE);
                }
            }
        } else {
            //筹码和盘口都要隐藏
            controllCmSq(View.GONE);
            if (mHandicapDetailsLayout != null) {
                mHandicapDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both chip views change together, and only when both were found.
     */
    private void controllCmSq(int visibility) {
        if (mChipLl != null && mChipTipRl != null) {
            mChipLl.setVisibility(visibility);
            mChipTipRl.setVisibility(visibility);
        }
    }

    //控制更多的按钮
    public void controllBsMoreBtn() {
        // The BS button is visible only on time-sharing or day K, for isA securities, when
        // getAllMallShowState allows it. INVISIBLE keeps its space in the bar.
        if (earlierVIewID == 0 || earlierVIewID == 2) {
            if (this.isA && BSPermissionsHelper.getAllMallShowState()) {
                horizontalBSRB.setVisibility(View.VISIBLE);
            } else {
                horizontalBSRB.setVisibility(View.INVISIBLE);
            }
        } else {
            horizontalBSRB.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Auto-refresh hook: repeats the request for whichever BS index is saved as selected.
     */
    @Override
    public void bsRefreshing() throws Exception {
        autoGetBsIndexData();
    }

    //自动刷新时按已保存的开关状态请求
    @SuppressLint("CheckResult")
    public void autoGetBsIndexData() {
        // -1 is replaced by the saved selection inside getBSIndexData.
        getBSIndexData(-1, false);
    }

    //手动点击按钮开关
    @SuppressLint("CheckResult")
    public void manualGetBsIndexData(int type) {
        // Manual toggle of one BS index type; depending on the permission state it may call
        // openMall or close the activity.
        getBSIndexData(type, true);
    }


    //改变功能的按钮的UI和存储状态
    public void changeFunButtonUIAndCacheState(int bsType, boolean state) {
        // Saves the new on/off state, then on the main handler removes the overlay for types 1 to
        // 3 when turned off, or shows or hides the chip panel for type 4 on time-sharing.
        if (mSimpleChartView != null) {
            BSPermissionsHelper.changeIndexCheckState(bsType, state);
            JalvirexInitializer.getInstance().getHandler().post(() -> {
                if (mSimpleChartView != null) {
                    switch (bsType) {
                        case 1:
                            if (!state) {
                                mSimpleChartView.cleanPressureLine();
                            }
                            break;
                        case 2:
                            if (!state) {
                                mSimpleChartView.cleanBSSnktYdqk();
                            }
                            break;
                        case 3:
                            if (!state) {
                                mSimpleChartView.cleanBSSnktYdqk();
                            }
                            break;
                        case 4:
                            if (earlierVIewID == 0) {
                                if (!state) {
                                    closeCMSQ();
                                } else {
                                    showCMSQ();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Same UI effect as changeFunButtonUIAndCacheState, without saving the state.
     */
    private void changeFunButtonUI(int bsType, boolean state) {
        if (mSimpleChartView != null) {
            JalvirexInitializer.getInstance().getHandler().post(() -> {
                if (mSimpleChartView != null) {
                    switch (bsType) {
                        case 1:
                            if (!state) {
                                mSimpleChartView.cleanPressureLine();
                            }
                            break;
                        case 2:
                            if (!state) {
                                mSimpleChartView.cleanBSSnktYdqk();
                            }
                            break;
                        case 3:
                            if (!state) {
                                mSimpleChartView.cleanBSSnktYdqk();
                            }
                            break;
                        case 4:
                            if (earlierVIewID == 0) {
                                if (!state) {
                                    closeCMSQ();
                                } else {
                                    showCMSQ();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }


    /**
     * Loads BS index data for isA securities on time-sharing or day K; for anything else, both
     * overlays are removed. Type -1 with isNeedAutoLogin false is the automatic path, and a
     * concrete type with true is a manual toggle.
     */
    @SuppressLint("CheckResult")
    private void getBSIndexData(int type, boolean isNeedAutoLogin) {
        if (this.isA && (earlierVIewID == 0 || earlierVIewID == 2)) {
            // In real-time mode, a request for type 4 first removes the markers.
            if (this.isRequestRealTime && type == 4) {
                if (mSimpleChartView != null) {
                    mSimpleChartView.cleanBSSnktYdqk();
                }
            }
            int lastClickType = BSPermissionsHelper.lastClickType;

            Flowable<BSPermissionsHelper.State> stateFlowable = null;
            if (!isNeedAutoLogin) {

                // On the automatic path in real-time mode after a click on type 1 or 2, the
                // markers are removed and that type's button is turned off without any request.
                if (this.isRequestRealTime && (lastClickType == 2 || lastClickType == 1)) {
                    if (mSimpleChartView != null) {
                        mSimpleChartView.cleanBSSnktYdqk();
                    }

                    changeFunButtonUI(lastClickType, false);
                    return;
                }


                // Reads the saved selection; -1 means nothing is selected.
                int selectBSIndex = BSPermissionsHelper.recursiveBSIndexCheckState();
                if (selectBSIndex == -1) {
                    //没有选中的指标
                    return;
                }

                // Time-sharing does not take types 1 and 2, so their lines are removed; day K
                // skips type 4.
                if (earlierVIewID == 0 && (selectBSIndex == 1 || selectBSIndex == 2)) {
                    mSimpleChartView.cleanPressureLine();
                    mSimpleChartView.cleanBSSnktYdqk();
                    return;
                }

                if (earlierVIewID == 2 && selectBSIndex == 4) {
                    return;
                }

                type = selectBSIndex;
                stateFlowable = BSPermissionsHelper.getPermissionsState(false, selectBSIndex);
            } else {

                // Manual path: tapping a type that is already open closes it, unless real-time
                // mode follows a click on 1 or 2, in which case permission is checked again.
                boolean isCloseUi = true;
                if (this.isRequestRealTime && (lastClickType == 2 || lastClickType == 1)) {
                    isCloseUi = false;
                }

                if (BSPermissionsHelper.isOpenedBSIndex(type) && isCloseUi) {
                    changeFunButtonUIAndCacheState(type, false);
                    return;
                }
                stateFlowable = BSPermissionsHelper.getPermissionsState(true, type);
            }

            if (stateFlowable != null) {

                // A copy for the lambdas below, since type is reassigned above and lambdas need an
                // effectively final value.
                int finalType = type;

                stateFlowable.flatMap(state -> {
                    // State.UNLOGIN closes the activity. State.NO either calls openMall and closes
                    // the activity (manual) or turns the button off (automatic). State.HAVE turns
                    // the button on and returns the data request. Every other outcome returns
                    // null.
                    if (state == BSPermissionsHelper.State.UNLOGIN) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else if (state == BSPermissionsHelper.State.NO) {//还未购买

                        if (isNeedAutoLogin) {//打开商城
                            BSPermissionsHelper.openMall(finalType, true, getStockCode(), getStockMarket(), getStockName(), getStockType());
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {//未购买时收起开关

                            changeFunButtonUIAndCacheState(finalType, false);
                        }


                    } else if (state == BSPermissionsHelper.State.HAVE) {//已经购买

                        changeFunButtonUIAndCacheState(finalType, true);

                        return BSChartRequestHelper.requestData(finalType, getStockMarket(), getStockCode(), this.isRequestRealTime);
                    }
                    return null;
                }).observeOn(SchedulerProvider.getInstance().ui()).subscribe((o) -> {

                    // Each type parses a JSON array from the response and draws only on the
                    // periods named in its branch.
                    if (o != null) {
                        if (mSimpleChartView != null) {
                            switch (finalType) {
                                case 1:
                                    JSONArray array_sshx = new JSONArray(o.getT().toString());
                                    JSONObject object_sshx = array_sshx.optJSONObject(0);

                                    float heightPrice = -1;
                                    float lowPrice = -1;
                                    int heightScore = 0;
                                    int lowSocre = 0;
                                    if (object_sshx != null) {
                                        // A zero price becomes -1 so that line is treated as
                                        // absent; scores default to 0.
                                        heightPrice = (float) object_sshx.optDouble("press_price");
                                        if (heightPrice == 0) {
                                            heightPrice = -1;
                                        }
                                        heightScore = object_sshx.optInt("press_score");
                                        lowPrice = (float) object_sshx.optDouble("support_price");
                                        if (lowPrice == 0) {
                                            lowPrice = -1;
                                        }
                                        lowSocre = object_sshx.optInt("support_score");
                                    }
                                    if (earlierVIewID == 2) {
                                        SimpleChartUtil.setBSPressureLinePrice(mSimpleChartView, heightPrice, lowPrice, heightScore, lowSocre);
                                    }
                                    break;
                                case 2:
                                    JSONArray array_snkt = new JSONArray(o.getT().toString());
                                    JSONObject snkt_object = array_snkt.optJSONObject(0);
                                    BSSnktYdqkBean snktBean = new BSSnktYdqkBean();
                                    snktBean.setStock_code(snkt_object.optString("stock_code"));
                                    snktBean.setMarket_id(snkt_object.optString("market_id"));
                                    snktBean.setBegin_date(snkt_object.optString("begin_date"));
                                    snktBean.setEnd_date(snkt_object.optString("end_date"));

                                    // Trigger points come from the triggers field, each read as
                                    // price, strategy and time.
                                    JSONArray snktTriggers = new JSONArray(snkt_object.optString("triggers", ""));
                                    ArrayList<BSSnktYdqkBean.TriggersBean> snktList = new ArrayList<>();
                                    for (int x = 0; x < snktTriggers.length(); x++) {
                                        JSONObject itemObject = snktTriggers.optJSONObject(x);
                                        BSSnktYdqkBean.TriggersBean triggersBean = new BSSnktYdqkBean.TriggersBean();
                                        triggersBean.setPrice(itemObject.optDouble("price"));
                                        triggersBean.setStrategy(itemObject.optString("strategy", ""));
                                        triggersBean.setTime(itemObject.optString("time", ""));
                                        snktList.add(triggersBean);
                                    }
                                    snktBean.setTriggers(snktList);

                                    if (earlierVIewID == 2) {
                                        SimpleChartUtil.setBSSNKT(mSimpleChartView, getkLineBean(), snktBean);
                                    }
                                    break;
                                case 3:
                                    JSONArray array_ydqk = new JSONArray(o.getT().toString());
                                    JSONObject ydqk_object = array_ydqk.optJSONObject(0);

                                    // In real-time mode the array itself is the trigger list;
                                    // otherwise the list is the triggers field of the first
                                    // object.
                                    if (ydqk_object != null) {
                                        //非实时数据的触发点在triggers字段里
                                        if (!this.isRequestRealTime) {
                                            array_ydqk = new JSONArray(ydqk_object.optString("triggers", ""));
                                        }
                                        BSSnktYdqkBean ydqkBean = new BSSnktYdqkBean();
                                        ydqkBean.setStock_code(ydqk_object.optString("stock_code"));
                                        ydqkBean.setMarket_id(ydqk_object.optString("market_id"));
                                        ydqkBean.setBegin_date(ydqk_object.optString("begin_date"));
                                        ydqkBean.setEnd_date(ydqk_object.optString("end_date"));

                                        ArrayList<BSSnktYdqkBean.TriggersBean> ydqkList = new ArrayList<>();
                                        for (int x = 0; x < array_ydqk.length(); x++) {
                                            JSONObject itemObject = array_ydqk.optJSONObject(x);
                                            BSSnktYdqkBean.TriggersBean triggersBean = new BSSnktYdqkBean.TriggersBean();
                                            triggersBean.setPrice(itemObject.optDouble("price"));
                                            triggersBean.setStrategy(itemObject.optString("strategy", ""));
                                            triggersBean.setTime(itemObject.optString("time", ""));
                                            ydqkList.add(triggersBean);
                                        }
                                        ydqkBean.setTriggers(ydqkList);

                                        // Time-sharing passes the time-sharing data with
                                        // dbQuotationTime; day K passes the K-line data with an
                                        // empty time.
                                        if (earlierVIewID == 0) {
                                            SimpleChartUtil.setBSYDQK(getTimeSharingBean(), null, mSimpleChartView, ydqkBean, dbQuotationTime);
                                        }
                                        if (earlierVIewID == 2) {
                                            SimpleChartUtil.setBSYDQK(null, getkLineBean(), mSimpleChartView, ydqkBean, "");
                                        }
                                    }
                                    break;
                                case 4:
                                    JSONArray array_cm = new JSONArray(o.getT().toString());
                                    JSONObject object_cm = array_cm.optJSONObject(0);
                                    BSChipBean mChipBean = new BSChipBean();
                                    mChipBean.setMarket_id(object_cm.optString("market_id"));
                                    mChipBean.setSec_code(object_cm.optString("stock_code"));
                                    //平均成本
                                    mChipBean.setAvg_all(object_cm.optString("avg_all"));
                                    //70成本
                                    mChipBean.setAvg_70(object_cm.optString("avg_70"));
                                    //90成本
                                    mChipBean.setAvg_90(object_cm.optString("avg_90"));

                                    mChipBean.setWin_percent(object_cm.optString("win_percent"));

                                    mChipBean.setLoss_percent(object_cm.optString("loss_percent"));


                                    // Each entry of data looks like {"12.30":"0.15"}. Backticks,
                                    // quotes and braces are stripped and the rest is split at the
                                    // colon, giving key 12.30 and value 0.15. The LinkedHashMap
                                    // keeps the order in which entries arrive.
                                    JSONArray dataarray = new JSONArray(object_cm.optString("data", ""));

                                    int size = dataarray.length();
                                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                                    for (int x = 0; x < size; x++) {
                                        String tempStr = dataarray.optString(x);
                                        tempStr = tempStr.replaceAll("[`\"{}]", "");
                                        String[] spString = tempStr.split(":");
                                        map.put(spString[0], spString[1]);
                                    }

                                    mChipBean.setChipMap(map);

                                    // The chip view is filled only on time-sharing.
                                    if (earlierVIewID == 0) {
                                        getChipView().setBSChipBean(mChipBean);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }


                });
            }
        } else {
            // Other securities or periods remove both BS overlays.
            if (mSimpleChartView != null) {
                mSimpleChartView.cleanBSSnktYdqk();
                mSimpleChartView.cleanPressureLine();
            }
        }
    }

    /**
     * The chip panel toggles act only on time-sharing; on other periods both methods do nothing.
     */
    public void showCMSQ() {
        if (earlierVIewID == 0) {
            changeWdMxAndCmSqState(false, false);
        }
    }

    public void closeCMSQ() {
        if (earlierVIewID == 0) {
            changeWdMxAndCmSqState(true, false);
        }
    }

    /**
     * Built once by showBSPOP at 120x140dp. It needs a context, so nothing is built without one.
     */
    private void initBSPOP() {

        if (getContext() != null) {
            View mPopupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hq_bs_index_select_pop, null);

            View one = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_ydqk);
            View five = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_sshx);
            View fifteen = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_snkt);
            View thirty = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_cmsq);

            bsPOPWindow = new PopupWindow(mPopupWindowView, (int) ScreenUtil.dpToPx(getContext(), 120), (int) ScreenUtil.dpToPx(getContext(), 140));
            bsPOPWindow.setBackgroundDrawable(new ColorDrawable());

            bsPOPWindow.setFocusable(true);
            bsPOPWindow.setOutsideTouchable(true);

            if (mController != null) {
                mController.register(7974913, one);
                mController.register(7974913, five);
                mController.register(7974913, fifteen);
                mController.register(7974913, thirty);
            }
        }

    }

    /**
     * Sizes and colours the BS pop-up each time it opens. Height is 10dp plus 50dp for each row
     * the mall allows, so all four rows give 210dp.
     */
    public void showBSPOP() {
        if (bsPOPWindow == null) {
            initBSPOP();
        }
        View mPopupWindowView = bsPOPWindow.getContentView();
        TextView one = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_ydqk);
        TextView five = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_sshx);
        TextView fifteen = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_snkt);
        TextView thirty = mPopupWindowView.findViewById(R.id.fragment_hq_bs_select_cmsq);

        int height = 10;
        if (BSPermissionsHelper.getMallShow(3)) {
            height += 50;
            one.setVisibility(View.VISIBLE);
        } else {
            one.setVisibility(View.GONE);
        }

        if (BSPermissionsHelper.getMallShow(4)) {
            height += 50;
            thirty.setVisibility(View.VISIBLE);
        } else {
            thirty.setVisibility(View.GONE);
        }

        if (BSPermissionsHelper.getMallShow(1)) {
            height += 50;
            five.setVisibility(View.VISIBLE);
        } else {
            five.setVisibility(View.GONE);
        }

        if (BSPermissionsHelper.getMallShow(2)) {
            height += 50;
            fifteen.setVisibility(View.VISIBLE);
        } else {
            fifteen.setVisibility(View.GONE);
        }

        bsPOPWindow.setHeight((int) ScreenUtil.dpToPx(getContext(), height));

        int defColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_main_tv_color);
        int selectColor = SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_color);

        // In real-time mode after a click on 1 or 2, no row is highlighted. Otherwise the saved
        // selection picks the row: 1 the sshx row, 2 the snkt row, 3 the ydqk row, 4 the cmsq row.
        int lastClickType = BSPermissionsHelper.lastClickType;

        if (this.isRequestRealTime && (lastClickType == 2 || lastClickType == 1)) {

            one.setTextColor(defColor);
            five.setTextColor(defColor);
            fifteen.setTextColor(defColor);
            thirty.setTextColor(defColor);

            if (bsPOPWindow != null && !bsPOPWindow.isShowing()) {
                bsPOPWindow.update();
                if (Build.VERSION.SDK_INT >= 19) {
                    // The x offset centres the pop-up under the button: a 360px pop-up over a
                    // 120px button gives -120.
                    bsPOPWindow.showAsDropDown(horizontalBSRB, -(bsPOPWindow.getWidth() - horizontalBSRB.getWidth()) / 2, 0, Gravity.LEFT);
                } else {
                    bsPOPWindow.showAsDropDown(horizontalBSRB, -(bsPOPWindow.getWidth() - horizontalBSRB.getWidth()) / 2, 0);
                }
            }

        } else {
            switch (BSPermissionsHelper.recursiveBSIndexCheckState()) {
                case 1:
                    one.setTextColor(defColor);
                    five.setTextColor(selectColor);
                    fifteen.setTextColor(defColor);
                    thirty.setTextColor(defColor);
                    break;
                case 2:
                    one.setTextColor(defColor);
                    five.setTextColor(defColor);
                    fifteen.setTextColor(selectColor);
                    thirty.setTextColor(defColor);
                    break;
                case 3:
                    one.setTextColor(selectColor);
                    five.setTextColor(defColor);
                    fifteen.setTextColor(defColor);
                    thirty.setTextColor(defColor);
                    break;
                case 4:
                    one.setTextColor(defColor);
                    five.setTextColor(defColor);
                    fifteen.setTextColor(defColor);
                    thirty.setTextColor(selectColor);
                    break;

                default:
                    one.setTextColor(defColor);
                    five.setTextColor(defColor);
                    fifteen.setTextColor(defColor);
                    thirty.setTextColor(defColor);
                    break;
            }


            if (bsPOPWindow != null && !bsPOPWindow.isShowing()) {
                bsPOPWindow.update();
                if (Build.VERSION.SDK_INT >= 19) {
                    bsPOPWindow.showAsDropDown(horizontalBSRB, -(bsPOPWindow.getWidth() - horizontalBSRB.getWidth()) / 2, 0, Gravity.LEFT);
                } else {
                    bsPOPWindow.showAsDropDown(horizontalBSRB, -(bsPOPWindow.getWidth() - horizontalBSRB.getWidth()) / 2, 0);
                }
            }
        }
    }

    /**
     * Removes both BS overlays when the base class asks for it.
     */
    @Override
    protected void cleanBsChartData() {
        if (mSimpleChartView != null) {
            mSimpleChartView.cleanBSSnktYdqk();
            mSimpleChartView.cleanPressureLine();
        }
    }

    public void closeBSPOP() {
        if (bsPOPWindow != null) {
            bsPOPWindow.dismiss();
        }
    }

    /**
     * Sets the inherited real-time flag that getBSIndexData and showBSPOP read.
     */
    public void setIsRequestRealTime(boolean isRequestRealTime) {
        this.isRequestRealTime = isRequestRealTime;
    }

    public ChipView getChipView() {
        return mChipView;
    }

    /**
     * Passes the price to the chip view as a string.
     */
    public void setNowPrice(double curPri) {
        if (this.mChipView != null) {
            mChipView.setNowPrice(curPri + "");
        }
    }
}
