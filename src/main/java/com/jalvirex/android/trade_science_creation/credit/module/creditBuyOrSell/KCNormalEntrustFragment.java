/*
 * Runs a credit-trading buy or sell order-entry screen. The form is inflated as a header above a
 * holdings list, and the `page_type` argument picks buy (0) or sell (1) styling and labels. Every
 * user edit to the code, price, amount, order type or position shortcut goes to the entrust
 * service held by `mHelper`, which calls back through the view methods here (`setEntrustPrice`,
 * `showStockList`, `setMaxAmount` and others) to update the widgets. Three legality flags,
 * recomputed by the text watchers, decide whether the submit button is enabled, and
 * `mCurMarketLimit` holds the selected order type. `onCreateListView` must bind the views and run
 * `initRes` and `initPage` before anything touches `mHelper`, and the visibility and lifecycle
 * callbacks pause and resume the position and quote refreshes.
 */
package com.jalvirex.android.trade_science_creation.credit.module.creditBuyOrSell;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.keyboard.KeyButtonStyleBean;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.thinkive.framework.storage.StorageManager;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_base.view.ListPopupWindow;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_science_creation.base.TradeQueryKCFragment;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;
import com.jalvirex.android.trade_science_creation.module.ITradeEntrustPresenter;
import com.jalvirex.android.trade_science_creation.module.ITradeEntrustView;
import com.jalvirex.android.trade_science_creation.module.TradeEntrustHelper;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_science_creation.module.entrust.FuzzyQueryAdapter;
import com.jalvirex.android.trade_science_creation.module.wudang.WudangView;
import com.jalvirex.android.trade_science_creation.quotation.StockFuzzyBean;
import com.jalvirex.android.trade_science_creation.tool.AnimUtil;
import com.jalvirex.android.trade_science_creation.tool.TradeView;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用交易科创板买入、卖出
 */
public class KCNormalEntrustFragment extends TradeQueryKCFragment<ZhengQuanChiCangBean, KCNormalEntrustContract.IPresenter> implements KCNormalEntrustContract.IView, ITradeEntrustView {

