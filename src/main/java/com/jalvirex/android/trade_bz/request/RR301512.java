/*
 * Sends credit request 301512 with the caller's parameters and turns the reply into a list of
 * RNewStockAccountBean records. The constructor adds funcNo to the caller's map and picks the
 * socket URL by name. getJsonDataWithoutError follows dsName to the data array and converts it.
 * Every outcome, including parse failure, reaches transferAction with code 11. A list under
 * BUNDLE_KEY_TODAY_NEW_STOCK means success; the data_error string under error_info means failure.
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

/**
 * @desc:信用
 *
 * 发送必要信息，获取今日新股信息
 */
public class RR301512 extends BaseCreditRequest {

    public static final String BUNDLE_KEY_TODAY_NEW_STOCK = "bundle_key_today_new_stock";

    public RR301512(HashMap<String, String> paramMap, IRequestAction action) {
        super(action);
        paramMap.put("funcNo", "301512");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }



    @Override
    protected void getJsonDataWithoutError(JSONObject result) {
        try {
            // Entry 0 of dsName names the key of the rows. With "dsName":["d"], the rows come from
            // result["d"].
            String dsName = result.getJSONArray("dsName").get(0).toString();

            JSONArray resultJsonArray = result.getJSONArray(dsName);

            ArrayList<RNewStockAccountBean> dataList = JsonParseUtils.createBeanList(RNewStockAccountBean.class, resultJsonArray);

            if(dataList != null){
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(BUNDLE_KEY_TODAY_NEW_STOCK, dataList);
                transferAction(11, bundle);
            }else{
                Bundle b = new Bundle();
                b.putString("error_info", mContext.getResources().getString(R.string.data_error));
                // Code 11 is used here as well, so the receiver checks for the error_info key
                // rather than the code.
                transferAction(11, b);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure gives the same bundle as a null list, so the receiver cannot tell
            // the two apart.
            Bundle b = new Bundle();
            b.putString("error_info", mContext.getResources().getString(R.string.data_error));
            transferAction(11, b);
        }
    }

}
