/*
 * Runs the order entry screen for transferring stocks. When the user types or picks a security,
 * the presenter looks it up through a quotation fuzzy search, a securities base-info query and a
 * five-level quote. It then fills in the price, lot, limits and accounts on the view and fetches
 * the maximum tradable amount. Lookup results go into shared cached fields, and the price, amount,
 * warning and submit methods read those fields later. Two interval timers poll positions and
 * refresh quotes, and each one disposes itself once the view is detached. The mIsHangUp flag stops
 * new lookups while the screen is being reset or filled in.
 */
package com.jalvirex.android.trade_stock_transfer.module.multi;

import android.text.TextUtils;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.NetWorkUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.trade_base.base.TBPresenter;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.dialog.TradeBaseDialog;
import com.jalvirex.android.trade_base.dialog.TradeMessageDialog;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustTool;
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.util.Log4Trade;
import com.jalvirex.android.trade_entrust.base.ITradeEntrustPresenter;
import com.jalvirex.android.trade_entrust.base.processor.exception.NoHqSuchStockCodeException;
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
import com.jalvirex.android.trade_entrust.base.processor.WudangRefreshStatus;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;
import com.jalvirex.android.trade_stock_transfer.data.source.STQueryRepository;
import com.jalvirex.android.trade_stock_transfer.module.entrust.STEntrustContract;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * 描述：委托主类
 */
