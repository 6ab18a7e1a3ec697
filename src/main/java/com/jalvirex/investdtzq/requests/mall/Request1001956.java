/*
 * Mall request with function number 1001956, which takes no caller parameters. It asks for a fixed
 * first page of one item and parses the top-level results array into SoundBean objects for the
 * callback. It does not check whether results is empty.
 */
package com.jalvirex.investdtzq.requests.mall;

import android.support.annotation.StringRes;

import com.jalvirex.investdtzq.beans.SoundBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request1001956 extends AbstractMallRequest {

    private RequestCallBack<List<SoundBean>> mCallBack;

    public Request1001956(RequestCallBack<List<SoundBean>> callBack) {
        mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "1001956");
        // The paging values are fixed: page 1 with one item per page, so at most one entry is
        // expected.
        params.put("curtPageNo", "1");
        params.put("numPerPage", "1");
        params.put("fromAppIndex", "1");
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray results = jsonObject.optJSONArray("results");
        // Unlike the paged requests, results is parsed directly and an empty array is not treated
        // as an error.
        List<SoundBean> list = JSONParseUtil.parseJSONArray(results, SoundBean.class);
        mCallBack.onSuccess(list);
    }

    @Override
    protected void requestError(@StringRes String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "首页大证资讯";
    }
}
