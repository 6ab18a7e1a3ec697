/*
 * Sends quote request 20003 (the five-level order book) over the quote socket and forwards only
 * the first row of "results", unparsed, as a JSON string. A row that is long enough goes out with
 * code 11 under BUNDLE_KEY_WUDANG. A short row or a JSON error goes out with code 22 and a message
 * under "error_info", and parsing the row is left to the receiver.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：行情--五档摆盘
 */
public class RequestHqMark20003 extends SocketBaseRequest {

    public static final String BUNDLE_KEY_WUDANG = "RequestHqMark20003";
    public RequestHqMark20003(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcno", "20003");
        setParamHashMap(paramMap);
        setUrlName("HQ_URL_SOCKET");
    }

    
    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        JSONArray jArray;
        try {
            // Only row 0 is read; a missing "results" key or an empty array throws JSONException
            // and ends in the code-22 branch.
            jArray = jsonObject.getJSONArray("results").getJSONArray(0);
            // 字段不足时视为行情无数据
            if(jArray.length() > 25) {
                // A row needs at least 26 entries: one with exactly 25 is treated as no data.
                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_KEY_WUDANG, jArray.toString());
                transferAction(11, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("error_info","行情暂无数据!");
                transferAction(22, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putSerializable("error_info","行情暂无数据!");
            transferAction(22, bundle);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putSerializable("error_info","行情暂无数据!");
            transferAction(22, bundle);
        }
    }
}
