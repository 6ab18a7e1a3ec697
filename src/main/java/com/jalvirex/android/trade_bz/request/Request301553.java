/*
 * Sends request 301553 for an account and returns its rows as DistributeNumBean objects under
 * BUNDLE_KEY_DISTRIBUTE_NUMBER. The constructor records the account type, writes funcNo into the
 * caller's map and selects the trade socket URL. On reply, the handler reads the array whose key
 * is the first dsName element. It sends the list with action 11, or error_info with action 22.
 * Parse failures are printed and end without an action.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.DistributeNumBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request301553 extends BaseRequestPlus {
    public static final String BUNDLE_KEY_DISTRIBUTE_NUMBER = "Request301553";
    public Request301553(String accountInfo, HashMap<String,String> paramMap, IRequestAction iRequestAction) {
        super(iRequestAction);
        setAccountType(accountInfo);
        paramMap.put("funcNo","301553");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    @Override
    public void getJsonDataWithoutError(JSONObject result) {
        Bundle bundle = new Bundle();
        try {
            // The dataset key comes from the reply, so a reply with dsName ["x"] is read from
            // result["x"].
            JSONArray jsonArray = result.getJSONArray(result.getJSONArray("dsName").get(0).toString());
            if (null != jsonArray){
                ArrayList<DistributeNumBean> numberWinningBeanArrayList = JsonParseUtils.createBeanList(DistributeNumBean.class,jsonArray);
                bundle.putParcelableArrayList(BUNDLE_KEY_DISTRIBUTE_NUMBER,numberWinningBeanArrayList);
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
