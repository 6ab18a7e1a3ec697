/*
 * Sends request 301564 and returns the rows as FinancingProductBean objects under
 * BUNDLE_KEY_RESULT. The constructor adds funcNo to the caller's map and targets the trade socket
 * URL. The handler reads the array named by the first dsName entry and sends the parsed list with
 * action 11. The else branch sends the data_error resource text under error_info with action 22. A
 * JSONException is printed and produces no action.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.FinancingProductBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 理财资产
 *  @funcNo 301564
 */
public class Request301564 extends BaseNormalRequest{
    public static final String BUNDLE_KEY_RESULT = "Request301564_result";
    public Request301564(HashMap<String,String> paramMap, IRequestAction iRequestAction){
        super(iRequestAction);
        paramMap.put("funcNo","301564");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    @Override
    public void getJsonDataWithoutError(JSONObject result) {
        try {
            // For example, with dsName ["p"], products come from result["p"]. An empty dsName
            // throws before either branch runs.
            JSONArray jsonArray = result.getJSONArray(result.getJSONArray("dsName").get(0).toString());
            if (null != jsonArray){
                ArrayList<FinancingProductBean> productBeanArrayList = JsonParseUtils.createBeanList(FinancingProductBean.class,jsonArray);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_KEY_RESULT,productBeanArrayList);
                transferAction(11,bundle);
            } else {
                Bundle bundle = new Bundle();
                // The text comes from a local resource, not from the reply.
                bundle.putString("error_info",mContext.getResources().getString(R.string.data_error));
                transferAction(22,bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
