package com.jalvirex.android.quotation.taskdetails.activitys.detail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.thinkive.framework.push.interfaces.IPush;
import com.android.thinkive.framework.push.interfaces.IPushLifeCycle;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.thinkive.framework.push.utils.manger.PushMangerHelper;
import com.android.jalvirex.framework.util.OrientationChangedHelper;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.network.NetworkManager;
import com.drateto.core.network.TCPManager;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.base.module.BaseModuleImpl;
import com.jalvirex.android.aqf.base.module.ModuleLifeCircle;
import com.jalvirex.android.aqf.bean.BasicStockBean;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.bean.message.TimeKInfoBean;
import com.jalvirex.android.aqf.utils.DisposableUtils;
import com.jalvirex.android.aqf.utils.NumberUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.StringUtils;
import com.jalvirex.android.aqf.utils.SzyTransUtil;
import com.jalvirex.android.aqf.utils.VerifyUtils;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.quotation.bases.BaseQuotationActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.controller.StockDetailsHorizontalFragmentActivityController;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.StockChartHorizontalFragment;
import com.jalvirex.android.quotation.taskdetails.fragments.charthorizontalfragment.adapter.HorStocksListRecycleContainer;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.StockPanKouStructureUtil;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.PanKouModule;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.views.TkAutoTextView;
import com.jalvirex.android.quotation.views.twowaylistview.RecyclerListAdapter;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.IPushDataCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.util.IPushAnalysisUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 个股横屏-activity
 */
