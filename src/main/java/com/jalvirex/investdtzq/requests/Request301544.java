/*
 * Fetches new-stock data as function 301544 on the trade socket address with the trade header, and
 * returns results parsed into a list of NewStockBean. Success and error go straight to the
 * callback with no extra post, so they run inside BaseRequest's handler post.
 */
package com.jalvirex.investdtzq.requests;

import android.support.annotation.StringRes;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_bz.utils.RequestNetFactory;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.investdtzq.beans.NewStockBean;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request301544 extends BaseRequest {
    private RequestCallBack<List<NewStockBean>> mCallBack;

    public Request301544(RequestCallBack<List<NewStockBean>> callBack) {
        mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> getHeade() {
        return RequestNetFactory.getTradeHeader();
    }

    @Override
    protected RequestUrlName setUrlName() {
        return RequestUrlName.TRADE_SOCKET_URL;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "301544");
        // op_station is derived by TradeUtils from the application context each time the
        // parameters are built.
        params.put("op_station", TradeUtils.setOpStation2(JalvirexInitializer.getInstance().getContext()));
        // Sent as the same fixed string value on every call.
        params.put("enturst_way", "5");
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray results = jsonObject.optJSONArray("results");
        // results is not checked; a missing array reaches the parser as null.
        mCallBack.onSuccess(JSONParseUtil.parseJSONArray(results, NewStockBean.class));
    }

    @Override
    protected void requestError(@StringRes String error) {
        mCallBack.onError(error);
    }

    @Override
    protected String setRequestUse() {
        return "请求新股数据";
    }
}
