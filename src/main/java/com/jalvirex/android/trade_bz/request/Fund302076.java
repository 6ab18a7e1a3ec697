/*
 * Sends query 302076 with a cancel flag and turns the reply into a list of FundTodayEntrustBean
 * records. The constructor builds a fresh parameter map and picks the socket URL by name.
 * getJsonDataWithoutError follows dsName to the data array, converts it and hands it to
 * transferAction with code 11. Parse failures go out with code 22 and an error_info message.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_fund.money.fund_today_entrust.FundTodayEntrustBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fund302076 extends BaseNormalRequest {

    public static final String BUNDLE_KEY_RESULT = "Fund302076";

    public Fund302076(String cancelFlag, IRequestAction action) {
        super(action);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        //场内基金当日委托查询：货币基金撤单查询：302076
        paramMap.put("funcNo", "302076");
        // The flag is sent unchanged; its allowed values are not checked here.
        paramMap.put("cancel_flag", cancelFlag);
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject result) {

        Bundle bundle = new Bundle();

        Log.i("devlog+场内基金当日委托查询：货币基金撤单查询：:"+result);

        try {
            // Entry 0 of dsName is the name of the key that holds the rows. For example,
            // "dsName":["list"] means the rows are read from result["list"].
            String resultTarget = result.getJSONArray("dsName").get(0).toString();
            JSONArray jArray = result.getJSONArray(resultTarget);
            if (jArray != null){
                ArrayList<FundTodayEntrustBean> dataList = JsonParseUtils.createBeanList(FundTodayEntrustBean.class, jArray);
                bundle.putParcelableArrayList(BUNDLE_KEY_RESULT, dataList);
                // The converted list travels under BUNDLE_KEY_RESULT with code 11.
                transferAction(11, bundle);
            }else{
                bundle.putString("error_info", result.getString("error_info"));
                transferAction(22, bundle);
            }
        } catch (JSONException e){
            e.printStackTrace();
            // The exception text is stored under error_info, the same key as the else branch.
            bundle.putString("error_info", e.getMessage());
            transferAction(22, bundle);
        }

    }

}
