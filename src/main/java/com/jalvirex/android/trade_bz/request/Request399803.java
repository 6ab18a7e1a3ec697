/*
 * Sends function 399803 with the match state, stock code, entrustBs, business type, exchange type,
 * instruction batch number, instruction type and signed flag, plus the "A" public parameters, to
 * the trade socket URL. The first reply row is parsed into a MatchBean and delivered under
 * BUNDLE_KEY_RESULT with action 11. JSON failures go out with action 22 and error_info.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.matchs.BusinessType;
import com.jalvirex.android.trade_bz.matchs.MatchBean;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 适当性协议签署与留痕
 **/
public class Request399803 extends BaseRequest {
    public static final String BUNDLE_KEY_RESULT = "Request399803";

    /**
     * Every argument is stored as given. A null argument becomes a null map value, since HashMap
     * accepts nulls.
     */
    public Request399803(@BusinessType String businessType, String entrustBs,
                          String matchState, String stockCode, String exchangeType, String instrBatchNo,String instrType,String signedFlag,
                          IRequestAction requestAction) {
        super(requestAction);
        HashMap<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("funcNo", "399803");
        paramHashMap.put("match_state", matchState);
        paramHashMap.put("stock_code", stockCode);
        paramHashMap.put("entrust_bs", entrustBs);
        paramHashMap.put("business_type", businessType);
        paramHashMap.put("exchange_type", exchangeType);
        paramHashMap.put("instr_batch_no", instrBatchNo);
        paramHashMap.put("instr_type", instrType);
        paramHashMap.put("signed_flag", signedFlag);
        // Public parameters are added last, so any key they share with the fields above overrides
        // those fields.
        HashMap<String, String> publicParams = TradeLogin.getPublicParams("A");
        paramHashMap.putAll(publicParams);
        setParamHashMap(paramHashMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        Log.i("devuser:适当性协议签署与留痕：" + jsonObject);
        try {
            String resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray jsonArray = jsonObject.getJSONArray(resultTarget);
            // Only row 0 is used. A missing dataset or an empty array throws JSONException and
            // ends in action 22.
            JSONObject matchJsonObject = jsonArray.getJSONObject(0);
            MatchBean bean = JsonParseUtils.createBean(MatchBean.class, matchJsonObject);
            bundle.putSerializable(BUNDLE_KEY_RESULT, bean);
            transferAction(11, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
            // The exception message is sent as error_info so the receiver can show why parsing
            // failed.
            bundle.putString("error_info", e.getMessage());
            transferAction(22, bundle);
        }
    }
}
