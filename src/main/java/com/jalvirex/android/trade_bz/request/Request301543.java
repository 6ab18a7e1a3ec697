/*
 * Sends function 301543 over TRADE_SOCKET_URL and converts the reply's rows into NumberWinningBean
 * objects, sent under Request301543_result via transferAction with code 11. The constructor puts
 * funcNo into the caller's map and registers it. getJsonDataWithoutError locates the rows through
 * the key named by dsName's first element.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request301543 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_WINNING_NUMBER = "Request301543_result";

    public Request301543(HashMap<String, String> paramMap,IRequestAction action) {
        super(action);
        // Overwrites any funcNo already in the caller's map.
        paramMap.put("funcNo", "301543");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        try {
            // For example, dsName ["DataSet"] makes the rows jsonObject["DataSet"]; an empty
            // dsName or a missing key throws JSONException.
            String resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray jsonArray = jsonObject.getJSONArray(resultTarget);
            if (jsonArray != null) {
                Class<NumberWinningBean> clazz = NumberWinningBean.class;
                ArrayList<NumberWinningBean> dataList = JsonParseUtils.createBeanList(clazz, jsonArray);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_KEY_WINNING_NUMBER, dataList);
                transferAction(11, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_KEY_WINNING_NUMBER, mContext.getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }
        } catch (JSONException e) {
            // Failures are only logged and no bundle reaches the receiver.
            e.printStackTrace();
        }
    }
}