public class StockDetailsHorizontalFragmentActivity extends BaseQuotationActivity implements
        OrientationChangedHelper.OrientationChangedListener,
        IPush,
        IPushDataCallBack,
        BaseModule.RefreshDataObserver,
        IPushLifeCycle,
        NetworkManager.IPush {

    private final static String TAG = "StockDetailsHorizontalActivity";
    private ImageView mCancelView = null;
    private ImageView mKDrawView = null;
    private TkAutoTextView mNameView = null;
    private TextView mMarketCodeView = null;
    private ImageView mShowStocksIv = null;

    private TextView mNowView = null;
    private TextView mUpamountView = null;
    private TextView mUppercentView = null;

    protected TkAutoTextView[] mValuesTv = new TkAutoTextView[8];
    protected TextView[] mTitlesTv = new TextView[8];
    private String mName = "";
    private String mCode = "";
    private String mMarket = "";
    private String mType = "";
    private String subType = "";
    private Bundle mBundle = null;
    private StockChartHorizontalFragment fragment = null;

    private boolean isCrossPress = false;
    private boolean isOpenCustomLine = false;
    private boolean isOpenStockList = false;
    private boolean isNeedCustomLineButton = false;
    private double yesterdayPrice = -1;

    private StockDetailsHorizontalFragmentActivityController controller;
    private boolean isChange = true;
    protected int stockInfoType = -1;
    private int showType = 0;
    private String mSzyCodeMarket = "";

    private RecyclerView mStockListRv = null;
    //profile stock list
    private ArrayList<BasicStockBean> mStockList;
    private RecyclerListAdapter mStockListAdapter = null;
    private HorStocksListRecycleContainer mStockListContainer = null;

    private PanKouModule mService;
    protected Object mObject;
    protected BaseFieldBean fieldBean;
    private Object headObject;
    private BaseFieldBean lastFieldBean;
    private Disposable disposable;

    private int mTypeInt;
    private String isSuspend;
    private LinearLayout mLinearLayout4;
    private boolean isPh;

    private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            if (intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                onBackPressed();
            }
        }
    };
    private boolean isKcb;
    private boolean isLevel2;
    private IPushAnalysisUtils pushAnalysisUtils;
    private boolean isSzy;
    private int typeInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quntation_detial_horizontal_wrap);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        findViews();
        initObject();
        setListeners();
        initViews();
        initData();
    }

    @Override
    public void onOrientationChanged(boolean enableSatate, int orientation) {
        if (enableSatate) {
            if (orientation == 1) {
                finish();
            }
        }
    }

    /**
     * 重置股票信息
     */
    public void resetStockInfo(String name, String code, String market, String type, String subType) {
        this.mName = name;
        this.mName = name.split("\\|")[0];
        this.mCode = code;
        this.mMarket = market;
        this.mType = type;
        this.subType = subType;
        this.mTypeInt = StockTypeUtils.type2int(mType);
        isKcb = StockTypeUtils.isKCB(mTypeInt, subType);
        this.mSzyCodeMarket = mCode + "." + SzyTransUtil.transMarketToSzy(mType, mMarket);
        isLevel2 = StockTypeUtils.isLevel2Show(mType); //是否开启level2推送
        isSzy = DataSource.getInstance().getSourceType() == 2;
        stockInfoType = StockTypeUtils.getStockInfoType(mTypeInt);

        if (mNameView != null) {
            mNameView.setText(mName);
        }
        if (mMarketCodeView != null) {
            boolean isBk = StockTypeUtils.isBk(mTypeInt);
            String marketCodeText = (isBk ? mMarket : "") + mCode;
            mMarketCodeView.setText(marketCodeText);
        }

        PanKouModule service = StockPanKouStructureUtil.createModule(mTypeInt);
        if (mService == null || service.getClass() != mService.getClass()) {
            if (mService != null) {
                ((BaseModuleImpl) service).addServiceType(6);
                ((BaseModuleImpl) service).addDataObserver(this);
                ((BaseModuleImpl) service).onResume();
                ((BaseModuleImpl) mService).reMoveDataObserver(this);
                ((BaseModuleImpl) mService).reMoveServiceType(6);
                ((BaseModuleImpl) mService).onStop();
                mService = null;
            }
            mService = service;
        }
        unRegister();
        pushAnalysisUtils.resetStockInfo(mMarket, mCode, mTypeInt);
        pushAnalysisUtils.setTempTurnover(0);
        register();

        loadPanKouData();
    }


    @Override
    protected void findViews() {
        mStockListRv = (RecyclerView) findViewById(R.id.quntation_detial_horizontal_stockRv);
        mNameView = findViewById(R.id.quntation_detial_horizontal_stock_name);
        mMarketCodeView = findViewById(R.id.quntation_detial_horizontal_stock_code_market);
        mShowStocksIv = findViewById(R.id.quntation_detial_horizontal_title_icon_down);

        mNowView = findViewById(R.id.quntation_detial_horizontal_now);
        mUpamountView = findViewById(R.id.quntation_detial_horizontal_upamount);
        mUppercentView = findViewById(R.id.quntation_detial_horizontal_uppercent);

        mCancelView = findViewById(R.id.quntation_detial_horizontal_cancel);
        mKDrawView = findViewById(R.id.quntation_detial_horizontal_draw);

        mLinearLayout4 = (LinearLayout) findViewById(R.id.quntation_detial_horizontal_title_4_ll);

        mValuesTv[0] = findViewById(R.id.quntation_detial_horizontal_yesterday);
        mValuesTv[1] = findViewById(R.id.quntation_detial_horizontal_maxheight);
        mValuesTv[2] = findViewById(R.id.quntation_detial_horizontal_turnover);
        mValuesTv[3] = findViewById(R.id.quntation_detial_horizontal_limit_high);

        mValuesTv[4] = findViewById(R.id.quntation_detial_horizontal_open);
        mValuesTv[5] = findViewById(R.id.quntation_detial_horizontal_maxlow);
        mValuesTv[6] = findViewById(R.id.quntation_detial_horizontal_volume);
        mValuesTv[7] = findViewById(R.id.quntation_detial_horizontal_limit_low);

        mTitlesTv[0] = (TextView) findViewById(R.id.quntation_detial_horizontal_title_1);
        mTitlesTv[1] = (TextView) findViewById(R.id.quntation_detial_horizontal_title_2);
        mTitlesTv[2] = (TextView) findViewById(R.id.quntation_detial_horizontal_title_3);
        mTitlesTv[3] = (TextView) findViewById(R.id.quntation_detial_horizontal_title_4);

        mTitlesTv[4] = (TextView) findViewById(R.id.quntation_detial_horizontal_title_5);
        mTitlesTv[5] = (TextView) findViewById(R.id.quntation_detial_horizontal_title_6);
        mTitlesTv[6] = (TextView) findViewById(R.id.quntation_detial_horizontal_title_7);
        mTitlesTv[7] = (TextView) findViewById(R.id.quntation_detial_horizontal_title_8);

    }

    private void initObject() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mName = mBundle.getString("stockName");
            if (mName != null) {
                String[] names = mName.split("\\|");
                mName = names[0];
            }
            mCode = mBundle.getString("stockCode");
            mType = mBundle.getString("stockType");
            mMarket = mBundle.getString("stockMarket");
            subType = mBundle.getString("subType");
            ArrayList<BasicStockBean> tempList = mBundle.getParcelableArrayList("StockList");
            if (tempList == null) {
                tempList = DetailStateCache.getInstance().getDetailListDatas();
            }
            mStockList = new ArrayList(tempList);
            mTypeInt = StockTypeUtils.type2int(mType);
            isKcb = StockTypeUtils.isKCB(mTypeInt, subType);
            mSzyCodeMarket = mCode + "." + SzyTransUtil.transMarketToSzy(mType, mMarket);
            isLevel2 = StockTypeUtils.isLevel2Show(mType); //是否开启level2推送
            isSzy = DataSource.getInstance().getSourceType() == 2;
        }
        stockInfoType = StockTypeUtils.getStockInfoType(mTypeInt);
        isNeedCustomLineButton = "true".equalsIgnoreCase(QuotationConfigUtils.getConfigValue("NEED_HOR_K_CUSTOM_LINE"));
        controller = new StockDetailsHorizontalFragmentActivityController(this);
        IntentFilter mScreenFilter = new IntentFilter();
        mScreenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenReceiver, mScreenFilter);
        mService = StockPanKouStructureUtil.createModule(mTypeInt);
        ((BaseModuleImpl) mService).addServiceType(6);
        ((BaseModuleImpl) mService).addDataObserver(this);
        pushAnalysisUtils = IPushAnalysisUtils.createIPushAnalysisUtils(mMarket, mCode, mTypeInt);
        pushAnalysisUtils.setDataCallBack(this);

        if (mStockListContainer == null) {
            mStockListContainer = new HorStocksListRecycleContainer<BasicStockBean>(0);
        }
        if (mStockListAdapter == null) {
            mStockListAdapter = new RecyclerListAdapter<>(mStockListRv, mStockListContainer);
        }
    }

    @Override
    public void initPush() {
        if (TextUtils.isEmpty(mCode) || TextUtils.isEmpty(mMarket) || TextUtils.isEmpty(mType)) {
            return;
        }
        if (isSzy || isLevel2) {
            NetworkManager.getInstance().setIPush(this);
            TCPManager.getInstance().subscribe(mSzyCodeMarket);
        }
        try {
            ArrayList<String> pushInfoList = new ArrayList<>();
            if (StockTypeUtils.isQH(mTypeInt)) {
                pushInfoList.add(mCode);
                SubscribePrice.sendSubQQQHRequest(pushInfoList);
            } else if (StockTypeUtils.isHK(mTypeInt)) {
                pushInfoList.add("TS000004");
                StringBuilder stringBuilder = new StringBuilder(mCode);
                while (stringBuilder.length() < 8)
                    stringBuilder.append('\u0000');
                pushInfoList.add(stringBuilder.toString());
                SubscribePrice.sendSubRequest(pushInfoList);
            } else {
                if (!StockTypeUtils.isNDO(mTypeInt)) {
                    if (mTypeInt == 7) {
                        pushInfoList.add("TS000001");
                    } else if (mTypeInt == 15) {
                        pushInfoList.add("TS000002");
                    }

                    if (!StockTypeUtils.isHK(mTypeInt)
                            && !StockTypeUtils.isGGT(mTypeInt)
                            && !StockTypeUtils.isfound(mTypeInt)
                            && !StockTypeUtils.isThird(mTypeInt)
                            && !StockTypeUtils.isbond(mTypeInt)
                            ) {
                        pushInfoList.add("SZ399001");
                        pushInfoList.add("SZ399006");
                        pushInfoList.add("SH000001");
                    }
                    if (StockTypeUtils.isGGT(mTypeInt)) {
                        String marketCode = mMarket + "0" + mCode;
                        if (!pushInfoList.contains(marketCode)) {
                            pushInfoList.add(marketCode);
                        }
                    } else {
                        String marketCode = mMarket + mCode;
                        if (!pushInfoList.contains(marketCode)) {
                            pushInfoList.add(marketCode);
                        }
                    }
                }
                SubscribePrice.sendSubRequest(pushInfoList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cancelPush() {
        SubscribePrice.cancelRequest();
        if (isSzy || isLevel2) {
            TCPManager.getInstance().unsubscribe(new String[]{mSzyCodeMarket});
            NetworkManager.getInstance().setIPush(null);
        }
    }

    @Override
    public void register() {
        initPush();
        PushMangerHelper.getInstance().register(StockDetailsHorizontalFragmentActivity.class.getSimpleName(), this);
    }

    @Override
    public void unRegister() {
        cancelPush();
        PushMangerHelper.getInstance().unRegister(StockDetailsHorizontalFragmentActivity.class.getSimpleName());
    }

    @Override
    protected void setListeners() {
        registerListener(7974913, mCancelView, controller);
        registerListener(7974913, mKDrawView, controller);
        registerListener(7974913, mNameView, controller);
        registerListener(7974913, mMarketCodeView, controller);
        registerListener(7974913, mShowStocksIv, controller);
        mStockListContainer.setItemClickListener((recyclerView, adapter, view, position) -> {
                    if (mStockList != null && mStockList.size() > position) {
                        BasicStockBean bean = mStockList.get(position);
                        if (!(mMarket + mCode).equalsIgnoreCase(bean.getMarket() + bean.getCode())
                                && fragment != null) {
                            mStockListContainer.setSelectedStock(bean.getMarket(), bean.getCode());
                            changeStocksState();
                            String stockName = bean.getStockLongName();
                            if (TextUtils.isEmpty(stockName)) {
                                stockName = bean.getName();
                            }
                            fragment.resetStockInfo(stockName, bean.getCode(), bean.getMarket(), bean.getType() + "", bean.getSubType());
                            GlobalActionBus.getInstance().sendGlobalAction("GLOBAL_ACTION_CUR_POSITION_CHANCHED", position);
                        }
                    }
                }
        );
    }

    @Override
    protected void initViews() {
        typeInt = StockTypeUtils.type2int(mType);
        if (!VerifyUtils.isEmptyStrEx(mName)) {
            mNameView.setText(mName);
        }
        boolean isBk = StockTypeUtils.isBk(mTypeInt);
        String marketCodeText = (isBk ? mMarket : "") + mCode;
        mMarketCodeView.setText(marketCodeText);
        mKDrawView.setVisibility(isNeedCustomLineButton ? View.VISIBLE : View.GONE);
        initFragments();
        if (StockTypeUtils.isNDO(typeInt)) {
            mLinearLayout4.setVisibility(View.GONE);
        }
        if (mStockListRv.getAdapter() == null) {
            mStockListRv.setAdapter(mStockListAdapter);
            mStockListRv.setLayoutManager(new LinearLayoutManager(this));
            mStockListAdapter.setItems(mStockList);
        }
        mStockListContainer.setSelectedStock(mMarket, mCode);
    }

    private void initFragments() {

        fragment = new StockChartHorizontalFragment();
        fragment.setArguments(mBundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        if (!fragment.isAdded()) {
            ft.add(R.id.quntation_detial_horizontal_fragment_container, fragment, TAG);
        }
        ft.show(fragment).commitAllowingStateLoss();
    }

    public void loadPanKouData() {
        DisposableUtils.disposableClear(disposable);
        BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
        parameter.setStockCode(mCode);
        parameter.setStockMarket(mMarket);
        parameter.setFields(StockPanKouStructureUtil.createParam(mTypeInt, subType));
        disposable = mService.getPanKouData(6, parameter)
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(
                        o -> {
                            showData(o, true, true, 0, true);
                        },
                        throwable -> {
                        }
                );

    }

    @SuppressLint("SetTextI18n")
    public void showData(Object obj, boolean isShowObj, boolean showLast, int showType, boolean isRequestData) {

        if (obj != null) {
            if (isShowObj) {
                this.mObject = obj;
            }

            if (showType != this.showType) {
                return;
            }

            double curPri = 0;
            double change = 0;
            double changePer = 0;

            if (obj instanceof StockFieldBean) {
                StockFieldBean fieldBean = (StockFieldBean) obj;
                curPri = fieldBean.getCurPri();
                change = fieldBean.getChange();
                changePer = fieldBean.getChangePer();
                if (isRequestData) {
                    subType = fieldBean.getSubType();
                    isKcb = StockTypeUtils.isKCB(mTypeInt, subType);
                    checkIsTradeTime(fieldBean.getSourceDate());
                }
                if (TextUtils.isEmpty(isSuspend)) {
                    isSuspend = fieldBean.getIssuspend();
                }
                if (yesterdayPrice <= 0 || yesterdayPrice != fieldBean.getPrec()) {
                    yesterdayPrice = fieldBean.getPrec();
                }

                // 判断是否展示融资融券
                int marginTradMarkType = NumberUtils.parseInt(fieldBean.getLrState());
                if (marginTradMarkType == 1 || marginTradMarkType == 2 || marginTradMarkType == 3) {
                    fragment.setFinancingStock(true);
                } else {
                    fragment.setFinancingStock(false);
                }
                fragment.initFunMenu();

                lastFieldBean = this.fieldBean;
                this.fieldBean = fieldBean;

            }

            String upStr;
            String percentStr;
            if (change > 0) {
                upStr = "+" + NumberUtils.format(change, mTypeInt);
                percentStr = "+" + NumberUtils.format(100 * changePer, 2, false) + "%";
                mNowView.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                mUpamountView.setTextColor(QuotationConfigUtils.sPriceUpColorInt);
                mUppercentView.setTextColor(QuotationConfigUtils.sPriceUpColorInt);

            } else if (change < 0) {
                upStr = NumberUtils.format(change, mTypeInt);
                percentStr = NumberUtils.format(100 * changePer, 2, false) + "%";
                mNowView.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                mUpamountView.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
                mUppercentView.setTextColor(QuotationConfigUtils.sPriceDownColorInt);
            } else {
                upStr = NumberUtils.format(change, mTypeInt);
                percentStr = NumberUtils.format(100 * changePer, 2, false) + "%";
                mNowView.setTextColor(QuotationConfigUtils.sPricelowColorInt);
                mUpamountView.setTextColor(QuotationConfigUtils.sPricelowColorInt);
                mUppercentView.setTextColor(QuotationConfigUtils.sPricelowColorInt);
            }
            if (fragment != null) {
                fragment.setNowPrice(curPri);
            }
            String nowStr = NumberUtils.format(curPri, mTypeInt);
            mNowView.setText(nowStr);
            mUpamountView.setText(upStr);
            mUppercentView.setText(percentStr);
            if (showLast) {
                StockPanKouStructureUtil.showPanKouData(
                        stockInfoType,
                        mTypeInt,
                        mTitlesTv,
                        mValuesTv,
                        fieldBean,
                        yesterdayPrice,
                        isChange);
            } else if (showType == 1) {
                StockPanKouStructureUtil.showPanKouDataPrd(
                        stockInfoType,
                        mTypeInt,
                        mTitlesTv,
                        mValuesTv,
                        fieldBean,
                        yesterdayPrice,
                        false);
            } else if (showType == 2) {
                StockPanKouStructureUtil.showPanKouDataPrdK(
                        stockInfoType,
                        mTypeInt,
                        mTitlesTv,
                        mValuesTv,
                        fieldBean,
                        yesterdayPrice,
                        isChange);
            }
        }
    }

    public void refresh() {
        fragment.onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        OrientationChangedHelper.getInstance().registerRotationListener(this);
        register();
        if (mService != null) {
            ((ModuleLifeCircle) mService).onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        OrientationChangedHelper.getInstance().unRegisterRotationListener(this);
        unRegister();
        cleanDisposable();
        if (mService != null) {
            ((ModuleLifeCircle) mService).onStop();
        }
    }

    @Override
    protected void initData() {
        loadPanKouData();
    }

    public Object getHeadObject() {
        return headObject;
    }

    public void setHeadObject(Object headObject) {
        this.headObject = headObject;
    }

    @Override
    protected int initStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected boolean enableStatusBarColor() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisposableUtils.disposableClear(disposable);

        fragment = null;
        controller = null;
        unregisterReceiver(mScreenReceiver);
    }

    @Override
    public void finish() {
        super.finish();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void changeCustomState() {
        isOpenCustomLine = !isOpenCustomLine;
        if (isOpenCustomLine) {
            mKDrawView.setImageResource(R.drawable.tk_hq_customline_btn_enable);
        } else {
            mKDrawView.setImageResource(R.drawable.tk_hq_customline_btn_unable);
        }
        fragment.setCustomState(isOpenCustomLine);
        fragment.refreshChartView();
    }

    public void changeStocksState() {
        isOpenStockList = !isOpenStockList;
        if (isOpenStockList) {
            mShowStocksIv.setImageResource(R.drawable.hq_optional_head_chart_icon_up);
        } else {
            mShowStocksIv.setImageResource(R.drawable.hq_optional_head_chart_icon_down);
        }

        if (null != mStockList) {
            mStockListRv.setVisibility(isOpenStockList ? View.VISIBLE : View.GONE);
            if (isOpenStockList) {
                mStockListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void hideCustomBtn() {
        mKDrawView.setVisibility(View.GONE);
        isOpenCustomLine = false;
        mKDrawView.setImageResource(R.drawable.tk_hq_customline_btn_unable);
        fragment.setCustomState(isOpenCustomLine);
    }

    public void showCustomBtn() {
        mKDrawView.setVisibility(isNeedCustomLineButton ? View.VISIBLE : View.GONE);
        isOpenCustomLine = false;
        mKDrawView.setImageResource(R.drawable.tk_hq_customline_btn_unable);
        fragment.setCustomState(isOpenCustomLine);
    }

    @Override
    public void pushQuotationData(int responseCode, @NonNull JSONObject response) {
        if (pushAnalysisUtils != null) {
            pushAnalysisUtils.pushQuotationData(responseCode, response);
        }
    }

    public void cleanDisposable() {
        if (pushAnalysisUtils != null) {
            pushAnalysisUtils.onStop();
        }
    }

    @Override
    public void refresh(int serviceType, @NonNull Flowable flowable) {
        if (serviceType == 6) {
            DisposableUtils.disposableClear(disposable);
            disposable = flowable.observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(
                            o -> {
                                showData(o, true, true, 0, true);
                                DisposableUtils.disposableClear(disposable);
                            }, throwable -> {
                                DisposableUtils.disposableClear(disposable);
                            }
                    );
        }
    }

    /**
     * 展示分时/K线选中点的盘口信息,不展示时恢复当前行情
     */
    public void showInfoData(TimeKInfoBean infoBean) {
        if (infoBean.isShow()) {
            showType = infoBean.getShowType();
            StockFieldBean stockFieldBean = (StockFieldBean) infoBean.getFieldBean();
            if (null != fieldBean) {
                stockFieldBean.setSubType(((StockFieldBean) fieldBean).getSubType());
                stockFieldBean.setLimitDownPri(((StockFieldBean) fieldBean).getLimitDownPri());
                stockFieldBean.setLimitUpPri(((StockFieldBean) fieldBean).getLimitUpPri());
            }
            showData(stockFieldBean, false, false, infoBean.getShowType(), false);
        } else {
            showType = 0;
            showData(mObject, false, true, showType, false);
        }
    }

    @Override
    public TimeSharingBean getTimeShareBean() {
        return fragment == null ? null : fragment.getTimeShareBean();
    }

    @Override
    public DealDetailsBean getDealBean() {
        return fragment == null ? null : fragment.getDealBean();
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        return fragment == null ? null : fragment.getDetailsBean();
    }

    @Override
    public SimpleChartView getPushSimpleChartView() {
        return fragment == null ? null : fragment.getPushSimpleChartView();
    }

    @Override
    public boolean isAllowPushDetails() {
        return fragment != null ? fragment.isAllowPushDetails() : true;
    }

    @Override
    public void showDetailsData(int requestCode, DealDetailsBean data) {
        if (fragment != null) {
            fragment.showDetailsData(requestCode, data);
        }
    }

    @Override
    public void updateDetailsUi(int requestCode) {
        if (fragment != null) {
            fragment.updateDetailsUi(requestCode);
        }
    }

    @Override
    public BaseFieldBean getBaseFieldBean() {
        return (BaseFieldBean) mObject;
    }

    @Override
    public void onChartRefresh() {

        runOnUiThread(() -> {
            if (fragment != null) {
                fragment.onChartRefresh();
            }
        });


    }

    @Override
    public void showPanKouData(int id, BaseFieldBean fieldBean) {
        if (id == 10004 || id == 10005 || id == 10008) {
            StockFieldBean stockFieldBean = null;
            if (fieldBean instanceof StockFieldBean) {
                stockFieldBean = (StockFieldBean) mObject;
                stockFieldBean.setUpAmount(((StockFieldBean) fieldBean).getUpAmount());
                stockFieldBean.setDownAmount(((StockFieldBean) fieldBean).getDownAmount());
                stockFieldBean.setFlatAmount(((StockFieldBean) fieldBean).getFlatAmount());
            }
            showData(stockFieldBean, true, true, 0, false);
        } else {
            showData(fieldBean, true, true, 0, false);
        }
    }

    @Override
    public void showServiceTime(int id, String serviceTime) {
        if (fragment != null) {
            fragment.showServiceTime(id, serviceTime);
        }
        if (isKcb && id == 10011) {
            checkIsTradeTime(serviceTime);
        }
    }


    @Override
    public double getLastPrice() {
        return yesterdayPrice;
    }


    @Override
    public int getPushServiceType() {
        return fragment == null ? 0 : fragment.getPushServiceType();
    }

    @Override
    public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> szyOrders, ArrayList<OrderQuantityItem> szyDeal) {
        if (quoteItem == null) { // 判空,防止quoteItem为空时闪退
            return;
        }
        if (checkLV2PushID(quoteItem.id, mSzyCodeMarket)) {
            return;
        }
        if (!ObjectUtil.isNUll(pushAnalysisUtils)) {
            pushAnalysisUtils.push(quoteItem, szyOrders, szyDeal);
        }
    }

    @Override
    public void pushHttp(QuoteResponse quoteResponse) {

    }

    /**
     * 作用是判断详情推送的id 是否为公共要求有的id
     */
    private boolean checkLV2PushID(String quoteItemId, String codeMarket) {
        return TextUtils.isEmpty(quoteItemId) || TextUtils.isEmpty(codeMarket)
                || !quoteItemId.equals(codeMarket);
    }

    /**
     * 根据当前时间与当前fragment最近的时间比较如过过晚判断是否可以盘后处理交易。
     */
    private void checkIsTradeTime(String time) {
        if (!StringUtils.isEmptyAsString(time)) {
            try {
                String[] split = time.split(" ");
                String curtime = split[1];
                String[] timeSplit = curtime.split(":");

                String hour = timeSplit[0];
                String min = timeSplit[1];

                int h = NumberUtils.parseInt(hour);
                int m = NumberUtils.parseInt(min);
                isPh = h != 15 || m < 5 || m >= 30 ? false : true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            isPh = false;
        }
    }

    /**
     * 添加子类型
     */
    public String getSubType() {
        return subType == null ? "" : subType;
    }

    /**
     * 添加 盘后标记
     */
    public String getTradeStatus() {
        return isPh ? "I" : "";
    }

}
