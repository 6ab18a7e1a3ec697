/*
 * Implements the order-entry screen for buying or selling stock, with the page type argument (0
 * for buy, 1 for sell) picking colours, backgrounds and texts. The fragment is the passive view:
 * its text watchers, clicks and custom keyboard callbacks forward to a presenter injected by
 * newInstance, and the presenter calls back through the IView methods to fill in code, name,
 * limits, price, amount, the quote view and the position list. Views are built lazily in lazyLoad,
 * and mIsInit marks that they exist. While the fragment is visible and resumed, a self-reposting
 * runnable reloads the position list on a configurable interval.
 */
package com.jalvirex.android.trade_normal.module.buyorsell;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.ErrorWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.LoadingWrapper;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_base.view.WudangBean;
import com.jalvirex.android.trade_base.view.WudangView;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.module.position.PositionListAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type parameter T is not used anywhere in the class body; newInstance creates it with Object.
 */
public class BuyOrSellFragment<T> extends TradeBaseFragment implements BuyOrSellConstract.IView, View.OnClickListener,
        WudangView.OnItemClickListener, BuyOrSellDialog.OnConfirmClickListener, KeyboardManager.KeyCodeListener{

    /**
     * The style fields below hold resource ids chosen once in initData from mPageType and applied
     * to the views in initViews.
     */
    private int mBuyOrSellColor;
    private int mEdtBackgroundRes;
    private int mEntrustTypeBackgroundRes;
    private int mBtnBackgroundRes;
    private int mEdtAmountHintRes;
    private int mSubmitTextRes;
    private int mSubmitTotleTextRes;

    private EditText mEdtStockCode, mEdtPrice, mEdtAmount;
    private TextView mTvStockName, mTvUpLimit, mTvDownLimit,mTvPriceSubtract, mTvPriceAdd;
    private LinearLayout mLlPrice;
    private WudangView mViewWudang;
    private Button mBtnSubmit;
    private TextView mTvStockUnit;

    private KeyboardManager mAmountKeyboard;
    private KeyboardManager mPriceKeyboard;
    private KeyboardManager mStockCodeKeyboard;
    private BuyOrSellConstract.IPresenter mPresenter;
    private int mPageType;
    private TextView mTvMarketEntrust, mTvLimitEntrust;
    private TextView mTvMarketType;
    private RelativeLayout mRlMarketType;
    private RelativeLayout mRlAmount;
    private PositionListAdapter mBuyOrSellPositionAdapter;
    private RecyclerView mRlTnBuySellPosition;
    private ErrorWrapper<PositionBean> mErrorWrapper;
    private LoadingWrapper<PositionBean> mLoadingWrapper;
    private AnimationDrawable mLoadingDrawable;
    private LinearLayout mLlEntrustType;
    /**
     * True between the end of lazyLoad and onDestroyView. Code that touches the views or stock
     * state checks it first, because before lazyLoad the view fields are still null.
     */
    private boolean mIsInit;
    private TextView mTvStockIcon;
    /**
     * Stock info received through onTransmitStockInfo before the views exist is buffered here.
     * handleBusinessData consumes it once and then clears it.
     */
    private Bundle mPositionParams;
    /**
     * True when the periodic refresh is not scheduled. It keeps onResume and onFragmentVisible,
     * which can both fire, from posting the runnable twice.
     */
    private boolean isRefresh = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getArguments must be non-null here, which newInstance guarantees. A missing page_type
        // falls back to 0, the buy page.
        mPageType = getArguments().getInt("page_type", 0);
    }

    @Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mPresenter must already be set, so the fragment has to come from newInstance. Otherwise
        // this line throws a NullPointerException before any view is built.
        mPresenter.attachView(this);
        return super.createRabbetFragmentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getFragmentViewRes() {
        return R.layout.fragment_tn_trade_buy_or_sell;
    }

    @Override
    protected LayoutInflater getTradeLayoutInflater() {
        return LayoutInflater.from(_mActivity);
    }

    @Override
    protected boolean lazyLoadEnable() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        // The order is required: initData picks the resources, findViews fills the view fields,
        // initViews creates mBuyOrSellPositionAdapter, and setListeners then registers on that
        // adapter. Running setListeners before initViews would dereference a null adapter.
        super.lazyLoad();
        initData();
        findViews(getFragmentView());
        initViews();
        setListeners();
        mIsInit = true;
        mPresenter.queryPositionList(mPageType + "");
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Posting with delay 0 runs the first position query at once. The runnable then
        // reschedules itself.
        if (isRefresh && handler != null){
            handler.postDelayed(runnable, 0);
            isRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh && handler != null){
            handler.postDelayed(runnable, 0);
            isRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unscheduling the refresh and setting isRefresh back to true lets the next onResume or
        // onFragmentVisible restart it. The quote refresh in the presenter is stopped as well.
        if (handler != null){
            handler.removeCallbacks(runnable);
            isRefresh = true;
        }
        mPresenter.cancelRefreshWudang();
    }


    @Override
    protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();
        // When the fragment is hidden, the entered code is cleared and the entrust type is reset
        // to limit price, but only if the views exist. Clearing the code also fires the code
        // TextWatcher and so onStockCodeChange.
        if (mIsInit){
            mEdtStockCode.setText("");
            resetEntrustType();
        }
        if (handler != null){
            handler.removeCallbacks(runnable);
            isRefresh = true;
        }
    }

    @Override
    protected void initData() {
        // The presenter receives the same arguments bundle before the resources are chosen. Any
        // page type other than 0 or 1 ends the setup with a RuntimeException.
        mPresenter.init(getArguments());
        switch (mPageType){
            case 0:
                mEdtBackgroundRes = R.drawable.tn_shape_buy_edt_bg;
                mEntrustTypeBackgroundRes = R.drawable.tn_selector_buy_entrust_way;
                mBuyOrSellColor = R.color.tn_buy_main_color;
                mBtnBackgroundRes = R.drawable.tn_shape_buy_submit;
                mEdtAmountHintRes = R.string.tn_buy_or_sell_stock_amount_hint;
                mSubmitTextRes = R.string.tn_buy_or_sell_buy_submit_text;
                mSubmitTotleTextRes = R.string.tn_buy_or_sell_buy_submit_totle_text;
                break;
            case 1:
                mEdtBackgroundRes = R.drawable.tn_shape_sell_edt_bg;
                mEntrustTypeBackgroundRes = R.drawable.tn_selector_sell_entrust_way;
                mBuyOrSellColor = R.color.tn_sell_main_color;
                mBtnBackgroundRes = R.drawable.tn_shape_sell_submit;
                mEdtAmountHintRes = R.string.tn_buy_or_sell_stock_amount_hint;
                mSubmitTextRes = R.string.tn_buy_or_sell_sell_submit_text;
                mSubmitTotleTextRes = R.string.tn_buy_or_sell_sell_submit_totle_text;
                break;
            default:throw new RuntimeException("BuyOrSellFragment:不是买入卖出类型");
        }
    }

    @Override
    protected void setListeners() {
        mEdtPrice.setOnClickListener(this);
        mEdtAmount.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mEdtStockCode.setOnClickListener(this);
        mViewWudang.setOnItemClickListener(this);
        mTvPriceSubtract.setOnClickListener(this);
        mTvPriceAdd.setOnClickListener(this);
        mTvLimitEntrust.setOnClickListener(this);
        mTvMarketEntrust.setOnClickListener(this);

        // Every edit of the stock code, including the programmatic setText calls from setStockCode
        // and onFragmentUnVisible, is passed to the presenter together with the EditText.
        mEdtStockCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                mPresenter.onStockCodeChange(charSequence, mEdtStockCode);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mRlMarketType.setOnClickListener(this);
        mBuyOrSellPositionAdapter.setOnItemClickListener(new PositionListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, int postion, PositionBean positionBean) {
                // The bean is read again from the adapter's list by position rather than taken
                // from the callback argument. The views other than the code are cleared and fuzzy
                // matching is switched off before setStockCode, whose setText fires the code
                // watcher. queryStock then looks up the exact code with its exchange type.
                List<PositionBean> positionBeans = mBuyOrSellPositionAdapter.getDataList();
                PositionBean bean = positionBeans.get(postion);
                mPresenter.clearViewWithoutStockCode();
                mPresenter.setCanFuzzy(false);
                setStockCode(bean.getStock_code());
                mPresenter.queryStock(bean.getStock_code(),mEdtStockCode, bean.getExchange_type());
            }
        });

        mEdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The total is recalculated on every price change. On the buy page an empty price
                // puts back the generic amount hint. In every other case, including an empty price
                // on the sell page, the presenter recomputes the maximum amount.
                mPresenter.calculateTotalBalance();
                if (TextUtils.isEmpty(s) && mPageType == 0) {
                    resetAmountHint();
                } else {
                    mPresenter.updataMaxAmount();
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
                mPresenter.calculateTotalBalance();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void findViews(View rootView) {
        mViewWudang = (WudangView) rootView.findViewById(R.id.view_wudang);
        mEdtStockCode = (EditText) rootView.findViewById(R.id.edt_stock_code);
        mTvStockName = (TextView) rootView.findViewById(R.id.tv_stock_name);
        mTvUpLimit = (TextView) rootView.findViewById(R.id.tv_up_limit);
        mTvDownLimit = (TextView) rootView.findViewById(R.id.tv_down_limit);
        mLlEntrustType = (LinearLayout) rootView.findViewById(R.id.ll_entrust_type);
        mTvLimitEntrust = (TextView) rootView.findViewById(R.id.tv_limit_entrust);
        mTvMarketEntrust = (TextView) rootView.findViewById(R.id.tv_market_entrust);
        mLlPrice = (LinearLayout) rootView.findViewById(R.id.ll_price);
        mTvPriceSubtract = (TextView) rootView.findViewById(R.id.tv_price_subtract);
        mTvPriceAdd = (TextView) rootView.findViewById(R.id.tv_price_add);
        mEdtPrice = (EditText) rootView.findViewById(R.id.edt_price);
        mRlAmount = (RelativeLayout) rootView.findViewById(R.id.rl_amount);
        mEdtAmount = (EditText) rootView.findViewById(R.id.edt_amount);
        mBtnSubmit = (Button) rootView.findViewById(R.id.btn_submit);
        mTvStockUnit = (TextView) rootView.findViewById(R.id.tv_stock_unit);
        mTvMarketType = (TextView) rootView.findViewById(R.id.tv_market_type);
        mRlMarketType = (RelativeLayout) rootView.findViewById(R.id.rl_market_type);
        mTvStockIcon = (TextView) rootView.findViewById(R.id.tv_stock_icon);
        mRlTnBuySellPosition = (RecyclerView) rootView.findViewById(R.id.rl_tn_buy_sell_position);
        // Each row gets full width and wrap-content height when no explicit params are given.
        // initViews later installs a plain LinearLayoutManager on the same RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRlTnBuySellPosition.setLayoutManager(layoutManager);
    }

    @Override
    protected void initViews() {
        // Entrust type 0 is limit price, so the first render shows the price row and hides the
        // market type row.
        mPresenter.changeEntrustType(0);
        mEdtStockCode.setBackgroundResource(mEdtBackgroundRes);
        mTvLimitEntrust.setBackgroundResource(mEntrustTypeBackgroundRes);
        mTvMarketEntrust.setBackgroundResource(mEntrustTypeBackgroundRes);
        mLlPrice.setBackgroundResource(mEdtBackgroundRes);
        mRlAmount.setBackgroundResource(mEdtBackgroundRes);
        mTvLimitEntrust.setTextColor(getColor(mBuyOrSellColor));
        mTvMarketEntrust.setTextColor(getColor(mBuyOrSellColor));
        // mBuyOrSellColor holds a colour resource id, which setBackgroundResource also accepts as
        // a solid background.
        mTvPriceSubtract.setBackgroundResource(mBuyOrSellColor);
        mTvPriceAdd.setBackgroundResource(mBuyOrSellColor);
        mBtnSubmit.setBackgroundResource(mBtnBackgroundRes);
        mEdtAmount.setHint(mEdtAmountHintRes);
        mRlMarketType.setBackgroundResource(mEdtBackgroundRes);
        // A null total makes the submit button show its plain text without an amount.
        setTotleBalance(null);
        limitEditText();

        // The keyboards are created in a ThreadManager task, so the keyboard fields can still be
        // null right after initViews returns. onClickStockCode and hideStockKeyboard check for
        // null for this reason.
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                mStockCodeKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtStockCode, (short) 2);
                mPriceKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity,
                        mEdtPrice,
                        (short) 3,
                        new TradeKeybordUtil.OnFocusChangeWithKeyboard() {
                            @Override
                            public void onFocusChange(boolean isFocus) {
                                // When the price field loses focus with a non-empty price, the
                                // presenter reformats it, for example to the stock's number of
                                // decimals, and the result is written back. The attached check
                                // skips this once the view has been detached.
                                if (!isFocus) {
                                    if (mPresenter.isViewAttached()) {
                                        if (!TextUtils.isEmpty(getEntrustPrice())) {
                                            String price = mPresenter.formatPrice();
                                            setEntrustPrice(price);
                                        }
                                    }
                                }
                            }
                        },  new TradeKeybordUtil.OnClickWithKeyboard() {
                    @Override
                    public void onClick() {
                    }
                });
                mAmountKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtAmount, (short) 6);
                // This fragment receives the amount keyboard's key codes in onKeyCode, where the
                // shortcut keys become amount selections.
                mAmountKeyboard.setKeyCodeListener(BuyOrSellFragment.this);

                //延时使edittext获取光标
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs on the handler's thread after the keyboard task finishes. The
                        // attached check avoids touching fields after onDestroyView has detached
                        // the presenter.
                        if(mPresenter.isViewAttached()){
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

        // The adapters are nested: positions inside an empty-view wrapper, inside an error
        // wrapper, inside a loading wrapper. The RecyclerView gets the outermost one, and
        // onGetPositionList and onPositionError switch states on the loading and error layers and
        // then notify the outermost.
        mBuyOrSellPositionAdapter = new PositionListAdapter(_mActivity);
        EmptyWrapper<PositionBean> emptyWrapper = new EmptyWrapper<>(_mActivity, mBuyOrSellPositionAdapter);
        emptyWrapper.setEmptyView(R.layout.item_empty_view);

        mErrorWrapper = new ErrorWrapper<>(_mActivity, emptyWrapper);
        mErrorWrapper.setErrorView(R.layout.item_error_view);

        mLoadingWrapper = new LoadingWrapper<>(_mActivity, mErrorWrapper);
        initLoading(mLoadingWrapper);

        // Called at the end of initViews because it may call setStockInfo, which needs
        // mEdtStockCode to be ready.
        mBuyOrSellPositionAdapter.setIsShowItem(false);
        mRlTnBuySellPosition.setAdapter(mLoadingWrapper);

        mRlTnBuySellPosition.setLayoutManager(new LinearLayoutManager(getActivity()));

        handleBusinessData();
    }

    /**
     * Stock data to prefill comes from one of two sources. A JSON string under trade_business_data
     * takes priority. Without it, stock info buffered by onTransmitStockInfo is used.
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
                // Prefilling needs both a code and a market. Otherwise, or on a JSON parse error,
                // which is only printed, the screen stays empty.
                if (!TextUtils.isEmpty(stockCode) && !TextUtils.isEmpty(market)) {
                    mPresenter.setStockInfo(stockCode, stockName, market, stockType, mEdtStockCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // The buffered bundle is consumed only when it has a code, and is cleared afterwards
            // so the same stock is not applied again on a later init.
            if (mPositionParams != null) {
                String stockCode = mPositionParams.getString("stock_code");
                String stockName = mPositionParams.getString("stock_name");
                String stockType = mPositionParams.getString("stock_type");
                String market = mPositionParams.getString("market");
                if(!TextUtils.isEmpty(stockCode)){
                    mPresenter.setStockInfo(stockCode, stockName, market, stockType, mEdtStockCode);
                    mPositionParams = null;
                }
            }
        }
    }


    private void initLoading(final LoadingWrapper<PositionBean> loadingWrapper) {
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // The loading view is inflated with MATCH_PARENT on both sides so it fills the
                // list area. Its animation drawable is kept so onDestroyView can stop it.
                View loadingView = LayoutInflater.from(_mActivity).inflate(R.layout.item_tb_loading_view, null);
                loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadingWrapper.setLoadingView(loadingView);
                ImageView ivLoading = (ImageView) loadingView.findViewById(R.id.iv_loading);
                mLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();
                mLoadingDrawable.start();
            }
        });
    }

    /**
     * Two filters act on the price field: decimal rules, then a cap of nine characters.
     * setEntrustPrice ignores longer values so that programmatic prices stay within the same cap.
     */
    private void limitEditText() {
        mEdtPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence s = null;
                // A lone "." typed into an empty field becomes "0.". Returning null, the value of
                // s, accepts the input unchanged.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    //已经存在小数点的情况下，只能输入数字
                    int index = dest.toString().indexOf(".");
                    // Example with a stock point of 2: in dest "12.34" the index is 2 and the tail
                    // ".34" has length 3, which equals point 3. Any input after the dot is then
                    // refused, while digits before the dot are still allowed. A second "." is
                    // always refused once one exists.
                    int mlength = dest.toString().substring(index).length();
                    int point = mPresenter.getStockPoint() + 1;
                    if (mlength == point && dstart > index) {
                        return "";
                    }
                    if (".".equals(source)) {
                        return "";
                    }
                }
                return s;
            }
        }, new InputFilter.LengthFilter(9)});
    }

    @Override
    public void setPresenter(BuyOrSellConstract.IPresenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mIsInit keeps the refresh runnable and onFragmentUnVisible from using views
        // that belong to the destroyed view hierarchy.
        mIsInit = false;
        if (mStockCodeKeyboard != null) {
            mStockCodeKeyboard.dismiss();
        }
        if (mLoadingDrawable != null) {
            mLoadingDrawable.stop();
            mLoadingDrawable = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    /**
     * This is the factory the fragment relies on. It creates a new presenter and injects it before
     * any lifecycle call. The bundle must carry page_type, and it may carry trade_business_data.
     */
    public static BuyOrSellFragment newInstance(Bundle argument) {
        BuyOrSellFragment<Object> fragment = new BuyOrSellFragment<>();
        fragment.setArguments(argument);
        BuyOrSellPresenter presenter = new BuyOrSellPresenter();
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edt_stock_code) {
            onClickStockCode();
        } else if (id == R.id.tv_price_add) {
            mPresenter.addEntrustPrice();
        } else if (id == R.id.tv_price_subtract) {
            mPresenter.subtractEntrustPrice();
        } else if (id == R.id.btn_submit) {
            mPresenter.submitEntrust();
        } else if (id == R.id.rl_market_type) {
            showEntrustTypeDialog();
        } else if (id == R.id.tv_limit_entrust) {
            // The chosen entrust tab is disabled and the other enabled, so the enabled state shows
            // the selection and a tap on the current tab does nothing more. resetEntrustType sets
            // the same state as a limit click.
            mTvLimitEntrust.setEnabled(false);
            mTvMarketEntrust.setEnabled(true);
            mPresenter.changeEntrustType(0);
        } else if (id == R.id.tv_market_entrust) {
            mTvLimitEntrust.setEnabled(true);
            mTvMarketEntrust.setEnabled(false);
            mPresenter.changeEntrustType(1);
        }
    }


    /**
     * The dialog needs a code of at least six characters and a non-empty list of types. Otherwise
     * the user gets a toast or nothing happens. A tapped row passes its label to the presenter.
     */
    private void showEntrustTypeDialog() {
        final String[] entrustTypes = mPresenter.getEntrustTypeData();
        if (TextUtils.isEmpty(getStockCode())){
            showToast("请先输入证券代码");
        }else if (getStockCode().length() < 6){
            showToast("请先输入完整的证券代码");
        } else if (entrustTypes != null && entrustTypes.length > 0) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
            dialog.setItems(entrustTypes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.selectEntrustType(entrustTypes[which]);
                }
            });
            dialog.show();
        }
    }

    private void onClickStockCode() {
        // If the field already has focus, the keyboard is shown directly. Otherwise clicking and
        // focusing the field lets the keyboard's focus handling open it.
        if (mStockCodeKeyboard != null) {
            if (mEdtStockCode.hasFocus()) {
                mStockCodeKeyboard.show();
            } else {
                mEdtStockCode.performClick();
                mEdtStockCode.requestFocus();
            }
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

    @Override
    public void setStockCode(String code) {
        mEdtStockCode.setText(code);
        // Moves the cursor to the end. A null code would throw on length().
        mEdtStockCode.setSelection(code.length());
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
    public void setEntrustPrice(String price) {
        // Prices longer than nine characters, the price field's length cap, are dropped silently
        // and the field keeps its old value.
        if(price.length()<=9){
            mEdtPrice.setText(price);
            mEdtPrice.setSelection(price.length());
        }
    }

    @Override
    public void setEntrustAmount(String amount) {
        mEdtAmount.setText(amount);
        mEdtAmount.setSelection(amount.length());
    }

    @Override
    public void setEntrustAmountHint(String amount) {
        // The hint is changed only when the code has exactly six characters. For example, on the
        // buy page with amount "500" it becomes the buy hint prefix followed by 500.
        if (getStockCode().length() == 6) {
            String amountStr;
            if (mPageType == 0) {
                amountStr = getResString(R.string.tn_buy_or_sell_amount_buy_hint) + amount;
            } else {
                amountStr = getResString(R.string.tn_buy_or_sell_amount_sell_hint) + amount;
            }
            mEdtAmount.setHint(amountStr);
        }
    }


    @Override
    public void onGetWudangData(WudangBean data) {
        mViewWudang.setData(data);
    }

    @Override
    public void releaseWudangView() {
        mViewWudang.release();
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
    public void resetAmountHint() {
        mEdtAmount.setHint(mEdtAmountHintRes);
    }

    @Override
    public void setStockUnit(String unit) {
        mTvStockUnit.setText(unit);
    }

    @Override
    public void showOrderDialog(BuyOrSellDialog.OrderDataAdapter adapter) {
        BuyOrSellDialog buyOrSellDialog = new BuyOrSellDialog(_mActivity);
        buyOrSellDialog.setOrderAdapter(adapter);
        buyOrSellDialog.setOnConfirmClickListener(this);
        buyOrSellDialog.show();
    }

    @Override
    public void hideAllKeyboard() {
        // Dismisses whichever keyboard the shared KeyboardManager instance holds, not only this
        // fragment's keyboards.
        if (KeyboardManager.getInstance() != null) {
            KeyboardManager.getInstance().dismiss();
        }
    }

    @Override
    public void switchEntrustType(int entrustType) {
        // 0: limit price, 1: market price
        if (entrustType == 0) {
            mRlMarketType.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.VISIBLE);
        } else if (entrustType == 1) {
            mRlMarketType.setVisibility(View.VISIBLE);
            mLlPrice.setVisibility(View.GONE);
        }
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
    public void onGetPositionList(List<PositionBean> dataList) {
        // Loading is finished and any earlier error state cleared before the outermost wrapper is
        // notified, so the list or empty view replaces the spinner.
        mBuyOrSellPositionAdapter.setDataList(dataList);
        mLoadingWrapper.finishLoading();
        mErrorWrapper.releaseErrorStatus();
        mLoadingWrapper.notifyDataSetChanged();
    }

    @Override
    public void setStockName(String name) {
        mTvStockName.setText(name);
    }

    @Override
    public void setTotleBalance(String totleBalance) {
        // Null or empty restores the plain submit label. Otherwise the total is formatted into the
        // buy or sell total template.
        if (TextUtils.isEmpty(totleBalance)) {
            mBtnSubmit.setText(mSubmitTextRes);
        } else {
            mBtnSubmit.setText(String.format(getString(mSubmitTotleTextRes), totleBalance));
        }
    }

    @Override
    public void onTransmitStockInfo(String stockCode, String stockName, String market, String stockType) {
        // Before lazyLoad has run, the data is stored and applied later by handleBusinessData.
        // After it, the data goes straight to the presenter.
        if (mIsInit) {
            mPresenter.setStockInfo(stockCode, stockName, market, stockType, mEdtStockCode);
        } else {
            mPositionParams = new Bundle();
            mPositionParams.putString("stock_code", stockCode);
            mPositionParams.putString("stock_name", stockName);
            mPositionParams.putString("market", market);
            mPositionParams.putString("stock_type", stockType);
        }
    }

    @Override
    public double getLimitUp() {
        // Returns 0 when the up limit text is empty or not numeric. For example, "10.50" gives
        // 10.5.
        double limitUp = 0d;
        String limitUpStr = mTvUpLimit.getText().toString();
        if (!TextUtils.isEmpty(limitUpStr)) {
            try {
                limitUp = Double.parseDouble(limitUpStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return limitUp;
    }

    @Override
    public double getLimitDown() {
        // Like getLimitUp, but only a NumberFormatException is caught.
        double limitDown = 0d;
        String limitDownStr = mTvDownLimit.getText().toString();
        if (!TextUtils.isEmpty(limitDownStr)) {
            try {
                limitDown = Double.parseDouble(limitDownStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return limitDown;
    }

    @Override
    public void resetEntrustType() {
        mTvMarketEntrust.setEnabled(true);
        mTvLimitEntrust.setEnabled(false);
        mPresenter.changeEntrustType(0);
    }

    @Override
    public void hideStockKeyboard() {
        if (mStockCodeKeyboard != null && mStockCodeKeyboard.isShowing()) {
            mStockCodeKeyboard.dismiss();
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(_mActivity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPositionError(String message) {
        // The loading layer stops, the error layer switches to its error view, and the message is
        // also shown as a toast.
        mLoadingWrapper.finishLoading();
        mErrorWrapper.error();
        mLoadingWrapper.notifyDataSetChanged();
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View getStockCodeView() {
        return mEdtStockCode;
    }

    @Override
    public void showCDRDialog(final int permission) {
        int dialogContent;
        // Only permission codes 0 and 1 have a message. Any other value returns without a dialog.
        if(permission == 0){
            dialogContent = R.string.tn_entrust_cdr_permission_tip_content;
        }else if(1 == permission){
            dialogContent = R.string.tn_entrust_innovate_permission_tip_content;
        }else{
            return;
        }
        TradeMessageDialog dialog = new TradeMessageDialog(_mActivity);
        dialog.setContentText(dialogContent);
        dialog.setTitleText("温馨提示");
        dialog.setConfirmText("开通权限");
        dialog.setCancelVisibility(true);
        dialog.setTitleVisibility(true);
        dialog.setTitleColor(getColor(R.color.trade_black));
        dialog.setConfirmColor(getColor(R.color.trade_theme_color));
        dialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {}
            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                // Confirming asks the presenter to open the same permission, but only while the
                // view is still attached.
                if (mPresenter != null && mPresenter.isViewAttached()) {
                    mPresenter.openPermission(permission);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void setStockIcon(int stockType) {
        // 12, 13: CDR stock types; 10, 11: innovation stock types
        if (StockInfoTool.STOCK_TYPE_CDR_SZ == stockType || StockInfoTool.STOCK_TYPE_CDR_SH == stockType) {
            mTvStockIcon.setVisibility(View.VISIBLE);
            mTvStockIcon.setText("CDR");
            mTvStockIcon.setBackgroundResource(R.drawable.tn_shape_stock_icon_cdr);
        } else if (10 == stockType || 11 == stockType) {
            mTvStockIcon.setVisibility(View.VISIBLE);
            mTvStockIcon.setText("创新");
            mTvStockIcon.setBackgroundResource(R.drawable.tn_shape_stock_icon_innovate);
        } else {
            mTvStockIcon.setVisibility(View.GONE);
            mTvStockIcon.setText("");
            mTvStockIcon.setBackgroundDrawable(null);
        }
    }

    @Override
    public void onItemClick(String price) {
        // A tapped quote price becomes the entrust price, which fires the price watcher. On the
        // buy page it also triggers queryStockLink. Empty prices are ignored.
        if (!TextUtils.isEmpty(price)) {
            setEntrustPrice(price);
            if (mPageType == 0) {
                mPresenter.queryStockLink();
            }
        }
    }

    @Override
    public void onClickConfirm(BuyOrSellDialog.OrderDataAdapter adapter) {
        // The confirm dialog shown by showOrderDialog reports back here, and the presenter then
        // places the order.
        mPresenter.orderEntrust();
    }

    /**
     * Both fields are set when the fragment is constructed, so they exist before any lifecycle
     * callback uses them.
     */
    final Handler handler = new Handler();
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            if (mIsInit){
                mPresenter.queryPositionList(mPageType + "");
            }
            // Reposts itself on every run, even when mIsInit is false, so the loop continues until
            // removeCallbacks in onPause or onFragmentUnVisible. The interval is configured in
            // seconds, for example 5 gives 5000 ms.
            handler.postDelayed(this, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval() * 1000);
        }
    };

    @Override
    public void onKeyCode(int keycode) {
        // shortcut keys of the amount keyboard map to an amount position
        int index = 0;
        switch (keycode) {
            case -14:
                index = 1;
                break;
            case -13:
                index = 2;
                break;
            case -12:
                index = 3;
                break;
            case -11:
                index = 4;
                break;
            default:
                break;
        }
        // Key codes -14 to -11 give indexes 1 to 4. Any other code leaves index at 0 and does
        // nothing.
        if (index > 0) {
            mPresenter.selectEntrustAmount(index);
        }
    }
}
