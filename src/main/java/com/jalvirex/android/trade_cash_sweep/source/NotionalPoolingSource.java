/*
 * Declares this module's four asynchronous operations: listing accounts by type, one-key
 * collection by currency, transfer between two fund accounts, and history lookup by date range.
 * Each returns nothing and delivers either a result list or an error through the callback it is
 * given.
 */
package com.jalvirex.android.trade_cash_sweep.source;

import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_cash_sweep.bean.AccountBean;
import com.jalvirex.android.trade_cash_sweep.bean.FlowingWaterBean;
import com.jalvirex.android.trade_cash_sweep.bean.SubmitOneKeyCollectionBean;

import java.util.List;

public interface NotionalPoolingSource {
    void queryRevocationList(String type, TKValueCallback<List<AccountBean>> valueCallback);

    void SubmitOneKeyCollection(String money_type, TKValueCallback<List<SubmitOneKeyCollectionBean>> valueCallback);

    /**
     * Arguments run outbound account, inbound account, currency, amount; the amount is a string.
     */
    void SubmitTransfer(String outAccount, String inAccount, String moneytype, String tranamt, TKValueCallback<List<SubmitOneKeyCollectionBean>> valueCallback);

    void queryHistoryStreamList(String begin_date, String end_date, TKValueCallback<List<FlowingWaterBean>> valueCallback);
}
