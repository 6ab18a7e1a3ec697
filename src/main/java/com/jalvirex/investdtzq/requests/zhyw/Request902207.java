/*
 * Removes a news item, identified by id and type, from the favourites of the active phone number.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 收藏资讯相关接口---取消资讯的收藏
 */
public class Request902207 extends AbstractZhywRequest{

    private RequestCallBack<Void> mCallBack;
    private String mId;
    private String mType;

    public Request902207(String id, String type, RequestCallBack<Void> callBack){
        mId = id;
        mType = type;
        mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", "902207");
        // client_id is read when request() runs, so it reflects the active phone at send time.
        param.put("client_id", SsoLoginUtils.getActivePhone());
        param.put("collection_id", mId);
        // type is sent as given by the caller.
        param.put("type", mType);
        return param;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        // Any reply that passes the base class's error_no check counts as removed; the body is not
        // inspected.
        mCallBack.onSuccess(null);
    }

    @Override
    protected void requestError(String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "取消资讯的收藏";
    }
}
