/*
 * Drives a stock order-entry form for buying or selling. It reacts to changes in the code, price,
 * amount and direction coming from the view supplied by IEntrustProvider, and pushes prices,
 * limits, maximum amounts and account choices back to it. Entering a code runs a chain of fuzzy
 * lookup, five-level quote query and linkage query. That chain fills mCurStockLinkageData, the
 * price step and the decimal places that the price, amount, position and total calculations then
 * use. Submitting validates input, builds a warning tip, passes a Postcard through the APS handler
 * and then places the order. Status values set through the inherited add and remove calls, plus
 * timestamp tokens, let later steps and late answers tell how far the current lookup has got.
 */
package com.jalvirex.android.trade_science_creation.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_aps.EntrustException;
import com.jalvirex.android.trade_aps.Postcard;
import com.jalvirex.android.trade_aps.TradeApsCallback;
import com.jalvirex.android.trade_aps.TradeApsHelper;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_science_creation.module.dialog.AfterTradeMessageDialog;
import com.jalvirex.android.trade_science_creation.module.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_science_creation.module.wudang.WudangFormatUtil;
import com.jalvirex.android.trade_science_creation.module.wudang.WudangView;
import com.jalvirex.android.trade_science_creation.processor.IEntrustService;
import com.jalvirex.android.trade_science_creation.processor.exception.NoSuchStockCodeException;
import com.jalvirex.android.trade_science_creation.processor.exception.QueryWudangException;
import com.jalvirex.android.trade_science_creation.provider.IEntrustProvider;
import com.jalvirex.android.trade_science_creation.quotation.NoSuchStockInQuotationException;
import com.jalvirex.android.trade_science_creation.quotation.StockFuzzyBean;
import com.jalvirex.android.trade_science_creation.quotation.StockWudangBean;
import com.jalvirex.android.trade_science_creation.quotation.TradeQuotationHelper;
import com.jalvirex.android.trade_entrust.base.processor.WudangRefreshStatus;
import com.jalvirex.android.trade_science_creation.tool.NormalTradeTool;
import com.jalvirex.android.trade_science_creation.tool.TradeStatisticAgent;
import com.jalvirex.android.trade_science_creation.tool.TradeView;
import com.jalvirex.android.trade_entrust.base.view.TimeSharingPlanHeader;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IEntrustService on top of EntrustStatusImpl, whose inherited add, remove, is,
 * getStatus and setStatus calls carry the numeric status values used throughout. One instance
 * holds all per-stock state for one form. Most view updates made from asynchronous callbacks first
 * check mProvider.isAttach(), so an answer arriving after detachment changes nothing on screen.
 */
public class TradeEntrustProcessor extends EntrustStatusImpl implements IEntrustService {

    /**
     * Source of both the view (getEntrustView) and the presenter (getEntrustPresenter); isAttach()
     * gates view access after asynchronous work.
     */
    private final IEntrustProvider mProvider;
    /**
     * A single adapter is handed to every confirm dialog; it reads the processor's fields at the
     * moment the dialog asks, so it shows the current state without being rebuilt.
     */
    private final EntrustOrderAdapter mOrderAdapter;

    private TradeQuotationHelper mTradeQuotationHelper;//获取行情帮助类

    /**
     * 支持的股东号列表
     */
    private List<StockAccountInfo> mSupportStockAccountList;

    /**
     * 当前股票价格的小数位数
     */
    private int mStockPoint = 3;
    /**
     * Price increment used by the plus and minus buttons. This value of 0.001 and the 3 decimal
     * places above are the defaults that clearEntrustData restores; both are later replaced from
     * the stock type or from the linkage price_step and point.
     */
    private double mCurStockStep = 0.001;
    /**
     * Set once the linkage result has shown the rights dialog, so later linkage results for the
     * same stock skip it; cleared by clearEntrustData.
     */
    private boolean hasShowCDRDialog = false;// 是否显示危险警告弹窗
    /**
     * Length of the code at the previous private queryStock call, plus one; compared with the new
     * length to decide whether a full-length code should start a lookup.
     */
    private int mStockCodeIndex = 0;//上次输入的股票代码长度加一


    /**
     * Extras returned by the APS handler; merged over the order parameters in getEntrustParam and
     * dropped by clearEntrustData.
     */
    private HashMap<String, String> mApsExtrasParams;
    /**
     * Direction or type code sent to the counter. resetEntrustBs sets 0 for buy and 1 for sell,
     * and onChangeEntrustBs may switch it to others such as 101 or 102, which the total, tip and
     * confirm logic group with 0 and 1.
     */
    private String mCurEntrustBs;
    /**
     * Timestamp tokens: each request keeps the value current when it was issued, and its callback
     * ignores the answer once a newer request has replaced the token.
     */
    private long mCurFuzzyFlow;// 模糊匹配请求的标志
    private long mCurUpdateMaxAmountFlow;//更新最大可委托数量请求标志
    /**
     * Last five-level quote applied by setWudangInfo; read only when filling the statistics map in
     * showOrderDialog, where null yields empty strings.
     */
    private StockWudangBean wudangBean;
    private List<EntrustType> mMarketEntrustType;// 市价委托类型
    private StockFuzzyBean mCurStockFuzzy;// 当前股票模糊匹配对象
    private StockAccountInfo mCurStockAccount;// 当前股东号
    private String mTip;// 风险提示
    private WudangRefreshStatus mWudangRefreshStatus; // 刷新五挡标示对象
    private Disposable mWudangRefresh;//刷新五挡Disposable
    private boolean mIsHangUp;// 查询股票操作挂起
    /**
     * Single-row linkage result for the current stock. It supplies exchange type, account, maximum
     * amount and buy unit to later calls, and is preferred over mCurStockFuzzy wherever both are
     * consulted.
     */
    private JSONObject mCurStockLinkageData;

    /**
     * Only stores the provider and builds the helpers; the view is not touched until init runs.
     */
    public TradeEntrustProcessor(IEntrustProvider entrustProvider) {
        super();
        this.mProvider = entrustProvider;
        mTradeQuotationHelper = new TradeQuotationHelper();
        mOrderAdapter = new EntrustOrderAdapter();
    }

    /**
     * Sets the default direction first, then loads the accounts, then picks the market order types
     * for buy or sell. Account loading may finish asynchronously when the cached list is empty.
     */
    @Override
    public void init() {
        resetEntrustBs();
        initStockAccountInfo();
        mMarketEntrustType = NormalTradeTool.getMarketEntrustType(mProvider.getEntrustPresenter().isBuy());
    }

    @Override
    public View getTimeSharingPlan(Context context) {
        return TradeView.getITradeViewAction().getView(context);
    }

