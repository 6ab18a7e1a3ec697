/*
 * Mall request with function number 1000019. It pages through the active user's products of a
 * given subtype. Page and page size are passed through as strings, and the rows are parsed into
 * the caller's bean class. The expected response shape is results[0].data. An empty or missing
 * results array is reported as a parse error instead of an empty list.
 */
package com.jalvirex.investdtzq.requests.mall;

import android.support.annotation.StringRes;

import com.jalvirex.investdtzq.beans.JSONBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request1000019<T extends JSONBean> extends AbstractMallRequest {

    private String mNumPerPage;
    private String mPage;
    private String mProductType;
    private RequestCallBack<List<T>> mCallBack;
    private Class<T> mClass;

    /**
     * clazz is needed because T is erased at runtime. It tells JSONParseUtil which bean type to
     * build.
     */
    public Request1000019(String type, String page, String numPerPage, Class<T> clazz, RequestCallBack<List<T>> callBack) {
        mNumPerPage = numPerPage;
        mPage = page;
        mProductType = type;
        mCallBack = callBack;
        mClass = clazz;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "1000019");
        // 手机号
        params.put("mobile_phone", SsoLoginUtils.getActivePhone());
        // 产品类型
        params.put("product_sub_type", mProductType);
        // 页码
        params.put("page", mPage);
        // 每页的数量
        params.put("numPerPage", mNumPerPage);
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        // Only the first entry of results is read. Its data array holds the page of rows.
        JSONArray results = jsonObject.optJSONArray("results");
        if (null != results && results.length() > 0) {
            JSONArray data = results.optJSONObject(0).optJSONArray("data");
            mCallBack.onSuccess(JSONParseUtil.parseJSONArray(data, mClass));
        } else {
            // With no results entry, there is no way to tell an empty page from a malformed
            // response, so both become this parse-error message.
            mCallBack.onError("解析出错");
        }
    }

    @Override
    protected void requestError(@StringRes String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "商城收藏的产品";
    }
}
