/*
 * A buy-or-sell order entry screen that serves as the view side of a presenter contract: the user
 * enters a security code, a price and a quantity, and the presenter does the calculations and
 * places the order. Edits to the code field drive fuzzy lookups through a popup manager. A single
 * match, or an item picked in the popup, hands the security to the presenter, which then pushes
 * quote levels, limits and hints back through this class's view methods. Widgets are bound and set
 * up only in lazyLoad, so the presenter must be injected with setPresenter before the view is
 * created. The five-level quote refresh starts when the page becomes visible or resumes and stops
 * when it is hidden or paused, and a flag ensures it is started only once between cancellations.
 */
package com.jalvirex.android.trade_entrust;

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
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.R;
import com.jalvirex.android.R2;

import java.util.List;

/**
 * 描述	      用于处理买入卖出的fragment
 */

public class EntrustFragment<P extends EntrustContract.IPresenter> extends TradeBaseFragment implements EntrustContract.IView<P>, KeyboardManager.KeyCodeListener, ListPopupWindow.OnItemClickListener<StockFuzzyBean>, WudangdRefresh.WudangRefreshListener {
    /**
     * Injected through setPresenter and attached in createRabbetFragmentView, so it must be set
     * before the view is created or that call hits a null reference.
     */
    protected P mPresenter;
    @BindView(R2.id.tv_limit_entrust)
    TextView mTvLimitEntrust;
    @BindView(R2.id.tv_market_entrust)
    TextView mTvMarketEntrust;
    @BindView(R2.id.tv_price_subtract)
    TextView mTvPriceSubtract;
    @BindView(R2.id.tv_price_add)
    TextView mTvPriceAdd;
    @BindView(R2.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R2.id.ll_entrust_header)
    LinearLayout mLlEntrustHeader;