    /**
     * Wraps the given view in a pull-down header whose height is fixed at 170 dp, converted to
     * pixels for this screen.
     */
    @Override
    public RefreshHeader getTimeSharingPlanHeader(Context context, RefreshLayout refreshLayout, View view) {
        TimeSharingPlanHeader timeSharingPlanHeader = new TimeSharingPlanHeader(context, view, refreshLayout);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ScreenUtil.dpToPx(context, 170));
        timeSharingPlanHeader.setLayoutParams(layoutParams);
        return timeSharingPlanHeader;
    }

    @Override
    public List<StockAccountInfo> getStockAccountList() {
        return mSupportStockAccountList;
    }

    /**
     * An empty code resets the form; any other text goes through the length rules in the private
     * queryStock with no market hint.
     */
    @Override
    public void onStockCodeChange(String stockCode) {
        if (!mProvider.isAttach()){
            return;
        }
        if (TextUtils.isEmpty(stockCode)) {
            clearEntrustData();
        } else {
            queryStock(stockCode, null, null);
        }
    }

    /**
     * Passing the chosen bean skips the code-length checks, so a pick from the suggestion list
     * goes straight to the quote and linkage steps unless lookups are suspended.
     */
    @Override
    public void selectFuzzyStock(StockFuzzyBean stockFuzzyBean) {
        queryStock(null, null, stockFuzzyBean);
    }

    /**
     * Suspends lookups, resets the form and writes the code into the view, so any private
     * queryStock call made in between returns at once. It then resumes and runs one lookup with
     * the explicit market. Because the method is synchronized, two such calls cannot interleave
     * their suspend and resume steps.
     */
    @Override
    public synchronized void queryStock(String stockCode, String market) {
        if (!mProvider.isAttach()){
            return;
        }
        stopQueryStock();
        clearEntrustData();
        mProvider.getEntrustView().setStockCode(stockCode);
        recoverQueryStock();
        queryStock(stockCode, market, null);
    }

    /**
     * Re-runs the linkage query only to refresh the maximum amount. The exchange type comes from
     * the stored linkage row when there is one, otherwise from the fuzzy bean's stock type,
     * otherwise it is empty; the price argument is null here.
     */
    @Override
    public void updateMaxAmount() {
        if (!mProvider.isAttach()){
            return;
        }
        // Token for this request; a newer call replaces mCurUpdateMaxAmountFlow, and both
        // callbacks then ignore the older answer.
        final long flow = System.currentTimeMillis();
        mCurUpdateMaxAmountFlow = flow;
        String exchange_type = "";
        if (mCurStockFuzzy != null) {
            exchange_type = StockInfoTool.transferExchangeType(mCurStockFuzzy.getStktype());
        }
        mProvider.getEntrustPresenter().queryLinkage(mCurStockLinkageData != null ? mCurStockLinkageData.optString("exchange_type") : exchange_type,
                mCurEntrustBs, mCurStockAccount != null ? mCurStockAccount.getStock_account() : "", null, mCurStockFuzzy != null ? mCurStockFuzzy.getChaIsKCB() : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<JSONArray>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (!mProvider.isAttach()){
                            return;
                        }
                        if (flow != mCurUpdateMaxAmountFlow) {
                            return;
                        }
                        mProvider.getEntrustView().showError(e.getError_info());
                    }

                    @Override
                    public void onNext(JSONArray value) {
                        if (!mProvider.isAttach()){
                            return;
                        }
                        if (flow != mCurUpdateMaxAmountFlow) {
                            return;
                        }
                        // Only a single-row answer is applied. It also replaces
                        // mCurStockLinkageData, so account, exchange type and buy unit follow the
                        // newest row.
                        if (value != null && value.length() == 1) {
                            JSONObject jsonObject = value.optJSONObject(0);
                            mCurStockLinkageData = jsonObject;
                            mProvider.getEntrustView().setMaxAmount(jsonObject.optString("stock_max_amount"));
                        }
                    }
                });
    }

    /**
     * A non-empty price asks the view to refresh the maximum amount. An empty price on the buy
     * side clears that amount, while the sell side keeps it. The total is recomputed in every
     * case.
     */
    @Override
    public void onEntrustPriceChange(String entrust_price) {
        if (!TextUtils.isEmpty(entrust_price)) {
            mProvider.getEntrustView().onUpdateMaxAmount();
        } else if (mProvider.getEntrustPresenter().isBuy()) {
            mProvider.getEntrustView().setMaxAmount(null);
        }
        calculateTotalPrice();
    }

    @Override
    public void onEntrustAmountChange(String entrust_amount) {
        calculateTotalPrice();
    }

    /**
     * Adds one price step to the parsed input and writes it back rounded to mStockPoint places,
     * e.g. 10.50 with step 0.01 becomes 10.51. The statistics events that follow are recorded only
     * for the normal and after page types, each with its own event id for buy and sell; the other
     * button handlers repeat this pattern.
     */
    @Override
    public void addEntrustPrice() {
        String tempInput = mProvider.getEntrustView().getEntrustPrice();
        double price = DataFormatUtil.formatStringToDouble(tempInput);
        price += mCurStockStep;
        mProvider.getEntrustView().setEntrustPriceByButton(formatPointPrice(String.valueOf(price)));
        String current_pagetype = mProvider.getEntrustView().getCurrentPageType();
        if (mProvider.getEntrustPresenter().isBuy()) {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100769", "hldjnew.cfb.0.103"
                        , "i_group_name", "增加价格");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101153"
                        , "hldjnew.cfb.0.103", "i_group_name", "增加价格");
            }
        } else {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101071"
                        , "hldjnew.cfb.0.103", "i_group_name", "增加价格");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101190",
                        "hldjnew.cfb.0.103", "i_group_name", "增加价格");
            }
        }
    }

    /**
     * Subtracts one step only when the field is non-empty. A result below zero returns before
     * anything is written and before the statistics event, so 0.005 minus 0.01 leaves the field as
     * it is.
     */
    @Override
    public void reduceEntrustPrice() {
        String tempInput = mProvider.getEntrustView().getEntrustPrice();
        if (!TextUtils.isEmpty(tempInput)) {
            double price = DataFormatUtil.formatStringToDouble(tempInput);
            price -= mCurStockStep;
            if (price < 0) {
                return;
            }
            mProvider.getEntrustView().setEntrustPriceByButton(formatPointPrice(String.valueOf(price)));
        }

        String current_pagetype = mProvider.getEntrustView().getCurrentPageType();
        if (mProvider.getEntrustPresenter().isBuy()) {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100770",
                        "hldjnew.cfb.0.103", "i_group_name", "减少价格");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101154",
                        "hldjnew.cfb.0.103", "i_group_name", "减少价格");
            }
        } else {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101072",
                        "hldjnew.cfb.0.103", "i_group_name", "减少价格");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101191",
                        "hldjnew.cfb.0.103", "i_group_name", "减少价格");
            }
        }
    }

    /**
     * A blank or non-numeric field counts as 0, so one press then yields exactly one buy unit;
     * otherwise, for example, 300 with a unit of 100 becomes 400.
     */
    @Override
    public void addEntrustAmount() {
        String tempInput = mProvider.getEntrustView().getEntrustAmount();
        int amount = 0;
        if (!TextUtils.isEmpty(tempInput)) {
            try {
                amount = Integer.parseInt(tempInput);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        amount = amount + getBuyUnit();
        mProvider.getEntrustView().setEntrustAmount(amount + "");
        String current_pagetype = mProvider.getEntrustView().getCurrentPageType();
        if (mProvider.getEntrustPresenter().isBuy()) {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100775",
                        "hldjnew.cfb.0.103", "i_group_name", "增加数量");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101158",
                        "hldjnew.cfb.0.103", "i_group_name", "增加数量");
            }
        } else {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101076",
                        "hldjnew.cfb.0.103", "i_group_name", "增加数量");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101195",
                        "hldjnew.cfb.0.103", "i_group_name", "增加数量");
            }
        }
    }

    /**
     * Lowers the amount by one buy unit but writes nothing when the result would be negative, e.g.
     * 50 minus 100 leaves 50 in the field; the statistics event is still recorded.
     */
    @Override
    public void reduceEntrustAmount() {
        String tempInput = mProvider.getEntrustView().getEntrustAmount();
        int amount = 0;
        if (!TextUtils.isEmpty(tempInput)) {
            try {
                amount = Integer.parseInt(tempInput);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        amount = amount - getBuyUnit();
        if (amount >= 0) {
            mProvider.getEntrustView().setEntrustAmount(amount + "");
        }

        String current_pagetype = mProvider.getEntrustView().getCurrentPageType();
        if (mProvider.getEntrustPresenter().isBuy()) {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100776",
                        "hldjnew.cfb.0.103", "i_group_name", "减少数量");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101159",
                        "hldjnew.cfb.0.103", "i_group_name", "减少数量");
            } else if ("credit".equals(current_pagetype)) {

            }
        } else {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101077",
                        "hldjnew.cfb.0.103", "i_group_name", "减少数量");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101196",
                        "hldjnew.cfb.0.103", "i_group_name", "减少数量");
            }
        }
    }

    /**
     * Fills the amount for 1/position of the maximum only while attached. The statistics record is
     * sent regardless and labels the choice 1/position, e.g. 1/4 for position 4.
     */
    @Override
    public void setPosition(int position) {
        if (mProvider.isAttach()) {
            calculatePosition(position);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("i_change_name", "选择仓位");
        map.put("i_change_to", "1/" + position);
        String current_pagetype = mProvider.getEntrustView().getCurrentPageType();
        if (mProvider.getEntrustPresenter().isBuy()) {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.100777",
                        "hldjnew.cfb.0.104", map);
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101161",
                        "hldjnew.cfb.0.104", map);
            }
        } else {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101078",
                        "hldjnew.cfb.0.104", map);
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101198",
                        "hldjnew.cfb.0.104", map);
            }
        }
    }

    /**
     * A null code is ignored. Otherwise the new code is stored before the maximum-amount refresh
     * and the total recalculation, so both use it. Only the normal page type records a statistics
     * event here.
     */
    @Override
    public void onChangeEntrustBs(String entrust_bs, String entrustName) {
        if (!mProvider.isAttach()){
            return;
        }
        if (entrust_bs == null) {
            return;
        }
        setEntrustBs(entrust_bs);
        mProvider.getEntrustView().onUpdateMaxAmount();
        calculateTotalPrice();
        String current_pagetype = mProvider.getEntrustView().getCurrentPageType();
        HashMap<String, String> map = new HashMap<>();
        map.put("i_change_name", "委托类型列表");
        map.put("i_change_to", entrustName);
        if (mProvider.getEntrustPresenter().isBuy()) {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.100771",
                        "hldjnew.cfb.0.104", map);
            } else if ("after".equals(current_pagetype)) {

            }
        } else {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101073",
                        "hldjnew.cfb.0.104", map);
            } else if ("after".equals(current_pagetype)) {

            }
        }
    }

    @Override
    public List<EntrustType> getMarketOrderType() {
        return mMarketEntrustType;
    }

    /**
     * Stores the account first. When the stored linkage row belongs to a different account, it
     * re-queries the maximum amount. The view is updated only while attached.
     */
    @Override
    public void updateStockAccount(StockAccountInfo account) {
        mCurStockAccount = account;
        if (mCurStockLinkageData != null) {
            String pre_account = account.getStock_account();
            String cur_account = mCurStockLinkageData.optString("stock_account");
            if (!pre_account.equals(cur_account)) {
                updateMaxAmount();
            }
        }
        if (!mProvider.isAttach()){
            return;
        }
        mProvider.getEntrustView().setStockAccount(account);
    }

    /**
     * Restarts the refresh timer with the code and market saved by refreshWudang, and only after
     * hangupWudang has marked the status as suspended.
     */
    @Override
    public void returnRefreshWudang() {
        if (mWudangRefreshStatus != null && mWudangRefreshStatus.isHangup()) {
            refreshWudang(mWudangRefreshStatus.getCode(), mWudangRefreshStatus.getMarket());
        }
    }

    /**
     * Stops a running refresh timer and marks the saved status as suspended. When no timer is
     * running nothing is marked here, so a later returnRefreshWudang depends on the earlier state.
     */
    @Override
    public void hangupWudang() {
        if (mWudangRefresh != null && !mWudangRefresh.isDisposed()) {
            mWudangRefresh.dispose();
            if (mWudangRefreshStatus != null) {
                mWudangRefreshStatus.setHangup(true);
            }
        }
    }

    /**
     * True only when the account list is non-empty, is(8) is false, and is(16) is false unless
     * is(1) holds. In queryStock, 8 is added just before the fuzzy request and removed when it
     * answers, and 16 is added just before the linkage request.
     */
    @Override
    public boolean checkSupportStockAccountState() {
        return !is(8) && (!is(16) || is(1)) && (mSupportStockAccountList != null && mSupportStockAccountList.size() > 0);
    }

    @Override
    public void openPermission(int permission_type) {
    }

    /**
     * checkEntrustInfo gates the APS step. The handler then calls either next, which shows the
     * view's own order dialog or falls back to showOrderDialog, or submit, which orders at once;
     * both keep the returned extras for getEntrustParam. The submit statistics event is recorded
     * even when validation fails.
     */
    @Override
    public void submit() {
        if (checkEntrustInfo()) {
            Postcard postcard = new Postcard();
            postcard.setType(mProvider.getEntrustPresenter().getApsType());
            postcard.setParams(getApsParams());
            TradeApsHelper.getInstance().getTradeApsHandler().doTradeAps(postcard, new TradeApsCallback() {
                @Override
                public void cancel() {

                }

                @Override
                public void next(Postcard postcard) {
                    if (!mProvider.isAttach()){
                        return;
                    }
                    mApsExtrasParams = postcard.getExtras();
                    if (!mProvider.getEntrustView().showOrderDialog(mOrderAdapter)) {
                        showOrderDialog();
                    }
                }

                @Override
                public void submit(Postcard postcard) {
                    mApsExtrasParams = postcard.getExtras();
                    orderEntrust();
                }
            });
        }
        String current_pagetype = mProvider.getEntrustView().getCurrentPageType();
        if (mProvider.getEntrustPresenter().isBuy()) {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.100773",
                        "hldjnew.cfb.0.103", "i_group_name", "买入提交");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101156",
                        "hldjnew.cfb.0.103", "i_group_name", "盘后买入提交");
            }
        } else {
            if ("normal".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101074",
                        "hldjnew.cfb.0.103", "i_group_name", "卖出提交");
            } else if ("after".equals(current_pagetype)) {
                TradeStatisticAgent.getmStatisticEvent().put("hldjnew.cfb.trade.101192",
                        "hldjnew.cfb.0.103", "i_group_name", "盘后卖出提交");
            }
        }
    }

    /**
     * Resets the per-stock state, then blanks the code field in the view.
     */
    @Override
    public void clearTradeData() {
        clearEntrustData();
        mProvider.getEntrustView().setStockCode(null);
    }

    @Override
    public int getStockPoint() {
        return mStockPoint;
    }

    /**
     * Uses the cached account list when it has entries. Otherwise it asks TradeLoginManager to
     * refresh and then rereads the cache in setStockAccountInfo; a failed refresh is ignored and
     * the list stays unset.
     */
    private void initStockAccountInfo() {
        List<StockAccountInfo> stockAccountList = TradeLoginManager.getInstance().getTradeUserInfo(mProvider.getEntrustPresenter().getAccountType()).getStockAccountList();
        if (stockAccountList != null && stockAccountList.size() > 0) {
            setStockAccountInfo();
        } else {
            TradeLoginManager.getInstance().refreshStockAccount(mProvider.getEntrustPresenter().getAccountType())
                    .subscribe(new TradeBaseDisposableSubscriber<List<StockAccountInfo>>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {

                        }

                        @Override
                        public void onNext(List<StockAccountInfo> value) {
                            setStockAccountInfo();
                        }
                    });
        }
    }

    /**
     * Rereads the list from TradeLoginManager rather than taking a passed value, and keeps it only
     * while attached.
     */
    private void setStockAccountInfo() {
        List<StockAccountInfo> stockAccountList = TradeLoginManager.getInstance().getTradeUserInfo(mProvider.getEntrustPresenter().getAccountType()).getStockAccountList();
        if (stockAccountList != null&&mProvider.isAttach()) {
            mSupportStockAccountList = stockAccountList;
            mProvider.getEntrustView().onGetStockAccount(stockAccountList);
        }
    }

    /**
     * 重置委托方向为买卖默认值
     */
    private void resetEntrustBs() {
        // The default codes 0 and 1 are the ones for which checkEntrustInfo demands a positive
        // price.
        mCurEntrustBs = mProvider.getEntrustPresenter().isBuy() ? "0" : "1";
    }

    /**
     * 查询股票联想数据，并查询五挡数据和联动数据
     *
     * @param stockCode 股票代码
     */
    private void queryStock(String stockCode, String market, StockFuzzyBean stockFuzzyBean) {
        // Chain: trigger source, fuzzy lookup, five-level quote, error recovery, then the linkage
        // query, whose result is handled on the main thread by handlerLinkageResult. While lookups
        // are suspended, the call is dropped entirely.
        if (mIsHangUp) {
            return;
        }
        // Emits one trigger item when a lookup should run. Completing without an item ends the
        // chain with nothing done. A bean chosen from the list is passed through unchanged.
        Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(FlowableEmitter<Object> e) throws Exception {
                if (stockFuzzyBean != null) {
                    e.onNext(stockFuzzyBean);
                    e.onComplete();
                } else {
                    Log.d("tester_queryStock:" + getStatus());

                    // Status 0, as left by clearEntrustData, lets any code start a lookup;
                    // otherwise the code length decides.
                    if (getStatus() == 0) {
                        e.onNext(new Object());
                    } else {
                        if (stockCode == null || "".equals(stockCode)) {
                            clearEntrustData();
                        } else {
                            // A partial code resets the form and still triggers a fuzzy lookup for
                            // suggestions. A full-length code triggers only when the previous call
                            // saw one character fewer or three fewer. With a maximum of 6, a call
                            // at length 5 leaves mStockCodeIndex at 6 and one at length 3 leaves
                            // it at 4, and both match at length 6; a repeat call at length 6
                            // leaves 7, which does not.
                            if (stockCode.length() < mProvider.getEntrustPresenter().getStockCodeMaxLength()) {
                                clearEntrustData();
                                e.onNext(new Object());
                            } else if (stockCode.length() == mProvider.getEntrustPresenter().getStockCodeMaxLength()) {
                                if (mStockCodeIndex == stockCode.length() || mStockCodeIndex == stockCode.length() - 2) {
                                    e.onNext(new Object());
                                }
                            }
                        }
                    }
                    mStockCodeIndex = stockCode.length() + 1;
                    e.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER).flatMap(getFuzzyFlowable(stockCode, market))
                .flatMap(getWudangFlowable()).onErrorResumeNext(new Function<Throwable, Flowable<StockWudangBean>>() {
            // getFuzzyFlowable is called while the chain is built, so mCurFuzzyFlow is stamped as
            // soon as queryStock runs and any earlier fuzzy answer becomes stale. Here failures
            // become items again. An unknown code or a failed quote hides the list and continues
            // with an empty StockWudangBean. A stock known only to the trading side continues with
            // a bean carrying its exchange type. Any other error is passed on.
            @Override
            public Flowable<StockWudangBean> apply(Throwable throwable) throws Exception {
                Flowable<StockWudangBean> resultFlowable = null;
                if (throwable instanceof NoSuchStockCodeException || throwable instanceof QueryWudangException) {
                    mProvider.getEntrustView().showStockList(null);
                    resultFlowable = Flowable.just(new StockWudangBean());
                } else if (throwable instanceof NoSuchStockInQuotationException) {
                    StockWudangBean stockWudangBean = new StockWudangBean();
                    StockFuzzyBean fuzzy = ((NoSuchStockInQuotationException) throwable).getStockFuzzy();
                    if (fuzzy != null) {
                        stockWudangBean.setExchange_type(fuzzy.getExchange_type());
                    }
                    resultFlowable = Flowable.just(stockWudangBean);
                } else {
                    resultFlowable = Flowable.error(throwable);
                }
                return resultFlowable;
            }
        }).flatMap(new Function<StockWudangBean, Flowable<JSONArray>>() {
            // Runs the linkage query for the stock's exchange type. The account is sent only when
            // is(1) holds and an account is selected. 16 is added before the request so
            // handlerLinkageResult can remove it when the row is applied or the request fails.
            @Override
            public Flowable<JSONArray> apply(StockWudangBean stockWudangBean) throws Exception {
                String stockAccount = (is(1) && mCurStockAccount != null) ? mCurStockAccount.getStock_account() : "";
                add(16);
                String price = mProvider.getEntrustView().getEntrustPrice();
                if (TextUtils.isEmpty(price)) {
                    price = "";
                }
                return mProvider.getEntrustPresenter().queryLinkage(stockWudangBean.getExchange_type(), mCurEntrustBs, stockAccount,
                        price, mCurStockFuzzy != null ? mCurStockFuzzy.getChaIsKCB() : "");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(handlerLinkageResult());
    }

    /**
     * 通过当前委托价格和委托数量计算当前委托总金额
     */
    private void calculateTotalPrice() {
        // The total is shown only for codes 0, 1, 101 and 102, e.g. 200 × 10.5 = 2100, formatted
        // to mStockPoint places. Any other code, or a field that fails to parse, clears the total.
        if (!mProvider.isAttach()){
            return;
        }
        if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs) || "102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs)) {
            String amountStr = mProvider.getEntrustView().getEntrustAmount();
            String priceStr = mProvider.getEntrustView().getEntrustPrice();
            double amount = 0.0;
            double price = 0.0;
            try {
                amount = DataFormatUtil.formatStringToDouble(amountStr);
                price = DataFormatUtil.formatStringToDouble(priceStr);
            } catch (NumberFormatException | NullPointerException e) {
                mProvider.getEntrustView().setTotalBalance(null);
                return;
            }
            double total = amount * price;
            mProvider.getEntrustView().setTotalBalance(formatPointPrice(String.valueOf(total)));
        } else {
            mProvider.getEntrustView().setTotalBalance(null);
        }
    }

    /**
     * 通过当前仓位比例，计算当前可输入的委托数量
     *
     * @param position 选择的仓位比例
     */
    private void calculatePosition(int position) {
        // Needs a code in the view and a stored linkage row; without the row nothing changes. The
        // maximum is divided by position and rounded down to whole buy units: 1234 with position 3
        // and unit 100 gives 411, then 400. Selling with position 1 keeps the exact maximum, 1234.
        String stockCode = mProvider.getEntrustView().getStockCode();
        if (stockCode == null || "".equals(stockCode)) {
            mProvider.getEntrustView().showToast("请输入股票代码", null);
            return;
        }
        if (mCurStockLinkageData != null) {
            double maxAmount = 0;
            try {
                maxAmount = DataFormatUtil.formatStringToDouble(mCurStockLinkageData.optString("stock_max_amount"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int buyUnit = getBuyUnit();
            long curMaxCnt = (long) (maxAmount / position);
            if (!mProvider.getEntrustPresenter().isBuy() && position == 1) {// 卖出为100%时不按单位取整
                mProvider.getEntrustView().setEntrustAmountByButton(curMaxCnt + "");
                return;
            }
            curMaxCnt = curMaxCnt / buyUnit * buyUnit;
            mProvider.getEntrustView().setEntrustAmountByButton(curMaxCnt + "");
        }
    }

    /**
     * The token is taken when this method runs, not when the returned function is applied. A
     * chosen bean is accepted at once with 1 added, but a bean built from trading rows raises
     * NoSuchStockInQuotationException instead of reaching the quote query. A typed code goes to
     * the quote helper with 8 added until the answer arrives.
     */
    @NonNull
    private Function<Object, Flowable<StockFuzzyBean>> getFuzzyFlowable(final String stockCode, final String market) {
        final long flow = System.currentTimeMillis();
        mCurFuzzyFlow = flow;
        return new Function<Object, Flowable<StockFuzzyBean>>() {
            @Override
            public Flowable<StockFuzzyBean> apply(final Object obj) {
                return Flowable.create(new FlowableOnSubscribe<StockFuzzyBean>() {
                    @Override
                    public void subscribe(final FlowableEmitter<StockFuzzyBean> emitter) {
                        if (obj instanceof StockFuzzyBean) {
                            add(1);
                            mProvider.getEntrustView().showStockList(null);
                            setFuzzyInfo((StockFuzzyBean) obj);
                            if (((StockFuzzyBean) obj).isFromTrade()) {
                                emitter.onError(new NoSuchStockInQuotationException("行情查无此股票，交易柜台有多只", (StockFuzzyBean) obj));
                            } else {
                                emitter.onNext((StockFuzzyBean) obj);
                            }
                        } else {
                            if (stockCode == null || stockCode.length() == 0) {
                                mProvider.getEntrustView().showStockList(null);
                                emitter.onComplete();
                            } else {
                                add(8);
                                mTradeQuotationHelper.queryStockFuzzy(stockCode,
                                        1, market).subscribe(new TradeBaseDisposableSubscriber<List<StockFuzzyBean>>() {
                                    // A failure shows the message. Only a full-length code also
                                    // fails the stream, so for a partial code neither an item nor
                                    // an error is emitted.
                                    @Override
                                    public void onFailed(NetResultErrorException e) {
                                        if (mProvider.isAttach()) {
                                            mProvider.getEntrustView().showError(e.getError_info());
                                            if (stockCode.length() == mProvider.getEntrustPresenter().getStockCodeMaxLength()) {
                                                emitter.onError(new NoSuchStockCodeException(e.getError_info(), e.getError_no()));
                                            }
                                        }
                                        TradeEntrustProcessor.this.remove(8);
                                    }

                                    // A stale answer completes with no effect. Exactly one match
                                    // for a full-length code selects it and continues. Several
                                    // matches, or any match for a partial code, are shown as
                                    // suggestions and end the lookup. No match fails with
                                    // NoSuchStockCodeException only for a full-length code.
                                    @Override
                                    public void onNext(List<StockFuzzyBean> value) {
                                        if (mProvider.isAttach()) {
                                            if (flow != mCurFuzzyFlow) {
                                                emitter.onComplete();
                                                return;
                                            }
                                            boolean isStockCode = mProvider.getEntrustPresenter().getStockCodeMaxLength() == stockCode.length();
                                            if (value != null && value.size() > 0) {
                                                if (value.size() == 1 && isStockCode) {
                                                    TradeEntrustProcessor.this.add(1);
                                                    mProvider.getEntrustView().showStockList(null);
                                                    setFuzzyInfo(value.get(0));
                                                    emitter.onNext(value.get(0));
                                                } else {
                                                    mProvider.getEntrustView().showStockList(value);
                                                    emitter.onComplete();
                                                }
                                            } else {
                                                if (isStockCode) {
                                                    emitter.onError(new NoSuchStockCodeException("无此股票", -2333));
                                                } else {
                                                    mProvider.getEntrustView().showStockList(null);
                                                    emitter.onComplete();
                                                }
                                            }
                                        }
                                        TradeEntrustProcessor.this.remove(8);
                                    }
                                });
                            }
                        }
                    }
                }, BackpressureStrategy.BUFFER);
            }
        };
    }

    /**
     * Queries the five-level quote for the chosen bean's code and market. On success it adds 2,
     * fills the entrust price, shows the book and starts the periodic refresh before passing the
     * bean on. A failure becomes QueryWudangException, which the recovery step in queryStock turns
     * into an empty bean.
     */
    @NonNull
    private Function<StockFuzzyBean, Flowable<StockWudangBean>> getWudangFlowable() {
        return new Function<StockFuzzyBean, Flowable<StockWudangBean>>() {
            @Override
            public Flowable<StockWudangBean> apply(final StockFuzzyBean stockFuzzyBean) {
                return Flowable.create(new FlowableOnSubscribe<StockWudangBean>() {
                    @Override
                    public void subscribe(final FlowableEmitter<StockWudangBean> emitter) {
                        mTradeQuotationHelper.queryStockWudang
                                (1, stockFuzzyBean.getCode(), stockFuzzyBean.getMarket())
                                .subscribe(new TradeBaseDisposableSubscriber<StockWudangBean>() {
                                    @Override
                                    public void onFailed(NetResultErrorException e) {
                                        emitter.onError(new QueryWudangException(e.getError_info(), e.getError_no()));
                                    }

                                    @Override
                                    public void onNext(StockWudangBean value) {
                                        TradeEntrustProcessor.this.add(2);
                                        setWudangInfo(value);
                                        showWudangInfo(value);
                                        refreshWudang(value.getCode(), value.getMarket());
                                        emitter.onNext(value);
                                    }
                                });
                    }
                }, BackpressureStrategy.BUFFER);
            }
        };
    }

    /**
     * Replaces any running timer and saves the code and market so returnRefreshWudang can restart
     * it. The interval from TradeConfigManager is in seconds and serves as both the first delay
     * and the period.
     */
    private void refreshWudang(final String code, final String market) {
        int interval = TradeConfigManager.getInstance().getItemConfig().getWudangRefreshInterval();
        if (mWudangRefresh != null) {
            mWudangRefresh.dispose();
        }
        if (mWudangRefreshStatus == null) {
            mWudangRefreshStatus = new WudangRefreshStatus();
        }
        mWudangRefreshStatus.setCode(code);
        mWudangRefreshStatus.setMarket(market);
        mWudangRefresh = Flowable.interval(interval, interval, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick re-queries only while attached, while the view still shows
                        // this code, while the timer is live and while is(2) holds; otherwise the
                        // timer disposes itself, so a changed code or a reset form stops
                        // refreshing. Ticks go through showWudangInfo only, so they redraw the
                        // book and latest price but not the entrust price.
                        if (mProvider.isAttach() && mProvider.getEntrustView().getStockCode().equals(code)&&!mWudangRefresh.isDisposed()&&is(2)) {
                            mTradeQuotationHelper.queryStockWudang(1, code, market).subscribe(new TradeBaseDisposableSubscriber<StockWudangBean>() {
                                @Override
                                public void onFailed(NetResultErrorException e) {

                                }

                                @Override
                                public void onNext(StockWudangBean value) {
                                    showWudangInfo(value);
                                }
                            });
                        } else {
                            if (mWudangRefresh != null) {
                                mWudangRefresh.dispose();
                            }
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Used when the linkage query fails. It still shows the stock icon from the fuzzy bean's
     * cha_is_kcb value, and for any value other than K it shows the link dialog, whose confirm
     * resets the form and blanks the code.
     */
    private void setStockToTrade() {
        if (mCurStockFuzzy != null) {
            final String cha_is_kcb = mCurStockFuzzy.getChaIsKCB();
            mProvider.getEntrustView().setStockIcon(-1, cha_is_kcb);
            if (!"K".equals(cha_is_kcb)) {
                mProvider.getEntrustView().showLinkKCDialog(new TradeBaseDialog.OnClickListener() {
                    @Override
                    public void onClickCancel(TradeBaseDialog dialog) {

                    }

                    @Override
                    public void onClickConfirm(TradeBaseDialog dialog) {
                        clearEntrustData();
                        mProvider.getEntrustView().setStockCode(null);
                    }
                });
            }
        }

    }

    /**
     * 处理股票的联动信息数据
     */
    @NonNull
    private TradeBaseDisposableSubscriber<JSONArray> handlerLinkageResult() {
        // On failure the error is shown, setStockToTrade runs and 16 is removed. On success 4 is
        // added, and the rows are applied only when the view still holds a code. More than one row
        // is offered as suggestions through showStockFuzzyPop instead of being applied.
        return new TradeBaseDisposableSubscriber<JSONArray>() {

            @Override
            public void onFailed(NetResultErrorException e) {
                if (mProvider.isAttach()) {
                    mProvider.getEntrustView().showError(e.getError_info());
                    setStockToTrade();
                }
                TradeEntrustProcessor.this.remove(16);
            }

            @Override
            public void onNext(JSONArray result) {
                if (!mProvider.isAttach()){
                    return;
                }
                TradeEntrustProcessor.this.add(4);
                if (result != null && result.length() >= 1 && !TextUtils.isEmpty(mProvider.getEntrustView().getStockCode())) {
                    if (result.length() > 1) {
                        showStockFuzzyPop(result);
                    } else {
                        // A single row becomes the stored linkage data and then fills the maximum
                        // amount, name, unit and icon; a non-numeric stock_type only skips the
                        // icon.
                        JSONObject jsonObject = result.optJSONObject(0);
                        mCurStockLinkageData = jsonObject;
                        mProvider.getEntrustView().setMaxAmount(jsonObject.optString("stock_max_amount"));
                        mProvider.getEntrustView().setStockName(jsonObject.optString("stock_name"));
                        String exchange_type = jsonObject.optString("exchange_type");
                        String stock_unit = StockInfoTool.getTradeStockUnitName(jsonObject.optString("stock_type"), exchange_type);
                        if (stock_unit != null) {
                            mProvider.getEntrustView().setStockUnitName(stock_unit);
                        }

                        try {
                            String stock_type = jsonObject.optString("stock_type");
                            if (!TextUtils.isEmpty(stock_type)) {
                                mProvider.getEntrustView().setStockIcon(Integer.parseInt(stock_type), null);
                            } else {
                                mProvider.getEntrustView().setStockIcon(-1, null);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // price_step values 1 and 10 are divided by 1000, giving 0.001 and 0.01;
                        // any other value is used as it is, e.g. 0.05 stays 0.05. If either field
                        // fails to parse, step and decimal places fall back to the fuzzy bean's
                        // stock type.
                        try {
                            String price_step = jsonObject.optString("price_step");
                            String point = jsonObject.optString("point");
                            if (!TextUtils.isEmpty(price_step)) {
                                if ("1".equals(price_step) || "10".equals(price_step)) {
                                    mCurStockStep = DataFormatUtil.formatStringToDouble(price_step) / 1000;
                                } else {
                                    mCurStockStep = DataFormatUtil.formatStringToDouble(price_step);
                                }
                            }
                            if (!TextUtils.isEmpty(point)) {
                                mStockPoint = Integer.parseInt(point);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mCurStockFuzzy != null) {
                                mCurStockStep = StockInfoTool.getStockStep(mCurStockFuzzy.getStktype(), mCurStockFuzzy.getCode());
                                mStockPoint = StockInfoTool.getStockPoint(mCurStockFuzzy.getStktype());
                            }
                        }

                        // The linkage price fills the entrust price only when it is empty, so a
                        // price already set from the five-level quote or typed by the user is
                        // kept; the latest price is always updated.
                        String nowPrice = mProvider.getEntrustView().getEntrustPrice();
                        if (nowPrice == null || "".equals(nowPrice)) {
                            mProvider.getEntrustView().setEntrustPrice(formatPointPrice(jsonObject.optString("price")));
                        }

                        mProvider.getEntrustView().setNowPrice(formatPointPrice(jsonObject.optString("price")));
                        // When is(1) is false, the account list is narrowed to the row's exchange
                        // type. With several matches, the one equal to the row's stock_account is
                        // selected through updateStockAccount; otherwise the narrowed list,
                        // possibly empty, goes to the view.
                        List<StockAccountInfo> curStockList = new ArrayList<>();
                        if (!is(1)) {
                            if (mSupportStockAccountList != null) {
                                for (StockAccountInfo temp_account : mSupportStockAccountList) {
                                    if (exchange_type.equals(temp_account.getExchange_type())) {
                                        curStockList.add(temp_account);
                                    }
                                }
                            }
                            mSupportStockAccountList = curStockList;

                            if (curStockList.size() > 1) {
                                for (StockAccountInfo temp_account : curStockList) {
                                    if (temp_account.getStock_account().equals(jsonObject.optString("stock_account"))) {
                                        updateStockAccount(temp_account);
                                    }
                                }
                            } else {
                                mProvider.getEntrustView().onGetStockAccount(curStockList);
                            }
                        }


                        // cdr_rights takes precedence over innovate_rights. At most one of these
                        // dialogs appears per stock, because hasShowCDRDialog stays set until
                        // clearEntrustData.
                        if ("1".equals(jsonObject.optString("cdr_rights"))) {
                            if (!hasShowCDRDialog) {
                                hasShowCDRDialog = true;
                                mProvider.getEntrustView().showCDRDialog(0);
                            }
                        } else if ("1".equals(jsonObject.optString("innovate_rights"))) {
                            if (!hasShowCDRDialog) {
                                hasShowCDRDialog = true;
                                mProvider.getEntrustView().showCDRDialog(1);
                            }
                        }

                        mProvider.getEntrustPresenter().afterStockLinkage();
                        // Stock types 15 and 16 skip the link dialog, and type 16 also prompts for
                        // permission unless technologyInnovation_cdr_rights is 0. Every other type
                        // gets the link dialog, whose confirm resets the form. On this path 16 is
                        // removed only at the very end.
                        String stockType = jsonObject.optString("stock_type");
                        if ("15".equals(stockType) || "16".equals(stockType)) {
                            if ("16".equals(stockType)) {
                                if (!"0".equals(jsonObject.optString("technologyInnovation_cdr_rights"))) {
                                    TradeView.getTradeCDRPermission().showCDRPermissionDialog();
                                }
                            }
                        } else {
                            mProvider.getEntrustView().showLinkKCDialog(new TradeBaseDialog.OnClickListener() {
                                @Override
                                public void onClickCancel(TradeBaseDialog dialog) {

                                }

                                @Override
                                public void onClickConfirm(TradeBaseDialog dialog) {
                                    clearEntrustData();
                                    mProvider.getEntrustView().setStockCode(null);
                                }
                            });
                        }
                        TradeEntrustProcessor.this.remove(16);
                    }
                }
            }
        };
    }

    /**
     * Turns multi-row linkage data into suggestions marked as coming from the trading side.
     * Choosing one later routes through NoSuchStockInQuotationException and skips the quote query.
     * Rows that fail to read are left out.
     */
    private void showStockFuzzyPop(JSONArray result) {
        if (!mProvider.isAttach()){
            return;
        }
        List<StockFuzzyBean> stockFuzzyBeanList = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            try {
                JSONObject jsonObject = result.getJSONObject(i);
                StockFuzzyBean item = new StockFuzzyBean();
                item.setCode(jsonObject.optString("stock_code"));
                item.setName(jsonObject.optString("stock_name"));
                item.setExchange_type(jsonObject.optString("exchange_type"));
                item.setFromTrade(true);
                stockFuzzyBeanList.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mProvider.getEntrustView().showStockList(stockFuzzyBeanList);
    }

    /**
     * The status 0 set here is what lets the next private queryStock start a lookup for any code.
     * The defaults match the field initializers, the account list is reloaded in full, the refresh
     * timer is stopped, and the view is cleared only while attached. Any exception is only logged,
     * so a reset can stop part way.
     */
    private void clearEntrustData() {
        try {
            setStatus(0);
            mStockPoint = 3;
            mCurStockStep = 0.001;
            mCurStockFuzzy = null;
            mCurStockLinkageData = null;
            mApsExtrasParams = null;
            hasShowCDRDialog = false;
            List<StockAccountInfo> stockAccountList = TradeLoginManager.getInstance().getTradeUserInfo(mProvider.getEntrustPresenter().getAccountType()).getStockAccountList();
            mSupportStockAccountList = stockAccountList;
            mProvider.getEntrustView().onGetStockAccount(mSupportStockAccountList);
            if (mWudangRefresh != null) {
                mWudangRefresh.dispose();
            }
            if (mProvider.isAttach()) {
                mProvider.getEntrustView().clearEntrustView();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Paired with recoverQueryStock in the public queryStock; while the flag is set, the private
     * queryStock returns without doing anything.
     */
    private void stopQueryStock() {
        mIsHangUp = true;
    }

    private void recoverQueryStock() {
        mIsHangUp = false;
    }

    /**
     * Public so the code can be set directly; onChangeEntrustBs calls it before recalculating the
     * total and maximum.
     */
    public void setEntrustBs(String entrust_bs) {
        mCurEntrustBs = entrust_bs;
    }

    /**
     * Fallback confirm dialog, used when the view does not show its own. The statistics map is
     * filled from the form and the last five-level quote when the dialog opens, and it reports 1
     * for buy and 2 for sell. Confirm places the order and records 确定; cancel only records 取消.
     */
    private void showOrderDialog() {
        final EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(mProvider.getEntrustView().getViewContext());
        entrustDialog.setEntrustConfirmData(mOrderAdapter);
        final HashMap<String, String> hashMapData = new HashMap<>();
        final String current_pagetype = mProvider.getEntrustView().getCurrentPageType();
        hashMapData.put("i_entrust_bs", mProvider.getEntrustPresenter().isBuy() ? "1" : "2");
        hashMapData.put("i_stock_type", (mCurStockFuzzy == null ? "" : mCurStockFuzzy.getStktype()));
        hashMapData.put("i_exchange_type", "0");
        hashMapData.put("i_stock_code", mProvider.getEntrustView().getStockCode());
        hashMapData.put("i_stock_name", mProvider.getEntrustView().getStockName());
        hashMapData.put("i_entrust_type", "0");
        hashMapData.put("i_entrust_prop", "2");
        hashMapData.put("i_entrust_price", mProvider.getEntrustView().getEntrustPrice());
        hashMapData.put("i_entrust_amount", mProvider.getEntrustView().getEntrustAmount());
        hashMapData.put("i_max_cnt", mProvider.getEntrustView().getMaxEntrustAmount());
        hashMapData.put("i_last_pri", (wudangBean == null ? "" : wudangBean.getNow()));
        hashMapData.put("i_change_perc", "");
        hashMapData.put("i_buy1", (wudangBean == null ? "" : wudangBean.getBuyprice1()));
        hashMapData.put("i_buy2", (wudangBean == null ? "" : wudangBean.getBuyprice2()));
        hashMapData.put("i_buy3", (wudangBean == null ? "" : wudangBean.getBuyprice3()));
        hashMapData.put("i_buy4", (wudangBean == null ? "" : wudangBean.getBuyprice4()));
        hashMapData.put("i_buy5", (wudangBean == null ? "" : wudangBean.getBuyprice5()));
        hashMapData.put("i_sell1", (wudangBean == null ? "" : wudangBean.getSellprice1()));
        hashMapData.put("i_sell2", (wudangBean == null ? "" : wudangBean.getSellprice2()));
        hashMapData.put("i_sell3", (wudangBean == null ? "" : wudangBean.getSellprice3()));
        hashMapData.put("i_sell4", (wudangBean == null ? "" : wudangBean.getSellprice4()));
        hashMapData.put("i_sell5", (wudangBean == null ? "" : wudangBean.getSellprice5()));

        entrustDialog.setOnConfirmClickListener(dialog -> {
            orderEntrust();
            hashMapData.put("i_oper", "确定");
            if (mProvider.getEntrustPresenter().isBuy()) {
                if ("normal".equals(current_pagetype)) {
                    TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.100779",
                            "hldjnew.cfb.trade.3", hashMapData);
                } else if ("after".equals(current_pagetype)) {
                    TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101162",
                            "hldjnew.cfb.trade.3", hashMapData);
                }
            } else {
                if ("normal".equals(current_pagetype)) {
                    TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101079",
                            "hldjnew.cfb.trade.3", hashMapData);
                } else if ("after".equals(current_pagetype)) {
                    TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101199",
                            "hldjnew.cfb.trade.3", hashMapData);
                }
            }
        });
        entrustDialog.setmCancelListener(dialog -> {
            hashMapData.put("i_oper", "取消");
            if (mProvider.getEntrustPresenter().isBuy()) {
                if ("normal".equals(current_pagetype)) {
                    TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.100779",
                            "hldjnew.cfb.trade.3", hashMapData);
                } else if ("after".equals(current_pagetype)) {
                    TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101162",
                            "hldjnew.cfb.trade.3", hashMapData);
                }
            } else {
                if ("normal".equals(current_pagetype)) {
                    TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101079",
                            "hldjnew.cfb.trade.3", hashMapData);
                } else if ("after".equals(current_pagetype)) {
                    TradeStatisticAgent.getmStatisticEvent().putAll("hldjnew.cfb.trade.101199",
                            "hldjnew.cfb.trade.3", hashMapData);
                }
            }
        });
        entrustDialog.show();
    }

    /**
     * Places the order with getEntrustParam. On failure the APS handler decides what follows:
     * cancel shows the error, next reruns submit with its full validation, and submit orders again
     * directly. On success the code is blanked and a result dialog appears, and both of its
     * buttons refresh positions.
     */
    private void orderEntrust() {
        if (!mProvider.isAttach()){
            return;
        }
        mProvider.getEntrustView().showLoading("");
        mProvider.getEntrustPresenter().entrustOrder(getEntrustParam()).subscribe(new TradeBaseDisposableSubscriber<EntrustResult>() {
            @Override
            public void onFailed(final NetResultErrorException e) {
                if (!mProvider.isAttach()){
                    return;
                }
                mProvider.getEntrustView().closeLoading();
                Postcard postcard = new Postcard();
                postcard.setParams(getApsParams());
                postcard.setType(mProvider.getEntrustPresenter().getApsType());
                TradeApsHelper.getInstance().getTradeApsHandler().entrustError(postcard, new TradeApsCallback() {
                    @Override
                    public void cancel() {
                        mProvider.getEntrustView().showToast(e.getError_info(), "委托失败");
                    }

                    @Override
                    public void next(Postcard postcard) {
                        mApsExtrasParams = postcard.getExtras();
                        TradeEntrustProcessor.this.submit();
                    }

                    @Override
                    public void submit(Postcard postcard) {
                        mApsExtrasParams = postcard.getExtras();
                        orderEntrust();
                    }
                }, new EntrustException(e.getError_no(), e.getError_info()));
            }

            @Override
            public void onNext(EntrustResult entrustResult) {
                if (!mProvider.isAttach()){
                    return;
                }
                mProvider.getEntrustView().closeLoading();
                mProvider.getEntrustView().setStockCode(null);
                String message = entrustResult.getMessage();
                // A result type of after gets the dialog carrying the batch number and the
                // closing-price notice for buy or sell; any other type shows the returned message.
                if ("after".equals(entrustResult.getEntrustType())) {
                    String content = "";
                    if (mProvider.getEntrustPresenter().isBuy()) {
                        content = "收盘后进行撮合，如果买入委托价格低于收盘价，则申报无效，请留意盘后的收盘价情况，避免申报无效。";
                    } else {
                        content = "收盘后进行撮合，如果卖出委托价格高于收盘价，则申报无效，请留意盘后的收盘价情况，避免申报无效。";
                    }
                    AfterTradeMessageDialog tradeMessageDialog = new AfterTradeMessageDialog(mProvider.getEntrustView().getViewContext());
                    tradeMessageDialog.setTitleText("委托提交成功");
                    tradeMessageDialog.setContentText(content);
                    tradeMessageDialog.setBatchNo(message);
                    tradeMessageDialog.setTitleVisibility(true);
                    tradeMessageDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
                        @Override
                        public void onClickCancel(TradeBaseDialog dialog) {
                            mProvider.getEntrustPresenter().queryPosition();
                        }

                        @Override
                        public void onClickConfirm(TradeBaseDialog dialog) {
                            mProvider.getEntrustPresenter().queryPosition();
                        }
                    });
                    tradeMessageDialog.setConfirmColor(JalvirexInitializer.getInstance().getCurActivity().
                            getResources().getColor(R.color.trade_blue));
                    tradeMessageDialog.show();
                } else {
                    TradeMessageDialog mDialog = new TradeMessageDialog(mProvider.getEntrustView().getViewContext());
                    mDialog.setTitleVisibility(true);
                    mDialog.setTitleText("委托成功");
                    mDialog.setContentText(message);
                    mDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
                        @Override
                        public void onClickCancel(TradeBaseDialog dialog) {
                            mProvider.getEntrustPresenter().queryPosition();
                        }

                        @Override
                        public void onClickConfirm(TradeBaseDialog dialog) {
                            mProvider.getEntrustPresenter().queryPosition();
                        }
                    });
                    mDialog.setConfirmColor(mProvider.getEntrustView().getViewContext().getResources().getColor(R.color.trade_blue));
                    mDialog.show();
                }
            }
        });
    }

    /**
     * Base values come from the linkage row and the view. APS extras are added last, so a key
     * present in both takes the extra's value.
     */
    private HashMap<String, String> getEntrustParam() {
        HashMap<String, String> params = new HashMap<>();
        params.put("entrust_bs", mCurEntrustBs);
        params.put("exchange_type", mCurStockLinkageData == null ? "" : mCurStockLinkageData.optString("exchange_type"));
        params.put("stock_account", mCurStockLinkageData == null ? "" : mCurStockLinkageData.optString("stock_account"));
        params.put("entrust_price", mProvider.getEntrustView().getEntrustPrice());
        params.put("entrust_amount", mProvider.getEntrustView().getEntrustAmount());
        params.put("stock_code", mProvider.getEntrustView().getStockCode());
        if (mApsExtrasParams != null) {
            params.putAll(mApsExtrasParams);
        }
        return params;
    }

    /**
     * Parameters for the APS checks. The stock name falls back to the view when no linkage row
     * exists, while account and exchange type fall back to empty strings.
     */
    private HashMap<String, String> getApsParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("stock_code", mProvider.getEntrustView().getStockCode());
        params.put("stock_name", mCurStockLinkageData != null ? mCurStockLinkageData.optString("stock_name") : mProvider.getEntrustView().getStockName());
        params.put("stock_account", mCurStockLinkageData != null ? mCurStockLinkageData.optString("stock_account") : "");
        params.put("exchange_type", mCurStockLinkageData != null ? mCurStockLinkageData.optString("exchange_type") : "");
        params.put("entrust_bs", mCurEntrustBs);
        params.put("entrust_type", mProvider.getEntrustPresenter().getEntrustType());
        params.put("entrust_price", mProvider.getEntrustView().getEntrustPrice());
        params.put("entrust_amount", mProvider.getEntrustView().getEntrustAmount());
        return params;
    }

    /**
     * 设置股票模糊匹配界面信息
     */
    private void setFuzzyInfo(StockFuzzyBean fuzzyBean) {
        // The bean is stored even when detached, so later steps can still use it. Decimal places
        // and step come from its stock type and are replaced again if the linkage row supplies
        // them.
        mCurStockFuzzy = fuzzyBean;
        if (!mProvider.isAttach()){
            return;
        }
        mProvider.getEntrustView().setStockCode(fuzzyBean.getCode());
        mProvider.getEntrustView().setStockName(fuzzyBean.getName());
        String stktype = fuzzyBean.getStktype();
        mStockPoint = StockInfoTool.getStockPoint(stktype);
        mCurStockStep = StockInfoTool.getStockStep(stktype, fuzzyBean.getCode());
        mProvider.getEntrustView().setUpLimit(fuzzyBean.getLimitUp());
        mProvider.getEntrustView().setDownLimit(fuzzyBean.getLimitDown());

        String now = fuzzyBean.getNow();
        mProvider.getEntrustView().setNowPrice(formatPointPriceWithNoData(now));

        String chaHQTradeStatus = fuzzyBean.getChaHQTradeStatus();
        if (!TextUtils.isEmpty(chaHQTradeStatus)) {
            mProvider.getEntrustView().setTradeState("I".equals(chaHQTradeStatus) ? "盘后交易" : "非盘后交易", "最新");
        } else {
            mProvider.getEntrustView().setTradeState("--", "最新");
        }

        // For a bean built from trading rows, the exchange type comes from the row; otherwise it
        // is derived from the stock type. If the account list is null, the exception is caught and
        // the narrowed list stays empty.
        String market = fuzzyBean.getMarket();
        String exchange_type = "";
        if (fuzzyBean.isFromTrade()) {
            exchange_type = fuzzyBean.getExchange_type();
            market = StockInfoTool.transferMarket(exchange_type);
        } else {
            exchange_type = StockInfoTool.transferExchangeType(stktype);
        }
        List<StockAccountInfo> curStockList = new ArrayList<>();
        try {
            for (StockAccountInfo temp_account : mSupportStockAccountList) {
                if (exchange_type.equals(temp_account.getExchange_type())) {
                    curStockList.add(temp_account);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSupportStockAccountList = curStockList;
        mProvider.getEntrustView().onGetStockAccount(curStockList);
        // On the buy side, the first authorisation record of account type A decides whether a risk
        // dialog appears. The isSZMarket check is tried before isSHMarket, so dialog 7 wins when
        // both match.
        if (mProvider.getEntrustPresenter().isBuy()) {
            TradeUserInfo tradeUserInfo = TradeLoginManager.getInstance().getTradeUserInfo("A");
            if (tradeUserInfo != null && tradeUserInfo.getStockAccountAuthList() != null && tradeUserInfo.getStockAccountAuthList().size() > 0) {
                StockAccountAuthBean stockAccountAuthBean = tradeUserInfo.getStockAccountAuthList().get(0);
                if (mCurStockFuzzy != null && StockInfoTool.isSZMarket(mCurStockFuzzy.getChaVentureFlag(),
                        stockAccountAuthBean.getRisk_warning_rights_sz())) {
                    mProvider.getEntrustView().showCDRDialog(7);
                } else if (mCurStockFuzzy != null && StockInfoTool.isSHMarket(mCurStockFuzzy.getChaVentureFlag(),
                        stockAccountAuthBean.getRisk_warning_rights_sh())) {
                    mProvider.getEntrustView().showCDRDialog(8);
                }
            }
        }
        String stockUnit = StockInfoTool.getStockUnitName(stktype, fuzzyBean.getCode());
        mProvider.getEntrustView().setStockUnitName(stockUnit);
        if ("1".equals(fuzzyBean.getSuspendMark())) {
            mProvider.getEntrustView().showToast("该股票已停牌", null);
        }
    }

    /**
     * The buy side starts from sellprice1 and falls back to buyprice1, then to the latest price.
     * The sell side starts from buyprice1, then sellprice1, then the latest price. For example, a
     * buy with no sellprice1 and a buyprice1 of 9.98 gets 9.98.
     */
    private void setWudangInfo(StockWudangBean data) {
        wudangBean = data;
        if (!mProvider.isAttach()){
            return;
        }
        if (mProvider.getEntrustPresenter().isBuy()) {
            String sell = data.getSellprice1();
            String buy = data.getBuyprice1();
            if (sell == null || "".equals(sell)) {
                if (buy == null || "".equals(buy)) {
                    sell = data.getNow();
                } else {
                    sell = buy;
                }
            }
            mProvider.getEntrustView().setEntrustPrice(sell);
        } else {
            String buy = data.getBuyprice1();
            String sell = data.getSellprice1();
            if (buy == null || "".equals(buy)) {
                if (sell == null || "".equals(sell)) {
                    buy = data.getNow();
                } else {
                    buy = sell;
                }
            }
            mProvider.getEntrustView().setEntrustPrice(buy);
        }
        mProvider.getEntrustView().setTimeSharingPlanViewData(data.getCode(), data.getMarket(), data.getStktype());
    }

    /**
     * 显示五档数据
     */
    private void showWudangInfo(StockWudangBean stockWudangBean) {
        // A previous close that fails to parse counts as 0. The book is drawn only if the quote's
        // code equals the view's code, which drops late answers for a replaced stock. The latest
        // price and mStockPoint are updated either way.
        if (!mProvider.isAttach()){
            return;
        }
        mProvider.getEntrustView().setNowPrice(formatPointPriceWithNoData(stockWudangBean.getNow()));
        List<WudangView.WudangData> transferWudangData = WudangFormatUtil.transferWudangData(stockWudangBean);
        double yesterday = 0;
        try {
            yesterday = DataFormatUtil.formatStringToDouble(stockWudangBean.getYesterday());
        } catch (Exception e) {
            // 昨收价无法解析时按0处理
        }
        if (mProvider.getEntrustView().getStockCode().equals(stockWudangBean.getCode())) {
            mProvider.getEntrustView().showWudangInfo(transferWudangData, yesterday);
        }
        mStockPoint = StockInfoTool.getStockPoint(stockWudangBean.getStktype());
    }

    /**
     * Two decimal places when mStockPoint is 2; the three-place formatter for any other value.
     */
    private String formatPointPrice(String price) {
        if (mStockPoint == 2) {
            return DataFormatUtil.formatDouble2(price);
        } else {
            return DataFormatUtil.formatDouble3(price);
        }
    }

    /**
     * Same choice as formatPointPrice, but through the NoData formatters used for quote values
     * that may be missing.
     */
    private String formatPointPriceWithNoData(String price) {
        if (mStockPoint == 2) {
            return DataFormatUtil.formatDouble2NoData(price);
        } else {
            return DataFormatUtil.formatDouble3NoData(price);
        }
    }

    /**
     * The stock type comes from the linkage row, else from the fuzzy bean's cha_is_kcb. For types
     * 15, 16 and K, the buy_unit field is used, or 1. For other types buy_unit also wins; without
     * it the fuzzy bean's hand unit is used, else a unit name of 张 gives 10 and 手 gives 1, and the
     * result stays 1 otherwise.
     */
    private int getBuyUnit() {
        int buy_unit = 1;
        String buyUnitStr = null;
        String stock_type = null;
        if (mCurStockLinkageData != null) {
            buyUnitStr = mCurStockLinkageData.optString("buy_unit");
            stock_type = mCurStockLinkageData.optString("stock_type");
        } else {
            if (mCurStockFuzzy != null) {
                stock_type = mCurStockFuzzy.getChaIsKCB();
            }
        }
        if ("15".equals(stock_type) || "16".equals(stock_type) || "K".equals(stock_type)) {
            if (TextUtils.isEmpty(buyUnitStr)) {
                buy_unit = 1;
            } else {
                buy_unit = Integer.parseInt(buyUnitStr);
            }
        } else {
            if (buyUnitStr == null || "".equals(buyUnitStr)) {
                if (mCurStockFuzzy != null) {
                    buy_unit = StockInfoTool.getEachHandUnit(mCurStockFuzzy.getStktype(), mCurStockFuzzy.getCode());
                } else if (mCurStockLinkageData != null) {
                    String stock_unit = StockInfoTool.getTradeStockUnitName(mCurStockLinkageData.optString("stock_type"),
                            mCurStockLinkageData.optString("exchange_type"));
                    if (stock_unit != null) {
                        if ("张".equals(stock_unit)) {
                            buy_unit = 10;
                        } else if ("手".equals(stock_unit)) {
                            buy_unit = 1;
                        }
                    }
                }
            } else {
                buy_unit = Integer.parseInt(buyUnitStr);
            }
        }
        return buy_unit;
    }

    /**
     * A positive price is required only for codes 0 and 1, and the amount must be non-empty and
     * not 0. When both checks pass, mTip is built for the confirm dialog and the method returns
     * true whatever the tip says.
     */
    private boolean checkEntrustInfo() {
        String entrusPrice = mProvider.getEntrustView().getEntrustPrice();
        if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
            if (TextUtils.isEmpty(entrusPrice) || DataFormatUtil.formatStringToDouble(entrusPrice) <= 0) {
                mProvider.getEntrustView().showToast("请输入正确的委托价格", null);
                return false;
            }
        }
        String amount = mProvider.getEntrustView().getEntrustAmount();
        if (TextUtils.isEmpty(amount) || "0".equals(amount)) {
            mProvider.getEntrustView().showToast("请输入正确的委托数量", null);
            return false;
        }

        checkWarnTips();
        return true;
    }

    /**
     * 校验风险提示
     */
    private void checkWarnTips() {
        // The limits come from mCurStockFuzzy. A missing bean or an unparsable value leaves 0,
        // which turns the matching limit check off. mTip is rebuilt from scratch on each call.
        String priceStr = mProvider.getEntrustView().getEntrustPrice();
        String amount = mProvider.getEntrustView().getEntrustAmount();
        double amountDouble = DataFormatUtil.formatStringToDouble(amount);
        double entrusPrice = DataFormatUtil.formatStringToDouble(priceStr);
        double limitDown = 0;
        try {
            limitDown = TextUtils.isEmpty(mCurStockFuzzy.getLimitDown()) ? 0 : DataFormatUtil.formatStringToDouble(mCurStockFuzzy.getLimitDown());
        } catch (Exception e) {
            e.printStackTrace();
        }
        double limitUp = 0;
        try {
            limitUp = TextUtils.isEmpty(mCurStockFuzzy.getLimitUp()) ? 0 : DataFormatUtil.formatStringToDouble(mCurStockFuzzy.getLimitUp());
        } catch (Exception e) {
            e.printStackTrace();
            limitUp = 0;
        }
        mTip = "";
        try {
            // Only one base tip is chosen, in this priority order: short amount with price above
            // the up limit, short amount with price below the down limit, short amount alone, then
            // price above or below a limit. The limit cases apply only to codes 0, 1, 101 and 102.
            if (mCurStockLinkageData != null) {
                String amountText = "";
                if (mProvider.getEntrustPresenter().isBuy()) {
                    amountText = "买";
                } else {
                    amountText = "卖";
                }
                double buyMax = DataFormatUtil.formatStringToDouble(mCurStockLinkageData.optString("stock_max_amount"));
                if (limitUp != 0 && entrusPrice > limitUp && amountDouble > buyMax
                        && ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)
                        || "102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs))) {
                    mTip = String.format("温馨提示：最大可%s数量不足；委托价格超过涨停价", amountText);
                } else if (limitDown != 0 && entrusPrice < limitDown && amountDouble > buyMax
                        && ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)
                        || "102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs))) {
                    mTip = String.format("温馨提示：最大可%s数量不足；委托价格低于跌停价", amountText);
                } else if (amountDouble > buyMax) {
                    mTip = String.format("温馨提示：最大可%s数量不足", amountText);
                } else if (limitUp != 0 && entrusPrice > limitUp
                        && ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)
                        || "102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs))) {
                    mTip = "温馨提示：委托价格超过涨停价";
                } else if (limitDown != 0 && entrusPrice < limitDown
                        && ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)
                        || "102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs))) {
                    mTip = "温馨提示：委托价格低于跌停价";
                } else {
                    mTip = "";
                }
            }
            String stock_type = "";
            if (mCurStockLinkageData != null) {
                stock_type = mCurStockLinkageData.optString("stock_type");
            } else if (mCurStockFuzzy != null) {
                stock_type = mCurStockFuzzy.getChaIsKCB();
            }
            // The share-count tips that follow apply only to types 15, 16 and K. Each is joined
            // with the prefix when mTip is empty and with a separator otherwise; for example, a
            // short amount plus 150 shares gives 温馨提示：最大可买数量不足；限价买入低于200股.
            if (!"15".equals(stock_type) && !"16".equals(stock_type) && !"K".equals(stock_type)) {
                return;
            }
            if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
                //限价
                if (mProvider.getEntrustPresenter().isBuy()) {
                    if (200d > amountDouble) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "限价买入低于200股";
                    } else if (amountDouble > 100000d) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "限价买入超过10万股";
                    }
                } else {
                    // On the sell side with the hint enabled, a holding between 0 and 200 must be
                    // sold in full, so any other amount is flagged; with a holding of 200 or more,
                    // amounts under 200 are flagged.
                    boolean kcMaxHint = TradeConfigManager.getInstance().getItemConfig().isNeedKCMaxHint();
                    if (kcMaxHint && mCurStockLinkageData != null) {
                        double maxAmount = DataFormatUtil.formatStringToDouble(mCurStockLinkageData.optString("stock_max_amount"));
                        if (maxAmount < 200d && maxAmount > 0) {
                            if (amountDouble != maxAmount) {
                                mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                                mTip += "可卖数不足200股，需一次性委托卖出";
                            }
                        } else if (maxAmount >= 200d && amountDouble < 200d) {
                            mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                            mTip += "限价卖出低于200股";
                        }
                    }
                    if (100000d < amountDouble) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "限价卖出超过10万股";
                    }
                }
            } else if ("102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs)) {
                //限价
                if (mProvider.getEntrustPresenter().isBuy()) {
                    // Codes 101 and 102 use the same floor of 200, but their ceiling is 1,000,000
                    // instead of 100,000.
                    if (200d > amountDouble) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "限价买入低于200股";
                    } else if (amountDouble > 1000000d) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "限价买入超过100万股";
                    }
                } else {
                    boolean kcMaxHint = TradeConfigManager.getInstance().getItemConfig().isNeedKCMaxHint();
                    if (kcMaxHint && mCurStockLinkageData != null) {
                        double maxAmount = DataFormatUtil.formatStringToDouble(mCurStockLinkageData.optString("stock_max_amount"));
                        if (maxAmount < 200d && maxAmount > 0) {
                            if (amountDouble != maxAmount) {
                                mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                                mTip += "可卖数不足200股，需一次性委托卖出";
                            }
                        } else if (maxAmount >= 200d && amountDouble < 200d) {
                            mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                            mTip += "限价卖出低于200股";
                        }
                    }
                    if (1000000d < amountDouble) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "限价卖出超过100万股";
                    }
                }
            } else {
                //市价
                if (limitUp != 0 && entrusPrice > limitUp) {
                    mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                    mTip += "保护限价超过涨停价";
                } else if (limitDown != 0 && entrusPrice < limitDown) {
                    mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                    mTip += "保护限价低于跌停价";
                }
                // Other codes check the price against the limits as a protection price, use the
                // same 200 floor and sell-side rule, and cap amounts at 50,000.
                if (mProvider.getEntrustPresenter().isBuy()) {
                    if (200d > amountDouble) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "市价买入低于200股";
                    } else if (amountDouble > 50000d) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "市价买入超过5万股";
                    }
                } else {
                    boolean kcMaxHint = TradeConfigManager.getInstance().getItemConfig().isNeedKCMaxHint();
                    if (kcMaxHint && mCurStockLinkageData != null) {
                        double maxAmount = DataFormatUtil.formatStringToDouble(mCurStockLinkageData.optString("stock_max_amount"));
                        if (maxAmount < 200d && maxAmount > 0) {
                            if (amountDouble != maxAmount) {
                                mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                                mTip += "可卖数不足200股，需一次性委托卖出";
                            }
                        } else if (maxAmount >= 200d && amountDouble < 200d) {
                            mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                            mTip += "市价卖出低于200股";
                        }
                    }
                    if (50000d < amountDouble) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "市价卖出超过5万股";
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A parse failure leaves no tip at all (null), replacing any text built so far.
            mTip = null;
        }
    }

    /**
     * Supplies the confirm dialog's content from the processor's current state each time it is
     * asked, preferring the linkage row over the fuzzy bean for name and code.
     */
    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {
        @Override
        public CharSequence getTitle() {
            return mProvider.getEntrustPresenter().getConfirmTitle();
        }

        @Override
        public CharSequence getClientName() {
            return TradeLogin.getTradeLoginAction().getAccountInfo(mProvider.getEntrustPresenter().getAccountType()).optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            return mCurStockLinkageData != null ? mCurStockLinkageData.optString("stock_account") : "";
        }

        /**
         * The method row is left out for 101 and 102. Codes 0 and 1 show the limit-order label,
         * and others show the view's type name. The price row is labelled as a protection price
         * for every code outside 0, 1, 101 and 102.
         */
        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            ArrayList<EntrustConfirmDialog.EntrustAttribute> attributes = new ArrayList<>();
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券名称", mCurStockLinkageData != null
                    ? mCurStockLinkageData.optString("stock_name")
                    : (mCurStockFuzzy != null ? mCurStockFuzzy.getName() : "")));
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券代码", mCurStockLinkageData != null
                    ? mCurStockLinkageData.optString("stock_code")
                    : (mCurStockFuzzy != null ? mCurStockFuzzy.getCode() : "")));
            if (!"102".equals(mCurEntrustBs) && !"101".equals(mCurEntrustBs)) {
                attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托方式", "0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)
                        ? "限价委托" : mProvider.getEntrustView().getEntrustTypeName()));
            }
            boolean xianjia = "0".equals(mCurEntrustBs)
                    || "1".equals(mCurEntrustBs) || "102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs);
            String price = mProvider.getEntrustView().getEntrustPrice();
            attributes.add(new EntrustConfirmDialog.EntrustAttribute(xianjia ? "委托价格" : "保护限价", price));
            String amount = mProvider.getEntrustView().getEntrustAmount();
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托数量", amount));
            return attributes;
        }

        /**
         * Returns the tip from the last checkEntrustInfo call, which may be empty or null.
         */
        @Override
        public CharSequence getTips() {
            return mTip;
        }
    }

}
