/*
 * Sends request 301566 and returns one prompt string under BUNDLE_KEY_RESULT with action 11. The
 * handler reads the first row of the dataset named by dsName[0] and checks its sys_status. It
 * passes sys_prompting_language on for the matching statuses, or an empty string otherwise. Any
 * exception is printed, and nothing is sent.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 *  @funcNo 301566
 */
public class Request301566 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301566_result";
    public Request301566(HashMap<String,String> paramMap, IRequestAction iRequestAction){
        super(iRequestAction);
        paramMap.put("funcNo","301566");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    @Override
    public void getJsonDataWithoutError(JSONObject result) {
        try {
            String dsname = result.getJSONArray("dsName").get(0).toString();
            // The cast expects the first element to be a JSONObject; any other type throws
            // ClassCastException, which the broad catch absorbs.
            JSONObject json = (JSONObject) result.getJSONArray(dsname).get(0);
            String sys_status = json.getString("sys_status");
            // Receivers get this empty string for every other status, for example "1".
            String msg = "";
            // only statuses 4 and 6 carry a prompt text
            if (sys_status.equals("4") || sys_status.equals("6")) {
                msg = json.getString("sys_prompting_language");
            }
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY_RESULT,msg);
            transferAction(11,bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
