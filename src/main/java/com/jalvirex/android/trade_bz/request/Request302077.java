/*
 * Sends a fund subscription order with function number 302077 and reports the reply's entrust
 * number to the caller as a message. The constructor fills the parameter map and the URL name.
 * When a reply arrives, getJsonDataWithoutError takes the first record of the returned data array,
 * reads its entrust number, and passes a message built from it through transferAction.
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

/**
 * 场内基金认购
 */
public class Request302077 extends BaseNormalRequest{
    
    
    /**
     * Bundle key under which the result message is stored; receivers read the message with this
     * constant.
     */
    public static final String BUNDLE_STRING_KEY = "Request302077";

    public Request302077(String instr_batch_no, String stock_code, String stock_account, String exchange_type, String entrust_price, String entrust_amount,IRequestAction requestAction){
        super(requestAction);
        HashMap<String, String> params = new HashMap<String, String>();
        // The batch number is sent only when it is neither null nor empty; every other value is
        // put as given, null included.
        if(!TextUtils.isEmpty(instr_batch_no)){
            params.put("instr_batch_no", instr_batch_no);
        }
        params.put("stock_code", stock_code);                       //场内基金代码
        params.put("stock_account", stock_account);               //股东帐户
        params.put("exchange_type", exchange_type);                 //市场类别
        params.put("entrust_price", entrust_price);       //委托价格
        params.put("entrust_amount", entrust_amount);           //委托数量	
        params.put("funcNo", "302077");
        setParamHashMap(params);
        setUrlName("TRADE_SOCKET_URL");
    }
    
    @Override
    protected void getJsonDataWithoutError(JSONObject reponseJson) {
        super.getJsonDataWithoutError(reponseJson);
        String entrust_no  = "";
        try {
            // The first entry of dsName names the data array to parse; for example, dsName
            // ["results"] makes this read the array under results, and only its first bean is
            // used.
            ArrayList<LOFEntrustResultBean> list = JsonParseUtils.createBeanList(LOFEntrustResultBean.class, reponseJson.getJSONArray(reponseJson.getJSONArray("dsName").get(0).toString()));
            if(list  != null && list.size() > 0){
                LOFEntrustResultBean bean = list.get(0);
                entrust_no = bean.getEntrust_no();
            }
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        
        // The message goes out with code 11 even when parsing failed or the list was empty; in
        // that case the entrust number part is blank.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_STRING_KEY, "申购成功，委托编号是："+entrust_no);
        transferAction(11, bundle);
        
        com.android.jalvirex.framework.util.Log.i("devlog,深市LOF认购:"+reponseJson);
    }
}
