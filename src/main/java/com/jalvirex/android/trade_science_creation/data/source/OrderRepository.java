/*
 * Process-wide entry point for order actions: three kinds of cancellation, entrust submission,
 * after-hours entrust, and price and new-share requests. It holds one OrderSource, a
 * TKOrderRepository built in the private constructor, and forwards each call to it with the same
 * arguments. Results, threading and error delivery are therefore whatever that delegate does.
 * Callers reach it only through getInstance. The callback methods return nothing and report
 * through their TKCallback or TKValueCallback, while the two Flowable methods hand back the
 * delegate's stream as-is.
 */
package com.jalvirex.android.trade_science_creation.data.source;

import com.jalvirex.android.trade_base.interfaces.TKCallback;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.EntrustResultBean;
import com.jalvirex.android.trade_science_creation.data.bean.RevocationResultBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class OrderRepository implements OrderSource {
    /**
     * Delegate that receives every call; set once in the constructor and never reassigned in this
     * class.
     */
    private OrderSource mRepository;

    private OrderRepository() {
        mRepository = new TKOrderRepository();
    }

    /**
     * Holder idiom: INSTANCE is built when Holder is first touched, which is the first getInstance
     * call, and JVM class initialization ensures it is created only once even across threads.
     */
    private static class Holder {
        private static final OrderRepository INSTANCE = new OrderRepository();
    }

    public static OrderRepository getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void submitRevocation(String entrustNo, String exchangeType, String stock_account,TKCallback callback) {
        mRepository.submitRevocation(entrustNo, exchangeType,stock_account, callback);
    }

    @Override
    public void submitNormalRevocation(String entrustNo, String exchangeType, String stock_account,TKValueCallback<List<RevocationResultBean>> callback) {
        mRepository.submitNormalRevocation(entrustNo, exchangeType,stock_account, callback);
    }

    @Override
    public void submitKCRevocation(String entrustNo, String exchangeType, String stock_account,TKValueCallback<List<RevocationResultBean>> callback) {
        mRepository.submitKCRevocation(entrustNo, exchangeType, stock_account,callback);
    }

    @Override
    public void submitEntrust(HashMap<String, String> params, TKValueCallback<List<EntrustResultBean>> callback) {
        mRepository.submitEntrust(params, callback);
    }

    /**
     * Same name as the callback form above; the one-argument overload returns a Flowable of String
     * instead of answering through a callback.
     */
    @Override
    public Flowable<String> submitEntrust(HashMap<String, String> params) {
        return mRepository.submitEntrust(params);
    }

    @Override
    public Flowable<String> submitAfterEntrust(HashMap<String, String> params) {
        return mRepository.submitAfterEntrust(params);
    }

    @Override
    public void submitPrice(HashMap<String, String> params, TKValueCallback<List<EntrustResultBean>> callback) {
        mRepository.submitPrice(params, callback);
    }


    @Override
    public void submitNewPrice(HashMap<String, String> params, TKValueCallback<List<EntrustResultBean>> callback) {
        mRepository.submitNewPrice(params, callback);
    }

}
