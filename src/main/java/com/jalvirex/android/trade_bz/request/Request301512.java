/*
 * Sends function 301512 over TRADE_SOCKET_URL, tagged with the given account type, and turns the
 * reply into RNewStockAccountBean objects. The constructor records the account type, adds funcNo
 * to the caller's map and registers it. getJsonDataWithoutError resolves the row array through
 * dsName and reports through transferAction with code 11 in each handled case, with either the
 * list or an error string.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.bean.RNewStockAccountBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request301512 extends BaseRequestPlus {
    public static final String BUNDLE_KEY_BOND_ACCOUNT = "bundle_key_bond_account";

    public Request301512(String mAccountType, HashMap<String, String> paramMap,
                         IRequestAction action) {
        super(action);
        setAccountType(mAccountType);
        paramMap.put("funcNo", "301512");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        try {
            Class<RNewStockAccountBean> c = RNewStockAccountBean.class;
            // The first dsName element names the array holding the rows; an empty dsName or an
            // absent key throws JSONException and lands in the catch below.
            String resultTarget = jsonObject.getJSONArray("dsName")
                    .get(0).toString();
            JSONArray resultJsonArray = jsonObject
                    .getJSONArray(resultTarget);
            ArrayList<RNewStockAccountBean> dataList = JsonParseUtils
                    .createBeanList(c, resultJsonArray);
            if (dataList != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(
                        BUNDLE_KEY_BOND_ACCOUNT, dataList);
                transferAction(11, bundle);
            } else {
                Bundle bundle = new Bundle();
                // Failures use the separate key error_info rather than the success key, so
                // receivers can tell the two outcomes apart by key.
                bundle.putString("error_info", mContext
                        .getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply still produces the same data_error bundle, so the receiver hears
            // back on a parse failure too.
            Bundle bundle = new Bundle();
            bundle.putString("error_info",
                    mContext.getResources().getString(R.string.data_error));
            transferAction(11, bundle);
        }
    }

}
