/*
 * Sends credit request 303019 with the caller's parameters and turns the reply into a list of
 * RSelectTodayTradeBean records. The list goes through transferAction with code 11 under
 * BUNDLE_KEY_RTODAY_TRADE. The data_error string goes under that same key and code. On a
 * JSONException nothing is sent.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RSelectTodayTradeBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询当日成交
 * */
public class RR303019 extends BaseCreditRequest {

    public static final String BUNDLE_KEY_RTODAY_TRADE = "Request303019_result";

    public RR303019(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The map passed in keeps this funcNo after the call.
        paramMap.put("funcNo", "303019");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        try {
            // Entry 0 of dsName is the key of the rows. With "dsName":["t"], the rows are
            // result["t"].
            String resultTarget = result.getJSONArray("dsName").get(0).toString();

            JSONArray jArray = result.getJSONArray(resultTarget);
            if (jArray != null) {
                ArrayList<RSelectTodayTradeBean> dataList = JsonParseUtils.createBeanList(RSelectTodayTradeBean.class, jArray);

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_KEY_RTODAY_TRADE, dataList);
                transferAction(11, bundle);
            }else{
                Bundle b = new Bundle();
                b.putString(BUNDLE_KEY_RTODAY_TRADE, mContext.getResources().getString(R.string.data_error));
                transferAction(11, b);
            }
        } catch (JSONException e){
            // Only the stack trace is printed here; transferAction is not called.
            e.printStackTrace();
        }


    }

}
