/*
 * Builds the order-entry screen for after-hours fixed-price orders on STAR-market stocks, in buy
 * or sell mode chosen by the "page_type" argument, with a list of positions shown under the entry
 * form. The fragment acts only as the view. Each edit, tap and key press is forwarded to the
 * entrust service from TradeEntrustHelper, and the service calls back through the
 * ITradeEntrustView setters to fill prices, amounts, quote levels, limits and accounts. Three
 * flags, one each for stock code, price and amount, decide whether submit is enabled. Stock info
 * that arrives before initPage has run is held in a Bundle and replayed once the helper exists.
 * Visibility and resume/pause callbacks start and suspend position and quote refreshing.
 */
package com.jalvirex.android.trade_science_creation.module.after;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_science_creation.module.ITradeEntrustPresenter;
import com.jalvirex.android.trade_science_creation.module.ITradeEntrustView;
import com.jalvirex.android.trade_science_creation.module.TradeEntrustHelper;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_science_creation.module.wudang.WudangView;
import com.jalvirex.android.trade_science_creation.quotation.StockFuzzyBean;
import com.jalvirex.android.trade_science_creation.tool.AnimUtil;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;
import com.jalvirex.android.trade_science_creation.tool.TradeView;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends a list fragment whose rows are PositionBean holdings. The entrust form, a spacer and a
 * position header are added as header views above those rows, so tapping a holding row can load
 * that stock into the form.
 */
