/*
 * Contract for the trade query requests. All methods but one return void and deliver a list
 * through a TKValueCallback, while queryCapitalFlowList returns a Flowable that the caller
 * subscribes to.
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

public interface QuerySource {

    void queryRevocationList(TKValueCallback<List<RevocationBean>> callback);

    void queryTodayEntrustList(TKValueCallback<List<EntrustBean>> callback);

    void queryTodayDealList(TKValueCallback<List<EntrustBean>> callback);

    void queryHistoryEntrustList(String begin, String end, TKValueCallback<List<BusinessBean>> callback);

    void queryHistoryDealList(String begin, String end, TKValueCallback<List<BusinessBean>> callback);

    void queryStatementList(String begin, String end, TKValueCallback<List<DeliveryBean>> callback);

    /**
     * Today's capital flow uses the same HistoryCapitalFlowBean element type as the dated history
     * query below, so callers get the same fields from both.
     */
    void queryTodayCapitalFlowList(TKValueCallback<List<HistoryCapitalFlowBean>> callback);

    void queryHistoryCapitalFlowList(String begin, String end, TKValueCallback<List<HistoryCapitalFlowBean>> callback);

    void queryPositionList(String type, TKValueCallback<List<PositionBean>> callback);

    void queryAssetsInfo(String moneyType, TKValueCallback<List<AssetsInfoBean>> callback);

    /**
     * Overload with an extra flag; the shorter version leaves the implementation to pick the flag
     * value itself.
     */
    void queryAssetsInfo(String moneyType, String flag, TKValueCallback<List<AssetsInfoBean>> callback);

    void queryStockLinkage(HashMap<String, String> params, TKValueCallback<List<StockLinkageBean>> callback);

    /**
     * Unlike the callback methods, this one returns a stream, leaving subscription and disposal to
     * the caller.
     */
    Flowable<List<CapitalFlowBean>> queryCapitalFlowList(String beginDate, String endDate);

}
