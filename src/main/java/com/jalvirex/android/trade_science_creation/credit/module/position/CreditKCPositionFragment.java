/*
 * Shows the margin account's position list and asset summary, and refreshes both on a timer while
 * the fragment is on screen. lazyLoad finds the views, wraps the position adapter in a Loading,
 * Error and Empty chain, then asks the presenter for positions and assets; the answers come back
 * through onGetPositionList, onPositionError and setAssetsInfo. A Handler runnable repeats the
 * request every configured number of seconds. It is posted on resume or visibility and removed on
 * pause or hide, and isRefresh keeps it from being posted twice. Row clicks become ModuleMessages
 * that open the trading or quotation modules, sometimes after a quotation lookup that fills in the
 * stock type and market.
 */
package com.jalvirex.android.trade_science_creation.credit.module.position;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.wrapper.EmptyWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.ErrorWrapper;
import com.jalvirex.android.recyclerviewlib.wrapper.LoadingWrapper;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.base.TradeBaseFragment;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_science_creation.credit.module.multi.CreditMultiFragment;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_science_creation.quotation.StockWudangBean;
import com.jalvirex.android.trade_science_creation.quotation.TradeQuotationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 科创板融资融券 持仓
 */
public class CreditKCPositionFragment extends TradeBaseFragment implements CreditKCPositionContract.IView,
        CreditPositionListAdapter.OnRecyclerViewPositionOnClickListener, OnRefreshListener,
        View.OnClickListener {

    /**
     * Static, so it holds the parent passed to the most recent newInstance call and is shared by
     * every instance; stopRefreshIcon forwards to it only when it is a CreditMultiFragment.
     */
    private static TradeBaseFragment tradeBaseFragment;

    private EmptyWrapper<PositionBean> mEmptyWrapper;                                      //空状态封装器
    private ErrorWrapper<PositionBean> mErrorWrapper;                                      //错误状态封装器
    private LoadingWrapper<PositionBean> mLoadingWrapper;                                   // 加载状态封装器
    private SmartRefreshLayout mRefresh;                                                   //持仓刷新控件
    private RecyclerView mRlPosition;                                                      //持仓列表
    private CreditPositionListAdapter mPositionListAdapter;                             //持仓列表适配器
    private AnimationDrawable mLoadingDrawable;                                            //加载图片动画
    private CreditKCPositionContract.IPresenter mPresenter;
    /**
     * True between lazyLoad and onDestroyView; the timer runnable only requests data while it is
     * set, so ticks before the views exist do nothing.
     */
    private boolean mAfterCreateView;
    private TradeMessageDialog mDialog;
    private LinearLayout mLlTransferAccounts;
    private TradeQuotationHelper mTradeQuotationHelper;                                      //行情查询帮助类
    /**
     * Quotation cache that each successful requserStockType call replaces in full; SelectPosition
     * reads it to fill the stock type and market of clicked rows.
     */
    private List<StockWudangBean> mStockWudangBean;                                          //行情查询得到的股票数据
    private TextView mTvAssertVal;                                                            //总资产
    private TextView mTvMarketVal;                                                            //总市值
    private TextView mTvEnableBalance;                                                        //总可用
    private TextView mTvTotalIncomeBalance;                                                     //总盈亏
    private TextView mTvFetchBalance;                                                            //总可取
    /**
     * Money type sent with both the position query and the asset query.
     */
    private final String moneyTypeRMB = "0";
    /**
     * True while no refresh runnable is queued. onResume and onFragmentVisible can both fire, so
     * this flag lets only the first of them post the runnable; pause or hide removes it and sets
     * the flag back.
     */
    private boolean isRefresh = true;

    /**
     * Attaches a fresh presenter before any view exists. A fragment built without newInstance
     * gets its presenter in createRabbetFragmentView instead.
     */
    public static CreditKCPositionFragment newInstance(Bundle argument, TradeBaseFragment baseFragment) {
        CreditKCPositionFragment fragment = new CreditKCPositionFragment();
        fragment.setArguments(argument);
        tradeBaseFragment = baseFragment;
        CreditKCPositionPresenter creditKCPositionPresenter = new CreditKCPositionPresenter();
        fragment.setPresenter(creditKCPositionPresenter);
        return fragment;
    }

    public CreditKCPositionFragment() {
        // Starts empty so SelectPosition can loop over it before any quotation query has returned.
        mStockWudangBean = new ArrayList<>();
    }

    @Override
    protected int getFragmentViewRes() {
        return R.layout.fragment_kc_position;
    }

    @Override
    protected boolean lazyLoadEnable() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // findViews must run before initData, which attaches the adapter to mRlPosition, and
        // initData must run before initViews, whose first request delivers into that adapter.
        findViews(getFragmentView());
        initData();
        initViews();
        setListeners();
        mAfterCreateView = true;
    }

    @Override
    @Nullable
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                         @Nullable Bundle savedInstanceState) {
        // Covers a fragment created without newInstance; the view is attached before inflation so
        // presenter callbacks can reach it.
        if (mPresenter == null) {
            setPresenter(new CreditKCPositionPresenter());
        }
        mPresenter.attachView(this);
        return super.createRabbetFragmentView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (isRefresh && handler != null) {
            // Zero delay runs the first refresh at once; the runnable then reschedules itself.
            handler.postDelayed(runnable, 0);
            isRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh && handler != null) {
            handler.postDelayed(runnable, 0);
            isRefresh = false;
        }
    }

    @Override
    protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();

        if (handler != null) {
            // Removing the queued runnable stops the periodic requests while hidden and re-arms
            // isRefresh for the next show.
            handler.removeCallbacks(runnable);
            isRefresh = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            isRefresh = true;
        }
    }

    @Override
    public void refreshPosition() {
        // Lets code outside the fragment trigger the same two queries that the timer and
        // pull-to-refresh use.
        requestPositionData();
    }

    @Override
    protected void initData() {
        mTradeQuotationHelper = new TradeQuotationHelper();
        mPositionListAdapter = new CreditPositionListAdapter(_mActivity);
        // The adapters nest as Loading around Error around Empty around the position adapter, and
        // the RecyclerView gets the outermost one, so notifyDataSetChanged has to be called on
        // mLoadingWrapper for the whole chain to rebind.
        mEmptyWrapper = new EmptyWrapper<>(_mActivity, mPositionListAdapter);
        mEmptyWrapper.setEmptyView(R.layout.item_empty_view);
        mErrorWrapper = new ErrorWrapper<PositionBean>(_mActivity, mEmptyWrapper);
        mErrorWrapper.setErrorView(R.layout.item_error_view);
        mLoadingWrapper = new LoadingWrapper<>(_mActivity, mErrorWrapper);
        initLoading(mLoadingWrapper);
        mPositionListAdapter.setOnPositionClickListener(this);
        mPositionListAdapter.setIsShowItem(true);
        // This layout manager replaces the one set in findViews.
        mRlPosition.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRlPosition.setAdapter(mLoadingWrapper);
        mDialog = new TradeMessageDialog(_mActivity);
    }

    /**
     * 初始化加载状态动画
     */
    private void initLoading(LoadingWrapper<PositionBean> loadingWrapper) {
        View loadingView = LayoutInflater.from(_mActivity).inflate(R.layout.item_tb_loading_view, null);
        // Match-parent params make the loading view fill the list area while the first response is
        // pending.
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingWrapper.setLoadingView(loadingView);
        ImageView ivLoading = (ImageView) loadingView.findViewById(R.id.iv_loading);
        // The image in the loading layout must be an AnimationDrawable or this cast throws; it is
        // started once here and left running.
        mLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();
        mLoadingDrawable.start();
    }

    @Override
    protected void setListeners() {
        mLlTransferAccounts.setOnClickListener(this);
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void findViews(View view) {
        mRefresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        // Only pull-down refresh is used; load-more paging is turned off.
        mRefresh.setEnableLoadMore(false);
        mRlPosition = (RecyclerView) view.findViewById(R.id.rl_tn_list);
        // Overrides the default item params so rows span the full width and wrap their height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRlPosition.setLayoutManager(layoutManager);
        mLlTransferAccounts = (LinearLayout) view.findViewById(R.id.ll_transfer_accounts);
        mTvAssertVal = (TextView) view.findViewById(R.id.tv_assert_val);
        mTvMarketVal = (TextView) view.findViewById(R.id.tv_market_val);
        mTvEnableBalance = (TextView) view.findViewById(R.id.tv_enable_balance);
        mTvTotalIncomeBalance = (TextView) view.findViewById(R.id.tv_total_income_balance);
        mTvFetchBalance = (TextView) view.findViewById(R.id.tv_fetch_balance);

    }

    @Override
    protected void initViews() {
        requestPositionData();
    }

    /**
     * 请求持仓列表数据
     */
    private void requestPositionData() {
        // Both queries are sent together with no ordering between them; each result arrives
        // through its own callback.
        mPresenter.queryPositionList(moneyTypeRMB);
        mPresenter.queryAssetsInfo(moneyTypeRMB);
    }

    @Override
    public void setPresenter(CreditKCPositionContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, the presenter drops any response that arrives late, because it checks
        // isViewAttached before every callback.
        mPresenter.detachView();
        mAfterCreateView = false;
    }


    @Override
    public void onGetPositionList(List<PositionBean> dataList) {
        // The new list goes into the inner adapter. The loading state and any earlier error state
        // are then cleared, and the outermost wrapper is notified.
        mPositionListAdapter.setDataList(dataList);
        mLoadingWrapper.finishLoading();
        mErrorWrapper.releaseErrorStatus();
        mLoadingWrapper.notifyDataSetChanged();
        // Only a pull-to-refresh puts the layout in Refreshing, so timer-driven requests skip
        // finishRefresh.
        if (mRefresh != null && mRefresh.getState() == RefreshState.Refreshing) {
            mRefresh.finishRefresh();
        }
        stopRefreshIcon();
    }

    @Override
    public void stopRefreshIcon() {
        super.stopRefreshIcon();
        // Also stops the parent's refresh icon when this fragment sits inside a
        // CreditMultiFragment.
        if (tradeBaseFragment instanceof CreditMultiFragment) {
            tradeBaseFragment.stopRefreshIcon();
        }
    }

    /**
     * 设置资产数据
     *
     * @param assetsInfoBeanList 资产数据列表
     */
    @Override
    public void setAssetsInfo(List<AssetsInfoBean> assetsInfoBeanList) {
        // Only the first bean is shown. On a null or empty list the labels keep their old values,
        // but the refresh icon is still stopped.
        if (assetsInfoBeanList != null && assetsInfoBeanList.size() > 0) {
            AssetsInfoBean assetsInfoBean = assetsInfoBeanList.get(0);
            String assertVal = DataFormatUtil.formatSplitComma2(assetsInfoBean.getAssert_val());
            SpannableString mSpAssertVal = new SpannableString(assertVal);
            // The span starts at the decimal point, so for a value formatted as "1,234.56" only
            // ".56" is drawn at 14dp; each amount below uses the same pattern.
            mSpAssertVal.setSpan(new AbsoluteSizeSpan(14, true), assertVal.indexOf("."),
                    assertVal.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            String enableBalance = DataFormatUtil.formatSplitComma2(assetsInfoBean.getEnable_balance());
            SpannableString mSpEnableBalanceVal = new SpannableString(enableBalance);
            mSpEnableBalanceVal.setSpan(new AbsoluteSizeSpan(14, true), enableBalance.indexOf("."),
                    enableBalance.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            String fetchBalance = DataFormatUtil.formatSplitComma2(assetsInfoBean.getFetch_balance());
            SpannableString mFetchBalanceVal = new SpannableString(fetchBalance);
            mFetchBalanceVal.setSpan(new AbsoluteSizeSpan(14, true), fetchBalance.indexOf("."),
                    fetchBalance.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            mTvAssertVal.setText(mSpAssertVal);
            mTvEnableBalance.setText(mSpEnableBalanceVal);
            mTvFetchBalance.setText(mFetchBalanceVal);


            String total_income_balance = assetsInfoBean.getTotal_income_balance();
            // An empty profit/loss value leaves the previous text and color in place.
            if (!TextUtils.isEmpty(total_income_balance)) {
                String totalIncomeBalance = DataFormatUtil.formatSplitComma2(total_income_balance);
                SpannableString mSptotalIncomeBalanceVal = new SpannableString(totalIncomeBalance);
                mSptotalIncomeBalanceVal.setSpan(new AbsoluteSizeSpan(14, true), totalIncomeBalance.indexOf("."),
                        totalIncomeBalance.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvTotalIncomeBalance.setText(mSptotalIncomeBalanceVal);
                // The color follows the sign of the raw value: the loss color below zero, the
                // profit color above zero, and black at exactly zero.
                double parseDouble = DataFormatUtil.formatStringToDouble(total_income_balance);
                if (parseDouble < 0) {
                    mTvTotalIncomeBalance.setTextColor(_mActivity.getResources().getColor(R.color.tn_position_loss_color));
                } else if (parseDouble > 0) {
                    mTvTotalIncomeBalance.setTextColor(_mActivity.getResources().getColor(R.color.tn_position_profit_color));
                } else {
                    mTvTotalIncomeBalance.setTextColor(_mActivity.getResources().getColor(R.color.trade_black));
                }
            }
            String marketVal = DataFormatUtil.formatSplitComma2(assetsInfoBean.getMarket_val());
            SpannableString mSpmarketVal = new SpannableString(marketVal);
            mSpmarketVal.setSpan(new AbsoluteSizeSpan(14, true), marketVal.indexOf("."),
                    marketVal.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvMarketVal.setText(mSpmarketVal);
        }
        stopRefreshIcon();
    }

    /**
     * 查询股票类型网络请求
     *
     * @param hashMap 参数
     * @param type    需要跳转的类型
     * @param bean    点击跳转的数据类型
     */
    private void requserStockType(HashMap<String, String> hashMap, String type, PositionBean bean) {
        // Looks up quotations for the code-to-market map built in onPositionClick. A failure is
        // only logged, so that click opens nothing.
        mTradeQuotationHelper.queryBatchStockWudang(type, hashMap).subscribe
                (new TradeBaseDisposableSubscriber<List<StockWudangBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        Log.d("科创板持仓查询行情类型失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(List<StockWudangBean> data) {
                        // The whole cached list is replaced; positionJump then runs SelectPosition
                        // against it to fill in the clicked row.
                        mStockWudangBean = data;
                        if (bean != null && !TextUtils.isEmpty(type)) {
                            positionJump(type, bean);
                        }
                    }
                });
    }

    /**
     * 根据行情数据补全持仓的股票类型和市场
     *
     * @param mStockWudangBean 行情数据列表
     * @param positionBean     持仓数据
     */
    private void SelectPosition(List<StockWudangBean> mStockWudangBean, PositionBean positionBean) {
        for (int t = 0; t < mStockWudangBean.size(); t++) {
            StockWudangBean bean = mStockWudangBean.get(t);
            if (bean != null) {
                try {
                    // A row matches only when both the trimmed code and the trimmed name are
                    // equal. The catch covers null fields on either side and moves on to the next
                    // bean. A later match overwrites an earlier one.
                    if (positionBean.getStock_code().trim().equals(bean.getCode().trim()) && positionBean.getStock_name().trim().equals(bean.getName().trim())) {
                        positionBean.setStock_type(bean.getStktype());
                        positionBean.setMarket(bean.getMarket());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onPositionError(String errorText) {
        // Switches the list to the error view and also shows the message as a toast; failures of
        // the asset query arrive here too.
        mLoadingWrapper.finishLoading();
        mErrorWrapper.error();
        mLoadingWrapper.notifyDataSetChanged();

        Toast toast = Toast.makeText(_mActivity, errorText, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void showInfoDialog(String messageText) {
        // The single dialog built in initData is reused, so each call replaces its text.
        mDialog.setContentText(messageText);
        mDialog.show();
    }

    @Override
    public void onRefreshData() {
      // Lets the presenter ask for the same two queries that the timer sends.
      requestPositionData();
    }

    @Override
    public void onPositionClick(String marketValueType, int position, final PositionBean stockMarketValueBean) {

        // The market is first derived from the exchange type; a quotation match in SelectPosition
        // may then overwrite it.
        stockMarketValueBean.setMarket(StockInfoTool.transferMarket(stockMarketValueBean.getExchange_type()));
        if ("trade_type_hq".equals(marketValueType)) {
            SelectPosition(mStockWudangBean, stockMarketValueBean);
            // An empty stock type means the cache had no match, so a quotation query is made and
            // the jump happens in its callback.
            if (TextUtils.isEmpty(stockMarketValueBean.getStock_type())) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(stockMarketValueBean.getStock_code(), StockInfoTool.transferMarket(stockMarketValueBean.getExchange_type()));
                requserStockType(hashMap, marketValueType, stockMarketValueBean);
            } else {
                positionJump(marketValueType, stockMarketValueBean);
            }
        } else {
            positionJump(marketValueType, stockMarketValueBean);
        }

    }

    @Override
    public void onNotifyDataSetChanged(View rootCashView, int position) {
        mLoadingWrapper.notifyDataSetChanged();
        int positionSize = mPositionListAdapter.getDataList().size();
        // When the changed row is the last one, the list scrolls to it; with 5 rows, position 4
        // scrolls to position 4.
        if (position == mPositionListAdapter.getDataList().size() - 1) {
            mRlPosition.smoothScrollToPosition(positionSize - 1);
        }
    }

    /**
     * 跳转到指定的模块
     *
     * @param marketValueType
     * @param stockMarketValueBean
     */
    private void positionJump(String marketValueType, PositionBean stockMarketValueBean) {
        // Fills the stock type and market from the cache before any field is read. Only the
        // quotation branch sends getStock_type; the trade branches send getStktype.
        SelectPosition(mStockWudangBean, stockMarketValueBean);
        ModuleMessage moduleMessage = new ModuleMessage();
        JSONObject jsonObject = new JSONObject();
        try {
            // The three trade actions share message 810 to the credit multi module and differ only
            // in trade_type: 0 for collateral buy, 1 for collateral sell, 2 for financing buy.
            if ("trade_type_buy".equals(marketValueType)) {
                moduleMessage.setMsgNo("810");
                moduleMessage.setToModule("trade.credit.multi");
                //担保品买入
                jsonObject.put("stock_code", stockMarketValueBean.getStock_code());
                jsonObject.put("stock_name", stockMarketValueBean.getStock_name());
                jsonObject.put("stock_type", stockMarketValueBean.getStktype());
                jsonObject.put("market", stockMarketValueBean.getMarket());
                jsonObject.put("trade_type", "0");
            } else if ("trade_type_hq".equals(marketValueType)) {
                // The quotation branch uses camelCase keys and sends message 201 to the quotation
                // dispatcher.
                jsonObject.put("stockCode", stockMarketValueBean.getStock_code());
                jsonObject.put("stockName", stockMarketValueBean.getStock_name());
                jsonObject.put("stockMarket", stockMarketValueBean.getMarket());
                jsonObject.put("stockType", stockMarketValueBean.getStock_type());
                moduleMessage.setMsgNo("201");
                moduleMessage.setToModule("hqDispatcher");
            } else if ("trade_type_sell".equals(marketValueType)) {
                moduleMessage.setMsgNo("810");
                moduleMessage.setToModule("trade.credit.multi");
                //担保品卖出
                jsonObject.put("stock_code", stockMarketValueBean.getStock_code());
                jsonObject.put("stock_name", stockMarketValueBean.getStock_name());
                jsonObject.put("stock_type", stockMarketValueBean.getStktype());
                jsonObject.put("market", stockMarketValueBean.getMarket());
                jsonObject.put("trade_type", "1");
            } else if ("trade_type_credit_buy".equals(marketValueType)) {
                moduleMessage.setMsgNo("810");
                moduleMessage.setToModule("trade.credit.multi");
                //融资买入
                jsonObject.put("stock_code", stockMarketValueBean.getStock_code());
                jsonObject.put("stock_name", stockMarketValueBean.getStock_name());
                jsonObject.put("stock_type", stockMarketValueBean.getStktype());
                jsonObject.put("market", stockMarketValueBean.getMarket());
                jsonObject.put("trade_type", "2");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every branch uses the same action value, as does the transfer message in onClick.
        moduleMessage.setAction(4);
        moduleMessage.setParam(jsonObject.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Fired by the pull-down gesture; onGetPositionList closes the refresh when the list comes
        // back.
        requestPositionData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_transfer_accounts) {
            JSONObject params = new JSONObject();
            try {
                // Opens the trade dispatcher's transfer screen with account type B.
                params.put("account_type", "B");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ModuleMessage msg = new ModuleMessage();
            msg.setToModule("tradeDispatcher");
            msg.setMsgNo("107");
            msg.setAction(4);
            msg.setParam(params.toString());
            ModuleManager.getInstance().sendModuleMessage(msg);
        }
    }

    /**
     * Created on the thread that builds the fragment, so the runnable and each request it sends
     * run on that thread's looper.
     */
    final Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable keeps rescheduling itself even while views are missing, so it only
            // stops when onPause or onFragmentUnVisible removes it.
            if (mAfterCreateView) {
                requestPositionData();
            }
            // The interval is read again on every tick, so a config change takes effect from the
            // next cycle; a value of 5 gives a 5000 ms delay.
            int refreshInterval = TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval();
            handler.postDelayed(this, refreshInterval * 1000);
        }
    };
}
