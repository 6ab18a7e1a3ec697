/*
 * Sends function 301541 over TRADE_SOCKET_URL and delivers the reply's rows as NumberWinningBean
 * objects under Request301541_result through transferAction with code 11. The constructor stores
 * funcNo in the caller's map and registers it. getJsonDataWithoutError finds the row array by the
 * key in the first element of dsName.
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

/**
 * 请求各只新股申购中签情况
 */
public class Request301541 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_WINNING_NUMBER = "Request301541_result";

    public Request301541(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "301541");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        try {
            String resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            // A missing or non-array entry throws JSONException here and goes to the catch.
            JSONArray jsonArray = jsonObject.getJSONArray(resultTarget);
            if (jsonArray != null) {
                Class<NumberWinningBean> clazz = NumberWinningBean.class;
                ArrayList<NumberWinningBean> dataList = JsonParseUtils.createBeanList(clazz, jsonArray);
                Bundle bundle = new Bundle();
                // Whatever createBeanList returns is stored under the key and sent with code 11.
                bundle.putParcelableArrayList(BUNDLE_KEY_WINNING_NUMBER, dataList);
                transferAction(11, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_KEY_WINNING_NUMBER, mContext.getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }
        } catch (JSONException e) {
            // Parse failures are only logged; no bundle is sent.
            e.printStackTrace();
        }
    }
}
