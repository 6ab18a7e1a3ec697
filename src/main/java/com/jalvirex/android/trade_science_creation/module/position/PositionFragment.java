/*
 * Shows the account's stock holdings list and its asset summary, and moves the user on to trading,
 * quote or transfer pages. Views are found and wired only in lazyLoad, which sets
 * mAfterCreateView. Position data and asset data come back from the presenter through separate
 * callbacks: positions go into an adapter wrapped in loading, error and empty layers, and asset
 * figures are formatted into text views. While the fragment is visible and resumed, a
 * self-reposting runnable re-issues both queries at a configured interval. Row button clicks open
 * a cost price dialog, or send a module message that can first need the holding's stock type from
 * a batch quote lookup.
 */
package com.jalvirex.android.trade_science_creation.module.position;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.module.position.CostPriceDialog;
import com.jalvirex.android.trade_science_creation.module.multi.MultiKCFragment;
import com.jalvirex.android.trade_science_creation.quotation.StockWudangBean;
import com.jalvirex.android.trade_science_creation.quotation.TradeQuotationHelper;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionFragment extends TradeBaseFragment implements PositionConstract.IView,
        PositionListAdapter.OnRecyclerViewPositionOnClickListener,
        OnRefreshListener, View.OnClickListener {

    /**
     * Passed as the currency argument to both the position list query and the assets query on each
     * request.
     */
    private final String moneyTypeRMB = "0";
    private RecyclerView mRlPosition;
    private PositionListAdapter mPositionListAdapter;
    private PositionConstract.IPresenter mPresenter;
    private EmptyWrapper<PositionBean> mEmptyWrapper;
    private ErrorWrapper<PositionBean> mErrorWrapper;
    private LoadingWrapper<PositionBean> mLoadingWrapper;
    private AnimationDrawable mLoadingDrawable;
    private SmartRefreshLayout mRefresh;
    private LinearLayout mLlTransferAccounts;//银证转账
    private TextView mTvAssertVal;//总资产
    private TextView mTvEnableBalance;//可用金额
    private TextView mTvFetchBalance;//可取金额
    private TextView mTvTotalIncomeBalance;//累计盈亏
    private TextView mTvMarketVal;//市值
    /**
     * True from the end of lazyLoad until onDestroyView. The timed runnable only requests data
     * while it is true, because the results are written into views and an adapter that lazyLoad
     * creates.
     */
    private boolean mAfterCreateView;
    /**
     * Static, so it is shared by every instance and holds whichever fragment the most recent
     * newInstance call passed. stopRefreshIcon forwards to it only when it is a MultiKCFragment.
     */
    private static TradeBaseFragment tradeBaseFragment;
    private TradeMessageDialog mDialog;

    private TradeQuotationHelper mTradeQuotationHelper;
    /**
     * Quote records from the last successful batch query. SelectPosition scans it to fill in a
     * holding's stock type and market. It starts empty, so the first scan changes nothing.
     */
    private List<StockWudangBean> mStockWudangBean = new ArrayList<>();

    /**
     * Creates the presenter here. createRabbetFragmentView later attaches this fragment to it as
     * the view.
     */
    public static PositionFragment newInstance(Bundle argument, TradeBaseFragment baseFragment) {
        PositionFragment positionFragment = new PositionFragment();
        tradeBaseFragment = baseFragment;
        positionFragment.setArguments(argument);
        PositionConstract.IPresenter positionPresenter = new PositionPresenter();
        positionFragment.setPresenter(positionPresenter);

        return positionFragment;
    }

    @Override
    protected int getFragmentViewRes() {
        return R.layout.fragment_kc_position;
    }

    @Override
    protected boolean lazyLoadEnable() {
        return true;
    }

    /**
     * findViews must run before initData, because initData sets the adapter on the RecyclerView
     * that findViews looks up. initViews then issues the first request, and the flag is set last
     * so the timer cannot request before setup is done.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        findViews(getFragmentView());
        initData();
        initViews();
        setListeners();
        mAfterCreateView = true;
    }

    @Nullable
    @Override
    public View createRabbetFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // newInstance sets the presenter. A fragment recreated by the system through the
        // no-argument constructor gets its presenter here instead.
        if (mPresenter == null) {
            setPresenter(new PositionPresenter());
        }
        // Paired with detachView in onDestroyView, so presenter results are delivered only between
        // view creation and view destruction.
        mPresenter.attachView(this);
        return super.createRabbetFragmentView(inflater, container, savedInstanceState);
    }

    /**
     * True while no refresh runnable is pending. The visibility and resume hooks clear it when
     * they start the loop, and the hidden and pause hooks set it again when they cancel the loop.
     */
    private boolean isRefresh = true;

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // A delay of 0 runs the first refresh on the next pass of the message loop, and the
        // runnable then reposts itself. The page-visit statistic is sent only on this path and not
        // from onResume.
        if (isRefresh && handler != null) {
            handler.postDelayed(runnable, 0);
            isRefresh = false;
            TradeStatisticAgent.getmStatisticEvent().visitPage("hldjnew.cfb.trade.101116");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the same flag, so a loop already started by onFragmentVisible is not scheduled a
        // second time.
        if (isRefresh && handler != null) {
            handler.postDelayed(runnable, 0);
            isRefresh = false;
        }
    }

    @Override
    protected void onFragmentUnVisible() {
        super.onFragmentUnVisible();
        // Cancels the pending run and resets the flag so that the next visible or resume event
        // restarts the loop.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            isRefresh = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // Same cancel and reset as onFragmentUnVisible. Whichever of the two pause events
            // comes first stops the loop.
            handler.removeCallbacks(runnable);
            isRefresh = true;
        }
    }
    @Override
    protected void initData() {
        // The adapter is layered: the loading wrapper wraps the error wrapper, which wraps the
        // empty wrapper, which wraps the list adapter. Only the outermost layer is set on the
        // RecyclerView, so change notifications go through mLoadingWrapper.
        mTradeQuotationHelper = new TradeQuotationHelper();
        mPositionListAdapter = new PositionListAdapter(_mActivity);
        mEmptyWrapper = new EmptyWrapper<>(_mActivity, mPositionListAdapter);
        mEmptyWrapper.setEmptyView(R.layout.item_empty_view);

        mErrorWrapper = new ErrorWrapper<>(_mActivity, mEmptyWrapper);
        mErrorWrapper.setErrorView(R.layout.item_error_view);

        mLoadingWrapper = new LoadingWrapper<>(_mActivity, mErrorWrapper);
        initLoading(mLoadingWrapper);

        mPositionListAdapter.setOnPositionClickListener(this);
        mPositionListAdapter.setIsShowItem(true);

        mRlPosition.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRlPosition.setAdapter(mLoadingWrapper);

        mDialog = new TradeMessageDialog(_mActivity);
    }

    /**
     * Inflates a loading view that fills its parent and starts its frame animation at once. The
     * cast requires iv_loading to hold an AnimationDrawable.
     */
    private void initLoading(LoadingWrapper<PositionBean> loadingWrapper) {
        View loadingView = LayoutInflater.from(_mActivity).inflate(R.layout.item_tb_loading_view, null);
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingWrapper.setLoadingView(loadingView);
        ImageView ivLoading = (ImageView) loadingView.findViewById(R.id.iv_loading);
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
        // Load-more is off, so pull-to-refresh is the only gesture. It arrives in onRefresh.
        mRefresh.setEnableLoadMore(false);

        mRlPosition = (RecyclerView) view.findViewById(R.id.rl_tn_list);
        // Overrides the default item layout params so that rows fill the width and wrap their
        // content height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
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

    @Override
    public void refreshPosition() {
        requestPositionData();
        TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101125", "hldjnew.cfb.0.103", "i_group_name", "手动刷新");

    }

    /**
     * Sends both queries with the same money type. Their results arrive independently in
     * onGetPositionList or onPositionError, and in setAssetsInfo.
     */
    private void requestPositionData() {
        mPresenter.queryPositionList(moneyTypeRMB);
        mPresenter.queryAssetsInfo(moneyTypeRMB);
    }

    @Override
    public void setPresenter(PositionConstract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mAfterCreateView makes any later timer run skip the request. The runnable still
        // reposts itself until onPause or onFragmentUnVisible removes it.
        mPresenter.detachView();
        mAfterCreateView = false;
        TradeStatisticAgent.getmStatisticEvent().visitPageFinish();
    }

    @Override
    public void onGetPositionList(List<PositionBean> dataList) {
        // Sets the data first, then ends the loading state and clears any error state, then
        // notifies through the outermost wrapper so every layer redraws. finishRefresh is called
        // only when a pull-to-refresh is in progress, so timer refreshes leave the header alone.
        mPositionListAdapter.setDataList(dataList);
        mLoadingWrapper.finishLoading();
        mErrorWrapper.releaseErrorStatus();
        mLoadingWrapper.notifyDataSetChanged();
        stopRefreshIcon();
        if (mRefresh != null && mRefresh.getState() == RefreshState.Refreshing) {
            mRefresh.finishRefresh();
        }
    }

    @Override
    public void stopRefreshIcon() {
        // Stops this fragment's icon, and also the parent's icon when the stored parent is a
        // MultiKCFragment.
        super.stopRefreshIcon();
        if (tradeBaseFragment instanceof MultiKCFragment) {
            tradeBaseFragment.stopRefreshIcon();
        }
    }

    @Override
    public void setAssetsInfo(List<AssetsInfoBean> beans) {
        // Only the first bean is shown. Each value is formatted and turned into a SpannableString,
        // and the part from the decimal point to the end is set to 14dp. For example, "1,234.56"
        // has its "." at index 5, so the span covers ".56".
        if (beans != null && beans.size() > 0) {
            AssetsInfoBean assetsInfoBean = beans.get(0);
            String assertVal = DataFormatUtil.formatSplitComma2(assetsInfoBean.getAssert_val());
            SpannableString mSpAssertVal = new SpannableString(assertVal);
            mSpAssertVal.setSpan(new AbsoluteSizeSpan(14, true), assertVal.indexOf("."),
                    assertVal.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            String enableBalance = DataFormatUtil.formatSplitComma2(assetsInfoBean.getEnable_balance());
            SpannableString mSpEnableBalanceVal = new SpannableString(enableBalance);
            mSpEnableBalanceVal.setSpan(new AbsoluteSizeSpan(14, true), enableBalance.indexOf("."),
                    enableBalance.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            String fetchBalance = DataFormatUtil.formatSplitComma2(assetsInfoBean.getFetch_balance());
            SpannableString mFetchBalanceVal = new SpannableString(fetchBalance);
            mFetchBalanceVal.setSpan(new AbsoluteSizeSpan(14, true), fetchBalance.indexOf("."),
                    fetchBalance.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mTvAssertVal.setText(mSpAssertVal);
            mTvEnableBalance.setText(mSpEnableBalanceVal);
            mTvFetchBalance.setText(mFetchBalanceVal);

            // The accumulated profit is shown only when the raw string is non-empty. Otherwise the
            // view keeps its previous text and color. The color follows the parsed sign: below
            // zero gets the loss color, above zero gets the profit color, and exactly zero gets
            // black.
            String total_income_balance = assetsInfoBean.getTotal_income_balance();
            String totalIncomeBalance = DataFormatUtil.formatSplitComma2(total_income_balance);
            if (!TextUtils.isEmpty(total_income_balance)) {
                SpannableString mSptotalIncomeBalanceVal = new SpannableString(totalIncomeBalance);
                mSptotalIncomeBalanceVal.setSpan(new AbsoluteSizeSpan(14, true), totalIncomeBalance.indexOf("."),
                        totalIncomeBalance.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvTotalIncomeBalance.setText(mSptotalIncomeBalanceVal);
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
                    marketVal.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvMarketVal.setText(mSpmarketVal);
        }
        // Runs even when the list is null or empty, so the refresh icon stops in every case.
        stopRefreshIcon();

    }

    /**
     * Queries quotes for the given code-to-market map. On success it replaces the whole cache with
     * the returned list and then performs the jump, if there is both a bean and a type. On failure
     * it only logs, and no jump happens.
     */
    private void requserStockType(HashMap<String, String> hashMap, String type, PositionBean positionBean) {
        mTradeQuotationHelper.queryBatchStockWudang(type, hashMap).subscribe(new TradeBaseDisposableSubscriber<List<StockWudangBean>>() {
            @Override
            public void onFailed(NetResultErrorException exception) {
                Log.d("科创板持仓查询行情类型失败" + exception.getMessage());
            }

            @Override
            public void onNext(List<StockWudangBean> stockWudangBean) {
                mStockWudangBean = stockWudangBean;
                if (positionBean != null && !TextUtils.isEmpty(type)) {
                    positionJump(type, positionBean);
                }
            }
        });
    }

    /**
     * A quote matches when both the trimmed code and the trimmed name are equal. The stock type
     * and market are then copied onto the holding, and when several entries match, the last one
     * wins. An exception, such as calling trim on a null code or name, is caught for that entry
     * only, and the scan goes on.
     */
    private void SelectPosition(List<StockWudangBean> datas, PositionBean positionBean) {
        for (int i = 0; i < datas.size(); i++) {

            StockWudangBean stockWudangBean = datas.get(i);
            if (stockWudangBean != null) {
                try {
                    if (positionBean.getStock_code().trim().equals(stockWudangBean.getCode().trim()) &&
                            positionBean.getStock_name().trim().equals(stockWudangBean.getName().trim())) {
                        positionBean.setStock_type(stockWudangBean.getStktype());
                        positionBean.setMarket(stockWudangBean.getMarket());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPositionError(String errorText) {
        mLoadingWrapper.finishLoading();
        mErrorWrapper.error();
        mLoadingWrapper.notifyDataSetChanged();
        stopRefreshIcon();
        Toast.makeText(_mActivity, errorText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfoDialog(String info) {
        mDialog.setContentText(info);
        mDialog.show();
    }

    @Override
    public void onRefreshData() {
        requestPositionData();
    }

    /**
     * The market is first overwritten from the exchange type, for every button. The price button
     * opens a cost price dialog, and its confirmed price goes to the presenter's costNewPrice
     * together with this holding. The other types go to positionJump, except that the quote button
     * may first need a lookup.
     */
    @Override
    public void onPositionClick(String type, int position, PositionBean positionBean) {
        positionBean.setMarket(StockInfoTool.transferMarket(positionBean.getExchange_type()));
        //进行持仓页面按钮的相关跳转
        if ("trade_type_price".equals(type)) {
            //成本价弹框
            CostPriceDialog dialog = new CostPriceDialog(_mActivity);
            // Runs only after the user confirms. The bean captured here is the clicked holding.
            dialog.setOnConfirmClickListener(new CostPriceDialog.CostPriceConfirmListener() {
                @Override
                public void onClickConfirm(String price) {
                    mPresenter.costNewPrice(positionBean, price);
                }
            });
            dialog.show();
        } else if ("trade_type_hq".equals(type)) {
            //这里判断是否需要进行接口拉取操作
            SelectPosition(mStockWudangBean, positionBean);
            // If the cache did not supply a stock type, a one-entry quote query is made and the
            // jump happens asynchronously in its onNext. If the type is already known, the jump
            // happens at once.
            if (TextUtils.isEmpty(positionBean.getStock_type())) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(positionBean.getStock_code(), StockInfoTool.transferMarket(positionBean.getExchange_type()));
                requserStockType(hashMap, type, positionBean);
            } else {
                positionJump(type, positionBean);
            }
        } else {
            positionJump(type, positionBean);
        }
    }

    @Override
    public void onNotifyDataSetChanged(View rootView, int position) {
        //通知更新
        mLoadingWrapper.notifyDataSetChanged();
        // Called after a row expands or collapses. If the changed row is the last one, the list
        // scrolls to it so the expanded part is visible. For example, with 5 rows, position 4
        // scrolls to index 4.
        int positionSize = mPositionListAdapter.getDataList().size();
        //当展开的item位置是最后一个 将展开当item的展开视图添加到可视区域
        if (position == mPositionListAdapter.getDataList().size() - 1) {
            mRlPosition.smoothScrollToPosition(positionSize - 1);
        }
    }

    /**
     * Scans the cache again first, so a type fetched by requserStockType is applied before the
     * message is built.
     */
    private void positionJump(String type, PositionBean positionBean) {
        SelectPosition(mStockWudangBean, positionBean);

        ModuleMessage moduleMessage = new ModuleMessage();
        JSONObject jsonObject = new JSONObject();
        try {
            // Buy and sell both send message 810 to trade.normal.multi with snake_case keys and
            // the stock type from getStktype. trade_type is "0" for buy and "1" for sell, and only
            // sell adds stock_account.
            if ("trade_type_buy".equals(type)) {
                moduleMessage.setMsgNo("810");
                moduleMessage.setToModule("trade.normal.multi");
                jsonObject.put("stock_code", positionBean.getStock_code());
                jsonObject.put("stock_name", positionBean.getStock_name());
                jsonObject.put("stock_type", positionBean.getStktype());
                jsonObject.put("market", positionBean.getMarket());
                jsonObject.put("trade_type", "0");

                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101119", "hldjnew.cfb.0.103", "i_group_name", "持仓跳普通买入");
            } else if ("trade_type_after_buy".equals(type)) {
                // The after-hours branches build their own JSON and open the page directly through
                // TKTrade.startPage, using tab index 0 for buy and 1 for sell.
                JSONObject jsonHq = new JSONObject();
                try {
                    jsonHq.put("stock_code", positionBean.getStock_code());
                    jsonHq.put("stock_name", positionBean.getStock_name());
                    jsonHq.put("market", positionBean.getMarket());
                    jsonHq.put("stock_type", positionBean.getStktype());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101120", "hldjnew.cfb.0.103", "i_group_name", "持仓跳盘后买入");
                TKTrade.startPage("A", Uri.parse("/trade_kc_normal/main?index=0"),jsonHq);
            } else if ("trade_type_hq".equals(type)) {
                // The quote branch uses camelCase keys and takes the stock type from
                // getStock_type, which is the field that SelectPosition and requserStockType fill
                // in, rather than from getStktype.
                jsonObject.put("stockCode", positionBean.getStock_code());
                jsonObject.put("stockName", positionBean.getStock_name());
                jsonObject.put("stockMarket", positionBean.getMarket());
                jsonObject.put("stockType", positionBean.getStock_type());
                moduleMessage.setMsgNo("201");
                moduleMessage.setToModule("hqDispatcher");
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101123", "hldjnew.cfb.0.103", "i_group_name", "持仓跳行情");
            } else if ("trade_type_sell".equals(type)) {
                moduleMessage.setMsgNo("810");
                moduleMessage.setToModule("trade.normal.multi");
                jsonObject.put("stock_code", positionBean.getStock_code());
                jsonObject.put("stock_name", positionBean.getStock_name());
                jsonObject.put("stock_type", positionBean.getStktype());
                jsonObject.put("market", positionBean.getMarket());
                jsonObject.put("trade_type", "1");
                jsonObject.put("stock_account", positionBean.getStock_account());
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101121", "hldjnew.cfb.0.103", "i_group_name", "持仓跳普通卖出");
            } else if ("trade_type_after_sell".equals(type)) {
                JSONObject jsonHq = new JSONObject();
                try {
                    jsonHq.put("stock_code", positionBean.getStock_code());
                    jsonHq.put("stock_name", positionBean.getStock_name());
                    jsonHq.put("market", positionBean.getMarket());
                    jsonHq.put("stock_type", positionBean.getStktype());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                TKTrade.startPage("A", Uri.parse("/trade_kc_normal/main?index=1"),jsonHq);
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101122", "hldjnew.cfb.0.103", "i_group_name", "持仓跳盘后卖出");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Action 4 and the parameter string are set after the branch is chosen, and the message is
        // then sent for every click type that reaches this method.
        moduleMessage.setAction(4);
        moduleMessage.setParam(jsonObject.toString());
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The pull-to-refresh header is closed in onGetPositionList once the position list
        // returns.
        requestPositionData();
    }

    @Override
    public void onClick(View v) {
        // Only the transfer row is handled. It sends message 107 to tradeDispatcher with
        // account_type "A", then records a statistic.
        int id = v.getId();
        if (id == R.id.ll_transfer_accounts) {//银证转账
            JSONObject param = new JSONObject();
            try {
                param.put("account_type", "A");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setToModule("tradeDispatcher");//设置跳转Module
            moduleMessage.setMsgNo("107");
            moduleMessage.setAction(4);
            moduleMessage.setParam(param.toString());
            ModuleManager.getInstance().sendModuleMessage(moduleMessage);
            TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101124", "hldjnew.cfb.0.103", "i_group_name", "去银证转账");
        }
    }

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the fragment.
     */
    final Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run requests data only after lazyLoad has finished.
            if (mAfterCreateView) {
                requestPositionData();
            }
            // Always reposts itself, and only the pause and hidden hooks cancel it. The configured
            // value is in seconds; for example, 5 gives 5000 ms. A value of 0 reposts with no
            // delay.
            handler.postDelayed(this, TradeConfigManager.getInstance().getItemConfig().getPositionRefreshInterval() * 1000);
        }
    };
}
