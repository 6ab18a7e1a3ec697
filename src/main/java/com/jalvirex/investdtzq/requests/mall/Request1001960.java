/*
 * Mall request with function number 1001960. It pages through the active user's records with a
 * fixed finabelongs flag of "1". It uses the shared results[0].data response shape, parsed into
 * MineShareBean. An empty or missing results array is reported as a parse error and not as an
 * empty list.
 */
package com.jalvirex.investdtzq.requests.mall;

import android.support.annotation.StringRes;

import com.jalvirex.investdtzq.beans.MineShareBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request1001960 extends AbstractMallRequest {

    private String mNumPerPage;
    private String mPage;
    private RequestCallBack<List<MineShareBean>> mCallBack;

    /**
     * Page and page size are kept as strings and copied into the parameters each time request()
     * runs.
     */
    public Request1001960(String page, String numPerPage, RequestCallBack<List<MineShareBean>> callBack) {
        mNumPerPage = numPerPage;
        mPage = page;
        mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "1001960");
        // 手机号
        params.put("mobile_phone", SsoLoginUtils.getActivePhone());
        // 页码
        params.put("page", mPage);
        // 每页的数量
        params.put("numPerPage", mNumPerPage);
        // This flag is always "1". Callers have no way to change it.
        params.put("finabelongs", "1");
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray results = jsonObject.optJSONArray("results");
        // The rows are in the data array of the first results entry, as in Request1000019 and
        // Request1000166.
        if (null != results && results.length() > 0) {
            JSONArray data = results.optJSONObject(0).optJSONArray("data");
            mCallBack.onSuccess(JSONParseUtil.parseJSONArray(data, MineShareBean.class));
        } else {
            mCallBack.onError("解析出错");
        }
    }

    @Override
    protected void requestError(@StringRes String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "商城分享的数据";
    }
}
