/*
 * Sends request 301551 for an account and delivers the day's new-bond orders as NewBondBean
 * objects. Setup stores the account type, adds funcNo to the caller's map and targets the trade
 * socket URL. The reply handler reads the array named by the first dsName element and sends the
 * parsed list with action 11. The else branch copies the reply's own error_info with action 22,
 * and a JSONException sends nothing.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.newbond.bean.NewBondBean;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description： 当日新债委托
 */
public class Request301551 extends BaseRequestPlus {

    public static final String BUNDLE_KEY_TODAY_NEW_BOND_ORDER = "bundle_key_new_bond_order";

    public Request301551(String accountInfo, HashMap<String,String> paramMap, IRequestAction iRequestAction){
        super(iRequestAction);
        setAccountType(accountInfo);
        paramMap.put("funcNo","301551");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        // One bundle serves both branches, so each branch adds exactly one entry.
        Bundle bundle = new Bundle();
        try {
            // A missing or non-array key makes getJSONArray throw JSONException, and that case
            // skips both branches below.
            JSONArray jsonArray = result.getJSONArray(result.getJSONArray("dsName").get(0).toString());
            if (null != jsonArray){
                ArrayList<NewBondBean> newBondBeanArrayList = JsonParseUtils.createBeanList(NewBondBean.class,jsonArray);
                bundle.putParcelableArrayList(BUNDLE_KEY_TODAY_NEW_BOND_ORDER,newBondBeanArrayList);
                transferAction(11,bundle);
            } else {
                bundle.putString("error_info",result.getString("error_info"));
                transferAction(22,bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
