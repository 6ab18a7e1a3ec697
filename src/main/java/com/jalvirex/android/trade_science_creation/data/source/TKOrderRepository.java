/*
 * Sends order actions (cancellations, entrust submissions and price requests) through one OrderApi
 * proxy that is built in the constructor and shared by every method. Each callback-style method
 * subscribes at once and runs the request on Schedulers.io(). It delivers on the Android main
 * thread, passing results to the TKCallback or TKValueCallback when one is given and routing the
 * subscriber's onFailed to its onError. The two Flowable-returning methods instead hand back an
 * unsubscribed chain that reduces the reply to a single string, leaving subscription and disposal
 * to the caller. Entrust and price replies are repackaged so the server's error_info arrives as
 * the tip of a one-element list.
 */
package com.jalvirex.android.trade_science_creation.data.source;

import android.text.TextUtils;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.interfaces.TKCallback;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_science_creation.data.bean.RevocationResultBean;
import com.jalvirex.android.trade_science_creation.data.net.TradeNormalNetWorkFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The only field is the API proxy, so no per-request state is carried between calls; each request
 * gets its own anonymous subscriber.
 */
public class TKOrderRepository implements OrderSource {

    /**
     * Assigned once in the constructor and never replaced; every request method goes through this
     * proxy.
     */
    private final OrderApi mOrderApi;

    /**
     * Package-private, so only classes in this package can create an instance; the OrderApi proxy
     * is produced by NetWorkBuilder configured with TradeNormalNetWorkFactory.
     */
    TKOrderRepository() {
        mOrderApi = new NetWorkBuilder()
                .setNetFactory(new TradeNormalNetWorkFactory()).create(OrderApi.class);
    }

