/*
 * Sends function 301538 over TRADE_SOCKET_URL and returns the reply's rows as TotalNewStockBean
 * objects under the Request301538 key. The constructor adds funcNo to the caller's map and
 * registers it. getJsonDataWithoutError finds the row array through dsName and calls
 * transferAction with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.TotalNewStockBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求全部新股申购情况
 */
public class Request301538 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_TODAY_TOTAL_STOCK = "Request301538";

    public Request301538(HashMap<String, String> paramMap,
                         IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "301538");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        try {

            Class<TotalNewStockBean> c = TotalNewStockBean.class;
            // The key of the row array is the first element of dsName; an empty dsName or a
            // missing key throws JSONException.
            String resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray resultJsonArray = jsonObject.getJSONArray(resultTarget);
            ArrayList<TotalNewStockBean> dataList = JsonParseUtils.createBeanList(c, resultJsonArray);
            if (dataList != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_KEY_TODAY_TOTAL_STOCK, dataList);
                transferAction(11, bundle);
            } else {
                // A null list is reported under the same key as the data_error string, so the
                // receiver must check which type the key holds.
                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_KEY_TODAY_TOTAL_STOCK, mContext.getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }
        } catch (JSONException je) {
            // Only logged, so no bundle is sent for a malformed reply.
            je.printStackTrace();
        }
    }
}
