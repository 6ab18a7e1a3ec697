/*
 * Fetches risk reminders for credit contracts under real-time mark-to-market monitoring, with
 * function number 303057. Every row of the results array becomes a CreditRemindBean, and the rows
 * are sent as a parcelable list with code 11. A JSON error sends code 22.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.CreditRemindBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时风险盯市合同-风险提醒：303057
 */
public class Request303057  extends BaseCreditRequest {
    public static final String BUNDLE_KEY_RESULT = "Request303057_result";

    /**
     * funcNo is added to the caller's map, which must not be null.
     */
    public Request303057(HashMap<String, String> paramMap, IRequestAction iRequestAction) {
        super(iRequestAction);
        paramMap.put("funcNo", "303057");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();

        //解析 查询到的结果
        try {

            // A missing or non-array results key throws JSONException and ends in the catch below.
            JSONArray resultTarget = jsonObject.getJSONArray("results");
            if (resultTarget != null) {
                ArrayList<CreditRemindBean> list = JsonParseUtils.createBeanList(CreditRemindBean.class, resultTarget);
                bundle.putParcelableArrayList(BUNDLE_KEY_RESULT, list);
                transferAction(11, bundle);
            } else {
                bundle.putString("error_info", mContext.getResources().getString(R.string.data_error));
                transferAction(22, bundle);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The bundle is still empty here, so this code 22 carries no error_info, unlike the
            // other failure path.
            transferAction(22, bundle);
        }

    }
}
