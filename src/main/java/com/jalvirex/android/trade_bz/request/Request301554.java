/*
 * Sends request 301554 for an account and returns rows as NumberWinningBean objects, like
 * Request301552 but under its own bundle key. Setup stores the account type, adds funcNo to the
 * caller's map and targets the trade socket URL. The handler resolves the data array through the
 * first dsName element. It sends the list with action 11, or the reply's error_info with action
 * 22.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request301554 extends BaseRequestPlus {
    /**
     * This key differs from Request301552's key, so a receiver reading one key won't pick up the
     * other request's list.
     */
    public static final String BUNDLE_KEY_LUCKY_NUMBER = "Request301554";

    public Request301554(String accountType, HashMap<String,String> paramMap, IRequestAction iRequestAction){
        super(iRequestAction);
        setAccountType(accountType);
        paramMap.put("funcNo","301554");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        Bundle bundle = new Bundle();
        try {
            // A missing dsName or data key throws JSONException, and the catch sends nothing to
            // the caller.
            JSONArray jsonArray = result.getJSONArray(result.getJSONArray("dsName").get(0).toString());
            if (null != jsonArray){
                ArrayList<NumberWinningBean> numberWinningBeanArrayList = JsonParseUtils.createBeanList(NumberWinningBean.class,jsonArray);
                bundle.putParcelableArrayList(BUNDLE_KEY_LUCKY_NUMBER,numberWinningBeanArrayList);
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
