/*
 * Drives the stock detail screen: it loads quotes for three bottom indices, rotates them in a
 * flipper, subscribes to live pushes for the current stock and passes push data on to the view and
 * to a push-analysis helper. Index quotes arrive from three paths: the one-off request in
 * sendBottomIndexRequest, the timer refresh set up in init, and mIndexQuotaObserver. All three
 * feed showIndexData, which fills mBottomIndexData and mBottomIndexDataKeys for the flipper to
 * read. init must run before onResume, onPause or isAddedOptional, because it creates
 * timerRefreshTask and optionalModule. onResume subscribes pushes and onPause cancels them;
 * onDestroy stops the flipper and clears the RxJava subscriptions.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.detailsfragments;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.push.OnTkPushCallback;
import com.android.jalvirex.framework.push.PushRequestService;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.drateto.core.OrderQuantityItem;
import com.drateto.core.QuoteItem;
import com.drateto.core.response.QuoteResponse;
import com.jalvirex.android.aqf.base.module.BaseModule;
import com.jalvirex.android.aqf.bean.DealDetailsBean;
import com.jalvirex.android.aqf.bean.fieldBean.BaseFieldBean;
import com.jalvirex.android.aqf.bean.fieldBean.StockFieldBean;
import com.jalvirex.android.aqf.requests.push.OnSzyPushCallback;
import com.jalvirex.android.aqf.requests.push.SzyPushRequestService;
import com.jalvirex.android.aqf.utils.DLOG;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.StockTypeUtils;
import com.jalvirex.android.aqf.utils.TimerRefreshTask;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.LimitCompositeDisposable;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.module.BasePanKouModuleImpl;
import com.jalvirex.android.quotation.utils.cache.DetailStateCache;
import com.jalvirex.android.quotation.utils.factory.ServicesModuleFactory;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;
import com.jalvirex.android.view.quotationchartviews.bean.TimeSharingBean;
import com.jalvirex.android.view.quotationchartviews.util.IPushAnalysisUtils;
import com.jalvirex.framework.support.mvp.TkMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * @功能描述: 详情 Presenter 业务实现层
 */

public class StockDetailsPresenter extends TkMvpPresenter<StockDetailsFragmentTaskContract.FragmentView> implements StockDetailsFragmentTaskContract.FragmentAction {
    /**
     * Log tag for the push-registration messages written through DLOG.
     */
    private final String TAG = "StockDetailsPresenter";

    /** 获取盘口数据service */
    private BasePanKouModuleImpl mPanKouService = null;

    /** 大盘行情数据*/
    private LinkedHashMap<String, StockFieldBean> mBottomIndexData = new LinkedHashMap<>();
    /** 大盘key*/
    private ArrayList<String> mBottomIndexDataKeys = new ArrayList<>();

    /** 默认根据市场选择的指数Code */
    private String mSelectIndexCode = "000001";
    /** 默认根据市场选择的指数Market */
    private String mSelectIndexMarket = "SH";
    /** 默认根据市场选择的指数昨收 */
    private double mSelectIndexYestClose = 0d;

    /** 盘口数据*/
    private final int[] panKouFields = {2, 1, 12, 3, 23, 24, 22, 21};

    /**rxjava回收站*/
    private LimitCompositeDisposable disposable = new LimitCompositeDisposable();

    /** 独有工具*/
    private TimerRefreshTask timerRefreshTask;
    /**
     * Created only in initOther while a view is attached, so every push path checks it for null
     * before use.
     */
    private IPushAnalysisUtils pushAnalysisUtils;

    //当前数据源类型
    protected int sourceType;

    /**
     * The flipper timer is held apart from disposable so startFlipper can tell whether one is
     * already running, which keeps at most one alive, and so stopFlipper can dispose it on its
     * own.
     */
    private Disposable noticeTimer;
    /**
     * Starts at -1 so the first timer tick raises it to 0 and shows the first stored index key.
     */
    private int selectIndex = -1;

