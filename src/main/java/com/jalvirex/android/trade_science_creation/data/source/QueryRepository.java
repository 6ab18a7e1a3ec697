/*
 * Singleton facade for trade queries: cancellation lists (normal and Science-board), today's and
 * historical entrusts and deals, fund flows, delivery statements, positions, assets, stock linkage
 * prices and new-share types. Every method forwards its arguments unchanged to the single
 * TKQueryRepository created in the private constructor, so results, errors and threads are decided
 * there. Most methods are void and answer through a TKValueCallback. queryCapitalFlowList and the
 * five- and six-argument queryStockLinkage overloads instead return a Flowable for the caller to
 * consume.
 */
package com.jalvirex.android.trade_science_creation.data.source;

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

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryRepository implements QuerySource {

    /**
     * Final and assigned once in the constructor, so every caller of getInstance shares the same
     * delegate.
     */
    private final QuerySource mRepository;

    private QueryRepository() {
        mRepository = new TKQueryRepository();
    }

    /**
     * Lazy holder: INSTANCE is created on the first getInstance call, and JVM class initialization
     * ensures it is created only once.
     */
    private static class Holder {
        private static final QueryRepository INSTANCE = new QueryRepository();
    }

    public static QueryRepository getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void queryRevocationList(TKValueCallback<List<RevocationBean>> callback) {
        mRepository.queryRevocationList(callback);
    }

    @Override
    public void queryKCRevocationList(TKValueCallback<List<RevocationBean>> callback) {
        mRepository.queryKCRevocationList(callback);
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
    public void queryHistoryEntrustList(String beginDate, String endDate, TKValueCallback<List<BusinessBean>> callback) {
        mRepository.queryHistoryEntrustList(beginDate,endDate,callback);
    }

    @Override
    public void queryHistoryDealList(String beginDate, String endDate, TKValueCallback<List<BusinessBean>> callback) {
        mRepository.queryHistoryDealList(beginDate,endDate,callback);
    }


    @Override
    public void queryStatementList(String beginDate, String endDate, TKValueCallback<List<DeliveryBean>> callback) {
        mRepository.queryStatementList(beginDate,endDate,callback);
    }

    @Override
    public void queryTodayCapitalFlowList(TKValueCallback<List<HistoryCapitalFlowBean>> callback) {
        mRepository.queryTodayCapitalFlowList(callback);
    }

    @Override
    public void queryPositionList(String type,TKValueCallback<List<PositionBean>> callback) {
        mRepository.queryPositionList(type, callback);
    }



    /**
     * Two-argument overload passes only moneyType; the three-argument version below also forwards
     * flag, and queryKCAssetsInfo adds queryFlag on top of that.
     */
    @Override
    public void queryAssetsInfo(String moneyType, TKValueCallback<List<AssetsInfoBean>> callback) {

        mRepository.queryAssetsInfo(moneyType, callback);
    }

    @Override
    public void queryAssetsInfo(String moneyType, String flag, TKValueCallback<List<AssetsInfoBean>> callback) {
        mRepository.queryAssetsInfo(moneyType, flag,callback);
    }

    @Override
    public void queryKCAssetsInfo(String moneyType, String flag, String queryFlag, TKValueCallback<List<AssetsInfoBean>> callback) {
        mRepository.queryKCAssetsInfo(moneyType, flag, queryFlag, callback);
    }

    /**
     * The map-based overload delivers typed StockLinkageBean lists by callback, whereas the
     * string-argument overloads below return JSONArray streams.
     */
    @Override
    public void queryStockLinkage(HashMap<String, String> params, TKValueCallback<List<StockLinkageBean>> callback) {
        mRepository.queryStockLinkage(params, callback);
    }

    /**
     * The result arrives as a JSONObject, not a bean list, so callers read its fields themselves.
     */
    @Override
    public void queryNormaTIRights(TKValueCallback<JSONObject> callback) {
        mRepository.queryNormaTIRights(callback);
    }

    /**
     * Unlike the neighbouring fund queries, this one returns a Flowable of CapitalFlowBean lists
     * instead of taking a callback.
     */
    @Override
    public Flowable<List<CapitalFlowBean>> queryCapitalFlowList(String beginDate, String endDate) {
        return mRepository.queryCapitalFlowList(beginDate,endDate);
    }

    @Override
    public Flowable<JSONArray> queryStockLinkage(String stock_code, String entrust_bs, String entrust_price, String exchange_type, String chaIsKCB) {
        return mRepository.queryStockLinkage(stock_code,entrust_bs,entrust_price,exchange_type,chaIsKCB);
    }

    /**
     * Same as the five-argument form plus stock_account, which is passed as the last argument to
     * the delegate.
     */
    @Override
    public Flowable<JSONArray> queryStockLinkage(String stock_code, String entrust_bs, String entrust_price, String exchange_type, String chaIsKCB, String stock_account) {
        return mRepository.queryStockLinkage(stock_code,entrust_bs,entrust_price,exchange_type,chaIsKCB,stock_account);
    }

    /**
     * Takes the same begin and end dates as queryCapitalFlowList but answers through a callback
     * with HistoryCapitalFlowBean items.
     */
    @Override
    public void queryHistoryCapitalFlowList(String beginDate, String endDate, TKValueCallback<List<HistoryCapitalFlowBean>> callback) {
        mRepository.queryHistoryCapitalFlowList(beginDate,endDate,callback);
    }

}
