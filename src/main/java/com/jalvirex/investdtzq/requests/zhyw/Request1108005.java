/*
 * Loads the home quick-menu entries from the ZHYW service with fixed channel and funcNo parameters
 * and passes the parsed MenuBean list to the callback.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import com.jalvirex.investdtzq.beans.MenuBean;
import com.jalvirex.investdtzq.requests.RequestCallBack;
import com.jalvirex.investdtzq.utils.JSONParseUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页快捷菜单相关接口
 */
public class Request1108005 extends AbstractZhywRequest {
    RequestCallBack<List<MenuBean>> mCallBack;

    public Request1108005(RequestCallBack<List<MenuBean>> callBack){
        mCallBack=callBack;
    }


    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> params=new HashMap<>();
        params.put("channel", "1");
        params.put("funcNo", "1108005");
        return params;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        JSONArray jsonArray= jsonObject.optJSONArray("results");
        // The results array goes to the parser without a null or length check, so the callback
        // receives whatever JSONParseUtil returns for a missing or empty array.
        List<MenuBean> offer_data= JSONParseUtil.parseJSONArray(jsonArray, MenuBean.class);
        mCallBack.onSuccess(offer_data);
    }

    @Override
    protected void requestError(String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "加载首页快捷菜单";
    }
}
