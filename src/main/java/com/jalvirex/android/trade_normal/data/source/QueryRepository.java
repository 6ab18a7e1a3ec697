/*
 * Singleton facade over the trade queries. Every QuerySource method is passed, with its arguments
 * untouched, to one TKQueryRepository created along with the instance, so callers reach the
 * queries through getInstance without depending on the network implementation. The callback
 * methods return nothing and report through their callback, while queryCapitalFlowList hands back
 * the delegate's Flowable as is.
 */
package com.jalvirex.android.trade_normal.data.source;

import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_normal.data.bean.AssetsInfoBean;
import com.jalvirex.android.trade_normal.data.bean.BusinessBean;
import com.jalvirex.android.trade_normal.data.bean.CapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.DeliveryBean;
import com.jalvirex.android.trade_normal.data.bean.EntrustBean;
import com.jalvirex.android.trade_normal.data.bean.HistoryCapitalFlowBean;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;
import com.jalvirex.android.trade_normal.data.bean.RevocationBean;
import com.jalvirex.android.trade_normal.data.bean.StockLinkageBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class QueryRepository implements QuerySource {

    /**
     * The instance, and with it the delegate and its network client, is built only on the first
     * getInstance call, and JVM class initialisation guarantees one instance across threads.
     */
    private static class Holder {
        private static final QueryRepository INSTANCE = new QueryRepository();
    }

    public static QueryRepository getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Final and set at construction, so the delegate stays the same for the life of the process;
     * changing the implementation means changing only this initialiser.
     */
    private final QuerySource mRepository = new TKQueryRepository();

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private QueryRepository() {

    }

    @Override
    public void queryRevocationList(TKValueCallback<List<RevocationBean>> callback) {
        mRepository.queryRevocationList(callback);
    }

    @Override
    public void queryTodayEntrustList(TKValueCallback<List<EntrustBean>> callback) {
        mRepository.queryTodayEntrustList(callback);
    }

    @Override
    public void queryTodayDealList(TKValueCallback<List<EntrustBean>> callback) {
        mRepository.queryTodayDealList(callback);
    }

    @Override
    public void queryHistoryEntrustList(String begin, String end, TKValueCallback<List<BusinessBean>> callback) {
        mRepository.queryHistoryEntrustList(begin, end, callback);
    }

    @Override
    public void queryHistoryDealList(String begin, String end, TKValueCallback<List<BusinessBean>> callback) {
        mRepository.queryHistoryDealList(begin, end, callback);
    }

    @Override
    public void queryStatementList(String begin, String end, TKValueCallback<List<DeliveryBean>> callback) {
        mRepository.queryStatementList(begin, end, callback);
    }

    @Override
    public void queryTodayCapitalFlowList(TKValueCallback<List<HistoryCapitalFlowBean>> callback) {
        mRepository.queryTodayCapitalFlowList(callback);
    }

    @Override
    public void queryPositionList(String type, TKValueCallback<List<PositionBean>> callback) {
        mRepository.queryPositionList(type, callback);
    }

    @Override
    public void queryAssetsInfo(String moneyType, TKValueCallback<List<AssetsInfoBean>> callback) {
        mRepository.queryAssetsInfo(moneyType, callback);
    }

    /**
     * The two-argument overload is also just passed on; any default for flag is chosen by the
     * delegate, not here.
     */
    @Override
    public void queryAssetsInfo(String moneyType, String flag, TKValueCallback<List<AssetsInfoBean>> callback) {
        mRepository.queryAssetsInfo(moneyType, flag, callback);
    }

    @Override
    public void queryStockLinkage(HashMap<String, String> params, TKValueCallback<List<StockLinkageBean>> callback) {
        mRepository.queryStockLinkage(params, callback);
    }

    /**
     * Returned unsubscribed: the caller must subscribe to receive the list and is responsible for
     * disposing of that subscription.
     */
    @Override
    public Flowable<List<CapitalFlowBean>> queryCapitalFlowList(String beginDate, String endDate) {
        return mRepository.queryCapitalFlowList(beginDate, endDate);
    }

    @Override
    public void queryHistoryCapitalFlowList(String begin, String end, TKValueCallback<List<HistoryCapitalFlowBean>> callback) {
        mRepository.queryHistoryCapitalFlowList(begin, end, callback);
    }

}
