/*
 * Serves the bank-transfer queries: bank lists, transfer business details, transfer flow, live
 * bank balance and asset information. Every method reads the transfer manager's current account
 * type and picks the QueryApi request for "A" or the CreditQueryApi request for "B". It then
 * subscribes on the IO scheduler and delivers the unwrapped result list to the callback on the
 * Android main thread. Nothing is cached between calls, so the account type kept by
 * BankTransferManager decides each routing afresh.
 */
package com.jalvirex.android.trade_bank_transfer.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseResultBean;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetWorkBuilder;
import com.jalvirex.android.trade_bank_transfer.BankTransferManager;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankBalanceBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.BankInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferBusinessInfoBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.TransferFlowBean;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.BankBalanceList;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.BankList;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransferBusinessList;
import com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransferFlowList;
import com.jalvirex.android.trade_bank_transfer.data.net.TradeTransferNetWorkFactory;
import com.jalvirex.android.trade_bank_transfer.data.request.CreditQueryApi;
import com.jalvirex.android.trade_bank_transfer.data.request.QueryApi;
import com.jalvirex.android.trade_base.base.TradeBaseDisposableSubscriber;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_login.TradeLogin;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 类描述：查询相关的数据仓库实现类<br/>
 */
public class QueryRepository implements QuerySource {

    /**
     * Built once with its own TradeTransferNetWorkFactory and used for account type "A".
     */
    private final QueryApi mNormalQueryApi;
    /**
     * Counterpart for account type "B".
     */
    private final CreditQueryApi mCreditQueryApi;

    /**
     * Private so that instances come only from the holder below.
     */
    private QueryRepository() {
        mNormalQueryApi = new NetWorkBuilder()
                .setNetFactory(new TradeTransferNetWorkFactory())
                .create(QueryApi.class);
        mCreditQueryApi = new NetWorkBuilder()
                .setNetFactory(new TradeTransferNetWorkFactory())
                .create(CreditQueryApi.class);
    }

    /**
     * Created on the first getInstance call; JVM class initialisation runs this only once, even if
     * several threads race.
     */
    private static class Holder {
        private static final QueryRepository INSTANCE = new QueryRepository();
    }

