/*
 * Asks whether a news item with the given id and type is in the active phone's favourites. A
 * first-row result of "1" calls onSuccess with null. Anything else, including an empty reply,
 * calls onError with the same not-collected message.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import android.support.annotation.StringRes;

import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收藏资讯相关接口---查询资讯收藏情况
 */
public class Request902206 extends AbstractZhywRequest {
    private RequestCallBack<Void> mCallBack;
    private String mId;
    private String mType;

    public Request902206(String id, String type, RequestCallBack<Void> callBack){
        mId = id;
        mType = type;
        mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", "902206");
        // client_id is the active phone number, read at request time.
        param.put("client_id", SsoLoginUtils.getActivePhone());
        param.put("collection_id", mId);
        param.put("type", mType);
        return param;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray jsonArray= jsonObject.optJSONArray("results");
        if(jsonArray!=null && jsonArray.length()>0){
            String result = jsonArray.optJSONObject(0).optString("result");// 1:已收藏 other:未收藏
            if("1".equals(result)){
                mCallBack.onSuccess(null);
            }else{
                // A transport failure also ends in onError, so callers can tell "not collected"
                // from other errors only by the message text.
                mCallBack.onError("未收藏");
            }
        }else{
            mCallBack.onError("未收藏");
        }
    }

    @Override
    protected void requestError(@StringRes String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "查询对应ID的资讯是否收藏";
    }
}
