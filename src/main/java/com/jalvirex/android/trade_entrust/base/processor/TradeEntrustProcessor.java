/*
 * Runs the order-entry screen for stock trading. When a code is typed or picked, one reactive
 * chain resolves it through the quote fuzzy search, falling back to the trade-side search, and
 * then runs a security-info query and a five-level quote query. When both are done it fills the
 * view, then fetches the maximum buy or sell amount. The current stock's price step, decimal
 * places, trade unit and query results live in fields. clearEntrustData resets them to defaults
 * before each lookup, and mIsHangUp blocks new lookups while the view is being written. The price,
 * amount, total and position helpers read those fields, and submit checks the input, builds
 * warning tips, shows a confirm dialog through the inner adapter and sends the order. A timer
 * refreshes the five-level quote while the code on screen still matches.
 */
package com.jalvirex.android.trade_entrust.base.processor;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.Log;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_entrust.base.processor.exception.NoHqSuchStockCodeException;
import com.jalvirex.android.trade_entrust.base.processor.status.EntrustStatusImpl;
import com.jalvirex.android.trade_entrust.base.provider.IEntrustProvider;
import com.jalvirex.android.trade_entrust.base.view.TimeSharingPlanHeader;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_normal.tool.NormalTradeTool;
import com.jalvirex.android.trade_quotation.TradeQuotationHelper;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangFormatUtil;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;
import com.jalvirex.android.trade_quotation.tool.TradeQuotationTransferTool;
import com.jalvirex.android.trade_science_creation.tool.TradeView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 委托处理代码
 */

public class TradeEntrustProcessor extends EntrustStatusImpl implements IEntrustService {

    /**
     * Decimal places used to format the entrust price from the plus and minus buttons and the
     * total balance. updateEntrustInfo takes it from the security-info "point" field, or from
     * mHqStockPoint when that field is empty. clearEntrustData puts it back to 2.
     */
    private int mStockPoint = 2;
    /**
     * Decimal places worked out from the quote bean's price_step in updateEntrustInfo. All
     * quote-side prices use it: limits, the initial entrust price and the five-level rows.
     */
    private int mHqStockPoint = 2;
    /**
     * Amount step for the plus and minus amount buttons and the rounding unit in
     * calculatePosition. It comes from "buy_unit" in security info, or from the fuzzy bean's buy
     * unit when that is empty, and defaults to 1.
     */
    private int mStockUnit = 1;
    /**
     * Price increment for the plus and minus price buttons. It is the security-info "price_step"
     * when present, otherwise mHqCurStockStep.
     */
    private double mCurStockStep = 0.01;
    /**
     * Price step worked out from the quote price_step. It only matters as the fallback for
     * mCurStockStep when security info has no step.
     */
    private double mHqCurStockStep = 0.01;
    /**
     * 当前委托类型
     */
    private String mCurEntrustBs;
    /**
     * 委托数量最大金额
     */
    private JSONObject mStockMaxTradeMumData;
    /**
     * 正券查询结果
     */
    private JSONObject mStockZhenQuanData;
    /**
     * 当前股票模糊信息
     */
    private StockFuzzyBean mCurStockFuzzy;

    /**
     * 委托方式列表
     */
    private List<EntrustType> mMarketEntrustType;

    /**
     * 行情五档数据
     */
    private StockWudangBean mStockWudangBean;

    /**
     * 当前获取到的模糊查询的订阅器
     */
    private Disposable mDisposable;

    /**
     * 刷新五档的Disposable
     */
    private Disposable mWudangRefresh;

    /**
     * Remembers the code and market of the last periodic five-level refresh, and whether
     * hangupWudang paused it, so returnRefreshWudang can restart the same stock. refreshWudang
     * creates it lazily and it is never reset to null.
     */
    private WudangRefreshStatus mWudangRefreshStatus;
    /**
     * 股票查询挂起
     */
    private boolean mIsHangUp;
    /**
     * Runs the quote-side and trade-side fuzzy searches and five-level queries used by the lookup
     * chain and the periodic refresh.
     */
    private TradeQuotationHelper mTradeQuotationHelper;
    /**
     * Gives access to the entrust view and presenter. Most view calls first check isAttach,
     * because network callbacks can arrive after the screen is gone.
     */
    private final IEntrustProvider mProvider;
    /**
     * A single adapter instance shared by the view's own dialog and the fallback confirm dialog.
     * It reads the current fields and view values each time it is asked, so it needs no refresh
     * between orders.
     */
    private final EntrustOrderAdapter mOrderAdapter;

    /**
     * Warning text that checkWarnTips rebuilds on every successful submit check and the adapter
     * hands out through getTips. It is empty when nothing was flagged and null when a number could
     * not be parsed.
     */
    private String mTip;

    /**
     * Only stores the provider and creates the helpers; init must run afterwards to set the
     * buy/sell code, load stock accounts and publish the entrust types.
     */
    public TradeEntrustProcessor(IEntrustProvider entrustProvider) {
        mProvider = entrustProvider;
        mTradeQuotationHelper = new TradeQuotationHelper();
        mOrderAdapter = new EntrustOrderAdapter();
    }


    /**
     * Sets mCurEntrustBs from the presenter's buy flag, loads the stock account list (fetching it
     * if the login cache has none), then publishes the default entrust types. It passes no market
     * and no KC flag, so the general list is used unless the view supplies its own.
     */
    @Override
    public void init() {
        // 初始化委托类型
        resetEntrustBs();

        // 查询股票账户
        initStockAccountInfo();

        // 设置委托方式
        setMarketLimitInfo(null, false);
    }


    @Override
    public View getTimeSharingPlan(Context context) {
        // Builds the time-sharing chart view through the TradeView action;
        // getTimeSharingPlanHeader wraps it in a header.
        return TradeView.getITradeViewAction().getView(context);
    }


