/*
 * Drives the after-hours fixed-price buy or sell screen: it looks up a typed stock code, fills the
 * order form, keeps quotes and the position list refreshing, and sends the order. A code goes
 * through queryStock or selectFuzzyStock into fuzzyQuery, whose chain runs three steps: quote
 * fuzzy search, then security basic info merged with the five-level quote, then the max buy/sell
 * amount. Each step stores its result in fields that updateEntrustInfo, the price and amount
 * steppers, the total and position calculators and the submit path read later. setIsBuy must run
 * before any query, because it sets the entrust_bs code that every query and the order use.
 * Submitting runs checkEntrustInfo and checkWarnTips, opens a confirm dialog through
 * EntrustOrderAdapter, and on confirm calls orderEntrust.
 */
package com.jalvirex.android.trade_gem.module.multi;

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
import com.jalvirex.android.trade_base.tool.entrust.EntrustType;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_base.util.Log4Trade;
import com.jalvirex.android.trade_entrust.base.ITradeEntrustPresenter;
import com.jalvirex.android.trade_entrust.base.processor.WudangRefreshStatus;
import com.jalvirex.android.trade_entrust.base.processor.exception.NoHqSuchStockCodeException;
import com.jalvirex.android.trade_entrust.dialog.EntrustConfirmDialog;
import com.jalvirex.android.trade_gem.data.bean.GemPositionBean;
import com.jalvirex.android.trade_gem.data.source.GemQueryRepository;
import com.jalvirex.android.trade_gem.dialog.GemEntrustResultDialog;
import com.jalvirex.android.trade_gem.module.entrust.GemEntrustContract;
import com.jalvirex.android.trade_login.TradeLogin;
import com.jalvirex.android.trade_login.data.been.StockAccountAuthBean;
import com.jalvirex.android.trade_login.data.been.StockAccountInfo;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;
import com.jalvirex.android.trade_normal.tool.NormalTradeTool;
import com.jalvirex.android.trade_quotation.TradeQuotationHelper;
import com.jalvirex.android.trade_quotation.data.bean.StockFuzzyBean;
import com.jalvirex.android.trade_quotation.data.bean.StockWudangBean;
import com.jalvirex.android.trade_quotation.module.wudang.WudangFormatUtil;
import com.jalvirex.android.trade_quotation.module.wudang.WudangView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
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

/**
 * 盘后定价
 */
