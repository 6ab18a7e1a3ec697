/*
 * Mall request with function number 1001059, which takes no other parameters. It parses the whole
 * results array into MallInfoBean objects, not a nested data array. It is the one request in this
 * document that turns on the base class's 30-hour disk cache.
 */
package com.jalvirex.investdtzq.requests.mall;

import com.jalvirex.investdtzq.beans.MallInfoBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request1000059 extends AbstractMallRequest {

    RequestCallBack<List<MallInfoBean>> mCallBack;

    public Request1000059(RequestCallBack<List<MallInfoBean>> callBack) {
        mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "1000059");
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        try {
            // Here results is parsed directly, so rows sit at the top level of results and not
            // under results[0].data.
            JSONArray jsonArray = jsonObject.optJSONArray("results");
            List<MallInfoBean> mallInfoBeans = JSONParseUtil.parseJSONArray(jsonArray, MallInfoBean.class);
            mCallBack.onSuccess(mallInfoBeans);
        } catch (Exception e) {
            e.printStackTrace();
            mCallBack.onError("");
        }
    }

    @Override
    protected void requestError(String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "首页商城资讯查询";
    }

    /**
     * Returning true makes the base class set DISKANDUPDATE caching with a 30-hour timeout.
     */
    @Override
    protected boolean needCache() {
        return true;
    }
}