    /**
     * 正常撤单
     */
    @Override
    public void submitRevocation(String entrustNo, String exchangeType, String stock_account, final TKCallback callback) {
        // No handle to the subscriber is kept, so this method gives the caller no way to cancel
        // the request. The RevocationResultBean payload is ignored: success only means that onNext
        // was reached.
        mOrderApi.reqRevocation(entrustNo, exchangeType, stock_account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<RevocationResultBean>>() {
                    @Override
                    public void onNext(BaseResultBean<RevocationResultBean> data) {
                        // A null callback is allowed: the request is still sent but its outcome is
                        // dropped, and every callback method in this class follows that rule.
                        if (callback != null) {
                            callback.onSuccess();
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

    /**
     * 重新包装
     */
    @Override
    public void submitKCRevocation(String entrustNo, String exchangeType, String stock_account, final TKValueCallback<List<RevocationResultBean>> callback) {
        // Calls reqHengShengRevocation instead of reqRevocation, and unlike submitRevocation it
        // passes the result list from the response on to the callback.
        mOrderApi.reqHengShengRevocation(entrustNo, exchangeType, stock_account).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<RevocationResultBean>>() {
                    @Override
                    public void onNext(BaseResultBean<RevocationResultBean> data) {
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

    /**
     *重新包装
     */
    @Override
    public void submitNormalRevocation(String entrustNo, String exchangeType, String stock_account, final TKValueCallback<List<RevocationResultBean>> callback) {
        // Same endpoint and arguments as submitRevocation; the only difference is that the
        // RevocationResultBean list reaches the callback instead of being discarded.
        mOrderApi.reqRevocation(entrustNo, exchangeType, stock_account).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<RevocationResultBean>>() {
                    @Override
                    public void onNext(BaseResultBean<RevocationResultBean> data) {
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

    /**
     * Callback form of the entrust submission: it subscribes immediately and reports through the
     * callback, while the Flowable overload below sends the same request but leaves subscribing to
     * the caller.
     */
    @Override
    public void submitEntrust(HashMap<String, String> params, final TKValueCallback<List<EntrustResultBean>> callback) {
        // observeOn is placed before map, so the repackaging function below runs on the main
        // thread rather than on the io thread.
        mOrderApi.reqEntrust(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseJsonbean, BaseResultBean<EntrustResultBean>>() {
                    @Override
                    public BaseResultBean<EntrustResultBean> apply(BaseJsonbean baseJsonbean) throws Exception {
                        // Only error_info is read from the reply; no other field of BaseJsonbean
                        // reaches the caller.
                        String error_info = baseJsonbean.getError_info();

                        // Builds a result holding exactly one EntrustResultBean whose tip is
                        // whatever error_info holds, so onSuccess always gets a one-element list;
                        // for example, a reply with error_info "X" becomes a list of one bean with
                        // tip "X".
                        BaseResultBean<EntrustResultBean> result = new BaseResultBean<>();
                        ArrayList<EntrustResultBean> results = new ArrayList<>();
                        EntrustResultBean bean = new EntrustResultBean();
                        bean.setTip(error_info);
                        results.add(bean);
                        result.setResults(results);
                        return result;
                    }
                }).subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<EntrustResultBean>>() {
            @Override
            public void onNext(BaseResultBean<EntrustResultBean> data) {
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
    public Flowable<String> submitEntrust(HashMap<String, String> params) {
        // Returns without subscribing, so the caller must subscribe and dispose. Here map sits
        // between subscribeOn and observeOn, so the extraction runs off the main thread and only
        // the resulting string is delivered on the main thread.
        return mOrderApi.reqEntrust(params).subscribeOn(Schedulers.io())
                .map(new Function<BaseJsonbean, String>() {
                    @Override
                    public String apply(BaseJsonbean baseJsonbean) throws Exception {
                        // Emits only error_info, and the rest of the reply is dropped.
                        return baseJsonbean.getError_info();
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> submitAfterEntrust(HashMap<String, String> params) {
        // Same shape as the Flowable submitEntrust, but it calls reqAfterEntrust and prefers the
        // reply's result string over error_info.
        return mOrderApi.reqAfterEntrust(params).subscribeOn(Schedulers.io())
                .map(new Function<BaseJsonbean, String>() {
                    @Override
                    public String apply(BaseJsonbean baseJsonbean) throws Exception {
                        String result = baseJsonbean.getResultStr();
                        // TextUtils.isEmpty is true for both null and an empty string, so either
                        // one falls back to error_info; e.g. resultStr "" with error_info "E"
                        // emits "E", while resultStr "R" emits "R" whatever error_info holds.
                        if (TextUtils.isEmpty(result)) {
                            result = baseJsonbean.getError_info();
                        }
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void submitPrice(HashMap<String, String> params, final TKValueCallback<List<EntrustResultBean>> callback) {
        // Mirrors the callback form of submitEntrust on reqPrice: map runs on the main thread and
        // the callback receives a one-element list whose tip is error_info.
        mOrderApi.reqPrice(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseJsonbean, BaseResultBean<EntrustResultBean>>() {
                    @Override
                    public BaseResultBean<EntrustResultBean> apply(BaseJsonbean baseJsonbean) throws Exception {
                        String error_info = baseJsonbean.getError_info();
                        BaseResultBean<EntrustResultBean> result = new BaseResultBean<>();
                        ArrayList<EntrustResultBean> results = new ArrayList<>();
                        EntrustResultBean bean = new EntrustResultBean();
                        bean.setTip(error_info);
                        results.add(bean);
                        result.setResults(results);
                        return result;
                    }
                })
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<EntrustResultBean>>() {
                    @Override
                    public void onNext(BaseResultBean<EntrustResultBean> data) {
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
    public void submitNewPrice(HashMap<String, String> params, final TKValueCallback<List<EntrustResultBean>> callback) {
        // The configured function number only selects the endpoint; its value is not added to
        // params here.
        String funcNo = TradeConfigManager.getInstance().getItemConfig().getNormalKCCostPriceFunction();
        // A null or empty funcNo takes reqNewPrice, and any non-empty value switches to
        // reqDaTongNewPrice. Both branches repackage the reply identically, so callers see the
        // same result shape either way.
        if (TextUtils.isEmpty(funcNo)) {
            mOrderApi.reqNewPrice(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<BaseJsonbean, BaseResultBean<EntrustResultBean>>() {
                        @Override
                        public BaseResultBean<EntrustResultBean> apply(BaseJsonbean baseJsonbean) throws Exception {
                            String error_info = baseJsonbean.getError_info();
                            BaseResultBean<EntrustResultBean> result = new BaseResultBean<>();
                            ArrayList<EntrustResultBean> results = new ArrayList<>();
                            EntrustResultBean bean = new EntrustResultBean();
                            bean.setTip(error_info);
                            results.add(bean);
                            result.setResults(results);
                            return result;
                        }
                    })
                    .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<EntrustResultBean>>() {
                        @Override
                        public void onNext(BaseResultBean<EntrustResultBean> data) {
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
        } else {
            //配置了科创板成本价功能号时走此接口
            mOrderApi.reqDaTongNewPrice(params).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<BaseJsonbean, BaseResultBean<EntrustResultBean>>() {
                        @Override
                        public BaseResultBean<EntrustResultBean> apply(BaseJsonbean baseJsonbean) throws Exception {
                            String error_info = baseJsonbean.getError_info();
                            BaseResultBean<EntrustResultBean> result = new BaseResultBean<>();
                            ArrayList<EntrustResultBean> results = new ArrayList<>();
                            EntrustResultBean bean = new EntrustResultBean();
                            bean.setTip(error_info);
                            results.add(bean);
                            result.setResults(results);
                            return result;
                        }
                    })
                    .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<EntrustResultBean>>() {
                        @Override
                        public void onNext(BaseResultBean<EntrustResultBean> data) {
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
    }

}