public class GemEntrustPresenter extends TBPresenter<GemEntrustContract.IView> implements GemEntrustContract
        .IPresenter, ITradeEntrustPresenter {

    /**
     * Warning text built by checkWarnTips and shown by EntrustOrderAdapter.getTips in the confirm
     * dialog; it is empty when nothing is wrong and null after a number parse error.
     */
    private String mTip;
    /**
     * Created in init; the fuzzy chain and the five-level refresh both query quotes through it, so
     * it stays null until init has run.
     */
    private TradeQuotationHelper mTradeQuotationHelper;
    /**
     * Holds only the single record kept by dealZhengQuanData. When set, its exchange_type,
     * stock_type, price_step, point, buy_unit, store_unit and price win over the matching quote
     * values.
     */
    private JSONObject mStockZhenQuanData;//证券基础信息返回的json
    /**
     * Set in the chain's second step and reused by updatePageData; it may be a bean with no code
     * when the quote search failed on a full-length code. Its price step, limits, unit and type
     * feed updateEntrustInfo and checkWarnTips.
     */
    private StockFuzzyBean mCurStockFuzzy;//模糊查询结果
    /**
     * Comes from the caller of fuzzyQuery or from filterStockAccountByExchangeType; its
     * stock_account goes into the max-amount query and the order. clearEntrustData leaves it
     * unchanged.
     */
    private StockAccountInfo mCurrentStockAccount;//当前账号
    /**
     * True while queryStock or selectFuzzyStock reset the form and while updateEntrustInfo writes
     * to the view. While it is true, fuzzyQuery returns at once and updateMaxAmount does nothing,
     * so a query cannot start halfway through these steps.
     */
    private boolean mIsHangUp;
    /**
     * First and only record of the last max buy/sell reply; its stock_max_amount drives
     * setMaxAmount, calculatePosition and the amount warning in checkWarnTips.
     */
    private JSONObject mStockMaxTradeMumData;
    /**
     * Last five-level quote from the chain; when present, updateEntrustInfo takes the default
     * price from it and starts the periodic refresh.
     */
    private StockWudangBean mStockWudangBean;
    /**
     * "102" for buy and "103" for sell, written only by setIsBuy. While it is null,
     * calculateTotalPrice clears the total and updateEntrustInfo sets no default price.
     */
    private String mCurEntrustBs;
    /**
     * Disposed by clearEntrustData, by hangupWudang, by a new refreshWudang call, and by its own
     * tick once the view's code no longer matches.
     */
    private Disposable mWudangRefresh;//行情五档定时刷新
    /**
     * Remembers the code and market of the last refresh and whether hangupWudang paused it, so
     * returnRefreshWudang can resume the same stock.
     */
    private WudangRefreshStatus mWudangRefreshStatus; // 五档刷新状态
    private List<EntrustType> mMarketEntrustType;//市价委托类型
    /**
     * Subscription of the current fuzzyQuery chain; it is disposed before each new chain, so
     * results for an older code cannot land after a newer one.
     */
    private Disposable mDisposable;
    /**
     * Position polling subscription from query; hangupPosition disposes it and
     * returnRefreshPosition restarts it.
     */
    private Disposable mSubscribe;

    /**
     * Decimal places for trade prices: taken from the security info "point", or else copied from
     * mHqStockPoint. clearEntrustData resets it to 2.
     */
    private int mStockPoint = 2;            // 股票点位
    /**
     * Decimal places worked out from the quote price step; used to format limits, five-level rows
     * and the quote-based default price.
     */
    private int mHqStockPoint = 2;          // 行情股票点位
    /**
     * Lot size: the step for the amount buttons and the rounding base in calculatePosition.
     */
    private int mStockUnit = 1;             // 股票单位
    /**
     * Amount added or removed by the price buttons; it comes from the security info price_step, or
     * else from the quote step.
     */
    private double mCurStockStep = 0.01;    // 股票步长
    private double mHqCurStockStep = 0.01;  // 行情股票步长
    /**
     * Written together with mCurEntrustBs by setIsBuy; it picks the max-buy or max-sell query, the
     * confirm title and the price-selection rule.
     */
    private boolean isBuy;                  // 买卖状态
    /**
     * Created in init and handed to the confirm dialog; it reads the view's values only when the
     * dialog asks for them.
     */
    private EntrustOrderAdapter mOrderAdapter;

    /**
     * Must run before any query or submit, because the fuzzy chain, the wudang refresh and submit
     * dereference the two objects created here.
     */
    @Override
    public void init() {
        mTradeQuotationHelper = new TradeQuotationHelper();
        mOrderAdapter = new EntrustOrderAdapter();
    }

    /**
     * Starts position polling: the interval fires its first tick at once (delay 0), then every
     * configured number of seconds. Each tick asks the repository for positions and passes the
     * list or the error to the view. Any earlier poller is disposed first, so only one runs at a
     * time.
     */
    @Override
    public void query() {
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        mSubscribe = Flowable.interval(0, TradeConfigManager.getInstance().getItemConfig()
                .getPositionRefreshInterval(), TimeUnit.SECONDS).doOnNext(aLong -> {
            //view 已解绑时停止轮询
            if (!isViewAttached()) {
                // The poller disposes itself on the first tick after the view detaches, so it
                // stops without outside help.
                if (mSubscribe != null) {
                    mSubscribe.dispose();
                }
            } else {
                GemQueryRepository.getInstance().queryPositionList().subscribe(new TradeBaseDisposableSubscriber<List<GemPositionBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (isViewAttached()) {
                            getView().setQueryError();
                        }
                    }

                    @Override
                    public void onNext(List<GemPositionBean> data) {
                        if (isViewAttached()) {
                            getView().onGetDataList(data);
                        }
                    }
                });
            }
        }).subscribe();
    }

    /**
     * 证券基础信息查询
     */
    @Override
    public Flowable<JSONArray> queryZhenQuanInfo(String exchangeType, String entrustBs, String stockAccount,
                                                 String newPrice) {
        // The sysnode id comes from the logged-in user for this account type. The stock code is
        // read from the view, not from the arguments, and newPrice is sent as the price argument.
        String sysnodeId = TradeLoginManager.getInstance().getTradeUserInfo
                (getAccountType()).getSysnode_id();
        return GemQueryRepository.getInstance().queryZhenQuanInfo(getView().getStockCode(),
                entrustBs, newPrice, exchangeType, sysnodeId);
    }

    /**
     * 获取最大委托
     */
    @Override
    public Flowable<JSONArray> queryMaxBuyOrSell(String exchangeType, String entrustBs, String stockType,
                                                 String stockAccount) {
        // The entrust price is read from the view at call time, so the max amount reflects the
        // price currently typed. isBuy picks the buy or the sell endpoint; both get the same
        // arguments.
        String entrustPrice = getView().getEntrustPrice();
        String sysnodeId = TradeLoginManager.getInstance().getTradeUserInfo
                (getAccountType()).getSysnode_id();
        //查询最大可买卖
        return isBuy ? GemQueryRepository.getInstance().queryStockMaxBuy(getView()
                .getStockCode(), entrustBs, entrustPrice, exchangeType, stockType, stockAccount, sysnodeId) : GemQueryRepository.getInstance()
                .queryStockMaxSell(getView().getStockCode(), entrustBs, entrustPrice, exchangeType, stockType, stockAccount, sysnodeId);
    }

    @Override
    public int getStockCodeMaxLength() {
        // Six characters count as a complete code: the fuzzy chain, updateMaxAmount and
        // updatePageData test the typed code against this length.
        return 6;
    }

    @Override
    public boolean isBuy() {
        return isBuy;
    }

    /**
     * 股票联动完成后操作
     */
    @Override
    public void afterStockLinkage() {
        // 收起软键盘
        getView().closeKeyboard();
    }

    @Override
    public String getAccountType() {
        // This account type is the key for every login-info lookup in the class, so all lookups
        // refer to one logged-in account.
        return GemQueryRepository.getInstance().getAccountType();
    }

    @Override
    public String getConfirmTitle() {
        return isBuy ? "盘后固定价格买入确认" : "盘后固定价格卖出确认";
    }

    @Override
    public int getApsType() {
        // 0 when buying, 1 when selling.
        return isBuy ? 0 : 1;
    }

    @Override
    public String getEntrustType() {
        return "0";
    }

    /**
     * Paired with recoverQueryStock around view updates; see mIsHangUp.
     */
    private void stopQueryStock() {
        mIsHangUp = true;
    }

    private void recoverQueryStock() {
        mIsHangUp = false;
    }

    @Override
    public String getHqMarket() {
        // Passed as the market argument of the quote fuzzy search in getFuzzyFlowable.
        return "1";
    }

    @Override
    public Flowable<BaseJsonbean> entrustOrder(HashMap<String, String> entrustParam) {
        // Only builds the request; orderEntrust subscribes and handles the reply.
        return GemQueryRepository.getInstance().submitEntrust(entrustParam);
    }

    @Override
    public void queryPosition() {
        // Same as query, so the poller restarts and its first tick fires at once.
        query();
    }

    @Override
    public void clearEntrustData() {
        // Resets every per-stock field to its default and stops the wudang refresh before clearing
        // the view's trade area. The stock list is hidden only when the code box is empty.
        // Direction and account are kept. Any exception is printed and swallowed, so the field
        // resets made before it still hold.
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
            if (mWudangRefresh != null) {
                mWudangRefresh.dispose();
            }
            if (isViewAttached()) {
                if (TextUtils.isEmpty(getView().getStockCode())) {
                    getView().showStockList(null);
                }
                //清空买卖盘
                getView().clearEntrustView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 股票查询
     *
     * @param stockCode 股票代码
     */
    @Override
    public synchronized void queryStock(String stockCode, String market, StockAccountInfo
            stockAccountInfo) {
        //停止查询股票
        stopQueryStock();
        // The hang-up flag is set before the form is cleared and the new code written, and cleared
        // before fuzzyQuery. Any fuzzyQuery call made during these steps returns at once, while
        // the final call below runs normally; without the flag cleared here it would return too.
        clearEntrustData();
        getView().setStockCode(stockCode);
        recoverQueryStock();
        //模糊查询
        fuzzyQuery(stockCode, market, null, stockAccountInfo);
    }

    @Override
    public void fuzzyQuery(final String stockCode, final String market, StockFuzzyBean
        stockFuzzyBean, final StockAccountInfo accountInfo) {
        // Calls that arrive while queryStock, selectFuzzyStock or updateEntrustInfo are writing to
        // the form are dropped.
        if (mIsHangUp) {
            return;
        }
        // Cancels the chain for the previous code so its late results cannot fill the form.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        /**
         * 先模糊查询，有返回结果 -> 查询行情基础信息 -> 查询证券基础信息 -> 返回步长
         * 不需要返回结果：返回动作不做，去查询行情基础信息 -> 查询证券基础信息 -> 返回步长
         */
        mDisposable = Flowable.create((FlowableEmitter<Object> e) -> {
            if (stockFuzzyBean != null) {
                e.onNext(stockFuzzyBean);
            } else if (TextUtils.isEmpty(stockCode)) {
                clearEntrustData();
                e.onComplete();
            } else if (stockCode.length() <= getStockCodeMaxLength()) {
                clearEntrustData();
                e.onNext(new Object());
            }
        }, BackpressureStrategy.BUFFER)
            //处理模糊查询
            .flatMap(getFuzzyFlowable(stockCode, market))
            //有模糊查询结果 查询证券基础信息
            .flatMap(fuzzyBean -> {
                // Second step: stores the chosen quote bean and the caller's account, then queries
                // security basic info. A bean with no code, as after a failed quote search, gets
                // security info only; otherwise security info and the five-level quote run
                // together. The step emits one JSONObject to move on to the max-amount query.
                return Flowable.create((FlowableEmitter<JSONObject> emitter) -> {
                    mCurStockFuzzy = fuzzyBean;//记录当前模糊查询股票信息
                    mCurrentStockAccount = accountInfo;//初始化当前账号
                    //证券信息查询
                    Flowable<JSONArray> zqFlowable = queryZhenQuanInfo(fuzzyBean.getExchange_type
                            (), mCurEntrustBs, "", fuzzyBean.getNow());
                    // A bean without a code cannot be used to ask for a five-level quote, so only
                    // the security info is requested.
                    if (TextUtils.isEmpty(fuzzyBean.getCode())) {
                        // 仅仅查询证券基础信息
                        zqFlowable.subscribe(new TradeBaseDisposableSubscriber<JSONArray>() {
                            @Override
                            public void onFailed(NetResultErrorException e) {
                                Log4Trade.i("证券基础信息查询失败：" + e.getError_info()
                                        + "/" + e.getError_no());
                                int errorNo = e.getError_no();
                                // Only these two error numbers get a dialog with the server's
                                // message. Any failure here emits nothing, so the max-amount step
                                // is not reached for this code.
                                if (-310514100 == errorNo || -313000100 == errorNo) {
                                    //判断所在证券市场是否有权限
                                    getView().showDialogTips(e.getError_info(), -1);
                                }
                            }

                            @Override
                            public void onNext(JSONArray jsonArray) {
                                Log4Trade.i("证券基础信息查询成功");
                                // When the reply holds several records, dealZhengQuanData shows a
                                // pick list and completes this emitter. The onNext and onComplete
                                // below are then ignored, and the chain stops until a stock is
                                // picked.
                                dealZhengQuanData(jsonArray, emitter);
                                updateEntrustInfo(mCurrentStockAccount);
                                emitter.onNext(new JSONObject());
                                emitter.onComplete();
                            }
                        });
                    } else {
                        // 证券基础信息 + 行情信息
                        Flowable<StockWudangBean> hqWudangFlowable = mTradeQuotationHelper
                                .queryHqStockWudang(fuzzyBean.getCode(), fuzzyBean.getMarket());
                        // Merge runs both requests at once; their items can arrive in either
                        // order, so onNext sorts them by type. onComplete fires only after both
                        // finish.
                        Flowable<Object> just = Flowable.merge(zqFlowable, hqWudangFlowable);
                        just.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new TradeBaseDisposableSubscriber<Object>() {

                                    @Override
                                    public void onFailed(NetResultErrorException e) {
                                        Log4Trade.i("证券或行情查询失败，Error_Info(Error_No):" + e
                                                .getError_info() + e.getError_no());
                                        int errorNo = e.getError_no();
                                        if (-310514100 == errorNo || -313000100 == errorNo) {
                                            //判断所在证券市场是否有权限
                                            getView().showDialogTips(e.getError_info(), -1);
                                        }
                                        // Even on failure, the form is filled from whatever
                                        // arrived before the error and the chain goes on to the
                                        // max-amount query.
                                        updateEntrustInfo(mCurrentStockAccount);
                                        emitter.onNext(new JSONObject());
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onNext(Object object) {
                                        if (object instanceof StockWudangBean) {
                                            //行情基础信息查询成功，更新价格和五档信息
                                            Log4Trade.i("2.行情查询成功，更新价格和五档信息");
                                            // Only stored here; updateEntrustInfo in onComplete
                                            // applies it.
                                            mStockWudangBean = (StockWudangBean) object;
                                        } else if (object instanceof JSONArray) {
                                            // 证券基础信息查询成功，处理证券基础信息
                                            Log4Trade.i("2.证券基础信息查询成功：" + object);
                                            JSONArray jsonArray = (JSONArray) object;
                                            dealZhengQuanData(jsonArray, emitter);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        Log4Trade.i("3.获取五档价格，更新五档信息默认委托价格");
                                        // By now both results are stored, so the form is filled
                                        // once from the complete data.
                                        updateEntrustInfo(mCurrentStockAccount);
                                        // 进入最大可委托数量查询
                                        emitter.onNext(new JSONObject());
                                        emitter.onComplete();
                                    }
                                });
                    }
                }, BackpressureStrategy.BUFFER);

            })
            .flatMap(jsonObject -> {
                // Third step: works out the max-amount inputs. Exchange type comes from security
                // info, or else from the quote stktype. Stock type comes only from security info.
                // The account comes from the caller's argument, or else from the current account.
                return Flowable.create((FlowableEmitter<JSONArray> emitter) -> {
                    // 查询最大可买卖
                    String exchangeType = "";
                    if (mStockZhenQuanData != null) {
                        exchangeType = mStockZhenQuanData.optString("exchange_type");
                    } else if (mCurStockFuzzy != null) {
                        exchangeType = StockInfoTool.transferExchangeType(mCurStockFuzzy.getStktype());
                    }
                    String stockType = "";
                    if (mStockZhenQuanData != null) {
                        stockType = mStockZhenQuanData.optString("stock_type");
                    }
                    String stockAccount = "";
                    if (accountInfo != null) {
                        stockAccount = accountInfo.getStock_account();
                    } else if (mCurrentStockAccount != null) {
                        stockAccount = mCurrentStockAccount.getStock_account();
                    }
                    // On failure the max amount in the view is cleared and the chain ends with
                    // that error. On success the stored record and the view are updated.
                    queryMaxBuyOrSell(exchangeType, mCurEntrustBs, stockType, stockAccount).subscribe(new TradeBaseDisposableSubscriber<JSONArray>() {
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
                }, BackpressureStrategy.BUFFER);
            })
            .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    public void dealZhengQuanData(JSONArray jsonArray, FlowableEmitter<JSONObject> emitter) {
        // An empty array changes nothing and leaves the emitter open. Several records mean the
        // code is ambiguous: a pick list is shown and the emitter completes. Exactly one record is
        // stored as the current security info.
        if (jsonArray.length() > 0) {
            if (jsonArray.length() > 1) {
                //展示弹窗
                setStockFuzzyPop(jsonArray);
                emitter.onComplete();
            } else {
                // 更新信息
                mStockZhenQuanData = jsonArray.optJSONObject(0);
                String warnInfo = mStockZhenQuanData ==
                        null ? "" : mStockZhenQuanData.optString("warn_info");
                String stockType = mStockZhenQuanData ==
                        null ? "" : mStockZhenQuanData.optString("stock_type");
                // A non-empty warn_info is shown instead of the permission checks below, so buy
                // permission is not checked for such a stock.
                if (!TextUtils.isEmpty(warnInfo)) {
                    //提示证券信息
                    getView().showDialogTips(warnInfo, -1);
                } else {
                    //盘后买入需要检查开户权限
                    if (isBuy) {
                        // Permission checks run only when buying. They use the first auth record,
                        // and only for a GEM-type stock when gem_rights_switch is "1" and
                        // prof_flag is not "1".
                        TradeUserInfo userInfo = TradeLoginManager.getInstance().getTradeUserInfo
                                (getAccountType());
                        if (userInfo != null && userInfo.getStockAccountAuthList() != null &&
                                userInfo
                                        .getStockAccountAuthList().size() > 0) {
                            StockAccountAuthBean authBean = userInfo.getStockAccountAuthList().get(0);
                            //创业板盘后买入需要开户权限
                            if (StockInfoTool.isGemType(stockType)) {
                                if (authBean != null && "1".equals(authBean.getGem_rights_switch()) && !"1".equals(authBean.getProf_flag())) {
                                    // Approved-type stocks need both gem_rights and
                                    // gem_register_rights to be "0" to show tip 4.
                                    if (StockInfoTool.isGemApprovedStock(stockType)) {
                                        if ("0".equals(authBean.getGem_rights()) && "0".equals(authBean
                                                .getGem_register_rights())) {
                                            //创业板批准制股票没有申购权限
                                            getView().showDialogTips("", 4);
                                        }
                                    } else if (StockInfoTool.isGemRegisterStock(stockType)) {
                                        // Register-type stocks show a tip when gem_register_rights
                                        // is "0": tip 4 if gem_rights is also "0", otherwise tip
                                        // 5.
                                        if ("0".equals(authBean.getGem_register_rights())) {
                                            //创业板注册制股票没有申购权限
                                            if ("0".equals(authBean.getGem_rights())) {
                                                getView().showDialogTips("", 4);
                                            } else {
                                                getView().showDialogTips("", 5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateMaxBuyOrSellData(JSONArray jsonArray) {
        //判断是否绑定UI
        if (isViewAttached()) {
            // Only a reply with exactly one record is used; zero or several records leave the
            // stored record and the view's max amount as they were.
            if (jsonArray != null && jsonArray.length() == 1) {
                mStockMaxTradeMumData = jsonArray.optJSONObject(0);
                // 更新可委托数量
                getView().setMaxAmount(mStockMaxTradeMumData.optString("stock_max_amount"));
            }
        }
    }

    /**
     * 获取刷新责任链
     *
     * @param stockCode 当前页面股票code
     * @param market    当前页面股票市场
     */
    private Function<Object, Flowable<StockFuzzyBean>> getFuzzyFlowable(final String stockCode,
                                                                        final String market) {
        // Turns the chain source item into a quote bean. A StockFuzzyBean passes straight through;
        // the placeholder object means the typed code must be searched in quotes. An empty code
        // clears the form and completes.
        return obj -> Flowable.create((FlowableEmitter<StockFuzzyBean> emitter) -> {
            if (obj instanceof StockFuzzyBean) {//使用popularItem/单击alertItem效果
                getView().showStockList(null);
                emitter.onNext((StockFuzzyBean) obj);
            } else {
                if (stockCode == null || stockCode.length() == 0) {
                    clearEntrustData();
                    getView().showStockList(null);
                    emitter.onComplete();
                } else {
                    //查询行情基本信息
                    mTradeQuotationHelper.queryHqStockFuzzy(stockCode, 1, getHqMarket()).subscribe
                            (new TradeBaseDisposableSubscriber<List<StockFuzzyBean>>() {

                                @Override
                                public void onFailed(NetResultErrorException e) {
                                    // A failed search still goes on for a full six-character code
                                    // by emitting a bean with no code, so the next step asks for
                                    // security info only. Example: "123456" goes on that way,
                                    // while "1234" only hides the list and the chain waits.
                                    Log4Trade.i("1.行情模糊搜索失败，不查五档，继续查证券基础信息:" + e
                                            .getError_info());
                                    if (isViewAttached()) {
                                        if (getStockCodeMaxLength() == stockCode.length()) {
                                            boolean isStockCode;
                                            if (getStockCodeMaxLength() == stockCode.length()) {
                                                isStockCode = true;
                                            } else {
                                                isStockCode = false;
                                            }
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
                                        Log4Trade.i(" 1.模糊搜索成功,查行情和证券基础信息");
                                        // setHqQueryState decides whether one bean goes on or a
                                        // pick list is shown.
                                        setHqQueryState(fuzzyList, stockCode, emitter, market);
                                    }
                                }
                            });
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 股票查询完毕后，返回结果
     * 如果只有一个结果或者market相同，则立即返回
     * 如果有多个结果或者市场不存在
     * 列表显示查询到的结果
     */
    private void setHqQueryState(List<StockFuzzyBean> fuzzyList, String stockCode,
                                 FlowableEmitter<StockFuzzyBean> emitter, String market) {
        // Cases: exactly one hit for a full-length code goes on. Otherwise, when a market is
        // given, every hit whose code and market both match the typed code goes on. If nothing
        // matches, or no market is given, all hits are listed and the chain completes. An empty
        // result ends with an error. Example: "12345" with three hits and no market shows three
        // rows.
        boolean isStockCode = getStockCodeMaxLength() == stockCode.length();
        // 查询到数据
        if (fuzzyList != null && fuzzyList.size() > 0) {
            if (fuzzyList.size() == 1 && isStockCode) {
                getView().showStockList(null);
                // 查询到一个股票
                StockFuzzyBean stockFuzzyBean = fuzzyList.get(0);
                emitter.onNext(stockFuzzyBean);
            } else {
                boolean isExist = true;
                //筛选market传入的值
                if (!TextUtils.isEmpty(market)) {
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
                //无符合需求的数据
                if (isExist) {
                    getView().showStockList(fuzzyList);
                    emitter.onComplete();
                }
            }
        } else {
            // 无数据
            getView().showStockList(null);
            emitter.onError(new NoHqSuchStockCodeException("无此股票", -2333));
        }
    }

    @Override
    public void setIsBuy(boolean isBuy) {
        // Must run before any query: mCurEntrustBs becomes entrust_bs in the security info,
        // max-amount and order requests.
        mCurEntrustBs = isBuy ? "102" : "103";
        this.isBuy = isBuy;
    }

    @Override
    public void hangupPosition() {
        // Stops position polling; returnRefreshPosition restarts it.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
    }

    @Override
    public StockAccountInfo filterStockAccountByExchangeType(String exchangeType) {
        // Keeps the first account whose exchange_type equals the argument. When none matches,
        // mCurrentStockAccount is left as it was and returned, and it may be null.
        ArrayList<StockAccountInfo> results = new ArrayList<>();
        List<StockAccountInfo> stockAccountList = TradeLoginManager.getInstance()
                .getTradeUserInfo(getAccountType()).getStockAccountList();
        if (stockAccountList != null) {
            for (StockAccountInfo stockAccountInfo : stockAccountList) {
                if (exchangeType.equals(stockAccountInfo.getExchange_type())) {
                    results.add(stockAccountInfo);
                }
            }
        }
        if (results.size() > 0) {
            mCurrentStockAccount = results.get(0);
        }
        return mCurrentStockAccount;
    }

    @Override
    public synchronized void returnRefreshPosition() {
        //查询持仓
        if (mSubscribe == null || mSubscribe.isDisposed()) {
            if (isViewAttached()) {
                query();
            }
        }
    }

    @Override
    public void refreshPositionByIcon() {
        //查询持仓
        query();
    }

    @Override
    public void calculateTotalPrice() {
        // Total = amount × price, with a further ×10 when the unit is "手" and the counter type is
        // 1. Example: 5 手 at 12.34 with counter type 1 gives 5 × 12.34 × 10 = 617.0, formatted
        // with mStockPoint decimals. When no direction is set, or either number fails to parse,
        // the total is cleared.
        if (isViewAttached()) {
            if ("103".equals(mCurEntrustBs) || "102".equals(mCurEntrustBs)) {
                //买卖出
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
                if ("手".equals(getEntrustUnit())) {
                    if (1 == TradeConfigManager.getInstance().getItemConfig().getCounterType()) {
                        price = WudangFormatUtil.multiply(amount, price) * 10;
                    } else {
                        price = WudangFormatUtil.multiply(amount, price);
                    }
                } else {
                    price = WudangFormatUtil.multiply(amount, price);
                }
                //格式化价格合计
                getView().setTotalBalance(WudangFormatUtil.formatPrice(mStockPoint, String.valueOf
                        (price)));
            } else {
                getView().setTotalBalance(null);
            }
        }
    }

    @Override
    public void calculatePosition(int position) {
        // The position is a divisor of the stored max amount: 1 is the full amount, 2 half, and so
        // on. Example: max 1250, position 2, unit 100 gives 625, which is rounded down to 600. A
        // full-position sell keeps the exact 1250, so any remainder below one lot can also be
        // sold.
        if (isViewAttached()) {
            if (TextUtils.isEmpty(getView().getStockCode())) {
                getView().showDialogTips("请输入证券代码", -1);
            } else if (TextUtils.isEmpty(getView().getMaxAmount())) {
                getView().setEntrustAmountByButton(String.valueOf(0));
            } else {
                double maxAmount = 0;
                try {
                    // If reading the stored max fails, including when no record is stored,
                    // maxAmount stays 0 and the button sets 0.
                    maxAmount = DataFormatUtil.formatCommDouble(mStockMaxTradeMumData.optString("stock_max_amount"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long selectAmount = (long) (maxAmount / position);
                //判断是否是买入
                if (!(isBuy()) && position == 1) {
                    //卖出全仓显示最大可委托
                } else {
                    //买卖入 此次为计算出来最大可委托向下取整
                    selectAmount = selectAmount / mStockUnit * mStockUnit;
                }
                //设置选定仓位最大可卖数量
                getView().setEntrustAmountByButton(selectAmount + "");
            }
        }
    }

    @Override
    public void updateEntrustInfo(StockAccountInfo stockAccountInfo) {
        // Fills the form from the stored security info and quote bean and returns when neither
        // exists. The hang-up flag stays set from here until the last line so that view updates
        // cannot start a new query. Code and name prefer security info and fall back to the quote
        // bean.
        if (!isViewAttached()) {
            return;
        }
        // 证券基础信息拿不到行情，后续不应该执行
        if (mStockZhenQuanData == null && mCurStockFuzzy == null) return;
        //在查询的时候，停止搜索/查询更新
        stopQueryStock();
        //股票代码
        String stockCode = "";
        if (mStockZhenQuanData != null) {
            stockCode = mStockZhenQuanData.optString("stock_code");

        } else if (mCurStockFuzzy != null) {
            stockCode = mCurStockFuzzy.getCode();
        }

        //股票名字
        String stockName = "";
        if (mStockZhenQuanData != null) {
            stockName = mStockZhenQuanData.optString("stock_name");
        } else if (mCurStockFuzzy != null) {
            stockName = mCurStockFuzzy.getName();
        }
        //设置股票名
        getView().setStockName(stockName);
        //设置股票代码
        getView().setStockCode(stockCode);
        // 设置计量单位
        getView().setStockUnitName(getEntrustUnit());

        // 根据行情价格步长计算行情点位和步长
        if (mCurStockFuzzy != null && !TextUtils.isEmpty(mCurStockFuzzy.getPrice_step())) {

            // Derives the quote decimals and step from the first non-zero digit after the point.
            // Example: "0.050" gives the digits "050", the first non-zero digit is at index 1, so
            // the decimals are 2 and the step is parsed from "0.05". If no digit is non-zero, the
            // previous values stay.
            String price_step = mCurStockFuzzy.getPrice_step();
            price_step = DataFormatUtil.formatRoundingDouble3(price_step);
            if (!TextUtils.isEmpty(price_step)) {
                // 截取到小数点
                String interceptNum = price_step.substring(price_step.indexOf(".") + 1);
                for (int i = 0; i < interceptNum.length(); i++) {
                    int commDouble = DataFormatUtil.formatInteger(interceptNum.substring(i, i + 1));
                    if (commDouble > 0) {
                        mHqStockPoint = i + 1;
                        mHqCurStockStep = DataFormatUtil.formatCommDouble(price_step.substring(0, price_step
                                .indexOf(interceptNum.substring(i, mHqStockPoint)) + 1));
                        break;
                    }
                }
            }
        }

        //获取price_step
        String priceStep = "";
        if (mStockZhenQuanData != null) {
            priceStep = mStockZhenQuanData.optString("price_step");
        }

        //获取point
        String point = "";
        if (mStockZhenQuanData != null) {
            point = mStockZhenQuanData.optString("point");
        }
        //获取买入单位
        String buyUnit = "";
        if (mStockZhenQuanData != null) {
            buyUnit = mStockZhenQuanData.optString("buy_unit");
        }
        //设置价格步长
        if (TextUtils.isEmpty(priceStep)) {
            mCurStockStep = mHqCurStockStep;
        } else {
            mCurStockStep = DataFormatUtil.formatCommDouble(priceStep);
        }
        //设置点位
        if (TextUtils.isEmpty(point)) {
            mStockPoint = mHqStockPoint;
        } else {
            mStockPoint = DataFormatUtil.formatInteger(point);
        }
        //设置委托单位
        if (TextUtils.isEmpty(buyUnit) && mCurStockFuzzy != null) {
            //判断单位
            mStockUnit = DataFormatUtil.formatInteger(mCurStockFuzzy.getBuy_unit());
        } else {
            mStockUnit = DataFormatUtil.formatInteger(buyUnit);
        }
        //涨停跌停
        if (mCurStockFuzzy != null) {
            String limitUp = mCurStockFuzzy.getLimitUp();
            String limitDown = mCurStockFuzzy.getLimitDown();
            getView().setUpOrDownLimit(WudangFormatUtil.formatHqPointPrice(mHqStockPoint,
                    limitUp), WudangFormatUtil.formatHqPointPrice(mHqStockPoint, limitDown));
            getView().setReferData(mHqStockPoint, mCurStockFuzzy);
            if (isBuy) {
                // 用户是否有对应权限
                TradeUserInfo userInfo = TradeLoginManager.getInstance().getTradeUserInfo
                        (getAccountType());
                if (userInfo != null && userInfo.getStockAccountAuthList() != null && userInfo
                        .getStockAccountAuthList().size() > 0) {
                    StockAccountAuthBean authBean = userInfo.getStockAccountAuthList().get(0);
                    if (StockInfoTool.isSZMarket(mCurStockFuzzy.getChaVentureFlag(), authBean
                            .getRisk_warning_rights_sz())) {
                        // 深圳市场权限判断
                        // 给出权限提示
                        getView().showDialogTips("", 7);
                    } else if (StockInfoTool.isSHMarket(mCurStockFuzzy.getChaVentureFlag(),
                            authBean
                                    .getRisk_warning_rights_sh())) {
                        // 上海市场权限判断
                        // 给出权限提示
                        getView().showDialogTips("", 8);
                    }
                }
            }
        }

        // 设置价格
        if ("103".equals(mCurEntrustBs) || "102".equals(mCurEntrustBs)) {//买入，卖出
            if (mStockWudangBean != null) {
                // 根据五档设置价格
                setPriceByWuDang(mStockWudangBean);
            } else {
                // 根据证券基础信息设置价格
                if (mStockZhenQuanData != null) {
                    String newPrice = mStockZhenQuanData.optString("price");
                    getView().setEntrustPrice(WudangFormatUtil.formatPointPrice(mStockPoint,
                            newPrice), true);
                }
            }
        }

        // With no account passed in, the account is chosen by exchange type from the security
        // info, or else from the quote stktype, or else by "".
        if (stockAccountInfo == null) {
            //股票账户,根据市场信息获得正确的股票账户
            filterStockAccountByExchangeType(mStockZhenQuanData != null ? mStockZhenQuanData
                    .optString
                            ("exchange_type") : mCurStockFuzzy != null ? StockInfoTool
                    .transferExchangeType
                            (mCurStockFuzzy.getStktype()) : "");
        }

        //填写完信息后操作
        afterStockLinkage();

        // Shows the quote once and starts the periodic refresh for that code and market.
        if (mStockWudangBean != null) {
            //更新五档
            showWudangInfo(mStockWudangBean);
            //开启五档刷新
            refreshWudang(mStockWudangBean.getCode(), mStockWudangBean.getMarket());
        }

        // Must stay last so the hang-up flag covers every view update above.
        recoverQueryStock();
    }

    /**
     * 根据多种价格判断最新价格
     *
     * @param data 五档行情
     */
    @Override
    public void setPriceByWuDang(StockWudangBean data) {
        // Buying prefers sell price 1, then buy price 1, then the latest price; selling prefers
        // buy price 1, then sell price 1, then the latest price. Empty prices are turned into "0"
        // first, so they count as missing. Example: a buy with sell1 "0" and buy1 "10.20" uses
        // 10.20. The price is formatted with quote decimals, not trade decimals.
        if (isViewAttached()) {
            String entrustPrice;
            String sellPriceOne = "";
            String buyPriceOne = "";
            if (TextUtils.isEmpty(data.getSellprice1())) {
                sellPriceOne = "0";
            } else {
                sellPriceOne = data.getSellprice1();
            }
            if (TextUtils.isEmpty(data.getBuyprice1())) {
                buyPriceOne = "0";
            } else {
                buyPriceOne = data.getBuyprice1();
            }
            if (isBuy()) {
                // 买入判断卖一，买一，最新价
                if (TextUtils.isEmpty(sellPriceOne) || 0 == Double.parseDouble(sellPriceOne)) {
                    if (TextUtils.isEmpty(buyPriceOne) || 0 == Double.parseDouble(buyPriceOne)) {
                        entrustPrice = data.getNow();
                    } else {
                        entrustPrice = buyPriceOne;
                    }
                } else {
                    entrustPrice = sellPriceOne;
                }
            } else {
                // 卖出判断买一，卖一，最新价
                if (TextUtils.isEmpty(buyPriceOne) || 0 == Double.parseDouble(buyPriceOne)) {
                    if (TextUtils.isEmpty(sellPriceOne) || 0 == Double.parseDouble(sellPriceOne)) {
                        entrustPrice = data.getNow();
                    } else {
                        entrustPrice = sellPriceOne;
                    }
                } else {
                    entrustPrice = buyPriceOne;
                }
            }
            getView().setEntrustPrice(WudangFormatUtil.formatPointPrice(mHqStockPoint,
                    entrustPrice), true);
            //更新分时走势图
            getView().setTimeSharingPlanViewData(data.getCode(), data.getMarket(), data.getStktype());
        }
    }

    @Override
    public void setStockFuzzyPop(JSONArray jsonArray) {
        // Builds one quote bean per security info record, with code, name and exchange type,
        // marked as coming from trade. A record that cannot be read is skipped, and the rest are
        // shown as the pick list.
        if (isViewAttached()) {
            StockFuzzyBean fuzzyBean;
            JSONObject jsonObject;
            ArrayList<StockFuzzyBean> results = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    jsonObject = jsonArray.getJSONObject(i);
                    fuzzyBean = new StockFuzzyBean();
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

    @Override
    public List<EntrustType> getMarketOrderType() {
        return mMarketEntrustType;
    }

    @Override
    public void selectFuzzyStock(StockFuzzyBean stockFuzzyBean) {
        // Uses the same reset bracket as queryStock, then passes the bean straight in, so the
        // chain skips the quote search and goes to the security info step.
        stopQueryStock();
        clearEntrustData();
        getView().setStockCode(stockFuzzyBean.getCode());
        getView().setStockName(stockFuzzyBean.getName());
        recoverQueryStock();
        fuzzyQuery(null, null, stockFuzzyBean, null);
    }

    @Override
    public void updateMaxAmount() {
        //判断是否绑定UI以及不防抖
        if (isViewAttached() && getStockCodeMaxLength() == getView().getStockCode().length() && !mIsHangUp) {
            String exchangeType = "";
            if (mStockZhenQuanData != null) {
                exchangeType = mStockZhenQuanData.optString("exchange_type");
            } else if (mCurStockFuzzy != null) {
                exchangeType = StockInfoTool.transferExchangeType(mCurStockFuzzy.getStktype());
            }
            String stockAccount = mCurrentStockAccount == null ? "" : mCurrentStockAccount
                    .getStock_account();
            String stockType = mStockZhenQuanData != null ? mStockZhenQuanData.optString
                    ("stock_type") : "";
            queryMaxBuyOrSell(exchangeType, mCurEntrustBs, stockType, stockAccount).subscribe
                    (new TradeBaseDisposableSubscriber<JSONArray>() {
                        @Override
                        public void onFailed(NetResultErrorException e) {
                            if (isViewAttached()) {
                                getView().setMaxAmount(null);
                            }
                        }

                        @Override
                        public void onNext(JSONArray jsonArray) {
                            updateMaxBuyOrSellData(jsonArray);
                        }
                    });
        }
    }

    @Override
    public void returnRefreshWudang() {
        // Resumes only a refresh that hangupWudang paused, using the code and market it saved.
        if (mWudangRefreshStatus != null) {
            if (mWudangRefreshStatus.isHangup()) {
                //如果为挂起 解除挂起刷新
                refreshWudang(mWudangRefreshStatus.getCode(), mWudangRefreshStatus.getMarket());
            }
        }
    }

    @Override
    public void refreshWudang(final String code, final String market) {
        // The first tick comes after one full interval, since the chain has just shown a quote.
        // Each tick checks that the view is attached and still shows the same code; otherwise the
        // refresh disposes itself. Failed ticks are ignored, and the next tick tries again.
        int interval = TradeConfigManager.getInstance().getItemConfig().getWudangRefreshInterval();
        if (mWudangRefresh != null) {
            mWudangRefresh.dispose();
        }
        if (mWudangRefreshStatus == null) {
            mWudangRefreshStatus = new WudangRefreshStatus();
        }
        mWudangRefreshStatus.setCode(code);
        mWudangRefreshStatus.setMarket(market);
        mWudangRefresh = Flowable.interval(interval, interval, TimeUnit.SECONDS).doOnNext
                (aLong -> {
                    if (isViewAttached() && getView().getStockCode().equals(code) && !mWudangRefresh.isDisposed()) {
                        mTradeQuotationHelper.queryHqStockWudang(code,
                                market).subscribe(new TradeBaseDisposableSubscriber<StockWudangBean>() {
                            @Override
                            public void onFailed(NetResultErrorException e) {
                            }

                            @Override
                            public void onNext(StockWudangBean stockWudangBean) {
                                showWudangInfo(stockWudangBean);
                            }
                        });
                    } else {
                        if (mWudangRefresh != null) {
                            mWudangRefresh.dispose();
                        }
                    }
                }).subscribe();
    }

    @Override
    public void hangupWudang() {
        // The paused mark is set only when a live refresh was actually stopped, so
        // returnRefreshWudang never starts one that was not running.
        if (mWudangRefresh != null && !mWudangRefresh.isDisposed()) {
            mWudangRefresh.dispose();
            if (mWudangRefreshStatus != null) {
                mWudangRefreshStatus.setHangup(true);
            }
        }
    }

    @Override
    public boolean isKCState() {
        return true;
    }

    @Override
    public void updatePageData() {
        // Reloads the form for a full-length code. Online with a cached bean that has a code, the
        // bean is reused and the quote search is skipped; in every other case the code is searched
        // again. The market is null, so a multi-hit search shows a list rather than picking a
        // match.
        if (isViewAttached() && !TextUtils.isEmpty(getView().getStockCode())) {
            String stockCode = getView().getStockCode();
            if (stockCode.length() == getStockCodeMaxLength()) {
                if (NetWorkUtil.isNetworkConnected(getView().getViewContext())) {
                    if (mCurStockFuzzy != null && !TextUtils.isEmpty(mCurStockFuzzy.getCode())) {
                        //有本地缓存
                        fuzzyQuery(null, null, mCurStockFuzzy, null);
                    } else {
                        fuzzyQuery(getView().getStockCode(), null, null, null);
                    }
                } else {
                    fuzzyQuery(getView().getStockCode(), null, null, null);
                }
            }
        }
    }

    @Override
    public void addEntrustPrice() {
        if (isViewAttached()) {
            String entrustPrice = getView().getEntrustPrice();
            // Adds one price step and formats the result with trade decimals. Example: 10.00 +
            // 0.01 gives 10.01.
            double price = DataFormatUtil.formatCommDouble(entrustPrice);
            double nextPrice = price + mCurStockStep;
            getView().setEntrustPrice(WudangFormatUtil.formatTradePointPrice(mStockPoint,
                    String.valueOf(nextPrice)), false);
        }
    }

    @Override
    public void reduceEntrustPrice() {
        if (isViewAttached()) {
            String entrustPrice = getView().getEntrustPrice();
            double price = DataFormatUtil.formatCommDouble(entrustPrice);
            double nextPrice = price - mCurStockStep;
            // A step that would go below zero is ignored: 0.00 − 0.01 leaves the price unchanged,
            // while 0.01 − 0.01 gives 0.
            if (!(nextPrice < 0)) {
                getView().setEntrustPrice(WudangFormatUtil.formatTradePointPrice(mStockPoint,
                        String.valueOf(nextPrice)), false);
            }
        }
    }

    @Override
    public void addEntrustAmount() {
        if (isViewAttached()) {
            String entrustAmount = getView().getEntrustAmount();
            int amount = DataFormatUtil.formatInteger(entrustAmount);
            // Adds one lot. Example: 300 with unit 100 gives 400.
            int nextAmount = amount + mStockUnit;
            getView().setEntrustAmount(nextAmount + "");
        }
    }

    @Override
    public void reduceEntrustAmount() {
        if (isViewAttached()) {
            String entrustAmount = getView().getEntrustAmount();
            int amount = DataFormatUtil.formatInteger(entrustAmount);
            int nextAmount = amount - mStockUnit;
            // A step below zero is ignored, so 0 − 100 leaves the amount unchanged.
            if (!(nextAmount < 0)) {
                getView().setEntrustAmount(nextAmount + "");
            }
        }
    }

    @Override
    public void setPosition(int position) {
        // calculatePosition does the work; see there for how the amount is chosen.
        if (isViewAttached()) {
            // 设置仓位
            calculatePosition(position);
        }
    }

    @Override
    public void submit() {
        // checkEntrustInfo also fills mTip through checkWarnTips, and the confirm dialog shows
        // that text. The order is sent only when the user confirms.
        if (isViewAttached()) {
            //本地校验
            if (checkEntrustInfo()) {
                // 弹窗
                EntrustConfirmDialog entrustDialog = new EntrustConfirmDialog(getView().getViewContext());
                entrustDialog.setEntrustConfirmData(mOrderAdapter);
                entrustDialog.setOnConfirmClickListener((entrustConfirmDialog) -> {
                    //提交委托
                    orderEntrust();
                });
                entrustDialog.show();
            }
        }
    }

    @Override
    public void showWudangInfo(StockWudangBean stockWudangBean) {
        // A result for a code the view no longer shows is dropped, so a late reply cannot
        // overwrite the new stock. Yesterday's close is formatted with quote decimals and parsed
        // back to a number for the view.
        if (isViewAttached()) {
            List<WudangView.WudangData> dataList = WudangFormatUtil.transferWudangData(mHqStockPoint, stockWudangBean);
            if (getView().getStockCode().equals(stockWudangBean.getCode())) {
                getView().showWudangInfo(dataList, DataFormatUtil.formatCommDouble(WudangFormatUtil.formatHqPointPrice(mHqStockPoint, stockWudangBean.getYesterday())));
                getView().refreshNowPrice(mHqStockPoint, stockWudangBean.getNow());
            }
        }
    }

    @Override
    public void orderEntrust() {
        // Loading is closed in both outcomes. On failure, transErrorNo maps the error number to a
        // button label. With no label, a plain message is shown; otherwise the dialog's confirm
        // button sends a module message to "tradeDispatcher" with the business type and an event
        // derived from the error number.
        if (isViewAttached()) {
            getView().showLoading("");
            entrustOrder(getEntrustParam()).subscribe(new TradeBaseDisposableSubscriber<BaseJsonbean>() {
                @Override
                public void onFailed(NetResultErrorException e) {
                    if (isViewAttached()) {
                        getView().closeLoading();
                        int errorNo = e.getError_no();
                        String transErrorNo = NormalTradeTool.transErrorNo(errorNo);
                        String errorInfo = e.getError_info();
                        //如果错误码为开户权限的报错,转发到开户权限界面
                        if (TextUtils.isEmpty(transErrorNo)) {
                            getView().showDialogTips(errorInfo, -1);
                        } else {
                            final TradeMessageDialog tradeDialog = new TradeMessageDialog(getView().getViewContext());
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
                                    JSONObject pageJumpData = new JSONObject();
                                    try {
                                        pageJumpData.put("business_type", NormalTradeTool.transAccountType(getAccountType()));
                                        pageJumpData.put("event", NormalTradeTool.transPermissionType(errorNo));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    //跳转开户权限界面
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
                    if (isViewAttached()) {
                        getView().closeLoading();
                        GemEntrustResultDialog tradeMessageDialog =
                                new GemEntrustResultDialog(getView().getViewContext());
                        // The server's error_info is shown as the result text. Closing the dialog
                        // clears the code and restarts position polling.
                        tradeMessageDialog.setTitleText(String.format("盘后固定价格%s结果", isBuy ? "买入" : "卖出"));
                        tradeMessageDialog.setContentText(baseJsonbean.getError_info());
                        String tips = String.format(getView().getViewContext().getString(R.string.gem_entrust_result_tips),
                                isBuy ? "买入" : "卖出", isBuy ? "低于" : "高于");
                        tradeMessageDialog.setTipsText(tips);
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

    @Override
    public HashMap<String, String> getEntrustParam() {
        // exchange_type comes only from security info and is "" without it. Price, amount and code
        // are sent as typed in the view, unchecked here; submit runs checkEntrustInfo first.
        HashMap<String, String> params = new HashMap<>();
        params.put("entrust_bs", mCurEntrustBs);
        //根据市场获取股票账户
        params.put("exchange_type", mStockZhenQuanData == null ? "" : mStockZhenQuanData.optString("exchange_type"));
        params.put("stock_account", mCurrentStockAccount != null ? mCurrentStockAccount.getStock_account() : "");
        params.put("entrust_price", getView().getEntrustPrice());
        params.put("entrust_amount", getView().getEntrustAmount());
        params.put("stock_code", getView().getStockCode());
        return params;
    }

    @Override
    public boolean checkEntrustInfo() {
        // Checks in order: code present, then price above zero (only when a direction is set, so
        // "0.00" is rejected), then amount present. When all pass, checkWarnTips builds the
        // warnings and the method returns true; warnings do not block submission.
        String stockCode = getView().getStockCode();
        String entrustPrice = getView().getEntrustPrice();
        String entrustAmount = getView().getEntrustAmount();

        if (TextUtils.isEmpty(stockCode)) {
            getView().showDialogTips("请输入证券代码", -1);
            return false;
        } else if (("103".equals(mCurEntrustBs) || "102".equals(mCurEntrustBs)) && (TextUtils
                .isEmpty(entrustPrice) || DataFormatUtil.formatCommDouble
                (entrustPrice) <= 0)) {
            getView().showDialogTips("请输入委托价格", -1);
            return false;
        } else if (TextUtils.isEmpty(entrustAmount)) {
            getView().showDialogTips("请输入委托数量", -1);
            return false;
        } else {
            //股东账户号码
            String stockAccount = mCurrentStockAccount == null ? "" : mCurrentStockAccount
                    .getStock_account();
            //股东账号为空
            if (TextUtils.isEmpty(stockAccount)) {

            }
            checkWarnTips();
        }
        return true;
    }

    @Override
    public void checkWarnTips() {

        // Limits come from the quote bean scaled by trade decimals. If the bean or its limit is
        // missing, the limit stays 0, and a zero limit turns that price check off.
        String entrustPrice = getView().getEntrustPrice();
        String entrustAmount = getView().getEntrustAmount();
        double amount = DataFormatUtil.formatStringToDouble(entrustAmount);
        double price = DataFormatUtil.formatStringToDouble(entrustPrice);
        double limitDown = 0;
        try {
            limitDown = TextUtils.isEmpty(mCurStockFuzzy.getLimitDown()) ? 0 : DataFormatUtil
                    .formatStringToDoubleByPoint(mStockPoint,
                            mCurStockFuzzy.getLimitDown());
        } catch (Exception e) {
            e.printStackTrace();
        }
        double limitUp = 0;
        try {
            limitUp = TextUtils.isEmpty(mCurStockFuzzy.getLimitUp()) ? 0 : DataFormatUtil
                    .formatStringToDoubleByPoint(mStockPoint
                            , mCurStockFuzzy.getLimitUp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mTip = "";
            // 查询证券基础信息获取证券类型
            String stockType = "";
            // Stock type comes from security info, or else from the quote bean's getChaIsKCB
            // value.
            if (mStockZhenQuanData != null) {
                stockType = mStockZhenQuanData.optString("stock_type");
            } else if (mCurStockFuzzy != null) {
                stockType = mCurStockFuzzy.getChaIsKCB();
            }
            // Warnings are built only when a max-amount record exists. Amount over the max takes
            // precedence over the GEM single-order cap of 1,000,000. Example: a GEM buy of
            // 2,000,000 with max 3,000,000 gets the cap warning, then the closing text.
            if (mStockMaxTradeMumData != null) {
                String type = "";
                if (isBuy()) {
                    //买入
                    type = "买入";
                } else {
                    //卖出
                    type = "卖出";
                }
                double maxAmount = DataFormatUtil.formatStringToDouble(mStockMaxTradeMumData
                        .optString("stock_max_amount"));
                // 创业板股票盘后定价买卖单笔不大于100万股
                double gemLimitAmount = 1000000;

                boolean isGemStockType = StockInfoTool.isGemStockType(stockType);

                //检查委托数量是否大于可委托数量
                if (amount > maxAmount) {
                    mTip = String.format("温馨提示：最大可委托%s数量不足；", type);
                } else if (isGemStockType && amount > gemLimitAmount) {
                    mTip = "温馨提示：创业板股票盘后定价买卖单笔不得超过100万股；";
                }
                // A price warning is appended after any amount warning. The prefix is added only
                // when it is the first warning, and any warning ends with the closing text.
                if (limitUp != 0 && price > limitUp) {
                    mTip += TextUtils.isEmpty(mTip) ? "温馨提示：委托价格超过涨停价；" : "委托价格超过涨停价；";
                } else if (limitDown != 0 && price < limitDown) {
                    mTip += TextUtils.isEmpty(mTip) ? "温馨提示：委托价格低于跌停价；" : "委托价格低于跌停价；";
                }
                if (!TextUtils.isEmpty(mTip)) {
                    mTip += "强制委托可能失败";
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mTip = null;
        }
    }

    @Override
    public String getEntrustUnit() {
        // Unit name: the security info store_unit, or else a name derived from the quote stktype,
        // or else "股". calculateTotalPrice applies its ×10 rule only when this returns "手".
        String s = "";
        if (mStockZhenQuanData != null) {
            s = mStockZhenQuanData.optString("store_unit");
        }
        if (TextUtils.isEmpty(s) && mCurStockFuzzy != null && !TextUtils.isEmpty(mCurStockFuzzy
                .getStktype())) {
            s = StockInfoTool.getStockUnitName(mCurStockFuzzy.getStktype());
        }
        return TextUtils.isEmpty(s) ? "股" : s;
    }

    /**
     * Gives the confirm dialog its data. Every value is read when the dialog asks for it, so the
     * dialog shows the form as it is at that moment.
     */
    private class EntrustOrderAdapter implements EntrustConfirmDialog.EntrustConfirmData {
        @Override
        public CharSequence getTitle() {
            return getConfirmTitle();
        }

        @Override
        public CharSequence getClientName() {
            return TradeLogin.getTradeLoginAction().getAccountInfo(getAccountType()).optString("client_name");
        }

        @Override
        public CharSequence getStockAccount() {
            // Returns the login info's fund_account value.
            return TradeLogin.getTradeLoginAction().getAccountInfo(getAccountType()).optString("fund_account");
        }

        @Override
        public List<EntrustConfirmDialog.EntrustAttribute> getAttributes() {
            List<EntrustConfirmDialog.EntrustAttribute> attributes = new ArrayList<>();
            String stockName = getView().getStockName();
            String entrustPrice = getView().getEntrustPrice();
            // Empty name, code or price is replaced by the no-data string; the amount is shown as
            // typed.
            String string = getView().getViewContext().getString(R.string.tn_common_no_data);
            if (TextUtils.isEmpty(stockName)) stockName = string;
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券名称", stockName));
            String stockCode = getView().getStockCode();
            if (TextUtils.isEmpty(stockCode)) stockCode = string;
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("证券代码", stockCode));
            if (TextUtils.isEmpty(entrustPrice)) entrustPrice = string;
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托价格", entrustPrice));
            attributes.add(new EntrustConfirmDialog.EntrustAttribute("委托数量", getView().getEntrustAmount()));
            return attributes;
        }

        @Override
        public CharSequence getTips() {
            // May be null after a parse error in checkWarnTips, or empty when there is no warning.
            return mTip;
        }
    }
}
