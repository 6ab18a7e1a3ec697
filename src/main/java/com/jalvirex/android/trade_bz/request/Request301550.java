/*
 * Sends request 301550 for an account and returns its rows as NewStockBean objects under
 * BUNDLE_KEY_TODAY_NEW_BOND. The constructor passes accountInfo to the base class through
 * setAccountType, adds funcNo to the caller's map and targets the trade socket URL. On reply, the
 * rows are read from the key named by the first dsName element. A null list sends the data_error
 * text under the same key instead, and both outcomes use action 11.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Request301550 extends BaseRequestPlus{
    public static final String BUNDLE_KEY_TODAY_NEW_BOND = "bundle_key_new_bond";

    public Request301550(String accountInfo, HashMap<String,String> paramMap, IRequestAction iRequestAction){
        super(iRequestAction);
        setAccountType(accountInfo);
        paramMap.put("funcNo","301550");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }
    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        try {
            // The result reuses NewStockBean, so receivers read the list with the same bean type
            // as the new-stock request.
            ArrayList<NewStockBean> newBondBeanList = JsonParseUtils.createBeanList(NewStockBean.class,result.getJSONArray(result.getJSONArray("dsName").get(0).toString()));
            if (null != newBondBeanList) {
                Bundle todayNewBondBundle = new Bundle();
                todayNewBondBundle.putParcelableArrayList(BUNDLE_KEY_TODAY_NEW_BOND,newBondBeanList);
                transferAction(11,todayNewBondBundle);
            } else {
                Bundle errorBundle = new Bundle();
                errorBundle.putString(BUNDLE_KEY_TODAY_NEW_BOND,mContext.getResources().getString(R.string.data_error));
                transferAction(11,errorBundle);
            }
        } catch (JSONException e) {
            // A malformed reply is only printed; the caller receives no action at all.
            e.printStackTrace();
        }

    }
}