    @Override
    public RefreshHeader getTimeSharingPlanHeader(Context context, RefreshLayout refreshLayout, View timeSharingPlan) {
        // Wraps the chart in a refresh header so that pulling the layout down reveals it. The
        // header height is fixed at 170 dp, converted to pixels for the layout params.
        TimeSharingPlanHeader timeSharingPlanHeader = new TimeSharingPlanHeader(context, timeSharingPlan, refreshLayout);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ScreenUtil.dpToPx(context, 170));
        timeSharingPlanHeader.setLayoutParams(layoutParams);
        return timeSharingPlanHeader;
    }

    @Override
    public void onStockCodeChange(final String stockCode) {
        // Edits to the code field while the screen is detached are ignored. Only the code is
        // passed on, so the fuzzy search decides which stock it means.
        if (mProvider.isAttach()) {
            queryStock(stockCode, null, null);
        }
    }

    @Override
    public void selectFuzzyStock(StockFuzzyBean stockFuzzyBean) {
        // 股票搜索查询
        stopQueryStock();
        clearEntrustData();
        mProvider.getEntrustView().setStockCode(stockFuzzyBean.getCode());
        mProvider.getEntrustView().setStockName(stockFuzzyBean.getName());
        recoverQueryStock();
        queryStock(null, null, stockFuzzyBean);
    }

    @Override
    public synchronized void queryStock(String stockCode, String market) {
        if (mProvider.isAttach()) {
            stopQueryStock();
            clearEntrustData();
            mProvider.getEntrustView().setStockCode(stockCode);
            recoverQueryStock();
            queryStock(stockCode, market, null);
        }
    }


    @Override
    public void updateMaxAmount() {
        // Only queries when the code on screen has the presenter's full code length and no lookup
        // is writing to the view. A half-typed code never triggers a max-amount request.
        if (mProvider.isAttach() && mProvider.getEntrustPresenter().getStockCodeMaxLength() ==
                mProvider.getEntrustView().getStockCode().length() && !mIsHangUp) {
            queryMaxBuyOrSell().subscribe(new TradeBaseDisposableSubscriber<JSONArray>() {
                @Override
                public void onFailed(NetResultErrorException e) {
                    // A failed query blanks the maximum shown, so no figure for another stock or
                    // side is left on screen.
                    if (mProvider.isAttach()) {
                        mProvider.getEntrustView().setMaxAmount(null);
                    }
                }

                @Override
                public void onNext(JSONArray jsonArray) {
                    updatMaxBuyOrSellData(jsonArray);
                }
            });
        }
    }


    /**
     * 更新买卖最大额度
     *
     * @param jsonArray
     */
    private void updatMaxBuyOrSellData(JSONArray jsonArray) {
        // Takes the result only when there is exactly one row. An empty, null or multi-row answer
        // leaves both mStockMaxTradeMumData and the displayed maximum unchanged.
        if (mProvider.isAttach() && jsonArray != null && jsonArray.length() == 1) {
            mStockMaxTradeMumData = jsonArray.optJSONObject(0);
            mProvider.getEntrustView().setMaxAmount(mStockMaxTradeMumData.optString("stock_max_amount"));
        }
    }


    /**
     * Builds the max buy/sell request. Exchange type comes first from security info, then from the
     * fuzzy bean's stktype converted by StockInfoTool, else it is empty. Stock type only ever
     * comes from security info, and the stock account is the one selected in the view, or empty.
     */
    private Flowable<JSONArray> queryMaxBuyOrSell() {
        StockAccountInfo stockAccountInfo = mProvider.getEntrustView().getStockAccountInfo();
        String exchangeType;
        if (mStockZhenQuanData != null) {
            exchangeType = mStockZhenQuanData.optString("exchange_type");
        } else if (mCurStockFuzzy != null) {
            exchangeType = StockInfoTool.transferExchangeType(mCurStockFuzzy.getStktype());
        } else {
            exchangeType = "";
        }
        String stockAccount = stockAccountInfo != null ? stockAccountInfo.getStock_account() : "";
        String s = mStockZhenQuanData != null ? mStockZhenQuanData.optString("stock_type") : "";
        return mProvider.getEntrustPresenter().queryMaxBuyOrSell(exchangeType,
                mCurEntrustBs, s, stockAccount);
    }


    @Override
    public void onEntrustPriceChange(String entrustPrice) {
        // An empty price blanks the max amount, while any other value queries it again. The total
        // is recalculated in both cases.
        if (TextUtils.isEmpty(entrustPrice)) {
            //委托价为空是，清空可买可卖数量
            mProvider.getEntrustView().setMaxAmount(null);
        } else {
            updateMaxAmount();
        }
        calculateTotalPrice();
    }

    @Override
    public void onEntrustAmountChange(String entrustAmount) {
        // A change in amount only affects the total balance; the maximum does not depend on it.
        calculateTotalPrice();
    }

    /**
     * 委托价+
     */
    @Override
    public void addEntrustPrice() {
        // Adds one price step to the parsed field value and formats the result to mStockPoint
        // decimals. For example, "10.00" with step 0.01 and 2 decimals becomes 10.01.
        String entrustPrice = mProvider.getEntrustView().getEntrustPrice();
        double price = DataFormatUtil.formatCommDouble(entrustPrice);  //转换
        double nextPrice = price + mCurStockStep;    //价格加一个步长
        mProvider.getEntrustView().setEntrustPrice(WudangFormatUtil.formatTradePointPrice(mStockPoint,
                String.valueOf(nextPrice)), false);
    }

    @Override
    public void reduceEntrustPrice() {
        String entrustPrice = mProvider.getEntrustView().getEntrustPrice();
        double price = DataFormatUtil.formatCommDouble(entrustPrice);
        // Subtracts one step but refuses a negative result. From "0.00" with step 0.01 the
        // candidate −0.01 is dropped and the field keeps its old value, so the price never goes
        // below zero.
        double nextPrice = price - mCurStockStep;
        if (nextPrice < 0) {         //委托价格不能 <0
            return;
        }
        mProvider.getEntrustView().setEntrustPrice(WudangFormatUtil.formatTradePointPrice(mStockPoint,
                String.valueOf(nextPrice)), false);
    }


    @Override
    public void addEntrustAmount() {
        // Adds one trade unit. For example, "100" with unit 100 becomes "200", and an empty field
        // counts as whatever formatInteger returns for it.
        String entrustAmount = mProvider.getEntrustView().getEntrustAmount();
        int amount = DataFormatUtil.formatInteger(entrustAmount);
        int nextAmount = amount + mStockUnit;
        mProvider.getEntrustView().setEntrustAmount(nextAmount + "");
    }

    @Override
    public void reduceEntrustAmount() {
        String entrustAmount = mProvider.getEntrustView().getEntrustAmount();
        int amount = DataFormatUtil.formatInteger(entrustAmount);
        // Subtracts one unit, but a negative result leaves the field as it was instead of
        // clamping. With unit 100, "50" would give −50, so it stays "50".
        int nextAmount = amount - mStockUnit;
        if (nextAmount < 0) {
            return;
        }
        mProvider.getEntrustView().setEntrustAmount(nextAmount + "");
    }


    @Override
    public void setPosition(int position) {
        // Position buttons only act while the screen is attached; the split itself happens in
        // calculatePosition.
        if (mProvider.isAttach()) {
            calculatePosition(position);
        }
    }

    @Override
    public void onChangeEntrustBs(String entrustBs) {
        // On the buy side the old maximum is blanked before the new query runs, so it is not shown
        // against the new entrust code; the sell side keeps it until the reply. The new code is
        // then stored, the maximum is queried again and the total recalculated.
        // calculateTotalPrice blanks the total for any code other than "0" or "1".
        if (mProvider.isAttach() && entrustBs != null) {
            if (mProvider.getEntrustPresenter().isBuy()) {
                mProvider.getEntrustView().setMaxAmount(null);
            }
            setEntrustBs(entrustBs);
            updateMaxAmount();
            calculateTotalPrice();
        }
    }

    @Override
    public List<EntrustType> getMarketOrderType() {
        // Returns the list last set by setMarketLimitInfo. It is null only before init has run.
        return mMarketEntrustType;
    }

    /**
     * 初始化股东号信息
     */
    private void initStockAccountList(String exchangeType) {
        // Passes the view only the accounts whose exchange type equals the resolved one. An empty
        // list is sent when none match, and a blank exchange type returns early, leaving the
        // view's list as it was.
        if (TextUtils.isEmpty(exchangeType)) {
            return;
        }
        List<StockAccountInfo> results = new ArrayList<>();
        List<StockAccountInfo> stockAccountList = TradeLoginManager.getInstance().getTradeUserInfo(mProvider.getEntrustPresenter().getAccountType())
                .getStockAccountList();
        if (stockAccountList != null) {
            for (StockAccountInfo stockAccountInfo : stockAccountList) {
                if (exchangeType.equals(stockAccountInfo.getExchange_type())) {
                    results.add(stockAccountInfo);
                }
            }
        }
        mProvider.getEntrustView().onGetStockAccount(results);
    }


    /**
     * 恢复刷新五档数据
     */
    @Override
    public void returnRefreshWudang() {
        // Restarts the periodic refresh for the remembered code and market, but only if
        // hangupWudang paused it before.
        if (mWudangRefreshStatus != null) {
            if (mWudangRefreshStatus.isHangup()) {
                refreshWudang(mWudangRefreshStatus.getCode(), mWudangRefreshStatus.getMarket());
            }
        }
    }

    @Override
    public void hangupWudang() {
        // Marks the refresh as paused only when a live subscription was actually disposed. This
        // stops returnRefreshWudang from starting a refresh that was never running.
        if (mWudangRefresh != null && !mWudangRefresh.isDisposed()) {
            mWudangRefresh.dispose();
            if (mWudangRefreshStatus != null) {
                mWudangRefreshStatus.setHangup(true);
            }
        }
    }

    @Override
    public void submit() {
        //先校验再显示确认弹窗
        if (!checkEntrustInfo()) {
            return;
        }
        if (!mProvider.getEntrustView().showOrderDialog(mOrderAdapter)) {
            EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(mProvider.getEntrustView().getViewContext());
            entrustDialog.setEntrustConfirmData(mOrderAdapter);
            entrustDialog.setOnConfirmClickListener(new EntrustConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onClickConfirm(EntrustConfirmDialog.EntrustConfirmData adapter) {
                    orderEntrust();
                }
            });
            entrustDialog.show();
        }
    }

    @Override
    public boolean isKCState() {
        // Reads the KC flag from the fuzzy bean and the stock type from security info, each
        // treated as empty when its source is missing. The result is true for the flag value "K"
        // or the stock types "15" and "16", and false before any stock is resolved.
        String chaIsKCB;
        if (mCurStockFuzzy != null) {
            chaIsKCB = mCurStockFuzzy.getChaIsKCB();
        } else {
            chaIsKCB = "";
        }
        String stockType;
        if (mStockZhenQuanData != null) {
            stockType = mStockZhenQuanData.optString("stock_type");
        } else {
            stockType = "";
        }
        return ("K".equals(chaIsKCB) || "15".equals(stockType) || "16".equals(stockType)) ? true : false;
    }

    @Override
    public void updatePageData() {
        // Runs the chain again with the cached bean, so quote, security info and maximum are
        // refreshed without a new fuzzy search. Nothing happens before a stock has been resolved,
        // and the call is dropped while mIsHangUp is set.
        if (mCurStockFuzzy != null) {
            queryStock(null, null, mCurStockFuzzy);
        }
    }


    /**
     * 初始化股票账户信息
     */
    private void initStockAccountInfo() {
        // Uses the cached account list when the login manager has one. Otherwise it asks for a
        // refresh and reads the cache again once the refresh emits. A failed refresh is ignored,
        // so the view simply gets no list.
        if (TradeLoginManager.getInstance().getTradeUserInfo(mProvider.getEntrustPresenter().getAccountType())
                .getStockAccountList() != null) {
            setStockAccountInfo();
        } else {
            TradeLoginManager.getInstance().refreshStockAccount(mProvider.getEntrustPresenter().getAccountType()).subscribe(new TradeBaseDisposableSubscriber<List<StockAccountInfo>>() {

                @Override
                public void onFailed(NetResultErrorException e) {

                }

                @Override
                public void onNext(List<StockAccountInfo> stockAccountInfos) {
                    setStockAccountInfo();
                }
            });
        }
    }

    private void setStockAccountInfo() {
        // Reads the list from the login manager's cache rather than from the refresh callback's
        // argument, so both paths of initStockAccountInfo deliver the same data.
        List<StockAccountInfo> stockAccountList = TradeLoginManager.getInstance().getTradeUserInfo(mProvider.getEntrustPresenter().getAccountType())
                .getStockAccountList();
        if (stockAccountList != null && mProvider.isAttach()) {
            mProvider.getEntrustView().onGetStockAccount(stockAccountList);
        }
    }

    private void resetEntrustBs() {
        // Buy screens get "0" and sell screens "1". These two codes are the ones that
        // calculateTotalPrice, getEntrustParam, checkEntrustInfo and the confirm adapter treat as
        // priced orders.
        mCurEntrustBs = mProvider.getEntrustPresenter().isBuy() ? "0" : "1";
    }


    /**
     * Main lookup chain in four stages. The source emits a start signal, the fuzzy step turns it
     * into one bean, then security info and the five-level quote are fetched and counted down, and
     * finally the maximum is queried. The final subscribe has no consumers, because every effect
     * happens inside the stages.
     */
    private void queryStock(final String stockCode, final String market, @Nullable final StockFuzzyBean stockFuzzyBean) {
        // Drops the request while the view is being written, so a code change caused by this
        // processor does not start another lookup.
        if (mIsHangUp) {
            return;
        }
        // Disposes the previous chain before building a new one, so a slow reply for an earlier
        // code cannot overwrite the fields of the stock now being looked up.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(FlowableEmitter<Object> emitter) throws Exception {
                // Picks the start signal. A given bean passes straight through. An empty code
                // clears the screen and completes. A code no longer than the full length clears
                // old data and emits a placeholder object. A longer code emits nothing, so the
                // chain stays idle.
                if (stockFuzzyBean != null) {
                    emitter.onNext(stockFuzzyBean);
                } else if (TextUtils.isEmpty(stockCode)) {
                    //股票代码为空,则直接发送complete事件
                    clearEntrustData();
                    emitter.onComplete();
                } else if (stockCode.length() <= mProvider.getEntrustPresenter().getStockCodeMaxLength()) {
                    clearEntrustData();
                    emitter.onNext(new Object());
                }
            }
        }, BackpressureStrategy.BUFFER)
                .flatMap(getFuzzyFlowable(stockCode, market))
                .onErrorResumeNext(new Function<Throwable, Flowable<StockFuzzyBean>>() {
                    @Override
                    public Flowable<StockFuzzyBean> apply(final Throwable throwable) throws Exception {
                        // Only a NoHqSuchStockCodeException for a full-length code gets a second
                        // try, through the trade-side fuzzy search. Its results go through
                        // setHqQueryState marked as trade-side. Any other error ends the chain
                        // after hiding the stock list.
                        if (throwable instanceof NoHqSuchStockCodeException && (mProvider.getEntrustPresenter().getStockCodeMaxLength() == stockCode.length())) {
                            return Flowable.create(new FlowableOnSubscribe<StockFuzzyBean>() {
                                @Override
                                public void subscribe(final FlowableEmitter<StockFuzzyBean> emitter) throws Exception {
                                    mTradeQuotationHelper.queryTradeStockFuzzy(stockCode, TradeQuotationTransferTool.
                                            getQuotationField(1)).subscribe(new TradeBaseDisposableSubscriber<List<StockFuzzyBean>>() {

                                        @Override
                                        public void onNext(List<StockFuzzyBean> stockFuzzyBeans) {
                                            setHqQueryState(stockFuzzyBeans, stockCode, emitter, market, true);
                                        }

                                        @Override
                                        public void onFailed(NetResultErrorException e) {
                                            // If the trade-side search also fails, a full-length
                                            // code still continues with an empty trade-side bean.
                                            // The security-info query can then identify the stock
                                            // by itself, while a shorter code ends the chain with
                                            // the error.
                                            boolean isStockCode = false;
                                            if (mProvider.getEntrustPresenter().getStockCodeMaxLength() == stockCode.length()) {
                                                isStockCode = true;
                                            }
                                            mProvider.getEntrustView().showStockList(null);
                                            if (isStockCode) {
                                                StockFuzzyBean fuzzyBean = new StockFuzzyBean();
                                                fuzzyBean.setFromTrade(true);
                                                emitter.onNext(fuzzyBean);
                                            } else {
                                                emitter.onError(e);
                                            }
                                        }
                                    });
                                }
                            }, BackpressureStrategy.BUFFER);
                        } else {
                            mProvider.getEntrustView().showStockList(null);
                            return Flowable.error(throwable);
                        }
                    }
                })
                .flatMap(new Function<StockFuzzyBean, Flowable<JSONObject>>() {
                    @Override
                    public Flowable<JSONObject> apply(final StockFuzzyBean fuzzyBean) throws Exception {
                        //请求行情五档和正券数据
                        return Flowable.create(new FlowableOnSubscribe<JSONObject>() {
                            @Override
                            public void subscribe(final FlowableEmitter<JSONObject> emitter) throws Exception {
                                // The bean is stored before any query starts, because
                                // updateEntrustInfo and the fallback branch both read
                                // mCurStockFuzzy.
                                mCurStockFuzzy = fuzzyBean;
                                // Countdown of pending sub-queries, keyed by the Flowable
                                // instances with a label for each. Every query removes its own key
                                // when it succeeds or fails. Only when the map is empty is the
                                // view filled and one event passed on to the max-amount stage.
                                final HashMap<Flowable, String> flowableList = new HashMap<>();
                                Flowable zhengQuanlowable = getZhenQuanlowable(fuzzyBean);
                                flowableList.put(zhengQuanlowable, "zhengQuan");
                                Flowable just;
                                // Chooses what to fetch. A trade-side bean with no code, such as
                                // the empty fallback bean, gets security info only. A trade-side
                                // bean with a code also gets the trade five-level quote, and a
                                // quote-side bean gets security info plus the quote five-level
                                // quote.
                                if (fuzzyBean.isFromTrade()) {
                                    if (TextUtils.isEmpty(mCurStockFuzzy.getCode())) {
                                        just = Flowable.just(zhengQuanlowable);
                                    } else {
                                        Flowable tradeWuDangFlowable = getTradeWuDangFlowable(fuzzyBean);
                                        just = Flowable.just(zhengQuanlowable, tradeWuDangFlowable);
                                        flowableList.put(tradeWuDangFlowable, "tradeWudang");
                                    }
                                } else {
                                    Flowable hqtWudangFlowable = getHqtWudangFlowable(fuzzyBean);
                                    just = Flowable.just(zhengQuanlowable, hqtWudangFlowable);
                                    flowableList.put(hqtWudangFlowable, "hqWudang");
                                }

                                // Emits the chosen sources themselves. Each one is subscribed in
                                // onNext with its own subscriber, which uses the source to find
                                // its label and its key in the countdown.
                                just.subscribe(new TradeBaseDisposableSubscriber<Flowable>() {
                                    @Override
                                    public void onFailed(NetResultErrorException e) {
                                    }

                                    @Override
                                    public void onNext(final Flowable flowable) {
                                        final TradeBaseDisposableSubscriber disposableSubscriber = new TradeBaseDisposableSubscriber() {
                                            @Override
                                            public void onFailed(NetResultErrorException e) {
                                                //专门处理证券信息查询非0错误
                                                int errorNo = e.getError_no();
                                                if (-310514100 == errorNo) {
                                                    mProvider.getEntrustView().showDialogTips(e.getError_info());
                                                }
                                                // A failed quote five-level query is retried through
                                                // the trade-side five-level query, and its data is
                                                // kept if it arrives. The hqWudang key is removed
                                                // only after the retry ends, whether it succeeded or
                                                // not, so the countdown waits for it.
                                                if ("hqWudang".equals(flowableList.get(flowable))) {
                                                    //若查询行情五档失败,则换交易五档查询,若再次失败,则不提供五档查询结果
                                                    Flowable tradeWuDangFlowable = getTradeWuDangFlowable(fuzzyBean);
                                                    tradeWuDangFlowable.subscribe(new TradeBaseDisposableSubscriber<StockWudangBean>() {
                                                        @Override
                                                        public void onFailed(NetResultErrorException exception) {
                                                            flowableList.remove(flowable);
                                                            if (flowableList.size() == 0) {
                                                                updateEntrustInfo();
                                                                emitter.onNext(new JSONObject());
                                                                emitter.onComplete();
                                                            }
                                                        }


                                                        @Override
                                                        public void onNext(StockWudangBean stockWudangBean) {
                                                            flowableList.remove(flowable);
                                                            mStockWudangBean = stockWudangBean;
                                                            if (flowableList.size() == 0) {
                                                                updateEntrustInfo();
                                                                emitter.onNext(new JSONObject());
                                                                emitter.onComplete();
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    // Any other failure just counts down. A failed
                                                    // security-info query leaves mStockZhenQuanData
                                                    // null, so updateEntrustInfo falls back to quote
                                                    // data for code, name, step and decimals.
                                                    flowableList.remove(flowable);
                                                    if (flowableList.size() == 0) {
                                                        updateEntrustInfo();
                                                        emitter.onNext(new JSONObject());
                                                        emitter.onComplete();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onNext(Object object) {
                                                // Sorts the reply by type. A StockWudangBean becomes
                                                // the current five-level data. A JSONArray is
                                                // security info: a single row is kept, and an empty
                                                // array leaves it null.
                                                if (object instanceof StockWudangBean) {
                                                    //收到五档数据
                                                    mStockWudangBean = (StockWudangBean) object;
                                                } else if (object instanceof JSONArray) {
                                                    //收到股票代码信息
                                                    JSONArray jsonArray = (JSONArray) object;
                                                    if (jsonArray.length() > 0) {
                                                        // Several security-info rows open a picker built
                                                        // from them and complete this stage, so the
                                                        // max-amount stage is never reached for this lookup.
                                                        // The countdown still runs, but its later onNext on
                                                        // the completed emitter is dropped.
                                                        if (jsonArray.length() > 1) {
                                                            showStockFuzzyPop(jsonArray);
                                                            //多条结果时弹出股票列表并结束本次查询
                                                            emitter.onComplete();
                                                        } else {
                                                            mStockZhenQuanData = jsonArray.optJSONObject(0);
                                                        }
                                                    }
                                                }
                                                //计数器处理
                                                flowableList.remove(flowable);
                                                if (flowableList.size() == 0) {
                                                    updateEntrustInfo();
                                                    emitter.onNext(new JSONObject());
                                                    emitter.onComplete();
                                                }
                                            }
                                        };
                                        flowable.subscribe(disposableSubscriber);
                                    }
                                });
                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                })
                .flatMap(new Function<JSONObject, Flowable<JSONArray>>() {
                    @Override
                    public Flowable<JSONArray> apply(JSONObject jsonObject) throws Exception {
                        //查询最大可买或可卖
                        return Flowable.create(new FlowableOnSubscribe<JSONArray>() {
                            @Override
                            public void subscribe(final FlowableEmitter<JSONArray> emitter) throws Exception {
                                // Last stage, run once the view is filled. It fetches the maximum
                                // with the exchange type and stock type just resolved. On failure
                                // it blanks the maximum and ends the chain with the error; on
                                // success it stores the row and emits an empty array.
                                queryMaxBuyOrSell().subscribe(new TradeBaseDisposableSubscriber<JSONArray>() {
                                    @Override
                                    public void onFailed(NetResultErrorException e) {
                                        mProvider.getEntrustView().setMaxAmount(null);
                                        emitter.onError(e);
                                    }

                                    @Override
                                    public void onNext(JSONArray jsonArray) {
                                        updatMaxBuyOrSellData(jsonArray);
                                        emitter.onNext(new JSONArray());
                                    }
                                });
                            }
                        }, BackpressureStrategy.BUFFER);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * 加载股票相关信息
     */
    private void updateEntrustInfo() {
        // Runs only while attached and when at least one source found the stock. mIsHangUp is set
        // here and cleared at the end, so writing the code and name into the view cannot restart
        // the lookup half-way.
        if (mProvider.isAttach() && (mCurStockFuzzy != null || mStockZhenQuanData != null)) {
            stopQueryStock();

            // Security info wins over the fuzzy bean for both code and name, because it is the
            // trade system's own record of the stock.
            String stockCode;
            if (mStockZhenQuanData != null) {
                stockCode = mStockZhenQuanData.optString("stock_code");
            } else if (mCurStockFuzzy != null) {
                stockCode = mCurStockFuzzy.getCode();
            } else {
                stockCode = "";
            }

            String stockName;
            if (mStockZhenQuanData != null) {
                stockName = mStockZhenQuanData.optString("stock_name");
            } else if (mCurStockFuzzy != null) {
                stockName = mCurStockFuzzy.getName();
            } else {
                stockName = "";
            }

            mProvider.getEntrustView().setStockName(stockName);
            mProvider.getEntrustView().setStockCode(stockCode);
            mProvider.getEntrustView().setStockUnitName(getEntrustUnit());

            /******精度处理******/
            if (mCurStockFuzzy != null && (!TextUtils.isEmpty(mCurStockFuzzy.getPrice_step()))) {
                // Derives the quote decimals and step from price_step. "0.01" rounds to "0.010",
                // and the digits after the point are "010". The first non-zero digit is at index
                // 1, so the decimals become 2 and the step is the text up to that digit, "0.01".
                // "0.001" gives 3 and 0.001, and "0.5" gives 1 and 0.5. If no digit after the
                // point is non-zero, the defaults stay.
                String price_step = mCurStockFuzzy.getPrice_step();
                price_step = DataFormatUtil.formatRoundingDouble3(price_step); //四舍五入取3位小数
                if (!TextUtils.isEmpty(price_step)) {
                    String interceptNum = price_step.substring(price_step.indexOf(".") + 1, price_step.length());  //截取小数点后面的数字
                    for (int i = 0; i < interceptNum.length(); i++) {
                        int commDouble = DataFormatUtil.formatInteger(interceptNum.substring(i, i + 1));  //转换字符串
                        if (commDouble > 0) {
                            mHqStockPoint = i + 1;
                            mHqCurStockStep = DataFormatUtil.formatCommDouble(price_step.substring(0, price_step.indexOf(interceptNum.substring(i, mHqStockPoint)) + 1));   //从截取的数字下标转换一个临时字符串转为double步长
                            break;
                        }
                    }
                }
            }

            String priceStep;
            if (mStockZhenQuanData != null) {
                priceStep = mStockZhenQuanData.optString("price_step");
            } else {
                priceStep = "";
            }

            String point;
            if (mStockZhenQuanData != null) {
                point = mStockZhenQuanData.optString("point");
            } else {
                point = "";
            }

            String buyUnit;
            if (mStockZhenQuanData != null) {
                buyUnit = mStockZhenQuanData.optString("buy_unit");
            } else {
                buyUnit = "";
            }


            // Security info takes priority for step, decimals and unit, and quote-derived values
            // fill in any that are empty. The plus and minus buttons therefore follow the trade
            // system's rules when it has them.
            if (TextUtils.isEmpty(priceStep)) {   //若正券接口返回数据正券没有返回值,则取行情的步长
                mCurStockStep = mHqCurStockStep;
            } else {
                mCurStockStep = DataFormatUtil.formatCommDouble(priceStep);
            }

            if (TextUtils.isEmpty(point)) {   //若正券接口小数位精度为空
                mStockPoint = mHqStockPoint;
            } else {
                mStockPoint = DataFormatUtil.formatInteger(point); //当前股票的小数位
            }

            // With no buy_unit but a fuzzy bean, the bean's buy unit is parsed. Otherwise buyUnit
            // is parsed even when it is empty, in which case the result is whatever formatInteger
            // returns for "".
            if (TextUtils.isEmpty(buyUnit) && mCurStockFuzzy != null) {  //若委托单位正券没有返回，则取行情的返回值字符串
                mStockUnit = DataFormatUtil.formatInteger(mCurStockFuzzy.getBuy_unit());
            } else {
                mStockUnit = DataFormatUtil.formatInteger(buyUnit); //当前股票的买入单位
            }

            if (mCurStockFuzzy != null) {
                String limitUp = mCurStockFuzzy.getLimitUp();
                String limitDown = mCurStockFuzzy.getLimitDown();
                // Limit-up and limit-down are shown with quote precision and only when a fuzzy
                // bean exists. The view's limits are not updated when only security info is
                // present.
                mProvider.getEntrustView().setUpOrDownLimit(WudangFormatUtil.formatHqPointPrice(mHqStockPoint, limitUp),
                        WudangFormatUtil.formatHqPointPrice(mHqStockPoint, limitDown));
            }

            String hqTradeStatus;
            if (mCurStockFuzzy != null) {
                hqTradeStatus = mCurStockFuzzy.getChaHQTradeStatus();
            } else {
                hqTradeStatus = "";
            }
            if (!TextUtils.isEmpty(hqTradeStatus)) {
                // Status "I" shows the after-hours labels ("盘后交易", "收盘"). Any other non-empty
                // status shows the non-after-hours label with "最新", and an empty status shows
                // "--".
                mProvider.getEntrustView().setTradeState("I".equals(hqTradeStatus) ? "盘后交易" : "非盘后交易", "I".equals(hqTradeStatus) ? "收盘" : "最新");
            } else {
                mProvider.getEntrustView().setTradeState("--", "最新");
            }

            // Price from five-level data. Buying uses buy price 1, or the current price when that
            // is empty. Selling uses sell price 1 when buy price 1 is present, otherwise the
            // current price. If five-level data exists, setWudangInfo below rewrites the field, so
            // this value only stays when that data is missing and the security-info "price" is
            // used.
            String newPrice = "";
            if (mStockWudangBean != null) {
                String buyprice1 = mStockWudangBean.getBuyprice1();
                String sellprice1 = mStockWudangBean.getSellprice1();
                if (mProvider.getEntrustPresenter().isBuy()) {
                    if (buyprice1 == null || "".equals(buyprice1)) {
                        newPrice = mStockWudangBean.getNow();
                    } else {
                        newPrice = buyprice1;
                    }
                } else {
                    if (buyprice1 == null || "".equals(buyprice1)) {
                        newPrice = mStockWudangBean.getNow();
                    } else {
                        newPrice = sellprice1;
                    }
                }
            }
            if (TextUtils.isEmpty(newPrice)) {
                if (mStockZhenQuanData != null) {
                    newPrice = mStockZhenQuanData.optString("price");  //最新委托价格
                } else {
                    newPrice = "";
                }
            }

            mProvider.getEntrustView().setEntrustPrice(WudangFormatUtil.formatHqPointPrice(mHqStockPoint, newPrice), true);
            /******市场代码与股东代码处理******/
            String exchangeType = "";
            String market = "";
            if (mCurStockFuzzy != null) {
                market = mCurStockFuzzy.getMarket();
                if (mCurStockFuzzy.isFromTrade()) {
                    // A trade-side bean carries its exchange type directly, while a quote-side
                    // bean's stktype is converted. Security info fills in an empty result, and the
                    // market, if still empty, is derived from the exchange type.
                    exchangeType = mCurStockFuzzy.getExchange_type(); //交易终端模糊查询
                } else {
                    exchangeType = StockInfoTool.transferExchangeType(mCurStockFuzzy.getStktype());
                }
            }
            if (TextUtils.isEmpty(exchangeType)) {
                if (mStockZhenQuanData != null) {
                    exchangeType = mStockZhenQuanData.optString("exchange_type");  //交易所代码
                } else {
                    exchangeType = "";
                }
            }
            if (TextUtils.isEmpty(market)) {      //如果市场代码为空,则自定义市场代码
                market = StockInfoTool.transferMarket(exchangeType);
            }
            // Entrust types and the filtered account list are rebuilt for the resolved market and
            // KC state, so the choices match the stock just loaded.
            setMarketLimitInfo(market, isKCState());
            initStockAccountList(exchangeType);

            //科创版判断
            mProvider.getEntrustView().setStockIcon(isKCState());
            // Lets the presenter react once code, price, limits and accounts are all on screen.
            mProvider.getEntrustPresenter().afterStockLinkage();

            // The five-level display, the entrust price from it and the periodic refresh start
            // only when five-level data came back from one of the two sources.
            if (mStockWudangBean != null) {
                setWudangInfo(mStockWudangBean);
                showWudangInfo(mStockWudangBean);
                refreshWudang(mStockWudangBean.getCode(), mStockWudangBean.getMarket());
            }
            // Clears the flag set at the top of this method, so the user's next code edit starts a
            // lookup again.
            recoverQueryStock();
        }
    }


    @Nullable
    private String getEntrustUnit() {
        // The security-info "store_unit" wins. Otherwise the unit name comes from the fuzzy bean's
        // stktype, and the result is empty when neither source is present.
        String s;
        if (mStockZhenQuanData != null) {
            s = mStockZhenQuanData.optString("store_unit");
        } else {
            s = "";
        }
        if (TextUtils.isEmpty(s) && mCurStockFuzzy != null) {  //若仓存位单位正券没有返回，则取行情的返回值字符串
            s = StockInfoTool.getStockUnitName(mCurStockFuzzy.getStktype());
        }
        return s;
    }


    private void calculateTotalPrice() {
        if (mProvider.isAttach()) {
            // Only "0" and "1" orders get a total; any other entrust code blanks it.
            if (!"0".equals(mCurEntrustBs) && !"1".equals(mCurEntrustBs)) {
                mProvider.getEntrustView().setTotalBalance(null);
                return;
            }
            String amountStr = mProvider.getEntrustView().getEntrustAmount();
            String priceStr = mProvider.getEntrustView().getEntrustPrice();
            double amount;
            double price;
            try {
                amount = DataFormatUtil.formatCommDouble(amountStr);
                price = DataFormatUtil.formatCommDouble(priceStr);
            } catch (NumberFormatException | NullPointerException e) {
                mProvider.getEntrustView().setTotalBalance(null);
                return;
            }
            // When the unit is "手" and the configured counter type is 1, the total is multiplied
            // by 10. For example, 10 at 10.50 gives 1050 there, and 105 everywhere else. The sum
            // is formatted to mStockPoint decimals.
            if ((!TextUtils.isEmpty(getEntrustUnit()) && "手".equals(getEntrustUnit())) &&
                    (1 == TradeConfigManager.getInstance().getItemConfig().getCounterType())) {  //判断是否需要乘以手并且是否需要转计算金额
                price = amount * price * 10.0f;
            } else {
                price = amount * price;
            }
            mProvider.getEntrustView().setTotalBalance(WudangFormatUtil.formatTradePointPrice(mStockPoint, String.valueOf(price)));
        }
    }

    /**
     * 数量选择的仓位百分比
     *
     * @param position
     */
    private void calculatePosition(int position) {
        // Splits the maximum by the position divisor. For example, a maximum of 1234 with divisor
        // 2 gives 617, which rounds down to 600 for unit 100. Only selling the whole position
        // (sell side with divisor 1) skips rounding, so 1234 stays and odd lots can be sold.
        if (TextUtils.isEmpty(mProvider.getEntrustView().getStockCode())) {
            mProvider.getEntrustView().showDialogTips("请输入股票代码");
        } else {
            double maxAmount = 0;
            try {
                // Without a stored maximum, the lookup throws, the exception is printed, and
                // maxAmount stays 0, so the amount set is 0.
                maxAmount = DataFormatUtil.formatCommDouble(mStockMaxTradeMumData.optString("stock_max_amount"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            long selectAmount = (long) (maxAmount / position);  //可买（卖）最大数量除以等分
            if (mProvider.getEntrustPresenter().isBuy() || position != 1) {
                selectAmount = selectAmount / mStockUnit * mStockUnit;   //计算的数量除以股票买入单位（向下取整）并乘以买入单位（剔除小数点）向下取买入单位的整数倍，用户全仓卖出除外
            }
            mProvider.getEntrustView().setEntrustAmountByButton(selectAmount + "");
        }
    }

    @NonNull
    private Function<Object, Flowable<StockFuzzyBean>> getFuzzyFlowable(final String stockCode, final String market) {
        return new Function<Object, Flowable<StockFuzzyBean>>() {
            @Override
            public Flowable<StockFuzzyBean> apply(final Object obj) throws Exception {
                return Flowable.create(new FlowableOnSubscribe<StockFuzzyBean>() {
                    @Override
                    public void subscribe(final FlowableEmitter<StockFuzzyBean> emitter) throws Exception {
                        if (obj instanceof StockFuzzyBean) {
                            mProvider.getEntrustView().showStockList(null);
                            StockFuzzyBean stockFuzzyBean = (StockFuzzyBean) obj;
                            mProvider.getEntrustView().setTimeSharingPlanViewData(stockFuzzyBean.getCode(), stockFuzzyBean.getMarket(),
                                    stockFuzzyBean.getStktype());
                            emitter.onNext((StockFuzzyBean) obj);
                        } else {
                            if (stockCode == null || stockCode.length() == 0) {
                                clearEntrustData();
                                mProvider.getEntrustView().showStockList(null);
                                emitter.onComplete();
                            } else {
                                mTradeQuotationHelper.queryHqStockFuzzy(stockCode,
                                        1, mProvider.getEntrustPresenter().getHqMarket()).subscribe(new TradeBaseDisposableSubscriber<List<StockFuzzyBean>>() {
                                    @Override
                                    public void onFailed(NetResultErrorException e) {
                                        // If the screen has detached, neither callback touches the
                                        // emitter, so this stage never emits and the chain just
                                        // stays open.
                                        if (mProvider.isAttach()) {
                                            emitter.onError(new NoHqSuchStockCodeException(e.getError_info(), e.getError_no()));
                                        }
                                    }


                                    @Override
                                    public void onNext(List<StockFuzzyBean> fuzzyList) {
                                        if (mProvider.isAttach()) {
                                            setHqQueryState(fuzzyList, stockCode, emitter, market, false);
                                        }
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
     * Turns search results into zero or more beans. A full-length code with exactly one result
     * emits it. Otherwise, if a market was given, every row matching both code and market is
     * emitted. With no match, the list is shown for picking and the stage completes.
     */
    private void setHqQueryState(List<StockFuzzyBean> fuzzyList, String stockCode, final FlowableEmitter<StockFuzzyBean> emitter, String market, boolean isTrade) {
        boolean isStockCode = false;
        if (mProvider.getEntrustPresenter().getStockCodeMaxLength() == stockCode.length()) {
            isStockCode = true;
        }
        if (fuzzyList != null && fuzzyList.size() > 0) {
            if (fuzzyList.size() == 1 && isStockCode) {
                mProvider.getEntrustView().showStockList(null);
                StockFuzzyBean stockFuzzyBean = fuzzyList.get(0);
                stockFuzzyBean.setFromTrade(isTrade);
                mProvider.getEntrustView().setTimeSharingPlanViewData(stockFuzzyBean.getCode(), stockFuzzyBean.getMarket(),
                        stockFuzzyBean.getStktype());
                emitter.onNext(stockFuzzyBean);
            } else {
                // isExist stays true only when no row matched both code and market. That is the
                // case that shows the list instead of continuing.
                boolean isExist = true;
                if (!TextUtils.isEmpty(market)) {
                    for (int i = 0; i < fuzzyList.size(); i++) {
                        StockFuzzyBean stockFuzzyBean = fuzzyList.get(i);
                        String newCode = stockFuzzyBean.getCode();
                        String newMarket = stockFuzzyBean.getMarket();
                        if (newCode.equals(stockCode) && newMarket.equals(market)) {
                            isExist = false;
                            mProvider.getEntrustView().showStockList(null);
                            stockFuzzyBean.setFromTrade(isTrade);
                            mProvider.getEntrustView().setTimeSharingPlanViewData(stockFuzzyBean.getCode(), stockFuzzyBean.getMarket(),
                                    stockFuzzyBean.getStktype());
                            emitter.onNext(stockFuzzyBean);
                        }
                    }
                }
                if (isExist) {
                    mProvider.getEntrustView().showStockList(fuzzyList);
                    emitter.onComplete();
                }
            }
        } else {
            // No results: a trade-side search on a full-length code continues with an empty
            // trade-side bean, while a shorter code completes quietly. A quote-side search raises
            // NoHqSuchStockCodeException, which sends full-length codes to the trade-side
            // fallback.
            if (isTrade) {
                if (isStockCode) {
                    StockFuzzyBean fuzzyBean = new StockFuzzyBean();
                    fuzzyBean.setFromTrade(isTrade);
                    emitter.onNext(fuzzyBean);
                } else {
                    emitter.onComplete();
                }
            } else {
                mProvider.getEntrustView().showStockList(null);
                emitter.onError(new NoHqSuchStockCodeException("无此股票", -2333));
            }
        }
    }

    /**
     * Quote-side five-level query, the first choice for beans that came from the quote search.
     */
    private Flowable<StockWudangBean> getHqtWudangFlowable(StockFuzzyBean stockFuzzyBean) {
        return mTradeQuotationHelper.queryHqStockWudang(stockFuzzyBean.getCode(), stockFuzzyBean.getMarket());
    }

    /**
     * Trade-side five-level query, used for trade-side beans and as the retry when the quote query
     * fails.
     */
    private Flowable<StockWudangBean> getTradeWuDangFlowable(StockFuzzyBean stockFuzzyBean) {
        return mTradeQuotationHelper.queryTradeStockWudang(stockFuzzyBean.getCode(), stockFuzzyBean.getMarket());
    }

    private Flowable<JSONArray> getZhenQuanlowable(StockFuzzyBean stockFuzzyBean) {
        // Security-info request with the bean's exchange type, the current entrust code, the
        // selected stock account (or empty), and the bean's current price.
        StockAccountInfo stockAccountInfo = mProvider.getEntrustView().getStockAccountInfo();
        String s = stockAccountInfo != null ? stockAccountInfo.getStock_account() : "";
        Log.d("tester----trade" + "开始查询证券基础信息" + mProvider.getEntrustView().getStockCode());
        return mProvider.getEntrustPresenter().queryZhenQuanInfo(stockFuzzyBean.getExchange_type(), mCurEntrustBs,
                s, stockFuzzyBean.getNow());
    }

    private void refreshWudang(final String code, final String market) {
        // Polls every interval seconds, as configured, after an initial wait of the same length.
        // The previous subscription is disposed first so only one timer runs, and the status
        // object records what is being polled for returnRefreshWudang.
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
                        // Each tick queries only while attached and while the code on screen still
                        // equals the polled code. Otherwise the timer disposes itself, so editing
                        // the code stops polling without any other call.
                        if (mProvider.isAttach() && mProvider.getEntrustView().getStockCode().equals(code) &&
                                !mWudangRefresh.isDisposed()) {
                            mTradeQuotationHelper.queryHqStockWudang(code, market).subscribe(new TradeBaseDisposableSubscriber<StockWudangBean>() {
                                @Override
                                public void onFailed(NetResultErrorException e) {

                                }

                                @Override
                                public void onNext(StockWudangBean stockWudangBean) {
                                    // Results only update the quote rows. The entrust price the
                                    // user may have edited is left alone, and failed ticks are
                                    // ignored.
                                    showWudangInfo(stockWudangBean);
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
     * Builds picker entries from multi-row security info, marked as trade-side, so picking one
     * later fetches trade-side five-level data. Rows that are not JSON objects are skipped.
     */
    private void showStockFuzzyPop(JSONArray jsonArray) {
        if (mProvider.isAttach()) {
            List<StockFuzzyBean> results = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    StockFuzzyBean fuzzyBean = new StockFuzzyBean();
                    fuzzyBean.setCode(jsonObject.optString("stock_code"));
                    fuzzyBean.setName(jsonObject.optString("stock_name"));
                    fuzzyBean.setExchange_type(jsonObject.optString("exchange_type"));
                    fuzzyBean.setFromTrade(true);
                    results.add(fuzzyBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mProvider.getEntrustView().showStockList(results);
        }
    }

    private void clearEntrustData() {
        try {
            // Puts precision, step and unit back to their defaults and drops every cached result,
            // so nothing from the previous stock can leak into the next one.
            mStockPoint = 2;
            mHqStockPoint = 2;
            mHqCurStockStep = 0.01;
            mCurStockStep = 0.01;
            mStockUnit = 1;
            mCurStockFuzzy = null;
            mStockZhenQuanData = null;
            mStockWudangBean = null;
            mStockMaxTradeMumData = null;
            // Restores the full account list, stops five-level polling, clears the view and
            // republishes the default entrust types. All of these share one try block, so an
            // exception part-way skips the steps after it.
            mProvider.getEntrustView().onGetStockAccount(TradeLoginManager.getInstance().getTradeUserInfo(mProvider.getEntrustPresenter().getAccountType())
                    .getStockAccountList());

            if (mWudangRefresh != null) {
                mWudangRefresh.dispose();
            }
            if (mProvider.isAttach()) {
                mProvider.getEntrustView().clearEntrustView();
                mProvider.getEntrustView().showStockList(null);
            }
            setMarketLimitInfo(null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void stopQueryStock() {
        // Makes the private queryStock return at once until recoverQueryStock runs. Both are
        // called around every write of the code or name into the view.
        mIsHangUp = true;
    }

    private void recoverQueryStock() {
        mIsHangUp = false;
    }

    /**
     * Stores the entrust code with no check. Codes other than "0" and "1" blank the total, are
     * sent with price "1" and get the non-priced confirm rows.
     */
    public void setEntrustBs(String entrustBs) {
        mCurEntrustBs = entrustBs;
    }


    private void orderEntrust() {
        if (mProvider.isAttach()) {
            // Shows a loading indicator until the reply. Both callbacks close it, but only while
            // attached.
            mProvider.getEntrustView().showLoading("");
            mProvider.getEntrustPresenter().entrustOrder(getEntrustParam()).subscribe(new TradeBaseDisposableSubscriber<BaseJsonbean>() {
                @Override
                public void onFailed(NetResultErrorException e) {
                    if (mProvider.isAttach()) {
                        mProvider.getEntrustView().closeLoading();
                        int errorNo = e.getError_no();
                        // When the error number maps to a text, a two-button dialog shows the
                        // server message with that text on the confirm button. Confirming sends a
                        // module message to "tradeDispatcher" with the business type and an event
                        // derived from the same error number. Unmapped errors just show the server
                        // message.
                        String transErrorNo = NormalTradeTool.transErrorNo(errorNo);
                        String errorInfo = e.getError_info();
                        if (TextUtils.isEmpty(transErrorNo)) {
                            mProvider.getEntrustView().showDialogTips(errorInfo);
                        } else {
                            TradeMessageDialog tradeDialog = new TradeMessageDialog(mProvider.getEntrustView().getViewContext());
                            tradeDialog.setCancelVisibility(true);
                            tradeDialog.setCancelText("取消");
                            tradeDialog.setContentText(errorInfo);
                            tradeDialog.setConfirmText(transErrorNo);
                            tradeDialog.setOnClickListener(new TradeBaseDialog.OnClickListener() {
                                @Override
                                public void onClickCancel(TradeBaseDialog dialog) {

                                }

                                @Override
                                public void onClickConfirm(TradeBaseDialog dialog) {
                                    JSONObject pageJumlData = new JSONObject();
                                    try {
                                        pageJumlData.put("business_type", NormalTradeTool.transAccountType(mProvider.getEntrustPresenter().getAccountType()));
                                        pageJumlData.put("event", NormalTradeTool.transPermissionType(errorNo));
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                    ModuleMessage moduleMessage = new ModuleMessage();
                                    moduleMessage.setFromModule("trade");
                                    moduleMessage.setMsgNo("123");
                                    moduleMessage.setToModule("tradeDispatcher");
                                    moduleMessage.setAction(4);
                                    moduleMessage.setParam(pageJumlData.toString());
                                    ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                                }
                            });
                            tradeDialog.show();
                        }
                    }
                }

                @Override
                public void onNext(BaseJsonbean baseJsonbean) {
                    if (mProvider.isAttach()) {
                        mProvider.getEntrustView().closeLoading();
                        // A successful order clears the code field, shows the server's message,
                        // and asks the presenter to query positions again once the dialog is
                        // dismissed.
                        mProvider.getEntrustView().setStockCode(null);
                        TradeMessageDialog tradeMessageDialog = new TradeMessageDialog(mProvider.
                                getEntrustView().getViewContext());
                        tradeMessageDialog.setContentText(baseJsonbean.getError_info());
                        tradeMessageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                mProvider.getEntrustPresenter().queryPosition();
                            }
                        });
                        tradeMessageDialog.show();
                    }
                }
            });
        }
    }


    private HashMap<String, String> getEntrustParam() {
        // Exchange type comes only from security info, so it is empty when that query failed.
        // Price is taken from the field for "0" and "1" orders and is fixed at "1" for other
        // entrust codes.
        StockAccountInfo stockAccountInfo = mProvider.getEntrustView().getStockAccountInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("entrust_bs", mCurEntrustBs);
        params.put("exchange_type", mStockZhenQuanData == null ? "" :
                mStockZhenQuanData.optString("exchange_type"));
        params.put("stock_account", stockAccountInfo != null ? stockAccountInfo.getStock_account() : "");
        if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
            params.put("entrust_price", mProvider.getEntrustView().getEntrustPrice());
        } else {
            //非买卖限价委托价格默认为1
            params.put("entrust_price", "1");
        }
        params.put("entrust_amount", mProvider.getEntrustView().getEntrustAmount());
        params.put("stock_code", mProvider.getEntrustView().getStockCode());
        return params;
    }


    public void setMarketLimitInfo(String market, boolean isKCB) {
        // A non-empty list from the view always wins. Otherwise, no market and no KC flag gives
        // the general list for the side, and anything else gives the list for that market and KC
        // state. The view is told only while attached.
        List<EntrustType> entrustType = mProvider.getEntrustView().getEntrustType();
        if (entrustType != null && entrustType.size() > 0) {
            mMarketEntrustType = entrustType;
        } else if (TextUtils.isEmpty(market) && !isKCB) {
            mMarketEntrustType = EntrustTool.getEntrustType(mProvider.getEntrustPresenter().isBuy());
        } else {
            mMarketEntrustType = EntrustTool.getMarketEntrustType(market, mProvider.getEntrustPresenter().isBuy(), isKCB);
        }
        if (mProvider.isAttach()) {
            mProvider.getEntrustView().onGetMarketLimitInfo(mMarketEntrustType);
        }
    }

    /**
     * 设置五档的信息到输入框里面
     */
    private void setWudangInfo(StockWudangBean data) {
        if (mProvider.isAttach()) {
            //根据买卖方向决定显示到输入框里面的价格
            if (mProvider.getEntrustPresenter().isBuy()) {
                String sellprice1 = data.getSellprice1();  //卖价
                String buyprice1 = data.getBuyprice1();    //买价
                String price;
                if (sellprice1 == null || "".equals(sellprice1)) {
                    if (buyprice1 == null || "".equals(buyprice1)) {
                        price = data.getNow();   //现价
                    } else {
                        price = buyprice1;
                    }
                } else {
                    price = sellprice1;
                }
                mProvider.getEntrustView().setEntrustPrice(WudangFormatUtil.formatHqPointPrice(mHqStockPoint, price), true);
            } else {
                String buyprice1 = data.getBuyprice1();    //买价
                String sellprice1 = data.getSellprice1();  //卖价
                String price;
                if (buyprice1 == null || "".equals(buyprice1)) {
                    if (sellprice1 == null || "".equals(sellprice1)) {
                        price = data.getNow();   //现价
                    } else {
                        price = sellprice1;
                    }
                } else {
                    price = buyprice1;
                }
                mProvider.getEntrustView().setEntrustPrice(WudangFormatUtil.formatHqPointPrice(mHqStockPoint, price), true);
            }
        }
    }

    private void showWudangInfo(StockWudangBean stockWudangBean) {
        if (mProvider.isAttach()) {
            // Current price and change use the quote decimals, and the change percent always uses
            // 2. These figures are shown even if the code on screen has changed.
            mProvider.getEntrustView().setHqInfo(WudangFormatUtil.formatHqPointPrice(mHqStockPoint, stockWudangBean.getNow()),
                    WudangFormatUtil.formatHqPointPrice(mHqStockPoint, stockWudangBean.getUp()),
                    WudangFormatUtil.formatHqPointPrice(2, stockWudangBean.getUppercent()));
            List<WudangView.WudangData> dataList = WudangFormatUtil.transferWudangData(mHqStockPoint, stockWudangBean);
            String stockCode = mProvider.getEntrustView().getStockCode();
            // The depth rows are shown only when the code on screen still equals the quote's code,
            // so a late refresh reply for an older stock cannot replace them. The getYesterday
            // value goes along formatted and parsed back to a double.
            if (stockCode.equals(stockWudangBean.getCode())) {
                mProvider.getEntrustView().showWudangInfo(dataList,
                        DataFormatUtil.formatCommDouble(WudangFormatUtil.formatHqPointPrice(mHqStockPoint,
                                stockWudangBean.getYesterday())));
            }
        }
    }


    private boolean checkEntrustInfo() {
        String entrustPrice = mProvider.getEntrustView().getEntrustPrice();
        String entrustAmount = mProvider.getEntrustView().getEntrustAmount();
        // A price above zero is required only for "0" and "1" orders. The amount only has to be
        // non-empty, so "0" passes. Passing builds the warning text and returns true.
        if (("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) &&
                (TextUtils.isEmpty(entrustPrice) || DataFormatUtil.formatCommDouble(entrustPrice) <= 0)) {
            mProvider.getEntrustView().showDialogTips("请输入正确的委托价格");
        } else if (TextUtils.isEmpty(entrustAmount)) {
            mProvider.getEntrustView().showDialogTips("请输入正确的委托数量");
        } else {
            checkWarnTips();
            return true;
        }
        return false;
    }


    /**
     * Builds warnings that are shown in the confirm dialog but never block the order. Limits come
     * from the fuzzy bean; when it is missing, the exception is printed and the limit stays 0,
     * which turns that check off.
     */
    private void checkWarnTips() {

        String entrustPrice = mProvider.getEntrustView().getEntrustPrice();
        String entrustAmount = mProvider.getEntrustView().getEntrustAmount();
        double amount = DataFormatUtil.formatStringToDouble(entrustAmount);
        double price = DataFormatUtil.formatStringToDouble(entrustPrice);

        double limitDown = 0;
        try {
            limitDown = TextUtils.isEmpty(mCurStockFuzzy.getLimitDown()) ? 0 :
                    DataFormatUtil.formatStringToDouble(mCurStockFuzzy.getLimitDown());
        } catch (Exception e) {
            e.printStackTrace();
        }
        double limitUp = 0;
        try {
            limitUp = TextUtils.isEmpty(mCurStockFuzzy.getLimitUp()) ? 0 :
                    DataFormatUtil.formatStringToDouble(mCurStockFuzzy.getLimitUp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mTip = "";
            // Security info's stock_type wins, but without it the fuzzy bean's KC flag is used.
            // The "K" check below can therefore still fire when only quote data was found.
            String stockType;
            if (mStockZhenQuanData != null) {
                stockType = mStockZhenQuanData.optString("stock_type");//证券类别
            } else if (mCurStockFuzzy != null) {
                stockType = mCurStockFuzzy.getChaIsKCB();
            } else {
                stockType = "";
            }

            // Amount and price warnings need a stored maximum. Only the first amount rule that
            // fails is reported: the maximum, then the limit-order amount cap, then the
            // market-order amount cap for the stock types StockInfoTool flags.
            if (mStockMaxTradeMumData != null) {
                String type = mProvider.getEntrustPresenter().isBuy() ? "买" : "卖";
                //根据对应的类型获取最大数量、创业板限价和市价的中的限制数量
                double maxAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData.
                        optString("stock_max_amount"));
                double gemLimitAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData.
                        optString("hight_amount"));
                double gemMarketAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData.
                        optString("market_high_amount"));

                boolean isLimitEntrustType = "0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)
                        || "102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs);
                boolean isGemStock = StockInfoTool.isGemStockType(stockType);
                if (amount > maxAmount) {
                    mTip = String.format("温馨提示：最大可%s数量不足；", type);
                    //委托量不能大于最大可买和可卖的数量
                } else if (isGemStock && isLimitEntrustType && gemLimitAmount > 0 && amount > gemLimitAmount) {
                    String highAmount;
                    // Caps of 10000 or more are shown in units of 万, via formatDouble of the cap
                    // divided by 10000; 300000 is written as formatDouble(30) followed by 万.
                    if (gemLimitAmount >= 10000) {
                        highAmount = String.format("%s万", DataFormatUtil.formatDouble(gemLimitAmount /
                                10000));
                    } else {
                        highAmount = String.valueOf(gemLimitAmount);
                    }
                    mTip = String.format("温馨提示：创业板股票限价买卖单笔不得超过%s股；", highAmount);
                } else if (isGemStock && !isLimitEntrustType && gemMarketAmount > 0 && amount > gemMarketAmount) {
                    String marketAmount;
                    if (gemMarketAmount >= 10000) {
                        marketAmount = String.format("%s万", DataFormatUtil.formatDouble(gemMarketAmount /
                                10000));
                    } else {
                        marketAmount = String.valueOf(gemMarketAmount);
                    }
                    mTip = String.format("温馨提示：创业板股票市价买卖单笔不得超过%s股；", marketAmount);
                    //委托量超过创业板最大限制
                }

                // The price-limit check applies only to the entrust codes "0", "1", "102" and
                // "101". A limit of 0 means it is unknown and skips its check, and the first tip
                // gets the "温馨提示：" prefix.
                if (limitUp != 0 && price > limitUp && ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)
                        || "102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs))) {
                    //委托价格大于涨停价格
                    mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：委托价格超过涨停价；" : "委托价格超过涨停价；");
                } else if (limitDown != 0 && price < limitDown && ("0".equals(mCurEntrustBs) ||
                        "1".equals(mCurEntrustBs) || "102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs))) {
                    //委托价格小于跌停价格
                    mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：委托价格低于跌停价；" : "委托价格低于跌停价；");
                }
            }
            // Extra rules for the stock types "15", "16" and "K", the same set isKCState uses. The
            // amount range depends on the entrust code: 200 to 100000 for "0"/"1", 200 to 1000000
            // for "102"/"101", and 200 to 50000 for the rest.
            if ("15".equals(stockType) || "16".equals(stockType) || "K".equals(stockType)) {  //是否为科创版股票
                if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
                    if (mProvider.getEntrustPresenter().isBuy()) { //如果是买
                        if (200.0 > amount) {
                            mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "限价买入低于200股；";
                        } else if (amount > 100000.0) {
                            mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "限价买入超过10万股；";
                        }
                    } else {  //如果是卖
                        boolean isNeedKCCreditSell = TradeConfigManager.getInstance().getItemConfig().isNeedKCMaxHint();
                        if (isNeedKCCreditSell && mStockMaxTradeMumData != null) {
                            double stockMaxAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData
                                    .optString("stock_max_amount"));
                            // With the config flag on, a sellable amount between 0 and 200 must be
                            // sold all at once. For example, sellable 150 with amount 100 adds the
                            // tip, while amount 150 does not. A sellable amount of 200 or more
                            // warns only when the amount is under 200.
                            if (stockMaxAmount < 200.0 && stockMaxAmount > 0) {
                                if (amount != stockMaxAmount) {
                                    mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "");
                                    mTip = mTip + "可卖数不足200股，需一次性委托卖出；";
                                }
                            } else if (stockMaxAmount >= 200.0 &&
                                    amount < 200.0) {
                                mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "限价卖出低于200股；";
                            }
                        }
                        if (100000.0 < amount) {
                            mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "限价卖出超过10万股；";
                        }
                    }
                } else if ("102".equals(mCurEntrustBs) || "101".equals(mCurEntrustBs)) {
                    if (mProvider.getEntrustPresenter().isBuy()) {   //买
                        if (200.0 > amount) {
                            mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "限价买入低于200股；";
                        } else if (amount > 1E06) {
                            mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "限价买入超过100万股；";
                        }
                    } else {   //卖
                        boolean isNeedKCCreditSell = TradeConfigManager.getInstance().getItemConfig().isNeedKCMaxHint();
                        if (isNeedKCCreditSell && mStockMaxTradeMumData != null) {
                            double stockMaxAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData
                                    .optString("stock_max_amount"));
                            if (stockMaxAmount < 200.0 && stockMaxAmount > 0) {
                                if (amount != stockMaxAmount) {
                                    mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "");
                                    mTip = mTip + "可卖数不足200股，需一次性委托卖出；";
                                }
                            } else if (stockMaxAmount >= 200.0 && amount < 200.0) {
                                mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "限价卖出低于200股；";
                            }
                        }
                        if (1E06 < amount) {
                            mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "限价卖出超过100万股；";
                        }
                    }
                } else { //其他委托方式，按保护限价处理
                    // Any other entrust code checks the price field against the limits, reported
                    // as a protection price.
                    if (limitUp != 0 && price > limitUp) {
                        mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "保护限价超过涨停价；";
                    } else if (limitDown != 0 && price < limitDown) {
                        mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "保护限价低于跌停价；";
                    }
                    if (mProvider.getEntrustPresenter().isBuy()) { //如果是买
                        if (200.0 > amount) {
                            mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "市价买入低于200股；";
                        } else if (amount > 50000.0) {
                            mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "市价买入超过5万股；";
                        }
                    } else {   //卖
                        boolean isNeedKCCreditSell = TradeConfigManager.getInstance().getItemConfig().isNeedKCMaxHint();
                        if (isNeedKCCreditSell && mStockMaxTradeMumData != null) {
                            double stockMaxAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData
                                    .optString("stock_max_amount"));
                            if (stockMaxAmount < 200.0 && stockMaxAmount > 0) {
                                if (amount != stockMaxAmount) {
                                    mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "");
                                    mTip = mTip + "可卖数不足200股，需一次性委托卖出；";
                                }
                            } else if (stockMaxAmount >= 200.0 && amount < 200.0) {
                                mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "市价卖出低于200股；";
                            }
                        }
                        if (50000.0 < amount) {
                            mTip = mTip + (TextUtils.isEmpty(mTip) ? "温馨提示：" : "") + "市价卖出超过5万股；";
                        }
                    }
                }
            }
            // The closing phrase is appended once, and only when at least one warning was added.
            if (!TextUtils.isEmpty(mTip)) {
                mTip += "强制委托可能失败";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // An unparseable number drops the whole tip, so getTips returns null and the dialog
            // shows no warning.
            mTip = null;
        }

    }

    /**
     * 确认委托的适配器
     */
    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {

        /**
         * The confirm dialog reads every value through these methods at the moment it asks, so
         * they reflect the current fields and inputs. The title comes from the presenter.
         */
        @Override
        public CharSequence getTitle() {
            return mProvider.getEntrustPresenter().getConfirmTitle();
        }

        @Override
        public CharSequence getClientName() {
            // Client name comes from the login account info for the presenter's account type.
            return TradeLogin.getTradeLoginAction().getAccountInfo(mProvider.getEntrustPresenter().getAccountType()).optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            // The same account the order request uses, or empty when none is selected.
            StockAccountInfo stockAccountInfo = mProvider.getEntrustView().getStockAccountInfo();
            return stockAccountInfo != null ? stockAccountInfo.getStock_account() : "";
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            // Empty name, code or entrust type shows the shared no-data string.
            List<EntrustConfirmDialog.EntrustAttribute> attributes = new ArrayList<>();
            String stockName = mProvider.getEntrustView().getStockName();
            String entrustPrice = mProvider.getEntrustView().getEntrustPrice();
            String noData = mProvider.getEntrustView().getViewContext().getString(R.string.tn_common_no_data);
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券简称",
                    TextUtils.isEmpty(stockName) ? noData : stockName));
            String stockCode = mProvider.getEntrustView().getStockCode();
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券代码",
                    TextUtils.isEmpty(stockCode) ? noData : stockCode));
            String entrustTypeName = mProvider.getEntrustView().getEntrustTypeName();
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托方式", TextUtils.isEmpty(entrustTypeName) ?
                    noData : entrustTypeName));

            // For KC stocks, "0" and "1" orders show the price as "委托价格", and any other entrust
            // code shows it as "保护限价". Other stocks show a price row only for "0" and "1".
            if (isKCState()) {
                if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
                    attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托价格",
                            TextUtils.isEmpty(entrustPrice) ? noData : entrustPrice));
                } else {
                    attributes.add(new EntrustConfirmDialog.EntrustAttribute("保护限价",
                            TextUtils.isEmpty(entrustPrice) ? noData : entrustPrice));

                }
            } else {
                if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
                    attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托价格",
                            TextUtils.isEmpty(entrustPrice) ? noData : entrustPrice));
                }
            }
            // The amount row is shown as entered, without the no-data placeholder.
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托数量",
                    mProvider.getEntrustView().getEntrustAmount()));
            return attributes;
        }

        /**
         * Returns the text built by the last checkWarnTips; it may be empty or null.
         */
        @Override
        public CharSequence getTips() {
            return mTip;
        }
    }


}
