/*
 * Sends credit request 301536 with the caller's parameters and turns the reply into a list of
 * NumberWinningBean records. The list goes through transferAction with code 11 under
 * BUNDLE_KEY_WINNING_NUMBER. Failures go with code 22 and an error_info string.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.NumberWinningBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc:中签号码
 */

public class RR301536 extends BaseCreditRequest {

    public static final String BUNDLE_KEY_WINNING_NUMBER = "RR301536";

    public RR301536(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The caller's map is changed in place to carry this funcNo.
        paramMap.put("funcNo", "301536");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject result) {

        Bundle bundle = new Bundle();

        try {
            // dsName entry 0 names the key holding the rows. For example, "dsName":["r"] leads to
            // result["r"].
            String resultTarget = result.getJSONArray("dsName").get(0).toString();
            JSONArray jArray = result.getJSONArray(resultTarget);
            if (jArray != null) {
                ArrayList<NumberWinningBean> dataList = JsonParseUtils
                        .createBeanList(NumberWinningBean.class, jArray);
                bundle.putParcelableArrayList(BUNDLE_KEY_WINNING_NUMBER, dataList);
                transferAction(11, bundle);
            } else {
                bundle.putString("error_info", result.getString("error_info"));
                transferAction(22, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A fixed message replaces the exception text, so the cause reaches only the printed
            // stack trace.
            bundle.putString("error_info", "解析出错");
            transferAction(22, bundle);
        }

    }
}
