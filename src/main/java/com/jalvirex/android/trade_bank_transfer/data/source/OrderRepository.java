/*
 * Submits a bank transfer through one of two generated APIs, chosen by the transfer manager's
 * current account type. The request runs on the IO scheduler, and the outcome is reported on the
 * Android main thread through a TKValueCallback. A lazily created singleton holds both APIs for
 * the life of the process.
 */
package com.jalvirex.android.trade_bank_transfer.data.source;

import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_bank_transfer.BankTransferManager;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransResultList;
import com.jalvirex.android.trade_bank_transfer.data.net.TradeTransferNetWorkFactory;
import com.jalvirex.android.trade_bank_transfer.data.request.CreditOrderApi;
import com.jalvirex.android.trade_bank_transfer.data.request.OrderApi;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderRepository implements OrderSource {
    /**
     * Used for account type "A"; built once in the constructor.
     */
    private final OrderApi mNromalOrderApi;
    /**
     * Used for account type "B".
     */
    private final CreditOrderApi mCreditOrderApi;

    /**
     * The holder idiom defers construction until getInstance is first called, and JVM class
     * initialisation guarantees it runs only once, even with concurrent callers.
     */
    private static class Holder {
        private static final OrderRepository INSTANCE = new OrderRepository();
    }

    /**
     * Each API gets its own TradeTransferNetWorkFactory, whose getPublicParams reads the manager's
     * account type when it is invoked, not when the factory is constructed.
     */
    private OrderRepository() {
        mNromalOrderApi = new NetWorkBuilder()
                .setNetFactory(new TradeTransferNetWorkFactory())
                .create(OrderApi.class);
        mCreditOrderApi = new NetWorkBuilder()
                .setNetFactory(new TradeTransferNetWorkFactory())
                .create(CreditOrderApi.class);
    }

    public static OrderRepository getInstance() {
        return Holder.INSTANCE;
    }


    @Override
    public void submitTransfer(String bankCode,
                               String moneyType,
                               String tranfserDirection,
                               String tranamt,
                               String fundPass,
                               String bankPass,
                               final TKValueCallback<TransResultList> callback) {
        // Read fresh on each call, so switching accounts between calls changes which API is used.
        String accountType = BankTransferManager.getInstance().getCurAccountType();
        Flowable<TransResultList> flowable = null;
        if ("A".equals(accountType)) {
            flowable = mNromalOrderApi.reqTransfer(bankCode,
                    moneyType,
                    tranfserDirection,
                    tranamt,
                    fundPass,
                    bankPass);
        } else if("B".equals(accountType)){
            flowable = mCreditOrderApi.reqTransfer(bankCode,
                    moneyType,
                    tranfserDirection,
                    tranamt,
                    fundPass,
                    bankPass);
        }
        // Any type other than "A" or "B", including null, leaves flowable null, so no request is
        // made and the callback is never invoked.
        if (flowable != null) {
            flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TradeBaseDisposableSubscriber<TransResultList>() {
                        @Override
                        public void onFailed(NetResultErrorException errorException) {
                            callback.onError(errorException);
                        }

                        @Override
                        public void onNext(com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransResultList transResultList) {
                            // The whole result object is passed back untouched; the callback must
                            // not be null, since neither handler checks it.
                            callback.onSuccess(transResultList);
                        }
                    });
        }
    }

}
