/*
 * Single access point for order actions. It is a lazily created singleton that passes revocation
 * and entrust submission, with their arguments unchanged, to one TKOrderRepository. Callers depend
 * only on OrderSource, so the backing implementation is chosen in this one place.
 */
package com.jalvirex.android.trade_normal.data.source;

import com.jalvirex.android.trade_base.interfaces.TKCallback;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.EntrustResultBean;

import java.util.HashMap;
import java.util.List;

public class OrderRepository implements OrderSource {

    /**
     * The holder idiom defers building the instance until getInstance first runs, and JVM class
     * initialisation makes that creation thread-safe without locking.
     */
    private static class Holder {
        private static final OrderRepository INSTANCE = new OrderRepository();
    }

    public static OrderRepository getInstance() {
        return Holder.INSTANCE;
    }

    private OrderSource mRepository = new TKOrderRepository();

    private OrderRepository() {

    }

    @Override
    public void submitRevocation(String entrustNo, String exchangeType, TKCallback callback) {
        mRepository.submitRevocation(entrustNo, exchangeType, callback);
    }

    @Override
    public void submitEntrust(HashMap<String, String> params, TKValueCallback<List<EntrustResultBean>> callback) {
        mRepository.submitEntrust(params, callback);
    }

}
