/*
 * Requests function 20038 from HQ_URL_SOCKET and passes the first result row on unparsed, as its
 * JSON array text, so the receiver reads each position itself.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.interfaces.IRequestAction;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行情20038：国债逆回购的计息信息，结果第一行的原始json文本放在 BUNDLE_KEY_RESULT 下，
 * 由接收方按位置读取（1 当前日期，3 资金可用日，4 资金可取日）
 */
public class RequestHQ20038 extends SocketBaseRequest {
    public static final String BUNDLE_KEY_RESULT = "RequestHQ20038";

    public RequestHQ20038(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcno", "20038");
        setParamHashMap(paramMap);
        setUrlName("HQ_URL_SOCKET");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        JSONArray results = jsonObject.optJSONArray("results");
        JSONArray row = results == null ? null : results.optJSONArray(0);
        Bundle bundle = new Bundle();
        // A missing results array and an empty or non-array first entry both end here and are
        // reported as FAILED with error_info.
        if (row == null) {
            bundle.putString("error_info", "行情暂无数据!");
            transferAction(FAILED, bundle);
            return;
        }
        // The text keeps the array form, so the receiver can rebuild it with new JSONArray.
        bundle.putString(BUNDLE_KEY_RESULT, row.toString());
        transferAction(SUCCESS, bundle);
    }
}
