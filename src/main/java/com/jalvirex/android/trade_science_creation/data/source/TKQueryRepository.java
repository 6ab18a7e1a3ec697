/*
 * Fetches account query data through one QueryApi proxy built in the constructor: revocable
 * orders, entrusts and deals, statements, capital flows, positions, assets, stock linkage and
 * rights. Callback methods subscribe at once with the request on Schedulers.io(), then on the main
 * thread pass BaseResultBean.getResults() to the callback, or the raw JSONObject in the rights
 * query. The subscriber's onFailed is routed to onError. The Flowable methods return chains for
 * the caller to subscribe; the stock-linkage ones check error_no themselves and turn a non-zero
 * value into a NetResultErrorException error. No state besides the proxy is kept, so no method
 * relies on another having run first.
 */
package com.jalvirex.android.trade_science_creation.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_science_creation.data.bean.BusinessBean;
import com.jalvirex.android.trade_science_creation.data.bean.CapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.DeliveryBean;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_science_creation.data.bean.StockLinkageBean;
import com.jalvirex.android.trade_science_creation.data.net.TradeNormalNetWorkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unlike TKOrderRepository, the constructor is public, so code outside the package can create an
 * instance, each with its own QueryApi proxy.
 */
public class TKQueryRepository implements QuerySource {

    private final QueryApi mQueryApi;

    public TKQueryRepository() {
        mQueryApi = new NetWorkBuilder()
                .setNetFactory(new TradeNormalNetWorkFactory()).create(QueryApi.class);
    }

