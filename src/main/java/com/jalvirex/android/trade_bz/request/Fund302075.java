/*
 * Sends query 302075 with a begin and end date and turns the reply into a list of
 * FundHistoryEntrustBean records. The constructor fills the parameter map and picks the socket URL
 * by name. getJsonDataWithoutError then finds the data array through the dsName entry and converts
 * it. It passes the list on through transferAction with code 11, or passes an error_info string
 * with code 22.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_fund.money.fund_history_entrust.FundHistoryEntrustBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fund302075 extends BaseNormalRequest {

    /**
     * The receiver reads the parsed list from the Bundle under this key.
     */
    public static final String BUNDLE_KEY_RESULT = "Fund302075";

    public Fund302075(String beginDate, String endDate, IRequestAction action) {
        super(action);

        // The dates are sent exactly as given; nothing here checks their format or that begin
        // comes before end.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302075");
        paramMap.put("begin_date", beginDate);
        paramMap.put("end_date", endDate);
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject result) {

        Bundle bundle = new Bundle();

        Log.i("devlog+场内基金历史委托查询:"+result);

        try {
            // The reply names its data set indirectly. For {"dsName":["results"],"results":[...]},
            // entry 0 is "results", and the next line reads the array stored under that key. A
            // missing or empty dsName array throws JSONException and goes to the catch branch.
            String resultTarget = result.getJSONArray("dsName").get(0).toString();
            JSONArray jArray = result.getJSONArray(resultTarget);
            if (jArray != null){
                ArrayList<FundHistoryEntrustBean> dataList = JsonParseUtils.createBeanList(FundHistoryEntrustBean.class, jArray);
                bundle.putParcelableArrayList(BUNDLE_KEY_RESULT, dataList);
                transferAction(11, bundle);
            }else{
                bundle.putString("error_info", result.getString("error_info"));
                transferAction(22, bundle);
            }
        } catch (JSONException e){
            e.printStackTrace();
            // The exception message is stored under error_info, the same key the else branch uses,
            // so the receiver reads errors the same way on both paths.
            bundle.putString("error_info", e.getMessage());
            transferAction(22, bundle);
        }

    }

}
