/*
 * Builds a function 399801 query from entrust_prop, businessType, entrustBs, stock code and
 * exchange type, merges in the "A" public parameters, and sends it to the trade socket URL. The
 * first row of the reply becomes a MatchBean, delivered under BUNDLE_KEY_RESULT with action 11.
 * Any JSON error is reported with action 22 and error_info instead.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.matchs.BusinessType;
import com.jalvirex.android.trade_bz.matchs.EntrustBs;
import com.jalvirex.android.trade_bz.matchs.MatchBean;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 交易适当性查询
 **/
public class Request399801 extends BaseRequest {
    public static final String BUNDLE_KEY_RESULT = "Request399801";

    public Request399801(String entrust_prop, @BusinessType String businessType, @EntrustBs String entrustBs,
                          String stockCode, String exchangeType, IRequestAction requestAction) {
        super(requestAction);
        // The map is built here rather than taken from the caller, so callers pass only the typed
        // arguments.
        HashMap<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("funcNo", "399801");
        paramHashMap.put("stock_code", stockCode);
        paramHashMap.put("entrust_bs", entrustBs);
        paramHashMap.put("business_type", businessType);
        paramHashMap.put("exchange_type", exchangeType);
        paramHashMap.put("entrust_prop", entrust_prop);
        // The public parameters are merged after the request fields, so a public key with the same
        // name replaces the value put above.
        HashMap<String, String> publicParams = TradeLogin.getPublicParams("A");
        paramHashMap.putAll(publicParams);
        setParamHashMap(paramHashMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        // Writes the full raw reply to the info log.
        Log.i("devuser:交易适当性查询：" + jsonObject);
        try {
            String resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray jsonArray = jsonObject.getJSONArray(resultTarget);
            // Only the first row is read. An empty array makes getJSONObject(0) throw, which takes
            // the action 22 path.
            JSONObject matchJsonObject = jsonArray.getJSONObject(0);
            MatchBean bean = JsonParseUtils.createBean(MatchBean.class, matchJsonObject);
            bundle.putSerializable(BUNDLE_KEY_RESULT, bean);
            transferAction(11, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
            // error_info here holds the exception text, not a message from the server.
            bundle.putString("error_info", e.getMessage());
            transferAction(22, bundle);
        }
    }
}
