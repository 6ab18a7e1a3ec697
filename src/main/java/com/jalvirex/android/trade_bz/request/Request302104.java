/*
 * Sends an ETF order with function number 302104 over the trade socket and returns the entrust
 * number from the first result row. Unlike the 302100 request, it sends no stock account and may
 * add a batch number. The reply is read through the array named by dsName[0], and the number goes
 * out through transferAction with code 11 under BUNDLE_STRING_KEY.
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
 * ETF申购
 */
public class Request302104 extends BaseNormalRequest {
    public static final String BUNDLE_STRING_KEY = "Request302104";

    /**
     * Arguments come in a different order from the other order requests here, so callers must
     * match this signature exactly; instr_no is sent as instr_batch_no.
     */
    public Request302104(String instr_no, String entrust_price, String stock_code, String exchange_type, String entrust_amount, IRequestAction iRequestAction) {
        super(iRequestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // TextUtils.isEmpty is true for null as well as "", so a missing batch number leaves the
        // key out instead of sending an empty value.
        if (!TextUtils.isEmpty(instr_no)) {

            paramMap.put("instr_batch_no", instr_no);
        }

        paramMap.put("funcNo", "302104");
        paramMap.put("exchange_type", exchange_type);
        paramMap.put("stock_code", stock_code);
        paramMap.put("entrust_amount", entrust_amount);
        paramMap.put("entrust_price", entrust_price);

        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }


    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        super.getJsonDataWithoutError(jsonObject);
        // Stays empty if the reply has no rows or fails to parse; code 11 is sent either way.
        String entrustNo = "";
        try {
            Class<LOFEntrustResultBean> entrustResultClass = LOFEntrustResultBean.class;
            String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray resultJsonArray = jsonObject.getJSONArray(dsName);
            ArrayList<LOFEntrustResultBean> entrustResultBeanArrayList = JsonParseUtils.createBeanList(entrustResultClass, resultJsonArray);

            // A null or empty bean list keeps the empty default; otherwise row 0 supplies the
            // number.
            if (entrustResultBeanArrayList != null && entrustResultBeanArrayList.size() > 0){
                entrustNo = entrustResultBeanArrayList.get(0).getEntrust_no();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_STRING_KEY, entrustNo);
        transferAction(11, bundle);
        Log.i("tracelog,ETF申购:" + jsonObject);
    }
}
