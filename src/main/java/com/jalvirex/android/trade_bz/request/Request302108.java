/*
 * Queries historical ETF entrusts with function number 302108 for a range given by begin_time and
 * end_time. The reply is parsed the same way as the current-day query. The array named by
 * dsName[0] becomes an ETFEntrustQueryBean list sent with code 11, and a JSON error sends code 22
 * with an error_info message.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_fund.bean.ETFEntrustQueryBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 302108	历史委托查询所有信息
 */
public class Request302108 extends BaseNormalRequest {

    public static final String BUNDLE_LIST_KEY = "Request302108";

    /**
     * No check is made on the range; both strings, including null, go into the map unchanged.
     */
    public Request302108(String beginTime,String endTime, IRequestAction iRequestAction) {
        super(iRequestAction);
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("funcNo", "302108");//302108	历史委托查询
        paramMap.put("begin_time",beginTime);
        paramMap.put("end_time",endTime);
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        super.getJsonDataWithoutError(jsonObject);
        try {
            Class<ETFEntrustQueryBean> entrustResultClass = ETFEntrustQueryBean.class;
            String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray resultJsonArray = jsonObject.getJSONArray(dsName);
            ArrayList<ETFEntrustQueryBean> entrustResultBeanArrayList = JsonParseUtils.createBeanList(entrustResultClass, resultJsonArray);
            // A null list sends nothing; an empty list is still sent with code 11.
            if (entrustResultBeanArrayList != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_LIST_KEY, entrustResultBeanArrayList);
                transferAction(11, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            // This is the same fixed parse-error text used by the other list queries in this
            // document.
            bundle.putString("error_info","解析服务器数据出错！");
            transferAction(22,bundle);
        }
        Log.i("tracelog,ETF历史委托查询:" + jsonObject);
    }
}
