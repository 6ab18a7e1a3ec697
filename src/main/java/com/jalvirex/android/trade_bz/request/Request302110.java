/*
 * Requests ETF stock linkage and cash substitution data with function number 302110 for one stock
 * code. Both constructors set the same function number and stock code; the second writes them into
 * a map the caller supplies. The reply rows, taken from the array named by dsName[0], become
 * ETFLinkBean objects sent as a parcelable list with code 11. A JSON error sends code 22 with
 * error_info.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_fund.bean.ETFLinkBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 302110	ETF的股票联动,现金替代
 */
public class Request302110 extends BaseNormalRequest {

    public static final String BUNDLE_LIST_KEY = "Request302110";

    public Request302110(String stock_code, IRequestAction iRequestAction) {
        super(iRequestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302110");//ETF的股票联动,现金替代
        paramMap.put("stock_code", stock_code);
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    /**
     * The caller's map is used as it is, not copied, so funcNo and stock_code are written into it
     * and replace any values it already had under those keys.
     */
    public Request302110(String stock_code,HashMap paramMap, IRequestAction iRequestAction) {
        super(iRequestAction);

        // A null map is replaced by a new one, so passing null acts like the first constructor.
        if(paramMap == null){
            paramMap = new HashMap<String, String>();
        }
        paramMap.put("funcNo", "302110");//ETF的股票联动,现金替代
        paramMap.put("stock_code", stock_code);
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        super.getJsonDataWithoutError(jsonObject);
        try {
            Class<ETFLinkBean> entrustResultClass = ETFLinkBean.class;
            String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray resultJsonArray = jsonObject.getJSONArray(dsName);
            ArrayList<ETFLinkBean> entrustResultBeanArrayList = JsonParseUtils.createBeanList(entrustResultClass, resultJsonArray);
            // A null list sends nothing; otherwise the list, even an empty one, is sent with code
            // 11.
            if (entrustResultBeanArrayList != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_LIST_KEY, entrustResultBeanArrayList);
                transferAction(11, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putString("error_info","解析服务器数据出错！");
            transferAction(22,bundle);
        }
        Log.i("tracelog,ETF的股票联动:" + jsonObject);
    }
}