    public static QueryRepository getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void queryBankList(final TKValueCallback<List<BankInfoBean>> callback) {
        String accountType = BankTransferManager.getInstance().getCurAccountType();
        // The fund account comes from the login public parameters of the same account type, is
        // looked up before the type is checked, and is sent as appoint_fund_account.
        String fundAccount = TradeLogin.getPublicParams(accountType).get("fund_account");
        Flowable<BankList> flowable = null;
        // Only "A" and "B" produce a request; any other type, null included, leaves flowable null
        // and the callback is never called.
        if("A".equals(accountType)){
            flowable = mNormalQueryApi.reqBankList(fundAccount);
        }else if("B".equals(accountType)){
            flowable = mCreditQueryApi.reqBankList(fundAccount);
        }
        if(flowable != null){
            // subscribeOn moves the network work to the IO pool, while observeOn delivers results
            // on the main thread so callbacks may touch views.
            flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TradeBaseDisposableSubscriber<BankList>() {
                        @Override
                        public void onFailed(NetResultErrorException errorException) {
                            // The error goes to the callback as received, and there is no retry.
                            callback.onError(errorException);
                        }

                        @Override
                        public void onNext(com.jalvirex.android.trade_bank_transfer.data.bean.basebean.BankList bankList) {
                            // Only the results list is forwarded; the rest of the BankList wrapper
                            // is dropped.
                            callback.onSuccess(bankList.getResults());
                        }
                    });
        }
    }

    @Override
    public void queryBankList(String moneyType, final TKValueCallback<List<BankInfoBean>> callback) {
        // Same routing as the no-argument overload, but it sends moneyType as money_type in
        // addition to the fund account.
        String accountType = BankTransferManager.getInstance().getCurAccountType();
        String fundAccount = TradeLogin.getPublicParams(accountType).get("fund_account");
        Flowable<BankList> flowable = null;
        if("A".equals(accountType)){
            // Argument order matches the interface: currency first, then fund account.
            flowable = mNormalQueryApi.reqBankList(moneyType,fundAccount);
        }else if("B".equals(accountType)){
            flowable = mCreditQueryApi.reqBankList(moneyType,fundAccount);
        }
        if(flowable != null){
            flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TradeBaseDisposableSubscriber<BankList>() {
                        @Override
                        public void onFailed(NetResultErrorException errorException) {
                            callback.onError(errorException);
                        }

                        @Override
                        public void onNext(com.jalvirex.android.trade_bank_transfer.data.bean.basebean.BankList bankList) {
                            callback.onSuccess(bankList.getResults());
                        }
                    });
        }
    }

    @Override
    public void queryTransferBusinessInfo(String bankCode, String moneyType, String transferDirection, final TKValueCallback<List<TransferBusinessInfoBean>> callback) {
        // transferDirection is passed straight through as a string, so QuerySource's int constants
        // need String.valueOf first; for example, TRANSFER_DIRECTION_OUT becomes "1".
        String accountType = BankTransferManager.getInstance().getCurAccountType();
        Flowable<TransferBusinessList> flowable = null;
        if("A".equals(accountType)){
            flowable = mNormalQueryApi.reqTransferBusiness(bankCode,moneyType,transferDirection);
        }else if("B".equals(accountType)){
            flowable = mCreditQueryApi.reqTransferBusiness(bankCode,moneyType,transferDirection);
        }
        // Unmatched account types skip the request silently, as in the bank-list queries.
        if(flowable != null){
            flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TradeBaseDisposableSubscriber<TransferBusinessList>() {
                        @Override
                        public void onFailed(NetResultErrorException errorException) {
                            callback.onError(errorException);
                        }

                        @Override
                        public void onNext(com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransferBusinessList transferBusinessList) {
                            // The callback receives only the business list's results.
                            callback.onSuccess(transferBusinessList.getResults());
                        }
                    });
        }
    }

    @Override
    public void queryTransferFlow(TKValueCallback<List<TransferFlowBean>> callback) {
        // Delegates with both dates empty, sharing the routing and threading of the dated
        // overload.
        queryTransferFlow("", "", callback);
    }

    @Override
    public void queryTransferFlow(String begin, String end, final TKValueCallback<List<TransferFlowBean>> callback) {
        // begin and end are forwarded as begin_date and end_date with no validation or formatting
        // here.
        String accountType = BankTransferManager.getInstance().getCurAccountType();
        Flowable<TransferFlowList> flowable = null;
        if("A".equals(accountType)){
            flowable = mNormalQueryApi.reqTransferFlow(begin,end);
        }else if("B".equals(accountType)){
            flowable = mCreditQueryApi.reqTransferFlow(begin,end);
        }
        if(flowable != null){
            flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TradeBaseDisposableSubscriber<TransferFlowList>() {
                        @Override
                        public void onFailed(NetResultErrorException errorException) {
                            callback.onError(errorException);
                        }

                        @Override
                        public void onNext(com.jalvirex.android.trade_bank_transfer.data.bean.basebean.TransferFlowList transferFlowList) {
                            // Only the flow records from getResults() are delivered.
                            callback.onSuccess(transferFlowList.getResults());
                        }
                    });
        }
    }

    @Override
    public void queryBankBalance(String bankCode,
                                 String moneyType,
                                 String bankPassword,
                                 String fundPassword,
                                 final TKValueCallback<List<BankBalanceBean>> callback) {
        // bankPassword comes before fundPassword here and in reqBankBalance, unlike
        // submitTransfer, which takes the fund password first.
        String accountType = BankTransferManager.getInstance().getCurAccountType();
        Flowable<BankBalanceList> flowable = null;
        if("A".equals(accountType)){
            flowable = mNormalQueryApi.reqBankBalance(bankCode,moneyType,bankPassword,fundPassword);
        }else if("B".equals(accountType)){
            flowable = mCreditQueryApi.reqBankBalance(bankCode,moneyType,bankPassword,fundPassword);
        }
        // Same scheduling pattern: network work on IO threads, delivery on the main thread.
        if(flowable != null){
            flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TradeBaseDisposableSubscriber<BankBalanceList>() {
                        @Override
                        public void onFailed(NetResultErrorException errorException) {
                            // Failures go straight to the callback; there is no fallback to the
                            // other account type's API.
                            callback.onError(errorException);
                        }

                        @Override
                        public void onNext(com.jalvirex.android.trade_bank_transfer.data.bean.basebean.BankBalanceList bankBalanceList) {
                            // The balance list is delivered as returned; no single entry is picked
                            // out here.
                            callback.onSuccess(bankBalanceList.getResults());
                        }
                    });
        }
    }

    @Override
    public void queryAssetsInfo(String moneyType,
                                String assetsFetchType,
                                final TKValueCallback<List<AssetsInfoBean>> callback) {
        // assetsFetchType is sent under the key flag; QuerySource calls the same parameter flag.
        String accountType = BankTransferManager.getInstance().getCurAccountType();
        // The reply type is the generic BaseResultBean, so getResults() yields the AssetsInfoBean
        // list directly.
        Flowable<BaseResultBean<AssetsInfoBean>> flowable = null;
        if("A".equals(accountType)){
            flowable = mNormalQueryApi.reqAssetsInfo(moneyType, assetsFetchType);
        }else if("B".equals(accountType)){
            flowable = mCreditQueryApi.reqAssetsInfo(moneyType, assetsFetchType);
        }
        if(flowable != null){
            flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TradeBaseDisposableSubscriber<BaseResultBean<AssetsInfoBean>>() {
                        @Override
                        public void onFailed(NetResultErrorException errorException) {
                            // Only this method accepts a null callback: both handlers check it
                            // before use, so the request still runs and its result is discarded.
                            if (callback != null) {
                                callback.onError(errorException);
                            }
                        }

                        @Override
                        public void onNext(BaseResultBean<AssetsInfoBean> data) {
                            if (callback != null) {
                                // No emptiness check is made before delivery.
                                callback.onSuccess(data.getResults());
                            }
                        }
                    });
        }
    }
}
