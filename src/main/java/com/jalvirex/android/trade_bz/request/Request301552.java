/*
 * Sends request 301552 for an account and returns the rows as NumberWinningBean objects under
 * BUNDLE_KEY_LUCKY_NUMBER. The constructor stores the account type, adds funcNo to the caller's
 * map and uses the trade socket URL. The handler finds the data array through the first dsName
 * element. It sends the list with action 11, or the reply's error_info with action 22. JSON errors
 * are only printed.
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

public class Request301552 extends BaseRequestPlus {
    public static final String BUNDLE_KEY_LUCKY_NUMBER = "Request301552";

    public Request301552(String accountType, HashMap<String,String> paramMap, IRequestAction iRequestAction){
        super(iRequestAction);
        setAccountType(accountType);
        paramMap.put("funcNo","301552");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        Bundle bundle = new Bundle();
        try {
            // For example, with dsName ["d0"], rows come from result["d0"]. An empty dsName array
            // throws on get(0), and nothing is sent.
            JSONArray jsonArray = result.getJSONArray(result.getJSONArray("dsName").get(0).toString());
            if (null != jsonArray){
                ArrayList<NumberWinningBean> numberWinningBeanArrayList = JsonParseUtils.createBeanList(NumberWinningBean.class,jsonArray);
                bundle.putParcelableArrayList(BUNDLE_KEY_LUCKY_NUMBER,numberWinningBeanArrayList);
                transferAction(11,bundle);
            } else {
                // If the reply also lacks error_info, getString throws here and this branch sends
                // nothing.
                bundle.putString("error_info",result.getString("error_info"));
                transferAction(22,bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
