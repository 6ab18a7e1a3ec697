/*
 * Queries the current day's ETF entrusts with function number 302107 and sends no parameter
 * besides the function number. The reply rows, found in the array named by dsName[0], become
 * ETFEntrustQueryBean objects sent as a parcelable list with code 11. A JSON error sends code 22
 * with an error_info message instead.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当日委托查询-302107
 */
public class Request302107 extends BaseNormalRequest {

    /**
     * Bundle key for the parcelable result list.
     */
    public static final String BUNDLE_LIST_KEY = "Request302107";

    public Request302107(IRequestAction iRequestAction){
        super(iRequestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302107");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        super.getJsonDataWithoutError(jsonObject);
        try {
            Class<ETFEntrustQueryBean> entrustResultClass = ETFEntrustQueryBean.class;
            String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray resultJsonArray = jsonObject.getJSONArray(dsName);
            ArrayList<ETFEntrustQueryBean> entrustResultBeanArrayList = JsonParseUtils.createBeanList(entrustResultClass, resultJsonArray);
            // If the parser returns null, nothing is sent at all, so the caller receives neither
            // code 11 nor code 22.
            if (entrustResultBeanArrayList != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_LIST_KEY, entrustResultBeanArrayList);
                transferAction(11, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The error bundle carries a fixed parse-error message under error_info.
            Bundle bundle = new Bundle();
            bundle.putString("error_info","解析服务器数据出错！");
            transferAction(22,bundle);
        }
        Log.i("tracelog,ETF当日委托查询:" + jsonObject);
    }
}
