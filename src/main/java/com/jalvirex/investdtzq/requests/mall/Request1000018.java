/*
 * Mall request with function number 1000018. It sends the active phone number and the product ID,
 * with no caching. On success it only signals completion through the callback, and it passes
 * errors on unchanged.
 */
package com.jalvirex.investdtzq.requests.mall;

import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class Request1000018 extends AbstractMallRequest {

    private String mProduct_id;
    private RequestCallBack<Void> mCallBack;

    /**
     * The callback is used without a null check, so it must not be null.
     */
    public Request1000018(String product_id, RequestCallBack<Void> callBack) {
        mProduct_id = product_id;
        mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("funcNo", "1000018");
        // 手机号
        params.put("mobile_phone", SsoLoginUtils.getActivePhone());
        // 产品ID
        params.put("product_id", mProduct_id);
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        // The response content is ignored, and success is reported with a null value, as Void
        // allows.
        mCallBack.onSuccess(null);
    }

    @Override
    protected void requestError(String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "取消商城收藏的产品";
    }
}
