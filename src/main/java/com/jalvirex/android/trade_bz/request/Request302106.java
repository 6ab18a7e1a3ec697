/*
 * Sends an ETF redemption with function number 302106 over the trade socket and reports the
 * outcome as display text. The constructor fixes the direction field and may add a batch number.
 * getJsonDataWithoutError logs the reply first, then reads the first row of the array named by
 * dsName[0]. It sends a message string with transferAction code 11, not a bare entrust number.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ETF赎回     302106
 */
public class Request302106 extends BaseNormalRequest {

    public static final String BUNDLE_STRING_KEY = "Request302106";

    /**
     * Unlike the subscription requests, this one also takes entrust_prop and passes it through
     * unchanged.
     */
    public Request302106(
            String instr_no,
            String entrust_prop,//委托类别
            String stock_code,
            String entrust_amount,
            String stock_account,
            String exchange_type,
            String entrust_price,
            IRequestAction iRequestAction) {
        super(iRequestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302106");//ETF之赎回
        // Added only when instr_no is neither null nor empty.
        if (!TextUtils.isEmpty(instr_no)) {
            paramMap.put("instr_batch_no", instr_no);
        }
        paramMap.put("stock_code", stock_code);//股票代码;
        paramMap.put("entrust_amount", entrust_amount);//委托数量
        paramMap.put("exchange_type", exchange_type);//交易市场
        paramMap.put("stock_account", stock_account);//股东代码
        paramMap.put("entrust_prop", entrust_prop);//委托类别
        paramMap.put("entrust_price", entrust_price);//委托价格
        // The direction is set here rather than taken from the caller, so every request of this
        // class carries the same direction.
        paramMap.put("entrust_bs", "2");//委托方向
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");

    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
            super.getJsonDataWithoutError(jsonObject);
        Log.i("tracelog,ETF赎回:" + jsonObject);
        super.getJsonDataWithoutError(jsonObject);
        // Stays empty when there are no rows or a parse error leaves nothing to read.
        String entrustNo = "";
        try {
            Class<LOFEntrustResultBean> entrustResultClass = LOFEntrustResultBean.class;
            String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray resultJsonArray = jsonObject.getJSONArray(dsName);
            ArrayList<LOFEntrustResultBean> entrustResultBeanArrayList = JsonParseUtils.createBeanList(entrustResultClass, resultJsonArray);

            if (entrustResultBeanArrayList != null && entrustResultBeanArrayList.size() > 0){
                entrustNo = entrustResultBeanArrayList.get(0).getEntrust_no();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Bundle bundle = new Bundle();
        // The number is appended to a fixed success message, so the value is display text rather
        // than a bare number; with an empty number the receiver gets the message alone.
        bundle.putString(BUNDLE_STRING_KEY, "赎回成功，委托编号是：" + entrustNo);
        transferAction(11, bundle);
    }
}
