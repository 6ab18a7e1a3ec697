/*
 * Sends request 902208 to the endpoint named TRADE_SOCKET_URL and turns the reply into
 * NormalNowHoldBean objects. The constructor sets the function number and endpoint.
 * getJsonDataWithoutError then reads the data set named by the first entry of dsName, parses it
 * and passes a Bundle to transferAction with code 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalNowHoldBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询持仓
 */
public class Request902208 extends BaseRequest {

    public static final String BUNDLE_KEY = "bundle_key_Request902208";

    public Request902208(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
        super(requestAction);
        // The caller's map is changed in place, and any funcNo already in it is overwritten.
        paramHashMap.put("funcNo", "902208");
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
            // A missing or empty dsName throws JSONException; the handler only prints it, so
            // transferAction is never reached.
            JSONArray array = respJson.getJSONArray(dsName.get(0).toString());
            ArrayList<NormalNowHoldBean> beanList = JsonParseUtils.createBeanList(NormalNowHoldBean.class, array);
            Bundle bundle = new Bundle();
            if (beanList != null) {
                //存入到 Bundle 中
                bundle.putParcelableArrayList(BUNDLE_KEY, beanList);
                transferAction(11, bundle);
            } else {
                // BUNDLE_KEY then holds a String rather than a list, so the receiver has to check
                // which type it got.
                bundle.putString(BUNDLE_KEY, mContext.getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }

        } catch(JSONException e){
            e.printStackTrace();
        }
    }
}
