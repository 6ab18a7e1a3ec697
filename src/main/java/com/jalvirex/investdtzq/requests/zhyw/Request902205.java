/*
 * Queries the avatar for the current client id and returns its destpath string through the
 * callback.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import android.support.annotation.StringRes;

import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询头像
 */
public class Request902205 extends AbstractZhywRequest {

    private RequestCallBack<String> mCallBack;

    public Request902205(RequestCallBack<String> callBack){
        this.mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", "902205");
        // Unlike the favourites requests, client_id here comes from getClientId rather than the
        // active phone number.
        param.put("client_id", SsoLoginUtils.getClientId());
        return param;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        // destpath is "" when results is missing or empty, or when that field is
        // absent.
        JSONArray results = jsonObject.optJSONArray("results");
        // optJSONObject(0) yields null for an empty array or a first element that is not an
        // object, and the next line turns that into an empty path.
        JSONObject result = results == null ? null : results.optJSONObject(0);
        String destpath = result == null ? "" : result.optString("destpath");
        // The success path always calls onSuccess, even with an empty path; only request errors
        // reach onError.
        mCallBack.onSuccess(destpath);
    }

    @Override
    protected void requestError(@StringRes String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "查询头像";
    }
}
