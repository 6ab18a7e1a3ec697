/*
 * Builds a buy or sell order-entry screen that acts as the view for an EntrustContract presenter.
 * It forwards edits of the stock code, price and amount fields to the presenter, which
 * recalculates totals, maximum amounts and formatted prices and pushes results back through the
 * setter methods. Stock code edits either run a fuzzy lookup or, once six characters are typed, an
 * exact query whose single match becomes the presenter's stock data, after which a periodic Wudang
 * refresh feeds the WudangView while the fragment is visible. setPresenter must be called before
 * the view is created, and views are bound only in lazyLoad, which also replays any stock info
 * passed in earlier. Page types 0, 2, 4 and 7 get buy styling, 1, 3, 5 and 6 get sell styling, and
 * any other type throws.
 */
package com.jalvirex.android.trade_credit.module.order;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.tool.WudangdRefresh;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_base.tool.fuzzyquery.StockFuzzyQueryManager;
import com.jalvirex.android.trade_base.util.Log4Trade;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_base.view.ListPopupWindow;
import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.android.trade_base.view.WudangView;
import com.jalvirex.android.trade_entrust.EntrustContract;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.investdtzq.R;

import java.util.List;

/**
 * 买入卖出基类Fragment
 */
public class EntrustVoucherFragment<P extends EntrustContract.IPresenter> extends TradeBaseFragment
    implements EntrustContract.IView<P>, KeyboardManager.KeyCodeListener,
    ListPopupWindow.OnItemClickListener<StockFuzzyBean>, WudangdRefresh.WudangRefreshListener {

    /**
     * Every text change here goes to onStockCodeChange; a length of exactly 6 is treated as a
     * complete code throughout this class.
     */
    @BindView(R.id.edt_stock_code)
    EditText mEdtStockCode;

    @BindView(R.id.edt_price)
    EditText mEdtPrice;

    /**
     * Its hint is the default text or, once a 6-character code is present, a buy or sell prefix
     * followed by the presenter's maximum amount.
     */
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;

    /**
     * The limit and market toggles show the current choice by being disabled; the other one stays
     * enabled so it can be tapped.
     */
    @BindView(R.id.tv_limit_entrust)
    TextView mTvLimitEntrust;

    @BindView(R.id.tv_market_entrust)
    TextView mTvMarketEntrust;

    /**
     * The step buttons only ask the presenter to change the price; the new value comes back
     * through setEntrustPrice.
     */
    @BindView(R.id.tv_price_subtract)
    TextView mTvPriceSubtract;

    @BindView(R.id.tv_price_add)
    TextView mTvPriceAdd;

    @BindView(R.id.rl_amount)
    RelativeLayout mRlAmount;

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @BindView(R.id.tv_stock_name)
    TextView mTvStockName;

    @BindView(R.id.tv_stock_unit)
    TextView mTvStockUnit;

    /**
     * The up and down limit labels double as data: getLimitUp and getLimitDown parse their text
     * back into numbers.
     */
    @BindView(R.id.tv_limit_up)
    TextView mTvUpLimit;

    @BindView(R.id.tv_limit_down)
    TextView mTvDownLimit;

    /**
     * Container for subclass-supplied header views; it is null until lazyLoad binds the views,
     * hence the null checks in the header methods.
     */
    @BindView(R.id.ll_header)
    LinearLayout mLlEntrustHeader;

    /**
     * Visible in limit mode (switchEntrustType(0)), hidden in market mode.
     */
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;

    @BindView(R.id.tv_market_type)
    TextView mTvMarketType;

    /**
     * The market-type row is the opposite of the price row: shown only for switchEntrustType(1).
     */
    @BindView(R.id.rl_type)
    RelativeLayout mRlMarketType;

    @BindView(R.id.ll_entrust_type)
    LinearLayout mLlEntrustType;

    @BindView(R.id.tv_repay_type)
    TextView mRepayType;

    /**
     * Tapping one of its items fills the price field with that item's text.
     */
    @BindView(R.id.view_wudang)
    WudangView mViewWudang;
    /**
     * Code length seen on the previous change; an exact query runs only when the code reaches 6
     * from 5 or 3, e.g. typing the sixth digit of "60051".
     */
    private int mLastStockLength;// 股票代码长度
    /**
     * Holds stock info that arrived before lazyLoad finished, so lazyLoad can replay it; cleared
     * once applied.
     */
    private Bundle mTransmitStockInfo; // 暂存的买卖信息
    /**
     * True from the end of lazyLoad until onDestroyView; decides whether onTransmitStockInfo
     * applies the stock at once or stores it.
     */
    private boolean mIsFinishLoad;
    private int mPageType; // 当前页面类型
    /**
     * Set to false when a stock is passed in from outside so that writing its code does not pop up
     * fuzzy results; resetCanFuzzy turns it back on.
     */
    private boolean mCanFuzzy = true;//是否显示模糊查询

    /**
     * Supplied by setPresenter and needed before the view is created, because
     * createRabbetFragmentView attaches this view to it.
     */
    protected P mPresenter;

    /**
     * Optional listener told about a successful order; may stay null.
     */
    private EntrustAction mEntrustAction;
    /**
     * The three keyboards are built on a worker thread in initKeyboard, so they can still be null
     * shortly after initViews.
     */
    private KeyboardManager mAmountKeyboard;
    private KeyboardManager mStockCodeKeyboard;
    private KeyboardManager mPriceKeyboard;
    private StockFuzzyQueryManager mFuzzyQueryManager;
    private WudangdRefresh mWudangdRefresh;
    private View mRootView;
    /**
     * Cleared when a refresh starts and set again only by cancelWudangRefresh, so back-to-back
     * visible and resume calls start one refresh, not two.
     */
    private boolean mWudangCanRefresh = true; // 避免因为生命周期问题，导致onResume多次调用,而引起多次刷新五档
    /** 页面差异化资源 */

    private int mEdtBackgroundRes;
    /**
     * These resource ids are filled by initPageRes from the page type and applied in initViews.
     */
    private int mEntrustTypeBackgroundRes;
    private int mBuyOrSellColor;
    private int mBtnBackgroundRes;
    private int mEdtAmountHintRes;
    private int mSubmitTextRes;
    private int mSubmitTotleTextRes;
    /**
     * Start time of the latest queryStock call; callbacks carrying a different time belong to an
     * older query and are ignored.
     */
    private long mFuzzyTime;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    public EntrustVoucherFragment() {

    }

    /**
     * Stores the page type under "page_type", which initData reads; the presenter must still be
     * set separately before the view is created.
     */
    public static <P extends EntrustContract.IPresenter> EntrustVoucherFragment<P> newFragment(int pageType) {
        EntrustVoucherFragment<P> mainFragment = new EntrustVoucherFragment<>();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    protected boolean lazyLoadEnable() {
        // Returning true makes the base class run lazyLoad, where all view binding and setup here
        // happens.
        return true;
    }

    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
        Bundle savedInstanceState) {
        // mPresenter must already be set here or this throws a NullPointerException.
        mPresenter.attachView(this);
        mRootView = super.createRabbetFragmentView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    protected void lazyLoad() {
        // Order matters: views are bound first, initData creates the query and refresh helpers
        // that setListeners registers on, and initViews needs the resources chosen in initData.
        super.lazyLoad();
        findViews(mRootView);
        initData();
        initViews();
        setListeners();
        mIsFinishLoad = true;
        // Stock info passed before loading is replayed now that views exist; onTransmitStockInfo
        // then takes its immediate path and clears the bundle.
        if (mTransmitStockInfo != null) {
            String stockCode = mTransmitStockInfo.getString("stockCode");
            String stockName = mTransmitStockInfo.getString("stockName");
            String market = mTransmitStockInfo.getString("market");
            String stockType = mTransmitStockInfo.getString("stockType");
            onTransmitStockInfo(stockCode, stockName, market, stockType);
        }

    }

    @Override
    protected int getFragmentViewRes() {
        return com.jalvirex.android.R.layout.te_fragment_entrust_voucher;
    }

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void initData() {
        // Needs the arguments set by newFragment; a fragment built without them has no bundle and
        // fails here.
        mPageType = getArguments().getInt("page_type");
        mPresenter.init(mPageType);
        initPageRes();
        mFuzzyQueryManager = new StockFuzzyQueryManager();
        mWudangdRefresh = new WudangdRefresh();
    }

    /** 初始化页面差异化资源 */
    private void initPageRes() {
        // The page type only chooses buy or sell styling and texts; both groups share the same
        // amount hint resource.
        switch (mPageType) {
            case 0:
            case 2:
            case 4:
            case 7: { // 买入页面
                mEdtBackgroundRes = com.jalvirex.android.R.drawable.te_shape_buy_edt_bg;
                mEntrustTypeBackgroundRes = com.jalvirex.android.R.drawable.te_selector_buy_entrust_way;
                mBuyOrSellColor = com.jalvirex.android.R.color.te_buy_main_color;
                mBtnBackgroundRes = com.jalvirex.android.R.drawable.te_shape_buy_submit;
                mEdtAmountHintRes = com.jalvirex.android.R.string.te_buy_or_sell_stock_amount_hint;
                mSubmitTextRes = com.jalvirex.android.R.string.te_buy_or_sell_buy_submit_text;
                mSubmitTotleTextRes = com.jalvirex.android.R.string.te_buy_or_sell_buy_submit_totle_text;
                break;
            }
            case 1:
            case 3:
            case 5:
            case 6: { // 卖出页面
                mEdtBackgroundRes = com.jalvirex.android.R.drawable.te_shape_sell_edt_bg;
                mEntrustTypeBackgroundRes = com.jalvirex.android.R.drawable.te_selector_sell_entrust_way;
                mBuyOrSellColor = com.jalvirex.android.R.color.te_sell_main_color;
                mBtnBackgroundRes = com.jalvirex.android.R.drawable.te_shape_sell_submit;
                mEdtAmountHintRes = com.jalvirex.android.R.string.te_buy_or_sell_stock_amount_hint;
                mSubmitTextRes = com.jalvirex.android.R.string.te_buy_or_sell_sell_submit_text;
                mSubmitTotleTextRes = com.jalvirex.android.R.string.te_buy_or_sell_sell_submit_totle_text;
                break;
            }
            default: {
                // Any page type outside 0 to 7 is rejected at setup.
                throw new RuntimeException("EntrustFragment:不是买入卖出类型");
            }
        }
    }

    @Override
    protected void setListeners() {
        // Empty item texts are skipped so a blank Wudang cell does not clear the price.
        mViewWudang.setOnItemClickListener(new WudangView.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {
                if (!TextUtils.isEmpty(data)) {
                    setEntrustPrice(data);
                }
            }
        });
        mEdtStockCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onStockCodeChange(s.toString());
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
                // The total is recalculated on each price change; on a buy page an empty price
                // restores the default amount hint instead of asking the presenter for a maximum
                // amount.
                mPresenter.calculateTotalBalance();
                if (TextUtils.isEmpty(s) && mPresenter.isBuy()) {
                    resetAmountHint();
                } else {
                    mPresenter.updateMaxAmount();
                }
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
                // Amount changes only affect the total shown on the submit button.
                mPresenter.calculateTotalBalance();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fuzzy popup selections come back to onItemClick, and refresh results to onGetWudangData,
        // onWudangRefresh and onWudangError.
        mFuzzyQueryManager.setOnItemClickListener(this);
        mWudangdRefresh.setWudangRefreshListener(this);
    }

    @Override
    protected void findViews(View contentView) {
        // The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,contentView);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initViews() {
        // Keyboard creation is started first but finishes asynchronously; the fields stay
        // unfocusable until it is done.
        initKeyboard();
        mEdtStockCode.setBackgroundResource(mEdtBackgroundRes);
        mTvLimitEntrust.setBackgroundResource(mEntrustTypeBackgroundRes);
        mTvMarketEntrust.setBackgroundResource(mEntrustTypeBackgroundRes);
        mLlPrice.setBackgroundResource(mEdtBackgroundRes);
        mRlAmount.setBackgroundResource(mEdtBackgroundRes);
        mTvLimitEntrust.setTextColor(getColor(mBuyOrSellColor));
        mTvMarketEntrust.setTextColor(getColor(mBuyOrSellColor));
        // A color id is passed as a background resource here, which is why ResourceType lint is
        // suppressed on this method.
        mTvPriceSubtract.setBackgroundResource(mBuyOrSellColor);
        mTvPriceAdd.setBackgroundResource(mBuyOrSellColor);
        mBtnSubmit.setBackgroundResource(mBtnBackgroundRes);
        mEdtAmount.setHint(mEdtAmountHintRes);
        mRlMarketType.setBackgroundResource(mEdtBackgroundRes);
        // Null makes the submit button show its plain text without a total.
        setTotleBalance(null);
        switch (mPageType) {
            // Page type 5 hides the entrust-type row and gives the amount row a 30dp top and 20dp
            // bottom margin instead.
            case 5:
                mLlEntrustType.setVisibility(View.GONE);
                LinearLayout.LayoutParams priceLp = (LinearLayout.LayoutParams) mRlAmount.getLayoutParams();
                int topMargin = (int) ScreenUtil.dpToPx(_mActivity, 30);
                int bottomMargin = (int) ScreenUtil.dpToPx(_mActivity, 20);
                priceLp.topMargin = topMargin;
                priceLp.bottomMargin = bottomMargin;
                break;
            default:
                break;
        }
        limitEditText();
    }

    private void initKeyboard() {
        // Keyboards are created on a ThreadManager worker, then enabling focus is posted to the
        // initializer's handler, and only if the view is still attached by then.
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                mStockCodeKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtStockCode, (short) 2);
                mPriceKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtPrice, (short) 3,
                    new TradeKeybordUtil.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        // When the price field loses focus with a non-empty price, the text is
                        // replaced by the presenter's formatted price.
                        if (!hasFocus && mPresenter.isViewAttached() && !TextUtils.isEmpty(getEntrustPrice())) {
                            String formatPrice = mPresenter.formatPrice();
                            setEntrustPrice(formatPrice);
                        }
                    }
                }, null);

                mAmountKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtAmount, (short) 6);
                // Shortcut keys on the amount keyboard arrive in onKeyCode.
                mAmountKeyboard.setKeyCodeListener(EntrustVoucherFragment.this);
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Making the fields focusable only after the keyboards exist keeps a tap
                        // from focusing a field whose keyboard is not ready.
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
     * Price filter example with getStockPoint() = 2: "." in an empty field becomes "0."; with
     * "12.34" the fraction ".34" has length 3, so typing after the dot is dropped while typing
     * before it is allowed; a second "." is always dropped; null keeps the input as typed.
     */
    private void limitEditText() {
        //限制输入价格的小数位数和最大长度
        InputFilter[] filters = new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                               int dend) {
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            String substring = dest.toString().substring(index);
                            int mLength = substring.length();
                            if (mLength == mPresenter.getStockPoint() + 1) {
                                if (dstart > index) {
                                    return "";
                                }
                            }
                            if (".".equals(source)) {
                                return "";
                            }
                        }
                        return null;
                    }
                },
                new InputFilter.LengthFilter(9)
        };
        // The 9-character length filter matches the 9-character check in setEntrustPrice.
        mEdtPrice.setFilters(filters);
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Becoming visible restarts the refresh; hiding, below, cancels it.
        reRefreshWudang();
    }

    @Override
    protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();
        cancelWudangRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume repeat the visible and hidden handling so the refresh also stops
        // when the activity goes to the background.
        cancelWudangRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        reRefreshWudang();
    }

    private void reRefreshWudang() {
        // Nothing refreshes until the presenter holds stock data; the code and market come from
        // that data, not from the text field.
        if (mPresenter != null && mPresenter.getStockFuzzyData() != null && mWudangCanRefresh) {
            mWudangCanRefresh = false;
            String market = mPresenter.getStockFuzzyData().getMarket();
            String code = mPresenter.getStockFuzzyData().getCode();
            refreshWudang(code, market);
        }
    }

    /** 移除顶部标题 */
    protected void releaseEntrustHeader() {
        // The header methods do nothing before lazyLoad has bound mLlEntrustHeader.
        if (mLlEntrustHeader != null) {
            mLlEntrustHeader.removeAllViews();
        }
    }

    /** 添加顶部自定义标题 */
    protected void addEntrustHeader(View view) {
        if (mLlEntrustHeader != null) {
            mLlEntrustHeader.addView(view);
        }
    }

    /** 添加顶部自定义标题 */
    protected void addEntrustHeader(View view, int index) {
        if (mLlEntrustHeader != null) {
            mLlEntrustHeader.addView(view,index);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mIsFinishLoad is false, so stock info passed in later is stored for the next
        // lazyLoad instead of being applied to unbound views.
        unbinder.unbind();
        mPresenter.detachView();
        mIsFinishLoad = false;
    }

    @OnClick(R.id.tv_limit_entrust)
    public void onMTvLimitEntrustClicked() {
        // Entrust type 0 is limit and 1 is market; the presenter is expected to answer through
        // switchEntrustType.
        mTvLimitEntrust.setEnabled(false);
        mTvMarketEntrust.setEnabled(true);
        mPresenter.changeEntrustType(0);
    }

    @OnClick(R.id.tv_market_entrust)
    public void onMTvMarketEntrustClicked() {
        mTvLimitEntrust.setEnabled(true);
        mTvMarketEntrust.setEnabled(false);
        mPresenter.changeEntrustType(1);
    }

    @OnClick(R.id.tv_price_subtract)
    public void onMTvPriceSubtractClicked() {
        mPresenter.subtractEntrustPrice();
    }

    @OnClick(R.id.tv_price_add)
    public void onMTvPriceAddClicked() {
        mPresenter.addEntrustPrice();
    }

    @OnClick(R.id.rl_type)
    public void onMRlMarketTypeClicked() {
        showEntrustTypeDialog();
    }

    @OnClick(R.id.btn_submit)
    public void onMBtnSubmitClicked() {
        // The presenter handles submission; showOrderDialog is the view method whose confirm
        // button later leads to orderEntrust.
        mPresenter.submitEntrust();
    }

    @OnClick(R.id.edt_stock_code)
    public void onEdtStockCodeClicked() {
        // Routing the click through onClickStockCode shows the custom keyboard when the field
        // already has focus.
        onClickStockCode();
    }

    @OnClick(R.id.tv_repay_type)
    public void onRepayClicked() {
        showRepayTypeDialog();
    }

    /**
     * Maps keyboard shortcut codes to amount positions: -14 to 1, -13 to 2, -12 to 3, -11 to 4;
     * e.g. -12 calls selectEntrustAmount(3), and any other code is ignored.
     */
    @Override
    public void onKeyCode(int keyCode) {
        int pos = 0;
        switch (keyCode) {
            case -14:
                pos = 1;
                break;
            case -13:
                pos = 2;
                break;
            case -12://半仓
                pos = 3;
                break;
            case -11://全仓
                pos = 4;
                break;
        }
        if (pos > 0) {
            mPresenter.selectEntrustAmount(pos);
        }
    }

    @Override
    public String getStockCode() {
        // The text getters trim whitespace, so a code of "600519 " still counts as 6 characters.
        return mEdtStockCode.getText().toString().trim();
    }

    @Override
    public String getEntrustPrice() {
        return mEdtPrice.getText().toString().trim();
    }

    @Override
    public String getEntrustAmount() {
        return mEdtAmount.getText().toString().trim();
    }

    @Override
    public void setTotleBalance(String balance) {
        // Null or empty shows the plain submit text; otherwise the balance is inserted into the
        // total-text format string.
        if (TextUtils.isEmpty(balance)) {
            mBtnSubmit.setText(mSubmitTextRes);
        } else {
            mBtnSubmit.setText(String.format(getString(mSubmitTotleTextRes), balance));
        }
    }

    @Override
    public void setEntrustPrice(String price) {
        // Prices longer than 9 characters are ignored, matching the field's length filter;
        // otherwise the caret is moved to the end of the new text.
        if (price.length() > 9) { //如果价格超过9位，拦截
            return;
        }
        mEdtPrice.setText(price);
        mEdtPrice.setSelection(price.length());
    }

    @Override
    public void resetAmountHint() {
        mEdtAmount.setHint(mEdtAmountHintRes);
    }

    @Override
    public void setEntrustType(String entrustType) {
        mTvMarketType.setText(entrustType);
    }

    @Override
    public String getEntrustType() {
        return mTvMarketType.getText().toString().trim();
    }

    /**
     * Values other than 0 and 1 leave both rows unchanged.
     */
    @Override
    public void switchEntrustType(int type) {
        if (type == 0) {
            mRlMarketType.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            mRlMarketType.setVisibility(View.VISIBLE);
            mLlPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEntrustAmount(String amount) {
        mEdtAmount.setText(amount);
        mEdtAmount.setSelection(amount.length());
    }

    @Override
    public void setStockCode(String stockCode) {
        mEdtStockCode.setText(stockCode);
        if (stockCode != null) {
            mEdtStockCode.setSelection(stockCode.length());
        }
    }

    @Override
    public void setStockName(String stockName) {
        mTvStockName.setText(stockName);
    }

    @Override
    public void setStockUnit(String stockUnit) {
        mTvStockUnit.setText(stockUnit);
    }

    @Override
    public void refreshWudang(String stockCode, String market) {
        // The configured interval is multiplied by 1000 before it is passed on, e.g. 3 becomes
        // 3000.
        int wudangRefreshInterval = TradeConfigManager.getInstance().getItemConfig().getWudangRefreshInterval();
        mWudangdRefresh.startRefreshWudang(stockCode, market, wudangRefreshInterval * 1000);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUpLimit(String upLimit) {
        mTvUpLimit.setText(upLimit);
    }

    @Override
    public void setDownLimit(String downLimit) {
        mTvDownLimit.setText(downLimit);
    }

    @Override
    public void releaseWudangView() {
        mViewWudang.release();
    }

    @Override
    public void cancelWudangRefresh() {
        // Resetting the guard lets the next visible or resume call start a new refresh.
        if (mWudangdRefresh != null) {
            mWudangCanRefresh = true;
            mWudangdRefresh.cancel();
        }
    }

    @Override
    public void clearLastStockLength() {
        // With the last length at 0, a later jump straight to 6 characters does not start an exact
        // query, since only 5 or 3 trigger it.
        mLastStockLength = 0;
    }

    @Override
    public void resetCanFuzzy() {
        this.mCanFuzzy = true;
    }

    @Override
    public void hideStockKeyboard() {
        // 隐藏键盘
        if (mStockCodeKeyboard != null) {
            mStockCodeKeyboard.dismiss();
        }
    }

    @Override
    public void showFuzzyPop(List<StockFuzzyBean> dataList) {
        mFuzzyQueryManager.setDataList(dataList);
        mFuzzyQueryManager.showPopwindow(mEdtStockCode);
    }

    @Override
    public void setEntrustAmountHint(String maxAmount) {
        // The hint is updated only for a complete 6-character code; sell pages and buy pages use
        // different prefixes before maxAmount.
        if (getStockCode().length() == 6) {
            switch (mPageType) {
                case 1:
                case 3:
                case 5:
                case 6: { // 卖出页面
                    mEdtAmount.setHint(getResString(com.jalvirex.android.R.string.tn_buy_or_sell_amount_sell_hint) + maxAmount);
                    break;
                }
                case 0:
                case 2:
                case 4:
                case 7: { // 买入页面
                    mEdtAmount.setHint(getResString(com.jalvirex.android.R.string.tn_buy_or_sell_amount_buy_hint) + maxAmount);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public double getLimitDown() {
        // Returns 0 when the label is empty or not a number, e.g. "10.50" gives 10.5 and "--"
        // gives 0.
        double price = 0;
        String downLimit = mTvDownLimit.getText().toString();
        if (!TextUtils.isEmpty(downLimit)) {
            try {
                price = Double.parseDouble(downLimit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return price;
    }

    @Override
    public double getLimitUp() {
        // Same parsing as getLimitDown, but any exception leaves the result at 0.
        double price = 0;
        String upLimit = mTvUpLimit.getText().toString();
        if (!TextUtils.isEmpty(upLimit)) {
            try {
                price = Double.parseDouble(upLimit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return price;
    }

    @Override
    public void hideAllKeyboard() {
        // Dismisses whatever keyboard the shared KeyboardManager instance holds, not just the
        // three fields' keyboards.
        if (KeyboardManager.getInstance() != null) {
            KeyboardManager.getInstance().dismiss();
        }
    }

    @Override
    public String getStockName() {
        return mTvStockName.getText().toString().trim();
    }

    @Override
    public void showOrderDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter) {
        // Confirming places the order only if this view is still attached to the presenter.
        EntrustConfirmDialog dialog = new EntrustConfirmDialog(_mActivity);
        dialog.setEntrustConfirmData(orderDataAdapter);
        dialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData confirmData) {
                if (mPresenter.isViewAttached()) {
                    mPresenter.orderEntrust();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void resetEntrustType() {

        // Restores limit mode: the limit toggle is disabled as the current choice and the
        // presenter is told type 0.
        mTvMarketEntrust.setEnabled(true);
        mTvLimitEntrust.setEnabled(false);
        mPresenter.changeEntrustType(0);
    }

    @Override
    public void onOrderSuccess() {
        // The order result is passed on only when a listener was set with setEntrustAction.
        if (mEntrustAction != null) {
            mEntrustAction.onOrdderSuccess();
        }
    }

    @Override
    public void onTransmitStockInfo(String stockCode, String stockName, String market, String stockType) {
        // Empty codes are ignored. When loaded, fuzzy lookup is switched off before setStockCode
        // so its watcher call does not open the popup, then the given market is used for the
        // query; stockName and stockType are only kept in the stored bundle.
        if (!TextUtils.isEmpty(stockCode)) {
            if (mIsFinishLoad) {
                mPresenter.clearViewWithoutStockCode();
                mCanFuzzy = false;
                setStockCode(stockCode);
                queryStock(stockCode, market);
                mTransmitStockInfo = null;
            } else {
                mTransmitStockInfo = new Bundle();
                mTransmitStockInfo.putString("stockCode", stockCode);
                mTransmitStockInfo.putString("stockName", stockName);
                mTransmitStockInfo.putString("market", market);
                mTransmitStockInfo.putString("stockType", stockType);
            }
        }
    }

    private void showEntrustTypeDialog() {
        // The dialog opens only for a full 6-character code and a non-empty type list; the chosen
        // string itself is passed to the presenter.
        final String[] entrustTypes = mPresenter.getEntrustTypeData();
        if (TextUtils.isEmpty(getStockCode())) {
            showToast("请先输入证券代码");
        } else if (getStockCode().length() < 6) {
            showToast("请先输入完整的证券代码");
        } else if (entrustTypes != null && entrustTypes.length > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
            builder.setItems(entrustTypes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.selectMarketEntrustType(entrustTypes[which]);
                }
            });
            builder.show();
        }
    }

    private void showRepayTypeDialog() {
        // Choosing a repay type only changes the label text; nothing is sent to the presenter.
        final String[] repayTypes = { "本息偿还", "息费偿还" };
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setItems(repayTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mRepayType.setText(repayTypes[which]);
            }
        });
        builder.show();
    }

    /**
     * 点击股票代码
     */
    private void onClickStockCode() {
        // Does nothing until the keyboard exists; if the field lacks focus it is clicked and
        // focused so its keyboard appears.
        if (mStockCodeKeyboard != null) {
            if (mEdtStockCode.hasFocus()) {
                mStockCodeKeyboard.show();
            } else {
                mEdtStockCode.performClick();
                mEdtStockCode.requestFocus();
            }
        }
    }

    /**
     * 股票代码变更回调
     *
     * @param stockCode 变更后的股票代码
     */
    private void onStockCodeChange(String stockCode) {

        // Example with fuzzy on: "60051" runs a fuzzy query and clears the view; "600519" with no
        // stock data hides the popup and keyboard and queries exactly because the last length was
        // 5; with fuzzy off only non-6 lengths clear the view and the last length is not updated.
        if (!mPresenter.isViewAttached() || stockCode == null) {
            return;
        }
        int curStockLength = stockCode.length();// 变更后股票代码的长度

        if (!mCanFuzzy) {
            if (curStockLength != 6) {
                mPresenter.clearViewWithoutStockCode();
            }
        } else {
            if (curStockLength == 0) {// 股票内容为空
                mFuzzyQueryManager.dismissPopwindow();
                mPresenter.clearViewWithoutStockCode();
            } else if ((curStockLength != 6) && (curStockLength > 0)) {// 当股票代码长度不为6时,执行模糊查询
                mFuzzyQueryManager.execQuery(stockCode, mEdtStockCode);
                mPresenter.clearViewWithoutStockCode();
            } else if (curStockLength == 6 && mPresenter.getStockFuzzyData() == null) {
                mFuzzyQueryManager.dismissPopwindow();
                hideStockKeyboard();
                // 当股票代码长度为6时，执行精确查询
                if (mLastStockLength == 5 || mLastStockLength == 3) {
                    queryStock(stockCode, null);
                }
            }
            mLastStockLength = curStockLength;
        }
    }
    /**
     * Each call stamps mFuzzyTime, and both callbacks compare against it so only the newest
     * query's result is applied.
     */
    private void queryStock(String stockCode, String market) {
        long time = System.currentTimeMillis();
        mFuzzyTime = time;
        mFuzzyQueryManager.execQuery(stockCode, mEdtStockCode, market, new StockFuzzyQueryManager.FuzzyQueryCallback() {
            @Override
            public void onSuccess(String searchKey, List<StockFuzzyBean> data) {
                if (mPresenter.isViewAttached()) {
                    if (mFuzzyTime != time) {
                        Log4Trade.d("trade_>>>>请求被覆盖，不执行操作");
                        return;
                    }
                    String stockCode = getStockCode();
                    // Results for a code the user has since edited are dropped; more than one
                    // match opens the popup, exactly one becomes the stock data, and none asks the
                    // presenter to query further.
                    if (searchKey.equals(stockCode)) {
                        if (data.size() > 1) {
                            mFuzzyQueryManager.setDataList(data);
                            mFuzzyQueryManager.showPopwindow(mEdtStockCode);
                        } else if (data.size() == 1) {
                            StockFuzzyBean fuzzyQueryBean = data.get(0);
                            mPresenter.setStockData(fuzzyQueryBean);
                            mFuzzyQueryManager.dismissPopwindow();
                        } else {
                            mPresenter.queryStockLink();
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                if (mPresenter.isViewAttached()) {
                    if (mFuzzyTime != time) {
                        Log4Trade.d("trade_请求被覆盖，不执行操作");
                        return;
                    }
                    // On failure the popup is closed, the view cleared and the presenter told so
                    // it can report the error.
                    mFuzzyQueryManager.dismissPopwindow();
                    mPresenter.clearViewWithoutStockCode();
                    mPresenter.onStockFuzzyError();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, StockFuzzyBean item, int position) {
        // A picked fuzzy result closes the popup and becomes the presenter's stock data, just like
        // a single exact match.
        if (mPresenter.isViewAttached()) {
            mFuzzyQueryManager.dismissPopwindow();
            mPresenter.setStockData(item);
        }
    }

    @Override
    public void onGetWudangData(String stockCode, String market, WudangBean wudangBean) {
        // The first Wudang data goes to both the view and the presenter; later refreshes only
        // update the view.
        if (mPresenter.isViewAttached()) {
            mViewWudang.setData(wudangBean);
            mPresenter.setWudangData(stockCode, market, wudangBean);
        }
    }

    @Override
    public void onWudangRefresh(String stockCode, String market, WudangBean wudangBean) {
        // Refresh data for a code other than the one now typed is ignored.
        if (mPresenter.isViewAttached() && stockCode.equals(getStockCode())) {
            mViewWudang.setData(wudangBean);
        }
    }

    @Override
    public void onWudangError(Bundle bundle) {
        // The refresher is cancelled directly here, so mWudangCanRefresh keeps its value until
        // cancelWudangRefresh runs.
        mWudangdRefresh.cancel();
        showToast(bundle.getString("error_info"));
    }

    /** 委托成功回调 */
    public interface EntrustAction {
        /**
         * Called from onOrderSuccess after the presenter reports a successful order.
         */
        void onOrdderSuccess();
    }

    /**
     * Passing null stops further order-success notifications.
     */
    public void setEntrustAction(EntrustAction entrustAction) {
        this.mEntrustAction = entrustAction;
    }
}
