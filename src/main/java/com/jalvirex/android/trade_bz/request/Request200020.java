/*
 * Fetches function 200020 from the TRADE_INFO_URL endpoint and converts the reply into a list of
 * NewStockBean objects. The constructor adds funcNo to the caller's map and registers that map as
 * the parameters. getJsonDataWithoutError then locates the row array, builds the beans and passes
 * a Bundle to transferAction with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request200020 extends BaseRequest {
    public static final String BUNDLE_KEY_TODAY_NEW_STOCK = "bundle_key_today_new_stock";

    public Request200020(HashMap<String, String> paramMap,
                         IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "200020");
        setParamHashMap(paramMap);
        setUrlName("TRADE_INFO_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        TradeUtils.printTradeLog("d", "当日新股列表，200020接口返回数据：" + jsonObject.toString());
        try {
            Class<NewStockBean> c = NewStockBean.class;
            // dsName holds the key of the row array in its first element, e.g. dsName ["DataSet"]
            // points to jsonObject["DataSet"]; an empty dsName or a missing key throws
            // JSONException.
            String resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray resultJsonArray = jsonObject
                    .getJSONArray(resultTarget);
            ArrayList<NewStockBean> dataList = JsonParseUtils.createBeanList(c, resultJsonArray);
            if (dataList != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_KEY_TODAY_NEW_STOCK,
                        dataList);
                transferAction(11, bundle);
            } else {
                // On a null list the same key carries the data_error string instead, so receivers
                // must check which type the key holds.
                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_KEY_TODAY_NEW_STOCK,
                        mContext.getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }
        } catch (JSONException e) {
            // A malformed reply is only logged; no bundle is sent.
            e.printStackTrace();

        }
    }
}
