/*
 * Checks for a new app version. It sends the installed version code and package name, and on
 * success hands the whole reply object to the callback without parsing it.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import android.content.Context;

import com.android.jalvirex.framework.util.AppUtil;
import com.jalvirex.investdtzq.requests.RequestCallBack;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 版本更新检测接口---检测新版本
 */
public class Request1108017 extends AbstractZhywRequest{
    private Context mContext;
    private RequestCallBack<JSONObject> mCallBack;

    public Request1108017(Context context, RequestCallBack<JSONObject> callBack){
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String, String> param = new HashMap<>();
        param.put("funcNo", "1108017");
        param.put("channel", "1");
        // Both values come from the context passed to the constructor, so that context must be
        // non-null when request() runs.
        param.put("version_code", ""+ AppUtil.getPackageInfo(mContext).versionCode);
        param.put("soft_no", mContext.getPackageName());
        return param;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
        if(jsonObject!=null){
            mCallBack.onSuccess(jsonObject);
        }else {
            // On this branch onError receives a null message.
            mCallBack.onError(null);
        }
    }

    @Override
    protected void requestError(String msg) {
        mCallBack.onError(msg);
    }

    @Override
    protected String setRequestUse() {
        return "检测版本更新";
    }


}
