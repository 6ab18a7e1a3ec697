/*
 * Sends a request built from the caller's parameter map and turns the reply into a list of
 * NewOneKeyBean records. The constructor writes funcNo "301544" into that map and picks the socket
 * URL by name. getJsonDataWithoutError follows dsName to the data array and hands the result to
 * transferAction with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewOneKeyBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 今日配售额度
 *
 */
public class NewStock301538 extends BaseNormalRequest {

    public static final String BUNDLE_KEY_TODAY_TOTAL_STOCK = "NewStock301538";

    public NewStock301538(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        // The caller's own map gains this funcNo entry, so reusing the map afterwards carries the
        // value along.
        paramMap.put("funcNo", "301544");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }


    @Override
    protected void getJsonDataWithoutError(JSONObject result) {

        try {
            String dsName = result.getJSONArray("dsName").get(0).toString();

            JSONArray resultJsonArray = result.getJSONArray(dsName);

            // Both outcomes below use code 11 and the same key. The receiver tells a list from the
            // data_error string by the type of the value stored.
            ArrayList<NewOneKeyBean> dataList = JsonParseUtils.createBeanList(NewOneKeyBean.class, resultJsonArray);

            if (dataList != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_KEY_TODAY_TOTAL_STOCK, dataList);
                transferAction(11, bundle);
            }else{
                // 数据错误
                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_KEY_TODAY_TOTAL_STOCK, mContext.getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }
        }catch (JSONException e){
            // On a JSONException only the stack trace is printed; transferAction is not called.
            e.printStackTrace();
        }
    }

}
