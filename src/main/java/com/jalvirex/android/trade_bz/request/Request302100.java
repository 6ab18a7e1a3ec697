/*
 * Sends an ETF order with function number 302100 over the trade socket and reduces the reply to
 * one entrust number. The constructor fills the parameter map passed to setParamHashMap.
 * getJsonDataWithoutError unpacks the reply in two steps: the first entry of the dsName array
 * names the array that holds the result rows. The number goes out through transferAction with code
 * 11 under BUNDLE_STRING_KEY, and is empty when nothing could be read.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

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
 * 下单-- ETF认购 302100
 */
public class Request302100 extends BaseNormalRequest {
    /**
     * Bundle key for the entrust number string sent with code 11.
     */
    public static final String BUNDLE_STRING_KEY = "Request302100";

    /**
     * Each order field is stored in the map under its own parameter name, and TRADE_SOCKET_URL is
     * the URL name given to setUrlName.
     */
    public Request302100(String instr_no,
                         String stock_code,
                         String entrust_amount,
                         String stock_account,
                         String exchange_type,
                         String entrust_price,
                         IRequestAction iRequestAction) {
        super(iRequestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302100");//ETF之认购302100 ; ETF之申购302104
        paramMap.put("stock_code", stock_code);
        paramMap.put("stock_account", stock_account);
        paramMap.put("exchange_type", exchange_type);
        paramMap.put("entrust_price", entrust_price);
        paramMap.put("entrust_amount", entrust_amount);
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        super.getJsonDataWithoutError(jsonObject);
        // Starts empty so that a reply with no rows, or one that fails to parse, still puts a
        // string in the bundle.
        String entrustNo = "";
        try {
            Class<LOFEntrustResultBean> entrustResultClass = LOFEntrustResultBean.class;
            // For example, dsName ["r"] makes the rows come from the array under key r; a missing
            // key throws JSONException.
            String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray resultJsonArray = jsonObject.getJSONArray(dsName);
            ArrayList<LOFEntrustResultBean> entrustResultBeanArrayList = JsonParseUtils.createBeanList(entrustResultClass, resultJsonArray);

            // Only the first row is used; any further rows are ignored.
            if (entrustResultBeanArrayList != null && entrustResultBeanArrayList.size() > 0){
                entrustNo = entrustResultBeanArrayList.get(0).getEntrust_no();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_STRING_KEY, entrustNo);
        transferAction(11, bundle);
        Log.i("tracelog,ETF认购:" + jsonObject);
    }
}
