/*
 * Hosts a buy or sell order form for one stock above a list of the user's positions. The bundle
 * argument page_type selects buy (0) or sell (1). onCreateListView adds the form as a header of
 * the base query list, binds its views, and runs the setup steps in a fixed order. After that,
 * text watchers, keyboard keys, quote taps and button clicks pass user input to the
 * GemEntrustContract presenter. The presenter fills the form back through the IView setters: name,
 * price, amount, maximum amount, total, quote levels and limits. Visibility, pause and resume
 * callbacks suspend or resume the presenter's position and quote refreshing and the pull-down
 * time-sharing chart.
 */
package com.jalvirex.android.trade_gem.module.entrust;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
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

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.keyboard.KeyButtonStyleBean;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.util.TradeKeybordUtil;
import com.jalvirex.android.trade_base.view.ListPopupWindow;
import com.jalvirex.android.trade_gem.data.bean.GemPositionBean;
import com.jalvirex.android.trade_gem.data.source.GemQueryRepository;
import com.jalvirex.android.trade_gem.dialog.GemEntrustResultDialog;
import com.jalvirex.android.trade_lightning.AnimUtil;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangFormatUtil;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;
import com.jalvirex.android.trade_science_creation.tool.TradeView;
import com.jalvirex.android.trade_entrust.base.view.TimeSharingPlanHeader;
import com.jalvirex.android.trade_stock_transfer.module.entrust.FuzzyQueryAdapter;
import com.jalvirex.invest_base.ui.dialog.LoadingDialog;
import com.jalvirex.invest_base.utils.ToastUtils;
import com.jalvirex.investdtzq.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GemEntrustFragment extends TradeQueryFragment<GemPositionBean, GemEntrustContract.IPresenter> implements GemEntrustContract.IView {
    /**
     * The bundle carries page_type and, optionally, a trade_business_data JSON string. The title
     * bar, status bar and refresh are switched off before create(), and initTimeSharingPlan later
     * turns refresh back on so the pull-down can open the chart.
     */
    public static GemEntrustFragment newInstance(Bundle argument) {
        GemEntrustFragment fragment = new GemEntrustFragment();
        fragment.setArguments(argument);
        fragment.setTitleBarEnable(false).setStatusBarEnable(false).setRefreshEnable(false).create();
        return fragment;
    }

    @Override
    protected boolean getNestedScrollingEnabled() {
        return true;
    }

    @Override
    protected void onCreateListView(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        // The base list is built first. The order form is then added as a trade head view, and the
        // position column header is added as a list head view above the rows.
        super.onCreateListView(inflater, view, savedInstanceState);

        View entrustView = inflater.inflate(R.layout.gem_fragment_entrust, null, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        entrustView.setLayoutParams(lp);
        addTradeHeadView(entrustView);

        // Binding is done against entrustView only, so every @BindView field below must exist in
        // the gem_fragment_entrust layout, because ButterKnife fails on a missing required view.
        // The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, entrustView);

        View headerPosition = inflater.inflate(R.layout.st_entrust_position_header, null, false);
        addTradeHeadListView(headerPosition);

        // The order of these steps matters. initRes needs the bound views and the presenter.
        // initPage creates mFuzzyQueryAdapter, which registerViewListener checks for null before
        // attaching its click listener. handleBusinessData comes last because onTransmitStockInfo
        // ignores calls until initPage has set mAfterInitPage.
        initRes();
        initPage();
        registerViewListener();//注册字段监听
        initKeyboard();//初始化键盘
        setTimeSharing(true);//显示分时图
        initTimeSharingPlan();
        handleBusinessData();
    }

    /**
     * Bundle.getInt returns 0 for a missing page_type, so a fragment without that key opens as a
     * buy page. Case 0 recolours only the code box and the divider lines and keeps the layout's
     * own button styling. Case 1 restyles the steppers, the position shortcut texts, the submit
     * button and the labels for selling. Any other value keeps the layout defaults while the
     * presenter is told it is not a buy page.
     */
    private void initRes() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPageType = arguments.getInt("page_type");
            mPresenter.setIsBuy(mPageType == 0);

            switch (mPageType) {
                case 0://买入
                    mEdtStockCode.setBackgroundResource(R.drawable.st_shape_entrust_bg_buy_1dp);
                    mLinePriceBottom.setBackgroundResource(R.color.tn_sell_main_color);
                    mLinePriceTop.setBackgroundResource(R.color.tn_sell_main_color);
                    mLineAmountTop.setBackgroundResource(R.color.tn_sell_main_color);
                    mLineAmountBottom.setBackgroundResource(R.color.tn_sell_main_color);
                    break;
                case 1://卖出
                    mEdtStockCode.setBackgroundResource(R.drawable.trade_lightning_shape_sell_edt_stroke);

                    mIvPriceReduce.setBackgroundResource(R.drawable.gem_shape_entrust_second_btn_sell_1dp);
                    mIvPriceReduce.setImageResource(R.drawable.entrust_sell_reduce);
                    mIvPriceAdd.setBackgroundResource(R.drawable.gem_shape_entrust_second_btn_sell_1dp);
                    mIvPriceAdd.setImageResource(R.drawable.entrust_sell_add);
                    mLinePriceTop.setBackgroundResource(R.color.tn_tk_sell_main_color);
                    mLinePriceBottom.setBackgroundResource(R.color.tn_tk_sell_main_color);

                    mTvAmountAdd.setBackgroundResource(R.drawable.gem_shape_entrust_second_btn_sell_1dp);
                    mTvAmountAdd.setImageResource(R.drawable.entrust_sell_add);
                    mIvAmountReduce.setBackgroundResource(R.drawable.gem_shape_entrust_second_btn_sell_1dp);
                    mIvAmountReduce.setImageResource(R.drawable.entrust_sell_reduce);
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

                    mTvSubmit.setBackgroundResource(R.drawable.trade_lightning_shape_sell_submit_enable_bg);//设置按钮颜色
                    mTvMaxTip.setText("可卖");
                    mTvSubmit.setText("卖出");
                    break;
            }

        }
    }

    /**
     * setFilters replaces any filters the layout gave the price and amount fields, capping typed
     * input at 12 characters. mAfterInitPage is set after the popup exists, so queries forwarded
     * by onTransmitStockInfo can always show fuzzy results.
     */
    private void initPage() {
        mPresenter.init();
        mFuzzyQueryAdapter = new FuzzyQueryAdapter(_mActivity);
        mFuzzyQueryPopWindow = new ListPopupWindow<>(_mActivity, mFuzzyQueryAdapter);
        mFuzzyQueryPopWindow.setBackground(R.color.white);
        mAfterInitPage = true;
        mEdtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        mEdtAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
    }

    /**
     * This icon shows the chart's state. onRefresh switches it to the hide-chart image when the
     * header opens, and onHeaderFinish switches it back to the show-chart image only when the
     * header finishes with success.
     */
    @BindView(R.id.chart_image)
    ImageView mCharImage;

    /**
     * The refresh layout's pull-down header is reused to hold the time-sharing chart instead of a
     * refresh spinner. The header is 170 dp tall, and a max drag rate of 1.5 lets it stretch to
     * about 255 dp. With a drag rate of 0.6, a 100 px finger move pulls the header 60 px. If
     * getRefresh returns null, mTimeSharingPlanView stays null and every later chart call is
     * skipped.
     */
    private void initTimeSharingPlan() {
        RefreshLayout refresh = getRefresh();
        if (refresh != null) {
            refresh.setEnableRefresh(true);
            refresh.setDragRate(0.6f);
            refresh.setHeaderMaxDragRate(1.5f);
            mTimeSharingPlanView = TradeView.getITradeViewAction().getView(_mActivity);
            TimeSharingPlanHeader timeSharingPlanHeader = new TimeSharingPlanHeader(_mActivity, mTimeSharingPlanView, refresh);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(_mActivity, 170));
            timeSharingPlanHeader.setLayoutParams(layoutParams);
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
                    if (success) {
                        mCharImage.setImageResource(R.drawable.ic_trade_show_chartview);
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
                public void onLoadMore(RefreshLayout refreshlayout) {

                }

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
     * The JSON needs both stock_code and market to be non-empty before a stock query is started.
     * The key is removed afterwards, even when parsing fails, so a later call with the same
     * arguments bundle returns early instead of loading the stock again.
     */
    public void handleBusinessData(){
        Bundle arguments = getArguments();
        if (arguments == null || TextUtils.isEmpty(arguments.getString("trade_business_data"))) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("trade_business_data", ""));
            String stockCode = jsonObject.optString("stock_code");
            String market = jsonObject.optString("market");
            if (!TextUtils.isEmpty(stockCode) && !TextUtils.isEmpty(market)) {
                onTransmitStockInfo(stockCode, market, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        arguments.remove("trade_business_data");

    }
    private void registerViewListener() {
        mEdtStockCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every change, including setText from setStockCode and clearing the
                // field. showStockList closes the popup when the code field is empty.
                mPresenter.fuzzyQuery(s.toString(), null, null, null);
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
                // An empty price clears the maximum amount directly instead of asking the
                // presenter. Any other price makes the presenter recompute it. The total is
                // recalculated in both cases.
                if (TextUtils.isEmpty(s.toString())) {
                    setMaxAmount(null);
                } else {
                    mPresenter.updateMaxAmount();
                }

                mPresenter.calculateTotalPrice();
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
                // A change in amount affects only the total, not the maximum amount.
                mPresenter.calculateTotalPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (mFuzzyQueryAdapter != null && mPresenter != null) {
            mFuzzyQueryAdapter.setOnItemClickListener((view, viewHolder, position)-> {
                StockFuzzyBean stockFuzzyBean = mFuzzyQueryAdapter.getDataList().get(position);
                mPresenter.selectFuzzyStock(stockFuzzyBean);
            });
        }


        if (getAdapter() != null) {
            // A StockAccountInfo is built only when the position row has a stock account, so rows
            // without one pass null. The stock_account_tag on the code field is cleared before the
            // query. The row's exchange type is converted to a market with
            // StockInfoTool.transferMarket. The list then scrolls to the top so the filled form is
            // visible.
            getAdapter().setOnItemClickListener((view, viewHolder, position)-> {
                GemPositionBean positionBean = getAdapter().getDataList().get(position);
                StockAccountInfo stockAccountInfo = null;
                if (!TextUtils.isEmpty(positionBean.getStock_account())) {
                    stockAccountInfo = new StockAccountInfo();
                    stockAccountInfo.setStock_account(positionBean.getStock_account());
                    stockAccountInfo.setExchange_type_name(positionBean.getExchange_type_name());
                }
                mEdtStockCode.setTag(R.id.stock_account_tag, null);
                onTransmitStockInfo(positionBean.getStock_code(), StockInfoTool.transferMarket(positionBean.getExchange_type()), stockAccountInfo);
                scrollToTop();//回到最顶部
            });
        }


        if (mWudang != null) {
            // Taps on an empty price or on the "--" placeholder are ignored. Any other level price
            // is copied into the price field with the scale animation.
            mWudang.setOnWudangClickListener((wudangData, type)-> {
                if (!TextUtils.isEmpty(wudangData.getPrice()) && !"--".equals(wudangData.getPrice())) {
                    setEntrustPrice(wudangData.getPrice(), true);
                }

            });
        }
    }

    /**
     * 初始化键盘
     */
    private void initKeyboard() {
        // The three keyboards are built on a ThreadManager worker, with one type per field: code
        // 2, price 3, amount 6. mPageType is read here, which is safe because initRes has already
        // set it. Focus on the three fields is enabled only afterwards, posted to the main
        // handler, and skipped if the presenter's view has been detached by then.
        ThreadManager.getInstance().submit(()-> {
            TradeKeybordUtil.initKeyBoard(_mActivity, mEdtStockCode, (short) 2);
            TradeKeybordUtil.initKeyBoard(_mActivity, mEdtPrice, (short) 3);
            KeyboardManager amountKeyboard = TradeKeybordUtil.initKeyBoard(_mActivity, mEdtAmount, (short) 6);
            //获取到键盘，改变按钮颜色
            KeyButtonStyleBean buttonStyle = new KeyButtonStyleBean();
            Resources resources = JalvirexInitializer.getInstance().getContext().getResources();
            switch (mPageType) {
                case 0:
                    buttonStyle.setText("买入");
                    buttonStyle.setBackgroundColor(resources.getColor(R.color.trade_lightning_buy_color));
                    break;
                case 1:
                    buttonStyle.setText("卖出");
                    buttonStyle.setBackgroundColor(resources.getColor(R.color.trade_lightning_sell_color));
                    break;
                default:
                    break;
            }
            buttonStyle.setTextColor(resources.getColor(R.color.trade_white));

            // Only the amount keyboard gets the page-coloured confirm key, under key code -3.
            // Pressing it waits 100 ms on the main handler, then closes the keyboard and submits,
            // but only if the view is still attached. Keys -11 to -14 call the same handlers as
            // the 1/4, 1/3, half and full position buttons.
            amountKeyboard.setStockKeyboardConfirmText((short) 6, -3, buttonStyle);
            amountKeyboard.setKeyCodeListener((keyCode)-> {
                switch (keyCode) {
                    case -3:
                        JalvirexInitializer.getInstance().getHandler().postDelayed(()-> {
                            if (!mPresenter.isViewAttached()) {//此时界面已隐藏，键盘不再展示
                                return;
                            }
                            closeKeyboard();

                            mPresenter.submit();
                        }, 100);
                        break;
                    case -11: // 1/4仓
                        onMTvPositionOneFourthClicked();
                        break;
                    case -12: // 1/3仓
                        onMTvPositionOneThirdClicked();
                        break;
                    case -13: // 半仓
                        onMTvPositionHalfClicked();
                        break;
                    case -14: // 全仓
                        onMTvPositionAllClicked();
                        break;
                }
            });

            JalvirexInitializer.getInstance().getHandler().post(()-> {
                if (!mPresenter.isViewAttached()) {//此时界面已隐藏，键盘不再展示
                    return;
                }
                mEdtStockCode.setFocusable(true);
                mEdtPrice.setFocusable(true);
                mEdtAmount.setFocusable(true);
                mEdtStockCode.setFocusableInTouchMode(true);
                mEdtPrice.setFocusableInTouchMode(true);
                mEdtAmount.setFocusableInTouchMode(true);
            });
        });
    }

    /**
     * This public entry point also serves outside callers. It does nothing before initPage has
     * run, when there is no presenter, or when the code is empty. Market and account are passed
     * through unchanged, and the account may be null.
     */
    public void onTransmitStockInfo(String stockCode, String market, StockAccountInfo stockAccountInfo) {
        if (mAfterInitPage && mPresenter != null && !TextUtils.isEmpty(stockCode)) {
            mPresenter.queryStock(stockCode, market, stockAccountInfo);
        }
    }

    @Override
    protected void onFragmentVisible() {
        // This is the counterpart of onFragmentUnVisible. The presenter's returnRefresh calls pair
        // with the hangup calls made there, and the chart view is started again if it exists.
        super.onFragmentVisible();
        if (mPresenter != null) {
            mPresenter.returnRefreshPosition();
            mPresenter.returnRefreshWudang();
        }

        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().startView(mTimeSharingPlanView);
        }
    }

    @Override
    protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();
        if (mPresenter != null) {
            mPresenter.hangupPosition();
            mPresenter.hangupWudang();
        }

        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().stopView(mTimeSharingPlanView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mPresenter != null){
            // The returned stream is subscribed only to trigger the refresh for the presenter's
            // account type; its result is not handled here.
            TradeLoginManager.getInstance().refreshStockAccountAuthorInfo(mPresenter.getAccountType()).subscribe();
        }
    }

    @Override
    public void refreshPosition() {
        if (mPresenter != null) {
            mPresenter.updatePageData();  // 刷新委托所用到的基础数据
            mPresenter.query();
            String accountType = GemQueryRepository.getInstance().getAccountType();
            TradeLoginManager.getInstance().refreshStockAccount(accountType).subscribe();
        }
    }

    @Override
    public void onGetStockAccount(List<StockAccountInfo> stockAccountList) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.hangupPosition();
            if (mPresenter != null) {
                mPresenter.hangupWudang();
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
    public synchronized void setStockCode(String stockCode) {
        mEdtStockCode.setText(stockCode);
        if (stockCode != null) {
            mEdtStockCode.setSelection(stockCode.length());
        }
    }

    @Override
    public String getEntrustPrice() {
        return mEdtPrice.getText().toString().trim();
    }

    @Override
    public void closeKeyboard() {
        // KeyboardManager.getInstance may return null when no keyboard has been shown, so dismiss
        // is called only when one exists.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            closeKeyboard();
        }
    }

    @Override
    public void setEntrustPrice(String entrustPrice, boolean animation) {
        // While the price field is disabled, every price update, animated or not, is dropped.
        // After setting, the cursor is moved to the end of the new text.
        if (mEdtPrice.isEnabled()) {
            if (animation){
                AnimUtil.scaleAnimWithSetText(mEdtPrice, entrustPrice, 22,14);
            } else {
                mEdtPrice.setText(entrustPrice);
            }

            mEdtPrice.setSelection(mEdtPrice.getText().toString().length());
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
    public void setEntrustAmount(String entrustAmount) {
        // Setting the text runs the amount watcher, so the total is recalculated.
        // setEntrustAmountByButton does the same through the scale animation.
        mEdtAmount.setText(entrustAmount);
        mEdtAmount.setSelection(mEdtAmount.getText().length());
    }

    @Override
    public void setEntrustAmountByButton(String entrustAmount) {
        AnimUtil.scaleAnimWithSetText(mEdtAmount,entrustAmount,22,16);
        mEdtAmount.setSelection(mEdtAmount.getText().length());
    }

    @Override
    public void setTotalBalance(String totalBalance) {
        // The total and its marker are hidden for empty text or exactly "0". A value such as
        // "0.00" still shows.
        if (!TextUtils.isEmpty(totalBalance) && !"0".equals(totalBalance)){
            mTvTotalMoney.setVisibility(View.VISIBLE);
            mIvTriangle.setVisibility(View.VISIBLE);
            mTvTotalMoney.setText(totalBalance);
        } else {
            mTvTotalMoney.setVisibility(View.GONE);
            mIvTriangle.setVisibility(View.GONE);
        }

    }

    @Override
    public String getMaxAmount() {
        return mTvMaxAmount.getText().toString();
    }

    @Override
    public void setMaxAmount(String maxAmount) {
        mTvMaxAmount.setText(maxAmount);
    }

    @Override
    public void showDialogTips(String text, int permission) {
        TradeMessageDialog mDialog = new TradeMessageDialog(_mActivity);
        mDialog.setTitleVisibility(true);
        mDialog.setTitleText("温馨提示");
        int dialogContent = 0;
        if (4 == permission || 5 == permission) {
            if (4 == permission) {
                dialogContent = R.string.tn_entrust_technology_innovation_gem_permission_tip_content;
            } else if (5 == permission) {
                dialogContent = R.string.tn_entrust_technology_innovation_gem_reg_permission_tip_content;
            }
        } else if (7 == permission || 8 == permission) {
            if (7 == permission) {
                dialogContent = R.string.tn_entrust_risk_warning_sz_tip_content;
            } else if (8 == permission) {
                dialogContent = R.string.tn_entrust_risk_warning_sh_tip_content;
            }
        }
        if (permission > 0) {
            mDialog.setContentText(dialogContent);
            mDialog.setConfirmText("开通权限");
            mDialog.setCancelVisibility(true);
        } else {
            mDialog.setContentText(text);
            mDialog.setCancelVisibility(false);
            mDialog.setConfirmText("确定");
        }
        mDialog.setTitleColor(getColor(R.color.trade_black));
        mDialog.setConfirmColor(getColor(R.color.trade_theme_color));
        mDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
            @Override
            public void onClickCancel(TradeBaseDialog dialog) {

            }

            @Override
            public void onClickConfirm(TradeBaseDialog dialog) {
                if (permission > 0) {
                    JSONObject json = new JSONObject();
                    try {
                        if (4 == permission || 5 == permission) {
                            json.put("event", "9");
                        } else if (7 == permission || 8 == permission) {
                            json.put("event", "12");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ModuleMessage moduleMessage = new ModuleMessage();
                    moduleMessage.setFromModule("trade");
                    moduleMessage.setToModule("tradeDispatcher");
                    moduleMessage.setParam(String.valueOf(json));
                    moduleMessage.setAction(4);
                    moduleMessage.setMsgNo("123");
                    ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                }
            }
        });
        mDialog.show();
    }

    @Override
    public void showRiskDialog(String errorInfo) {
        new GemEntrustResultDialog(getViewContext())
                .setContentText(errorInfo)
                .show();
    }

    @Override
    public Activity getViewContext() {
        // Falls back to the framework's current activity when the fragment is not attached to one.
        return _mActivity == null ? JalvirexInitializer.getInstance().getCurActivity() : _mActivity;
    }

    @Override
    public void setStockName(String name) {
        mTvStockName.setText(name);
    }

    @Override
    public void showWudangInfo(List<WudangView.WudangData> dataList, double contrastPrice) {
        // The contrast price is set before the data list, and the view is then told to redraw.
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
    public void showToast(String content) {
        ToastUtils.toast(_mActivity, content);
    }

    @Override
    public void setStockUnitName(String stockUnitName) {
        mTvMaxUnit.setText(stockUnitName);
    }

    @Override
    public void setUpOrDownLimit(String upPrice, String downPrice) {
        double mUpPrice = DataFormatUtil.formatCommDouble(upPrice);
        double mDownPrice = DataFormatUtil.formatCommDouble(downPrice);
        if (mUpPrice <= 0 || mDownPrice <=0){
            mTvPriceUp.setText(_mActivity.getResources().getString(R.string.tn_common_no_data));
            mTvPriceDown.setText(_mActivity.getResources().getString(R.string.tn_common_no_data));
        } else {
            mTvPriceUp.setText(upPrice);
            mTvPriceDown.setText(downPrice);
        }

    }

    @Override
    public void setReferData(int point, StockFuzzyBean mCurStockFuzzy) {
        if(mCurStockFuzzy != null && !TextUtils.isEmpty(mCurStockFuzzy.getCode())){
            mNowPrice.setText(WudangFormatUtil.formatPointPrice(point, mCurStockFuzzy.getNow()));
        } else {
            mNowPrice.setText(null);
        }
        mTradeStatus.setText(mCurStockFuzzy!=null?("A".equals(mCurStockFuzzy.getChaHQTradeStatus())?"盘后交易":"非盘后交易"):null);
    }

    @Override
    public void refreshNowPrice(int point, String newPrice) {
        if(!TextUtils.isEmpty(newPrice)) {
            mNowPrice.setText(WudangFormatUtil.formatPointPrice(point, newPrice));
        }
    }

    /**
     * 清除所有信息，回到初始界面
     */
    @Override
    public void clearEntrustView() {
        if (mTimeSharingPlanView != null) {
            TradeView.getITradeViewAction().clearData(mTimeSharingPlanView);
        }
        setStockName(null);
        clearWudang();
        setEntrustPrice(null, false);
        setEntrustAmount(null);
        setMaxAmount(null);
        setUpOrDownLimit(null, null);
        setStockUnitName("股");
        setTotalBalance(null);
        setReferData(0, null);
    }

    @Override
    public void showStockList(List<StockFuzzyBean> fuzzyList) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getStockCode().length() == 0) {
            mFuzzyQueryPopWindow.dismiss();
        } else {
            if (fuzzyList == null){
                fuzzyList = new ArrayList<>();
            }
            mFuzzyQueryPopWindow.setDataList(fuzzyList);
            if (fuzzyList.size() <= 0) {
                mFuzzyQueryPopWindow.dismiss();
            }
            else if (!mFuzzyQueryPopWindow.isShowing()) {
                int width = (int) ScreenUtil.getScreenWidth(_mActivity);
                mFuzzyQueryPopWindow.showPopwindow(mEdtStockCode, width, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
            }
        }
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

    @Override
    public List<EntrustType> getEntrustType() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @OnClick(R.id.tv_price_reduce)
    public void onMTvPriceReduceClicked() {
        mPresenter.reduceEntrustPrice();
    }

    @OnClick(R.id.iv_price_add)
    public void onMTvPriceAddClicked() {
        mPresenter.addEntrustPrice();
    }

    @OnClick(R.id.iv_amount_reduce)
    public void onMTvAmountReduceClicked() {
        mPresenter.reduceEntrustAmount();
    }

    @OnClick(R.id.iv_amount_add)
    public void onMTvAmountAddClicked() {
        mPresenter.addEntrustAmount();
    }

    /**
     * The position buttons pass 1 for full, 2 for half, 3 for one third and 4 for one fourth. The
     * keyboard keys -14 to -11 reach the same calls.
     */
    @OnClick(R.id.tv_position_all)
    public void onMTvPositionAllClicked() {
        mPresenter.setPosition(1);
    }

    @OnClick(R.id.tv_position_half)
    public void onMTvPositionHalfClicked() {
        mPresenter.setPosition(2);
    }

    @OnClick(R.id.tv_position_one_third)
    public void onMTvPositionOneThirdClicked() {
        mPresenter.setPosition(3);
    }

    @OnClick(R.id.tv_position_one_fourth)
    public void onMTvPositionOneFourthClicked() {
        mPresenter.setPosition(4);
    }

    @OnClick(R.id.tv_price_up)
    public void onMTvPriceUpClicked() {
        // Whatever text the limit label currently shows is copied into the price, animated.
        // Nothing happens while the price field is disabled.
        setEntrustPrice(mTvPriceUp.getText().toString(), true);
    }

    @OnClick(R.id.tv_price_down)
    public void onMTvPriceDownClicked() {
        setEntrustPrice(mTvPriceDown.getText().toString(), true);
    }

    @OnClick(R.id.btn_submit)
    public void onMBtnSubmitClicked() {
        closeKeyboard();

        mPresenter.submit();
    }

    Unbinder unbinder;
    @BindView(R.id.edt_stock_code)
    EditText mEdtStockCode;
    @BindView(R.id.tv_stock_name)
    TextView mTvStockName;
    @BindView(R.id.wudang)
    WudangView mWudang;
    @BindView(R.id.edt_price)
    EditText mEdtPrice;
    @BindView(R.id.tv_price_reduce)
    ImageView mIvPriceReduce;
    @BindView(R.id.iv_price_add)
    ImageView mIvPriceAdd;
    @BindView(R.id.line_price_top)
    View mLinePriceTop;
    @BindView(R.id.line_price_bottom)
    View mLinePriceBottom;
    @BindView(R.id.edt_amount)
    EditText mEdtAmount;
    @BindView(R.id.iv_amount_reduce)
    ImageView mIvAmountReduce;
    @BindView(R.id.tv_amount_add)
    ImageView mTvAmountAdd;
    @BindView(R.id.line_amount_top)
    View mLineAmountTop;
    @BindView(R.id.tv_position_all)
    TextView mTvPositionAll;
    @BindView(R.id.tv_position_half)
    TextView mTvPositionHalf;
    @BindView(R.id.tv_position_one_third)
    TextView mTvPositionOneThird;
    @BindView(R.id.tv_position_one_fourth)
    TextView mTvPositionOneFourth;
    @BindView(R.id.line_amount_bottom)
    View mLineAmountBottom;
    @BindView(R.id.tv_max)
    TextView mTvMaxTip;
    @BindView(R.id.tv_max_amount)
    TextView mTvMaxAmount;
    @BindView(R.id.tv_max_unit)
    TextView mTvMaxUnit;
    @BindView(R.id.tv_price_up)
    TextView mTvPriceUp;
    @BindView(R.id.tv_price_down)
    TextView mTvPriceDown;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.iv_triangle)
    ImageView mIvTriangle;
    @BindView(R.id.btn_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_now_price)
    TextView mNowPrice;
    @BindView(R.id.tv_trade_status)
    TextView mTradeStatus;
    @BindView(R.id.bottom_bar)
    View bottomBar;

    /**
     * Set once in initRes, read by initKeyboard on the worker thread and for styling.
     */
    private int mPageType; //页面类型 0 买，1 卖
    /**
     * Gates onTransmitStockInfo until initPage has created the popup and started the presenter.
     */
    private boolean mAfterInitPage;     //是否初始化完页面

    private FuzzyQueryAdapter mFuzzyQueryAdapter;
    private ListPopupWindow<StockFuzzyBean> mFuzzyQueryPopWindow;
    private LoadingDialog mLoadingDialog;
    /**
     * Stays null when the base class has no refresh layout, and every chart call checks for that.
     */
    private View mTimeSharingPlanView;
}
