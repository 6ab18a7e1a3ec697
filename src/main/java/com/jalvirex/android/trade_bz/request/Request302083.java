/*
 * Queries entrusts between two dates with function number 302083. The constructor passes
 * begin_date and end_date as given. The reply handler parses the data array named by the first
 * dsName entry into LOFEntrustQueryBean objects and delivers them as a list, or reports a parse
 * failure.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustQueryBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Request302083 extends BaseNormalRequest{

    public static final String BUNDLE_LIST_KEY = "Request302083";

    public Request302083(String begin_date, String end_date, IRequestAction requestactionImpl){
        super(requestactionImpl);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("funcNo", "302083");
        // The dates are sent unchecked, so their format and order are whatever the caller
        // supplies, and null values are put as is.
        params.put("begin_date", begin_date);
        params.put("end_date", end_date);
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject reponseJson) {
        super.getJsonDataWithoutError(reponseJson);
        Bundle bundle = new Bundle();
        try {
            ArrayList<LOFEntrustQueryBean> list = JsonParseUtils.createBeanList(LOFEntrustQueryBean.class, reponseJson.getJSONArray(reponseJson.getJSONArray("dsName").get(0).toString()));
            // Only a non-null list is delivered, with code 11; an empty list still counts as a
            // result.
            if(list  != null){
                bundle.putParcelableArrayList(BUNDLE_LIST_KEY, list);
                transferAction(11, bundle);
            }
        }  catch (JSONException e) {
            e.printStackTrace();
            bundle.putString("error_info", "解析服务器数据出错！");
            transferAction(22, bundle);
        }

        com.android.jalvirex.framework.util.Log.i("devlog,沪市LOF历史委托查询:"+reponseJson);
    }

}
