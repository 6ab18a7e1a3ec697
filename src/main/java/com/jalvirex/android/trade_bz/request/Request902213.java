/*
 * Sends request 902213 to TRADE_SOCKET_URL and parses the data set named by the first entry of
 * dsName into NormalPLTrendChildBean objects. The list goes under BUNDLE_KEY and is passed to
 * transferAction with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.a_stock.bean.NormalPLTrendChildBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盈亏趋势
 */
public class Request902213 extends BaseRequest {

    public static final String BUNDLE_KEY = "bundle_key_Request902213";

    public Request902213(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
        super(requestAction);
        paramHashMap.put("funcNo", "902213");
        this.setParamHashMap(paramHashMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    /**
     * 网路请求成功后的对数据处理回调方法
     *
     * @param respJson 网路请求成功后返回的 Json 对象
     */
    @Override
    public void getJsonDataWithoutError(JSONObject respJson) {
        try {
            JSONArray dsName = respJson.getJSONArray("dsName");
            JSONArray array = respJson.getJSONArray(dsName.get(0).toString());
            ArrayList<NormalPLTrendChildBean> beanList = JsonParseUtils.createBeanList(NormalPLTrendChildBean.class, array);
            // The parsed result is stored with no null check and no data_error branch, so
            // BUNDLE_KEY never holds a String here.
            Bundle bundle = new Bundle();
                //存入到 Bundle 中
                bundle.putParcelableArrayList(BUNDLE_KEY, beanList);
                transferAction(11, bundle);

        } catch(JSONException e){
            // On a JSONException nothing is passed to transferAction.
            e.printStackTrace();
        }
    }
}