    @BindView(R2.id.ll_entrust_type)
    LinearLayout mLlEntrustType;
    @BindView(R2.id.rl_market_type)
    RelativeLayout mRlMarketType;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R2.id.tv_up_limit)
    TextView mTvUpLimit;
    @BindView(R2.id.tv_market_type)
    TextView mTvMarketType;
    @BindView(R2.id.tv_down_limit)
    TextView mTvDownLimit;
    @BindView(R2.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R2.id.edt_price)
    EditText mEdtPrice;
    @BindView(R2.id.tv_stock_unit)
    TextView mTvStockUnit;
    @BindView(R2.id.edt_stock_code)
    EditText mEdtStockCode;//股票代码
    @BindView(R2.id.tv_stock_name)
    TextView mTvStockName;
    @BindView(R2.id.view_wudang)
    WudangView mViewWudang;
    private int mBuyOrSellColor;//买卖字体颜色和主色调
    private int mEdtBackgroundRes;//编辑框背景
    private int mEntrustTypeBackgroundRes;//委托类型背景
    private int mEdtAmountHintRes;//成交数量提示文字
    private int mBtnBackgroundRes;//按钮背景
    /**
     * All three keyboards are created on a background thread in initKeyboard, so they stay null
     * until that work finishes.
     */
    private KeyboardManager mAmountKeyboard;
    private KeyboardManager mPriceKeyboard;
    private KeyboardManager mStockCodeKeyboard;//股票编号
    /**
     * Read from the arguments in initData. Types 0, 2, 4 and 7 get the buy styling, types 1, 3, 5
     * and 6 get the sell styling, and any other value makes initPageRes throw.
     */
    private int mPageType;
    private int mSubmitTextRes;//普通的委托btn文字
    private int mSubmitTotleTextRes;//总额btn文字显示
    private StockFuzzyQueryManager mFuzzyQueryManager;//模糊查询的popwindow管理类
    /**
     * When false, edits to the code field only clear the form for lengths other than 6 and run no
     * lookups. onTransmitStockInfo clears it and resetCanFuzzy sets it back.
     */
    private boolean mCanFuzzy = true;
    /**
     * Code length seen at the previous edit in fuzzy mode; a lookup at length 6 runs only when
     * this was 5 or 3.
     */
    private int mLastStockLength;
    private WudangdRefresh mWudangdRefresh;//五档的刷新类
    /**
     * True while no refresh started by reRefreshWudang is running. reRefreshWudang clears it and
     * cancelWudangRefresh sets it again, so repeated resume and visible events start one refresh.
     */
    private boolean mWudangCanRefresh = true;
    private EntrustAction mEntrustAction;
    /**
     * Holds stock info that arrived before lazyLoad finished. It is replayed at the end of
     * lazyLoad and set to null once handled.
     */
    private Bundle mTransmitStockInfo;
    private boolean mIsFinishLoad;//是否执行完lazyLoad方法

    /**
     * Stores the page type under "page_type", the key initData reads back, so fragments must be
     * created through this method.
     */
    public static <P extends EntrustContract.IPresenter> EntrustFragment<P> newFragment(int pageType) {
        EntrustFragment<P> entrustFragment = new EntrustFragment<>();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        entrustFragment.setArguments(bundle);
        return entrustFragment;
    }

    @Override
    protected boolean lazyLoadEnable() {
        return true;
    }
    private View mRootView;
    @Override
    protected View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is attached before the layout is inflated, which requires mPresenter to be
        // set already.
        mPresenter.attachView(this);
        mRootView=super.createRabbetFragmentView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The order matters. findViews binds the widgets every later step uses. initData sets the
        // page type and the resources that initViews applies, and it also creates the fuzzy and
        // quote managers that setListeners registers on.
        findViews(mRootView);
        initData();
        initViews();
        setListeners();
        // The flag is set before the saved info is replayed, so onTransmitStockInfo acts on it at
        // once instead of saving it again.
        mIsFinishLoad = true;
        if (null != mTransmitStockInfo) {
            String stockCode = mTransmitStockInfo.getString("stockCode");
            String stockName = mTransmitStockInfo.getString("stockName");
            String market = mTransmitStockInfo.getString("market");
            String stockType = mTransmitStockInfo.getString("stockType");
            onTransmitStockInfo(stockCode, stockName, market, stockType);
        }
    }

    @Override
    protected int getFragmentViewRes() {
        return R.layout.te_fragment_entrust;
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData() {
        mPageType = getArguments().getInt("page_type");
        mPresenter.init(mPageType);
        initPageRes();
        mFuzzyQueryManager = new StockFuzzyQueryManager();
        mWudangdRefresh = new WudangdRefresh();
    }

    private void initPageRes() {
        // Buy and sell pages differ only in colors, backgrounds and the submit text; the amount
        // hint resource is the same in both groups.
        switch (mPageType) {
            case 0:
            case 2:
            case 4:
            case 7:
                mEdtBackgroundRes = R.drawable.te_shape_buy_edt_bg;
                mEntrustTypeBackgroundRes = R.drawable.te_selector_buy_entrust_way;
                mBuyOrSellColor = R.color.te_buy_main_color;
                mBtnBackgroundRes = R.drawable.te_shape_buy_submit;
                mEdtAmountHintRes = R.string.te_buy_or_sell_stock_amount_hint;
                mSubmitTextRes = R.string.te_buy_or_sell_buy_submit_text;
                mSubmitTotleTextRes = R.string.te_buy_or_sell_buy_submit_totle_text;
                break;
            case 1:
            case 3:
            case 5:
            case 6:
                mEdtBackgroundRes = R.drawable.te_shape_sell_edt_bg;
                mEntrustTypeBackgroundRes = R.drawable.te_selector_sell_entrust_way;
                mBuyOrSellColor = R.color.te_sell_main_color;
                mBtnBackgroundRes = R.drawable.te_shape_sell_submit;
                mEdtAmountHintRes = R.string.te_buy_or_sell_stock_amount_hint;
                mSubmitTextRes = R.string.te_buy_or_sell_sell_submit_text;
                mSubmitTotleTextRes = R.string.te_buy_or_sell_sell_submit_totle_text;
                break;
            default:
                throw new RuntimeException("EntrustFragment:不是买入卖出类型");
        }
    }

    @Override
    protected void setListeners() {
        // Tapping a price level copies it into the price field, and the setText there also fires
        // the price watcher below.
        mViewWudang.setOnItemClickListener(new WudangView.OnItemClickListener() {
            @Override
            public void onItemClick(String price) {
                if (!TextUtils.isEmpty(price)) {
                    setEntrustPrice(price);
                }
            }
        });

        mEdtStockCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change goes through onStockCodeChange, including the setText inside
                // setStockCode.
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
                // The total is recomputed on every price edit. An emptied price on a buy page
                // restores the default amount hint; any other change asks the presenter to
                // recompute the maximum amount.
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
                // Changing the quantity only recomputes the total shown on the submit button.
                mPresenter.calculateTotalBalance();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //实现了下拉列表项的点击事件
        mFuzzyQueryManager.setOnItemClickListener(this);
        // Popup picks arrive in onItemClick, and quote results arrive in onGetWudangData,
        // onWudangRefresh and onWudangError.
        mWudangdRefresh.setWudangRefreshListener(this);//监听事件
    }

    @Override
    protected void findViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViews() {
        // initKeyboard returns before the keyboards exist, because the work is queued on
        // ThreadManager.
        initKeyboard();
        mEdtStockCode.setBackgroundResource(mEdtBackgroundRes);
        mTvLimitEntrust.setBackgroundResource(mEntrustTypeBackgroundRes);
        mTvMarketEntrust.setBackgroundResource(mEntrustTypeBackgroundRes);
        mLlPrice.setBackgroundResource(mEdtBackgroundRes);
        // mRlAmount is declared near the end of the class but is bound together with the other
        // widgets.
        mRlAmount.setBackgroundResource(mEdtBackgroundRes);
        mTvLimitEntrust.setTextColor(getColor(mBuyOrSellColor));
        mTvMarketEntrust.setTextColor(getColor(mBuyOrSellColor));
        mTvPriceSubtract.setBackgroundResource(mBuyOrSellColor);
        mTvPriceAdd.setBackgroundResource(mBuyOrSellColor);
        mBtnSubmit.setBackgroundResource(mBtnBackgroundRes);
        mEdtAmount.setHint(mEdtAmountHintRes);
        mRlMarketType.setBackgroundResource(mEdtBackgroundRes);
        // A null total shows the plain submit text from mSubmitTextRes.
        setTotleBalance(null);
        switch (mPageType) {
            // Only page type 5 changes the layout: it hides the limit and market switch row and
            // adjusts the margins of the amount row.
            case 5:
                mLlEntrustType.setVisibility(View.GONE);
                // 设置数量输入框的上边距为30dp、下边距为20dp
                LinearLayout.LayoutParams priceLp = (LinearLayout.LayoutParams) mRlAmount.getLayoutParams();
                int topMargin = (int) ScreenUtil.dpToPx(_mActivity, 30);
                int bottomMargin = (int) ScreenUtil.dpToPx(_mActivity, 20);
                priceLp.topMargin = topMargin;
                priceLp.bottomMargin = bottomMargin;
                break;
            default:
                break;
        }
        // The filters are installed last, after styling, and apply to every later edit of the
        // price field.
        limitEditText();
    }


    private void initKeyboard() {
        // The three keyboards are built on a worker from ThreadManager. The focusable flags are
        // then set in a runnable posted through the initializer's handler, and that runnable does
        // nothing if the view was detached in the meantime.
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                mStockCodeKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtStockCode, (short) 2);
                mPriceKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtPrice, (short) 3,
                        new TradeKeybordUtil.OnFocusChangeWithKeyboard() {
                            @Override
                            public void onFocusChange(boolean hasFocus) {
                                // When the price field loses focus with text in it, the text is
                                // replaced by the presenter's formatted form of the price.
                                if (!hasFocus && mPresenter.isViewAttached() && !TextUtils.isEmpty(getEntrustPrice())) {
                                    String formatPrice = mPresenter.formatPrice();
                                    setEntrustPrice(formatPrice);
                                }
                            }
                        }, null);
                mAmountKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtAmount, (short) 6);
                // Quick-amount keys pressed on the amount keyboard are delivered to onKeyCode.
                mAmountKeyboard.setKeyCodeListener(EntrustFragment.this);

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
     * 限制价格输入的小数位数和长度
     */
    private void limitEditText() {
        // The custom filter limits the decimal places to getStockPoint(), and LengthFilter(9) caps
        // the field at 9 characters, the same cap that setEntrustPrice checks.
        mEdtPrice.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // A lone "." typed into an empty field becomes "0.".
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            //比较"."之后的数字
                            int index = dest.toString().indexOf(".");
                            // mlength counts the dot plus the digits after it.
                            int mlength = dest.toString().substring(index).length();
                            // Example: with getStockPoint() of 2 and text "12.34", index is 2 and
                            // ".34" has length 3. A digit typed at dstart 5 after the dot is
                            // therefore rejected, while one typed at dstart 1 before the dot is
                            // kept.
                            if (mlength == mPresenter.getStockPoint() + 1 && dstart > index) {
                                return "";
                            }
                            // Once the text has a dot, a second "." is dropped.
                            if (".".equals(source)) {
                                return "";
                            }
                        }
                        // Returning null accepts the input unchanged.
                        return null;
                    }
                }, new InputFilter.LengthFilter(9)
        });//过滤器
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Becoming visible restarts the quote refresh for the current stock; becoming invisible or
        // pausing cancels it.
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
        cancelWudangRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        reRefreshWudang();
    }

    /**
     * 已有股票数据且未在刷新时，重新开始刷新五档
     */
    private void reRefreshWudang() {
        // Runs only when the presenter holds a chosen stock and no refresh is running. Clearing
        // the flag first keeps a following resume or visible event from starting a second refresh.
        if (mPresenter != null && null != mPresenter.getStockFuzzyData() && mWudangCanRefresh) {
            mWudangCanRefresh = false;
            String market = mPresenter.getStockFuzzyData().getMarket();
            String code = mPresenter.getStockFuzzyData().getCode();
            refreshWudang(code, market);
        }
    }

    /**
     * The header helpers check for null because the container exists only between binding in
     * lazyLoad and unbinding in onDestroyView.
     */
    protected void releaseEntrustHeader() {
        if (mLlEntrustHeader != null) {
            mLlEntrustHeader.removeAllViews();
        }
    }

    protected void addEntrustHeader(View view) {
        if (mLlEntrustHeader != null) {
            mLlEntrustHeader.addView(view);
        }
    }

    protected void addEntrustHeader(View view, int index) {
        if (mLlEntrustHeader != null) {
            mLlEntrustHeader.addView(view, index);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // The binder is set to null after unbinding so a second onDestroyView skips it.
            unbinder.unbind();
            unbinder = null;
        }
        // After detaching, callbacks that check isViewAttached do nothing, which covers late
        // keyboard, lookup and quote responses.
        mPresenter.detachView();
        // Resetting the flag makes stock info that arrives while the view is gone be saved until
        // the next lazyLoad.
        mIsFinishLoad = false;
    }
    @OnClick(R2.id.tv_limit_entrust)
    public void onMTvLimitEntrustClicked() {
        // The disabled tab marks the current choice: type 0 is limit and type 1 is market.
        mTvLimitEntrust.setEnabled(false);
        mTvMarketEntrust.setEnabled(true);
        mPresenter.changeEntrustType(0);
    }

    @OnClick(R2.id.tv_market_entrust)
    public void onMTvMarketEntrustClicked() {
        mTvLimitEntrust.setEnabled(true);
        mTvMarketEntrust.setEnabled(false);
        mPresenter.changeEntrustType(1);
    }

    @OnClick(R2.id.tv_price_subtract)
    public void onMTvPriceSubtractClicked() {
        mPresenter.subtractEntrustPrice();
    }

    @OnClick(R2.id.tv_price_add)
    public void onMTvPriceAddClicked() {
        mPresenter.addEntrustPrice();
    }

    @OnClick(R2.id.rl_market_type)
    public void onMRlMarketTypeClicked() {
        showEntrustTypeDialog();
    }

    @OnClick(R2.id.btn_submit)
    public void onMBtnSubmitClicked() {
        mPresenter.submitEntrust();
    }

    @OnClick(R2.id.edt_stock_code)
    public void onEdtStockCodeClicked() {
        onClickStockCode();
    }

    @Override
    public void onKeyCode(int keyCode) {
        // Key codes -14, -13, -12 and -11 map to positions 1 to 4 for the presenter. Any other
        // code leaves pos at 0 and is ignored.
        int pos = 0;
        switch (keyCode) {
            case -14:
                pos = 1;
                break;
            case -13:
                pos = 2;
                break;
            case -12:
                pos = 3;
                break;
            case -11:
                pos = 4;
                break;
            default:
                break;
        }
        if (pos > 0) {
            mPresenter.selectEntrustAmount(pos);
        }
    }

    @Override
    public String getStockCode() {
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
    public void setTotleBalance(String totleBalance) {
        if (TextUtils.isEmpty(totleBalance)) {
            mBtnSubmit.setText(mSubmitTextRes);
        } else {
            // The total is inserted with String.format into the string resource from
            // mSubmitTotleTextRes.
            mBtnSubmit.setText(String.format(getString(mSubmitTotleTextRes), totleBalance));
        }
    }

    @Override
    public void setEntrustPrice(String price) {
        // Prices longer than 9 characters are silently ignored, which matches the price field's
        // LengthFilter. The cursor is moved to the end, and a null price would throw at length().
        if (price.length() <= 9) {
            mEdtPrice.setText(price);
            mEdtPrice.setSelection(price.length());
        }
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

    @Override
    public void switchEntrustType(int entrustType) {
        // Type 0 shows the price row and hides the market type row, type 1 does the reverse, and
        // any other value leaves both unchanged.
        if (entrustType == 0) {
            mRlMarketType.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.VISIBLE);
        } else if (entrustType == 1) {
            mRlMarketType.setVisibility(View.VISIBLE);
            mLlPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEntrustAmount(String amount) {
        // setText fires the amount watcher, so the total is recomputed; a null amount would throw
        // at length().
        mEdtAmount.setText(amount);
        mEdtAmount.setSelection(amount.length());
    }

    @Override
    public void setStockCode(String code) {
        // setText fires onStockCodeChange before the cursor moves. A null code empties the field
        // and skips the selection step.
        mEdtStockCode.setText(code);
        if (code != null) {
            mEdtStockCode.setSelection(code.length());
        }
    }

    @Override
    public void setStockName(String name) {
        mTvStockName.setText(name);
    }

    @Override
    public void setStockUnit(String unitName) {
        mTvStockUnit.setText(unitName);
    }

    @Override
    public void refreshWudang(String code, String market) {
        // The configured interval is in seconds and is converted to milliseconds; for example, 3
        // becomes 3000.
        int interval = TradeConfigManager.getInstance().getItemConfig().getWudangRefreshInterval();
        mWudangdRefresh.startRefreshWudang(code, market, (interval * 1000));
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(_mActivity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUpLimit(String price) {
        mTvUpLimit.setText(price);
    }

    @Override
    public void setDownLimit(String price) {
        mTvDownLimit.setText(price);
    }

    @Override
    public void releaseWudangView(){
        mViewWudang.release();
    }

    @Override
    public void cancelWudangRefresh() {
        if (mWudangdRefresh != null) {
            // Setting the flag back lets the next resume or visible event restart the refresh
            // through reRefreshWudang.
            mWudangCanRefresh = true;
            mWudangdRefresh.cancel();
        }
    }

    @Override
    public void clearLastStockLength() {
        // Setting this to 0 means a following 6-character code will not trigger queryStock in
        // onStockCodeChange until the length has passed 5 or 3 again.
        mLastStockLength = 0;
    }

    @Override
    public void resetCanFuzzy() {
        mCanFuzzy = true;
    }

    @Override
    public void hideStockKeyboard() {
        // The keyboard can still be null while initKeyboard's background work is running.
        if (null != mStockCodeKeyboard) {
            mStockCodeKeyboard.dismiss();
        }
    }

    @Override
    public void showFuzzyPop(List<StockFuzzyBean> results) {
        // The popup is anchored to the code field with the presenter's result list.
        mFuzzyQueryManager.setDataList(results);
        mFuzzyQueryManager.showPopwindow(mEdtStockCode);
    }

    @Override
    public void setEntrustAmountHint(String amount) {
        // The hint changes only for a code of exactly 6 characters. It is the buy or sell prefix
        // from resources followed by the amount.
        if (getStockCode().length() == 6) {
            switch (mPageType) {
                case 0:
                case 2:
                case 4:
                case 7:
                    mEdtAmount.setHint(getResString(R.string.tn_buy_or_sell_amount_buy_hint) + amount);
                    break;
                case 1:
                case 3:
                case 5:
                case 6:
                    mEdtAmount.setHint(getResString(R.string.tn_buy_or_sell_amount_sell_hint) + amount);
                    break;
            }
        }
    }

    @Override
    public double getLimitDown() {
        // Empty or non-numeric text gives 0.0. Only NumberFormatException is caught here, while
        // getLimitUp catches any Exception.
        double minPrice = 0.0;
        String stockUnit = mTvDownLimit.getText().toString();
        if (!TextUtils.isEmpty(stockUnit)) {
            try {
                minPrice = Double.parseDouble(stockUnit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return minPrice;

    }

    @Override
    public double getLimitUp() {
        double minPrice = 0.0;
        String stockUnit = mTvUpLimit.getText().toString();
        if (!TextUtils.isEmpty(stockUnit)) {
            try {
                minPrice = Double.parseDouble(stockUnit);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return minPrice;
    }

    @Override
    public void hideAllKeyboard() {
        // This dismisses whatever keyboard the shared KeyboardManager instance holds, not the
        // three fields stored here.
        if (null != KeyboardManager.getInstance()) {
            KeyboardManager.getInstance().dismiss();
        }
    }

    @Override
    public String getStockName() {
        return mTvStockName.getText().toString().trim();
    }

    @Override
    public void showOrderDialog(EntrustConfirmDialog.EntrustConfirmData orderDataAdapter) {
        EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(_mActivity);
        entrustDialog.setEntrustConfirmData(orderDataAdapter);
        // The order is placed only on confirm, and only if the view is still attached when the
        // button is pressed.
        entrustDialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData adapter) {
                if (mPresenter.isViewAttached()) {
                    mPresenter.orderEntrust();
                }
            }
        });
        entrustDialog.show();
    }

    @Override
    public void resetEntrustType() {
        // This leaves the same state as tapping the limit tab: limit is selected and type 0 goes
        // to the presenter.
        mTvMarketEntrust.setEnabled(true);
        mTvLimitEntrust.setEnabled(false);
        mPresenter.changeEntrustType(0);
    }

    @Override
    public void onOrderSuccess() {
        // The host callback is optional; without one, a successful order only updates the
        // presenter side.
        if (null != mEntrustAction) {
            mEntrustAction.onOrdderSuccess();
        }
    }

    @Override
    public void onTransmitStockInfo(String stockCode, String stockName, String market, String stockType) {
        // An empty code is ignored in both paths.
        if (!TextUtils.isEmpty(stockCode)) {
            if (mIsFinishLoad) {
                mPresenter.clearViewWithoutStockCode();
                // Fuzzy mode is turned off before setStockCode, so the watcher it fires does not
                // open the popup. queryStock then runs with the market that was passed in.
                mCanFuzzy = false;
                setStockCode(stockCode);
                queryStock(stockCode, market);
                // Clearing the saved bundle keeps lazyLoad from replaying it again.
                mTransmitStockInfo = null;
            } else {
                // 界面尚未加载完成，先保存，lazyLoad 结束后再处理
                mTransmitStockInfo = new Bundle();
                mTransmitStockInfo.putString("stockCode", stockCode);
                mTransmitStockInfo.putString("stockName", stockName);
                mTransmitStockInfo.putString("market", market);
                mTransmitStockInfo.putString("stockType", stockType);
            }
        }
    }

    /**
     * 显示委托类型对话框
     */
    private void showEntrustTypeDialog() {
        // An empty code shows a toast. A code of 6 or more characters opens the dialog if the
        // presenter supplies any types, and a shorter code shows a different toast. The chosen
        // label goes to selectMarketEntrustType.
        final String[] entrustTypes = mPresenter.getEntrustTypeData();
        if (TextUtils.isEmpty(getStockCode())) {
            showToast("请先输入证券代码");
        } else if (getStockCode().length() >= 6) {
            if (entrustTypes != null && entrustTypes.length > 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
                dialog.setItems(entrustTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.selectMarketEntrustType(entrustTypes[which]);
                    }
                });
                dialog.show();
            }
        } else {
            showToast("请先输入完整的证券代码");
        }
    }

    /*-------------------------------------文本框键盘以及文本监听----------------------------------*/
    private void onClickStockCode() {
        // Nothing happens before the keyboard is built. If the field lacks focus, it is clicked
        // and focused instead of the keyboard being shown directly.
        if (null != mStockCodeKeyboard) {
            if (mEdtStockCode.hasFocus()) {
                mStockCodeKeyboard.show();
            } else {
                mEdtStockCode.performClick();
                mEdtStockCode.requestFocus();
            }
        }
    }

    /**
     * Timestamp of the latest queryStock call; lookup responses with a different timestamp are
     * discarded.
     */
    private long mFuzzyTime;

    private void onStockCodeChange(String newText) {
        // Lookups are not run once the presenter has detached the view.
        if (mPresenter.isViewAttached() && newText != null) {
            int curStockLength = newText.length() ;
            if (!mCanFuzzy) {//不能模糊，成员变量
                // With fuzzy mode off, a complete 6-character code keeps the form, and any other
                // length clears it. mLastStockLength is not updated in this mode.
                if (curStockLength != 6) {
                    mPresenter.clearViewWithoutStockCode();
                }
            } else {
                // An emptied field closes the popup and clears the form.
                if (curStockLength == 0) {
                    mFuzzyQueryManager.dismissPopwindow();
                    mPresenter.clearViewWithoutStockCode();
                } else if (curStockLength != 6 && curStockLength > 0) {
                    mFuzzyQueryManager.execQuery(newText, mEdtStockCode);
                    mPresenter.clearViewWithoutStockCode();
                } else if (curStockLength == 6 && mPresenter.getStockFuzzyData() == null) {
                    mFuzzyQueryManager.dismissPopwindow();
                    hideStockKeyboard();
                    // Example: typing "12345" and then "6" leaves the previous length at 5, so
                    // "123456" is queried. A 6-character code set in one step from an empty field
                    // has a previous length of 0 and is not queried here.
                    if (mLastStockLength == 5 || mLastStockLength == 3) {//如果上次长度为5 或者为3 都进行查询
                        queryStock(newText, null);
                    }
                }
                mLastStockLength = curStockLength;
            }
        }
    }

    private void queryStock(String code, String market) {
        // Each call stamps itself so that only the newest request's response is used.
        final long time = System.currentTimeMillis();
        mFuzzyTime = time;
        mFuzzyQueryManager.execQuery(code, mEdtStockCode, market, new StockFuzzyQueryManager.FuzzyQueryCallback() {
            @Override
            public void onSuccess(String searchKey, List<StockFuzzyBean> dataList) {
                if (mPresenter.isViewAttached()) {
                    if (mFuzzyTime != time) {
                        Log4Trade.d("fuzzy_>>>>请求被覆盖，不执行操作");
                        return;
                    }
                    // A response is also dropped if the field text has changed since the request
                    // was sent.
                    if (!searchKey.equals(getStockCode())) {
                        return;
                    }

                    // Several matches open the popup for the user to choose, one match is passed
                    // straight to the presenter, and no match falls back to queryStockLink.
                    if (dataList.size() > 1) {
                        mFuzzyQueryManager.setDataList(dataList);
                        mFuzzyQueryManager.showPopwindow(mEdtStockCode);
                    } else if (dataList.size() == 1) {
                        mPresenter.setStockData(dataList.get(0));
                        mFuzzyQueryManager.dismissPopwindow();
                    } else {
                        mPresenter.queryStockLink();
                    }
                }
            }

            @Override
            public void onError(String errorNo, Throwable e) {
                if (mPresenter.isViewAttached()) {
                    if (mFuzzyTime != time) {
                        Log4Trade.d("fuzzy_请求被覆盖，不执行操作");
                        return;
                    }
                    // On error the popup is closed, the form is cleared, and the presenter handles
                    // the failure; stale errors are ignored like stale results.
                    mFuzzyQueryManager.dismissPopwindow();
                    mPresenter.clearViewWithoutStockCode();
                    mPresenter.onStockFuzzyError();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, StockFuzzyBean item, int position) {
        if (mPresenter.isViewAttached()) {
            // Picking a popup row has the same effect as a single-match lookup result.
            mFuzzyQueryManager.dismissPopwindow();
            mPresenter.setStockData(item);
        }
    }

    @Override
    public void onGetWudangData(String stockCode, String market, WudangBean data) {
        if (mPresenter.isViewAttached()) {
            // The first full quote both redraws the view and goes to the presenter, while later
            // refreshes in onWudangRefresh only redraw.
            mViewWudang.setData(data);
            mPresenter.setWudangData(stockCode, market, data);
        }
    }

    @Override
    public void onWudangRefresh(String stockCode, String market, WudangBean data) {
        // Periodic updates are shown only if they belong to the code currently in the field.
        if (mPresenter.isViewAttached() && stockCode.equals(getStockCode())) {
            mViewWudang.setData(data);
        }
    }

    @Override
    public void onWudangError(Bundle error) {
        // A quote error stops the refresh and shows the error_info text from the bundle.
        mWudangdRefresh.cancel();
        showToast(error.getString("error_info"));
    }

    /**
     * Lets a host react after an order succeeds; it is called from onOrderSuccess.
     */
    public interface EntrustAction {
        void onOrdderSuccess();
    }

    /**
     * Passing null removes the callback, and onOrderSuccess checks for that.
     */
    public void setEntrustAction(EntrustAction entrustAction) {
        mEntrustAction = entrustAction;
    }

    @BindView(R2.id.rl_amount)
    RelativeLayout mRlAmount;
    /**
     * Set in findViews and released and set to null in onDestroyView.
     */
    Unbinder unbinder;
}
