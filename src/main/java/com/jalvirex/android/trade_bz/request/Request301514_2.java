/*
 * Fetches buy/sell linkage data (function 301514) from the trade socket URL and parses the result
 * rows into StockLinkageBean with JsonParseUtils. It reports SUCCESS with the list, or FAILED with
 * a data-error message.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.StockLinkageBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 301514：买卖联动（可买可卖数量、股东账号、价格位数等）。一个代码在多个市场时返回多行，
 * 整个列表以 Serializable 放在 BUNDLE_KEY_RESULT 下
 */
public class Request301514_2 extends BaseNormalRequest {
    public static final String BUNDLE_KEY_RESULT = "Request301514_2_key";

    public Request301514_2(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "301514");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject jsonObject) {
        // Remains null if parsing throws, which sends control to the FAILED branch below.
        ArrayList<StockLinkageBean> list = null;
        try {
            list = JsonParseUtils.createBeanList(StockLinkageBean.class, getResultArray(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // Any non-null list, including an empty one, is reported as SUCCESS.
        if (list != null) {
            bundle.putSerializable(BUNDLE_KEY_RESULT, list);
            transferAction(SUCCESS, bundle);
        } else {
            // The failure text comes from the app resources via mContext and is stored under
            // error_info, so receivers read it with that key rather than BUNDLE_KEY_RESULT.
            bundle.putString("error_info", mContext.getResources().getString(R.string.data_error));
            transferAction(FAILED, bundle);
        }
    }
}
