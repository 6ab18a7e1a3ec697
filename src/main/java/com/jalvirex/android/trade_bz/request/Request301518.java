/*
 * Sends function 301518 over TRADE_SOCKET_URL and converts the reply's rows into NumberWinningBean
 * objects, delivered under Request301518_result via transferAction with code 11. The row array is
 * found by the key stored as the first element of dsName.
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

public class Request301518 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_WINNING_NUMBER = "Request301518_result";

    public Request301518(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // Changes the caller's map in place; a funcNo already present is replaced.
        paramMap.put("funcNo", "301518");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
    	// One bundle is created up front and filled by whichever branch runs.
    	Bundle bundle = new Bundle();
        try {
            String resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray jsonArray = jsonObject.getJSONArray(resultTarget);
            if (jsonArray != null) {
                Class<NumberWinningBean> clazz = NumberWinningBean.class;
                ArrayList<NumberWinningBean> dataList = JsonParseUtils.createBeanList(clazz, jsonArray);
                // The list from createBeanList is stored as it is, so a null result goes into the
                // bundle rather than being replaced by an error message.
                bundle.putParcelableArrayList(BUNDLE_KEY_WINNING_NUMBER, dataList);
                transferAction(11,bundle);
            } else {
                bundle.putString("error_info",jsonObject.getString("error_info"));
                transferAction(22,bundle);
            }
        } catch (JSONException e) {
            // A missing dsName or key throws here and is only logged, so no bundle is sent.
            e.printStackTrace();
        }
    }
}
