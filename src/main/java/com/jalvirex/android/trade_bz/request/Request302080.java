/*
 * Sends an order with function number 302080 and entrust_bs fixed at 2; it carries an entrust
 * property along with code, amount, account, market and price. The reply handler logs the response
 * and reads the entrust number from the first record of the data array named by dsName. It then
 * passes a message holding that number to the caller.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalvirex.android.trade_bz.a_fund.bean.LOFEntrustResultBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Request302080 extends BaseNormalRequest{
	
	/**
	 * Key of the message string put into the result Bundle.
	 */
	public static final String BUNDLE_STRING_KEY = "Request302080";

	public Request302080(String instr_batch_no, String entrust_prop, String stock_code, String entrust_amount, String stock_account, String exchange_type, String entrust_price, IRequestAction requestAction){
		super(requestAction);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("funcNo", "302080");
		// The batch number is added only when it is non-empty, matching the other order requests.
		if(!TextUtils.isEmpty(instr_batch_no)){
		    params.put("instr_batch_no", instr_batch_no);
		}
		params.put("stock_code", stock_code);													//场内基金代码
		params.put("entrust_amount", entrust_amount);											//委托数量 
		params.put("exchange_type", exchange_type);												//市场类别
		params.put("stock_account", stock_account);												//股东代码
		params.put("entrust_prop", entrust_prop);												//委托类别
		params.put("entrust_price", entrust_price);												//委托价格
		params.put("entrust_bs", "2");
		setParamHashMap(params);
		setUrlName("TRADE_SOCKET_URL");
	}

	@Override
	protected void getJsonDataWithoutError(JSONObject reponseJson) {
		super.getJsonDataWithoutError(reponseJson);
		com.android.jalvirex.framework.util.Log.i("devlog,深市LOF赎回:"+reponseJson);
		super.getJsonDataWithoutError(reponseJson);
		// entrust_no stays empty if the array is empty or a JSONException is thrown, and the
		// message below is still sent with code 11.
		String entrust_no  = "";
		try {
            ArrayList<LOFEntrustResultBean> list = JsonParseUtils.createBeanList(LOFEntrustResultBean.class, reponseJson.getJSONArray(reponseJson.getJSONArray("dsName").get(0).toString()));
            if(list  != null && list.size() > 0){
                LOFEntrustResultBean bean = list.get(0);
                entrust_no = bean.getEntrust_no();
            }
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_STRING_KEY, "申购成功，委托编号是："+entrust_no);
        transferAction(11, bundle);
	}
	
}
