/*
 * Sends request 301549 and passes the whole reply back as one JSON string. The handler first reads
 * the first dsName entry. A reply without it throws JSONException, which is only printed, so no
 * action is sent. Otherwise the full reply text goes under BUNDLE_KEY_RESULT with action 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取是否能撤买新股委托
 *
 * @funcNo 301549
 */
public class Request301549 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301549_result";

    public Request301549(HashMap<String, String> paramMap, IRequestAction iRequestAction){
        super(iRequestAction);
        paramMap.put("funcNo","301549");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    @Override
    public void getJsonDataWithoutError(JSONObject result) {
        try {
            // The value is not kept; this read only sends replies that lack dsName, or have it
            // empty, into the catch.
            result.getJSONArray("dsName").get(0).toString();
            if (null != result) {
                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_KEY_RESULT,result.toString());
                transferAction(11,bundle);
            } else {
                Bundle errorBundle = new Bundle();
                // This branch uses the error_info key and action 22, not BUNDLE_KEY_RESULT and
                // action 11.
                errorBundle.putString("error_info",mContext.getResources().getString(R.string.data_error));
                transferAction(22,errorBundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
