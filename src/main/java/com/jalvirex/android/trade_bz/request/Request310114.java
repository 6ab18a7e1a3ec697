/*
 * Sends function 310114 to the trade socket URL and turns the reply into one StockAccountAuthBean,
 * which it hands to the IRequestAction through transferAction. The constructor fills in the
 * caller's map. setPublicParam then adds the account type and the "A" public parameters. The reply
 * is read by looking up the dataset named by the first entry of dsName.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.StockAccountAuthBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.others.tools.TradeLoginManager;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;
import com.jalvirex.android.trade_login.TradeLogin;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request310114 extends BaseRequest{
    public static final String Request310114 = "Request310114";

    public Request310114(HashMap<String, String> paramHashMap, IRequestAction requestAction) {
        super(requestAction);
        // The caller's map is changed in place, so the HashMap passed in must be mutable and
        // should not be reused for another function.
        paramHashMap.put("funcNo", "310114");
        setParamHashMap(paramHashMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        try {
            String resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray jsonArray = jsonObject.getJSONArray(resultTarget);
            if (resultTarget != null) {
                // Only the first parsed row is used. If the list is null or empty, no callback is
                // sent at all.
                List<StockAccountAuthBean> beanList = JsonParseUtils.createBeanList(StockAccountAuthBean.class, jsonArray);
                if (beanList != null && beanList.size() > 0) {
                    StockAccountAuthBean bean = beanList.get(0);
                    if (bean != null) {
                        bundle.putSerializable(Request310114, bean);
                        transferAction(11, bundle);
                    } else {
                        // A null first bean still uses action 11 and the same key, but the value
                        // is a string, so receivers must check the value's type.
                        bundle.putString(Request310114, mContext.getResources().getString(R.string.data_error));
                        transferAction(11, bundle);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException, such as a missing dsName or dataset, is only printed and the caller
            // gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void setPublicParam(HashMap<String, String> hashMap) {
        // The superclass parameters go in first, so acct_type and the "A" public entries replace
        // any of its keys with the same name.
        super.setPublicParam(hashMap);
        hashMap.put("acct_type", TradeLoginManager.sNormalLoginType);
        HashMap<String, String> publicParams = TradeLogin.getPublicParams("A");
        hashMap.putAll(publicParams);
    }
}
