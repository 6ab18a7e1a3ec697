/*
 * Queries function 902200 for the product agreement of a given agreement_type, using the ZHYW
 * parameter set and socket URL rather than the trade ones. The first row of the named dataset is
 * turned into a ProductAgreementBean and delivered under BUNDLE_KEY_RESULT with action 11. Any
 * failure goes out with action 22 and the exception message.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.matchs.ProductAgreementBean;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 *@Desc 查询适当性的产品协议
 **/

public class Request902200 extends BaseRequest {
    public static final String BUNDLE_KEY_RESULT = "Request902200";

    public Request902200(String agreement_type, IRequestAction requestAction) {
        super(requestAction);
        HashMap<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("funcNo", "902200");
        paramHashMap.put("agreement_type", agreement_type);
        // The ZHYW parameter setter and URL name are used together, so the request goes to a
        // different endpoint than the trade requests.
        setParamZHYWHashMap(paramHashMap);
        setUrlName("ZHYW_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        Log.i("devuser:查询适当性的产品协议：" + jsonObject);
        try {
            String resultTarget = jsonObject.getJSONArray("dsName").get(0).toString();
            // optJSONArray returns null for a missing dataset. The next line then throws a
            // NullPointerException, which the broad Exception catch turns into action 22.
            JSONArray jsonArray = jsonObject.optJSONArray(resultTarget);
            // The row is read as text and parsed again into a JSONObject. If the row is missing,
            // the constructor throws and also ends in action 22.
            String  matchString= jsonArray.optString(0);
            JSONObject  matchJsonObject=new JSONObject(matchString);
            ProductAgreementBean bean = JsonParseUtils.createBean(ProductAgreementBean.class, matchJsonObject);
            bundle.putSerializable(BUNDLE_KEY_RESULT, bean);
            transferAction(11, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            // Because the catch takes every Exception, runtime errors from parsing also reach the
            // caller as error_info with action 22.
            bundle.putString("error_info", e.getMessage());
            transferAction(22, bundle);
        }
    }
}
