/*
 * Sends function 310731 with the logged-in client's name and delivers the parsed InquiryRemind
 * rows to the IRequestAction. The constructor reads the name from the user info for account type
 * "0", so that info must exist before this object is built. setPublicParam later adds acct_type
 * and the "A" public parameters. The first dsName entry names the reply array to parse.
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
 * 询证函提醒
 */

public class Request310731 extends BaseRequest {
    public static final String REQUEST310731 = "request310731";

    public Request310731(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
        super(requestAction);
        // If getUserInfoByAcctType returns null, this chained call throws a NullPointerException
        // inside the constructor.
        String clientName = TradeLoginManager.getInstance().getUserInfoByAcctType("0")
                .getClient_name();
        paramHashMap.put("funcNo", "310731");
        // cust_name is written into the caller's map along with funcNo, so that map is changed in
        // place.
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
                // The whole list is sent, so an empty list still goes out with action 11 as a
                // success.
                ArrayList<InquiryRemind> inquiryRemindList = JsonParseUtils.createBeanList(InquiryRemind.class, jsonArray);

                if (inquiryRemindList != null) {
                    bundle.putParcelableArrayList(REQUEST310731, inquiryRemindList);
                    transferAction(11, bundle);
                } else {
                    // A null list is reported on the same key and action, but as a string, so
                    // receivers must check the value's type.
                    bundle.putString(REQUEST310731, mContext.getResources().getString(R.string.data_error));
                    transferAction(11, bundle);
                }
            }
        } catch (JSONException e) {
            // Parse errors are only printed and no callback is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void setPublicParam(HashMap<String, String> hashMap) {
        // The superclass parameters go in first, so later entries with the same key replace them.
        super.setPublicParam(hashMap);
        hashMap.put("acct_type", TradeLoginManager.sNormalLoginType);
        HashMap<String, String> publicParams = TradeLogin.getPublicParams("A");
        hashMap.putAll(publicParams);
    }

}