    @BindView(R.id.tv_stock_account)
    TextView mTvStockAccount;
    @BindView(R.id.edt_stock_code)
    EditText mEdtStockCode;
    @BindView(R.id.tv_stock_name)
    TextView mTvStockName;
    @BindView(R.id.tv_stock_unit)
    TextView mTvStockUnit;
    @BindView(R.id.wudang)
    WudangView mWudang;
    @BindView(R.id.iv_stock_account_more)
    ImageView mIvStockAccountMore;
    @BindView(R.id.tv_stock_icon)
    TextView mTvStockIcon;
    /**
     * Created by the entrust service in `initTimeSharingPlan` and null before that, so every use
     * checks for null. It is started and stopped with fragment visibility and destroyed in
     * `onDestroyView`.
     */
    private View mTimeSharingPlanView;
    @BindView(R.id.tv_price_up)
    TextView mTvPriceUp;
    @BindView(R.id.tv_price_down)
    TextView mTvPriceDown;
    @BindView(R.id.tv_price_now)
    TextView mTvPriceNow;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R.id.tv_max_unit)
    TextView mTvMaxUnit;
    @BindView(R.id.tv_price_reduce)
    TextView mTvPriceReduce;
    @BindView(R.id.tv_price_add)
    TextView mTvPriceAdd;
    @BindView(R.id.line_price_top)
    View mLinePriceTop;
    @BindView(R.id.line_price_bottom)
    View mLinePriceBottom;
    @BindView(R.id.iv_market_order_more)
    ImageView mIvMarketOrderMore;
    @BindView(R.id.tv_market_order_type)
    TextView mTvMarketOrderType;
    @BindView(R.id.view_market_order)
    View mViewMarketOrder;
    @BindView(R.id.tv_amount_add)
    TextView mTvAmountAdd;
    @BindView(R.id.tv_amount_reduce)
    TextView mTvAmountReduce;
    @BindView(R.id.line_amount_top)
    View mLineAmountTop;
    @BindView(R.id.line_amount_bottom)
    View mLineAmountBottom;

    /**
     * 持仓快捷按钮
     */
    @BindView(R.id.tv_position_all)
    TextView mTvPositionAll;
    @BindView(R.id.tv_position_half)
    TextView mTvPositionHalf;
    @BindView(R.id.tv_position_one_third)
    TextView mTvPositionOneThird;
    @BindView(R.id.tv_position_one_fourth)
    TextView mTvPositionOneFourth;

    /**
     * 下拉刷新K线图标标识
     */
    @BindView(R.id.iv_chart)
    ImageView mCharImage;

    /**
     * 委托方式
     */
    @BindView(R.id.iv_select_entrust)
    ImageView mIvSelectEntrustType;
    @BindView(R.id.tv_entrust_type)
    TextView mTvEntrustType;

    //    委托价格
    @BindView(R.id.group_price_now)
    Group mGroupPriceNow;
    @BindView(R.id.tv_max_amount)
    TextView mTvMaxAmount;
    @BindView(R.id.tv_max_tip)
    TextView mTvMaxTip;
    @BindView(R.id.group_price_limits)
    Group mGroupPriceLimits;

    //    委托类型
    @BindView(R.id.group_market)
    Group mGroupMarket;

    //    委托限制
    @BindView(R.id.group_limit)
    Group mGroupLimit;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Returned when `onCreateListView` binds the entry layout, and released in `onDestroyView`.
     */
    Unbinder unbinder;

    /**
     * 是否有了界面view
     */
    private boolean mAfterInitPage;

    /**
     * Adapter and popup for fuzzy stock search. `showStockList` fills the popup, and a tap on a
     * row hands the chosen bean to the entrust service.
     */
    private FuzzyQueryAdapter mFuzzyQueryAdapter;
    private ListPopupWindow<StockFuzzyBean> mFuzzyQueryPopWindow;

    /**
     * Created and attached in `initPage`. Most handlers here dereference it without a null check,
     * so they depend on `initPage` having already run.
     */
    private TradeEntrustHelper mHelper;

    private OptionsPickerView mStockAccountPicker;
    private List<StockAccountInfo> mPickerStockAccountList;
    private StockAccountInfo mCurStockAccount;
    /**
     * Refreshed from the service each time the order-type picker opens. The picker callback
     * indexes into this list with the chosen row number.
     */
    private List<EntrustType> mMarketOrderType;
    /**
     * The order type currently shown. Its `entrustBs` decides the price hint and whether a type
     * switch clears the price, and it is assigned only inside `setCurMarketLimit`.
     */
    private EntrustType mCurMarketLimit;
    private OptionsPickerView mEntrustTypePicker;
    /**
     * Created lazily on the first `showLoading` and reused afterwards.
     */
    private LoadingDialog mLoadingDialog;

    // 页面类型：0 买入，1 卖出
    private int mPageType;

    //    是否在外部指定了股票信息
    private Bundle mTransmitStockInfo;

    /**
     * Each flag is recomputed by its own text watcher, and `syncSubmitState` enables submit only
     * when all three are true.
     */
    private boolean mStockLegal;//股票代码是否合法
    private boolean mPriceLegal;//委托价格是否合法
    private boolean mAmountLegal;//委托数量是否合法

    /**
     * Arguments are read later, `page_type` in `initRes` and `trade_business_data` in
     * `handleBusinessData`. They are set before the builder chain disables the title and status
     * bars, enables pull-to-refresh and calls `create()`.
     */
    public static KCNormalEntrustFragment newFragment(Bundle argument) {
        KCNormalEntrustFragment fragment = new KCNormalEntrustFragment();
        fragment.setArguments(argument);
        fragment.setTitleBarEnable(false)
                .setStatusBarEnable(false).setRefreshEnable(true).create();
        return fragment;
    }

    @Override
    protected boolean getNestedScrollingEnabled() {
        // Returning true turns on nested scrolling for the list this fragment's base class
        // manages.
        return true;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        super.onCreateListView(inflater, view, savedInstanceState);
        // Inflated with a null parent, so the layout params set just below are the only ones the
        // view gets.
        View entrustView = inflater.inflate(com.jalvirex.android.R.layout.tn_fragment_kc_normal_entrust, null, false);
        LinearLayout.LayoutParams lp = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        entrustView.setLayoutParams(lp);
        // A 10dp gray bar added after the form to separate it from the holdings header and list.
        View viewLine = new View(_mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = (int) ScreenUtil.dpToPx(_mActivity, 10);
        viewLine.setLayoutParams(layoutParams);
        viewLine.setBackgroundColor(_mActivity.getResources().getColor(com.jalvirex.android.R.color.trade_gray_f5));
        addTradeHeadView(entrustView);
        addTradeHeadView(viewLine);
        // Binding must happen before `initRes`, which restyles bound views. The bound views come
        // from the entry layout only, not from the position header.
        unbinder = ButterKnife.bind(this, entrustView);
        View headerPosition = inflater.inflate(com.jalvirex.android.R.layout.kc_header_entrust_position, null, false);
        addTradeHeadListView(headerPosition);
        // The order matters. `initRes` sets `mPageType`, which `initKeyboard` and
        // `setTotalBalance` read. `initPage` creates `mHelper` and the fuzzy adapter that
        // `registerViewListener` and `initTimeSharingPlan` use. `handleBusinessData` runs last so
        // `mAfterInitPage` is already true and a passed stock is queried immediately.
        initRes();
        initPage();
        registerViewListener();
        initKeyboard();
        setTimeSharing(true);
        initTimeSharingPlan();
        handleBusinessData();
        initBootPage();
    }

    /**
     * Shows the chart-icon guide only while the encrypted disk key "guideTrade" is empty. The key
     * is written right after `show`, so the guide appears only once even if the user never closes
     * it.
     */
    private void initBootPage() {
        String guideTrade = StorageManager.getInstance().getDiskEncryData("guideTrade");
        if (TextUtils.isEmpty(guideTrade)) {
            GuidePage guidePage =
                    GuidePage.newInstance()
                            .addHighLight(mCharImage, HighLight.Shape.RECTANGLE, 15)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(com.jalvirex.android.R.layout.trade_kc_guide_simple, com.jalvirex.android.R.id.tv_yes)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                // No extra setup is done on the guide layout; its confirm button
                                // id is given to `setLayoutRes` above.
                                @Override
                                public void onLayoutInflated(View view, Controller controller) {

                                }
                            });
            NewbieGuide.with(this)
                    .setLabel("guide1")
                    .addGuidePage(guidePage)
                    .show();
            StorageManager.getInstance().encrySaveToDisk("guideTrade", "1");
        }

    }

    private void initPage() {
        mFuzzyQueryAdapter = new FuzzyQueryAdapter(_mActivity);
        mFuzzyQueryPopWindow = new ListPopupWindow<>(_mActivity, mFuzzyQueryAdapter);
        mFuzzyQueryPopWindow.setBackground(com.jalvirex.android.R.color.trade_fuzzy_query_bg);
        // Set before the buffered stock is replayed, so `onTransmitStockInfo` below queries the
        // service directly instead of buffering again.
        mAfterInitPage = true;
        mHelper = new TradeEntrustHelper();
        mHelper.attach(this, (ITradeEntrustPresenter) mPresenter);
        mHelper.getEntrustService().init();
        // Seeds the default order type, the first in the service's list, while the type label is
        // still empty.
        onGetMarketLimitInfo(mHelper.getEntrustService().getMarketOrderType());
        // A stock handed in before the page existed was buffered in `mTransmitStockInfo`;
        // replaying it here clears the buffer.
        if (mTransmitStockInfo != null) {
            String stockCode = mTransmitStockInfo.getString("stockCode");
            String stockName = mTransmitStockInfo.getString("stockName");
            String market = mTransmitStockInfo.getString("market");
            String stockType = mTransmitStockInfo.getString("stockType");
            onTransmitStockInfo(stockCode, stockName, market, stockType);
        }
        mEntrustTypePicker = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    // `options1` is the chosen row. An index or null failure is caught below and
                    // only logged, leaving the previous type in place.
                    EntrustType entrustType = mMarketOrderType.get(options1);
                    String type = ((ITradeEntrustPresenter) mPresenter).getEntrustType();
                    // When the presenter's entrust type is "7", only an order type whose
                    // `entrustBs` is "1" is accepted. Any other choice shows a message dialog and
                    // keeps the current selection.
                    if ("7".equals(type) && !"1".equals(entrustType.getEntrustBs())) {
                        TradeMessageDialog tradeMessageDialog =
                                new TradeMessageDialog(_mActivity);
                        tradeMessageDialog.setContentText(_mActivity.getResources().getString(com.jalvirex.android.R.string.tk_kc_credit_message));
                        tradeMessageDialog.show();
                    } else {
                        setCurMarketLimit(entrustType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after either branch, so the service is told the current type even when the
                // selection was refused and did not change.
                if (mCurMarketLimit != null) {
                    mHelper.getEntrustService().onChangeEntrustBs(mCurMarketLimit.getEntrustBs(), mCurMarketLimit.getEntrustTypeName());
                }
            }

        }).setLayoutRes(com.jalvirex.android.R.layout.kc_entrust_type_selector, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(com.jalvirex.android.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEntrustTypePicker.dismiss();
                    }
                });
                v.findViewById(com.jalvirex.android.R.id.iv_tip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goCaption();
                    }
                });
                v.findViewById(com.jalvirex.android.R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goCaption();
                    }
                });
                v.findViewById(com.jalvirex.android.R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `returnData` fires the select listener above with the wheel's current
                        // row, then the picker is closed.
                        mEntrustTypePicker.returnData();
                        mEntrustTypePicker.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setLineSpacingMultiplier(2.0F).build();
        // Resets the submit label to the bare buy or sell text; `mPageType` is already set by
        // `initRes` at this point.
        setTotalBalance(null);
    }

    /**
     * Opens the order-type explanation page through the router, with its URL and title taken from
     * the trade config.
     */
    private void goCaption() {
        Bundle bundle = new Bundle();
        bundle.putString("url", TradeConfigManager.getInstance().getItemConfig().getEntrustTypeCaptionUrl());
        bundle.putString("urlName", TradeConfigManager.getInstance().getItemConfig().getEntrustTypeCaptionUrlName());
        bundle.putBoolean("titleEnable", true);
        ARouter.getInstance().build("/trade_base/web/default").with(bundle).navigation();
    }

    private void initKeyboard() {
        // Keyboard setup is submitted to `ThreadManager`, while the focus changes at the end are
        // posted back through the shared handler. All three fields get focus only after their
        // keyboards exist.
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                TradeKeybordUtil.initKeyBoard(_mActivity, mEdtStockCode, (short) 30);
                TradeKeybordUtil.initKeyBoard(_mActivity, mEdtPrice, (short) 3);
                // Only the amount field's keyboard is customized: its confirm key, code -3, gets
                // the buy or sell label and color.
                KeyboardManager keyboardManager = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtAmount, (short) 6);
                KeyButtonStyleBean buttonStyle = new KeyButtonStyleBean();
                Resources resources = JalvirexInitializer.getInstance().getContext().getResources();
                switch (mPageType) {
                    case 0:
                        buttonStyle.setText("买入");
                        buttonStyle.setBackgroundColor(resources.getColor(com.jalvirex.android.R.color.trade_lightning_buy_color));
                        break;
                    case 1:
                        buttonStyle.setText("卖出");
                        buttonStyle.setBackgroundColor(resources.getColor(com.jalvirex.android.R.color.trade_lightning_sell_color));
                        break;
                }
                buttonStyle.setTextColor(resources.getColor(com.jalvirex.android.R.color.trade_white));
                keyboardManager.setStockKeyboardConfirmText((short) 6, -3, buttonStyle);
                keyboardManager.setKeyCodeListener(new KeyboardManager.KeyCodeListener() {
                    @Override
                    public void onKeyCode(int keyCode) {
                        switch (keyCode) {
                            // 确认键：延迟提交委托
                            case -3:
                                JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mPresenter.isViewAttached()) {
                                            closeKeyboard();
                                            mHelper.getEntrustService().submit();
                                        }
                                    }
                                }, 100);
                                break;
                            // Keys -14, -13, -12 and -11 act like the all, half, one-third and
                            // one-quarter position buttons.
                            case -14:
                                onMTvPositionAllClicked();
                                break;
                            case -13:
                                onMTvPositionHalfClicked();
                                break;
                            case -12:
                                onMTvPositionOneThirdClicked();
                                break;
                            case -11:
                                onMTvPositionOneFourthClicked();
                                break;
                        }
                    }
                });
                // Re-enables focus on the three inputs, again guarded against a detached view.
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter.isViewAttached()) {
                            mEdtStockCode.setFocusable(true);
                            mEdtPrice.setFocusable(true);
                            mEdtAmount.setFocusable(true);
                            mEdtStockCode.setFocusableInTouchMode(true);
                            mEdtPrice.setFocusableInTouchMode(true);
                            mEdtAmount.setFocusableInTouchMode(true);

                        }
                    }
                });
            }
        });

    }

    /**
     * Reads an optional JSON string from the arguments with keys `stock_code`, `stock_name`,
     * `market` and `stock_type`. It forwards the stock only when both code and market are
     * non-empty, and malformed JSON is logged and ignored.
     */
    private void handleBusinessData() {
        String businessDataStr = getArguments().getString("trade_business_data", "");
        if (!TextUtils.isEmpty(businessDataStr)) {
            try {
                JSONObject businessData = new JSONObject(businessDataStr);
                String stockCode = businessData.optString("stock_code", "");
                String stockName = businessData.optString("stock_name", "");
                String market = businessData.optString("market", "");
                String stockType = businessData.optString("stock_type", "");
                if (!TextUtils.isEmpty(stockCode) && !TextUtils.isEmpty(market)) {
                    onTransmitStockInfo(stockCode, stockName, market, stockType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initRes() {
        // `getInt` returns 0 when `page_type` is absent, so a missing key yields the buy page.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPageType = arguments.getInt("page_type");
            // Tells the presenter which side it serves, based on `mPageType == 0`.
            mPresenter.setIsBuy(mPageType == 0);
            switch (mPageType) {
                // The buy case only swaps the four step-button backgrounds. The sell case restyles
                // borders, lines, shortcut buttons and submit, and relabels the max tip and submit
                // text.
                case 0:
                    mTvPriceAdd.setBackgroundResource(com.jalvirex.android.R.drawable.tn_shape_entrust_bg_buy_1dp);
                    mTvPriceReduce.setBackgroundResource(com.jalvirex.android.R.drawable.tn_shape_entrust_bg_buy_1dp);
                    mTvAmountAdd.setBackgroundResource(com.jalvirex.android.R.drawable.tn_shape_entrust_bg_buy_1dp);
                    mTvAmountReduce.setBackgroundResource(com.jalvirex.android.R.drawable.tn_shape_entrust_bg_buy_1dp);
                    break;
                case 1:
                    mTvStockAccount.setBackgroundResource(com.jalvirex.android.R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mEdtStockCode.setBackgroundResource(com.jalvirex.android.R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvPriceReduce.setBackgroundResource(com.jalvirex.android.R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvPriceReduce.setTextColor(getColor(com.jalvirex.android.R.color.tn_tk_sell_main_color));
                    mTvPriceAdd.setBackgroundResource(com.jalvirex.android.R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvPriceAdd.setTextColor(getColor(com.jalvirex.android.R.color.tn_tk_sell_main_color));
                    mLinePriceTop.setBackgroundResource(com.jalvirex.android.R.color.tn_tk_sell_main_color);
                    mLinePriceBottom.setBackgroundResource(com.jalvirex.android.R.color.tn_tk_sell_main_color);
                    mViewMarketOrder.setBackgroundResource(com.jalvirex.android.R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvAmountAdd.setBackgroundResource(com.jalvirex.android.R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvAmountAdd.setTextColor(getColor(com.jalvirex.android.R.color.tn_tk_sell_main_color));
                    mTvAmountReduce.setBackgroundResource(com.jalvirex.android.R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvAmountReduce.setTextColor(getColor(com.jalvirex.android.R.color.tn_tk_sell_main_color));
                    mLineAmountTop.setBackgroundResource(com.jalvirex.android.R.color.tn_tk_sell_main_color);
                    mLineAmountBottom.setBackgroundResource(com.jalvirex.android.R.color.tn_tk_sell_main_color);
                    mTvPositionAll.setTextColor(getResources().getColorStateList(com.jalvirex.android.R.color.tn_color_entrust_position_text_sell));
                    mTvPositionHalf.setTextColor(getResources().getColorStateList(com.jalvirex.android.R.color.tn_color_entrust_position_text_sell));
                    mTvPositionOneThird.setTextColor(getResources().getColorStateList(com.jalvirex.android.R.color.tn_color_entrust_position_text_sell));
                    mTvPositionOneFourth.setTextColor(getResources().getColorStateList(com.jalvirex.android.R.color.tn_color_entrust_position_text_sell));
                    mTvPositionAll.setBackgroundResource(com.jalvirex.android.R.drawable.tn_selector_bg_entrust_position_sell);
                    mTvPositionHalf.setBackgroundResource(com.jalvirex.android.R.drawable.tn_selector_bg_entrust_position_sell);
                    mTvPositionOneThird.setBackgroundResource(com.jalvirex.android.R.drawable.tn_selector_bg_entrust_position_sell);
                    mTvPositionOneFourth.setBackgroundResource(com.jalvirex.android.R.drawable.tn_selector_bg_entrust_position_sell);
                    mTvSubmit.setBackgroundResource(com.jalvirex.android.R.drawable.tn_selector_bg_entrust_submit_sale);
                    mTvMaxTip.setText("可卖");
                    mTvSubmit.setText("卖出");
                    break;
            }
        }
    }

    private void registerViewListener() {
        // Each watcher follows the same order: tell the service, recompute that field's flag, then
        // refresh the submit state. Programmatic `setText` calls also pass through these watchers.
        mEdtStockCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mHelper.getEntrustService().onStockCodeChange(s.toString());
                syncStockLegal();
                syncSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On the buy page, a price that parses to zero or less clears the max amount
                // instead of reaching the service. For example, "0" on buy calls
                // `setMaxAmount(null)`, while "0" on sell is forwarded. Unparseable text such as
                // "." throws, is logged, and is forwarded anyway, as is empty text.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        if (Double.parseDouble(s.toString()) <= 0 && mPageType == 0) {
                            setMaxAmount(null);
                        } else {
                            mHelper.getEntrustService().onEntrustPriceChange(s.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHelper.getEntrustService().onEntrustPriceChange(s.toString());
                    }
                } else {
                    mHelper.getEntrustService().onEntrustPriceChange(s.toString());
                }
                syncPriceLegal();
                syncSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdtAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mHelper.getEntrustService().onEntrustAmountChange(s.toString());
                syncAmountLegal();
                syncSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mFuzzyQueryAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Hands the tapped fuzzy result to the service, which fills in the stock.
                StockFuzzyBean fuzzyBean = mFuzzyQueryAdapter.getDataList().get(position);
                mHelper.getEntrustService().selectFuzzyStock(fuzzyBean);
            }
        });
        getAdapter().setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A holdings row feeds its code and name, plus the market converted from
                // `exchange_type` by `StockInfoTool.transferMarket`. Stock type is null.
                ZhengQuanChiCangBean positionBean = getAdapter().getDataList().get(position);
                onTransmitStockInfo(positionBean.getStock_code(), positionBean.getStock_name(),
                        StockInfoTool.transferMarket(positionBean.getExchange_type()), null);
            }
        });
        mWudang.setOnWudangClickListener(new WudangView.WudangClickListener() {
            @Override
            public void onClickWudang(WudangView.WudangData selectData, int position) {
                // Tapping a five-level quote row copies its price into the price field, but only
                // when that row has a price.
                if (!TextUtils.isEmpty(selectData.getPrice())) {
                    setEntrustPrice(selectData.getPrice());
                }
            }
        });
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (mPresenter != null) {
            mPresenter.returnRefreshPosition();

            if (mHelper != null) {
                mHelper.getEntrustService().returnRefreshWudang();
            }
        }

        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().startView(mTimeSharingPlanView);
        }
    }

    /**
     * Shares the presenter call with `refreshPositionNormalEntrust`; both reload positions via
     * `refreshPositionByIcon`.
     */
    @Override
    public void refreshPosition() {
        if (mPresenter != null) {
            mPresenter.refreshPositionByIcon();
        }
    }

    @Override
    protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();
        if (mPresenter != null) {
            mPresenter.hangupPosition();

            if (mHelper != null) {
                mHelper.getEntrustService().hangupWudang();
            }
        }

        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().stopView(mTimeSharingPlanView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && mPresenter != null) {
            mPresenter.returnRefreshPosition();
            TradeLoginManager.getInstance().refreshStockAccountAuthorInfo("B").subscribe();
            if (mHelper != null) {
                mHelper.getEntrustService().returnRefreshWudang();
            }
        }
    }

    @Override
    public void refreshPositionNormalEntrust() {
        if (mPresenter != null) {
            mPresenter.refreshPositionByIcon();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.hangupPosition();
            if (mHelper != null) {
                mHelper.getEntrustService().hangupWudang();
            }
        }
    }


    /**
     * 同步数量是否合法
     */
    private void syncAmountLegal() {
        // Only checks that the trimmed amount is non-empty; its value is not validated here.
        mAmountLegal = !TextUtils.isEmpty(getEntrustAmount());
    }

    /**
     * 同步价格是否合法
     */
    private void syncPriceLegal() {
        // Only checks that the trimmed price is non-empty, so "0" counts as set.
        mPriceLegal = !TextUtils.isEmpty(getEntrustPrice());
    }

    /**
     * 同步股票代码是否合法
     */
    private void syncStockLegal() {
        // Legal means exactly six characters after trimming. For example, "12345" gives false and
        // "123456" gives true; the characters themselves are not checked.
        if (!TextUtils.isEmpty(getStockCode()) && getStockCode().length() == 6) {
            mStockLegal = true;
        } else {
            mStockLegal = false;
        }
    }

    /**
     * 同步提交按钮的状态
     */
    private void syncSubmitState() {
        // Enabled only when all three flags are true.
        if (!mStockLegal || !mPriceLegal || !mAmountLegal) {
            mTvSubmit.setEnabled(false);
        } else {
            mTvSubmit.setEnabled(true);
        }
    }

    /**
     * Replaces the pull-to-refresh header with the service's time-sharing header, so pulling down
     * reveals the chart. The refresh listener is empty, so a pull reloads nothing. This needs
     * `mHelper`, so it must run after `initPage`.
     */
    private void initTimeSharingPlan() {
        RefreshLayout refresh = getRefresh();
        if (refresh != null) {
            refresh.setEnableRefresh(true);
            // The drag rate of 0.6 and the header max drag rate of 1.5 control how far a pull
            // moves the header.
            refresh.setDragRate(0.6f);
            refresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                }
            });
            refresh.setHeaderMaxDragRate(1.5f);
            mTimeSharingPlanView = mHelper.getEntrustService().getTimeSharingPlan(_mActivity);
            RefreshHeader timeSharingPlanHeader = mHelper.getEntrustService().getTimeSharingPlanHeader(_mActivity, refresh, mTimeSharingPlanView);
            refresh.setRefreshHeader(timeSharingPlanHeader);
            refresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

                }

                @Override
                public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

                }

                @Override
                public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

                }

                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {
                    // The chart icon switches to its "show" image only when the header finishes
                    // successfully; `onRefresh` below switches it to "hide".
                    if (success) {
                        mCharImage.setImageResource(com.jalvirex.android.R.drawable.ic_trade_show_chartview);
                    }
                }

                @Override
                public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

                }

                @Override
                public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

                }

                @Override
                public void onFooterFinish(RefreshFooter footer, boolean success) {

                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mCharImage.setImageResource(com.jalvirex.android.R.drawable.ic_trade_hide_chartview);
                }

                @Override
                public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

                }
            });
        }
    }

    /**
     * 别的模块指定要委托的股票
     */
    public void onTransmitStockInfo(String code, String name, String market, String stockType) {
        // Empty codes are ignored. Before the page is ready, the stock is buffered for `initPage`
        // to replay; afterwards the service queries it by code and market, and name and type are
        // not used. `setPagePostion` runs in both cases.
        if (!TextUtils.isEmpty(code)) {
            if (mAfterInitPage && mHelper != null) {
                mHelper.getEntrustService().queryStock(code, market);
                mTransmitStockInfo = null;
            } else {
                mTransmitStockInfo = new Bundle();
                mTransmitStockInfo.putString("stockCode", code);
                mTransmitStockInfo.putString("stockName", name);
                mTransmitStockInfo.putString("market", market);
                mTransmitStockInfo.putString("stockType", stockType);
            }
            setPagePostion();
        }
    }

    @Override
    public String getStockCode() {
        // The trimmed field text; the legality check and the order-type guards test this value.
        return mEdtStockCode.getText().toString().trim();
    }

    @Override
    public String getStockName() {
        return mTvStockName.getText().toString();
    }

    @Override
    public synchronized void setStockCode(String code) {
        mEdtStockCode.setText(code);
        if (code != null) {
            mEdtStockCode.setSelection(code.length());
        }
    }

    @Override
    public String getEntrustPrice() {
        return mEdtPrice.getText().toString().trim();
    }

    @Override
    public void closeKeyboard() {
        // Dismisses whichever custom keyboard the shared `KeyboardManager` instance currently
        // shows, if there is one.
        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        if (keyboardManager != null) {
            keyboardManager.dismiss();
        }
    }

    @Override
    public void requestFocusAmount() {
        mEdtAmount.requestFocus();
    }

    @Override
    public void closePicker() {
        // Closes either picker if it is showing; the order-type picker is the one built in
        // `initPage`.
        if (mStockAccountPicker != null && mStockAccountPicker.isShowing()) {
            mStockAccountPicker.dismiss();
        }
        if (mEntrustTypePicker != null && mEntrustTypePicker.isShowing()) {
            mEntrustTypePicker.dismiss();
        }
    }

    @Override
    public void setEntrustPrice(String price) {
        // Prices longer than nine characters are silently ignored, and null clears the field. The
        // text is set through `AnimUtil`, and the cursor moves to the end only for non-null
        // prices.
        if (price == null || price.length() <= 9) {
            AnimUtil.scaleAnimWithSetText(mEdtPrice, price, 22, 16);
            if (price != null) {
                mEdtPrice.setSelection(mEdtPrice.getText().length());
            }
        }
    }

    @Override
    public void setTradeState(String state, String stateName) {

    }

    @Override
    public void setEntrustPriceByButton(String price) {
        // The same nine-character cap as `setEntrustPrice`, but it sets the text directly without
        // `AnimUtil`.
        if (price == null || price.length() <= 9) {
            mEdtPrice.setText(price);

            if (price != null) {
                mEdtPrice.setSelection(mEdtPrice.getText().length());
            }
        }
    }

    @Override
    public void setTimeSharingPlanViewData(String stockCode, String market, String stockType) {
        // Passes the stock to the time-sharing chart once it exists.
        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().setData(mTimeSharingPlanView, stockCode, market, stockType);
        }
    }

    @Override
    public String getEntrustAmount() {
        return mEdtAmount.getText().toString().trim();
    }

    @Override
    public String getMaxEntrustAmount() {
        return mTvMaxAmount.getText().toString();
    }

    @Override
    public void setEntrustAmount(String amount) {
        // Amounts longer than twelve characters are ignored. This version sets the text directly,
        // while `setEntrustAmountByButton` uses `AnimUtil`.
        if (amount == null || amount.length() <= 12) {
            mEdtAmount.setText(amount);
            if (amount != null) {
                mEdtAmount.setSelection(mEdtAmount.getText().length());
            }
        }
    }

    @Override
    public void setEntrustAmountByButton(String amount) {
        if (amount == null || amount.length() <= 12) {
            AnimUtil.scaleAnimWithSetText(mEdtAmount, amount, 22, 16);
            if (amount != null) {
                mEdtAmount.setSelection(mEdtAmount.getText().length());
            }
        }
    }

    @Override
    public void setTotalBalance(String balance) {
        // For example, with a balance of "1000.00" on the buy page the label becomes
        // "买入(¥1000.00)". A null or empty balance switches to the bare format, giving "买入".
        String format = "%s(¥%s)";
        String pageType = mPageType == 0 ? "买入" : "卖出";
        if (TextUtils.isEmpty(balance)) {
            format = "%s%s";
            balance = "";
        }
        mTvSubmit.setText(String.format(format, pageType, balance));
    }

    @Override
    public void setMaxAmount(String amount) {
        // On the buy page the max amount shows only when the current price parses above zero. An
        // empty or malformed price throws and leaves the price at 0, which clears the field. The
        // sell page always shows what it is given.
        if (mPageType == 0) {
            double price = 0;
            try {
                price = Double.parseDouble(getEntrustPrice());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (price > 0) {
                mTvMaxAmount.setText(amount);
            } else {
                mTvMaxAmount.setText(null);
            }
        } else {
            mTvMaxAmount.setText(amount);
        }
    }

    @Override
    public void showToast(String result, String title) {
        // Shows a modal message dialog with a blue confirm button rather than a toast. The title
        // appears only when it is non-empty.
        TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
        if (!TextUtils.isEmpty(title)) {
            mDialog.setTitleVisibility(true);
            mDialog.setTitleText(title);
        }
        mDialog.setContentText(result);
        mDialog.setConfirmColor(_mActivity.getResources().getColor(com.jalvirex.android.R.color.trade_blue));
        mDialog.show();
    }

    @Override
    public Activity getViewContext() {
        // Falls back to the initializer's current activity when this fragment has no activity.
        return _mActivity == null ? JalvirexInitializer.getInstance().getCurActivity() : _mActivity;
    }

    @Override
    public void showStockList(List<StockFuzzyBean> dataList) {
        // An empty code dismisses the popup, and a null list is treated as empty. Results are set
        // before the check, and the popup is anchored under the code field only if it is not
        // already showing.
        if (getStockCode().length() == 0) {
            mFuzzyQueryPopWindow.dismiss();
        } else {
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            mFuzzyQueryPopWindow.setDataList(dataList);
            if (dataList.size() <= 0) {
                mFuzzyQueryPopWindow.dismiss();
            } else if (!mFuzzyQueryPopWindow.isShowing()) {
                mFuzzyQueryPopWindow.showPopwindow(mEdtStockCode);
            }
        }
    }

    @Override
    public void showError(String errorInfo) {
        showToast(errorInfo, null);
    }

    @Override
    public void setStockName(String stockName) {
        mTvStockName.setText(stockName);
    }

    @Override
    public void showWudangInfo(List<WudangView.WudangData> dataList, double price) {
        // The contrast price is set before the rows, then the view is told to redraw.
        if (mWudang != null) {
            mWudang.setContrastData(price);
            mWudang.setDataList(dataList);
            mWudang.notifyDateSetChanged();
        }
    }

    @Override
    public void clearWudang() {
        if (mWudang != null) {
            mWudang.release();
        }
    }

    @Override
    public void setStockUnitName(String unitName) {
        mTvStockUnit.setText(unitName);
    }

    @Override
    public void setUpLimit(String upPrice) {
        mTvPriceUp.setText(upPrice);
    }

    @Override
    public void setDownLimit(String downPrice) {
        mTvPriceDown.setText(downPrice);
    }

    @Override
    public void setNowPrice(String nowPrice) {
        mTvPriceNow.setText(nowPrice);
    }

    @Override
    public void onUpdateMaxAmount() {
        // Max amount is requested only when both code and price are filled in.
        if (!TextUtils.isEmpty(getStockCode()) && !TextUtils.isEmpty(getEntrustPrice())) {
            mHelper.getEntrustService().updateMaxAmount();
        }
    }

    @Override
    public void clearEntrustView() {
        // Resets the form for a new stock. The order-type text is cleared first so the final
        // `onGetMarketLimitInfo` call, which acts only on an empty label, reselects the default
        // type. `setStockIcon(-1, null)` falls to the hidden branch.
        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().clearData(mTimeSharingPlanView);
        }
        mTvMarketOrderType.setText(null);
        setStockName(null);
        clearWudang();
        setEntrustPrice(null);
        setEntrustAmount(null);
        setMaxAmount(null);
        setUpLimit(null);
        setStockIcon(-1, null);
        setDownLimit(null);
        setNowPrice(null);
        setTotalBalance(null);
        onGetMarketLimitInfo(mHelper.getEntrustService().getMarketOrderType());
    }

    @Override
    public void onGetMarketLimitInfo(List<EntrustType> marketLimitList) {
        // Picks the first type only while no type is shown and the list is non-empty, so an
        // existing user choice is never overwritten here.
        if (TextUtils.isEmpty(mTvMarketOrderType.getText().toString())
                && marketLimitList != null && marketLimitList.size() > 0) {
            setCurMarketLimit(marketLimitList.get(0));
            mHelper.getEntrustService().onChangeEntrustBs(marketLimitList.get(0).getEntrustBs(), marketLimitList.get(0).getEntrustTypeName());
        }
    }

    private void setCurMarketLimit(EntrustType marketLimitInfo) {
        // Order types with an `entrustBs` other than "0" or "1" need a stock code first; without
        // one, the user gets a prompt and nothing changes.
        if (!"0".equals(marketLimitInfo.getEntrustBs()) && !"1".equals(marketLimitInfo.getEntrustBs())
                && TextUtils.isEmpty(getStockCode())) {
            showToast("请输入股票代码", null);
        } else {
            String preEntrustBs = "";
            if (mCurMarketLimit != null) {
                preEntrustBs = mCurMarketLimit.getEntrustBs();
            }
            String entrustBs = marketLimitInfo.getEntrustBs();
            mCurMarketLimit = marketLimitInfo;
            mTvMarketOrderType.setText(marketLimitInfo.getRemarks());
            mTvEntrustType.setText(marketLimitInfo.getPickerViewText());
            // Choosing a type on the buy page clears the max amount, which is asked for again
            // later.
            if (mPageType == 0) {
                setMaxAmount(null);
            }
            // Types other than "0" and "1" get the protect-price hint, and the price length filter
            // is reset to twelve characters.
            if (!"0".equals(marketLimitInfo.getEntrustBs())
                    && !"1".equals(marketLimitInfo.getEntrustBs())) {
                mEdtPrice.setHint(_mActivity.getResources().getString(com.jalvirex.android.R.string.tn_kc_buy_or_sell_protect_price));
            } else {
                mEdtPrice.setHint(_mActivity.getResources().getString(com.jalvirex.android.R.string.tn_kc_buy_or_sell_price));
            }
            mEdtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            // Clears the price when the numeric `entrustBs` crosses between at most 1 and above 1.
            // For example, going from "0" to "3" clears it, while "2" to "3" or "0" to "1" keeps
            // it. A non-numeric value is logged and the price is kept.
            if (!TextUtils.isEmpty(preEntrustBs) && !TextUtils.isEmpty(entrustBs)) {
                try {
                    int preEntrustBsInt = Integer.parseInt(preEntrustBs);
                    int entrustBsInt = Integer.parseInt(entrustBs);
                    // 在限价与市价类委托之间切换时清空价格
                    if ((preEntrustBsInt <= 1 && entrustBsInt > 1) || (preEntrustBsInt > 1 && entrustBsInt <= 1)) {
                        syncPriceLegal();
                        setEntrustPrice("");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Reads the name of the currently selected order type from `mCurMarketLimit`.
     */
    @Override
    public String getEntrustTypeName() {
        return mCurMarketLimit.getEntrustTypeName();
    }

    @Override
    public boolean showOrderDialog(EntrustConfirmDialog.EntrustConfirmData orderAdapter) {
        return false;
    }

    @Override
    public void showLoading(String label) {
        // A single dialog instance is reused, so repeated calls only update its label.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(_mActivity);
        }
        mLoadingDialog.show(label);
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onGetStockAccount(List<StockAccountInfo> stockAccountInfoList) {
        // Only the first account in the list is handed to the service; an empty or null list
        // changes nothing.
        if (stockAccountInfoList != null && stockAccountInfoList.size() > 0) {
            StockAccountInfo stockAccountInfo = stockAccountInfoList.get(0);
            mHelper.getEntrustService().updateStockAccount(stockAccountInfo);
        }
    }

    @Override
    public void setStockAccount(StockAccountInfo stockAccountInfo) {
        // Exchange type "0" maps to 深A, "1" to 深B, "2" to 沪A and "3" to 沪B; any other value, or
        // null, leaves the prefix empty. A null account leaves the label unchanged.
        if (stockAccountInfo != null) {
            String exchangeTypeName = "";
            String exchangeType = stockAccountInfo.getExchange_type();
            if (exchangeType != null) {
                switch (exchangeType) {
                    case "0":
                        exchangeTypeName = "深A";
                        break;
                    case "1":
                        exchangeTypeName = "深B";
                        break;
                    case "2":
                        exchangeTypeName = "沪A";
                        break;
                    case "3":
                        exchangeTypeName = "沪B";
                        break;
                }
            }
            mTvStockAccount.setText(String.format("%s  %s", exchangeTypeName, stockAccountInfo.getStock_account()));
        }
    }

    @Override
    public void showCDRDialog(int state) {
        super.showCDRDialog(state);
    }

    @Override
    public void setStockIcon(int stockCategory, String market) {
        // Categories 8 and 9 show a CDR badge, and 10 and 11 show 创新. Categories 15 and 16, or
        // market "K", show 科创, and only that branch also sets a text color. Anything else hides
        // the badge.
        if (8 == stockCategory || 9 == stockCategory) {
            mTvStockIcon.setVisibility(View.VISIBLE);
            mTvStockIcon.setText("CDR");
            mTvStockIcon.setBackgroundResource(com.jalvirex.android.R.drawable.tn_shape_stock_icon_cdr);
        } else if (10 == stockCategory || 11 == stockCategory) {
            mTvStockIcon.setVisibility(View.VISIBLE);
            mTvStockIcon.setText("创新");
            mTvStockIcon.setBackgroundResource(com.jalvirex.android.R.drawable.tn_shape_stock_icon_innovate);
        } else if (15 == stockCategory || 16 == stockCategory || "K".equals(market)) {
            mTvStockIcon.setVisibility(View.VISIBLE);
            mTvStockIcon.setText("科创");
            mTvStockIcon.setTextColor(getResources().getColor(com.jalvirex.android.R.color.tn_kc_label_color));
            mTvStockIcon.setBackgroundResource(com.jalvirex.android.R.drawable.tn_shape_stock_icon_kc);
        } else {
            mTvStockIcon.setVisibility(View.GONE);
            mTvStockIcon.setText("");
        }
    }

    @Override
    public void showLinkKCDialog(TradeBaseDialog.OnClickListener onListener) {
        // The dialog cannot be dismissed by back or outside touch. Both buttons forward to the
        // caller's listener when one is given.
        final String message = "非科创板标的，请在信用交易模块进行买卖委托";
        TradeMessageDialog tradeMessageDialog = new TradeMessageDialog(_mActivity);
        tradeMessageDialog.setContentText(message);
        tradeMessageDialog.setContentColor(_mActivity.getResources().getColor(com.jalvirex.android.R.color.trade_black));
        tradeMessageDialog.setCancelable(false);
        tradeMessageDialog.setCanceledOnTouchOutside(false);
        tradeMessageDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog tradeBaseDialog) {
                if (onListener != null) {
                    onListener.onClickCancel(tradeBaseDialog);
                }
            }

            @Override
            public void onClickConfirm(TradeBaseDialog tradeBaseDialog) {
                if (onListener != null) {
                    onListener.onClickConfirm(tradeBaseDialog);
                }
            }
        });
        tradeMessageDialog.show();
    }

    @Override
    public String getCurrentPageType() {
        // Always reports this page as "credit".
        return "credit";
    }


    @Override
    public void onDestroyView() {
        // Unbinds the views, detaches the helper from this view and presenter, and destroys the
        // time-sharing view.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mHelper != null) {
            mHelper.detach();
        }

        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().destroyView(mTimeSharingPlanView);
        }
    }

    @OnClick(R.id.tv_stock_account)
    public void onMTvStockAccountClicked() {
        // Acts only when the service reports that stock accounts can be switched. If a picker
        // exists, it is loaded with the service's account list and preselects the current account
        // when that account is in the list.
        if (mHelper.getEntrustService().checkSupportStockAccountState()) {
            mPickerStockAccountList = mHelper.getEntrustService().getStockAccountList();
            if (mStockAccountPicker != null) {
                mStockAccountPicker.setPicker(mPickerStockAccountList);
                if (mCurStockAccount != null) {
                    int indexOf = mPickerStockAccountList.indexOf(mCurStockAccount);
                    if (indexOf >= 0) {
                        mStockAccountPicker.setSelectOptions(indexOf);
                    }
                }
                mStockAccountPicker.show();
            }
        }
    }

    @OnClick(R.id.tv_price_reduce)
    public void onMTvPriceReduceClicked() {
        // Price and amount stepping is left entirely to the service, which writes the result back
        // through the view setters.
        mHelper.getEntrustService().reduceEntrustPrice();
    }

    @OnClick(R.id.tv_price_add)
    public void onMTvPriceAddClicked() {
        mHelper.getEntrustService().addEntrustPrice();
    }

    @OnClick(R.id.view_market_order)
    public void onMViewMarketOrderClicked() {

        // Reloads the order types each time. If the list is non-empty, the picker opens with the
        // current type preselected when it is still present; an empty list opens nothing.
        mMarketOrderType = mHelper.getEntrustService().getMarketOrderType();
        if (mMarketOrderType != null && mMarketOrderType.size() > 0) {
            mEntrustTypePicker.setPicker(mMarketOrderType);
            if (mCurMarketLimit != null) {
                int indexOf = mMarketOrderType.indexOf(mCurMarketLimit);
                if (indexOf >= 0) {
                    mEntrustTypePicker.setSelectOptions(indexOf);
                }
            }
            mEntrustTypePicker.show();
        }
    }

    @OnClick(R.id.iv_select_entrust)
    public void onSelectEntrustClicked() {
        // Same as tapping the order-type row, except this icon first requires a stock code and
        // prompts for one if it is missing.
        if (TextUtils.isEmpty(getStockCode())) {
            showToast("请输入股票代码", null);
        } else {
            mMarketOrderType = mHelper.getEntrustService().getMarketOrderType();
            if (mMarketOrderType != null && mMarketOrderType.size() > 0) {
                mEntrustTypePicker.setPicker(mMarketOrderType);
                if (mCurMarketLimit != null) {
                    int indexOf = mMarketOrderType.indexOf(mCurMarketLimit);
                    if (indexOf >= 0) {
                        mEntrustTypePicker.setSelectOptions(indexOf);
                    }
                }
                mEntrustTypePicker.show();
            }
        }
    }

    @OnClick(R.id.tv_amount_reduce)
    public void onMTvAmountReduceClicked() {
        mHelper.getEntrustService().reduceEntrustAmount();
    }

    @OnClick(R.id.tv_amount_add)
    public void onMTvAmountAddClicked() {
        mHelper.getEntrustService().addEntrustAmount();
    }

    @OnClick(R.id.tv_position_all)
    public void onMTvPositionAllClicked() {
        // The shortcuts pass 1, 2, 3 and 4 for all, half, one-third and one-quarter; the service
        // computes the amount.
        mHelper.getEntrustService().setPosition(1);
    }

    @OnClick(R.id.tv_position_half)
    public void onMTvPositionHalfClicked() {
        mHelper.getEntrustService().setPosition(2);
    }

    @OnClick(R.id.tv_position_one_third)
    public void onMTvPositionOneThirdClicked() {
        mHelper.getEntrustService().setPosition(3);
    }

    @OnClick(R.id.tv_position_one_fourth)
    public void onMTvPositionOneFourthClicked() {
        mHelper.getEntrustService().setPosition(4);
    }

    @OnClick(R.id.tv_price_up)
    public void onMTvPriceUpClicked() {
        // The limit and current-price labels copy their text through `setEntrustPrice`, so a label
        // longer than nine characters is ignored.
        setEntrustPrice(mTvPriceUp.getText().toString());
    }

    @OnClick(R.id.tv_price_down)
    public void onMTvPriceDownClicked() {
        setEntrustPrice(mTvPriceDown.getText().toString());
    }

    @OnClick(R.id.tv_price_now)
    public void onMTvPriceNowClicked() {
        setEntrustPrice(mTvPriceNow.getText().toString());
    }

    @OnClick(R.id.tv_submit)
    public void onMBtnSubmitClicked() {
        // The keyboard is closed before the service validates and submits the order.
        closeKeyboard();
        mHelper.getEntrustService().submit();
    }
}
