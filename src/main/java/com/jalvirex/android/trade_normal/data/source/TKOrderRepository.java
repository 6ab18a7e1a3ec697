/*
 * Network-backed implementation of OrderSource. The constructor builds an OrderApi client through
 * NetWorkBuilder with TradeNormalNetWorkFactory. Each method issues one request on the io
 * scheduler, switches to the Android main thread, and reports the outcome to the optional callback
 * through a TradeBaseDisposableSubscriber's onNext or onFailed. Entrust submission also reshapes
 * the raw response into a one-item result list.
 */
package com.jalvirex.android.trade_normal.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.interfaces.TKCallback;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.api.OrderApi;
import com.jalvirex.android.trade_normal.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_normal.data.bean.RevocationResultBean;
import com.jalvirex.android.trade_normal.data.net.TradeNormalNetWorkFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TKOrderRepository implements OrderSource {

    private final OrderApi mOrderApi;

    /**
     * Package-private, so code outside this package cannot build one directly; each instance
     * creates its own API client.
     */
    TKOrderRepository() {
        mOrderApi = new NetWorkBuilder().setNetFactory(new TradeNormalNetWorkFactory()).create(OrderApi.class);
    }

    @Override
    public void submitRevocation(String entrustNo, String exchangeType, final TKCallback callback) {
        mOrderApi.reqRevocation(entrustNo, exchangeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<RevocationResultBean>>() {
                    // The response body is not read: any delivered response counts as success and
                    // calls onSuccess with no data.
                    @Override
                    public void onNext(BaseResultBean<RevocationResultBean> data) {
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

    @Override
    public void submitEntrust(HashMap<String, String> params, final TKValueCallback<List<EntrustResultBean>> callback) {
        // subscribeOn runs the request on the io pool, and observeOn moves every step below it,
        // including the map, onto the main thread before the callback runs.
        mOrderApi.reqEntrust(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseJsonbean, BaseResultBean<EntrustResultBean>>() {
                    @Override
                    public BaseResultBean<EntrustResultBean> apply(BaseJsonbean baseJsonbean) throws Exception {
                        String errorInfo = baseJsonbean.getError_info();
                        BaseResultBean<EntrustResultBean> result = new BaseResultBean<>();
                        ArrayList<EntrustResultBean> results = new ArrayList<>();
                        EntrustResultBean bean = new EntrustResultBean();
                        bean.setTip(errorInfo);
                        results.add(bean);
                        result.setResults(results);
                        return result;
                    }
                })
                .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<EntrustResultBean>>() {
                    @Override
                    public void onNext(BaseResultBean<EntrustResultBean> data) {
                        // A null callback is allowed; the request still runs but its outcome is
                        // discarded.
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
