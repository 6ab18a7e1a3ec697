/*
 * Sends request 301544 over the trade socket and turns the reply into a list of NewStockBean
 * objects for the caller. The constructor adds funcNo to the caller's own map and picks the socket
 * URL name. When the base class hands over a reply, getJsonDataWithoutError finds the rows under
 * the key named by the first dsName entry. It then forwards either the list or the data_error text
 * under the same bundle key, using action 11 in both branches.
 */
package com.jalvirex.android.trade_bz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.NewStockBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.utils.JsonParseUtils;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Request301544 extends BaseNormalRequest{

    public static final String BUNDLE_KEY_TODAY_NEW_STOCK = "bundle_key_today_new_stock";

    public Request301544(HashMap<String, String> paramMap, IRequestAction iRequestAction){
        super(iRequestAction);
        // The caller's map is changed in place, so a map reused for another request still carries
        // this funcNo.
        paramMap.put("funcNo","301544");
        setParamHashMap(paramMap);
        setUrlName("TRADE_SOCKET_URL");
    }

    @Override
    public void getJsonDataWithoutError(JSONObject result) {
        TradeUtils.printTradeLog("d", "当日新股列表，200020接口返回数据："+result.toString());
        try {
            // For example, if dsName is ["a"], rows come from result["a"]. A missing key throws,
            // and nothing is sent.
            ArrayList<NewStockBean> newStockBeanList = JsonParseUtils.createBeanList(NewStockBean.class,result.getJSONArray(result.getJSONArray("dsName").get(0).toString()));
            if (null != newStockBeanList) {
                Bundle todayNewStockBundle = new Bundle();
                todayNewStockBundle.putParcelableArrayList(BUNDLE_KEY_TODAY_NEW_STOCK,newStockBeanList);
                transferAction(11,todayNewStockBundle);
            } else {
                Bundle errorBundle = new Bundle();
                errorBundle.putString(BUNDLE_KEY_TODAY_NEW_STOCK,mContext.getResources().getString(R.string.data_error));
                transferAction(11,errorBundle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
