/*
 * Adds an item to the news favourites. The id, title, content and type given to the constructor
 * are sent with the active phone number as client_id. The result code in the first results row
 * decides the outcome. Every non-success code or empty reply becomes onError with a fixed Chinese
 * message the UI can show.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import android.support.annotation.StringRes;

import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.sso.SsoLoginUtils;
import com.android.jalvirex.framework.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收藏资讯相关接口---收藏资讯
 */
public class Request902202 extends AbstractZhywRequest {

    private RequestCallBack<Void> mCallBack;
    private String collection_id;
    private String title;
    private String content;
    private String type;

    public Request902202(String id, String title,String content, String type, RequestCallBack<Void> callBack){
        this.mCallBack = callBack;
        collection_id = id;
        this.title = title;
        this.type = type;
        this.content = content;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", "902202");
        param.put("collection_id", collection_id);
        // client_id is read when request() runs, not when the object is built.
        param.put("client_id", SsoLoginUtils.getActivePhone());
        param.put("title", title);
        param.put("type", type);
        param.put("content", content);
        return param;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray jsonArray= jsonObject.optJSONArray("results");
        if(jsonArray!=null && jsonArray.length()>0){
            String result = jsonArray.optJSONObject(0).optString("result");// 1:收藏成功; 3:不可重复收藏; other:收藏失败
            if("1".equals(result)){
                mCallBack.onSuccess(null);
            }else if ("3".equals(result)){
                mCallBack.onError("不可重复收藏");
            }else{
                mCallBack.onError("收藏失败");
            }
        }else{
            // An empty or missing results array is reported the same way as a plain failure code.
            mCallBack.onError("收藏失败");
        }
    }

    @Override
    protected void requestError(@StringRes String msg) {
        // Transport and service errors are logged before being passed on unchanged.
        Log.i("收藏资讯："+msg);
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "资讯收藏";
    }
}
