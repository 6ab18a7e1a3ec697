/*
 * Builds function 301524 for the logged-in customer of one account type and extracts the header,
 * new_content and tail text from the first result row. The constructor maps the account type to a
 * login slot to look up the client name. setPublicParam adds acct_type and the public login
 * parameters for either "A" or "B". When results is missing or empty, the bundle still goes out
 * with code 11, holding empty strings.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request301524 extends BaseRequest {

    public static final String TITLE = "Request301524Title";

    public static final String CONTENT = "Request301524Content";

    public static final String HEADER = "Request301524Header";

    public static final String NEW_CONTENT = "Request301524New_Content";

    public static final String TAIL = "Request301524Tail";

    public static final String DATE = "Request301524Date";
    private final String mAcctType;

    public Request301524(String acctType, IRequestAction action) {
        super(action);
        mAcctType = acctType;
        String trade_account_type = "0";
        // acctType must be non-null: "201" maps to slot "0", "202" to "1", and any other value
        // falls back to "0".
        if (acctType.equals("201")) {
            trade_account_type = "0";
        } else if (acctType.equals("202")) {
            trade_account_type = "1";
        }
        // The client name becomes the cust_name parameter; this map is built fresh here, not
        // supplied by the caller.
        String name = TradeLoginManager.getInstance().getUserInfoByAcctType(trade_account_type).getClient_name();
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "301524");
        paramMap.put("cust_name", name);
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }


    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        // These empty-string defaults are what the bundle carries when results is absent or has no
        // elements.
        String header = "";
        String new_content = "";
        String tail = "";
        Bundle bundle = new Bundle();
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("results");
            if (jsonArray != null && jsonArray.length() >= 1) {
                JSONObject object = jsonArray.optJSONObject(0);
                object.optString("content");
                object.optString("current_time");
                object.optString("title");
                header = object.optString("header");
                new_content = object.optString("new_content");
                tail = object.optString("tail");
            }
        }
        bundle.putString(NEW_CONTENT, new_content);
        bundle.putString(HEADER, header);
        bundle.putString(TAIL, tail);

        transferAction(11, bundle);
    }

    @Override
    public void setPublicParam(HashMap<String, String> paramHashMap) {
        super.setPublicParam(paramHashMap);
        // acct_type is put after the base parameters, so it replaces any acct_type set by super.
        paramHashMap.put("acct_type", mAcctType);

        HashMap<String, String> params = null;
        // An account type equal to TradeLoginManager.sNormalLoginType selects the "A" parameters;
        // every other value selects "B".
        if (TradeLoginManager.sNormalLoginType.equals(mAcctType)) {
            params = TradeLogin.getPublicParams("A");
        } else {
            params = TradeLogin.getPublicParams("B");
        }
        // putAll runs last, so any key in the login parameters overwrites the same key added
        // above, acct_type included.
        paramHashMap.putAll(params);
    }

}
