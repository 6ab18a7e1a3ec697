/*
 * Queries linked account data for a fund code, with function number 302081 and entrust_bs fixed at
 * 1. The constructors only build parameters. getJsonDataWithoutError turns the reply's data array
 * into LOFLinkBean objects and sends them as a parcelable list, or sends an error text if parsing
 * fails.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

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
public class Request302081 extends BaseNormalRequest {

	/**
	 * Bundle key for the parcelable list of LOFLinkBean results.
	 */
	public static final String BUNDLE_LIST_KEY = "Request302081";
	
	
	public Request302081(String stock_code, IRequestAction requestAction){
		super(requestAction);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("stock_code", stock_code);													//场内基金代码
		params.put("entrust_bs", "1");															//赎回
		params.put("funcNo", "302081");
		setParamHashMap(params);
		setUrlName("TRADE_SOCKET_URL");
	}
	
	/**
	 * Parameters are added to the caller's own map, replacing any stock_code, entrust_bs or funcNo
	 * it held; a null map gets a fresh one.
	 */
	public Request302081(String stock_code, @SuppressWarnings("rawtypes") HashMap params, IRequestAction requestAction){
        super(requestAction);
        if(params == null){
            params = new HashMap<String, String>();
        }
        params.put("stock_code", stock_code);                                                   //场内基金代码
        params.put("entrust_bs", "1");                                                          //赎回
        params.put("funcNo", "302081");
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
    }

	@Override
	protected void getJsonDataWithoutError(JSONObject reponseJson) {
		super.getJsonDataWithoutError(reponseJson);
		Bundle bundle = new Bundle();
		try {
			ArrayList<LOFLinkBean> list = JsonParseUtils.createBeanList(LOFLinkBean.class, reponseJson.getJSONArray(reponseJson.getJSONArray("dsName").get(0).toString()));
			// Nothing is sent when the list is null, while an empty list still goes out with code
			// 11.
			if(list  != null){
			    bundle.putParcelableArrayList(BUNDLE_LIST_KEY, list);
			    transferAction(11, bundle);
			}
		}  catch (JSONException e) {
			e.printStackTrace();
            bundle.putString("error_info", "解析服务器数据出错！");
            transferAction(22, bundle);
		}

		com.android.jalvirex.framework.util.Log.i("devlog,深市LOF申购、认购股票信息联动:"+reponseJson);

	}

}