public class STEntrustPresenter extends TBPresenter<STEntrustContract.IView> implements
        STEntrustContract.IPresenter, ITradeEntrustPresenter {
    /**
     * Quotation helper created in init and used for fuzzy search and five-level quotes, so init
     * must run before any lookup or quote refresh.
     */
    private TradeQuotationHelper mTradeQuotationHelper;
    /**
     * Number of decimal places used to format trade prices and totals. It starts at 2, and
     * updateEntrustInfo replaces it with the base-info "point", or with the quotation precision
     * when "point" is empty.
     */
    private int        mStockPoint                = 2;
    /**
     * Decimal places taken from the quotation price step. Used to format quotes, limit prices,
     * reference data and default prices.
     */
    private int        mHqStockPoint              = 2;
    /**
     * Lot size that the amount buttons step by and calculatePosition rounds down to. It is 1 until
     * updateEntrustInfo reads buy_unit.
     */
    private int        mStockUnit                 = 1;
    /**
     * Increment used by the price plus/minus buttons. The base-info price_step wins, and the
     * quotation step is used when that field is empty.
     */
    private double     mCurStockStep;
    /**
     * Price increment parsed from the quotation price_step in updateEntrustInfo; it is the
     * fallback for mCurStockStep.
     */
    private double     mHqCurStockStep;
    /**
     * The single row returned by the base-info query. It stays null when the query returned no
     * rows or several rows, because only a one-row result is cached.
     */
    private JSONObject mStockZhenQuanData;
    /**
     * Security resolved in stage two of fuzzyQuery. When fuzzy search failed for a full-length
     * code, this is a blank placeholder bean.
     */
    private StockFuzzyBean mCurStockFuzzy;
    /**
     * The one row from the max buy/sell query. Its stock_max_amount feeds the amount buttons and
     * the warning checks.
     */
    private JSONObject mStockMaxTradeMumData;
    /**
     * Latest five-level quote from the lookup. It supplies the default price and starts the
     * periodic quote refresh.
     */
    private StockWudangBean mStockWudangBean;
    /**
     * Confirmation dialog data source, created once in init. It reads the view's current values
     * each time the dialog asks.
     */
    private EntrustOrderAdapter mOrderAdapter;
    /**
     * Order types last pushed to the view by setMarketLimitInfo, returned by getMarketOrderType.
     */
    private List<EntrustType> mMarketEntrustType;
    /**
     * Account that updatePageData reselects when it reruns a lookup. It is cleared when an empty
     * code is looked up.
     */
    private StockAccountInfo tempAccountInfo;
    /**
     * Current entrust_bs value, sent unchanged in the order params. The values "0" and "1" get a
     * normal entrust price; per the dialog texts, any other value needs a protection limit price.
     */
    private String mCurEntrustBs;
    /**
     * While true, fuzzyQuery and updateMaxAmount return without querying. It is set and cleared by
     * stopQueryStock and recoverQueryStock.
     */
    private boolean mIsHangUp;
    /**
     * Handle of the five-level refresh timer. It is disposed on reset, on hang-up, and before a
     * new refresh starts.
     */
    private Disposable  mWudangRefresh;
    /**
     * Warning text built by checkWarnTips and shown by the confirmation dialog through getTips. It
     * becomes null after a number parse failure.
     */
    private String      mTip;
    /**
     * Handle of the current lookup chain. It is disposed before fuzzyQuery starts a new chain.
     */
    private Disposable  mDisposable;
    /**
     * Side flag set by setIsBuy. It selects the max buy or max sell query, which quote level is
     * preferred, the confirm title and the warning wording.
     */
    private boolean isBuy;
    /**
     * Handle of the position polling timer started by query.
     */
    private Disposable mSubscribe;
    /**
     * Code and market of the last quote refresh, plus a hang-up mark, so that returnRefreshWudang
     * can restart the refresh after hangupWudang.
     */
    private WudangRefreshStatus mWudangRefreshStatus;

    {
        // Same default steps that clearEntrustData restores.
        mHqCurStockStep = 0.01;
        mCurStockStep = 0.01;
    }


    /**
     * Only stores the value. onChangeEntrustBs also re-queries the max amount and recomputes the
     * total.
     */
    public void setEntrustBs(String entrustBs) {
        mCurEntrustBs = entrustBs;
    }

    /**
     * Creates the helper and the dialog adapter, then pushes default order types. It calls
     * setMarketLimitInfo(null, true), so EntrustTool is asked for market types with no market.
     */
    @Override
    public void init() {
        mTradeQuotationHelper = new TradeQuotationHelper();
        mOrderAdapter = new EntrustOrderAdapter();
        setMarketLimitInfo(null, true);
    }


    /**
     * Starts position polling again. The first tick fires at once because the initial delay is 0,
     * and later ticks come every configured number of seconds. The previous timer is disposed
     * first, so only one timer polls.
     */
    @Override
    public void query() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }

        mSubscribe = Flowable.interval(0, TradeConfigManager.getInstance().getItemConfig()
                .getPositionRefreshInterval(), TimeUnit.SECONDS)
                .doOnNext(aLong -> {
                    // The timer stops itself once the view is detached, so polling does not
                    // outlive the screen; returnRefreshPosition can start it again.
                    if (!isViewAttached()) {
                        if (mSubscribe != null) {
                            mSubscribe.dispose();
                        }
                        return;
                    }

                    // Each tick subscribes a new query without waiting for the previous one, so
                    // slow responses can overlap. A result goes to onGetDataList and a failure
                    // goes to setQueryError, and both are skipped when the view is detached.
                    STQueryRepository.getInstance().queryPositionList()
                            .subscribe(new TradeBaseDisposableSubscriber<List<STPositionBean>>() {
                                @Override
                                public void onFailed(NetResultErrorException e) {
                                    if (isViewAttached()) {
                                        getView().setQueryError();
                                    }
                                }

                                @Override
                                public void onNext(List<STPositionBean> data) {
                                    if (isViewAttached()) {
                                        getView().onGetDataList(data);
                                    }
                                }
                            });
                }).subscribe();
    }

    /**
     * Uses the code shown in the view rather than the bean's code, so a blank placeholder bean
     * still looks up what the user typed. The sysnode id comes from the login info for account
     * type "A".
     */
    @Override
    public Flowable<JSONArray> queryZhenQuanInfo(String exchangeType, String entrustBs, String stockAccount, String newPrice) {
        String sysnodeId = TradeLoginManager.getInstance().getTradeUserInfo(getAccountType()).getSysnode_id();
        return STQueryRepository.getInstance().queryZhenQuanInfo(getView().getStockCode(), entrustBs, newPrice, exchangeType, sysnodeId);
    }

    /**
     * The entrust price is read from the view at call time. In the lookup chain, stage three runs
     * after updateEntrustInfo has set the default price, so that price is used. The isBuy flag
     * selects the max buy or max sell request.
     */
    @Override
    public Flowable<JSONArray> queryMaxBuyOrSell(String exchangeType, String entrustBs, String stock_type, String stock_account) {
        String entrustPrice = getView().getEntrustPrice();
        String sysnodeId = TradeLoginManager.getInstance().getTradeUserInfo(getAccountType()).getSysnode_id();

        return isBuy ? STQueryRepository.getInstance().queryStockMaxBuy(getView().getStockCode(), entrustBs, entrustPrice, exchangeType, stock_type, stock_account, sysnodeId)
                : STQueryRepository.getInstance().queryStockMaxSell(getView().getStockCode(), entrustBs, entrustPrice, exchangeType, stock_type, stock_account, sysnodeId);
    }

    /**
     * A code of exactly this length counts as complete. Shorter codes only feed the suggestion
     * list, and fuzzyQuery ignores longer ones.
     */
    @Override
    public int getStockCodeMaxLength() {
        return 6;
    }


    @Override
    public boolean isBuy() {
        return isBuy;
    }

    /**
     * Called near the end of updateEntrustInfo to close input widgets once the fields are filled.
     */
    @Override
    public void afterStockLinkage() {
        getView().closeKeyboard();
        getView().closePicker();
    }


    /**
     * Account type key used for the login user info, sysnode id, account list, client name and
     * error-page jump.
     */
    @Override
    public String getAccountType() {
        return "A";
    }

    @Override
    public String getConfirmTitle() {
        return isBuy ? "买入确认" : "卖出确认";
    }

    /**
     * 0 when buying, 1 when selling.
     */
    @Override
    public int getApsType() {
        return isBuy ? 0 : 1;
    }

    @Override
    public String getEntrustType() {
        return "0";
    }

    /**
     * Paired with recoverQueryStock around view updates that could start another lookup; see
     * mIsHangUp.
     */
    private void stopQueryStock() {
        mIsHangUp = true;
    }

    private void recoverQueryStock() {
        mIsHangUp = false;
    }

    /**
     * Market argument passed to the quotation fuzzy search.
     */
    @Override
    public String getHqMarket() {
        return "1";
    }


    /**
     * Sends the map built by getEntrustParam to the submit endpoint.
     */
    @Override
    public Flowable<BaseJsonbean> entrustOrder(HashMap<String, String> entrustParam) {
        return STQueryRepository.getInstance().submitEntrust(entrustParam).map(baseJsonbean -> baseJsonbean);
    }

    /**
     * Refreshing positions here means restarting the polling timer from its first, immediate tick.
     */
    @Override
    public void queryPosition() {
        query();
    }


    /**
     * Resets every cached stock value and precision to its default, stops the quote refresh and
     * clears the view. When the view code is empty, it also hides suggestions and reloads the
     * unfiltered account list. Any exception is printed and not rethrown.
     */
    @Override
    public void clearEntrustData() {

        try {
            mStockPoint = 2;
            mHqStockPoint = 2;
            mHqCurStockStep = 0.01;
            mCurStockStep = 0.01;
            mStockUnit = 1;
            mCurStockFuzzy = null;
            mStockZhenQuanData = null;
            mStockWudangBean = null;
            mStockMaxTradeMumData = null;


            // Stops refreshing a quote for a stock that is no longer shown.
            if (mWudangRefresh != null) {
                mWudangRefresh.dispose();
            }
            if (isViewAttached()) {
                if (TextUtils.isEmpty(getView().getStockCode())) {
                    getView().showStockList(null);
                    initDefStockAccountList();
                }
                getView().clearEntrustView();
            }
            // Order types go back to the no-market defaults.
            setMarketLimitInfo(null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Entry point for looking up a code with an optional account. The hang-up window covers the
     * reset and the write of the code into the view, so a fuzzyQuery or updateMaxAmount call made
     * in between returns early. The real lookup then runs with the flag cleared. The method is
     * synchronized, so two calls cannot interleave the flag.
     */
    @Override
    public synchronized void queryStock(String stockCode, String market, StockAccountInfo stockAccountInfo) {

        // 在查询前挂起查询项
        stopQueryStock();

        clearEntrustData();
        getView().setStockCode(stockCode);

        // 查询
        recoverQueryStock();


        fuzzyQuery(stockCode, market, null, stockAccountInfo);
        // Kept so that updatePageData can rerun the lookup with the same account.
        tempAccountInfo = stockAccountInfo;
    }


    /**
     * Builds a three-stage chain. Stage one emits the given bean or a placeholder. Stage two
     * resolves it to a StockFuzzyBean through getFuzzyFlowable. Stage three queries base info and
     * the quote, then fills the view, and stage four fetches the max amount. A stage that neither
     * emits nor completes leaves later stages idle. The whole call is skipped while the flag is
     * hung up.
     */
    @Override
    public void fuzzyQuery(String stockCode, String market, StockFuzzyBean stockFuzzyBean, StockAccountInfo accountInfo) {

        if (!mIsHangUp) {

            if (mDisposable != null) {
                mDisposable.dispose();
            }
            // A code longer than getStockCodeMaxLength emits nothing and does not complete, so no
            // lookup happens for it.
            mDisposable = Flowable.create((FlowableOnSubscribe<Object>) emitter -> {
                        if (stockFuzzyBean != null) {
                            emitter.onNext(stockFuzzyBean);
                        } else if (!TextUtils.isEmpty(stockCode)) {
                            if (stockCode.length() <= getStockCodeMaxLength()) {
                                clearEntrustData();

                                emitter.onNext(new Object());
                            }
                        } else {
                            // Empty code: forget the account, reset the screen and complete
                            // without any lookup.
                            tempAccountInfo = null;
                            clearEntrustData();
                            emitter.onComplete();
                        }
                    }, BackpressureStrategy.BUFFER)
                    .flatMap(getFuzzyFlowable(stockCode, market))
                    .flatMap((Function<StockFuzzyBean, Publisher<JSONObject>>) fuzzyBean -> Flowable.create(emitter -> {
                        // 设置缓存中
                        mCurStockFuzzy = fuzzyBean;
                        // A passed account is preselected in the view before the next line reads
                        // the selection back.
                        if (accountInfo != null) {
                            initStockAccountList(null, accountInfo);
                        }
                        StockAccountInfo stockAccountInfo = getView().getStockAccountInfo();
                        String account = "";
                        if (stockAccountInfo != null) {
                            account = stockAccountInfo.getStock_account();
                        }

                        // Base-info query for the current side and the bean's current price.
                        Flowable<JSONArray> zqFlowable = queryZhenQuanInfo(fuzzyBean.getExchange_type(), mCurEntrustBs, account,fuzzyBean.getNow());

                        // A blank code comes from the getFuzzyFlowable failure path, which emits
                        // an empty bean for full-length codes. Only base info is queried then,
                        // keyed by the code in the view.
                        if (TextUtils.isEmpty(fuzzyBean.getCode())) {
                            // 没有code说明是选中下拉股票进行联动，直接获取股票基础信息进行查询即可
                            zqFlowable.subscribe(new TradeBaseDisposableSubscriber<JSONArray>() {
                                @Override
                                public void onFailed(NetResultErrorException e) {
                                    Log4Trade.i("证券基础信息查询失败：" + e.getError_info() + "/" + e.getError_no());
                                    int errorNo = e.getError_no();
                                    // Only this error number is shown to the user; other failures
                                    // are only logged. The emitter gets no signal on failure, so
                                    // the max-amount stage never runs.
                                    if (-310700100 == errorNo) {
                                        getView().showDialogTips(e.getError_info());
                                    }
                                }

                                @Override
                                public void onNext(JSONArray jsonArray) {
                                    Log4Trade.i("证券基础信息查询成功");
                                    if (jsonArray.length() > 0) {
                                        // Several rows: the choice list is shown and the emitter
                                        // is completed. The later onNext is dropped after
                                        // completion, so updateEntrustInfo still runs but the
                                        // max-amount stage does not.
                                        if (jsonArray.length() > 1) {
                                            setStockFuzzyPop(jsonArray);
                                            emitter.onComplete();
                                        } else {
                                            // One row is cached. A non-empty warn_info from it is
                                            // shown as a dialog tip.
                                            mStockZhenQuanData = jsonArray.optJSONObject(0);

                                            String s = mStockZhenQuanData == null ? "" : mStockZhenQuanData
                                                    .optString("warn_info");
                                            if (!TextUtils.isEmpty(s)) {
                                                getView().showDialogTips(s);
                                            }
                                        }
                                    }

                                    // Runs even when the result is empty, filling the view from
                                    // whatever is cached. The emit then starts the max-amount
                                    // stage.
                                    updateEntrustInfo(accountInfo);
                                    emitter.onNext(new JSONObject());
                                    emitter.onComplete();
                                }
                            });
                        } else {
                            // 行情查询五档
                            Flowable<StockWudangBean> hqWudangFlowable = mTradeQuotationHelper.queryHqStockWudang(fuzzyBean.getCode(), fuzzyBean.getMarket());


                            // merge passes on results of both queries as they arrive. It
                            // subscribes on the IO scheduler and observes on the main thread, so
                            // the view calls below run on the main thread. An error from either
                            // query ends the merged stream in onFailed.
                            Flowable.merge(zqFlowable, hqWudangFlowable).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new TradeBaseDisposableSubscriber<Object>() {
                                        @Override
                                        public void onFailed(NetResultErrorException e) {

                                            Log4Trade.i("证券或行情查询失败，Error_Info(Error_No):" + e.getError_info() + e
                                                    .getError_no());
                                            int errorNo = e.getError_no();
                                            if (-310700100 == errorNo) {
                                                getView().showDialogTips(e.getError_info());
                                            }


                                            // After a failure the view is still filled from the
                                            // partial cache, and the chain moves on to the
                                            // max-amount stage.
                                            updateEntrustInfo(accountInfo);

                                            emitter.onNext(new JSONObject());
                                            emitter.onComplete();
                                        }

                                        @Override
                                        public void onNext(Object object) {
                                            // merge mixes the two result types, so they are told
                                            // apart by instanceof.
                                            if (object instanceof StockWudangBean) {
                                                Log4Trade.i("2.行情查询成功，更新价格和五档信息");

                                                mStockWudangBean = (StockWudangBean) object;
                                            } else if (object instanceof JSONArray) {
                                                Log4Trade.i("2.证券基础信息查询成功：" + object);

                                                JSONArray jsonArray = (JSONArray) object;

                                                if (jsonArray.length() > 0) {
                                                    // Completing here drops the emit in onComplete
                                                    // below, but updateEntrustInfo there still runs with
                                                    // the cache from the other query.
                                                    if (jsonArray.length() > 1) {
                                                        setStockFuzzyPop(jsonArray);
                                                        emitter.onComplete();
                                                    } else {
                                                        mStockZhenQuanData = jsonArray.optJSONObject(0);

                                                        String s = mStockZhenQuanData == null ? "" : mStockZhenQuanData
                                                                .optString("warn_info");
                                                        if (!TextUtils.isEmpty(s)) {
                                                            getView().showDialogTips(s);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            // Runs once both queries have finished, so the default
                                            // price can come from the quote when it arrived.
                                            Log4Trade.i("3.获取五档价格，更新五档信息默认委托价格");

                                            updateEntrustInfo(accountInfo);

                                            emitter.onNext(new JSONObject());
                                            emitter.onComplete();
                                        }
                                    });
                        }
                    }, BackpressureStrategy.BUFFER))
                    .flatMap((Function<JSONObject, Publisher<JSONArray>>) jsonObject -> Flowable.create(emitter -> {
                        // Stage four: queries the max amount using the account now selected in the
                        // view.
                        StockAccountInfo stockAccountInfo = getView().getStockAccountInfo();

                        // Exchange type comes from base info first; otherwise it is converted from
                        // the quotation stktype, and it stays empty when neither is cached.
                        String exchangeType = "";
                        if (mStockZhenQuanData != null) {
                            exchangeType = mStockZhenQuanData.optString("exchange_type");
                        } else if (mCurStockFuzzy != null) {
                            exchangeType = StockInfoTool.transferExchangeType(mCurStockFuzzy.getStktype());
                        }

                        String account = "";
                        if (stockAccountInfo != null) {
                            account = stockAccountInfo.getStock_account();
                        }

                        String s = mStockZhenQuanData != null ? mStockZhenQuanData.optString("stock_type") : "";
                        // A failure clears the shown max and errors the chain. On success only an
                        // empty array goes downstream, because the real data is consumed by
                        // updateMaxBuyOrSellData.
                        queryMaxBuyOrSell(exchangeType, mCurEntrustBs, s, account).subscribe(new TradeBaseDisposableSubscriber<JSONArray>() {
                            @Override
                            public void onFailed(NetResultErrorException e) {
                                getView().setMaxAmount(null);
                                Log4Trade.i("4.查询最大可委托数量失败:" + e.getError_info());
                                emitter.onError(e);
                            }

                            @Override
                            public void onNext(JSONArray jsonArray) {
                                Log4Trade.i("4.查询最大可委托数量成功，更新最大可委托数量");
                                updateMaxBuyOrSellData(jsonArray);

                                emitter.onNext(new JSONArray());
                            }
                        });
                    }, BackpressureStrategy.BUFFER))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * Only a one-row result is accepted. An empty or multi-row result leaves the previous cached
     * row and the shown max unchanged. Nothing happens when the view is detached.
     */
    @Override
    public void updateMaxBuyOrSellData(JSONArray jsonArray) {
        if (isViewAttached()) {
            if (jsonArray != null && jsonArray.length() == 1) {
                mStockMaxTradeMumData = jsonArray.optJSONObject(0);
                getView().setMaxAmount(mStockMaxTradeMumData.optString("stock_max_amount"));
            }
        }
    }


    /**
     * Stage-two mapper. A real bean passes straight through with the list hidden. For a
     * placeholder, an empty code resets the screen and completes. Otherwise it runs a fuzzy search
     * with the code, the argument 3 and getHqMarket(), and setHqQueryState resolves the results.
     */
    private Function<Object, Flowable<StockFuzzyBean>> getFuzzyFlowable(String stockCode, String market) {

        return obj -> Flowable.create(emitter -> {
            if (obj instanceof StockFuzzyBean) {
                getView().showStockList(null);
                emitter.onNext((StockFuzzyBean) obj);
            } else {
                if (stockCode == null || stockCode.length() == 0) {
                    clearEntrustData();
                    getView().showStockList(null);
                    emitter.onComplete();
                } else {
                    // 模糊查询行情的股票信息
                    mTradeQuotationHelper.queryHqStockFuzzy(stockCode, 3,getHqMarket()).subscribe(new
                                                                                                          TradeBaseDisposableSubscriber<List<StockFuzzyBean>>
                                                                                                          () {
                                                                                                      @Override
                                                                                                      public void onFailed(NetResultErrorException e) {
                                                                                                          Log4Trade.i("1" +
                                                                                                                  "" +
                                                                                                                  "" +
                                                                                                                  ".行情模糊搜索失败，不查五档，继续查证券基础信息:" + e.getError_info());
                                                                                                          if (isViewAttached()) {
                                                                                                              // Search failed: a full-length code gets a blank
                                                                                                              // bean, so the base-info-only path still runs. A
                                                                                                              // shorter code only hides the list and leaves the
                                                                                                              // emitter open, which ends the lookup quietly.
                                                                                                              if (getStockCodeMaxLength() == stockCode.length()) {

                                                                                                                  boolean isStockCode = getStockCodeMaxLength() == stockCode.length();

                                                                                                                  getView().showStockList(null);

                                                                                                                  if (isStockCode) {
                                                                                                                      emitter.onNext(new StockFuzzyBean());
                                                                                                                  } else {
                                                                                                                      emitter.onComplete();
                                                                                                                  }

                                                                                                              } else {
                                                                                                                  getView().showStockList(null);
                                                                                                              }
                                                                                                          }
                                                                                                      }

                                                                                                      @Override
                                                                                                      public void onNext(List<StockFuzzyBean> fuzzyList) {
                                                                                                          if (isViewAttached()) {
                                                                                                              Log4Trade.i(" 1" +
                                                                                                                      "" +
                                                                                                                      "" +
                                                                                                                      "" +
                                                                                                                      "" +
                                                                                                                      "" +
                                                                                                                      "" +
                                                                                                                      "" +
                                                                                                                      ".模糊搜索成功,查行情和证券基础信息");

                                                                                                              // Results are used only while the view is attached;
                                                                                                              // otherwise the emitter stays open and the chain
                                                                                                              // idles.
                                                                                                              setHqQueryState(fuzzyList, stockCode, emitter, market);
                                                                                                          }
                                                                                                      }
                                                                                                  });
                }
            }
        }, BackpressureStrategy.BUFFER);
    }


    /**
     * Resolves the search results. An empty list errors the chain with NoHqSuchStockCodeException.
     * One result with a full-length code is emitted. Otherwise, when a market is given, each
     * result whose code and market both match is emitted. With no match, or no market, the list is
     * shown for the user to pick from and the emitter completes.
     */
    private void setHqQueryState(List<StockFuzzyBean> fuzzyList, String stockCode, FlowableEmitter<StockFuzzyBean>
            emitter, String market) {
        boolean isStockCode = (getStockCodeMaxLength() == stockCode.length());

        if (fuzzyList == null || fuzzyList.size() <= 0) {
            getView().showStockList(null);
            emitter.onError(new NoHqSuchStockCodeException("无此股票", -2333));
        } else {


            // 查到股票
            if (fuzzyList.size() == 1 && isStockCode) {
                // 只有一个股票，并且股票输完
                getView().showStockList(null);
                StockFuzzyBean stockFuzzyBean = fuzzyList.get(0);
                emitter.onNext(stockFuzzyBean);
            } else {

                boolean isExist = true;

                // 多于一个股票
                if (!TextUtils.isEmpty(market)) {
                    // The loop does not stop at the first match, so every entry with the same code
                    // and market is emitted and looked up.
                    for (int i = 0; i < fuzzyList.size(); i++) {
                        StockFuzzyBean stockFuzzyBean = fuzzyList.get(i);
                        String newCode = stockFuzzyBean.getCode();
                        String newMarket = stockFuzzyBean.getMarket();
                        if (newCode.equals(stockCode) && newMarket.equals(market)) {
                            isExist = false;
                            getView().showStockList(null);
                            emitter.onNext(stockFuzzyBean);
                        }
                    }
                }

                if (isExist) {
                    getView().showStockList(fuzzyList);
                    emitter.onComplete();
                }
            }
        }
    }


    // 设置买卖委托标准
    @Override
    public void setIsBuy(boolean isBuy) {
        // Only stores the flag. The max amount and order types keep their old values until
        // updateMaxAmount, updateEntrustInfo or setMarketLimitInfo runs again.
        this.isBuy = isBuy;

    }

    /**
     * Stops position polling; returnRefreshPosition or query starts it again.
     */
    @Override
    public void hangupPosition() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
    }

    /**
     * A null value is ignored. When buying, the shown max is cleared before the re-query. The
     * total is then recomputed for the new order type.
     */
    @Override
    public void onChangeEntrustBs(String entrustBs) {
        if (entrustBs == null) {
            return;
        }
        if (isBuy()) {
            getView().setMaxAmount(null);
        }
        setEntrustBs(entrustBs);
        updateMaxAmount();
        calculateTotalPrice();
    }

    /**
     * Restarts polling only when no timer is running. It is synchronized so two calls cannot both
     * start a timer.
     */
    @Override
    public synchronized void returnRefreshPosition() {
        if (mSubscribe == null || mSubscribe.isDisposed()) {
            if (isViewAttached()) {
                query();
            }
        }
    }

    @Override
    public void refreshPositionByIcon() {
        query();
    }


    /**
     * The total is shown only for entrust_bs "0" or "1" and cleared otherwise. It is amount times
     * price: for example, 300 × 10.25 gives 3075, formatted with mStockPoint decimals. The extra
     * ×10 applies only when the unit is "手" and the counter type is 1, but getEntrustUnit here
     * returns "股". Unparseable input clears the total.
     */
    @Override
    public void calculateTotalPrice() {

        if (isViewAttached()) {
            if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
                String amountStr = getView().getEntrustAmount();
                String priceStr = getView().getEntrustPrice();

                double amount;
                double price;
                try {
                    amount = DataFormatUtil.formatCommDouble(amountStr);
                    price = DataFormatUtil.formatCommDouble(priceStr);
                } catch (NumberFormatException | NullPointerException e) {
                    getView().setTotalBalance(null);
                    return;
                }

                if ("手".equals(getEntrustUnit())
                        && 1 == TradeConfigManager.getInstance().getItemConfig().getCounterType()) {
                    price = WudangFormatUtil.multiply(amount, price) * 10;
                } else {
                    price = WudangFormatUtil.multiply(amount, price);
                }

                getView().setTotalBalance(WudangFormatUtil.formatPrice(mStockPoint, String.valueOf(price)));

            } else {
                getView().setTotalBalance(null);
            }
        }
    }

    /**
     * Sets the amount from a fraction of the max, with position as the divisor. Example: max 1050
     * and position 2 gives 525, which rounds down to 500 with a lot of 100. An empty code shows a
     * tip. An empty max in the view sets the amount to 0.
     */
    @Override
    public void calculatePosition(int position) {


        if (isViewAttached()) {
            if (TextUtils.isEmpty(getView().getStockCode())) {
                getView().showDialogTips("请输入股票代码");
                return;
            }

            if (TextUtils.isEmpty(getView().getMaxAmount())) {
                getView().setEntrustAmountByButton(String.valueOf(0));
                return;
            }
            double maxAmount = 0;
            try {
                // Reads the cached row, not the view text. A missing row or a parse failure is
                // caught and leaves the max at 0.
                maxAmount = DataFormatUtil.formatCommDouble(mStockMaxTradeMumData.optString("stock_max_amount"));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The cast to long truncates, so 1050 / 4 = 262.5 becomes 262.
            long selectAmount = (long) (maxAmount / position);

            // Selling with position 1 keeps the unrounded max, so the whole holding, odd lot
            // included, can be sold.
            if (!isBuy() && position == 1) {
                // 不是买的话,卖出全部数据

            } else {
                selectAmount = (selectAmount / mStockUnit) * mStockUnit;
            }


            getView().setEntrustAmountByButton("" + selectAmount);
        }
    }


    /**
     * Fills the view after a lookup, preferring base-info values and falling back to quotation
     * values. It does nothing unless at least one cache is set. Queries are hung up meanwhile, so
     * the code and account changes it makes do not start new lookups.
     */
    @Override
    public void updateEntrustInfo(StockAccountInfo stockAccountInfo) {
        if (isViewAttached() && (mStockZhenQuanData != null || mCurStockFuzzy != null)) {
            stopQueryStock();
            String stockCode = "";
            if (mStockZhenQuanData != null) {
                stockCode = mStockZhenQuanData.optString("stock_code");
            } else if (mCurStockFuzzy != null) {
                stockCode = mCurStockFuzzy.getCode();
            }

            String stockName = "";
            if (mStockZhenQuanData != null) {
                stockName = mStockZhenQuanData.optString("stock_name");
            } else if (mCurStockFuzzy != null) {
                stockName = mCurStockFuzzy.getName();
            }

            getView().setStockName(stockName);
            getView().setStockCode(stockCode);


            getView().setStockUnitName(getEntrustUnit());


            // Gets quotation precision from price_step: the position of the first non-zero decimal
            // digit. Example: a formatted step of "0.010" has decimals "010". The first non-zero
            // digit is at index 1, so the precision is 2 and the step is the prefix up to that
            // digit, "0.01".
            if (mCurStockFuzzy != null && !TextUtils.isEmpty(mCurStockFuzzy.getPrice_step())) {
                String price_step = mCurStockFuzzy.getPrice_step();
                price_step = DataFormatUtil.formatRoundingDouble3(price_step);
                if (!TextUtils.isEmpty(price_step)) {
                    String interceptNum = price_step.substring(price_step.indexOf(".") + 1);
                    for (int i = 0; i < interceptNum.length(); i++) {
                        int commDouble = DataFormatUtil.formatInteger(interceptNum.substring(i, i + 1));
                        if (commDouble > 0) {
                            // 获取精度，和价格单位
                            mHqStockPoint = i + 1;
                            mHqCurStockStep = DataFormatUtil.formatCommDouble(price_step.substring(0, price_step
                                    .indexOf(interceptNum.substring
                                            (i, mHqStockPoint)) + 1));
                            break;
                        }
                    }
                }
            }

            String priceStep = "";
            if (mStockZhenQuanData != null) {
                priceStep = mStockZhenQuanData.optString("price_step");
            }

            String point = "";
            if (mStockZhenQuanData != null) {
                point = mStockZhenQuanData.optString("point");
            }

            String buyUnit = "";
            if (mStockZhenQuanData != null) {
                buyUnit = mStockZhenQuanData.optString("buy_unit");
            }

            // Non-empty base-info fields override the quotation-derived step and precision.
            if (TextUtils.isEmpty(priceStep)) {
                mCurStockStep = mHqCurStockStep;
            } else {
                mCurStockStep = DataFormatUtil.formatCommDouble(priceStep);
            }

            if (TextUtils.isEmpty(point)) {
                mStockPoint = mHqStockPoint;
            } else {
                mStockPoint = DataFormatUtil.formatInteger(point);
            }

            // The quotation lot is used only when base info has no buy_unit and a quotation bean
            // is cached.
            if (TextUtils.isEmpty(buyUnit) && mCurStockFuzzy != null) {
                // 当buyUnit没有数据时，buyUnit从行情获取
                mStockUnit = DataFormatUtil.formatInteger(mCurStockFuzzy.getBuy_unit());
            } else {
                mStockUnit = DataFormatUtil.formatInteger(buyUnit);
            }

            // Limit prices and reference data are formatted with the quotation precision.
            if (mCurStockFuzzy != null) {
                String limitUp = mCurStockFuzzy.getLimitUp();
                String limitDown = mCurStockFuzzy.getLimitDown();
                getView().setUpOrDownLimit(WudangFormatUtil.formatHqPointPrice(mHqStockPoint, limitUp),
                        WudangFormatUtil.formatHqPointPrice(mHqStockPoint, limitDown));

                getView().setReferData(mHqStockPoint, mCurStockFuzzy);
            }

            // 默认测获取五档取价原则

            if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
                // The default price is set only for "0" or "1". It comes from the quote through
                // setPriceByWuDang, otherwise from the base-info price.
                if (mStockWudangBean != null) {
                    setPriceByWuDang(mStockWudangBean);
                } else if (mStockZhenQuanData != null) {
                    String newPrice = mStockZhenQuanData.optString("price");
                    getView().setEntrustPrice(WudangFormatUtil.formatPointPrice(mHqStockPoint, newPrice), true);
                }
            }

            // 获取交易所和证券账户
            String exchangeType = "";
            String market = "";
            // Exchange type and market come from the quotation first, with base info as the
            // fallback. Market is derived from the exchange type when the quotation lacks it.
            if (mCurStockFuzzy != null) {
                market = mCurStockFuzzy.getMarket();
                exchangeType = StockInfoTool.transferExchangeType(mCurStockFuzzy.getStktype());
            }

            if (TextUtils.isEmpty(exchangeType)) {
                if (mStockZhenQuanData != null) {
                    exchangeType = mStockZhenQuanData.optString("exchange_type");
                } else {
                    exchangeType = "";
                }
            }

            if (TextUtils.isEmpty(market)) {
                market = StockInfoTool.transferMarket(exchangeType);
            }

            // Transfer and layer tags use the trimmed base-info fields, and the quotation fills
            // any blanks. With no quotation cached, both tags are blanked even if base info had
            // them.
            String transferType = null;
            String levelType = null;
            if (mStockZhenQuanData != null) {
                transferType = mStockZhenQuanData.optString("stbtrans_type").trim();
                levelType = mStockZhenQuanData.optString("stb_layer").trim();
            }
            if (mCurStockFuzzy != null) {
                if (TextUtils.isEmpty(transferType)) {
                    transferType = mCurStockFuzzy.getTransfer_type();
                }
                if (TextUtils.isEmpty(levelType)) {
                    levelType = mCurStockFuzzy.getLevel_type();
                }
            } else {
                transferType = "";
                levelType = "";
            }

            getView().setStockIcon(TextUtils.isEmpty(transferType) ? "" : DataFormatUtil.getTransferTag
                            (transferType),
                    TextUtils.isEmpty(levelType) ? "" : DataFormatUtil.getLevelTag(levelType));


            // 检测是否需要设置市场选择器
            String stkType = mCurStockFuzzy == null ? null : mCurStockFuzzy.getStktype();
            // The market selector is disabled when stktype is "40" or "41", or when the level type
            // is non-empty and not "3".
            boolean canSelect = ("40".equals(stkType) || "41".equals(stkType)) ||

                    (!TextUtils.isEmpty(levelType) && !levelType.equals("3"));

            getView().setMarketSelectEnable(!canSelect);

            // 市价委托标准设置
            if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
                setMarketLimitInfo(market, isKCState());
            }

            // The account list is filtered by exchange type, or the given account is preselected.
            initStockAccountList(exchangeType, stockAccountInfo);

            afterStockLinkage();

            // The quote is shown and refreshed only now, after mHqStockPoint is known.
            if (mStockWudangBean != null) {
                showWudangInfo(mStockWudangBean);
                refreshWudang(mStockWudangBean.getCode(), mStockWudangBean.getMarket());
            }

            recoverQueryStock();
        }
    }

    /**
     * Buying takes sell price 1, then buy price 1, then the current price, skipping empty or zero
     * levels; selling tries buy price 1 first. Example: sell1 "10.52" and buy1 "10.51" give 10.52
     * for a buy and 10.51 for a sell. When both are "0", the current price is used.
     */
    @Override
    public void setPriceByWuDang(StockWudangBean data) {
        if(isViewAttached()){
            String sellPriceOne = TextUtils.isEmpty(data.getSellprice1()) ? "0" : data.getSellprice1();
            String buyPriceOne = TextUtils.isEmpty(data.getBuyprice1()) ? "0" : data.getBuyprice1();

            String entrustPrice;

            if (isBuy()) {// 买选择为卖档
                entrustPrice = !TextUtils.isEmpty(sellPriceOne) && 0.0 != Double.parseDouble(sellPriceOne) ? 
                        sellPriceOne : (
                        !TextUtils.isEmpty(buyPriceOne) && 0.0 != Double.parseDouble(buyPriceOne) ? buyPriceOne : data.getNow());
            } else {// 卖选择为买档

                entrustPrice = !TextUtils.isEmpty(buyPriceOne) && 0.0 != Double.parseDouble(buyPriceOne) ? buyPriceOne
                        : (!TextUtils.isEmpty(sellPriceOne) && 0.0 != Double.parseDouble(sellPriceOne)
                        ? sellPriceOne : data.getNow());
            }
            getView().setEntrustPrice(WudangFormatUtil.formatPointPrice(mHqStockPoint, entrustPrice), true);
        }
    }

    /**
     * Turns multi-row base info into choice-list entries with code, name and exchange type,
     * flagged fromTrade. A row that getJSONObject cannot read is skipped.
     */
    @Override
    public void setStockFuzzyPop(JSONArray jsonArray) {
        if(isViewAttached()){
            ArrayList<StockFuzzyBean> results = new ArrayList<>();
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

            getView().showStockList(results);

        }
    }

    /**
     * With an account, the view selects its index in the full list. Without one, a non-empty
     * exchange type filters the list, and an empty one shows every account.
     */
    @Override
    public void initStockAccountList(String exchangeType, StockAccountInfo accountInfo) {
        ArrayList<StockAccountInfo> results = getStockTransferAccountList();
        ArrayList<StockAccountInfo> list = new ArrayList<>();

        if (accountInfo != null) {
            // Stays -1 when the account is not in the list.
            int i = -1;
            for (int j = 0; j < results.size(); j++) {
                if (accountInfo.getStock_account().equals(results.get(j).getStock_account())) {
                    i = j;
                    break;
                }
            }
            getView().selectAccount(i, results);
        } else if (!TextUtils.isEmpty(exchangeType)) {

            for (StockAccountInfo stockAccountInfo : results) {
                if (exchangeType.equals(stockAccountInfo.getExchange_type())) {
                    list.add(stockAccountInfo);
                }
            }


            // 显示有用的股东代码
            getView().onGetStockAccount(list);
        } else {
            getView().onGetStockAccount(results);
        }
    }

    @Override
    public void initDefStockAccountList() {
        getView().onGetStockAccount(getStockTransferAccountList());
    }

    /**
     * Keeps the login accounts whose exchange type is "9" or "A". A null login list gives an empty
     * result.
     */
    @Override
    public ArrayList<StockAccountInfo> getStockTransferAccountList() {
        ArrayList<StockAccountInfo> results = new ArrayList<>();
        // 获取股东代码
        List<StockAccountInfo> stockAccountList = TradeLoginManager.getInstance().getTradeUserInfo(getAccountType())
                .getStockAccountList();
        if (stockAccountList != null) {
            for (StockAccountInfo stockAccountInfo : stockAccountList) {
                if ("9".equals(stockAccountInfo.getExchange_type()) || "A".equals(stockAccountInfo.getExchange_type())) {
                    results.add(stockAccountInfo);
                }
            }// 筛选可以使用的股东代码
        }
        return results;
    }

    @Override
    public List<EntrustType> getMarketOrderType() {
        return mMarketEntrustType;
    }

    /**
     * Handles a picked suggestion. Under hang-up it resets the screen and shows the code and name,
     * then runs the chain with the bean so fuzzy search is skipped.
     */
    @Override
    public void selectFuzzyStock(StockFuzzyBean stockFuzzyBean) {
        stopQueryStock();

        clearEntrustData();

        // 设置正常缓存
        getView().setStockCode(stockFuzzyBean.getCode());
        getView().setStockName(stockFuzzyBean.getName());


        recoverQueryStock();

        fuzzyQuery(null, null, stockFuzzyBean, null);
    }

    /**
     * Re-queries the max only for a full-length code while not hung up. Exchange type and stock
     * type come from the cache in the same order as the lookup chain. A failure clears the shown
     * max.
     */
    @Override
    public void updateMaxAmount() {
        if (isViewAttached() && getStockCodeMaxLength() == getView().getStockCode().length()) {
            if (!mIsHangUp) {
                StockAccountInfo stockAccountInfo = getView().getStockAccountInfo();

                String exchangeType = "";
                if (mStockZhenQuanData != null) {
                    exchangeType = mStockZhenQuanData.optString("exchange_type");
                } else if (mCurStockFuzzy != null) {
                    exchangeType = StockInfoTool.transferExchangeType(mCurStockFuzzy.getStktype());
                }

                String stockAccount = "";
                if (stockAccountInfo != null) {
                    stockAccount = stockAccountInfo.getStock_account();
                }

                String s = mStockZhenQuanData != null ? mStockZhenQuanData.optString("stock_type") : "";

                queryMaxBuyOrSell(exchangeType, mCurEntrustBs, s, stockAccount).subscribe(new
                                                                                                  TradeBaseDisposableSubscriber<JSONArray>() {
                                                                                              @Override
                                                                                              public void onFailed
                                                                                                      (NetResultErrorException e) {
                                                                                                  if (isViewAttached()) {
                                                                                                      getView().setMaxAmount(null);
                                                                                                  }
                                                                                              }

                                                                                              @Override
                                                                                              public void onNext
                                                                                                      (JSONArray jsonArray) {
                                                                                                  updateMaxBuyOrSellData(jsonArray);
                                                                                              }
                                                                                          });
            }
        }
    }

    /**
     * Restarts the refresh only after hangupWudang marked it hung.
     */
    @Override
    public void returnRefreshWudang() {
        if (mWudangRefreshStatus != null && mWudangRefreshStatus.isHangup()) {
            refreshWudang(mWudangRefreshStatus.getCode(), mWudangRefreshStatus.getMarket());
        }
    }

    /**
     * Restarts the periodic quote refresh for a code and market, with the first tick after one
     * interval. The code and market are recorded for returnRefreshWudang. Query failures are
     * ignored and the timer keeps running.
     */
    @Override
    public void refreshWudang(final String code, final String market) {
        int interval = TradeConfigManager.getInstance().getItemConfig().getWudangRefreshInterval();

        if (mWudangRefresh != null) {
            mWudangRefresh.dispose();
        }

        if (mWudangRefreshStatus == null) {
            mWudangRefreshStatus = new WudangRefreshStatus();
        }
        mWudangRefreshStatus.setCode(code);
        mWudangRefreshStatus.setMarket(market);

        mWudangRefresh = Flowable.interval(interval, interval, TimeUnit.SECONDS).doOnNext(aLong -> {
            // The view code is compared on each tick, so switching stocks or detaching the view
            // makes the timer dispose itself.
            if (isViewAttached() && getView().getStockCode().equals(code) && !mWudangRefresh.isDisposed()) {
                mTradeQuotationHelper.queryHqStockWudang(code, market).subscribe(new TradeBaseDisposableSubscriber<StockWudangBean>() {

                    @Override
                    public void onFailed(NetResultErrorException e) {

                    }

                    @Override
                    public void onNext(StockWudangBean stockWudangBean) {
                        showWudangInfo(stockWudangBean);
                    }
                });
            } else {
                // 如果已经在查询股票中，或者查询不到股票信息，取消刷新
                if (mWudangRefresh != null) {
                    mWudangRefresh.dispose();
                }
            }
        }).subscribe();
    }

    /**
     * Stops a running refresh and marks it hung so that returnRefreshWudang can restart it. An
     * already stopped refresh is left as it is.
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
     * Returns true here, so setMarketLimitInfo gets market types and the confirm dialog always
     * shows a price row.
     */
    @Override
    public boolean isKCState() {
        return true;
    }

    /**
     * Reruns the lookup for a full-length code, preferring the account tagged in the view. When
     * online with a cached bean that has a code, that bean is reused and fuzzy search is skipped.
     * Otherwise it searches by the code again.
     */
    @Override
    public void updatePageData() {
        if (isViewAttached() && !TextUtils.isEmpty(getView().getStockCode())) {
            String stockCode = getView().getStockCode();
            StockAccountInfo stockAccountInfo = getView().getStockAccountInfoByTag();
            if (stockAccountInfo != null) {
                tempAccountInfo = stockAccountInfo;
            }
            // 判断是否是正确的输入
            if (stockCode.length() == getStockCodeMaxLength()) {
                // 设置数据
                if (NetWorkUtil.isNetworkConnected(getView().getViewContext())) {
                    if (mCurStockFuzzy != null && !TextUtils.isEmpty(mCurStockFuzzy.getCode())) {
                        fuzzyQuery(null, null, mCurStockFuzzy, tempAccountInfo);
                    } else {
                        fuzzyQuery(getView().getStockCode(), null, null, tempAccountInfo);
                    }

                } else {
                    fuzzyQuery(getView().getStockCode(), null, null, tempAccountInfo);
                }
            }
        }
    }

    /**
     * Adds one price step. Example: 10.50 + 0.01 gives 10.51, formatted with mStockPoint decimals.
     */
    @Override
    public void addEntrustPrice() {
        if (isViewAttached()) {
            String entrustPrice = getView().getEntrustPrice();
            double price = DataFormatUtil.formatCommDouble(entrustPrice);
            double nextPrice = price + mCurStockStep;
            getView().setEntrustPrice(WudangFormatUtil.formatTradePointPrice(mStockPoint,
                    String.valueOf(nextPrice)), false);
        }
    }

    /**
     * A result below zero is ignored; exactly zero is allowed.
     */
    @Override
    public void reduceEntrustPrice() {
        if (isViewAttached()) {
            String entrustPrice = getView().getEntrustPrice();
            double price = DataFormatUtil.formatCommDouble(entrustPrice);
            double nextPrice = price - mCurStockStep;
            if (!(nextPrice < 0)) {
                getView().setEntrustPrice(WudangFormatUtil
                        .formatTradePointPrice
                                (mStockPoint, String.valueOf(nextPrice)), false);
            }
        }
    }

    /**
     * Steps by the lot size, for example 300 + 100 gives 400.
     */
    @Override
    public void addEntrustAmount() {
        if (isViewAttached()) {
            String entrustAmount = getView().getEntrustAmount();
            int amount = DataFormatUtil.formatInteger(entrustAmount);
            int nextAmount = amount + mStockUnit;
            getView().setEntrustAmount(nextAmount + "");
        }
    }

    /**
     * A result below zero is ignored, for example 50 − 100 leaves the amount at 50.
     */
    @Override
    public void reduceEntrustAmount() {
        if (isViewAttached()) {
            String entrustAmount = getView().getEntrustAmount();
            int amount = DataFormatUtil.formatInteger(entrustAmount);
            int nextAmount = amount - mStockUnit;
            if (nextAmount >= 0) {
                getView().setEntrustAmount(nextAmount + "");
            }
        }
    }

    @Override
    public void setPosition(int position) {
        if (isViewAttached()) {
            calculatePosition(position);
        }
    }

    /**
     * Validation also builds mTip, so it must run before the dialog opens for getTips to return
     * current warnings. Confirming sends the order.
     */
    @Override
    public void submit() {
        if (checkEntrustInfo()) {
            EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(getView().getViewContext());
            entrustDialog.setEntrustConfirmData(mOrderAdapter);
            entrustDialog.setOnConfirmClickListener(adapter -> orderEntrust());
            entrustDialog.show();
        }
    }


    /**
     * A quote for a code other than the one in the view is discarded. Yesterday's close is passed
     * as a number rounded to the quotation precision.
     */
    @Override
    public void showWudangInfo(StockWudangBean stockWudangBean) {
        if(isViewAttached()){
            List<WudangView.WudangData> dataList = WudangFormatUtil
                    .transferWudangData(mHqStockPoint, stockWudangBean);

            if (getView().getStockCode().equals(stockWudangBean.getCode())) {

                getView().showWudangInfo(dataList, DataFormatUtil.formatCommDouble(WudangFormatUtil.formatHqPointPrice(mHqStockPoint, stockWudangBean.getYesterday())));
            }
        }
    }

    /**
     * Shows a loading state, then sends the order. Failures map the error number to an optional
     * jump dialog, and success shows the server message.
     */
    @Override
    public void orderEntrust() {

        if(isViewAttached()){
            getView().showLoading("");
            entrustOrder(getEntrustParam()).subscribe(new TradeBaseDisposableSubscriber<BaseJsonbean>() {
                @Override
                public void onFailed(NetResultErrorException e) {
                    if(isViewAttached()) {
                        getView().closeLoading();
                        final int errorNo = e.getError_no();
                        // A non-empty value means this error number has a jump target; it becomes
                        // the confirm button text.
                        String transErrorNo = NormalTradeTool.transErrorNo(errorNo);
                        String errorInfo = e.getError_info();
                        if (TextUtils.isEmpty(transErrorNo)) {
                            getView().showDialogTips(errorInfo);
                        } else {
                            //存在需要打开链接的错误提示弹窗
                            TradeMessageDialog tradeDialog = new TradeMessageDialog(getView().getViewContext());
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
                                    // Confirming sends a module message to "tradeDispatcher". The
                                    // business type is derived from the account type and the event
                                    // from the error number.
                                    JSONObject pageJumpData = new JSONObject();
                                    try {
                                        pageJumpData.put("business_type", NormalTradeTool.transAccountType(getAccountType()));
                                        pageJumpData.put("event", NormalTradeTool.transPermissionType(errorNo));
                                    } catch (JSONException jsonE) {
                                        jsonE.printStackTrace();
                                    }
                                    ModuleMessage moduleMessage = new ModuleMessage();
                                    moduleMessage.setFromModule("trade");
                                    moduleMessage.setMsgNo("123");
                                    moduleMessage.setToModule("tradeDispatcher");
                                    moduleMessage.setAction(4);
                                    moduleMessage.setParam(pageJumpData.toString());
                                    ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                                }
                            });
                            tradeDialog.show();
                        }
                    }
                }

                @Override
                public void onNext(BaseJsonbean baseJsonbean) {
                    if(isViewAttached()) {
                        getView().closeLoading();
                        TradeMessageDialog tradeMessageDialog = new TradeMessageDialog(getView().getViewContext());
                        tradeMessageDialog.setContentText(baseJsonbean.getError_info());
                        // When the success dialog closes, the code is cleared and position polling
                        // restarts.
                        tradeMessageDialog.setOnDismissListener(dialogInterface -> {
                            getView().setStockCode(null);


                            queryPosition();
                        });
                        tradeMessageDialog.show();
                    }
                }
            });
        }
    }

    /**
     * exchange_type comes only from base info and is empty when that is missing. The other fields
     * are taken directly from the view.
     */
    @Override
    public HashMap<String, String> getEntrustParam() {

        StockAccountInfo stockAccountInfo = getView().getStockAccountInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("entrust_bs", mCurEntrustBs);
        params.put("exchange_type", mStockZhenQuanData == null ? "" : mStockZhenQuanData.optString("exchange_type"));
        params.put("stock_account", stockAccountInfo != null ? stockAccountInfo.getStock_account() : "");
        params.put("entrust_price", getView().getEntrustPrice());
        params.put("entrust_amount", getView().getEntrustAmount());
        params.put("stock_code", getView().getStockCode());

        return params;
    }

    /**
     * Checks in order: code, then the protection limit price or the entrust price, depending on
     * entrust_bs, then the amount. It then builds warnings, which do not block: it still returns
     * true and the warnings appear in the dialog.
     */
    @Override
    public boolean checkEntrustInfo() {
        String stockCode = getView().getStockCode();
        String entrustPrice = getView().getEntrustPrice();
        String entrustAmount = getView().getEntrustAmount();

        if (TextUtils.isEmpty(stockCode)) {
            getView().showDialogTips("请输入证券代码");
            return false;
        }


        // Order types other than "0" and "1" need a positive protection limit price.
        if (!"0".equals(mCurEntrustBs) && !"1".equals(mCurEntrustBs) && (TextUtils.isEmpty(entrustPrice) || DataFormatUtil.formatCommDouble(entrustPrice) <= 0)) {
            getView().showDialogTips("请输入保护限价");
            return false;
        }


        if (("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) && (TextUtils.isEmpty(entrustPrice        ) || DataFormatUtil.formatCommDouble(entrustPrice) <= 0)) {
            getView().showDialogTips("请输入正确的委托价格");
            return false;
        }


        if (TextUtils.isEmpty(entrustAmount)) {
            getView().showDialogTips("请输入正确的委托数量");
            return false;
        }

        // 计算提示
        checkWarnTips();


        return true;
    }

    /**
     * Builds mTip. Limit prices are parsed with mStockPoint from the cached quotation. With no
     * quotation, the call throws, the exception is caught and the limit stays 0, which turns off
     * the limit checks. Messages are joined with "；" after the prefix "温馨提示：".
     */
    @Override
    public void checkWarnTips() {
        String entrustPrice = getView().getEntrustPrice();
        String entrustAmount = getView().getEntrustAmount();
        double amount = DataFormatUtil.formatStringToDouble(entrustAmount);
        double price = DataFormatUtil.formatStringToDouble(entrustPrice);
        double limitDown = 0;
        try {
            if (!TextUtils.isEmpty(mCurStockFuzzy.getLimitDown())) {
                limitDown = DataFormatUtil.formatStringToDoubleByPoint(mStockPoint, mCurStockFuzzy.getLimitDown());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        double limitUp = 0;
        try {
            if (!TextUtils.isEmpty(mCurStockFuzzy.getLimitUp())) {
                limitUp = DataFormatUtil.formatStringToDoubleByPoint(mStockPoint, mCurStockFuzzy.getLimitUp());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mTip = "";


            // 检测可买数量是否不足
            if (mStockMaxTradeMumData != null) {
                String type = isBuy() ? "买" : "卖";

                double maxAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData
                        .optString("stock_max_amount"));

                // 是否不足的标志
                if (limitUp != 0 && price > limitUp && amount > maxAmount && ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs) ||
                        "102".equals(mCurEntrustBs) ||
                        "101".equals(mCurEntrustBs))) {
                    mTip = String.format("温馨提示：最大可%s数量不足；委托价格超过涨停价", type);
                } else if (limitDown != 0 && price < limitDown && amount > maxAmount && ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs) ||
                        "102".equals(mCurEntrustBs) ||
                        "101".equals(mCurEntrustBs))) {
                    mTip = String.format("温馨提示：最大可%s数量不足；委托价格低于跌停价", type);
                } else if (amount > maxAmount) {
                    mTip = String.format("温馨提示：最大可%s数量不足", type);
                } else if (limitUp != 0 && price > limitUp && ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs) ||
                        "102".equals(mCurEntrustBs) ||
                        "101".equals(mCurEntrustBs))) {
                    mTip = "温馨提示：委托价格超过涨停价";
                } else if (limitDown != 0 && price < limitDown && ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs) ||
                        "102".equals(mCurEntrustBs) ||
                        "101".equals(mCurEntrustBs))) {
                    mTip = "温馨提示：委托价格低于跌停价";
                } else {
                    mTip = "";
                }
            }


            String stockType = "";
            if (mStockZhenQuanData != null) {
                stockType = mStockZhenQuanData.optString("stock_type");
            } else if (mCurStockFuzzy != null) {
                stockType = mCurStockFuzzy.getChaIsKCB();
            }
            // 判断是否是科创板，科创板需要特殊提示
            if ("15".equals(stockType) || "16".equals(stockType) || "K".equals(stockType)) {

                // 判断是保护价委托还是竟价委托

                if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {

                    if (isBuy()) {
                        // 买入判断200-10w
                        if (200 > amount) {
                            mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                            mTip += "限价买入低于200股";
                        } else if (amount > 100000) {
                            mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                            mTip += "限价买入超过10万股";
                        }
                    } else {
                        boolean isNeedKCCreditSell = TradeConfigManager.getInstance().getItemConfig().isNeedKCMaxHint();
                        // 卖出需要判断之前余额
                        if (isNeedKCCreditSell && mStockMaxTradeMumData != null) {
                            double stockMaxAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData
                                    .optString("stock_max_amount"));

                            if (stockMaxAmount < 200 && stockMaxAmount > 0) {
                                if (amount != stockMaxAmount) {
                                    mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                                    mTip += "可卖数不足200股，需一次性委托卖出";
                                }
                            } else if (stockMaxAmount >= 200 && amount < 200) {
                                mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                                mTip += "限价卖出低于200股";
                            }
                        }

                        if (100000 < amount) {
                            mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                            mTip += "限价卖出超过10万股";
                        }
                    }

                } else {// 判断市价

                    // 对保护限价进行判断
                    if (limitUp != 0 && price > limitUp) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "保护限价超过涨停价";
                    } else if (limitDown != 0 && price < limitDown) {
                        mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                        mTip += "保护限价低于跌停价";
                    }

                    if (isBuy()) {
                        if (200 > amount) {
                            mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                            mTip += "市价买入低于200股";
                        } else if (amount > 50000) {
                            mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                            mTip += "市价买入超过5万股";
                        }
                    } else {
                        boolean isNeedKCCreditSell = TradeConfigManager.getInstance().getItemConfig().isNeedKCMaxHint();

                        if (isNeedKCCreditSell && mStockMaxTradeMumData != null) {
                            double stockMaxAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData
                                    .optString("stock_max_amount"));

                            if (stockMaxAmount < 200 && stockMaxAmount > 0) {
                                if (amount != stockMaxAmount) {
                                    mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                                    mTip += "可卖数不足200股，需一次性委托卖出";
                                }
                            } else if (stockMaxAmount >= 200 && amount < 200) {
                                mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                                mTip += "市价卖出低于200股";
                            }
                        }

                        if (50000 < amount) {
                            mTip += TextUtils.isEmpty(mTip) ? "温馨提示：" : "；";
                            mTip += "市价卖出超过5万股";
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mTip = null;
        }


    }

    /**
     * Shown as the unit name. calculateTotalPrice multiplies by 10 only for "手", which this method
     * never returns.
     */
    @Override
    public String getEntrustUnit() {
        return "股";
    }

    /**
     * A non-empty list from the view takes precedence. Otherwise EntrustTool picks types by
     * market, side and KC flag. The result is cached and pushed back to the view.
     */
    @Override
    public void setMarketLimitInfo(String market, boolean isKCB) {
        if(isViewAttached()){
            List<EntrustType> entrustType = getView().getEntrustType();

            if (entrustType != null && entrustType.size() > 0) {
                mMarketEntrustType = entrustType;
            } else {
                if (TextUtils.isEmpty(market) && !isKCB) {
                    mMarketEntrustType = EntrustTool.getEntrustType(isBuy());
                } else {
                    mMarketEntrustType = EntrustTool.getMarketEntrustType(market, isBuy(), isKCB);
                }
            }
            getView().onGetMarketLimitInfo(mMarketEntrustType);
        }
    }


    /**
     * Supplies the confirmation dialog, reading the view and presenter state each time the dialog
     * calls.
     */
    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {

        @Override
        public CharSequence getTitle() {
            return getConfirmTitle();
        }

        @Override
        public CharSequence getClientName() {
            // Client name from the login account info for account type "A".
            return TradeLogin.getTradeLoginAction().getAccountInfo(getAccountType()).optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            StockAccountInfo stockAccountInfo = getView().getStockAccountInfo();
            return stockAccountInfo != null ? stockAccountInfo.getStock_account() : "";
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            ArrayList<EntrustConfirmDialog.EntrustAttribute> attributes = new ArrayList<>();
            String stockName = getView().getStockName();
            String entrustPrice = getView().getEntrustPrice();
            String noData = STEntrustPresenter.this.getView().getViewContext().getString(R.string
                    .tn_common_no_data);

            if (TextUtils.isEmpty(stockName)) {
                stockName = noData;
            }

            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券简称", stockName));

            String stockCode = getView().getStockCode();

            if (TextUtils.isEmpty(stockCode)) {
                stockCode = noData;
            }
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券代码", stockCode));

            String entrustTypeName = getView().getEntrustTypeName();
            if (TextUtils.isEmpty(entrustTypeName)) {
                entrustTypeName = noData;
            }
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托方式", entrustTypeName));

            // The price row label depends on the order type. Because isKCState returns true here,
            // the else-if branch is not reached.
            if (isKCState()) {
                if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {
                    attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托价格", TextUtils
                            .isEmpty
                                    (entrustPrice) ? noData : entrustPrice));
                } else {
                    attributes.add(new EntrustConfirmDialog.EntrustAttribute("保护限价", TextUtils
                            .isEmpty
                                    (entrustPrice) ? noData : entrustPrice));
                }
            } else if ("0".equals(mCurEntrustBs) || "1".equals(mCurEntrustBs)) {

                attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托价格", TextUtils.isEmpty
                        (entrustPrice) ? noData : entrustPrice));
            }

            // The amount is shown as typed, without the no-data fallback the other rows use.
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托数量", getView()
                    .getEntrustAmount()));

            return attributes;
        }

        /**
         * Returns whatever the last checkWarnTips call built.
         */
        @Override
        public CharSequence getTips() {
            return mTip;
        }
    }
}
