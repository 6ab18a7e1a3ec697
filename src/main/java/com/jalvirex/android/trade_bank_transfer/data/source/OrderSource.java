/*
 * Contract for starting a bank transfer; OrderRepository implements it, choosing the service by
 * account type and delivering the result to the callback asynchronously.
 */
package com.jalvirex.android.trade_bank_transfer.data.source;

import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransResultList;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;

/**
 * Its single method returns nothing; the outcome reaches the caller only through the callback.
 */
public interface OrderSource {
    /**
     * 发起转账
     */
    void submitTransfer(String bankCode,
                        String moneyType,
                        String transferDirection,
                        String tranamt,
                        String fundPass,
                        String bankPass,
                        final TKValueCallback<TransResultList> callback);

}