    /**
     * Lets a module hand over a Flowable of index quotes; each emitted list is merged into the
     * bottom index map through showIndexData, the same as the request and timer paths.
     */
    private final BaseModule.RefreshDataObserver mIndexQuotaObserver = new BaseModule.RefreshDataObserver() {
        @SuppressLint("CheckResult")
        @Override
        public void refresh(int pushId, @NonNull Flowable flowable) {
            // The subscription is tracked in disposable so that onDestroy's clear() cancels it;
            // the error consumer does nothing, so a failed stream leaves the current index data as
            // it is.
            disposable.add(flowable
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new io.reactivex.functions.Consumer<ArrayList<StockFieldBean>>() {
                        @Override
                        public void accept(ArrayList<StockFieldBean> stockFieldBeans) {
                            showIndexData(stockFieldBeans);
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    })
            );
        }
    };

    /**
     * Used for the subscriptions taken when sourceType is 1; cancelPush cancels it together with
     * the SZY service.
     */
    private PushRequestService pushRequestService = new PushRequestService();

    //LV2推送请求
    private SzyPushRequestService szyPushRequestService = new SzyPushRequestService();

    /** 是否支持指数滚动*/
    private boolean isNeedIndexScroll = Boolean.valueOf(QuotationConfigUtils.getConfigValue("NEED_DETAIL_INDEX_SCROLL"));

    /**
     * Optional second listener for SZY pushes; it receives only pushes that passed checkLV2PushID,
     * and it gets them after the view does.
     */
    private SzyDetailSubRequestCallback mSzyDetailSubRequestCallback;

