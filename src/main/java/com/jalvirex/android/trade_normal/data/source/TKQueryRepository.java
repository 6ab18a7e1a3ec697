/*
 * Network-backed implementation of QuerySource, using a QueryApi client from NetWorkBuilder that
 * is configured with TradeNormalNetWorkFactory. Each callback method takes the same path: it calls
 * the matching req method, runs it on the io scheduler, observes on the Android main thread, and
 * subscribes a fresh TradeBaseDisposableSubscriber. That subscriber passes getResults() to
 * onSuccess, or the NetResultErrorException to onError. Every callback method accepts a null
 * callback, in which case the request still runs and its outcome is dropped. queryCapitalFlowList
 * is the exception: it returns the mapped Flowable without subscribing.
 */
package com.jalvirex.android.trade_normal.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.api.QueryApi;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.BusinessBean;
import com.jalvirex.android.trade_normal.data.bean.CapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.DeliveryBean;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_normal.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_normal.data.net.TradeNormalNetWorkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class TKQueryRepository implements QuerySource {

    /**
     * Built once in the constructor and reused for every query this object makes.
     */
    private final QueryApi mQueryApi;

    /**
     * Package-private: code outside this package cannot create one and reaches it through
     * QueryRepository's forwarding.
     */
    TKQueryRepository() {
        mQueryApi = new NetWorkBuilder().setNetFactory(new TradeNormalNetWorkFactory()).create(QueryApi.class);
    }

    /**
     * Fetches the revocation list. A new subscriber is created for each call, so overlapping calls
     * report independently to their own callbacks.
     */
    @Override
    public void queryRevocationList(final TKValueCallback<List<RevocationBean>> callback) {
        mQueryApi.reqRevocationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<RevocationBean>>() {
                    @Override
                    public void onNext(BaseResultBean<RevocationBean> data) {
                        // getResults() is passed straight through with no null or empty check
                        // here, so the callback sees exactly what the response parsing produced.
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }

                    // Only failures that the base subscriber delivers as NetResultErrorException
                    // arrive here; how other errors are routed depends on
                    // TradeBaseDisposableSubscriber.
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * Today's entrust list, with the same thread switch and callback handling as the revocation
     * query but with EntrustBean elements.
     */
    @Override
    public void queryTodayEntrustList(final TKValueCallback<List<EntrustBean>> callback) {
        mQueryApi.reqTodayEntrustList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<EntrustBean>>() {
                    // onFailed is declared before onNext here; the order of the overrides has no
                    // effect on which one fires.
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<EntrustBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * Today's deal list uses the same EntrustBean element type as today's entrust list, so callers
     * get the same bean fields for both; only the API call differs.
     */
    @Override
    public void queryTodayDealList(final TKValueCallback<List<EntrustBean>> callback) {
        mQueryApi.reqTodayDealList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<EntrustBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<EntrustBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * begin and end go to the API unchanged. This layer neither parses nor validates them, so a
     * malformed or reversed range is not caught before the request is sent.
     */
    @Override
    public void queryHistoryEntrustList(String begin, String end, final TKValueCallback<List<BusinessBean>> callback) {
        mQueryApi.reqHistoryEntrustList(begin, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<BusinessBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<BusinessBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * Same date-range handling as the history entrust query; the two differ only in the API call,
     * and both yield BusinessBean lists.
     */
    @Override
    public void queryHistoryDealList(String begin, String end, final TKValueCallback<List<BusinessBean>> callback) {
        mQueryApi.reqHistoryDealList(begin, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<BusinessBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<BusinessBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * Statement query over a date range, returning DeliveryBean rows and taking the same unchecked
     * begin and end strings.
     */
    @Override
    public void queryStatementList(String begin, String end, final TKValueCallback<List<DeliveryBean>> callback) {
        mQueryApi.reqStatementList(begin, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<DeliveryBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<DeliveryBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * Today's capital flow takes no date arguments and uses the HistoryCapitalFlowBean type,
     * matching the dated history query below.
     */
    @Override
    public void queryTodayCapitalFlowList(final TKValueCallback<List<HistoryCapitalFlowBean>> callback) {
        mQueryApi.reqTodayCapitalFlowList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<HistoryCapitalFlowBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<HistoryCapitalFlowBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * Dated counterpart of today's capital flow query; the dates are passed through unchanged.
     */
    @Override
    public void queryHistoryCapitalFlowList(String begin, String end, final TKValueCallback<List<HistoryCapitalFlowBean>> callback) {
        mQueryApi.reqHistoryCapitalFlowList(begin, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<HistoryCapitalFlowBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<HistoryCapitalFlowBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * type is passed on as given, so the values it accepts are those of the API; no check is made
     * here.
     */
    @Override
    public void queryPositionList(String type, final TKValueCallback<List<PositionBean>> callback) {
        mQueryApi.reqPositionList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<PositionBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<PositionBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * Convenience overload that fixes flag to "0" and delegates, so both overloads share one
     * request path and one style of callback handling.
     */
    @Override
    public void queryAssetsInfo(String moneyType, TKValueCallback<List<AssetsInfoBean>> callback) {
        queryAssetsInfo(moneyType, "0", callback);
    }

    /**
     * Full form: moneyType and flag go to the API unchanged, and a flag given here replaces the
     * "0" that the short overload would send.
     */
    @Override
    public void queryAssetsInfo(String moneyType, String flag, final TKValueCallback<List<AssetsInfoBean>> callback) {
        mQueryApi.reqAssetsInfo(moneyType, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<AssetsInfoBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<AssetsInfoBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * The params map is handed to the API as it is; this method adds nothing to it, so the
     * caller's entries alone decide the request parameters.
     */
    @Override
    public void queryStockLinkage(HashMap<String, String> params, final TKValueCallback<List<StockLinkageBean>> callback) {
        mQueryApi.reqStockLinkage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<StockLinkageBean>>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseResultBean<StockLinkageBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }
                });
    }

    /**
     * Unlike the other queries, this one does not subscribe. It returns a Flowable already set for
     * io execution and main-thread delivery, and no results arrive until the caller subscribes;
     * the caller also owns disposal.
     */
    @Override
    public Flowable<List<CapitalFlowBean>> queryCapitalFlowList(String beginDate, String endDate) {
        return mQueryApi.reqCapitalFlowList(beginDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<CapitalFlowBean>, List<CapitalFlowBean>>() {
                    @Override
                    public List<CapitalFlowBean> apply(BaseResultBean<CapitalFlowBean> result) throws Exception {
                        // If getResults() returns null, RxJava 2's map rejects it and the stream
                        // ends with an error instead of emitting a value.
                        return result.getResults();
                    }
                });
    }

}