    @Override
    public void queryRevocationList(final TKValueCallback<List<RevocationBean>> callback) {
        // The fixed argument "1" is sent on every call; callers cannot change it through this
        // method.
        mQueryApi.reqRevocationList("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<RevocationBean>>() {
                    @Override
                    public void onNext(BaseResultBean<RevocationBean> data) {
                        // With a null callback the request still runs and its result is discarded;
                        // every callback method here checks for null this way.
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    @Override
    public void queryKCRevocationList(final TKValueCallback<List<RevocationBean>> callback) {
        // Calls reqKCRevocationList, which takes no arguments, instead of reqRevocationList; both
        // deliver RevocationBean lists.
        mQueryApi.reqKCRevocationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<RevocationBean>>() {
                    @Override
                    public void onNext(BaseResultBean<RevocationBean> data) {
                        if (callback != null) {
                            callback.onSuccess(data.getResults());
                        }
                    }

                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }

    @Override
    public void queryTodayEntrustList(final TKValueCallback<List<EntrustBean>> callback) {
        // onFailed is declared before onNext here and in the methods below; the order in which the
        // overrides are written has no effect on which one runs.
        mQueryApi.reqTodayEntrustList()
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

    @Override
    public void queryTodayDealList(final TKValueCallback<List<EntrustBean>> callback) {
        // Same flow as queryTodayEntrustList, but on reqTodayDealList; it also delivers
        // EntrustBean items.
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

    @Override
    public void queryHistoryEntrustList(String begin, String end, final TKValueCallback<List<BusinessBean>> callback) {
        // begin and end are passed through unchanged, with no format or order check here; for
        // example, a begin later than end is still sent as is.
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

    @Override
    public void queryHistoryDealList(String begin, String end, final TKValueCallback<List<BusinessBean>> callback) {
        // Calls reqHistoryDealList with the same unchecked date bounds and the same BusinessBean
        // result type as queryHistoryEntrustList.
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

    @Override
    public void queryStatementList(String begin, String end, final TKValueCallback<List<DeliveryBean>> callback) {
        // Date bounds are forwarded as in the history queries; the items come back as
        // DeliveryBean.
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

    @Override
    public void queryTodayCapitalFlowList(final TKValueCallback<List<HistoryCapitalFlowBean>> callback) {
        // The today variant takes no dates, yet it delivers the same HistoryCapitalFlowBean type
        // as queryHistoryCapitalFlowList.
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

    @Override
    public void queryHistoryCapitalFlowList(String begin, String end, final TKValueCallback<List<HistoryCapitalFlowBean>> callback) {
        // Delivers HistoryCapitalFlowBean through a callback, while queryCapitalFlowList below
        // uses reqCapitalFlowList, emits CapitalFlowBean and leaves subscription to the caller.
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

    @Override
    public void queryPositionList(String type, final TKValueCallback<List<PositionBean>> callback) {
        // type is forwarded as the first argument and the fixed "1" as the second, so only the
        // first varies from call to call.
        mQueryApi.reqPositionList(type, "1")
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

    @Override
    public void queryAssetsInfo(String moneyType, final TKValueCallback<List<AssetsInfoBean>> callback) {
        // Shortcut that fixes flag to "0"; calling the three-argument overload with "0" sends the
        // same request.
        queryAssetsInfo(moneyType, "0", callback);
    }

    @Override
    public void queryAssetsInfo(String moneyType, String flag, final TKValueCallback<List<AssetsInfoBean>> callback) {
        // moneyType and flag go to reqAssetsInfo unchanged, and results arrive as AssetsInfoBean
        // items.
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

    @Override
    public void queryKCAssetsInfo(String moneyType, String flag, String queryFlag, final TKValueCallback<List<AssetsInfoBean>> callback) {
        // Adds queryFlag and calls reqKCAssetsInfo instead; the results share the AssetsInfoBean
        // type with queryAssetsInfo.
        mQueryApi.reqKCAssetsInfo(moneyType, flag, queryFlag)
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

    @Override
    public void queryStockLinkage(HashMap<String, String> params, final TKValueCallback<List<StockLinkageBean>> callback) {
        // params is forwarded as the whole request argument map; nothing is added here, so the
        // caller must supply every field.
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

    @Override
    public void queryNormaTIRights(final TKValueCallback<JSONObject> callback) {
        // The reply is not wrapped in BaseResultBean: the JSONObject reaches the callback as is,
        // and no error_no check happens here, unlike the Flowable stock-linkage queries.
        mQueryApi.reqNormaTIRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<JSONObject>() {
                    @Override
                    public void onFailed(NetResultErrorException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onNext(JSONObject data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 资金流水
     */
    @Override
    public Flowable<List<CapitalFlowBean>> queryCapitalFlowList(String beginDate, String endDate) {

        // observeOn comes before map, so unwrapping getResults() runs on the main thread. The
        // returned chain is not subscribed; the caller must subscribe and keep the Disposable in
        // order to cancel it.
        return mQueryApi.reqCapitalFlowList(beginDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResultBean<CapitalFlowBean>, List<CapitalFlowBean>>() {
                    @Override
                    public List<CapitalFlowBean> apply(BaseResultBean<CapitalFlowBean> result) throws Exception {
                        return result.getResults();
                    }
                });
    }

    /**
     * 股票联动查询，error_no 非 0 时抛出异常
     */
    @Override
    public Flowable<JSONArray> queryStockLinkage(String stockCode, String entrustBs, String entrustPrice,
                                                 String exchangeType, String chaIsKCB) {

        // The current System.currentTimeMillis() is sent as a string in the sixth argument, so two
        // requests with identical inputs still differ in that value. map sits before observeOn, so
        // the error check runs off the main thread and only its outcome is delivered on the main
        // thread.
        return mQueryApi.reqStockLinkage(stockCode, entrustBs, entrustPrice, exchangeType, chaIsKCB, String.valueOf(System.currentTimeMillis()))
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, JSONArray>() {
                    @Override
                    public JSONArray apply(JSONObject jsonObject) throws Exception {
                        // optInt yields 0 when error_no is absent or not numeric, so such replies
                        // count as success; optString yields an empty string when error_info is
                        // missing.
                        int errorNo = jsonObject.optInt("error_no");
                        String errorInfo = jsonObject.optString("error_info");
                        if (errorNo != 0) {
                            // Throwing inside map ends the Flowable with this exception as its
                            // error; e.g. error_no -1 with error_info "E" produces a
                            // NetResultErrorException carrying "E" and -1, and no results are
                            // emitted.
                            throw new NetResultErrorException(errorInfo,errorNo);
                        }
                        // Only the results array is emitted; error_no, error_info and any other
                        // top-level fields are dropped once the check has passed.
                        return jsonObject.optJSONArray("results");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Flowable<JSONArray> queryStockLinkage(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String chaIsKCB, String stockAccount) {

        // Same as the five-argument overload, except that stockAccount is appended after the
        // timestamp; the error_no check and the thread placement are identical.
        return mQueryApi.reqStockLinkage(stockCode, entrustBs, entrustPrice, exchangeType, chaIsKCB, String.valueOf(System.currentTimeMillis()), stockAccount)
                .subscribeOn(Schedulers.io())
                .map(new Function<JSONObject, JSONArray>() {
                    @Override
                    public JSONArray apply(JSONObject jsonObject) throws Exception {
                        int errorNo = jsonObject.optInt("error_no");
                        String errorInfo = jsonObject.optString("error_info");
                        if (errorNo != 0) {
                            throw new NetResultErrorException(errorInfo,errorNo);
                        }
                        return jsonObject.optJSONArray("results");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }
}
