/*
 * Queries bank transfer information with function number 303038 through the credit request base.
 * It returns only the first row of the array named by dsName[0], as a BankTransferBean. Success
 * and failure both use code 11 under the same key, so the receiver has to tell a Serializable bean
 * from an error string.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.BankTransferBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行转账信息查询接口： 303038
 *
 */
public class Request303038 extends BaseCreditRequest {
    public static final String BUNDLE_KEY_R_OTHER_MONEY = "Request303038_result";

    /**
     * The caller's map must not be null; funcNo is written into it directly.
     */
    public Request303038(HashMap<String, String> paramMap, IRequestAction iRequestAction) {
        super(iRequestAction);
        paramMap.put("funcNo", "303038");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        //解析 查询到的结果
        try {
            Class<BankTransferBean> cashBeanClass = BankTransferBean.class;
            String dsName = jsonObject.getJSONArray("dsName").get(0).toString();
            JSONArray resultJsonArray = jsonObject.getJSONArray(dsName);
            // An empty array makes getJSONObject(0) throw JSONException, so no result is sent; any
            // extra rows are ignored.
            JSONObject jsonResult = resultJsonArray.getJSONObject(0);
            BankTransferBean bankTransferBean = JsonParseUtils.createBean(cashBeanClass, jsonResult);
            //将数据传递
            if (jsonResult != null && bankTransferBean != null) {
                bundle.putSerializable(BUNDLE_KEY_R_OTHER_MONEY, bankTransferBean);
                transferAction(11, bundle);
            } else {
                // The fallback is string resource text stored under the same key the bean uses.
                bundle.putString(BUNDLE_KEY_R_OTHER_MONEY, mContext.getResources().getString(R.string.data_error));
                transferAction(11, bundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

}