    /**
     * Must be called before the lifecycle methods, since timerRefreshTask and optionalModule are
     * only assigned here. Calling it again keeps the existing pan-kou service but replaces the
     * timer task and its observer.
     */
    public void init() {
        //初始化盘口数据service
        if (mPanKouService == null) {
            // Built once through the factory with argument 9 and cast to BasePanKouModuleImpl,
            // because getPanKouData, getRefreshFlowAble and isRefresh are used on it directly.
            mPanKouService = (BasePanKouModuleImpl) ServicesModuleFactory.getInstance().createPanKouModule(9);
        }
        optionalModule = OptionalModuleImpl.getInstance();
        // Read once per init; sendDetailSubRequest uses it to choose its push branches, with 2
        // adding the SZY subscription and 1 taking the other push service.
        sourceType = DataSource.getInstance().getSourceType();
        //定时刷新
        timerRefreshTask = new TimerRefreshTask();
        // Each timer tick is decided by this observer: it never intercepts a tick, forces a
        // refresh for NDO stock types, and otherwise leaves the decision to the pan-kou service.
        timerRefreshTask.addTimerRefreshObserver(new TimerRefreshTask.OnTimeRefreshObserver() {
            @Override
            public boolean onInterceptAutoRefresh(long timeMs) {
                return false;
            }

            @Override
            public boolean isForceRefresh() {
                // Calls getView() without checking hasViewSubscribers, so a view must be attached
                // while the timer runs.
                return StockTypeUtils.isNDO(getView().getStockType());
            }

            @Override
            public boolean isAutoRefresh(long timeMs) {
                return mPanKouService.isRefresh(timeMs);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onAutoRefresh(long refreshTime) {
                // Re-fetches with request type 7, the same as sendBottomIndexRequest, so refreshed
                // quotes replace the stored entries under the same market+code keys.
                disposable.add(mPanKouService.getRefreshFlowAble(7)
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribe(new io.reactivex.functions.Consumer<ArrayList<StockFieldBean>>() {
                            @Override
                            public void accept(ArrayList<StockFieldBean> stockFieldBeans) {
                                showIndexData(stockFieldBeans);
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        }));
            }

        });
    }

    /**
     * 初始化其它
     */
    @Override
    public void initOther() {
        // The helper is built from the view's market, code and numeric type, so it can only be
        // created while a view is attached.
        if (hasViewSubscribers()) {
            pushAnalysisUtils = IPushAnalysisUtils.createIPushAnalysisUtils(getView().getStockMarket(), getView().getStockCode(), StockTypeUtils.type2int(getView().getStockType()));
            // Registers this presenter as the data callback of the helper.
            pushAnalysisUtils.setDataCallBack(this);
        }
    }

    @Override
    public boolean isNeedBottomIndexView() {
        // Does not check for an attached view; sendBottomIndexRequest checks hasViewSubscribers
        // before calling it.
        return StockTypeUtils.isNeedPopIndexChart(getView().getStockType());
    }

    @Override
    public void resetBottomIndexSelect() {
        // With scrolling on, the flipper cycles through all three indices, so the selection always
        // resets to SH 000001 with a yesterday close of 0 and the market-based choice is skipped.
        if (isNeedIndexScroll) {
            mSelectIndexCode = "000001";
            mSelectIndexMarket = "SH";
            mSelectIndexYestClose = 0d;
            return;
        }
        if (!hasViewSubscribers()) {
            return;
        }

        // Stocks that StockTypeUtils.isCYB accepts, and the SZ399006 index itself, select SZ
        // 399006; for example market "sz" with code "399006" gives "sz399006", which still matches
        // because the comparison ignores case.
        if (StockTypeUtils.isCYB(getView().getStockType(), getView().getSubType()) || ("SZ399006".equalsIgnoreCase(getView().getStockMarket() + getView().getStockCode()))) {
            mSelectIndexMarket = "SZ";
            mSelectIndexCode = "399006";
            mSelectIndexYestClose = 0d;
        } else {
            // Other SH stocks select 000001 and other SZ stocks select 399001; any other market
            // keeps the previous selection unchanged.
            if ("SH".equalsIgnoreCase(getView().getStockMarket())) {
                mSelectIndexMarket = "SH";
                mSelectIndexCode = "000001";
                mSelectIndexYestClose = 0d;
            } else if ("SZ".equalsIgnoreCase(getView().getStockMarket())) {
                mSelectIndexMarket = "SZ";
                mSelectIndexCode = "399001";
                mSelectIndexYestClose = 0d;
            }
        }
    }

    /**
     * 发送指数数据请求
     */
    @SuppressLint("CheckResult")
    @Override
    public void sendBottomIndexRequest() {
        // Runs only when a view is attached and the stock type shows the bottom index view; init
        // runs lazily if the pan-kou service has not been built yet.
        if (hasViewSubscribers() && isNeedBottomIndexView()) {
            if(mPanKouService == null){
                init();
            }
            BasePanKouModuleImpl.PanKouModuleParameter parameter = new BasePanKouModuleImpl.PanKouModuleParameter();
            // All three indices are asked for in one call as market:code pairs joined by "|"; they
            // produce the three keys the flipper waits for before rotating.
            parameter.setStockCodes("SH:000001|SZ:399001|SZ:399006");
            parameter.setFields(panKouFields);
            // Results are merged by showIndexData, which also starts or refreshes the flipper.
            disposable.add(mPanKouService.getPanKouData(7, parameter)
                    .observeOn(SchedulerProvider.getInstance().ui())
                    .subscribe(new io.reactivex.functions.Consumer<ArrayList<StockFieldBean>>() {
                                   @Override
                                   public void accept(ArrayList<StockFieldBean> stockFieldBeans) {
                                       showIndexData(stockFieldBeans);
                                   }
                               }, new io.reactivex.functions.Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) {
                                   }
                               }
                    )
            );
        }
    }

    /**
     * 设置LV2推送回调函数（用于其他页面接收LV2推送数据使用）
     * @param callback 回调函数
     */
    public void setSzyDetailSubRequestCallback(SzyDetailSubRequestCallback callback) {
        // Only one extra listener is kept: a new call replaces the old one, and passing null stops
        // the forwarding.
        this.mSzyDetailSubRequestCallback = callback;
    }

