/*
 * Builds request 20029 for the endpoint named HQ_URL_SOCKET on top of SocketBaseRequest. Its
 * response handler reads the results array and prints any JSONException.
 */
package com.jalvirex.android.trade_bz.request;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestHQ20029 extends SocketBaseRequest {

    public static final String BUNDLE_KEY = "RequestHQ20029_result";

    public RequestHQ20029(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
        super(requestAction);
        // Uses the lowercase key funcno, as RequestHQ23007 does, unlike the funcNo key of the
        // TRADE_SOCKET_URL requests. The caller's map is changed in place.
        paramHashMap.put("funcno", "20029");
        this.setParamHashMap(paramHashMap);
        setUrlName("HQ_URL_SOCKET");
    }

    /**
     * 网路请求成功后的对数据处理回调方法
     *
     * @param respJson 网路请求成功后返回的 Json 对象
     */
    @Override
    public void getJsonDataWithoutError(JSONObject respJson) {
        try {
            JSONArray results = respJson.getJSONArray("results");
            results.getJSONArray(0).toString();
        } catch(JSONException e){
            e.printStackTrace();
        }
    }
}
