/*
 * Builds and sends request 302066 to place an LOF fund subscription, then returns the entrust
 * number from the reply. The constructor builds its own parameter map from the arguments, so
 * callers never share a map with it. When the reply arrives, the handler runs the base handler
 * first, then reads the first LOFEntrustResultBean row. It always sends action 11 with the entrust
 * number, which may be empty, and then logs the raw reply.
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
 * des:LOF 基金申购
 */
public class Request302066 extends BaseNormalRequest {

    public static final String BUNDLE_STRING_KEY = "Request302066";

    /**
     * 委托编号 funcNo 302066
     *
     * @param instrBatchNo   批次号
     * @param entrustProp    委托属性
     * @param stockCode      证券代码
     * @param stockAccount   股东账号
     * @param exchangeType   交易类别
     * @param entrustPrice   委托价格
     * @param entrustAmount  委托数量
     * @param requestAction
     */
    public Request302066(String instrBatchNo,String entrustProp,String stockCode,
                         String stockAccount,String exchangeType,
                         String entrustPrice,String entrustAmount,
                         IRequestAction requestAction) {
        super(requestAction);

        // A fresh map is used here, unlike the requests that take a caller's map.
        HashMap<String,String> paramMap = new HashMap<String,String>();

        // TextUtils.isEmpty treats both null and "" as empty, so the batch key is left out
        // entirely in those cases.
        if(!TextUtils.isEmpty(instrBatchNo)){
            paramMap.put("instr_batch_no",instrBatchNo);
        }
        // These values are put as given; HashMap accepts nulls, so a null argument becomes a null
        // value.
        paramMap.put("stock_code",stockCode);
        paramMap.put("entrust_prop",entrustProp);
        paramMap.put("stock_account",stockAccount);
        paramMap.put("exchange_type",exchangeType);
        paramMap.put("entrust_price",entrustPrice);
        paramMap.put("entrust_amount", entrustAmount);
        paramMap.put("funcNo", "302066");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }


    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        // The base class's own handling runs before this class reads the reply.
        super.getJsonDataWithoutError(result);
        // Stays "" when the list is null or empty, or when parsing throws.
        String entrust_no = "";
        try {
            ArrayList<LOFEntrustResultBean> lofEntrustResultBeanList = JsonParseUtils.createBeanList(LOFEntrustResultBean.class,result.getJSONArray(result.getJSONArray("dsName").get(0).toString()));
            // Only the first row is used; for example, rows [{entrust_no:"88"}, …] give "88".
            if (null != lofEntrustResultBeanList && lofEntrustResultBeanList.size() > 0) {
                entrust_no = lofEntrustResultBeanList.get(0).getEntrust_no();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_STRING_KEY,entrust_no);
        // Unlike the list requests, this sends action 11 even after a parse failure, carrying "".
        transferAction(11,bundle);

        Log.i("tradedev,沪市LOF申购:"+ result);

    }

}
