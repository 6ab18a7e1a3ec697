/*
 * Queries account data linked to a fund code, with function number 302078 and entrust_bs fixed at
 * 0. Either constructor fills the parameters. The parsed reply comes back as a parcelable list of
 * LOFLinkBean, or as an error text when the reply cannot be parsed.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.a_fund.bean.LOFLinkBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 场内基金申购、认购股东联动查询
 */
public class Request302078 extends BaseNormalRequest{

    /**
     * Bundle key for the parcelable list of LOFLinkBean results.
     */
    public static final String BUNDLE_LIST_KEY = "Request302078";

    public Request302078(String stock_code, IRequestAction requestAction){
        super(requestAction);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("stock_code", stock_code);                       //场内基金代码
        params.put("entrust_bs", "0"); //申购
        params.put("funcNo", "302078");
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
    }

    /**
     * The caller's raw map is filled in place, so any stock_code, entrust_bs or funcNo entries it
     * held are overwritten; a null map is replaced by a new one.
     */
    public Request302078(String stock_code, @SuppressWarnings("rawtypes") HashMap params, IRequestAction requestAction) {
        super(requestAction);
        if(params == null){
            params = new HashMap<String, String>();
        }
        params.put("stock_code", stock_code);                       //场内基金代码
        params.put("entrust_bs", "0"); //申购
        params.put("funcNo", "302078");
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
   }

    @Override
    protected void getJsonDataWithoutError(JSONObject reponseJson) {
        super.getJsonDataWithoutError(reponseJson);
        Bundle bundle = new Bundle();
        try {
            ArrayList<LOFLinkBean> list = JsonParseUtils.createBeanList(LOFLinkBean.class, reponseJson.getJSONArray(reponseJson.getJSONArray("dsName").get(0).toString()));
            // A null list sends nothing to the caller, while an empty list is still delivered with
            // code 11.
            if(list  != null){
                bundle.putParcelableArrayList(BUNDLE_LIST_KEY, list);
                transferAction(11, bundle);
            }
        }  catch (JSONException e) {
            e.printStackTrace();
            bundle.putString("error_info", "解析服务器数据出错！");
            transferAction(22, bundle);
        }

        Log.i("devlog,沪市LOF申购、认购股票信息联动:"+reponseJson);
    }
    
}