public class AfterNormalEntrustFragment
        extends TradeQueryKCFragment<PositionBean, AfterNormalEntrustContract.IPresenter>
        implements AfterNormalEntrustContract.IView, ITradeEntrustView {

    /**
     * Highlighted by the first-run guide, and its icon is swapped when the time-sharing chart
     * header opens or finishes.
     */
    @BindView(R.layout.fragment_ggtlist_quota)
    ImageView mCharImage;
    @BindView(com.jalvirex.android.R.layout.design_navigation_item_subheader)
    EditText mEdtAmount;
    @BindView(com.jalvirex.android.R.layout.dialog_base_view)
    EditText mEdtPrice;
    /**
     * Besides holding the typed code, this view carries the position's stock account as a tag
     * under mTagStockAccount, which getStockAccountFromPosition reads back.
     */
    @BindView(R.layout.dialog_confirm_inquiry)
    EditText mEdtStockCode;
    @BindView(R.layout.fragment_account_chart_assets)
    Group mGroupLimit;
    @BindView(R.layout.fragment_account_chart_assets_child)
    Group mGroupMarket;
    @BindView(R.layout.fragment_account_chart_hold_credit)
    Group mGroupPriceLimits;
    @BindView(R.layout.fragment_account_chart_hold_normal)
    Group mGroupPriceNow;
    @BindView(R.layout.fragment_details_more_setting_layout)
    ImageView mIvMarketOrderMore;
    @BindView(R.layout.fragment_guide)
    ImageView mIvStockAccountMore;
    @BindView(R.layout.fragment_hq_bs_index_select_pop)
    View mLineAmountBottom;
    @BindView(R.layout.fragment_hq_equity_offer_layout)
    View mLineAmountTop;
    @BindView(R.layout.fragment_hq_horizontal_trade_select_pop)
    View mLinePriceBottom;
    @BindView(R.layout.fragment_hq_level_parent_layout)
    View mLinePriceTop;
    @BindView(R.layout.item_ac_history_hold_new)
    TextView mTvAmountAdd;
    @BindView(R.layout.item_activity_all_futurelist_listview)
    TextView mTvAmountReduce;
    @BindView(R.layout.item_r_select_history_trade)
    TextView mTvMarketOrderType;
    /**
     * Shows the maximum order amount. getMaxEntrustAmount returns this displayed text, so it is
     * empty whenever setMaxAmount blanked it.
     */
    @BindView(R.layout.item_room_site_info)
    TextView mTvMaxAmount;
    @BindView(R.layout.item_stock_plate_layout)
    TextView mTvMaxTip;
    @BindView(R.layout.item_stock_plate_layout_background)
    TextView mTvMaxUnit;
    @BindView(R.layout.item_th_item)
    TextView mTvNew;
    @BindView(R.layout.kc_header_stock_code_search)
    TextView mTvPositionAll;
    @BindView(R.layout.kc_header_text_dan_bao_pin)
    TextView mTvPositionHalf;
    @BindView(R.layout.kc_header_text_rong_quan_biao_di)
    TextView mTvPositionOneFourth;
    @BindView(R.layout.kc_header_text_rong_quan_biao_di_dingdian)
    TextView mTvPositionOneThird;
    /**
     * Mirrors the latest price set by setNowPrice, and onMTvNewPriceClicked copies it into the
     * price field.
     */
    @BindView(R.layout.kc_item_compact_select_date_kcb)
    TextView mTvPrice;
    @BindView(R.layout.kc_item_compact_select_fee)
    TextView mTvPriceAdd;
    @BindView(R.layout.kc_item_order_main_first)
    TextView mTvPriceDown;
    @BindView(R.layout.kc_item_stock_fuzzy_query)
    TextView mTvPriceNow;
    @BindView(R.layout.kc_item_zi_chan_fu_zhai)
    TextView mTvPriceReduce;
    @BindView(R.layout.login_activity_login_container)
    TextView mTvPriceUp;
    @BindView(R.layout.module_four_col_list_1_item)
    TextView mTvStockAccount;
    @BindView(R.layout.module_grid_list_1_layout)
    TextView mTvStockIcon;
    @BindView(R.layout.module_grid_list_2_item)
    TextView mTvStockName;
    @BindView(R.layout.module_grid_list_3_item)
    TextView mTvStockUnit;
    @BindView(R.layout.module_grid_list_3_layout)
    TextView mTvSubmit;
    @BindView(R.layout.radio_button_account_select)
    TextView mTvTradeType;
    @BindView(R.layout.tc_fragment_transfer_query)
    View mViewMarketOrder;
    /**
     * Quote-level view. Clicking a level with a non-empty price fills the price field and records
     * which level was used.
     */
    @BindView(R.layout.include_home_page_banner)
    WudangView mWudang;

    /**
     * Returned by ButterKnife.bind in onCreateListView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Reloaded from the service on every stock-account click before it is handed to the picker.
     */
    private List<StockAccountInfo> mPickerStockAccountList;
    private AfterFuzzyQueryAdapter mFuzzyQueryAdapter;
    private ListPopupWindow<StockFuzzyBean> mFuzzyQueryPopWindow;

    /**
     * The account picker is shown only while this field is non-null.
     */
    private OptionsPickerView mStockAccountPicker;
    /**
     * Built once in initPage. Its confirm button calls returnData, which fires onOptionsSelect
     * with the chosen index.
     */
    private OptionsPickerView mEntrustTypePicker;
    /**
     * Snapshot of the service's order types taken when the picker opens. The picker's selected
     * index is looked up in this list, so both must come from the same call.
     */
    private List<EntrustType> mMarketOrderType;
    /**
     * Currently chosen order type. It stays null until chosen by the picker or by
     * onGetMarketLimitInfo, and clearEntrustView resets it to null.
     */
    private EntrustType mCurMarketLimit;
    private StockAccountInfo mCurStockAccount;

    /**
     * Created on the first showLoading and reused for later calls.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Buffers a stock passed in before initPage has run. It is replayed and then cleared once the
     * helper exists.
     */
    private Bundle mTransmitStockInfo;

    /**
     * Set in initPage before the buffered stock is replayed, so later onTransmitStockInfo calls
     * query straight away instead of buffering.
     */
    private boolean mAfterInitPage;

    private TradeEntrustHelper mHelper;
    private View mTimeSharingPlanView;

    /**
     * Each flag is recomputed from its field's current text. syncSubmitState enables submit only
     * when all three are true.
     */
    private boolean mStockLegal;
    private boolean mPriceLegal;
    private boolean mAmountLegal;

    /**
     * 0 means buy; any other value gives sell styling and texts. Read from the arguments in
     * initRes, and defaults to 0 when the key is absent.
     */
    private int mPageType;

    /**
     * Key for the stock-account tag stored on the stock code field. It is written on sell-page
     * position clicks, reset to "" in clearEntrustView, and read in getStockAccountFromPosition.
     */
    private final int mTagStockAccount = -1;

    /**
     * Hides the title and status bars and turns refresh on. The refresh layout is needed because
     * initTimeSharingPlan uses its pull-down header to reveal the time-sharing chart.
     */
    public static AfterNormalEntrustFragment newFragment(Bundle argument) {
        AfterNormalEntrustFragment fragment = new AfterNormalEntrustFragment();
        fragment.setArguments(argument);
        fragment.setTitleBarEnable(false)
                .setStatusBarEnable(false)
                .setRefreshEnable(true)
                .create();
        return fragment;
    }

    @Override
    protected boolean getNestedScrollingEnabled() {
        return true;
    }

    /**
     * The order of steps matters. The bound views must exist before initRes styles them. initPage
     * creates the adapter, popup and helper that registerViewListener, initTimeSharingPlan and
     * handleBusinessData use. initRes sets mPageType before initKeyboard reads it.
     * handleBusinessData runs after initPage, so its stock is queried at once rather than
     * buffered.
     */
    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        super.onCreateListView(inflater, view, savedInstanceState);
        View entrustView = inflater.inflate(R.layout.tn_fragment_after_market_normal_entrust, null, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        entrustView.setLayoutParams(lp);

        //添加空白view
        View viewLine = new View(_mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = (int) ScreenUtil.dpToPx(_mActivity, 10F);
        viewLine.setLayoutParams(layoutParams);
        viewLine.setBackgroundColor(_mActivity.getResources().getColor(R.color.trade_gray_f5));

        // The form is added before the spacer so the spacer appears below it.
        addTradeHeadView(entrustView);
        addTradeHeadView(viewLine);

        // Binds against the inflated entrust layout and not the fragment root, because all
        // @BindView targets live in that layout.
        unbinder = ButterKnife.bind(this, entrustView);
        View headerPosition = inflater.inflate(R.layout.kc_header_entrust_position, null, false);
        addTradeHeadListView(headerPosition);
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
     * Shows the one-time guide when the encrypted "guideTrade" entry is empty. The entry is set to
     * "1" right after show(), so the guide will not appear again even if the user leaves it open.
     */
    private void initBootPage() {
        String guideTrade = StorageManager.getInstance()
                .getDiskEncryData("guideTrade");
        if (TextUtils.isEmpty(guideTrade)) {
            // With everywhere-cancel off, the page is closed through the tv_yes view that is
            // passed to setLayoutRes.
            GuidePage guidePage =
                    GuidePage.newInstance()
                            .addHighLight(mCharImage, HighLight.Shape.RECTANGLE, 15)
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.trade_kc_guide_simple, R.id.tv_yes)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, Controller controller) {
                                }
                            });

            NewbieGuide.with(this).setLabel("guide2")
                    .addGuidePage(guidePage)
                    .show();

            StorageManager.getInstance().encrySaveToDisk("guideTrade", "1");
        }
    }

    /**
     * Creates the fuzzy-search popup, attaches the helper, initialises the entrust service,
     * replays any buffered stock, builds the order-type picker, and sets the starting entrust code
     * for the page type.
     */
    private void initPage() {
        mFuzzyQueryAdapter = new AfterFuzzyQueryAdapter(_mActivity);
        mFuzzyQueryPopWindow = new ListPopupWindow<>(_mActivity, mFuzzyQueryAdapter);
        mFuzzyQueryPopWindow.setBackground(R.color.trade_fuzzy_query_bg);

        mAfterInitPage = true;

        mHelper = new TradeEntrustHelper();
        // Attaches this view and the presenter to the helper. Every later getEntrustService() call
        // depends on this step.
        mHelper.attach(this, (ITradeEntrustPresenter) mPresenter);

        mHelper.getEntrustService().init();

        // mAfterInitPage and mHelper are both set by this point, so the replayed call queries the
        // stock and clears the buffer instead of storing it again.
        if (mTransmitStockInfo != null) {
            String stockCode = mTransmitStockInfo.getString("stockCode");
            String stockName = mTransmitStockInfo.getString("stockName");
            String market = mTransmitStockInfo.getString("market");
            String stockType = mTransmitStockInfo.getString("stockType");
            onTransmitStockInfo(stockCode, stockName, market, stockType);
        }

        // The picker reports the selected row as options1. If the list lookup throws, the
        // exception is logged and mCurMarketLimit keeps its previous value, and that previous
        // value is still sent to the service when it is non-null.
        mEntrustTypePicker = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                try {
                    setCurMarketLimit(mMarketOrderType.get(options1));
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }

                if (mCurMarketLimit != null) {
                    mHelper.getEntrustService().onChangeEntrustBs(mCurMarketLimit.getEntrustBs(),
                            mCurMarketLimit.getEntrustTypeName());
                }
            }
        })
                .setLayoutRes(R.layout.kc_entrust_type_selector, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mEntrustTypePicker.dismiss();
                            }
                        });
                        v.findViewById(R.id.iv_tip).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goCaption();
                            }
                        });

                        v.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goCaption();
                            }
                        });

                        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mEntrustTypePicker.returnData();
                                mEntrustTypePicker.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.0f)
                .build();

        // Page type 0 starts the service on entrust code "102" and any other type on "101", each
        // with an empty type name. The codes are passed through unchanged.
        if (mPageType == 0) {
            mHelper.getEntrustService().onChangeEntrustBs("102", "");
        } else {
            mHelper.getEntrustService().onChangeEntrustBs("101", "");
        }

        // Sets the price length filter and shows the plain submit title with no amount.
        setStockPoint();
        setTotalBalance(null);
    }

    /**
     * Opens the shared web route using the caption URL and title taken from the item config, with
     * the title bar enabled.
     */
    private void goCaption() {
        Bundle bundle = new Bundle();
        bundle.putString("url", TradeConfigManager.getInstance().getItemConfig()
                .getEntrustTypeCaptionUrl());
        bundle.putString("urlName", TradeConfigManager.getInstance().getItemConfig()
                .getEntrustTypeCaptionUrlName());
        bundle.putBoolean("titleEnable", true);
        ARouter.getInstance().build("/trade_base/web/default")
                .with(bundle)
                .navigation();
    }

    /**
     * Keyboard setup runs as a task on ThreadManager. The three edit fields are made focusable
     * through a post on the initializer's handler only after all three keyboards are attached, and
     * only if the presenter still reports the view as attached.
     */
    private void initKeyboard() {
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                TradeKeybordUtil.initKeyBoard(_mActivity,
                        mEdtStockCode,
                        (short) 30);

                TradeKeybordUtil.initKeyBoard(_mActivity,
                        mEdtPrice,
                        (short) 3);

                KeyboardManager amountKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity,
                        mEdtAmount,
                        (short) 6);
                KeyButtonStyleBean buttonStyle = new KeyButtonStyleBean();
                Resources resources = JalvirexInitializer.getInstance().getContext().getResources();
                // The amount keyboard's confirm key reads 买入 (buy) with the buy color on page type
                // 0, and 卖出 (sell) with the sell color on type 1. Other types leave the text and
                // background unset.
                switch (mPageType) {
                    case 0:
                        buttonStyle.setText("买入");
                        buttonStyle.setBackgroundColor(resources.getColor(R.color.trade_lightning_buy_color));
                        break;
                    case 1:
                        buttonStyle.setText("卖出");
                        buttonStyle.setBackgroundColor(resources.getColor(R.color.trade_lightning_sell_color));
                        break;
                }
                buttonStyle.setTextColor(resources.getColor(R.color.trade_white));
                amountKeyboard.setStockKeyboardConfirmText((short) 6, -3, buttonStyle);

                amountKeyboard.setKeyCodeListener(new KeyboardManager.KeyCodeListener() {
                    @Override
                    public void onKeyCode(int keyCode) {
                        switch (keyCode) {
                            case -3:
                                // Submit from the keyboard is delayed by 100 ms. It re-checks that
                                // the view is attached before closing the keyboard and submitting,
                                // so a fragment torn down in that gap is skipped.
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
                            // Key codes -14, -13, -12 and -11 match the all, half, one-third and
                            // one-fourth position buttons, which call setPosition with 1 to 4.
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
     * Reads an optional JSON string "trade_business_data" from the arguments. The stock is loaded
     * only when both stock_code and market are non-empty. Malformed JSON is logged and otherwise
     * ignored.
     */
    private void handleBusinessData() {
        Bundle arguments = getArguments();
        String businessDataStr = arguments.getString("trade_business_data", "");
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
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Page type 0 only restyles the four step buttons with the buy background. Page type 1
     * recolors fields, lines and position buttons with the sell color, and changes the max label
     * to 可卖 (sellable) and the submit text to 卖出 (sell). The presenter is told buy or sell before
     * any restyling.
     */
    private void initRes() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPageType = arguments.getInt("page_type");
            mPresenter.setIsBuy(mPageType == 0);
            switch (mPageType) {
                case 0:
                    mTvPriceAdd.setBackgroundResource(R.drawable.tn_shape_entrust_bg_buy_1dp);
                    mTvPriceReduce.setBackgroundResource(R.drawable.tn_shape_entrust_bg_buy_1dp);
                    mTvAmountAdd.setBackgroundResource(R.drawable.tn_shape_entrust_bg_buy_1dp);
                    mTvAmountReduce.setBackgroundResource(R.drawable.tn_shape_entrust_bg_buy_1dp);
                    break;
                case 1:
                    mTvStockAccount.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mEdtStockCode.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvPriceReduce.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvPriceReduce.setTextColor(getColor(R.color.tn_tk_sell_main_color));

                    mTvPriceAdd.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvPriceAdd.setTextColor(getColor(R.color.tn_tk_sell_main_color));

                    mLinePriceTop.setBackgroundResource(R.color.tn_tk_sell_main_color);
                    mLinePriceBottom.setBackgroundResource(R.color.tn_tk_sell_main_color);

                    mViewMarketOrder.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);

                    mTvAmountAdd.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvAmountAdd.setTextColor(getColor(R.color.tn_tk_sell_main_color));

                    mTvAmountReduce.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);
                    mTvAmountReduce.setTextColor(getColor(R.color.tn_tk_sell_main_color));

                    mLineAmountTop.setBackgroundResource(R.color.tn_tk_sell_main_color);
                    mLineAmountBottom.setBackgroundResource(R.color.tn_tk_sell_main_color);

                    mTvPositionAll.setTextColor(getResources().getColorStateList(R.color.tn_color_entrust_position_text_sell));
                    mTvPositionHalf.setTextColor(getResources().getColorStateList(R.color.tn_color_entrust_position_text_sell));
                    mTvPositionOneThird.setTextColor(getResources().getColorStateList(R.color.tn_color_entrust_position_text_sell));
                    mTvPositionOneFourth.setTextColor(getResources().getColorStateList(R.color.tn_color_entrust_position_text_sell));

                    mTvPositionAll.setBackgroundResource(R.drawable.tn_selector_bg_entrust_position_sell);
                    mTvPositionHalf.setBackgroundResource(R.drawable.tn_selector_bg_entrust_position_sell);
                    mTvPositionOneThird.setBackgroundResource(R.drawable.tn_selector_bg_entrust_position_sell);
                    mTvPositionOneFourth.setBackgroundResource(R.drawable.tn_selector_bg_entrust_position_sell);

                    mTvSubmit.setBackgroundResource(R.drawable.tn_selector_bg_entrust_submit_sale);
                    mTvMaxTip.setText("可卖");
                    mTvSubmit.setText("卖出");
                    break;
            }
        }
    }

    /**
     * Each field watcher forwards the new text to the service, recomputes that field's flag, and
     * then updates submit. Also wires fuzzy-result clicks, position-row clicks and quote-level
     * clicks.
     */
    private void registerViewListener() {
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
                // On the buy page, a price that parses to zero or less is not forwarded;
                // setMaxAmount(null) blanks the max instead. For example, "0" on the buy page
                // blanks the max, while "0" on the sell page is forwarded. Empty or unparseable
                // text such as "." is always forwarded.
                if(!TextUtils.isEmpty(s)){
                    try {
                        double aDouble = Double.parseDouble(s.toString());
                        if(aDouble <= 0 && mPageType == 0){
                            setMaxAmount(null);
                        }else {
                            mHelper.getEntrustService().onEntrustPriceChange(s.toString());
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                        mHelper.getEntrustService().onEntrustPriceChange(s.toString());
                    }
                }else {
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

        // A tapped fuzzy result is handed to the service, which handles the selection.
        mFuzzyQueryAdapter.setOnItemClickListener((view, viewHolder, position) -> {
            StockFuzzyBean stockFuzzyBean = mFuzzyQueryAdapter.getDataList().get(position);
            mHelper.getEntrustService().selectFuzzyStock(stockFuzzyBean);
        });

        // A tapped holding loads its code and the market converted from its exchange type, passing
        // a null stock type. On the sell page, the holding's stock account is then stored as a tag
        // on the code field. A statistics event with an id that depends on the page type follows.
        getAdapter().setOnItemClickListener((view, viewHolder, position) -> {
            PositionBean positionBean = getAdapter().getDataList().get(position);
            onTransmitStockInfo(positionBean.getStock_code(),
                    positionBean.getStock_name(),
                    StockInfoTool.transferMarket(positionBean.getExchange_type()),
                    null);

            if(mPageType==1){
                mEdtStockCode.setTag(mTagStockAccount, positionBean.getStock_account());
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("i_change_name", "持仓列表");
            hashMap.put("i_change_to", positionBean.getStock_name());
            if (mPageType == 0) {
                TradeStatisticAgent.getmStatisticEvent()
                        .putAll("hldjnew.cfb.trade.101163", "hldjnew.cfb.0.104", hashMap);
            } else {
                TradeStatisticAgent.getmStatisticEvent()
                        .putAll("hldjnew.cfb.trade.101200", "hldjnew.cfb.0.104", hashMap);
            }
        });

        // Levels whose price is empty are ignored. Otherwise the price goes into the price field
        // with the scale animation and the level index is logged.
        mWudang.setOnWudangClickListener((selectData, position) -> {
            if (!TextUtils.isEmpty(selectData.getPrice())) {
                setEntrustPrice(selectData.getPrice());
                priceInputEvent(position);
            }
        });

    }

    /**
     * Maps a price source index to a label for the statistics event. Indexes 0 to 4 are sell
     * levels five to one, 5 to 9 are buy levels one to five, 10 is limit-up and 11 is limit-down.
     * Any other index sends the event with only i_change_name.
     */
    private void priceInputEvent(int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("i_change_name", "价格带入");
        switch (position) {
            case 0:
                hashMap.put("i_change_to", "卖五价");
                break;
            case 1:
                hashMap.put("i_change_to", "卖四价");
                break;
            case 2:
                hashMap.put("i_change_to", "卖三价");
                break;
            case 3:
                hashMap.put("i_change_to", "卖二价");
                break;
            case 4:
                hashMap.put("i_change_to", "卖一价");
                break;
            case 5:
                hashMap.put("i_change_to", "买一价");
                break;
            case 6:
                hashMap.put("i_change_to", "买二价");
                break;
            case 7:
                hashMap.put("i_change_to", "买三价");
                break;
            case 8:
                hashMap.put("i_change_to", "买四价");
                break;
            case 9:
                hashMap.put("i_change_to", "买五价");
                break;
            case 10:
                hashMap.put("i_change_to", "涨停");
                break;
            case 11:
                hashMap.put("i_change_to", "跌停");
                break;
        }

        if (mPageType == 0) {
            TradeStatisticAgent.getmStatisticEvent()
                    .putAll("hldjnew.cfb.trade.101157", "hldjnew.cfb.0.104", hashMap);
        } else {
            TradeStatisticAgent.getmStatisticEvent()
                    .putAll("hldjnew.cfb.trade.101194", "hldjnew.cfb.0.104", hashMap);
        }
    }

    /**
     * Restarts position and quote refreshing and the chart view when the fragment becomes visible.
     * The quote refresh needs both presenter and helper.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (mPresenter!=null){
            mPresenter.returnRefreshPosition();
            if (mHelper != null) {
                mHelper.getEntrustService().returnRefreshWudang();
            }
        }
        if (mTimeSharingPlanView!=null){
            TradeView.getITradeViewAction().startView(mTimeSharingPlanView);
        }
    }

    /**
     * Suspends refreshing and stops the chart view. The service's trade data is cleared whenever
     * the helper exists, whatever the presenter's state.
     */
    @Override
    protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();
        if (mPresenter!=null) {
            mPresenter.hangupPosition();
            if (mHelper != null) {
                mHelper.getEntrustService().hangupWudang();
            }
        }
        if (mTimeSharingPlanView!=null){
            TradeView.getITradeViewAction().stopView(mTimeSharingPlanView);
        }
        if (mHelper!=null){
            mHelper.getEntrustService().clearTradeData();
        }
    }

    /**
     * Refreshes only when the fragment is visible to the user. It also refreshes stock-account
     * authority info for "A", subscribing without handling the result.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && mPresenter != null) {
            mPresenter.returnRefreshPosition();
            TradeLoginManager.getInstance().refreshStockAccountAuthorInfo("A").subscribe();

            if (mHelper != null) {
                mHelper.getEntrustService().returnRefreshWudang();
            }

        }
    }

    /**
     * Forwards an icon-triggered position refresh to the presenter when one exists.
     */
    @Override
    public void refreshPositionNormalEntrust() {
        if (mPresenter != null) {
            mPresenter.refreshPositionByIcon();
        }
    }

    /**
     * Suspends position and quote refreshing on every pause, unlike onResume, which refreshes only
     * when the fragment is visible.
     */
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

    private void syncAmountLegal() {
        mAmountLegal = !TextUtils.isEmpty(getEntrustAmount());
    }

    private void syncPriceLegal() {
        mPriceLegal = !TextUtils.isEmpty(getEntrustPrice());
    }

    /**
     * The code must be exactly six characters after trimming. "12345" fails and "123456" passes.
     */
    private void syncStockLegal() {
        mStockLegal = !TextUtils.isEmpty(getStockCode()) && getStockCode().length() == 6;
    }

    /**
     * Called after each field change so the button follows all three flags. setCurMarketLimit
     * updates the price flag without calling this method.
     */
    private void syncSubmitState() {
        if (mStockLegal && mPriceLegal && mAmountLegal) {
            mTvSubmit.setEnabled(true);
        } else {
            mTvSubmit.setEnabled(false);
        }
    }

    /**
     * Turns the pull-to-refresh header into a reveal for the time-sharing chart. The refresh
     * listener is empty, so pulling loads no data. The drag rate of 0.6 damps the pull, and the
     * header may be dragged to 1.5 times its height.
     */
    private void initTimeSharingPlan() {
        RefreshLayout refresh = getRefresh();
        if (refresh != null) {
            refresh.setEnableRefresh(true);
            //下拉阻尼模式
            refresh.setDragRate(0.6f);
            refresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                }
            });
            refresh.setHeaderMaxDragRate(1.5f);

            mTimeSharingPlanView = mHelper.getEntrustService().getTimeSharingPlan(_mActivity);
            // Tapping the chart only logs an event, using a different event id for each page type.
            TradeView.getITradeViewAction().setOnClickListener(mTimeSharingPlanView, v -> {
                if (mPageType == 0) {
                    TradeStatisticAgent.getmStatisticEvent()
                            .put("hldjnew.cfb.trade.101165",
                                    "hldjnew.cfb.0.103",
                                    "i_group_name",
                                    "点击分时图");
                } else {
                    TradeStatisticAgent.getmStatisticEvent()
                            .put("hldjnew.cfb.trade.101202",
                                    "hldjnew.cfb.0.103",
                                    "i_group_name",
                                    "点击分时图");
                }
            });
            // The header is built by the service around the chart view, so the chart shows when
            // the header is pulled open.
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

                // A successful finish restores the show-chart icon. The slide event is logged
                // whether or not the finish succeeded.
                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {
                    if (success) {
                        mCharImage.setImageResource(R.drawable.ic_trade_show_chartview);
                    }
                    if (mPageType == 0) {
                        TradeStatisticAgent.getmStatisticEvent()
                                .put("hldjnew.cfb.trade.101164", "hldjnew.cfb.0.103",
                                        "i_group_name", "下滑分时图");
                    } else {
                        TradeStatisticAgent.getmStatisticEvent()
                                .put("hldjnew.cfb.trade.101201", "hldjnew.cfb.0.103",
                                        "i_group_name", "下滑分时图");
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

                // Switches the icon to the hide-chart image once the layout reports a refresh,
                // meaning the chart is open.
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mCharImage.setImageResource(R.drawable.ic_trade_hide_chartview);
                }

                @Override
                public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

                }
            });
        }
    }

    /**
     * An empty code is ignored. After init, only the code and market reach queryStock and the
     * buffer is cleared. Before init, all four values are buffered, and a later call replaces an
     * earlier one. setPagePostion runs in both branches.
     */
    public void onTransmitStockInfo(String stockCode, String stockName, String market, String stockType) {
        if (!TextUtils.isEmpty(stockCode)) {
            if (mAfterInitPage && mHelper != null) {
                mHelper.getEntrustService().queryStock(stockCode, market);
                mTransmitStockInfo = null;
            } else {
                mTransmitStockInfo = new Bundle();
                mTransmitStockInfo.putString("stockCode", stockCode);
                mTransmitStockInfo.putString("stockName", stockName);
                mTransmitStockInfo.putString("market", market);
                mTransmitStockInfo.putString("stockType", stockType);
            }
            setPagePostion();
        }
    }

    @Override
    public String getStockCode() {
        return mEdtStockCode.getText().toString().trim();
    }

    @Override
    public String getStockName() {
        return mTvStockName.getText().toString();
    }

    /**
     * setText triggers the code watcher, so the service sees the new code and the flags update.
     * The cursor is moved to the end of the text.
     */
    @Override
    public synchronized void setStockCode(String stockCode) {
        mEdtStockCode.setText(stockCode);
        if (stockCode != null) mEdtStockCode.setSelection(stockCode.length());
    }

    @Override
    public String getEntrustPrice() {
        return mEdtPrice.getText().toString().trim();
    }

    /**
     * Dismisses the shared KeyboardManager instance when one exists.
     */
    @Override
    public void closeKeyboard() {
        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        if (keyboardManager != null){
            keyboardManager.dismiss();
        }
    }

    @Override
    public void requestFocusAmount() {
        mEdtAmount.requestFocus();
    }

    /**
     * Dismisses either picker only if it exists and is showing.
     */
    @Override
    public void closePicker() {
        if (mStockAccountPicker != null && mStockAccountPicker.isShowing()) {
            mStockAccountPicker.dismiss();
        }
        if (mEntrustTypePicker != null && mEntrustTypePicker.isShowing()) {
            mEntrustTypePicker.dismiss();
        }
    }

    /**
     * Accepts null or a price of up to 9 characters. Anything longer is dropped and the old text
     * stays. For example, "1234.5678" is set but "12345.6789" is ignored. The text is applied
     * through the scale animation, and the cursor moves to the end.
     */
    @Override
    public void setEntrustPrice(String entrustPrice) {
        if (entrustPrice == null || entrustPrice.length() <= 9) {
            AnimUtil.scaleAnimWithSetText(mEdtPrice, entrustPrice, 22, 16);
            if (entrustPrice != null) mEdtPrice.setSelection(mEdtPrice.getText().length());
        }
    }

    /**
     * Null checks let this run safely against a view that has been unbound.
     */
    @Override
    public void setTradeState(String tradeState, String tradeStateName) {
        if (mTvTradeType != null) {
            mTvTradeType.setText(tradeState);
        }
        if (mTvNew != null) {
            mTvNew.setText(tradeStateName);
        }
    }

    /**
     * Uses the same 9-character limit as setEntrustPrice but sets the text directly, without the
     * animation.
     */
    @Override
    public void setEntrustPriceByButton(String entrustPrice) {
        if (entrustPrice == null || entrustPrice.length() <= 9) {
            mEdtPrice.setText(entrustPrice);
            if (entrustPrice != null) mEdtPrice.setSelection(mEdtPrice.getText().length());
        }
    }

    @Override
    public void setTimeSharingPlanViewData(String code, String market, String type) {
        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().setData(mTimeSharingPlanView, code, market, type);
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

    /**
     * Allows up to 12 characters and sets the text directly. setEntrustAmountByButton uses the
     * same limit with the scale animation.
     */
    @Override
    public void setEntrustAmount(String entrustAmount) {
        if (entrustAmount == null || entrustAmount.length() <= 12) {
            mEdtAmount.setText(entrustAmount);
            if (entrustAmount != null) mEdtAmount.setSelection(mEdtAmount.getText().length());
        }
    }

    @Override
    public void setEntrustAmountByButton(String entrustAmount) {
        if (entrustAmount == null || entrustAmount.length() <= 12) {
            AnimUtil.scaleAnimWithSetText(mEdtAmount, entrustAmount, 22, 16);
            if (entrustAmount != null) mEdtAmount.setSelection(mEdtAmount.getText().length());
        }
    }

    /**
     * Formats the submit text as the title plus the amount in parentheses. For example, "12.50" on
     * the buy page gives "买入(¥12.50)", while an empty or null amount gives just "买入".
     */
    @Override
    public void setTotalBalance(String totalBalance) {
        String preText = "%s(¥%s)";
        String title = mPageType == 0 ? "买入" : "卖出";
        if (TextUtils.isEmpty(totalBalance)) {
            preText = "%s%s";
            totalBalance = "";
        }
        mTvSubmit.setText(String.format(preText, title, totalBalance));
    }

    /**
     * On the buy page, the max is shown only while the current price parses above zero. An empty
     * or unparseable price counts as 0, so "" or "abc" blanks it. The sell page shows the given
     * value as is.
     */
    @Override
    public void setMaxAmount(String maxAmount) {
        if (mPageType == 0) {
            double price = 0;
            try {
                price = Double.parseDouble(getEntrustPrice());
            } catch (NumberFormatException e) {
                ThrowableExtension.printStackTrace(e);
            }
            if (price > 0) {
                mTvMaxAmount.setText(maxAmount);
            } else {
                mTvMaxAmount.setText(null);
            }
        } else {
            mTvMaxAmount.setText(maxAmount);
        }
    }


    /**
     * Shows a message dialog with a blue confirm button. The title is shown only when it is
     * non-empty.
     */
    @Override
    public void showToast(String text, String title) {
        TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
        if (!TextUtils.isEmpty(title)) {
            mDialog.setTitleVisibility(true);
            mDialog.setTitleText(title);
        }
        mDialog.setContentText(text);
        mDialog.setConfirmColor(_mActivity
                .getResources().getColor(R.color.trade_blue));
        mDialog.show();
    }

    /**
     * Falls back to the initializer's current activity when the fragment has no activity.
     */
    @Override
    public Activity getViewContext() {
        return _mActivity == null ? JalvirexInitializer.getInstance().getCurActivity() : _mActivity;
    }

    /**
     * An empty code field hides the popup whatever list arrives. A null list is treated as empty.
     * The data is set before the visibility check, and the popup is shown anchored to the code
     * field only when it has results and is not already showing.
     */
    @Override
    public void showStockList(List<StockFuzzyBean> fuzzyList) {
        if (getStockCode().length() == 0) {
            mFuzzyQueryPopWindow.dismiss();
        } else {
            if (fuzzyList == null) {
                fuzzyList = new ArrayList<>();
            }

            mFuzzyQueryPopWindow.setDataList(fuzzyList);
            if (fuzzyList.size() <= 0) {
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
    public void setStockName(String name) {
        mTvStockName.setText(name);
    }

    /**
     * The contrast price is set before the data so the refresh uses the new reference.
     */
    @Override
    public void showWudangInfo(List<WudangView.WudangData> dataList, double contrastPrice) {
        if (mWudang != null) {
            mWudang.setContrastData(contrastPrice);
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
    public void setStockUnitName(String stockUnitName) {
        mTvStockUnit.setText(stockUnitName);
    }



    @Override
    public void setUpLimit(String upPrice) {
        mTvPriceUp.setText(upPrice);
    }

    @Override
    public void setDownLimit(String downPrice) {
        mTvPriceDown.setText(downPrice);
    }

    /**
     * Writes both price labels and reapplies the price length filter.
     */
    @Override
    public void setNowPrice(String nowPrice) {
        mTvPriceNow.setText(nowPrice);
        mTvPrice.setText(nowPrice);
        setStockPoint();
    }

    /**
     * Asks the service for a new max only when both the code and the price are filled in.
     */
    @Override
    public void onUpdateMaxAmount() {
        if (!TextUtils.isEmpty(getStockCode()) && !TextUtils.isEmpty(getEntrustPrice())) {
            mHelper.getEntrustService().updateMaxAmount();
        }
    }

    /**
     * Resets the form to its empty state. Clearing the order-type text lets onGetMarketLimitInfo
     * choose a default again. setStockIcon(-1, null) hides the badge, and the account tag is reset
     * to "".
     */
    @Override
    public void clearEntrustView() {
        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().clearData(mTimeSharingPlanView);
        }

        mCurMarketLimit = null;
        mTvMarketOrderType.setText(null);

        setStockName(null);
        clearWudang();

        setEntrustPrice(null);
        setEntrustAmount(null);
        setMaxAmount(null);
        setUpLimit(null);
        setNowPrice(null);
        setStockIcon(-1, null);
        setDownLimit(null);
        setNowPrice(null);

        setTotalBalance(null);
        setTradeState("--", "最新");

        mEdtStockCode.setTag(mTagStockAccount,"");

    }

    /**
     * Applies the first order type only while none is displayed, so a choice the user already made
     * is kept.
     */
    @Override
    public void onGetMarketLimitInfo(List<EntrustType> marketEntrustType) {
        if (TextUtils.isEmpty(mTvMarketOrderType.getText().toString())) {
            if (marketEntrustType != null && marketEntrustType.size() > 0) {
                setCurMarketLimit(marketEntrustType.get(0));
                mHelper.getEntrustService().onChangeEntrustBs(marketEntrustType.get(0).getEntrustBs(),
                        marketEntrustType.get(0).getEntrustTypeName());
            }
        }
    }

    /**
     * Displays the type's remarks and re-syncs the price flag. A null argument would throw at
     * getRemarks.
     */
    private void setCurMarketLimit(EntrustType marketLimit) {
        mCurMarketLimit = marketLimit;
        mTvMarketOrderType.setText(marketLimit.getRemarks());
        syncPriceLegal();
    }

    /**
     * Replaces any existing price filters with a single 12-character length limit.
     */
    private void setStockPoint() {
        mEdtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
    }

    @Override
    public String getEntrustTypeName() {
        return mCurMarketLimit != null ? mCurMarketLimit.getEntrustTypeName() : "";
    }

    /**
     * Shows no dialog and returns false for every order.
     */
    @Override
    public boolean showOrderDialog(EntrustConfirmDialog.EntrustConfirmData orderData) {
        return false;
    }

    @Override
    public void showLoading(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(_mActivity);
        }
        mLoadingDialog.show(text);
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Passes only the first account of a non-empty list to the service.
     */
    @Override
    public void onGetStockAccount(List<StockAccountInfo> stockAccountList) {
        if (stockAccountList != null && stockAccountList.size() > 0) {
            StockAccountInfo stockAccountInfo = stockAccountList.get(0);
            mHelper.getEntrustService().updateStockAccount(stockAccountInfo);
        }
    }

    /**
     * Exchange types "0" to "3" label the account as 深A, 深B, 沪A or 沪B. Other values, or null, give
     * an empty label. The label and account are joined with two spaces, so "2" gives "沪A  "
     * followed by the account.
     */
    @Override
    public void setStockAccount(StockAccountInfo stockAccountInfo) {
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
    public void showCDRDialog(int permission) {
        super.showCDRDialog(permission);
    }

    /**
     * Types 8 and 9 show a CDR badge, 10 and 11 show 创新, and 15, 16 or board code "K" show 科创 in
     * its own text color. Anything else, such as -1, hides the badge and clears its text.
     */
    @Override
    public void setStockIcon(int stockType, String boardCode) {
        if (8 == stockType || 9 == stockType) {
            mTvStockIcon.setVisibility(View.VISIBLE);
            mTvStockIcon.setText("CDR");
            mTvStockIcon.setBackgroundResource(R.drawable.tn_shape_stock_icon_cdr);
        } else if (10 == stockType || 11 == stockType) {
            mTvStockIcon.setVisibility(View.VISIBLE);
            mTvStockIcon.setText("创新");
            mTvStockIcon.setBackgroundResource(R.drawable.tn_shape_stock_icon_innovate);
        } else if (15 == stockType || stockType == 16 || "K".equals(boardCode)) {
            mTvStockIcon.setVisibility(View.VISIBLE);
            mTvStockIcon.setText("科创");
            mTvStockIcon.setTextColor(getResources().getColor(R.color.tn_kc_label_color));
            mTvStockIcon.setBackgroundResource(R.drawable.tn_shape_stock_icon_kc);
        } else {
            mTvStockIcon.setVisibility(View.GONE);
            mTvStockIcon.setText("");
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, stating that non-STAR stocks cannot take
     * after-hours fixed-price orders. Button clicks are forwarded to the given listener, and a
     * null listener makes them do nothing.
     */
    @Override
    public void showLinkKCDialog(TradeBaseDialog.OnClickListener onClickListener) {
        String message = "非科创板标的，无法进行盘后固定价格交易委托";
        TradeMessageDialog tradeMessageDialog = new TradeMessageDialog(_mActivity);
        tradeMessageDialog.setContentText(message);
        tradeMessageDialog.setContentColor(_mActivity.getResources().getColor(R.color.trade_black));
        tradeMessageDialog.setCancelable(false);
        tradeMessageDialog.setCanceledOnTouchOutside(false);
        tradeMessageDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {
                if (onClickListener != null) {
                    onClickListener.onClickCancel(dialog);
                }
            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                if (onClickListener != null) {
                    onClickListener.onClickConfirm(dialog);
                }
            }
        });
        tradeMessageDialog.show();
    }

    @Override
    public String getCurrentPageType() {
        return "after";
    }

    /**
     * Returns the tag set from a sell-page position click. It is null if no tag was ever set and
     * "" after clearEntrustView.
     */
    @Override
    public String getStockAccountFromPosition() {
        return (String)mEdtStockCode.getTag(mTagStockAccount);
    }

    /**
     * Unbinds the views, detaches the helper and destroys the chart view, each only if present.
     */
    @Override
    public void onDestroyView() {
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

    /**
     * Opens the account picker only when the service supports account switching. The current
     * account is preselected only if it is found in the reloaded list.
     */
    @OnClick(R.id.tv_stock_account)
    public void onMTvStockAccountClicked() {
        if (mHelper.getEntrustService().checkSupportStockAccountState()) {
            mPickerStockAccountList = mHelper.getEntrustService().getStockAccountList();
            if (mStockAccountPicker != null) {
                mStockAccountPicker.setPicker(mPickerStockAccountList);

                if (mCurStockAccount != null) {
                    int index = mPickerStockAccountList.indexOf(mCurStockAccount);
                    if (index >= 0) {
                        mStockAccountPicker.setSelectOptions(index);
                    }
                }
                mStockAccountPicker.show();
            }
        }
    }

    @OnClick(R.id.tv_price_reduce)
    public void onMTvPriceReduceClicked() {
        mHelper.getEntrustService().reduceEntrustPrice();
    }

    @OnClick(R.id.tv_price_add)
    public void onMTvPriceAddClicked() {
        mHelper.getEntrustService().addEntrustPrice();
    }

    /**
     * Reloads the order types each time the picker opens, and opens nothing when the list is null
     * or empty. The current type is preselected by list position when it is present.
     */
    @OnClick(R.id.view_market_order)
    public void onMViewMarketOrderClicked() {
        mMarketOrderType = mHelper.getEntrustService().getMarketOrderType();
        if (mMarketOrderType != null && mMarketOrderType.size() > 0) {
            mEntrustTypePicker.setPicker(mMarketOrderType);
            if (mCurMarketLimit != null) {
                int index = mMarketOrderType.indexOf(mCurMarketLimit);
                if (index >= 0) {
                    mEntrustTypePicker.setSelectOptions(index);
                }
            }
            mEntrustTypePicker.show();
        }
    }

    @OnClick(R.id.tv_amount_reduce)
    public void onMTvAmountReduceClicked() {
        mHelper.getEntrustService().reduceEntrustAmount();
    }

    /**
     * Copies the latest price label into the price field. setText runs the price watcher, so the
     * service and flags update as they would for typing.
     */
    @OnClick(R.id.tv_new)
    public void onMTvNewPriceClicked() {
        mEdtPrice.setText(mTvPrice.getText().toString());
    }

    @OnClick(R.id.tv_amount_add)
    public void onMTvAmountAddClicked() {
        mHelper.getEntrustService().addEntrustAmount();
    }

    /**
     * The position buttons pass 1, 2, 3 and 4 for all, half, one third and one fourth. The
     * matching keyboard keys call these same methods.
     */
    @OnClick(R.id.tv_position_all)
    public void onMTvPositionAllClicked() {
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

    /**
     * Fills in the limit-up price and logs index 10. The limit-down button logs 11, and the
     * latest-price button logs nothing.
     */
    @OnClick(R.id.tv_price_up)
    public void onMTvPriceUpClicked() {
        setEntrustPrice(mTvPriceUp.getText().toString());
        priceInputEvent(10);
    }

    @OnClick(R.id.tv_price_down)
    public void onMTvPriceDownClicked() {
        setEntrustPrice(mTvPriceDown.getText().toString());
        priceInputEvent(11);
    }

    @OnClick(R.id.tv_price_now)
    public void onMTvPriceNowClicked() {
        setEntrustPrice(mTvPriceNow.getText().toString());
    }

    /**
     * Closes the keyboard and submits at once, without the 100 ms delay and attached check used by
     * the keyboard's confirm key.
     */
    @OnClick(R.id.btn_submit)
    public void onMBtnSubmitClicked() {
        closeKeyboard();
        mHelper.getEntrustService().submit();
    }
}
