/*
 * Sends credit request 303008 with the caller's parameters and turns the reply into a list of
 * RealTimeBean records. The constructor adds funcNo to the caller's map and picks the socket URL
 * by name. getJsonDataWithoutError follows dsName to the data array. Every path calls
 * transferAction with code 11 and puts its value under BUNDLE_KEY_CONTRACT: the list on success,
 * the data_error string otherwise.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RealTimeBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用交易--交易--实时持仓查询
 * */

public class RR303008 extends BaseCreditRequest {

    public static final String BUNDLE_KEY_CONTRACT = "Request303008_result";

    public RR303008(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "303008");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        try {
            // For "dsName":["pos"], entry 0 is "pos" and the rows are read from result["pos"]. An
            // empty dsName array throws and goes to the catch branch.
            String resultTarget = result.getJSONArray("dsName").get(0).toString();

            JSONArray jArray = result.getJSONArray(resultTarget);
            if (jArray != null) {
                ArrayList<RealTimeBean> dataList = JsonParseUtils.createBeanList(RealTimeBean.class, jArray);

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_KEY_CONTRACT, dataList);
                transferAction(11, bundle);
            }else{
                Bundle b = new Bundle();
                // The error string shares the list's key and code, so the receiver tells them
                // apart by the type of the stored value.
                b.putString(BUNDLE_KEY_CONTRACT, mContext.getResources().getString(R.string.data_error));
                transferAction(11, b);
            }
        } catch (JSONException e){
            e.printStackTrace();
            // A parse failure gives the same bundle as the else branch.
            Bundle b = new Bundle();
            b.putString(BUNDLE_KEY_CONTRACT, mContext.getResources().getString(R.string.data_error));
            transferAction(11, b);
        }


    }

}
