/*
 * Runs the shared ZHYW socket request from the base class with an empty parameter map. The request
 * therefore carries only the URL name and header the base class adds.
 */
package com.jalvirex.investdtzq.requests.zhyw;

import android.content.Context;
import android.support.annotation.StringRes;

import com.jalvirex.investdtzq.requests.RequestCallBack;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 专为PUSH 使用
 */
public class Request902217 extends AbstractZhywRequest {
    private Context mContext;
    private String mPhoneNumber;
    private RequestCallBack<Void> mCallBack;

    public Request902217(Context context, String phoneNumber, RequestCallBack<Void> callBack){
        mContext = context;
        mPhoneNumber = phoneNumber;
        mCallBack = callBack;
    }

    @Override
    protected HashMap<String, String> setParams() {
        HashMap<String,String> param = new HashMap<>();
        return param;
    }

    @Override
    protected void requestSuccess(JSONObject jsonObject) {
    }

    @Override
    protected void requestError(@StringRes String msg) {
    }

    @Override
    protected String setRequestUse() {
        // The label names uploading the deviceToken and phone number to the server after login.
        return "登录成功上传deviceToken和手机号给服务器";
    }
}
