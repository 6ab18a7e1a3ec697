/*
 * Declares the operations the stock-transfer code uses to read and submit trading data: three raw
 * JSONArray lookups, entrust, purchase and inquiry submissions, revocation, and lists of
 * positions, assets, inquiries, purchases, deliveries, Appropriateness and limit details. Most
 * methods return an RxJava Flowable that does nothing until the caller subscribes.
 * queryRevocationList and submitRevocation instead start the request themselves and report through
 * a TKValueCallback.
 */
package com.jalvirex.android.trade_stock_transfer.data.source;

import com.jalvirex.android.rxandmvplib.jsonbean.BaseJsonbean;
import com.jalvirex.android.trade_base.interfaces.TKValueCallback;
import com.jalvirex.android.trade_stock_transfer.data.bean.Appropriateness;
import com.jalvirex.android.trade_stock_transfer.data.bean.DeliveryBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.InquiryBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.LimitDetailBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.STAssetsInfoBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.STPositionBean;
import com.jalvirex.android.trade_stock_transfer.data.bean.STRevocationBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public interface QuerySource {

    /**
     * Emits the results array of the reply. The max buy and max sell queries take the same stock,
     * direction, price and exchange arguments, plus stock_type and stock_account.
     */
    Flowable<JSONArray> queryZhenQuanInfo(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String sysnode_id);

    Flowable<JSONArray> queryStockMaxBuy(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String stock_type, String stock_account, String sysnode_id);

    Flowable<JSONArray> queryStockMaxSell(String stockCode, String entrustBs, String entrustPrice, String exchangeType, String stock_type, String stock_account, String sysnode_id);

    Flowable<BaseJsonbean> submitEntrust(HashMap<String, String> pParamsMap);

    /**
     * Returns nothing, so the outcome arrives only through callback, which may be null.
     */
    void queryRevocationList(TKValueCallback<List<STRevocationBean>> callback);

    void submitRevocation(String entrust_no,String exchange_type, TKValueCallback<BaseJsonbean> callback);

    /**
     * 查询持仓
     */
    Flowable<List<STPositionBean>> queryPositionList();

    /**
     * 查询资产
     * 要加币种
     */
    Flowable<List<STAssetsInfoBean>> queryAssetInfo(String money_type);

    //我要询价
    Flowable<List<InquiryBean>> queryRecentInquire();

    //我要申购
    Flowable<List<InquiryBean>> queryTodayPurchase();

    Flowable<List<InquiryBean>> queryMyPurchase();

    Flowable<List<InquiryBean>> queryInquireConfirm();

    /**
     * start_date and end_date are passed through as given, with no format check.
     */
    Flowable<List<InquiryBean>> queryHistoryConfirm(String start_date, String end_date);

    Flowable<List<InquiryBean>> queryHistoryPurchase(String start_date, String end_date);

    Flowable<List<DeliveryBean>> queryDelivery(String start_date, String end_date);

    Flowable<List<Appropriateness>> queryAppropriatenessType();

    Flowable<List<LimitDetailBean>> queryLimitDetail();

    /**
     * Emits the entrust_no of the first result, or an empty string when the reply has none.
     */
    Flowable<String> submitPurchase(String stock_code, String stock_account, String exchange_type,
            String entrust_price,
            String entrust_amount);

    Flowable<String> submitInquiry(String stock_code, String stock_account, String exchange_type, String entrust_price,
            String entrust_amount);

}
