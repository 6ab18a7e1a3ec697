/*
 * Queries with function number 302085 and no other parameters, parsing the reply into
 * LofRevocationBean objects sent under BUNDLE_KEY_RESULT. Unlike most handlers here, it does not
 * call the base getJsonDataWithoutError. It also logs the reply before parsing it.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_fund.bean.LofRevocationBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场内基金撤单查询
 */
public class Request302085 extends BaseNormalRequest {

    public static final String BUNDLE_KEY_RESULT = "Request302085";

    public Request302085(IRequestAction requestActionImpl){
        super(requestActionImpl);
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "302085");
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject reponseJson) {
        Bundle bundle = new Bundle();
        Log.i("devlog+沪市LOF的撤单列表查询:" + reponseJson);
        try {
            // The first dsName entry names the array to read; if that array is missing,
            // getJSONArray throws and control lands in the catch below.
            JSONArray jArray = reponseJson.getJSONArray(reponseJson.getJSONArray("dsName").get(0).toString());
            if (jArray != null) {
                ArrayList<LofRevocationBean> list = JsonParseUtils.createBeanList(LofRevocationBean.class, jArray);
                bundle.putParcelableArrayList(BUNDLE_KEY_RESULT, list);
                transferAction(11, bundle);
            }else {
                bundle.putString("error_info", reponseJson.getString("error_info"));
                transferAction(22, bundle);
            }
        } catch (JSONException e) {
            // Here the exception's own message, not a fixed text, becomes the error_info sent with
            // code 22.
            e.printStackTrace();
            bundle.putString("error_info", e.getMessage());
            transferAction(22, bundle);
        }
    }
}
