/*
 * Sends function 310739 with the client name for account type "0" and passes the InquiryRemind
 * rows it gets back to the IRequestAction. The constructor adds funcNo and cust_name to the
 * caller's map. setPublicParam appends acct_type and the "A" public parameters. The reply array is
 * found through the first name listed in dsName.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.InquiryRemind;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 询证函提醒交易接口
 */

public class Request310739 extends BaseRequest {
    public static final String REQUEST310739 = "request310739";


    public Request310739(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
        super(requestAction);
        // The user info for account type "0" must already be loaded, because a null result here
        // makes the constructor throw.
        String clientName = TradeLoginManager.getInstance().getUserInfoByAcctType("0")
                .getClient_name();
        paramHashMap.put("funcNo", "310739");
        paramHashMap.put("cust_name", clientName);
        setParamHashMap(paramHashMap);
        setUrlName("TRADE_SOCKET_URL");
    }


    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        String resultTarget;
        try {
            resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray jsonArray = jsonObject.getJSONArray(resultTarget);
            if (resultTarget != null) {
                // The parsed list is forwarded whole, so zero rows still counts as success under
                // action 11.
                ArrayList<InquiryRemind> inquiryRemindList = JsonParseUtils.createBeanList(InquiryRemind.class, jsonArray);

                if (inquiryRemindList != null) {
                    bundle.putParcelableArrayList(REQUEST310739, inquiryRemindList);
                    transferAction(11, bundle);
                } else {
                    // When parsing yields null, the same key carries the data_error string instead
                    // of a list, still with action 11.
                    bundle.putString(REQUEST310739, mContext.getResources().getString(R.string.data_error));
                    transferAction(11, bundle);
                }
            }
        } catch (JSONException e) {
            // A JSONException is printed and swallowed, so no callback reaches the caller.
            e.printStackTrace();
        }
    }


    @Override
    public void setPublicParam(HashMap<String, String> hashMap) {
        // acct_type and the public entries are put after the superclass values, so they win on any
        // shared key.
        super.setPublicParam(hashMap);
        hashMap.put("acct_type", TradeLoginManager.sNormalLoginType);
        HashMap<String, String> publicParams = TradeLogin.getPublicParams("A");
        hashMap.putAll(publicParams);
    }

}
