/*
 * Contract for the trade query operations that QueryRepository exposes and passes on to its
 * TKQueryRepository delegate. Two styles sit side by side. Void methods report a typed list, or a
 * JSONObject for queryNormaTIRights, through a TKValueCallback. Methods returning an RxJava
 * Flowable are queryCapitalFlowList and the two string-argument queryStockLinkage overloads.
 * Date-range queries take beginDate and endDate as plain strings, with no format checked at this
 * level. Overloads differ only by added arguments: queryAssetsInfo with or without flag, and
 * queryStockLinkage with or without stock_account.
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

/**
 * An implementation must supply all eighteen methods. Overloads share names, so a new variant must
 * differ in its parameter list, and callers pick the form by the arguments they pass.
 */
public interface QuerySource {
    /**
     * 查询撤单列表
     */
    void queryRevocationList(TKValueCallback<List<RevocationBean>> callback);

    /**
     * 查询科创板撤单列表
     */
    void queryKCRevocationList(TKValueCallback<List<RevocationBean>> callback);

    /**
     * 查询当日委托
     */
    void queryTodayEntrustList(TKValueCallback<List<EntrustBean>> callback);
    /**
     * 查询当日成交
     */
    void queryTodayDealList(TKValueCallback<List<EntrustBean>> callback);
    /**
     * 查询当日资金
     */
    void queryTodayCapitalFlowList(TKValueCallback<List<HistoryCapitalFlowBean>> callback);
    /**
     * 查询近期资金
     */
    Flowable<List<CapitalFlowBean>> queryCapitalFlowList(String beginDate, String endDate);
    /**
     * 查询历史资金
     */
    void queryHistoryCapitalFlowList(String beginDate, String endDate,TKValueCallback<List<HistoryCapitalFlowBean>> callback);
    /**
     * 查询交割单
     */
    void queryStatementList(String beginDate, String endDate,TKValueCallback<List<DeliveryBean>> callback);
    /**
     * 历史委托
     */
    void queryHistoryEntrustList(String beginDate, String endDate,TKValueCallback<List<BusinessBean>> callback);
    /**
     * 历史成交
     */
    void queryHistoryDealList(String beginDate, String endDate,TKValueCallback<List<BusinessBean>> callback);
    /**
     * 查询当前持仓
     */
    void queryPositionList(String type, TKValueCallback<List<PositionBean>> callback);

    /**
     * 查询资金
     */
    void queryAssetsInfo(String moneyType, TKValueCallback<List<AssetsInfoBean>> callback);

    /**
     * 查询资金
     */
    void queryAssetsInfo(String moneyType, String flag, TKValueCallback<List<AssetsInfoBean>> callback);

    /**
     * 查询科创版资金
     */
    void queryKCAssetsInfo(String moneyType, String flag, String queryFlag, TKValueCallback<List<AssetsInfoBean>> callback);

    /**
     * 查询股票涨停价、跌停价、最新股价
     */
    void queryStockLinkage(HashMap<String, String> params, TKValueCallback<List<StockLinkageBean>> callback);
    /**
     * 查询股票涨停价、跌停价、最新股价
     */
    Flowable<JSONArray> queryStockLinkage(String stock_code, String entrust_bs, String entrust_price,String exchange_type,String chaIsKCB);

    /**
     * 查询股票涨停价、跌停价、最新股价
     */
    Flowable<JSONArray> queryStockLinkage(String stock_code, String entrust_bs, String entrust_price,String exchange_type,String chaIsKCB,String stock_account);
    /**
     * 查询新股类型
     */
    void queryNormaTIRights(TKValueCallback<JSONObject> callback);

}
