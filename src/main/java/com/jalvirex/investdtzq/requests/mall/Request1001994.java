/*
 * Requests function 1001994 for one item on the first page and passes the first result, parsed as
 * a ProductBean, to the callback. A missing or empty results array is reported through onError, as
 * are network errors. The response may be cached.
 */
package com.jalvirex.investdtzq.requests.mall;

import com.jalvirex.investdtzq.beans.ProductBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request1001994 extends AbstractMallRequest {

    private RequestCallBack<ProductBean> mCallBack;

    private boolean mIsHotProduct;

    public Request1001994(RequestCallBack<ProductBean> callBack,
                          boolean isHotProduct) {
        mCallBack = callBack;
        mIsHotProduct = isHotProduct;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "1001994");
        params.put("page", "1");
        // The flag selects the recommendation filter sent to the server: true sends "1" and false
        // sends "2".
        params.put("app_recommend", mIsHotProduct ? "1" : "2");
        params.put("numPerPage", "1");
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray results = jsonObject.optJSONArray("results");
        // numPerPage is 1, so only element 0 is used. A null or zero-length results array is
        // treated as a parse failure rather than an empty success.
        if (results != null && results.length() > 0) {
            JSONObject data = results.optJSONObject(0);
            mCallBack.onSuccess(JSONParseUtil.parseJSONObject(data, ProductBean.class));
        } else {
            mCallBack.onError("解析出错");
        }
    }

    @Override
    protected void requestError(String error) {
        mCallBack.onError(error);
    }

    @Override
    protected String setRequestUse() {
        return "首页热门产品";
    }

    @Override
    protected boolean needCache() {
        return true;
    }
}
