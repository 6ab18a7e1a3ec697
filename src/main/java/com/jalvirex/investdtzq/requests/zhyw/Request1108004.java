/*
 * Loads menu entries for a group from the ZHYW service and hands them to the callback as MenuBean
 * objects. group_no is sent only when one was given.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取菜单相关接口
 */
public class Request1108004 extends AbstractZhywRequest{
    private RequestCallBack<List<MenuBean>> mCallBack;
    private final String mGroupNo;

    public Request1108004(String groupNo, RequestCallBack<List<MenuBean>> callBack){
        mGroupNo=groupNo;
        this.mCallBack=callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String,String> params=new HashMap<>();
        params.put("funcNo", "1108004");
        params.put("channel", "1");
        // A null or empty group number leaves group_no out entirely rather than sending an empty
        // value.
        if(!TextUtils.isEmpty(mGroupNo)){
            params.put("group_no", mGroupNo);
        }

        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray jsonArray= jsonObject.optJSONArray("results");
        if( jsonArray!=null && jsonArray.length()>0){
            List<MenuBean> list= JSONParseUtil.parseJSONArray(jsonArray,MenuBean.class);
            mCallBack.onSuccess(list);
        }else{
            // An empty or missing results array is a success with a null list, so callers must
            // check for null.
            mCallBack.onSuccess(null);
        }
    }

    @Override
    protected void requestError(@StringRes String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        // The label joins a fixed text with the group number; a null group number appends the text
        // "null".
        return "请求启动时广告"+mGroupNo;
    }
}
