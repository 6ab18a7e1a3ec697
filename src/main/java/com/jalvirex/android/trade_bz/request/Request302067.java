/*
 * Builds request 302067 to redeem an LOF fund and reports the entrust number as a ready-made
 * message. The constructor builds its own map, adds instr_batch_no only when it is non-empty, and
 * fixes entrust_bs for every call. The reply handler takes entrust_no from the first
 * LOFEntrustResultBean row, with "" as the default. It always sends action 11 with the message
 * under BUNDLE_STRING_KEY.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustResultBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LOF 基金赎回 302067
 */
public class Request302067 extends BaseNormalRequest {
    public static final String BUNDLE_STRING_KEY = "Request302080";


    /**
     * 委托编号 funcNo 302067
     *
     * @param instrBatchNo   批次号
     * @param entrustProp    委托属性
     * @param stockCode      证券代码
     * @param entrustAmount  委托数量
     * @param stockAccount   股东账号
     * @param exchangeType   交易类别
     * @param entrustPrice   委托价格
     * @param requestAction
     */
    public Request302067(String instrBatchNo, String entrustProp, String stockCode, String entrustAmount,
                         String stockAccount, String exchangeType, String entrustPrice,
                         IRequestAction requestAction) {
        super(requestAction);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("funcNo", "302067");
        if (!TextUtils.isEmpty(instrBatchNo)) {
            params.put("instr_batch_no", instrBatchNo);
        }
        params.put("stock_code", stockCode);
        params.put("entrust_amount", entrustAmount);
        params.put("exchange_type", exchangeType);
        params.put("stock_account", stockAccount);
        params.put("entrust_prop", entrustProp);
        params.put("entrust_price", entrustPrice);
        // This value is fixed for every request; callers cannot choose it.
        params.put("entrust_bs","2");
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
    }


    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        super.getJsonDataWithoutError(result);
        Log.i("tradedev,沪市LOF赎回:"+ result);

        super.getJsonDataWithoutError(result);
        // Stays "" if the list is null or empty, or if the JSON lookup throws.
        String entrust_no = "";
        try {
            ArrayList<LOFEntrustResultBean> lofEntrustResultBeanList = JsonParseUtils.createBeanList(LOFEntrustResultBean.class,result.getJSONArray(result.getJSONArray("dsName").get(0).toString()));
            if (null != lofEntrustResultBeanList && lofEntrustResultBeanList.size() > 0) {
                entrust_no = lofEntrustResultBeanList.get(0).getEntrust_no();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // For example, entrust_no "1234" gives "赎回成功，委托编号是：1234"; with no number, the text ends
        // after the colon.
        bundle.putString(BUNDLE_STRING_KEY,"赎回成功，委托编号是：" + entrust_no);
        transferAction(11,bundle);
    }

}
