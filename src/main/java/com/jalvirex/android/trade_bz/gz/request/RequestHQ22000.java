/*
 * Asks the quote server, over its socket, for instruments of the given type and turns each row
 * into a GzTypeBean with name, code, market, formatted price and date. Every parameter except type
 * is fixed, so it always asks for page 1 with rowOfPage 20. The parsed list, which may be empty,
 * is always delivered with transferAction code 11, and this class never reports a failure itself.
 */
package com.jalvirex.android.trade_bz.gz.request;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.gz.type.GzTypeBean;
import com.jalvirex.android.trade_bz.interfaces.IRequestAction;
import com.jalvirex.android.trade_bz.request.SocketBaseRequest;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HQ22000,获取股票的名称和代码
 */
public class RequestHQ22000 extends SocketBaseRequest
{
    public final static String BUNDLE_KEY = "RequestHQ22000_result";

    public RequestHQ22000(String type, IRequestAction iRequestAction)
    {
        super(iRequestAction);
        HashMap<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("funcno", "22000");
        // The colon-separated field list has nine entries; the parser below reads only row
        // positions 0, 1, 3, 4 and 8.
        paramHashMap.put("field", "22:24:21:23:2:3:1:58:78");
        paramHashMap.put("sort", "2");
        paramHashMap.put("order", "0");
        paramHashMap.put("curPage", "1");
        paramHashMap.put("version", "1");
        paramHashMap.put("rowOfPage", "20");
        paramHashMap.put("type", type);
        setParamHashMap(paramHashMap);
        setUrlName("HQ_URL_SOCKET");
        setCache();
    }

    @Override
    protected void getJsonDataWithoutError(JSONObject stringToJsonObject)
    {
        JSONArray results = stringToJsonObject.optJSONArray("results");
        ArrayList<GzTypeBean> listGZ = new ArrayList<>();
        if (results != null)
        {
            for (int i = 0; i < results.length(); i++)
            {
                JSONArray jsonArray = results.optJSONArray(i);
                if (jsonArray != null)
                {
                    GzTypeBean gzTypeBean = new GzTypeBean();
                    // Rows with fewer than nine entries are dropped without notice because index 8
                    // is read. For example, an eight-entry row never reaches the list.
                    if (jsonArray.length() > 8)
                    {
                        gzTypeBean.setStockName(jsonArray.optString(0));
                        gzTypeBean.setStockCode(jsonArray.optString(1));
                        gzTypeBean.setMarket(jsonArray.optString(3));
                        gzTypeBean.setPrice(TradeUtils.formatDouble3(jsonArray.optString(4)));
                        gzTypeBean.setDate(jsonArray.optString(8));
                        listGZ.add(gzTypeBean);
                    }
                }
            }
        }
        // Also reached when results is absent, so listeners get an empty list instead of an error.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(RequestHQ22000.BUNDLE_KEY, listGZ);
        transferAction(11, bundle);
    }
}