    /**
     * 发送推送请求
     */
    @Override
    public void sendDetailSubRequest() {
        // The SZY subscription is taken for level-2 display types or when sourceType is 2; a
        // level-2 type with sourceType 1 gets both this subscription and the one below.
        if (hasViewSubscribers() && (StockTypeUtils.isLevel2Show(getView().getStockType()) || sourceType == 2)) {
            DLOG.i(TAG, "-----行情注册LV2推送----" + getView().getStockMarket() + getView().getStockCode());
            //构建推送请求code
            ArrayList<String> pushInfoList = new ArrayList<>();
            // The key is the stock code, a dot, and the SZY market; for example code 600000 with
            // market "SH" gives "600000.SH".
            String szyCode = getView().getStockCode() + "." + getView().getSzyStockMarket();
            pushInfoList.add(szyCode);
            //发送推送请求，添加交易级推送回调
            szyPushRequestService.sendSubRequest(pushInfoList, new OnSzyPushCallback() {
                @Override
                public void push(QuoteItem quoteItem, ArrayList<OrderQuantityItem> buyItems, ArrayList<OrderQuantityItem> sellItems) {
                    // Pushes can arrive after the view has detached, so they are dropped then, as
                    // are empty quotes.
                    if (!hasViewSubscribers() || quoteItem == null) {
                        return;
                    }
                    // Drops pushes for other securities: the id must equal the code, a dot and the
                    // lowercased SZY market. For code 600000 with market "SH", "600000.sh" passes,
                    // while "600000.SH" and "000001.sz" are rejected.
                    if (checkLV2PushID(quoteItem.id, getView().getStockCode() + "." + getView().getSzyStockMarket().toLowerCase())) {
                        return;
                    }
                    // The helper gets every matching push, but the view gets it only for level-2
                    // display types; with sourceType 2 and any other type, only the helper and the
                    // extra listener see it.
                    if (!ObjectUtil.isNUll(pushAnalysisUtils)) {
                        pushAnalysisUtils.push(quoteItem, buyItems, sellItems);
                    }
                    if (hasViewSubscribers()) {
                        if (StockTypeUtils.isLevel2Show(getView().getStockType())) {
                            getView().push(quoteItem, buyItems, sellItems);
                        }
                    }
                    //除盘口详情外，其他使用LV2推送的地方的回调
                    if (mSzyDetailSubRequestCallback != null) {
                        mSzyDetailSubRequestCallback.onPushCallback(quoteItem, buyItems, sellItems);
                    }
                }

                @Override
                public void pushHttp(QuoteResponse response) {
                    // The HTTP snapshot path has no id check; the view gets the response first and
                    // the helper second.
                    if (hasViewSubscribers()) {
                        getView().pushHttp(response);
                    }
                    if (!ObjectUtil.isNUll(pushAnalysisUtils)) {
                        pushAnalysisUtils.pushHttp(response);
                    }
                }
            });
        }
        // getView() is used here without checking hasViewSubscribers, so this branch needs a view
        // to be attached.
        if (sourceType == 1) {
            String stockCode = getView().getStockCode();
            String stockType = getView().getStockType();
            // QH types subscribe by their bare code through their own request, so getPushInfoList
            // is not used here.
            if (StockTypeUtils.isQH(stockType)) {
                ArrayList<String> qqStockKeys = new ArrayList<String>();
                qqStockKeys.add(stockCode);
                pushRequestService.sendSubQQQHRequest(qqStockKeys, new OnTkPushCallback() {
                    @Override
                    public void pushQuotationData(int pushId, @NonNull JSONObject quotationPrice) {
                        if (!ObjectUtil.isNUll(pushAnalysisUtils)) {
                            pushAnalysisUtils.pushQuotationData(pushId, quotationPrice);
                        }
                        // Only pushes with id 10000 that carry mStockCode are index quotes. They
                        // are posted to the framework handler, and the check for an attached view
                        // is repeated when the post runs, because the view may have detached in
                        // the meantime.
                        if (quotationPrice.has("mStockCode") && pushId == 10000) {
                            JalvirexInitializer.getInstance().getHandler().post(() -> {
                                if (hasViewSubscribers()) {
                                    getView().pushIndexQuotes(quotationPrice.optString("mStockCode"), quotationPrice);
                                }
                            });
                        }
                    }

                });
            } else {
                // A null or empty list means no view was attached or the code, market or type was
                // empty, and in that case nothing is subscribed.
                ArrayList<String> pushInfoList = getPushInfoList();
                if (pushInfoList != null && pushInfoList.size() > 0) {
                    pushRequestService.sendSubRequest(pushInfoList, new OnTkPushCallback() {
                        @Override
                        public void pushQuotationData(int pushId, @NonNull JSONObject quotationPrice) {
                            // Payloads with pushType 10037 are cached as raw JSON text under their
                            // mStockCode in DetailStateCache before the helper and index handling
                            // run.
                            if (quotationPrice.optInt("pushType") == 10037) {
                                String pushMarketCode = quotationPrice.optString("mStockCode");
                                DetailStateCache.getInstance().putAddChartPointDatas(pushMarketCode, quotationPrice.toString());

                            }

                            if (!ObjectUtil.isNUll(pushAnalysisUtils)) {
                                pushAnalysisUtils.pushQuotationData(pushId, quotationPrice);
                            }
                            if (quotationPrice.has("mStockCode") && pushId == 10000) {
                                JalvirexInitializer.getInstance().getHandler().post(() -> {
                                    if (hasViewSubscribers()) {
                                        getView().pushIndexQuotes(quotationPrice.optString("mStockCode"), quotationPrice);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 取消推送请求
     */
    public void cancelPush() {
        // Both services are always cancelled, whichever one actually subscribed.
        pushRequestService.cancelSubscribe();
        szyPushRequestService.cancelSubscribe();
    }


    //发送的请求
    @SuppressWarnings("ConstantConditions")
    private ArrayList<String> getPushInfoList() {
        // 构建推送请求code
        ArrayList<String> pushInfoList = new ArrayList<>();
        // null, rather than an empty list, signals that no subscription can be built; the caller
        // checks for both.
        if (!hasViewSubscribers()) {
            pushInfoList = null;
            return pushInfoList;
        }
        String stockCode = getView().getStockCode();
        String stockMarket = getView().getStockMarket();
        String stockType = getView().getStockType();
        if (TextUtils.isEmpty(stockCode) || TextUtils.isEmpty(stockMarket) || TextUtils.isEmpty(stockType)) {
            pushInfoList = null;
            return pushInfoList;
        }
        DLOG.i(TAG, "-----行情注册LV1推送----" + stockMarket + stockCode);

        int mTypeInt = StockTypeUtils.type2int(stockType);

        // QH codes are subscribed here directly through SubscribePrice, and the list also returns
        // the bare code.
        if (StockTypeUtils.isQH(stockType)) {
            pushInfoList.add(stockCode);
            //注册推送
            SubscribePrice.sendSubQQQHRequest(pushInfoList);
        } else if (StockTypeUtils.isHK(stockType)) {
            //港股：订阅指数，并将代码补齐到8位后订阅
            pushInfoList.add("TS000004");
            // HK codes are padded with NUL characters to eight characters; for example "700"
            // becomes "700" followed by five '\0'. Codes of eight or more characters are left as
            // they are.
            StringBuilder stringBuilder = new StringBuilder(stockCode);
            while (stringBuilder.length() < 8) {
                stringBuilder.append("\0");
            }
            pushInfoList.add(stringBuilder.toString());
        } else {
            //订阅指数
            if (mTypeInt == 7) {
                pushInfoList.add("TS000001");
            } else if (mTypeInt == 15) {
                pushInfoList.add("TS000002");
            }

            //满足条件时分别添加指数: 399001 / 399006 / 000001
            if (!StockTypeUtils.isHK(getView().getStockType()) && !StockTypeUtils.isGGT(getView().getStockType()) && !StockTypeUtils.isfound(getView().getStockType())
                    && !StockTypeUtils.isThird(getView().getStockType())
                    && !StockTypeUtils.isbond(getView().getStockType()) && !StockTypeUtils.isNDO(stockType)) {
                pushInfoList.add("SZ399001");
                pushInfoList.add("SZ399006");
                pushInfoList.add("SH000001");
            }
            // GGT keys insert a "0" between market and code; for example market "HK" with code
            // "0700" gives "HK00700". The contains checks stop a stock that is itself one of the
            // indices, such as SH000001, from being added twice.
            if (StockTypeUtils.isGGT(stockType)) {
                String market_code_gg = stockMarket + "0" + stockCode;
                if (!pushInfoList.contains(market_code_gg)) {
                    pushInfoList.add(market_code_gg);
                }
            } else
                if (!StockTypeUtils.isNDO(stockType) && !StockTypeUtils.isBk(stockType)) {
                    String market_code = stockMarket + stockCode;
                    if (!pushInfoList.contains(market_code)) {
                        pushInfoList.add(market_code);
                    }
                }
        }
        return pushInfoList;
    }


    private OptionalModuleImpl optionalModule;

    @Override
    public Boolean isAddedOptional(String market, String code, String stockType) {
        // optionalModule is assigned only in init, so init must run first.
        return optionalModule.isAddedOptional(market, code, stockType);
    }


    /**
     * Only stops the push-analysis helper; the RxJava subscriptions in disposable stay until
     * onDestroy.
     */
    private void cleanDisposable() {
        if (pushAnalysisUtils != null) {
            pushAnalysisUtils.onStop();
        }
    }


    /**
     * 在显示指数数据时启动轮播
     */
    @Override
    public void startFlipper() {
        // With scrolling on, a timer ticks at once and then every 5 seconds; if one is still
        // running, this call does nothing.
        if (isNeedIndexScroll) {
            if (noticeTimer == null || noticeTimer.isDisposed()) {
                noticeTimer = Flowable.interval(0, 5, TimeUnit.SECONDS)
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribeWith(new DisposableSubscriber<Long>() {

                            @Override
                            public void onNext(Long aLong) {


                                // Cycles through 0, 1, 2: from -1 the first tick gives 0, and
                                // after 2 the next tick gives 3 % 3 = 0.
                                selectIndex++;

                                selectIndex = selectIndex % 3;

                                // Rotation waits until all three indices are stored; the keys
                                // follow their first-arrival order, so a response ordered
                                // SH000001, SZ399001, SZ399006 is shown in that order.
                                if (mBottomIndexData.size() == 3) {
                                    // The timer stops itself once no view is attached.
                                    if (!hasViewSubscribers() && noticeTimer != null) {
                                        noticeTimer.dispose();
                                    } else {
                                        if (hasViewSubscribers()) {
                                            getView().moveNextFlipper(mBottomIndexData.get(mBottomIndexDataKeys.get(selectIndex)));
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        } else if (hasViewSubscribers()) {
            // Without scrolling, the selected index is shown by its market+code key; this passes
            // null if that index has not loaded yet.
            getView().moveNextFlipper(mBottomIndexData.get(mSelectIndexMarket + mSelectIndexCode));
        }

    }

    /** 关闭轮播*/
    @Override
    public void stopFlipper() {
        // Disposes the flipper only when it is still running, so repeated calls are harmless.
        if (noticeTimer != null && !noticeTimer.isDisposed()) {
            boolean isRemove = false;
            if (!isRemove) {
                noticeTimer.dispose();
            }
        }
    }

    /**
     * 获取底部的 index 数据
     */
    @Override
    public LinkedHashMap<String, StockFieldBean> getIndexBottomData() {
        // Returns the live map rather than a copy, so the caller sees later updates and any change
        // it makes affects the flipper.
        return mBottomIndexData;
    }


    @Override
    public void onResume() {
        // Needs an attached view and a prior init, since getView() and timerRefreshTask are used
        // without checks.
        DLOG.i("   ===== detail presenter  onResume ====   getStockCode:" + getView().getStockCode());
        timerRefreshTask.start();
        // Pushes are subscribed again on every resume, matching the cancelPush in onPause.
        sendDetailSubRequest();
    }

    @Override
    public void onPause() {
        DLOG.i("   ===== detail presenter  onPause ====   getStockCode:" + getView().getStockCode());
        // Pauses the timer, cancels both push subscriptions, then stops the analysis helper.
        timerRefreshTask.pause();
        cancelPush();
        cleanDisposable();
    }

    @Override
    public void onRelease() {
        // After this call timerRefreshTask is null, so onResume or onPause need init to run again
        // first.
        timerRefreshTask.destroy();
        timerRefreshTask = null;
    }

    @Override
    public void onDestroy() {
        // The flipper timer is not in disposable, so it must be disposed separately before the
        // clear.
        stopFlipper();
        // clear() cancels the tracked subscriptions but keeps the container usable.
        disposable.clear();
        pushRequestService = null;
    }

    @Override
    public String getIndexStockCode() {
        return mSelectIndexCode;
    }

    @Override
    public String getIndexStockMarket() {
        return mSelectIndexMarket;
    }

    @Override
    public void setIndexStockCode(String code) {
        mSelectIndexCode = code;
    }

    @Override
    public void setIndexStockMarket(String market) {
        mSelectIndexMarket = market;
    }

    /**
     * Stored with the selected code and market; resetBottomIndexSelect sets it back to 0.
     */
    @Override
    public void setIndexStockYestClose(double yestClose) {
        mSelectIndexYestClose = yestClose;
    }

    @Override
    public boolean isNeedIndexScroll() {
        return isNeedIndexScroll;
    }

    /**
     * Merges quotes by market+code: a new key is appended once, which keeps the rotation order
     * stable, and an existing entry is replaced. An empty list changes nothing and does not touch
     * the flipper.
     */
    private void showIndexData(@NonNull ArrayList<StockFieldBean> data) {
        if (data.size() > 0) {
            for (StockFieldBean bean : data) {
                String key = bean.getMarket() + bean.getStockCode();
                if (!mBottomIndexDataKeys.contains(key)) mBottomIndexDataKeys.add(key);
                mBottomIndexData.put(key, bean);
            }
            // Does nothing while a scroll timer runs; without scrolling it shows the selected
            // index again with the fresh data.
            startFlipper();
        }
    }


    public boolean isNormalTrade() {
        // Returns false when no view is attached.
        return hasViewSubscribers() && getView().isNormalTrade();
    }


    /**
     * 判断推送是否不属于当前股票（id 或代码为空，或两者不一致时返回 true）
     */
    private boolean checkLV2PushID(String id, String codeMarket) {
        // true means reject; for id "600000.sh" against "600000.sh" the result is false, and for
        // an empty id it is true.
        return TextUtils.isEmpty(id) || TextUtils.isEmpty(codeMarket) || !id.equals(codeMarket);
    }

    @Override
    public TimeSharingBean getTimeShareBean() {
        // This and the similar methods below return null, 0 or nothing when no view is attached,
        // so helper callbacks after detach are harmless.
        return hasViewSubscribers() ? getView().getTimeShareBean() : null;
    }

    @Override
    public DealDetailsBean getDealBean() {
        return hasViewSubscribers() ? getView().getDealBean() : null;
    }

    @Override
    public DealDetailsBean getDetailsBean() {
        return hasViewSubscribers() ? getView().getDetailsBean() : null;
    }

    @Override
    public SimpleChartView getPushSimpleChartView() {
        return hasViewSubscribers() ? getView().getPushSimpleChartView() : null;
    }

    @Override
    public boolean isAllowPushDetails() {
        // Unlike the other methods, this defaults to true when no view is attached.
        return !hasViewSubscribers() || getView().isAllowPushDetails();
    }

    @Override
    public void showDetailsData(int pushId, DealDetailsBean detailsBean) {
        if (hasViewSubscribers()) {
            getView().showDetailsData(pushId, detailsBean);
        }
    }

    @Override
    public void updateDetailsUi(int pushId) {
        if (hasViewSubscribers()) {
            getView().updateDetailsUi(pushId);
        }
    }

    @Override
    public BaseFieldBean getBaseFieldBean() {
        return hasViewSubscribers() ? getView().getBaseFieldBean() : null;
    }

    @Override
    public double getLastPrice() {
        return hasViewSubscribers() ? getView().getLastPrice() : 0;
    }

    @Override
    public int getPushServiceType() {
        return hasViewSubscribers() ? getView().getPushServiceType() : 0;
    }

    @Override
    public void onChartRefresh() {
        if (hasViewSubscribers()) {
            getView().onChartRefresh();
        }
    }

    @Override
    public void showPanKouData(int pushId, BaseFieldBean fieldBean) {
        if (hasViewSubscribers()) {
            getView().showPanKouData(pushId, fieldBean);
        }
    }

    @Override
    public void showServiceTime(int pushId, String serviceTime) {
        if (hasViewSubscribers()) {
            getView().showServiceTime(pushId, serviceTime);
        }
    }

    /**
     * Implemented by pages other than the detail view that want SZY pushes, and registered through
     * setSzyDetailSubRequestCallback.
     */
    public interface SzyDetailSubRequestCallback {
        void onPushCallback(QuoteItem quoteItem, ArrayList<OrderQuantityItem> buyItems, ArrayList<OrderQuantityItem> sellItems);
    }
}
